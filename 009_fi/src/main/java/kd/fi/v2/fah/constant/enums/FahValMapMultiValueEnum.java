/*
 * Names the rows of the multi-value sheet, each with a localized title and an optional cell
 * comment shown on the row title. Keep the constants in sheet row order, as the type comment
 * states: the constant order is the row order top to bottom.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * Rows of the template's multi-value sheet ("批量增行"), top to bottom. The import reads it column by
 * column: row 0 the row number on the main sheet, row 1 the field number, row 2 the field name,
 * rows 3 and on the values.
 */
public enum FahValMapMultiValueEnum {
    ROW_NUMBER(new MultiLangEnumBridge("映射取值行号", "FahValMapMultiValueEnum_0", "fi-ai-business"),
            new MultiLangEnumBridge("填写映射取值页签中对应数据的行号", "FahValMapMultiValueEnum_4", "fi-ai-business")),
    /**
     * COLUMN_NUMBER and COLUMN_NAME pass null as the comment, so getComment returns an empty
     * string for them.
     */
    COLUMN_NUMBER(new MultiLangEnumBridge("字段编码", "FahValMapMultiValueEnum_1", "fi-ai-business"), null),
    COLUMN_NAME(new MultiLangEnumBridge("字段名称", "FahValMapMultiValueEnum_2", "fi-ai-business"), null),
    VALUES(new MultiLangEnumBridge("多值", "FahValMapMultiValueEnum_3", "fi-ai-business"),
            new MultiLangEnumBridge("从本行起向下每格填写一个值", "FahValMapMultiValueEnum_5", "fi-ai-business")),
    ;

    private final MultiLangEnumBridge name;
    private final MultiLangEnumBridge comment;

    FahValMapMultiValueEnum(MultiLangEnumBridge name, MultiLangEnumBridge comment) {
        this.name = name;
        this.comment = comment;
    }

    public String getName() {
        // The text is resolved on each call; the constant holds only the bridge, never the loaded
        // string.
        return name.loadKDString();
    }

    /** Cell comment of the row title, empty when there is none. */
    public String getComment() {
        return comment == null ? "" : comment.loadKDString();
    }
}
