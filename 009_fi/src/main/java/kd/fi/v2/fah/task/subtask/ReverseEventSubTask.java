/*
 * Saves reverse events for one bill type in a reverse run. doTaskJob loads the bill type and
 * source bill ids stored for the request and drops the ids the input marks as needing no
 * generation. It saves reverse events for the remaining ids, then puts the returned id maps, the
 * bill type and those ids into a ReverseEventSubTaskOutputParam. That output object is created in
 * initialization, which must run before doTaskJob.
 */
package kd.fi.v2.fah.task.subtask;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTaskEx;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.context.ReverseBillDataRootTaskContext;
import kd.fi.v2.fah.task.params.input.reverse.ReverseEventSubTaskInputParam;
import kd.fi.v2.fah.task.params.output.ReverseEventSubTaskOutputParam;

public class ReverseEventSubTask extends AbstractCommonDataWorkTaskEx<ReverseEventSubTaskInputParam, ReverseEventSubTaskOutputParam, ReverseBillDataRootTaskContext> {
    private static final Log logger = LogbackFactory.getLog(ReverseEventSubTask.class);

    public ReverseEventSubTask(ReverseEventSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public ReverseEventSubTask(ReverseEventSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public ReverseEventSubTask(ReverseEventSubTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected void initialization() {
        super.initialization();
        // Replaces the base result with the typed output object that doTaskJob fills in.
        this.taskResult = new ReverseEventSubTaskOutputParam();
    }

    @Override
    protected ReverseEventSubTaskOutputParam doTaskJob() throws Exception {
        ReverseEventSubTaskInputParam taskInputParam = getInputParam();
        Object[] typeAndBillIds = ReverseBillDataTaskDaoImpl.getBillTypeAndBillIds(taskInputParam.getRequestId());
        // If nothing is stored or the bill type is null, the whole task group is cancelled through
        // cancel(true) and the still-empty output is returned.
        if(null == typeAndBillIds || null == typeAndBillIds[0]){
            getTaskGroupCondition().cancel(true);
            return this.taskResult;
        }
        String billType = String.valueOf(typeAndBillIds[0]);
        // Element 1 is cast unchecked to a set of Long. The removeAll below edits this same set,
        // so the ids that are saved and reported are the filtered ones.
        Set<Long> srcBillIds = (Set<Long>)typeAndBillIds[1];
        //去除无需生单的
        Collection<Long> noNeedGenBillIds = taskInputParam.getNoNeedGenBillIds();
        logger.info("ReverseEventSubTask billType:{}, srcBillIds:{}, noNeedGenBillIds:{}",
                billType,
                FahBgTaskLogger.logSizeOrDetail(srcBillIds),
                FahBgTaskLogger.logSizeOrDetail(noNeedGenBillIds));
        // For example, stored ids {1,2,3} with no-need ids {2} leave {1,3} to be saved and
        // reported.
        srcBillIds.removeAll(noNeedGenBillIds);
        Map<Long, Long>[] maps = ReverseBillDataTaskDaoImpl.saveReverseEvent(billType, srcBillIds, taskInputParam);
        ReverseEventSubTaskOutputParam taskOutputParam = this.taskResult;
        // The maps array is stored exactly as saveReverseEvent returns it; its layout is set by
        // that DAO.
        taskOutputParam.setMaps(maps);
        taskOutputParam.setBillType(billType);
        taskOutputParam.setIds(srcBillIds);
        return this.taskResult;
    }
}
