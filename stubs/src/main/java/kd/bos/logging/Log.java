// Stand-in for the host platform's kd.bos.logging.Log: a logger with "{}" placeholders.
package kd.bos.logging;

public interface Log {
    boolean isDebugEnabled();
    boolean isInfoEnabled();
    void debug(String msg);
    void debug(String format, Object... args);
    void info(String msg);
    void info(String format, Object... args);
    void warn(String msg);
    void warn(String format, Object... args);
    void error(String msg);
    void error(Throwable t);
    void error(String msg, Throwable t);
    void error(String format, Object... args);
}
