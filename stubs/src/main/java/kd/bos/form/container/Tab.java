// Stand-in for the host platform's kd.bos.form.container.Tab: tab pages; activeTab records the shown page.
package kd.bos.form.container;

import kd.bos.form.control.events.TabSelectListener;

public class Tab extends Container {
    private String currentTab;
    public void addTabSelectListener(TabSelectListener listener) { addListener(listener); }
    public void activeTab(String tabKey) { currentTab = tabKey; send("activeTab", tabKey); }
    public String getCurrentTab() { return currentTab; }
}
