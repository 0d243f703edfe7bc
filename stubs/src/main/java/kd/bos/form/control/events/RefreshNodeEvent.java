// Stand-in for the host platform's kd.bos.form.control.events.RefreshNodeEvent: a tree list refreshes a node.
package kd.bos.form.control.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.orm.query.QFilter;

public class RefreshNodeEvent extends EventObject {
    private final Object nodeId;
    private List<QFilter> qFilters = new ArrayList<>();
    private QFilter mainOrgQFilter;
    public RefreshNodeEvent(Object source, Object nodeId) { super(source); this.nodeId = nodeId; }
    public Object getNodeId() { return nodeId; }
    public List<QFilter> getQFilters() { return qFilters; }
    public void setQFilters(List<QFilter> qFilters) { this.qFilters = qFilters; }
    public QFilter getMainOrgQFilter() { return mainOrgQFilter; }
    public void setMainOrgQFilter(QFilter f) { this.mainOrgQFilter = f; }
}
