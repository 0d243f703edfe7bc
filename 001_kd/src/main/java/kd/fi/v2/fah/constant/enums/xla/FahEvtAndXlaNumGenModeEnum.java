/*
 * Defines two numbering modes and resolves a name string to one of them.
 */
package kd.fi.v2.fah.constant.enums.xla;

/**
 * 会计事件单编号和凭证编号生成方式
 */
public enum FahEvtAndXlaNumGenModeEnum {

    /**
     * 标准模式
     */
    DEFAULT,

    /**
     * 简单模式
     */
    SIMPLE;

    /**
     * 按名称（忽略大小写）匹配，未匹配时返回DEFAULT
     */
    public static FahEvtAndXlaNumGenModeEnum of(String value) {
        for (FahEvtAndXlaNumGenModeEnum mode : values()) {
            // A null value never matches here, so it also yields DEFAULT.
            if (mode.name().equalsIgnoreCase(value)) {
                return mode;
            }
        }
        return DEFAULT;
    }
}
