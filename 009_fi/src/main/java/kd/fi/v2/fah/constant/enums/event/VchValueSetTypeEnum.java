/*
 * Defines how a voucher field gets its value, with the code stored in the rewrite rule and a
 * localized name for display. getEnum turns a stored code back into the constant.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 凭证字段的取值类型 (t_fah_xla_vch_rewrtrule.ffieldsettype). COMMON ("0") always takes the first
 * value; CUSTOM picks one of VchValueSetSelectEnum; CONSTANT uses a fixed value.
 */
public enum VchValueSetTypeEnum {
    COMMON("0", new MultiLangEnumBridge("通用取值", "VchValueSetTypeEnum_0", "fi-ai-common")),
    CUSTOM("1", new MultiLangEnumBridge("自定义取值", "VchValueSetTypeEnum_1", "fi-ai-common")),
    CONSTANT("2", new MultiLangEnumBridge("固定值", "VchValueSetTypeEnum_2", "fi-ai-common")),
    ;

    private final String code;
    private final MultiLangEnumBridge desc;

    VchValueSetTypeEnum(String code, MultiLangEnumBridge desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the localized description held in desc.
     */
    public String getName() {
        return desc.loadKDString();
    }

    /** Null for a null or unknown code. */
    public static VchValueSetTypeEnum getEnum(String code) {
        for (VchValueSetTypeEnum value : values()) {
            // A null or unknown code returns null; a switch on that null result throws
            // NullPointerException, so check the result before switching.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
