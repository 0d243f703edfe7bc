/*
 * Holds rows of t_fah_mulcondition_out in a column buffer whose layout comes from
 * FahMulConditionOutEnum. Every getter and setter maps its column through getDBFieldIndex and goes
 * through the inherited _getParamBufferColumnValue or _setParamBufferColumnValue. dtoMeta, the
 * table and entity names, the key index and createNewRowWithDefaultValue tell the base collection
 * how to shape rows. createViewDTO wraps the existing storage in a new instance.
 */
package kd.fi.v2.fah.autogen.dtos.conditions;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionOutEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahMulConditionOutDTOs extends AbstractBaseDTOCollection {
    /**
     * Uses the same table literal as getTableName; the two must be kept identical when either is
     * edited.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_mulcondition_out", FahMulConditionOutEnum.class);

    public FahMulConditionOutDTOs(){
        super();
    }

    public FahMulConditionOutDTOs(int initialSize){
        super(initialSize);
    }

    private FahMulConditionOutDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahMulConditionOutDTOs createViewDTO() {
        return new FahMulConditionOutDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_mulcondition_out";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_mulcondition_out";
    }

    /**
     * Only the first column (index 0) forms the key, and each call returns a fresh array that
     * callers may change freely.
     */
    public int[] getPKColumn(){
        return new int[]{0};
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        return FahMulConditionOutEnum.createNewRowWithDefaultValue();
    }

    //region property

    /**
     * 条件结果
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long) _getParamBufferColumnValue(FahMulConditionOutEnum.EntryId.getDBFieldIndex());
    }

    public void setEntryId(Long _entryId) {
        _setParamBufferColumnValue(FahMulConditionOutEnum.EntryId.getDBFieldIndex(), _entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(FahMulConditionOutEnum.Id.getDBFieldIndex());
    }

    public void setId(Long _id) {
        _setParamBufferColumnValue(FahMulConditionOutEnum.Id.getDBFieldIndex(), _id);
    }

    /**
     * 序号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(FahMulConditionOutEnum.Seq.getDBFieldIndex());
    }

    public void setSeq(Integer _seq) {
        _setParamBufferColumnValue(FahMulConditionOutEnum.Seq.getDBFieldIndex(), _seq);
    }

    /**
     * 目标实体
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getOutputTargetEntity() {
        return (String) _getParamBufferColumnValue(FahMulConditionOutEnum.OutputTargetEntity.getDBFieldIndex());
    }

    public void setOutputTargetEntity(String _outputTargetEntity) {
        _setParamBufferColumnValue(FahMulConditionOutEnum.OutputTargetEntity.getDBFieldIndex(), _outputTargetEntity);
    }

    /**
     * 目标属性
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getOutputTargetField() {
        return (String) _getParamBufferColumnValue(FahMulConditionOutEnum.OutputTargetField.getDBFieldIndex());
    }

    public void setOutputTargetField(String _outputTargetField) {
        _setParamBufferColumnValue(FahMulConditionOutEnum.OutputTargetField.getDBFieldIndex(), _outputTargetField);
    }

    /**
     * 辅助属性类别
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAsstactTypeId() {
        return (Long) _getParamBufferColumnValue(FahMulConditionOutEnum.AsstactTypeId.getDBFieldIndex());
    }

    public void setAsstactTypeId(Long _asstactTypeId) {
        _setParamBufferColumnValue(FahMulConditionOutEnum.AsstactTypeId.getDBFieldIndex(), _asstactTypeId);
    }


    //endregion property

}
