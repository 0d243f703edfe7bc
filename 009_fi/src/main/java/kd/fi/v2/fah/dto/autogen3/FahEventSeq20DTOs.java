/*
 * Keeps rows of the t_fah_event_seq table as a column collection with four fields: id, seq,
 * createTime and modifyTime. The static dtoMeta pairs each column name with its value type. The
 * typed getters and setters read and write one column through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue, using the fixed IDX_ positions. The
 * getters carry annotations that leave them out of both fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq20DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_event_seq";

    public static final String DTO_EntityName = "fah_event_seq";

    /**
     * The IDX_ positions must match the order of names in dtoMeta: id is 0, seq 1, createTime 2,
     * modifyTime 3. If one is reordered without the other, an accessor reads or writes the wrong
     * column.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_Seq = 1;

    public static final int IDX_CreateTime = 2;

    public static final int IDX_ModifyTime = 3;

    /**
     * Built once when the class loads and handed out by getDtoMeta, so all instances share it. The
     * name and type arrays are paired by position, so id goes with BaseProp, seq with Int and both
     * times with Date.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] {"id", "seq", "createTime", "modifyTime"}, new DataValueTypeEnum[] {
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.Date,
            DataValueTypeEnum.Date
    });

    public FahEventSeq20DTOs() {}

    public FahEventSeq20DTOs(int capacity) {
        super(capacity);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The cast throws ClassCastException if the buffer holds anything other than a Long at
        // position 0.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date createTime) {
        _setParamBufferColumnValue(IDX_CreateTime, createTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date modifyTime) {
        _setParamBufferColumnValue(IDX_ModifyTime, modifyTime);
    }

}
