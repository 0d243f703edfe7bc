/*
 * Pairs a table's storage with its key or metadata and exposes a table name as the item key, so
 * keyed storages can index tables by name.
 */
package kd.fi.v2.fah.storage.tables.impl;

import java.io.Serializable;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableMeta;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 内存表空间与其表信息（表名或表元数据）的组合；按表名索引
 */
public class TableInfoPairTuple implements IDataItemKey<String>, Serializable {

    /**
     * 表数据存储
     */
    protected final IDataTableStorage key;
    /**
     * 表信息：表名（或其它表Key对象），或表元数据SimpleTableMeta
     */
    protected final Object value;

    public TableInfoPairTuple(IDataTableStorage tableStorage, Object tableInfo) {
        this.key = tableStorage;
        this.value = tableInfo;
    }

    public IDataTableStorage getKey() {
        return key;
    }

    /**
     * 表名：表元数据取其编码（表名），其它取字符串形式
     */
    @Override
    public String getItemKey() {
        if (value instanceof SimpleTableMeta) {
            return ((SimpleTableMeta<?>) value).getNumber();
        }
        // A null info gives a null key. Any other object gives its toString, so a plain String key
        // is used unchanged.
        return value == null ? null : value.toString();
    }
}
