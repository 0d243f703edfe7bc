/*
 * Reads and writes CDC request task rows in t_fah_CDC_Request_Task through one shared instance,
 * and uses the group task table t_fah_cdc_grptask for counts. createCDCRequestTask inserts a
 * request, which is started either there or by startCDCRequestTask. As its groups finish,
 * updateCDCRequestSyncProgress sums the finished and failed groups and advances the sync stage,
 * and finishCDCRequestTask closes the request with totals over all groups. Most update statements
 * are templates whose %s slot takes optional ", column = ?" pieces, so each method adds parameters
 * in the same order it builds the pieces, with the request id last.
 */
package kd.fi.vla.fah.dao.cdc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.instance.Instance;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.autogen.dtos.cdc.FahCDCRequestTaskDTOs;
import kd.fi.v2.fah.autogen.enums.cdc.FahCDCRequestTaskEnum;
import kd.fi.v2.fah.autogen.enums.task.FahRequestTaskEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.vla.fah.constant.UJCDCCommonConstant;
import kd.fi.vla.fah.constant.enums.request.CDCRequestSourceTypeEnum;
import kd.fi.vla.fah.constant.enums.request.CDCRequestTaskTypeEnum;

public class FahCDCRequestTaskDaoImpl extends FahBaseDaoImpl {

    private static final Log logger = LogFactory.getLog(FahCDCRequestTaskDaoImpl.class);
    public static final int Copy_CDC_BatchSize = 2000;

    /**
     * The one shared instance handed out by getInstance. The class keeps no per-call state in
     * fields.
     */
    private static final FahCDCRequestTaskDaoImpl instance = new FahCDCRequestTaskDaoImpl();

    public static FahCDCRequestTaskDaoImpl getInstance() {
        return instance;
    }

    /**
     * Parameter order: last update time, status, start time, request id.
     */
    static final String Start_CDC_Request_Task = "UPDATE t_fah_CDC_Request_Task SET fLastUpdateTime = ?, fStatus = ?, fExcuteStartTime = ? WHERE fid = ?";

    /**
     * 同步任务结束
     */
    static final String Update_CDC_Request_Task_Finish = "UPDATE t_fah_CDC_Request_Task SET fLastUpdateTime = ?, fExcuteEndTime = ?, fStatus = ?, fTotalBatchCnt = ?, fTotalRecCnt = ? %s " +
            "WHERE fid = ?";
    /**
     * 获取同步任务数据统计
     */
    static final String Get_CDC_Request_Task_RecCnt = "select count(1), sum(freccnt) from t_fah_cdc_grptask tfcg where fschemeid =? and frequestId = ?";
    /**
     * Counts only groups in status 4 or 8, one row per status, so a request with no such groups
     * yields no rows.
     */
    static final String Get_CDC_Request_Task_Detail_RecCnt = "select fstatus, count(1), sum(freccnt) from t_fah_cdc_grptask tfcg where fschemeid =? and frequestId = ? and fstatus in ('4', '8') group by fstatus order by fstatus ";

    /**
     * 增量更新同步任务数据统计
     */
    static final String Update_CDC_Request_Task_Detail_RecCnt = "UPDATE t_fah_CDC_Request_Task SET fLastUpdateTime = ?, fSuccessBatchCnt=?, fSuccessRecCnt=?, fFailBatchCnt=?, fFailRecCnt=? %s " +
            "WHERE fStatus in ('0', '2', '3') and fid = ?";

    /**
     * 查询同步请求单当前阶段及未完成的分组任务数
     */
    static final String Check_CDC_Request_Task_Completed =
            "select task.fsyncstage, count(tfcg.fid) from t_fah_CDC_Request_Task task\n" +
                    " left join t_fah_cdc_grptask tfcg on tfcg.frequestId = task.fid and tfcg.fschemeid =?\n" +
                    "  and tfcg.fdatachangetype = task.fsyncstage and tfcg.fstatus in ('0', '2')\n" +
                    "where task.fid = ?  group by task.fsyncstage";

    /**
     * 更新 request 初始化结果
     */
    static final String Update_CDC_Request_Task_Init = "UPDATE t_fah_CDC_Request_Task SET fLastUpdateTime = ? %s WHERE fid = ?";

    /**
     * 更新同步任务进展
     */
    static final String Update_CDC_Request_Task_Progress =
            "UPDATE t_fah_CDC_Request_Task SET fLastUpdateTime = ? %s WHERE fid = ?";


