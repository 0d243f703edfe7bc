/*
 * Guards the accounting extension field form on save. A field can be saved only while the form was
 * opened to add a new one, and its code must not be one of the accounting rule's own field codes.
 * Closing the form skips the unsaved-changes check.
 */
package kd.fi.v2.fah.formplugin;

import java.util.ArrayList;
import java.util.List;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;

public class FahAcctExtendFieldPlugin extends AbstractFormPlugin {

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate source = (FormOperate) args.getSource();
        // Only the save operation is checked; any other operation passes through.
        if ("save".equalsIgnoreCase(source.getOperateKey())) {
            OperationStatus status = this.getView().getFormShowParameter().getStatus();
            // Any status other than ADDNEW, such as edit or view, cancels the save, so an existing
            // field can't be changed through this form.
            if (OperationStatus.ADDNEW != status) {
                this.getView().showErrorNotification(ResManager.loadKDString("新增后不允许删除和修改数据，仅支持禁用和启用。", "FahAcctExtendFieldPlugin_0", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }
            // The code is matched exactly and case-sensitively against the reserved list; a null
            // number is not in the list and passes this check.
            String number = (String) this.getModel().getValue("number");
            if (acctRuleField.contains(number)) {
                this.getView().showErrorNotification(ResManager.loadKDString("字段编码不能与核算规则的其他字段编码重复。", "FahAcctExtendFieldPlugin_1", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }
        }
    }


    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        // Turning off the data-change check closes the form without asking about unsaved edits.
        e.setCheckDataChange(false);
    }


    /**
     * Field codes already used by the accounting rule, filled once in the static block; a new
     * extension field may not use any of them.
     */
    private static final List<String> acctRuleField = new ArrayList<>();

    static {
        acctRuleField.add("account");
        acctRuleField.add("acctbook");
        acctRuleField.add("acctorg");
        acctRuleField.add("amount");
        acctRuleField.add("amount_base");
        acctRuleField.add("assgrp");
        acctRuleField.add("assgrp");
        acctRuleField.add("attachment");
        acctRuleField.add("biznumber");
        acctRuleField.add("cashflowitem");
        acctRuleField.add("cashflowitem");
        acctRuleField.add("cashflowitemassgrp");
        acctRuleField.add("cashflowsupitem");
        acctRuleField.add("comassistcfgdisplay");
        acctRuleField.add("currency");
        acctRuleField.add("entry_amount");
        acctRuleField.add("entry_currency");
        acctRuleField.add("evtstatusfieldnum");
        acctRuleField.add("exchangerate");
        acctRuleField.add("expiredate");
        acctRuleField.add("expression");
        acctRuleField.add("fcreator");
        acctRuleField.add("measurement");
        acctRuleField.add("outentityfield");
        acctRuleField.add("quantity");
        acctRuleField.add("referenceinformation");
        acctRuleField.add("srcbilldatefield");
        acctRuleField.add("srcbilldatefieldnum");
        acctRuleField.add("srcbillorgfield");
        acctRuleField.add("sub_customvalue");
        acctRuleField.add("summary");
        acctRuleField.add("unitprice");
        acctRuleField.add("vouchertype");
        acctRuleField.add("acctdate");
        acctRuleField.add("acctperiod");
        acctRuleField.add("linetype");
        acctRuleField.add("currency");
        acctRuleField.add("amount_original");
        acctRuleField.add("acctdirection");
        acctRuleField.add("amountreverse");
        acctRuleField.add("bizdate");
        acctRuleField.add("comassist");
        acctRuleField.add("groupmergerule");
        acctRuleField.add("isneedmerge");
        acctRuleField.add("lineextendfield");
        acctRuleField.add("otherfield");
        acctRuleField.add("extendfield");
    }


}
