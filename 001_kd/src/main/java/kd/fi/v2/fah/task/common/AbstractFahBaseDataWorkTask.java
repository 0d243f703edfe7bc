/*
 * Base work task that wraps a subclass's doTaskJob in a fixed lifecycle. call notifies the
 * optional listener and reports NEW, PROCESSING and then COMPLETED, or FAILURE, to the
 * FahTaskGroupCondition. It then runs doTaskFinallyCleanUp and, in a finally block, sends
 * afterTaskCompleted. Cancellation is read from the META status but requested through the group
 * condition, and hasError reports the group condition's fatal-error flag. The META's
 * canThrowException flag decides whether failures leave call; run wraps call for Runnable callers.
 */
package kd.fi.v2.fah.task.common;

import java.io.Serializable;

import kd.bos.context.RequestContext;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

public abstract class AbstractFahBaseDataWorkTask<GRP_KEY extends Serializable, TASK_ID extends Serializable,
        TASK_TYPE extends Serializable, TASK_RESULT, META extends BaseTaskMetaInfo<GRP_KEY, TASK_ID, TASK_TYPE>>
        implements IFahDataWorkTask<GRP_KEY, TASK_ID, TASK_TYPE, TASK_RESULT, META> {

    private static final Log logger = LogFactory.getLog(AbstractFahBaseDataWorkTask.class);

    protected RequestContext requestContext;

    protected META taskMeta;
    protected TASK_RESULT taskResult;

    /**
     * Starts at 0 and is passed to the listener's onException; nothing in this class changes it.
     */
    protected int currentBatchSeqNo;//当前批次的批次号

    protected FahTaskGroupCondition taskGroupCondition;//任务组状态条件

    protected ITaskStatusChangeListener taskStatusChangeListener;//任务状态变化监听器

    /**
     * Leaves taskMeta and taskGroupCondition null, so both must be set through their setters
     * before call, which dereferences them.
     */
    protected AbstractFahBaseDataWorkTask() {
        currentBatchSeqNo = 0;
    }

    /**
     * Forces canThrowException to true on the given META, overriding the value it was built with,
     * so by default failures propagate out of call; taskMetaInfo must not be null.
     */
    protected AbstractFahBaseDataWorkTask(META taskMetaInfo, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        this.taskMeta = taskMetaInfo;
        this.taskMeta.setCanThrowException(Boolean.TRUE);
        this.taskGroupCondition = taskGroupCondition;
        this.taskStatusChangeListener = taskStatusChangeListener;
        currentBatchSeqNo = 0;
    }

    protected AbstractFahBaseDataWorkTask(META taskMetaInfo, ITaskStatusChangeListener taskStatusChangeListener) {
        this(taskMetaInfo, taskStatusChangeListener,null);
    }

    @Override
    public String toString() {
        return "AbstractFahBaseDataWorkTask{"
                +"taskMeta=" + taskMeta +
                ", taskResult=" + taskResult +
                ", currentBatchSeqNo=" + currentBatchSeqNo +
                ", taskGroupCondition=" + taskGroupCondition +
                ", taskStatusChangeListener=" + taskStatusChangeListener +
                ", requestContext=" + requestContext +
                '}';
    }

    @Override
    public void run() {
        try {
            // call also stores taskResult itself, and checked exceptions from call are rethrown
            // wrapped in a RuntimeException.
            this.taskResult = call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 任务执行之前的初始化，标记任务元数据为已初始化
     */
    protected void initialization() {
        // Runs inside call's inner try, so an exception here is handled like a doTaskJob failure.
        taskMeta.setInitialized(true);
    }

    /**
     * 自定义具体的任务执行逻辑
     */
    protected abstract TASK_RESULT doTaskJob() throws Exception;



    /**
     * @param newStageCode
     */
    protected void updateTaskStageCode(TaskStatusEnum newStageCode) {
        updateTaskStageCode(newStageCode, false);
    }

    /**
     * 更新任务组的状态条件
     */
    protected synchronized void updateTaskStageCode(TaskStatusEnum newStageCode, boolean hasError) {
        // Synchronizes on this task instance only, so it serializes just the updates made through
        // this task; a null taskGroupCondition throws NullPointerException.
        taskGroupCondition.updateGroupCondition(newStageCode, hasError);
    }

    protected int getTaskTotalStatisticsPoints() {
        return taskGroupCondition.getTaskStatistic().getTotalStatisticsCnt();
    }



    /**
     * 异常处理
     *
     * @param exception
     */
    protected boolean onException(Throwable exception) {
        // Logs the task and the exception, then returns the listener's verdict, or true when there
        // is no listener; call ignores the returned value.
        logger.error(String.format("%s doTaskJob Error：TaskClass=%s",getClass().getName() ,this));
        logger.error(exception.getMessage(), exception);
        return taskStatusChangeListener== null || taskStatusChangeListener.onException(this, currentBatchSeqNo,exception.getMessage(), taskGroupCondition,exception);
    }




    @Override
    public TASK_RESULT call() throws Exception {
        if( logger.isInfoEnabled() ){
            logger.info("Starting WorkTask: "+this);
        }
        if( taskStatusChangeListener != null )
            taskStatusChangeListener.beforeTaskStart(this);
        // Called before the outer try, so an exception here skips the finally block and
        // afterTaskCompleted.
        this.updateTaskStageCode(TaskStatusEnum.NEW);
        try {
            try {
                initialization();
                this.updateTaskStageCode(TaskStatusEnum.PROCESSING);
                // isCancelled reads the META status; when it is cancelled, doTaskJob is skipped,
                // no COMPLETED is reported, and taskResult keeps its earlier value.
                if (!this.isCancelled()) { //当前任务未被取消
                    taskResult = doTaskJob();
                    this.updateTaskStageCode(TaskStatusEnum.COMPLETED);
                }
            } catch (Exception ex) {
                // Reported with hasError=true before onException; when canThrowException is set,
                // the rethrow skips doTaskFinallyCleanUp, but the finally block still runs.
                this.updateTaskStageCode(TaskStatusEnum.FAILURE, true);
                onException(ex);
                if( taskMeta.isCanThrowException() ){
                    throw ex;
                }
            }
            try {
                // The cleanup receives the cancellation state and the group's fatal flag as they
                // stand after the job.
                doTaskFinallyCleanUp(this.isCancelled(),taskGroupCondition.isWithFatalError());
            }catch (Exception ex){
                // A cleanup failure is reported as WAIN with error only while the group has no
                // fatal error.
                if( ! taskGroupCondition.isWithFatalError() ){
                    this.updateTaskStageCode(TaskStatusEnum.WAIN, true);
                }
                onException(ex);
                if( taskMeta.isCanThrowException() ){
                    throw ex;
                }
            }
        } finally { //  无论是否成功 都要调用 afterTaskCompleted
            if( taskStatusChangeListener != null )
                taskStatusChangeListener.afterTaskCompleted(this,taskResult,taskGroupCondition.isWithFatalError());
            if( logger.isInfoEnabled() ){
                logger.info(String.format("WorkTask[%s, %s] Completed: ",getGroupId(),getTaskId() ));
            }
        }
        // After cancellation or a swallowed failure, this is whatever taskResult held before,
        // which is null unless it was set earlier.
        return taskResult;
    }

    /**
     * 任务完成之前对状态的变更
     * @param isCancelled  任务是否已经被撤消
     * @param withError  任务处理过程中是否出现了异常
     */
    protected void doTaskFinallyCleanUp( boolean isCancelled,boolean withError ){
    }

    @Override
    public void cancel(boolean deactivateAll) {
        taskGroupCondition.cancel(false);
    }

    protected void restoreRequestContext(RequestContext tenantRequestContext){
        RequestContext.copyAndSet(tenantRequestContext);
    }

    @Override
    public RequestContext getTenantRequestContext(){
        return requestContext;
    }

    @Override
    public TASK_RESULT getResult() {
        return taskResult;
    }

    @Override
    public boolean hasError() {
        // Reflects the fatal-error flag of the whole group condition, not only failures of this
        // task.
        return this.taskGroupCondition.isWithFatalError();
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public void setRequestContext(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    public void refreshRequestContext(){
        // When no context is stored, it copies the thread's current RequestContext; otherwise it
        // re-installs a copy of the stored one. In both cases it keeps the returned copy.
        requestContext = this.requestContext == null ? RequestContext.copyAndSet(RequestContext.get()) : RequestContext.copyAndSet(this.requestContext);
    }


    public TASK_RESULT getTaskResult() {
        return taskResult;
    }

    @Override
    public FahTaskGroupCondition getTaskGroupCondition() {
        return taskGroupCondition;
    }

    public ITaskStatusChangeListener getTaskStatusChangeListener() {
        return taskStatusChangeListener;
    }

    @Override
    public void setTaskStatusChangeListener(ITaskStatusChangeListener taskStatusChangeListener) {
        this.taskStatusChangeListener = taskStatusChangeListener;
    }

    @Override
    public META getTaskMeta() {
        return taskMeta;
    }

    @Override
    public void setTaskMeta(META taskMeta) {
        this.taskMeta = taskMeta;
    }

    public void setTaskResult(TASK_RESULT taskTASKResult) {
        this.taskResult = taskTASKResult;
    }

    /**
     * 设置任务组的状态条件
     *
     * @param taskGroupCondition
     */
    @Override
    public void setTaskGroupCondition(FahTaskGroupCondition taskGroupCondition) {
        this.taskGroupCondition = taskGroupCondition;
    }
}
