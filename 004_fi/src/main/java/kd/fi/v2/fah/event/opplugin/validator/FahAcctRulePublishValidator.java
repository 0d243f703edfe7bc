/*
 * Checks an accounting rule's configuration before it is published and gathers every problem into
 * one error per entity. The configuration comes from the "cfgjson" field or, when that is blank,
 * from the database by the bill's primary key. Each accounting-purpose group is checked for common
 * information on its first item, then for required fields on every line item. Problems are added
 * to a shared builder line by line, and a single addErrorMessage call reports them all.
 */
package kd.fi.v2.fah.event.opplugin.validator;

import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.models.event.acctrule.AcctInfo;
import kd.fi.v2.fah.models.event.acctrule.AcctPurposeCollection;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 核算规则发布前校验
 */
public class FahAcctRulePublishValidator extends AbstractValidator {

    @Override
    public void validate() {
        ExtendedDataEntity[] dataEntities = this.getDataEntities();
        // 校验必录
        for (ExtendedDataEntity dataEntity : dataEntities) {
            String acctRuleJsonString = dataEntity.getDataEntity().getString("cfgjson");
            AcctRuleCfg acctRuleCfg;
            // A blank cfgjson means there is no configuration text on the entity, so the saved
            // rule is read by bill id instead. That id is cast to Long.
            if (StringUtils.isBlank(acctRuleJsonString)) {
                acctRuleCfg = FahAcctRuleDaoImpl.loadFromDBById((Long) dataEntity.getBillPkId());
            } else {
                acctRuleCfg = FahSerializeHelper.fromJsonString(acctRuleJsonString, AcctRuleCfg.class);
            }
            // An array holding only one null slot counts as having no purpose. Such a rule gets
            // only the "at least one purpose" message and skips all group checks through the
            // continue.
            if (Objects.isNull(acctRuleCfg.getValues()) || acctRuleCfg.getValues().length == 0
                || (acctRuleCfg.getValues().length == 1 && acctRuleCfg.get(0) == null)) {
                this.addErrorMessage(dataEntity, String.format(ResManager.loadKDString("至少添加一个核算目的。",
                    "FahAcctRulePublishValidator_1", "fi-ai-opplugin", new Object[0])));
                continue;
            }
            // Collects the messages for every group of this entity so they can be reported
            // together after the loop.
            StringBuilder str = new StringBuilder();
            for (AcctPurposeCollection acctGroup : acctRuleCfg.getValues()) {
                if (null == acctGroup) {
                    continue;
                }
                String name = acctGroup.getName();
                // Voucher type and creator are read from the group's first item. A null item or a
                // zero id is treated as not filled in.
                AcctInfo acctInfo = acctGroup.get(0);
                StringBuilder errorName = new StringBuilder();
                // 公共信息
                if (Objects.isNull(acctInfo) || Objects.isNull(acctInfo.getVoucherType())
                    || acctInfo.getVoucherType() == 0L) {
                    // Each missing field is added with a leading comma, which substring(1) removes
                    // later. For example, when both are missing, ",凭证类型,制单人" becomes "凭证类型,制单人".
                    errorName.append(",").append(
                        ResManager.loadKDString("凭证类型", "FahAcctRulePublishValidator_2", "fi-ai-opplugin", new Object[0]));
                }
                if (Objects.isNull(acctInfo) || Objects.isNull(acctInfo.getCreator())
                    || acctInfo.getCreator() == 0L) {
                    errorName.append(",").append(
                        ResManager.loadKDString("制单人", "FahAcctRulePublishValidator_3", "fi-ai-opplugin", new Object[0]));
                }
                if (!StringUtils.isEmpty(errorName)) {
                    str.append(String.format(ResManager.loadKDString("核算目的“%1$s”下公共信息“%2$s”未填写，请检查。",
                        "FahAcctRulePublishValidator_4", "fi-ai-opplugin", new Object[0]), name, errorName.substring(1))).append("\n");
                }
                // 行信息必录 借贷方向 金额 科目 摘要
                if (Objects.isNull(acctGroup.getValues())) {
                    str.append(String.format(
                        ResManager.loadKDString("核算目的“%1$s”下行信息第%2$d行必录字段“%3$s”未填写，请检查。",
                            "FahAcctRulePublishValidator_5",  "fi-ai-opplugin", new Object[0]), name, 1,
                        ResManager.loadKDString("借贷方向", "FahAcctRulePublishValidator_6", "fi-ai-opplugin", new Object[0]) + ","
                            + ResManager.loadKDString("本位币金额", "FahAcctRulePublishValidator_7", "fi-ai-opplugin", new Object[0]) + ","
                            + ResManager.loadKDString("科目", "FahAcctRulePublishValidator_8", "fi-ai-opplugin", new Object[0]) + ","
                            + ResManager.loadKDString("摘要", "FahAcctRulePublishValidator_9", "fi-ai-opplugin", new Object[0])))
                        .append("\n");
                    continue;
                }
                for (AcctInfo value : acctGroup.getValues()) {
                    int seq = value.getSeq();
                    // Items whose seq is 0 are not checked as lines. The seq of each other item is
                    // used as the row number in its message.
                    if (0 == seq) {
                        continue;
                    }
                    StringBuilder columnError = new StringBuilder();
                    if (StringUtils.isEmpty(value.getAcctDirection())) {
                        columnError.append(",").append(
                            ResManager.loadKDString("借贷方向", "FahAcctRulePublishValidator_6", "fi-ai-opplugin", new Object[0]));
                    }
                    // Amount, account and summary count as missing when they are null or equal to
                    // zero. Direction counts as missing when it is empty.
                    if (Objects.isNull(value.getAmount()) || value.getAmount() == 0) {
                        columnError.append(",").append(
                            ResManager.loadKDString("本位币金额", "FahAcctRulePublishValidator_7", "fi-ai-opplugin", new Object[0]));
                    }
                    if (Objects.isNull(value.getAccount()) || value.getAccount() == 0) {
                        columnError.append(",").append(
                            ResManager.loadKDString("科目", "FahAcctRulePublishValidator_8", "fi-ai-opplugin", new Object[0]));
                    }
                    if (Objects.isNull(value.getSummary()) || value.getSummary() == 0) {
                        columnError.append(",").append(
                            ResManager.loadKDString("摘要", "FahAcctRulePublishValidator_9", "fi-ai-opplugin", new Object[0]));
                    }
                    if (!StringUtils.isEmpty(columnError)) {
                        str.append(String.format(
                                ResManager.loadKDString("核算目的“%1$s”下行信息第%2$d行必录字段“%3$s”未填写，请检查。",
                                    "FahAcctRulePublishValidator_10",  "fi-ai-opplugin", new Object[0]), name, seq,
                                columnError.substring(1)))
                            .append("\n");
                    }
                }
            }
            // The entity gets an error only if some group or line produced a message. The text
            // keeps one line per problem.
            if (str.length() > 0) {
                this.addErrorMessage(dataEntity, str.toString());
            }
        }
    }
}
