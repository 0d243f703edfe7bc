/*
 * Pairs each dimension value type code "1" to "6" with its DataValueTypeEnum constant, and byType
 * maps a code back to its constant.
 */
package kd.fi.v2.fah.constant.enums;

public enum DimValTypeEnum {
    BASE_DATA("1", DataValueTypeEnum.BaseProp), //基础资料，ID
    ASSIST("2", DataValueTypeEnum.AssistProp), //辅助资料，ID
    TEXT("3", DataValueTypeEnum.String), //文本
    BOOL("4", DataValueTypeEnum.Bool), //布尔
    DECIMAL("5", DataValueTypeEnum.Decimal), //数字
    DATE("6",DataValueTypeEnum.Date) // 日期
    ;

    private final String type;
    private final DataValueTypeEnum dataValueTypeEnum;

    DimValTypeEnum(String type,DataValueTypeEnum dataValueTypeEnum) {
        this.type = type;
        this.dataValueTypeEnum = dataValueTypeEnum;
    }

    public String getType() {
        return this.type;
    }

    public DataValueTypeEnum getDataValueTypeEnum() {
        return dataValueTypeEnum;
    }

    /**
     * Exact text match, so null, " 1" with spaces or any other code returns null.
     */
    public static DimValTypeEnum byType(String type) {
        if (null == type) return null;
        switch (type) {
            case "1": return BASE_DATA;
            case "2": return ASSIST;
            case "3": return TEXT;
            case "4": return BOOL;
            case "5": return DECIMAL;
            case "6": return DATE;
            default: return null;
        }
    }
}
