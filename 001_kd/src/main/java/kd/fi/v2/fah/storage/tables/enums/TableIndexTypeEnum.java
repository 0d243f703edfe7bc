package kd.fi.v2.fah.storage.tables.enums;

/**
 * 内存表索引类型
 */
public enum TableIndexTypeEnum {
    /** 唯一索引：一个索引键对应一行 */
    Unique_Index,
    /** 普通索引：一个索引键可对应多行 */
    Normal_Index
}