    /**
     * Inserts one request task row and returns its id, generating the id from the table's id
     * sequence when requestTaskId is null. A root task (no parentTaskId) stores its own id as
     * parent, while a child copies the parent's source request id, which evtRequestId then
     * overrides when given. Without autoStart, no status or start time is set on the row.
     */
    public long createCDCRequestTask(long schemeId, Long requestTaskId, CDCRequestTaskTypeEnum requestTaskType,
                                     CDCRequestSourceTypeEnum requestSourceType, Long parentTaskId, Long evtRequestId,
                                     boolean autoStart) {

        final FahCDCRequestTaskDTOs requestTaskDTOs = new FahCDCRequestTaskDTOs();
        // The id is set explicitly below, so automatic key generation is turned off.
        requestTaskDTOs.setAutoPKFunction(Boolean.FALSE);

        if (requestTaskId == null) {
            requestTaskId = DB.genLongId("t_fah_cdc_request_task");
        }
        requestTaskDTOs.setid(requestTaskId);
        requestTaskDTOs.setSchemeId(schemeId);
        requestTaskDTOs.setTaskType(requestTaskType.getCode());
        requestTaskDTOs.setRequestSource(requestSourceType.getCode());

        requestTaskDTOs.setCreatorid(RequestContext.get().getCurrUserId());
        final Date time = new Date(System.currentTimeMillis());
        requestTaskDTOs.setCreateTime(time);
        requestTaskDTOs.setLastUpdateTime(time);

        requestTaskDTOs.setInstanceID(Instance.getInstanceId());
        requestTaskDTOs.setExcuteEndTime(null);
        if (autoStart) {
            requestTaskDTOs.setExcuteStartTime(time);
            requestTaskDTOs.setStatus(TaskStatusEnum.PROCESSING.getCodeStringValue());
        }

        if (parentTaskId != null) {
            requestTaskDTOs.setParentTaskId(parentTaskId);

            // Reads the parent row's SrcRequestId column, looked up by parentTaskId.
            final Long parentEvtRequestId = getTableSingleRowValue(FAHCommonConstant.FAH, "t_fah_cdc_request_task",
                    FahCDCRequestTaskEnum.SrcRequestId.getDBFieldNumber(), parentTaskId, row -> row.getLong(0));
            requestTaskDTOs.setSrcRequestId(parentEvtRequestId);
        } else {
            requestTaskDTOs.setParentTaskId(requestTaskId);
        }

        if (evtRequestId != null) {
            requestTaskDTOs.setSrcRequestId(evtRequestId);
            // Looks up the event request's task number. If that row is missing, the parent task
            // number stays unset.
            final String taskNo = getTableSingleRowValue(FAHCommonConstant.FAH, "t_fah_request_task", FahRequestTaskEnum.TaskNo.getDBFieldNumber(), evtRequestId,
                    row -> row.getString(0));
            if (taskNo != null) {
                requestTaskDTOs.setParentTaskNo(taskNo);
            }
        }

        // The task number is the current time in milliseconds, as text.
        requestTaskDTOs.setTaskNo(String.valueOf(System.currentTimeMillis()));
        // Joins a surrounding transaction if there is one, otherwise opens one for the insert.
        try (final TXHandle tx = TX.required()) {
            doInsert(requestTaskDTOs);
        }

        return requestTaskId;
    }


    /**
     * 开始同步任务
     */
    public boolean startCDCRequestTask(long requestTaskId) {
        // Marks the request as processing and stamps start time and last update time with the same
        // value. Returns DB.execute's result.
        try (final TXHandle tx = TX.required()) {
            final Date time = new Date(System.currentTimeMillis());
            final boolean result = DB.execute(FAHCommonConstant.FAH, Start_CDC_Request_Task,
                    new Object[]{time, TaskStatusEnum.PROCESSING.getCodeStringValue(), time, requestTaskId});
            return result;
        }
    }

