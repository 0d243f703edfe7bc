/*
 * Serves column values straight from a DynamicObject by overriding get and the index-based typed
 * getters, which skips the base class's column converters and ObjectConverterFactory. get(String)
 * asks the DynamicObject by name. The alias-based typed getters and getTimestamp are inherited
 * from the base: the former resolve the alias through the meta and then land on these index
 * methods, and getTimestamp converts the value this get returns.
 */
package kd.fi.v2.fah.ds.query.impl.dynamicobject;

import java.math.BigDecimal;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;
import kd.fi.v2.fah.ds.query.impl.common.AbstractQueryResultDataRow;

/**
 * DynamicObject类型的查询结果数据行对象<br>
 *
 */
public class DynamicObjectQueryResultDataRow extends AbstractQueryResultDataRow<DynamicObject, IQueryResultMeta> {

    /**
     * 目标元数据的构造方法
     */
    public DynamicObjectQueryResultDataRow(IQueryResultMeta meta) {
        super(meta);
    }

    /**
     * 源数据类型动态实体对象的构造方法
     */
    public DynamicObjectQueryResultDataRow(DynamicObject sourceDataRow, IQueryResultMeta meta) {
        super(sourceDataRow, meta);
    }

    /**
     * 直接获取原始的字段值
     */
    @Override
    protected Object __directGetColumnValue(int index) {
        return null;
    }

    /*
     * 下面的取值函数均为用原始的之类进行赋值
     */
    public Object get(int index) {
        // Reads go to sourceRow, so a row built with the meta-only constructor needs setSourceRow
        // or setNextSourceRow before any get.
        return this.sourceRow.get(index);
    }

    public Object get(String alias) {
        return this.sourceRow.get(alias);
    }

    public Boolean getBoolean(int index) {
        return this.sourceRow.getBoolean(index);
    }

    public Date getDate(int index) {
        return this.sourceRow.getDate(index);
    }

    public String getString(int index) {
        return this.sourceRow.getString(index);
    }

    public BigDecimal getBigDecimal(int index) {
        return this.sourceRow.getBigDecimal(index);
    }

    public Long getLong(int index) {
        return this.sourceRow.getLong(index);
    }

    public Integer getInteger(int index) {
        return this.sourceRow.getInt(index);
    }

    public Short getShort(int index) {
        // Short and Byte are the int value narrowed, so out-of-range values wrap; for example, 300
        // gives the Byte 44. A null column stays null.
        Integer shortInt = this.sourceRow.getInt(index);
        return shortInt != null ? shortInt.shortValue() : null;
    }

    public Byte getByte(int index) {
        Integer byteInt = this.sourceRow.getInt(index);
        return byteInt != null ? byteInt.byteValue() : null;
    }

    public Double getDouble(int index) {
        // Double and Float are read as BigDecimal and then narrowed. The null check returns null
        // instead of failing on unboxing.
        BigDecimal doubleBigDecimal = this.sourceRow.getBigDecimal(index);
        return doubleBigDecimal != null ? doubleBigDecimal.doubleValue() : null;
    }

    public Float getFloat(int index) {
        BigDecimal floatBigDecimal = this.sourceRow.getBigDecimal(index);
        return floatBigDecimal != null ? floatBigDecimal.floatValue() : null;
    }

    @Override
    public Object getRowId() {
        return this.sourceRow.getPkValue();
    }

}
