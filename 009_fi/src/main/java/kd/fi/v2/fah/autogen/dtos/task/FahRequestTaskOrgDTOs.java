/*
 * Gives typed access to rows of t_fah_request_task_org using the same base-class buffer and
 * enum-index scheme as the other task collections. Here there are three Long columns, Pkid, id and
 * BasedataId, each located by its FahRequestTaskOrgEnum constant.
 */
package kd.fi.v2.fah.autogen.dtos.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.autogen.enums.task.FahRequestTaskOrgEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahRequestTaskOrgDTOs extends AbstractBaseDTOCollection 
{
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_request_task_org", FahRequestTaskOrgEnum.class);
    public FahRequestTaskOrgDTOs() {
    }

    public FahRequestTaskOrgDTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Private, so within this class only createViewDTO builds an instance over existing storage.
     */
    private FahRequestTaskOrgDTOs(IDataTableStorage srcSqlParamStorage) {
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public FahRequestTaskOrgDTOs createViewDTO() {
        return new FahRequestTaskOrgDTOs(this.__getSqlParmaTableStorage());
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getEntityName() {
        return "fah_request_task_org";
    }

    @Override
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public String getTableName() {
        return "t_fah_request_task_org";
    }

    /**
     * The key is column index 0 in FahRequestTaskOrgEnum's layout. The enum, not the order of the
     * getters below, decides which column that is.
     */
    public int[] getPKColumn() {
        return new int[]{0};
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue() {
        return FahRequestTaskOrgEnum.createNewRowWithDefaultValue();
    }

    /**
     * Pkid and id are separate columns, each read through its own enum constant's index. The cast
     * passes a null through unchanged, so unboxing the result can throw NullPointerException.
     */
    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getPkid() {
        return (java.lang.Long)this._getParamBufferColumnValue(FahRequestTaskOrgEnum.Pkid.getDBFieldIndex());
    }

    public void setPkid(java.lang.Long _pkid) {
        this._setParamBufferColumnValue(FahRequestTaskOrgEnum.Pkid.getDBFieldIndex(), _pkid);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getid() {
        return (java.lang.Long)this._getParamBufferColumnValue(FahRequestTaskOrgEnum.id.getDBFieldIndex());
    }

    public void setid(java.lang.Long _id) {
        this._setParamBufferColumnValue(FahRequestTaskOrgEnum.id.getDBFieldIndex(), _id);
    }

    @JSONField(
        serialize = false
    )
    @JsonIgnore
    public java.lang.Long getBasedataId() {
        // Cast to Long, so a value of another type in the buffer throws ClassCastException.
        return (java.lang.Long)this._getParamBufferColumnValue(FahRequestTaskOrgEnum.BasedataId.getDBFieldIndex());
    }

    public void setBasedataId(java.lang.Long _basedataId) {
        this._setParamBufferColumnValue(FahRequestTaskOrgEnum.BasedataId.getDBFieldIndex(), _basedataId);
    }
}
