/*
 * Collects the parts of a dynamic query through add* and set* calls, then turns them into a
 * FahDynQueryExecutionPlan. The parts are the main table and alias, joins, selected fields,
 * filters, order-by pairs, paging values and pre-query conversion results. Each add* overload
 * wraps its arguments into a field, join or filter object and appends it to a list created on
 * first use, so the list fields stay null until the first add. buildExecutionPlan needs the main
 * table set first. It builds a table segment, attaches every join, selects the fields, applies
 * filters and ordering, and merges the pre-query filter values of all stored conversion results
 * into the plan.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.params;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.FilterItemInfo;
import kd.bos.orm.query.QFilter;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.sqlbuilder.dynsql.enums.JoinType;
import kd.fi.v2.fah.sqlbuilder.dynsql.plan.FahDynQueryExecutionPlan;
import kd.fi.v2.fah.sqlbuilder.dynsql.segnemt.AbstractDynSQLBlockSegment;
import kd.fi.v2.fah.sqlbuilder.dynsql.segnemt.FahDynSQLJoinCondition;
import kd.fi.v2.fah.sqlbuilder.dynsql.segnemt.FahDynSQLTableSegment;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilter;
import kd.fi.v2.fah.sqlbuilder.qfilters.IConvertFieldSegmentInfo;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.ISimpleFilterSegmentConvertor;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;

/**
 * No method here synchronizes; add* calls append to the same lists that buildExecutionPlan later
 * reads.
 */
public class FahDynQueryExecutionPlanBuilder implements Serializable {

    /**
     * 查询字段列表
     */
    protected List<FahDynQueryFieldInfo> queryFields;
    protected List<FahDynQueryFieldInfo> querySumFields;
    /**
     * 过滤条件列表
     */
    protected List<SimpleQFilter> filters;
    /**
     * Key is the main table's alias and value the table entity; buildQueryContents uses
     * value.toString() as the table name, so both parts must be non-null before building.
     */
    protected PairTuple<String/*Table's Alias*/, Object/*Table Entity Number*/> primaryQueryContent;
    /**
     * Joins are attached to the main table segment in list order, which is the order
     * addJoinContent appended them.
     */
    protected List<FahDynSQLJoinCondition> joinContents;
    /**
     * 排序字段
     */
    protected List<PairTuple<String /*tabAlias*/, String /*fieldNumber*/>> orderByFields;
    /**
     * 分页查询参数
     */
    protected int limit;
    protected int offset;

    /**
     * 预备查询
     */
    protected Map<Long, ConvertSQLResult> convertSQLResultMap;

    /**
     * Prints the join list under the label queryContents; querySumFields and convertSQLResultMap
     * are not printed.
     */
    @Override public String toString() {
        return "FahDynQueryParams{" +
            "queryFields=" + queryFields +
            ", filters=" + filters +
            ", primaryQueryContent=" + primaryQueryContent +
            ", queryContents=" + joinContents +
            ", orderByFields=" + orderByFields +
            ", limit=" + limit +
            ", offset=" + offset +
            '}';
    }

    /**
     * Returns pairs of message and offending value instead of throwing, and an empty list means
     * valid. Only the main table is checked: a PairTuple with alias "t" and a null entity yields
     * one error.
     */
    @JSONField(serialize = false) @JsonIgnore
    public List<PairTuple<String, Object>> isValidConfig(){
        if(primaryQueryContent == null || primaryQueryContent.getKey()==null || primaryQueryContent.getValue()==null) return Collections.singletonList(
            new PairTuple<>("primaryQueryContent is invalid", primaryQueryContent));

        return Collections.emptyList();
    }

