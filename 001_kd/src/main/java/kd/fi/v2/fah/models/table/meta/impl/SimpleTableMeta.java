/*
 * Holds a table's columns as SimpleTableFieldMeta entries and answers query-result lookups over
 * them. refreshFields walks the columns in storage order and builds two transient caches: an array
 * of algo Fields by column position, and a map from each column's upper-cased name and number to
 * that position. getFields, getField and getFieldIndex build the caches on first use and reuse
 * them afterwards. copyFrom rebuilds them after copying another table's columns.
 */
package kd.fi.v2.fah.models.table.meta.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.algo.Field;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;
import kd.fi.v2.fah.models.modeling.base.AbstractBaseModelCollection;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.StringUtils;

public class SimpleTableMeta<META_KEY> extends AbstractBaseModelCollection<META_KEY, String, SimpleTableFieldMeta> implements IQueryResultMeta, ISupportDeepEqual {

    protected int tableHierarchyLevel;

    protected META_KEY metaKey;

    private transient Map<String, Integer> _fieldIndexMap_cache;

    private transient Field[] _fields_cache;

    public SimpleTableMeta() {
    }

    /**
     * The id is always null here; the shorter constructors default the alias to the table number
     * and the hierarchy level to 0.
     */
    public SimpleTableMeta(String tableNum, String alias, int tableHierarchyLevel) {
        super(null, tableNum, alias);
        this.tableHierarchyLevel = tableHierarchyLevel;
    }

    public SimpleTableMeta(String tableNum, int tableHierarchyLevel) {
        this(tableNum, tableNum, tableHierarchyLevel);
    }

    public SimpleTableMeta(String tableNum, String alias) {
        this(tableNum, alias, 0);
    }

    public SimpleTableMeta(String tableNum) {
        this(tableNum, tableNum, 0);
    }

    @Override
    public String toString() {
        return "SimpleTableMeta{" + super.toString() +
                ", tableHierarchyLevel=" + tableHierarchyLevel +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * The source must not be null; the caches are rebuilt last so they match the columns just
     * copied.
     */
    public void copyFrom(@NotNull SimpleTableMeta<META_KEY> srcDtoMeta) {
        super.copyFrom(srcDtoMeta);
        this.tableHierarchyLevel = srcDtoMeta.tableHierarchyLevel;
        this.metaKey = srcDtoMeta.metaKey;
        refreshFields();
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public List<PairTuple<String, Object>> isValidConfig() {
        // Appends to the base result one (message, object) pair per problem: a missing meta key,
        // each null column entry, and every issue a column reports itself.
        List<PairTuple<String, Object>> error = super.isValidConfig();
        if (this.metaKey == null)
            error.add(new PairTuple<>("Meta Key is Null", this));

        if (this.collections != null && !((BaseMutableArrayMapStorage<?, SimpleTableFieldMeta>) this.collections).isEmpty()) {
            for (SimpleTableFieldMeta fieldMeta : (BaseMutableArrayMapStorage<?, SimpleTableFieldMeta>) this.collections) {
                if (fieldMeta == null) {
                    error.add(new PairTuple<>("Found Null Field Meta!", this));
                } else
                    error.addAll(fieldMeta.isValidConfig());
            }
        }
        return error;
    }

    public int getTableHierarchyLevel() {
        return tableHierarchyLevel;
    }

    public void setTableHierarchyLevel(int tableHierarchyLevel) {
        this.tableHierarchyLevel = tableHierarchyLevel;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public META_KEY getItemKey() {
        return metaKey;
    }

    public META_KEY getMetaKey() {
        return metaKey;
    }

    public void setMetaKey(META_KEY metaKey) {
        this.metaKey = metaKey;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public int getFieldCount() {
        // getFieldCount and getColumnCnt both report the live collection size.
        return this.size();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getColumnCnt() {
        return this.size();
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Field[] getFields() {
        if (_fields_cache == null) refreshFields();
        return this._fields_cache;
    }

    protected void refreshFields() {
        Field fieldBuf = null;
        try {
            BaseMutableArrayMapStorage<?, SimpleTableFieldMeta> columns = (BaseMutableArrayMapStorage<?, SimpleTableFieldMeta>) this.collections;
            columns.size();
            int columnCnt = columns.size();
            // Fresh containers replace the old caches, so a rebuild drops entries for columns no
            // longer present.
            this._fieldIndexMap_cache = new LinkedHashMap<>(columnCnt);
            this._fields_cache = new Field[columnCnt];
            int colIdx = 0;
            for (SimpleTableFieldMeta fieldMeta : columns) {
                this._fields_cache[colIdx] = fieldMeta.getField();
                // index each column by both name and number, case-insensitively
                if (fieldMeta.getName() != null) this._fieldIndexMap_cache.put(fieldMeta.getName().toUpperCase(Locale.ROOT), colIdx);
                // The number is put after the name, and later columns after earlier ones, so on a
                // key clash the last put wins; for example, column 0 numbered "f_amt" maps "F_AMT"
                // to 0 unless a later column uses that key.
                if (fieldMeta.getNumber() != null) this._fieldIndexMap_cache.put(fieldMeta.getNumber().toUpperCase(Locale.ROOT), colIdx);
                colIdx++;
            }
        } catch (Exception ex) {
            // Any failure while building the caches is rethrown as a KDBizException.
            throw new KDBizException(ex, new ErrorCode("", "SimpleTableMeta init Field Error! (Error Field=" + fieldBuf + ")"));
        }
    }

    @Override
    public Field getField(int index) {
        if (_fields_cache == null) refreshFields();
        // An index outside 0 to column count minus 1 returns null instead of throwing.
        return (index < 0 || index >= this._fields_cache.length) ? null : this._fields_cache[index];
    }

    @Override
    public int getFieldIndex(String nameOrAlias, boolean throwException) {
        // Blank input and unknown keys return -1; the lookup upper-cases with Locale.ROOT, so
        // "f_amt", "F_Amt" and "F_AMT" all find the same column.
        if (StringUtils.isBlank(nameOrAlias)) return -1;
        if (_fieldIndexMap_cache == null) refreshFields();
        return this._fieldIndexMap_cache.getOrDefault(nameOrAlias.toUpperCase(Locale.ROOT), -1);
    }

}
