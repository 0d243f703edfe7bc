/*
 * Contract for a data task that runs as both a Callable and a Runnable. Default methods route id,
 * type and status reads and writes to the META object through accessTaskMeta, and statistics reads
 * to the group condition through accessTaskGroupCondition. Both helpers return null when their
 * target is absent instead of failing. Methods that unbox or dereference those results, such as
 * isInitialized, isCancelled and isCompleted, need a META whose status is set.
 */
package kd.fi.v2.fah.task.common;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.function.Function;

import kd.bos.context.RequestContext;
import kd.fi.v2.fah.task.statistics.BaseTaskStatisticInfo;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

public interface IFahDataWorkTask<GRP_KEY extends Serializable, TASK_ID extends Serializable, TASK_TYPE extends Serializable,V,META extends BaseTaskMetaInfo<GRP_KEY, TASK_ID, TASK_TYPE>> extends Callable<V>, Runnable {

    public META getTaskMeta();
    public void setTaskMeta(META taskMeta);
    RequestContext getTenantRequestContext();
    public void setTaskStatusChangeListener(ITaskStatusChangeListener taskStatusChangeListener);
    public void setTaskGroupCondition(FahTaskGroupCondition taskGroupCondition);
    public FahTaskGroupCondition getTaskGroupCondition();
    public V getResult();
    public boolean hasError();
    public void cancel(boolean deactivateAll);//取消任务




    default BaseTaskStatisticInfo getTaskStatistic() {
        // Returns null when no group condition is set.
        return accessTaskGroupCondition(FahTaskGroupCondition::getTaskStatistic);
    }

    default TaskStatusEnum getTaskStatus() {
        return accessTaskMeta(BaseTaskMetaInfo::getTaskStatus);
    }

    default void setTaskStatus(TaskStatusEnum taskStatus) {
        accessTaskMeta(meta -> {
            meta.setTaskStatus(taskStatus);
            // The null return only satisfies Function; the setter is applied solely for its side
            // effect, and nothing happens when META is null.
            return null;
        });
    }

    default GRP_KEY getGroupId() {
        return accessTaskMeta(BaseTaskMetaInfo::getGroupId);
    }

    default TASK_ID getTaskId() {
        return accessTaskMeta(BaseTaskMetaInfo::getTaskId);
    }

    default void setTaskId(TASK_ID taskId) {
        accessTaskMeta(meta -> {
            meta.setTaskId(taskId);
            return null;
        });
    }

    default TASK_TYPE getTaskTypeCode() {
        return accessTaskMeta(BaseTaskMetaInfo::getTaskTypeCode);
    }

    default void setTaskTypeCode(TASK_TYPE taskType) {
        accessTaskMeta(meta -> {
            meta.setTaskTypeCode(taskType);
            return null;
        });
    }



    /**
     * Reads the same groupId as getGroupId.
     */
    default GRP_KEY  getTaskGrpTypeCode(){
        return accessTaskMeta(BaseTaskMetaInfo::getGroupId);
    }

    default void setTaskGrpTypeCode(GRP_KEY grpKey){
        accessTaskMeta(meta -> {
            // Goes through setGroupId, so slot 0 of the META item key is updated too.
            meta.setGroupId(grpKey);
            return null;
        });
    }

	default boolean isInitialized(){
        // Unboxing the null returned for a missing META throws NullPointerException.
        return accessTaskMeta(BaseTaskMetaInfo::isInitialized);
    }

    default <T> T accessTaskMeta(Function<META, T> func){
        META meta = this.getTaskMeta();
        return meta != null ? func.apply(meta) : null;
    }

    default <T> T accessTaskGroupCondition(Function<FahTaskGroupCondition, T> func){
        FahTaskGroupCondition groupCondition = this.getTaskGroupCondition();
        return groupCondition != null ? func.apply(groupCondition) : null;
    }

    /**
     * 任务批次结果（聚合数据）的数据类型；不提供聚合数据时为null
     */
    default Class getBatchResultClassType() {
        // The default null means the task produces no aggregated batch data.
        return null;
    }

    default void cancel(){
        // The no-argument form always passes false.
        cancel(false);
    }

    default boolean isCancelled(){
        // Compares status codes rather than enum identity; a missing META or status throws
        // NullPointerException.
        return this.getTaskStatus().getCode() == TaskStatusEnum.CANCELLED.getCode();
    }



    default boolean isCompleted(){
        // Relies on code order: every status whose code is at least COMPLETED's code counts as
        // completed.
        return this.getTaskStatus().getCode() >= TaskStatusEnum.COMPLETED.getCode();
    }

}