    /**
     * Returns null, dropping the error list, when isValidConfig reports any problem. Otherwise
     * each call builds a new table segment and a new pre-query map from the current state, so it
     * can run again after further add* calls.
     */
    @JSONField(serialize = false) @JsonIgnore
    public FahDynQueryExecutionPlan buildExecutionPlan(){
        //遵循提早验证和返回的原则
        List<PairTuple<String, Object>> errorMsgList = isValidConfig();
        if(!errorMsgList.isEmpty()) return null;

        FahDynSQLTableSegment mainTab = buildQueryContents(getPrimaryQueryContent(), getJoinContents());

        if(getQueryFields()!=null){
            for(FahDynQueryFieldInfo field: getQueryFields()){
                // The output alias is dropped when it equals the field number ignoring case:
                // number "fid" with alias "FID" is selected without an alias, while alias "billId"
                // is kept. getNumber() must be non-null here. The group-by flag set by
                // _addQueryField travels with each select.
                mainTab.select(field.getFieldPrefix(), field.getNumber(), field.getNumber().equalsIgnoreCase(field.getOutputAlias())?null: field.getOutputAlias(), field.isGroupByField());
            }
        }
        // Null filter or order-by lists are handed to the segment as they are.
        mainTab.where(getFilters());
        mainTab.orderBy(getOrderByFields());

        //转换字段的处理结果集
        Map<String, PreQueryFilterValues> preQueryFilterValuesMap = new LinkedHashMap<>(16);
        // A later conversion result replaces an earlier value under the same key. The
        // LinkedHashMap keeps the first-insertion order of keys, and the outer loop follows
        // convertSQLResultMap's own iteration order.
        if(convertSQLResultMap!=null && !convertSQLResultMap.isEmpty()){
            for(ConvertSQLResult convertSQLResult : convertSQLResultMap.values()){
                preQueryFilterValuesMap.putAll(convertSQLResult.getReQueryFilterValuesMap());
            }
        }
        return new FahDynQueryExecutionPlan(mainTab, preQueryFilterValuesMap);
    }

    /**
     * Creates the main table segment from entity and alias, then attaches joins in list order; a
     * null join list gives a single-table query.
     */
    protected FahDynSQLTableSegment buildQueryContents(
        PairTuple<String/*Table's Alias*/, Object/*Table Entity Number*/> primaryQueryContent,
        List<FahDynSQLJoinCondition> joinContents){

        FahDynSQLTableSegment mainTab = new FahDynSQLTableSegment(primaryQueryContent.getValue().toString(), primaryQueryContent.getKey());

        if(joinContents!=null){
            for (FahDynSQLJoinCondition joinContent : joinContents){
                mainTab.join(joinContent);
            }
        }
        return mainTab;
    }

    /**
     * Converts each non-null filter item into a select field, without group-by, and returns how
     * many fields were added. A null FilterInfo, a null converter or an empty item list returns 0.
     * Items whose conversion result is null add nothing and are not counted.
     */
    public int parseFilterFields(FilterInfo filterInfo, ISimpleFilterSegmentConvertor filterPropConvertFunc){
        if(filterInfo==null || filterPropConvertFunc == null) return 0;
        int count = 0;
        if(filterInfo.getFilterItems() != null && !filterInfo.getFilterItems().isEmpty()){
            for(FilterItemInfo filterItemInfo: filterInfo.getFilterItems()){
                if(filterItemInfo == null) continue;
                IFilterSegmentConvertResult convertedFilterValue = filterPropConvertFunc.convertFilterItemInfo(filterItemInfo);
                if(addQueryField(convertedFilterValue, false) != null) count ++;
            }
        }
        return count;
    }

    /**
     * Replaces any previous main table; the value may be any object whose toString() gives the
     * entity name.
     */
    public void setPrimaryQueryContent(String outputAlias, Object queryContent){
        this.primaryQueryContent = new PairTuple<>(outputAlias, queryContent);
    }

    /**
     * Ignores null and returns null; otherwise appends to the join list, created on first use, and
     * returns the same condition.
     */
    public FahDynSQLJoinCondition addJoinContent(FahDynSQLJoinCondition joinContent){
        if(joinContent == null) return null;
        if(this.joinContents == null) this.joinContents = new LinkedList<>();
        return this.joinContents.add(joinContent) ? joinContent: null;
    }

    /**
     * Join with table name and alias only; the field and comparison parts of the condition are
     * null.
     */
    public FahDynSQLJoinCondition addJoinContent(JoinType joinTypeEnum, String joinTable, String joinTableAlias){
        return addJoinContent(new FahDynSQLJoinCondition(joinTypeEnum, null, joinTable, joinTableAlias, null, null, null));
    }

    /**
     * Equality join on joinTabField = mainTabField, with the joined table given by name.
     */
    public FahDynSQLJoinCondition addJoinContent(JoinType joinTypeEnum, String joinTable, String joinTableAlias, String joinTabField, String mainTabField){
        return addJoinContent(new FahDynSQLJoinCondition(joinTypeEnum, null, joinTable, joinTableAlias, joinTabField, "=", mainTabField));
    }

