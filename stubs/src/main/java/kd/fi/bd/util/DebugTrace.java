// Stand-in for the vendor library's kd.fi.bd.util.DebugTrace: whether debug tracing is on (system property kd.fi.debugTrace).
package kd.fi.bd.util;

public final class DebugTrace {
    private DebugTrace() {}

    public static boolean enable() { return Boolean.getBoolean("kd.fi.debugTrace"); }
}
