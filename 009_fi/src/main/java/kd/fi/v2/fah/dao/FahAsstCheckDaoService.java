/*
 * Resolves and validates an assistant (flex) value for an organization, and remembers the outcome.
 * queryAndCheckAsstData first gets the flex property for the key through getAsstFlexNumber. That
 * method reads t_bas_flex_property once per key and keeps the result in its own small cache. The
 * value is then either passed through as given, or checked against the base-data entity and mapped
 * to an id or master id. Both caches belong to one shared instance and prefix every key with
 * CacheKeyUtil.getAcctId(), so reads and writes must go through put and get.
 */
package kd.fi.v2.fah.dao;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.ThreeTuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.cache.CacheKeyUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.util.DapUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;

public class FahAsstCheckDaoService {

    private static final Log logger = LogFactory.getLog(FahAsstCheckDaoService.class);
    /**
     * Holds resolved values: up to 5000 entries, each dropped after 120 minutes without access.
     * Keys come only through put/get and carry the account-id prefix.
     */
    private final Cache<String, Object> cache = CacheBuilder.newBuilder().maximumSize(5000L).expireAfterAccess(120, TimeUnit.MINUTES).concurrencyLevel(16).build();
    /**
     * Holds flex property lookups per prefixed asstkey, limited to 300 entries. The tuple is (is
     * base data, entity name, assistant type id).
     */
    private final Cache<String, ThreeTuple<Boolean, String, Long>> cache_asstFlexNumber = CacheBuilder.newBuilder().maximumSize(300L).expireAfterAccess(120, TimeUnit.MINUTES).concurrencyLevel(16).build();

    private FahAsstCheckDaoService() {
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FahAsstCheckDaoService instance = null;

    /**
     * Creates the single instance lazily. The second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static FahAsstCheckDaoService getInstance() {
        if (instance == null) {
            synchronized (FahAsstCheckDaoService.class) {
                if (instance == null) {
                    instance = new FahAsstCheckDaoService();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the key or value is blank or orgId is null. Otherwise it returns the
     * resolved value, or an empty string when the value cannot be resolved. Example: key f1, value
     * 123, org 100 gives cache key "f1_123_100", and a later call with the same three inputs reads
     * the stored result without querying.
     */
    public Object queryAndCheckAsstData(String asstkey, Object value, Long orgId) {
        if (!StringUtils.isBlank(asstkey) && !StringUtils.isBlank(value) && (orgId != null)) {
            Object result = null;
            String cacheKey = String.format("%s_%s_%s", asstkey, value, orgId);
            // A stored empty string is not null, so failed resolutions are also served from the
            // cache and not retried until they expire. Guava caches cannot hold null values, which
            // is why the failure case stores "".
            if (get(cacheKey) == null) {
                result = "";
                ThreeTuple<Boolean, String, Long> asstFlexNumber = getAsstFlexNumber(asstkey);
                if (asstFlexNumber != null) {
                    Boolean isBaseData = asstFlexNumber.item1;
                    // Values of non-base-data fields are accepted as given.
                    if (!isBaseData) {
                        result = value;
                        put(cacheKey, value);
                    } else if (!DapUtil.isNumeric(value.toString())) {
                        put(cacheKey, result);
                    } else {
                        String baseEntityName = asstFlexNumber.item2;
                        Long asstTypeId = asstFlexNumber.item3;
                        BasedataEntityType entityType = (BasedataEntityType) EntityMetadataCache.getDataEntityType(baseEntityName);
                        // These three account entities, and entities with master id type 0, are
                        // checked only by id existence and resolve to the id itself. No org filter
                        // is applied to them.
                        if ("bd_accountbanks".equalsIgnoreCase(baseEntityName) || "cas_accountcash".equalsIgnoreCase(baseEntityName) || "am_accountbank".equalsIgnoreCase(baseEntityName) || entityType.getMasteridType() == 0) {
                            DynamicObject data = QueryServiceHelper.queryOne(baseEntityName, "id", new QFilter[]{new QFilter("id", "=", ObjectConverterFactory.getLong(value))});
                            if (data != null) {
                                result = data.getLong("id");
                            }
                        } else {
                            QFilter filter = new QFilter("id", "=", ObjectConverterFactory.getLong(value));
                            // Restricts the match to records the org may use. The filter is built
                            // once per entity and org in the thread cache.
                            filter.and(ThreadCache.get("queryAndCheckAsstData" + baseEntityName + orgId, () -> BaseDataServiceHelper.getBaseDataFilter(baseEntityName, orgId)));
                            if ("bos_assistantdata_detail".equalsIgnoreCase(baseEntityName)) {
                                // Assistant data details are further limited to the group given by
                                // the flex property's assistant type.
                                filter.and(new QFilter("group.id", "=", asstTypeId));
                            }
                            DynamicObject data = QueryServiceHelper.queryOne(baseEntityName, "id,masterid", filter.toArray());
                            if (data != null) {
                                // Other entities resolve to the master id, not to the matched
                                // row's id.
                                result = data.getLong("masterid");
                            }
                        }
                        put(cacheKey, result);
                    }
                } else {
                    put(cacheKey, result);
                }
            } else {
                result = get(cacheKey);
            }
            return result;
        }
        return null;
    }

    // 返回：true =基础资料；false=非基础资料，基础资料/辅助资料的实体名称,asstFlexNumber.isBaseData,baseEntityName, asstTypeId
    private ThreeTuple<Boolean, String, Long> getAsstFlexNumber(String asstkey) {
        try {
            // The loader runs only on a miss for the account-prefixed key. If several rows match,
            // the last one read wins.
            ThreeTuple<Boolean, String, Long> asstFlexNumber = cache_asstFlexNumber.get(CacheKeyUtil.getAcctId() + asstkey,
                    () -> {
                        ThreeTuple<Boolean, String, Long> result = null;
                        if (StringUtils.isBlank(asstkey)) {
                            return result;
                        }
                        String querySql = "select fid,fvaluetype,fvaluesource,fassistanttype from t_bas_flex_property where fflexfield = ?";
                        try (DataSet queryDataSet = DB.queryDataSet(FahAsstCheckDaoService.class.getName(), DBRoute.of("sys"), querySql, new Object[]{asstkey})) {
                            Iterator<Row> iterator = queryDataSet.iterator();
                            while (iterator.hasNext()) {
                                Row row = iterator.next();
                                // Rows with value type "3" are treated as not base data. Any other
                                // type takes the entity name from fvaluesource and the assistant
                                // type from fassistanttype.
                                if (row.getString("fvaluetype").equals("3")) {
                                    result = new ThreeTuple<Boolean, String, Long>(false, "", 0L);
                                } else {
                                    result = new ThreeTuple<Boolean, String, Long>(true, row.getString("fvaluesource"), row.getLong("fassistanttype"));
                                }
                            }
                        }
                        return result;
                    }
            );
            return asstFlexNumber;
        } catch (ExecutionException e) {
            // A loader failure is logged, and the method falls through to return null, which the
            // caller caches as an empty string.
            logger.info(ExceptionUtils.getExceptionStackTraceMessage(e));
        } catch (CacheLoader.InvalidCacheLoadException e) {
            // No flex property row: null is returned, which the caller caches as "".
            return null;
        }
        return null;
    }

    public void put(String key, Object value) {
        // Every key is prefixed with the current account id, so entries for different accounts
        // stay apart.
        cache.put(CacheKeyUtil.getAcctId() + key, value);
    }

    public Object get(String key) {
        return cache.getIfPresent(CacheKeyUtil.getAcctId() + key);
    }
}
