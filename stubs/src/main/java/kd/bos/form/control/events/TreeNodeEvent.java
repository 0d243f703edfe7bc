// Stand-in for the host platform's kd.bos.form.control.events.TreeNodeEvent: a tree node was clicked or expanded.
package kd.bos.form.control.events;

import java.util.EventObject;

public class TreeNodeEvent extends EventObject {
    private final Object parentNodeId;
    private final Object nodeId;
    public TreeNodeEvent(Object source, Object parentNodeId, Object nodeId) {
        super(source);
        this.parentNodeId = parentNodeId;
        this.nodeId = nodeId;
    }
    public Object getParentNodeId() { return parentNodeId; }
    public Object getNodeId() { return nodeId; }
}
