// Stand-in for the host platform's kd.bos.form.field.events.BeforeF7SelectEvent: a base-data picker is about to open.
package kd.bos.form.field.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.form.FormShowParameter;
import kd.bos.orm.query.QFilter;

public class BeforeF7SelectEvent extends EventObject {
    private final int row;
    private final FormShowParameter formShowParameter;
    private final List<QFilter> customQFilters = new ArrayList<>();
    private boolean cancel;
    private final IDataEntityProperty property;
    public BeforeF7SelectEvent(Object source, IDataEntityProperty property, int row, FormShowParameter formShowParameter) {
        super(source);
        this.property = property;
        this.row = row;
        this.formShowParameter = formShowParameter;
    }
    public int getRow() { return row; }
    public IDataEntityProperty getProperty() { return property; }
    public FormShowParameter getFormShowParameter() { return formShowParameter; }
    public void addCustomQFilter(QFilter filter) { if (filter != null) customQFilters.add(filter); }
    public void addCustomQFilter(QFilter[] filters) { if (filters != null) for (QFilter f : filters) addCustomQFilter(f); }
    public List<QFilter> getCustomQFilters() { return customQFilters; }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
}
