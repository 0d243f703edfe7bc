/*
 * A selection dialog. When the OK button is clicked, it checks that both the organization and the
 * book type fields are filled. It then returns the pair "orgId-bookTypeId" to the opening page and
 * closes.
 */
package kd.fi.vla.formplugin;

import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * 选择组织和账簿类型，确认后将“组织id-账簿类型id”返回父界面
 */
public class FahEndInitEditPlugin extends AbstractFormPlugin {

    public void registerListener(EventObject e) {
        super.registerListener(e);
        Button btnOk = this.getControl("btn_ok");
        //对这些控件加点击事件
        btnOk.addClickListener(this);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        if (ctlSource.getKey().equals("btn_ok")) {
            Object org = this.getModel().getValue("org");
            Object booktype = this.getModel().getValue("booktype");
            // If either field is empty, an error notification is shown and the dialog stays open,
            // so nothing is returned.
            if (org == null|| booktype == null) {
                this.getView().showErrorNotification(ResManager.loadKDString("请先选择组织和账簿类型。", "FahEndInitEditPlugin_0", "fi-ai-formplugin", new Object[0]));
                return;
            }
            Object id_org = ((DynamicObject)org).get("id");
            Object id_bookType = ((DynamicObject)booktype).get("id");
            // The two ids are joined with "-". For example, org id 100 and book type id 7 give
            // "100-7", which the caller splits back on "-".
            this.getView().returnDataToParent(id_org + "-" + id_bookType);
            this.getView().close();
        }
    }

}
