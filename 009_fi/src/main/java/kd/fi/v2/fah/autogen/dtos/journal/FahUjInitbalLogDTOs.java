/*
 * Gives typed, column-indexed access to rows of the t_fah_uj_initbal_log table, using the same
 * pattern as the init collection. Each accessor resolves its column position from a
 * FahUjInitbalLogEnum constant and reads or writes it through the base class's parameter-buffer
 * methods. The static metadata, the names and the default-row factory describe the table to
 * AbstractBaseDTOCollection, and createViewDTO builds a second collection from this one's storage.
 * All getters are excluded from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.autogen.dtos.journal;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.journal.FahUjInitbalLogEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * 初始化余额日志DTO集合
 */
public class FahUjInitbalLogDTOs extends AbstractBaseDTOCollection  {
    /**
     * Shared by all instances. The name passed here must match getTableName.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_uj_initbal_log", FahUjInitbalLogEnum.class);

    public FahUjInitbalLogDTOs() {
    }

    public FahUjInitbalLogDTOs(int initialSize) {
        super(initialSize);
    }

    private FahUjInitbalLogDTOs(IDataTableStorage srcSqlParamStorage){
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public FahUjInitbalLogDTOs createViewDTO() {
        // Built from this collection's storage object through the private constructor, with the
        // result typed as this class.
        return new FahUjInitbalLogDTOs(this.__getSqlParmaTableStorage());
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        // Equals the table name without the t_ prefix.
        return "fah_uj_initbal_log";
    }

    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_uj_initbal_log";
    }

    public int[] getPKColumn() {
        // Column position 0 is the only key column, and each call returns a fresh array.
        return new int[]{0};
    }

    @JSONField(serialize=false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        // Defaults are defined by FahUjInitbalLogEnum.
        return FahUjInitbalLogEnum.createNewRowWithDefaultValue();
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        // A non-Long value at this position would throw ClassCastException on the cast.
        return (Long)_getParamBufferColumnValue(FahUjInitbalLogEnum.Id.getDBFieldIndex());
    }

    public void setId(Long _id) {
        _setParamBufferColumnValue(FahUjInitbalLogEnum.Id.getDBFieldIndex(), _id);
    }

    /**
     * 账簿核算主体
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(FahUjInitbalLogEnum.OrgId.getDBFieldIndex());
    }

    public void setOrgId(Long _orgId) {
        _setParamBufferColumnValue(FahUjInitbalLogEnum.OrgId.getDBFieldIndex(), _orgId);
    }

    /**
     * 账簿核算账簿类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookType() {
        return (Long)_getParamBufferColumnValue(FahUjInitbalLogEnum.BookType.getDBFieldIndex());
    }

    public void setBookType(Long _bookType) {
        _setParamBufferColumnValue(FahUjInitbalLogEnum.BookType.getDBFieldIndex(), _bookType);
    }

    /**
     * 初始化类型
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getType() {
        // The initialization type is held as a String in the log, while the init collection stores
        // its type as a Long.
        return (String)_getParamBufferColumnValue(FahUjInitbalLogEnum.Type.getDBFieldIndex());
    }

    public void setType(String _type) {
        _setParamBufferColumnValue(FahUjInitbalLogEnum.Type.getDBFieldIndex(), _type);
    }

    /**
     * 创建者
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(FahUjInitbalLogEnum.CreatorId.getDBFieldIndex());
    }

    public void setCreatorId(Long _creatorId) {
        _setParamBufferColumnValue(FahUjInitbalLogEnum.CreatorId.getDBFieldIndex(), _creatorId);
    }

    /**
     * 创建日期
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateDate() {
        // Holds a java.util.Date that this class does not fill in itself.
        return (Date)_getParamBufferColumnValue(FahUjInitbalLogEnum.CreateDate.getDBFieldIndex());
    }

    public void setCreateDate(Date _createDate) {
        _setParamBufferColumnValue(FahUjInitbalLogEnum.CreateDate.getDBFieldIndex(), _createDate);
    }

    /**
     * 方案ID
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSchemeId() {
        // A Long identifier that is not resolved when read.
        return (Long)_getParamBufferColumnValue(FahUjInitbalLogEnum.SchemeId.getDBFieldIndex());
    }

    public void setSchemeId(Long _schemeId) {
        _setParamBufferColumnValue(FahUjInitbalLogEnum.SchemeId.getDBFieldIndex(), _schemeId);
    }

}
