/*
 * Declares the layout of a four-column table, fid, fuseddimcnt, fcdctaskid and fdeleted_flag_ck,
 * one constant per column in index order. Callers go from a constant to its name and index, back
 * from a name or index to the constant, and start a blank row from createNewRowWithDefaultValue;
 * both lookups return null rather than throwing.
 */
package kd.fi.v2.fah.autogen.enums.clickhouse;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 每个字段一行，字段的各个属性占用一列，依次为
 * 字段名, 字段索引, 字段数据类型, 字段长度, 默认值, 可否空
 * 使用示例:
 * 用别名取id字段索引：
 * Id.getDBFieldIndex()
 * 取反映射，用索引取字段名：
 * FahDimGrpFlexEnum.getByDbFieldNumber(Id.getDBFieldIndex()).getDBFieldNumber()
 *
 */
public enum FahDimGrpFlexEnum implements IFahDBFieldEnum {
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    UsedDimCnt("fuseddimcnt", 1, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    CDCTaskId("fcdctaskid", 2, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    /**
     * The only column with a length, "1"; the other three leave fieldLengthStr null.
     */
    Deleted_Flag_CK("fdeleted_flag_ck", 3, DataValueTypeEnum.String, "1", "0", Boolean.FALSE);

    final String dbfieldNumber;

    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    final Object fieldDefaultValue;

    final Boolean isNullable;

    FahDimGrpFlexEnum(String fieldName, int fieldIndex, DataValueTypeEnum dataValueTypeEnum, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = fieldName;
        this.dbfieldIndex = fieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = dataValueTypeEnum;
    }

    /**
     * Returns the column name, so concatenating or logging a constant yields "fid" and so on
     * rather than the constant's own name.
     */
    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    public int getReadIndex() {
        return this.dbfieldIndex + 1;
    }

    /**
     * Zero-based and equal to getDBFieldIndex; getReadIndex is this value plus one.
     */
    public int getWriteIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public int getDBFieldIndex() {
        return this.dbfieldIndex;
    }

    @Override
    public String getItemKey() {
        // base props and dimensions' item key are their field names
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

    public static FahDimGrpFlexEnum getByDbFieldNumber(String fahColName) {
        // A null name stops here, since calling toLowerCase on it would throw
        // NullPointerException.
        if (fahColName == null) {
            return null;
        }
        // Matching is case-insensitive: "FUSEDDIMCNT" and "fuseddimcnt" both yield UsedDimCnt,
        // with Locale.ROOT keeping the result the same under any default locale.
        switch (fahColName.toLowerCase(Locale.ROOT)) {
            case "fid":
                return FahDimGrpFlexEnum.Id;
            case "fuseddimcnt":
                return FahDimGrpFlexEnum.UsedDimCnt;
            case "fcdctaskid":
                return FahDimGrpFlexEnum.CDCTaskId;
            case "fdeleted_flag_ck":
                return FahDimGrpFlexEnum.Deleted_Flag_CK;
            default:
                return null;
        }
    }

    public static FahDimGrpFlexEnum getByDbFieldNumber(Integer fahColIndex) {
        if (fahColIndex == null || fahColIndex < 0 || fahColIndex >= FahDimGrpFlexEnum.values().length) {
            return null;
        }
        // values() returns a new array on each call, so this lookup allocates; the result is right
        // only while ordinal and dbfieldIndex stay equal.
        return FahDimGrpFlexEnum.values()[fahColIndex];
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Order is Id, UsedDimCnt, CDCTaskId, Deleted_Flag_CK, matching getWriteIndex; a new array
        // comes back each time.
        return new Object[]{0, 0, 0, "0"};
    }
}
