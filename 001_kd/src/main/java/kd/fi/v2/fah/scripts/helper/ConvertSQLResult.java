/*
 * Holds the SQL produced for one script expression node, together with the tree of results for its
 * sub-expressions. Once the tree is built, refreshExpressionRegSeq numbers its nodes. The two
 * derived getters then walk the tree recursively to gather the table and field pairs that need
 * registering, and the pre-query parameters keyed by placeholder. Both getters put children before
 * the node itself. The JSON annotations keep the derived getters out of serialized output and
 * order the stored fields.
 */
package kd.fi.v2.fah.scripts.helper;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.scripts.enums.FahExpressionType;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.PreQueryFilterValues;

/**
 * 表达式转SQL
 */
public class ConvertSQLResult implements Serializable {
    @JSONField(ordinal = 1)
    private FahExpressionType srcExprType;
    /**
     * Set by refreshExpressionRegSeq and stays 0 until numbering runs; a value given through the
     * setter is overwritten by the next renumbering.
     */
    @JSONField(ordinal = 2)
    private int regSeqNo; // 注册序号
    @JSONField(ordinal = 3)
    private String sql;
    @JSONField(ordinal = 4)
    protected PreQueryFilterValues preQueryFilterValues; // 预查询参数

    @JSONField(ordinal = 5)
    private IFilterSegmentConvertResult fieldConvertResult; // 字段转换结果
    @JSONField(ordinal = 6)
    private List<ConvertSQLResult> childConvertResult;
    /**
     * When true, getReQueryFilterValuesMap marks every pre-query value collected under this node
     * for direct writing into the SQL, including the values held by its children.
     */
    private boolean directWriteParamToSql;
    /**
     * Copied onto this node's own pre-query values each time the map is built.
     */
    private String outputAlias; // 输出别名

    public ConvertSQLResult(){}

    public ConvertSQLResult(String sql){
        this.sql = sql;
    }

    public ConvertSQLResult(FahExpressionType srcExprType){
        this.srcExprType = srcExprType;
    }

    public ConvertSQLResult(String sql, List<ConvertSQLResult> childConvertResult){
        this.sql = sql;
        this.childConvertResult = childConvertResult;
    }

    public ConvertSQLResult(String sql, List<ConvertSQLResult> childConvertResult, FahExpressionType srcExprType){
        this.sql = sql;
        this.childConvertResult = childConvertResult;
        this.srcExprType = srcExprType;
    }

    public ConvertSQLResult(String sql, FahExpressionType srcExprType){
        this.sql = sql;
        this.srcExprType = srcExprType;
    }

    public ConvertSQLResult(String sql, IFilterSegmentConvertResult fieldConvertResult, FahExpressionType srcExprType) {
        this.sql = sql;
        this.fieldConvertResult = fieldConvertResult;
        this.srcExprType = srcExprType;
    }

    @Override
    public String toString() {
        return "ConvertSQLResult{" +
                "regSeqNo=" + regSeqNo +
                ", sql=" + sql +
                ", srcExprType=" + srcExprType +
                ", reQueryFilterValues=" + preQueryFilterValues +
                ", childConvertResult=" + childConvertResult +
                ", fieldConvertResult=" + fieldConvertResult +
                ", directWriteParamToSql=" + directWriteParamToSql +
                ", outputAlias=" + outputAlias +
                '}';
    }

    /**
     * 刷新注册序号：当前节点取 startSeqNo+1，再依次为子节点编号，返回最后使用的序号
     */
    public int refreshExpressionRegSeq(int startSeqNo){
        // Numbers the nodes in pre-order. Starting at 0, a root with two children, whose first
        // child has one child of its own, gets 1; the first child gets 2, its child 3 and the
        // second child 4. The call returns 4, the highest number used. With a null or empty child
        // list, only this node is numbered.
        int _seqNo = startSeqNo + 1;
        regSeqNo = _seqNo;

        if(this.childConvertResult != null && !this.childConvertResult.isEmpty()){
            for(ConvertSQLResult childConvertResult : this.childConvertResult){
                _seqNo = childConvertResult.refreshExpressionRegSeq(_seqNo);
            }
        }

        return _seqNo;
    }

