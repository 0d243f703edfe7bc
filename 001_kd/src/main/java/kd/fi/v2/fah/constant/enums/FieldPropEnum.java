/*
 * Names the properties a data model field can carry, and maps a stored property number back to its
 * constant.
 */
package kd.fi.v2.fah.constant.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * Properties of a field of an external data model (stored by number in the field's property list
 * and handed to the form field of the same property name).
 */
public enum FieldPropEnum {
    /**
     * The numbers are camel case and must match exactly when they are read back.
     */
    MAXLENGTH("maxLength", "最大长度", "FieldPropEnum_0"),
    SCALE("scale", "精度", "FieldPropEnum_1"),
    DATEFORMAT("dateFormat", "日期格式", "FieldPropEnum_2"),
    DEFVALUE("defValue", "默认值", "FieldPropEnum_3"),
    DEFVALUEDESIGN("defValueDesign", "默认值设置", "FieldPropEnum_4"),
    DISPLAY("display", "显示", "FieldPropEnum_5");

    private final String number;
    private final String name;
    private final String resKey;

    FieldPropEnum(String number, String name, String resKey) {
        this.number = number;
        this.name = name;
        this.resKey = resKey;
    }

    public String getNumber() {
        return number;
    }

    /** The display name in the current language */
    public String getName() {
        return ResManager.loadKDString(name, resKey, "fi-ai-common");
    }

    /** Null for an unknown number. */
    public static FieldPropEnum getEnumByNumber(String number) {
        for (FieldPropEnum value : values()) {
            // Case matters here, unlike the other number lookups in this package. "maxLength"
            // gives MAXLENGTH, while "maxlength" and null give null.
            if (value.number.equals(number)) {
                return value;
            }
        }
        return null;
    }
}
