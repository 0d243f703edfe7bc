/*
 * Describes the ten header columns of a multi-condition setting, giving each its column name,
 * position, value type, declared length, default and nullability. Columns are found by name
 * through a case-insensitive switch or by position through the declaration order, with null for
 * unknown input. Positions 0 to 9 match both the ordinals and the slots of the default row, so
 * those three must change together.
 */
package kd.fi.v2.fah.autogen.enums.conditions;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 多条件
 * <p>
 * 多条件设置字段枚举， 包含字段名，索引，解析类型，默认值等信息，是一个字段的定义 <br/>
 */
public enum FahMulConditionsEnum implements IFahDBFieldEnum{

    Id(        		"fid",                          	    0,  DataValueTypeEnum.BaseProp, null,      "0",        Boolean.FALSE), // 统一基础值

    Number(            "fnumber",   	     	            1,  DataValueTypeEnum.String,   "30",   " ",         Boolean.FALSE),
    Name(            "fname",   	     	                2,  DataValueTypeEnum.String,   "50",   " ",         Boolean.FALSE),
    /**
     * SrcBillType and Description are the only columns marked nullable, and both default to an
     * empty string rather than a single space.
     */
    SrcBillType(     "fsrcbilltype",   	     	            3,  DataValueTypeEnum.String,   "30",   "",  Boolean.TRUE),
    SrcBillEntry(     "fsrcbillentry",   	     	        4,  DataValueTypeEnum.String,   "30",   " ",  Boolean.FALSE),
    Description(     "fdescription",   	     	        5,  DataValueTypeEnum.String,   "255",  "",  Boolean.TRUE),
    /**
     * Enable, NoCondition and Usage are one- or two-character text columns whose defaults are the
     * strings "1", "0" and "0", and the default row keeps them as strings.
     */
    Enable(        		"fenable",                          	    6,  DataValueTypeEnum.String, "1",        "1",        Boolean.FALSE),

    NoCondition(        		"fnocondition",       	    7,  DataValueTypeEnum.String, "1",        "0",        Boolean.FALSE),
    NoCondResDvfCfgId(        		"fnocondresdvfcfgid",       	8,  DataValueTypeEnum.BaseProp, null,        "0",        Boolean.FALSE), // 统一基础值
    Usage("fusage",    	                                9,  DataValueTypeEnum.String,   "2",        "0",       Boolean.FALSE);

    final String dbfieldNumber; // 在数据库表里的字段名
    final int dbfieldIndex; // 在数据库表里的字段索引
    final DataValueTypeEnum fieldDataValueType; // 字段的数据值类型
    final String fieldLengthStr; // 用于创建时，需要声明字段的长度
    final Object fieldDefaultValue; // 当初始化填充一行数据时，对每个字段设置的默认值
    final Boolean isNullable; // 字段是否允许为空

    private FahMulConditionsEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType,
        String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    // 返回数据库字段名
    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    /**
     * The read position is one past the write position; for example, Name at index 2 is read at 3.
     */
    public int getReadIndex() {
        return dbfieldIndex + 1; // 读取索引比字段索引后移一位
    }

    public int getWriteIndex() {
        return dbfieldIndex;
    }

    @Override
    public int getDBFieldIndex() {
        return dbfieldIndex;
    }

    // 用于给IFahDBField通用接口实现的getDbfieldNumber功能
    @Override
    public String getItemKey() {
        return dbfieldNumber;
    }

    // 用于给IFahDBField通用接口实现的getFieldDataValueType功能
    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return fieldDataValueType;
    }

    public String getDbfieldNumber() {
        return dbfieldNumber;
    }

    @Override
    public int getDbfieldIndex() {
        return dbfieldIndex;
    }

    public String getFieldLengthStr() {
        return fieldLengthStr;
    }

    public Object getFieldDefaultValue() {
        return fieldDefaultValue;
    }

    public Boolean isNullable() {
        return isNullable;
    }

    public static FahMulConditionsEnum getByDbFieldNumber(String dbFieldNumber){
        if(dbFieldNumber != null) {
            // Lower-casing with Locale.ROOT lets "FUSAGE" or "FUsage" resolve to Usage regardless
            // of the default locale; unknown names give null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return Id;
                case "fnumber":
                    return Number;
                case "fname":
                    return Name;
                case "fsrcbilltype":
                    return SrcBillType;
                case "fsrcbillentry":
                    return SrcBillEntry;
                case "fdescription":
                    return Description;
                case "fenable":
                    return Enable;
                case "fnocondition":
                    return NoCondition;
                case "fnocondresdvfcfgid":
                    return NoCondResDvfCfgId;
                case "fusage":
                    return Usage;
                default:
                    return null;
            }
        }else {
            return null;
        }
    }


    /**
     * 按字段索引查找枚举，索引为空或越界时返回null
     */
    public static FahMulConditionsEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // This is correct only while dbfieldIndex equals the ordinal: 9 yields Usage and 10 yields
        // null. Passing a bare null literal would not compile, because it matches both overloads.
        return dbFieldIndex!= null && dbFieldIndex >= 0 && dbFieldIndex < values().length? values()[dbFieldIndex] : null;
    }
    public static Object[] createNewRowWithDefaultValue() {
        // Slot order follows dbfieldIndex. Id and NoCondResDvfCfgId get Integer 0 here while their
        // constants store "0", so this array has to be edited separately whenever a default
        // changes.
        return new Object[]{0, " ", " ", "", " ", "", "1", "0", 0, "0"};
    }
}
