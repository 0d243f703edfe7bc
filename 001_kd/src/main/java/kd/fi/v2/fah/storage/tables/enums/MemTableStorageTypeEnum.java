package kd.fi.v2.fah.storage.tables.enums;

/**
 * 内存表的存储方式
 */
public enum MemTableStorageTypeEnum {
    /** 行式存储 */
    Row_Raw_Table,
    /** 列式存储 */
    Column_Raw_Table
}
