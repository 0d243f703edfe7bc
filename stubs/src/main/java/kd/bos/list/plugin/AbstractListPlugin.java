// Stand-in for the host platform's kd.bos.list.plugin.AbstractListPlugin: base of list plug-ins; list events are no-ops here.
package kd.bos.list.plugin;

import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.events.AfterQueryOfExportEvent;
import kd.bos.form.events.BeforeCreateListDataProviderArgs;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.FilterContainerSearchClickArgs;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.IListView;
import kd.bos.list.events.ListRowClickEvent;
import kd.bos.list.events.ListRowClickListener;

public abstract class AbstractListPlugin extends AbstractFormPlugin implements ListRowClickListener {
    public void setFilter(SetFilterEvent e) { }
    public void filterColumnSetFilter(SetFilterEvent e) { }
    public void beforeCreateListDataProvider(BeforeCreateListDataProviderArgs args) { }
    public void filterContainerInit(FilterContainerInitArgs args) { }
    public void filterContainerSearchClick(FilterContainerSearchClickArgs args) { }
    public void billListHyperLinkClick(HyperLinkClickArgs args) { }
    public void afterQueryOfExport(AfterQueryOfExportEvent e) { }
    public void listRowClick(ListRowClickEvent evt) { }
    public void listRowDoubleClick(ListRowClickEvent evt) { }
    public IListView getListView() { return (IListView) getView(); }
    public ListSelectedRowCollection getSelectedRows() { return getListView().getSelectedRows(); }
    public Object getFocusRowPkId() { return getListView().getFocusRowPkId(); }
    /** Reads the list's rows again. */
    public void reload() { getListView().refresh(); }
}
