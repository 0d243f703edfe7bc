/*
 * Maps the thirteen columns of one table to constants carrying the lowercase column name,
 * zero-based position, value type, length text, default text and nullability. A caller can go from
 * a name or a position back to a constant through the two getByDbFieldNumber overloads.
 * createNewRowWithDefaultValue returns a blank row whose slot order matches the positions. Keeping
 * each position equal to the constant's ordinal is what makes the position lookup and the row
 * layout agree.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * @Description DB字段常量
 **/
public enum FahVLADimSeqEnum implements IFahDBFieldEnum {
    /**
     * Id and MasterId both default to null text and null row slots. MasterId is also one of three
     * columns declared nullable here, with CreateTime and ModifyTime.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    MasterId("fmasterid", 1, DataValueTypeEnum.BaseProp, null, null, true),
    Number("fnumber", 2, DataValueTypeEnum.String, "36", " ", false),
    Name("fname", 3, DataValueTypeEnum.String, "50", " ", false),
    /**
     * Status defaults to a single space in this table, and its row slot holds " " too.
     */
    Status("fstatus", 4, DataValueTypeEnum.String, "1", " ", false),
    Enable("fenable", 5, DataValueTypeEnum.String, "1", "1", false),
    CreateTime("fcreatetime", 6, DataValueTypeEnum.Date, null, "", true),
    CreatorId("fcreatorid", 7, DataValueTypeEnum.BaseProp, null, "0", false),
    ModifyTime("fmodifytime", 8, DataValueTypeEnum.Date, null, "", true),
    ModifierId("fmodifierid", 9, DataValueTypeEnum.BaseProp, null, "0", false),
    VlaModelId("fvlamodelid", 10, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * The description column is named fdesc in this table, so looking up "fdescription" here
     * returns null.
     */
    Desc("fdesc", 11, DataValueTypeEnum.String, "50", " ", false),
    SchemeId("fschemeid", 12, DataValueTypeEnum.BaseProp, null, "0", false);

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

    FahVLADimSeqEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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
     * Null for id and date columns; string columns give "36", "50" or "1".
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
     * Lowercases with Locale.ROOT before the switch, so "FVLAMODELID" finds VlaModelId; anything
     * unmatched, or null, yields null.
     */
    public static FahVLADimSeqEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return Id;
                case "fmasterid":
                    return MasterId;
                case "fnumber":
                    return Number;
                case "fname":
                    return Name;
                case "fstatus":
                    return Status;
                case "fenable":
                    return Enable;
                case "fcreatetime":
                    return CreateTime;
                case "fcreatorid":
                    return CreatorId;
                case "fmodifytime":
                    return ModifyTime;
                case "fmodifierid":
                    return ModifierId;
                case "fvlamodelid":
                    return VlaModelId;
                case "fdesc":
                    return Desc;
                case "fschemeid":
                    return SchemeId;
            }
        }
        return null;
    }

    /**
     * Position lookup straight into values(): 0 to 12 are valid, e.g. 10 gives VlaModelId, and
     * null, negative, or 13 and above return null. Passing a literal null needs an (Integer) cast
     * to select this overload over the String one.
     */
    public static FahVLADimSeqEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= FahVLADimSeqEnum.values().length
                ? null : FahVLADimSeqEnum.values()[dbFieldIndex];
    }

    /**
     * Fresh array on each call. The four id slots whose default text is "0" (CreatorId,
     * ModifierId, VlaModelId, SchemeId) hold Integer 0, the two dates hold null in place of empty
     * text, and the string slots copy their default text.
     */
    public static Object[] createNewRowWithDefaultValue() {
        return new Object[] {null, null, " ", " ", " ", "1", null, 0, null, 0, 0, " ", 0};
    }
}
