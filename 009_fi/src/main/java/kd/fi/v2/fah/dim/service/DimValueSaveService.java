/*
 * Turns rows of flexible dimension values into registered value ids and staged dimension-group
 * records, then later promotes or releases the staged records per batch. saveDimValue first swaps
 * text, date and numeric cells for ids from the t_fah_Reg_DimVal_* registries, registering unseen
 * values. It then hashes each row and stages it in t_fah_dimgrp_values_tmp under a trans id and
 * batch id. activateDimValTmpData handles successful batches: it removes duplicates inside the
 * batch and against stored groups, places new groups in 4096-slot blocks via a compare-and-set
 * counter row, links event lines, builds indexes and deletes the staged rows.
 * deactivateDimValTmpData only links event lines for failed batches, and updateBizDataStatus sets
 * event header status.
 */
package kd.fi.v2.fah.dim.service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.ext.fi.thread.TaskType;
import kd.bos.ext.fi.thread.ThreadService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.BizDataStatusEnum;
import kd.fi.v2.fah.dim.db.task.DimBlockIndexCreateTask;
import kd.fi.v2.fah.meta.BizDataColumnMeta;
import kd.fi.v2.fah.meta.BizDataSimpleTableMeta;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;
import kd.fi.v2.fah.storage.tables.impl.SimpleTableColStorage;
import kd.fi.v2.fah.utils.DimValueSaveUtil;
import kd.fi.v2.fah.utils.FastHashHelper;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

public class DimValueSaveService {
    public static final String TB_TXT_REG = "t_fah_Reg_DimVal_TXT";
    public static final String TB_DT_REG = "t_fah_Reg_DimVal_DT" ;
    public static final String TB_AMT_REG = "t_fah_Reg_DimVal_Amt";
    /**
     * Flex value columns are named fIDValue1, fIDValue2 and so on; the suffix is 1-based on both
     * the save and the activation side.
     */
    public static final String FLEX_FIELD_PREFIX = "fIDValue";

    /**
     * One reader on the "ai" route supplies ids for the staging table and for the three
     * registries. registerNewValue receives this same instance as a parameter.
     */
    private final SequenceReader sReader = new SequenceReader(new DBRoute("ai"));

    private static final SimpleDataDistributeCacheService instance = SimpleDataDistributeCacheService.getInstance();

    /**
     * 日志
     */
    private static final Log log = LogFactory.getLog(DimValueSaveService.class);

    /**
     * Saves a table of flex values in two steps. First registerNewValue rewrites the cells in
     * place. Then each storage row becomes one staging row, with one sequence id per row, a group
     * hash and the flex columns copied as they now stand.
     */
    public void saveDimValue(BizDataSimpleTableMeta tableMeta, SimpleTableColStorage storage){
        if(storage == null || storage.isEmpty()){
            return ;
        }
        // A TreeMap keeps keys in ascending global dimension index, so the hash reads columns in
        // that order rather than in meta order. Example: {7→readPos 3, 2→readPos 5} gives indexes
        // [5, 3].
        Map<Integer, Integer> indexMap = new TreeMap<>();
        // This call must come before hashing and before the insert. Its in-place rewrite means
        // both see registry ids for text, date and numeric columns instead of raw values.
        registerNewValue(tableMeta,storage,sReader,indexMap);
        int[] indexes = new int[indexMap.size()];
        int i = 0 ;
        for(Map.Entry<Integer,Integer> entry : indexMap.entrySet()){
            indexes[i] = entry.getValue();
            i++;
        }
        int flexFieldCnt = 0 ;
        // Ids are taken for every storage row up front, and the loop below uses them by row
        // position.
        Long[] pks = sReader.getSequences(new Long[storage.size()], "t_fah_dimgrp_values_tmp", storage.size());
        // %2$s to %4$s are written into the SQL as literals because they are the same for the
        // whole table. Per-row values bind to the ? marks in the order fid, event line, status,
        // hash, message, batch, then the flex columns.
        String valueSql = "insert into t_fah_dimgrp_values_tmp (fid, fTrans_Id, fDimGrpTypeId, fDimCnt, fEvtLineId, fStatus, fGrpValHash, fMsg, fTrans_Batch_Id %1$s) values(?,%2$s,%3$s,%4$s,?,?,?,?,?%5$s)";
        StringBuilder flexColumns = new StringBuilder();
        StringBuilder flexPlaceholders = new StringBuilder();
        for(BizDataColumnMeta columnMeta:tableMeta.getColumnMetas()){
            if(IAddSqlColumn.ColumnGrpType.FlexColumn==columnMeta.getColumnGrpType()){
                // writePos 0 maps to column fIDValue1, which matches the 1..maxDimCnt range that
                // activation reads back.
                flexColumns.append(",").append(FLEX_FIELD_PREFIX).append(columnMeta.getWritePos()+1);
                flexPlaceholders.append(",?");
                flexFieldCnt++;
            }
        }
        // fDimCnt is stored as the number of flex columns found in the meta.
        valueSql = String.format(valueSql,flexColumns,tableMeta.getTransId(),tableMeta.getDimGrpTypeId(),flexFieldCnt,flexPlaceholders);

        List<Object[]> valueParamList = new ArrayList<>(storage.size());
        Iterator<Object[]> iterator = storage.iterator();
        int index = 0;
        while(iterator.hasNext()){
            Object[] values = iterator.next();
            // The hash is taken after conversion, so equal registry ids give equal hashes no
            // matter what raw form they came from.
            long hashcode = FastHashHelper.getHashCode(values,indexes);
            List<Object> valueParam = new LinkedList<>();
            valueParam.add(pks[index]);
            valueParam.add(values[BizDataSimpleTableMeta.evtLineIdFieldIndex]);
            valueParam.add(values[BizDataSimpleTableMeta.statusFieldIndex]);
            valueParam.add(hashcode);
            valueParam.add(values[BizDataSimpleTableMeta.errMsgFieldIndex]);
            valueParam.add(values[BizDataSimpleTableMeta.batchIdFieldIndex]);
            // This loop walks the metas in the same order as the column-list loop above, so each
            // bound value lines up with its fIDValue column.
            for(BizDataColumnMeta columnMeta:tableMeta.getColumnMetas()){
                if(IAddSqlColumn.ColumnGrpType.FlexColumn==columnMeta.getColumnGrpType()){
                    valueParam.add(values[columnMeta.getReadPos()]);
                }
            }
            valueParamList.add(valueParam.toArray());
            index++;
        }
        if (CollectionUtils.isEmpty(valueParamList)) {
            return;
        }
        DB.executeBatch(FAHCommonConstant.AI,valueSql,valueParamList);
    }

