/*
 * Keeps a templated insert statement and turns it into executable SQL for a single sync rule. The
 * template holds an insert prefix, the main table segment that renders the select body, the insert
 * field list, and pre-query filter values keyed by field. buildInsertSql renders the body and
 * swaps in the rule's transaction direction code. It then appends the rule's own expression, a
 * literal $CDCTaskId token, a caller filter and a join hint, in that order.
 */
package kd.fi.vla.fah.models.vla;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.sqlbuilder.dynsql.segnemt.FahDynSQLTableSegment;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 模版化的insert语句，按同步规则拼接最终执行sql
 */
public class FahVLAInsertSqlTemplate implements Serializable {

    //待执行的sql部分
    protected final FahDynSQLTableSegment mainTab;

    protected final List<String> insertFields;
    protected final String insertSql;

    /**
     * This is the only mutable field; it stays replaceable through its setter after construction.
     */
    protected Map<String, PreQueryFilterValues> reQueryFilterValuesMap;

    public FahVLAInsertSqlTemplate(
            @NotNull FahDynSQLTableSegment mainTab,
            String insertSql,
            List<String> insertFields, Map<String, PreQueryFilterValues> reQueryFilterValuesMap) {
        this.mainTab = mainTab;
        // The field is assigned before the check, but a null table still throws
        // IllegalArgumentException, so no instance ever has a null main table.
        if (mainTab == null) {
            throw new IllegalArgumentException("Main Table is null!");
        }
        this.insertFields = insertFields;
        this.insertSql = insertSql;
        this.reQueryFilterValuesMap = reQueryFilterValuesMap;
    }

    @Override
    public String toString() {
        return "FahVLAInsertSqlTemplate{" +
                "mainTab=" + mainTab +
                ", insertFields=" + insertFields +
                ", insertSql=" + insertSql +
                ", reQueryFilterValuesMap=" + reQueryFilterValuesMap +
                '}';
    }

    /**
     * Example: a body "... where d=$TransDirectionCode", rule expression "a>0" and custom filter
     * "b=1" produce "... where d=<code> and a>0 $CDCTaskId and b=1". The rule's transaction
     * direction must be non-null, and blank optional parts are left out.
     */
    public String buildInsertSql(VLADataSyncRule srcRule, String customFilterString, boolean withInsertPrefix, String joinSettingHint) {
        final StringBuilder finalSql = new StringBuilder();
        if (withInsertPrefix) {
            finalSql.append(insertSql).append('\n');
        }
        String execSql = mainTab.buildFinalSql();
        //切换方向
        finalSql.append(execSql.replace("$TransDirectionCode", srcRule.getTransactionDirection().getCode()));
        //追加最后的补充条件
        execSql = srcRule.getSrcExpression();
        if (StringUtils.isNotBlank(execSql)) {
            finalSql.append(" and ").append(execSql);
        }
        // The token is left in the text so a later step can substitute it.
        // VLADataSyncRule.getFinalSQL replaces this token with a task-group filter that starts
        // with " and ", or with nothing.
        finalSql.append(' ').append("$CDCTaskId");
        if (StringUtils.isNotBlank(customFilterString)) {
            //追加自定义过滤语句
            finalSql.append(" and ").append(customFilterString);
        }
        if (StringUtils.isNotBlank(joinSettingHint)) {
            //追加joinSetting提示
            finalSql.append('\n').append(joinSettingHint);
        }
        return finalSql.toString();
    }

    public FahDynSQLTableSegment getMainTab() {
        return mainTab;
    }

    public List<String> getInsertFields() {
        return insertFields;
    }

    public String getInsertSql() {
        return insertSql;
    }

    public Map<String, PreQueryFilterValues> getReQueryFilterValuesMap() {
        return reQueryFilterValuesMap;
    }

    public void setReQueryFilterValuesMap(Map<String, PreQueryFilterValues> reQueryFilterValuesMap) {
        this.reQueryFilterValuesMap = reQueryFilterValuesMap;
    }
}
