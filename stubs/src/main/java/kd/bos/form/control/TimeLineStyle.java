// Stand-in for the host platform's kd.bos.form.control.TimeLineStyle: colour of a timeline text.
package kd.bos.form.control;

import java.io.Serializable;

public class TimeLineStyle implements Serializable {
    private final String color;
    public TimeLineStyle(String color) { this.color = color; }
    public String getColor() { return color; }
    public String toString() { return color; }
}
