// Stand-in for the host platform's kd.bos.form.control.FilterGrid: a condition editor over an entity's fields.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.form.plugin.AbstractFormPlugin;

public class FilterGrid extends Control {
    /** The editor's current condition. */
    public static class FilterGridState {
        private FilterCondition filterCondition = new FilterCondition();
        public FilterCondition getFilterCondition() { return filterCondition; }
        public void setFilterCondition(FilterCondition c) { this.filterCondition = c; }
    }
    private final FilterGridState state = new FilterGridState();
    private List<Map<String, Object>> filterColumns = new ArrayList<>();
    private List<String> filterFieldKeys = new ArrayList<>();
    private String entityNumber;

    public void setEntityNumber(String entityNumber) { this.entityNumber = entityNumber; }
    public String getEntityNumber() { return entityNumber; }
    public void setFilterColumns(List<Map<String, Object>> columns) {
        this.filterColumns = columns == null ? new ArrayList<>() : columns;
        getMainEntityType();
        send("filterColumns", filterColumns.size());
    }
    public List<Map<String, Object>> getFilterColumns() { return filterColumns; }
    public void setFilterFieldKeys(List<String> keys) { this.filterFieldKeys = keys == null ? new ArrayList<>() : keys; }
    public List<String> getFilterFieldKeys() { return filterFieldKeys; }
    public void SetValue(FilterCondition condition) { state.setFilterCondition(condition); }
    public FilterGridState getFilterGridState() { return state; }
    /** The entity whose fields the editor offers: the form's, unless a plug-in swaps it in getEntityType. */
    public MainEntityType getMainEntityType() {
        MainEntityType type = getModel() == null ? null : getModel().getDataEntityType();
        GetEntityTypeEventArgs e = new GetEntityTypeEventArgs(type);
        if (view instanceof kd.bos.mvc.form.FormView)
            for (Object p : ((kd.bos.mvc.form.FormView) view).getPlugIns())
                if (p instanceof AbstractFormPlugin) ((AbstractFormPlugin) p).getEntityType(e);
        return e.getNewEntityType() != null ? e.getNewEntityType() : type;
    }
}
