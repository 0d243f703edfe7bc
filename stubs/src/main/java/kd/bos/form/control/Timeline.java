// Stand-in for the host platform's kd.bos.form.control.Timeline: shows a list of timeline nodes.
package kd.bos.form.control;

import java.util.List;

public class Timeline extends Control {
    public void setClientTimelineOptions(List<TimelineOption> options) { send("timeline", options); }
}
