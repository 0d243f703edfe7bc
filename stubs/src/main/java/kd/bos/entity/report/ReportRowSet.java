// Stand-in for the host platform's kd.bos.entity.report.ReportRowSet: a cursor over report rows.
package kd.bos.entity.report;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class ReportRowSet {
    private final List<DynamicObject> rows;
    private int pos = -1;
    public ReportRowSet(List<DynamicObject> rows) { this.rows = rows; }
    public boolean next() { return ++pos < rows.size(); }
    public Object getObject(String field) { return rows.get(pos).get(field); }
    public DynamicObject getRow() { return rows.get(pos); }
}
