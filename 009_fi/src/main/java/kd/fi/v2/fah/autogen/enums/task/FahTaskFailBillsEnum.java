/*
 * Maps the nine columns of the task-batch fail-bills table to enum constants. Each constant
 * carries its column name, zero-based position, value type, length, default and nullability.
 * Callers find a constant by column name (ignoring case) or by position. getReadIndex gives the
 * one-based read index and getWriteIndex the zero-based write index. createNewRowWithDefaultValue
 * fills its slots in the same positions as the constants, so the constants, the switch cases and
 * the default array must change together.
 */
package kd.fi.v2.fah.autogen.enums.task;

import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * <p>请求生成的任务批次执行失败单据 db数据表字段映射枚举类 <br/>
 * 自动生成的枚举类
 * </p>
 */
public enum FahTaskFailBillsEnum implements IFahDBFieldEnum {

    /**
     * dbfieldIndex must equal the declaration position (0..8), the column order of t_fah_task_fail_bills.
     */
    id("fid", 0, DataValueTypeEnum.BaseProp, null, null, false),
    RequestId("frequestid", 1, DataValueTypeEnum.BaseProp, null, null, false),
    /**
     * Text columns default to a single space rather than null, and the same space appears at slot
     * 2 of the default row.
     */
    BillType("fbilltype", 2, DataValueTypeEnum.String, null, " ", false),
    SrcBillId("fsrcbillid", 3, DataValueTypeEnum.BaseProp, null, null, false),
    SrcBillNo("fsrcbillno", 4, DataValueTypeEnum.String, null, " ", false),
    DispatchId("fdispatchid", 5, DataValueTypeEnum.BaseProp, null, null, false),
    DispatchVersion("fdispatchversion", 6, DataValueTypeEnum.Int32, null, null, false),
    Msg("fmsg", 7, DataValueTypeEnum.String, null, " ", false),
    Msg_Code("fmsg_code", 8, DataValueTypeEnum.String, null, " ", false),;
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
     * fieldDefaultValue is passed in as a String but stored as an Object, and getFieldDefaultValue
     * returns it unchanged.
     */
    FahTaskFailBillsEnum(String dbfieldNumber, int dbfieldIndex, DataValueTypeEnum fieldDataValueType, String fieldLengthStr, String fieldDefaultValue, Boolean isNullable) {
        this.dbfieldNumber = dbfieldNumber;// columnLabel: 字段物理表名
        this.dbfieldIndex = dbfieldIndex;
        this.fieldLengthStr = fieldLengthStr;
        this.fieldDefaultValue = fieldDefaultValue;
        this.isNullable = isNullable;// nullable
        this.fieldDataValueType = fieldDataValueType;
    }

    @Override
    public String toString() {
        // toString gives the column name, so a constant can be used directly wherever the column
        // name is wanted as text.
        return this.dbfieldNumber;
    }

    public String getDBFieldNumber() {
        return dbfieldNumber;
    }

    // columnIndex 是从1开始的 -- 这里是 读索引
    public int getReadIndex() {
        // One-based read index. For example, Msg at index 7 is read from column 8 and written at
        // row position 7.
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

    /**
     * Returns the same value as getDBFieldNumber under another spelling.
     */
    public String getDbfieldNumber() {
        return dbfieldNumber;
    }

    @Override
    public int getDbfieldIndex() {
        // Returns the same value as getDBFieldIndex and getWriteIndex.
        return dbfieldIndex;
    }

    public String getFieldLengthStr() {
        return fieldLengthStr;
    }

    public Object getFieldDefaultValue() {
        return fieldDefaultValue;
    }

    /**
     * Returns the Boolean object, and every constant here passes false.
     */
    public Boolean isNullable() {
        return isNullable;
    }

    public static FahTaskFailBillsEnum getByDbFieldNumber(String dbFieldNumber) {
        if (dbFieldNumber != null) {
            // Matching ignores case through Locale.ROOT. A null or unknown name gives null.
            switch (dbFieldNumber.toLowerCase(Locale.ROOT)) {
                case "fid":
                    return id;
                case "frequestid":
                    return RequestId;
                case "fbilltype":
                    return BillType;
                case "fsrcbillid":
                    return SrcBillId;
                case "fsrcbillno":
                    return SrcBillNo;
                case "fdispatchid":
                    return DispatchId;
                case "fdispatchversion":
                    return DispatchVersion;
                case "fmsg":
                    return Msg;
                case "fmsg_code":
                    return Msg_Code;
            }
        }
        return null;
    }

    /**
     * Although it is named getByDbFieldNumber, this overload looks up by position. Index 2 gives
     * BillType, because values() lists the constants in declaration order.
     */
    public static FahTaskFailBillsEnum getByDbFieldNumber(Integer dbFieldIndex) {
        // A null or out-of-range index returns null rather than throwing.
        return (dbFieldIndex == null || dbFieldIndex < 0 || dbFieldIndex >= values().length) ? null : values()[dbFieldIndex];// 等同于 getDBFieldList是固定顺序 -- 优先数组即可
    }

    /**
     * Builds a new array on every call, so a caller can fill it without touching rows that other
     * callers hold.
     */
    public static Object[] createNewRowWithDefaultValue() {
        // Key and number slots start as null, text slots as a single space to match their defaults.
        return new Object[] { null, null, " ", null, " ", null, null, " ", " ", };
    }
}
