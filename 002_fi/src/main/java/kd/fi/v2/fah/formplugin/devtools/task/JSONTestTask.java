/*
 * Runs as a Callable on a worker thread: it times fastjson serialization of the test events and,
 * optionally, a put followed by a remove of that JSON in the distributed cache, then returns the
 * two times as a text line. The data list is shared read-only with the other tasks.
 */
package kd.fi.v2.fah.formplugin.devtools.task;

import java.util.List;
import java.util.concurrent.Callable;

import com.alibaba.fastjson.JSON;

import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.v2.fah.formplugin.devtools.pojo.FahEventDto;

/**
 * One thread of the JSON test: serializes the test events and, when toCache is set, writes the
 * JSON into the distributed cache and removes it again; answers with the time taken.
 */
public class JSONTestTask implements Callable<String> {

    private final int taskNo;
    private final List<FahEventDto> data;
    private final boolean toCache;

    public JSONTestTask(int taskNo, List<FahEventDto> data, Boolean toCache) {
        this.taskNo = taskNo;
        this.data = data;
        // A null flag counts as false.
        this.toCache = Boolean.TRUE.equals(toCache);
    }

    @Override
    public String call() {
        long start = System.currentTimeMillis();
        String json = JSON.toJSONString(data);
        long serialized = System.currentTimeMillis();
        if (toCache) {
            DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.SYS_PARAM);
            // The task number and thread id keep the keys of tasks running in parallel apart.
            String key = "JSONTestTask." + taskNo + "." + Thread.currentThread().getId();
            cache.put(key, json);
            // Removing right away leaves no test entries in the system-parameter cache.
            cache.remove(key);
        }
        long end = System.currentTimeMillis();
        // With toCache off the cache time is only the gap between two clock reads. Sample result:
        // "task 1: 100 events, 5000 chars, serialize 12 ms, cache 3 ms".
        return String.format("task %s: %s events, %s chars, serialize %s ms, cache %s ms", taskNo, data.size(),
                json.length(), serialized - start, end - serialized);
    }
}
