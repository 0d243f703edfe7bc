// Stand-in for the host platform's kd.bos.form.control.events.SearchClickEvent: the filter panel's search was clicked.
package kd.bos.form.control.events;

import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchClickEvent extends EventObject {
    private final Map<String, List<Map<String, List<Object>>>> filterValues;
    public SearchClickEvent(Object source, Map<String, List<Map<String, List<Object>>>> filterValues) {
        super(source);
        this.filterValues = filterValues == null ? new LinkedHashMap<>() : filterValues;
    }
    /** The panel's values, e.g. "customfilter" -> [{FieldName: [..], Value: [..]}, ...]. */
    public Map<String, List<Map<String, List<Object>>>> getFilterValues() { return filterValues; }
    /** The common filter the user set last, as the panel sends it: {FieldName: [..], Value: [..]}. */
    public Map<String, List<Object>> getCurrentCommonFilter() {
        List<Map<String, List<Object>>> rows = filterValues.get("customfilter");
        return rows == null || rows.isEmpty() ? new LinkedHashMap<>() : rows.get(rows.size() - 1);
    }
}
