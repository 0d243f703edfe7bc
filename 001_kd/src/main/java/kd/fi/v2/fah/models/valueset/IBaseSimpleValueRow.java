/*
 * Default row behaviour built on getValues(): hash, iteration, size and emptiness all come from
 * that one array, and a null array is treated as an empty row.
 */
package kd.fi.v2.fah.models.valueset;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Iterator;

import kd.fi.v2.fah.storage.IReadMultiValue;
import kd.fi.v2.fah.utils.FastHashHelper;

public interface IBaseSimpleValueRow<V> extends IReadMultiValue<V> {
    @JSONField(serialize = false)
    @JsonIgnore
    default long getHashCode() {
        V[] row = this.getValues();
        // A null values array gives -1 rather than the hash of an empty array.
        return row != null ? FastHashHelper.getHashCode(row) : -1L;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    default Iterator<V> getValueIterator() {
        V[] rowData = this.getValues();
        if (rowData == null) {
            return null;
        }
        // Arrays.asList is a fixed-size view over the returned array, so this iterator cannot add
        // or remove elements.
        return Arrays.asList(this.getValues()).listIterator();
    }

    @Override
    default V[] toArrayEx() {
        return this.getValues();
    }

    @Override
    default boolean isEmpty() {
        return this.size() <= 0;
    }

    @Override
    default int size() {
        V[] v = this.getValues();
        return v != null ? v.length : 0;
    }
}
