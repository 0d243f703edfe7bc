/*
 * Stores t_fah_evt_tracker data as slots indexed by the IDX constants rather than as named fields.
 * The static dtoMeta couples each slot with a column name and value type, and getDtoMeta returns
 * it to the base collection. Getters read one slot through the inherited accessor and cast it to
 * Long or String, or convert it to Character for the two flag-like columns. Setters write
 * arguments unchanged. Every public getter is excluded from fastjson and Jackson serialization by
 * its annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * @Description: 集合超类框架自动生成
 * DTO: fah_evt_tracker
 * Table: t_fah_evt_tracker
 */

public class FahEvtTracker49DTOs extends AbstractBaseDTOCollection {


	public static final String DTO_TableName = "t_fah_evt_tracker";

	/**
	 * DTO实体名
	 */
	public static final String DTO_EntityName = "fah_evt_tracker";

	

	/**
	 * Positions 0 to 7 match the order of dtoMeta's arrays; IDX_Src_SysType = 6 selects
	 * "src_SysType".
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
	 * Created once at class load. Name and type arrays are paired by index, so "id" at 0 is
	 * BaseProp and "src_SysType" at 6 is String.
	 */
	public static final SimpleBaseDTOMeta dtoMeta =
		SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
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
				DataValueTypeEnum.BaseProp
				
			});

	/**
	 * 默认构造
	 */
	public FahEvtTracker49DTOs() {

		super();
	}

	/**
	 * Hands the size hint to the base collection.
	 */
	public FahEvtTracker49DTOs(int initialSize) {

		super(initialSize);
	}

	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}


	/**
	 * 获取DTO实体名
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * 获取DTO的数据库表名
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}

	
	/**
	 * Reads slot 0 with a Long cast; a value of any other type stored there fails the cast only
	 * when read.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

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
	 * Converts via ObjectConverterFactory.getCharacter instead of casting, with position 5
	 * registered as String in dtoMeta.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseFlag() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
	}

	/**
	 * Stores the value as given; only the getter converts.
	 */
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
