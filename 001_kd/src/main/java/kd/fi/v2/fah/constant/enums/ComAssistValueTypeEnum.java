/*
 * Maps the string codes "1" and "2" to two value types, with of for parsing and get for the stored
 * code.
 */
package kd.fi.v2.fah.constant.enums;

public enum ComAssistValueTypeEnum {

    /**
     * 基础数据分录字段
     */
    BaseProp("1"),
    /**
     * 核算维度子分录字段
     */
    AssistProp("2");

    private final String valueType;

    ComAssistValueTypeEnum(String valueType) {
        this.valueType = valueType;
    }

    /**
     * Returns null both for a null argument and for any other code, such as "3" or " 1", so
     * callers must check the result.
     */
    public static ComAssistValueTypeEnum of(String valueType) {
        if (null == valueType) {
            return null;
        }
        switch (valueType) {
            case "1":
                return BaseProp;
            case "2":
                return AssistProp;
        }
        return null;
    }

    public String get() {
        return valueType;
    }
}
