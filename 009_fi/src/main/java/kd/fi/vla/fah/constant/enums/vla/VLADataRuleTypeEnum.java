/*
 * Kinds of rules written on a page: data fetch, row field formula and summary field formula, coded
 * "0" to "2".
 */
package kd.fi.vla.fah.constant.enums.vla;

/**
 * 页面数据规则编写类型
 */
public enum VLADataRuleTypeEnum {
    Data_Fetch_Rule("0"),                     //数据取数规则
    Row_Field_Calc_Expression("1"),           //行字段公式规则
    Sum_Field_Calc_Expression("2");           //汇总字段公式规则
    String code;

    VLADataRuleTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static VLADataRuleTypeEnum parse(String code) {
        if (code != null) {
            // The code is trimmed first, so " 1 " gives Row_Field_Calc_Expression, while null or
            // any other text gives null.
            switch (code.trim()) {
                case "0":
                    return Data_Fetch_Rule;
                case "1":
                    return Row_Field_Calc_Expression;
                case "2":
                    return Sum_Field_Calc_Expression;
            }
        }
        return null;
    }
}