    /**
     * Like the five-argument form but with any comparison operator, and the table name is wrapped
     * in a FahDynSQLTableSegment instead of being passed as a string.
     */
    public FahDynSQLJoinCondition addJoinContent(JoinType joinTypeEnum, String joinTable, String joinTableAlias, String joinTabField, String qcp, String mainTabField){
        return addJoinContent(new FahDynSQLJoinCondition(joinTypeEnum, null, new FahDynSQLTableSegment(joinTable, joinTableAlias, true), joinTableAlias, joinTabField, qcp, mainTabField));
    }

    /**
     * Same as the six-argument addJoinContent with JoinType.INNER_JOIN fixed.
     */
    public FahDynSQLJoinCondition addInnerJoinContent(String joinTable, String joinTableAlias, String joinTabField, String qcp, String mainTabField){
        return addJoinContent(new FahDynSQLJoinCondition(JoinType.INNER_JOIN, null, new FahDynSQLTableSegment(joinTable, joinTableAlias, true), joinTableAlias, joinTabField, qcp, mainTabField));
    }

    /**
     * Joins an already built segment instead of a table name, addressed by segmentAlias.
     */
    public FahDynSQLJoinCondition addJoinContent(JoinType joinType, AbstractDynSQLBlockSegment<?> joinSegment,  String segmentAlias, String joinTabField, String qcp, String mainTabField){
        return addJoinContent(new FahDynSQLJoinCondition(joinType, null, joinSegment, segmentAlias, joinTabField, qcp, mainTabField));
    }

    /**
     * Every addQueryField overload ends here. It sets both flags, overwriting earlier values on
     * the object, and appends it. Through addQueryField the aggregate flag is always false. Null
     * input returns null and adds nothing. The same object added twice is selected twice.
     */
    public FahDynQueryFieldInfo _addQueryField(FahDynQueryFieldInfo queryFieldInfo, boolean asGroupBy, boolean asAggregateFuncField){
        if(queryFieldInfo == null) return null;
        if(this.queryFields == null) this.queryFields = new LinkedList<>();
        queryFieldInfo.setGroupByField(asGroupBy);
        queryFieldInfo.setAggregateFuncField(asAggregateFuncField);
        // With the LinkedList created here, add always returns true, so the field itself is
        // returned.
        return this.queryFields.add(queryFieldInfo) ? queryFieldInfo: null;
    }

    /**
     * addQueryField(FahDynQueryFieldInfo queryFieldInfo, boolean asGroupBy)
     * 的变体，用于将数据库字段添加到查询字段列表中
     * @param queryFieldInfo 数据库字段信息对象，包含字段的前缀、编号、数据类型等信息
     * @param asGroupBy 是否将该字段作为分组依据，如果为true，则会将其添加到GROUP BY子句中
     * @return 添加成功返回新创建的FahDynQueryFieldInfo对象，否则返回null
     */
    public FahDynQueryFieldInfo addQueryField(IConvertFieldSegmentInfo queryFieldInfo, boolean asGroupBy){
        // The info's convert name becomes the field number, and no output alias is set.
        return queryFieldInfo==null ? null
            : addQueryField(queryFieldInfo.getFieldPrefix(), queryFieldInfo.getConvertName(),
            queryFieldInfo.getDataType(), null, asGroupBy);
    }

    /**
     * Every field gets the shared fieldPrefix rather than one from each info. The result lists the
     * added fields in input order. Null or empty input returns an immutable empty list and leaves
     * queryFields untouched.
     */
    public List<FahDynQueryFieldInfo> addQueryFields(String fieldPrefix, Collection<? extends IConvertFieldSegmentInfo> queryFieldInfos, boolean asGroupBy){
        return queryFieldInfos==null || queryFieldInfos.isEmpty() ? Collections.emptyList()
            : queryFieldInfos.stream().map(
                queryFieldInfo -> addQueryField(fieldPrefix, queryFieldInfo.getConvertName(),
                queryFieldInfo.getDataType(), null, asGroupBy)).collect(Collectors.toList());

    }

    /**
     * The aggregate flag is forced off here.
     */
    public FahDynQueryFieldInfo addQueryField(FahDynQueryFieldInfo queryFieldInfo, boolean asGroupBy){
        return _addQueryField(queryFieldInfo, asGroupBy, false);
    }

