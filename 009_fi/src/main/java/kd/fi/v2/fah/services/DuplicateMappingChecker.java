/*
 * Checks mapping-table rows for duplicate inputs in two ways. checkSingleValueDuplicate reads at
 * most 50000 rows and treats consecutive rows with equal group id and hash code as one run. It
 * compares rows within each run and reports duplicate serial numbers per group id. The paged
 * checkDuplicate reads unpublished rows in serial-number batches and checks each batch among
 * itself, then against all published single-value and multi-value rows. It passes each batch's
 * result map to a consumer.
 */
package kd.fi.v2.fah.services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.StatusEnum;
import kd.fi.v2.fah.dao.DaoFactory;
import kd.fi.v2.fah.dao.flex.MappingValueDao;
import kd.fi.v2.fah.models.context.DuplicateMappingCheckerContextV2;
import kd.fi.v2.fah.models.context.ValueSetDuplicateCheckResultV2;
import kd.fi.v2.fah.models.mapping.IMapInput;
import kd.fi.v2.fah.models.mapping.MappingMetaCache;
import kd.fi.v2.fah.models.mapping.dupcheck.DupCheckPojo;
import kd.fi.v2.fah.models.mapping.impl.MapInput;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.services.dto.MappingData;
import kd.fi.v2.fah.services.dto.MixedValueMappingDataCollection;
import kd.fi.v2.fah.services.dto.MultiValueMappingDataCollection;
import kd.fi.v2.fah.services.dto.SingleValueMappingDataCollection;

public class DuplicateMappingChecker {
    private final MappingValueDao daoInstance = DaoFactory.getInstance(MappingValueDao.class);

    /**
     * 检查单值映射表数据是否存在重复并返回重复数据<br/>
     * 只处理1轮，最多读取50000条
     * 返回 PairTuple 中，key为一个 Map，其key为GroupId，value 为 groupId对应的 重复的序号的List, 每个重复序号的 List 中存在多个SerialNumber。
     * 返回值 PairTuple 中的 Value, 如果不为空，则表示本次可能存在未读取完毕的数据，比如恰好为了 50000 条。
     * @param mapTypeId 要检查映射表的Id
     * @return 重复的映射表数据。如果数据未检查完，则返回第一轮50000个检查数据，以供外面UI显示。
     */
    public PairTuple<Map<Long, List<Set<Integer>>>, List<Long>> checkSingleValueDuplicate(Long mapTypeId) {
        MappingStructureMeta mappingMetaCached = MappingMetaCache.getMappingMetaCached(mapTypeId);
        IValueSetMeta inputParamMeta = mappingMetaCached.getInputParamMeta();
        DataSet dataSet = daoInstance.queryRepeatedRecordsByHashcodeAndGroupId(mapTypeId, inputParamMeta);
        // Only the first 50000 rows are checked in this single pass; checkDuplicate signals a full
        // page by returning the ids it read.
        DataSet limit = dataSet.limit(0, 50000);
        dataSet.close();
        return checkDuplicate(limit, inputParamMeta);
    }

