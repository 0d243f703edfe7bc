/*
 * Lists the four filter modes for data-type fields, each with a byte code from 0 to 3, and parses
 * a mode from a byte or from its decimal text.
 */
package kd.fi.v2.fah.dvf.enums;

import java.io.Serializable;

import kd.fi.v2.fah.utils.StringUtils;

/**
 * 数据类型字段过滤模式
 */
public enum DVFFilterModeEnum implements Serializable {
    No_Filter((byte) 0), //无过滤
    Filter_By_DataType((byte) 1), // 只过滤数据类型，只进行数据校验
    Filter_By_ComponentType((byte) 2),// 只过滤组件类型，只进行组件类型校验
    Filter_By_DataAndComponentType((byte) 3);//校验数据类型字段和组件类型字段

    final byte code;

    DVFFilterModeEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Codes outside 0 to 3 return null.
     */
    public static DVFFilterModeEnum parseByCode(byte code) {
        switch (code) {
            case 0:
                return No_Filter;
            case 1:
                return Filter_By_DataType;
            case 2:
                return Filter_By_ComponentType;
            case 3:
                return Filter_By_DataAndComponentType;
            default:
                return null;
        }
    }

    /**
     * Blank or null text means No_Filter. Text that is not a whole decimal number in byte range,
     * including text with spaces around it, throws NumberFormatException, and a valid byte outside
     * 0 to 3, such as "7", returns null.
     */
    public static DVFFilterModeEnum parseByString(String code) {
        if (StringUtils.isBlank(code)) return No_Filter;
        switch (Byte.parseByte(code)) {
            case 0:
                return No_Filter;
            case 1:
                return Filter_By_DataType;
            case 2:
                return Filter_By_ComponentType;
            case 3:
                return Filter_By_DataAndComponentType;
            default:
                return null;
        }
    }
}
