// Stand-in for the host platform's kd.bos.entity.report.FilterInfo: the filter fields of a report query.
package kd.bos.entity.report;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class FilterInfo implements Serializable {
    private final List<FilterItemInfo> filterItems = new ArrayList<>();
    public List<FilterItemInfo> getFilterItems() { return filterItems; }
    public void addFilterItem(String propName, Object value) { filterItems.add(new FilterItemInfo(propName, value, "=")); }
    public FilterItemInfo getFilterItem(String propName) {
        for (FilterItemInfo i : filterItems) if (i.getPropName().equals(propName)) return i;
        return null;
    }
    public Object getValue(String propName) { FilterItemInfo i = getFilterItem(propName); return i == null ? null : i.getValue(); }
    public String getString(String propName) { Object v = getValue(propName); return v == null ? null : v.toString(); }
    public long getLong(String propName) {
        Object v = getValue(propName);
        if (v instanceof DynamicObject) v = ((DynamicObject) v).getPkValue();
        return v instanceof Number ? ((Number) v).longValue() : v == null || v.toString().isEmpty() ? 0L : Long.parseLong(v.toString());
    }
    public boolean getBoolean(String propName) { Object v = getValue(propName); return v instanceof Boolean ? (Boolean) v : "true".equals(String.valueOf(v)) || "1".equals(String.valueOf(v)); }
    public Date getDate(String propName) { return (Date) getValue(propName); }
    public BigDecimal getBigDecimal(String propName) { Object v = getValue(propName); return v == null ? null : new BigDecimal(v.toString()); }
    public DynamicObject getDynamicObject(String propName) { return (DynamicObject) getValue(propName); }
    public DynamicObjectCollection getDynamicObjectCollection(String propName) { return (DynamicObjectCollection) getValue(propName); }
}
