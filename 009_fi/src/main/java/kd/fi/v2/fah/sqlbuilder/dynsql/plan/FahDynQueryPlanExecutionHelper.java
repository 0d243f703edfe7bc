/*
 * Resolves pre-query filters in a dynamic query plan and rewrites its SQL before execution.
 * doPreQuery builds one ID converter from all pre-query field groups and closes collection. It
 * then calls rebuildSqlExpression with a callback that maps each group's values through base-data
 * or assistant conversion. rebuildSqlExpression swaps each placeholder for a filter segment built
 * from the results and rebuilds the parameter array so bind values keep their order.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.plan;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.services.vla.FahVLAModelDataSyncService;

public class FahDynQueryPlanExecutionHelper {


    private static final Log logger = LogFactory.getLog(FahDynQueryPlanExecutionHelper.class);
    private static final FahVLAModelDataSyncService dataSyncService = FahVLAModelDataSyncService.getInstance();

    /**
     * 参数查询动态 SQL执行器，在完成此方法后，即可获得可执行的SQL宿主
     */
    public static boolean doPreQuery(FahDynQueryExecutionPlan srcExecutionPlan) {
        if (srcExecutionPlan == null || !srcExecutionPlan.needPreQuery()) {
            return Boolean.FALSE;
        }
        long time = System.currentTimeMillis();
        int preQueryGrpCnt = srcExecutionPlan.getPreQueryFields().size();
        IDConverterHelper idConverterHelper = dataSyncService.createIDConverterHelper(srcExecutionPlan.getPreQueryFields().values());
        // Collection is closed here, before the callback below runs any conversion.
        idConverterHelper.finishCollect();
        logger.info("Collect and Pre-Query GrpCnt={}, SourceSQL={}, cost time={}",
                preQueryGrpCnt, srcExecutionPlan.getBaseSql(), System.currentTimeMillis() - time);
        PairTuple<String, Object[]> rebuildResult = rebuildSqlExpression(srcExecutionPlan.getPreQueryFields(), srcExecutionPlan.getBaseSql(), srcExecutionPlan.sqlParams,
                (paramGrp, srcPreQueryValues) -> {
                    if (paramGrp.getKey() != null) {
                        return idConverterHelper.convertBasedataNumbers(paramGrp.getKey(), StringUtils.covertToStringList(srcPreQueryValues));
                    } else if (paramGrp.getValue() != null) {
                        return idConverterHelper.convertAssistantNumbers(paramGrp.getValue(), StringUtils.covertToStringList(srcPreQueryValues));
                    } else {
                        return Collections.emptyList();
                    }
                });
        // A null result means there were no pre-query fields, and the plan is left untouched.
        if (rebuildResult == null) {
            return Boolean.FALSE;
        }
        srcExecutionPlan.setBaseSql(rebuildResult.getKey());
        srcExecutionPlan.setSqlParams(rebuildResult.getValue());
        return Boolean.TRUE;
    }


    /**
     * 重建参数表达式，替换模板中的占位符字符串为真实的数字集合SQL，同时转移参数到统一的数组结构中
     */
    public static PairTuple<String, Object[]> rebuildSqlExpression(
            Map<String, PreQueryFilterValues> preQueryFieldMap,
            String srcExpression, Object[] sqlParams,
            @NotNull BiFunction<PairTuple<String, Long>, Collection<Object>, List<?>> resultFetchFunc) {
        List<Object> assembleBuf = new LinkedList<>();
        if (resultFetchFunc == null || preQueryFieldMap == null || preQueryFieldMap.isEmpty()) {
            return null;
        }
        boolean needRebuildSqlParams = sqlParams != null && sqlParams.length > 0;
        // One tuple is reset and reused for every segment, so the callback must not keep a
        // reference to it.
        PairTuple<String, Long> paramType = new PairTuple<>(null, null);
        String key;
        int lastPos = 0;
        for (PreQueryFilterValues segment : preQueryFieldMap.values()) {
            //1、拷贝参数段到新建的参数缓存中
            int[] pos;
            // Copy ranges are half-open [pos[0], pos[1]) and appended in map iteration order, so
            // segments must come in SQL order with ranges inside sqlParams. lastPos marks the
            // first parent parameter not yet copied.
            if (needRebuildSqlParams && (pos = segment.getCopyPos()) != null && pos[1] > 0) {
                for (int i = pos[0]; i < pos[1]; i++) {
                    assembleBuf.add(sqlParams[i]);
                    lastPos = i + 1;
                }
            }
            PreQueryFilterValues preQueryFilter;
            //2、找到占位符字符串，并将预查询返回的数据构造成新的SQL片段
            if ((key = segment.getPreQueryStringHolder()) != null && (preQueryFilter = preQueryFieldMap.get(key)) != null) {
                List<?> preQueryResultBuf =
                        resultFetchFunc.apply(paramType.reset(segment.getEntityNumber(), segment.getAssistantTypeId()), Arrays.asList(preQueryFilter.getSqlParams()));
                String sqlSegment = preQueryFilter.buildFilterSegment(preQueryResultBuf, segment.isDirectWriteParamToSql());
                if (StringUtils.isNotBlank(segment.getOutputAlias())) {
                    sqlSegment += (" AS " + segment.getOutputAlias());
                }
                srcExpression = srcExpression.replace(key, sqlSegment);
                // Values written straight into the SQL are not bound. Example: five parent params,
                // copy range [0,2] and bound results 101 and 102 give p0, p1, 101, 102, then p2 to
                // p4 from the tail step, seven in all.
                if (!segment.isDirectWriteParamToSql() && preQueryResultBuf != null && !preQueryResultBuf.isEmpty()) {
                    assembleBuf.addAll(preQueryResultBuf);
                }
            }
        }
        //3、把父SQL的参数段调整到参数缓存尾部
        if (needRebuildSqlParams && lastPos < sqlParams.length) {
            for (; lastPos < sqlParams.length; lastPos++) {
                assembleBuf.add(sqlParams[lastPos]);
            }
        }
        return new PairTuple<>(srcExpression, assembleBuf.toArray());
    }
}
