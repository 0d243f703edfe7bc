/*
 * Single shared entry point for CDC request tasks. Most methods pass straight through to the
 * request-task DAO, and ids come from the id generator keyed on the request-task table. The
 * template build repeatedly asks the CDC task DAO to lock a batch of event request tasks. It hands
 * each batch to that DAO to build grouped event-to-UJ template records, stopping when a lock
 * returns nothing. The shorter createCDCRequestTask overloads fill the missing parent and event
 * request ids with null.
 */
package kd.fi.vla.fah.services.cdc;

import java.util.Collection;
import java.util.List;

import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.vla.fah.constant.enums.request.CDCRequestSourceTypeEnum;
import kd.fi.vla.fah.constant.enums.request.CDCRequestTaskTypeEnum;
import kd.fi.vla.fah.dao.cdc.BuildEventCDCTemplateContext;
import kd.fi.vla.fah.dao.cdc.FahCDCRequestTaskDaoImpl;
import kd.fi.vla.fah.dao.cdc.FahCDCTaskDaoImpl;

public class FahCDCRequestServiceImpl {
    // 日志记录器，用于记录 FahCDCRequestServiceImpl 的日志信息
    private static final Log logger = LogFactory.getLog(FahCDCRequestServiceImpl.class);
    // 单例实例，确保全局只有一个 FahCDCRequestServiceImpl 实例
    private static final FahCDCRequestServiceImpl instance = new FahCDCRequestServiceImpl();

    /**
     * 获取单例实例
     * @return 返回 FahCDCRequestServiceImpl 的单例实例
     */
    public static FahCDCRequestServiceImpl getInstance() {
        return instance;
    }

    /**
     * Both DAO references are fetched once, when the singleton is constructed, and shared by every
     * caller.
     */
    private FahCDCRequestTaskDaoImpl cdcRequestDao = FahCDCRequestTaskDaoImpl.getInstance();

    private FahCDCTaskDaoImpl cdcTaskDao = FahCDCTaskDaoImpl.getInstance();


    private int CKSyncGrpSize_EventHeader = 5000;
    // 缓存的同步组数量，默认为 10
    private int Cache_SyncGrpCnt = 10;

    /**
     * Parameters bind in order: last update time, status, end time, message, then the task id.
     */
    static final String Update_CDC_Request_Task_Finish = "UPDATE t_fah_CDC_Request_Task SET fLastUpdateTime = ?, fStatus = ?, fExcuteEndTime = ?, fMsg = ? WHERE fid = ?";


    public static long createUJCDCRequestTaskId() {
        return DB.genLongId("t_fah_cdc_request_task");
    }

    public static long[] createUJCDCRequestTaskIds(int cnt) {
        // Returns cnt ids from one generator call, cheaper than calling createUJCDCRequestTaskId
        // cnt times.
        return DB.genLongIds("t_fah_cdc_request_task", cnt);
    }





    /**
     * 构建事件到UJ的CDC分组任务模板。
     * <p>
     * 循环锁定一批事件请求任务，并基于它们构建任务特征，直到没有可锁定的事件请求为止。
     * 它使用分步计时器来跟踪每个步骤的耗时，以便于性能监测和问题追踪。
     *
     * @param cdcRequestTaskId        CDC请求任务ID
     * @param templateSchemeId        模板方案ID，用于构建模板任务
     * @param waitBizDataCompleted 是否等待业务数据完成
     * @return {@link BuildEventCDCTemplateContext} 构建好的CDC请求任务上下文，包含了任务的相关特征和锁定的请求ID列表。
     * @throws Exception 当处理过程中发生错误时抛出。
     */
    public BuildEventCDCTemplateContext build_EvtToUJ_CDCGrpTaskRec_Template(long cdcRequestTaskId, long templateSchemeId, boolean waitBizDataCompleted) throws Exception {
        // 初始化循环控制变量
        boolean continueLoop = Boolean.TRUE;
        // 构建任务上下文
        BuildEventCDCTemplateContext context = new BuildEventCDCTemplateContext(cdcRequestTaskId);
        // 创建分步计时器，用于跟踪执行时间
        FahSingleStepTimeCostMeter timeCostMeter = new FahSingleStepTimeCostMeter(cdcRequestTaskId, "build_EvtToUJ_CDCGrpTaskRec_Template", logger);
        // 循环构建任务特征，直到没有新的事件可用
        do {
            // 开始锁定事件请求列表的步骤
            timeCostMeter.startStep("_getAndLockedEvtRequestTask");
            // 锁定事件请求表，并获取一批事件请求ID
            List<Long> lockRequestIds = FahCDCTaskDaoImpl.getInstance()._getAndLocked_EvtRequestTask(5, waitBizDataCompleted);
            // 完成锁定事件请求列表的步骤，并记录锁定的事件请求ID
            timeCostMeter.stepCompleted(String.format("Id Cnt=%s", lockRequestIds));
            // 如果没有更多的事件可以锁定，退出循环
            if (lockRequestIds.isEmpty()) {
                // continueLoop is never changed, so an empty lock result is the only normal exit;
                // an exception from the DAO ends the loop too.
                break;
            }
            // The same context object is reused every round, so scheme id and wait flag are set
            // again before each DAO call along with the new id list.
            context.setSchemeId(templateSchemeId);
            // 设置任务上下文中的事件请求列表
            context.setSrcRequestTaskIdList(lockRequestIds);
            context.setWaitBizDataCompleted(waitBizDataCompleted);
            // 基于锁定的事件请求列表构建任务特征，并继续处理
            cdcTaskDao.build_EvtToUJ_CDCGrpTaskRec_Template(context);
        } while (continueLoop);
        // 循环结束，返回构建好的任务上下文
        return context;
    }

