/*
 * Import check option that maps the parameter string 0 to ALL and 1 to ONE.
 */
package kd.fi.ai.constant;

import kd.fi.v2.fah.utils.StringUtils;

public enum AiAccountMapTypeImportCheckEnum {
    ALL("0"),

    ONE("1");

    private final String param;

    AiAccountMapTypeImportCheckEnum(String param) {
        this.param = param;
    }

    /**
     * Empty or unknown input falls back to ONE, so it never returns null.
     */
    public static AiAccountMapTypeImportCheckEnum getByParam(String index) {
        if (StringUtils.isEmpty(index)) {
            return ONE;
        }
        for (AiAccountMapTypeImportCheckEnum orgType : values()) {
            if (index.equals(orgType.param)) {
                return orgType;
            }
        }
        return ONE;
    }

    public String getParam() {
        return param;
    }
}
