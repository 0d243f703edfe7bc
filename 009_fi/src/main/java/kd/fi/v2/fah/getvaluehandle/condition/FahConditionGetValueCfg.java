/*
 * Holds a condition-driven value-extraction setup for one source bill type and entry. It keeps the
 * fields the conditions read, the fields values are taken from, lists of extraction configs keyed
 * by target field number, an array of dynamic value handlers and a condition tree. A source row is
 * evaluated by handing it to the tree, and the tree's branches can be walked with a consumer.
 * allFields merges the two field sets, and handlers are fetched by position with a range check.
 */
package kd.fi.v2.fah.getvaluehandle.condition;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionUsageEnum;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.models.condition.ConditionExecutionResult;
import kd.fi.v2.fah.models.condition.FahConditionBranch;
import kd.fi.v2.fah.models.condition.FahConditionTree;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;

/**
 * fastjson writes each element of dvfHandlers with its class name, so the concrete handler type is
 * recorded in the JSON alongside its data.
 */
public class FahConditionGetValueCfg extends BasePropModelCfg {
    /**
     * 来源单据类型
     */
    private String srcBillType;
    /**
     *  单据分录
     */
    private String srcBillEntry;

    private boolean noCondition;

    /**
     * 条件用途
     */
    private FahMulConditionUsageEnum usage;

    /**
     * 条件字段
     */
    private Set<String> conditionFields;
    /**
     * 取值字段
     */
    private Set<String> valueFields;
    /**
     * 目标字段 -> 取值配置列表
     */
    private Map<String, List<DynamicExtractFieldValueSetData>> allResultGetValueCfgListMap;
    /**
     * 动态值处理器
     */
    @JSONField(serialzeFeatures = {SerializerFeature.WriteClassName})
    private IGetValueHandle[] dvfHandlers;

    /**
     * 所有涉及到的字段值
     */
    private Set<String> queryFields;
    /**
     * 条件关系树
     */
    private FahConditionTree conditionTree;
    /**
     * 取值配置的分录序号-> 目标字段
     */
    private Map<Integer, String> seq2TargetField;


    /**
     * Does nothing when no condition tree is set; otherwise the consumer receives each branch the
     * tree yields.
     */
    public void forEachBranch(Consumer<FahConditionBranch> branchConsumer) {
        if (conditionTree != null) {
            conditionTree.forEachBranch(branchConsumer);
        }
    }

    public String getSrcBillType() {
        return srcBillType;
    }

    public void setSrcBillType(String srcBillType) {
        this.srcBillType = srcBillType;
    }

    public String getSrcBillEntry() {
        return srcBillEntry;
    }

    public void setSrcBillEntry(String srcBillEntry) {
        this.srcBillEntry = srcBillEntry;
    }

    public boolean isNoCondition() {
        return noCondition;
    }

    public void setNoCondition(boolean noCondition) {
        this.noCondition = noCondition;
    }

    public FahMulConditionUsageEnum getUsage() {
        return usage;
    }

    public void setUsage(FahMulConditionUsageEnum usage) {
        this.usage = usage;
    }

    public Set<String> getConditionFields() {
        return conditionFields;
    }

    public void setConditionFields(Set<String> conditionFields) {
        this.conditionFields = conditionFields;
    }

    public Set<String> getValueFields() {
        return valueFields;
    }

    public void setValueFields(Set<String> valueFields) {
        this.valueFields = valueFields;
    }

    public Map<String, List<DynamicExtractFieldValueSetData>> getAllResultGetValueCfgListMap() {
        return allResultGetValueCfgListMap;
    }

    public void setAllResultGetValueCfgListMap(Map<String, List<DynamicExtractFieldValueSetData>> allResultGetValueCfgListMap) {
        this.allResultGetValueCfgListMap = allResultGetValueCfgListMap;
    }

    public FahConditionTree getConditionTree() {
        return conditionTree;
    }

    public void setConditionTree(FahConditionTree conditionTree) {
        this.conditionTree = conditionTree;
    }

    public IGetValueHandle[] getDvfHandlers() {
        return dvfHandlers;
    }

    public void setDvfHandlers(IGetValueHandle[] dvfHandlers) {
        this.dvfHandlers = dvfHandlers;
    }

    public Set<String> getQueryFields() {
        return queryFields;
    }

    public void setQueryFields(Set<String> queryFields) {
        this.queryFields = queryFields;
    }

    public Map<Integer, String> getSeq2TargetField() {
        return seq2TargetField;
    }

    public void setSeq2TargetField(Map<Integer, String> seq2TargetField) {
        this.seq2TargetField = seq2TargetField;
    }

    /**
     * The row is evaluated by the condition tree alone, with no null check here, so a tree must be
     * set before this is called.
     */
    public ConditionExecutionResult findGetValueCfgId(Object[] srcDataRow) {
        return conditionTree.getConditionResult(srcDataRow);
    }

    /**
     * Builds a new set on every call, so callers may change it without touching this config, and a
     * null field set is skipped rather than failing. Example: condition fields {a, b} and value
     * fields {b, c} give {a, b, c}.
     */
    public Set<String> allFields() {
        // The capacity of 8 is only a starting size; the set grows as needed.
        Set<String> fields = new HashSet<>(8);
        if (null != conditionFields) {
            fields.addAll(conditionFields);
        }
        if (null != valueFields) {
            fields.addAll(valueFields);
        }
        return fields;
    }

    /**
     * @param targetFieldEnum 目标字段
     * @return 取值方式的列表
     */
    public List<DynamicExtractFieldValueSetData> findAllGetValueCfgList(FahTargetFieldEnum targetFieldEnum) {
        // The key is the enum's number, matching the String keys of allResultGetValueCfgListMap. A
        // target field with no entry yields null, and the map itself must already be set.
        return allResultGetValueCfgListMap.get(targetFieldEnum.getNumber());
    }

    public IGetValueHandle _getDvfValueHandler(int index) {
        // Returns null instead of throwing when there are no handlers or the index is out of
        // range. With three handlers, indexes 0 to 2 resolve, while -1 or 3 give null.
        return dvfHandlers == null || index < 0 || index >= dvfHandlers.length ? null : dvfHandlers[index];
    }

}
