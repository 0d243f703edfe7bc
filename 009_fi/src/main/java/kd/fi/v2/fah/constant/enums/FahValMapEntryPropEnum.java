/*
 * Each constant describes one fixed column: field number, localized title, required flag, position
 * before or after the flexible fields, import-table column and an optional localized title
 * comment. Unlike the data value set entry enum, getEnumByNumber here returns the column name
 * itself rather than the constant.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 值映射明细的固定列 (org before the flexible fields, the validity dates after them). The number
 * is the key of SingleLineMappingData.get, the db field the column of the import table.
 */
public enum FahValMapEntryPropEnum {
    /**
     * Only the org column is required, and its title comment asks for the organization code.
     */
    OWNORG("ownorg", new MultiLangEnumBridge("所属组织", "FahValMapEntryPropEnum_0", "fi-ai-business"), Boolean.TRUE, "before", "fownorgid",
            new MultiLangEnumBridge("填写组织编码", "FahValMapEntryPropEnum_3", "fi-ai-business")),
    /**
     * The two date columns share one resource key for the format hint.
     */
    EFFECTDATE("effectdate", new MultiLangEnumBridge("生效日期", "FahValMapEntryPropEnum_1", "fi-ai-business"), Boolean.FALSE, "after", "feffectdate",
            new MultiLangEnumBridge("日期格式：yyyy-MM-dd", "FahValMapEntryPropEnum_4", "fi-ai-business")),
    EXPIREDATE("expiredate", new MultiLangEnumBridge("失效日期", "FahValMapEntryPropEnum_2", "fi-ai-business"), Boolean.FALSE, "after", "fexpiredate",
            new MultiLangEnumBridge("日期格式：yyyy-MM-dd", "FahValMapEntryPropEnum_4", "fi-ai-business")),
    ;

    private final String number;
    private final MultiLangEnumBridge name;
    private final Boolean flag;
    private final String position;
    private final String dbField;
    private final MultiLangEnumBridge comment;

    FahValMapEntryPropEnum(String number, MultiLangEnumBridge name, Boolean flag, String position, String dbField, MultiLangEnumBridge comment) {
        this.number = number;
        this.name = name;
        this.flag = flag;
        this.position = position;
        this.dbField = dbField;
        this.comment = comment;
    }

    /** 字段编码: the property read from the entity and written in the number row of the template. */
    public String getNumber() {
        return number;
    }

    public String getName() {
        return name.loadKDString();
    }

    /** True for a required column (red title with a star). */
    public Boolean getFlag() {
        return flag;
    }

    /** "before" or "after": whether the column stands before or after the flexible fields. */
    public String getPosition() {
        return position;
    }

    /** Cell comment of the title, empty when there is none. */
    public String getComment() {
        // A constant without a comment gives an empty string, never null.
        return comment == null ? "" : comment.loadKDString();
    }

    /** The import-table column of the fixed entry field with this number; null for a flexible field. */
    public static String getEnumByNumber(String number) {
        for (FahValMapEntryPropEnum value : values()) {
            // number is on the left of equals, so a null argument falls through to null instead of
            // throwing, and an unknown number also gives null.
            if (value.number.equals(number)) {
                return value.dbField;
            }
        }
        return null;
    }
}
