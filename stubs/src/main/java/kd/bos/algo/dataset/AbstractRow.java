// Stand-in for the host platform's kd.bos.algo.dataset.AbstractRow: a Row over an array of values and a RowMeta.
package kd.bos.algo.dataset;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import kd.bos.algo.DataType;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;

public abstract class AbstractRow implements Row {
    protected RowMeta rowMeta;

    protected AbstractRow(RowMeta rowMeta) {
        this.rowMeta = rowMeta;
    }

    /** The values of this row, in field order. */
    public abstract Object[] values();

    public RowMeta getRowMeta() { return rowMeta; }

    @Override
    public int size() { return values().length; }

    @Override
    public Object get(int index) { return values()[index]; }

    @Override
    public Object get(String field) { return values()[rowMeta.getFieldIndex(field)]; }

    @Override
    public String getString(int i) { return (String) DataType.StringType.convertValue(get(i)); }

    @Override
    public String getString(String f) { return (String) DataType.StringType.convertValue(get(f)); }

    @Override
    public Long getLong(int i) { return (Long) DataType.LongType.convertValue(get(i)); }

    @Override
    public Long getLong(String f) { return (Long) DataType.LongType.convertValue(get(f)); }

    @Override
    public Integer getInteger(int i) { return (Integer) DataType.IntegerType.convertValue(get(i)); }

    @Override
    public Integer getInteger(String f) { return (Integer) DataType.IntegerType.convertValue(get(f)); }

    @Override
    public BigDecimal getBigDecimal(int i) { return (BigDecimal) DataType.BigDecimalType.convertValue(get(i)); }

    @Override
    public BigDecimal getBigDecimal(String f) { return (BigDecimal) DataType.BigDecimalType.convertValue(get(f)); }

    @Override
    public Boolean getBoolean(int i) { return (Boolean) DataType.BooleanType.convertValue(get(i)); }

    @Override
    public Boolean getBoolean(String f) { return (Boolean) DataType.BooleanType.convertValue(get(f)); }

    @Override
    public Date getDate(int i) { return (Date) DataType.DateType.convertValue(get(i)); }

    @Override
    public Date getDate(String f) { return (Date) DataType.DateType.convertValue(get(f)); }

    @Override
    public Timestamp getTimestamp(int i) { return (Timestamp) DataType.TimestampType.convertValue(get(i)); }

    @Override
    public Timestamp getTimestamp(String f) { return (Timestamp) DataType.TimestampType.convertValue(get(f)); }

    @Override
    public Double getDouble(int i) { return (Double) DataType.DoubleType.convertValue(get(i)); }

    @Override
    public Double getDouble(String f) { return (Double) DataType.DoubleType.convertValue(get(f)); }

    @Override
    public String toString() { return java.util.Arrays.toString(values()); }
}