    /**
     * addQueryField(FahDynQueryFieldInfo queryFieldInfo, boolean asGroupBy);
     * 的扩展/变体
     * 用于将過滤条件解析结果对象的被转换字段添加到查询字段列表中。
     * 如果过滤条件解析结果为空，则返回null；否则解析该对象并创建对应的查询字段。
     *
     * @param convertedFilterValue 过滤条件解析结果对象
     * @param asGroupBy  是否将该字段作为分组 BY 添加到SELECT 子句的GROUP BY 的标志
     * @return 添加的查询字段信息对象，如果添加失败则返回null
     */
    public FahDynQueryFieldInfo addQueryField(IFilterSegmentConvertResult convertedFilterValue, boolean asGroupBy){
        // The owner table alias becomes the field prefix and the filter value type becomes the
        // data type.
        return convertedFilterValue==null ? null
            : addQueryField(convertedFilterValue.getFieldOwnerTableAlias(),
            convertedFilterValue.getFieldName(), convertedFilterValue.getFilterValueDataType(),
            convertedFilterValue.getOutputAlias(), asGroupBy);
    }

    /**
     * addQueryField(FahDynQueryFieldInfo queryFieldInfo, boolean asGroupBy);
     * 的扩展/变体
     * 用于将SQL表达式解析结果对象的被转换字段添加到查询字段列表中。
     * 如果SQL表达式解析结果为空，则返回null；否则解析该对象并创建对应的查询字段。
     *
     * @param convertSQLResult 包含了SQL 语句和参数的对象
     * @param asGroupBy  是否将该字段作为分组 BY 添加到SELECT 子句的GROUP BY 的标志
     * @return 添加的查询字段信息对象，如果添加失败则返回null
     */
    public FahDynQueryFieldInfo addQueryField(ConvertSQLResult convertSQLResult, boolean asGroupBy){
        // The whole SQL text becomes the field number, with no prefix, type or alias, so
        // buildExecutionPlan selects that text as the field.
        return convertSQLResult==null ? null : addQueryField(null, convertSQLResult.getSql(), null, null, asGroupBy);
    }

    /**
     * addQueryField(FahDynQueryFieldInfo queryFieldInfo, boolean asGroupBy);
     * 的扩展/变体
     * 向查询语句中添加字段，并指定是否将其作为分组字段
     * @param fieldPrefix 字段前缀，用于限定字段所属表或视图
     * @param number 字段编号，唯一标识该字段
     * @param dataType 字段数据类型，包括数字、字符串、日期等多种类型
     * @param outputAlias 输出别名，用于重命名输出字段名称
     * @param asGroupBy 是否作为分组字段，若为true则该字段将作为分组字段使用
     * @return 返回添加的字段信息对象，包含了字段的前缀、编号、数据类型、输出别名以及是否作为分组字段等信息
     */
    public FahDynQueryFieldInfo addQueryField(String fieldPrefix, String number, DataValueTypeEnum dataType, String outputAlias, boolean asGroupBy){
        // String-based overloads create a new FahDynQueryFieldInfo each time, so nothing checks
        // for a field already in the list.
        return addQueryField(new FahDynQueryFieldInfo(fieldPrefix, number, dataType, outputAlias),
            asGroupBy);
    }

    public FahDynQueryFieldInfo addQueryField(String fieldPrefix, String number, DataValueTypeEnum dataType, boolean asGroupBy){
        return addQueryField(new FahDynQueryFieldInfo(fieldPrefix, number, dataType, null), asGroupBy);
    }

    /**
     * No prefix is set; the field comment on fieldPrefix notes it is what resolves ambiguous names
     * across joined tables.
     */
    public FahDynQueryFieldInfo addQueryField(String number, DataValueTypeEnum dataType, String outputAlias, boolean asGroupBy){
        return addQueryField(new FahDynQueryFieldInfo(number, dataType, outputAlias), asGroupBy);
    }

    /**
     * The second argument is the display name, not a data type, so this call passes no data type.
     */
    public FahDynQueryFieldInfo addQueryField(String number, String name, String outputAlias, boolean asGroupBy){
        return addQueryField(new FahDynQueryFieldInfo(number, name, outputAlias), asGroupBy);
    }

    /**
     * 向排序字段列表中添加一个排序字段
     * @param fieldPrefix 排序字段前缀
     * @param fieldName 排序字段名称
     * @return 如果添加成功返回true，否则返回false
     */
    public boolean addOrderByField(String fieldPrefix, String fieldName){
        // Pairs of table prefix and field name, appended in call order with duplicates kept; no
        // sort direction is stored.
        if(this.orderByFields == null) this.orderByFields = new LinkedList<>();
        return this.orderByFields.add(new PairTuple<>(fieldPrefix, fieldName));
    }