    public long createCDCRequestTask(long schemeId, Long requestId, CDCRequestTaskTypeEnum requestTaskType, CDCRequestSourceTypeEnum requestSourceType, Long parentTaskId, Long evtRequestId, boolean autoStart) {
        // Returns the id of the new task as produced by the DAO.
        return cdcRequestDao.createCDCRequestTask(schemeId, requestId, requestTaskType, requestSourceType, parentTaskId, evtRequestId, autoStart);
    }

    public long createCDCRequestTask(long schemeId, Long requestId, CDCRequestTaskTypeEnum requestTaskType, CDCRequestSourceTypeEnum requestSourceType, Long parentTaskId, boolean autoStart) {
        // Used when there is no event request id; it is passed as null.
        return createCDCRequestTask(schemeId, requestId, requestTaskType, requestSourceType, parentTaskId, null, autoStart);
    }

    public long createCDCRequestTask(long schemeId, Long requestId, CDCRequestTaskTypeEnum requestTaskType, CDCRequestSourceTypeEnum requestSourceType, boolean autoStart) {
        // Used for a top-level task with neither a parent task nor an event request id; both go as
        // null.
        return createCDCRequestTask(schemeId, requestId, requestTaskType, requestSourceType, null, null, autoStart);
    }

    public boolean startCDCRequestTask(long requestTaskId) {
        return cdcRequestDao.startCDCRequestTask(requestTaskId);
    }

    public boolean finishCDCRequestTask(long schemeId, long requestTaskId, TaskStatusEnum status, String msg, boolean autoUpdateSuccessCnt) {
        // When autoUpdateSuccessCnt is true, the DAO is asked to update success counts itself as
        // part of finishing.
        return cdcRequestDao.finishCDCRequestTask(schemeId, requestTaskId, status, msg, autoUpdateSuccessCnt);
    }

    public int updateCDCRequestSyncProgress(long schemeId, Collection<Long> cdcRequestIds) {
        // Makes one DAO update per request id rather than a batch, and sums the returned counts;
        // an empty collection returns 0.
        int updateCnt = 0;
        for (Long cdcRequestId : cdcRequestIds) {
            // The null third argument is passed to the DAO for every id.
            updateCnt += cdcRequestDao.updateCDCRequestSyncProgress(schemeId, cdcRequestId, null);
        }
        return updateCnt;
    }



    public boolean updateCDCRequestTaskInit(long requestTaskId, Long totalRecCnt, Long totalBatchCnt, String msg) {
        // The counts are boxed, so null can be passed for a value the caller does not set.
        return cdcRequestDao.updateCDCRequestTaskInit(requestTaskId, totalRecCnt, totalBatchCnt, msg);
    }

    public boolean updateCDCRequestTaskProgress(long requestTaskId, Integer successRecCnt, Integer failRecCnt, Integer successBatchCnt, Integer failBatchCnt, String msg) {
        // Pass-through to the DAO; the boxed counts and message go through unchanged, so null is
        // allowed for any of them.
        return cdcRequestDao.updateCDCRequestTaskProgress(requestTaskId, successRecCnt, failRecCnt, successBatchCnt, failBatchCnt, msg);
    }
}
