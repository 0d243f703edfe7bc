/*
 * Holds the three columns of a small table as enum constants. Each constant pairs a column name
 * with a zero-based position, value type, length string, default and nullable flag. Name and
 * position lookups return a constant or null, and createNewRowWithDefaultValue gives a three-slot
 * row laid out by those positions.
 */
package kd.fi.v2.fah.autogen.enums.cdc;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahCDCGrpTaskEnEnum implements IFahDBFieldEnum {

    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    SrcRecId("fsrcrecid", 1, DataValueTypeEnum.BaseProp, null, "0", false),
    Status("fstatus", 2, DataValueTypeEnum.String, "1", "0", false);


    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;


    /**
     * The default arrives as a String or null, so fieldDefaultValue, though typed Object, only
     * ever holds text such as "0".
     */
    FahCDCGrpTaskEnEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = fieldDataValueType;
    }

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    public int getReadIndex() {
        // Adds one to the stored position, so Status at 2 reads at 3 while getWriteIndex keeps 2.
        return this.dbfieldIndex + 1;
    }

    public int getWriteIndex() {
        return this.dbfieldIndex;
    }


    @Override
    public int getDBFieldIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public String getItemKey() {
        return this.dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return this.fieldDataValueType;
    }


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

    public Boolean isNullable() {
        return isNullable;
    }

    public static FahCDCGrpTaskEnEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Only three names are listed, so any other name, including "fcreatetime" from the
            // other tables, returns null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return FahCDCGrpTaskEnEnum.id;
                case "fsrcrecid":
                    return FahCDCGrpTaskEnEnum.SrcRecId;
                case "fstatus":
                    return FahCDCGrpTaskEnEnum.Status;
            }
        }
        return null;
    }

    public static FahCDCGrpTaskEnEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Indexes values() by position, which matches dbfieldIndex only because the constants are
        // declared in index order; values() also copies the array on each call.
        if (dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < FahCDCGrpTaskEnEnum.values().length) {
            return FahCDCGrpTaskEnEnum.values()[dbFieldIndex];
        } else {
            return null;
        }
    }


    public static Object[] createNewRowWithDefaultValue() {
        // Slots are id null, SrcRecId Integer 0 and Status "0".
        Object[] objs = new Object[]{

                null, 0, "0"
        };
        return objs;
    }
}
