// Stand-in for the host platform's kd.bos.ext.fi.thread.ThreadExecutorService: a real pool; with a BlockedExecutor, callers wait while its queue is full.
package kd.bos.ext.fi.thread;

import java.util.concurrent.*;

import kd.bos.context.RequestContext;

public class ThreadExecutorService {
    private final String name;
    private final ThreadPoolExecutor pool;
    private final BlockedExecutor blocker;

    public ThreadExecutorService(String name, int threads, BlockedExecutor blocker) {
        this.name = name;
        this.blocker = blocker;
        this.pool = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
        this.pool.allowCoreThreadTimeOut(true);
    }

    public <T> Future<T> submit(Callable<T> task, RequestContext rc) {
        if (blocker != null) {
            blocker.awaitRoom(pool.getQueue(), name);
        }
        RequestContext ctx = rc != null ? rc : RequestContext.get();
        return pool.submit(() -> {
            RequestContext.copyAndSet(ctx);
            return task.call();
        });
    }

    public void execute(Runnable task, RequestContext rc) {
        submit(Executors.callable(task), rc);
    }
}