    public void addChildConvertResult(ConvertSQLResult childConvertResult){
        // Creates the child list lazily, so a result built without children keeps a null list
        // until the first add.
        if(this.childConvertResult == null){
            this.childConvertResult = new ArrayList<>();
        }
        this.childConvertResult.add(childConvertResult);
    }

    /**
     * 获取所有中间注册表的字段
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public List<PairTuple<String,String>> getAllNeedRegFields(){
        // Collects in post-order: descendants' pairs come first, then this node's owner table
        // alias and field name. A node with no field result and no children yields an empty list,
        // never null.
        List<PairTuple<String,String>> calcFields = new LinkedList<>();
        if(this.childConvertResult != null && !this.childConvertResult.isEmpty()){
            for(ConvertSQLResult childConvertResult : this.childConvertResult){
                calcFields.addAll(childConvertResult.getAllNeedRegFields());
            }
        }

        if(fieldConvertResult != null){
            calcFields.add(new PairTuple<>(fieldConvertResult.getFieldOwnerTableAlias(), fieldConvertResult.getFieldName()));
        }
        return calcFields;
    }

    /**
     * 返回预查询参数map，key为预查询占位符
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Map<String, PreQueryFilterValues> getReQueryFilterValuesMap() {
        // Children's maps are merged first, in list order. When a child and this node share a
        // placeholder, the entry from this node wins and keeps the key's first position in the
        // ordered map.
        Map<String, PreQueryFilterValues> reQueryFilterValuesMap = new LinkedHashMap<>(4);
        if (this.childConvertResult != null && !this.childConvertResult.isEmpty()) {
            for (ConvertSQLResult childConvertResult : this.childConvertResult) {
                reQueryFilterValuesMap.putAll(childConvertResult.getReQueryFilterValuesMap());
            }
        }
        if (preQueryFilterValues != null) {
            // Changes the held object as a side effect on every call, even though the method reads
            // like a getter.
            preQueryFilterValues.setOutputAlias(this.outputAlias);
            reQueryFilterValuesMap.put(preQueryFilterValues.getPreQueryStringHolder(), preQueryFilterValues);
        }
        // Only ever sets the flag to true; when the flag here is false, values that children
        // already marked stay as they are.
        if (directWriteParamToSql && !reQueryFilterValuesMap.isEmpty()) {
            reQueryFilterValuesMap.values().forEach(filterValues -> filterValues.setDirectWriteParamToSql(Boolean.TRUE));
        }
        return reQueryFilterValuesMap;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public List<ConvertSQLResult> getChildConvertResult() {
        return childConvertResult;
    }

    public void setChildConvertResult(List<ConvertSQLResult> childConvertResult) {
        this.childConvertResult = childConvertResult;
    }

    public IFilterSegmentConvertResult getFieldConvertResult() {
        return fieldConvertResult;
    }

    public void setFieldConvertResult(IFilterSegmentConvertResult fieldConvertResult) {
        this.fieldConvertResult = fieldConvertResult;
    }

    public FahExpressionType getSrcExprType() {
        return srcExprType;
    }

    public void setSrcExprType(FahExpressionType srcExprType) {
        this.srcExprType = srcExprType;
    }

    public int getRegSeqNo() {
        return regSeqNo;
    }

    public void setRegSeqNo(int regSeqNo) {
        this.regSeqNo = regSeqNo;
    }

    public PreQueryFilterValues getPreQueryFilterValues() {
        return preQueryFilterValues;
    }

    public void setPreQueryFilterValues(PreQueryFilterValues preQueryFilterValues) {
        this.preQueryFilterValues = preQueryFilterValues;
    }

    public boolean isDirectWriteParamToSql() {
        return directWriteParamToSql;
    }

    public void setDirectWriteParamToSql(boolean directWriteParamToSql) {
        this.directWriteParamToSql = directWriteParamToSql;
    }

    public String getOutputAlias() {
        return outputAlias;
    }

    public void setOutputAlias(String outputAlias) {
        this.outputAlias = outputAlias;
    }

}
