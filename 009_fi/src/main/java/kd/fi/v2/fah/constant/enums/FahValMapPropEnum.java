/*
 * Lists the basic-info columns of the value-mapping template in column order. Each column has the
 * entity property it reads and writes, a localized title, and whether the column is required; only
 * DESCRIPTION is optional.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 值映射导入导出模板的基本信息列 (值映射类型的表头字段), in column order.
 */
public enum FahValMapPropEnum {
    NUMBER("number", new MultiLangEnumBridge("编码", "FahValMapPropEnum_0", "fi-ai-business"), Boolean.TRUE),
    NAME("name", new MultiLangEnumBridge("名称", "FahValMapPropEnum_1", "fi-ai-business"), Boolean.TRUE),
    /**
     * STRUC uses a dotted property path, so the template holds the number of the referenced
     * structure, not its id.
     */
    STRUC("struc.number", new MultiLangEnumBridge("映射结构", "FahValMapPropEnum_2", "fi-ai-business"), Boolean.TRUE),
    DESCRIPTION("description", new MultiLangEnumBridge("描述", "FahValMapPropEnum_3", "fi-ai-business"), Boolean.FALSE),
    ;

    private final String number;
    private final MultiLangEnumBridge name;
    /**
     * Boxed Boolean, but every constant passes a value, so getFlag never returns null.
     */
    private final Boolean flag;


    FahValMapPropEnum(String number, MultiLangEnumBridge name, Boolean flag) {
        this.number = number;
        this.name = name;
        this.flag = flag;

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
}
