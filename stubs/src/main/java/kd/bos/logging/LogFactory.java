// Stand-in for the host platform's kd.bos.logging.LogFactory: loggers backed by java.util.logging.
package kd.bos.logging;

public final class LogFactory {
    private LogFactory() {}

    public static Log getLog(Class<?> type) { return new JulLog(type.getName()); }

    public static Log getLog(String name) { return new JulLog(name); }
}
