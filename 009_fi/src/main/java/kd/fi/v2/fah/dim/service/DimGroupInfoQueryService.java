/*
 * Finds the dimension group ids that match every stored condition of a query batch, and reports
 * progress along the way. The batch's conditions are read from four parameter tables, one per
 * value kind (id, text, date, amount). Each set of conditions becomes one OR-ed lookup against the
 * block index table of the same kind, and the hits are grouped by data block. Blocks whose
 * combined count of hit dimension types reaches the batch's condition count are sent in groups to
 * DimQueryTask on the thread service, with the per-block index row ids, and the returned sets are
 * merged. Step messages are pushed as progress and also joined into one string left in
 * ThreadCache.
 */
package kd.fi.v2.fah.dim.service;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.ext.fi.thread.TaskType;
import kd.bos.ext.fi.thread.ThreadService;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dim.db.task.DimQueryTask;
import kd.fi.v2.fah.task.FahTaskStatusPushService;

public class DimGroupInfoQueryService {

    /**
     * Largest number of data block ids handed to one DimQueryTask. With 250 qualifying blocks, the
     * method submits three tasks of 100, 100 and 50 blocks.
     */
    public final static Integer BLOCK_SIZE = 100;

    /**
     * 根据批次ID查询命中全部查询条件的维度组合ID
     */
    public Set<Long> queryDimGroupIdSet(long batchId) {
        // The push service is tied to this batch id and receives each progress step through
        // updateTaskStatus. The percentages used here rise from 0 to 80 and never reach 100.
        FahTaskStatusPushService fahTaskStatusPushService = new FahTaskStatusPushService("FahBizDataQuery", batchId);
        // Collects the same step texts as the progress pushes, each followed by a comma except the
        // last. It is stored in ThreadCache just before returning.
        StringBuilder msg = new StringBuilder();
        updateTaskStatus(fahTaskStatusPushService, batchId, 0, ResManager.loadKDString("缓存查询参数", "DimGroupInfoQueryService_1",
                "fi-ai-business", new Object[]{}));
        msg.append(ResManager.loadKDString("缓存查询参数", "DimGroupInfoQueryService_1",
                "fi-ai-business", new Object[]{})).append(",");
        // 查询条件个数
        SqlBuilder querySql = new SqlBuilder();
        // Reads how many conditions the batch holds. A block must gather at least this many hit
        // dimension types to be searched further.
        querySql.append("select fqueryDimCnt from t_fah_dim_query_batch where fBatchId = ?", batchId);
        DataSet dataSet = DB.queryDataSet("queryDimGroupIdSet_1", FAHCommonConstant.AI, querySql);
        // When the batch has no row, the required count falls back to 0, and the block filter
        // below then lets through every block with at least one index hit.
        int queryDimTypeCnt = dataSet.hasNext() ? dataSet.next().getInteger("fqueryDimCnt") : 0;
        dataSet.close();
        // 拼接查询SQL获取所有查询条件
        SqlBuilder queryDimMemberSql_id = new SqlBuilder();
        // Each of the four condition tables holds dimension type and value pairs for the batch.
        // They are split by the value's kind so each can be read with its own typed getter and
        // matched against the index table of the same kind.
        queryDimMemberSql_id.append("select fdimtype,fdimvalue from t_fah_dim_query_id where fbatchid = ?", batchId);

        SqlBuilder queryDimMemberSql_txt = new SqlBuilder();
        queryDimMemberSql_txt.append("select fdimtype,fdimvalue from t_fah_dim_query_txt where fbatchid = ?", batchId);

        SqlBuilder queryDimMemberSql_dt = new SqlBuilder();
        queryDimMemberSql_dt.append("select fdimtype,fdimvalue from t_fah_dim_query_dt where fbatchid = ?", batchId);

        SqlBuilder queryDimMemberSql_amt = new SqlBuilder();
        queryDimMemberSql_amt.append("select fdimtype,fdimvalue from t_fah_dim_query_amt where fbatchid = ?", batchId);

        // All four parameter queries are opened before any is read. Each one is closed right after
        // its rows are copied into the matching list.
        DataSet idParamSet = DB.queryDataSet("queryDimGroupIdSet_2_1", FAHCommonConstant.AI, queryDimMemberSql_id);
        DataSet txtParamSet = DB.queryDataSet("queryDimGroupIdSet_2_2", FAHCommonConstant.AI, queryDimMemberSql_txt);
        DataSet dtParamSet = DB.queryDataSet("queryDimGroupIdSet_2_3", FAHCommonConstant.AI, queryDimMemberSql_dt);
        DataSet amtParamSet = DB.queryDataSet("queryDimGroupIdSet_2_4", FAHCommonConstant.AI, queryDimMemberSql_amt);
        // Each pair keeps the dimension type as key and the typed condition value as value, in the
        // order the rows were read.
        List<PairTuple<Long, Long>> idParams = new LinkedList<>();
        List<PairTuple<Long, String>> txtParams = new LinkedList<>();
        List<PairTuple<Long, Date>> dateParams = new LinkedList<>();
        List<PairTuple<Long, BigDecimal>> amtParams = new LinkedList<>();
        Row row;
        while (idParamSet.hasNext()){
            row = idParamSet.next();
            idParams.add(new PairTuple<>(row.getLong("fdimtype"), row.getLong("fdimvalue")));
        }
        idParamSet.close();

        while (txtParamSet.hasNext()){
            row = txtParamSet.next();
            txtParams.add(new PairTuple<>(row.getLong("fdimtype"), row.getString("fdimvalue")));
        }
        txtParamSet.close();

        while (dtParamSet.hasNext()){
            row = dtParamSet.next();
            dateParams.add(new PairTuple<>(row.getLong("fdimtype"), row.getDate("fdimvalue")));
        }
        dtParamSet.close();

        while (amtParamSet.hasNext()){
            row = amtParamSet.next();
            amtParams.add(new PairTuple<>(row.getLong("fdimtype"), row.getBigDecimal("fdimvalue")));
        }
        amtParamSet.close();
        // 查询索引表 获取查询条件对应的数据块
        updateTaskStatus(fahTaskStatusPushService, batchId, 10, ResManager.loadKDString("获取命中查询条件的数据块。",
                "DimGroupInfoQueryService_2",
                "fi-ai-business", new Object[]{}));
        msg.append(ResManager.loadKDString("获取命中查询条件的数据块。",
                "DimGroupInfoQueryService_2",
                "fi-ai-business", new Object[]{})).append(",");
        SqlBuilder idQueryBlockSql = new SqlBuilder();
        int count = 0;
        // An empty list leaves its builder with nothing appended, and the isEmpty check further
        // down then skips that index query entirely.
        if (!idParams.isEmpty()) {
            idQueryBlockSql.append("select fDimType, fDataBlockID, fid from t_fah_BlockIdx_ID where ");
            for (PairTuple<Long, Long> param : idParams) {
                idQueryBlockSql.append("(fdimtype = ?", param.getKey())
                        .append(" and fdimvalue = ?)", param.getValue());
                // The pre-incremented counter puts an or between conditions but not after the last
                // one. Two pairs give (fdimtype = ? and fdimvalue = ?) or (fdimtype = ? and
                // fdimvalue = ?), with the values bound as parameters.
                if (++count < idParams.size()) {
                    idQueryBlockSql.append(" or ");
                }
            }
        }
        SqlBuilder txtQueryBlockSql = new SqlBuilder();
        if (!txtParams.isEmpty()) {
            txtQueryBlockSql.append("select fDimType, fDataBlockID, fid from t_fah_BlockIdx_TXT where ");
            // count is shared by the four builders and must be reset before each loop, or the
            // separator test would compare against a position left over from the previous list.
            count = 0;
            for (PairTuple<Long, String> param : txtParams) {
                txtQueryBlockSql.append("(fdimtype = ?", param.getKey())
                        .append(" and fdimvalue = ?)", param.getValue());
                if (++count < txtParams.size()) {
                    txtQueryBlockSql.append(" or ");
                }
            }
        }
        SqlBuilder dtQueryBlockSql = new SqlBuilder();
        if (!dateParams.isEmpty()) {
            dtQueryBlockSql.append("select fDimType, fDataBlockID, fid from t_fah_BlockIdx_DT where ");
            count = 0;
            for (PairTuple<Long, Date> param : dateParams) {
                dtQueryBlockSql.append("(fdimtype = ?", param.getKey())
                        .append(" and fdimvalue = ?)", param.getValue());
                if (++count < dateParams.size()) {
                    dtQueryBlockSql.append(" or ");
                }
            }
        }
        SqlBuilder amtQueryBlockSql = new SqlBuilder();
        if (!amtParams.isEmpty()) {
            amtQueryBlockSql.append("select fDimType, fDataBlockID, fid from t_fah_BlockIdx_AMT where ");
            count = 0;
            for (PairTuple<Long, BigDecimal> param : amtParams) {
                amtQueryBlockSql.append("(fdimtype = ?", param.getKey())
                        .append(" and fdimvalue = ?)", param.getValue());
                if (++count < amtParams.size()) {
                    amtQueryBlockSql.append(" or ");
                }
            }
        }
        // 查询索引表的索引条件 包含四个类型
        // FAmt FDate FID FTxt
        updateTaskStatus(fahTaskStatusPushService, batchId, 20, ResManager.loadKDString("获取命中查询条件的数据块-查询ID表",
                "DimGroupInfoQueryService_3",
                "fi-ai-business", new Object[]{}));
        msg.append(ResManager.loadKDString("获取命中查询条件的数据块-查询ID表",
                "DimGroupInfoQueryService_3",
                "fi-ai-business", new Object[]{})).append(",");
        // Per data block, the distinct dimension types that hit in the id index. The text, date
        // and amount result maps below hold the same for their tables, and together they feed the
        // block filter.
        Map<Integer, Set<Long>> idResultMap = new HashMap<>(16);
        Long dimType;
        Integer dataBlockID;
        Long fid;
        // Per data block, the index row ids (fid) that hit. The four maps of this kind are what
        // each DimQueryTask receives, and this method does not write to them after tasks are
        // submitted.
        Map<Integer, Set<Long>> blockIdxFidMap_id = new HashMap<>(16);
        if (!idQueryBlockSql.isEmpty()) {
            DataSet idResult = DB.queryDataSet("queryDimGroupIdSet_3_1", FAHCommonConstant.AI, idQueryBlockSql);
            while (idResult.hasNext()) {
                row = idResult.next();
                dimType = row.getLong("fDimType");
                dataBlockID = row.getInteger("fDataBlockID");
                fid = row.getLong("fid");
                // Sets absorb repeats, so a block matched several times for the same dimension
                // type in this table still counts that type once.
                idResultMap.computeIfAbsent(dataBlockID, k -> new HashSet<>(16)).add(dimType);
                blockIdxFidMap_id.computeIfAbsent(dataBlockID, k -> new HashSet<>(16)).add(fid);
            }
            idResult.close();
        }
        updateTaskStatus(fahTaskStatusPushService, batchId, 30, ResManager.loadKDString("获取命中查询条件的数据块-查询字符串索引表。",
                "DimGroupInfoQueryService_4",
                "fi-ai-business", new Object[]{}));
        msg.append(ResManager.loadKDString("获取命中查询条件的数据块-查询字符串索引表。",
                "DimGroupInfoQueryService_4",
                "fi-ai-business", new Object[]{})).append(",");
        Map<Integer, Set<Long>> txtResultMap = new HashMap<>(16);
        Map<Integer, Set<Long>> blockIdxFidMap_txt = new HashMap<>(16);
        if (!txtQueryBlockSql.isEmpty()) {
            DataSet txtResult = DB.queryDataSet("queryDimGroupIdSet_3_2", FAHCommonConstant.AI, txtQueryBlockSql);
            while (txtResult.hasNext()) {
                row = txtResult.next();
                dimType = row.getLong("fDimType");
                dataBlockID = row.getInteger("fDataBlockID");
                fid = row.getLong("fid");
                txtResultMap.computeIfAbsent(dataBlockID, k -> new HashSet<>(16)).add(dimType);
                blockIdxFidMap_txt.computeIfAbsent(dataBlockID, k -> new HashSet<>(16)).add(fid);
            }
            txtResult.close();
        }
        updateTaskStatus(fahTaskStatusPushService, batchId, 40, ResManager.loadKDString("获取命中查询条件的数据块-查询日期索引表。",
                "DimGroupInfoQueryService_5",
                "fi-ai-business", new Object[]{}));
        msg.append(ResManager.loadKDString("获取命中查询条件的数据块-查询日期索引表。",
                "DimGroupInfoQueryService_5",
                "fi-ai-business", new Object[]{})).append(",");
        Map<Integer, Set<Long>> dtResultMap = new HashMap<>(16);
        Map<Integer, Set<Long>> blockIdxFidMap_dt = new HashMap<>(16);
        if (!dtQueryBlockSql.isEmpty()) {
            DataSet dtResult = DB.queryDataSet("queryDimGroupIdSet_3_3", FAHCommonConstant.AI, dtQueryBlockSql);
            while (dtResult.hasNext()) {
                row = dtResult.next();
                dimType = row.getLong("fDimType");
                dataBlockID = row.getInteger("fDataBlockID");
                fid = row.getLong("fid");
                dtResultMap.computeIfAbsent(dataBlockID, k -> new HashSet<>(16)).add(dimType);
                blockIdxFidMap_dt.computeIfAbsent(dataBlockID, k -> new HashSet<>(16)).add(fid);
            }
            dtResult.close();
        }
        updateTaskStatus(fahTaskStatusPushService, batchId, 50, ResManager.loadKDString("获取命中查询条件的数据块-查询数值索引表",
                "DimGroupInfoQueryService_6",
                "fi-ai-business", new Object[]{}));
        msg.append(ResManager.loadKDString("获取命中查询条件的数据块-查询数值索引表",
                "DimGroupInfoQueryService_6",
                "fi-ai-business", new Object[]{})).append(",");
        Map<Integer, Set<Long>> amtResultMap = new HashMap<>(16);
        Map<Integer, Set<Long>> blockIdxFidMap_amt = new HashMap<>(16);
        if (!amtQueryBlockSql.isEmpty()) {
            DataSet amtResult = DB.queryDataSet("queryDimGroupIdSet_3_4", FAHCommonConstant.AI, amtQueryBlockSql);
            while (amtResult.hasNext()) {
                row = amtResult.next();
                dimType = row.getLong("fDimType");
                dataBlockID = row.getInteger("fDataBlockID");
                fid = row.getLong("fid");
                amtResultMap.computeIfAbsent(dataBlockID, k -> new HashSet<>(16)).add(dimType);
                blockIdxFidMap_amt.computeIfAbsent(dataBlockID, k -> new HashSet<>(16)).add(fid);
            }
            amtResult.close();
        }

        // Adds up, per block, the number of distinct hit dimension types across the four tables.
        // For example, id types {1,2} plus text type {5} for block 7 gives 3.
        Map<Integer, Integer> sizeMap = new HashMap<>(16);
        for (Map.Entry<Integer, Set<Long>> entry : idResultMap.entrySet()) {
            sizeMap.put(entry.getKey(), entry.getValue().size());
        }
        // A block already counted from an earlier table has this table's size added. A block first
        // seen here starts from this table's size, and the date and amount loops follow the same
        // pattern.
        for (Map.Entry<Integer, Set<Long>> entry : txtResultMap.entrySet()) {
            if (sizeMap.containsKey(entry.getKey())) {
                sizeMap.put(entry.getKey(), sizeMap.get(entry.getKey()) + entry.getValue().size());
            } else {
                sizeMap.put(entry.getKey(), entry.getValue().size());
            }
        }
        for (Map.Entry<Integer, Set<Long>> entry : dtResultMap.entrySet()) {
            if (sizeMap.containsKey(entry.getKey())) {
                sizeMap.put(entry.getKey(), sizeMap.get(entry.getKey()) + entry.getValue().size());
            } else {
                sizeMap.put(entry.getKey(), entry.getValue().size());
            }
        }
        for (Map.Entry<Integer, Set<Long>> entry : amtResultMap.entrySet()) {
            if (sizeMap.containsKey(entry.getKey())) {
                sizeMap.put(entry.getKey(), sizeMap.get(entry.getKey()) + entry.getValue().size());
            } else {
                sizeMap.put(entry.getKey(), entry.getValue().size());
            }
        }
        updateTaskStatus(fahTaskStatusPushService, batchId, 60, ResManager.loadKDString("进行业务维度查询",
                "DimGroupInfoQueryService_7",
                "fi-ai-business", new Object[]{}));
        msg.append(ResManager.loadKDString("进行业务维度查询",
                "DimGroupInfoQueryService_7",
                "fi-ai-business", new Object[]{})).append(",");
        // 对中间结果 按照fDataBlockID分组 统计有fQueryDimCnt个结果值(保证查询条件都有结果了)的blockIdx
        Set<Integer> blockIdSet = new HashSet<>(sizeMap.size());
        // A block is kept only when its count reaches the batch's condition count. With a required
        // count of 3, block 7 above (count 3) is kept, while a block hit only by type 1 (count 1)
        // is dropped.
        sizeMap.entrySet().stream().filter(o -> o.getValue() >= queryDimTypeCnt).forEach(o -> {
            blockIdSet.add(o.getKey());
        });
        // 给定fDataBlockID 与 dim_id 交集查询
        // 提交异步线程处理
        List<Future<Set<Long>>> list = new LinkedList<>();
        // count is reused here as the number of block ids in the batch being filled.
        count = 0;
        Set<Integer> batchBlockIds = new HashSet<>(BLOCK_SIZE);
        for (Integer integer : blockIdSet) {
            batchBlockIds.add(integer);
            // When the batch reaches BLOCK_SIZE, its ids are copied into a new array for a task. A
            // fresh set then replaces the batch, so later additions never reach the submitted
            // task.
            if (++count >= BLOCK_SIZE) {
                // 提交异步线程 根据块 进行多表交集查询
                // 给定fDataBlockID 与 dim_id 交集查询
                DimQueryTask task = new DimQueryTask(queryDimTypeCnt,
                        batchBlockIds.toArray(new Integer[]{}),
                        blockIdxFidMap_id, blockIdxFidMap_txt, blockIdxFidMap_dt, blockIdxFidMap_amt
                );
                // Each task gets the required condition count, its block ids and all four fid
                // maps. Its future yields the group ids the task found for those blocks.
                Future<Set<Long>> submit = ThreadService.submit(task, TaskType.FEA_EXPORT_TASK_DETAIL);
                list.add(submit);
                batchBlockIds = new HashSet<>(BLOCK_SIZE);
                count = 0;
            }
        }
        // Submits the leftover blocks that did not fill a full batch. With no qualifying blocks,
        // no task is submitted and an empty set is returned.
        if (!batchBlockIds.isEmpty()) {
            // 提交异步线程 根据块 进行多表交集查询
            // 给定fDataBlockID 与 dim_id 交集查询
            DimQueryTask task = new DimQueryTask(queryDimTypeCnt,
                    batchBlockIds.toArray(new Integer[]{}),
                    blockIdxFidMap_id, blockIdxFidMap_txt, blockIdxFidMap_dt, blockIdxFidMap_amt
            );
            Future<Set<Long>> submit = ThreadService.submit(task, TaskType.FEA_EXPORT_TASK_DETAIL);
            list.add(submit);
        }
        Set<Long> groupIdSet = new HashSet<>(16);
        for (Future<Set<Long>> future : list) {
            try {
                // get waits for each task in submission order. Results are unioned, so a group id
                // found by several tasks appears once.
                Set<Long> result = future.get();
                groupIdSet.addAll(result);
            } catch (InterruptedException e) {
                // Any task failure or interruption aborts the whole query with an unchecked
                // exception, and results not yet collected are dropped.
                throw new RuntimeException(e);
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            }
        }
        msg.append(ResManager.loadKDString("业务维度查询完成",
                "DimGroupInfoQueryService_8",
                "fi-ai-business", new Object[]{}));
        updateTaskStatus(fahTaskStatusPushService, batchId, 80, ResManager.loadKDString("业务维度查询完成",
                "DimGroupInfoQueryService_8",
                "fi-ai-business", new Object[]{}));
        // Stores the joined step messages under a fixed key in ThreadCache, where later code on
        // the same thread can read them.
        ThreadCache.put("FahBizDataQuery_msg", String.valueOf(msg));
        return groupIdSet;
    }

    /**
     * Forwards the progress percentage and message to the batch's push service, so every step
     * above reports through this one path.
     */
    private void updateTaskStatus(FahTaskStatusPushService service, long batchId, int progress, String msg) {
        service.updateStatus(progress, msg);
    }
}
