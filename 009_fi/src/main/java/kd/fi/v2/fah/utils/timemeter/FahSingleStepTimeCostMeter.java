/*
 * A step timer whose messages go to several sinks registered in order: the given platform logger,
 * a background-task logger, and then the console. The task logger is either passed in or fetched
 * from the shared task cache by requestId. A message with an error goes to error output and to the
 * task log's error entries.
 */
package kd.fi.v2.fah.utils.timemeter;

import kd.bos.logging.Log;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.log.FahBgTaskLogger;

/**
 * Fah的SingleStepTimeCostMeter扩展，默认会将计时输出到控制台，如果指定了bgTaskLogger会自动将计时输出到后台任务日志中
 *
 */
public class FahSingleStepTimeCostMeter extends SingleStepTimeCostMeter {

    public FahSingleStepTimeCostMeter() {
        this(null, "", null, (FahBgTaskLogger) null);
    }

    /**
     * 无 taskLogger 的构造方法，使用 requestId 尝试自动获取 taskLogger
     */
    public FahSingleStepTimeCostMeter(Long requestId, String modulePrefixStr, Log bosLogger) {
        this(requestId, modulePrefixStr, bosLogger, (FahBgTaskLogger) null);
    }

    public FahSingleStepTimeCostMeter(Long requestId, String modulePrefixStr, Log bosLogger, FahBgTaskLogger taskLogger) {
        // The label is the prefix plus the request id when one is given. For example, "Merge" with
        // id 42 gives "Merge. RequestId=42".
        super(modulePrefixStr + ((requestId != null) ? ". RequestId=" + requestId : ""));

        // bosLogger
        addBosLog(bosLogger);
        // bgTaskLogger
        if (taskLogger != null) {
            addBgTaskLogger(taskLogger);
        } else if (requestId != null) {
            // The cache lookup happens only when no logger was passed, so an explicit logger takes
            // precedence.
            addBgTaskLogger(FahTaskShareCacheFactory.getInstance().getTaskLogger(requestId));
        }
        // 输出到control台
        addOutputLog((msg, hasError) -> {
            if (hasError)
                System.err.println(msg);
            else
                System.out.println(msg);
        });
    }

    public FahSingleStepTimeCostMeter addBgTaskLogger(FahBgTaskLogger taskLogger) {
        addOutputLog((msg, hasError) -> {
            if (hasError)
                taskLogger.addDetailEntryErr(msg);
            else
                taskLogger.addDetailEntry(msg);
        });
        return this;
    }
}
