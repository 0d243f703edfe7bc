/*
 * Loads published mapping rows for a mapping type from the database and builds them into in-memory
 * value sets. Input rows are grouped by hash code; output rows are grouped by org group id and
 * then by serial number. getMappingInCache and getMappingOutCache memoize per mapping type in
 * ThreadCache, while the ByDB variants query fresh each time. Input loading returns an empty map
 * when the type is not enabled. Otherwise it copies column values in input-field order and then
 * hands the result to transToMasterId. That step swaps base-data ids for master ids and regroups
 * the value sets under their recomputed hash codes.
 */
package kd.fi.v2.fah.models.mapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.entity.BasedataEntityType;
import kd.fi.v2.fah.constant.enums.StatusEnum;
import kd.fi.v2.fah.dao.DaoFactory;
import kd.fi.v2.fah.dao.flex.MappingValueDao;
import kd.fi.v2.fah.dao.flex.MappingValueDaoImpl;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.impl.ArrayDataValueSetImpl;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.utils.FahMappingUtils;

/**
 * 映射辅助类：数据库查询完整映射定义数据
 *
 */
public class MappingDataCache {
    /**
     * 按映射类型获取全部输入映射数据（线程缓存）
     */
    public static Map<Long, List<ArrayDataValueSetImpl<Object>>> getMappingInCache(Long mappingType) {
        // The outer map lives in ThreadCache under a fixed string key, so every call for the same
        // type within one cache scope shares one loaded result. That includes the empty map
        // returned for a disabled type.
        @SuppressWarnings("unchecked")
        Map<Long, Map<Long, List<ArrayDataValueSetImpl<Object>>>> mappingDataMap =
                (Map) ThreadCache.get("MappingDataCache" + "." + "getMappingInCache", HashMap::new);
        // computeIfAbsent runs the database load only on the first request for a mapping type.
        // Later calls return the same mutable map instance.
        return mappingDataMap.computeIfAbsent(mappingType, k -> getAllMappingInByType(k));
    }


    public static Map<Long, Map<Integer, MappingOutputValueSet>> getMappingOutCache(Long mappingType) {
        // This uses a separate ThreadCache key from the input cache, so input and output data for
        // one type are cached and loaded independently.
        @SuppressWarnings("unchecked")
        Map<Long, Map<Long, Map<Integer, MappingOutputValueSet>>> mappingDataMap =
                (Map) ThreadCache.get("MappingDataCache" + "." + "getMappingOutCache", HashMap::new);
        return mappingDataMap.computeIfAbsent(mappingType, k -> getAllMappingOutByType(k));
    }

    private static Map<Long, List<ArrayDataValueSetImpl<Object>>> getAllMappingInByType(Long mapTypeId) {
        // The query is passed as a function so getMappingIn can supply the input group metadata
        // after it has passed the enable check.
        return getMappingIn(mapTypeId, inputParamMeta -> {
            MappingValueDao instance = DaoFactory.getInstance(MappingValueDao.class);
            return instance.queryAllMappingSingleValues(mapTypeId, inputParamMeta, StatusEnum.PUBLISHED.getCode());
        });
    }

    /**
     * 判断映射类型是否有效
     *
     * @param mappingType
     * @return true:有效 false:无效
     */
    private static boolean checkMapTypeEnable(Long mappingType) {
        // The answer is false when the DAO returns null, when no row comes back, or when the first
        // row's fenable column is false. Only the first row is read.
        MappingValueDao instance = DaoFactory.getInstance(MappingValueDao.class);
        DataSet mapTypeDataSet = instance.queryMapType(mappingType);
        // try-with-resources closes the DataSet on every return path and tolerates a null
        // resource, so the null check inside is still reached.
        try (DataSet mapTypeDataSetClone = mapTypeDataSet) {
            if (null == mapTypeDataSetClone) {
                return false;
            }
            if (!mapTypeDataSetClone.hasNext()) {
                return false;
            }
            Row row = mapTypeDataSetClone.next();
            return row.getBoolean("fenable");
        }
    }

    private static Map<Long, Map<Integer, MappingOutputValueSet>> getAllMappingOutByType(Long mapTypeId) {
        // Passing nulls for the serial number and both orgs makes the org set below a
        // single-element set containing null.
        return getMappingOut(null, null, mapTypeId, null);
    }

