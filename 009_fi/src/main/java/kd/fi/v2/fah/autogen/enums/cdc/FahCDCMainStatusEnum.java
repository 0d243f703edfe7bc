/*
 * Maps the seven columns of a table to enum constants that record, for each, the column name,
 * zero-based position, value type, length string, default and nullable flag. A caller can go from
 * a name or a position to a constant, then use the read or write index to place a value.
 * createNewRowWithDefaultValue returns a seven-slot array in the same order. The switch, the
 * constant indexes and that array all encode this order, so they have to change together.
 */
package kd.fi.v2.fah.autogen.enums.cdc;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahCDCMainStatusEnum implements IFahDBFieldEnum {

    /**
     * All seven constants pass false for isNullable, and only id has a null default.
     */
    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    /**
     * CDCType has length "2" here, unlike the one-character codes in the other enums, yet its
     * template value is still the single character "0".
     */
    CDCType("fcdctype", 1, DataValueTypeEnum.String, "2", "0", false),
    Last_Check_EndTime("flast_check_endtime", 2, DataValueTypeEnum.Date, null, "", false),
    Last_Check_MaxID("flast_check_maxid", 3, DataValueTypeEnum.BaseProp, null, "0", false),
    LastModifyTime("flastmodifytime", 4, DataValueTypeEnum.Date, null, "", false),
    /**
     * CDCProcessCnt is typed BaseProp, not Int32, so the template row gives it Integer 0 like
     * SchemeId and Last_Check_MaxID.
     */
    CDCProcessCnt("fcdcprocesscnt", 5, DataValueTypeEnum.BaseProp, null, "0", false),
    SchemeId("fschemeid", 6, DataValueTypeEnum.BaseProp, null, "0", false);


    final String dbfieldNumber;
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    final Object fieldDefaultValue;
    final Boolean isNullable;


    FahCDCMainStatusEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
        // LastModifyTime, at write index 4, reads at 5.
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

    public static FahCDCMainStatusEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Case is folded with Locale.ROOT before matching, so "FLAST_CHECK_MAXID" resolves to
            // Last_Check_MaxID; null input skips the switch and returns null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return FahCDCMainStatusEnum.id;
                case "fcdctype":
                    return FahCDCMainStatusEnum.CDCType;
                case "flast_check_endtime":
                    return FahCDCMainStatusEnum.Last_Check_EndTime;
                case "flast_check_maxid":
                    return FahCDCMainStatusEnum.Last_Check_MaxID;
                case "flastmodifytime":
                    return FahCDCMainStatusEnum.LastModifyTime;
                case "fcdcprocesscnt":
                    return FahCDCMainStatusEnum.CDCProcessCnt;
                case "fschemeid":
                    return FahCDCMainStatusEnum.SchemeId;
            }
        }
        return null;
    }

    public static FahCDCMainStatusEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Accepts 0 to 6; 7, a negative index or null returns null.
        if (dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < FahCDCMainStatusEnum.values().length) {
            return FahCDCMainStatusEnum.values()[dbFieldIndex];
        } else {
            return null;
        }
    }


    public static Object[] createNewRowWithDefaultValue() {
        // A fresh array on each call, so callers may fill it in place; the two Date slots start
        // null, not the empty-string default declared for them.
        Object[] objs = new Object[]{

                null, "0", null, 0, null, 0, 0
        };
        return objs;
    }
}
