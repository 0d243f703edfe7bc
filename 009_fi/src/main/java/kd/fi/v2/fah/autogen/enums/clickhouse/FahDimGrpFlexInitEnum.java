/*
 * Lists the columns fid, fuseddimcnt, fcdctaskid and fdeleted_flag_ck as enum constants whose
 * declaration order equals their column index. That lets getByDbFieldNumber(Integer) read values()
 * directly, while getByDbFieldNumber(String) maps a case-insensitive name through a switch.
 * createNewRowWithDefaultValue supplies a starting row laid out by the same indices.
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
 * FahDimGrpFlexInitEnum.getByDbFieldNumber(Id.getDBFieldIndex()).getDBFieldNumber()
 *
 */
public enum FahDimGrpFlexInitEnum implements IFahDBFieldEnum {
    /**
     * Id and CDCTaskId are BaseProp while UsedDimCnt is Int32, yet all three start as Integer 0 in
     * a new row.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    UsedDimCnt("fuseddimcnt", 1, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    CDCTaskId("fcdctaskid", 2, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    Deleted_Flag_CK("fdeleted_flag_ck", 3, DataValueTypeEnum.String, "1", "0", Boolean.FALSE);

    final String dbfieldNumber;

    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    final Object fieldDefaultValue;

    /**
     * Boxed Boolean; every constant here passes Boolean.FALSE, so isNullable() never returns null
     * for this enum.
     */
    final Boolean isNullable;

    FahDimGrpFlexInitEnum(String fieldName, int fieldIndex, DataValueTypeEnum dataValueTypeEnum, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = fieldName;
        this.dbfieldIndex = fieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;
        this.fieldDataValueType = dataValueTypeEnum;
    }

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    /**
     * Adds one to the stored index: UsedDimCnt at write index 1 reads at 2.
     */
    public int getReadIndex() {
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
        // base props and dimensions' item key are their field names
        return this.dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return this.fieldDataValueType;
    }

    /**
     * Returns the same field as getDBFieldNumber and toString.
     */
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

    public static FahDimGrpFlexInitEnum getByDbFieldNumber(String fahColName) {

        // Null returns null instead of failing on toLowerCase.
        if (fahColName == null) {
            return null;
        }
        switch (fahColName.toLowerCase(Locale.ROOT)) {
            case "fid":
                return FahDimGrpFlexInitEnum.Id;
            case "fuseddimcnt":
                return FahDimGrpFlexInitEnum.UsedDimCnt;
            case "fcdctaskid":
                return FahDimGrpFlexInitEnum.CDCTaskId;
            case "fdeleted_flag_ck":
                return FahDimGrpFlexInitEnum.Deleted_Flag_CK;
            default:
                // Unknown names, the empty string included, return null, so callers must check
                // before dereferencing.
                return null;
        }
    }

    public static FahDimGrpFlexInitEnum getByDbFieldNumber(Integer fahColIndex) {
        // Valid range is 0 to 3; the Integer is unboxed for the comparisons only after the null
        // check, which prevents a NullPointerException.
        if (fahColIndex == null || fahColIndex < 0 || fahColIndex >= FahDimGrpFlexInitEnum.values().length) {
            return null;
        }
        return FahDimGrpFlexInitEnum.values()[fahColIndex];
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Four slots in index order; the last is the String "0" to match Deleted_Flag_CK's String
        // type, the rest Integer 0.
        return new Object[]{0, 0, 0, "0"};
    }
}
