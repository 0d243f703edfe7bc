/*
 * Exposes the t_fah_evt_tracker layout as eight typed properties backed by the column buffer of
 * AbstractBaseDTOCollection. The IDX constants give slot positions, and the static dtoMeta holds
 * column names and value types in matching order for the base class, which retrieves it via
 * getDtoMeta. Getters and setters only forward one index to _getParamBufferColumnValue or
 * _setParamBufferColumnValue. Changing any column means updating the constants, both metadata
 * arrays and the accessors in step.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtTracker8DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_evt_tracker";
	public static final String DTO_EntityName = "fah_evt_tracker";
	
	/**
	 * Each value is both an accessor's slot and an offset into the dtoMeta arrays; they must stay
	 * aligned.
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
	 * One static metadata object for the class. For example, IDX_Src_SysType is 6, which resolves
	 * to the seventh name "src_SysType" and the seventh type String.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_tracker"
			,new String[] {"id"
			,"src_BillType"
			,"src_BillId"
			,"xla_Header_Id"
			,"gl_Header_Id"
			,"reverseFlag"
			,"src_SysType"
			,"requestId"}
			,new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.String
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.BaseProp
			,DataValueTypeEnum.String
			,DataValueTypeEnum.String
			,DataValueTypeEnum.BaseProp});
	
	public FahEvtTracker8DTOs() {
	}
	public FahEvtTracker8DTOs(int initialSize) {
		super(initialSize);
	}

	@Override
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

	/**
	 * Excluded from fastjson and Jackson output by the two annotations. The cast passes null
	 * through but throws ClassCastException if slot 0 holds anything other than a Long.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
	/**
	 * Forwards the value to _setParamBufferColumnValue for slot 0 unchanged, with no serialization
	 * annotation on the setter.
	 */
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType() {
		return (String) _getParamBufferColumnValue(IDX_Src_BillType);
	}
	
	public void setSrc_BillType(String src_BillType) {
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}
	
	public void setSrc_BillId(Long src_BillId) {
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getXLA_Header_Id() {
		return (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
	}
	
	public void setXLA_Header_Id(Long xla_Header_Id) {
		_setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGL_Header_Id() {
		return (Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
	}
	
	public void setGL_Header_Id(Long gl_Header_Id) {
		_setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
	}

	/**
	 * The raw value is converted by ObjectConverterFactory.getCharacter instead of being cast, so
	 * this getter's result is defined by that converter.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseFlag() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
	}
	
	public void setReverseFlag(Character reverseFlag) {
		_setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getSrc_SysType() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Src_SysType));
	}
	
	public void setSrc_SysType(Character src_SysType) {
		_setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}
	
	public void setRequestId(Long requestId) {
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}

	
}
