// Stand-in for the vendor library's kd.fi.bd.util.optimizor.OptimizeControlPanel: debug switches (system properties).
package kd.fi.bd.util.optimizor;

public final class OptimizeControlPanel {
    private OptimizeControlPanel() {}

    public static boolean debug_isDefaultEnabledSystemOutput() { return Boolean.getBoolean("kd.fi.debug.systemOutput"); }
}
