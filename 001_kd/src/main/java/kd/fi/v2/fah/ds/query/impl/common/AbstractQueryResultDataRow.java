/*
 * Wraps one source row of a query result and serves its column values by index or by column name,
 * so one instance can be reused as a cursor over many rows. Subclasses supply raw values through
 * __directGetColumnValue; get(int) passes each raw value through that column's Converter when
 * converters are set. Every typed index getter here converts get's result with
 * ObjectConverterFactory. The alias-based getters first turn the name into a column index through
 * the meta, then take the index path. rowIndex starts at -1 and only setNextSourceRow advances it,
 * so a value of 0 or more marks a row used for iteration.
 */
package kd.fi.v2.fah.ds.query.impl.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import kd.bos.algo.Row;
import kd.fi.v2.fah.converters.common.Converter;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.ds.query.IQueryResultDataRow;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;

/**
 * 抽象通用的查询结果数据行对象<br>
 * @param <ROW> 数据集的行类型，如DynamicObject、Object[]、Row等
 * @param <META> 结果对应的元数据(字段定义)类型
 */
public abstract class AbstractQueryResultDataRow<ROW, META extends IQueryResultMeta>
        implements IQueryResultDataRow<ROW>, Row {

    //当前行在整个结果集中的索引，如果不小于0，说明该对象被用来遍历数据了
    protected int rowIndex;
    protected ROW sourceRow;
    protected META meta;
    //字段数据的转换器列表：在外部加载到结构后直接通过调用
    protected Converter[] columnDataConvertors;
    //是否强制数据转换，默认false，显式设置了columnDataConvertors就启用该开关，然后在返回值之前要检查这开关
    protected boolean enableForceDataConvert = false;

    /**
     * 目标元数据的构造方法
     */
    protected AbstractQueryResultDataRow(META meta) {
        this.meta = meta;
        this.rowIndex = -1;
    }

    /**
     * 源数据类型元数据的构造方法
     */
    protected AbstractQueryResultDataRow(ROW sourceDataRow, META meta) {
        this.sourceRow = sourceDataRow;
        this.meta = meta;
        this.rowIndex = -1; //默认-1，代表没有用，只有不小于0时才说明作为游标遍历之用
    }

    @Override
    public ROW getSourceRow() {
        return this.sourceRow;
    }

    /**
     * 设置原始的数据行对象,只关联，不进行rowIndex处理
     * @param sourceRow
     * @return
     */
    public AbstractQueryResultDataRow<ROW, META> setSourceRow(ROW sourceRow) {
        // Leaves rowIndex as it is, so a row attached this way is not counted as a cursor step.
        this.sourceRow = sourceRow;
        return this;
    }

    /**
     * 设置原始的数据行对象,同时更新rowIndex+=1
     * @param sourceRow
     * @return
     */
    public AbstractQueryResultDataRow<ROW, META> setNextSourceRow(ROW sourceRow) {
        this.sourceRow = sourceRow;
        // From the initial -1 the first call gives 0 and the second gives 1, so after n rows
        // rowIndex holds n-1, the index of the current row.
        this.rowIndex += 1;
        return this;
    }

    @Override
    public int getRowIndex() {
        return this.rowIndex;
    }

    @Override
    public void resetRowIndex() {
        // Returns to the not-iterating state; the next setNextSourceRow makes it 0 again.
        this.rowIndex = -1;
    }

    @Override
    public IQueryResultMeta getMeta() {
        return this.meta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public Converter[] getColumnDataConvertors() {
        return columnDataConvertors;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public void setColumnDataConvertors(Converter[] columnDataConvertors) {
        this.columnDataConvertors = columnDataConvertors;
        // The switch is on only for a non-null, non-empty array, so passing null or an empty array
        // turns forced conversion off and get returns raw values.
        this.enableForceDataConvert = columnDataConvertors != null && columnDataConvertors.length > 0;
    }

    /**
     * 是否启用强制数据转换，强制转换器列表是外部加载的
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isEnableColumnDataConvert() {
        return this.enableForceDataConvert;
    }

    /**
     * 直接获取原始的字段值
     * @param index,从0开始为第1个字段
     * @return
     */
    protected abstract Object __directGetColumnValue(int index);

    public Object get(int index) {
        // With conversion on, the converter at the same position as the column is used, so the
        // array needs an entry for every index read. For example, get(2) runs
        // columnDataConvertors[2] on the raw value of the third column.
        return this.enableForceDataConvert ? this.columnDataConvertors[index].convert(__directGetColumnValue(index))
                : __directGetColumnValue(index);
    }

    public Object get(String alias) {
        /*
         * 按字段名或别名取得字段的索引后取值
         */
        return get(meta.getDataRowFieldIndex(alias));
    }


    public Boolean getBoolean(int index) {
        return ObjectConverterFactory.getBoolean(get(index));
    }

    public Date getDate(int index) {
        return ObjectConverterFactory.getDate(get(index));
    }

    public String getString(int index) {
        return ObjectConverterFactory.getString(get(index));
    }

    public BigDecimal getBigDecimal(int index) {
        return ObjectConverterFactory.getBigDecimal(get(index));
    }

    public Long getLong(int index) {
        return ObjectConverterFactory.getLong(get(index));
    }

    public Integer getInteger(int index) {
        return ObjectConverterFactory.getInteger(get(index));
    }

    public Short getShort(int index) {
        return ObjectConverterFactory.getShort(get(index));
    }

    public Byte getByte(int index) {
        return ObjectConverterFactory.getByte(get(index));
    }

    public Double getDouble(int index) {
        return ObjectConverterFactory.getDouble(get(index));
    }

    public Float getFloat(int index) {
        return ObjectConverterFactory.getFloat(get(index));
    }

    public int size() {
        return 0;
    }

    public String getString(String alias) {
        // The alias is resolved to an index by the meta, so name reads get the same conversion as
        // index reads.
        return getString(meta.getDataRowFieldIndex(alias));
    }

    public Integer getInteger(String alias) {
        return getInteger(meta.getDataRowFieldIndex(alias));
    }

    public Long getLong(String alias) {
        return getLong(meta.getDataRowFieldIndex(alias));
    }

    public Boolean getBoolean(String alias) {
        return getBoolean(meta.getDataRowFieldIndex(alias));
    }

    @Override
    public Double getDouble(String alias) {
        return getDouble(meta.getDataRowFieldIndex(alias));
    }

    @Override
    public BigDecimal getBigDecimal(String alias) {
        return getBigDecimal(meta.getDataRowFieldIndex(alias));
    }

    @Override
    public Date getDate(String alias) {
        return getDate(meta.getDataRowFieldIndex(alias));
    }

    public Timestamp getTimestamp(int index) {
        return ObjectConverterFactory.getTimestamp(get(index));
    }

    public Timestamp getTimestamp(String alias) {
        return getTimestamp(meta.getDataRowFieldIndex(alias));
    }
}
