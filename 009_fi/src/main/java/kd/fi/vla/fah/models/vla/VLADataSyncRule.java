/*
 * Holds a data-fetch rule whose srcExpression is SQL text carrying a $CDCTaskId token, with
 * sqlParams as its positional parameters. getFinalSQL and getFinalSqlParams work as a pair: one
 * adds a placeholder per CDC task group id, and the other appends those ids after the existing
 * params. Both must therefore be called with the same ids. Pre-query filters are registered
 * through addPreQueryFilterValues, which makes isNeedPreQuery true. collectPreQueryFilterValue
 * then hands their values to a collector, and rebuildSql rewrites the expression and params from
 * the fetched results.
 */
package kd.fi.vla.fah.models.vla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.sqlbuilder.dynsql.plan.FahDynQueryPlanExecutionHelper;
import kd.fi.v2.fah.sqlbuilder.qfilters.FahQFilterBuilder;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.vla.VLACKQueryFieldGrpEnum;
import kd.fi.vla.fah.constant.enums.vla.VLADataRuleTypeEnum;
import kd.fi.vla.fah.constant.enums.vla.VLATransDirectionEnum;

/**
 * 数据获取的规则:包括sql，参数化执行信息
 */
public class VLADataSyncRule extends BaseVLADataRule {

    /**
     * Insertion order is kept, so collection and rebuilding visit fields in the order they were
     * added.
     */
    protected LinkedHashMap<String, PreQueryFilterValues> preQueryFilterValuesMap;

    public VLADataSyncRule() {
    }

    public VLADataSyncRule(
            Long id, VLATransDirectionEnum transactionDirection,
            String srcExpression) {
        // This constructor always sets the type to Data_Fetch_Rule.
        super(id, VLADataRuleTypeEnum.Data_Fetch_Rule, transactionDirection, srcExpression, null);
    }

    public String getFinalSQL(Collection<Long> cdcTaskGrpIds) {
        return getFinalSQL(buildCDCTaskGrpFilterStr(cdcTaskGrpIds));
    }

    /**
     * A null or empty collection gives null, which getFinalSQL turns into removing the token. For
     * three ids the result is " and <UJ_Dim alias>.fcdctaskid in " followed by a holder for three
     * values.
     */
    public static String buildCDCTaskGrpFilterStr(Collection<Long> cdcTaskGrpIds) {
        return cdcTaskGrpIds == null || cdcTaskGrpIds.isEmpty() ? null :
                (" and " + VLACKQueryFieldGrpEnum.UJ_Dim.getAlias() + ".fcdctaskid in " + FahQFilterBuilder.buildSQLParamHolder(cdcTaskGrpIds.size()));
    }

    public String getFinalSQL(String batchGrpFilter) {
        // String.replace substitutes every occurrence of the token, and srcExpression must be
        // non-null here.
        return srcExpression.replace("$CDCTaskId",
                StringUtils.isBlank(batchGrpFilter) ? "" : batchGrpFilter
        );
    }

    public Object[] getFinalSqlParams(Collection<Long> cdcTaskGrpIds) {
        // Converts the ids to an array so the array overload performs the merge.
        return cdcTaskGrpIds == null || cdcTaskGrpIds.isEmpty() ?
                sqlParams : getFinalSqlParams(cdcTaskGrpIds.toArray(new Long[cdcTaskGrpIds.size()]));
    }

    @Override
    public int collectPreQueryFilterValue(BiConsumer<PairTuple<String, Long>, Collection<Object>> collectionFunc) {
        // A missing collector or no registered filters counts as zero collected values.
        if (collectionFunc == null || preQueryFilterValuesMap == null || preQueryFilterValuesMap.isEmpty()) {
            return 0;
        }
        // The total is the sum of the counts reported by each filter in map order.
        int totalCnt = 0;
        for (PreQueryFilterValues filterValues : preQueryFilterValuesMap.values()) {
            totalCnt += filterValues.collectPreQueryFilterValue(collectionFunc);
        }
        return totalCnt;
    }

    /**
     * 根据预查询结果重构sql表达式及参数
     *
     * @param resultFetchFunc 取值方法,入参1：字段标识, 入参2：过滤值, 返回：业务取值
     */
    @Override
    public void rebuildSql(@NotNull BiFunction<PairTuple<String, Long>, Collection<Object>, List<?>> resultFetchFunc) {
        // If the helper returns null or a null expression, the current expression and params are
        // kept unchanged.
        PairTuple<String, Object[]> result = FahDynQueryPlanExecutionHelper.rebuildSqlExpression(
                preQueryFilterValuesMap,
                srcExpression,
                sqlParams,
                resultFetchFunc
        );
        if (result != null && result.getKey() != null) {
            this.srcExpression = result.getKey();
            this.sqlParams = result.getValue();
        }
    }

    public Object[] getFinalSqlParams(Long[] cdcTaskGrpIds) {
        if (cdcTaskGrpIds == null || cdcTaskGrpIds.length == 0) {
            return sqlParams;
        }
        int idLength = cdcTaskGrpIds.length;
        // With no existing params, the id array itself is returned as the parameter list.
        if (sqlParams == null) {
            return cdcTaskGrpIds;
        }
        // Example: params [a, b] and ids [7, 8, 9] give [a, b, 7, 8, 9]. The ids go last, so their
        // placeholders must follow every other parameter marker in the expression.
        final Object[] result = Arrays.copyOf(sqlParams, sqlParams.length + idLength);
        System.arraycopy(cdcTaskGrpIds, 0, result, sqlParams.length, idLength);
        return result;
    }

    public void addPreQueryFilterValues(String fieldKey, PreQueryFilterValues filterValues) {
        if (preQueryFilterValuesMap == null) {
            preQueryFilterValuesMap = new LinkedHashMap<>(4);
        }
        preQueryFilterValuesMap.put(fieldKey, filterValues);
    }

    /**
     * This value is derived from the filter map, so it is excluded from both fastjson and Jackson
     * serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isNeedPreQuery() {
        return preQueryFilterValuesMap != null && !preQueryFilterValuesMap.isEmpty();
    }

    @Override
    public Object[] getSqlParams() {
        return sqlParams;
    }

    @Override
    public void setSqlParams(Object[] sqlParams) {
        this.sqlParams = sqlParams;
    }

    public LinkedHashMap<String, PreQueryFilterValues> getPreQueryFilterValuesMap() {
        return preQueryFilterValuesMap;
    }

    public void setPreQueryFilterValuesMap(LinkedHashMap<String, PreQueryFilterValues> preQueryFilterValuesMap) {
        this.preQueryFilterValuesMap = preQueryFilterValuesMap;
    }
}
