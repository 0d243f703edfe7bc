/*
 * Gives typed access to the eighteen columns of the t_fah_evt_disp_scheme table on top of the
 * index-based column storage inherited from AbstractBaseDTOCollection. Each IDX_ constant is a
 * column position. dtoMeta pairs the same positions with a column name and a DataValueTypeEnum.
 * Every getter and setter passes its constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue, so the constants and the metadata arrays must stay in step. Getters
 * and the entity and table name accessors are hidden from fastjson and Jackson serialization;
 * setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispScheme9DTOs extends AbstractBaseDTOCollection {

    /**
     * Used both as the first argument when building dtoMeta and as the value getTableName returns,
     * so changing it changes both.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_scheme";
    public static final String DTO_EntityName = "fah_evt_disp_scheme";

    public FahEvtDispScheme9DTOs() {

    }

    public FahEvtDispScheme9DTOs(int size) {
        super(size);
    }

    /**
     * Column positions, numbered from 0 with no gaps. Each must equal the position of its column
     * in both arrays of dtoMeta. For example, IDX_LastCheckTime is 9, the tenth entry, which is
     * "lastCheckTime" typed Date. Inserting a column means shifting every later constant and both
     * arrays together; otherwise getters read the wrong slot.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = 1;
    public static final int IDX_Name = 2;
    public static final int IDX_Description = 3;
    public static final int IDX_SourceBill = 4;
    public static final int IDX_OrgSrcField = 5;
    public static final int IDX_DefinedValueZone = 6;
    public static final int IDX_DispatchInParams = 7;
    public static final int IDX_CheckStatus = 8;
    public static final int IDX_LastCheckTime = 9;
    public static final int IDX_Status = 10;
    public static final int IDX_Enable = 11;
    public static final int IDX_CreatorId = 12;
    public static final int IDX_ModifierId = 13;
    public static final int IDX_CreateTime = 14;
    public static final int IDX_ModifyTime = 15;
    public static final int IDX_CreateOrg = 16;
    public static final int IDX_MasterId = 17;


    /**
     * Built once when the class loads and shared by every instance. The names array and the types
     * array are parallel, so both need the same length (18 here) and the same order as the IDX_
     * constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id","number","name","description","sourceBill","orgSrcField","definedValueZone","dispatchInParams","checkStatus","lastCheckTime","status","enable","creatorId","modifierId","createTime","modifyTime","createOrg","masterId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp});

    /**
     * Hands the single static metadata object to the base class; every instance returns the same
     * one.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Both name accessors are excluded from fastjson and Jackson output, so neither the entity
     * name nor the table name appears as a JSON property.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    
	/**
	 * The (Long) cast throws ClassCastException if the slot holds another type, such as an
	 * Integer, while a null slot comes back as null. The annotations keep this value out of JSON
	 * written by either library.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long value) {
        _setParamBufferColumnValue(IDX_Id, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public String getNumber() {
        return (String) _getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String value) {
        _setParamBufferColumnValue(IDX_Number, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public String getName() {
        return (String) _getParamBufferColumnValue(IDX_Name);
    }

    public void setName(String value) {
        _setParamBufferColumnValue(IDX_Name, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public String getSourceBill() {
        return (String) _getParamBufferColumnValue(IDX_SourceBill);
    }

    public void setSourceBill(String value) {
        _setParamBufferColumnValue(IDX_SourceBill, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public String getOrgSrcField() {
        return (String) _getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void setOrgSrcField(String value) {
        _setParamBufferColumnValue(IDX_OrgSrcField, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public String getDefinedValueZone() {
        return (String) _getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void setDefinedValueZone(String value) {
        _setParamBufferColumnValue(IDX_DefinedValueZone, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public String getDispatchInParams() {
        return (String) _getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void setDispatchInParams(String value) {
        _setParamBufferColumnValue(IDX_DispatchInParams, value);
    } 
	/**
	 * Unlike the cast getters, this hands the raw slot value to
	 * ObjectConverterFactory.getCharacter. dtoMeta types this column as String, while the accessor
	 * pair works in Character.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Character getCheckStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    /**
     * Stores the Character as given; reading it back goes through the converter in getCheckStatus,
     * not a cast.
     */
    public void setCheckStatus(Character value) {
        _setParamBufferColumnValue(IDX_CheckStatus, value);
    } 
	/**
	 * A direct cast to java.util.Date, so subclasses such as java.sql.Timestamp pass, while any
	 * other stored type throws ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public java.util.Date getLastCheckTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void setLastCheckTime(java.util.Date value) {
        _setParamBufferColumnValue(IDX_LastCheckTime, value);
    } 
	/**
	 * Same converter path as getCheckStatus. The column is String in dtoMeta and Character here.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character value) {
        _setParamBufferColumnValue(IDX_Status, value);
    } 
	/**
	 * Same converter path as getCheckStatus, applied to the enable column.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character value) {
        _setParamBufferColumnValue(IDX_Enable, value);
    } 
	/**
	 * The column is typed BaseProp in dtoMeta but is exposed here as a Long by plain cast. The
	 * same holds for modifierId, createOrg and masterId.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getCreatorId() {
        return (Long) _getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getModifierId() {
        return (Long) _getParamBufferColumnValue(IDX_ModifierId);
    }

    public void setModifierId(Long value) {
        _setParamBufferColumnValue(IDX_ModifierId, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public java.util.Date getCreateTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public java.util.Date getModifyTime() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void setModifyTime(java.util.Date value) {
        _setParamBufferColumnValue(IDX_ModifyTime, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getCreateOrg() {
        return (Long) _getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void setCreateOrg(Long value) {
        _setParamBufferColumnValue(IDX_CreateOrg, value);
    } 
	@JSONField(serialize = false)
	@JsonIgnore
    public Long getMasterId() {
        return (Long) _getParamBufferColumnValue(IDX_MasterId);
    }

    public void setMasterId(Long value) {
        _setParamBufferColumnValue(IDX_MasterId, value);
    } 
}
