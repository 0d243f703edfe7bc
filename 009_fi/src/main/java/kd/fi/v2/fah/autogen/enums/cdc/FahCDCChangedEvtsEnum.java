/*
 * Describes the six columns of one table as enum constants, each carrying a column name, a
 * zero-based position, a value type, a length string, a default value and a nullable flag. Lookups
 * go from a column name or a position back to a constant. createNewRowWithDefaultValue builds an
 * Object array whose slots follow the same positions, so a caller can fill it through
 * getWriteIndex and find a slot again by name.
 */
package kd.fi.v2.fah.autogen.enums.cdc;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahCDCChangedEvtsEnum implements IFahDBFieldEnum {

    /**
     * The dbfieldIndex values run 0 to 5 in declaration order, which the Integer lookup below
     * depends on; id is the only constant with a null default.
     */
    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    SrcRecId("fsrcrecid", 1, DataValueTypeEnum.BaseProp, null, "0", false),
    RequestId("frequestid", 2, DataValueTypeEnum.BaseProp, null, "0", false),
    CreateTime("fcreatetime", 3, DataValueTypeEnum.Date, null, "", false),
    OperType("fopertype", 4, DataValueTypeEnum.String, "1", "0", false),
    Status("fstatus", 5, DataValueTypeEnum.String, "1", "0", false);


    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;


    FahCDCChangedEvtsEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
        // One-based counterpart of the write index: OperType, stored at 4, reads at 5.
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

    public static FahCDCChangedEvtsEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Lowercasing with Locale.ROOT lets "FSTATUS" match "fstatus" whatever the default
            // locale is; a null or unknown name falls through to null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return FahCDCChangedEvtsEnum.id;
                case "fsrcrecid":
                    return FahCDCChangedEvtsEnum.SrcRecId;
                case "frequestid":
                    return FahCDCChangedEvtsEnum.RequestId;
                case "fcreatetime":
                    return FahCDCChangedEvtsEnum.CreateTime;
                case "fopertype":
                    return FahCDCChangedEvtsEnum.OperType;
                case "fstatus":
                    return FahCDCChangedEvtsEnum.Status;
            }
        }
        return null;
    }

    public static FahCDCChangedEvtsEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Calling this overload with a bare null literal does not compile, because both overloads
        // accept null; an out-of-range index such as 6 returns null.
        if (dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < FahCDCChangedEvtsEnum.values().length) {
            return FahCDCChangedEvtsEnum.values()[dbFieldIndex];
        } else {
            return null;
        }
    }


    public static Object[] createNewRowWithDefaultValue() {
        // A new array on each call, ordered by write index; the BaseProp slots hold Integer 0 and
        // the Date slot holds null rather than the string defaults declared above.
        Object[] objs = new Object[]{

                null, 0, 0, null, "0", "0"
        };
        return objs;
    }
}
