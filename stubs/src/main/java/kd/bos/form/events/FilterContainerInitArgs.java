// Stand-in for the host platform's kd.bos.form.events.FilterContainerInitArgs: a list's filter panel initialises.
package kd.bos.form.events;

import java.util.ArrayList;
import java.util.List;

import kd.bos.filter.FilterColumn;
import kd.bos.form.control.events.FilterContainerInitEvent;
import kd.bos.orm.query.QFilter;

public class FilterContainerInitArgs {
    private final FilterContainerInitEvent filterContainerInitEvent;
    private final List<QFilter> customQFilters = new ArrayList<>();
    public FilterContainerInitArgs(FilterContainerInitEvent evt) { this.filterContainerInitEvent = evt; }
    public FilterContainerInitEvent getFilterContainerInitEvent() { return filterContainerInitEvent; }
    public List<FilterColumn> getCommonFilterColumns() { return filterContainerInitEvent.getCommonFilterColumns(); }
    public List<FilterColumn> getSchemeFilterColumns() { return filterContainerInitEvent.getSchemeFilterColumns(); }
    public void addCustomQFilter(QFilter filter) { if (filter != null) customQFilters.add(filter); }
    public List<QFilter> getCustomQFilters() { return customQFilters; }
}
