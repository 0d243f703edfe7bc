/*
 * Maps the eleven columns of one table, fid through fsavebatchno, to enum constants. Each constant
 * carries its column's zero-based position, value type, length text, default and nullability. A
 * caller resolves a constant by column name or position and uses getWriteIndex (zero-based) or
 * getReadIndex (one-based) to address row arrays. Those arrays start from the defaults row that
 * createNewRowWithDefaultValue builds in the same order. The position lookup reads values(), so
 * every dbfieldIndex must match its ordinal.
 */
package kd.fi.v2.fah.autogen.enums.merge;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahMergeGrpTmpEnum implements IFahDBFieldEnum {

    /**
     * Indices 0 to 10 follow declaration order. Inserting a column means renumbering the ones
     * after it and updating both the name switch and the defaults row.
     */
    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    RequestId("frequestid", 1, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    GrpKeyType("fgrpkeytype", 2, DataValueTypeEnum.String, "1", "", Boolean.FALSE),
    MergeRuleId("fmergeruleid", 3, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    /**
     * ParentGrpId is one of three nullable columns, yet it still carries a default of "0", which
     * the defaults row turns into Integer 0.
     */
    ParentGrpId("fparentgrpid", 4, DataValueTypeEnum.BaseProp, null, "0", Boolean.TRUE),
    GrpKeyHash("fgrpkeyhash", 5, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    GrpId("fgrpid", 6, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    GrpRowValue("fgrprowvalue", 7, DataValueTypeEnum.String, null, "", Boolean.FALSE),
    ExtRowValue("fextrowvalue", 8, DataValueTypeEnum.String, null, "", Boolean.TRUE),
    DistinctRowKeys("fdistinctrowkeys", 9, DataValueTypeEnum.String, null, "", Boolean.TRUE),
    SaveBatchNo("fsavebatchno", 10, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE)
    ;

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    /**
     * Holds the constructor's String argument or null; no typed conversion happens here.
     */
    final Object fieldDefaultValue;
    final Boolean isNullable;

    FahMergeGrpTmpEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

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

    public static FahMergeGrpTmpEnum getByDbFieldNumber(String dbFieldNumber) {
        if(dbFieldNumber != null){
            // Locale.ROOT lowercasing means "FGRPKEYHASH" finds GrpKeyHash under any default
            // locale. Null or unknown names return null.
            switch(dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid": return id;
                case "frequestid": return RequestId;
                case "fgrpkeytype": return GrpKeyType;
                case "fmergeruleid": return MergeRuleId;
                case "fparentgrpid": return ParentGrpId;
                case "fgrpkeyhash": return GrpKeyHash;
                case "fgrpid": return GrpId;
                case "fgrprowvalue": return GrpRowValue;
                case "fextrowvalue": return ExtRowValue;
                case "fdistinctrowkeys": return DistinctRowKeys;
                case "fsavebatchno": return SaveBatchNo;
                default:
            }
        }
        return null;
    }

    /**
     * Looks up by position: 10 gives SaveBatchNo. Values of 11 or more, negatives and null give
     * null.
     */
    public static FahMergeGrpTmpEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return (dbFieldIndex == null) || (dbFieldIndex >= FahMergeGrpTmpEnum.values().length) || (dbFieldIndex < 0) ? null : FahMergeGrpTmpEnum.values()[dbFieldIndex];
    }

    /**
     * The two leading id columns and MergeRuleId start as null. BaseProp columns with a "0"
     * default start as Integer 0, and string columns, including GrpKeyType, start as "".
     */
    public static Object[] createNewRowWithDefaultValue(){
        return new Object[]{
                null,  //id
                null,  //RequestId
                "",  //GrpKeyType
                null,  //MergeRuleId
                0,  //ParentGrpId
                0,  //GrpKeyHash
                0,  //GrpId
                "",  //GrpRowValue
                "",  //ExtRowValue
                "",  //DistinctRowKeys
                0  //SaveBatchNo
        };
    }
}
