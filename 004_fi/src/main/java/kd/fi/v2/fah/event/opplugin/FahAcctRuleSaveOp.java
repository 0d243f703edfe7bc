/*
 * Saves accounting rules. FahAcctRuleSaveValidator is registered first, and once the transaction
 * ends each entity's cfgjson is deserialized into an AcctRuleCfg and stored through
 * FahAcctRuleDaoImpl.save.
 */
package kd.fi.v2.fah.event.opplugin;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.event.opplugin.validator.FahAcctRuleSaveValidator;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * <h1>核算规则保存 Operation</h1>
 */
public class FahAcctRuleSaveOp extends AbstractOperationServicePlugIn {

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("id");
        e.getFieldKeys().add("name");
        e.getFieldKeys().add("number");
        e.getFieldKeys().add("eventrule");
        e.getFieldKeys().add("eventrule.name");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.getValidators().add(new FahAcctRuleSaveValidator());
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        super.endOperationTransaction(e);
        DynamicObject[] entities = e.getDataEntities();
        // A null entity array ends the method. Unlike the publish operation, an empty cfgjson is
        // not skipped here, so every entity's string goes to the deserializer as it is.
        if(null == entities) {
            return;
        }
        for (DynamicObject acctRuleDo : entities) {
            String acctRuleJsonString = acctRuleDo.getString("cfgjson");
            AcctRuleCfg acctRuleCfg = FahSerializeHelper.fromJsonString(acctRuleJsonString, AcctRuleCfg.class);
            // 保存核算规则数据
            FahAcctRuleDaoImpl.save(acctRuleCfg);
        }
    }

}
