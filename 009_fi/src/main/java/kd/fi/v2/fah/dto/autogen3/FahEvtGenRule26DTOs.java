/*
 * Wraps rows of the t_fah_evt_gen_rule table as typed properties over a column buffer that the
 * inherited collection class holds. Every accessor passes a fixed column index to the inherited
 * _getParamBufferColumnValue or _setParamBufferColumnValue. The IDX constants and the two arrays
 * in dtoMeta are matched purely by position, so they must be kept in step. getDtoMeta exposes that
 * metadata to the base class, and getTableName and getEntityName return the name constants. No
 * accessor holds state itself; every value sits in the inherited buffer.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/* -------- 这是一个自动生成类, 勿修改它 ---------- */
@SuppressWarnings("unchecked")
public class FahEvtGenRule26DTOs extends AbstractBaseDTOCollection {


    /**
     * No-argument constructor; the base class chooses the initial buffer setup.
     */
    public FahEvtGenRule26DTOs() {
        super();
    }

    /**
     * Forwards the requested capacity to the base constructor without change.
     */
    public FahEvtGenRule26DTOs(int capacity) {
        super(capacity);
    }


    /**
     * 表名称：t_fah_evt_gen_rule
     */
    public final static String DTO_TableName = "t_fah_evt_gen_rule";

    /**
     * 实体名称：fah_evt_gen_rule
     */
    public final static String DTO_EntityName = "fah_evt_gen_rule";

    /**
     * Indexes 0 through 21 select buffer columns and must equal each field's position in the
     * dtoMeta arrays. For example, IDX_BizOrg is 10, and "bizOrg" is the eleventh name. A mismatch
     * would make an accessor read or write the wrong column.
     */
    public final static int IDX_Id = 0;
public final static int IDX_MasterId = 1;
public final static int IDX_Number = 2;
public final static int IDX_Name = 3;
public final static int IDX_Status = 4;
public final static int IDX_Enable = 5;
public final static int IDX_BizClassId = 6;
public final static int IDX_BizTypeId = 7;
public final static int IDX_SourceBill = 8;
public final static int IDX_SourceEntry = 9;
public final static int IDX_BizOrg = 10;
public final static int IDX_BizDate = 11;
public final static int IDX_BookedDate = 12;
public final static int IDX_NeedAcct = 13;
public final static int IDX_CreatorId = 14;
public final static int IDX_ModifierId = 15;
public final static int IDX_CreateTime = 16;
public final static int IDX_ModifyTime = 17;
public final static int IDX_EnabledById = 18;
public final static int IDX_DisabledById = 19;
public final static int IDX_EnabledTime = 20;
public final static int IDX_DisabledTime = 21;



