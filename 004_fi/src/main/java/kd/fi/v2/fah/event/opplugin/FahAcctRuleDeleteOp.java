/*
 * Deletes accounting rules. It blocks any rule that a subledger still references, and after the
 * delete transaction it removes the rule's dependent records from four other entities by rule id.
 * onPreparePropertys loads only the id, which both the validator and endOperationTransaction read.
 * onAddValidators replaces the platform's base-data delete check with FahAcctRuleDeleteValidator,
 * so the reference check is what guards the delete.
 */
package kd.fi.v2.fah.event.opplugin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.service.operation.validate.BaseDataDeleteValidator;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.fi.v2.fah.util.EventUtil;

/**
 * <h1>核算规则删除operation插件</h1>
 */
public class FahAcctRuleDeleteOp extends AbstractOperationServicePlugIn {

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("id");
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        // 去掉基础的 BaseDataDeleteValidator，增加自己的 Validator
        List<AbstractValidator> validators = e.getValidators();
        // Walks the list until the first BaseDataDeleteValidator, leaving index at its position.
        // Only the element at that position is removed, so other validators stay in their order.
        int index = 0;
        for(AbstractValidator validator : validators) {
            if(validator instanceof BaseDataDeleteValidator) {
                break;
            }
            index++;
        }
        validators.remove(index);
        e.getValidators().add(new FahAcctRuleDeleteValidator());
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        super.endOperationTransaction(e);
        Set<Long> acctRuleIds = new HashSet<>();
        // Gathers the deleted rules' ids into a set, so duplicates collapse and each cleanup
        // delete below runs one "in" filter over the whole batch.
        Arrays.stream(e.getDataEntities()).forEach(v -> acctRuleIds.add(v.getLong("id")));
        // 删除核算规则下的核算组、核算公共信息、核算分录、元数据扩展字段值
        DeleteServiceHelper.delete("fah_evt_acctgroup", new QFilter[]{new QFilter("acctrule", "in", acctRuleIds)});
        DeleteServiceHelper.delete("fah_evt_acctpublicinfo", new QFilter[]{new QFilter("acctrule", "in", acctRuleIds)});
        DeleteServiceHelper.delete("fah_evt_acctline", new QFilter[]{new QFilter("acctrule", "in", acctRuleIds)});
        // The extension-field values entity refers to the rule through ruleId rather than
        // acctrule, so its filter uses that field name.
        DeleteServiceHelper.delete("fah_dyn_extfld_val", new QFilter[]{new QFilter("ruleId", "in", acctRuleIds)});
    }

    /**
     * <h2>核算规则删除校验</h2>
     */
    public static class FahAcctRuleDeleteValidator extends AbstractValidator {
        @Override
        public void validate() {
            ExtendedDataEntity[] entities = this.getDataEntities();
            for(ExtendedDataEntity entity : entities) {
                // Each entity's primary key is cast to Long and checked with
                // EventUtil.acctRuleIsQuote. A true result adds an error against that entity
                // alone.
                if(EventUtil.acctRuleIsQuote((Long)entity.getBillPkId())) {
                    this.addErrorMessage(entity, String.format(ResManager.loadKDString("该核算规则被子分类账引用，不允许删除。", "FahAcctRuleDeleteOp_1", "fi-ai-opplugin", new Object[0])));
                }
            }
        }
    }
}
