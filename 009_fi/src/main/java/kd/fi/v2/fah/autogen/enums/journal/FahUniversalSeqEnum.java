/*
 * Describes the seven columns of a sequence record (id, number, sequence type, scheme, sub key,
 * modify time and value) with each column's name, zero-based position, value type, length text,
 * text default and nullable flag. Positions equal declaration order, so lookup by position indexes
 * values() directly. Lookup by name is case-insensitive. Every column is declared non-nullable,
 * and createNewRowWithDefaultValue returns a fresh seven-slot row aligned with those positions.
 */
package kd.fi.v2.fah.autogen.enums.journal;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahUniversalSeqEnum implements IFahDBFieldEnum {

    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    Number("fnumber", 1, DataValueTypeEnum.String, "30", " ", Boolean.FALSE),
    /**
     * SeqType is a one-character string whose default is "0", not the single space used by the
     * other string columns.
     */
    SeqType("fseqtype", 2, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    SchemeId("fschemeid", 3, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    SubKey("fsubkey", 4, DataValueTypeEnum.String, "255", " ", Boolean.FALSE),
    /**
     * ModifyTime is the only date column; its default is the empty string, and its row slot starts
     * as null.
     */
    ModifyTime("fmodifytime", 5, DataValueTypeEnum.Date, null, "", Boolean.FALSE),
    SeqVal("fseqval", 6, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE);

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;

    FahUniversalSeqEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    @Override
    public String toString(){
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() { return this.dbfieldNumber; }
    /**
     * The read index is one higher than the position, e.g. SeqVal is read at 7 and written at 6.
     */
    public int getReadIndex() { return this.dbfieldIndex + 1; }
    public int getWriteIndex() { return this.dbfieldIndex; }
    public int getDBFieldIndex() { return this.dbfieldIndex; }
    public String getItemKey() { return this.dbfieldNumber; }
    @Override
    public DataValueTypeEnum getFieldDataValueType() { return this.fieldDataValueType; }

    public String getDbfieldNumber() { return this.dbfieldNumber; }
    public int getDbfieldIndex() { return this.dbfieldIndex; }
    public String getFieldLengthStr() { return this.fieldLengthStr; }
    public Object getFieldDefaultValue() { return this.fieldDefaultValue; }
    public Boolean isNullable() { return this.isNullable; }


    public static FahUniversalSeqEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null ) {
            // Lowercases with Locale.ROOT before matching, so "FSEQVAL" gives SeqVal; null or
            // unknown names return null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
					return FahUniversalSeqEnum.Id;
                case "fnumber":
					return FahUniversalSeqEnum.Number;
                case "fseqtype":
					return FahUniversalSeqEnum.SeqType;
                case "fschemeid":
					return FahUniversalSeqEnum.SchemeId;
                case "fsubkey":
					return FahUniversalSeqEnum.SubKey;
                case "fmodifytime":
					return FahUniversalSeqEnum.ModifyTime;
                case "fseqval":
					return FahUniversalSeqEnum.SeqVal;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Takes a position, not a name; null or anything outside 0 to 6 gives null.
     */
    public static FahUniversalSeqEnum getByDbFieldNumber(Integer dbFieldIndex) {
        if (dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= FahUniversalSeqEnum.values().length) {
            return null;
        }

        return FahUniversalSeqEnum.values()[dbFieldIndex];

    }

    public static Object[] createNewRowWithDefaultValue() {
        // Slots follow positions 0 to 6: Integer 0 for the BaseProp columns Id, SchemeId and
        // SeqVal, a space for Number and SubKey, "0" for SeqType and null for ModifyTime.
        return new Object[]{ 0, " ", "0", 0, " ", null, 0 };
    }
}
