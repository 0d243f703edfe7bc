/*
 * Holds the reverse status codes of an event header and builds the SQL value list used to filter
 * headers by whether they are reversed.
 */
package kd.fi.v2.fah.constant.enums.event;

import kd.fi.v2.fah.utils.StringUtils;

/**
 * 1-已被冲销
 * 2-冲销事件
 * 0-默认
 */
public enum EventReverseStatusEnum {

    DEFAULT("0"),
    REVERSED("1"),
    REVERSE_EVENT("2"),
    ;

    String code;

    EventReverseStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * 事件头冲销状态过滤条件
     *
     * @param reversed true-已被冲销
     */
    public static String getReverseFilterCode(boolean reversed) {
        // A true argument selects both REVERSED ("1") and REVERSE_EVENT ("2"), so reversal events
        // count as reversed too. A false argument selects only DEFAULT ("0").
        if (reversed) {
            return StringUtils.buildSQLStringValuesEx(EventReverseStatusEnum::getCode,
                    new EventReverseStatusEnum[]{REVERSED, REVERSE_EVENT});
        } else {
            return StringUtils.buildSQLStringValuesEx(EventReverseStatusEnum::getCode,
                    new EventReverseStatusEnum[]{DEFAULT});
        }
    }
}
