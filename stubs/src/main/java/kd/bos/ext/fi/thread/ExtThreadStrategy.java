// Stand-in for the host platform's kd.bos.ext.fi.thread.ExtThreadStrategy: pool size and queue policy of one task type, with its pool.
package kd.bos.ext.fi.thread;

public class ExtThreadStrategy {
    private final String name;
    private final int threads;
    private final BlockedExecutor blocker;
    private volatile ThreadExecutorService service;

    public ExtThreadStrategy(String name, int threads, BlockedExecutor blocker) {
        this.name = name;
        this.threads = threads;
        this.blocker = blocker;
    }

    public ThreadExecutorService getExecuteService() {
        if (service == null) {
            synchronized (this) {
                if (service == null) {
                    service = new ThreadExecutorService(name, threads, blocker);
                }
            }
        }
        return service;
    }
}
