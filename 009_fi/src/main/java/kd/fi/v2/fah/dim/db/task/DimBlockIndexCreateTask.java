/*
 * Extends one data block's index of dimension values with a batch of dimension-group rows, as a
 * Callable built with a block id and its input. call sorts the input columns by each config item's
 * data type, resolves text, date and amount values through the registered value tables, and loads
 * this block's stored index rows into one shared map. It then merges group ids per (dimension
 * type, value) pair, draws keys from a sequence for pairs that have no index row, and writes
 * inserts, count updates and map-table rows in batches. Working maps live only within one call.
 */
package kd.fi.v2.fah.dim.db.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.cacheservice.XLARuleThreadCache;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpItemDTO;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpTypeCfgDTO;

public class DimBlockIndexCreateTask implements Callable<Boolean> {

    /**
     * Upper limit on (type, value) pairs per lookup query in queryExistIdxRecord, which keeps the
     * OR chain short; 650 pairs, for example, run as three queries of 300, 300 and 50.
     */
    private static final int SPLIT_SIZE = 300;

    /**
     * Hands out new primary keys for index rows; call asks it once per table suffix, for the
     * number of new rows in that table.
     */
    private SequenceReader sReader = new SequenceReader(new DBRoute("ai"));

    /**
     * Data block being indexed; it is written to fDataBlockId on inserts and filters every index
     * lookup.
     */
    private int blockId;

    /**
     * Input keyed by dimension group type id; each pair holds a dimension group value id and its
     * column values, where position i matches the i-th item of that group type's config.
     */
    Map<Long, List<PairTuple<Long, List<Object>>>> indexParamMap;

    public DimBlockIndexCreateTask(int blockId, Map<Long, List<PairTuple<Long, List<Object>>>> indexParamMap) {
        this.blockId = blockId;
        this.indexParamMap = indexParamMap;
    }

