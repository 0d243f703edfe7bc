/*
 * Holds a built decision tree: its root nodes, keyed by oprField, and the registered lookup
 * fields, keyed by field number. getConditionResult checks the row width and then runs each root
 * in insertion order. It stops as soon as one root yields a final result, and all roots share one
 * result object. getALlQueryFields lists the field numbers in readPos order, which is the column
 * order a data row must follow. handleIndexMap is only stored and read through its accessors here.
 */
package kd.fi.v2.fah.models.condition;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.utils.ArrayUtils;

/***************************************************************************
 * 决策树某个分析过程步骤具体运行处理逻辑的配置
 * 例如： Condition  履约方式：  分摊履约/收入/退款
 * 那么再判断中使用到具体的值来自数据行的哪个字段，这个引用字段配置，以及直接来自于配置表的分摊履约，收入，退款几个值
 ***************************************************************************/
public class FahConditionTree implements Serializable
{
    protected Long id;

    /**
     * FahConditionTreeBuilder.build fills this map keyed by oprField. Of two roots with the same
     * oprField, the later one replaces the earlier.
     */
    protected Map<String /*rootOprField*/, FahConditionNode> rootNodes;

    /// <summary>
    ///    1. 程序运行时所有的判断机制节点直接使用到的输入字段定义
    ///    2. 在公式和动态提取字段等计算定义有用到的所有原始字段信息，放到这里进行统一处理
    /// </summary>
    protected Map<String, FahConditionField> lookupFields = new LinkedHashMap<>(4);

    private Map<String, Integer> handleIndexMap;//动态提取字段在getValues中的索引,<dvfNum,handlerIndex>
    public FahConditionTree()
    {
        rootNodes = new LinkedHashMap<>(4);
        handleIndexMap = new HashMap<>(4);
    }

    public FahConditionField registerLookupField(String fieldNum, DataValueTypeEnum fieldDataType) {
        // Passes the current size as seq, so the new field's readPos equals its seq.
        return registerLookupField(new FahConditionField(this.lookupFields.size(), fieldNum, fieldDataType));
    }

    public FahConditionField registerLookupField(@NotNull FahConditionField conditionField) {
        // A duplicate field number returns null and leaves the registered field unchanged.
        if (this.lookupFields.containsKey(conditionField.getFieldNum())) {
            return null;
        }
        // Any seq the caller set is overwritten with the current count, but a readPos of 0 or more
        // is kept. For example, with two fields registered, a field built with readPos -1 gets seq
        // 2 and readPos 2.
        conditionField.setSeq(this.lookupFields.size());
        if (conditionField.getReadPos() < 0)
            conditionField.setReadPos(conditionField.getSeq());
        this.lookupFields.put(conditionField.getFieldNum(), conditionField);
        return conditionField;
    }

    @Override
    public String toString() {
        return "FahConditionTree{" + "id=" + id + ", rootNodes=" + rootNodes + ", lookupFields=" + lookupFields + '}';
    }

    public void forEachBranch(Consumer<FahConditionBranch> branchConsumer)
    {
        if (rootNodes != null && rootNodes.isEmpty() == false) {
            rootNodes.values().forEach(node -> node.forEachBranch(branchConsumer));
        }
    }

    @JSONField(serialize=false)
    @JsonIgnore
    protected String[] getAllConditionFields() {
        if (lookupFields == null || lookupFields.isEmpty()) {
            return ArrayUtils.Empty_String_Array;
        }
        String [] names = new String[this.lookupFields.size()];
        // Each readPos must be distinct and lie in [0, size), or a slot is overwritten or the
        // index is out of bounds. For example, fields a and b with readPos 0 and 1 give ["a",
        // "b"].
        lookupFields.values().forEach( field -> names[field.getReadPos()] = (field.getFieldNum()));
        return names;
    }

    public Set<String> getALlQueryFields() {
        Set<String> queryFields = new LinkedHashSet<>(10);
        String [] nameBuf = getAllConditionFields();
        if (nameBuf.length > 0)
            queryFields.addAll(Arrays.asList(nameBuf));
        return queryFields;
    }

    public ConditionExecutionResult getConditionResult(@NotNull Object [] srcDataRow) {
        ConditionExecutionResult result = new ConditionExecutionResult();
        if (rootNodes == null) {
            // A null root map marks the run as failed, and no node runs.
            return result.setExecutionFailed();
        }
        if (srcDataRow.length < this.lookupFields.size()) {
            // A row narrower than the registered field count is rejected before any node runs. For
            // example, 3 fields against a 2-column row gives an error.
            return result.addError(String.format("Expect Data Row has %d Columns, acutal is %d", this.lookupFields.size(), srcDataRow.length));
        }

        // 开始执行具体的逻辑
        for (FahConditionNode node : rootNodes.values()) {
            // The same result object is reassigned each time, so errors and branches recorded
            // under earlier roots remain in it.
            result = node.getConditionResult(srcDataRow, this.lookupFields, result);
            // The first root that reaches a leaf decides the outcome, and the remaining roots are
            // skipped.
            if (result.isHasFinalResult())
                break;
        }

        return result;
    }

    public Map<String, FahConditionNode> getRootNodes() {
        return rootNodes;
    }

    public void setRootNodes(Map<String, FahConditionNode> rootNodes) {
        this.rootNodes = rootNodes;
    }

    public Map<String, FahConditionField> getLookupFields() {
        return lookupFields;
    }

    public void setLookupFields(Map<String, FahConditionField> lookupFields) {
        this.lookupFields = lookupFields;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Map<String, Integer> getHandleIndexMap() {
        return handleIndexMap;
    }

    public void setHandleIndexMap(Map<String, Integer> dvfHandlerAddressMap) {
        this.handleIndexMap = dvfHandlerAddressMap;
    }

    public Integer getHandleIndex(String field) {
        // Returns null for a name that is not in the map.
        return this.handleIndexMap.get(field);
    }
}
