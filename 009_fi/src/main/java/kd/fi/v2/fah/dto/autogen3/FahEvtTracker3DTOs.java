/*
 * Gives typed get and set access to the eight t_fah_evt_tracker columns held in
 * AbstractBaseDTOCollection's parameter buffer. Values flow in through setters, which store them
 * by IDX_ slot number, and out through getters, which cast them to Long or String or convert them
 * to Character with ObjectConverterFactory.getCharacter. The static dtoMeta lists the column names
 * and types in slot order and is returned by getDtoMeta. The getters are annotated so that
 * fastjson and Jackson leave them out of JSON.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 *
 * SRC_BILLTYPE STRING
 * SRC_BILLID BIGINT
 * XLA_HEADER_ID BIGINT
 * GL_HEADER_ID BIGINT
 * REVERSEFLAG STRING
 * SRC_SYSTYPE STRING
 * REQUESTID BIGINT 
 */
public class FahEvtTracker3DTOs extends AbstractBaseDTOCollection
{
    public static final String DTO_TableName = "t_fah_evt_tracker";
    public static final String DTO_EntityName = "fah_evt_tracker";
    
    /**
     * Slot indexes that must equal each column's position in dtoMeta: for example, IDX_RequestId
     * is 7, the last name, "requestId", with BaseProp.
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
     * Created once at class load. The table name comes from DTO_TableName, followed by eight
     * parallel names and types.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,
        new String[]{"id", "src_BillType", "src_BillId", "xla_Header_Id", "gl_Header_Id", "reverseFlag", "src_SysType", "requestId" },
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp } 
     );
    
    public FahEvtTracker3DTOs()
    {
		super();
    }
    /**
     * Forwards initialSize unchanged to the superclass constructor.
     */
    public FahEvtTracker3DTOs(int initialSize)
    {
		super(initialSize);
    }
    
    protected SimpleBaseDTOMeta getDtoMeta()
    {
		return dtoMeta;
    }
    
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
		return DTO_EntityName;
    }
    
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
		return DTO_TableName;
    }
    
    /**
     * Hidden from fastjson and Jackson. Casting slot 0 returns null when it is empty and throws
     * ClassCastException for a non-Long value.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
		return (Long) this._getParamBufferColumnValue(IDX_Id);
    }
    public void setId(Long id){
		this._setParamBufferColumnValue(IDX_Id, id);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType(){
		return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String src_BillType){
		this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId(){
		return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long src_BillId){
		this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id(){
		return (Long) this._getParamBufferColumnValue(IDX_XLA_Header_Id);
    }
    public void setXLA_Header_Id(Long xla_Header_Id){
		this._setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id(){
		return (Long) this._getParamBufferColumnValue(IDX_GL_Header_Id);
    }
    public void setGL_Header_Id(Long gl_Header_Id){
		this._setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
    }
    
    /**
     * Converts slot 5 through ObjectConverterFactory.getCharacter instead of a cast, returning a
     * Character although dtoMeta types the column as String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseFlag));
    }
    public void setReverseFlag(Character reverseFlag){
		this._setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSrc_SysType(){
		return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Src_SysType));
    }
    /**
     * Stores the Character as given; in this class, conversion takes place only on read, in
     * getSrc_SysType.
     */
    public void setSrc_SysType(Character src_SysType){
		this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }
    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
		return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }
    /**
     * Writes slot 7, the final dtoMeta entry, which getRequestId reads back with a Long cast.
     */
    public void setRequestId(Long requestId){
		this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    
}
