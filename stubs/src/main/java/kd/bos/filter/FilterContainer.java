// Stand-in for the host platform's kd.bos.filter.FilterContainer: a list's filter panel (columns, init/search listeners).
package kd.bos.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.form.control.Control;
import kd.bos.form.control.events.FilterContainerInitEvent;
import kd.bos.form.control.events.FilterContainerInitListener;
import kd.bos.form.control.events.SearchClickEvent;
import kd.bos.form.control.events.SearchClickListener;
import kd.bos.form.field.events.BeforeFilterF7SelectListener;

public class FilterContainer extends Control {
    private String entityId, billFormId;
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getEntityId() { return entityId; }
    public void setBillFormId(String billFormId) { this.billFormId = billFormId; }
    public String getBillFormId() { return billFormId; }
    public void addBeforeF7SelectListener(BeforeFilterF7SelectListener l) { addListener(l); }
    public void addFilterContainerInitListener(FilterContainerInitListener l) { addListener(l); }
    public void addSearchClickListener(SearchClickListener l) { addListener(l); }
    /** The panel initialises with the common columns of the list's design; its listeners fill the columns. */
    public FilterContainerInitEvent init(List<String> fieldNames) {
        FilterContainerInitEvent e = new FilterContainerInitEvent(this);
        for (String f : fieldNames) {
            CommonFilterColumn c = new CommonFilterColumn();
            c.setFieldName(f);
            e.getCommonFilterColumns().add(c);
        }
        for (Object l : new ArrayList<>(listeners)) if (l instanceof FilterContainerInitListener) ((FilterContainerInitListener) l).filterContainerInit(e);
        return e;
    }
    /** The user searches with these filter values. */
    public void search(Map<String, List<Map<String, List<Object>>>> filterValues) {
        SearchClickEvent e = new SearchClickEvent(this, filterValues);
        for (Object l : new ArrayList<>(listeners)) if (l instanceof SearchClickListener) ((SearchClickListener) l).search(e);
    }
}
