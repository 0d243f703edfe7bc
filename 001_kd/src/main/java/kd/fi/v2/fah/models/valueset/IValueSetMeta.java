/*
 * Describes the shape of a value set: its structure and type ids, how many columns it has, each
 * reachable by position, and the kinds of name a column can be shown by.
 */
package kd.fi.v2.fah.models.valueset;

import kd.fi.v2.fah.models.flex.IFlexFieldMeta;

/**
 * 值集元数据：值集类型及按序号排列的列（弹性字段）
 *
 * @param <FIELD> 列元数据类型
 */
public interface IValueSetMeta<FIELD extends IFlexFieldMeta> {
    /**
     * 值集（映射）结构id
     */
    Long getId();

    /**
     * 值集（映射）类型id
     */
    Long getTypeId();

    int columnCnt();

    FIELD getColumnBySeq(int index);

    /**
     * 列名称的取值类型
     */
    enum ColumnNameType {
        /** 定义的编码 */
        Defined_Number,
        /** 别名 */
        Alias_Name,
        /** 显示名称 */
        Display_Name,
        /** 数据库列名 */
        DB_Column_Number,
        /** 描述 */
        Description
    }
}
