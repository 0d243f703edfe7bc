/*
 * Describes the four columns fuseddimcnt, fid1, fid2 and fdeleted_flag_ck as enum constants whose
 * declaration order equals their column index, with UsedDimCnt first at index 0. A column is
 * reached by constant, by case-insensitive name or by position, and both getByDbFieldNumber
 * lookups answer null for input they do not know. createNewRowWithDefaultValue returns a row laid
 * out in that same order.
 */
package kd.fi.v2.fah.autogen.enums.clickhouse;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * 每个字段一行，字段的各个属性占用一列，依次为
 * 字段名, 字段索引, 字段数据类型, 字段长度, 默认值, 可否空
 * 使用示例:
 * 用别名取字段索引：
 * ID1.getDBFieldIndex()
 * 取反映射，用索引取字段名：
 * FahDimGrpVchCommonEnum.getByDbFieldNumber(ID1.getDBFieldIndex()).getDBFieldNumber()
 *
 */
public enum FahDimGrpVchCommonEnum implements IFahDBFieldEnum {
    /**
     * The count column sits at index 0 here, ahead of the two id columns, so its write index is 0
     * and its read index 1.
     */
    UsedDimCnt("fuseddimcnt", 0, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    ID1("fid1", 1, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    /**
     * ID1 and ID2 are BaseProp columns with default "0"; this layout has no fcdctaskid column.
     */
    ID2("fid2", 2, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),

    Deleted_Flag_CK("fdeleted_flag_ck", 3, DataValueTypeEnum.String, "1", "0", Boolean.FALSE);

    final String dbfieldNumber;

    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    final Object fieldDefaultValue;

    final Boolean isNullable;

    FahDimGrpVchCommonEnum(String fieldName, int fieldIndex, DataValueTypeEnum dataValueTypeEnum, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
     * One-based: UsedDimCnt reads at 1, ID1 at 2, ID2 at 3, Deleted_Flag_CK at 4.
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

    public String getDbfieldNumber() {
        return dbfieldNumber;
    }

    /**
     * Returns the same value as getDBFieldIndex and getWriteIndex.
     */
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

    public static FahDimGrpVchCommonEnum getByDbFieldNumber(String fahColName) {
        if (fahColName == null) {
            return null;
        }
        // Lowercasing with Locale.ROOT makes "FID1" and "fid1" both resolve to ID1 regardless of
        // the default locale.
        switch (fahColName.toLowerCase(Locale.ROOT)) {
            case "fuseddimcnt":
                return FahDimGrpVchCommonEnum.UsedDimCnt;
            case "fid1":
                return FahDimGrpVchCommonEnum.ID1;
            case "fid2":
                return FahDimGrpVchCommonEnum.ID2;
            case "fdeleted_flag_ck":
                return FahDimGrpVchCommonEnum.Deleted_Flag_CK;
            default:
                return null;
        }
    }

    public static FahDimGrpVchCommonEnum getByDbFieldNumber(Integer fahColIndex) {
        // Any Integer outside 0 to 3, or null, yields null.
        if (fahColIndex == null || fahColIndex < 0 || fahColIndex >= FahDimGrpVchCommonEnum.values().length) {
            return null;
        }
        // Relies on each ordinal equalling its dbfieldIndex; reordering the constants would break
        // this lookup.
        return FahDimGrpVchCommonEnum.values()[fahColIndex];
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Slots follow the index order UsedDimCnt, ID1, ID2, Deleted_Flag_CK; only the last is a
        // String.
        return new Object[]{0, 0, 0, "0"};
    }
}