    /**
     * 完成同步任务
     */
    public boolean finishCDCRequestTask(long schemeId, long requestTaskId, TaskStatusEnum status, String msg, boolean autoUpdateSuccessCnt) {
        // Counts every group task of the request, whatever its status. With no group the record
        // sum is null and counts as 0.
        int[] batchCntAndRecCnt = getTableSingleRowValue(FAHCommonConstant.FAH, Get_CDC_Request_Task_RecCnt,
                new Object[]{schemeId, requestTaskId}, row -> new int[]{row.getInteger(0), ObjectConverterFactory.getInteger(row.get(1), 0)});
        // When no row comes back there is nothing to count, so both totals fall back to zero.
        if (batchCntAndRecCnt == null) {
            batchCntAndRecCnt = new int[]{0, 0};
        }
        final Date time = new Date(System.currentTimeMillis());
        StringBuilder stringBuilder = new StringBuilder();
        // Parameters follow the template: last update time, end time, status, total batch count
        // and total record count, then the optional pieces, then the id. For example, three groups
        // holding 100, 200 and 300 records give totals of 3 and 600, and with autoUpdateSuccessCnt
        // the same 3 and 600 are also written as success counts.
        final List<Object> param = new ArrayList<>(5);
        param.add(time);
        param.add(time);
        param.add(status.getCodeStringValue());
        param.add(batchCntAndRecCnt[0]);
        param.add(batchCntAndRecCnt[1]);
        if (autoUpdateSuccessCnt) {
            stringBuilder.append(", fSuccessBatchCnt = ?, fSuccessRecCnt=?");
            param.add(batchCntAndRecCnt[0]);
            param.add(batchCntAndRecCnt[1]);
        }
        // A null msg leaves fMsg_Tag unchanged.
        if (msg != null) {
            stringBuilder.append(", fMsg_Tag = ? ");
            param.add(msg);
        }

        param.add(requestTaskId);
        try (final TXHandle tx = TX.required()) {
            final boolean result = DB.execute(FAHCommonConstant.FAH, String.format(Update_CDC_Request_Task_Finish, stringBuilder), param.toArray());
            return result;
        }
    }

    /**
     * Rewrites a request's success and failure totals from its finished groups. It then checks
     * whether the current sync stage has any pending groups left, and if not, moves stage 0 on to
     * stage 1, or stage 1 to finished status 4. Returns the number of rows changed, or 0 when
     * there is nothing to count or the lock is not obtained in time.
     */
    public int updateCDCRequestSyncProgress(long schemeId, long cdcRequestId, String msg) {
        //1. 更新cdc Request Task 同步详细统计结果
        final List<Object[]> cntRow = getTableRowValues(FAHCommonConstant.FAH, Get_CDC_Request_Task_Detail_RecCnt, new Object[]{schemeId, cdcRequestId});
        if (cntRow == null || cntRow.isEmpty()) {
            // With no finished or failed groups yet, nothing is written and the stage is not
            // checked.
            return 0;
        }

        // 0 批次数、 1 记录成功数量， 2 批次数、 3 记录失败数量
        final List<Object> params = new ArrayList<>(6);

        final Date time = new Date(System.currentTimeMillis());
        params.add(time);
        // Slots hold success batches, success records, failed batches and failed records, in the
        // SQL's column order. For example, rows ("4", 5, 500) and ("8", 1, 20) give [5, 500, 1,
        // 20].
        int[] recCnts = new int[]{0, 0, 0, 0};
        int pos = 0;
        for (Object[] row : cntRow) {
            if (row == null) {
                continue;
            }
            // 状态 8 为失败统计，写入后两位
            pos = "8".equals(String.valueOf(row[0]).trim()) ? 2 : 0;
            // Any status other than 8 writes the success slots. The grouped query returns at most
            // one row per status, so no slot is written twice.
            recCnts[pos++] = ObjectConverterFactory.getInteger(row[1], 0);
            recCnts[pos++] = ObjectConverterFactory.getInteger(row[2], 0);
        }
        params.addAll(Arrays.asList(recCnts[0], recCnts[1], recCnts[2], recCnts[3]));
        String sql_segment = "";
        if (msg != null) {
            sql_segment = ", fMsg_Tag=?";
            params.add(msg);
        }
        params.add(cdcRequestId);
        // A reentrant lock keyed by scheme and request stops concurrent calls for the same request
        // from interleaving the count write and the stage check.
        final DLock lock = DLock.createReentrant(UJCDCCommonConstant.getCDCRequestUpdateDLockKey(schemeId, cdcRequestId)).fastMode();
        try (final DLock l = lock) {
            // If the lock is not obtained within the wait timeout, the method returns 0 and leaves
            // the counts for a later call.
            if (!l.tryLock(UJCDCCommonConstant.DLock_Try_Lock_Wait_TimeOut)) {
                return 0;
            } else {
                // Runs in a new transaction of its own, separate from any caller's transaction.
                try (TXHandle tx = TX.requiresNew()) {
                    // Only requests in status 0, 2 or 3 are updated, so a request already in
                    // another status keeps its counts.
                    int finalResult = DB.update(FAHCommonConstant.FAH, String.format(Update_CDC_Request_Task_Detail_RecCnt, sql_segment), params.toArray());
                    //更新完结果后再check同步阶段结果, 一共尝试两轮
                    for (int i = 0; i < 2; i++) {
                        //更新详细统计结果后，若该阶段不存在其他同步中的分组任务, 更新同步完成
                        final Object[] checkRow = getTableSingleRowValue(FAHCommonConstant.FAH, Check_CDC_Request_Task_Completed, new Object[]{schemeId, cdcRequestId});
                        // Because of the left join and grouping, a row comes back whenever the
                        // request exists, with a count of zero when no group of the current stage
                        // is in status 0 or 2.
                        if (checkRow != null) {
                            int notCompletedCnt = ObjectConverterFactory.getInteger(checkRow[1], 0);
                            // 仍有未完成的cdc分组任务时跳过
                            if (notCompletedCnt != 0) {
                                // Pending groups remain. The second round rechecks the same state,
                                // since nothing else changes it inside this method.
                                continue;
                            }

                            // Two rounds let one call pass through both stages: round one moves
                            // stage 0 to 1, and round two finds stage 1 with nothing pending and
                            // sets status 4 and the end time. Other stage values change nothing.
                            // Each update adds its row count to finalResult.
                            switch (checkRow[0].toString().trim()) {
                                case "0": {
                                    // 跳到同步阶段1
                                    int updateCnt = DB.update(FAHCommonConstant.FAH, "UPDATE t_fah_CDC_Request_Task SET fSyncStage = '1' WHERE fid = ?", new Object[]{cdcRequestId});
                                    finalResult += updateCnt;
                                }
                                break;
                                case "1": {
                                    // 转为同步完成
                                    final int updateCnt = DB.update(FAHCommonConstant.FAH, "UPDATE t_fah_CDC_Request_Task SET fExcuteEndTime=?, fStatus = '4' WHERE fid = ?", new Object[]{time, cdcRequestId});
                                    finalResult += updateCnt;
                                }
                                break;
                            }
                        }
                    }
                    return finalResult;
                }
            }
        }
    }

