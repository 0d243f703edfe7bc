/*
 * Edit-form plug-in for a calculation rule. Clicking "expressiondesc" opens the fah_vla_calculate
 * modal, passing it the stored expression and the id of the linked data model. When the modal
 * closes, its returned expression is written back as a description and as JSON. Saves are
 * cancelled when the number contains anything other than letters, digits and underscores.
 */
package kd.fi.vla.formplugin;

import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.operate.Save;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.VchTplExpression;
import kd.fi.v2.fah.utils.StringUtils;

public class FahCalCulateRuleEdit extends AbstractFormPlugin {
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners("expressiondesc");
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        if ("expressiondesc".equalsIgnoreCase(ctlSource.getKey())) {
            Object struc = this.getModel().getValue("struc");
            // The editor cannot open without a data model, because its field tree is built from
            // the "strucid" parameter sent below.
            if (StringUtils.isBlank(struc)) {
                this.getView().showErrorNotification(ResManager.loadKDString("请填写关联数据模型。", "FahCalCulateRuleEdit_0", "fi-ai-formplugin", new Object[0]));
            } else {
                FormShowParameter param = new FormShowParameter();
                param.setFormId("fah_vla_calculate");
                param.setCustomParam("realexpression", this.getModel().getValue("expression"));
                param.setCustomParam("strucid", ((DynamicObject) struc).getLong("id"));
                param.getOpenStyle().setShowType(ShowType.Modal);
                // The action id given here is the one closedCallBack checks to recognise this
                // dialog's result.
                param.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_vla_calculate"));
                this.getView().showForm(param);
            }
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        Object source = args.getSource();
        if (source instanceof Save) {
            Object number = this.getModel().getValue("number");
            // A blank number passes this check; "AB_1" is accepted, while "A-1" fails and cancels
            // the save.
            if (!StringUtils.isBlank(number) && !number.toString().matches("^[a-zA-Z0-9_]+$")) {
                this.getView().showErrorNotification(ResManager.loadKDString("编码只能是英文、数字、下划线。", "FahCalCulateRuleEdit_1", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
            }
        }

    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        Object returnData = closedCallBackEvent.getReturnData();
        // Nothing is written when the dialog returns no data. The full expression is stored as
        // JSON because that JSON is what gets passed back to the editor as "realexpression" the
        // next time.
        if ("fah_vla_calculate".equalsIgnoreCase(actionId) && StringUtils.isNotBlank(returnData)) {
            VchTplExpression expression = (VchTplExpression) returnData;
            this.getModel().setValue("expressiondesc", expression.getExprDesc());
            this.getModel().setValue("expression", SerializationUtils.toJsonString(expression));
        }

    }
}
