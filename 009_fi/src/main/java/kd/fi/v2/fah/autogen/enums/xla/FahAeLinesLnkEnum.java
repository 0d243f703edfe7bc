/*
 * Maps five table columns to enum constants, each holding its lowercase column name, zero-based
 * position, value type, length text, default text and nullability flag. Lookup by name is
 * case-insensitive, and lookup by position indexes values(), so the constants must stay in
 * position order 0 to 4. createNewRowWithDefaultValue returns a five-slot array in that same
 * order.
 */
package kd.fi.v2.fah.autogen.enums.xla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

public enum FahAeLinesLnkEnum implements IFahDBFieldEnum {
    /**
     * No column here is nullable, and only the two String columns, LinkType and ReverseType, carry
     * a length, "1" each.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    LinkType("flinktype", 1, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    RequestId("frequestid", 2, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    LinkTargetLineId("flinktargetlineid", 3, DataValueTypeEnum.BaseProp, null, "0", Boolean.FALSE),
    ReverseType("freversetype", 4, DataValueTypeEnum.String, "1", "0", Boolean.FALSE),
    ;

    final String dbfieldNumber;
    /**
     * 从0顺序
     */
    final int dbfieldIndex;
    final DataValueTypeEnum fieldDataValueType;
    final String fieldLengthStr;
    /**
     * Always the string "0" for these five constants, never a number.
     */
    final Object fieldDefaultValue;
    final Boolean isNullable;

    FahAeLinesLnkEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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


    /**
     * 获取表字段名
     *
     * @return 返回字段名
     */
    public String getDBFieldNumber() {
        return this.dbfieldNumber;
    }

    /**
     * 获取表字段顺序（readIndex）
     *
     * @return 返回字段顺序
     */
    public int getReadIndex() {
        // For example, LinkType at position 1 reads at 2 and writes at 1.
        return this.dbfieldIndex + 1;
    }

    /**
     * 获取表字段顺序（writeIndex）
     *
     * @return 返回字段顺序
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

    /**
     * 根据字段名获取枚举值
     */
    public static FahAeLinesLnkEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // "FREVERSETYPE" resolves to ReverseType; a null argument or an unknown name returns
            // null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return Id;
                case "flinktype":
                    return LinkType;
                case "frequestid":
                    return RequestId;
                case "flinktargetlineid":
                    return LinkTargetLineId;
                case "freversetype":
                    return ReverseType;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * 根据序号获取枚举值
     */
    public static FahAeLinesLnkEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Valid positions are 0 to 4, so 4 returns ReverseType while 5, -1 or null return null.
        return dbFieldIndex != null && dbFieldIndex >= 0 && dbFieldIndex < values().length ? values()[dbFieldIndex] : null;
    }

    /**
     * 创建一行默认值
     */
    public static Object[] createNewRowWithDefaultValue() {
        // Integer 0 goes to the three BaseProp columns at slots 0, 2 and 3, and the String "0" to
        // LinkType and ReverseType at slots 1 and 4, so each slot's Java type follows its column's
        // value type.
        return new Object[]{0, "0", 0, 0, "0"};
    }
}
