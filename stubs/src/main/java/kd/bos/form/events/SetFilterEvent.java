// Stand-in for the host platform's kd.bos.form.events.SetFilterEvent: a list collects its filters before querying.
package kd.bos.form.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.orm.query.QFilter;

public class SetFilterEvent extends EventObject {
    private List<QFilter> qFilters = new ArrayList<>();
    private final List<QFilter> customQFilters = new ArrayList<>();
    private QFilter mainOrgQFilter;
    private String orderBy;
    private String fieldName;
    public SetFilterEvent(Object source) { super(source); }
    public SetFilterEvent(Object source, String fieldName) { super(source); this.fieldName = fieldName; }
    public List<QFilter> getQFilters() { return qFilters; }
    public void setQFilters(List<QFilter> qFilters) { this.qFilters = qFilters; }
    public List<QFilter> getCustomQFilters() { return customQFilters; }
    public void addCustomQFilter(QFilter filter) { if (filter != null) customQFilters.add(filter); }
    public QFilter getMainOrgQFilter() { return mainOrgQFilter; }
    public void setMainOrgQFilter(QFilter mainOrgQFilter) { this.mainOrgQFilter = mainOrgQFilter; }
    public String getOrderBy() { return orderBy; }
    public void setOrderBy(String orderBy) { this.orderBy = orderBy; }
    public String getFieldName() { return fieldName; }
}
