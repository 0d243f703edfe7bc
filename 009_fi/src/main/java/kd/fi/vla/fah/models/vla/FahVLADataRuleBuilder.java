/*
 * Gathers VLA data rules grouped by rule type, then builds the sync execution scripts for one
 * model, scheme and registered table. build needs insertSqlTemplateSegment to be set and a filter
 * convertor, otherwise it throws IllegalArgumentException. It uses only the Data_Fetch_Rule group.
 * Each rule in that group is parsed from a JSON FilterCondition into a parameterised SQL filter
 * through QFilterBranchTreeBuilder. Its expression is then replaced by insert SQL from the
 * template, using the select/join hint of the DDL helper chosen by schemeId. Rules whose
 * expression is blank or does not parse are skipped without error.
 */
package kd.fi.vla.fah.models.vla;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.entity.filter.FilterCondition;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.drivers.common.IDatabaseDDLHelper;
import kd.fi.v2.fah.sqlbuilder.qfilters.DummyFilterSegmentConvertor;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;
import kd.fi.v2.fah.sqlbuilder.qfilters.QFilterBranchTreeBuilder;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.vla.VLADataRuleTypeEnum;

/**
 * VLA数据规则构建器
 */
public class FahVLADataRuleBuilder
{
    /**
     * 模型ID
     */
    protected Long modelId;

    /**
     * 方案ID
     */
    protected Long schemeId;

    /**
     * VLA的模型ID
     */
    protected Long structureId;

    /**
     * 模型版本号
     */
    protected int refStructureVerNum;

    /**
     * VLA账簿注册CK表
     */
    protected String regCKTable;

    /**
     * VLA规则集合
     * 注意:
     * 0.索引,由VLADataRuleTypeEnum 的ordinal()决定
     * 1.Key:规则ID;Value:规则
     */
    protected Map<Long, BaseVLADataRule>[] dataRules;

    /**
     * 插入SQL模板段
     */
    protected FahVLAInsertSqlTemplate insertSqlTemplateSegment;

    /**
     * 过滤器转化器字段
     */
    protected IFilterSegmentConvertor filterSegmentConvertor;

    public FahVLADataRuleBuilder(Long modelId, long schemeId,
                                 Long structureId,
                                 int refStructureVerNum,
                                 String regCKTable)
    {
        // Without an explicit convertor, the builder falls back to the
        // DummyFilterSegmentConvertor.
        this(modelId,schemeId,structureId,refStructureVerNum,regCKTable, getDummyFieldConvertor());
    }

    /**
     * 获取一个空的字段转化器
     * @return 返回过滤段字段转化器
     */
    public static IFilterSegmentConvertor getDummyFieldConvertor()
    {
        // Each call returns a new instance, so callers never share one convertor object.
        return new DummyFilterSegmentConvertor();
    }

    public FahVLADataRuleBuilder(Long modelId, long schemeId,
                                 Long structureId,
                                 int refStructureVerNum,
                                 String regCKTable,
                                 IFilterSegmentConvertor filterSegmentConvertor)
    {
        this.modelId = modelId;
        this.structureId = structureId;
        this.schemeId = schemeId;
        this.refStructureVerNum = refStructureVerNum;
        this.regCKTable = regCKTable;
        this.filterSegmentConvertor = filterSegmentConvertor;
    }

    /**
     * Rules missing a type or a direction are returned but not stored. Stored rules go into the
     * map at index getRuleType().ordinal(), so dataRules must already hold an array sized for
     * every ordinal. Within a type, a later rule with the same id replaces the earlier one.
     */
    public <T extends BaseVLADataRule> T addRule(T srcRule)
    {
        if (srcRule != null &&
                srcRule.getRuleType() != null &&
                srcRule.getTransactionDirection() != null)
        {
            int grpIdx = srcRule.getRuleType().ordinal();
            Map<Long, BaseVLADataRule> mapBuf;
            if ((mapBuf = dataRules[grpIdx]) == null)
            {
                dataRules[grpIdx] = mapBuf = new HashMap<>(4);
            }

            mapBuf.put(srcRule.getId(), srcRule);
        }

        return srcRule;
    }

    /**
     * 构建VLA数据转化规则
     * @param filterSegmentConvertor - 过滤字段转化器(不可空)
     * @return 返回构建好的模型账簿脚本
     */
    public FahVLADataSyncExecuteScripts build(@NotNull IFilterSegmentConvertor filterSegmentConvertor)
    {
        // Both preconditions are checked before any script object is created.
        if (insertSqlTemplateSegment == null)
        {
            throw new IllegalArgumentException("VLAInsertSqlTemplate is null!");
        }

        if (filterSegmentConvertor == null)
        {
            throw new IllegalArgumentException("IFilterSegmentConvertor is null!");
        }

        // The result is created before checking for rules, so a builder with no fetch rules still
        // yields an empty script set with its metadata.
        FahVLADataSyncExecuteScripts result = new FahVLADataSyncExecuteScripts(modelId, structureId, refStructureVerNum,
                regCKTable, schemeId);
        if (dataRules == null || dataRules[VLADataRuleTypeEnum.Data_Fetch_Rule.ordinal()] == null)
        {
            return result;
        }

        VLADataSyncRule dataSyncRule;
        // The DDL helper is looked up once per build and its hint is reused for every rule.
        IDatabaseDDLHelper ddlHelper = DatabaseDDLHelperFactory.getDatabaseDDLHelper(schemeId);
        for (BaseVLADataRule rule : dataRules[VLADataRuleTypeEnum.Data_Fetch_Rule.ordinal()].values())
        {
            // Each fetch rule is treated as a VLADataSyncRule. A null parse result means a blank
            // or unparsable expression, and that rule is left out of the result.
            if ((dataSyncRule = parseFilterConditionExpression((VLADataSyncRule) rule, filterSegmentConvertor)) == null)
            {
                continue;
            }
            // The parsed SQL filter held in srcExpression is replaced by the complete insert
            // statement built around it.
            dataSyncRule.setSrcExpression(insertSqlTemplateSegment.buildInsertSql(dataSyncRule, null, Boolean.TRUE, ddlHelper.getSelect_Join_Hint()));
            result.addVLADataRule(dataSyncRule);
        }

        return result;
    }

