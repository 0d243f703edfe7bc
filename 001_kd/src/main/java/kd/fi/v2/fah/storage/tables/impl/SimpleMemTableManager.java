/*
 * Holds a set of in-memory tables, each created as a column-storage table (SimpleTableColStorage)
 * or a row-storage table (SimpleTableRowStorage). Each table is stored with its name or meta in a
 * TableInfoPairTuple inside a BaseMutableArrayMapStorage. Registration returns an int index that
 * callers then use for lookup, release and accessTable. accessTable runs a callback against the
 * table at that index and falls back to a caller-given value. getTableIndex turns a table name
 * into that index.
 */
package kd.fi.v2.fah.storage.tables.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.function.Function;

import kd.fi.v2.fah.models.table.meta.impl.SimpleTableMeta;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 简单内存表管理的接口实现;
 *
 */
public class SimpleMemTableManager implements IDataItemKey<String>, IMemTableManager {

    /**
     * Returned by getItemKey.
     */
    protected String tabMangerKey;

    protected BaseMutableArrayMapStorage<String, TableInfoPairTuple> tableStorages;


    public SimpleMemTableManager(final String key, final int tableCnt) {
        // A tableCnt of zero or less is rejected; the key-only constructor passes 0 to the
        // storage.
        if (tableCnt <= 0) {
            throw new IllegalArgumentException(String.format("Total Table Space Count cannot be %d, must greater than 0!", tableCnt));
        }
        this.tabMangerKey = key;
        this.tableStorages = new BaseMutableArrayMapStorage<>(tableCnt, TableInfoPairTuple.class, false);
    }

    public SimpleMemTableManager(final String key) {
        this.tabMangerKey = key;
        this.tableStorages = new BaseMutableArrayMapStorage<>(0, TableInfoPairTuple.class, false);
    }

    protected <T extends AbstractSimpleTableStorage> T createTableSpace(boolean columnStorageType, int columnCnt, int maxRowCnt) {
        // The cast is unchecked: true gives a column-storage table and false a row-storage table,
        // so T must match the chosen type or a ClassCastException appears where the result is
        // used.
        return columnStorageType ? (T) new SimpleTableColStorage(columnCnt, maxRowCnt) : (T) new SimpleTableRowStorage(columnCnt, maxRowCnt);
    }

    protected <T extends AbstractSimpleTableStorage> T createTableSpace(boolean columnStorageType, int columnCnt) {
        // -1 leaves the table without a row bound; its storage is built with size 0.
        return this.createTableSpace(columnStorageType, columnCnt, -1);
    }

    /**
     * 注册新的表空间
     *
     * @param tableKey          表名
     * @param columnStorageType 列存方式, true=列式存储,false=行式
     * @param columnCnt         列数
     */
    @Override
    public int registerTableSpace(final Object tableKey, boolean columnStorageType, int columnCnt, int maxRowCnt) {
        // The returned index comes from addEx and is the handle for later lookup, release and
        // accessTable.
        return this.tableStorages.addEx(new TableInfoPairTuple(this.createTableSpace(columnStorageType, columnCnt, maxRowCnt), tableKey));
    }

    /**
     * 注册新的表空间
     *
     * @param tableKey          表名
     * @param columnStorageType 列存方式, true=列式存储,false=行式
     * @param columnCnt         列数
     */
    @Override
    public int registerTableSpace(final Object tableKey, boolean columnStorageType, int columnCnt) {
        return this.registerTableSpace(tableKey, columnStorageType, columnCnt, -1);
    }

    @Override
    public int registerTableSpace(boolean columnStorageType, final SimpleTableMeta tableMeta) {
        // The column count comes from tableMeta, which is stored as the tuple's second value in
        // place of a plain name.
        return this.tableStorages.addEx(new TableInfoPairTuple(this.createTableSpace(columnStorageType, tableMeta.getColumnCnt(), -1),
                tableMeta));
    }

    @Override
    public TableInfoPairTuple getTableStorageAndInfoByIndex(final int tableIdx) {
        // A negative index gives null without touching the storage.
        if (tableIdx < 0) {
            return null;
        }
        return this.tableStorages.get(tableIdx);
    }

    @Override
    public TableInfoPairTuple releaseTableStorage(final int tableIdx) {
        if (tableIdx < 0) {
            return null;
        }
        // Gives back the removed tuple; a negative index gives null.
        return this.tableStorages.removeByIndex(tableIdx);
    }

    @Override
    public int getTableIndex(String tableKey) {
        return this.tableStorages.getIndex(tableKey);
    }

    @Override
    public <T> T accessTable(final int tableIdx, Function<IDataTableStorage, T> accessTableFunc, T optionValue) {
        if (tableIdx >= 0) {
            TableInfoPairTuple tableInfo = this.tableStorages.get(tableIdx);
            if (tableInfo != null) {
                // getKey of the tuple is the table storage given as its first constructor
                // argument.
                return accessTableFunc.apply(tableInfo.getKey());
            }
        }
        // Returned when the index is negative or no tuple is stored there.
        return optionValue;
    }

    /**
     * Left out of JSON output by both fastjson and Jackson.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getItemKey() {
        return this.tabMangerKey;
    }
}
