/*
 * Defines the operators a condition can use, each with a numeric index, an operator code string, a
 * localizable name and a visibility flag. findByKey finds a constant from its index, and getKey
 * turns the index back into a string. Codes are not unique: FieldEqual shares "=" with Equal and
 * FieldNotEqual shares "!=" with Not_Equal. The index, not the code, tells the constants apart.
 * Indexes run 0 to 11, then 99 and 100.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

public enum ConditionOperatorCodeEnum {

    /** 等于 */
    Equal(0, "=", new MultiLangEnumBridge("等于","ConditionOperatorCodeEnum_1","fi-ai-common"), true),
    /** 不等于 */
    Not_Equal(1, "!=", new MultiLangEnumBridge("不等于","ConditionOperatorCodeEnum_2","fi-ai-common"), true),
    /** 在…中 */
    In(2, "in", new MultiLangEnumBridge("在…中","ConditionOperatorCodeEnum_3","fi-ai-common"), true),
    /** 不在…中 */
    Not_In(3, "not in", new MultiLangEnumBridge("不在…中","ConditionOperatorCodeEnum_4","fi-ai-common"), true),
    /** 大于 */
    Greater(4, ">", new MultiLangEnumBridge("大于","ConditionOperatorCodeEnum_10","fi-ai-common"), false),
    /** 大于等于 */
    GreaterEqual(5, ">=", new MultiLangEnumBridge("大于等于","ConditionOperatorCodeEnum_11","fi-ai-common"), false),
    /** 小于 */
    Less(6, "<", new MultiLangEnumBridge("小于","ConditionOperatorCodeEnum_12","fi-ai-common"), false),
    /** 小于等于 */
    LessEqual(7, "<=", new MultiLangEnumBridge("小于等于","ConditionOperatorCodeEnum_13","fi-ai-common"), false),
    /** 为空 */
    IsNUll(8, "is null", new MultiLangEnumBridge("为空","ConditionOperatorCodeEnum_5","fi-ai-common"), true),
    /** 不为空 */
    IsNotNUll(9, "is not null", new MultiLangEnumBridge("不为空","ConditionOperatorCodeEnum_6","fi-ai-common"), true),
    /** 字段等于 */
    FieldEqual(10, "=", new MultiLangEnumBridge("字段等于","ConditionOperatorCodeEnum_7","fi-ai-common"), true),
    /** 字段不等于 */
    FieldNotEqual(11, "!=", new MultiLangEnumBridge("字段不等于","ConditionOperatorCodeEnum_8","fi-ai-common"), true),
    /** 自定义 */
    Custom(99, "custom", new MultiLangEnumBridge("自定义","ConditionOperatorCodeEnum_9","fi-ai-common"), false),
    /** 不比较 */
    Skip(100, "skip", new MultiLangEnumBridge("不比较","ConditionOperatorCodeEnum_14","fi-ai-common"), false),

    ;

    /**
     * Returns the operator code rather than the constant name, so String.valueOf(Not_In) gives
     * "not in" while name() still gives "Not_In".
     */
    @Override
    public String toString() {
        return this.code;
    }

    int index;
    String code;
    MultiLangEnumBridge name;
    /**
     * False for the four ordering comparisons (>, >=, <, <=) and for Custom and Skip; true for the
     * others.
     */
    boolean visible;

    ConditionOperatorCodeEnum(int idx, String code, MultiLangEnumBridge name, boolean visible) {
        this.index = idx;
        this.code = code;
        this.name = name;
        this.visible = visible;
    }

    /**
     * Linear search over all constants; any index not declared, such as 12 or 50, returns null.
     */
    public static ConditionOperatorCodeEnum findByKey(int operator) {
        ConditionOperatorCodeEnum[] values = ConditionOperatorCodeEnum.values();
        for (ConditionOperatorCodeEnum value : values) {
            if (value.index == operator) {
                return value;
            }
        }
        return null;
    }

    public String getName() {
        return name.loadKDString();
    }

    /**
     * Concatenating with an empty string gives the decimal index, for example "99" for Custom and
     * "0" for Equal.
     */
    public String getKey() {
        return index + "";
    }

    public String getCode() {
        return code;
    }

    public boolean isVisible() {
        return visible;
    }
}
