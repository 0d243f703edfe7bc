// Stand-in for the host platform's kd.bos.form.control.events.SearchClickEvent: the filter panel's search was clicked.
package kd.bos.form.control.events;

import java.util.ArrayList;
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
    /** The common filter's values: field name to selected values. */
    public Map<String, List<Object>> getCurrentCommonFilter() {
        Map<String, List<Object>> out = new LinkedHashMap<>();
        List<Map<String, List<Object>>> rows = filterValues.get("customfilter");
        if (rows != null) for (Map<String, List<Object>> m : rows) {
            List<Object> values = m.getOrDefault("Value", new ArrayList<>());
            for (Object f : m.getOrDefault("FieldName", new ArrayList<>())) out.put(String.valueOf(f), values);
        }
        return out;
    }
}
