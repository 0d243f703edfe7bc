/*
 * When a registered source bill is saved, copies the date field configured in its first key-field
 * row into bookeddate. This applies to every event generation rule whose group equals the bill's
 * source bill type number, and runs inside the save transaction.
 */
package kd.fi.v2.fah.event.opplugin;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * <h1>注册@来源单据保存执行此方法</h1>
 * 保存时将该来源单据下事件生成规则的记账日期字段同步为首行单据日期字段
 */
public class FahRegBillSaveOp extends AbstractOperationServicePlugIn {
    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        super.onAddValidators(e);
    }

    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        super.beginOperationTransaction(e);
        // Only the first entity in the saved batch is used.
        DynamicObject saveData = e.getDataEntities()[0];
        String srcBillType = saveData.getDynamicObject("srcbilltype").getString("number");
        QFilter qFilter = new QFilter("group", "=", srcBillType);
        // Loads only the bookeddate field of the matching rules, which is the one field set here
        // and written back by SaveServiceHelper.update.
        DynamicObject[] evtGenRules = BusinessDataServiceHelper.load("fah_evt_gen_rule", "bookeddate", qFilter.toArray());
        for (int i = 0; i < evtGenRules.length; i++) {
            DynamicObjectCollection entryDoCol = (DynamicObjectCollection) saveData.get("keyfieldentry");
            // When the key-field entry is null or empty, the rules are left unchanged but are
            // still passed to update below.
            if (entryDoCol != null && !entryDoCol.isEmpty()) {
                evtGenRules[i].set("bookeddate", entryDoCol.get(0).getString("srcbilldatefieldnum"));
            }
        }
        SaveServiceHelper.update(evtGenRules);
    }

}
