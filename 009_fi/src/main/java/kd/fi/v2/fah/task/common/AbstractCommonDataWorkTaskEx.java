/*
 * Generic base for flow and data tasks driven by an input parameter. Its constructors build the
 * task meta info from the input's request id and task group type plus a time-based task id. The
 * listener defaults to null and the group condition to a new instance. A root task context can be
 * attached later, and cacheData stores data in that context under the task's group code.
 */
package kd.fi.v2.fah.task.common;

import java.io.Serializable;

import kd.fi.v2.fah.constant.enums.cache.CacheDataStoredLocationEnum;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.task.context.request.ProcessBillDataRootTaskContext;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

/**
 * fah本工作流程（流程+数据）处理，抽象任务类。（流程处理任务和子数据处理任务基类）
 *
 */
public abstract class AbstractCommonDataWorkTaskEx<IN_PARAM extends IProcessBillDataTaskInputParam, TASK_RESULT, TASK_CONTEXT extends ProcessBillDataRootTaskContext>
        extends AbstractFahBaseDataWorkTask<FahTaskGrpTypeEnum, Long, BackgroundTaskTypeEnum, TASK_RESULT, BaseTaskMetaInfo<FahTaskGrpTypeEnum, Long, BackgroundTaskTypeEnum>>
        implements IFahBillDataProcessTask<TASK_RESULT, BaseTaskMetaInfo<FahTaskGrpTypeEnum, Long, BackgroundTaskTypeEnum>> {

    /**
     * 输入参数
     * */
    protected IN_PARAM inputParam;

    /**
     * Set through setRootTaskContext; while it is null, cacheData stores nothing and returns null.
     */
    protected TASK_CONTEXT rootTaskContext;

    protected AbstractCommonDataWorkTaskEx(IN_PARAM inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(new BaseTaskMetaInfo<FahTaskGrpTypeEnum, Long, BackgroundTaskTypeEnum>(inputParam.getRequestId(), buildTaskId(), inputParam.getTaskGrpType(), true)
                , taskStatusChangeListener
                , taskGroupCondition);
        // Assigned only after the superclass constructor returns, so code running inside that
        // constructor still sees null here.
        this.inputParam = inputParam;
    }

    protected AbstractCommonDataWorkTaskEx(IN_PARAM inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        this(inputParam, taskStatusChangeListener, new FahTaskGroupCondition());
    }

    protected AbstractCommonDataWorkTaskEx(IN_PARAM inputParam) {
        this(inputParam, null, new FahTaskGroupCondition());
    }

    /**
     * 任务级缓存数据，存入根任务上下文的数据缓存中；无根任务上下文时返回空
     */
    protected CacheDataStoredLocationEnum cacheData(Serializable cacheData) {
        if (rootTaskContext == null) {
            return null;
        }
        // Returns whatever storage location the context's data cache reports for this group code.
        return rootTaskContext.getProcessDataCacheContext().put(this.getTaskGrpTypeCode(), cacheData);
    }

    @Override
    public Class getBatchResultClassType() {
        // 本任务内部不聚合查询数据，不提供聚合数据的结构类型。
        return null;
    }

    /**
     * The id is the wall-clock time in milliseconds at the moment the constructor runs.
     */
    protected static Long buildTaskId() {
        return System.currentTimeMillis();
    }

    // #region 属性字段的Get/Set方法
    public IN_PARAM getInputParam() {
        return inputParam;
    }

    public void setInputParam(IN_PARAM inputParam) {
        this.inputParam = inputParam;
    }

    /**
     * The getter exposes the base context type while the setter takes TASK_CONTEXT, so callers
     * that need the concrete type must cast.
     */
    public ProcessBillDataRootTaskContext getRootTaskContext() {
        return rootTaskContext;
    }

    public void setRootTaskContext(TASK_CONTEXT rootTaskContext) {
        this.rootTaskContext = rootTaskContext;
    }
    // #endregion
}
