/*
 * Holds one tenant's entity metadata in two FahLRUCacheStorageImpl maps: parsed entity types, and
 * the business app id for each entity number. Table definition lookups go to EntityMetadataCache
 * on every call. getBizAppKeyByNum and loadMainType lock the whole object while they read and fill
 * their map, so concurrent callers do not load the same entry at the same time.
 */
package kd.fi.v2.fah.cache.meta;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.TableDefine;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.v2.fah.cache.common.impl.FahLRUCacheStorageImpl;
import kd.fi.v2.fah.utils.StringUtils;

public class SingleTenantBosMetaJVMCacheService {
    private final Map<String, MainEntityType> _cache_mainEntityTypes = new FahLRUCacheStorageImpl<>();
    private final Map<String, String> _cahce_BillNumAndSysNum = new FahLRUCacheStorageImpl<>();
    private static final String BizApp_EntityName = "bos_devportal_bizapp";

    public String getBizAppKeyByNum(String entityNumber) {
        if (StringUtils.isBlank(entityNumber)) {
            return null;
        }
        String result;
        synchronized (this) {
            // Runs the loader inside computeIfAbsent. A null result, from a missing app or any
            // load failure, is removed so no empty entry stays and the next call tries the load
            // again.
            if ((result = _cahce_BillNumAndSysNum.computeIfAbsent(entityNumber, v -> loadBizAppNumber(entityNumber))) == null) {
                _cahce_BillNumAndSysNum.remove(entityNumber);
            }
        }
        return result;

    }

    /**
     * Reads the app id from the entity's metadata and finds the bos_devportal_bizapp record whose
     * number equals it. Returns that record's id as a string; any exception, including an unknown
     * entity number, yields null.
     */
    protected String loadBizAppNumber(String entityNumber) {
        try {
            String appId = EntityMetadataCache.getDataEntityType(entityNumber).getAppId();
            DynamicObject bizAppObject = BusinessDataServiceHelper.loadSingleFromCache(BizApp_EntityName, "id",
                    new QFilter(("number"), "=", appId).toArray());
            return bizAppObject != null ? bizAppObject.getString("id") : null;
        } catch (Exception ex) {
            return null;
        }
    }

    public synchronized MainEntityType loadMainType(String entityNumber) {
        MainEntityType mainType = _cache_mainEntityTypes.get(entityNumber);
        if (mainType == null) {
            try {
                mainType = EntityMetadataCache.getDataEntityType(entityNumber);
            } catch (KDException e) {
                // A missing entity is reported as a KDBizException naming the entity number, and
                // nothing is cached for it.
                throw new KDBizException(String.format(ResManager.loadKDString("number为%s（单据标识）的元数据不存在。", "", "", new Object[0]), entityNumber));
            }
            _cache_mainEntityTypes.put(entityNumber, mainType);
        }
        return mainType;
    }


    public Long loadMainTableId(Long entityTableId) {
        TableDefine tableDefine = EntityMetadataCache.loadTableDefine(entityTableId);
        // Looks up the table whose main entity and key are both the first table's entity number,
        // giving that entity's own table id.
        tableDefine = EntityMetadataCache.loadTableDefine(tableDefine.getEntityNumber(), tableDefine.getEntityNumber());
        return tableDefine != null ? tableDefine.getTableId() : null;

    }

    public Long getTableDefineId(String mainEntityNumber) {
        // The main entity number doubles as the entity key, selecting the table of the entity
        // itself.
        TableDefine tableDefine = EntityMetadataCache.loadTableDefine(mainEntityNumber, mainEntityNumber);
        return tableDefine == null ? null : tableDefine.getTableId();
    }

    public Long getTableDefineId(String mainEntityNumber, String entityKey) {
        TableDefine tableDefine = EntityMetadataCache.loadTableDefine(mainEntityNumber, entityKey);
        return tableDefine == null ? null : tableDefine.getTableId();
    }

    public TableDefine getTableDefineById(Long tableId) {
        return EntityMetadataCache.loadTableDefine(tableId);
    }

    public TableDefine getTableDefine(String mainEntityNumber, String entityKey) {
        return StringUtils.isEmpty(mainEntityNumber) ? null : EntityMetadataCache.loadTableDefine(mainEntityNumber, entityKey);
    }
}
