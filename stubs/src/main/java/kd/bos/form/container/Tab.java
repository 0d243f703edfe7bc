// Stand-in for the host platform's kd.bos.form.container.Tab: tab pages; activeTab shows the page, and the page's
// selection reaches the tab's select listeners as the client reports it back.
package kd.bos.form.container;

import java.util.ArrayList;

import kd.bos.form.control.events.TabSelectEvent;
import kd.bos.form.control.events.TabSelectListener;

public class Tab extends Container {
    private String currentTab;
    public void addTabSelectListener(TabSelectListener listener) { addListener(listener); }
    public void activeTab(String tabKey) {
        currentTab = tabKey;
        send("activeTab", tabKey);
        TabSelectEvent e = new TabSelectEvent(this, tabKey);
        for (Object l : new ArrayList<>(listeners)) if (l instanceof TabSelectListener) ((TabSelectListener) l).tabSelected(e);
    }
    public String getCurrentTab() { return currentTab; }
}
