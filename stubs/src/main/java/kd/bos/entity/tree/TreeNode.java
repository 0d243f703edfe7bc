// Stand-in for the host platform's kd.bos.entity.tree.TreeNode: a node of a tree control, with its children.
package kd.bos.entity.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreeNode implements Serializable {
    private String parentid, id, text, longNumber, longText, color, type;
    private boolean isOpened, disabled, leaf;
    private Object data;
    private List<TreeNode> children;

    public TreeNode() { }
    public TreeNode(String parentid, String id, String text) { this.parentid = parentid; this.id = id; this.text = text; }
    public TreeNode(String parentid, String id, String text, boolean isOpened) { this(parentid, id, text); this.isOpened = isOpened; }

    public String getParentid() { return parentid; }
    public void setParentid(String parentid) { this.parentid = parentid; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getLongNumber() { return longNumber; }
    public void setLongNumber(String longNumber) { this.longNumber = longNumber; }
    public String getLongText() { return longText; }
    public void setLongText(String longText) { this.longText = longText; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public void setColor(short indexedColor) { this.color = String.valueOf(indexedColor); }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean getIsOpened() { return isOpened; }
    public void setIsOpened(boolean isOpened) { this.isOpened = isOpened; }
    public boolean isDisabled() { return disabled; }
    public void setDisabled(boolean disabled) { this.disabled = disabled; }
    public boolean isLeaf() { return leaf; }
    public void setLeaf(boolean leaf) { this.leaf = leaf; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
    public List<TreeNode> getChildren() { return children; }
    public void setChildren(List<TreeNode> children) { this.children = children; }

    public void addChild(TreeNode child) {
        if (children == null) children = new ArrayList<>();
        children.add(child);
    }
    public void addChild(int index, TreeNode child) {
        if (children == null) children = new ArrayList<>();
        children.add(Math.min(index, children.size()), child);
    }
    public void addChildren(List<TreeNode> nodes) {
        if (children == null) children = new ArrayList<>();
        if (nodes != null) children.addAll(nodes);
    }
    /** Finds the node with this id in this subtree (this node included). */
    public TreeNode getTreeNode(String nodeId) { return getTreeNode(nodeId, Integer.MAX_VALUE); }
    /** Finds the node with this id, looking at most depth levels down. */
    public TreeNode getTreeNode(String nodeId, int depth) {
        if (nodeId == null) return null;
        if (nodeId.equals(id)) return this;
        if (children == null || depth <= 0) return null;
        for (TreeNode c : children) {
            TreeNode f = c.getTreeNode(nodeId, depth - 1);
            if (f != null) return f;
        }
        return null;
    }
    /** Removes the node with this id from this subtree. */
    public void deleteChildNode(String nodeId) {
        if (children == null) return;
        children.removeIf(c -> nodeId != null && nodeId.equals(c.getId()));
        for (TreeNode c : children) c.deleteChildNode(nodeId);
    }
    public String toString() { return id + ":" + text; }
}
