/*
 * Carry-over directions, each with a short lowercase code, and parse maps text back to a constant.
 */
package kd.fi.vla.fah.constant.enums.vla;

import java.util.Locale;

public enum VLATransDirectionEnum {//结转类型
    Left_Only("l"),
    Right_Only("r"),
    Both_Left_Right("lr"),
    Trans_In_Only("in"),
    Trans_Out_Only("out"),
    Trans_Bidirectional("bio");
    String code;

    VLATransDirectionEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static VLATransDirectionEnum parse(String code) {
        if (code != null) {
            // The input is lowercased with Locale.ROOT and then trimmed, so " LR " and "B" both
            // give Both_Left_Right. "b" has no constant of its own, and getCode returns "lr" for
            // it, so parsing then re-coding "b" does not give back "b". Unknown text returns null.
            switch (code.toLowerCase(Locale.ROOT).trim()) {
                case "l":
                    return Left_Only;
                case "r":
                    return Right_Only;
                case "lr":
                case "b":
                    return Both_Left_Right;
                case "in":
                    return Trans_In_Only;
                case "out":
                    return Trans_Out_Only;
                case "bio":
                    return Trans_Bidirectional;
            }
        }
        return null;
    }
}
