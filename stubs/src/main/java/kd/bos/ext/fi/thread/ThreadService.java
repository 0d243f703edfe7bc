// Stand-in for the host platform's kd.bos.ext.fi.thread.ThreadService: runs tasks on the pool of their TaskType with the caller's RequestContext.
package kd.bos.ext.fi.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import kd.bos.context.RequestContext;

public final class ThreadService {
    private ThreadService() {}

    public static void execute(Runnable task, TaskType type) { execute(task, type, RequestContext.get()); }

    public static void execute(Runnable task, TaskType type, RequestContext rc) {
        type.getExtStrategy().getExecuteService().execute(task, rc);
    }

    public static <T> Future<T> submit(Callable<T> task, TaskType type) {
        return type.getExtStrategy().getExecuteService().submit(task, RequestContext.get());
    }
}
