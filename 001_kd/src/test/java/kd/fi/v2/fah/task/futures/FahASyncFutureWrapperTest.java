/*
 * Checks FahASyncFutureWrapper before any pool future is set on it: a reader blocked in get on
 * another thread receives the value passed to completed, and a timed get on a wrapper built with
 * source data returns inside a fixed bound.
 */
package kd.fi.v2.fah.task.futures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** A task's future wrapper made before its pool thread is known: readers wait for the future it is given later. */
class FahASyncFutureWrapperTest {

    @Test
    void wrapperWithoutSourceDataHandsTheResultToAWaitingReader() throws Exception {
        FahASyncFutureWrapper<Object, String> wrapper = new FahASyncFutureWrapper<>();
        // supplyAsync runs get on a common-pool thread, so completed below may be called while the
        // reader is already waiting.
        CompletableFuture<String> reader = CompletableFuture.supplyAsync(() -> {
            try {
                return wrapper.get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        wrapper.completed("done");
        assertEquals("done", reader.get(5, TimeUnit.SECONDS));
        assertTrue(wrapper.isDone());
    }

    @Test
    void timedGetWaitsNoLongerThanItsTimeoutForTheFuture() {
        FahASyncFutureWrapper<Object, String> wrapper = new FahASyncFutureWrapper<>(new Object());
        // The ten-second bound is far above the 200 ms timeout. The test fails if get ignores its
        // timeout or throws.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> wrapper.get(200, TimeUnit.MILLISECONDS));
    }
}
