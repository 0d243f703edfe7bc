/*
 * Describes the six columns of an error log table as enum constants holding name, zero-based
 * position, value type, length text, default text and nullability, with lookups by name or
 * position and a builder for a blank row. Declaration order, each stored position, the switch
 * cases and the default row slots must stay aligned.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 构造信息同步错误日志表
 */
public enum FahVLAStrucErrLogEnum implements IFahDBFieldEnum {
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Int32))}
    ReleaseVersion("freleaseversion", 2, DataValueTypeEnum.Int32, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    SrcVLAModelId("fsrcvlamodelid", 3, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Date))}
    CreateTime("fcreatetime", 4, DataValueTypeEnum.Date, null, "", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,String,Y))}
    ErrorMsg("ferrormsg", 5, DataValueTypeEnum.String, null, "", true);
    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    /**
     * No column here has a length, so this is null for all six.
     */
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    /**
     * Only ErrorMsg is declared nullable.
     */
    final Boolean isNullable;

    FahVLAStrucErrLogEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    public String toString() {
        return dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    /**
     * One-based read position: EntryId reads at 1, ErrorMsg at 6.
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

    public  String getDbfieldNumber(){return dbfieldNumber;};
    @Override
    public  int getDbfieldIndex(){return dbfieldIndex;};
    public  String getFieldLengthStr(){return fieldLengthStr;};
    public  Object getFieldDefaultValue(){return fieldDefaultValue;};
    public  Boolean isNullable(){return isNullable;};
    /**
     * Locale.ROOT lower-casing makes "FERRORMSG" match ErrorMsg; null or any other name returns
     * null.
     */
    public static FahVLAStrucErrLogEnum getByDbFieldNumber(String dbFieldNumber) {if(dbFieldNumber!=null){switch (dbFieldNumber.toLowerCase(Locale.ROOT))  {case "fentryid":return EntryId;
            case "fid":return Id;
            case "freleaseversion":return ReleaseVersion;
            case "fsrcvlamodelid":return SrcVLAModelId;
            case "fcreatetime":return CreateTime;
            case "ferrormsg":return ErrorMsg;
        }} return null;}

    /**
     * Looks up by position; only 0 to 5 resolve, so 3 gives SrcVLAModelId and 6 gives null.
     */
    public static FahVLAStrucErrLogEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < FahVLAStrucErrLogEnum.values().length ? FahVLAStrucErrLogEnum.values()[dbFieldIndex] : null;
        }

    /**
     * New six-slot row: Integer 0 for the ids and release version, null for the CreateTime date
     * rather than its "" default text, and "" for ErrorMsg.
     */
    public static Object[] createNewRowWithDefaultValue() { return new Object [] {0,0,0,0,null,""}; }

}
