/*
 * Checks an accounting rule before save: number, name and event rule must be present, the number
 * must be unique, and the chosen event rule must not already belong to another accounting rule.
 * There is no early exit, so one entity can collect several error messages.
 */
package kd.fi.v2.fah.event.opplugin.validator;

import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class FahAcctRuleSaveValidator extends AbstractValidator {
    @Override
    public void validate() {
        ExtendedDataEntity[] dataEntities = this.getDataEntities();
        for (ExtendedDataEntity dataEntity : dataEntities) {
            String number = dataEntity.getDataEntity().getString("number");
            // 1.校验编码必填
            if (StringUtils.isEmpty(number)) {
                addErrorMessage(dataEntity, String.format(ResManager.loadKDString("编码不能为空。", "FahAcctRuleSaveValidator_1",  "fi-ai-opplugin", new Object[0])));
            }
            // 2.校验名称必填
            if (StringUtils.isEmpty(dataEntity.getDataEntity().getString("name"))) {
                addErrorMessage(dataEntity, String.format(ResManager.loadKDString("名称不能为空。", "FahAcctRuleSaveValidator_2",  "fi-ai-opplugin", new Object[0])));
            }
            // 3.事件规则必填
            long evtRuleId = dataEntity.getDataEntity().getLong("eventrule_id");
            // An unset event-rule reference reads as 0, so this is treated as "not chosen".
            if (0L == evtRuleId) {
                addErrorMessage(dataEntity, String.format(ResManager.loadKDString("事件规则不能为空。", "FahAcctRuleSaveValidator_3", "fi-ai-opplugin", new Object[0])));
            }
            long acctRuleId = dataEntity.getDataEntity().getLong("id");
            // 4.校验编码重复
            boolean numberRepeat = FahMappingUtils.isNumberRepeat("fah_acctrule", number, acctRuleId);
            if (numberRepeat) {
                addErrorMessage(dataEntity, String.format(ResManager.loadKDString("“编码”已存在，请重新输入。", "FahAcctRuleSaveValidator_4", "fi-ai-opplugin", new Object[0])));
            }
            // 5.校验事件规则是否存在核算规则
            List<Long> acctRuleIdList = FahAcctRuleUtils.queryAcctRuleIdByEventRuleId(evtRuleId);
            // Rules already linked to the event rule are allowed only when the list holds exactly
            // this rule. For example, [5] with id 5 passes, while [7] with id 5 or [5, 7] fails.
            if (CollectionUtils.isNotEmpty(acctRuleIdList) && (acctRuleIdList.size() > 1 || !Objects.equals(acctRuleId, acctRuleIdList.get(0)))) {
                // The event rule's name is read from the referenced object only to fill the error
                // text.
                DynamicObject eventrule = dataEntity.getDataEntity().getDynamicObject("eventrule");
                String name = eventrule.getString("name");
                addErrorMessage(dataEntity, String.format(ResManager.loadKDString("事件规则“%1$s”已存在核算规则，请重新选择。", "FahAcctRuleSaveValidator_5","fi-ai-opplugin", new Object[0]), name));
            }
        }
    }
}
