/*
 * Defines the preset system fields, whose values come from the running request rather than from
 * the bill. A configured code is first turned into a constant with parseByCode, and
 * getPresetSysFieldVal then reads its current value. Both methods return null for unknown or null
 * input, so callers must check each step.
 */
package kd.fi.v2.fah.constant.enums;

import kd.bos.context.RequestContext;
import kd.fi.ai.enums.MultiLangEnumBridge;

/**
 * 预置系统字段: values taken from the running system instead of the bill.
 */
public enum PresetSysFieldEnum {
    LOCAL_SYS_OPERATOR("localSysOperator", new MultiLangEnumBridge("当前系统操作人", "PresetSysFieldEnum_0", "fi-ai-common")),
    ;

    private final String code;
    private final MultiLangEnumBridge desc;

    PresetSysFieldEnum(String code, MultiLangEnumBridge desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc.loadKDString();
    }

    /** Null for a null or unknown code. */
    public static PresetSysFieldEnum parseByCode(String code) {
        for (PresetSysFieldEnum value : values()) {
            // equals is called on the constant's own code, so a null argument falls through to the
            // final null instead of throwing.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }

    /** The current value of the preset field: the operator is the current user's id. Null for null. */
    public static Object getPresetSysFieldVal(PresetSysFieldEnum fieldEnum) {
        if (fieldEnum == null) {
            return null;
        }
        switch (fieldEnum) {
            case LOCAL_SYS_OPERATOR:
                // Read from RequestContext.get() at every call, so the value follows the request
                // that calls, not the moment the rule was configured.
                return RequestContext.get().getCurrUserId();
            // Unreachable while there is one constant; a new constant returns null here until it
            // gets its own case.
            default:
                return null;
        }
    }
}
