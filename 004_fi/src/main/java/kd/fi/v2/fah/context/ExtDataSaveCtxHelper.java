/*
 * A ThreadLocal gives each thread only its own context. createExtDataSaveCtx replaces whatever
 * context the thread held before, and a context stays on the thread until replaced.
 */
package kd.fi.v2.fah.context;

/**
 * Holds the extension data save context of the current thread: createExtDataSaveCtx starts a new
 * one for a save run, getExtDataSaveCtx hands it to the steps of that run.
 */
public class ExtDataSaveCtxHelper {

    private static final ThreadLocal<ExtDataSaveCtx> CTX = new ThreadLocal<>();

    private ExtDataSaveCtxHelper() {
    }

    public static ExtDataSaveCtx createExtDataSaveCtx() {
        ExtDataSaveCtx ctx = new ExtDataSaveCtx();
        CTX.set(ctx);
        return ctx;
    }

    /**
     * The context of the current thread; null before createExtDataSaveCtx ran on it.
     */
    public static ExtDataSaveCtx getExtDataSaveCtx() {
        return CTX.get();
    }
}
