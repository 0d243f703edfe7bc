/*
 * Gives typed access to rows of t_fah_dimgrp_biz, built on AbstractBaseDTOCollection like the
 * other DTO collections. Each accessor reads or writes one column of the current row buffer at the
 * index FahDimGrpBizEnum gives, and getters cast the value to the column type. createViewDTO hands
 * the same row storage to a new instance, and the static dtoMeta describes the table for all
 * instances.
 */
package kd.fi.v2.fah.autogen.dtos.clickhouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.clickhouse.FahDimGrpBizEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *  DTO 集合 
 *  t_fah_dimgrp_biz
 */
public class FahDimGrpBizDTOs extends AbstractBaseDTOCollection {
    /**
     * The table name here and in getTableName must stay in step, since both name the same table.
     */
    public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_dimgrp_biz", FahDimGrpBizEnum.class);

    public FahDimGrpBizDTOs(){
        super();
    }

    public FahDimGrpBizDTOs(int initialSize) {
        super(initialSize);
    }

    // 这个构造函数，只给 createViewDTO 使用！
    private FahDimGrpBizDTOs(IDataTableStorage srcSqlParamStorage) {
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
    public FahDimGrpBizDTOs createViewDTO() {
        // Passes this collection's own storage to the private constructor instead of giving the
        // view new storage.
        return new FahDimGrpBizDTOs(__getSqlParmaTableStorage());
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
        // The entity name is the table name without its leading t_.
        return "fah_dimgrp_biz";
    }

    /**
     *  返回本 DTO 对应的物理表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_dimgrp_biz";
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
        // Defaults come from FahDimGrpBizEnum, so a column change belongs in the enum.
        return FahDimGrpBizEnum.createNewRowWithDefaultValue();
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(FahDimGrpBizEnum.Id.getDBFieldIndex());
    }

    public void setId( Long _id) {
        _setParamBufferColumnValue(FahDimGrpBizEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCDCTaskId() {
        // Reads a Long; a cell holding any other type throws ClassCastException here.
        return (Long) _getParamBufferColumnValue(FahDimGrpBizEnum.CDCTaskId.getDBFieldIndex());
    }

    public void setCDCTaskId( Long _cDCTaskId) {
        _setParamBufferColumnValue(FahDimGrpBizEnum.CDCTaskId.getDBFieldIndex(), _cDCTaskId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDeleted_Flag_CK() {
        // Deleted_Flag_CK is kept as a String, so its meaning lies in the text value, not in a
        // Boolean.
        return (String) _getParamBufferColumnValue(FahDimGrpBizEnum.Deleted_Flag_CK.getDBFieldIndex());
    }

    public void setDeleted_Flag_CK( String _deleted_Flag_CK) {
        _setParamBufferColumnValue(FahDimGrpBizEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpTypeId() {
        return (Long) _getParamBufferColumnValue(FahDimGrpBizEnum.DimGrpTypeId.getDBFieldIndex());
    }

    public void setDimGrpTypeId( Long _dimGrpTypeId) {
        _setParamBufferColumnValue(FahDimGrpBizEnum.DimGrpTypeId.getDBFieldIndex(), _dimGrpTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getUsedDimCnt() {
        // UsedDimCnt is an Integer, so counts beyond Integer range cannot be stored through
        // setUsedDimCnt.
        return (Integer) _getParamBufferColumnValue(FahDimGrpBizEnum.UsedDimCnt.getDBFieldIndex());
    }

    public void setUsedDimCnt( Integer _usedDimCnt) {
        _setParamBufferColumnValue(FahDimGrpBizEnum.UsedDimCnt.getDBFieldIndex(), _usedDimCnt);
    }

}
