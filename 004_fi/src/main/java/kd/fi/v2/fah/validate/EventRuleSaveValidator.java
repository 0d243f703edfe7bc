/*
 * Checks each event rule being saved and reports every failed check as a separate error message on
 * that entity, without stopping at the first one. The code must be at most 30 characters, made
 * only of letters, digits and underscores, and unique without regard to case in
 * t_fah_evt_gen_rule. A rule flagged for ledger posting needs a booking date, and at least one
 * event line is required. Uniqueness comes from a count query that leaves out rows sharing the
 * rule's master id when one is set.
 */
package kd.fi.v2.fah.validate;

import java.util.regex.Pattern;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description:事件规则保存校验器
 */
public class EventRuleSaveValidator extends AbstractValidator {

    @Override
    public void validate() {
        for (ExtendedDataEntity entity : this.dataEntities) {
            // 编码校验
            validateNumber(entity);

        }
    }

    /**
     * All checks run even after one fails, so a single entity can collect several messages.
     */
    private void validateNumber(ExtendedDataEntity entity) {
        String number = (String) entity.getValue("number");
        // A 31-character code fails here but still goes through the pattern and uniqueness checks
        // below.
        if (number.length() > 30) {
            addErrorMessage(entity, ResManager.loadKDString("编码长度不能超过30个字符。", "EventRuleSaveValidator_0", "fi-ai-opplugin", new Object[0]));
        }
        if (!isNumberMatch(number)) {
            addErrorMessage(entity, ResManager.loadKDString("编码只能由字母、数字和下划线组成。", "EventRuleSaveValidator_1", "fi-ai-opplugin",
                    new Object[0]));
        }

        Long masterid = (Long) entity.getValue("masterid");
        // The code is lowercased here and the query lowercases the stored fnumber, so "Rule_A" and
        // "rule_a" count as the same code.
        if (!isNumberUnique(number.toLowerCase(), masterid)) {
            addErrorMessage(entity, ResManager.loadKDString("“编码”已存在。", "EventRuleSaveValidator_2", "fi-ai-opplugin", new Object[0]));
        }

        // 需要参与总账记账但是未填写记账日期
        Boolean needAcct = (Boolean) entity.getValue("needacct");
        if (needAcct && StringUtils.isEmpty(entity.getValue("bookeddate"))) {
            addErrorMessage(entity, ResManager.loadKDString("请按要求填写“记账日期”。", "EventRuleSaveValidator_3", "fi-ai-opplugin", new Object[0]));
        }

        // 事件行校验
        DynamicObjectCollection evtruleLines = (DynamicObjectCollection) entity.getValue("evtrule_line");
        // A missing collection and an empty one are both rejected.
        if (evtruleLines == null || evtruleLines.isEmpty()) {
            addErrorMessage(entity, ResManager.loadKDString("至少录入一行事件行。", "EventRuleSaveValidator_4", "fi-ai-opplugin", new Object[0]));
        }

    }

    private boolean isNumberMatch(String number) {
        // The pattern needs at least one character and matches() must cover the whole string, so
        // an empty code or one holding a space or hyphen fails.
        Pattern pattern = Pattern.compile("[a-zA-Z0-9_]+");
        return pattern.matcher(number).matches();
    }

    private boolean isNumberUnique(String number, Long masterid) {
        String sql = "select count(1) as counts from t_fah_evt_gen_rule where lower(fnumber) = ?";
        Object[] params;
        // A null or zero master id means every stored row with the same code counts; otherwise
        // rows of the same master are left out of the count.
        if (masterid == null || masterid == 0) {
            params = new Object[]{number};
        } else {
            sql += "and fmasterid != ?";
            params = new Object[]{number, masterid};
        }
        // The DataSet is closed by try-with-resources even if reading the row throws.
        try (DataSet dataSet = DB.queryDataSet("kd.fi.v2.fah.validate.EventRuleSaveValidator.isNumberUnique", FAHCommonConstant.AI, sql,
                params)) {
            int counts = 0;
            // When no row comes back, counts stays 0 and the code is treated as unique.
            if (dataSet.hasNext()) {
                Row next = dataSet.next();
                counts = next.getInteger("counts");
            }
            return counts == 0;
        }
    }

}
