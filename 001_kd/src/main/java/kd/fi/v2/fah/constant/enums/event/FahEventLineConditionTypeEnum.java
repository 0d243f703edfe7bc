/*
 * Lists the condition types of an event line by string code. byType resolves a stored code.
 */
package kd.fi.v2.fah.constant.enums.event;

public enum FahEventLineConditionTypeEnum {

    UN_VISIBLE("0"),
    FAH_CONDITION_SETTING("1"),
    FAH_MAPPING("2"),
    FAH_EXP("3");

    FahEventLineConditionTypeEnum(String type) {
        this.type = type;
    }

    private final String type;

    public String getType() {
        return type;
    }

    /**
     * Returns FAH_CONDITION_SETTING for a null type and for any unlisted type, not only for "1".
     */
    public static FahEventLineConditionTypeEnum byType(String type){
        if (null == type) {
            return FAH_CONDITION_SETTING;
        }
        switch (type) {
            case "0":
                return UN_VISIBLE;
            case "2":
                return FAH_MAPPING;
            case "3":
                return FAH_EXP;
            case "1":
            default:
                return FAH_CONDITION_SETTING;
        }
    }
}
