// Stand-in for the host platform's kd.bos.form.control.events.SearchEnterEvent: text entered in a search box.
package kd.bos.form.control.events;

import java.util.EventObject;

public class SearchEnterEvent extends EventObject {
    private final String text;
    public SearchEnterEvent(Object source, String text) { super(source); this.text = text; }
    public String getText() { return text; }
}
