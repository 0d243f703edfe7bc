/*
 * Describes the ten columns of a voucher rewrite-rule table. Each constant carries a column name,
 * a position, a value type, a length, default text and a nullable flag. Lookups map a column name
 * (case-insensitive) or a position back to the constant. createNewRowWithDefaultValue builds an
 * Object[] ordered by write index, which must stay in step with the constants' declared order.
 */
package kd.fi.v2.fah.autogen.enums.xlarule;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahXlaVchRewrtruleEnum implements IFahDBFieldEnum {

    /**
     * Declared order matches dbfieldIndex from 0 to 9; the index lookup and the default row rely
     * on that, so new columns go at the end with the next index.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE)                           //0
    ,
    /**
     * This constant is spelled lower-case id, and it is what the name lookup returns for "fid".
     */
    id("fid", 1, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE)                                 //1
    ,
    Seq("fseq", 2, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE)                                 //2
    ,
    /**
     * SrcField and SrcFieldKey are the only nullable columns here, yet both still default to a
     * single space.
     */
    SrcField("fsrcfield", 3, DataValueTypeEnum.String, "50", " ", Boolean.TRUE)                         //3
    ,
    SrcFieldKey("fsrcfieldkey", 4, DataValueTypeEnum.String, "50", " ", Boolean.TRUE)                         //4
    ,
    FieldSet("ffieldset", 5, DataValueTypeEnum.String, "50", " ", Boolean.FALSE)                        //5
    ,
    FieldSetVal("ffieldsetval", 6, DataValueTypeEnum.String, "50", " ", Boolean.FALSE)                        //6
    ,
    /**
     * FieldSetType and SrcFieldEnable are one-character string columns whose default is the text
     * "0.0".
     */
    FieldSetType("ffieldsettype", 7, DataValueTypeEnum.String, "1", "0.0", Boolean.FALSE)                     //7
    ,
    SrcFieldEnable("fsrcfieldenable", 8, DataValueTypeEnum.String, "1", "0.0", Boolean.FALSE)                     //8
    ,
    Datatype("fdatatype", 9, DataValueTypeEnum.String, "2", " ", Boolean.FALSE)                         //9
    ;
    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;  //是否允许为空

    FahXlaVchRewrtruleEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue,
                           Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }
    @Override
    public String toString() { return dbfieldNumber;  }
    public String getDBFieldNumber(){
        return this.dbfieldNumber;
    }
    /**
     * One above the write index: Datatype (index 9) is read at 10 and written at 9.
     */
    public int getReadIndex() {
        return dbfieldIndex+1;
    }
    public int getWriteIndex() {
        return dbfieldIndex;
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
    public DataValueTypeEnum getFieldDataValueType(){ return fieldDataValueType; }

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

    public Boolean isNullable() { return isNullable; }

    public static FahXlaVchRewrtruleEnum getByDbFieldNumber(String pDbfieldNumber) {
        if (pDbfieldNumber != null) {
            // The name is folded with Locale.ROOT, so "FFIELDSETVAL" resolves to FieldSetVal under
            // any default locale; null or unknown names yield null.
            switch (pDbfieldNumber.toLowerCase(Locale.ROOT)) {
                case "fentryid": return FahXlaVchRewrtruleEnum.EntryId;
                case "fid": return FahXlaVchRewrtruleEnum.id;
                case "fseq": return FahXlaVchRewrtruleEnum.Seq;
                case "fsrcfield": return FahXlaVchRewrtruleEnum.SrcField;
                case "fsrcfieldkey": return FahXlaVchRewrtruleEnum.SrcFieldKey;
                case "ffieldset": return FahXlaVchRewrtruleEnum.FieldSet;
                case "ffieldsetval": return FahXlaVchRewrtruleEnum.FieldSetVal;
                case "ffieldsettype": return FahXlaVchRewrtruleEnum.FieldSetType;
                case "fsrcfieldenable": return FahXlaVchRewrtruleEnum.SrcFieldEnable;
                case "fdatatype": return FahXlaVchRewrtruleEnum.Datatype;
                default:
                    return null;
            }
        }
        return null;
    }

    public static FahXlaVchRewrtruleEnum getByDbFieldNumber(Integer pDbfieldIndex) {
        // Valid positions are 0 to 9; null, negatives and 10 or more yield null. It indexes by
        // ordinal position, not by the stored dbfieldIndex.
        if( pDbfieldIndex==null || pDbfieldIndex< 0 ||  pDbfieldIndex >= FahXlaVchRewrtruleEnum.values().length) return null;
        return FahXlaVchRewrtruleEnum.values()[pDbfieldIndex];
    }

    public static Object[] createNewRowWithDefaultValue(){
        // The ten slots follow write-index order. EntryId, id and Seq start as Integer 0,
        // FieldSetType and SrcFieldEnable (slots 7 and 8) as "0.0", and the remaining text columns
        // as a single space.
        return new Object[]{ 0, 0, 0, " ", " ", " ", " ", "0.0", "0.0", " ", };
    }
}
