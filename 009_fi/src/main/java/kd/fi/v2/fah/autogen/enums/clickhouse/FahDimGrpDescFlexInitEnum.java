/*
 * Maps the four columns fid, fuseddimcnt, fcdctaskid and fdeleted_flag_ck to enum constants
 * declared in column-index order, so a column can be found by constant, by name or by position.
 * Both getByDbFieldNumber lookups return null instead of throwing on unknown input, and
 * createNewRowWithDefaultValue builds a row whose slots line up with getWriteIndex.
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
 * FahDimGrpDescFlexInitEnum.getByDbFieldNumber(Id.getDBFieldIndex()).getDBFieldNumber()
 *
 */
public enum FahDimGrpDescFlexInitEnum implements IFahDBFieldEnum {
    /**
     * Each index equals the constant's ordinal, which getByDbFieldNumber(Integer) relies on when
     * it reads values() by position.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    UsedDimCnt("fuseddimcnt", 1, DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    CDCTaskId("fcdctaskid", 2, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    Deleted_Flag_CK("fdeleted_flag_ck", 3, DataValueTypeEnum.String, "1", "0", Boolean.FALSE);

    final String dbfieldNumber;

    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    /**
     * Typed Object, yet always holds the String given to the constructor, such as "0" for every
     * column here.
     */
    final Object fieldDefaultValue;

    final Boolean isNullable;

    FahDimGrpDescFlexInitEnum(String fieldName, int fieldIndex, DataValueTypeEnum dataValueTypeEnum, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
     * One-based position: Id at index 0 reads at 1, and Deleted_Flag_CK at index 3 reads at 4.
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

    public static FahDimGrpDescFlexInitEnum getByDbFieldNumber(String fahColName) {
        if (fahColName == null) {
            return null;
        }
        // Locale.ROOT keeps the lowercasing independent of the default locale, so "FID" always
        // becomes "fid"; unlisted names, "" included, reach the default branch.
        switch (fahColName.toLowerCase(Locale.ROOT)) {
            case "fid":
                return FahDimGrpDescFlexInitEnum.Id;
            case "fuseddimcnt":
                return FahDimGrpDescFlexInitEnum.UsedDimCnt;
            case "fcdctaskid":
                return FahDimGrpDescFlexInitEnum.CDCTaskId;
            case "fdeleted_flag_ck":
                return FahDimGrpDescFlexInitEnum.Deleted_Flag_CK;
            default:
                return null;
        }
    }

    public static FahDimGrpDescFlexInitEnum getByDbFieldNumber(Integer fahColIndex) {
        // Null, negatives and values of 4 or more return null rather than throwing
        // ArrayIndexOutOfBoundsException.
        if (fahColIndex == null || fahColIndex < 0 || fahColIndex >= FahDimGrpDescFlexInitEnum.values().length) {
            return null;
        }
        return FahDimGrpDescFlexInitEnum.values()[fahColIndex];
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Slots follow the column indices; the numeric slots get Integer 0 although
        // fieldDefaultValue holds the String "0", and each call returns a fresh array the caller
        // may fill.
        return new Object[]{0, 0, 0, "0"};
    }
}
