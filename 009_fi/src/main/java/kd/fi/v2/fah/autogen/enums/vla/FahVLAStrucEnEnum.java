/*
 * Defines the fifteen columns of a table as enum constants carrying column name, zero-based
 * position, value type, length text, default and nullability. A constant is found by column name
 * or by position. getReadIndex turns its position into a one-based read position, and
 * getWriteIndex keeps it zero-based for writes. createNewRowWithDefaultValue gives a new
 * fifteen-slot row laid out by the same positions.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum  FahVLAStrucEnEnum implements IFahDBFieldEnum {

    /**
     * Positions 0 to 14 follow declaration order, so getByDbFieldNumber(Integer) can return
     * values()[index]. Adding a column means appending it with the next index and extending both
     * the lookup switch and the default row.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", false), 
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, "0", false), 
    Number("fnumber", 2, DataValueTypeEnum.String, "50", " ", false), 
    Name("fname", 3, DataValueTypeEnum.String, "255", " ", false), 
    /**
     * Description, RefBaseProp and RefAssitProp are the only nullable columns.
     */
    Description("fdescription", 4, DataValueTypeEnum.String, "255", "", true), 
    Seq("fseq", 5, DataValueTypeEnum.Int32, null, "0", false), 
    RefSrcFieldId("frefsrcfieldid", 6, DataValueTypeEnum.BaseProp, null, "0", false), 
    DimCategory("fdimcategory", 7, DataValueTypeEnum.String, "1", "0", false), 
    FieldSrcType("ffieldsrctype", 8, DataValueTypeEnum.String, "1", "0", false), 
    FieldDimType("ffielddimtype", 9, DataValueTypeEnum.String, "1", "0", false), 
    DataType("fdatatype", 10, DataValueTypeEnum.String, "2", "", false), 
    FieldLength("ffieldlength", 11, DataValueTypeEnum.Int32, null, "0", false), 
    Precision("fprecision", 12, DataValueTypeEnum.Int32, null, "0.0", false), 
    RefBaseProp("frefbaseprop", 13, DataValueTypeEnum.String, "30", " ", true), 
    RefAssitProp("frefassitprop", 14, DataValueTypeEnum.BaseProp, null, "0", true); 

    final String dbfieldNumber;
    //值从"0"开始
    final int dbfieldIndex;

    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    /**
     * Always a String or null, taken from the constructor's String parameter.
     */
    final  Object fieldDefaultValue;

    final Boolean isNullable;

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    FahVLAStrucEnEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
        // Example: RefAssitProp at index 14 is read from position 15.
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
    public static FahVLAStrucEnEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
          // Lowercasing with Locale.ROOT makes "FNumber" and "fnumber" match the same constant
          // whatever the default locale; a null or unknown name returns null.
          switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
            case "fentryid":
                return EntryId;
           case "fid":
                return Id;
           case "fnumber":
                return Number;
           case "fname":
                return Name;
           case "fdescription":
                return Description;
           case "fseq":
                return Seq;
           case "frefsrcfieldid":
                return RefSrcFieldId;
           case "fdimcategory":
                return DimCategory;
           case "ffieldsrctype":
                return FieldSrcType;
           case "ffielddimtype":
                return FieldDimType;
           case "fdatatype":
                return DataType;
           case "ffieldlength":
                return FieldLength;
           case "fprecision":
                return Precision;
           case "frefbaseprop":
                return RefBaseProp;
           case "frefassitprop":
                return RefAssitProp;
             }
        }

        return null;
    }

    public static FahVLAStrucEnEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Null and range are checked before indexing, so position 15 returns null instead of
        // throwing.
        return (dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length) ? FahVLAStrucEnEnum.values()[dbFieldIndex] : null;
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
        // Slots follow write index. Id and numeric slots get the Integer 0, the three
        // single-character code slots get "0", Number, Name and RefBaseProp get a single space,
        // and Description and DataType get the empty string.
        return new Object[] {
        0, 
        0, 
        " ", 
        " ", 
        "", 
        0, 
        0, 
        "0", 
        "0", 
        "0", 
        "", 
        0, 
        0, 
        " ", 
        0};
    }


     public String getDbfieldNumber() {
        return  this.dbfieldNumber;
     }

     @Override
     public int getDbfieldIndex() {
         return this.dbfieldIndex;
     }
}
