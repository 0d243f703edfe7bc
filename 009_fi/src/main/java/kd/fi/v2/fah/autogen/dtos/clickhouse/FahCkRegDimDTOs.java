/*
 * Gives typed access to rows of t_fah_ck_reg_dim, which are held in the row storage of
 * AbstractBaseDTOCollection. Each getter or setter looks up its column index in FahCkRegDimEnum
 * and reads or writes that column of the current row buffer through _getParamBufferColumnValue or
 * _setParamBufferColumnValue. Getters cast the stored Object to the column's Java type. The static
 * dtoMeta is built once from the table name and the enum, and every instance shares it. The JSON
 * annotations keep the getters and the metadata methods out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.autogen.dtos.clickhouse;

import java.util.Date;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.clickhouse.FahCkRegDimEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *  DTO 集合 
 *  t_fah_ck_reg_dim
 */
public class FahCkRegDimDTOs extends AbstractBaseDTOCollection {
    /**
     * The table name here and in getTableName must stay in step, since both name the same table.
     */
    public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_ck_reg_dim", FahCkRegDimEnum.class);

    public FahCkRegDimDTOs(){
        super();
    }

    public FahCkRegDimDTOs(int initialSize) {
        super(initialSize);
    }

    // 这个构造函数，只给 createViewDTO 使用！
    private FahCkRegDimDTOs(IDataTableStorage srcSqlParamStorage) {
        // Keeps the given storage as it is, which is what lets a view see the source's rows.
        super(srcSqlParamStorage);
    }

    /**
     * 创建一个与本 DTO 共享行存储的视图型 DTO，修改其中一个也会影响另一个
     *
     * @return 返回视图型的 DTO
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahCkRegDimDTOs createViewDTO() {
        // Hands this collection's own storage object to the private constructor, so the view does
        // not start with fresh, empty storage.
        return new FahCkRegDimDTOs(__getSqlParmaTableStorage());
    }

    /**
     *  返回本 DTO 对应表的元数据
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        // Returns the one static meta, so every instance and every view reports the same object.
        return dtoMeta;
    }

    /**
     * 返回本 DTO 对应的实体名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // The entity name is the table name without its leading t_.
        return "fah_ck_reg_dim";
    }

    /**
     *  返回本 DTO 对应的物理表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_ck_reg_dim";
    }

    /**
     * @return 返回的整数数组中含有组成主键的那几列的具体列号，注意不是row行号
     */
    public int[] getPKColumn(){
        // The primary key is column 0 alone. A new array is built each time, so no caller can edit
        // a shared one.
        return new int[] { 0 };
    }

