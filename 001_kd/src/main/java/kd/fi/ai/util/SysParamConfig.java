/*
 * Reads values of the ai_sysparam entity by key and caches them. Two separate cache layers exist:
 * get, put and remove use a distributed cache set up in the static block, while getCache, putCache
 * and removeCache use a local cache keyed by the SYS_PARAM prefix, a fixed tag and the key. Both
 * read paths query the entity on a miss and store the result, caching a "NULL" marker for absent
 * keys so the next call skips the query. The put methods write only to a cache, never to the
 * entity, and getListFromDB reads the entity directly without any cache.
 */
package kd.fi.ai.util;

import java.util.LinkedList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.ext.fi.ai.dap.cache.CacheKeyPrefix;
import kd.bos.ext.fi.ai.dap.cache.DapLocalCache4H;
import kd.bos.ext.fi.ai.dap.cache.LocalCacheKey;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.v2.fah.utils.StringUtils;

public class SysParamConfig {
   /**
    * Assigned in the static block at the end of the class.
    */
   private static final DistributeCache cache;
   public static final String ENTITYNAME = "ai_sysparam";
   private static final String NAME = "key";
   private static final String VALUE = "value";
   /**
    * Because this marker is turned back into null on read, a stored value that is literally "NULL"
    * also comes back as null.
    */
   private static final String NULL = "NULL";
   public static final String VCH_EXT_PLUGIN = "vchExtPlugin";
   public static final String PREVIEW_VOUCHER_ENTITY = "previewVoucherEntity";
   public static final String TRACE_VOUCHER_ENTITY = "traceVoucherEntity";
   public static final String SORT_SAVED_VOUCHER_NUMBER = "sortSavedVoucherNumber";
   public static final String ACCOUNT_MAP_FUZZY_MATCH_STRATEGY = "accountMapFuzzyMatchStrategy";
   public static final String SKIP_LEAF_CHECK_BASE_DATA = "skipLeafCheckBaseData";
   public static final String GL_VOUCHER_EXTENSION_ENTITY_NAME = "glVoucherExtensionEntityName";
   public static final String FAH_BASEDATA_WITH_ORG_TPLS = "fahBasedataWithOrgTpls";
   public static final String DAP_APP_VERSION = "DAP_APP_VERSION";
   public static final String PARALLEL_ENTRY_JOIN_RESULT_MAX_SIZE = "ParallelEntryJoinResultMaxSize";
   public static final int PARALLEL_ENTRY_JOIN_RESULT_MAX_SIZE_DEFAULT = 200000;
   public static final String SYSPARAMCONFIG_GETCACHE = "SysParamConfigGetCache";
   public static final String DAP_GEN_ENTRY_MAX_SIZE = "DAP_GEN_ENTRY_MAX_SIZE";

   /**
    * Checks the distributed cache first and only on a miss queries the single row whose key column
    * equals the key.
    */
   public static String get(String key) {
      String value = cache.get(key);
      if (null == value) {
         DynamicObject obj = QueryServiceHelper.queryOne("ai_sysparam", "value", new QFilter[]{new QFilter("key", "=", key)});
         if (null != obj) {
            value = obj.getString("value");
            cache.put(key, value);
         } else {
            // cache a marker so missing keys are not queried again
            cache.put(key, "NULL");
         }
      }

      return "NULL".equals(value) ? null : value;
   }

   /**
    * The default applies only to null, so a stored empty string is returned as it is.
    */
   public static String get(String key, String defaultValue) {
      String value = get(key);
      return value == null ? defaultValue : value;
   }

   /**
    * After a row in ai_sysparam changes, this must be called for get to see it, since cached
    * entries are never refreshed otherwise.
    */
   public static void remove(String key) {
      cache.remove(key);
   }

   /**
    * The value is served by get until removed, without ai_sysparam being consulted or changed.
    */
   public static void put(String key, String value) {
      cache.put(key, value);
   }

   /**
    * Same lookup as get but on the local cache; the layers are independent, so remove does not
    * clear an entry held here and removeCache does not clear get's entry.
    */
   public static String getCache(String key) {
      // removeCache and putCache build this key the same way, so all three address the same entry.
      LocalCacheKey cacheKey = LocalCacheKey.getCacheKey(CacheKeyPrefix.SYS_PARAM, new Object[]{"SysParamConfigGetCache", key});
      String value = DapLocalCache4H.get(cacheKey, String.class);
      if (null == value) {
         DynamicObject obj = QueryServiceHelper.queryOne("ai_sysparam", "value", new QFilter[]{new QFilter("key", "=", key)});
         if (null != obj) {
            value = obj.getString("value");
            DapLocalCache4H.put(cacheKey, value);
         } else {
            DapLocalCache4H.put(cacheKey, "NULL");
         }
      }

      return "NULL".equals(value) ? null : value;
   }

   public static String getCache(String key, String defaultValue) {
      String value = getCache(key);
      return value == null ? defaultValue : value;
   }

   public static void removeCache(String key) {
      LocalCacheKey cacheKey = LocalCacheKey.getCacheKey(CacheKeyPrefix.SYS_PARAM, new Object[]{"SysParamConfigGetCache", key});
      DapLocalCache4H.remove(cacheKey);
   }

   public static void putCache(String key, String value) {
      LocalCacheKey cacheKey = LocalCacheKey.getCacheKey(CacheKeyPrefix.SYS_PARAM, new Object[]{"SysParamConfigGetCache", key});
      DapLocalCache4H.put(cacheKey, value);
   }

   /**
    * Matches keys by prefix, so key "vchExtPlugin" returns the values of both "vchExtPlugin" and
    * "vchExtPlugin2"; empty values are dropped and no matches give an empty list.
    */
   public static List<String> getListFromDB(String key) {
      List<String> res = new LinkedList();
      DynamicObjectCollection objs = QueryServiceHelper.query("ai_sysparam", "value", new QFilter[]{new QFilter("key", "like", key + "%")});
      if (null != objs && objs.size() > 0) {
         for (DynamicObject obj : objs) {
            String value = obj.getString("value");
            if (!StringUtils.isEmpty(value)) {
               res.add(value);
            }
         }
      }

      return res;
   }

   static {
      // Runs when the class loads, so the distributed cache is ready before any static method uses
      // it.
      cache = CacheHelper.getDistributeCache(CacheModule.SYS_PARAM);
   }
}
