// Stand-in for the host platform's kd.bos.form.control.TreeView: a tree of nodes with focus and click/expand listeners.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.tree.TreeNode;
import kd.bos.form.control.events.TreeNodeClickListener;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.form.control.events.TreeNodeQueryListener;

public class TreeView extends Control {
    /** The tree's client state: the focused node. */
    public static class TreeState {
        private Map<String, Object> focusNode = new HashMap<>();
        public Map<String, Object> getFocusNode() { return focusNode; }
        private final List<String> selectedNodeId = new ArrayList<>();
        /** The ids of the selected nodes (the focused one). */
        public List<String> getSelectedNodeId() { return selectedNodeId; }
        public String getFocusNodeId() { Object id = focusNode.get("id"); return id == null ? null : id.toString(); }
        public String getFocusParentNodeId() { Object id = focusNode.get("parentid"); return id == null ? null : id.toString(); }
        void focus(TreeNode n) {
            focusNode = new HashMap<>();
            selectedNodeId.clear();
            if (n == null) return;
            selectedNodeId.add(n.getId());
            focusNode.put("id", n.getId());
            focusNode.put("parentid", n.getParentid());
            focusNode.put("text", n.getText());
            focusNode.put("longtext", n.getLongText());
        }
    }

    private final List<TreeNode> roots = new ArrayList<>();
    private final TreeState state = new TreeState();

    public TreeState getTreeState() { return state; }
    public List<TreeNode> getRoots() { return roots; }
    public void addTreeNodeClickListener(TreeNodeClickListener l) { addListener(l); }
    public void addTreeNodeQueryListener(TreeNodeQueryListener l) { addListener(l); }
    public void addNode(TreeNode node) {
        if (node == null) return;
        TreeNode parent = find(node.getParentid());
        if (parent != null && parent != node) parent.addChild(node); else roots.add(node);
        send("addNode", node.getId());
    }
    public void addNodes(List<TreeNode> nodes) { if (nodes != null) nodes.forEach(this::addNode); }
    public void updateNode(TreeNode node) {
        if (node == null) return;
        for (int i = 0; i < roots.size(); i++) if (roots.get(i).getId() != null && roots.get(i).getId().equals(node.getId())) { roots.set(i, node); return; }
        TreeNode old = find(node.getId());
        if (old != null) { old.setText(node.getText()); old.setChildren(node.getChildren()); } else roots.add(node);
    }
    public void deleteNode(String nodeId) { roots.removeIf(n -> nodeId != null && nodeId.equals(n.getId())); roots.forEach(n -> n.deleteChildNode(nodeId)); }
    public void deleteAllNodes() { roots.clear(); state.focus(null); }
    public void focusNode(TreeNode node) { state.focus(node); send("focusNode", node == null ? null : node.getId()); }
    public void expand(String nodeId) { send("expand", nodeId); }
    public void collapse(String nodeId) { send("collapse", nodeId); }
    public TreeNode find(String nodeId) {
        for (TreeNode r : roots) { TreeNode f = r.getTreeNode(nodeId); if (f != null) return f; }
        return null;
    }
    /** A click on a node: focuses it and tells the click listeners (the launcher calls this). */
    public void treeNodeClick(String parentId, String nodeId) {
        TreeNode n = find(nodeId);
        if (n != null) state.focus(n); else { state.focus(new TreeNode(parentId, nodeId, null)); }
        TreeNodeEvent e = new TreeNodeEvent(this, parentId, nodeId);
        for (Object l : new ArrayList<>(listeners)) if (l instanceof TreeNodeClickListener) ((TreeNodeClickListener) l).treeNodeClick(e);
    }
    /** Expanding a node: asks the query listeners for its children. */
    public void queryTreeNodeChildren(String parentId, String nodeId) {
        TreeNodeEvent e = new TreeNodeEvent(this, parentId, nodeId);
        for (Object l : new ArrayList<>(listeners)) if (l instanceof TreeNodeQueryListener) ((TreeNodeQueryListener) l).queryTreeNodeChildren(e);
    }
}
