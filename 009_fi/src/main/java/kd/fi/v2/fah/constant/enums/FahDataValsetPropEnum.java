/*
 * Each constant pairs a header field number with a localized title and a required flag. STRUC's
 * number is the dotted path struc.number rather than a plain field name.
 */
package kd.fi.v2.fah.constant.enums;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 取值方案导入导出模板的基本信息列 (取值方案的表头字段), in column order.
 */
public enum FahDataValsetPropEnum {
    NUMBER("number", new MultiLangEnumBridge("编码", "FahDataValsetPropEnum_0", "fi-ai-business"), Boolean.TRUE),
    NAME("name", new MultiLangEnumBridge("名称", "FahDataValsetPropEnum_1", "fi-ai-business"), Boolean.TRUE),
    STRUC("struc.number", new MultiLangEnumBridge("取值结构", "FahDataValsetPropEnum_2", "fi-ai-business"), Boolean.TRUE),
    DESCRIPTION("description", new MultiLangEnumBridge("描述", "FahDataValsetPropEnum_3", "fi-ai-business"), Boolean.FALSE),
    ;

    private final String number;
    private final MultiLangEnumBridge name;
    private final Boolean flag;


    FahDataValsetPropEnum(String number, MultiLangEnumBridge name, Boolean flag) {
        this.number = number;
        this.name = name;
        this.flag = flag;

    }

    /** 字段编码: the property read from the entity and written in the number row of the template. */
    public String getNumber() {
        return number;
    }

    /**
     * Loads the title through MultiLangEnumBridge on each call, so it follows the current
     * language.
     */
    public String getName() {
        return name.loadKDString();
    }

    /** True for a required column (red title with a star). */
    public Boolean getFlag() {
        return flag;
    }
}
