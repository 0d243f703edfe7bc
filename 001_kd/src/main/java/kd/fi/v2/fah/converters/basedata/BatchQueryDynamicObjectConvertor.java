/*
 * Gathers IDs per entity name into lazily created IDToDynamicObjectConvertor instances, then
 * resolves all of them to DynamicObject in a single pass when finishCollect is called. For each
 * entity the pending keys are narrowed first by the convertor's own results, then by the
 * task-shared parent cache, and only the remainder is loaded through
 * BusinessDataServiceHelper.loadFromCache. Newly loaded objects are merged into the convertor and
 * written back to the parent cache. Calls must go collect, then finishCollect, then
 * convertBasePropData, since conversion only reads results already stored.
 */
package kd.fi.v2.fah.converters.basedata;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.cache.TaskShareCacheFactory;
import kd.fi.v2.fah.cache.common.impl.FahLRUCacheStorageImpl;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 用于批量处理基础资料ID转换
 * 注意:
 * 【重要】:
 * 此类为非线程安全,必须每次请求单独创建单独是例持有,即每次请求独立持有自己的BatchQueryDynamicObjectConvertor实例,不可多线程共享
 *
 **/
public class BatchQueryDynamicObjectConvertor {

    private static final Log logger = LogFactory.getLog(BatchQueryDynamicObjectConvertor.class);
    public static final int DEFAULT_CAPACITY = 16;

    /**
     * 基础资料id转换器，key：GrpTypeKey
     */
    private final Map<String, IDToDynamicObjectConvertor> basedataIDConverterMap = new HashMap<>(DEFAULT_CAPACITY);

    private long ownerRequestId = -1L;

    private transient TaskShareCacheFactory.TaskShareComponentPack _parentCacheComponentPack;


    private int maxLRUSize;

    public BatchQueryDynamicObjectConvertor() {
        this(null, -1);
    }

    /**
     * The parent pack is required and supplies the request id; a null pack throws
     * IllegalArgumentException. A positive maxLRUSize makes newly created result maps LRU-backed
     * instead of plain HashMaps.
     */
    public BatchQueryDynamicObjectConvertor(TaskShareCacheFactory.TaskShareComponentPack parentCacheComponentPack, int maxLRUSize) {
        logger.info(String.format("BatchQueryDynamicObjectConvertor init: ownerRequestId=%s, maxLRUSize=%d", ownerRequestId, maxLRUSize));
        this.maxLRUSize = maxLRUSize;
        this._parentCacheComponentPack = parentCacheComponentPack;
        if (parentCacheComponentPack != null) {
            this.ownerRequestId = parentCacheComponentPack.taskRequestId;
        } else {
            throw new IllegalArgumentException("parentCacheComponentPack is null");
        }
    }

    // region 基础资料ID转换

    /**
     * 收集待查询的基础资料ID
     * 例如业务单据的物料，客户,供应商,部门等,可以类型用于赋值其它基础资料字段的
     *
     * @param basedataEntityName 基础资料类型GrpTypeKey
     * @param lookupKey          查询键值：基础资料ID
     */
    public void collectBasePropDataLookupKey(String basedataEntityName, Object lookupKey) {
        if (lookupKey == null) return;
        collectBasePropDataLookupKeys(basedataEntityName, Collections.singleton(lookupKey));
    }

    /**
     * 收集待查询的基础资料ID集合
     * 例如业务单据的物料，客户,供应商,部门等,可以类型用于赋值其它基础资料字段的
     *
     * @param basedataEntityName 基础资料类型GrpTypeKey
     * @param lookupKeys         查询键值：基础资料ID集合
     */
    public void collectBasePropDataLookupKeys(String basedataEntityName, Collection lookupKeys) {
        if (StringUtils.isEmpty(basedataEntityName) || lookupKeys == null || lookupKeys.isEmpty()) return;
        // Empty entity names and empty key collections are dropped by the guard above; otherwise
        // the convertor for the name is created on first use and the keys are added to it.
        basedataIDConverterMap.computeIfAbsent(basedataEntityName, v -> IDToDynamicObjectConvertor.createBasePropDataConvertor()).collectLookupKeys(lookupKeys);
    }

