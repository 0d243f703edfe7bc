/*
 * Wraps the t_fah_event_seq table with four columns: id, seq, createTime and modifyTime at indices
 * 0 to 3. Values live in the buffer inherited from AbstractBaseDTOCollection and are read and
 * written by index. Getters are excluded from fastjson and Jackson serialization, while setters
 * are left unannotated. The IDX_ constants and both metadata arrays must list the columns in the
 * same order.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeqDTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_event_seq";
    public static final String DTO_EntityName = "fah_event_seq";
    public static final int IDX_Id = 0;
    public static final int IDX_Seq = 1;
    public static final int IDX_CreateTime = 2;
    public static final int IDX_ModifyTime = 3;
    /**
     * Four names paired with four types: BaseProp maps to Long, Int to Integer, and the two Date
     * entries to java.util.Date. For example, index 2 is "createTime", typed Date, read by
     * getCreateTime.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_event_seq",
            new String[]{"id", "seq", "createTime", "modifyTime"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date});


    public FahEventSeqDTOs() {
        super();
    }


    public FahEventSeqDTOs(int initialSize) {
        super(initialSize);
    }


    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }


    @Override
    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public Integer getSeq() {
        // Slot 1 is declared Int, which matches this Integer cast. A Long stored there instead
        // would throw ClassCastException.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer value) {
        this._setParamBufferColumnValue(IDX_Seq, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public java.util.Date getCreateTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_CreateTime, value);
    }

    @JSONField(serialize = false) // fastJson convert
    @JsonIgnore
    public java.util.Date getModifyTime() {
        // Reads slot 3, the last of the four metadata entries, so a new column would take index 4.
        return (java.util.Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(java.util.Date value) {
        this._setParamBufferColumnValue(IDX_ModifyTime, value);
    }


}
