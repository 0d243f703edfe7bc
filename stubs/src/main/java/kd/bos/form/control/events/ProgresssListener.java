// Stand-in for the host platform's kd.bos.form.control.events.ProgresssListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface ProgresssListener {
    default void onProgress(ProgressEvent evt) { }
}
