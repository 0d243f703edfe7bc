/*
 * Describes the thirteen columns of a header table as enum constants holding name, zero-based
 * position, value type, length text, default text and nullability. Lookups by name or position and
 * the default row builder all depend on declaration order matching each constant's stored
 * position, so a column must be added or moved in every one of these places together.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 构造模型表头实体
 */
public enum FahVLAStrucEnum implements IFahDBFieldEnum {
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(30,String,^))}
    Number("fnumber", 1, DataValueTypeEnum.String, "30", " ", false),
    // 物理字段注解，不要修改，{S.Field(Data(50,String,&))}
    Name("fname", 2, DataValueTypeEnum.String, "50", " ", false),
    // 物理字段注解，不要修改，{S.Field(Data(255,String))}
    Description("fdescription", 3, DataValueTypeEnum.String, "255", "", true),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    Creatorid("fcreatorid", 4, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Date))}
    CreateTime("fcreatetime", 5, DataValueTypeEnum.Date, null, "", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    ModifierId("fmodifierid", 6, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Date))}
    ModifyTime("fmodifytime", 7, DataValueTypeEnum.Date, null, "", false),
    // 物理字段注解，不要修改，{S.Field(Data(1,String,&))}
    Enable("fenable", 8, DataValueTypeEnum.String, "1", "1", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Int32))}
    ActiveVersion("factiveversion", 9, DataValueTypeEnum.Int32, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(1,String))}
    LastReleaseStatus("flastreleasestatus", 10, DataValueTypeEnum.String, "1", "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,String,Y))}
    CreateScripts("fcreatescripts", 11, DataValueTypeEnum.String, null, "", true),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    SchemeId("fschemeid", 12, DataValueTypeEnum.BaseProp, null, "0", false);
    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    /**
     * Null for non-text columns and also for fcreatescripts, the one String column declared
     * without a length.
     */
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    /**
     * Only Description and CreateScripts are declared nullable.
     */
    final Boolean isNullable;

    FahVLAStrucEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
     * One-based read position, for example Id at slot 0 reads at 1 and SchemeId at slot 12 reads
     * at 13.
     */
    public int getReadIndex() {
        return this.dbfieldIndex + 1;
    }

    /**
     * Zero-based write position, the stored slot unchanged.
     */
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
     * Same name value as getDBFieldNumber and getItemKey.
     */
    public  String getDbfieldNumber(){return dbfieldNumber;};
    @Override
    public  int getDbfieldIndex(){return dbfieldIndex;};
    public  String getFieldLengthStr(){return fieldLengthStr;};
    public  Object getFieldDefaultValue(){return fieldDefaultValue;};
    public  Boolean isNullable(){return isNullable;};
    /**
     * Case-insensitive match via Locale.ROOT lower-casing, so "FSchemeId" gives SchemeId; null or
     * an unknown name returns null.
     */
    public static FahVLAStrucEnum getByDbFieldNumber(String dbFieldNumber) {if(dbFieldNumber!=null){switch (dbFieldNumber.toLowerCase(Locale.ROOT))  {case "fid":return Id;
            case "fnumber":return Number;
            case "fname":return Name;
            case "fdescription":return Description;
            case "fcreatorid":return Creatorid;
            case "fcreatetime":return CreateTime;
            case "fmodifierid":return ModifierId;
            case "fmodifytime":return ModifyTime;
            case "fenable":return Enable;
            case "factiveversion":return ActiveVersion;
            case "flastreleasestatus":return LastReleaseStatus;
            case "fcreatescripts":return CreateScripts;
            case "fschemeid":return SchemeId;
        }} return null;}

    /**
     * Resolves by position rather than name: valid input is 0 to 12, so 9 gives ActiveVersion,
     * while 13, a negative value or null gives null.
     */
    public static FahVLAStrucEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < FahVLAStrucEnum.values().length ? FahVLAStrucEnum.values()[dbFieldIndex] : null;
        }

    /**
     * Builds a new thirteen-slot row in column order; the two Date slots, 5 and 7, start as null
     * instead of the "" default text, Enable at slot 8 starts as "1", and the BaseProp and Int32
     * slots start as Integer 0.
     */
    public static Object[] createNewRowWithDefaultValue() { return new Object [] {0," "," ","",0,null,0,null,"1",0,"0","",0}; }

}