    public static Map<Long, Map<Integer, MappingOutputValueSet>> getMappingOutByDB(Integer outValueSetSN, Long outValueSetOrg, Long mapTypeId, Long mapTypeOrgId) {
        return getMappingOut(outValueSetSN, outValueSetOrg, mapTypeId, mapTypeOrgId);
    }

    /**
     * Unlike getMappingIn, this path does not call checkMapTypeEnable, so output rows are loaded
     * even for a disabled type.
     */
    private static Map<Long, Map<Integer, MappingOutputValueSet>> getMappingOut(Integer outValueSetSN, Long outValueSetOrg, Long mapTypeId, Long mapTypeOrgId) {
        MappingStructureMeta mappingStructureMeta = MappingMetaCache.getMappingMetaCached(mapTypeId);
        FlexFieldGrpCfg outputParamMeta = mappingStructureMeta.getOutputParamMeta();
        List<String> outFields = new LinkedList<>();
        // Column names are collected in the output group's iteration order; the DAO pairs each
        // row's values with this list.
        for (FlexFieldCfg flexFieldCfg : outputParamMeta) {
            outFields.add(flexFieldCfg.getDbFieldNum());
        }
        Map<Long, Map<Integer, MappingOutputValueSet>> mappingOutMap = new HashMap<>(8);
        MappingValueDaoImpl.instance.queryMappingOutValues(mapTypeId,
                outFields,
                outValueSetSN,
                new HashSet<>(Arrays.asList(outValueSetOrg, mapTypeOrgId)),
                (row, outValues) -> {
                    // Every output value set shares the same outputParamMeta instance.
                    MappingOutputValueSet outValueSet = new MappingOutputValueSet();
                    outValueSet.setMeta(outputParamMeta);
                    outValueSet.setId(row.getLong("fid"));
                    outValueSet.setOrgGroupId(row.getLong("fgroupid"));
                    outValueSet.setOwnOrgId(row.getLong("fownorgid"));
                    outValueSet.setValues(outValues);
                    outValueSet.setOutParamTypeBitMap(row.getInteger("foutparamtypebitmap"));
                    // Rows are keyed by fgroupid and then by fserialnumber. A later row with the
                    // same group and serial number replaces the earlier one.
                    mappingOutMap.computeIfAbsent(row.getLong("fgroupid"), k -> new HashMap<>(8))
                            .put(row.getInteger("fserialnumber"), outValueSet);
                    return true;
                });
        return mappingOutMap;
    }

    /**
     * This differs from the cached full load only by filtering the published rows with the given
     * hash code.
     */
    public static Map<Long, List<ArrayDataValueSetImpl<Object>>> getMappingInByDB(Long mapTypeId, Long hashCode) {
        return getMappingIn(mapTypeId, inputParamMeta -> {
            MappingValueDao instance = DaoFactory.getInstance(MappingValueDao.class);
            return instance.queryMappingSingleValues(mapTypeId, inputParamMeta, StatusEnum.PUBLISHED.getCode(), hashCode);
        });
    }