    protected DynamicObject _convertToDynamicObject(Map<?, IDToDynamicObjectConvertor> lookupMap, Object grpTypeKey, Object lookupKey) {
        // Any null argument, or a group key with no convertor, yields null instead of an
        // exception.
        if (lookupMap == null || grpTypeKey == null || lookupKey == null) return null;
        IDToDynamicObjectConvertor convertor = lookupMap.get(grpTypeKey);
        return convertor != null ? convertor.convert(lookupKey) : null;
    }

    /**
     * 基础资料ID集合查询结果DynamicObject对象
     *
     * @param basePropDataEntityName 基础资料类型GrpTypeKey
     * @param lookupKey              基础资料ID
     * @return DynamicObject
     */
    public DynamicObject convertBasePropData(String basePropDataEntityName, Object lookupKey) {
        return _convertToDynamicObject(basedataIDConverterMap, basePropDataEntityName, lookupKey);
    }

    // endregion

    /**
     * 完成收集ID后，触发查询动作
     */
    public void finishCollect() {
        queryBasePropDataIds();
    }

    private Map<Object, DynamicObject> _create_converResult_cachemap(int size) {
        // The requested size only applies to the HashMap branch; the LRU storage is built with
        // maxLRUSize.
        return maxLRUSize > 0 ? new FahLRUCacheStorageImpl<>(maxLRUSize) : new HashMap<>(size);
    }

    private void queryBasePropDataIds() {
        // Fixed to true, so each successful load is pushed back to the parent cache.
        final boolean hasParentCache = Boolean.TRUE;
        QFilter filter;
        for (Map.Entry<String, IDToDynamicObjectConvertor> entry : basedataIDConverterMap.entrySet()) {
            String entityName = entry.getKey();
            IDToDynamicObjectConvertor convertor = entry.getValue();
            Set<Object> _queryLookupKeys = convertor.getLookupKeys();
            //剔除本地缓存数据
            Map<Object, DynamicObject> existingConvertResult = convertor.get_converResult_cachemap();
            // Keys already resolved locally are dropped, and an entity whose keys are all resolved
            // is skipped entirely.
            if (existingConvertResult != null && !existingConvertResult.isEmpty())
                _queryLookupKeys.removeAll(existingConvertResult.keySet());
            if (_queryLookupKeys.isEmpty()) continue;
            //剔除已从父节点请求成功的数据
            Map<Object, DynamicObject> queryResult = _parentCacheComponentPack.getDynLookupCache(entityName, _queryLookupKeys);
            if (queryResult != null && !queryResult.isEmpty()) {
                _queryLookupKeys.removeAll(queryResult.keySet());
                convertor.putCache(queryResult);
                // Reread because putCache may have just created the result map, which must be the
                // one merged into below.
                existingConvertResult = convertor.get_converResult_cachemap();
                if (_queryLookupKeys.isEmpty()) continue;
            }
            filter = new QFilter("id", "in", convertor.getLookupKeys());
            long start = System.currentTimeMillis();
            queryResult = BusinessDataServiceHelper.loadFromCache(entityName, filter.toArray());
            // The pending keys are not cleared on this path, so they are queried again by a later
            // finishCollect.
            if (queryResult == null || queryResult.isEmpty()) {
                logger.warn("query basedata ids fail, entityName: " + entityName + ", filter: " + filter);
                continue;
            }
            // New rows are merged into the existing result map when there is one, so earlier
            // results survive; otherwise a fresh map is created and installed below.
            Map<Object, DynamicObject> converBufMap = existingConvertResult != null ? existingConvertResult : _create_converResult_cachemap(queryResult.size());
            queryResult.forEach((id, dynamicObject) -> {
                DynamicObject object = converBufMap.put(id, dynamicObject);

            });
            convertor.set_converResult_cachemap(converBufMap);
            // The whole result map, including entries resolved before this pass, is handed to the
            // parent cache.
            if (hasParentCache) _parentCacheComponentPack.updateDynLookupCache(entityName, converBufMap);
            logger.info("queryBasedataIds, costs: {} ms, basedata: {}, numbersCount: {}, idsCount: {}, resMapSize: {}",
                    System.currentTimeMillis() - start,
                    entityName,
                    convertor.getLookupKeys().size(),
                    converBufMap.size(),
                    converBufMap.size());
            // Cleared only after a successful load, so the next finishCollect queries only keys
            // collected from now on.
            convertor.clearLookupKeys();
        }
    }

}
