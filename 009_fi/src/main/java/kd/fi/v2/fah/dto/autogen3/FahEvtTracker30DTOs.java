/*
 * Models rows of the t_fah_evt_tracker table as eight columns kept by index in the base
 * collection's parameter buffer. The static dtoMeta names each column and gives its value type, in
 * the order fixed by the IDX constants. Setters hand values to the base buffer by index, and
 * getters read them back with a cast or, for the two Character columns, a converter call. All
 * getters are annotated so that Jackson and fastjson leave these properties out when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * auto generated file
 * 事件跟踪表
 */
public class FahEvtTracker30DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_tracker";

    public static final String DTO_EntityName = "fah_evt_tracker";

    /**
     * These constants are positions shared with the dtoMeta arrays, so 0 to 7 must match the order
     * of the names and types listed there.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_Src_BillType = 1;

    public static final int IDX_Src_BillId = 2;

    public static final int IDX_XLA_Header_Id = 3;

    public static final int IDX_GL_Header_Id = 4;

    public static final int IDX_ReverseFlag = 5;

    public static final int IDX_Src_SysType = 6;

    public static final int IDX_RequestId = 7;

    /**
     * Names and value types pair by index: for example, "xla_Header_Id" at index 3 is BaseProp,
     * and "src_SysType" at index 6 is String.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
        SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
            "id",
            "src_BillType",
            "src_BillId",
            "xla_Header_Id",
            "gl_Header_Id",
            "reverseFlag",
            "src_SysType",
            "requestId",
            },
            new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            }
        );

    public FahEvtTracker30DTOs() {

    }

    /**
     * Forwards initialSize to the base collection constructor unchanged.
     */
    public FahEvtTracker30DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the static metadata, so a single dtoMeta serves all instances.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return this.dtoMeta;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName(){
        return DTO_EntityName;
    }

    @Override
    @JsonIgnore
    @JSONField(serialize = false)
    public String getTableName(){
        return DTO_TableName;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getId() {
        // Uses a direct Long cast, which throws ClassCastException when the slot holds another
        // type; null comes back as null.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getSrc_BillType() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getSrc_BillId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getXLA_Header_Id() {
        return (Long)this._getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    public void setXLA_Header_Id(Long value) {
        this._setParamBufferColumnValue(IDX_XLA_Header_Id, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getGL_Header_Id() {
        return (Long)this._getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    public void setGL_Header_Id(Long value) {
        this._setParamBufferColumnValue(IDX_GL_Header_Id, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getReverseFlag() {
        // The column is typed String in dtoMeta, so the value is passed through
        // ObjectConverterFactory.getCharacter rather than cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseFlag));
    }

    /**
     * Stores the Character as given; the matching getter converts on read.
     */
    public void setReverseFlag(Character value) {
        this._setParamBufferColumnValue(IDX_ReverseFlag, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getSrc_SysType() {
        // Uses the same Character conversion as getReverseFlag, for index 6.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Src_SysType));
    }

    public void setSrc_SysType(Character value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getRequestId() {
        // Casts index 7 straight to Long, with the same failure mode as getId.
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }
}
