/*
 * Backs a developer tool page whose buttons run maintenance and diagnostic actions, dispatched
 * from click by control key. The cache tools all follow one flow: read the page fields, build the
 * full key from the chosen cache type, and validate the inputs into an ordered result map. They
 * then act on the distributed cache returned by CacheFactory for the chosen region and write the
 * map as pretty JSON into the "cachevalue" field. The region value "redis.serversForCache" always
 * stands for the default (null) region. The unit-test action runs on a background thread while a
 * 500 ms client callback polls page-scoped progress keys through clientCallBack until a finished
 * key appears. The other actions cover system and environment property lookup, base-data cache
 * removal, direct SQL repair of registration bill rows, exercising DTO classes, permission
 * upgrade, write-back condition trial runs and executor or log flag reports.
 */
package kd.fi.v2.fah.formplugin.admin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.cache.CacheKeyUtil;
import kd.bos.ext.permission.mservice.PermissionUpgradeServiceImpl;
import kd.bos.form.CloseCallBack;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.events.ClientCallBackEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.ai.util.DateUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.formplugin.admin.util.ClassHelper;
import kd.fi.v2.fah.formplugin.admin.util.FahUnitTestUtil;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * FAH开发调试页的后台
 */
public class FahAdminToolEdit extends AbstractFormPlugin implements BeforeF7SelectListener {
    private final static Log logger = LogFactory.getLog(FahAdminToolEdit.class);
    /**
     * Combo value that stands for the default region. Every cache action turns it into a null
     * region before calling getDistributeSessionlessCache, and afterCreateNewData uses the same
     * literal for the null region item.
     */
    private final static String defaultRegion = "redis.serversForCache";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners(new String[]{
                "removebdcache", "querycache", "querycachekey", "removecachekey", "setcache", "settl", "querysysprops",
                "btn_updata", "btn_rundto", "btn_unittest", "btn_permup", "runwbbill",
                "refreshfahexecutor", "showfahexecutor", "refreshbglog", "showbglog"
        });
        BasedataEdit basedataEdit = this.getControl(KEY_CONDITIONID);
        basedataEdit.addBeforeF7SelectListener(this);
    }

    @Override
    public void click(EventObject evt) {
        // The base handler runs first. A key with no case below falls through the switch with no
        // effect.
        super.click(evt);
        Control source = (Control) evt.getSource();
        switch (source.getKey()){
            case "removebdcache":
                removeBaseDataCache();
                return;
            case "removecachekey":
                removeCacheKey();
                return;
            case "querycache":
                queryCache();
                return;
            case "querycachekey":
                queryCacheKey();
                return;
            case "setcache":
                setCacheNew();
                return;
            case "settl":
                setTtl();
                return;
            case "querysysprops":
                querySysProps();
                return;
            case "btn_updata":
                updateRegBillData();
                return;
            case "btn_rundto":
                runDTOs();
                return;
            case "btn_unittest":
                runUnitTest();
                return;
            case "btn_permup":
                permissionUpgrade();
                return;
            case "runwbbill":
                runWBBill();
                return;
            case "refreshfahexecutor":
                refreshFahExecutor();
                return;
            case "showfahexecutor":
                showFahExecutor();
                return;
            case "refreshbglog":
                refreshFahBgLogStorage();
                return;
            case "showbglog":
                showFahBgLogStorage();
                return;
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        // 根据操作标识，自定义F7选择
        String key = ((Control) evt.getSource()).getKey();
        switch (key) {
            case KEY_CONDITIONID:
                final ListShowParameter list = (ListShowParameter) evt.getFormShowParameter();
                list.setCloseCallBack(new CloseCallBack(this, KEY_CONDITIONID));
                break;
            default:
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        // 根据key值不同，设置不同的模型数据
        switch (actionId) {
            // A null return, such as a dialog closed without a pick, leaves the field unchanged.
            // Otherwise the selection is turned into a Long by getReturnCondition.
            case KEY_CONDITIONID:
                Object returnData = closedCallBackEvent.getReturnData();
                if (returnData != null) {
                    this.getModel().setValue(KEY_CONDITIONID, getReturnCondition(returnData));
                }

                break;
            default:
        }
    }

    @Override
    public void clientCallBack(ClientCallBackEvent e) {
        super.clientCallBack(e);
        String callBackName = e.getName();
        if (StringUtils.isNotEmpty(callBackName)) {
            switch (callBackName) {
                case RUN_UNIT_TEST:
                    doClientRunUnitTest();
                    break;
            }
        }
    }

    /**
     * Writes one value to the cache. The hash field is required for the hash type (checkHashKey
     * true), while the expiry is optional. Inputs and any errors are collected in resultMap and
     * shown on the page even when nothing is written.
     */
    private void setCacheNew() {
        Map<String, Object> resultMap = new LinkedHashMap<>(8);
        String regionValue = (String) this.getModel().getValue("regions");
        String keyType = getCacheKeyType();
        String cacheKey = (String) this.getModel().getValue("cachekey");
        String hashKey = (String) this.getModel().getValue("hashekey");
        Integer expireSecond = (Integer) this.getModel().getValue("expiresecond");
        String fullKey = getCacheKeyAddPrefixAndSuffix(cacheKey);
        resultMap.put("fullKey", fullKey);
        // err is true when any check failed. The null-value check below can only add to it.
        boolean err = checkCachePageParams(regionValue, keyType, cacheKey, hashKey, true, expireSecond, false, resultMap);

        // 获取输入框内容
        String cacheValue = (String) this.getModel().getValue("newcachevalue");
        resultMap.put("cacheValue", cacheValue);
        // Only null is rejected, so an empty string is still written as a value.
        if (null == cacheValue) {
            resultMap.put("cacheValueErr", "cacheValue is null");
            err = true;
        }

        if (!err) {
            String selectRegion = defaultRegion.equals(regionValue) ? null : regionValue;
            DistributeSessionlessCache distributeSessionlessCache = CacheFactory.getCommonCacheFactory()
                    .getDistributeSessionlessCache(selectRegion);
            // Any cache failure comes back as the exception message and is shown under "setCache"
            // instead of being thrown to the form.
            String result = setRedisValue(distributeSessionlessCache, fullKey, keyType, hashKey, cacheValue, expireSecond);
            resultMap.put("setCache", "expireSecond:" + expireSecond + " s, " + result);
        }
        setCacheValueOnPage(resultMap);
    }

    /**
     * Picks the cache call by keyType and passes a TTL only when expireSecond is above zero. For
     * "hash" with an empty hashKey the write is skipped and "ok" is still returned. "num" and
     * unrecognised types fall to the default plain put.
     */
    private String setRedisValue(DistributeSessionlessCache cache, String cacheKey, String keyType, String hashKey,
                               String cacheValue, Integer expireSecond) {

        try {
            switch (keyType) {
                case "hash":
                    if (!StringUtils.isEmpty(hashKey)) {
                        if (notNeedSetTtl(expireSecond)) {
                            cache.put(cacheKey, hashKey, cacheValue);
                        } else {
                            cache.put(cacheKey, hashKey, cacheValue, expireSecond);
                        }
                    }
                    break;

                case "list":
                    if (notNeedSetTtl(expireSecond)) {
                        // Appends the single input value as a one-element array.
                        cache.addList(cacheKey, new String[]{cacheValue});
                    } else {
                        cache.addList(cacheKey, new String[]{cacheValue}, expireSecond);
                    }
                    break;

                case "set":
                    if (notNeedSetTtl(expireSecond)) {
                        cache.addToSet(cacheKey, new String[]{cacheValue});
                    } else {
                        cache.addToSet(cacheKey, new String[]{cacheValue}, expireSecond);
                    }
                    break;

                case "string":
                default:
                    if (notNeedSetTtl(expireSecond)) {
                        cache.put(cacheKey, cacheValue);
                    } else {
                        cache.put(cacheKey, cacheValue, expireSecond);
                    }
                    break;
            }
            return "ok";
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * The expiry is required here (checkExpireSecond true), but the hash field is not checked,
     * because expireAfter applies to the whole full key whatever its type. This call has no
     * try/catch, so a cache exception reaches the form.
     */
    private void setTtl() {
        Map<String, Object> resultMap = new LinkedHashMap<>(8);
        String regionValue = (String) this.getModel().getValue("regions");
        String keyType = getCacheKeyType();
        String cacheKey = (String) this.getModel().getValue("cachekey");
        String hashKey = (String) this.getModel().getValue("hashekey");
        Integer expireSecond = (Integer) this.getModel().getValue("expiresecond");

        // 获取缓存key的值
        String fullKey = getCacheKeyAddPrefixAndSuffix(cacheKey);
        resultMap.put("fullKey", fullKey);

        boolean err = checkCachePageParams(regionValue, keyType, cacheKey, hashKey, false, expireSecond, true, resultMap);

        if (!err) {
            String selectRegion = defaultRegion.equals(regionValue) ? null : regionValue;
            DistributeSessionlessCache distributeSessionlessCache = CacheFactory.getCommonCacheFactory()
                    .getDistributeSessionlessCache(selectRegion);
            distributeSessionlessCache.expireAfter(fullKey, expireSecond);
            resultMap.put("setTtl", expireSecond + " s, ok");
        }
        setCacheValueOnPage(resultMap);
    }

    private void setCacheValueOnPage(Map<String, Object> resultMap) {
        // WriteMapNullValue keeps entries whose value is null, such as an empty hashKey or a
        // missing read, visible as keys in the output.
        String result = JSON.toJSONString(resultMap,
                new SerializerFeature[]{SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue});
        this.getModel().setValue("cachevalue", result);
        getView().updateView();
    }

    /**
     * Reads the value before and after the removal, always in value mode, so the page shows what
     * the removal did. The hash field is required for hash keys.
     */
    private void removeCacheKey() {
        Map<String, Object> resultMap = new LinkedHashMap<>(8);
        String regionValue = (String) this.getModel().getValue("regions");
        String keyType = getCacheKeyType();
        String cacheKey = (String) this.getModel().getValue("cachekey");
        String hashKey = (String) this.getModel().getValue("hashekey");

        // 获取缓存key的值
        String fullKey = getCacheKeyAddPrefixAndSuffix(cacheKey);
        resultMap.put("fullKey", fullKey);

        Integer expireSecond = (Integer) this.getModel().getValue("expiresecond");
        boolean err = checkCachePageParams(regionValue, keyType, cacheKey, hashKey, true, expireSecond, false, resultMap);

        if (!err) {
            String selectRegion = defaultRegion.equals(regionValue) ? null : regionValue;
            DistributeSessionlessCache distributeSessionlessCache = CacheFactory.getCommonCacheFactory()
                    .getDistributeSessionlessCache(selectRegion);
            // remove前数据
            Object valueBefore = getRedisValue(distributeSessionlessCache, fullKey, keyType, hashKey, false);
            // The result key carries the region, printed as "null" for the default one, and the
            // full key. In the LinkedHashMap the before entry stays just ahead of the after entry.
            String resultKeyBefore = String.format("[region:%1$s][%2$s][beforeRemove]", selectRegion, fullKey);
            resultMap.put(resultKeyBefore, valueBefore);

            // 删除
            if ("hash".equals(keyType)) {
                // For hashes only the given field is deleted and the rest of the hash stays. Other
                // types lose the whole key.
                distributeSessionlessCache.remove(fullKey, hashKey);
            } else {
                distributeSessionlessCache.remove(fullKey);
            }

            // remove后数据
            Object valueAfter = getRedisValue(distributeSessionlessCache, fullKey, keyType, hashKey, false);
            String resultKeyAfter = String.format("[region:%1$s][%2$s][afterRemove]", selectRegion, fullKey);
            resultMap.put(resultKeyAfter, valueAfter);
        }
        setCacheValueOnPage(resultMap);
    }

    /**
     * Returns true when any check fails, so the result is an error flag, not a validity flag. All
     * inputs are echoed first so the page always shows them. Example: keyType "hash", empty
     * hashKey and checkHashKey true add "hashKeyErr" and return true.
     */
    private boolean checkCachePageParams(String regionValue, String keyType, String cacheKey,
                                                        String hashKey, boolean checkHashKey,
                                                        Integer expireSecond, boolean checkExpireSecond,
                                                        Map<String, Object> resultMap) {
        // 入参校验
        boolean err = false;
        resultMap.put("regionValue", regionValue);
        resultMap.put("cacheKey", cacheKey);
        resultMap.put("keyType", keyType);
        resultMap.put("hashKey", hashKey);
        resultMap.put("expireSecond", expireSecond);
        if (StringUtils.isEmpty(regionValue)) {
            err = true;
            resultMap.put("regionErr", "please select region");
        }
        if (StringUtils.isEmpty(keyType)) {
            err = true;
            resultMap.put("keyTypeErr", "please select keyType");
        }
        if (StringUtils.isEmpty(cacheKey)) {
            err = true;
            resultMap.put("cacheKeyErr", "please input cacheKey");
        }
        if (checkHashKey && "hash".equals(keyType) && StringUtils.isEmpty(hashKey)) {
            err = true;
            resultMap.put("hashKeyErr", "please input hashKey");
        }
        // A zero or negative expiry passes this check. Only null is rejected.
        if (checkExpireSecond && null == expireSecond) {
            resultMap.put("expireSecondErr", "please input expireSecond");
            err = true;
        }
        return err;
    }

    private void queryCache() {
        queryCache(false);
    }

    private void queryCacheKey() {
        queryCache(true);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // redis region信息
        Set<String> regions = getRedisServerRegions();
        // 加到combo里
        List<ComboItem> items = new ArrayList<>(8);
        for (String region : regions) {
            ComboItem comboItem = new ComboItem();
            if (StringUtils.isEmpty(region)) {
                comboItem.setCaption(new LocaleString("redis.serversForCache"));
                comboItem.setValue("redis.serversForCache");
            } else {
                comboItem.setCaption(new LocaleString(region));
                comboItem.setValue(region);
            }
            items.add(comboItem);
        }
        ((ComboEdit)this.getControl("regions")).setComboItems(items);
    }

    /**
     * An empty filter dumps every system property and environment variable. Otherwise both are
     * filtered by a case-sensitive substring match on the key, so "redis" keeps
     * "redis.serversForCache.x" but not "REDIS_HOST".
     */
    private void querySysProps() {
        String sysprop = (String) this.getModel().getValue("sysprop");
        Properties properties = getProps(System::getProperties);
        Map<String, String> envProps = System.getenv();
        Map<String, Object> resultMap = new HashMap<>(2);
        Map<String, Object> propertiesMap = new HashMap<>(properties.size());
        if (StringUtils.isEmpty(sysprop)) {
            for (String propertyKey : properties.stringPropertyNames()) {
                propertiesMap.put(propertyKey, properties.get(propertyKey));
            }
            resultMap.put("properties", propertiesMap);
            resultMap.put("envProps", envProps);
        } else {
            for (String propertyKey : properties.stringPropertyNames()) {
                if (propertyKey.contains(sysprop)) {
                    propertiesMap.put(propertyKey, properties.get(propertyKey));
                }
            }
            Map<String, String> envPropsMap = new HashMap<>(envProps.size());
            for (Map.Entry<String, String> envProp : envProps.entrySet()) {
                String propertyKey = envProp.getKey();
                if (propertyKey.contains(sysprop)) {
                    envPropsMap.put(propertyKey, envProp.getValue());
                }
            }
            resultMap.put("properties", propertiesMap);
            resultMap.put("envProps", envPropsMap);
        }
        String result = JSON.toJSONString(resultMap, new SerializerFeature[]{SerializerFeature.PrettyFormat});
        this.getModel().setValue("propsvalue", result);
    }

    /**
     * Only invokes the supplier. Both callers pass System::getProperties.
     */
    private Properties getProps(Supplier<Properties> getProps) {
        return getProps.get();
    }

    /**
     * onlyKeys switches getRedisValue from reading values to listing matching keys or fields. An
     * empty cache key returns at once with no output.
     */
    private void queryCache(boolean onlyKeys) {
        String cacheKey = (String) this.getModel().getValue("cachekey");
        if (StringUtils.isEmpty(cacheKey)) {
            return;
        }
        String hashKey = (String) this.getModel().getValue("hashekey");
        Map<String, Object> resultMap = new LinkedHashMap<>(8);

        // 获取缓存key的值
        String fullKey = getCacheKeyAddPrefixAndSuffix(cacheKey);
        String keyType = getCacheKeyType();
        Set<String> regions = getRedisServerRegions();
        // 根据页面选择region
        String regionValue = (String) this.getModel().getValue("regions");
        Set<String> selectRegions;
        // An empty region choice queries every known region, including the null default. The
        // default literal maps to a single null region, and anything else queries only that
        // region.
        if (StringUtils.isEmpty(regionValue)) {
            selectRegions = regions;
        } else if (defaultRegion.equals(regionValue)) {
            selectRegions = Collections.singleton(null);
        } else {
            selectRegions = Collections.singleton(regionValue);
        }
        resultMap.put("onlyKeys:", onlyKeys);
        resultMap.put("regions:", regions);
        resultMap.put("selectRegions:", selectRegions);
        resultMap.put("hashekey:", hashKey);
        // Shows the account id used to build pageCache and appCache prefixes, to help explain a
        // key that is not found.
        resultMap.put("acctId:", CacheKeyUtil.getAcctId());
        // 获取缓存
        for (String region : selectRegions) {
            DistributeSessionlessCache distributeSessionlessCache = CacheFactory.getCommonCacheFactory()
                    .getDistributeSessionlessCache(region);
            Object value = getRedisValue(distributeSessionlessCache, fullKey, keyType, hashKey, onlyKeys);
            String resultKey = String.format("[region:%1$s][%2$s]", region, fullKey);
            resultMap.put(resultKey, value);
        }

        setCacheValueOnPage(resultMap);
    }

    /**
     * Maps the chosen cache type to a data type. The three platform caches are all stored as
     * hashes. An empty or unknown choice gives "", which getRedisValue handles by trying every
     * read and checkCachePageParams rejects.
     */
    private String getCacheKeyType() {
        String keyType;
        String cacheTypePrefix = (String) this.getModel().getValue("cachetypeprefix");
        if (StringUtils.isEmpty(cacheTypePrefix)) {
            return "";
        }
        switch (cacheTypePrefix) {
            case "pageCache":
            case "baseDataCache":
            case "appCache":
            case "hash":
                keyType = "hash";
                break;
            case "string":
                keyType = "string";
                break;
            case "num":
                keyType = "num";
                break;
            case "list":
                keyType = "list";
                break;
            case "set":
                keyType = "set";
                break;
            case "unknown":
            default:
                keyType = "";
        }
        return keyType;
    }

    /**
     * Builds the full cache key from the chosen type. Example with account id 100 and key k:
     * pageCache gives "100.pagecache.k", appCache gives "100.k_appcache_", and "null" or an
     * unknown type leaves "k". baseDataCache takes the account id from RequestContext rather than
     * CacheKeyUtil.
     */
    private String getCacheKeyAddPrefixAndSuffix(String cacheKey) {
        String keyPrefix;
        String keySuffix;
        String cacheTypePrefix = (String) this.getModel().getValue("cachetypeprefix");
        if (StringUtils.isEmpty(cacheTypePrefix)) {
            return cacheKey;
        }
        switch (cacheTypePrefix) {
            case "pageCache":
                keyPrefix = CacheKeyUtil.getAcctId() + ".pagecache.";
                keySuffix = "";
                break;
            case "baseDataCache":
                keyPrefix = RequestContext.get().getAccountId() + ".";
                keySuffix = "";
                break;
            case "appCache":
                keyPrefix = CacheKeyUtil.getAcctId() + ".";
                keySuffix = "_appcache_";
                break;
            case "null":
            default:
                keyPrefix = "";
                keySuffix = "";
        }
        return keyPrefix + cacheKey + keySuffix;
    }

    /**
     * The default region is always present as null. Each system property named
     * "redis.serversForCache.<name>" adds <name>, so "redis.serversForCache.xyz" yields region
     * "xyz". The HashSet keeps at most one null, so the repeated add for the bare property
     * collapses.
     */
    private Set<String> getRedisServerRegions() {
        Set<String> regions = new HashSet<>(8);
        regions.add(null);
        Properties properties = getProps(System::getProperties);
        Set<String> propertyKeys = properties.stringPropertyNames();
        for (String propertyKey : propertyKeys) {
            if (propertyKey.startsWith("redis.serversForCache.")) {
                String region = propertyKey.replace("redis.serversForCache.", "");
                regions.add(region);
            }
            if (propertyKey.equals("redis.serversForCache")) {
                regions.add(null);
            }
        }
        return regions;
    }

    /**
     * In key mode, non-hash types search keys by prefix. Hashes give all field names, or only the
     * names containing hashKey. In value mode a hash gives all fields, or the one field when
     * hashKey is set. Errors become their message text, so the page shows them instead of failing.
     */
    private Object getRedisValue(DistributeSessionlessCache cache, String cacheKey, String keyType, String hashKey, boolean onlyKeys) {
        Object value;
        try {
            switch (keyType) {
                case "hash":
                    if (StringUtils.isEmpty(hashKey)) {
                        return onlyKeys ? cache.getKeys(cacheKey) : cache.getAll(cacheKey);
                    } else {
                        return onlyKeys ? matchHashKey(cache.getKeys(cacheKey), hashKey) : cache.get(cacheKey, hashKey);
                    }

                case "string":
                    return onlyKeys ? cache.getKeysWithPrefix(cacheKey) : cache.get(cacheKey);
                case "list":
                    return onlyKeys ? cache.getKeysWithPrefix(cacheKey) : cache.getList(cacheKey);
                case "set":
                    return onlyKeys ? cache.getKeysWithPrefix(cacheKey) : cache.getSetValues(cacheKey);
                case "num":
                default:
                    if (onlyKeys) {
                        return cache.getKeysWithPrefix(cacheKey);
                    } else {
                        // The first read that does not throw wins, even if it returns null. If all
                        // four throw, the last exception message is kept as the value.
                        value = null;
                        // 类型未知，各种读取方式都试一遍
                        List<Function<String, Object>> funcList = new ArrayList<>(4);
                        funcList.add(cache::getAll);
                        funcList.add(cache::get);
                        funcList.add(cache::getList);
                        funcList.add(cache::getSetValues);
                        for (Function<String, Object> func : funcList) {
                            try {
                                value = func.apply(cacheKey);
                                break;
                            } catch (Exception ex) {
                                value = ex.getMessage();
                            }
                        }
                    }
            }
            return value;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Matches by case-insensitive substring, so "Org" keeps "orgId" and "parentORG". A null or
     * empty key list gives null rather than an empty list.
     */
    private List<String> matchHashKey(List<String> keys, String hashKey) {
        if (CollectionUtils.isEmpty(keys)) {
            return null;
        }
        List<String> matchKeys = new ArrayList<>(keys.size());
        for (String key : keys) {
            if (key.toLowerCase().contains(hashKey.toLowerCase())) {
                matchKeys.add(key);
            }
        }
        return matchKeys;
    }

    private void removeBaseDataCache() {
        // The base data type field is read by its id, and an empty choice does nothing. The
        // confirmation time is written to the page field "reuslt1".
        String baseDataType = (String) this.getModel().getValue("basedatatype_id");
        if (StringUtils.isEmpty(baseDataType)) {
            return;
        }
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(baseDataType);
        BusinessDataServiceHelper.removeCache(dataEntityType);
        this.getModel().setValue("reuslt1", DateUtil.getLongFormat().format(new Date()) + " exc ok.");
    }

    private boolean notNeedSetTtl(Integer expireSecond) {
        // Null, zero or negative all mean the value is written with no expiry. For example, 0
        // leads to the put without a TTL.
        return null == expireSecond || expireSecond <= 0;
    }

    /**
     * Runs two repairs, each in its own new transaction that is marked for rollback and rethrown
     * on failure. First it sets blank or null status field names to 'billstatus'. Then it inserts
     * one entry row for each registration bill that has none.
     */
    private void updateRegBillData() {
        String upFieldSql = "update t_fah_regbill set fsrcbillstatusfield = 'billstatus' where fsrcbillstatusfield = '' or fsrcbillstatusfield = ' ' or fsrcbillstatusfield is null";
        TXHandle txHandle = TX.requiresNew();
        try {
            DB.execute(FAHCommonConstant.AI, upFieldSql);
        } catch (Exception ex) {
            txHandle.markRollback();
            throw ex;
        } finally {
            txHandle.close();
        }


        // New entry ids continue from the current maximum. With a maximum of 100, the inserted
        // rows get 101, 102 and so on. The constant is used only when the query yields no row.
        long maxId = DB.query(DBRoute.of("ai"), "select max(fentryid) as entryid from t_fah_regbill_en", resultSet -> {
            if (resultSet.next()) {
                return resultSet.getLong("entryid");
            }
            return 3997052735425653760L;
        });
        maxId++;

        String qrySql = "select fid,fsrcbillstatus,fsrcbilldatefield from t_fah_regbill where fid not in (select fid from t_fah_regbill_en)";
        List<Object[]> params = new ArrayList<>();
        try (DataSet rows = DB.queryDataSet(this.getClass().getName(),
                DBRoute.of("ai"), qrySql)) {
            for (Row row : rows) {
                Object[] param = new Object[4];
                String status = row.getString("fsrcbillstatus");
                param[0] = row.getLong("fid");
                param[1] = maxId++;
                // Keeps the stored status without its first and last characters. For example, a
                // three-character value "xAy" becomes "A".
                param[2] = status.substring(1, status.length() - 1);
                param[3] = row.getString("fsrcbilldatefield");
                params.add(param);
            }
        }

        if (!params.isEmpty()) {
            // Parameter order is fid, entry id, status value, date field. Sequence is fixed at 1,
            // and the two remaining columns are set to a single space.
            String updateSql = "INSERT INTO t_fah_regbill_en (fid,fentryid,fseq,fsrcbillstatusval,fsrcbilldatefieldnum,fevtstatusfieldnum,fdescription) " +
                    "VALUES (?,?,1,?,?,' ',' ');";
            TXHandle insertTxHandle = TX.requiresNew();
            try {
                DB.executeBatch(FAHCommonConstant.AI, updateSql, params);
            } catch (Exception ex) {
                insertTxHandle.markRollback();
                throw ex;
            } finally {
                insertTxHandle.close();
            }
        }
    }

    /**
     * Loads classes from the package typed on the page. A loading failure is ignored and leaves
     * the set empty, so the count reported is 0. The count is the number of concrete classes
     * tried, not the number that passed every step.
     */
    private void runDTOs() {
        String packageName = (String)this.getModel().getValue("packagepath");
        Set<Class<?>> clzFromPkg = null;
        try {
            clzFromPkg = ClassHelper.getClzFromPkg(packageName);
        } catch (Exception ex) {
            // ignore.
        }
        Set<Class<?>> clzSet = new HashSet<>();
        if (null != clzFromPkg && !clzFromPkg.isEmpty()) {
            for (Class<?> type : clzFromPkg) {
                if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
                    clzSet.add(type);
                }
            }
        }
        for (Class clz : clzSet) {
            // The steps run in order, and the first exception skips the rest for that class
            // without any report. A class without a no-argument or int constructor therefore stops
            // early.
            try {
                // 1. 创建对象
                Object obj = clz.newInstance();
                // 2. 读写属性
                ClassHelper.tryAccessMethods(obj);
                // 3. 构造函数
                Constructor constructor = clz.getConstructor(int.class);
                constructor.newInstance(1);
                // 4. toString
                String result = obj.toString();
                // 5. equals
                result = String.valueOf(obj.equals(clz.newInstance()));
                // 6. hashCode
                result = String.valueOf(obj.hashCode());
            } catch (Exception ex) {
                // ignore.
            }
        }
        this.getView().showSuccessNotification("success! class number: " + clzSet.size());
    }

    /**
     * The poll callback and the progress clearing both happen before the background run starts.
     * Clearing first stops an earlier finished flag for the same page from ending the new poll at
     * once. Progress is keyed by the page id.
     */
    private void runUnitTest() {
        String packageName = (String)this.getModel().getValue("packagepath");
        String pageId = this.getView().getPageId();
        this.getView().addClientCallBack(RUN_UNIT_TEST, 500);
        FahUnitTestUtil.clearProgressCache(pageId);
        ThreadPools.executeOnce("FahAdminToolEdit.runUnitTest",
                () -> FahUnitTestUtil.asynRunUnitTest(pageId, packageName));
    }

    /**
     * Reads "<pageId>.<suffix>" keys from the SYS_PARAM distributed cache and shows the progress
     * text. Once the finished key is non-empty, it shows a notice and clears both keys. Until then
     * it registers another 500 ms callback, so polling goes on as long as the key stays empty.
     */
    private void doClientRunUnitTest() {
        String pageId = this.getView().getPageId();
        DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.SYS_PARAM);
        String keyFinish = cache.get(pageId + "." + CACHE_SUFFIX_FINISHED);
        Label tipLabel = this.getView().getControl("runprogress");
        tipLabel.setText(cache.get(pageId + "." + CACHE_SUFFIX_PROGRESS));
        if (StringUtils.isNotEmpty(keyFinish)) {
            this.getView().showSuccessNotification("Success!");
            FahUnitTestUtil.clearProgressCache(pageId);
        } else {
            this.getView().addClientCallBack(RUN_UNIT_TEST, 500);
        }
    }

    private void permissionUpgrade() {
        Object existPermItemId = this.getModel().getValue("existpermitemid");
        Object existEntityTypeId = this.getModel().getValue("existentitytypeid");
        Object existAppId = this.getModel().getValue("existappid");
        Object newPermItemIds = this.getModel().getValue("newpermitemids");
        Object newEntityTypeId = this.getModel().getValue("newentitytypeid");
        Object newAppId = this.getModel().getValue("newappid");
        // All six fields are required, and the new permission items need at least one entry, or a
        // tip is shown and nothing is called.
        if (existPermItemId == null || existEntityTypeId == null || existAppId == null
                || newPermItemIds == null || ((MulBasedataDynamicObjectCollection)newPermItemIds).isEmpty()
                || newEntityTypeId == null || newAppId == null) {
            this.getView().showTipNotification("All information for upgrading permission must be filled\uff01");
            return;
        }

        PermissionUpgradeServiceImpl upgradeService = new PermissionUpgradeServiceImpl();

        // 注意：id类型为String
        upgradeService.addPermItemsByExistPermItem(((DynamicObject)existPermItemId).getString("id"),
                ((DynamicObject)existEntityTypeId).getString("id"),
                ((DynamicObject)existAppId).getString("id"),
                ((DynamicObject)newEntityTypeId).getString("id"),
                ((DynamicObject)newAppId).getString("id"),
                ((MulBasedataDynamicObjectCollection)newPermItemIds).stream()
                .map(d -> d.getDynamicObject("fbasedataid").getString("id"))
                .collect(Collectors.toList()));
    }

    /**
     * Needs bill numbers, a source bill type and a condition. A missing one shows "empty value!"
     * and stops.
     */
    private void runWBBill() {
        Object billNos = this.getModel().getValue("billnos");
        Object wbBillType = this.getModel().getValue("wbbilltype");
        Object conditionId = this.getModel().getValue("conditionid");
        if (billNos == null || wbBillType == null || conditionId == null) {
            this.getView().showTipNotification("empty value!");
            return;
        }

        // 1. 根据billnos/billType获取billIds
        QFilter filter = new QFilter("billno", "in", billNos.toString().split(","));
        String srcBillType = ((DynamicObject) wbBillType).getString("id");
        // The -1 limit asks for all matching primary keys of the chosen source bill type.
        List<Object> billIds = QueryServiceHelper.queryPrimaryKeys(srcBillType, filter.toArray(), null, -1);

        // 2. 调用后台试算接口获取值
        Object result = DispatchServiceHelper.invokeBizService(
                "fi", "ai",
                "WriteBackBillConditionService", "getValue",
                new Object[]{srcBillType, billIds, ((DynamicObject) conditionId).getLong("id")});

        // 3. output
        this.getModel().setValue("output", FahSerializeHelper.toJsonString(result));
    }

    /**
     * A list selection uses its first element, and any other value is used directly. Example: a
     * list holding "123" gives 123L. A value that is not numeric throws NumberFormatException from
     * parseLong.
     */
    private static Long getReturnCondition(Object returnData) {
        Long id;
        if (returnData instanceof ArrayList) {
            id = Long.parseLong(String.valueOf(((ArrayList) returnData).get(0)));
        } else {
            id = Long.parseLong(String.valueOf(returnData));
        }
        return id;
    }

    private void refreshFahExecutor() {
        // The count is read after the refresh, so the notice shows the value from the refreshed
        // factory.
        FahExecutorFactory.refresh();
        int defaultExecuteBlockCnt = FahExecutorFactory.getDefaultExecuteBlockCnt();
        this.getView().showSuccessNotification("FahExecutorFactory refreshed, defaultExecuteBlockCnt: "
                + defaultExecuteBlockCnt);
    }

    private void showFahExecutor() {
        // Reads the current count only; nothing is refreshed.
        int defaultExecuteBlockCnt = FahExecutorFactory.getDefaultExecuteBlockCnt();
        this.getView().showSuccessNotification("defaultExecuteBlockCnt: " + defaultExecuteBlockCnt);
    }

    private void refreshFahBgLogStorage() {
        // Only reads the background log flag and reports it. Nothing is changed.
        boolean bgLogEnabled = FahOptimizeControlPanel.getBgTaskLogEnable();
        this.getView().showSuccessNotification("FahBgTaskLogStorage isBgLogEnabled: " + bgLogEnabled);
    }

    private void showFahBgLogStorage() {
        // Reports the same flag as refreshFahBgLogStorage.
        boolean bgLogEnabled = FahOptimizeControlPanel.getBgTaskLogEnable();
        this.getView().showSuccessNotification("FahBgTaskLogStorage isBgLogEnabled: " + bgLogEnabled);
    }

    // 事件常量
    public final static String RUN_UNIT_TEST = "runUnitTest";
    /**
     * Each suffix is joined to the page id with "." to form a cache key, so runs from different
     * pages keep separate progress and finished keys.
     */
    public final static String CACHE_SUFFIX_PROGRESS = "FAHADMINTOOLEDIT_PROGRESS";
    public final static String CACHE_SUFFIX_FINISHED = "FAHADMINTOOLEDIT_FINISHED";
    /**
     * Serves both as the condition field key and as the F7 close-callback action id, which is how
     * closedCallBack recognises the condition pick.
     */
    public final static String KEY_CONDITIONID = "conditionid";
}
