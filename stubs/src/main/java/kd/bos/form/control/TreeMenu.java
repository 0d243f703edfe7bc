// Stand-in for the host platform's kd.bos.form.control.TreeMenu: a menu shown as a tree.
package kd.bos.form.control;

import kd.bos.form.control.events.TreeMenuClickListener;

public class TreeMenu extends Control {
    public void addTreeMenuClickListener(TreeMenuClickListener listener) { addListener(listener); }
}
