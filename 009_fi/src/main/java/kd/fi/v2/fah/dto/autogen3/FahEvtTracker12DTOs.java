/*
 * Gives typed access to the eight columns of table t_fah_evt_tracker over
 * AbstractBaseDTOCollection. The IDX_ constants 0 to 7 index the parameter buffer, and the static
 * dtoMeta lists names and DataValueTypeEnum types in that same order, shared by every instance
 * through getDtoMeta. Long and String columns are cast on read, while reverseFlag and src_SysType
 * pass through ObjectConverterFactory.getCharacter. Every public getter is hidden from fastjson
 * and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * <p>
 * Table Meta:
 * <pre>
 *  TModel Summary:
 *      TableName(数据库物理表名): t_fah_evt_tracker
 *      TableAlias(数据库物理表别名):
 *      TableDesc(元数据表描述): 
 *      EntityName(实体名称): fah_evt_tracker
 *      EntityAlias(实体别名):
 *      EntityDesc(实体描述): 
 *      TableType(表类型定义): 
 *      TableKind(表种类定义): 
 *     
 *  Columns Summary:
 *      Id(主键): 
 *      Src_BillType(业务对象): 
 *      Src_BillId(源单据主键): 
 *      XLA_Header_Id(XLA凭证主键): 
 *      GL_Header_Id(总账凭证主键): 
 *      reverseFlag(反向凭证标志): 
 *      Src_SysType(源系统): 
 *      RequestId(requestId): 
 * </pre>
 * 
 */
public class FahEvtTracker12DTOs extends AbstractBaseDTOCollection {
	
	public static final String DTO_TableName = "t_fah_evt_tracker";
	public static final String DTO_EntityName = "fah_evt_tracker";
	
	/**
	 * These positions must stay aligned with the dtoMeta arrays; IDX_Src_SysType 6 pairs with
	 * "src_SysType" and String.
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
	 * Arrays are matched by position against the IDX_ constants, so a new column must be appended
	 * to both at its index.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "src_BillType", "src_BillId", "xla_Header_Id", "gl_Header_Id", "reverseFlag", "src_SysType", "requestId" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp });
	
	public FahEvtTracker12DTOs() {
		super();
	}
	
	public FahEvtTracker12DTOs(int initialSize) {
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
     * Overrides the base class with the physical table name, kept out of JSON.
     */
    @Override
	@JSONField(serialize = false)    
    @JsonIgnore
    public String getTableName() {
    	return DTO_TableName;
    }
	
	/**
	 * The cast returns null for an empty slot and throws ClassCastException for a non-Long value.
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
	 * Converted with ObjectConverterFactory.getCharacter instead of cast; dtoMeta lists this
	 * column as String.
	 */
	@JSONField(serialize = false) 
	@JsonIgnore	
	public Character getReverseFlag() {
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
	}
	
	public void setReverseFlag(Character reverseFlag) {
		_setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
	}
	
	/**
	 * Same converter path as reverseFlag, for a column typed String in dtoMeta.
	 */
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
