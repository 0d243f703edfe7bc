/*
 * Describes the 23 columns of a table, one constant per column, carrying column name, zero-based
 * position, value type, length text, default text and nullability. Lookups by lower-cased column
 * name or by position return the constant. Its read index is the position plus one and its write
 * index is the position itself, so one constant addresses both a one-based column read and a slot
 * in a zero-based row array. createNewRowWithDefaultValue builds such an array with the defaults
 * laid out in the same order.
 */
package kd.fi.v2.fah.autogen.enums.task;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * <p>取数请求单 db数据表字段映射枚举类 <br/>
 * 自动生成的枚举类
 * </p>
 */
public enum FahRequestTaskEnum implements IFahDBFieldEnum {

    /**
     * Positions run 0 to 22 in declaration order, and the position lookup relies on it:
     * values()[14] is Status only while Status is the fifteenth constant.
     */
    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    TaskNo("ftaskno", 1, DataValueTypeEnum.String, "50", "", false),
    Creatorid("fcreatorid", 2, DataValueTypeEnum.BaseProp, null, null, false),
    CreateTime("fcreatetime", 3, DataValueTypeEnum.Date, null, "", false),
    /**
     * Only the two execution times, Msg_Tag and Msg are nullable; every other column is declared
     * non-null.
     */
    ExcuteStartTime("fexcutestarttime", 4, DataValueTypeEnum.Date, null, "", true),
    ExcuteEndTime("fexcuteendtime", 5, DataValueTypeEnum.Date, null, "", true),
    TaskType("ftasktype", 6, DataValueTypeEnum.String, "1", "", false),
    QueryStartDate("fquerystartdate", 7, DataValueTypeEnum.Date, null, "", false),
    QueryEndDate("fqueryenddate", 8, DataValueTypeEnum.Date, null, "", false),
    RequestBillCnt("frequestbillcnt", 9, DataValueTypeEnum.Int32, null, "0", false),
    ProcessEvtCnt("fprocessevtcnt", 10, DataValueTypeEnum.Int32, null, "0", false),
    FailBillcnt("ffailbillcnt", 11, DataValueTypeEnum.Int32, null, "0", false),
    /**
     * The other counters default to "0", but the split-batch count defaults to "1".
     */
    SplitBatchCnt("fsplitbatchcnt", 12, DataValueTypeEnum.Int32, null, "1", false),
    LargeEntryCnt("flargeentrycnt", 13, DataValueTypeEnum.Int32, null, "0", false),
    Status("fstatus", 14, DataValueTypeEnum.String, "1", "0", false),
    BuildBizDimGrpTaskStatus("fbuildbizdimgrptaskstatus", 15, DataValueTypeEnum.String, "1", "0", false),
    Msg_Tag("fmsg_tag", 16, DataValueTypeEnum.String, null, "", true),
    /**
     * Msg defaults to a single space rather than an empty string, as do SrcOpr, SrcReOpr and
     * InstanceId.
     */
    Msg("fmsg", 17, DataValueTypeEnum.String, "255", " ", true),
    NoGenEvtCnt("fnogenevtcnt", 18, DataValueTypeEnum.Int32, null, "0", false),
    SrcOpr("fsrcopr", 19, DataValueTypeEnum.String, "50", " ", false),
    SrcReOpr("fsrcreopr", 20, DataValueTypeEnum.String, "30", " ", false),
    CDCStatus("fcdcstatus", 21, DataValueTypeEnum.String, "1", "0", false),
    InstanceId("finstanceid", 22, DataValueTypeEnum.String, "50", " ", false),;
    /** 物理表字段 */
    final String dbfieldNumber;
    /** 本枚举类字段位置（根据语义 与 物理表字段 顺序保持一致 ）也是方便代码易读 */
    final int dbfieldIndex;
    /** 字段对应的 自定义 数据值类型 */
    final DataValueTypeEnum fieldDataValueType;
    /** 字段对应的 长度 */
    final String fieldLengthStr;

    /** 字段的默认值 也设为字段在 实体模型定义的字符串 */
    final Object fieldDefaultValue;
    /** 字段是否可以为空 */
    final Boolean isNullable;

    /**
     * Defaults arrive as String text and are stored as Object; a null length marks columns with no
     * declared length, such as the dates, counters and Msg_Tag.
     */
    FahRequestTaskEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;// columnLabel: 字段物理表名
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;// nullable
        this.fieldDataValueType = fieldDataValueType;
    }

    @Override
    public String toString() {
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    // columnIndex 是从1开始的 -- 这里是 读索引
    public int getReadIndex() {
        // E.g. TaskNo at position 1 is read at column 2, and InstanceId at 22 is read at column
        // 23.
        return dbfieldIndex + 1;
    }

    // writeRow 是从0开始的 -- 这里是 写索引
    public int getWriteIndex() {
        return dbfieldIndex;
    }

    /**
     * 是从0开始的 - 本枚举类的定义次序的起始从0开始的
     */
    @Override
    public int getDBFieldIndex() {
        return dbfieldIndex;
    }

    /** 读 row.get/set 的键名 */
    @Override
    public String getItemKey() {
        return this.dbfieldNumber;
    }

    /** 本字段 自定义的数据值类型 */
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

    public static FahRequestTaskEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Lower-cases with Locale.ROOT so "FTaskNo" resolves to TaskNo regardless of the
            // default locale; null or unmatched names return null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return id;
                case "ftaskno":
                    return TaskNo;
                case "fcreatorid":
                    return Creatorid;
                case "fcreatetime":
                    return CreateTime;
                case "fexcutestarttime":
                    return ExcuteStartTime;
                case "fexcuteendtime":
                    return ExcuteEndTime;
                case "ftasktype":
                    return TaskType;
                case "fquerystartdate":
                    return QueryStartDate;
                case "fqueryenddate":
                    return QueryEndDate;
                case "frequestbillcnt":
                    return RequestBillCnt;
                case "fprocessevtcnt":
                    return ProcessEvtCnt;
                case "ffailbillcnt":
                    return FailBillcnt;
                case "fsplitbatchcnt":
                    return SplitBatchCnt;
                case "flargeentrycnt":
                    return LargeEntryCnt;
                case "fstatus":
                    return Status;
                case "fbuildbizdimgrptaskstatus":
                    return BuildBizDimGrpTaskStatus;
                case "fmsg_tag":
                    return Msg_Tag;
                case "fmsg":
                    return Msg;
                case "fnogenevtcnt":
                    return NoGenEvtCnt;
                case "fsrcopr":
                    return SrcOpr;
                case "fsrcreopr":
                    return SrcReOpr;
                case "fcdcstatus":
                    return CDCStatus;
                case "finstanceid":
                    return InstanceId;
            }
        }
        return null;
    }

    public static FahRequestTaskEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Positions outside 0 to 22, or null, give null rather than an exception.
        return (dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= values().length) ? null : values()[dbFieldIndex];// 等同于 getDBFieldList是固定顺序 -- 优先数组即可
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Slots follow declaration order, 23 in all. Int32 columns hold Integer values: slot 12 is
        // 1 for SplitBatchCnt, and slots 9 to 11 are 0. String columns keep their text, such as
        // "0" for Status at 14 and " " for Msg at 17. Date columns hold null although their
        // declared default is "".
        return new Object[] { null, "", null, null, null, null, "", null, null, 0, 0, 0, 1, 0, "0", "0", "", " ", 0, " ", " ", "0", " ", };
    }
}
