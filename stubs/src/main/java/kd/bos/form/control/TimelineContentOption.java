// Stand-in for the host platform's kd.bos.form.control.TimelineContentOption: description and notes of a timeline node.
package kd.bos.form.control;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.LocaleString;

public class TimelineContentOption implements Serializable {
    private final LocaleString description;
    private final List<TimelineText> texts = new ArrayList<>();
    public TimelineContentOption(LocaleString description, LocaleString note) { this.description = description; texts.add(new TimelineText(note, null)); }
    public TimelineContentOption(LocaleString description, List<TimelineText> texts) { this.description = description; if (texts != null) this.texts.addAll(texts); }
    public LocaleString getDescription() { return description; }
    public List<TimelineText> getTexts() { return texts; }
    public String toString() { return description + " " + texts; }
}