    private PairTuple<Map<Long, List<Set<Integer>>>, List<Long>> checkDuplicate(DataSet dataSet, IValueSetMeta inputParamMeta) {
        Map<Long, List<Set<Integer>>> result = new HashMap<>();
        PairTuple<String, List<DupCheckPojo>> cache = new PairTuple<>(null, new LinkedList<>());
        Set<Integer> serialNumsCache = new TreeSet<>();
        // Every fid read is kept so that a caller can tell which rows this pass covered when the
        // cap was reached.
        List<Long> ids = new ArrayList<>(50000);
        Long last_groupid = 0L;
        int count = 0;
        while (dataSet.hasNext()) {
            Row row = dataSet.next();
            count++;
            ids.add(row.getLong("fid"));
            Long groupid = row.getLong("fgroupid");
            Long hashcode = row.getLong("fhashcode");
            // Group id and hash code are joined as a string, and rows stay in one run only while
            // this key repeats on consecutive rows.
            String key = "" + groupid + hashcode;

            if (cache.getKey() == null) {
                last_groupid = groupid;
                cache.setKey(key);
            }

            DupCheckPojo currentObj = generateDupCheckPojo(row, inputParamMeta);

            if (key.equals(cache.getKey())) {

                if (!cache.getValue().isEmpty()) {
                    hasDupValue(currentObj, cache.getValue(), serialNumsCache);
                }
                cache.getValue().add(currentObj);
            } else {
                if (!serialNumsCache.isEmpty()) {
                    // On a key change, the finished run's serial set is filed under its group id
                    // if it found any matches. A new set and a new row list then start for the new
                    // run.
                    result.computeIfAbsent(last_groupid, k -> new LinkedList<>()).add(serialNumsCache);
                    serialNumsCache = new TreeSet<>();
                }
                last_groupid = groupid;
                cache.setKey(key);
                cache.setValue(new LinkedList<>());
                cache.getValue().add(currentObj);
            }
        }

        if (!serialNumsCache.isEmpty()) {
            result.computeIfAbsent(last_groupid, k -> new LinkedList<>()).add(serialNumsCache);
        }
        // 关闭dataSet
        dataSet.close();
        // Exactly 50000 rows means the limit may have cut the data, so the ids are returned; fewer
        // rows means every queried row was read, and the value is null. A table of exactly 50000
        // rows is therefore also reported as possibly incomplete.
        if (count == 50000) {
            return new PairTuple<>(result, ids);
        } else {
            return new PairTuple<>(result, null);
        }
    }

    /**
     * Adds the serial numbers of the new row and of the first earlier row in its run that isEqual
     * matches, then stops. One call therefore contributes at most two serials.
     */
    private boolean hasDupValue(DupCheckPojo currentObj, List<DupCheckPojo> values, Set<Integer> serialNumsCache) {

        for (DupCheckPojo dupCheckPojo : values) {
            if (currentObj.isEqual(dupCheckPojo)) {
                serialNumsCache.add(currentObj.getSerialNum());
                serialNumsCache.add(dupCheckPojo.getSerialNum());
                return true;
            }
        }
        return false;
    }

    private DupCheckPojo generateDupCheckPojo(Row row, IValueSetMeta inputParamMeta) {
        DupCheckPojo dupCheckPojo = new DupCheckPojo();
        dupCheckPojo.setEffectdate(row.getDate("feffectdate"));
        dupCheckPojo.setExpiredate(row.getDate("fexpiredate"));
        dupCheckPojo.setSerialNum(row.getInteger("fserialnumber"));
        // Values are taken in column sequence order from each column's db field, so two rows
        // compare position by position across the input columns.
        List<Object> values = new ArrayList<>(inputParamMeta.columnCnt());
        for (int columnIndex = 0; columnIndex < inputParamMeta.columnCnt(); columnIndex++) {
            Object value = row.get(inputParamMeta.getColumnBySeq(columnIndex).getDbFieldNum());
            values.add(value);
        }
        dupCheckPojo.setValues(values);
        return dupCheckPojo;
    }


    /**
     * Starts before the first serial number with -1 and repeats until a page query returns no
     * rows. After each checked batch, the context's serial number becomes the start of the next
     * page query.
     */
    public void checkDuplicate(Long mapTypeId, Consumer<Map<Long, ValueSetDuplicateCheckResultV2>> consumer) {
        MappingStructureMeta mappingMetaCached = MappingMetaCache.getMappingMetaCached(mapTypeId);
        IValueSetMeta inputParamMeta = mappingMetaCached.getInputParamMeta();

        int startSN = -1;
        while (true) {
            try (DataSet dataSet = queryMixMappingDataSet(inputParamMeta, startSN)) {
                if (!dataSet.hasNext()) {
                    break;
                }

                MixedValueMappingDataCollection mixedValueMappingDataCollection = new MixedValueMappingDataCollection(inputParamMeta, dataSet);
                while (mixedValueMappingDataCollection.hasNext()) {
                    DuplicateMappingCheckerContextV2 checkerContextV2 = checkDuplicateBatch(mixedValueMappingDataCollection);
                    consumer.accept(checkerContextV2.getDuplicateResultMap());
                    startSN = checkerContextV2.getSerialNumber();
                }
            }
        }
    }

