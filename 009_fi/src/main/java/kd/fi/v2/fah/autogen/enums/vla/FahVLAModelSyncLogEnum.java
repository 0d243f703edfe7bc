/*
 * Describes the eight columns of a table as enum constants, each with column name, zero-based
 * position, value type, length text, default and nullability. Code finds a constant by column name
 * or by position and converts its position with getReadIndex or getWriteIndex.
 * createNewRowWithDefaultValue returns a row array in the same order. Here Id sits at position 0,
 * whereas EntryId comes first in the enums with an fentryid column.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum  FahVLAModelSyncLogEnum implements IFahDBFieldEnum {

    /**
     * Position equals declaration order from 0 to 7, and the Integer lookup depends on that.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", false), 
    VlAModelId("fvlamodelid", 1, DataValueTypeEnum.BaseProp, null, "0", false), 
    SrcCDCGrpTaskId("fsrccdcgrptaskid", 2, DataValueTypeEnum.BaseProp, null, "0", false), 
    /**
     * The three nullable columns are the two times and the error message; all others pass false.
     */
    SyncStartTime("fsyncstarttime", 3, DataValueTypeEnum.Date, null, "", true), 
    SyncEndTime("fsyncendtime", 4, DataValueTypeEnum.Date, null, "", true), 
    SyncErrorMsg("fsyncerrormsg", 5, DataValueTypeEnum.String, null, "", true), 
    InstanceID("finstanceid", 6, DataValueTypeEnum.String, "200", "", false), 
    /**
     * Its length text "1" and default "0" match the last slot of createNewRowWithDefaultValue.
     */
    SyncStatus("fsyncstatus", 7, DataValueTypeEnum.String, "1", "0", false); 

    final String dbfieldNumber;
    //值从"0"开始
    final int dbfieldIndex;

    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    final  Object fieldDefaultValue;

    final Boolean isNullable;

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    FahVLAModelSyncLogEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
        // Example: SyncStatus at index 7 is read from position 8.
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
    public static FahVLAModelSyncLogEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
          // Case is folded with Locale.ROOT so the match does not vary with the default locale; a
          // null or unmatched name returns null.
          switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
            case "fid":
                return Id;
           case "fvlamodelid":
                return VlAModelId;
           case "fsrccdcgrptaskid":
                return SrcCDCGrpTaskId;
           case "fsyncstarttime":
                return SyncStartTime;
           case "fsyncendtime":
                return SyncEndTime;
           case "fsyncerrormsg":
                return SyncErrorMsg;
           case "finstanceid":
                return InstanceID;
           case "fsyncstatus":
                return SyncStatus;
             }
        }

        return null;
    }

    public static FahVLAModelSyncLogEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Null, negative or too-large positions return null; index 8 is already out of range.
        return (dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length) ? FahVLAModelSyncLogEnum.values()[dbFieldIndex] : null;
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
        // The date slots hold null, though getFieldDefaultValue reports "" for them, and the id
        // slots hold the Integer 0 rather than the String "0".
        return new Object[] {
        0, 
        0, 
        0, 
        null, 
        null, 
        "", 
        "", 
        "0"};
    }


     public String getDbfieldNumber() {
        return  this.dbfieldNumber;
     }

     @Override
     public int getDbfieldIndex() {
         return this.dbfieldIndex;
     }
}
