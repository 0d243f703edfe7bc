/*
 * Represents rows of three columns, id, entryId and msg, kept in the column buffer of
 * AbstractBaseDTOCollection and reached through accessors fixed to one index each. One static
 * dtoMeta, listing the names and types in the same order as the IDX constants, is handed to the
 * base class by getDtoMeta. Getters are excluded from fastjson and Jackson serialization by their
 * annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBillsEn20DTOs extends AbstractBaseDTOCollection {
    public final static String DTO_TableName = "t_fah_task_fail_bills_en";
    public final static String DTO_EntityName = "fah_task_fail_bills_en";
    public final static int IDX_id = 0;
    /**
     * The IDX values 0, 1 and 2 point into the dtoMeta arrays, so reordering "id", "entryId" or
     * "msg" there means renumbering these.
     */
    public final static int IDX_EntryId = 1;
    public final static int IDX_Msg = 2;
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_task_fail_bills_en",
            new String[]{"id", "entryId", "msg"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
    );
    public FahTaskFailBillsEn20DTOs() {
        super();
    }
    public FahTaskFailBillsEn20DTOs(int capacity) {
        super(capacity);
    }
    /**
     * Returns the static dtoMeta rather than building a new one, so all instances of this class
     * describe their columns with the same object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    @Override
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getid() {
        return (Long)_getParamBufferColumnValue(IDX_id);
    }
    public void setid(Long val) {
        _setParamBufferColumnValue(IDX_id, val);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public Long getEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }
    public void setEntryId(Long val) {
        // Writes into column 1, the same position getEntryId reads and casts to Long.
        _setParamBufferColumnValue(IDX_EntryId, val);
    }
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getMsg() {
        return (String)_getParamBufferColumnValue(IDX_Msg);
    }
    public void setMsg(String val) {
        _setParamBufferColumnValue(IDX_Msg, val);
    }
}
