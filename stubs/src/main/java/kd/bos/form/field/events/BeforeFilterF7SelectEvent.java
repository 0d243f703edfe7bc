// Stand-in for the host platform's kd.bos.form.field.events.BeforeFilterF7SelectEvent: a filter panel's picker is about to open.
package kd.bos.form.field.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.orm.query.QFilter;

public class BeforeFilterF7SelectEvent extends EventObject {
    private final String fieldName;
    private final List<QFilter> qfilters = new ArrayList<>();
    private final List<QFilter> customQFilters = new ArrayList<>();
    private boolean cancel;
    public BeforeFilterF7SelectEvent(Object source, String fieldName) { super(source); this.fieldName = fieldName; }
    public String getFieldName() { return fieldName; }
    public List<QFilter> getQfilters() { return qfilters; }
    public void addCustomQFilter(QFilter filter) { if (filter != null) customQFilters.add(filter); }
    public List<QFilter> getCustomQFilters() { return customQFilters; }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
}
