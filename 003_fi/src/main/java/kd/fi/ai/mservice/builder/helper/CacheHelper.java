/*
 * Holds in process memory the state that the tasks of one voucher build share. Every key is the
 * run's trans id, a '#' and a name, so clearRun can drop a whole run by prefix. Getters for
 * collections create a synchronized empty one on first use, so concurrent tasks add to the same
 * instance. Putting null removes the entry. Org choices go to the distributed cache instead.
 */
package kd.fi.ai.mservice.builder.helper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.context.RequestContext;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.reporter.SingleTaskErrReport;

/**
 * Shared state of one voucher build run (keyed by its trans id): task results and error reports,
 * successful task ids per book, voucher ids per bill and the next entry sequence per voucher.
 * The tasks of a run share it while they merge; the driver clears a run's task results as it goes.
 */
public class CacheHelper {

    /**
     * Static and per JVM; entries stay until they are cleared or put as null.
     */
    private static final Map<String, Object> RUN_CACHE = new ConcurrentHashMap<>();

    private CacheHelper() {
    }

    /**
     * Delegates to the shared cache helper in kd.fi.ai.cache.
     */
    public static DistributeCache getDistributeCache(CacheModule module) {
        return kd.fi.ai.cache.CacheHelper.getDistributeCache(module);
    }

    /** Remembers the org last chosen by the current user on a home page. */
    public static void putOrg(String key, String org) {
        // The key is suffixed with the current user id; for example, key "home" for user 42 is
        // stored as "home_42".
        getDistributeCache(CacheModule.accSys).put(key + "_" + RequestContext.get().getCurrUserId(), org);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String transId, String name, java.util.function.Supplier<T> init) {
        // computeIfAbsent creates the value atomically for the key, so tasks racing on first use
        // get the same collection. The cast is unchecked, so the names must keep to one type each.
        return (T) RUN_CACHE.computeIfAbsent(transId + "#" + name, k -> init.get());
    }

    private static void put(String transId, String name, Object value) {
        // ConcurrentHashMap does not accept null values, so null means removing the entry.
        if (value == null) {
            RUN_CACHE.remove(transId + "#" + name);
        } else {
            RUN_CACHE.put(transId + "#" + name, value);
        }
    }

    /** Drops everything kept for the run. */
    public static void clearRun(String transId) {
        // The prefix includes '#', so clearing run "1" leaves the entries of run "12".
        RUN_CACHE.keySet().removeIf(key -> key.startsWith(transId + "#"));
    }

    public static void putTaskResult(String transId, String taskId, SingleTaskResult taskResult) {
        put(transId, "taskresult#" + taskId, taskResult);
    }

    public static SingleTaskResult getTaskResult(String transId, String taskId) {
        // Returns null for a task with no stored result, unlike getTaskErrReport.
        return (SingleTaskResult) RUN_CACHE.get(transId + "#taskresult#" + taskId);
    }

    public static void clearTaskResult(String transId, String taskId) {
        put(transId, "taskresult#" + taskId, null);
    }

    public static void putTaskErrReport(String transId, String taskId, SingleTaskErrReport report) {
        put(transId, "taskerr#" + taskId, report);
    }

    /** An unknown task has an empty report. */
    public static SingleTaskErrReport getTaskErrReport(String transId, String taskId) {
        SingleTaskErrReport report = (SingleTaskErrReport) RUN_CACHE.get(transId + "#taskerr#" + taskId);
        // The empty report is not stored; changes to it are lost unless it is put back with
        // putTaskErrReport.
        return report == null ? new SingleTaskErrReport() : report;
    }

    public static Set<String> getBookSuccessTaskIds(String transId, long bookId) {
        // Insertion order is kept, and the set is synchronized so tasks can add ids concurrently.
        return get(transId, "booksucc#" + bookId, () -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    public static void addBookSuccessTaskIds(String transId, long bookId, String taskId) {
        getBookSuccessTaskIds(transId, bookId).add(taskId);
    }

    public static void putBookSuccessTaskIds(String transId, long bookId, Set<String> taskIds) {
        // Copies the ids into a new synchronized set that replaces any existing one; later changes
        // to taskIds are not seen here.
        put(transId, "booksucc#" + bookId, java.util.Collections.synchronizedSet(new LinkedHashSet<>(taskIds)));
    }

    public static Map<String, Long> getBillAiVchIdMap(String transId) {
        return get(transId, "billaivch", () -> java.util.Collections.synchronizedMap(new HashMap<>()));
    }

    public static void setBillAiVchIdMap(String transId, Map<String, Long> map) {
        // Stores the map as given, without wrapping it; null removes the entry, and the next get
        // creates a synchronized map.
        put(transId, "billaivch", map);
    }

    public static Map<String, Long> getBillGLVchIdMap(String transId) {
        return get(transId, "billglvch", () -> java.util.Collections.synchronizedMap(new HashMap<>()));
    }

    public static void setBillGLVchIdMap(String transId, Map<String, Long> map) {
        put(transId, "billglvch", map);
    }

    public static Map<Long, Integer> getAiEntrySeqMap(String transId) {
        // Keyed by voucher id, giving the next entry sequence; it is created lazily like the other
        // run maps.
        return get(transId, "aientryseq", () -> java.util.Collections.synchronizedMap(new HashMap<>()));
    }

    public static void setAiEntrySeqMap(String transId, Map<Long, Integer> map) {
        put(transId, "aientryseq", map);
    }

    public static Map<Long, Integer> getGLEntrySeqMap(String transId) {
        return get(transId, "glentryseq", () -> java.util.Collections.synchronizedMap(new HashMap<>()));
    }

    public static void setGLEntrySeqMap(String transId, Map<Long, Integer> map) {
        put(transId, "glentryseq", map);
    }
}
