/*
 * Keeps VCHTemplate objects in a distributed cache as Jackson JSON strings, keyed by "REDIS|"
 * followed by a LocalCacheKey's text. Reads deserialize, writes serialize, and removes delete by
 * key or by template ID.
 */
package kd.fi.ai.cache;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.ext.fi.ai.dap.cache.CacheKeyPrefix;
import kd.bos.ext.fi.ai.dap.cache.LocalCacheKey;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.VCHTemplate;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.utils.StringUtils;

public class DapRedisCache {

  public static final String REDIS_CACHE_PREFIX="REDIS|";

  private static final SimpleDataDistributeCacheService cacheService = SimpleDataDistributeCacheService.getInstance();
  private static final Log log = LogFactory.getLog(DapRedisCache.class);

  private static ObjectMapper objectMapper = new ObjectMapper();

  public static void removeVchTemplateById(Long pk){
    // Rebuilds the key from the GL_ACCOUNT_BASEDATAFILED prefix, "VCHTemplate" and the ID, so it
    // only removes entries written under a key of that same form.
    String redisKey = REDIS_CACHE_PREFIX + LocalCacheKey.getCacheKey(CacheKeyPrefix.GL_ACCOUNT_BASEDATAFILED, "VCHTemplate", pk).toString();
    cacheService.remove(redisKey);
  }

  public static void removeVchTemplate(LocalCacheKey cacheKey){
    String redisKey = REDIS_CACHE_PREFIX + cacheKey.toString();
    cacheService.remove(redisKey);
  }

  public static VCHTemplate getVchTemplateFromRedis(LocalCacheKey cacheKey){
      String redisKey = REDIS_CACHE_PREFIX + cacheKey.toString();
      String cache = cacheService.get(redisKey, String.class);
      // A missing or empty entry and a JSON parse failure both end in null, and the failure is
      // logged.
      if (StringUtils.isNotEmpty(cache)) {
         try{
             return objectMapper.readValue(cache, VCHTemplate.class);
         }catch (JsonProcessingException e){
           log.error(e);
         }


      }
      return null;
  }

  public static void updateVchTemplateRedisCache(LocalCacheKey cacheKey, VCHTemplate vchTemplate) {
    String redisKey = REDIS_CACHE_PREFIX + cacheKey.toString();
    try {
      // If serialization fails, the error is logged and nothing is written.
      cacheService.put(redisKey, objectMapper.writeValueAsString(vchTemplate));
    }catch (JsonProcessingException e){
      log.error(e);
    }

  }

}
