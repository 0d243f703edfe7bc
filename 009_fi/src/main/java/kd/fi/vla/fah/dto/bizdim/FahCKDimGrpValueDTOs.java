/*
 * Holds rows of dimension group values with four columns each: id, used dimension count, CDC task
 * id and deleted flag, indexed by FahCKDimGrpValueEnum. Typed getters and setters read and write
 * the current row buffer by column index. The target table is not fixed: setTargetTableName writes
 * one name into a per-instance meta and into the SQL builder together, and getTableName reads it
 * back through getDtoMeta. Views made by createViewDTO repeat that step, so they point at the same
 * table.
 */
package kd.fi.vla.fah.dto.bizdim;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import kd.fi.v2.fah.autogen.enums.clickhouse.FahDimGrpFlexEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;

public class FahCKDimGrpValueDTOs extends AbstractBaseDTOCollection {

    /**
     * Built with an empty table number, so a table must be named through setTargetTableName before
     * use. The static meta is shared; setTargetTableName gives an instance its own meta.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("", FahCKDimGrpValueEnum.class);

    /**
     * Null until setTargetTableName runs; while it is null, getDtoMeta falls back to the shared
     * static meta.
     */
    private SimpleBaseDTOMeta instanceDtoMeta;

    public FahCKDimGrpValueDTOs() {
    }

    public FahCKDimGrpValueDTOs(int initialSize) {
        super(initialSize);
    }

    private FahCKDimGrpValueDTOs(List<Object[]> srcRows) {
        super(srcRows);
    }

    /**
     * Updates both the meta number and the SQL builder, so that getTableName, which reads the
     * meta, agrees with the generated SQL. The name is kept in this instance's own meta, so other
     * instances are not affected.
     */
    public FahCKDimGrpValueDTOs setTargetTableName(String tableName) {
        // Built once, on the first call; later calls only renumber the existing meta.
        if (this.instanceDtoMeta == null) {
            this.instanceDtoMeta = buildDtoMeta(tableName, FahCKDimGrpValueEnum.class);
        }
        this.instanceDtoMeta.setNumber(tableName);
        this.__sqlBuilder.setTableName(tableName);
        return this;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public FahCKDimGrpValueDTOs createViewDTO() {
        // Wraps the rows returned by __getSqlParams(false) in a new collection and copies this
        // instance's reported table name. The view therefore gets its own meta and builder name
        // rather than the static meta.
        return new FahCKDimGrpValueDTOs(this.__getSqlParams(false)).setTargetTableName(this.getTableName());
    }

    @Override
    public BaseInsertSqlBuilder<Long> recreateNewInsertSqlBuilder() {
        return super.recreateNewInsertSqlBuilder();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        // The per-instance meta takes precedence once a table name has been set.
        return this.instanceDtoMeta != null ? this.instanceDtoMeta : dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_dimgrp_flex";
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return this.getDtoMeta().getNumber();
    }

    /**
     * Column 0, the Id column in FahCKDimGrpValueEnum, is the only key column.
     */
    public int[] getPKColumn() {
        return new int[]{0};
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return FahDimGrpFlexEnum.createNewRowWithDefaultValue();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast throws ClassCastException if the buffer holds a value of another type at this
        // index; the other getters cast the same way.
        return (Long) _getParamBufferColumnValue(FahCKDimGrpValueEnum.Id.getDBFieldIndex());
    }

    public void setId(Long _id) {
        _setParamBufferColumnValue(FahCKDimGrpValueEnum.Id.getDBFieldIndex(), _id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getUsedDimCnt() {
        return (Integer) _getParamBufferColumnValue(FahCKDimGrpValueEnum.UsedDimCnt.getDBFieldIndex());
    }

    public void setUsedDimCnt(Integer _usedDimCnt) {
        _setParamBufferColumnValue(FahCKDimGrpValueEnum.UsedDimCnt.getDBFieldIndex(), _usedDimCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCDCTaskId() {
        return (Long) _getParamBufferColumnValue(FahCKDimGrpValueEnum.CDCTaskId.getDBFieldIndex());
    }

    public void setCDCTaskId(Long _cdcTaskId) {
        _setParamBufferColumnValue(FahCKDimGrpValueEnum.CDCTaskId.getDBFieldIndex(), _cdcTaskId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDeleted_Flag_CK() {
        return (Integer) _getParamBufferColumnValue(FahCKDimGrpValueEnum.Deleted_Flag_CK.getDBFieldIndex());
    }

    public void setDeleted_Flag_CK(Integer _deleted_Flag_CK) {
        _setParamBufferColumnValue(FahCKDimGrpValueEnum.Deleted_Flag_CK.getDBFieldIndex(), _deleted_Flag_CK);
    }
}
