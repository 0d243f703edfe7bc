/*
 * Describes the four columns of the dimension group value rows. For each column it records the
 * database field name, position in a row, value type, length, default and nullability. Lookups
 * resolve a constant from a field name, case-insensitively, or from a position. A row template
 * supplies one default per column.
 */
package kd.fi.vla.fah.dto.bizdim;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahCKDimGrpValueEnum implements IFahDBFieldEnum {
    /**
     * Declaration order must match dbfieldIndex, because getByDbFieldNumber(Integer) indexes
     * values() directly.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    UsedDimCnt("fuseddimcnt", 1, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    CDCTaskId("fcdctaskid", 2, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    Deleted_Flag_CK("fdeleted_flag_ck", 3, DataValueTypeEnum.Int32, null, "0.0", Boolean.FALSE);

    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;

    private FahCKDimGrpValueEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType,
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
        // Read positions are one higher than write positions: CDCTaskId, at index 2, has read
        // index 3 and write index 2.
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

    public static FahCKDimGrpValueEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Lower-cases with Locale.ROOT so the match does not depend on the default locale.
            // "FCDCTASKID" resolves to CDCTaskId, while null or an unknown name gives null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return Id;
                case "fuseddimcnt":
                    return UsedDimCnt;
                case "fcdctaskid":
                    return CDCTaskId;
                case "fdeleted_flag_ck":
                    return Deleted_Flag_CK;
                default:
                    return null;
            }
        } else
            return null;
    }

    public static FahCKDimGrpValueEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Any index outside 0 to 3, or null, gives null: 3 returns Deleted_Flag_CK and 4 returns
        // null.
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length ? values()[dbFieldIndex] : null;
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Holds one zero per constant in index order, so the array length must follow the number
        // of constants.
        return new Object[]{0, 0, 0, 0};
    }
}
