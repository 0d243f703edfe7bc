/*
 * Adapts a row-like source of type SRC to the IReadMultiValue view and leaves element access, the
 * values array and key-column extraction to subclasses. size, isEmpty and toArrayEx are all
 * derived from getValues. The lookup-key methods wrap whatever _fetchKeyColumns returns in a
 * MultiDimValueKey.
 */
package kd.fi.v2.fah.engine.wrapper;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.storage.IReadMultiValue;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;

abstract public class AbstractReadMultiValueWrapper<SRC> implements IReadMultiValue<Object> {
    /**
     * 数据源
     */
    protected SRC source;

    public AbstractReadMultiValueWrapper() {
    }

    protected AbstractReadMultiValueWrapper(SRC source) {
        this.source = source;
    }

    public SRC getSource() {
        return source;
    }

    /**
     * Returns this so that calls can be chained. A subclass that caches values overrides this to
     * drop its cache when the source changes.
     */
    public AbstractReadMultiValueWrapper<SRC> setSource(SRC source) {
        this.source = source;
        return this;
    }

    /**
     * 获取列值，批量处理
     */
    protected abstract Object[] _fetchKeyColumns(int[] rowKeyColumn, Object keyDefaultValue);

    /**
     * 获取行键
     *
     * @param rowKeyColumn 行键列
     */
    public MultiDimValueKey getRowLookupKey(int[] rowKeyColumn, Object keyDefaultValue) {
        Object[] ls = _fetchKeyColumns(rowKeyColumn, keyDefaultValue);

        return new MultiDimValueKey(ls);
    }

    @Override
    public Object[] toArrayEx() {
        return getValues();
    }

    @Override
    public int size() {
        // A null values array gives a size of 0.
        return getValues() != null ? getValues().length : 0;
    }

    @Override
    public boolean isEmpty() {
        // Only a null values array counts as empty; a zero-length array is not empty here,
        // although its size is 0.
        return getValues() == null;
    }

    /**
     * 获取行键
     *
     * @param rowKeyColumn 行键列
     */
    public MultiDimValueKey getRowLookupKey(int[] rowKeyColumn) {
        return getRowLookupKey(rowKeyColumn, null);
    }

    /**
     * 获取行键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public MultiDimValueKey getRowLookupKey() {
        // Passes null for both the columns and the default, so the subclass alone decides what
        // forms the key. Both JSON serializers skip this getter, so it is not written out as a
        // property.
        return new MultiDimValueKey(_fetchKeyColumns(null, null));
    }
}
