/*
 * Describes the twelve columns of a log table with sync start and end times and success and error
 * counts, as enum constants holding name, zero-based position, value type, length text, default
 * text and nullability. A column is resolved by name through a case-insensitive switch or by
 * position through the values array, and createNewRowWithDefaultValue gives a blank row; all of
 * these depend on declaration order matching each stored position.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 构造关联信息同步日志表
 */
public enum FahVLAStrucRelLogEnum implements IFahDBFieldEnum {
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(500,String))}
    Description("fdescription", 2, DataValueTypeEnum.String, "500", "", true),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    Creatorid("fcreatorid", 3, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Date))}
    CreateTime("fcreatetime", 4, DataValueTypeEnum.Date, null, "", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Int32))}
    ReleaseVersion("freleaseversion", 5, DataValueTypeEnum.Int32, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Date,Y))}
    SyncStartTime("fsyncstarttime", 6, DataValueTypeEnum.Date, null, "", true),
    // 物理字段注解，不要修改，{S.Field(Data(0,Date,Y))}
    SyncEndTime("fsyncendtime", 7, DataValueTypeEnum.Date, null, "", true),
    // 物理字段注解，不要修改，{S.Field(Data(0,Int32))}
    SuccessCnt("fsuccesscnt", 8, DataValueTypeEnum.Int32, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Int32))}
    ErrorCnt("ferrorcnt", 9, DataValueTypeEnum.Int32, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(1,String,Y))}
    Status("fstatus", 10, DataValueTypeEnum.String, "1", "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,String,Y))}
    ChangeInfo("fchangeinfo", 11, DataValueTypeEnum.String, null, "", true);
    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    /**
     * Length text for the two sized String columns, "500" for fdescription and "1" for fstatus;
     * null elsewhere.
     */
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    /**
     * True for Description, both sync times and ChangeInfo; false for the rest.
     */
    final Boolean isNullable;

    FahVLAStrucRelLogEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    /**
     * Returns the column name, so concatenating a constant into text yields a name such as
     * "fstatus".
     */
    public String toString() {
        return dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    /**
     * One-based read position: EntryId reads at 1, ChangeInfo at 12.
     */
    public int getReadIndex() {
        return this.dbfieldIndex + 1;
    }

    public int getWriteIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public int getDBFieldIndex() {
        return dbfieldIndex;
    }

    @Override
    public String getItemKey() {
        return dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return fieldDataValueType;
    }

    /**
     * Same name as getDBFieldNumber, getItemKey and toString.
     */
    public  String getDbfieldNumber(){return dbfieldNumber;};
    @Override
    public  int getDbfieldIndex(){return dbfieldIndex;};
    public  String getFieldLengthStr(){return fieldLengthStr;};
    public  Object getFieldDefaultValue(){return fieldDefaultValue;};
    public  Boolean isNullable(){return isNullable;};
    /**
     * Case-insensitive through Locale.ROOT lower-casing, so "FSTATUS" gives Status; null or an
     * unlisted name returns null.
     */
    public static FahVLAStrucRelLogEnum getByDbFieldNumber(String dbFieldNumber) {if(dbFieldNumber!=null){switch (dbFieldNumber.toLowerCase(Locale.ROOT))  {case "fentryid":return EntryId;
            case "fid":return Id;
            case "fdescription":return Description;
            case "fcreatorid":return Creatorid;
            case "fcreatetime":return CreateTime;
            case "freleaseversion":return ReleaseVersion;
            case "fsyncstarttime":return SyncStartTime;
            case "fsyncendtime":return SyncEndTime;
            case "fsuccesscnt":return SuccessCnt;
            case "ferrorcnt":return ErrorCnt;
            case "fstatus":return Status;
            case "fchangeinfo":return ChangeInfo;
        }} return null;}

    /**
     * Resolves by position: 0 to 11 are valid, so 8 gives SuccessCnt, while 12, a negative value
     * or null gives null.
     */
    public static FahVLAStrucRelLogEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < FahVLAStrucRelLogEnum.values().length ? FahVLAStrucRelLogEnum.values()[dbFieldIndex] : null;
        }

    /**
     * New twelve-slot row in column order: all three Date slots, 4, 6 and 7, start as null rather
     * than their "" default text, the success and error counts start at Integer 0, and Status
     * starts at "0".
     */
    public static Object[] createNewRowWithDefaultValue() { return new Object [] {0,0,"",0,null,0,null,null,0,0,"0",""}; }

}
