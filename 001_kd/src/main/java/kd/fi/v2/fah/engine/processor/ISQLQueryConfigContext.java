/*
 * The settings a SQL query unit reads from its configuration: target, field list, order, row limit
 * and query mode, plus how its base filters merge with the filters passed in.
 */
package kd.fi.v2.fah.engine.processor;

import kd.bos.orm.query.QFilter;

/**
 * SQL查询处理单元的查询配置
 */
public interface ISQLQueryConfigContext {

    /**
     * 合并配置的基础过滤条件与输入的过滤条件
     */
    QFilter[] combineQFilter(QFilter[] inputFilters);

    /**
     * true：以Algo DataSet方式查询；false：以DynamicObject集合方式查询
     */
    boolean isSqlQueryType();

    /**
     * 查询行数上限，小于0表示不限制
     */
    int getPageSize();

    String getAlgoQueryName();

    /**
     * 查询目标（实体编码）
     */
    String getQueryTarget();

    String getSelectFieldString();

    String getOrderBy();
}
