// Stand-in for the host platform's kd.bos.form.control.TimelineLabelOption: title and time of a timeline node.
package kd.bos.form.control;

import java.io.Serializable;

public class TimelineLabelOption implements Serializable {
    private final TimelineText title, time;
    public TimelineLabelOption(TimelineText title, TimelineText time) { this.title = title; this.time = time; }
    public TimelineText getTitle() { return title; }
    public TimelineText getTime() { return time; }
    public String toString() { return String.valueOf(title); }
}
