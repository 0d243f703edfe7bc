// Stand-in for the host platform's kd.bos.form.field.BasedataEdit: a base-data field; keeps its F7 filters and listeners.
package kd.bos.form.field;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.orm.query.QFilter;

public class BasedataEdit extends FieldEdit {
    private List<QFilter> qFilters = new ArrayList<>();
    private boolean f7MultipleSelect, f7BatchFill;
    private String displayProp;
    public void addBeforeF7SelectListener(BeforeF7SelectListener listener) { addListener(listener); }
    public void setQFilter(QFilter filter) { qFilters = new ArrayList<>(); if (filter != null) qFilters.add(filter); }
    public List<QFilter> getQFilters() { return qFilters; }
    public void setQFilters(List<QFilter> filters) { this.qFilters = filters == null ? new ArrayList<>() : filters; }
    public void setF7MultipleSelect(boolean v) { f7MultipleSelect = v; }
    public boolean isF7MultipleSelect() { return f7MultipleSelect; }
    public void setF7BatchFill(boolean v) { f7BatchFill = v; }
    public void setDisplayProp(String displayProp) { this.displayProp = displayProp; }
    public String getDisplayProp() { return displayProp; }
}
