/*
 * Waits for groups of background tasks to finish, counts the threads that ran them, logs a
 * summary, and throws if any task failed. checkFutureFinish takes a map from a main-thread key to
 * that key's task blocks. It blocks on each block in turn and records how many results each
 * executing thread returned. Failed blocks are collected with their exceptions and raised together
 * as one FahSubTasksException. The caller's map is emptied in every case. Every log line goes to
 * the platform logger and also to the background-task logger when one is given.
 */
package kd.fi.v2.fah.utils.concrrent;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.exception.FahSubTasksException;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.executor.ITaskExecutionBlock;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;

public class FahFutureUtils {
    private static final Log logger = LogFactory.getLog(FahFutureUtils.class);

    /**
     * 等待多线程finish, 有失败任务时抛出 FahSubTasksException
     *
     * @param futureListThreadMap
     * @param requestId
     */
    public static void checkFutureFinish(String futureTaskType,
                                         Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> futureListThreadMap,
                                         long requestId,
                                         FahBgTaskLogger fahBgTaskLogger) {
        // The task count is taken first because the loop below removes every list from the map.
        int futureCnt = futureListThreadMap.values().stream().mapToInt(List::size).sum();
        Map<String, Map<String, Integer>> threadStaticsMap = new HashMap<>(futureListThreadMap.size());
        long start = System.currentTimeMillis();
        addLog(fahBgTaskLogger, String.format("%1$s start, requestId: %2$d, futureCnt: %3$d", futureTaskType, requestId, futureCnt));
        StringBuilder errMsg = new StringBuilder();
        List<ITaskExecutionBlock<?, ?>> exceptionFutureTaskList = new ArrayList<>(4);
        // Keys are copied into their own list because the loop removes entries from
        // futureListThreadMap as it goes, and iterating the key set directly would clash with
        // those removals.
        LinkedList<String> threadKeys = new LinkedList<>(futureListThreadMap.keySet());
        while (!threadKeys.isEmpty()) {
            String mainThreadName = threadKeys.removeFirst();
            Map<String, Integer> execThreadCntMap = threadStaticsMap.computeIfAbsent(mainThreadName, k -> new HashMap<>(8));
            LinkedList<FahBaseTaskExecutionBlockImpl<?, ?, String>> futureList = new LinkedList<>(futureListThreadMap.remove(mainThreadName));
            while (!futureList.isEmpty()) {
                FahBaseTaskExecutionBlockImpl<?, ?, String> future = futureList.removeFirst();
                try {
                    // get() blocks until the block finishes. Its String result names the thread
                    // that ran it. For example, if key "A" has three blocks returning "t1", "t1"
                    // and "t2", the statistics for "A" become {"t1":2,"t2":1}.
                    String execThread = future.get();
                    execThreadCntMap.put(execThread, execThreadCntMap.getOrDefault(execThread, 0) + 1);
                } catch (InterruptedException | ExecutionException e) {
                    // The failure is stored on the block itself, so the catcher of
                    // FahSubTasksException can see the cause of each failed block. The remaining
                    // blocks are still awaited.
                    future.setException(e);
                    exceptionFutureTaskList.add(future);
                    errMsg.append(e.getLocalizedMessage()).append(";");
                }
            }
        }
        long end = System.currentTimeMillis();
        String endMsg = String.format("checkFutureFinish_%1$s end, requestId: %2$d, futureCnt: %3$d, cost: %4$d ms, threadStaticsMap: %5$s", futureTaskType, requestId, futureCnt, end - start, JSON.toJSONString(threadStaticsMap));
        addLog(fahBgTaskLogger, endMsg);
        // This runs before any exception is thrown, so the map is also empty when a task has
        // failed.
        futureListThreadMap.clear();
        if (!exceptionFutureTaskList.isEmpty()) {
            String err = String.format("checkFutureFinish_%1$s end, requestId: %2$d, futureCnt: %3$d, cost: %4$d ms, failCnt: %5$d, err: %6$s", futureTaskType, requestId, futureCnt, end - start, exceptionFutureTaskList.size(), errMsg);
            addLogErr(fahBgTaskLogger, err, null);
            throw new FahSubTasksException(exceptionFutureTaskList, err);
        }
    }

    private static void addLog(FahBgTaskLogger fahBgTaskLogger, String msg) {
        addLog(fahBgTaskLogger, msg, null, false);
    }

    private static void addLogErr(FahBgTaskLogger fahBgTaskLogger, String msg, Exception e) {
        addLog(fahBgTaskLogger, msg, e, true);
    }

    /**
     * An error with an exception adds e.getMessage() straight onto msg, with no separator, in the
     * task log. A null fahBgTaskLogger only skips the task-log write.
     */
    public static void addLog(FahBgTaskLogger fahBgTaskLogger, String msg, Exception e, boolean error) {
        if (error) {
            if (null == e) {
                logger.error(msg);
                if (null != fahBgTaskLogger) {
                    fahBgTaskLogger.addDetailEntryErr(msg);
                }
            } else {
                logger.error(msg, e);
                if (null != fahBgTaskLogger) {
                    fahBgTaskLogger.addDetailEntryErr(msg + e.getMessage());
                }
            }
        } else {
            logger.info(msg);
            if (null != fahBgTaskLogger) {
                fahBgTaskLogger.addDetailEntry(msg);
            }
        }
    }
}
