/*
 * Maps the twelve columns of one table, fid through ftaskstatus, to enum constants. Each constant
 * holds its column's zero-based position, value type, length text, default and nullability.
 * Callers resolve a constant by column name or by position, then use getWriteIndex (zero-based) or
 * getReadIndex (one-based) to address row arrays. createNewRowWithDefaultValue supplies an
 * Object[] in that same order. The position lookup relies on each dbfieldIndex matching the
 * constant's ordinal.
 */
package kd.fi.v2.fah.autogen.enums.log;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahBgTaskLogEnum implements IFahDBFieldEnum {

    /**
     * Indices run from 0 to 11 in declaration order. A new column must take the next index, and it
     * also needs a case in getByDbFieldNumber(String) and a slot in createNewRowWithDefaultValue.
     */
    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    TaskType("ftasktype", 1, DataValueTypeEnum.String, "5", " ", Boolean.FALSE),
    TaskName("ftaskname", 2, DataValueTypeEnum.String, "30", " ", Boolean.TRUE),
    CompTime("fcomptime", 3, DataValueTypeEnum.Date, null, "", Boolean.FALSE),
    InstanceId("finstanceid", 4, DataValueTypeEnum.String, "50", "", Boolean.FALSE),
    TotalWorkPoint("ftotalworkpoint", 5, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    CmpWorkPoint("fcmpworkpoint", 6, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    CreatorId("fcreatorid", 7, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    CreateTime("fcreatetime", 8, DataValueTypeEnum.Date, null, "", Boolean.FALSE),
    ModifierId("fmodifierid", 9, DataValueTypeEnum.BaseProp, null, "0", Boolean.TRUE),
    ModifyTime("fmodifytime", 10, DataValueTypeEnum.Date, null, "", Boolean.TRUE),
    TaskStatus("ftaskstatus", 11, DataValueTypeEnum.String, "1", "", Boolean.FALSE)
    ;

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    /**
     * Declared as Object, but the constructor takes a String, so it always holds text such as "0"
     * or "", or null for fid.
     */
    final Object fieldDefaultValue;
    final Boolean isNullable;

    FahBgTaskLogEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    /**
     * Yields the column name, so CmpWorkPoint prints as "fcmpworkpoint".
     */
    public String toString(){return  dbfieldNumber;}

    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    /**
     * 从1开始
     * @return
     */
    public int getReadIndex() { return dbfieldIndex + 1; }

    /**
     * 从0开始
     * @return
     */
    public int getWriteIndex() { return dbfieldIndex; }

    public int getDBFieldIndex() { return dbfieldIndex; }


    public String getItemKey() {
        return dbfieldNumber;
    }

    public DataValueTypeEnum getFieldDataValueType() {
        return fieldDataValueType;
    }

    public String getDbfieldNumber() {  return dbfieldNumber;  }

    public int getDbfieldIndex() {return dbfieldIndex;   }

    public String getFieldLengthStr() { return fieldLengthStr;  }

    public Object getFieldDefaultValue() { return  fieldDefaultValue;   }

    public Boolean isNullable() { return isNullable;  }

    public static FahBgTaskLogEnum getByDbFieldNumber(String dbFieldNumber) {
         if(dbFieldNumber != null){
             // Case is folded with Locale.ROOT, so "FTASKTYPE" resolves to TaskType whatever the
             // default locale is. A null or unmatched name returns null.
             switch(dbFieldNumber.toLowerCase(Locale.ROOT)) {
                 case "fid": return id;
                 case "ftasktype": return TaskType;
                 case "ftaskname": return TaskName;
                 case "fcomptime": return CompTime;
                 case "finstanceid": return InstanceId;
                 case "ftotalworkpoint": return TotalWorkPoint;
                 case "fcmpworkpoint": return CmpWorkPoint;
                 case "fcreatorid": return CreatorId;
                 case "fcreatetime": return CreateTime;
                 case "fmodifierid": return ModifierId;
                 case "fmodifytime": return ModifyTime;
                 case "ftaskstatus": return TaskStatus;
                 default:
             }
         }
        return null;
    }

    /**
     * Resolves by position despite its name: 11 gives TaskStatus. Null, negative values and 12 or
     * more give null instead of throwing an exception.
     */
    public static FahBgTaskLogEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return (dbFieldIndex == null) || (dbFieldIndex >= FahBgTaskLogEnum.values().length) || (dbFieldIndex < 0) ? null : FahBgTaskLogEnum.values()[dbFieldIndex];
    }

    /**
     * Date columns start as null even though their fieldDefaultValue is "", and numeric columns
     * get Integer 0 rather than the string "0". The array has one slot per constant, ordered by
     * write index.
     */
    public static Object[] createNewRowWithDefaultValue(){
        return new Object[]{
                null,  //id
                " ",  //TaskType
                " ",  //TaskName
                null,  //CompTime
                "",  //InstanceId
                0,  //TotalWorkPoint
                0,  //CmpWorkPoint
                0,  //CreatorId
                null,  //CreateTime
                0,  //ModifierId
                null,  //ModifyTime
                ""  //TaskStatus
        };
    }
}
