/*
 * Base for result sets that hold a source data object, its meta and one row object that subclasses
 * reuse while iterating. The one-argument constructor rejects a null source with
 * IllegalArgumentException, while the no-argument one leaves the source unset. Size and first-row
 * peeking default to unsupported: getSize returns 0 and peekFirstRow returns null, matching
 * supportGetSize and supportPeekFirstRow returning false.
 */
package kd.fi.v2.fah.ds.query.impl.common;

import kd.fi.v2.fah.ds.query.IQueryResultDataRow;
import kd.fi.v2.fah.ds.query.IQueryResultMeta;
import kd.fi.v2.fah.ds.query.IQueryResultSet;

/**
 * 抽象的通用查询结果集类<br>
 * @param <DS>  数据源对象，如DynamicObjectCollection、BeanList、AlgoSet、Row<>等
 * @param <ROW> 数据行对象，如DynamicObject、Object[]、Row等
 */
public abstract class AbstractQueryResultSet<DS, ROW, META extends IQueryResultMeta>
        implements IQueryResultSet<DS, ROW>, java.lang.AutoCloseable {
    //原始数据源
    protected DS sourceRS;
    //目标元数据描述
    protected META meta;
    //当前功能数据行
    protected IQueryResultDataRow<ROW> currentDataRow;

    public AbstractQueryResultSet() {
    }

    public AbstractQueryResultSet(DS sourceRS) {
        if (sourceRS == null) {
            throw new IllegalArgumentException("Source Data Result Collection cannot be null!");
        }
        this.sourceRS = sourceRS;
    }

    public boolean supportGetSize() {
        return false;
    }

    public IQueryResultDataRow<ROW> peekFirstRow() {
        return null;
    }

    public boolean supportPeekFirstRow() {
        return false;
    }

    public IQueryResultMeta _getRowMeta() {
        return this.meta;
    }

    public DS getSource() {
        return this.sourceRS;
    }

    public int getSize() {
        return 0;
    }
}
