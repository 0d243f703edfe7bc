/*
 * Collects rows per table model in column storages keyed by the model's key, and hands them to the
 * saver callback. getSimpleTableStorage creates a storage lazily on first use. saveTables walks
 * the tables in first-use order (LinkedHashMap), saving and clearing each non-empty one; the
 * storages stay registered and can be filled again. saveTable passes its arguments straight to the
 * saver, without registering or clearing anything.
 */
package kd.fi.v2.fah.storage.tables.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.fi.v2.fah.meta.BizDataSimpleTableMeta;

/**
 * Keeps one in-memory table per table model (by the model's key) while rows are collected, and
 * saves them with the given saver: on demand for one table, or all at the end.
 */
public class SimpleTableManager<T extends BizDataSimpleTableMeta> {

    private final BiConsumer<T, SimpleTableColStorage> saver;

    /** model key -> (model, its rows) */
    private final Map<Object, Map.Entry<T, SimpleTableColStorage>> tables = new LinkedHashMap<>();

    public SimpleTableManager(BiConsumer<T, SimpleTableColStorage> saver) {
        this.saver = saver;
    }

    /** The table of the model's key, created with the model's column count on first use. */
    public SimpleTableColStorage getSimpleTableStorage(T tableMeta) {
        // Two model objects with the same key share one storage, and the first model seen stays
        // paired with it; the column count is read only when the storage is created.
        return tables.computeIfAbsent(tableMeta.getKey(),
                k -> new java.util.AbstractMap.SimpleEntry<>(tableMeta, new SimpleTableColStorage(tableMeta.getColumnCnt()))).getValue();
    }

    /** Saves the rows of one table. */
    public void saveTable(T tableMeta, SimpleTableColStorage storage) {
        saver.accept(tableMeta, storage);
    }

    /** Saves every table that still holds rows, then empties it. */
    public void saveTables() {
        for (Map.Entry<T, SimpleTableColStorage> table : tables.values()) {
            SimpleTableColStorage storage = table.getValue();
            if (!storage.isEmpty()) {
                saver.accept(table.getKey(), storage);
                // Clearing after the save means a second saveTables call does not save the same
                // rows again; if the saver throws, the storage keeps its rows.
                storage.clear();
            }
        }
    }
}
