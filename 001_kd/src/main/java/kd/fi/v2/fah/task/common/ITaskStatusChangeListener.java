package kd.fi.v2.fah.task.common;

/**
 * 任务状态变化监听器
 */
public interface ITaskStatusChangeListener {

    /**
     * 任务开始前
     */
    void beforeTaskStart(IFahDataWorkTask srcWorkTask);

    /**
     * 任务发生异常
     *
     * @return 是否继续处理
     */
    boolean onException(IFahDataWorkTask srcWorkTask, int batchSeqNo, String errorMsg, Object errorDataParam, Throwable ex);

    /**
     * 单批次完成
     *
     * @return 是否继续处理
     */
    boolean onBatchCompleted(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult, boolean withError);

    /**
     * 分区（任务组）完成
     */
    boolean onPartitionGrpCompleted(IFahDataWorkTask srcWorkTask);

    /**
     * 任务完成后
     */
    void afterTaskCompleted(IFahDataWorkTask srcWorkTask, Object taskResult, boolean withError);
}
