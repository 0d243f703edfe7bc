/*
 * Describes each column of one database table as a constant holding its lowercase column name,
 * zero-based position, value type, length text, default text and nullability. The two static
 * lookups turn a column name or a position back into a constant, and createNewRowWithDefaultValue
 * lays out a blank row in the same positions. Each constant's position equals its ordinal and its
 * slot in that row, so adding or moving a column means editing the constant list, the name switch
 * and the default row together.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * @Description DB字段常量
 **/
public enum FahVLACalcRuleEnum implements IFahDBFieldEnum {
    /**
     * Argument order is name, position, type, length, default, nullable; the type comes third
     * although the constructor stores it last.
     */
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    Number("fnumber", 1, DataValueTypeEnum.String, "30", " ", false),
    Name("fname", 2, DataValueTypeEnum.String, "50", " ", false),
    Description("fdescription", 3, DataValueTypeEnum.String, "255", "", true),
    Creatorid("fcreatorid", 4, DataValueTypeEnum.BaseProp, null, "0", false),
    CreateTime("fcreatetime", 5, DataValueTypeEnum.Date, null, "", false),
    ModifierId("fmodifierid", 6, DataValueTypeEnum.BaseProp, null, "0", false),
    ModifyTime("fmodifytime", 7, DataValueTypeEnum.Date, null, "", false),
    /**
     * RefStructureId is the one column here whose default text is null rather than "0", and its
     * default-row slot is null as well.
     */
    RefStructureId("frefstructureid", 8, DataValueTypeEnum.BaseProp, null, null, false),
    Expression("fexpression", 9, DataValueTypeEnum.String, null, "", false),
    Expression_tag("fexpression_tag", 10, DataValueTypeEnum.String, null, "", false),
    ExpressionDesc("fexpressiondesc", 11, DataValueTypeEnum.String, null, "", false),
    Enable("fenable", 12, DataValueTypeEnum.String, "1", "1", false),
    ActiveVersion("factiveversion", 13, DataValueTypeEnum.Int32, null, "0", false),
    UseType("fusetype", 14, DataValueTypeEnum.String, "1", "1", false),
    Status("fstatus", 15, DataValueTypeEnum.String, "1", "A", false),
    SchemeId("fschemeid", 16, DataValueTypeEnum.BaseProp, null, "0", false),
    Masterid("fmasterid", 17, DataValueTypeEnum.BaseProp, null, "0", false);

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

    /**
     * fieldDefaultValue is typed Object but only receives a String or null from these constants,
     * e.g. "0" for Id.
     */
    FahVLACalcRuleEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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

    /**
     * Same value as getWriteIndex and getDbfieldIndex; only getReadIndex adds 1, e.g. Name writes
     * at 2 and reads at 3.
     */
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
     * Lowercasing with Locale.ROOT makes "FID" find Id under any default locale; a null or unknown
     * name yields null, not an exception.
     */
    public static FahVLACalcRuleEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return Id;
                case "fnumber":
                    return Number;
                case "fname":
                    return Name;
                case "fdescription":
                    return Description;
                case "fcreatorid":
                    return Creatorid;
                case "fcreatetime":
                    return CreateTime;
                case "fmodifierid":
                    return ModifierId;
                case "fmodifytime":
                    return ModifyTime;
                case "frefstructureid":
                    return RefStructureId;
                case "fexpression":
                    return Expression;
                case "fexpression_tag":
                    return Expression_tag;
                case "fexpressiondesc":
                    return ExpressionDesc;
                case "fenable":
                    return Enable;
                case "factiveversion":
                    return ActiveVersion;
                case "fusetype":
                    return UseType;
                case "fstatus":
                    return Status;
                case "fschemeid":
                    return SchemeId;
                case "fmasterid":
                    return Masterid;
            }
        }
        return null;
    }

    /**
     * Overload that looks up by position through values(), which is why positions must match
     * declaration order: -1, or 18 and above, gives null, and 17 gives Masterid. A bare null
     * argument needs an (Integer) cast to pick this overload over the String one.
     */
    public static FahVLACalcRuleEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= FahVLACalcRuleEnum.values().length
                ? null : FahVLACalcRuleEnum.values()[dbFieldIndex];
    }

    /**
     * Returns a new array on each call, so callers may fill it in place. Slots hold typed values
     * rather than the default text: id and integer columns hold Integer 0 where the constants hold
     * "0", and both date columns hold null where the constants hold an empty string.
     */
    public static Object[] createNewRowWithDefaultValue() {
        return new Object[] {0, " ", " ", "", 0, null, 0, null, null, "", "", "", "1", 0, "1", "A", 0, 0};
    }
}
