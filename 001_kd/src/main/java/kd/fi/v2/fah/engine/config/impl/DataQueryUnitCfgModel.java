/*
 * Holds the query configuration of a data-query processing unit and is itself a keyed collection
 * of query field metadata. The processor reads the target, filters, field list, order and row
 * limit through ISQLQueryConfigContext, and combineQFilter merges the stored base filters with the
 * caller's filters. The same fields also size the output row: each field's write position places
 * its value, so the row template is as wide as the highest write position plus one. Members
 * excluded from JSON serialization are derived from the stored state.
 */
package kd.fi.v2.fah.engine.config.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.engine.processor.ISQLQueryConfigContext;
import kd.fi.v2.fah.models.modeling.base.BaseModelCollection;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilter;

/**
 * 数据查询处理单元配置：查询目标、基础过滤、排序、分页，以及查询字段（按字段编码索引）
 * 查询字段的读位置为结果集列位置，写位置为输出行（模板行）中的位置
 */
public class DataQueryUnitCfgModel extends BaseModelCollection<String, SimpleTableFieldMeta> implements ISQLQueryConfigContext {

    /**
     * 默认的单批抓取行数
     */
    public static final int DEFAULT_FETCH_BATCH_SIZE = 10000;
    /**
     * 查询方式：Algo DataSet
     */
    public static final int QUERY_TYPE_SQL = 0;

    protected String queryTarget;
    protected String orderBy;
    protected SimpleQFilter[] baseFilters;
    /**
     * 查询行数上限，小于0不限制
     */
    protected int pageSize;
    /**
     * 查询方式：0 = Algo DataSet，其它 = DynamicObject集合
     */
    protected int queryType;
    /**
     * Starts at the default batch size; neither constructor sets it.
     */
    protected int fetchBatchSize = DEFAULT_FETCH_BATCH_SIZE;

    public DataQueryUnitCfgModel() {
        super();
    }

    public DataQueryUnitCfgModel(String queryTarget, String orderBy, SimpleQFilter[] baseFilters, int pageSize, int queryType) {
        super(null, queryTarget, queryTarget);
        this.queryTarget = queryTarget;
        this.orderBy = orderBy;
        this.baseFilters = baseFilters;
        this.pageSize = pageSize;
        this.queryType = queryType;
    }

    @Override
    protected Class<SimpleTableFieldMeta> getStoreValueClassType() {
        return SimpleTableFieldMeta.class;
    }

    @Override
    public QFilter[] combineQFilter(QFilter[] inputFilters) {
        List<QFilter> result = new ArrayList<>();
        // Base filters come first, then the non-null input filters. A null or empty array on
        // either side contributes nothing, so the result may be empty but is never null.
        if (baseFilters != null && baseFilters.length > 0) {
            result.addAll(Arrays.asList(SimpleQFilter.convertToQFilter(baseFilters)));
        }
        if (inputFilters != null) {
            for (QFilter filter : inputFilters) {
                if (filter != null) result.add(filter);
            }
        }
        return result.toArray(new QFilter[0]);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isSqlQueryType() {
        return queryType == QUERY_TYPE_SQL;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getAlgoQueryName() {
        // The name combines this class name with the query target, so two configs with the same
        // target get the same name.
        return getClass().getName() + "." + queryTarget;
    }

    @Override
    public String getQueryTarget() {
        return queryTarget;
    }

    /**
     * 查询字段（按字段顺序，逗号分隔）
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSelectFieldString() {
        SimpleTableFieldMeta[] fields = getSrcSelectFields();
        // Field numbers joined with commas; for example, fields a, b and c give "a,b,c", and with
        // no field array the string is empty.
        return fields == null ? "" : Arrays.stream(fields).map(SimpleTableFieldMeta::getNumber).collect(Collectors.joining(","));
    }

    @Override
    public String getOrderBy() {
        return orderBy;
    }

    public int getFetchBatchSize() {
        return fetchBatchSize;
    }

    /**
     * 查询字段
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleTableFieldMeta[] getSrcSelectFields() {
        return getValues();
    }

    /**
     * 输出行的列数：查询字段写位置的最大值+1
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public int getTemplateRowColumnCnt() {
        int columnCnt = 0;
        SimpleTableFieldMeta[] fields = getSrcSelectFields();
        if (fields != null) {
            for (SimpleTableFieldMeta field : fields) {
                // For example, write positions 0, 3 and 1 give 4 columns; null entries are
                // skipped, and with no fields the count is 0.
                if (field != null) columnCnt = Math.max(columnCnt, field.getWritePos() + 1);
            }
        }
        return columnCnt;
    }

    /**
     * 输出行模板（各列初始值为null）
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] getTemplateRow() {
        // A new array is made on every call, so a caller can fill it without affecting other rows.
        return new Object[getTemplateRowColumnCnt()];
    }
}
