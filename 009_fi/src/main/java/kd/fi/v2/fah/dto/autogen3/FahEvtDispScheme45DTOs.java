/*
 * Maps the 18 columns of the t_fah_evt_disp_scheme layout onto getter and setter pairs over the
 * indexed buffer that AbstractBaseDTOCollection provides. Column positions are fixed by the IDX
 * constants, which must match the order of the name and type arrays in the shared static dtoMeta.
 * The base class reads that layout through getDtoMeta. JSON annotations keep the getters out of
 * fastjson and Jackson output, and the checkStatus, status and enable getters convert rather than
 * cast.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispScheme45DTOs extends AbstractBaseDTOCollection {

	/**
	 * dtoMeta and getTableName both use this single constant, so the metadata and the reported
	 * table name agree by construction.
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_scheme";
	public static final String DTO_EntityName = "fah_evt_disp_scheme";
	/**
	 * The numbering here is the only link between an accessor and its slot. It must follow the
	 * order of the dtoMeta arrays exactly, and reordering one without the other misreads columns.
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
	/**
	 * For example, 9 maps to "lastCheckTime" and DataValueTypeEnum.Date, which is the type
	 * getLastCheckTime casts to.
	 */
	public static final int IDX_LastCheckTime = 9;
	public static final int IDX_Status = 10;
	public static final int IDX_Enable = 11;
	public static final int IDX_CreatorId = 12;
	public static final int IDX_ModifierId = 13;
	public static final int IDX_CreateTime = 14;
	public static final int IDX_ModifyTime = 15;
	public static final int IDX_CreateOrg = 16;
	public static final int IDX_MasterId = 17;

	public FahEvtDispScheme45DTOs(){
	}

	/**
	 * The initial size is handed unchanged to the base collection constructor.
	 */
	public FahEvtDispScheme45DTOs(int initSize) {
		super(initSize);
	}

	/**
	 * Static, so one metadata instance serves every object of this class. Its name and type arrays
	 * each hold 18 entries and are paired by index, with String used for columns 1 to 8, 10 and
	 * 11.
	 */
	public static final SimpleBaseDTOMeta dtoMeta =SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] {"id", "number", "name", "description", "sourceBill", "orgSrcField", "definedValueZone", "dispatchInParams", "checkStatus", "lastCheckTime", "status", "enable", "creatorId", "modifierId", "createTime", "modifyTime", "createOrg", "masterId" }
	,new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp});

	/**
	 * The base collection depends on this override to learn the column names and types that the
	 * IDX constants refer to.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * JSONField(serialize = false) suppresses fastjson output and JsonIgnore suppresses Jackson
	 * output for this getter.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
  		// A slot holding a value of another type fails this cast with ClassCastException rather
  		// than being converted.
  		return (Long) this._getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long value) {
		this._setParamBufferColumnValue(IDX_Id, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
  		return (String) this._getParamBufferColumnValue(IDX_Number);
	}

	public void setNumber(String value) {
		this._setParamBufferColumnValue(IDX_Number, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getName() {
  		return (String) this._getParamBufferColumnValue(IDX_Name);
	}

	public void setName(String value) {
		this._setParamBufferColumnValue(IDX_Name, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
  		return (String) this._getParamBufferColumnValue(IDX_Description);
	}

	public void setDescription(String value) {
		this._setParamBufferColumnValue(IDX_Description, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceBill() {
  		return (String) this._getParamBufferColumnValue(IDX_SourceBill);
	}

	public void setSourceBill(String value) {
		this._setParamBufferColumnValue(IDX_SourceBill, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getOrgSrcField() {
  		return (String) this._getParamBufferColumnValue(IDX_OrgSrcField);
	}

	public void setOrgSrcField(String value) {
		this._setParamBufferColumnValue(IDX_OrgSrcField, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getDefinedValueZone() {
  		return (String) this._getParamBufferColumnValue(IDX_DefinedValueZone);
	}

	public void setDefinedValueZone(String value) {
		this._setParamBufferColumnValue(IDX_DefinedValueZone, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getDispatchInParams() {
  		return (String) this._getParamBufferColumnValue(IDX_DispatchInParams);
	}

	public void setDispatchInParams(String value) {
		this._setParamBufferColumnValue(IDX_DispatchInParams, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Character getCheckStatus() {
  		// The raw value is converted through ObjectConverterFactory.getCharacter instead of being
  		// cast, so a stored value that is not a Character is passed to the converter. dtoMeta
  		// declares this column as String.
  		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_CheckStatus));
	}

	public void setCheckStatus(Character value) {
		this._setParamBufferColumnValue(IDX_CheckStatus, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Date getLastCheckTime() {
  		// The Date cast matches the Date type that dtoMeta assigns to index 9.
  		return (Date) this._getParamBufferColumnValue(IDX_LastCheckTime);
	}

	public void setLastCheckTime(Date value) {
		this._setParamBufferColumnValue(IDX_LastCheckTime, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Character getStatus() {
  		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Status));
	}

	public void setStatus(Character value) {
		this._setParamBufferColumnValue(IDX_Status, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Character getEnable() {
  		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
	}

	public void setEnable(Character value) {
		this._setParamBufferColumnValue(IDX_Enable, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreatorId() {
  		// dtoMeta types column 12 as BaseProp, and this getter exposes it as a Long through a
  		// direct cast.
  		return (Long) this._getParamBufferColumnValue(IDX_CreatorId);
	}

	public void setCreatorId(Long value) {
		this._setParamBufferColumnValue(IDX_CreatorId, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getModifierId() {
  		return (Long) this._getParamBufferColumnValue(IDX_ModifierId);
	}

	public void setModifierId(Long value) {
		this._setParamBufferColumnValue(IDX_ModifierId, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Date getCreateTime() {
  		return (Date) this._getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(Date value) {
		this._setParamBufferColumnValue(IDX_CreateTime, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Date getModifyTime() {
  		return (Date) this._getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(Date value) {
		this._setParamBufferColumnValue(IDX_ModifyTime, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCreateOrg() {
  		return (Long) this._getParamBufferColumnValue(IDX_CreateOrg);
	}

	public void setCreateOrg(Long value) {
		this._setParamBufferColumnValue(IDX_CreateOrg, value);
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMasterId() {
  		return (Long) this._getParamBufferColumnValue(IDX_MasterId);
	}

	/**
	 * The value is stored without checks, so a mismatched type only fails later, when a getter
	 * casts it.
	 */
	public void setMasterId(Long value) {
		this._setParamBufferColumnValue(IDX_MasterId, value);
	}

}
