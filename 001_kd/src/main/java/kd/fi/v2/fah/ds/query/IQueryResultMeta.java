/*
 * Describes the columns of a query result as kd.bos.algo Field objects reached by 0-based index,
 * and derives names, aliases and data types from them. Name lookups route through the two-argument
 * getFieldIndex, and the single-argument forms ask for an exception when the name is missing.
 * Members marked with the fastjson and Jackson annotations are left out when the meta is
 * serialized.
 */
package kd.fi.v2.fah.ds.query;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.bos.algo.DataType;
import kd.bos.algo.Field;

/***
 * 结果数据源meta信息
 * 用于描述数据信息，数据源类型，包含字段名、字段类型、字段别名
 */
public interface IQueryResultMeta {

    /**
     * 字段数量
     *
     * @return 总数量
     */
    @JSONField(serialize = false)
    @JsonIgnore
    int getFieldCount();

    @JSONField(serialize = false)
    @JsonIgnore
    Field[] getFields();

    /**
     * 获取字段对象
     *
     * @param columnIndex 字段索引
     * @return 字段对象
     */
    Field getField(int columnIndex);

    /**
     * 根据字段名获取字段对象
     *
     * @param columnName 字段名or别名
     * @return 字段对象
     */
    default Field getField(String columnName) {
        return getField(getFieldIndex(columnName));
    }

    default int getFieldIndex(String columnName) {
        return getFieldIndex(columnName, Boolean.TRUE);
    }

    /**
     * The index a data row reads by: data rows are 0-based like getFieldIndex, so the first
     * column gives 0.
     */
    default int getDataRowFieldIndex(final String columnName) {
        return getFieldIndex(columnName, Boolean.TRUE);
    }

    /**
     * 根据列名获取列index，注意该index是从0开始的，
     *
     * @param throwException 不存在异常
     * @return 列index
     */
    int getFieldIndex(String columnName, boolean throwException);

    /**
     * These per-index accessors return null when getField yields null rather than dereferencing
     * it.
     */
    default String getFieldName(int columnIndex) {
        Field field = getField(columnIndex);
        return field != null ? field.getName() : null;
    }

    default String getFieldAlias(int columnIndex) {
        Field field = getField(columnIndex);
        return field != null ? field.getAlias() : null;
    }

    default DataType getFieldDataType(int columnIndex) {
        Field field = getField(columnIndex);
        return field != null ? field.getDataType() : null;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    default DataType[] getDataTypes() {
        // A count of zero or less gives an empty array; otherwise every index below the count is
        // read, and getField(i) is dereferenced without a null check.
        int fieldCnt = getFieldCount();
        if (fieldCnt <= 0) {
            return new DataType[0];
        }

        DataType[] types = new DataType[fieldCnt];
        for (int i = 0; i < types.length; i++) {
            types[i] = getField(i).getDataType();
        }
        return types;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    default String[] getFieldAlias() {
        int fieldCnt = getFieldCount();
        if (fieldCnt <= 0) {
            return new String[0];
        }
        String[] names = new String[fieldCnt];
        for (int i = 0; i < names.length; i++) {
            names[i] = getField(i).getAlias();
        }
        return names;
    }

}
