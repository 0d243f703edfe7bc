/*
 * Maps the codes "1" to "6" to assistant value types and back.
 */
package kd.fi.ai.enums;

import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public enum AssistantTypeEnum {

    // 基础资料
    BASIC("1"),
    //辅助资料
    ASSIST("2"),

    TXT("3"),

    BOOLEAN("4"),

    NUMBER("5"),

    DATE("6"),
    ;

    private final String value;

    AssistantTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    // 根据配置的值获取对应的枚举对象的方法
    public static AssistantTypeEnum getByValue(String value) {
        // Switching on a null string throws NullPointerException, while an unknown code returns
        // null.
        switch (value){
            case "1":
                return BASIC;
            case "2":
                return ASSIST;
            case "3":
                return TXT;
            case "4":
                return BOOLEAN;
            case "5":
                return NUMBER;
            case "6":
                return DATE;
            default:
                break;
        }

        return null;
    }

    public static boolean isBasicOrAssist(String value){
        // The constant's value is the receiver of equals, so a null argument returns false; only
        // "1" and "2" return true.
        return AssistantTypeEnum.BASIC.value.equals(value) || AssistantTypeEnum.ASSIST.value.equals(value);
    }
}
