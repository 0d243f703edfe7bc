/*
 * Two counters guarded by the object's lock: addBatch hands out new batch numbers and next hands
 * them out for execution in the same order. hasNext checks whether any number is still waiting,
 * and next throws when none is.
 */
package kd.fi.v2.fah.task.statistics;

import java.io.Serializable;

/**
 * 子任务批次统计: the batch numbers submitted for one task group (0, 1, 2, ... in submit order)
 * and how far they have been handed out for execution: next() gives the next batch number not
 * yet handed out.
 */
public class TaskBatchStatusStatistics implements Serializable {

    /** Batches submitted so far; their numbers are 0 .. submittedCnt - 1. */
    private int submittedCnt;

    /** The next batch number to hand out. */
    private int nextBatchSeqNo;

    /** Registers a new batch and returns its number. */
    public synchronized int addBatch() {
        // Post-increment: the first call returns 0 and leaves the count at 1.
        return submittedCnt++;
    }

    public synchronized boolean hasNext() {
        return nextBatchSeqNo < submittedCnt;
    }

    /** The next batch number; throws when all are handed out. */
    public synchronized int next() {
        // For example, after two addBatch calls next returns 0 and then 1; a third call throws
        // until another batch is added.
        if (nextBatchSeqNo >= submittedCnt) {
            throw new java.util.NoSuchElementException();
        }
        return nextBatchSeqNo++;
    }
}
