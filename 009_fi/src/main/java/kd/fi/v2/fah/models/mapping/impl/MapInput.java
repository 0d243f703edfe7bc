/*
 * Holds one mapping row's input values, indexed by input column, together with the row's id,
 * serial number, validity dates, status and value set meta, all filled in through setters.
 * getColumnValues returns every column as a collection, so single-value and multi-value cells are
 * read the same way.
 */
package kd.fi.v2.fah.models.mapping.impl;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import kd.fi.v2.fah.models.mapping.IMapInput;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

/**
 * A mapping row's input values, one T per input column: a plain value, or a collection of values
 * for a multi-value column.
 */
public class MapInput<T> implements IMapInput {
    private IValueSetMeta meta;
    /**
     * Slot i belongs to input column i and holds either one value or a Collection. setValues keeps
     * the caller's array itself, so later changes to that array show here.
     */
    private T[] values;
    private boolean hasMulValue;
    private Date effectDate;
    private Date expireDate;
    private long id;
    private int serialNumber;
    private String status;

    @Override
    public Collection<Object> getColumnValues(int columnIndex) {
        // A null array, or an index at or past the array's end, reads as a null cell. The result
        // is then a one-element list holding null, never an empty list.
        Object value = values == null || columnIndex >= values.length ? null : values[columnIndex];
        if (value instanceof Collection) {
            // A collection cell is returned as it is, not copied.
            return (Collection<Object>) value;
        }
        // Example: values {"A", ["B","C"]} give ["A"] for column 0 and ["B","C"] for column 1;
        // this single-element list cannot be modified.
        return Collections.singletonList(value);
    }

    @Override
    public IValueSetMeta getMeta() {
        return meta;
    }

    public void setMeta(IValueSetMeta meta) {
        this.meta = meta;
    }

    public T[] getValues() {
        return values;
    }

    public void setValues(T[] values) {
        this.values = values;
    }

    @Override
    public boolean isHasMulValue() {
        return hasMulValue;
    }

    public void setHasMulValue(boolean hasMulValue) {
        this.hasMulValue = hasMulValue;
    }

    @Override
    public Date getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    @Override
    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
