// Stand-in for the host platform's kd.bos.schedule.executor.ExecutorService: runs job tasks on a thread pool and keeps their TaskInfo in memory.
package kd.bos.schedule.executor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import com.alibaba.fastjson.JSON;

import kd.bos.context.RequestContext;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.TaskInfo;

public final class ExecutorService {
    private static final ExecutorService INSTANCE = new ExecutorService();

    private final TaskDao taskDao = new TaskDao();
    private final ObjectFactory objectFactory = new ObjectFactory();
    private final java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "schedule-task");
        t.setDaemon(true);
        return t;
    });

    public static ExecutorService getInstance() { return INSTANCE; }

    public ObjectFactory getObjectFactory() { return objectFactory; }

    /** Access to the task store. */
    public final class ObjectFactory {
        public TaskDao getTaskDao() { return taskDao; }
    }

    /** In-memory store of TaskInfo by task id. */
    public static final class TaskDao {
        private final Map<String, TaskInfo> tasks = new ConcurrentHashMap<>();

        public TaskInfo get(String taskId) { return tasks.get(taskId); }

        public void setStop(String taskId) {
            TaskInfo t = tasks.get(taskId);
            if (t != null) {
                t.setStop(true);
            }
        }

        void put(TaskInfo t) { tasks.put(t.getId(), t); }
    }

    /** Starts the job's task class (an AbstractTask) in the background and returns the new task id. */
    public String submit(JobInfo job) {
        TaskInfo info = new TaskInfo();
        info.setId(UUID.randomUUID().toString());
        info.setJobId(job.getId());
        taskDao.put(info);
        RequestContext rc = RequestContext.get();
        pool.execute(() -> {
            RequestContext.copyAndSet(rc);
            Map<String, Object> result = new HashMap<>();
            try {
                AbstractTask task = (AbstractTask) Class.forName(job.getTaskClassname()).getDeclaredConstructor().newInstance();
                task.taskId = info.getId();
                task.execute(RequestContext.get(), job.getParams() == null ? new HashMap<>() : job.getParams());
                if (task.lastData != null) {
                    result.putAll(task.lastData);
                }
            } catch (Exception e) {
                result.put("error", e.getMessage());
            } finally {
                info.setProgress(100);
                info.setData(JSON.toJSONString(result));
                info.setTaskEnd(true);
            }
        });
        return info.getId();
    }
}
