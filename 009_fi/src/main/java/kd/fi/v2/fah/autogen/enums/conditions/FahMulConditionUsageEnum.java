/*
 * Lists the three usages a multi-condition setting can have, each tied to a short string code and
 * a localized display name.
 */
package kd.fi.v2.fah.autogen.enums.conditions;

import kd.fi.ai.enums.MultiLangEnumBridge;
import kd.fi.v2.fah.utils.StringUtils;

public enum FahMulConditionUsageEnum {

    BILL_FIELD("0", new MultiLangEnumBridge("单据字段取值", "FahMulConditionUsageEnum_1", "fi-ai-business")),
    ACCOUNT_RULE("1", new MultiLangEnumBridge("核算规则取值", "FahMulConditionUsageEnum_2", "fi-ai-business")),
    REVERSE_ADD_ASST("2", new MultiLangEnumBridge("冲销新增核算维度", "FahMulConditionUsageEnum_3", "fi-ai-business"));

    final String code;
    final MultiLangEnumBridge name;

    FahMulConditionUsageEnum(String code, MultiLangEnumBridge name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The display text is resolved through the bridge on every call rather than cached.
     */
    public String getName() {
        return name.loadKDString();
    }

    public String getCode() {
        return code;
    }

    /**
     * Matching over the codes is exact and case-sensitive, so "1" gives ACCOUNT_RULE, while "3" or
     * any input that StringUtils.isEmpty rejects gives null.
     */
    public static FahMulConditionUsageEnum parseByCode(String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        for (FahMulConditionUsageEnum value : FahMulConditionUsageEnum.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }
}
