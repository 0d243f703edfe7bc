/*
 * Generates reverse vouchers for a request and then resets the event data of bills that failed.
 * doTaskJob records the request id on the result and runs VoucherGroupMergePushService in
 * reverse-event mode, using the input's reverse way and the tracker callback. It then reads the
 * failed bills per bill type and, for the input's bill type only, calls rebackCurrTaskXla on those
 * ids. setReverseEvtXlaTrackerFunc must be called before the task runs for the service to receive
 * a callback; otherwise the service is given null.
 */
package kd.fi.v2.fah.task.subtask;

import java.util.Map;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.event.mservice.service.VoucherGroupMergePushService;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.reverse.ReverseGLSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

public class ReverseGLSubTask extends AbstractCommonDataWorkTask<ReverseGLSubTaskInputParam> {

    private static final Log logger = LogbackFactory.getLog(ReverseGLSubTask.class);
    /**
     * 事件数据跟踪过程函数
     */
    private Runnable reverseEvtXlaTrackerFunc;

    public ReverseGLSubTask(ReverseGLSubTaskInputParam inputParam,
                            ITaskStatusChangeListener taskStatusChangeListener,
                            FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public ReverseGLSubTask(ReverseGLSubTaskInputParam inputParam,
                            ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public ReverseGLSubTask(ReverseGLSubTaskInputParam inputParam) {
        super(inputParam);
    }

    /**
     * 做实际的任务操作（业务处理）
     */
    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        long requestId = inputParam.getRequestId();
        taskResult.setRequestId(requestId);
        //据单据类型生成凭证
        VoucherGroupMergePushService mergePushService = new VoucherGroupMergePushService(requestId,
                EventReverseStatusEnum.REVERSE_EVENT,false, inputParam.getReverseWay());
        // The callback is handed over before doExecute, so the service holds it for the whole
        // push.
        mergePushService.setReverseEvtXlaTrackerFunc(reverseEvtXlaTrackerFunc);
        mergePushService.doExecute();
        Map<String, Set<Long>> failBillsInfoMap = ReverseBillDataTaskDaoImpl.getFailBillsInfo(requestId);
        // Only failures recorded under this task's bill type are handled, and entries for other
        // types are left alone. A missing entry gives null, which the emptiness check below skips.
        Set<Long> failSet = failBillsInfoMap.get(inputParam.getBillType());
        //需要反写没有生单成功的数据的状态
        if(CollectionUtils.isNotEmpty(failSet)){
            ReverseBillDataTaskDaoImpl.rebackCurrTaskXla(requestId, inputParam.getBillType(), failSet);
        }
        return taskResult;
    }

    public void setReverseEvtXlaTrackerFunc(Runnable reverseEvtXlaTrackerFunc) {
        this.reverseEvtXlaTrackerFunc = reverseEvtXlaTrackerFunc;
    }

    public Runnable getReverseEvtXlaTrackerFunc() {
        return reverseEvtXlaTrackerFunc;
    }
}
