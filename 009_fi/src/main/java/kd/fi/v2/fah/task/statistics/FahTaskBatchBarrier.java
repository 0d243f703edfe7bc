package kd.fi.v2.fah.task.statistics;

/**
 * Barrier of the batches a multi-bill-type root task submits (held by the task; its counting is
 * done by FahTaskGrpBatchBarrier per task group).
 */
public class FahTaskBatchBarrier {
}
