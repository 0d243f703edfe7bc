/*
 * Holds rows of t_fah_mulconditions, with one getter and setter per column mapped through
 * FahMulConditionsEnum.getDBFieldIndex onto the inherited buffer accessors. The static metadata,
 * table and entity names, key index and default-row factory feed the base collection.
 * createViewDTO builds another instance over the current storage. Flag-like columns such as Enable
 * and NoCondition are held as Strings, and the configuration column holds only a Long id.
 */
package kd.fi.v2.fah.autogen.dtos.conditions;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionsEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahMulConditionsDTOs extends AbstractBaseDTOCollection {
    /**
     * Shares its table literal with getTableName; change both together so the metadata and the
     * reported table name stay in step.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_mulconditions", FahMulConditionsEnum.class);

    public FahMulConditionsDTOs(){
        super();
    }

    public FahMulConditionsDTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Reached only from createViewDTO, which passes in the storage of the current instance.
     */
    private FahMulConditionsDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahMulConditionsDTOs createViewDTO() {
        return new FahMulConditionsDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_mulconditions";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_mulconditions";
    }

    /**
     * The key is column index 0 alone; a new array is created on every call.
     */
    public int[] getPKColumn(){
        return new int[]{0};
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        return FahMulConditionsEnum.createNewRowWithDefaultValue();
    }

    //region property

    /**
     * 主键
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(FahMulConditionsEnum.Id.getDBFieldIndex());
    }

    public void setId(Long _id) {
        _setParamBufferColumnValue(FahMulConditionsEnum.Id.getDBFieldIndex(), _id);
    }

    /**
     * 编码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(FahMulConditionsEnum.Number.getDBFieldIndex());
    }

    public void setNumber(String _number) {
        _setParamBufferColumnValue(FahMulConditionsEnum.Number.getDBFieldIndex(), _number);
    }

    /**
     * 名称
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return (String) _getParamBufferColumnValue(FahMulConditionsEnum.Name.getDBFieldIndex());
    }

    public void setName(String _name) {
        _setParamBufferColumnValue(FahMulConditionsEnum.Name.getDBFieldIndex(), _name);
    }

    /**
     * 源单据类型编码
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcBillType() {
        return (String) _getParamBufferColumnValue(FahMulConditionsEnum.SrcBillType.getDBFieldIndex());
    }

    public void setSrcBillType(String _srcBillType) {
        _setParamBufferColumnValue(FahMulConditionsEnum.SrcBillType.getDBFieldIndex(), _srcBillType);
    }

    /**
     * 源单据表体标识
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcBillEntry() {
        return (String) _getParamBufferColumnValue(FahMulConditionsEnum.SrcBillEntry.getDBFieldIndex());
    }

    public void setSrcBillEntry(String _srcBillEntry) {
        _setParamBufferColumnValue(FahMulConditionsEnum.SrcBillEntry.getDBFieldIndex(), _srcBillEntry);
    }

    /**
     * 描述
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(FahMulConditionsEnum.Description.getDBFieldIndex());
    }

    public void setDescription(String _description) {
        _setParamBufferColumnValue(FahMulConditionsEnum.Description.getDBFieldIndex(), _description);
    }

    /**
     * 可用
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEnable() {
        return (String) _getParamBufferColumnValue(FahMulConditionsEnum.Enable.getDBFieldIndex());
    }

    public void setEnable(String _enable) {
        _setParamBufferColumnValue(FahMulConditionsEnum.Enable.getDBFieldIndex(), _enable);
    }

    /**
     * 无条件时始终启用
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNoCondition() {
        return (String) _getParamBufferColumnValue(FahMulConditionsEnum.NoCondition.getDBFieldIndex());
    }

    public void setNoCondition(String _nocondition) {
        _setParamBufferColumnValue(FahMulConditionsEnum.NoCondition.getDBFieldIndex(), _nocondition);
    }

    /**
     * 默认取值配置
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getNoCondResDvfCfgId() {
        return (Long) _getParamBufferColumnValue(FahMulConditionsEnum.NoCondResDvfCfgId.getDBFieldIndex());
    }

    public void setNoCondResDvfCfgId(Long _nocondResDvfCfgId) {
        _setParamBufferColumnValue(FahMulConditionsEnum.NoCondResDvfCfgId.getDBFieldIndex(), _nocondResDvfCfgId);
    }

    /**
     * 用途
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getUsage() {
        return (String) _getParamBufferColumnValue(FahMulConditionsEnum.Usage.getDBFieldIndex());
    }

    public void setUsage(String _usage) {
        _setParamBufferColumnValue(FahMulConditionsEnum.Usage.getDBFieldIndex(), _usage);
    }


    //endregion property

}
