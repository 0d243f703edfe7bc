/*
 * A per-group counter behind one lock: an EnumMap keyed by task group type, where each call adds
 * one batch to a group and returns that group's new total.
 */
package kd.fi.v2.fah.task.statistics;

import java.util.EnumMap;
import java.util.Map;

import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * Counts the completed batches of each task group of a root task.
 */
public class FahTaskGrpBatchBarrier {

    private final Map<FahTaskGrpTypeEnum, Integer> batchCnt = new EnumMap<>(FahTaskGrpTypeEnum.class);

    /** Counts one more completed batch of the group; returns the group's count. */
    public synchronized int addTaskGrpBatchCnt(FahTaskGrpTypeEnum taskGrpType) {
        // merge stores 1 for a group's first batch and adds 1 after that; for example, the third
        // call for the same group returns 3.
        return batchCnt.merge(taskGrpType, 1, Integer::sum);
    }
}
