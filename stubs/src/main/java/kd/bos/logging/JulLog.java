// Stand-in for the host platform's logger: writes to java.util.logging, "{}" placeholders filled in order.
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

class JulLog implements Log {
    private final Logger logger;

    JulLog(String name) { this.logger = Logger.getLogger(name); }

    private void log(Level level, String format, Object[] args) {
        if (!logger.isLoggable(level)) {
            return;
        }
        Throwable thrown = null;
        int n = args == null ? 0 : args.length;
        if (n > 0 && args[n - 1] instanceof Throwable) {
            thrown = (Throwable) args[n - 1];
        }
        StringBuilder sb = new StringBuilder();
        String f = String.valueOf(format);
        int from = 0;
        int used = 0;
        int at;
        while ((at = f.indexOf("{}", from)) >= 0 && used < n) {
            sb.append(f, from, at).append(args[used++]);
            from = at + 2;
        }
        sb.append(f.substring(from));
        logger.logp(level, logger.getName(), null, sb.toString(), used < n ? thrown : null);
    }

    public boolean isDebugEnabled() { return logger.isLoggable(Level.FINE); }
    public boolean isInfoEnabled() { return logger.isLoggable(Level.INFO); }
    public void debug(String msg) { log(Level.FINE, msg, null); }
    public void debug(String format, Object... args) { log(Level.FINE, format, args); }
    public void info(String msg) { log(Level.INFO, msg, null); }
    public void info(String format, Object... args) { log(Level.INFO, format, args); }
    public void warn(String msg) { log(Level.WARNING, msg, null); }
    public void warn(String format, Object... args) { log(Level.WARNING, format, args); }
    public void error(String msg) { log(Level.SEVERE, msg, null); }
    public void error(Throwable t) { logger.logp(Level.SEVERE, logger.getName(), null, String.valueOf(t), t); }
    public void error(String msg, Throwable t) { logger.logp(Level.SEVERE, logger.getName(), null, msg, t); }
    public void error(String format, Object... args) { log(Level.SEVERE, format, args); }
}
