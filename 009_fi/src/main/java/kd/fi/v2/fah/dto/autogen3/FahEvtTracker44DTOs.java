/*
 * Gives typed access to the eight columns of t_fah_evt_tracker. A static dtoMeta lists the column
 * names and value types, and each getter or setter reads or writes one slot of the inherited
 * parameter buffer by its IDX_ position. The base collection gets that layout through getDtoMeta,
 * so the IDX_ constants, the name array and the type array must stay aligned position for
 * position. Getters are hidden from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtTracker44DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_evt_tracker";
    public static final String DTO_EntityName = "fah_evt_tracker";

    /**
     * Each value equals its column's position in both dtoMeta arrays; for example IDX_RequestId =
     * 7 selects "requestId" and the eighth, last type entry.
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
     * Built once at class load and shared by every instance. Both arrays hold eight entries,
     * because the trailing comma after the last type adds no element. A new column needs a name, a
     * type and an IDX_ constant with the next index, 8.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {
                     "id",
                     "src_BillType",
                     "src_BillId",
                     "xla_Header_Id",
                     "gl_Header_Id",
                     "reverseFlag",
                     "src_SysType",
                     "requestId"
            },
            new DataValueTypeEnum[] {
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

    public FahEvtTracker44DTOs() {
        super();
    }

    public FahEvtTracker44DTOs(int initialSize) {
        super(initialSize);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant that dtoMeta was built from, so this override and the metadata
     * name one table.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * A null slot yields null; any stored value that is not a Long throws ClassCastException at
     * this cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value) {
        this._setParamBufferColumnValue(IDX_Src_BillType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value) {
        this._setParamBufferColumnValue(IDX_Src_BillId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id() {
        return (Long)this._getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    public void setXLA_Header_Id(Long value) {
        this._setParamBufferColumnValue(IDX_XLA_Header_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id() {
        return (Long)this._getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    public void setGL_Header_Id(Long value) {
        this._setParamBufferColumnValue(IDX_GL_Header_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseFlag));
    }

    public void setReverseFlag(Character value) {
        this._setParamBufferColumnValue(IDX_ReverseFlag, value);
    }

    /**
     * Like getReverseFlag, this passes the raw slot through ObjectConverterFactory.getCharacter
     * instead of casting it, so that converter decides the result. dtoMeta lists this column as
     * String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSrc_SysType() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Src_SysType));
    }

    public void setSrc_SysType(Character value) {
        this._setParamBufferColumnValue(IDX_Src_SysType, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * Stores the value as given, with no conversion; the getter above casts it back to Long.
     */
    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }
}
