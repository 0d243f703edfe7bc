/*
 * Typed accessors over the inherited column buffer for rows of t_fah_event_seq, with four columns:
 * id, seq, createTime and modifyTime. dtoMeta holds their names and value types in the order that
 * the IDX_ constants encode. Getters fetch by index and cast to Long, Integer or Date, and setters
 * store by the same index. The getters are annotated so that fastjson and Jackson leave them out
 * of serialized JSON.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq37DTOs extends AbstractBaseDTOCollection {

    public final static String DTO_TableName = "t_fah_event_seq";
    public final static String DTO_EntityName = "fah_event_seq";
    /**
     * Buffer positions; they must line up with the names array below, where "id" is first and
     * "modifyTime" is fourth.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_Seq = 1;
    public final static int IDX_CreateTime = 2;
    public final static int IDX_ModifyTime = 3;

    /**
     * Created in a static initializer and shared class-wide; id is typed BaseProp, seq Int, and
     * both timestamps Date.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[] { "id", "seq", "createTime", "modifyTime" },
        new DataValueTypeEnum[] {
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.Date, DataValueTypeEnum.Date  });

    public FahEventSeq37DTOs() {
        super();
    }

    public FahEventSeq37DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Gives back the class-level dtoMeta rather than a per-instance copy.
     */
    protected SimpleBaseDTOMeta getDtoMeta () { return dtoMeta; }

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
        // Reads slot 0 and casts to Long; null passes through the cast, while a wrong type throws
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long v) {
        _setParamBufferColumnValue(IDX_Id, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer v) {
        // Stores v at IDX_Seq; the setter performs no validation, so null or any Integer value
        // goes straight to the buffer call.
        _setParamBufferColumnValue(IDX_Seq, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date v) {
        _setParamBufferColumnValue(IDX_CreateTime, v);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime() {
        return (Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(Date v) {
        _setParamBufferColumnValue(IDX_ModifyTime, v);
    }
}
