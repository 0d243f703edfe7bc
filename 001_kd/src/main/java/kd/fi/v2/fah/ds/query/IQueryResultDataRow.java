/*
 * Defines a read view over one source row of type ROW, giving column values by index or by name
 * through typed getters and optional per-column converters. Each by-name getter resolves the index
 * through getColumnIndex and then delegates to the matching by-index getter, so implementations
 * only supply index-based reads. Implementations that wrap an array-backed row may override
 * isArrayRow and values to expose all columns at once.
 */
package kd.fi.v2.fah.ds.query;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.converters.common.Converter;
import kd.fi.v2.fah.exception.FahNotSupportedException;

public interface IQueryResultDataRow<ROW> {

    /**
     * 数据meta
     *
     * @return meta
     */
    IQueryResultMeta getMeta();

    /**
     * 列值解析器
     *
     * @return 解析器队列
     */
    Converter[] getColumnDataConvertors();

    void setColumnDataConvertors(Converter[] columnDataConvertors);

    boolean isEnableColumnDataConvert();

    int getRowIndex();

    void resetRowIndex();

    /**
     * 获取RowId/RecordId
     *
     * @return rowId value
     */
    Object getRowId();

    Object get(int columnIndex);

    Object get(String columnName);

    /**
     * 原始数据
     *
     * @return row data
     */
    ROW getSourceRow();

    /**
     * Answers false by default, matching values(), which by default throws
     * FahNotSupportedException; isArrayRow tells a caller whether values() can be used.
     */
    default boolean isArrayRow() {
        return Boolean.FALSE;
    }

    default Object[] values() {
        throw new FahNotSupportedException("Not Support!");
    }

    IQueryResultDataRow<ROW> setSourceRow(final ROW sourceRow);

    IQueryResultDataRow<ROW> setNextSourceRow(final ROW sourceRow);

    Boolean getBoolean(int columnIndex);

    Date getDate(int columnIndex);

    String getString(int columnIndex);

    BigDecimal getBigDecimal(int columnIndex);

    Long getLong(int columnIndex);

    Integer getInteger(int columnIndex);

    Short getShort(int columnIndex);

    Byte getByte(int columnIndex);

    Double getDouble(int columnIndex);

    Float getFloat(int columnIndex);

    /**
     * 根据字段名获取字段索引位置，如无更新建议复用此索引位置进行字段值读取
     *
     * @param columnName 字段名（含表别名）
     * @return 字段索引
     */
    default int getColumnIndex(String columnName) {
        // Gives -1 when there is no meta; otherwise the lookup goes through
        // IQueryResultMeta.getFieldIndex(name), whose default asks for an exception on an unknown
        // name.
        IQueryResultMeta meta = getMeta();
        return meta != null ? meta.getFieldIndex(columnName) : -1;
    }

    /**
     * By-name getters pass the index on unchecked, so a -1 from a missing meta reaches the
     * by-index getter.
     */
    default Boolean getBoolean(String columnName) {
        return getBoolean(getColumnIndex(columnName));
    }

    default Date getDate(String columnName) {
        return getDate(getColumnIndex(columnName));
    }

    default String getString(String columnName) {
        return getString(getColumnIndex(columnName));
    }

    default BigDecimal getBigDecimal(String columnName) {
        return getBigDecimal(getColumnIndex(columnName));
    }

    default Long getLong(String columnName) {
        return getLong(getColumnIndex(columnName));
    }

    default Integer getInteger(String columnName) {
        return getInteger(getColumnIndex(columnName));
    }

    default Short getShort(String columnName) {
        return getShort(getColumnIndex(columnName));
    }

    default Byte getByte(String columnName) {
        return getByte(getColumnIndex(columnName));
    }

    default Double getDouble(String columnName) {
        return getDouble(getColumnIndex(columnName));
    }

    default Float getFloat(String columnName) {
        return getFloat(getColumnIndex(columnName));
    }
}
