/*
 * Base container for the rule scripts that fill one VLA book's registered table, together with the
 * structure, scheme, structure version and creation time. It also holds pre-query filter values
 * for calculated fields, keyed by name. collectPreQueryFilterValue passes one callback to every
 * calculated field and then to every rule, and returns the sum of their counts. rebuildSql takes a
 * function that fetches pre-query results; for each rule it first rewrites the expression from the
 * calculated-field map when that map has entries, then lets the rule rebuild itself.
 */
package kd.fi.vla.fah.models.vla;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.v2.fah.sqlbuilder.dynsql.plan.FahDynQueryPlanExecutionHelper;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;

/**
 * VLA账簿数据执行脚本基类
 */
public class FahVLABaseDataScripts<T extends BaseVLADataRule> extends BasePropModelCfg
{
    /**
     * 创建日期
     */
    protected Date createDate;

    /**
     * 模型ID
     */
    protected Long structureId;

    /**
     * 方案ID
     */
    protected Long schemeId;

    /**
     * 引用结构版本号
     */
    protected int refStructureVerNum;

    /**
     * 注册CK表
     */
    protected String regTableNum;

    /**
     * VLA数据规则脚本集合
     */
    protected List<T> ruleScripts;

    /**
     * 计算字段的预查询维度值信息
     */
    protected Map<String, PreQueryFilterValues> calcFieldPreQueryMap;
    public FahVLABaseDataScripts()
    {
        super();
    }

    /**
     * The modelId argument is stored as structureId, and the primitive schemeId is boxed, so this
     * constructor never leaves schemeId null.
     */
    public FahVLABaseDataScripts(Long id, Long modelId, int refStructureVerNum, String regTableNum, long schemeId)
    {
        super(id, null, null);
        this.structureId = modelId;
        this.regTableNum = regTableNum;
        this.schemeId = schemeId;
        this.refStructureVerNum = refStructureVerNum;
        // Only this constructor stamps createDate with the current time; the no-argument
        // constructor leaves it null until it is set.
        this.createDate = new Date(System.currentTimeMillis());
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("FahVLABaseDataScripts{");
        sb.append("createDate=").append(createDate);
        sb.append(", structureId=").append(structureId);
        sb.append(", schemeId=").append(schemeId);
        sb.append(", refStructureVerNum=").append(refStructureVerNum);
        sb.append(", regTableNum=").append(regTableNum);
        sb.append(", ruleScripts=").append(ruleScripts);
        sb.append(", calcFieldPreQueryMap=").append(calcFieldPreQueryMap);
        sb.append(", id=").append(id);
        sb.append(", number=").append(number);
        sb.append(", name=").append(name);
        sb.append(", description=").append(description);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The list is created on the first add and rules are appended in order without a null or
     * duplicate check.
     */
    public void addVLADataRule(T dataSyncRule)
    {
        if (ruleScripts == null)
        {
            ruleScripts = new LinkedList<>();
        }

        ruleScripts.add(dataSyncRule);
    }

    /**
     * 重建SQL脚本
     * (当存在计算字段预查询信息时，先按预查询结果重建表达式脚本)
     * @param resultFetchFunc - 预查询提取结果集的函数
     */
    public void rebuildSql(@NotNull BiFunction<PairTuple<String,Long>, Collection<Object>,List<?>> resultFetchFunc)
    {
        // Without a fetch function or any rule there is nothing to rewrite, so even a non-empty
        // calculated-field map is left unused.
        if (resultFetchFunc == null || ruleScripts == null || ruleScripts.isEmpty())
        {
            //do nothing
            return;
        }

        // Evaluated once, so every rule in the loop sees the same decision.
        boolean needRebuildCalcFields = calcFieldPreQueryMap != null && !calcFieldPreQueryMap.isEmpty();

        for (T rule : ruleScripts)
        {
            if (needRebuildCalcFields)
            {
                // The helper receives the rule's current expression and parameters along with the
                // calculated-field map and the fetch function.
                PairTuple<String,Object[]> assembleBuf = FahDynQueryPlanExecutionHelper.rebuildSqlExpression(calcFieldPreQueryMap,
                        rule.getSrcExpression(),
                        rule.getSqlParams(),
                        resultFetchFunc);
                // Only a non-null rebuilt expression replaces the old one; a null key keeps the
                // rule's previous expression.
                if (assembleBuf.getKey() != null)
                {
                    rule.setSrcExpression(assembleBuf.getKey());
                }
            }

            // This call runs after the calculated-field rewrite, so the rule's own rebuild works
            // on the already rewritten expression.
            rule.rebuildSql(resultFetchFunc);
        }
    }

    /**
     * 收集预查询过滤器值
     * @param collectionFunc - 收集过滤器值函数
     */
    public int collectPreQueryFilterValue(BiConsumer<PairTuple<String,Long>,Collection<Object>> collectionFunc)
    {
        // A null collector returns 0 before anything is visited.
        if (collectionFunc == null)
        {
            return 0;
        }

        // Counts accumulate over calculated fields first and then rules. For example, two
        // calculated fields reporting 2 and 3 plus one base rule reporting 0 give 5.
        int totalCnt = 0;
        if (calcFieldPreQueryMap != null)
        {
            for(PreQueryFilterValues calcField : calcFieldPreQueryMap.values())
            {
                totalCnt += calcField.collectPreQueryFilterValue(collectionFunc);
            }
        }

        if (ruleScripts != null)
        {
            for (T rule : ruleScripts)
            {
                totalCnt += rule.collectPreQueryFilterValue(collectionFunc);
            }
        }

        return totalCnt;
    }

    public Long getStructureId()
    {
        return structureId;
    }

    public void setStructureId(Long structureId)
    {
        this.structureId = structureId;
    }

    public String getRegTableNum()
    {
        return regTableNum;
    }

    public void setRegTableNum(String regTableNum)
    {
        this.regTableNum = regTableNum;
    }

    public List<T> getRuleScripts()
    {
        return ruleScripts;
    }

    public void setRuleScripts(List<T> ruleScripts)
    {
        this.ruleScripts = ruleScripts;
    }

    public Date getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(Date createDate)
    {
        this.createDate = createDate;
    }

    public int getRefStructureVerNum()
    {
        return refStructureVerNum;
    }

    public void setRefStructureVerNum(int refStructureVerNum)
    {
        this.refStructureVerNum = refStructureVerNum;
    }

    public Long getSchemeId()
    {
        return schemeId;
    }

    public void setSchemeId(Long schemeId)
    {
        this.schemeId = schemeId;
    }

    public Map<String, PreQueryFilterValues> getCalcFieldPreQueryMap()
    {
        return calcFieldPreQueryMap;
    }

    public void setCalcFieldPreQueryMap(Map<String, PreQueryFilterValues> calcFieldPreQueryMap)
    {
        this.calcFieldPreQueryMap = calcFieldPreQueryMap;
    }
}
