// Stand-in for the host platform's kd.bos.form.control.SplitContainer: two panels, one may collapse.
package kd.bos.form.control;

import kd.bos.form.container.Container;

public class SplitContainer extends Container {
    public void setCollapse(String panelKey, boolean collapse) { send("collapse " + panelKey, collapse); }
}
