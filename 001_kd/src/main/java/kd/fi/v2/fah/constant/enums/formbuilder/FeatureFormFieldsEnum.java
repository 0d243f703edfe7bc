/*
 * Chooses the dynamic form field kind for a data model field from its stored data type code, and
 * tells which Java type holds that field's value.
 */
package kd.fi.v2.fah.constant.enums.formbuilder;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;

/**
 * Form field kinds of a dynamic form, chosen by the data type of a data model field (the
 * DataValueTypeEnum code stored in "datatype"); getFieldClass is the Java type of the field value.
 */
public enum FeatureFormFieldsEnum {
    DateTimeFieldApCfg(DataValueTypeEnum.Date, Date.class),
    BasedataFieldApCfg(DataValueTypeEnum.BaseProp, Long.class),
    AssistantFieldApCfg(DataValueTypeEnum.AssistProp, Long.class),
    DecimalFieldApCfg(DataValueTypeEnum.Decimal, BigDecimal.class),
    /**
     * Integer fields carry Long values, the same as reference fields.
     */
    IntegerFieldApCfg(DataValueTypeEnum.Int, Long.class),
    CheckBoxFieldApCfg(DataValueTypeEnum.Bool, Boolean.class),
    TextFieldApCfg(DataValueTypeEnum.String, String.class);

    private final DataValueTypeEnum dataType;
    private final Class<?> fieldClass;

    FeatureFormFieldsEnum(DataValueTypeEnum dataType, Class<?> fieldClass) {
        this.dataType = dataType;
        this.fieldClass = fieldClass;
    }

    public Class<?> getFieldClass() {
        return fieldClass;
    }

    /**
     * The field kind of a data type code ("0" = date ... "6" = text); null for blank, unknown or
     * non-numeric codes.
     */
    public static FeatureFormFieldsEnum getFeatureFormFieldsEnum(String dataTypeCode) {
        // Null or blank input gives null before any parsing.
        if (dataTypeCode == null || dataTypeCode.trim().isEmpty()) {
            return null;
        }
        byte code;
        try {
            // Parsed as a byte after trimming, so " 5 " works. "300" or "x" throw
            // NumberFormatException and give null.
            code = Byte.parseByte(dataTypeCode.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // The first constant whose data type code equals the parsed value wins; a code with no
        // constant here gives null.
        for (FeatureFormFieldsEnum value : values()) {
            if (value.dataType.getCode() == code) {
                return value;
            }
        }
        return null;
    }
}
