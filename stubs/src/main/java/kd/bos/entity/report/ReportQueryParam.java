// Stand-in for the host platform's kd.bos.entity.report.ReportQueryParam: a report query (filter fields, custom parameters).
package kd.bos.entity.report;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportQueryParam implements Serializable {
    private FilterInfo filter = new FilterInfo();
    private final Map<String, Object> customParam = new LinkedHashMap<>();
    public FilterInfo getFilter() { return filter; }
    public void setFilter(FilterInfo filter) { this.filter = filter; }
    public Map<String, Object> getCustomParam() { return customParam; }
}
