package kd.fi.v2.fah.cache.cacheservice;

import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.cache.cacheservice.IDataCacheService;

public class FahCacheServiceUtil {
    // Uses the shared cache only when the system parameter enables it; otherwise reloads from the source
    public static <T, R> R loadCache(IDataCacheService<R, T> cacheService,T param)  {
        R result;
        // Defaults to "false". Any value other than "true" (case-insensitive) makes every call
        // reload from the source.
        if (Boolean.parseBoolean(SysParamConfig.getCache("fah.evt.rule.cache.enable", "false"))){
            result= cacheService.loadFromCache(param);
        }else {
            result= cacheService.reloadCache(param);
        }
        return result;

    }
}
