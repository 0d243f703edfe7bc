/*
 * Gives typed access to rows of the t_fah_dimgrp_desc_flex_init table, held in the storage
 * inherited from AbstractBaseDTOCollection. Each getter and setter finds its column through the
 * matching FahDimGrpDescFlexInitEnum constant's getDBFieldIndex. It then reads or writes that
 * position through the inherited _getParamBufferColumnValue or _setParamBufferColumnValue, so the
 * enum alone decides the column layout. The static metadata, the entity and table names, and the
 * key columns describe the table to the base class. createViewDTO lets a second instance work on
 * the same storage.
 */
package kd.fi.v2.fah.autogen.dtos.clickhouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.clickhouse.FahDimGrpDescFlexInitEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *  DTO 集合 
 *  t_fah_dimgrp_desc_flex_init
 */
public class FahDimGrpDescFlexInitDTOs extends AbstractBaseDTOCollection {
    /**
     * Built once when the class loads, from the table name and the enum's column definitions.
     * Every instance, views included, returns this same object from getDtoMeta.
     */
    public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_dimgrp_desc_flex_init", FahDimGrpDescFlexInitEnum.class);

    public FahDimGrpDescFlexInitDTOs(){
        super();
    }

    public FahDimGrpDescFlexInitDTOs(int initialSize) {
        super(initialSize);
    }

    // 这个构造函数，只给 createViewDTO 使用！
    private FahDimGrpDescFlexInitDTOs(IDataTableStorage srcSqlParamStorage) {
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
    public FahDimGrpDescFlexInitDTOs createViewDTO() {
        // Passes the storage returned by __getSqlParmaTableStorage to the private constructor,
        // which is called from nowhere else in this class.
        return new FahDimGrpDescFlexInitDTOs(__getSqlParmaTableStorage());
    }

    /**
     *  返回本 DTO 对应表的元数据
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * 返回本 DTO 对应的实体名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        // Equals the table name without its leading t_ prefix. The entity name, the table name and
        // the name given to buildDtoMeta are three separate literals, so renaming the table means
        // changing all three.
        return "fah_dimgrp_desc_flex_init";
    }

    /**
     *  返回本 DTO 对应的物理表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_dimgrp_desc_flex_init";
    }

    /**
     * @return 返回的整数数组中含有组成主键的那几列的具体列号，注意不是row行号
     */
    public int[] getPKColumn(){
        // A new array is built on every call, so a caller that changes it cannot affect later
        // results. Here the key is the single column at index 0.
        return new int[] { 0 };
    }

    /**
     *  按枚举定义的默认值创建新行
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        return FahDimGrpDescFlexInitEnum.createNewRowWithDefaultValue();
    }


    /**
     * Getters are excluded from both fastjson and Jackson serialization; the setters carry no such
     * annotation.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast lets a stored null through but throws ClassCastException if the column holds
        // another type, for example an Integer.
        return (Long) _getParamBufferColumnValue(FahDimGrpDescFlexInitEnum.Id.getDBFieldIndex());
    }

    public void setId( Long _id) {
        // Stores the given value, null included, at the enum's index; no type or range check
        // happens here.
        _setParamBufferColumnValue(FahDimGrpDescFlexInitEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getUsedDimCnt() {
        return (Integer) _getParamBufferColumnValue(FahDimGrpDescFlexInitEnum.UsedDimCnt.getDBFieldIndex());
    }

    public void setUsedDimCnt( Integer _usedDimCnt) {
        _setParamBufferColumnValue(FahDimGrpDescFlexInitEnum.UsedDimCnt.getDBFieldIndex(), _usedDimCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCDCTaskId() {
        return (Long) _getParamBufferColumnValue(FahDimGrpDescFlexInitEnum.CDCTaskId.getDBFieldIndex());
    }

    public void setCDCTaskId( Long _cdcTaskId) {
        _setParamBufferColumnValue(FahDimGrpDescFlexInitEnum.CDCTaskId.getDBFieldIndex(), _cdcTaskId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDeleted_Flag_CK() {
        // Returns null when nothing was stored; any non-String value in this column makes the cast
        // fail.
        return (String) _getParamBufferColumnValue(FahDimGrpDescFlexInitEnum.Deleted_Flag_CK.getDBFieldIndex());
    }

    public void setDeleted_Flag_CK( String _deleted_Flag_CK) {
        _setParamBufferColumnValue(FahDimGrpDescFlexInitEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }

}