    /**
     * For each flex column it records the global-index → read-position entry used for hashing. It
     * then converts cells in place for three type groups: text (CharAttr/TxtAttr, Bool excluded),
     * DateAttr and NumAttr. Columns of any other type are left untouched. Each group follows the
     * same steps: collect distinct values, look up known ids, register the rest, rewrite the
     * column.
     */
    private void registerNewValue(BizDataSimpleTableMeta meta, SimpleTableColStorage storage,SequenceReader sReader,Map<Integer, Integer> indexMap) {
        for (BizDataColumnMeta bizDataColumnMeta : meta.getColumnMetas()) {
            if(IAddSqlColumn.ColumnGrpType.FlexColumn==bizDataColumnMeta.getColumnGrpType()){
                long dimTypeId = bizDataColumnMeta.getDimTypeId();
                int colIndex = bizDataColumnMeta.getReadPos() ;
                indexMap.put(bizDataColumnMeta.getDimTypeGlobalIndex(),colIndex);
                DataValueTypeEnum dimDataType = bizDataColumnMeta.getDataType();
                // A Bool type is kept out of the text branch even if its prefix would match.
                if(DataValueTypeEnum.Bool != dimDataType && ("CharAttr".equals(dimDataType.getFlexColumnPrefix()) || "TxtAttr".equals(dimDataType.getFlexColumnPrefix()))){
                    Object[] columnValues = storage.getColumnValues(colIndex);
                    // A Long 0 cell means "no value". It is dropped from the lookup and kept as 0
                    // in the column. The set also removes duplicates, so a value repeated in many
                    // rows is looked up and registered once.
                    Set<String> values = Arrays.stream(columnValues).filter(o -> !(o instanceof Long) || 0L != (long)o).map(o -> (String) o).collect(Collectors.toSet());
                    // If every cell is 0 the column is skipped and left as is.
                    if(values.isEmpty()){
                        continue;
                    }
                    SqlBuilder sb = new SqlBuilder();
                    sb.append("select fid, fdimvalue from ");
                    sb.append(TB_TXT_REG);
                    // The lookup is limited to the column's own dimension type, so the same text
                    // under another type gets its own id.
                    sb.append(" where fbizdimtypeid = ?",dimTypeId);
                    sb.appendIn(" and fdimvalue ",values.toArray());
                    Map<String,Long> value_map = new HashMap<>(values.size());
                    try(DataSet dataSet = DB.queryDataSet(TB_TXT_REG, FAHCommonConstant.AI, sb)){
                        while(dataSet.hasNext()){
                            Row row = dataSet.next();
                            String dimValue = row.getString("fdimvalue");
                            value_map.put(dimValue,row.getLong("fid"));
                            // Removing each found value leaves only the unregistered ones in the
                            // set.
                            values.remove(dimValue);
                        }
                    }
                    // 维值未注册
                    if(values.size()>0){
                        // This map holds only the newly registered values, so saveRegTable inserts
                        // new rows only. value_map, by contrast, holds both found and new ids for
                        // the rewrite.
                        Map<Object, Long> undup_value_map = new HashMap<>(values.size());
                        Long[] pks = sReader.getSequences(new Long[values.size()], TB_TXT_REG, values.size());
                        int index = 0 ;
                        for(String value : values){
                            value_map.put(value,pks[index]);
                            undup_value_map.put(value,pks[index]);
                            index++;
                        }
                        saveRegTable(TB_TXT_REG,dimTypeId,undup_value_map);
                    }

                    // The new column keeps the same length and row order as the original. Zero
                    // placeholders stay as Long 0, and every other cell becomes its registry id.
                    List<Object> newValues = new ArrayList<>(columnValues.length);
                    for(Object columnValue : columnValues){
                        if(columnValue instanceof Long && 0L == (long)columnValue){
                            newValues.add(columnValue);
                        }else{
                            newValues.add(value_map.get((String) columnValue));
                        }
                    }
                    storage.setColumn(colIndex,newValues.toArray());
                }else if("DateAttr".equals(dimDataType.getFlexColumnPrefix())){
                    Object[] columnValues = storage.getColumnValues(colIndex);
                    Set<Date> values = Arrays.stream(columnValues).filter(o -> !(o instanceof Long) || 0L != (long)o).map(o -> (Date) o).collect(Collectors.toSet());
                    if(values.isEmpty()){
                        continue;
                    }
                    SqlBuilder sb = new SqlBuilder();
                    sb.append("select fid, fdimvalue from ");
                    sb.append(TB_DT_REG);
                    sb.append(" where fbizdimtypeid = ?",dimTypeId);
                    sb.appendIn(" and fdimvalue ",values.toArray());
                    Map<Date,Long> value_map = new HashMap<>(values.size());
                    try(DataSet dataSet = DB.queryDataSet(TB_DT_REG, FAHCommonConstant.AI, sb)){
                        while(dataSet.hasNext()){
                            Row row = dataSet.next();
                            Date dimValue = row.getDate("fdimvalue");
                            value_map.put(dimValue,row.getLong("fid"));
                            values.remove(dimValue);
                        }
                    }
                    // 维值未注册
                    if(values.size()>0){
                        Map<Object, Long> undup_value_map = new HashMap<>(values.size());
                        Long[] pks = sReader.getSequences(new Long[values.size()], TB_DT_REG, values.size());
                        int index = 0 ;
                        for(Date value : values){
                            value_map.put(value,pks[index]);
                            undup_value_map.put(value,pks[index]);
                            index++;
                        }
                        saveRegTable(TB_DT_REG,dimTypeId,undup_value_map);
                    }
                    List<Object> newValues = new ArrayList<>(columnValues.length);
                    for(Object columnValue : columnValues){
                        if(columnValue instanceof Long && 0L == (long)columnValue){
                            newValues.add(columnValue);
                        }else{
                            newValues.add(value_map.get((Date) columnValue));
                        }
                    }
                    storage.setColumn(colIndex,newValues.toArray());
                }else if("NumAttr".equals(dimDataType.getFlexColumnPrefix())){
                    Object[] columnValues = storage.getColumnValues(colIndex);
                    Set<BigDecimal> values = Arrays.stream(columnValues).filter(o -> !(o instanceof Long) || 0L != (long)o).map(o -> {
                        if(o instanceof BigDecimal){
                            return (BigDecimal) o;
                        } else if(o instanceof Integer){
                            return new BigDecimal((int)o);
                        } else if(o instanceof Long){
                            return new BigDecimal((long)o);
                        } else if(o instanceof Short){
                            return new BigDecimal((short)o);
                        }else {
                            throw new RuntimeException("not support data type: " + o.getClass());
                        }
                    }).collect(Collectors.toSet());
                    if(values.isEmpty()){
                        continue;
                    }
                    SqlBuilder sb = new SqlBuilder();
                    sb.append("select fid, fdimvalue from ");
                    sb.append(TB_AMT_REG);
                    sb.append(" where fbizdimtypeid = ?",dimTypeId);
                    sb.appendIn(" and fdimvalue ",values.toArray());
                    Map<BigDecimal,Long> value_map = new HashMap<>(values.size());
                    try(DataSet dataSet = DB.queryDataSet(TB_AMT_REG, FAHCommonConstant.AI, sb)){
                        while(dataSet.hasNext()){
                            Row row = dataSet.next();
                            BigDecimal dimValue = row.getBigDecimal("fdimvalue");
                            value_map.put(dimValue,row.getLong("fid"));
                            values.remove(dimValue);
                        }
                    }
                    // 维值未注册
                    if(values.size()>0){
                        Map<Object, Long> undup_value_map = new HashMap<>(values.size());
                        Long[] pks = sReader.getSequences(new Long[values.size()], TB_AMT_REG, values.size());
                        int index = 0 ;
                        for(BigDecimal value : values){
                            value_map.put(value,pks[index]);
                            undup_value_map.put(value,pks[index]);
                            index++;
                        }
                        saveRegTable(TB_AMT_REG,dimTypeId,undup_value_map);
                    }

                    List<Object> newValues = new ArrayList<>(columnValues.length);
                    for(Object columnValue : columnValues){
                        if(columnValue instanceof Long && 0L == (long)columnValue){
                            newValues.add(columnValue);
                        }else{
                            // The same widening is repeated here so the lookup key matches the key
                            // built for the set and registry map.
                            BigDecimal bigDecimalColumnValue = null;
                            if(columnValue instanceof BigDecimal){
                                bigDecimalColumnValue = (BigDecimal) columnValue;
                            } else if(columnValue instanceof Integer){
                                bigDecimalColumnValue = new BigDecimal((int)columnValue);
                            } else if(columnValue instanceof Long){
                                bigDecimalColumnValue = new BigDecimal((long)columnValue);
                            } else if(columnValue instanceof Short){
                                bigDecimalColumnValue = new BigDecimal((short)columnValue);
                            } else {
                                throw new RuntimeException("not support data type: "+columnValue.getClass());
                            }
                            newValues.add(value_map.get(bigDecimalColumnValue));
                        }
                    }
                    storage.setColumn(colIndex,newValues.toArray());
                }
            }
        }
    }