    /**
     * 更新初始化
     */
    public boolean updateCDCRequestTaskInit(long requestTaskId, Long totalRecCnt, Long totalBatchCnt, String msg) {
        // Writes the initial totals. Each null argument leaves its column untouched; only the last
        // update time is always set.
        final List<Object> params = new ArrayList<>(5);
        params.add(new Date(System.currentTimeMillis()));
        StringBuilder sql_segment = new StringBuilder();
        if (totalRecCnt != null) {
            sql_segment.append(", fTotalRecCnt = ?");
            params.add(totalRecCnt);
        }
        if (totalBatchCnt != null) {
            sql_segment.append(", fTotalBatchCnt = ?");
            params.add(totalBatchCnt);
        }
        if (msg != null) {
            sql_segment.append(", fMsg_Tag = ?");
            params.add(msg);
        }
        params.add(requestTaskId);

        try (final TXHandle tx = TX.required()) {
            final boolean result = DB.execute(FAHCommonConstant.FAH, String.format(Update_CDC_Request_Task_Init, sql_segment), params.toArray());
            return result;
        }
    }

    /**
     * 增量更新同步任务进展
     */
    public boolean updateCDCRequestTaskProgress(long requestTaskId, Integer successRecCnt, Integer failRecCnt, Integer successBatchCnt,
                                                Integer failBatchCnt, String msg) {
        // Each non-null count replaces the stored value rather than adding to it, and null
        // arguments leave their columns unchanged. Parameters are added in the same order the
        // pieces are appended.
        try {
            final List<Object> params = new ArrayList<>(6);
            params.add(new Date(System.currentTimeMillis()));
            StringBuilder sql_segment = new StringBuilder();
            if (successRecCnt != null) {
                params.add(successRecCnt);
                sql_segment.append(", fSuccessRecCnt = ?");
            }
            if (failRecCnt != null) {
                sql_segment.append(", fFailRecCnt = ?");
                params.add(failRecCnt);
            }
            if (successBatchCnt != null) {
                sql_segment.append(", fSuccessBatchCnt = ?");
                params.add(successBatchCnt);
            }
            if (failBatchCnt != null) {
                sql_segment.append(", fFailBatchCnt = ?");
                params.add(failBatchCnt);
            }
            if (msg != null) {
                sql_segment.append(", fMsg_Tag = ?");
                params.add(msg);
            }
            params.add(requestTaskId);

            try (final TXHandle tx = TX.required()) {
                final boolean result = DB.execute(FAHCommonConstant.FAH, String.format(Update_CDC_Request_Task_Progress, sql_segment), params.toArray());
                return result;
            }
        } catch (Exception e) {
            // Failures are printed, logged and rethrown, so callers still see the exception.
            e.printStackTrace();
            logger.error(e.getLocalizedMessage(), e);
            throw e;
        }
    }
}