    /**
     * Sets directWriteParamToSql on each passed ConvertSQLResult object itself, then merges them
     * by key; an existing entry with the same key is replaced. Null or empty input changes
     * nothing.
     */
    public void addConvertSQLResults(Map<Long, ConvertSQLResult> convertSQLResults, boolean directWriteParamToSql){
        if(convertSQLResults==null || convertSQLResults.isEmpty()) return;
        // Initial capacity comes from the first batch; the HashMap grows for later ones.
        if(this.convertSQLResultMap==null) this.convertSQLResultMap = new HashMap<>(convertSQLResults.size());

        convertSQLResults.values().forEach(v->v.setDirectWriteParamToSql(directWriteParamToSql));

        this.convertSQLResultMap.putAll(convertSQLResults);
    }

    /**
     * 将一个简单的过滤器添加到过滤器列表中，并返回该过滤器
     * @param filter 待添加的过滤器
     * @return 添加成功则返回该过滤器，否则返回null
     */
    public SimpleQFilter addFilter(SimpleQFilter filter){
        // The list is created on first use, and the filter is appended without further checks.
        if(this.filters == null) this.filters = new LinkedList<>();
        return this.filters.add(filter) ? filter: null;
    }

    /**
     * Builds a SimpleQFilter from prefix, property, compare operator, value and value type; the
     * four-argument form below has no prefix.
     */
    public SimpleQFilter addFilter(String propertyPrefix, String property, String cp, Object value, ObjectConverterFactory.CommonDataTypeEnums dataValueType){
        return addFilter(new SimpleQFilter(propertyPrefix, property, cp, value, dataValueType));
    }
    public SimpleQFilter addFilter(String property, String cp, Object value, ObjectConverterFactory.CommonDataTypeEnums dataValueType){
        return addFilter(new SimpleQFilter(property, cp, value, dataValueType));
    }

    /**
     * addFilter(SimpleQFilter filter)
     * 的增强版/变体。
     * 将一个标准的QFilter转换为简单的过滤器并添加到过滤器列表中，并返回该过滤器
     * @param filter 待添加的标准QFilter
     * @return 添加成功则返回该过滤器，否则返回null
     */

    public SimpleQFilter addFilter(QFilter filter){
        // Null input returns null and adds nothing to the filter list.
        return filter==null ? null : addFilter(new SimpleQFilter(filter));
    }

    public List<FahDynQueryFieldInfo> getQueryFields() {
        return queryFields;
    }

    /**
     * Stores the caller's list as it is, so later addQueryField calls append to that list and
     * would throw on an unmodifiable one.
     */
    public void setQueryFields(List<FahDynQueryFieldInfo> queryFields) {
        this.queryFields = queryFields;
    }

    public List<FahDynQueryFieldInfo> getQuerySumFields() {
        return querySumFields;
    }

    public void setQuerySumFields(List<FahDynQueryFieldInfo> querySumFields) {
        this.querySumFields = querySumFields;
    }

    public List<SimpleQFilter> getFilters() {
        return filters;
    }

    public void setFilters(List<SimpleQFilter> filters) {
        this.filters = filters;
    }

    public PairTuple<String, Object> getPrimaryQueryContent() {
        return primaryQueryContent;
    }

    public void setPrimaryQueryContent(PairTuple<String, Object> primaryQueryContent) {
        this.primaryQueryContent = primaryQueryContent;
    }

    public List<FahDynSQLJoinCondition> getJoinContents() {
        return joinContents;
    }

    public void setJoinContents(List<FahDynSQLJoinCondition> joinContents) {
        this.joinContents = joinContents;
    }

    public List<PairTuple<String, String>> getOrderByFields() {
        return orderByFields;
    }

    public void setOrderByFields(List<PairTuple<String, String>> orderByFields) {
        this.orderByFields = orderByFields;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public Map<Long, ConvertSQLResult> getConvertSQLResultMap() {
        return convertSQLResultMap;
    }

    public void setConvertSQLResultMap(Map<Long, ConvertSQLResult> convertSQLResultMap) {
        this.convertSQLResultMap = convertSQLResultMap;
    }
}
