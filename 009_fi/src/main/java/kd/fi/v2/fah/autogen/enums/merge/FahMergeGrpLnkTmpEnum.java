/*
 * Maps the five columns of one table, fentryid through fsrcrecid, to enum constants. Each constant
 * gives its column's zero-based position, value type, length text, default and nullability.
 * Constants are found by column name or by position, and createNewRowWithDefaultValue lays out an
 * Object[] in the same order for use with getWriteIndex. Because the position lookup indexes
 * values(), declaration order and dbfieldIndex must stay aligned.
 */
package kd.fi.v2.fah.autogen.enums.merge;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahMergeGrpLnkTmpEnum implements IFahDBFieldEnum {

    /**
     * Declaration order fixes the indices 0 to 4. getReadIndex adds one, so SrcGrpId reads at 4
     * and writes at 3.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    id("fid", 1, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    SrcIdType("fsrcidtype", 2, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    SrcGrpId("fsrcgrpid", 3, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE),
    SrcRecId("fsrcrecid", 4, DataValueTypeEnum.BaseProp, null, null, Boolean.FALSE)
    ;

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;

    FahMergeGrpLnkTmpEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    /**
     * Returns the column name, so "" + SrcRecId gives "fsrcrecid".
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

    public static FahMergeGrpLnkTmpEnum getByDbFieldNumber(String dbFieldNumber) {
        if(dbFieldNumber != null){
            // Lowercasing with Locale.ROOT lets "FSRCIDTYPE" match under any default locale. Null
            // or any other name gives null.
            switch(dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fentryid": return EntryId;
                case "fid": return id;
                case "fsrcidtype": return SrcIdType;
                case "fsrcgrpid": return SrcGrpId;
                case "fsrcrecid": return SrcRecId;
                default:
            }
        }
        return null;
    }

    /**
     * Looks up by position: 2 returns SrcIdType. Null, negatives and anything from 5 up return
     * null.
     */
    public static FahMergeGrpLnkTmpEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return (dbFieldIndex == null) || (dbFieldIndex >= FahMergeGrpLnkTmpEnum.values().length) || (dbFieldIndex < 0) ? null : FahMergeGrpLnkTmpEnum.values()[dbFieldIndex];
    }

    /**
     * Only SrcIdType gets a non-null starting value, the string "0", which matches its
     * fieldDefaultValue. The id columns stay null for the caller to fill.
     */
    public static Object[] createNewRowWithDefaultValue(){
        return new Object[]{
                null,  //EntryId
                null,  //id
                "0",  //SrcIdType
                null,  //SrcGrpId
                null  //SrcRecId
        };
    }
}
