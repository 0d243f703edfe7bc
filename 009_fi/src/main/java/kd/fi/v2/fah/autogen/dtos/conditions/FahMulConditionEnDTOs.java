/*
 * Holds rows of the t_fah_mulcondition_en table in a column-indexed buffer, with one typed getter
 * and setter pair per column. Each accessor finds its column's position through
 * FahMulConditionEnEnum.getDBFieldIndex, then reads or writes that slot with the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so the enum alone fixes the column
 * order. The static dtoMeta, the table and entity names and the primary-key index describe the
 * table to the base collection. createNewRowWithDefaultValue supplies the starting values for each
 * new row, and createViewDTO wraps the current storage in a second instance.
 */
package kd.fi.v2.fah.autogen.dtos.conditions;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionEnEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahMulConditionEnDTOs extends AbstractBaseDTOCollection {
    /**
     * Built once at class load from the same table literal that getTableName returns; if one
     * literal changes, the other must change too, or the metadata and the reported table name will
     * disagree.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_mulcondition_en", FahMulConditionEnEnum.class);

    public FahMulConditionEnDTOs(){
        super();
    }

    public FahMulConditionEnDTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Private, so only createViewDTO can build an instance around existing storage; outside
     * callers can use only the no-argument or initialSize constructors.
     */
    private FahMulConditionEnDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahMulConditionEnDTOs createViewDTO() {
        return new FahMulConditionEnDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_mulcondition_en";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_mulcondition_en";
    }

    /**
     * Column index 0 is the only key column; each call allocates a new array, so a caller that
     * changes the returned array does not affect later calls.
     */
    public int[] getPKColumn(){
        return new int[]{0};
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        return FahMulConditionEnEnum.createNewRowWithDefaultValue();
    }

    //region property

    /**
     * 条件
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(FahMulConditionEnEnum.EntryId.getDBFieldIndex());
    }

    public void setEntryId(Long _entryId) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.EntryId.getDBFieldIndex(), _entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(FahMulConditionEnEnum.Id.getDBFieldIndex());
    }

    public void setId(Long _id) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.Id.getDBFieldIndex(), _id);
    }

    /**
     * 序号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(FahMulConditionEnEnum.Seq.getDBFieldIndex());
    }

    public void setSeq(Integer _seq) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.Seq.getDBFieldIndex(), _seq);
    }

    /**
     * 节点编码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNodeNum() {
        return (String) _getParamBufferColumnValue(FahMulConditionEnEnum.NodeNum.getDBFieldIndex());
    }

    public void setNodeNum(String _nodeNum) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.NodeNum.getDBFieldIndex(), _nodeNum);
    }

    /**
     * 节点长编码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNodeLongNum() {
        return (String) _getParamBufferColumnValue(FahMulConditionEnEnum.NodeLongNum.getDBFieldIndex());
    }

    public void setNodeLongNum(String _nodeLongNum) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.NodeLongNum.getDBFieldIndex(), _nodeLongNum);
    }

    /**
     * 条件分支类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getConditionBranchType() {
        return (String) _getParamBufferColumnValue(FahMulConditionEnEnum.ConditionBranchType.getDBFieldIndex());
    }

    public void setConditionBranchType(String _conditionBranchType) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.ConditionBranchType.getDBFieldIndex(), _conditionBranchType);
    }

    /**
     * 源操作字段
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcOprField() {
        return (String) _getParamBufferColumnValue(FahMulConditionEnEnum.SrcOprField.getDBFieldIndex());
    }

    public void setSrcOprField(String _srcOprField) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.SrcOprField.getDBFieldIndex(), _srcOprField);
    }

    /**
     * 运算符
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getOperator() {
        return (String) _getParamBufferColumnValue(FahMulConditionEnEnum.Operator.getDBFieldIndex());
    }

    public void setOperator(String _operator) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.Operator.getDBFieldIndex(), _operator);
    }

    /**
     * 运算值类型
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getOprValueType() {
        return (String) _getParamBufferColumnValue(FahMulConditionEnEnum.OprValueType.getDBFieldIndex());
    }

    public void setOprValueType(String _oprValueType) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.OprValueType.getDBFieldIndex(), _oprValueType);
    }

    /**
     * 运算值
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getOprValue() {
        return (String) _getParamBufferColumnValue(FahMulConditionEnEnum.OprValue.getDBFieldIndex());
    }

    public void setOprValue(String _oprValue) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.OprValue.getDBFieldIndex(), _oprValue);
    }

    /**
     * 对公式配置的引用
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getResultDvfCfgId() {
        return (Long) _getParamBufferColumnValue(FahMulConditionEnEnum.ResultDvfCfgId.getDBFieldIndex());
    }

    public void setResultDvfCfgId(Long _resultDvfCfgId) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.ResultDvfCfgId.getDBFieldIndex(), _resultDvfCfgId);
    }

    /**
     * 下级节点
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNextNode() {
        return (String) _getParamBufferColumnValue(FahMulConditionEnEnum.NextNode.getDBFieldIndex());
    }

    public void setNextNode(String _nextNode) {
        _setParamBufferColumnValue(FahMulConditionEnEnum.NextNode.getDBFieldIndex(), _nextNode);
    }


    //endregion property

}
