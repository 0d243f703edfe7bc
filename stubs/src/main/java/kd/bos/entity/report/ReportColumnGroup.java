// Stand-in for the host platform's kd.bos.entity.report.ReportColumnGroup: columns under a common header.
package kd.bos.entity.report;

import java.util.ArrayList;
import java.util.List;

public class ReportColumnGroup extends AbstractReportColumn {
    private final List<AbstractReportColumn> children = new ArrayList<>();
    public List<AbstractReportColumn> getChildren() { return children; }
}
