// Stand-in for the host platform's kd.bos.threads.ThreadPools: real executors whose tasks inherit the caller's RequestContext.
package kd.bos.threads;

import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;

public final class ThreadPools {
    private static final ExecutorService ONCE = Executors.newCachedThreadPool(factory("executeOnce"));

    private ThreadPools() {}

    static ThreadFactory factory(String name) {
        AtomicInteger seq = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + seq.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    static Runnable withContext(Runnable task) {
        RequestContext rc = RequestContext.get();
        return () -> {
            RequestContext.copyAndSet(rc);
            task.run();
        };
    }

    static <T> Callable<T> withContext(Callable<T> task) {
        RequestContext rc = RequestContext.get();
        return () -> {
            RequestContext.copyAndSet(rc);
            return task.call();
        };
    }

    /** Runs the task once on a new or idle pooled thread. */
    public static void executeOnce(String name, Runnable task) { ONCE.execute(withContext(task)); }

    /** Waits until every task started with executeOnce has ended: a launcher run ends only when the work it started has. */
    public static void awaitOnceTasks() throws InterruptedException {
        ThreadPoolExecutor once = (ThreadPoolExecutor) ONCE;
        while (once.getTaskCount() > once.getCompletedTaskCount()) Thread.sleep(50);
    }

    public static ThreadPool newFixedThreadPool(String name, int threads) {
        return new ThreadPool(name, Executors.newFixedThreadPool(threads, factory(name)));
    }

    public static ExecutorService newCachedExecutorService(String name, int coreThreads, int maxThreads) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(Math.max(maxThreads, 1), Math.max(maxThreads, 1),
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
