// Stand-in for the host platform's kd.bos.form.control.TimelineOption: one node of a timeline.
package kd.bos.form.control;

import java.io.Serializable;

public class TimelineOption implements Serializable {
    public enum Status {
        WAIT("wait"), PROCESS("process"), FINISH("finish"), ERROR("error");
        private final String value;
        Status(String value) { this.value = value; }
        public String getValue() { return value; }
    }
    private String status;
    private TimelineLabelOption label;
    private TimelineContentOption content;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public TimelineLabelOption getLabel() { return label; }
    public void setLabel(TimelineLabelOption label) { this.label = label; }
    public TimelineContentOption getContent() { return content; }
    public void setContent(TimelineContentOption content) { this.content = content; }
    public String toString() { return status + " " + label + ": " + content; }
}
