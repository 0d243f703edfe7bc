// Stand-in for the host platform's kd.bos.schedule.form.event.ClickEventArgs: a click on a background task's entry.
package kd.bos.schedule.form.event;

public class ClickEventArgs {
    private boolean clearTask;

    public boolean isClearTask() { return clearTask; }
    /** Whether the entry is removed after the click. */
    public void setClearTask(boolean clearTask) { this.clearTask = clearTask; }
}
