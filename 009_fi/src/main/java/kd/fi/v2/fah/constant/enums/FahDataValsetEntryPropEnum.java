/*
 * Each constant describes one fixed template column: field number, localized title, required flag,
 * position before or after the flexible fields, import-table column and an optional localized
 * title comment. Titles and comments are loaded through MultiLangEnumBridge on each getter call,
 * so they follow the current language. getEnumByNumber walks values() in declaration order and
 * stops at the first match.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 取值方案明细的固定列 (segment before the flexible fields, description and validity dates after
 * them). The number is the key of SingleValueSetData.get.
 */
public enum FahDataValsetEntryPropEnum {
    SEGMENT("segment", new MultiLangEnumBridge("段值编码", "FahDataValsetEntryPropEnum_0", "fi-ai-business"), Boolean.TRUE, "before", "fnumber", null),
    SEGMENTNAME("segmentname", new MultiLangEnumBridge("段值名称", "FahDataValsetEntryPropEnum_1", "fi-ai-business"), Boolean.FALSE, "before", "fname", null),
    DESCRIPTION("description", new MultiLangEnumBridge("描述", "FahDataValsetEntryPropEnum_2", "fi-ai-business"), Boolean.FALSE, "after", "fdescription", null),
    /**
     * Both date columns share one resource key for the yyyy-MM-dd format hint.
     */
    EFFECTDATE("effectdate", new MultiLangEnumBridge("生效日期", "FahDataValsetEntryPropEnum_3", "fi-ai-business"), Boolean.FALSE, "after", "feffectdate",
            new MultiLangEnumBridge("日期格式：yyyy-MM-dd", "FahDataValsetEntryPropEnum_5", "fi-ai-business")),
    EXPIREDATE("expiredate", new MultiLangEnumBridge("失效日期", "FahDataValsetEntryPropEnum_4", "fi-ai-business"), Boolean.FALSE, "after", "fexpiredate",
            new MultiLangEnumBridge("日期格式：yyyy-MM-dd", "FahDataValsetEntryPropEnum_5", "fi-ai-business")),
    ;

    private final String number;
    private final MultiLangEnumBridge name;
    private final Boolean flag;
    private final String position;
    private final String dbField;
    private final MultiLangEnumBridge comment;

    FahDataValsetEntryPropEnum(String number, MultiLangEnumBridge name, Boolean flag, String position, String dbField, MultiLangEnumBridge comment) {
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

    /**
     * Loads the localized text on every call; nothing is cached here.
     */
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
        return comment == null ? "" : comment.loadKDString();
    }

    /** The fixed entry field with this number; null for a flexible field. */
    public static FahDataValsetEntryPropEnum getEnumByNumber(String number) {
        for (FahDataValsetEntryPropEnum value : values()) {
            // number is on the left of equals, so a null argument gives null rather than throwing,
            // and so does an unknown number.
            if (value.number.equals(number)) {
                return value;
            }
        }
        return null;
    }

    /** The import-table column of this fixed field. */
    public String getDbField() {
        return dbField;
    }
}
