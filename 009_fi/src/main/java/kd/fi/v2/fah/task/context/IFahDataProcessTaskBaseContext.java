package kd.fi.v2.fah.task.context;

/**
 * 数据处理任务上下文: what the tasks of one request share.
 */
public interface IFahDataProcessTaskBaseContext {

    /** The id of the request the tasks work for. */
    Long getRequestId();
}
