// Stand-in for the host platform's kd.bos.form.control.ProgressBar: asks its listeners for progress while started.
package kd.bos.form.control;

import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;

public class ProgressBar extends Control {
    private boolean running;
    private int percent;
    public void addProgressListener(ProgresssListener listener) { addListener(listener); }
    public void start() { running = true; send("start", true); }
    public void stop() { running = false; send("stop", true); }
    public boolean isRunning() { return running; }
    public void setPercent(int percent) { this.percent = percent; send("percent", percent); }
    public void setPercent(int percent, String text) { this.percent = percent; send("percent", percent + " " + text); }
    public int getPercent() { return percent; }
    /** One client poll: the listeners report the progress (the launcher calls this while the bar runs). */
    public int poll() {
        ProgressEvent e = new ProgressEvent(this);
        e.setProgress(percent);
        for (Object l : listeners) if (l instanceof ProgresssListener) ((ProgresssListener) l).onProgress(e);
        percent = e.getProgress();
        return percent;
    }
}
