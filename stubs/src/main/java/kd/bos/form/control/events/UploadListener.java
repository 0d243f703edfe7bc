// Stand-in for the host platform's kd.bos.form.control.events.UploadListener: hears the control's events (all optional).
package kd.bos.form.control.events;

public interface UploadListener {
    default void upload(UploadEvent evt) { }
    default void beforeUpload(java.util.EventObject evt) { }
    default void afterUpload(UploadEvent evt) { }
    default void remove(UploadEvent evt) { }
}
