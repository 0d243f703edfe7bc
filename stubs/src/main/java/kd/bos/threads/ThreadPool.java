// Stand-in for the host platform's kd.bos.threads.ThreadPool: a named pool of worker threads.
package kd.bos.threads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ThreadPool {
    private final String name;
    private final ExecutorService executor;

    ThreadPool(String name, ExecutorService executor) {
        this.name = name;
        this.executor = executor;
    }

    public String getName() { return name; }

    public Future<?> submit(Runnable task) { return executor.submit(ThreadPools.withContext(task)); }

    public <T> Future<T> submit(Callable<T> task) { return executor.submit(ThreadPools.withContext(task)); }

    public void close() { executor.shutdown(); }
}
