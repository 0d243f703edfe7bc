/*
 * Publishes a batch of accounting rules. The save validator and then the publish validator are
 * registered, and after the transaction each rule's serialized configuration is saved again before
 * the whole batch is marked published. cfgjson holds the JSON form of an AcctRuleCfg, which
 * endOperationTransaction deserializes and passes to FahAcctRuleDaoImpl.save. The ids gathered
 * from all entities then go to publishAcctRule in one call.
 */
package kd.fi.v2.fah.event.opplugin;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.event.opplugin.validator.FahAcctRulePublishValidator;
import kd.fi.v2.fah.event.opplugin.validator.FahAcctRuleSaveValidator;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * <h1>核算规则发布(批量) Operation</h1>
 */
public class FahAcctRulePublishOp extends AbstractOperationServicePlugIn {

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("id");
        e.getFieldKeys().add("name");
        e.getFieldKeys().add("number");
        e.getFieldKeys().add("eventrule");
        e.getFieldKeys().add("eventrule.name");
        e.getFieldKeys().add("cfgjson");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        // 加上保存校验
        e.getValidators().add(new FahAcctRuleSaveValidator());
        // 再加上发布校验
        e.getValidators().add(new FahAcctRulePublishValidator());
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        super.endOperationTransaction(e);

        DynamicObject[] entities = e.getDataEntities();
        // With no entities there is nothing to save or publish, so returning here also skips the
        // publishAcctRule call with an empty id set.
        if(null == entities || 0 == entities.length) {
            return;
        }
        Set<Long> acctRuleIds = new HashSet<>(entities.length);
        for (DynamicObject acctRule : entities) {
            acctRuleIds.add(acctRule.getLong("id"));
        }
        for (DynamicObject acctRuleDo : entities) {
            String acctRuleJsonString = acctRuleDo.getString("cfgjson");
            // A rule with an empty cfgjson is not saved again, but its id was already collected
            // above, so it is still published.
            if(StringUtils.isNotEmpty(acctRuleJsonString)) {
                AcctRuleCfg acctRuleCfg = FahSerializeHelper.fromJsonString(acctRuleJsonString, AcctRuleCfg.class);
                // 保存核算规则数据
                FahAcctRuleDaoImpl.save(acctRuleCfg);
            }
        }
        // 核算规则发布持久化数据库
        FahAcctRuleDaoImpl.publishAcctRule(acctRuleIds);
    }

}
