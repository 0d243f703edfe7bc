/*
 * Maps numeric field type codes to a category constant and to the Java class that values of that
 * type are held as. getEnum and getDataType share one table, so they must be kept in step, and
 * that table accepts extra codes beyond each constant's own code. getAsstActTypeDataType uses a
 * separate numbering of its own.
 */
package kd.fi.v2.fah.constant.enums.event;

import java.math.BigDecimal;
import java.util.Date;

import kd.bos.entity.property.AssistantProp;
import kd.bos.entity.property.BasedataProp;

public enum DataFieldEnum {

    /**
     * 日期类型
     */
    Date((byte) 0, Date.class),
    /**
     * 基础资料类型
     */
    BaseProp((byte) 1, BasedataProp.class),
    /**
     * 辅助资料类型
     */
    AssistProp((byte) 2, AssistantProp.class),
    /**
     * 小数类型
     */
    BigDecimal((byte) 3, BigDecimal.class),
    /**
     * 整数类型
     */
    Int((byte) 4, Integer.class),
    /**
     * 布尔类型
     */
    Bool((byte) 5, Boolean.class),
    /**
     * 字符型
     */
    String((byte) 6, String.class);

    DataFieldEnum(byte code, Class<?> dataTypeClass) {
        this.code = code;
        this.dataTypeClass = dataTypeClass;
    }

    /**
     * Matches the case label each constant gets in getEnum and getDataType. For example, Int is 4.
     */
    private byte code;

    private Class<?> dataTypeClass;

    public Class<?> getDataTypeClass() {
        return dataTypeClass;
    }

    /**
     * Returns null both for a null code and for any code not listed. The extra codes 20, 21, 22
     * and 25 map to BaseProp, and 23 maps to String. For example, getEnum((byte) 23) returns
     * String.
     */
    public static DataFieldEnum getEnum(Byte code) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case 0:
                return DataFieldEnum.Date;
            case 1:
            case 20:
            case 21:
            case 22:
            case 25:
                return DataFieldEnum.BaseProp;
            case 2:
                return DataFieldEnum.AssistProp;
            case 3:
                return DataFieldEnum.BigDecimal;
            case 4:
                return DataFieldEnum.Int;
            case 5:
                return DataFieldEnum.Bool;
            case 6:
            case 23:
                return DataFieldEnum.String;
            default:
                return null;
        }
    }

    /**
     * Gives the same answers as getEnum but returns the class. For example, code 21 gives
     * BasedataProp.class and code 3 gives BigDecimal.class. A null or unlisted code returns null.
     */
    public static Class<?> getDataType(Byte code) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case 0:
                return DataFieldEnum.Date.dataTypeClass;
            case 1:
            case 20:
            case 21:
            case 22:
            case 25:
                return DataFieldEnum.BaseProp.dataTypeClass;
            case 2:
                return DataFieldEnum.AssistProp.dataTypeClass;
            case 3:
                return DataFieldEnum.BigDecimal.dataTypeClass;
            case 4:
                return DataFieldEnum.Int.dataTypeClass;
            case 5:
                return DataFieldEnum.Bool.dataTypeClass;
            case 6:
            case 23:
                return DataFieldEnum.String.dataTypeClass;
            default:
                return null;
        }
    }

    /**
     * Numbers types differently from getEnum. Here 3 means String, 4 Boolean, 5 BigDecimal and 6
     * Date, so code 3 gives String.class, whereas getDataType(3) gives BigDecimal.class. Codes 0
     * and above 6 return null.
     */
    public static Class<?> getAsstActTypeDataType(Byte code) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case 1:
                return DataFieldEnum.BaseProp.dataTypeClass;
            case 2:
                return DataFieldEnum.AssistProp.dataTypeClass;
            case 3:
                return DataFieldEnum.String.dataTypeClass;
            case 4:
                return DataFieldEnum.Bool.dataTypeClass;
            case 5:
                return DataFieldEnum.BigDecimal.dataTypeClass;
            case 6:
                return DataFieldEnum.Date.dataTypeClass;
            default:
                return null;
        }
    }
}
