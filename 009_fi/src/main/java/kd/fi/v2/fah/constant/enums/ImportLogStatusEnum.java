/*
 * Maps the import log states to the string codes stored in the status column; compare stored
 * values with getCode(), not the constant name.
 */
package kd.fi.v2.fah.constant.enums;

/**
 * 导入日志状态 (fah_flex_importlog.status).
 */
public enum ImportLogStatusEnum {
    PROCESSING("1"), // 处理中
    SUCCEED("2"),    // 导入成功
    FAILED("3"),     // 导入失败
    ;

    private final String code;

    ImportLogStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
