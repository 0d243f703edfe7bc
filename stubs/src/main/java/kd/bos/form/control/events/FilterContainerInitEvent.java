// Stand-in for the host platform's kd.bos.form.control.events.FilterContainerInitEvent: a filter panel initialises its columns.
package kd.bos.form.control.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.filter.FilterColumn;

public class FilterContainerInitEvent extends EventObject {
    private final List<FilterColumn> commonFilterColumns = new ArrayList<>();
    private final List<FilterColumn> schemeFilterColumns = new ArrayList<>();
    public FilterContainerInitEvent(Object source) { super(source); }
    public List<FilterColumn> getCommonFilterColumns() { return commonFilterColumns; }
    public List<FilterColumn> getSchemeFilterColumns() { return schemeFilterColumns; }
}
