/*
 * Describes the two columns of the loaded dimension group value rows, id and group type id, with
 * each column's database field name, row position, value type, length, default and nullability. It
 * also provides lookups by name and by position, and a default row.
 */
package kd.fi.vla.fah.dto.bizdim;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahPGDimGrpValueLoadEnum implements IFahDBFieldEnum {
    /**
     * Declaration order must equal dbfieldIndex, because the index lookup reads values() by
     * position.
     */
    id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    DimGrpTypeId("fdimgrptypeid", 1, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE);

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;

    private FahPGDimGrpValueLoadEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType,
                                     String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    public String toString() {
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    public int getReadIndex() {
        // Read positions are one-based: DimGrpTypeId, at index 1, reads at 2 and writes at 1.
        return this.dbfieldIndex + 1;
    }

    public int getWriteIndex() {
        return this.dbfieldIndex;
    }

    public int getDBFieldIndex() {
        return this.dbfieldIndex;
    }

    public String getItemKey() {
        return this.dbfieldNumber;
    }

    public DataValueTypeEnum getFieldDataValueType() {
        return this.fieldDataValueType;
    }

    public String getDbfieldNumber() {
        return dbfieldNumber;
    }

    public int getDbfieldIndex() {
        return dbfieldIndex;
    }

    public String getFieldLengthStr() {
        return fieldLengthStr;
    }

    public Object getFieldDefaultValue() {
        return fieldDefaultValue;
    }

    public Boolean isNullable() {
        return isNullable;
    }

    public static FahPGDimGrpValueLoadEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Case-insensitive through Locale.ROOT, so "FDIMGRPTYPEID" resolves to DimGrpTypeId;
            // null or any other name gives null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return id;
                case "fdimgrptypeid":
                    return DimGrpTypeId;
                default:
                    return null;
            }
        } else
            return null;
    }

    public static FahPGDimGrpValueLoadEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Only 0 and 1 map to constants; a negative, larger or null index gives null.
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length ? values()[dbFieldIndex] : null;
    }

    public static Object[] createNewRowWithDefaultValue() {
        // The defaults are Long zeros, so a row built from this template satisfies the casts to
        // Long in the getters of FahPGDimGrpValueLoadDTOs.
        return new Object[]{0L, 0L};
    }
}
