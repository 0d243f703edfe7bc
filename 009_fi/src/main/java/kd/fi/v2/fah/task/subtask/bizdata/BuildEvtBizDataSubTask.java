/*
 * Builds business-dimension data for the accounting events of one request. doTaskJob marks the
 * request task as running, then builds each partition group found among the request's event
 * headers, one at a time through the event service. It then marks the task as ended and, when the
 * optimize control panel enables it, runs a universal-journal sync for the request. Any failure is
 * written to both loggers and stored on the request task as an error status instead of being
 * thrown. The request's shared cache is removed on every path.
 */
package kd.fi.v2.fah.task.subtask.bizdata;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.event.mservice.service.BuildEventBizDataServiceImpl3;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.BuildEvtBizDataSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.util.EventGenTaskUtils;
import kd.fi.vla.fah.constant.enums.request.CDCRequestSourceTypeEnum;
import kd.fi.vla.fah.services.cdc.FahCDCRequestServiceImpl;
import kd.fi.vla.fah.tasks.DataSyncUniJournalRootTask2;

public class BuildEvtBizDataSubTask extends AbstractCommonDataWorkTask<BuildEvtBizDataSubTaskInputParam> {

    private static final Log logger = LogFactory.getLog(BuildEvtBizDataSubTask.class);

    public BuildEvtBizDataSubTask(BuildEvtBizDataSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public BuildEvtBizDataSubTask(BuildEvtBizDataSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public BuildEvtBizDataSubTask(BuildEvtBizDataSubTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        // The body runs with transactions not supported, so the status updates and group builds
        // are not tied to a caller's transaction.
        try (TXHandle h = TX.notSupported()) {
            BuildEvtDataUtil.updateFahRequestTaskStatusToBizDataRunning(requestId);

            // If any group build throws, the end status below is skipped and the catch block
            // records the error status instead.
            buildEvtBizDataByTask(requestId);

            //业务维度处理完成 更新任务状态
            BuildEvtDataUtil.updateFahRequestTaskStatusToBizDataEnd(requestId);

            //自动触发同步通用底稿数据
            if (FahOptimizeControlPanel.getAutoSyncUniversalJournalEnabled()) {
                // A failed sync is caught here and only logged, so it does not turn a finished
                // build into an error status.
                try {
                    DataSyncUniJournalRootTask2 syncUniJournalRootTask = new DataSyncUniJournalRootTask2(FahCDCRequestServiceImpl.createUJCDCRequestTaskId(), CDCRequestSourceTypeEnum.From_Acct_Event, requestId);
                    syncUniJournalRootTask.call();
                } catch (Exception ex) {
                    logger.info("DataSyncUniJournalRootTask:{}", ExceptionUtils.getExceptionStackTraceMessage(ex));
                }
            }

        } catch (Exception e) {
            // Exceptions from the status updates or the group builds end here; the method still
            // returns taskResult normally.
            logger.error("buildEventData_buildEvtBizDataByTask err, requestId: {}, ", requestId, e);
            String traceMessage = ExceptionUtils.getExceptionStackTraceMessage(e);
            taskLogger.addDetailEntryErr(String.format("buildEventData_buildEvtBizDataByTask err, %s", traceMessage));
            //发生异常 更新任务状态
            EventGenTaskUtils.updateFahRequestTaskWithBizDataErr(requestId, traceMessage);
        } finally {
            // Runs on success and failure alike, so the cache for requestId is always released.
            FahTaskShareCacheFactory.getInstance().removeCacheService(requestId);
        }
        return taskResult;
    }

    /**
     * 按分区组构建业务维度数据
     */
    private void buildEvtBizDataByTask(Long requestId) {
        long start = System.currentTimeMillis();
        int totalEvtCnt = 0;
        addLog(String.format("buildEventData_buildEvtBizDataByTask_async start, requestId: %1$d", requestId));
        SqlBuilder sqlBuilder = new SqlBuilder();
        // Selects this request's headers with status "4" in either creating stage, grouped and
        // ordered by partition group code, so each code comes back once, in ascending order.
        sqlBuilder.append("select a.fpartitiongrpcode from t_fah_event_header a", new Object[0]);
        sqlBuilder.append("where a.frequestid = ?", new Object[]{requestId});
        sqlBuilder.append("and a.fstatus = ?", new Object[]{"4"});
        sqlBuilder.appendIn("and a.fcreatestage", new Object[]{FahEventStageEnum.CREATING_SL.getStage(), FahEventStageEnum.CREATING_GL.getStage()});
        sqlBuilder.append(" group by a.fpartitiongrpcode order by a.fpartitiongrpcode", new Object[0]);

        // Each group's logged cost is the time since the previous group ended, and the first one
        // includes the query time; e.g. start 1000, group A ends 1300 gives 300 ms, group B ends
        // 1450 gives 150 ms.
        long partStart = start;
        try (DataSet dataSet = DB.queryDataSet("buildEvtLineByTask", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long partitionGrpCode = row.getLong("fpartitiongrpcode");
                // Each group gets a fresh service with its own OperationResult. The returned event
                // counts add up in totalEvtCnt, which stays 0 when no header rows match.
                int evtCnt = new BuildEventBizDataServiceImpl3(new OperationResult()).buildEventBizDimDataByGrp(requestId, partitionGrpCode);
                long partEnd = System.currentTimeMillis();
                taskLogger.addDetailEntry(String.format("buildEventData_buildEventBizDimDataByGrp start, requestId: %1$d, partitionGrpCode: %2$d, cost: %3$d ms.", requestId, partitionGrpCode, partEnd - partStart));
                partStart = partEnd;
                totalEvtCnt += evtCnt;
            }
        }
        long end = System.currentTimeMillis();
        addLog(String.format("buildEventData_buildEvtBizDataByTask_async end, requestId: %1$d, cost: %2$d ms, totalEvtCnt: %3$d", requestId, end - start, totalEvtCnt));
    }

    /**
     * Sends the same message to the class logger at info level and to the task's detail log.
     */
    protected void addLog(String msg) {
        logger.info(msg);
        taskLogger.addDetailEntry(msg);
    }

}
