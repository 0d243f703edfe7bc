/*
 * Maps each change type to the one-letter code stored with a temp row; queries compare the stored
 * column with getCode().
 */
package kd.fi.v2.fah.constant.enums.event;

/**
 * 数据变更类型: the change a temp row carries (t_fah_evt_disp_rule_tmp.fchangetype).
 * "D" marks a deleted row, the value the temp-table queries exclude.
 */
public enum DataChangeTypeEnum {
    ADD("A"),
    UPDATE("U"),
    DELETE("D"),
    ;

    private final String code;

    DataChangeTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
