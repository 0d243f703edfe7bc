/*
 * Records the progress of background tasks in a distributed cache hash so that other code can poll
 * it. The constructors fix the task's type and its root, parent and own ids, and read an expiry
 * time from a system parameter. getStatus and getAllStatus parse the stored JSON records back into
 * objects. Every updateStatus overload ends in the four-argument form, which does a
 * read-modify-write on a worker thread. Tasks that share a type and a root id sit in one hash,
 * with one field per task id, so getAllStatus returns that whole group.
 */
package kd.fi.v2.fah.task;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.ext.fi.thread.TaskType;
import kd.bos.ext.fi.thread.ThreadService;
import kd.bos.instance.Instance;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * fah背景任务状态推送器
 */
public class FahTaskStatusPushService {

    /**
     * 来源
     */
    private final Long rootId;
    private final Long parentId;
    private final Long taskId;
    private final String taskType;

    /**
     * Built by getCacheKey on first use and kept for the life of the instance.
     */
    private String cacheKey;

    /**
     * 后台任务进度状态存放在HASH中保存
     */
    private static final String CACHE_KEY_PREFIX = "fah_task_status";
    private static final String COLON = ":";

    /**
     * 默认一个月的过期时间
     */
    private static final int ONE_MONTH = 30 * 24 * 60 * 60;
    /**
     * Passed with every write to the cache.
     */
    private final int expireSeconds;

    private final DistributeSessionlessCache taskStatusCache;

    /**
     * For a stand-alone task, the root, parent and task id are all taskId.
     */
    public FahTaskStatusPushService(String taskType, Long taskId) {
        this(taskType, taskId, taskId, taskId);
    }

    /**
     * The parent defaults to the root; for example, (type, 7, 9) stores root 7, parent 7 and task
     * 9.
     */
    public FahTaskStatusPushService(String taskType, Long rootId, Long taskId) {
        this(taskType, rootId, rootId, taskId);
    }

    public FahTaskStatusPushService(String taskType, Long rootId, Long parentId, Long taskId) {
        this.taskType = taskType;
        this.rootId = rootId;
        this.parentId = parentId;
        this.taskId = taskId;
        String expireSecondsConfig = SysParamConfig.get("expireSecondsConfig");
        // A missing or empty parameter falls back to ONE_MONTH, which is 2,592,000 seconds. A
        // non-numeric value makes parseInt throw NumberFormatException, and the constructor fails.
        if (StringUtils.isEmpty(expireSecondsConfig)) {
            this.expireSeconds = ONE_MONTH;
        } else {
            assert expireSecondsConfig != null;
            this.expireSeconds = Integer.parseInt(expireSecondsConfig);
        }
        taskStatusCache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("fi");
    }

    /**
     * Reads only this task's field in the shared hash, and returns null when nothing is stored or
     * the stored bytes are empty.
     */
    public FahTaskStatus getStatus() {
        String hashKey = getCacheKey();
        byte[] value = taskStatusCache.hget(hashKey, StringUtils.encode(String.valueOf(taskId)));
        if (null == value || value.length == 0) {
            return null;
        }
        String fahTaskStatusJsonStr = StringUtils.decode(value);
        return JSON.parseObject(fahTaskStatusJsonStr, FahTaskStatus.class);
    }

    public List<FahTaskStatus> getAllStatus() {
        String hashKey = getCacheKey();
        List<FahTaskStatus> resList = new LinkedList<>();
        Map<byte[], byte[]> map = taskStatusCache.hgetAll(hashKey);
        // Empty fields are skipped. The list follows the map's iteration order, not the order of
        // task ids.
        for (byte[] value : map.values()) {
            if (null == value || value.length == 0) {
                continue;
            }
            String fahTaskStatusJsonStr = StringUtils.decode(value);
            FahTaskStatus fahTaskStatus = JSON.parseObject(fahTaskStatusJsonStr, FahTaskStatus.class);
            resList.add(fahTaskStatus);
        }
        return resList;
    }

    /**
     * A single int is read as a percent, not a point count, and zero points are stored with it.
     */
    public void updateStatus(int percent) {
        updateStatus(percent, null);
    }

    public void updateStatus(int percent, String msg) {
        updateStatus(0, 0, percent, msg);
    }

    /**
     * In points mode the percent is passed as 0, and that is what lets the completion check
     * compare points.
     */
    public void updateStatus(int totalPoints, int completePoints) {
        updateStatus(totalPoints, completePoints, null);
    }

    public void updateStatus(int totalPoints, int completePoints, String msg) {
        updateStatus(totalPoints, completePoints, 0, msg);
    }

    public void updateStatus(int totalPoints, int completePoints, int percent, String msg) {
        // The time is taken on the caller's thread, so start and end reflect when the call was
        // made, not when the worker runs.
        Date now = new Date();
        ThreadService.execute(() -> {
            FahTaskStatus taskStatus = getStatus();
            // A record not yet in the cache is created as NEW, with this call's time as its start.
            // An existing record keeps its ids, start and status unless the checks below change
            // them.
            if (taskStatus == null) {
                taskStatus = new FahTaskStatus();
                taskStatus.setRootId(rootId);
                taskStatus.setParentId(parentId);
                taskStatus.setTaskId(taskId);
                taskStatus.setTaskType(taskType);
                taskStatus.setStart(now);
                taskStatus.setTaskStatus(String.valueOf(TaskStatusEnum.NEW.getCode()));
            }
            taskStatus.setTotalPoints(totalPoints);
            taskStatus.setCompletePoints(completePoints);
            taskStatus.setPercent(percent);
            taskStatus.setMsg(msg);
            // For example, updateStatus(50) moves the task to PROCESSING, while updateStatus(10,
            // 0) leaves a new record NEW.
            if (percent > 0 || completePoints > 0) {
                taskStatus.setTaskStatus(String.valueOf(TaskStatusEnum.PROCESSING.getCode()));
            }
            // 按百分比更新时不按完成点数判断完成
            if (percent >= 100 || (percent == 0 && totalPoints > 0 && completePoints >= totalPoints)) {
                taskStatus.setEnd(now);
                taskStatus.setTaskStatus(String.valueOf(TaskStatusEnum.COMPLETED.getCode()));
            }
            String hashKey = getCacheKey();
            // The value written is taskStatus.toString(), and getStatus reads it back with
            // JSON.parseObject. Only this task's field changes; sibling tasks in the hash are left
            // alone.
            taskStatusCache.hset(hashKey, StringUtils.encode(String.valueOf(taskId)), StringUtils.encode(taskStatus.toString()), expireSeconds);
        }, TaskType.FAH_TASK_STATUS);
    }

    /**
     * hash的key值，按任务类型和根任务区分。
     */
    private String getCacheKey() {
        // The key joins the cluster name, account id, prefix, task type and root id with colons.
        // It is built from the request context current at the first call, and later calls reuse
        // it.
        if (cacheKey == null) {
            RequestContext requestContext = RequestContext.get();
            cacheKey = Instance.getClusterName() + COLON + requestContext.getAccountId() + COLON + CACHE_KEY_PREFIX + COLON + taskType + COLON + rootId;
        }
        return cacheKey;
    }
}
