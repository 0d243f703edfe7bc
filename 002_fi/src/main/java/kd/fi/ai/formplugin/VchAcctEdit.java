/*
 * Edits one entry's account. afterCreateNewData limits the choices to the table in "accttableid"
 * and shows the current fixed account from "vchaccounts". OK wraps the choice in a fixed
 * VchTplAccts, runs it through EntityFieldUtil.validateDiffEntry and returns the VchReturnData
 * JSON to the parent. Cancel only closes.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.control.Control;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.util.EntityFieldUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Account of a voucher entry (form ai_vchacct). The account picked in "account", from the template's account
 * table, goes back to the template as a fixed account setting ("fix", by id), serialized in VchReturnData.
 */
public class VchAcctEdit extends AbstractFormPlugin {

    private static final String Key_Account = "account";

    @Override
    public void initialize() {
        super.initialize();
        this.addClickListeners(new String[] { "btnok", "btncancel" });
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        Object acctTableId = getView().getFormShowParameter().getCustomParam("accttableid");
        BasedataEdit account = getControl(Key_Account);
        // The id is turned into text and then into a Long, so it may arrive as a number or a
        // string. If it is missing, the text "null" cannot be parsed and a NumberFormatException
        // is thrown.
        account.setQFilter(new QFilter("accounttable", "=", Long.valueOf(String.valueOf(acctTableId))));
        // The entry's current setting arrives as JSON under "vchaccounts"; a fixed account is shown.
        String json = (String) getView().getFormShowParameter().getCustomParam("vchaccounts");
        if (StringUtils.isNotBlank(json)) {
            VchTplAccts accts = SerializationUtils.fromJsonString(json, VchTplAccts.class);
            // Settings of any other source type are not shown, and the field stays empty.
            if ("fix".equals(accts.getSourcetype())) {
                getModel().setValue(Key_Account, accts.getConstid());
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        String key = ((Control) evt.getSource()).getKey();
        if ("btnok".equalsIgnoreCase(key)) {
            VchTplAccts accts = new VchTplAccts();
            accts.setSourcetype("fix");
            DynamicObject account = (DynamicObject) getModel().getValue(Key_Account);
            // No account leaves the name empty, which clears the entry's account.
            if (account != null) {
                accts.setConstid((Long) account.getPkValue());
                accts.setAcctNumber(account.getString("number"));
                // Number and name are joined without a separator; for example, number 1001 and
                // name Cash give "1001Cash".
                accts.setAcctName(account.getString("number") + account.getString("name"));
            }
            String currentFormId = (String) getView().getFormShowParameter().getCustomParam("ai_button_key");
            String entitynumber = (String) getView().getFormShowParameter().getCustomParam("entitynumber");
            VchReturnData returnData = EntityFieldUtil.validateDiffEntry(accts, currentFormId, entitynumber,
                    EntityFieldUtil.getCacheValueFromFormParameter(getView()));
            // The result is returned whatever its status, and the parent reads that status.
            getView().returnDataToParent(SerializationUtils.toJsonString(returnData));
            getView().close();
        } else if ("btncancel".equalsIgnoreCase(key)) {
            getView().close();
        }
    }
}