    private DataSet queryMixMappingDataSet(IValueSetMeta inputParamMeta, int startSN) {
        // Page size comes from the system parameter DuplicateMappingChecker.batchSize and defaults
        // to 1000 when unset; a non-numeric value makes parseInt throw NumberFormatException.
        String batchSizeStr = SysParamConfig.get("DuplicateMappingChecker.batchSize");
        int batchSize = Integer.parseInt(Optional.ofNullable(batchSizeStr).orElse("1000"));
        return daoInstance.queryMappingValues(inputParamMeta, StatusEnum.UNPUBLISHED.getCode(), null, startSN, batchSize, null);
    }

    public DuplicateMappingCheckerContextV2 checkDuplicateBatch(MixedValueMappingDataCollection toCheckDataCollection) {
        IValueSetMeta inputMeta = toCheckDataCollection.getInputMeta();
        // The context is sized by the input column count. It first receives every row of the batch
        // through addAndCheckSingleValue, before any published row is compared.
        DuplicateMappingCheckerContextV2 checkerContextV2 = new DuplicateMappingCheckerContextV2(inputMeta.columnCnt());
        for (IMapInput dataValueSet : toCheckDataCollection) {
            checkerContextV2.addAndCheckSingleValue(dataValueSet);
        }

        // Published rows are compared in two passes: single-value rows directly, and multi-value
        // rows after conversion. Try-with-resources closes each DataSet even when checking throws.
        try (DataSet dataSet = daoInstance.queryAllMappingSingleValues(inputMeta.getTypeId(), inputMeta, StatusEnum.PUBLISHED.getCode())) {
            SingleValueMappingDataCollection mappingDataCollection = new SingleValueMappingDataCollection(inputMeta, dataSet);
            for (IMapInput dataValueSetFromDB : mappingDataCollection) {
                checkerContextV2.checkSingleFromDBValue(dataValueSetFromDB);
            }
        }

        try (DataSet dataSet = daoInstance.queryAllMappingMultiValues(inputMeta.getTypeId(), inputMeta, StatusEnum.PUBLISHED.getCode())) {
            MultiValueMappingDataCollection mappingDataCollection = new MultiValueMappingDataCollection(inputMeta, dataSet);
            for (MappingData mappingData : mappingDataCollection) {
                IMapInput dataValueSetFromDB = transToDataValueSet(mappingData, inputMeta);
                checkerContextV2.checkSingleFromDBValue(dataValueSetFromDB);
            }
        }

        return checkerContextV2;
    }

    /**
     * Builds a MapInput whose value for each column is the set of that column's values, flagged as
     * multi-valued. It copies the dates, id, serial number and status from the mapping data.
     */
    private IMapInput transToDataValueSet(MappingData mappingData, IValueSetMeta inputMeta) {
        MapInput<Set<Object>> dataValueSet = new MapInput<>();
        dataValueSet.setMeta(inputMeta);
        Set<Object>[] values = new Set[inputMeta.columnCnt()];
        for (int columnIndex = 0; columnIndex < inputMeta.columnCnt(); columnIndex++) {
            values[columnIndex] = mappingData.getMultiFieldValues(columnIndex);
        }
        dataValueSet.setValues(values);
        dataValueSet.setEffectDate(mappingData.getEffectDate());
        dataValueSet.setExpireDate(mappingData.getExpireDate());
        dataValueSet.setHasMulValue(true);
        dataValueSet.setId(mappingData.getMappingId());
        dataValueSet.setSerialNumber(mappingData.getSerialNumber());
        dataValueSet.setStatus(mappingData.getStatus());
        return dataValueSet;
    }
}
