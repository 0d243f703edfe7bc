// Stand-in for the host platform's kd.bos.list.plugin.AbstractTreeListPlugin: base of plug-ins of lists with a group tree.
package kd.bos.list.plugin;

import kd.bos.form.control.events.RefreshNodeEvent;
import kd.bos.form.control.events.TreeNodeEvent;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.list.TreeListModel;

public abstract class AbstractTreeListPlugin extends AbstractListPlugin {
    public void refreshNode(RefreshNodeEvent e) { }
    public void treeNodeClick(TreeNodeEvent e) { }
    public TreeListModel getTreeModel() { return getView() instanceof ListView ? ((ListView) getView()).getTreeModel() : null; }
    public ListView getTreeListView() { return getView() instanceof ListView ? (ListView) getView() : null; }
}
