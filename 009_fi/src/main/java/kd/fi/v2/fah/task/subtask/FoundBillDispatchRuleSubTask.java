/*
 * Defines a dispatch subtask whose job step does no work and returns the inherited task result
 * unchanged. Its input validation always passes. It holds the shared dispatch rule DAO instance, a
 * protected dispatch scheme collection field and a private helper that maps a bill type to a pair
 * of source system type and source system id. The constructors are protected, so instances are
 * made through subclasses or code in the same package.
 */
package kd.fi.v2.fah.task.subtask;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.dao.engine.dispatch.FoundBillDispatchRuleDaoImpl;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchSchemeCollection;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.FoundBillDispatchRuleSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

/**
 * 根据业务单据分发规则进行分派的子任务
 */
public  class FoundBillDispatchRuleSubTask extends AbstractCommonDataWorkTask<FoundBillDispatchRuleSubTaskInputParam> {
    private static final FoundBillDispatchRuleDaoImpl dispatchRuleDao = FoundBillDispatchRuleDaoImpl.instance;

    protected EventDispatchSchemeCollection eventDispatchSchemeCollection;

    protected FoundBillDispatchRuleSubTask(FoundBillDispatchRuleSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    protected FoundBillDispatchRuleSubTask(FoundBillDispatchRuleSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    protected FoundBillDispatchRuleSubTask(FoundBillDispatchRuleSubTaskInputParam inputParam) {
        super(inputParam);
    }

    /**
     * Overrides the base check so that every input parameter is accepted.
     */
    protected boolean doInParamValidation() {
        return true;
    }

    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        // 此任务暂时不需要处理
        return taskResult;
    }

    /**
     * 根据billType取来源系统类型及来源系统ID
     */
    private PairTuple<Integer, Long> getSrcSystemInfo(String billType) {
        long srcSysId = 0;
        // Bill types starting with "fah_e_" get type 1 and id 1001, and all others get type 0 and
        // id 0. For example, "fah_e_x" gives (1, 1001) and "ar_bill" gives (0, 0). A null billType
        // makes startsWith throw a NullPointerException.
        Integer srcSysType = billType.startsWith("fah_e_") ? 1 : 0;
        PairTuple<Integer, Long> tuple;
        if (srcSysType != 0) {
            srcSysId = 1001L;
            tuple = new PairTuple<>(srcSysType, srcSysId);
        } else {
            tuple = new PairTuple<>(srcSysType, srcSysId);
        }
        return tuple;
    }
}
