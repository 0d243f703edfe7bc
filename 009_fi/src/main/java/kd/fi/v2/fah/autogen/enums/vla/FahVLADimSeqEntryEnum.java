/*
 * Maps ten table columns, from fentryid and fid through the dimension, alias and display fields,
 * to constants holding each column's lowercase name, zero-based position, value type, length text,
 * default text and nullability. Name and position lookups resolve back to a constant.
 * createNewRowWithDefaultValue returns a blank row whose slot i belongs to the constant at
 * position i, so positions must stay equal to declaration order.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * @Description DB字段常量
 **/
public enum FahVLADimSeqEntryEnum implements IFahDBFieldEnum {
    /**
     * Both key columns, EntryId and Id, have null default text and stay null in the default row;
     * no column in this table is declared nullable.
     */
    EntryId("fentryid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    Id("fid", 1, DataValueTypeEnum.BaseProp, null, null, false),
    DimNumber("fdimnumber", 2, DataValueTypeEnum.String, "36", " ", false),
    DimName("fdimname", 3, DataValueTypeEnum.String, "50", " ", false),
    AliasNumber("faliasnumber", 4, DataValueTypeEnum.String, "36", " ", false),
    AliasName("faliasname", 5, DataValueTypeEnum.String, "50", " ", false),
    /**
     * ShowProp is a one-character string column whose default text is "2", unlike the "1" used for
     * Visiable.
     */
    ShowProp("fshowprop", 6, DataValueTypeEnum.String, "1", "2", false),
    Seq("fseq", 7, DataValueTypeEnum.Int32, null, "0", false),
    RegDimId("fregdimid", 8, DataValueTypeEnum.BaseProp, null, "0", false),
    Visiable("fvisiable", 9, DataValueTypeEnum.String, "1", "1", false);

    /**
     * 数据库中实体表对应表头字段名称（小写）
     */
    final String dbfieldNumber;
    /**
     * 数据库中实体表表头字段顺序
     */
    final int dbfieldIndex;

    /**
     * 字段长度
     */
    final String fieldLengthStr;
    /**
     * 字段预设值
     */
    final Object fieldDefaultValue;
    /**
     * 字段数据类型
     */
    final DataValueTypeEnum fieldDataValueType;

    final Boolean isNullable;

    FahVLADimSeqEntryEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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

    /**
     * 从字段集合读取时索引要加1
     * @return 表中顺序
     */
    public int getReadIndex() { return this.dbfieldIndex + 1; }

    /**
     * 写入数据的数组结构时直接使用字段顺序
     * @return 数组对应顺序
     */
    public int getWriteIndex() { return this.dbfieldIndex; }

    @Override
    public int getDBFieldIndex() { return this.dbfieldIndex; }

    @Override
    public String getItemKey() {
        return this.dbfieldNumber;
    }

    @Override
    public DataValueTypeEnum getFieldDataValueType() {
        return fieldDataValueType;
    }

    public String getDbfieldNumber() {
        return dbfieldNumber;
    }

    @Override
    public int getDbfieldIndex() {
        return dbfieldIndex;
    }

    /**
     * Non-null only for the six string columns, e.g. "36" for DimNumber and "50" for DimName;
     * EntryId, Id, RegDimId and Seq return null.
     */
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
     * Matches case-insensitively under Locale.ROOT, so "FSEQ" resolves to Seq; a null or unlisted
     * name returns null.
     */
    public static FahVLADimSeqEntryEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fentryid":
                    return EntryId;
                case "fid":
                    return Id;
                case "fdimnumber":
                    return DimNumber;
                case "fdimname":
                    return DimName;
                case "faliasnumber":
                    return AliasNumber;
                case "faliasname":
                    return AliasName;
                case "fshowprop":
                    return ShowProp;
                case "fseq":
                    return Seq;
                case "fregdimid":
                    return RegDimId;
                case "fvisiable":
                    return Visiable;
            }
        }
        return null;
    }

    /**
     * Indexes values() directly, so a position from 0 to 9 returns the constant declared at that
     * place, e.g. 7 gives Seq; null, negative, or 10 and above give null.
     */
    public static FahVLADimSeqEntryEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= FahVLADimSeqEntryEnum.values().length
                ? null : FahVLADimSeqEntryEnum.values()[dbFieldIndex];
    }

    /**
     * Each call builds a new array. Seq and RegDimId hold Integer 0 although their default text is
     * "0", while the string slots copy their default text exactly.
     */
    public static Object[] createNewRowWithDefaultValue() {
        return new Object[] {null, null, " ", " ", " ", " ", "2", 0, 0, "1"};
    }
}
