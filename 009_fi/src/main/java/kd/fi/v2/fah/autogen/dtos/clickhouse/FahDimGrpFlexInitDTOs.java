/*
 * Exposes the t_fah_dimgrp_flex_init table as typed properties over the row storage that
 * AbstractBaseDTOCollection provides. For each property, the FahDimGrpFlexInitEnum constant
 * supplies the column position through getDBFieldIndex. The inherited _getParamBufferColumnValue
 * and _setParamBufferColumnValue then read or write at that position, making the enum the single
 * source of the layout. Table metadata, names and the key column identify the table to the base
 * class. createViewDTO yields a second instance built on the same storage.
 */
package kd.fi.v2.fah.autogen.dtos.clickhouse;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.clickhouse.FahDimGrpFlexInitEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 *  DTO 集合 
 *  t_fah_dimgrp_flex_init
 */
public class FahDimGrpFlexInitDTOs extends AbstractBaseDTOCollection {
    /**
     * Initialised once per class load from the table name and enum class, and returned as-is by
     * getDtoMeta for every instance.
     */
    public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_dimgrp_flex_init", FahDimGrpFlexInitEnum.class);

    public FahDimGrpFlexInitDTOs(){
        super();
    }

    public FahDimGrpFlexInitDTOs(int initialSize) {
        super(initialSize);
    }

    // 这个构造函数，只给 createViewDTO 使用！
    private FahDimGrpFlexInitDTOs(IDataTableStorage srcSqlParamStorage) {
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
    public FahDimGrpFlexInitDTOs createViewDTO() {
        // Routes this instance's storage, as given by __getSqlParmaTableStorage, into the private
        // constructor, which has no other caller in this class.
        return new FahDimGrpFlexInitDTOs(__getSqlParmaTableStorage());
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
        // The t_ prefix is dropped relative to getTableName. Both strings, plus the buildDtoMeta
        // argument, are literals that must change together.
        return "fah_dimgrp_flex_init";
    }

    /**
     *  返回本 DTO 对应的物理表名
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_dimgrp_flex_init";
    }

    /**
     * @return 返回的整数数组中含有组成主键的那几列的具体列号，注意不是row行号
     */
    public int[] getPKColumn(){
        // Returned as a newly allocated array each time, so callers may alter it freely. The key
        // consists of column 0 alone.
        return new int[] { 0 };
    }

    /**
     *  按枚举定义的默认值创建新行
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        return FahDimGrpFlexInitEnum.createNewRowWithDefaultValue();
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Null passes the cast unchanged; a stored value of another type throws ClassCastException
        // here.
        return (Long) _getParamBufferColumnValue(FahDimGrpFlexInitEnum.Id.getDBFieldIndex());
    }

    public void setId( Long _id) {
        // The value is written without any check, so a null or out-of-range id is stored as given.
        _setParamBufferColumnValue(FahDimGrpFlexInitEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getUsedDimCnt() {
        return (Integer) _getParamBufferColumnValue(FahDimGrpFlexInitEnum.UsedDimCnt.getDBFieldIndex());
    }

    public void setUsedDimCnt( Integer _usedDimCnt) {
        _setParamBufferColumnValue(FahDimGrpFlexInitEnum.UsedDimCnt.getDBFieldIndex(), _usedDimCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCDCTaskId() {
        return (Long) _getParamBufferColumnValue(FahDimGrpFlexInitEnum.CDCTaskId.getDBFieldIndex());
    }

    public void setCDCTaskId( Long _cdcTaskId) {
        _setParamBufferColumnValue(FahDimGrpFlexInitEnum.CDCTaskId.getDBFieldIndex(), _cdcTaskId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getDeleted_Flag_CK() {
        // Holds whatever String was last set at this index, or null if none was.
        return (String) _getParamBufferColumnValue(FahDimGrpFlexInitEnum.Deleted_Flag_CK.getDBFieldIndex());
    }

    public void setDeleted_Flag_CK( String _deleted_Flag_CK) {
        _setParamBufferColumnValue(FahDimGrpFlexInitEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }

}
