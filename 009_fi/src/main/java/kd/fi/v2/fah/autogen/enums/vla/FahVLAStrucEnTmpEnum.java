/*
 * Describes the fifteen columns of one entry table as enum constants, each carrying the column
 * name, zero-based position, value type, length text, default text and nullability. A column is
 * found by name through a case-insensitive switch or by position through the values array, and
 * createNewRowWithDefaultValue builds a blank row. Each constant's stored position, declaration
 * order, switch case and slot in the default row must agree, so adding or moving a column means
 * editing all four.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 构造分录列描述
 */
public enum FahVLAStrucEnTmpEnum implements IFahDBFieldEnum {
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(50,String,&))}
    Number("fnumber", 2, DataValueTypeEnum.String, "50", " ", false),
    // 物理字段注解，不要修改，{S.Field(Data(255,String,&))}
    Name("fname", 3, DataValueTypeEnum.String, "255", " ", false),
    // 物理字段注解，不要修改，{S.Field(Data(255,String))}
    Description("fdescription", 4, DataValueTypeEnum.String, "255", "", true),
    // 物理字段注解，不要修改，{S.Field(Data(0,Int32))}
    Seq("fseq", 5, DataValueTypeEnum.Int32, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    RefSrcFieldId("frefsrcfieldid", 6, DataValueTypeEnum.BaseProp, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(1,String,&))}
    DimCategory("fdimcategory", 7, DataValueTypeEnum.String, "1", "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(1,String,&))}
    FieldSrcType("ffieldsrctype", 8, DataValueTypeEnum.String, "1", "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(1,String,&))}
    FieldDimType("ffielddimtype", 9, DataValueTypeEnum.String, "1", "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(2,String))}
    DataType("fdatatype", 10, DataValueTypeEnum.String, "2", "", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Int32))}
    FieldLength("ffieldlength", 11, DataValueTypeEnum.Int32, null, "0", false),
    // 物理字段注解，不要修改，{S.Field(Data(0,Int32))}
    Precision("fprecision", 12, DataValueTypeEnum.Int32, null, "0.0", false),
    // 物理字段注解，不要修改，{S.Field(Data(30,String))}
    RefBaseProp("frefbaseprop", 13, DataValueTypeEnum.String, "30", " ", true),
    // 物理字段注解，不要修改，{S.Field(Data(0,BaseProp))}
    RefAssitProp("frefassitprop", 14, DataValueTypeEnum.BaseProp, null, "0", true);
    final String dbfieldNumber;
    /**
     * Zero-based slot; it equals the ordinal for every constant here, which the Integer lookup
     * relies on.
     */
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    /**
     * Length as text, set only for String columns, such as "50" for fnumber; other types hold
     * null.
     */
    final String fieldLengthStr;
    /**
     * Default kept as the constructor's String, such as "0" or " "; the typed defaults are in
     * createNewRowWithDefaultValue.
     */
    final Object fieldDefaultValue;
    final Boolean isNullable;

    FahVLAStrucEnTmpEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    /**
     * Returns the column name, so concatenating a constant into text yields a name such as
     * "fnumber".
     */
    public String toString() {
        return dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    /**
     * One-based read position: EntryId at slot 0 reads at 1, and RefAssitProp at slot 14 reads at
     * 15.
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
     * Returns the same name as getDBFieldNumber, getItemKey and toString.
     */
    public  String getDbfieldNumber(){return dbfieldNumber;};
    @Override
    public  int getDbfieldIndex(){return dbfieldIndex;};
    public  String getFieldLengthStr(){return fieldLengthStr;};
    public  Object getFieldDefaultValue(){return fieldDefaultValue;};
    public  Boolean isNullable(){return isNullable;};
    /**
     * Lower-cases with Locale.ROOT so "FID" matches even where a locale's own case rules would
     * change the letter I; a null or unlisted name returns null.
     */
    public static FahVLAStrucEnTmpEnum getByDbFieldNumber(String dbFieldNumber) {if(dbFieldNumber!=null){switch (dbFieldNumber.toLowerCase(Locale.ROOT))  {case "fentryid":return EntryId;
            case "fid":return Id;
            case "fnumber":return Number;
            case "fname":return Name;
            case "fdescription":return Description;
            case "fseq":return Seq;
            case "frefsrcfieldid":return RefSrcFieldId;
            case "fdimcategory":return DimCategory;
            case "ffieldsrctype":return FieldSrcType;
            case "ffielddimtype":return FieldDimType;
            case "fdatatype":return DataType;
            case "ffieldlength":return FieldLength;
            case "fprecision":return Precision;
            case "frefbaseprop":return RefBaseProp;
            case "frefassitprop":return RefAssitProp;
        }} return null;}

    /**
     * Looks up by position despite the name: 2 gives Number, while null, a negative value or 15
     * and above give null.
     */
    public static FahVLAStrucEnTmpEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < FahVLAStrucEnTmpEnum.values().length ? FahVLAStrucEnTmpEnum.values()[dbFieldIndex] : null;
        }

    /**
     * Returns a new fifteen-slot row in column order, with Integer 0 for the number and id columns
     * and " ", "" or "0" for text columns.
     */
    public static Object[] createNewRowWithDefaultValue() { return new Object [] {0,0," "," ","",0,0,"0","0","0","",0,0," ",0}; }

}
