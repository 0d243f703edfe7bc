/*
 * Validates deletion of registered source bills in two passes. An entry whose enable equals "1" is
 * rejected outright. The source bill numbers of the remaining entries are then passed together to
 * FahRegBillDao.hasGenOrDispatchRule, and any entry whose number comes back is rejected because
 * event generation or dispatch rules exist for it.
 */
package kd.fi.v2.fah.event.opplugin;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.fi.v2.fah.dao.event.FahRegBillDao;

/**
 * 描述：注册@来源单据删除
 *
 */
public class FahRegBillDeleteOp extends AbstractOperationServicePlugIn {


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
                Set<String> disableSrcBills = new HashSet<>();
                for (ExtendedDataEntity entity : this.getDataEntities()) {
                    DynamicObject srcBill = (DynamicObject) entity.getValue("srcbilltype");
                    // enable is compared with the string "1". Any other value, including null,
                    // counts as disabled and sends the bill on to the rule check.
                    if ("1".equals(entity.getValue("enable"))) {

                        this.addErrorMessage(
                                entity,
                                String.format(ResManager.loadKDString("来源单据“%1$s”已启用，不能删除。", "FahRegBillDeleteOp_0", "fi-ai-opplugin", new Object[0])
                                        , srcBill.getString("name")));
                    } else {
                        disableSrcBills.add(srcBill.getString("number"));
                    }
                }

                // When the batch is empty, or every entry was rejected as enabled, the DAO query
                // is skipped.
                if (disableSrcBills.isEmpty()) {
                    return;
                }

                Set<String> hasGenOrDispatchRule = FahRegBillDao.hasGenOrDispatchRule(disableSrcBills);

                if (hasGenOrDispatchRule.isEmpty()) {
                    return;
                }

                // Matching is by source bill number. An entry is flagged whenever its number is in
                // the returned set, whether or not the first pass already rejected it as enabled.
                for (ExtendedDataEntity entity : this.getDataEntities()) {
                    DynamicObject srcBill = (DynamicObject) entity.getValue("srcbilltype");
                    if (hasGenOrDispatchRule.contains(srcBill.getString("number"))) {
                        this.addErrorMessage(
                                entity,
                                String.format(ResManager.loadKDString("来源单据“%1$s”已创建事件规则或事件分流规则，不能删除。", "FahRegBillDeleteOp_1", "fi-ai-opplugin", new Object[0])
                                        , srcBill.getString("name")));
                    }
                }


            }
        });
    }

}
