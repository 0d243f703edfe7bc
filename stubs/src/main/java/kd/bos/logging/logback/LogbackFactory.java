// Stand-in for the host platform's kd.bos.logging.logback.LogbackFactory: same loggers as LogFactory.
package kd.bos.logging.logback;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public final class LogbackFactory {
    private LogbackFactory() {}

    public static Log getLog(Class<?> type) { return LogFactory.getLog(type); }
}