    /**
     * 保存维值注册表
     * @param tableName
     * @param id
     * @param value_map
     */
    private void saveRegTable(String tableName,Long id,Map<Object,Long> value_map){
        String sql = "insert into "+tableName+"(fid,fBizDimTypeId,fDimValue,fStatus) values(?,?,?,?)";
        List<Object[]> paramList = new ArrayList<>(value_map.size());
        for(Map.Entry<Object,Long> entry : value_map.entrySet()){
            Object[] param = new Object[]{entry.getValue(), id, entry.getKey(),"1"};
            paramList.add(param);
        }
        DB.executeBatch(FAHCommonConstant.AI,sql,paramList);
    }


    /**
     * <p> 激活数据
     * @param trans_id 母批次
     * @param successBatchIds 成功子批次
     * @param maxDimCnt
     */
    public void activateDimValTmpData(Long trans_id, List<Object> successBatchIds,int maxDimCnt){

        if(CollectionUtils.isEmpty(successBatchIds)){
            return;
        }

        String query_sql_prefix = "select fid,fEvtLineId,fDimGrpTypeId,fDimCnt,fStatus,fGrpValHash %s from t_fah_dimgrp_values_tmp ";
        String insert_info_sql = "insert into t_fah_dimgrp_Info (fid,fDataBlockID,fDataBlockOffset,fGrpValHash,fhashfix) values(?,?,?,?,?)";
        String insert_values_sql = "insert into t_fah_dimgrp_values (fid,fDimGrpTypeId,fDataBlockID,fDimCnt,fStatus%s) values(?,?,?,?,?%s)";
        StringBuilder flexColumns = new StringBuilder();
        StringBuilder flexPlaceholders = new StringBuilder();
        // maxDimCnt sets how many fIDValue columns are read and written, from fIDValue1 up to
        // fIDValueN.
        for(int i=1;i<=maxDimCnt;i++){
            flexColumns.append(",").append(FLEX_FIELD_PREFIX).append(i);
            flexPlaceholders.append(",?");
        }
        query_sql_prefix = String.format(query_sql_prefix,flexColumns);
        insert_values_sql = String.format(insert_values_sql,flexColumns,flexPlaceholders);
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(query_sql_prefix);
        sqlBuilder.append("where fTrans_Id = ? ",trans_id);
        sqlBuilder.appendIn("and fTrans_Batch_Id ",successBatchIds);
        try (DataSet dataSet = DB.queryDataSet("activateDimValTmpData", FAHCommonConstant.AI, sqlBuilder)) {
        // With no staged rows, nothing is inserted, updated or deleted.
        if(dataSet.isEmpty()){
            return ;
        }
        //map<hashcode,List<Pair<fid,values>>>
        Map<Long,List<PairTuple<Long,List<Long>>>> tmp_map = new HashMap<>(16);
        Set<Long> fGrpValHashSet = new HashSet<>(16);
        Set<Long> fDimGrpTypeIdSet = new HashSet<>(16);

        // The first pass reads a copy, because the original dataSet is read again later in the
        // second pass.
        try(DataSet copyDataSet = dataSet.copy()){
            // 内部去重
            while(copyDataSet.hasNext()){
                Row row = copyDataSet.next();
                Long hashCode = row.getLong("fGrpValHash");
                fGrpValHashSet.add(hashCode);
                fDimGrpTypeIdSet.add(row.getLong("fDimGrpTypeId"));
                Long fid = row.getLong("fid");
                List<Long> values = new ArrayList<>(maxDimCnt);
                for(int i=1;i<=maxDimCnt;i++){
                    String fieldName = FLEX_FIELD_PREFIX+i;
                    Long value = row.getLong(fieldName);
                    values.add(value);
                }
                // Rows that share a hash are grouped under it, so later value comparisons only
                // happen inside one hash bucket.
                tmp_map.computeIfAbsent(hashCode, k -> new LinkedList<>()).add(new PairTuple<>(fid,values));
            }
        }
        // 内部去重map计算结果集
        Map<Long,Long> idMap = null;
        // System parameter fah.dim.value.dup.check.new (default "true") chooses which helper does
        // the in-batch duplicate check.
        if(Boolean.parseBoolean(SysParamConfig.get("fah.dim.value.dup.check.new","true"))){
            // As used below, a non-null idMap.get(fid) marks a staged row as a duplicate inside
            // the batch, and the value is the fid of the staged row it repeats.
            idMap = DimValueSaveUtil.selfDupCheck2(tmp_map);
        }else{
            idMap = DimValueSaveUtil.selfDupCheck(tmp_map);
        }
        // db中去重
        Map<Long,List<DupCheckInfo>> dup_map = new HashMap<>(16);
        SqlBuilder hashCodeSql = new SqlBuilder();

        hashCodeSql.append("select info.fid,info.fGrpValHash,info.fHashFix");
        for(int i=1;i<=maxDimCnt;i++){
            hashCodeSql.append(",va."+FLEX_FIELD_PREFIX+i);
        }
        hashCodeSql.append(" from t_fah_dimgrp_Info info join t_fah_dimgrp_values va on info.fid = va.fid where ");
        // The filter uses the group type ids and hashes seen in the staged rows. Every hash
        // returned therefore has a bucket in tmp_map.
        hashCodeSql.appendIn("va.fDimGrpTypeId",fDimGrpTypeIdSet.toArray());
        hashCodeSql.appendIn("and info.fGrpValHash",fGrpValHashSet.toArray());
        DataSet dupDataSet = DB.queryDataSet("activateDimValTmpData_dupcheck", FAHCommonConstant.AI, hashCodeSql);
        try (dupDataSet) {
            while(dupDataSet.hasNext()){
                Row row = dupDataSet.next();
                Long hashCode = row.getLong("fGrpValHash");
                Long fid = row.getLong("fid");
                List<Long> values = new ArrayList<>(maxDimCnt);
                for(int i=1;i<=maxDimCnt;i++){
                    String fieldName = FLEX_FIELD_PREFIX+i;
                    Long value = row.getLong(fieldName);
                    values.add(value);
                }
                // Every stored group under a hash is collected with its hashfix and values for the
                // exact comparison below.
                dup_map.computeIfAbsent(hashCode, k -> new LinkedList<>()).add(new DupCheckInfo(fid,hashCode,row.getInteger("fHashFix"),values));
            }
        }
        // 对比结果集
        Map<Long,Long> result_map = new HashMap<>(16);
        Map<Long,Integer> hashfix_map = new HashMap<>(1);
        for(Map.Entry<Long,List<DupCheckInfo>> entry : dup_map.entrySet()){
            Long hashcode = entry.getKey();
            List<DupCheckInfo> dupValues = entry.getValue();
            List<PairTuple<Long,List<Long>>> pairTuples = tmp_map.get(hashcode);
            // Only staged rows that are not in-batch duplicates are checked against stored groups.
            // Duplicates take their outcome from the row they repeat.
            for (PairTuple<Long,List<Long>> pair : pairTuples) {
                Long fid = pair.getKey();
                if (idMap.get(fid) != null) {
                    // 内部重复id在外部去找
                    continue;
                }
                List<Long> values = pair.getValue();
                boolean flag = false ;
                int max_hashfix = 0 ;
                for(DupCheckInfo dupValue : dupValues){
                    // This tracks the highest hashfix seen among stored rows that share the hash.
                    // It only matters when no stored row matches, and in that case every stored
                    // row has been scanned.
                    if(dupValue.getHashFix()>max_hashfix){
                        max_hashfix = dupValue.getHashFix();
                    }
                    // Equal hashes are not enough; the value lists must match element by element
                    // before the stored fid is reused.
                    if(ICommonDataValueUtil.deepEquals(values,dupValue.values)){
                        flag = true;
                        result_map.put(fid,dupValue.fid);
                        break;
                    }
                }
                if(!flag){
                    // A hash collision with different values gets the next free hashfix. Example:
                    // stored rows with hashfix 0 and 1 and no match give this row hashfix 2.
                    hashfix_map.put(fid,max_hashfix+1);
                }
            }
        }
        // 更新业务数据表中DimGrpId
        String updateLineGrpIdSql = "update t_fah_event_line set fDimGrpValId = ?, fBizLineStatus = ? where fEntryId = ?";
        List<Map<String,Object>> insertParams = new LinkedList<>();
        List<Object[]> updateParams = new LinkedList<>();
        {
            // Second pass over the original dataSet, one row per staged record, in the same order
            // the inserts and block offsets will follow.
            while(dataSet.hasNext()){
                Row row = dataSet.next();
                Long fid = row.getLong("fid");
                Long fEvtLineId = row.getLong("fEvtLineId");
                String fStatus = row.getString("fStatus");
                Long related_cache_id = idMap.get(fid);
                // An in-batch duplicate takes the database match and hashfix of the row it
                // repeats.
                boolean cache_repeat = related_cache_id != null;
                Long db_repeat_id;
                Integer hashfix;
                if(cache_repeat){
                    db_repeat_id = result_map.get(related_cache_id);
                    hashfix = hashfix_map.get(related_cache_id);
                }else{
                    db_repeat_id = result_map.get(fid);
                    hashfix = hashfix_map.get(fid);
                }
                boolean db_repeat = db_repeat_id != null;
                Long final_fid ;
                // 是否需要插入数据到维值表  1.没有缓存重复，并且db存在相同 但是hashfix != null   2.没有重复
                if(!cache_repeat && (!db_repeat || hashfix != null)){
                    Map<String,Object> insertParam = new HashMap<>();
                    insertParam.put("fGrpValHash",row.getLong("fGrpValHash"));
                    // 0 is used when no stored group shares the hash.
                    insertParam.put("hashfix",hashfix==null ? 0: hashfix);
                    insertParam.put("fid",fid);
                    insertParam.put("fDimGrpTypeId",row.getLong("fDimGrpTypeId"));
                    insertParam.put("fDimCnt",row.getInteger("fDimCnt"));
                    insertParam.put("fStatus",row.getString("fStatus"));
                    List<Object> values = new ArrayList<>(maxDimCnt);
                    for(int i=1;i<=maxDimCnt;i++){
                        String fieldName = FLEX_FIELD_PREFIX+i;
                        Object value = row.get(fieldName);
                        values.add(value);
                    }
                    insertParam.put("values",values);
                    insertParams.add(insertParam);
                    final_fid = fid;
                } else if(cache_repeat && !db_repeat){
                    final_fid = related_cache_id;
                }else{
                    // A database match, direct or through the repeated row, reuses the stored
                    // group id.
                    final_fid = db_repeat_id;
                }
                // Bound in SQL order: group id, line status, then the event line as fEntryId.
                Object[] updateParam = new Object[]{final_fid, fStatus,fEvtLineId};
                updateParams.add(updateParam);
            }
        }
        // block 分配
        Integer maxBlockId;
        Integer maxBlock_Offset;
        // The block range is reserved in its own new transaction, and rolled back if reserving it
        // throws. The range is sized to the rows being inserted.
        try (TXHandle h = TX.requiresNew()) {
            try {
                PairTuple<Integer, Integer> maxBlockIdAndOffset = getMaxBlockIdAndOffset(trans_id, insertParams.size());
                maxBlockId = maxBlockIdAndOffset.getKey();
                maxBlock_Offset = maxBlockIdAndOffset.getValue();
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
        List<Object[]> infoParams = new LinkedList<>();
        List<Object[]> valuesParams = new LinkedList<>();
        Map<Integer/*blockId*/,Map<Long/*fDimGrpTypeId*/,List<PairTuple<Long/*dim_grp_value_id*/,List<Object>>>>> blockIndexParamMap = new LinkedHashMap<>();
        for(Map<String,Object> insertParam : insertParams){
            // The counter returns the last used slot, so each row first advances by one. Slot 4095
            // is the last in a block; after it comes offset 0 of the next block. Example: start
            // (1, 4094) with 3 rows gives (1,4095), (2,0), (2,1).
            if (maxBlock_Offset < 4095) {
                maxBlock_Offset = maxBlock_Offset + 1;
            } else {
                maxBlock_Offset = 0;
                maxBlockId = maxBlockId + 1;
            }
            Object[] infoParam = new Object[]{insertParam.get("fid"),maxBlockId,maxBlock_Offset,insertParam.get("fGrpValHash"),insertParam.get("hashfix")};
            infoParams.add(infoParam);
            List<Object> valuesParam = new LinkedList<>();
            valuesParam.add(insertParam.get("fid"));valuesParam.add(insertParam.get("fDimGrpTypeId"));valuesParam.add(maxBlockId);valuesParam.add(insertParam.get("fDimCnt"));valuesParam.add(insertParam.get("fStatus"));
            List<Object> values = (List<Object>) insertParam.get("values");
            for(Object value : values){
                valuesParam.add(value);
            }
            valuesParams.add(valuesParam.toArray());
            // New groups are grouped by block and then by group type, in insertion order, as input
            // for the index tasks.
            Map<Long, List<PairTuple<Long, List<Object>>>> bloackIndexMap = blockIndexParamMap.computeIfAbsent(maxBlockId, k -> new LinkedHashMap<>());
            bloackIndexMap.computeIfAbsent((Long)insertParam.get("fDimGrpTypeId"),k->new LinkedList<>()).add(new PairTuple<>((Long)insertParam.get("fid"),values));
        }
        // Writes run in this order: info, values, event lines, indexes, then the staging delete.
        // The staged rows therefore stay in place until everything before them has run without an
        // exception.
        if(!infoParams.isEmpty()){
            DB.executeBatch(FAHCommonConstant.AI,insert_info_sql,infoParams);
        }

        if(!valuesParams.isEmpty()){
            DB.executeBatch(FAHCommonConstant.AI,insert_values_sql,valuesParams);
        }

        if(!updateParams.isEmpty()){
            DB.executeBatch(FAHCommonConstant.AI,updateLineGrpIdSql,updateParams);
        }

        // 创建索引
        buildDimGrpIndex(blockIndexParamMap);

        SqlBuilder delete_sql = new SqlBuilder();
        delete_sql.append("delete from t_fah_dimgrp_values_tmp where fTrans_Id = ? ",trans_id);
        delete_sql.appendIn("and fTrans_Batch_Id",successBatchIds);
        DB.execute(FAHCommonConstant.AI,delete_sql);
        }
    }

    /**
     * Reserves dataSize slots on the single counter row (fid 1) and returns the last slot used
     * before the reservation. The caller assigns slots from the next one onward.
     */
    private PairTuple<Integer,Integer> getMaxBlockIdAndOffset(Long trans_id,Integer dataSize){
        Integer maxBlockId = 1;
        Integer maxBlock_Offset = -1;
        Integer casVersion = 0;
        String indexSql = "select fMaxDataBlock, fMaxDataBlockOffset, fcasversion from t_fah_dim_index_info where fid = 1";
        try(DataSet maxIndex = DB.queryDataSet("queryMaxIndexSql", FAHCommonConstant.AI, indexSql)){
            // When the counter row is missing it is created as block 1, offset -1, version 0, so
            // the first slot handed out is (1, 0).
            if(maxIndex.isEmpty()){
                String insertSql = "INSERT INTO t_fah_dim_index_info (fid,fMaxDataBlock,fMaxDataBlockOffset,fcasversion) VALUES(1,1,-1,0)";
                DB.execute(FAHCommonConstant.AI,insertSql);
            }else{
                Row row = maxIndex.next();
                maxBlockId = row.getInteger("fMaxDataBlock");
                maxBlock_Offset = row.getInteger("fMaxDataBlockOffset");
                casVersion = row.getInteger("fcasversion");
            }
        }
        log.info("#########trans_id:["+trans_id+"],and maxBlockId:"+maxBlockId+",maxBlock_Offset:"+maxBlock_Offset);
        // Block and offset are flattened into one linear index. Example: block 1, offset 4094, 3
        // rows → 4094 + 3 = 4097 → block 2, offset 1.
        Integer acutalIndex =(maxBlockId-1)*4096+maxBlock_Offset;
        acutalIndex += dataSize;
        int newBlockId = (acutalIndex/4096)+1;
        int newBlockOffset = acutalIndex%4096;
        log.info("#########trans_id:["+trans_id+"],and newBlockId:"+newBlockId+",newBlockOffset:"+newBlockOffset+",insertParamSize:"+dataSize+",acutalIndex:"+acutalIndex);
        Object[] infoParam = new Object[]{newBlockId,newBlockOffset,casVersion+1,casVersion};
        // Compare-and-set: the update only applies if the version is still the one read above, and
        // it bumps the version.
        String updateSql = "UPDATE t_fah_dim_index_info SET fMaxDataBlock = ?, fMaxDataBlockOffset = ?, fcasversion = ? WHERE fid= 1 and fcasversion = ?";
        int affectRows = DB.update(FAHCommonConstant.AI, updateSql, infoParam);
        // Zero rows means another writer moved the counter first. The method reads it again and
        // recomputes from the new values.
        if(affectRows==0){
            // 并发失败，重试
            return getMaxBlockIdAndOffset(trans_id,dataSize);
        }
        return new PairTuple<>(maxBlockId,maxBlock_Offset);
    }

    /**
     * Parameter fah.evt.biz.data.test picks the mode: "1" builds indexes on this thread, "2"
     * builds them on pooled threads, and any other value (the default is "3") builds none.
     */
    private void buildDimGrpIndex(Map<Integer/*blockId*/,Map<Long/*fDimGrpTypeId*/,List<PairTuple<Long/*dim_grp_value_id*/,List<Object>>>>> blockIndexParamMap){
        String testMode = SysParamConfig.get("fah.evt.biz.data.test", "3");
        switch (testMode) {
            case "1" -> buildDimGrpIndex1(blockIndexParamMap);
            case "2" -> buildDimGrpIndex2(blockIndexParamMap);
            default -> {
            }
        }
    }

    /**
     * 当前线程同步执行
     * @param blockIndexParamMap
     */
    private void buildDimGrpIndex1(Map<Integer/*blockId*/,Map<Long/*fDimGrpTypeId*/,List<PairTuple<Long/*dim_grp_value_id*/,List<Object>>>>> blockIndexParamMap){
        for(Map.Entry<Integer, Map<Long, List<PairTuple<Long, List<Object>>>>> entry : blockIndexParamMap.entrySet()){
            DimBlockIndexCreateTask task = new DimBlockIndexCreateTask(entry.getKey(), entry.getValue());
            try {
                task.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 子线程触发
     * @param blockIndexParamMap
     */
    private void buildDimGrpIndex2(Map<Integer/*blockId*/,Map<Long/*fDimGrpTypeId*/,List<PairTuple<Long/*dim_grp_value_id*/,List<Object>>>>> blockIndexParamMap){
        List<Future<Boolean>> list = new LinkedList<>();
        for(Map.Entry<Integer, Map<Long, List<PairTuple<Long, List<Object>>>>> entry : blockIndexParamMap.entrySet()){
            DimBlockIndexCreateTask task = new DimBlockIndexCreateTask(entry.getKey(), entry.getValue());
            Future<Boolean> submit = ThreadService.submit(task, TaskType.FEA_EXPORT_TASK_DETAIL);
            list.add(submit);
        }
        for (Future<Boolean> future : list) {
            try {
                future.get();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 未激活
     * @param trans_id
     * @param failBatchIds
     */
    public void deactivateDimValTmpData(Long trans_id,List<Object> failBatchIds){
        if(CollectionUtils.isEmpty(failBatchIds)){
            return;
        }
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fid,fEvtLineId,fStatus from t_fah_dimgrp_values_tmp ");
        sqlBuilder.append("where fTrans_Id = ? ",trans_id);
        sqlBuilder.appendIn("and fTrans_Batch_Id ",failBatchIds);
        // 更新业务数据表中DimGrpId
        String updateLineGrpIdSql = "update t_fah_event_line set fDimGrpValId = ?, fBizLineStatus = ? where fEntryId = ?";
        List<Object[]> updateParams = new LinkedList<>();
        try(DataSet dataSet = DB.queryDataSet("activateDimValTmpData", FAHCommonConstant.AI, sqlBuilder)){
            while(dataSet.hasNext()){
                Row row = dataSet.next();
                Object[] param = new Object[]{row.getLong("fid"),row.getString("fStatus"),row.getLong("fEvtLineId")};
                updateParams.add(param);
            }
        }
        if(!updateParams.isEmpty()){
            DB.executeBatch(FAHCommonConstant.AI,updateLineGrpIdSql,updateParams);
        }
    }

    /**
     * Each non-empty list sets its event headers to one status (NO_NEED, SUCCESS or FAIL). All
     * three updates record the current user and share one timestamp.
     */
    public void updateBizDataStatus(List<Object> noNeedEvtIds /*不需要持久化*/,List<Object> successEvtIds/*成功更新*/,List<Object> failedEvtIds/*失败更新*/){
        Date modifyTime = new Date();
        long modifier = RequestContext.get().getCurrUserId();
        if(CollectionUtils.isNotEmpty(noNeedEvtIds)){
            SqlBuilder noNeedSqlBuilder = new SqlBuilder();
            noNeedSqlBuilder.append("update t_fah_event_header set ");
            noNeedSqlBuilder.append("fbizdatastatus = ?",BizDataStatusEnum.NO_NEED.getCode());
            noNeedSqlBuilder.append(",fmodifierid = ?",modifier);
            noNeedSqlBuilder.append(",fmodifytime = ?",modifyTime);
            noNeedSqlBuilder.appendIn("where fid",noNeedEvtIds);
            DB.execute(FAHCommonConstant.AI,noNeedSqlBuilder);
        }
        if(CollectionUtils.isNotEmpty(successEvtIds)){
            SqlBuilder successSqlBuilder = new SqlBuilder();
            successSqlBuilder.append("update t_fah_event_header set ");
            successSqlBuilder.append("fbizdatastatus = ?",BizDataStatusEnum.SUCCESS.getCode());
            successSqlBuilder.append(",fmodifierid = ?",modifier);
            successSqlBuilder.append(",fmodifytime = ?",modifyTime);
            successSqlBuilder.appendIn("where fid",successEvtIds);
            DB.execute(FAHCommonConstant.AI,successSqlBuilder);
        }
        if(CollectionUtils.isNotEmpty(failedEvtIds)){
            SqlBuilder failedSqlBuilder = new SqlBuilder();
            failedSqlBuilder.append("update t_fah_event_header set ");
            failedSqlBuilder.append("fbizdatastatus = ?",BizDataStatusEnum.FAIL.getCode());
            failedSqlBuilder.append(",fmodifierid = ?",modifier);
            failedSqlBuilder.append(",fmodifytime = ?",modifyTime);
            failedSqlBuilder.appendIn("where fid",failedEvtIds);
            DB.execute(FAHCommonConstant.AI,failedSqlBuilder);
        }
    }

    /**
     * One stored dimension group found during the duplicate check: its id, hash, hashfix and flex
     * values. The hashfix tells apart groups that share fGrpValHash but hold different values.
     */
    private static class DupCheckInfo{
        Long fid ;
        Long hashCode;
        Integer hashFix;
        List<Long> values;

        public DupCheckInfo(Long fid, Long hashCode, Integer hashFix, List<Long> values) {
            this.fid = fid;
            this.hashCode = hashCode;
            this.hashFix = hashFix;
            this.values = values;
        }

        public Long getFid() {
            return fid;
        }

        public void setFid(Long fid) {
            this.fid = fid;
        }

        public Long getHashCode() {
            return hashCode;
        }

        public void setHashCode(Long hashCode) {
            this.hashCode = hashCode;
        }

        public Integer getHashFix() {
            return hashFix;
        }

        public void setHashFix(Integer hashFix) {
            this.hashFix = hashFix;
        }

        public List<Long> getValues() {
            return values;
        }

        public void setValues(List<Long> values) {
            this.values = values;
        }
    }


}