    /**
     * Created once at class initialization from the table name, 22 field names and 22 value types
     * aligned by position with the IDX constants. The BaseProp entries correspond to the Long
     * accessors, the four Date entries to the java.util.Date accessors, and String entries to the
     * remaining ones.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{ "id",  "masterId",  "number",  "name",  "status",  "enable",  "bizClassId",  "bizTypeId",  "sourceBill",  "sourceEntry",  "bizOrg",  "bizDate",  "bookedDate",  "needAcct",  "creatorId",  "modifierId",  "createTime",  "modifyTime",  "enabledById",  "disabledById",  "enabledTime",  "disabledTime"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date});

    /**
     * Every instance returns this one static metadata object, so the column layout is shared
     * across all of them.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Marked so that neither fastjson nor Jackson writes entityName when serializing via getters.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant used to build dtoMeta, keeping the reported table name and the
     * metadata consistent.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

        /**
         * All getters here share these two annotations and are skipped during fastjson and Jackson
         * serialization. This one casts slot IDX_Id to Long, so null passes through and any
         * non-Long value throws ClassCastException.
         */
        @JSONField(serialize = false)
    @JsonIgnore
public java.lang.Long getId() {
return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
}

/**
 * Puts the value into slot IDX_Id as passed. Setters are not annotated and perform no conversion.
 */
public void setId(java.lang.Long value) {
_setParamBufferColumnValue(IDX_Id,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Long getMasterId() {
return (java.lang.Long)_getParamBufferColumnValue(IDX_MasterId);
}

public void setMasterId(java.lang.Long value) {
_setParamBufferColumnValue(IDX_MasterId,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.String getNumber() {
return (java.lang.String)_getParamBufferColumnValue(IDX_Number);
}

public void setNumber(java.lang.String value) {
_setParamBufferColumnValue(IDX_Number,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.String getName() {
return (java.lang.String)_getParamBufferColumnValue(IDX_Name);
}

public void setName(java.lang.String value) {
_setParamBufferColumnValue(IDX_Name,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Character getStatus() {
// Unlike the getters that cast, status, enable and needAcct hand their stored object to
// ObjectConverterFactory.getCharacter, which produces the returned Character.
return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
}

/**
 * Stores the Character unchanged; getStatus converts it back through getCharacter on read.
 */
public void setStatus(java.lang.Character value) {
_setParamBufferColumnValue(IDX_Status,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Character getEnable() {
return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
}

public void setEnable(java.lang.Character value) {
_setParamBufferColumnValue(IDX_Enable,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Long getBizClassId() {
return (java.lang.Long)_getParamBufferColumnValue(IDX_BizClassId);
}

public void setBizClassId(java.lang.Long value) {
_setParamBufferColumnValue(IDX_BizClassId,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Long getBizTypeId() {
return (java.lang.Long)_getParamBufferColumnValue(IDX_BizTypeId);
}

public void setBizTypeId(java.lang.Long value) {
_setParamBufferColumnValue(IDX_BizTypeId,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.String getSourceBill() {
return (java.lang.String)_getParamBufferColumnValue(IDX_SourceBill);
}

public void setSourceBill(java.lang.String value) {
_setParamBufferColumnValue(IDX_SourceBill,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.String getSourceEntry() {
return (java.lang.String)_getParamBufferColumnValue(IDX_SourceEntry);
}

public void setSourceEntry(java.lang.String value) {
_setParamBufferColumnValue(IDX_SourceEntry,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.String getBizOrg() {
return (java.lang.String)_getParamBufferColumnValue(IDX_BizOrg);
}

public void setBizOrg(java.lang.String value) {
_setParamBufferColumnValue(IDX_BizOrg,value);
}

/**
 * bizDate is kept and returned as a String, whereas the time columns such as createTime are
 * java.util.Date.
 */
@JSONField(serialize = false)
@JsonIgnore
public java.lang.String getBizDate() {
return (java.lang.String)_getParamBufferColumnValue(IDX_BizDate);
}

public void setBizDate(java.lang.String value) {
_setParamBufferColumnValue(IDX_BizDate,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.String getBookedDate() {
return (java.lang.String)_getParamBufferColumnValue(IDX_BookedDate);
}

public void setBookedDate(java.lang.String value) {
_setParamBufferColumnValue(IDX_BookedDate,value);
}

/**
 * Like getStatus, this getter passes the stored value through getCharacter instead of a direct
 * cast.
 */
@JSONField(serialize = false)
@JsonIgnore
public java.lang.Character getNeedAcct() {
return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedAcct));
}

public void setNeedAcct(java.lang.Character value) {
_setParamBufferColumnValue(IDX_NeedAcct,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Long getCreatorId() {
return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId);
}

public void setCreatorId(java.lang.Long value) {
_setParamBufferColumnValue(IDX_CreatorId,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Long getModifierId() {
return (java.lang.Long)_getParamBufferColumnValue(IDX_ModifierId);
}

public void setModifierId(java.lang.Long value) {
_setParamBufferColumnValue(IDX_ModifierId,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.util.Date getCreateTime() {
// Time values are cast directly to java.util.Date, so a slot holding a String or a Long fails the
// cast.
return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
}

public void setCreateTime(java.util.Date value) {
_setParamBufferColumnValue(IDX_CreateTime,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.util.Date getModifyTime() {
return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
}

public void setModifyTime(java.util.Date value) {
_setParamBufferColumnValue(IDX_ModifyTime,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Long getEnabledById() {
return (java.lang.Long)_getParamBufferColumnValue(IDX_EnabledById);
}

public void setEnabledById(java.lang.Long value) {
_setParamBufferColumnValue(IDX_EnabledById,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.lang.Long getDisabledById() {
return (java.lang.Long)_getParamBufferColumnValue(IDX_DisabledById);
}

public void setDisabledById(java.lang.Long value) {
_setParamBufferColumnValue(IDX_DisabledById,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.util.Date getEnabledTime() {
return (java.util.Date)_getParamBufferColumnValue(IDX_EnabledTime);
}

public void setEnabledTime(java.util.Date value) {
_setParamBufferColumnValue(IDX_EnabledTime,value);
}

@JSONField(serialize = false)
@JsonIgnore
public java.util.Date getDisabledTime() {
return (java.util.Date)_getParamBufferColumnValue(IDX_DisabledTime);
}

/**
 * Index 21 is the last column. A new column needs IDX constant 22 plus matching entries appended
 * to both dtoMeta arrays.
 */
public void setDisabledTime(java.util.Date value) {
_setParamBufferColumnValue(IDX_DisabledTime,value);
}




}
