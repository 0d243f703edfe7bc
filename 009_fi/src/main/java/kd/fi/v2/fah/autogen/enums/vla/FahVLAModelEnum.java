/*
 * Maps the twenty-two columns of one table, including status, sync and script columns, to
 * constants giving each column's lowercase name, zero-based position, value type, length text,
 * default text and nullability. Lookups by name or by position return a constant or null.
 * createNewRowWithDefaultValue supplies a blank row laid out by position. Each position must equal
 * the constant's declaration order and its slot in that row, so a new column needs matching edits
 * in the constants, the name switch and the row literal.
 */
package kd.fi.v2.fah.autogen.enums.vla;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * @Description DB字段常量
 **/
public enum FahVLAModelEnum implements IFahDBFieldEnum {
    Id("fid", 0, DataValueTypeEnum.BaseProp, null, "0", false),
    Number("fnumber", 1, DataValueTypeEnum.String, "30", " ", false),
    Name("fname", 2, DataValueTypeEnum.String, "50", " ", false),
    /**
     * Four columns are declared nullable here: Description and the three long-text columns
     * LastErrorMsg, DataSyncScripts and DataSumScripts.
     */
    Description("fdescription", 3, DataValueTypeEnum.String, "255", "", true),
    Enable("fenable", 4, DataValueTypeEnum.String, "1", "1", false),
    RefStructureId("frefstructureid", 5, DataValueTypeEnum.BaseProp, null, "0", false),
    RefStructureVerNum("frefstructurevernum", 6, DataValueTypeEnum.Int32, null, "0", false),
    /**
     * RegCKTable is the only string column here with length "127".
     */
    RegCKTable("fregcktable", 7, DataValueTypeEnum.String, "127", " ", false),
    ActiveVersion("factiveversion", 8, DataValueTypeEnum.Int32, null, "0", false),
    Creatorid("fcreatorid", 9, DataValueTypeEnum.BaseProp, null, "0", false),
    CreateTime("fcreatetime", 10, DataValueTypeEnum.Date, null, "", false),
    ModifierId("fmodifierid", 11, DataValueTypeEnum.BaseProp, null, "0", false),
    ModifyTime("fmodifytime", 12, DataValueTypeEnum.Date, null, "", false),
    /**
     * LastCDCGrpTaskId is the only column in this table with a negative default, "-1", which the
     * default row carries as Integer -1.
     */
    LastCDCGrpTaskId("flastcdcgrptaskid", 13, DataValueTypeEnum.BaseProp, null, "-1", false),
    Status("fstatus", 14, DataValueTypeEnum.String, "1", "A", false),
    MasterId("fmasterid", 15, DataValueTypeEnum.BaseProp, null, "0", false),
    /**
     * These two status columns are strings, so their default-row slots hold the text "0", not the
     * Integer 0 that the id columns get.
     */
    LastReleaseStatus("flastreleasestatus", 16, DataValueTypeEnum.String, "1", "0", false),
    LastDataSyncStatus("flastdatasyncstatus", 17, DataValueTypeEnum.String, "1", "0", false),
    /**
     * LastErrorMsg and the two script columns declare no length, so getFieldLengthStr returns null
     * for them, as it does for non-string columns.
     */
    LastErrorMsg("flasterrormsg", 18, DataValueTypeEnum.String, null, "", true),
    DataSyncScripts("fdatasyncscripts", 19, DataValueTypeEnum.String, null, "", true),
    DataSumScripts("fdatasumscripts", 20, DataValueTypeEnum.String, null, "", true),
    SchemeId("fschemeid", 21, DataValueTypeEnum.BaseProp, null, "0", false);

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

    FahVLAModelEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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

    public String getFieldLengthStr() {
        return fieldLengthStr;
    }

    public Object getFieldDefaultValue() {
        return fieldDefaultValue;
    }

    /**
     * Returns the boxed flag; every constant passes a non-null literal, so unboxing it cannot
     * fail.
     */
    public Boolean isNullable() {
        return isNullable;
    }
    /**
     * Case-insensitive via Locale.ROOT, so "FLASTCDCGRPTASKID" finds LastCDCGrpTaskId; null or an
     * unlisted name returns null.
     */
    public static FahVLAModelEnum getByDbFieldNumber(String dbFieldNumber) {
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
                case "fenable":
                    return Enable;
                case "frefstructureid":
                    return RefStructureId;
                case "frefstructurevernum":
                    return RefStructureVerNum;
                case "fregcktable":
                    return RegCKTable;
                case "factiveversion":
                    return ActiveVersion;
                case "fcreatorid":
                    return Creatorid;
                case "fcreatetime":
                    return CreateTime;
                case "fmodifierid":
                    return ModifierId;
                case "fmodifytime":
                    return ModifyTime;
                case "flastcdcgrptaskid":
                    return LastCDCGrpTaskId;
                case "fstatus":
                    return Status;
                case "fmasterid":
                    return MasterId;
                case "flastreleasestatus":
                    return LastReleaseStatus;
                case "flastdatasyncstatus":
                    return LastDataSyncStatus;
                case "flasterrormsg":
                    return LastErrorMsg;
                case "fdatasyncscripts":
                    return DataSyncScripts;
                case "fdatasumscripts":
                    return DataSumScripts;
                case "fschemeid":
                    return SchemeId;
            }
        }
        return null;
    }

    /**
     * Indexes values() by position: 0 to 21 are valid, e.g. 13 gives LastCDCGrpTaskId, and null,
     * negative, or 22 and above give null.
     */
    public static FahVLAModelEnum getByDbFieldNumber(Integer dbFieldIndex) {
        return dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= FahVLAModelEnum.values().length
                ? null : FahVLAModelEnum.values()[dbFieldIndex];
    }

    /**
     * New array on each call, with 22 slots. Id and integer columns get typed values (0, or -1 at
     * slot 13), the two dates at slots 10 and 12 get null, and string columns get their exact
     * default text, such as "A" for Status at 14.
     */
    public static Object[] createNewRowWithDefaultValue() {
        return new Object[] {0, " ", " ", "", "1", 0, 0, " ", 0, 0, null, 0, null, -1, "A", 0, "0", "0", "", "", "", 0};
    }
}
