// Stand-in for the host platform's kd.bos.ext.fi.thread.BlockedExecutor: makes submitters wait while a pool's queue is at its limit.
package kd.bos.ext.fi.thread;

import java.util.Queue;

public abstract class BlockedExecutor {
    public abstract int getQueueMaxSize(String taskTypeStr);

    void awaitRoom(Queue<?> queue, String taskTypeStr) {
        int max = getQueueMaxSize(taskTypeStr);
        while (queue.size() >= max) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
