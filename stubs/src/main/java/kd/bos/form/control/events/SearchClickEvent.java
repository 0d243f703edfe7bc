// Stand-in for the host platform's kd.bos.form.control.events.SearchClickEvent: the filter panel's search was clicked.
package kd.bos.form.control.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchClickEvent extends EventObject {
    private final Map<String, Object> filterValues;
    public SearchClickEvent(Object source, Map<String, Object> filterValues) {
        super(source);
        this.filterValues = filterValues == null ? new LinkedHashMap<>() : filterValues;
    }
    public Map<String, Object> getFilterValues() { return filterValues; }
    /** The common filter's values: field name to selected values. */
    @SuppressWarnings("unchecked")
    public Map<String, List<Object>> getCurrentCommonFilter() {
        Object v = filterValues.get("customfilter");
        Map<String, List<Object>> out = new LinkedHashMap<>();
        if (v instanceof List) for (Object o : (List<Object>) v) if (o instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) o;
            List<Object> fields = m.get("FieldName") instanceof List ? (List<Object>) m.get("FieldName") : new ArrayList<>();
            List<Object> values = m.get("Value") instanceof List ? (List<Object>) m.get("Value") : new ArrayList<>();
            for (Object f : fields) out.put(String.valueOf(f), values);
        }
        return out;
    }
}
