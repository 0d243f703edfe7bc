/*
 * Tracks the progress of one build run. Callers add the planned tasks in order, mark the task in
 * hand as current, count finished tasks and ask whether the current task's book has any tasks
 * left. Every method synchronizes on the instance, so threads see one list and one counter.
 */
package kd.fi.ai.mservice.builder.context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.SingleTaskInfo;

/**
 * Progress of one voucher build run: the tasks planned for it, the one running now, and how many
 * of each book's tasks have finished.
 */
public class BuildVchProgresser {

    private final List<SingleTaskInfo> taskInfos = new ArrayList<>();
    private SingleTaskInfo currTaskInfo;
    /**
     * Only FinishTask raises this; it never falls, and it is read only when no task is current.
     */
    private int finishedCount;

    public synchronized List<SingleTaskInfo> getTaskInfos() {
        return taskInfos;
    }

    public synchronized void addTask(SingleTaskInfo taskInfo) {
        taskInfos.add(taskInfo);
    }

    public synchronized SingleTaskInfo getCurrTaskInfo() {
        return currTaskInfo;
    }

    public synchronized void setCurrTaskInfo(SingleTaskInfo currTaskInfo) {
        this.currTaskInfo = currTaskInfo;
    }

    /** Marks the current task as done. */
    public synchronized void FinishTask() {
        // Counts only: the task stays in the list and stays current.
        finishedCount++;
    }

    /** True when every task of the current task's book has finished. */
    public synchronized boolean isBookCompleted() {
        // With no current task, completion falls back to comparing the counter with the number of
        // planned tasks.
        if (currTaskInfo == null) {
            return finishedCount >= taskInfos.size();
        }
        // Example: with tasks [A book 1, B book 2, C book 1], A current gives false because C
        // follows for book 1, and C current gives true. A current task missing from the list makes
        // indexOf return -1, so the whole list is scanned.
        int index = taskInfos.indexOf(currTaskInfo);
        for (int i = index + 1; i < taskInfos.size(); i++) {
            if (taskInfos.get(i).getBookId() == currTaskInfo.getBookId()) {
                return false;
            }
        }
        return true;
    }

    public synchronized List<String> getBookTaskIds(AcctBookInfo book) {
        List<String> ids = new ArrayList<>();
        for (SingleTaskInfo info : taskInfos) {
            // Ids come back in the order the tasks were added.
            if (info.getBookId() == book.getBookId()) {
                ids.add(info.getTaskId());
            }
        }
        return ids;
    }

    public synchronized void removeTask(long bookId, String taskId) {
        Iterator<SingleTaskInfo> it = taskInfos.iterator();
        while (it.hasNext()) {
            SingleTaskInfo info = it.next();
            // Removes every match, including duplicates, not only the first.
            if (info.getBookId() == bookId && info.getTaskId().equals(taskId)) {
                it.remove();
            }
        }
    }
}
