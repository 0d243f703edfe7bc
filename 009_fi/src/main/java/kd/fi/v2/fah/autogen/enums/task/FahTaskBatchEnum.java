/*
 * Describes the ten columns of a table, one constant per column with column name, zero-based
 * position, value type, length text, default and nullability. Callers resolve a constant by
 * lower-cased column name or by position. The stored position then serves as the zero-based write
 * index and, plus one, as the one-based read index. createNewRowWithDefaultValue supplies a row
 * array in that same order.
 */
package kd.fi.v2.fah.autogen.enums.task;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * <p>任务批次事实模型 db数据表字段映射枚举类 <br/>
 * 自动生成的枚举类
 * </p>
 */
public enum FahTaskBatchEnum implements IFahDBFieldEnum {

    /**
     * Declaration order equals the position argument, 0 to 9; the position lookup indexes values()
     * and relies on it.
     */
    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    RequestId("frequestid", 1, DataValueTypeEnum.BaseProp, null, null, false),
    SeqNo("fseqno", 2, DataValueTypeEnum.Int32, null, "0", false),
    BatchType("fbatchtype", 3, DataValueTypeEnum.String, "1", "0", false),
    /**
     * BillType is text of length 36 with default "0"; LockInstanceId below is text of length 80
     * with default "".
     */
    BillType("fbilltype", 4, DataValueTypeEnum.String, "36", "0", false),
    /**
     * The two execution times are the only nullable columns.
     */
    ExcuteStartTime("fexcutestarttime", 5, DataValueTypeEnum.Date, null, "", true),
    ExcuteEndTime("fexcuteendtime", 6, DataValueTypeEnum.Date, null, "", true),
    RecCnt("freccnt", 7, DataValueTypeEnum.Int32, null, "0", false),
    LockInstanceId("flockinstanceid", 8, DataValueTypeEnum.String, "80", "", false),
    Status("fstatus", 9, DataValueTypeEnum.String, "1", "0", false),;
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

    FahTaskBatchEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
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

    /**
     * Returns the same column name as getDbfieldNumber, getItemKey and toString.
     */
    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    // columnIndex 是从1开始的 -- 这里是 读索引
    public int getReadIndex() {
        // E.g. Status at position 9 is read at column 10.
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

    public static FahTaskBatchEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Lower-cases with Locale.ROOT, so "FStatus" resolves to Status; null or unknown names
            // return null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return id;
                case "frequestid":
                    return RequestId;
                case "fseqno":
                    return SeqNo;
                case "fbatchtype":
                    return BatchType;
                case "fbilltype":
                    return BillType;
                case "fexcutestarttime":
                    return ExcuteStartTime;
                case "fexcuteendtime":
                    return ExcuteEndTime;
                case "freccnt":
                    return RecCnt;
                case "flockinstanceid":
                    return LockInstanceId;
                case "fstatus":
                    return Status;
            }
        }
        return null;
    }

    public static FahTaskBatchEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // Null, negative, or positions of 10 and above give null.
        return (dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= values().length) ? null : values()[dbFieldIndex];// 等同于 getDBFieldList是固定顺序 -- 优先数组即可
    }

    public static Object[] createNewRowWithDefaultValue() {
        // Int32 columns hold Integer 0 (slots 2 and 7), and String columns keep their text ("0" at
        // 3, 4 and 9, "" at 8). The BaseProp keys and Date columns hold null; the dates do so
        // although their declared default is "".
        return new Object[] { null, null, 0, "0", "0", null, null, 0, "", "0", };
    }
}
