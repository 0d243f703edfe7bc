/*
 * Rejects enabling a registered source bill that is already enabled, naming the source bill in
 * each error. Only the enable and srcbilltype fields are loaded, and these are the only fields the
 * validator reads.
 */
package kd.fi.v2.fah.event.opplugin;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.validate.AbstractValidator;

/**
 * 描述：注册@来源单据启用
 *
 */
public class FahRegBillEnableOp extends AbstractOperationServicePlugIn {


    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("enable");
        e.getFieldKeys().add("srcbilltype");
        super.onPreparePropertys(e);
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        super.onAddValidators(e);
        e.getValidators().add(new AbstractValidator() {
            @Override
            public void validate() {
                for (ExtendedDataEntity entity : this.getDataEntities()) {
                    // As in the delete check, only the string "1" counts as enabled. An entry
                    // whose enable holds any other value passes this validator.
                    if ("1".equals(entity.getValue("enable"))) {
                        DynamicObject srcBill = (DynamicObject) entity.getValue("srcbilltype");
                        this.addErrorMessage(
                                entity,
                                String.format(ResManager.loadKDString("来源单据“%1$s”已启用。", "FahRegBillEnableOp_0", "fi-ai-opplugin", new Object[0])
                                        , srcBill.getString("name")));
                    }
                }
            }
        });
    }

}
