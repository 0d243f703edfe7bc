/*
 * Defines the six columns fid, ftransdirection, fbookeddate, fruleversion, fcdctaskid and
 * fdeleted_flag_ck as enum constants in column-index order. Lookups go from a constant to its name
 * and its zero-based write or one-based read index, and back from a case-insensitive name or an
 * index through getByDbFieldNumber, which returns null on anything unknown.
 * createNewRowWithDefaultValue returns a six-slot row in the same order.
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
 * FahVLATemplateEnum.getByDbFieldNumber(Id.getDBFieldIndex()).getDBFieldNumber()
 *
 */
public enum FahVLATemplateEnum implements IFahDBFieldEnum {
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    /**
     * String column of length "3" whose default is "b"; createNewRowWithDefaultValue uses the same
     * "b".
     */
    TransDirection("ftransdirection", 1, DataValueTypeEnum.String, "3", "b", Boolean.FALSE),
    /**
     * Date column; its fieldDefaultValue is the empty string, and the row built by
     * createNewRowWithDefaultValue holds null at index 2.
     */
    BookedDate("fbookeddate", 2, DataValueTypeEnum.Date, null, "", Boolean.FALSE),
    RuleVersion("fruleversion", 3,  DataValueTypeEnum.Int32, null, "0", Boolean.FALSE),
    CDCTaskId("fcdctaskid", 4,  DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    Deleted_Flag_CK("fdeleted_flag_ck", 5,  DataValueTypeEnum.String, "1", "0", Boolean.FALSE);

    final String dbfieldNumber;

    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;

    final String fieldLengthStr;

    final Object fieldDefaultValue;

    final Boolean isNullable;

    FahVLATemplateEnum(String fieldName, int fieldIndex, DataValueTypeEnum dataValueTypeEnum, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
     * One-based: Id reads at 1, and Deleted_Flag_CK, at index 5, reads at 6.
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

    /**
     * Returns the constructor's String, for example "b" for TransDirection and "" for BookedDate,
     * never a typed value.
     */
    public Object getFieldDefaultValue() {
        return fieldDefaultValue;
    }

    public Boolean isNullable() {
        return isNullable;
    }

    public static FahVLATemplateEnum getByDbFieldNumber(String fahColName) {
        if (fahColName == null) {
            return null;
        }
        // Case-insensitive match: "FBookedDate" resolves to BookedDate, and Locale.ROOT keeps the
        // result the same under any default locale.
        switch (fahColName.toLowerCase(Locale.ROOT)) {
            case "fid":
                return FahVLATemplateEnum.Id;
            case "ftransdirection":
                return FahVLATemplateEnum.TransDirection;
            case "fbookeddate":
                return FahVLATemplateEnum.BookedDate;
            case "fruleversion":
                return FahVLATemplateEnum.RuleVersion;
            case "fcdctaskid":
                return FahVLATemplateEnum.CDCTaskId;
            case "fdeleted_flag_ck":
                return FahVLATemplateEnum.Deleted_Flag_CK;
            default:
                return null;
        }
    }

    public static FahVLATemplateEnum getByDbFieldNumber(Integer fahColIndex) {
        // Valid indexes run 0 to 5 for the six constants; 6, negatives and null return null.
        if (fahColIndex == null || fahColIndex < 0 || fahColIndex >= FahVLATemplateEnum.values().length) {
            return null;
        }
        return FahVLATemplateEnum.values()[fahColIndex];
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Slot order is Id, TransDirection, BookedDate, RuleVersion, CDCTaskId, Deleted_Flag_CK;
        // Id, RuleVersion and CDCTaskId start as Integer 0.
        return new Object[]{0, "b", null, 0, 0, "0"};
    }
}