    /*
     * 通过查询函数取出对应的映射输入数据，按哈希值分组
     */
    public static Map<Long, List<ArrayDataValueSetImpl<Object>>> getMappingIn(Long mapTypeId, Function<FlexFieldGrpCfg, DataSet> queryFunction) {
        // The map is created before the enable check so a disabled type returns an empty,
        // modifiable map rather than null.
        Map<Long, List<ArrayDataValueSetImpl<Object>>> mappingInMap = new HashMap<>(8);
        boolean mapTypeEnable = checkMapTypeEnable(mapTypeId);
        if (!mapTypeEnable) {
            return mappingInMap;
        }
        MappingStructureMeta mappingStructureMeta = MappingMetaCache.getMappingMetaCached(mapTypeId);
        FlexFieldGrpCfg inputParamMeta = mappingStructureMeta.getInputParamMeta();
        List<String> inFields = new LinkedList<>();
        // The order of inFields fixes each value array's layout. transToMasterId later indexes
        // those arrays by getSeq(), so each field's seq must equal its position in this iteration.
        for (FlexFieldCfg flexFieldCfg : inputParamMeta) {
            inFields.add(flexFieldCfg.getDbFieldNum());
        }
        // The DataSet is closed once all rows are read, including when a row read throws.
        try (DataSet dataSet = queryFunction.apply(inputParamMeta)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Object[] inValues = new Object[inFields.size()];
                int index = 0;
                for (String field : inFields) {
                    inValues[index++] = row.get(field);
                }
                ArrayDataValueSetImpl<Object> inValueSet = new ArrayDataValueSetImpl<>();
                inValueSet.setOrgGroupId(row.getLong("fgroupid"));
                inValueSet.setOwnOrgId(row.getLong("fownorgid"));
                inValueSet.setMeta(inputParamMeta);
                inValueSet.setValues(inValues);
                inValueSet.setId(row.getLong("fid"));
                inValueSet.setSerialNumber(row.getInteger("fserialnumber"));
                inValueSet.setEffectDate(row.getDate("feffectdate"));
                inValueSet.setExpireDate(row.getDate("fexpiredate"));
                inValueSet.setOutParamTypeBitMap(row.getInteger("foutparamtypebitmap"));
                // Several value sets can share one fhashcode, so each key holds a list rather than
                // a single entry.
                mappingInMap.computeIfAbsent(row.getLong("fhashcode"), k -> new LinkedList<>()).add(inValueSet);
            }
        }
        Map<Long, List<ArrayDataValueSetImpl<Object>>> newMappingInMap = transToMasterId(mappingInMap, inputParamMeta);
        return newMappingInMap;
    }

    /**
     * 将输入参数中的基础资料ID转换为主数据ID，并按新的哈希值重新分组
     */
    private static Map<Long, List<ArrayDataValueSetImpl<Object>>> transToMasterId(Map<Long, List<ArrayDataValueSetImpl<Object>>> mappingInMap,
                                                                                  FlexFieldGrpCfg inputParamMeta) {
        // An empty map skips the flattening and the per-field master-id queries entirely.
        if (mappingInMap.isEmpty()) {
            return mappingInMap;
        }
        boolean transFlag = false;
        boolean flatMapFlag = false;
        // The flattened list is built lazily, on the first field that has a base-data type. The
        // same value-set objects are then reused for every later field.
        List<ArrayDataValueSetImpl<Object>> mappingInValueList = Collections.emptyList();
        for (FlexFieldCfg flexFieldCfg : inputParamMeta) {
            BasedataEntityType baseDataType = FahMappingUtils.getBaseDataType(flexFieldCfg);
            // Fields for which getBaseDataType returns null are left untouched and do not trigger
            // regrouping.
            if (null == baseDataType) {
                continue;
            }
            Set<Long> baseDataIds = new HashSet<>(8);
            if (!flatMapFlag) {
                mappingInValueList = mappingInMap.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
                flatMapFlag = true;
            }
            for (ArrayDataValueSetImpl<Object> mappingInValue : mappingInValueList) {
                Object value = mappingInValue.getValues()[flexFieldCfg.getSeq()];
                // Only Long values are collected, so nulls and values of other types are neither
                // queried nor replaced.
                if (value instanceof Long) {
                    baseDataIds.add((Long) value);
                }
            }
            // One batch query per base-data field resolves all distinct ids at once rather than
            // one query per row.
            Map<Long, Long> baseDataIdMasterIdMap = SysBasePropDataDaoImpl.batchQueryMasterIdById(baseDataIds, baseDataType);
            for (ArrayDataValueSetImpl<Object> mappingInValue : mappingInValueList) {
                Object value = mappingInValue.getValues()[flexFieldCfg.getSeq()];
                if (value instanceof Long) {
                    Long masterId = baseDataIdMasterIdMap.get((Long) value);
                    // The id is overwritten in place inside the shared values array. An id absent
                    // from the returned map becomes null through Map.get.
                    mappingInValue.getValues()[flexFieldCfg.getSeq()] = masterId;
                }
            }
            transFlag = true;
        }
        Map<Long, List<ArrayDataValueSetImpl<Object>>> newMappingInMap;
        // Because values changed, the old hash-code keys may be stale. Each value set is regrouped
        // under its own getHashCode(), read after all fields have been converted.
        if (transFlag) {
            newMappingInMap = new HashMap<>(mappingInMap.size());
            for (ArrayDataValueSetImpl<Object> mappingInValue : mappingInValueList) {
                long hashCode = mappingInValue.getHashCode();
                newMappingInMap.computeIfAbsent(hashCode, k -> new ArrayList<>(8)).add(mappingInValue);
            }
        } else {
            // With no base-data fields, the original grouping by the stored fhashcode is returned
            // unchanged.
            newMappingInMap = mappingInMap;
        }
        return newMappingInMap;
    }
}