    @Override
    public Boolean call() throws Exception {
        //预处理阶段

        //1.数据进行分组
        Map<Long, List<Object>> txtDataMap = new HashMap<>(16);
        Map<Long, List<Object>> dtDataMap = new HashMap<>(16);
        Map<Long, List<Object>> amtDataMap = new HashMap<>(16);
        List<PairTuple<Long, Object>> idDataList = new LinkedList<>();
        // Must run before the queries below, because it fills the buckets they read: distinct
        // column values per text, date and amount item, and every (item id, value) pair for all
        // other types.
        sortColumData(indexParamMap, txtDataMap, dtDataMap, amtDataMap, idDataList);


        //2. 查询注册维度信息和已经构建的索引记录
        //维度类型id - <维度值 - <索引id, 维度组合id集合>>

        HashMap<Long, Map<Object, PairTuple<Long, Set<Long>>>> idxDataMap = new HashMap<>(16);

        //维度值id - <维度类型id - 维度值>
        Map<Long, PairTuple<Long, Object>> txtData = queryRegDimData(txtDataMap, "TXT", idxDataMap, blockId);
        // Each of these calls also adds this block's stored index rows for its type to idxDataMap,
        // so all three calls and the ID lookup below fill one shared map.
        Map<Long, PairTuple<Long, Object>> dtData = queryRegDimData(dtDataMap, "DT", idxDataMap, blockId);
        Map<Long, PairTuple<Long, Object>> amtData = queryRegDimData(amtDataMap, "AMT", idxDataMap, blockId);

        //查询id类型数据索引
        queryExistIdxRecord(idDataList, "ID", blockId, idxDataMap);

        //3. 对数据进行分析和批量insert，分析是否有已经存在的记录
        Map<Object, DimValBlockIdxData> addMap = new HashMap<>(16);

        // Keys of addMap are two-element lists (dimension type, resolved value), so the same pair
        // coming from several rows or group types collects all its group value ids in one entry.
        for (Map.Entry<Long, List<PairTuple<Long, List<Object>>>> entry : indexParamMap.entrySet()) {
            Long dimGrpTypeId = entry.getKey();
            List<PairTuple<Long, List<Object>>> dataList = entry.getValue();
            BizDimGrpTypeCfgDTO dimGrpTypeCfg = XLARuleThreadCache.getBizDimGrpTypeCfgCached(dimGrpTypeId);
            // colIndex counts config items in order, so it picks the same column that
            // sortColumData read for each item; the branch conditions match getTableFlag, which
            // later picks each entry's table.
            int colIndex = 0;
            for (BizDimGrpItemDTO item : dimGrpTypeCfg) {
                if (item.getDimDataType() != DataValueTypeEnum.Bool
                                        && item.getDimDataType().getFlexColumnPrefix().equals("TxtAttr")) {
                    generatePreInsertData(colIndex, item, dataList, txtData, idxDataMap, addMap);
                } else if (item.getDimDataType().getFlexColumnPrefix().equals("DateAttr")) {
                    generatePreInsertData(colIndex, item, dataList, dtData, idxDataMap, addMap);
                } else if (item.getDimDataType().getFlexColumnPrefix().equals("NumAttr")) {
                    generatePreInsertData(colIndex, item, dataList, amtData, idxDataMap, addMap);
                } else {
                    // A null lookup map tells generatePreInsertData to index the raw column value,
                    // because the ID bucket was queried without resolution.
                    generatePreInsertData(colIndex, item, dataList, null, idxDataMap, addMap);
                }
                colIndex++;
            }
        }

        //找出需要的id并分配id
        Map<String, List<Long>> pkMap = new HashMap<>(4);
        Map<String, Integer> pkCntMap = new HashMap<>(4);
        // Counts, per table suffix, the entries with no index row yet; entries that are already
        // indexed keep their stored key and need no new one.
        for (DimValBlockIdxData idxData : addMap.values()) {
            String tbFlag = getTableFlag(idxData.getDataType());
            if (idxData.getIdxPk() == null) {
                if (pkCntMap.get(tbFlag) == null) {
                    pkCntMap.put(tbFlag, 1);
                } else {
                    pkCntMap.put(tbFlag, pkCntMap.get(tbFlag) + 1);
                }
            }
        }
        for (Map.Entry<String, Integer> entry : pkCntMap.entrySet()) {
            // Fetches exactly as many keys as there are new rows for that table; they go into a
            // LinkedList so the insert loop can take and remove the first key for each new entry.
            Long[] pks = sReader.getSequences(new Long[entry.getValue()], "t_fah_BlockIdx_" + entry.getKey(),
                entry.getValue());
            pkMap.put(entry.getKey(), getRemovableList(pks));
        }

        //生成数据
        Map<String, List<Object[]>> sql_param_Map = new HashMap<>(12);

        // Each template's %s is the table suffix; each formatted statement becomes a key of
        // sql_param_Map, so all rows for one table and statement run as one batch.
        String idx_insert = "insert into t_fah_BlockIdx_%s (fid,fDimValue,fDimType,fDataBlockId,fRefCnt,fSingleDimGrpId,fStatus) values(?,?,?,?,?,?,?)";
        String idx_map_insert = "insert into t_fah_BlockIdx_%s_Map (FIdxGrpId,fDimGrpId) values(?,?)";
        String idx_update = "update t_fah_BlockIdx_%s set fRefCnt = ?, fSingleDimGrpId = 0 where fid = ?";
        for (Map.Entry<Object, DimValBlockIdxData> entry : addMap.entrySet()) {
            List<Object[]> idx_insert_params = new LinkedList<>();
            List<Object[]> idx_map_insert_params = new LinkedList<>();
            List<Object[]> idx_update_params = new LinkedList<>();

            // Position 1 of the key list is the resolved dimension value, the one stored in
            // fDimValue.
            Object dimValue = ((List<?>) entry.getKey()).get(1);
            DimValBlockIdxData idxData = entry.getValue();

            String tbFlag = getTableFlag(idxData.getDataType());

            if (idxData.getIdxPk() == null) {
                //索引插入
                Long pk = pkMap.get(tbFlag).get(0);
                // A new index row gets fRefCnt equal to its group id count and fSingleDimGrpId set
                // to that id only when there is exactly one; ids {5} store refCnt 1 and single 5,
                // while {5, 7} store refCnt 2 and single 0.
                Object[] idx_insert_param = {
                    pk, dimValue, idxData.getDimTypeId(), blockId, idxData.getDimValGrpIds().size(),
                    idxData.getDimValGrpIds().size() == 1 ? idxData.getDimValGrpIds().iterator().next()
                        : Long.valueOf(0L), "1"
                };
                idx_insert_params.add(idx_insert_param);
                //中间表插入
                if (idxData.getDimValGrpIds().size() > 1) {
                    for (Long dimGrpValId : idxData.getDimValGrpIds()) {
                        Object[] idx_map_insert_param = {
                            pk, dimGrpValId
                        };
                        idx_map_insert_params.add(idx_map_insert_param);
                    }
                }
                // Drops the key just used, so the next new entry for this table gets a different
                // one.
                pkMap.get(tbFlag).remove(0);
            } else {
                //索引更新
                Set<Long> dupGrpids = idxDataMap.get(idxData.getDimTypeId()).get(dimValue).getValue();
                // The new count adds the fresh ids to the stored ones. Every entry has at least
                // one fresh id and the stored set has at least one, so the total is two or more
                // and fSingleDimGrpId is cleared.
                Object[] idx_update_param = {
                    idxData.getDimValGrpIds().size() + dupGrpids.size(), idxData.getIdxPk()
                };
                idx_update_params.add(idx_update_param);
                //中间表插入
                for (Long dimGrpValId : idxData.getDimValGrpIds()) {
                    Object[] idx_map_insert_param = {
                        idxData.getIdxPk(), dimGrpValId
                    };
                    idx_map_insert_params.add(idx_map_insert_param);
                }

                //聚合中间表数据补充
                if (dupGrpids.size() == 1) {
                    Object[] idx_map_insert_param = {
                        idxData.getIdxPk(), dupGrpids.iterator().next()
                    };
                    idx_map_insert_params.add(idx_map_insert_param);
                }
            }
            // All three statement keys are created for every table suffix met, even with no rows;
            // empty lists are skipped at execution.
            sql_param_Map.computeIfAbsent(String.format(idx_insert, tbFlag), k -> new LinkedList<>())
                .addAll(idx_insert_params);
            sql_param_Map.computeIfAbsent(String.format(idx_map_insert, tbFlag), k -> new LinkedList<>())
                .addAll(idx_map_insert_params);
            sql_param_Map.computeIfAbsent(String.format(idx_update, tbFlag), k -> new LinkedList<>())
                .addAll(idx_update_params);
        }

        // Batches run in HashMap iteration order, so the order of inserts, updates and map rows is
        // not fixed; any database failure propagates as an exception from call.
        for (Map.Entry<String, List<Object[]>> entry : sql_param_Map.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                DB.executeBatch(FAHCommonConstant.AI, entry.getKey(), entry.getValue());
            }

        }
        return Boolean.TRUE;
    }

    /**
     * Resolves registered value ids of one type (TXT, DT or AMT) into a map of id to (dimension
     * type id, stored value), then loads this block's stored index rows for those pairs into
     * idxDataMap. On empty input it runs no query and returns an empty map.
     */
    private Map<Long, PairTuple<Long, Object>> queryRegDimData(Map<Long, List<Object>> dataMap, String tableFlag,
        HashMap<Long, Map<Object, PairTuple<Long, Set<Long>>>> idxDataMap, Integer blockId) {
        Map<Long, PairTuple<Long, Object>> result = new HashMap<>(16);
        if (!dataMap.isEmpty()) {

            List<Object> pks = new LinkedList<>();
            for (Map.Entry<Long, List<Object>> entry : dataMap.entrySet()) {
                pks.addAll(entry.getValue());
            }

            SqlBuilder sb = new SqlBuilder();
            sb.append("Select fid, fBizDimTypeId, fDimValue from ").append("t_fah_Reg_DimVal_" + tableFlag)
                .appendIn(" where fid ", pks);

            DataSet dataSet = DB.queryDataSet("createDimGrpIndex_1", FAHCommonConstant.AI, sb);
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                result.put(row.getLong("fid"), new PairTuple<>(row.getLong("fBizDimTypeId"), row.get("fDimValue")));
            }
            dataSet.close();

            //查询已构建的索引信息
            queryExistIdxRecord(result.values(), tableFlag, blockId, idxDataMap);
        }
        return result;
    }

    /**
     * Classifies each config item by the same rule as call. Values from text, date and amount
     * columns are made distinct within one group type and appended under the item id. For all
     * other types, each row's (item id, value) pair is appended as is, repeats included.
     */
    private void sortColumData(Map<Long, List<PairTuple<Long, List<Object>>>> indexParamMap,
        Map<Long, List<Object>> txtDataMap, Map<Long, List<Object>> dtDataMap, Map<Long, List<Object>> amtDataMap,
        List<PairTuple<Long, Object>> idDataList) {

        //构建按type类型-数据列表的分类数据结构-需要去重
        for (Map.Entry<Long, List<PairTuple<Long, List<Object>>>> entry : indexParamMap.entrySet()) {
            Long dimGrpTypeId = entry.getKey();
            BizDimGrpTypeCfgDTO dimGrpTypeCfg = XLARuleThreadCache.getBizDimGrpTypeCfgCached(dimGrpTypeId);
            int index = 0;
            for (BizDimGrpItemDTO bizDimGrpItemDTO : dimGrpTypeCfg) {
                if (bizDimGrpItemDTO.getDimDataType() != DataValueTypeEnum.Bool
                                            && bizDimGrpItemDTO.getDimDataType().getFlexColumnPrefix()
                                                .equals("TxtAttr")) {
                    int finalIndex = index;
                    Set<Object> txtIdList = new HashSet<>(indexParamMap.size());
                    entry.getValue().stream().forEach(o -> txtIdList.add(o.getValue().get(finalIndex)));
                    txtDataMap
                        .computeIfAbsent(bizDimGrpItemDTO.getId(), k -> new ArrayList<>(txtIdList.size()))
                        .addAll(txtIdList);
                } else if (bizDimGrpItemDTO.getDimDataType().getFlexColumnPrefix().equals("DateAttr")) {
                    int finalIndex = index;
                    Set<Object> dtIdList = new HashSet<>(indexParamMap.size());
                    entry.getValue().stream().forEach(o -> dtIdList.add(o.getValue().get(finalIndex)));
                    dtDataMap
                        .computeIfAbsent(bizDimGrpItemDTO.getId(), k -> new ArrayList<>(dtIdList.size()))
                        .addAll(dtIdList);
                } else if (bizDimGrpItemDTO.getDimDataType().getFlexColumnPrefix().equals("NumAttr")) {
                    int finalIndex = index;
                    Set<Object> amtIdList = new HashSet<>(indexParamMap.size());
                    entry.getValue().stream().forEach(o -> amtIdList.add(o.getValue().get(finalIndex)));
                    amtDataMap
                        .computeIfAbsent(bizDimGrpItemDTO.getId(), k -> new ArrayList<>(amtIdList.size()))
                        .addAll(amtIdList);
                } else {
                    int finalIndex = index;
                    // The ID bucket keeps raw values, which queryExistIdxRecord matches directly
                    // against fDimValue.
                    entry.getValue().stream()
                        .forEach(o -> idDataList.add(
                            new PairTuple<Long, Object>(bizDimGrpItemDTO.getId(), o.getValue().get(finalIndex))));
                }
                index++;
            }
        }
    }

    /**
     * Copies the sequence keys into a LinkedList, which call consumes from the front with
     * remove(0).
     */
    private List<Long> getRemovableList(Long[] pks) {
        List<Long> list = new LinkedList<>();
        for (Long pk : pks) {
            list.add(pk);
        }
        return list;
    }

    /**
     * For one config item and every row of a group type, decides whether the row's value needs a
     * new index entry or extends a stored one, and records the group value id in addMap.
     */
    private void generatePreInsertData(int colIndex, BizDimGrpItemDTO item,
        List<PairTuple<Long, List<Object>>> dataList, Map<Long, PairTuple<Long, Object>> dataMap,
        HashMap<Long, Map<Object, PairTuple<Long, Set<Long>>>> idxDataMap, Map<Object, DimValBlockIdxData> addMap) {
        Long dimType = item.getId();
        for (PairTuple<Long, List<Object>> dimGrpValueData : dataList) {
            Long dimGrpValId = dimGrpValueData.getKey();
            Object dimValue = dimGrpValueData.getValue().get(colIndex);
            // Null and a Long zero count as no value, so such rows add nothing to the index.
            if (dimValue == null || (dimValue instanceof Long && 0 == (Long)dimValue)) {
                continue;
            }
            if (dataMap != null) {
                // For text, date and amount items the column holds a registered value id, which is
                // replaced by its stored value from queryRegDimData's result.
                dimValue = dataMap.get((Long)dimValue).getValue();
            }

            // When this block has no index row for the type and value, the entry is created
            // without a key, and call assigns one from the sequence.
            if (null == idxDataMap.get(dimType) || null == idxDataMap.get(dimType).get(dimValue)) {
                addMap.computeIfAbsent(Arrays.asList(dimType, dimValue),
                    k -> new DimValBlockIdxData(dimType, item.getDimDataType()))
                    .addDimValGrpId(dimGrpValId);
                continue;
            }
            //能到这里必然是库里已经处理过的dimvalue
            PairTuple<Long, Set<Long>> pair = idxDataMap.get(dimType).get(dimValue);
            // A group id that is already linked to the stored index is skipped, so rerunning the
            // same rows writes nothing for it; otherwise the entry carries the stored key and call
            // updates that row.
            if (!pair.getValue().contains(dimGrpValId)) {
                addMap.computeIfAbsent(
                    Arrays.asList(dimType, dimValue),
                    k -> new DimValBlockIdxData(pair.getKey(), dimType, item.getDimDataType()))
                    .addDimValGrpId(dimGrpValId);
            }
        }
    }

    /**
     * Loads this block's index rows for the given (type, value) pairs into idxDataMap as type,
     * then value, then (index id, linked group ids). Rows with fRefCnt 1 supply their group id
     * from fSingleDimGrpId; rows with other counts are looked up in the _Map table of the same
     * suffix. Returns at once on an empty collection.
     */
    private void queryExistIdxRecord(Collection<PairTuple<Long, Object>> dimValues, String tableFlag, Integer blockId,
        HashMap<Long, Map<Object, PairTuple<Long, Set<Long>>>> idxDataMap) {
        if (CollectionUtils.isEmpty(dimValues)) {
            return;
        }
        //为保证SQL不太长 -SPLIT_SIZE
        List<List<Object>> dimValueSplitList = splitCollection(dimValues, SPLIT_SIZE);
        for (List<? extends Object> dimValueList : dimValueSplitList) {
            int index = 0;
            SqlBuilder idxQuerySql = new SqlBuilder();
            idxQuerySql.append("select fid,fDimValue,fDimType,fRefCnt,fSingleDimGrpId from "
                + "t_fah_BlockIdx_" + tableFlag + " where (");
            for (Object dimValue : dimValueList) {
                index++;
                // Each pair adds a bound condition, so the clause reads where ((fDimType = ? and
                // fDimValue = ?) or (...)) and fDataBlockId = ?.
                idxQuerySql.append("( fDimType = ?", ((PairTuple<Long, Object>) dimValue).getKey());
                idxQuerySql.append(" and fDimValue = ?", ((PairTuple<Long, Object>) dimValue).getValue());
                idxQuerySql.append(")");
                if (index < dimValueList.size()) {
                    idxQuerySql.append(" or ");
                }
            }
            idxQuerySql.append(") and fDataBlockId = ?", blockId);

            DataSet idxResult = DB.queryDataSet("createDimGrpIndex_2", FAHCommonConstant.AI, idxQuerySql);
            Map<Object, PairTuple<Long, Object>> mapTableParam = new HashMap<>(16);
            while (idxResult.hasNext()) {
                Row row = idxResult.next();
                Long id = row.getLong("fid");
                Integer cnt = row.getInteger("fRefCnt");
                Long dimType = row.getLong("fDimType");
                Long dimGrpId = row.getLong("fSingleDimGrpId");
                Object dimValue = row.get("fDimValue");
                // A count of one means the only group id is held in the row itself and no map rows
                // exist for it.
                if (cnt == 1) {
                    //这里新加一个数据 - 一条
                    idxDataMap.computeIfAbsent(dimType, k1 -> new HashMap<>())
                        .computeIfAbsent(dimValue, k2 -> new PairTuple<>(id, new HashSet<>(1))).getValue()
                        .add(dimGrpId);
                } else {
                    // Multi-group rows are collected by index id, so one IN query on the map table
                    // fetches all their group ids.
                    mapTableParam.put(id, new PairTuple(dimType, dimValue));
                }
            }
            idxResult.close();
            if (!mapTableParam.isEmpty()) {
                SqlBuilder mapSql = new SqlBuilder();
                mapSql.appendIn("select FIdxGrpId, fDimGrpId from t_fah_BlockIdx_" + tableFlag + "_Map where FIdxGrpId ",
                    mapTableParam.keySet().toArray());
                DataSet mapData = DB.queryDataSet("createDimGrpIndex_3", FAHCommonConstant.AI, mapSql);
                while (mapData.hasNext()) {
                    Row row = mapData.next();
                    Long idxId = row.getLong("FIdxGrpId");
                    Long dimType = mapTableParam.get(idxId).getKey();
                    Object dimValue = mapTableParam.get(idxId).getValue();
                    // The pair's key is the index id, and each map row adds one group id to its
                    // set.
                    idxDataMap.computeIfAbsent(dimType, k1 -> new HashMap<>())
                        .computeIfAbsent(dimValue, k2 -> new PairTuple<>(idxId, new HashSet<>(8))).getValue()
                        .add(row.getLong("fDimGrpId"));
                }
                mapData.close();
            }
        }
    }

    /**
     * Splits a collection into lists of at most size items, in iteration order; a collection of
     * size items or fewer, including an empty one, becomes one list.
     */
    private List<List<Object>> splitCollection(Collection collection, int size) {
        List<List<Object>> result = new LinkedList<>();
        if (collection.size() <= size) {
            result.add(new ArrayList(collection));
        } else {
            int count = 0;
            List<Object> batchItems = new LinkedList<>();
            for (Object o : collection) {
                count++;
                batchItems.add(o);
                if (count == size) {
                    result.add(new ArrayList(batchItems));
                    batchItems.clear();
                    count = 0;
                }
            }
            if (!batchItems.isEmpty()) {
                result.add(new ArrayList(batchItems));
            }
        }
        return result;
    }

    //获取维度类型的后缀
    private String getTableFlag(DataValueTypeEnum typeEnum) {
        // As in call and sortColumData, Bool never maps to TXT. Otherwise the flag follows the
        // prefix, and any other prefix maps to ID.
        String flag = "ID";
        if (typeEnum != DataValueTypeEnum.Bool && typeEnum.getFlexColumnPrefix().equals("TxtAttr")) {
            flag = "TXT";
        } else if (typeEnum.getFlexColumnPrefix().equals("DateAttr")) {
            flag = "DT";
        } else if (typeEnum.getFlexColumnPrefix().equals("NumAttr")) {
            flag = "AMT";
        }
        return flag;
    }



    /**
     * Pending change for one (dimension type, value) pair in the block: idxPk is null for a new
     * index row and holds the stored key when an existing row gains groups. dimValGrpIds is a set,
     * so a group id added from several rows counts once.
     */
    private static class DimValBlockIdxData {
        Long idxPk;
        Long dimTypeId;
        Set<Long> dimValGrpIds;
        DataValueTypeEnum dataType;

        public DimValBlockIdxData(Long dimTypeId, DataValueTypeEnum dataType) {
            this.dimTypeId = dimTypeId;
            this.dataType = dataType;
            this.dimValGrpIds = new HashSet<>(16);
        }

        public DimValBlockIdxData(Long idxPk, Long dimTypeId, DataValueTypeEnum dataType) {
            this.idxPk = idxPk;
            this.dimTypeId = dimTypeId;
            this.dataType = dataType;
            this.dimValGrpIds = new HashSet<>(16);
        }

        public Long getIdxPk() {
            return idxPk;
        }

        public void setIdxPk(Long idxPk) {
            this.idxPk = idxPk;
        }

        public void addDimValGrpId(Long dimValGrpId) {
            this.dimValGrpIds.add(dimValGrpId);
        }

        public DataValueTypeEnum getDataType() {
            return dataType;
        }

        public void setDataType(DataValueTypeEnum dataType) {
            this.dataType = dataType;
        }

        public Set<Long> getDimValGrpIds() {
            return dimValGrpIds;
        }

        public Long getDimTypeId() {
            return dimTypeId;
        }

        public void setDimTypeId(Long dimTypeId) {
            this.dimTypeId = dimTypeId;
        }
    }
}
