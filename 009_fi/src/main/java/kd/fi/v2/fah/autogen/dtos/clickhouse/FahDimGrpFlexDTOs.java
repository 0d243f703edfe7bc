/*
 * Maps rows of the t_fah_dimgrp_flex table onto typed properties over storage kept by
 * AbstractBaseDTOCollection. Every accessor first resolves a column position from a
 * FahDimGrpFlexEnum constant with getDBFieldIndex. It then hands that position to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so reordering the enum's indexes moves
 * the data each accessor reaches. The class-level metadata, names and key column tell the base
 * class which table this is. createViewDTO produces another instance over the same storage.
 */
package kd.fi.v2.fah.autogen.dtos.clickhouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.clickhouse.FahDimGrpFlexEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *  DTO 集合 
 *  t_fah_dimgrp_flex
 */
public class FahDimGrpFlexDTOs extends AbstractBaseDTOCollection {
    /**
     * Created a single time at class initialisation and shared by all instances, since getDtoMeta
     * returns this field unchanged.
     */
    public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_dimgrp_flex", FahDimGrpFlexEnum.class);

    public FahDimGrpFlexDTOs(){
        super();
    }

    public FahDimGrpFlexDTOs(int initialSize) {
        super(initialSize);
    }

    // 这个构造函数，只给 createViewDTO 使用！
    private FahDimGrpFlexDTOs(IDataTableStorage srcSqlParamStorage) {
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
    public FahDimGrpFlexDTOs createViewDTO() {
        // The private constructor is reached only from here, with the storage this instance
        // obtains from __getSqlParmaTableStorage.
        return new FahDimGrpFlexDTOs(__getSqlParmaTableStorage());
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
        // Written as a literal of its own, separate from the table name below and the one passed
        // to buildDtoMeta, so the three must be kept in step by hand.
        return "fah_dimgrp_flex";
    }

    /**
     *  返回本 DTO 对应的物理表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_dimgrp_flex";
    }

    /**
     * @return 返回的整数数组中含有组成主键的那几列的具体列号，注意不是row行号
     */
    public int[] getPKColumn(){
        // Each call allocates a fresh one-element array, so modifying the result is harmless to
        // later callers. Column index 0 is the only key column.
        return new int[] { 0 };
    }

    /**
     *  按枚举定义的默认值创建新行
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        return FahDimGrpFlexEnum.createNewRowWithDefaultValue();
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A null stored value comes back as null. Any value that is not a Long, such as an
        // Integer, raises ClassCastException at this cast.
        return (Long) _getParamBufferColumnValue(FahDimGrpFlexEnum.Id.getDBFieldIndex());
    }

    public void setId( Long _id) {
        // No validation: the value, or null, is written straight to the enum's column index.
        _setParamBufferColumnValue(FahDimGrpFlexEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getUsedDimCnt() {
        // Unboxing the returned Integer into an int without a null check would throw
        // NullPointerException when the column is unset.
        return (Integer) _getParamBufferColumnValue(FahDimGrpFlexEnum.UsedDimCnt.getDBFieldIndex());
    }

    public void setUsedDimCnt( Integer _usedDimCnt) {
        _setParamBufferColumnValue(FahDimGrpFlexEnum.UsedDimCnt.getDBFieldIndex(), _usedDimCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCDCTaskId() {
        return (Long) _getParamBufferColumnValue(FahDimGrpFlexEnum.CDCTaskId.getDBFieldIndex());
    }

    public void setCDCTaskId( Long _cdcTaskId) {
        _setParamBufferColumnValue(FahDimGrpFlexEnum.CDCTaskId.getDBFieldIndex(), _cdcTaskId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDeleted_Flag_CK() {
        // The String cast is the only check on the stored value's type.
        return (String) _getParamBufferColumnValue(FahDimGrpFlexEnum.Deleted_Flag_CK.getDBFieldIndex());
    }

    public void setDeleted_Flag_CK( String _deleted_Flag_CK) {
        _setParamBufferColumnValue(FahDimGrpFlexEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }

}
