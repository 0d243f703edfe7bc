/*
 * Describes the three columns of a table as enum constants, each carrying its column name,
 * zero-based position, value type, length text, default and nullability. Callers resolve a
 * constant from a column name or from a position. getReadIndex gives the one-based read position
 * and getWriteIndex the zero-based write position. createNewRowWithDefaultValue returns a fresh
 * row array laid out by the same positions.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum  FahVLAModelPKFieldEnum implements IFahDBFieldEnum {

    /**
     * Each constant's index equals its declaration order, and getByDbFieldNumber(Integer) relies
     * on that when it returns values()[index], so reordering or inserting constants must keep the
     * two in step.
     */
    pkid("fpkid", 0, DataValueTypeEnum.BaseProp, null, null, false), 
    id("fid", 1, DataValueTypeEnum.BaseProp, null, null, false), 
    basedataid("fbasedataid", 2, DataValueTypeEnum.String, "36", "", false); 

    final String dbfieldNumber;
    //值从"0"开始
    final int dbfieldIndex;

    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    /**
     * Declared as Object, but the constructor only accepts a String, so this holds a String or
     * null; pkid and id have null here.
     */
    final  Object fieldDefaultValue;

    final Boolean isNullable;

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    FahVLAModelPKFieldEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    //对应db 返回的index
    /**
     *对应db 返回的index 从1开始
     */
    public int getReadIndex() {
        // Example: basedataid at index 2 is read from position 3.
        return this.dbfieldIndex+1;
    }

    /**
     *对应db 写入的index 从0开始
     */
    public int getWriteIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public int getDBFieldIndex(){return this.dbfieldIndex;}

    @Override
    public String getItemKey() {
        return dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType () {
        return this.fieldDataValueType;
    }



    /**
     * 根据db 字段 令牌生成 字段枚举
     */
    public static FahVLAModelPKFieldEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Locale.ROOT keeps the lowercasing independent of the default locale, so "FID" still
            // becomes "fid" under a Turkish locale; a null or unknown name falls through to null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fpkid":
                    return pkid;
                case "fid":
                    return id;
                case "fbasedataid":
                    return basedataid;
            }
        }

        return null;
    }

    public static FahVLAModelPKFieldEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // A null or out-of-range position yields null instead of an
        // ArrayIndexOutOfBoundsException.
        return (dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length) ? FahVLAModelPKFieldEnum.values()[dbFieldIndex] : null;
    }

    /**
     * 获取默认值
     */
    public Object getFieldDefaultValue() {
        return this.fieldDefaultValue;
    }

    /**
     * String 长度
     */
    public String getFieldLengthStr() {
        return this.fieldLengthStr;
    }

    public Boolean isNullable() {
        return this.isNullable;
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Builds a new three-element array on each call, ordered by write index, so a caller can
        // fill it in place.
        return new Object[] {
            null, 
            null, 
            ""};
    }


     public String getDbfieldNumber() {
        return  this.dbfieldNumber;
     }

     @Override
     public int getDbfieldIndex() {
         return this.dbfieldIndex;
     }
}