    public FahVLADataSyncExecuteScripts build()
    {
        // Uses the convertor given at construction or via the setter; a null one makes build
        // throw.
        return build(filterSegmentConvertor);
    }

    /**
     * 解析内部的SQL过滤器表达式
     * @param dataSyncRule - 数据落地同步对象
     * @param filterSegmentConvertor - 过滤字段条件转化器
     * @return 返回解析后的VLADataSyncRule对象 (解析失败会返回空,注:解析失败不会引起异常)
     */
    public static VLADataSyncRule parseFilterConditionExpression(VLADataSyncRule dataSyncRule, IFilterSegmentConvertor filterSegmentConvertor)
    {
        // Grouped by field name in the order the converter reports fields.
        Map<String,List<Object>> sqlParamGrpMap = new LinkedHashMap<>(8); //key:字段名称
        // Flat list of every bound value in the order the converter emits them, which becomes the
        // rule's sqlParams.
        List<Object> sqlParamBuf = new ArrayList<>(128);
        String srcExpression;
        if (StringUtils.isBlank(srcExpression = dataSyncRule.getSrcExpression()))
        {
            return null;
        }

        FilterCondition filterCondition;
        try
        {
            // Any exception from fastjson parsing is swallowed and turned into a null result, as
            // the method contract states.
            if ((filterCondition = JSON.parseObject(srcExpression, FilterCondition.class)) == null)
            {
                return null;
            }
        }catch (Exception ex)
        {
            return null;
        }

        PairTuple<String, Map<String,PreQueryFilterValues>> result = QFilterBranchTreeBuilder.convertSimpleFilterRowToSQL(filterCondition.getFilterRow(),
                (field, val) ->  {
            // Each reported value batch is appended both to its field's group and to the flat
            // list. For example, field a with [1, 2] then field b with [3] gives the flat list [1,
            // 2, 3].
            sqlParamGrpMap.computeIfAbsent(field, v -> new LinkedList<>()).addAll(val);
            sqlParamBuf.addAll(val);
        }, filterSegmentConvertor);

        // When the converter returns nothing, the expression becomes null.
        srcExpression = result == null ? null : result.getKey();
        if (result != null && result.getValue() != null && !result.getValue().isEmpty())
        {
            // Pre-query values are attached only when present, copied into a new LinkedHashMap so
            // the rule does not hold the converter's map.
            dataSyncRule.setPreQueryFilterValuesMap(new LinkedHashMap<>(result.getValue()));
        }

        dataSyncRule.setSrcExpression(srcExpression);
        // No bound values leaves sqlParams null rather than an empty array.
        dataSyncRule.setSqlParams(sqlParamBuf.isEmpty() ? null : sqlParamBuf.toArray());

        // The rule passed in is modified in place and returned, not copied.
        return dataSyncRule;
    }

    /**
     * 解析内部的SQL过滤器表达式
     * @param dataSyncRule - 数据落地同步对象
     * @return 返回解析后的VLADataSyncRule对象 (解析失败会返回空)
     */
    public static VLADataSyncRule parseFilterConditionExpression(VLADataSyncRule dataSyncRule)
    {
        // Parsing with the dummy convertor passes field names through it instead of a
        // caller-chosen mapping.
        return parseFilterConditionExpression(dataSyncRule, getDummyFieldConvertor());
    }

    public Long getModelId()
    {
        return modelId;
    }

    public void setModelId(Long modelId)
    {
        this.modelId = modelId;
    }


    public Long getStructureId()
    {
        return structureId;
    }

    public void setStructureId(Long structureId)
    {
        this.structureId = structureId;
    }

    public String getRegCKTable()
    {
        return regCKTable;
    }

    public void setRegCKTable(String regCKTable)
    {
        this.regCKTable = regCKTable;
    }

    public Map<Long, BaseVLADataRule>[] getDataRules()
    {
        return dataRules;
    }

    public void setDataRules(Map<Long, BaseVLADataRule>[] dataRules)
    {
        this.dataRules = dataRules;
    }

    public FahVLAInsertSqlTemplate getInsertSqlTemplateSegment()
    {
        return insertSqlTemplateSegment;
    }

    public void setInsertSqlTemplateSegment(FahVLAInsertSqlTemplate insertSqlTemplateSegment)
    {
        this.insertSqlTemplateSegment = insertSqlTemplateSegment;
    }

    public IFilterSegmentConvertor getFilterSegmentConvertor()
    {
        return filterSegmentConvertor;
    }

    public void setFilterSegmentConvertor(IFilterSegmentConvertor filterSegmentConvertor)
    {
        this.filterSegmentConvertor = filterSegmentConvertor;
    }

    public int getRefStructureVerNum()
    {
        return refStructureVerNum;
    }

    public void setRefStructureVerNum(int refStructureVerNum)
    {
        this.refStructureVerNum = refStructureVerNum;
    }
}
