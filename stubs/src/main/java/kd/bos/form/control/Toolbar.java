// Stand-in for the host platform's kd.bos.form.control.Toolbar: menu items; item clicks go to its listeners.
package kd.bos.form.control;

import kd.bos.form.control.events.UploadListener;

public class Toolbar extends Control {
    public void addUploadListener(UploadListener listener) { addListener(listener); }
    /** Clicks a menu item, as if the user did. */
    public void itemClick(String itemKey, String operationKey) { if (view instanceof kd.bos.mvc.form.FormView) ((kd.bos.mvc.form.FormView) view).clickItem(itemKey, operationKey); }
}