    /**
     *  按枚举定义的默认值创建新行
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        // The defaults come from FahCkRegDimEnum, so adding or reordering a column means changing
        // the enum, not this method.
        return FahCkRegDimEnum.createNewRowWithDefaultValue();
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Reads the Id column of the current row. A null cell returns null, while a cell holding a
        // non-Long value throws ClassCastException at this cast.
        return (Long) _getParamBufferColumnValue(FahCkRegDimEnum.Id.getDBFieldIndex());
    }

    public void setId( Long _id) {
        // Hands the value to the base class as it is, with no type or null check here.
        _setParamBufferColumnValue(FahCkRegDimEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDimCategory() {
        return (String) _getParamBufferColumnValue(FahCkRegDimEnum.DimCategory.getDBFieldIndex());
    }

    public void setDimCategory( String _dimCategory) {
        _setParamBufferColumnValue(FahCkRegDimEnum.DimCategory.getDBFieldIndex(), _dimCategory);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        // Stored as java.util.Date; a java.sql.Timestamp would also pass this cast, since it is a
        // Date subclass.
        return (Date) _getParamBufferColumnValue(FahCkRegDimEnum.CreateTime.getDBFieldIndex());
    }

    public void setCreateTime( Date _createTime) {
        _setParamBufferColumnValue(FahCkRegDimEnum.CreateTime.getDBFieldIndex(), _createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcDimId() {
        return (Long) _getParamBufferColumnValue(FahCkRegDimEnum.SrcDimId.getDBFieldIndex());
    }

    public void setSrcDimId( Long _srcDimId) {
        _setParamBufferColumnValue(FahCkRegDimEnum.SrcDimId.getDBFieldIndex(), _srcDimId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcDimAlias() {
        return (String) _getParamBufferColumnValue(FahCkRegDimEnum.SrcDimAlias.getDBFieldIndex());
    }

    public void setSrcDimAlias( String _srcDimAlias) {
        _setParamBufferColumnValue(FahCkRegDimEnum.SrcDimAlias.getDBFieldIndex(), _srcDimAlias);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcDimNumber() {
        return (String) _getParamBufferColumnValue(FahCkRegDimEnum.SrcDimNumber.getDBFieldIndex());
    }

    public void setSrcDimNumber( String _srcDimNumber) {
        _setParamBufferColumnValue(FahCkRegDimEnum.SrcDimNumber.getDBFieldIndex(), _srcDimNumber);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcDimName() {
        return (String) _getParamBufferColumnValue(FahCkRegDimEnum.SrcDimName.getDBFieldIndex());
    }

    public void setSrcDimName( String _srcDimName) {
        _setParamBufferColumnValue(FahCkRegDimEnum.SrcDimName.getDBFieldIndex(), _srcDimName);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDimDataType() {
        return (String) _getParamBufferColumnValue(FahCkRegDimEnum.DimDataType.getDBFieldIndex());
    }

    public void setDimDataType( String _dimDataType) {
        _setParamBufferColumnValue(FahCkRegDimEnum.DimDataType.getDBFieldIndex(), _dimDataType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getFieldLength() {
        // Integer column: the cast expects Integer, which the typed setter guarantees for values
        // written through it.
        return (Integer) _getParamBufferColumnValue(FahCkRegDimEnum.FieldLength.getDBFieldIndex());
    }

    public void setFieldLength( Integer _fieldLength) {
        _setParamBufferColumnValue(FahCkRegDimEnum.FieldLength.getDBFieldIndex(), _fieldLength);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getRegSeq() {
        // RegSeq is kept as an Integer, so sequence values past Integer range cannot be stored
        // through setRegSeq.
        return (Integer) _getParamBufferColumnValue(FahCkRegDimEnum.RegSeq.getDBFieldIndex());
    }

    public void setRegSeq( Integer _regSeq) {
        _setParamBufferColumnValue(FahCkRegDimEnum.RegSeq.getDBFieldIndex(), _regSeq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getGrpRegSeq() {
        return (Integer) _getParamBufferColumnValue(FahCkRegDimEnum.GrpRegSeq.getDBFieldIndex());
    }

    public void setGrpRegSeq( Integer _grpRegSeq) {
        _setParamBufferColumnValue(FahCkRegDimEnum.GrpRegSeq.getDBFieldIndex(), _grpRegSeq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getIsEnabled() {
        // IsEnabled is text, not a Boolean, so callers must compare the string value.
        return (String) _getParamBufferColumnValue(FahCkRegDimEnum.IsEnabled.getDBFieldIndex());
    }

    public void setIsEnabled( String _isEnabled) {
        _setParamBufferColumnValue(FahCkRegDimEnum.IsEnabled.getDBFieldIndex(), _isEnabled);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getRefBaseProp() {
        return (String) _getParamBufferColumnValue(FahCkRegDimEnum.RefBaseProp.getDBFieldIndex());
    }

    public void setRefBaseProp( String _refBaseProp) {
        _setParamBufferColumnValue(FahCkRegDimEnum.RefBaseProp.getDBFieldIndex(), _refBaseProp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRefAssitProp() {
        // RefAssitProp holds a Long, unlike RefBaseProp, which holds a String.
        return (Long) _getParamBufferColumnValue(FahCkRegDimEnum.RefAssitProp.getDBFieldIndex());
    }

    public void setRefAssitProp( Long _refAssitProp) {
        _setParamBufferColumnValue(FahCkRegDimEnum.RefAssitProp.getDBFieldIndex(), _refAssitProp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSchemeId() {
        return (Long) _getParamBufferColumnValue(FahCkRegDimEnum.SchemeId.getDBFieldIndex());
    }

    public void setSchemeId( Long _schemeId) {
        _setParamBufferColumnValue(FahCkRegDimEnum.SchemeId.getDBFieldIndex(), _schemeId);
    }

}
