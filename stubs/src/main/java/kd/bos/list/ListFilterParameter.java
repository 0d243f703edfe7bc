// Stand-in for the host platform's kd.bos.list.ListFilterParameter: filters a list form starts with.
package kd.bos.list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

public class ListFilterParameter implements Serializable {
    private List<QFilter> qFilters = new ArrayList<>();
    private QFilter filter;
    private String orderBy;
    public ListFilterParameter() { }
    public ListFilterParameter(QFilter filter, String orderBy) { this.filter = filter; this.orderBy = orderBy; }
    public ListFilterParameter(List<QFilter> qFilters, String orderBy) { if (qFilters != null) this.qFilters = qFilters; this.orderBy = orderBy; }
    public List<QFilter> getQFilters() { return qFilters; }
    public void setQFilters(List<QFilter> qFilters) { this.qFilters = qFilters == null ? new ArrayList<>() : qFilters; }
    public QFilter getFilter() { return filter; }
    public void setFilter(QFilter filter) { this.filter = filter; }
    public String getOrderBy() { return orderBy; }
    public void setOrderBy(String orderBy) { this.orderBy = orderBy; }
}
