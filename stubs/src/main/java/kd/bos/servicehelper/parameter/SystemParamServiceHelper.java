// Stand-in for the host platform's kd.bos.servicehelper.parameter.SystemParamServiceHelper: application parameters
// per (app, view, org, book), kept in memory; what saveAppParameter stores, loadAppParameterFromCache reads.
package kd.bos.servicehelper.parameter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.param.AppParam;

public class SystemParamServiceHelper {
    private static final Map<String, Map<String, Object>> PARAMS = new ConcurrentHashMap<>();

    public static Map<String, Object> loadAppParameterFromCache(AppParam param) {
        return new HashMap<>(PARAMS.getOrDefault(param.key(), new HashMap<>()));
    }

    public static Object loadAppParameterFromCache(AppParam param, String key) {
        Map<String, Object> m = PARAMS.get(param.key());
        return m == null ? null : m.get(key);
    }

    public static void saveAppParameter(String appId, String viewType, Long orgId, long actBookId, Map<String, Object> values) {
        PARAMS.computeIfAbsent(new AppParam(appId, viewType, orgId, actBookId).key(), k -> new ConcurrentHashMap<>()).putAll(values);
    }
}
