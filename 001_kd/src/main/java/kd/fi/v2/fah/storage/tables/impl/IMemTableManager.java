/*
 * Registry of in-memory tables. A table space is registered by key or by metadata, and from then
 * on it is reached by the returned index, through accessTable or its TableInfoPairTuple, until
 * releaseTableStorage frees it.
 */
package kd.fi.v2.fah.storage.tables.impl;

import java.util.function.Function;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 内存表管理：注册/释放表空间，按表索引访问表
 */
public interface IMemTableManager {

    /**
     * 注册新的表空间，返回表索引
     *
     * @param tableKey          表名
     * @param columnStorageType 列存方式, true=列式存储,false=行式
     * @param columnCnt         列数
     * @param maxRowCnt         最大行数
     */
    int registerTableSpace(Object tableKey, boolean columnStorageType, int columnCnt, int maxRowCnt);

    /**
     * Registers a table space without a maximum row count.
     */
    int registerTableSpace(Object tableKey, boolean columnStorageType, int columnCnt);

    int registerTableSpace(boolean columnStorageType, SimpleTableMeta tableMeta);

    /**
     * Returns the table storage together with its key or metadata for a registered index.
     */
    TableInfoPairTuple getTableStorageAndInfoByIndex(int tableIdx);

    /**
     * 释放表空间，返回被释放的表
     */
    TableInfoPairTuple releaseTableStorage(int tableIdx);

    /**
     * 按表名获取表索引，不存在时返回-1
     */
    int getTableIndex(String tableKey);

    /**
     * 访问指定索引的表，表不存在时返回optionValue
     */
    <T> T accessTable(int tableIdx, Function<IDataTableStorage, T> accessTableFunc, T optionValue);
}
