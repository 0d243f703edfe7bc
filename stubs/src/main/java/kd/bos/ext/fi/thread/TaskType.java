// Stand-in for the host platform's kd.bos.ext.fi.thread.TaskType: the task kinds with their shared pools (size from system property kd.thread.<NAME>, default 4).
package kd.bos.ext.fi.thread;

public enum TaskType {
    AI_BUILD_VOUCHER, FAH_MASTER_DATA_VALIDATE, FAH_ASYNC_TASK_VALMAP_IMPORT, GL_PARELLEL_COMPUTE,
    GL_COMMON_ASYNC_TASK, FAH_TASK_STATUS, FEA_EXPORT_TASK, FEA_EXPORT_TASK_DETAIL;

    private final ExtThreadStrategy strategy =
            new ExtThreadStrategy(name(), Integer.getInteger("kd.thread." + name(), 4), null);

    public ExtThreadStrategy getExtStrategy() { return strategy; }
}
