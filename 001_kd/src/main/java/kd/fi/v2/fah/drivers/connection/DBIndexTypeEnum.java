/*
 * Enumerates the index and key kinds a table definition can declare.
 */
package kd.fi.v2.fah.drivers.connection;

/**
 * 数据库索引类型枚举.
 */
public enum DBIndexTypeEnum {

    PK,
    UNiQUE,
    BITMAP,
    PartionBy,
    CK_OrderBy
}
