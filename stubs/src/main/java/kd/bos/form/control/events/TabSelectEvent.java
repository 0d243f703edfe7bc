// Stand-in for the host platform's kd.bos.form.control.events.TabSelectEvent: a tab page was selected.
package kd.bos.form.control.events;

import java.util.EventObject;

public class TabSelectEvent extends EventObject {
    private final String tabKey;
    public TabSelectEvent(Object source, String tabKey) { super(source); this.tabKey = tabKey; }
    public String getTabKey() { return tabKey; }
}
