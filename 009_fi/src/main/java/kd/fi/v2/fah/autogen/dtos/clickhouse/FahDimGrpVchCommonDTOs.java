/*
 * Provides typed properties for rows of the t_fah_dimgrp_vchcommon table over storage inherited
 * from AbstractBaseDTOCollection. Each accessor looks up its column position with getDBFieldIndex
 * on a FahDimGrpVchCommonEnum constant. It then reads or writes there through
 * _getParamBufferColumnValue or _setParamBufferColumnValue. Unlike the tables with a single key
 * column, this one reports no key columns and has no Id property; it carries UsedDimCnt, ID1, ID2
 * and Deleted_Flag_CK. createViewDTO builds a second instance on the same storage.
 */
package kd.fi.v2.fah.autogen.dtos.clickhouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.clickhouse.FahDimGrpVchCommonEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *  DTO 集合 
 *  t_fah_dimgrp_vchcommon
 */
public class FahDimGrpVchCommonDTOs extends AbstractBaseDTOCollection {
    /**
     * Computed once when the class loads and shared across all instances, since getDtoMeta hands
     * back this field directly.
     */
    public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_dimgrp_vchcommon", FahDimGrpVchCommonEnum.class);

    public FahDimGrpVchCommonDTOs(){
        super();
    }

    public FahDimGrpVchCommonDTOs(int initialSize) {
        super(initialSize);
    }

    // 这个构造函数，只给 createViewDTO 使用！
    private FahDimGrpVchCommonDTOs(IDataTableStorage srcSqlParamStorage) {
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
    public FahDimGrpVchCommonDTOs createViewDTO() {
        // Only place in this class that invokes the private constructor, supplying the storage
        // from __getSqlParmaTableStorage.
        return new FahDimGrpVchCommonDTOs(__getSqlParmaTableStorage());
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
        // Three separate literals name this table, here, in getTableName and in buildDtoMeta, and
        // they differ only by the t_ prefix.
        return "fah_dimgrp_vchcommon";
    }

    /**
     *  返回本 DTO 对应的物理表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_dimgrp_vchcommon";
    }

    /**
     * @return 返回的整数数组中含有组成主键的那几列的具体列号，注意不是row行号；本表没有主键列
     */
    public int[] getPKColumn(){
        // A new zero-length array on each call, so callers receive no column index to read.
        return new int[] {  };
    }

    /**
     *  按枚举定义的默认值创建新行
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        return FahDimGrpVchCommonEnum.createNewRowWithDefaultValue();
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getUsedDimCnt() {
        // The cast accepts null; a stored Long or any non-Integer value would throw
        // ClassCastException.
        return (Integer) _getParamBufferColumnValue(FahDimGrpVchCommonEnum.UsedDimCnt.getDBFieldIndex());
    }

    public void setUsedDimCnt( Integer _usedDimCnt) {
        _setParamBufferColumnValue(FahDimGrpVchCommonEnum.UsedDimCnt.getDBFieldIndex(), _usedDimCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getID1() {
        // ID1 and ID2 are both read as Long from their own enum indexes; a non-Long value in
        // either column fails this cast.
        return (Long) _getParamBufferColumnValue(FahDimGrpVchCommonEnum.ID1.getDBFieldIndex());
    }

    public void setID1( Long _id1) {
        // Stored as given, null included, with no type or range check at this point.
        _setParamBufferColumnValue(FahDimGrpVchCommonEnum.ID1.getDBFieldIndex(), _id1);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getID2() {
        return (Long) _getParamBufferColumnValue(FahDimGrpVchCommonEnum.ID2.getDBFieldIndex());
    }

    public void setID2( Long _id2) {
        _setParamBufferColumnValue(FahDimGrpVchCommonEnum.ID2.getDBFieldIndex(), _id2);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDeleted_Flag_CK() {
        return (String) _getParamBufferColumnValue(FahDimGrpVchCommonEnum.Deleted_Flag_CK.getDBFieldIndex());
    }

    public void setDeleted_Flag_CK( String _deleted_Flag_CK) {
        _setParamBufferColumnValue(FahDimGrpVchCommonEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }

}
