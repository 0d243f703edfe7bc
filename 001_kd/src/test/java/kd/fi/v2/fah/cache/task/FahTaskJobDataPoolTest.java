package kd.fi.v2.fah.cache.task;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** The pool of every request's task data, as the engine's requests fill and clear it. */
class FahTaskJobDataPoolTest {

    @Test
    void clearingARequestsParamsRemovesItsPool() {
        FahTaskJobDataPool pools = FahTaskJobDataPool.getInstance();
        pools.taskInputParamPool.put(41L, new FahSingleRequestJobDataPool(41L, null));

        pools.clearAllTaskInputParam(41L);

        assertFalse(pools.taskInputParamPool.containsKey(41L));
    }
}
