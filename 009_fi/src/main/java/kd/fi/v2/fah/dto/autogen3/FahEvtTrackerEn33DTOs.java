/*
 * Carries event-tracker entry rows in the param buffer owned by AbstractBaseDTOCollection, and
 * reaches each column by a fixed integer position rather than by name. The static dtoMeta links
 * the table name to ordered column names and DataValueTypeEnum values. The IDX_ constants record
 * where each column sits in those arrays. Each typed accessor wraps _getParamBufferColumnValue or
 * _setParamBufferColumnValue, so the constants, the names and the types must stay in step.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtTrackerEn33DTOs extends AbstractBaseDTOCollection{
	// @formatter:off

	public static final String DTO_TableName = "t_fah_evt_tracker_en";	
	/**
	 * DTO_TableName without the "t_" prefix; only getEntityName returns it, and dtoMeta and
	 * getTableName rely on the table name.
	 */
	public static final String DTO_EntityName = "fah_evt_tracker_en";
	

	/**
	 * Index 9 must select "reverseFlag" and DataValueTypeEnum.String in dtoMeta, so a column
	 * inserted mid-list forces every later constant to be renumbered.
	 */
	public static final int IDX_Id = 0;
	public static final int IDX_Src_BillType = 1;
	public static final int IDX_Src_BillId = 2;
	public static final int IDX_SourceEntry = 3;
	public static final int IDX_Src_BillEntryId = 4;
	public static final int IDX_XLA_Header_Id = 5;
	public static final int IDX_XLA_Line_Id = 6;
	public static final int IDX_GL_Header_Id = 7;
	public static final int IDX_GL_Line_Id = 8;
	public static final int IDX_ReverseFlag = 9;
	public static final int IDX_RequestId = 10;
	/**
	 * Built once at class load and shared by every instance; each array holds eleven entries for
	 * indexes 0 to 10, e.g. index 8 gives "gl_Line_Id" with BaseProp.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
			new String[]{
			"id"
			,"src_BillType"
			,"src_BillId"
			,"sourceEntry"
			,"src_BillEntryId"
			,"xla_Header_Id"
			,"xla_Line_Id"
			,"gl_Header_Id"
			,"gl_Line_Id"
			,"reverseFlag"
			,"requestId"
	},
	new DataValueTypeEnum[] {
     DataValueTypeEnum.BaseProp
    ,DataValueTypeEnum.String
    ,DataValueTypeEnum.BaseProp
    ,DataValueTypeEnum.String
    ,DataValueTypeEnum.BaseProp
    ,DataValueTypeEnum.BaseProp
    ,DataValueTypeEnum.BaseProp
    ,DataValueTypeEnum.BaseProp
    ,DataValueTypeEnum.BaseProp
    ,DataValueTypeEnum.String
    ,DataValueTypeEnum.BaseProp	});
	// @formatter:on
	
	public FahEvtTrackerEn33DTOs() {
	}

	/**
	 * Passes the capacity on to the base collection; the no-argument constructor keeps the base
	 * default.
	 */
	public FahEvtTrackerEn33DTOs(int capacity) {
		super(capacity);
	}

	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	/**
	 * fastjson and Jackson both leave these annotated getters out of JSON output; the setters are
	 * not annotated.
	 */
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
		// An empty slot returns null, but a non-Long value stored at index 0 makes this cast throw
		// ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long val) {
		_setParamBufferColumnValue(IDX_Id, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String)_getParamBufferColumnValue(IDX_Src_BillType);
	}

	public void setSrc_BillType(String val) {
		_setParamBufferColumnValue(IDX_Src_BillType, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
	}

	public void setSrc_BillId(Long val) {
		_setParamBufferColumnValue(IDX_Src_BillId, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry() {
		return (String)_getParamBufferColumnValue(IDX_SourceEntry);
	}

	public void setSourceEntry(String val) {
		_setParamBufferColumnValue(IDX_SourceEntry, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillEntryId() {
		return (Long)_getParamBufferColumnValue(IDX_Src_BillEntryId);
	}

	public void setSrc_BillEntryId(Long val) {
		_setParamBufferColumnValue(IDX_Src_BillEntryId, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getXLA_Header_Id() {
		return (Long)_getParamBufferColumnValue(IDX_XLA_Header_Id);
	}

	public void setXLA_Header_Id(Long val) {
		_setParamBufferColumnValue(IDX_XLA_Header_Id, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getXLA_Line_Id() {
		return (Long)_getParamBufferColumnValue(IDX_XLA_Line_Id);
	}

	public void setXLA_Line_Id(Long val) {
		_setParamBufferColumnValue(IDX_XLA_Line_Id, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGL_Header_Id() {
		return (Long)_getParamBufferColumnValue(IDX_GL_Header_Id);
	}

	public void setGL_Header_Id(Long val) {
		_setParamBufferColumnValue(IDX_GL_Header_Id, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGL_Line_Id() {
		return (Long)_getParamBufferColumnValue(IDX_GL_Line_Id);
	}

	public void setGL_Line_Id(Long val) {
		_setParamBufferColumnValue(IDX_GL_Line_Id, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseFlag() {
		// The column is typed String in dtoMeta yet set as a Character, so it is read via
		// ObjectConverterFactory.getCharacter instead of a cast.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
	}

	public void setReverseFlag(Character val) {
		_setParamBufferColumnValue(IDX_ReverseFlag, val);
	}	
		
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long val) {
		// Index 10 is the final slot, so a further column takes index 11 with entries appended to
		// both dtoMeta arrays.
		_setParamBufferColumnValue(IDX_RequestId, val);
	}	
		

}
