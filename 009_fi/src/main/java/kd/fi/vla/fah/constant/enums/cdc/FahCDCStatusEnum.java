/*
 * Lists CDC task states with string codes; the codes skip "1" and jump from "4" to "8", so a code
 * is not the constant's ordinal position.
 */
package kd.fi.vla.fah.constant.enums.cdc;

/**
 *  CDC任务状态
 */
public enum FahCDCStatusEnum {

    New("0"),

    Processing("2"),

    Skip_On_No_Data("3"),

    Completed("4"),

    Failed("8");


    private final String code;

    FahCDCStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
