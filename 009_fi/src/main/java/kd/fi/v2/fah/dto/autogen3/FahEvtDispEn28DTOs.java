package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Columns are addressed by position 0 to 5. The IDX_ constants, which each accessor passes, and
 * both dtoMeta arrays must keep the same order, or values land in the wrong column.
 */
public class FahEvtDispEn28DTOs extends AbstractBaseDTOCollection {

	/**
	 * 数据库表名称   t_fah_evt_disp_en
	 */
	public static final String DTO_TableName = "t_fah_evt_disp_en";
	/**
	 * 数据库实体名称   fah_evt_disp_en
	 */
	public static final String DTO_EntityName = "fah_evt_disp_en";
	
	//字段索引
    /**
     * 列索引
     * 参数 dispatchId Data Type=BaseProp
     */
    public static final int IDX_DispatchId = 0;
    /**
     * 列索引
     * 参数 id Data Type=BaseProp
     */
    public static final int IDX_Id = 1;
    /**
     * 列索引
     * 参数 number Data Type=String [M]
     */
    public static final int IDX_Number = 2;
    /**
     * 列索引
     * 参数 fullNumber Data Type=String [M]
     */
    public static final int IDX_FullNumber = 3;
    /**
     * 列索引
     * 参数 orgId Data Type=BaseProp
     */
    public static final int IDX_OrgId = 4;
    /**
     * 列索引
     * 参数 valueZone Data Type=String [M]
     */
    public static final int IDX_ValueZone = 5;
    //字段索引 end
    
  //数据元数据
  	/**
  	 * DTO_MetaData
  	 */
  	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(	DTO_TableName, new String[]{
		"dispatchId",//0-BaseProp
		"id",//1-BaseProp
		"number",//2-String
		"fullNumber",//3-String
		"orgId",//4-BaseProp
		"valueZone",//5-String
		},new DataValueTypeEnum[]{
		DataValueTypeEnum.BaseProp,//0-BaseProp
		DataValueTypeEnum.BaseProp,//1-BaseProp
		DataValueTypeEnum.String,//2-String
		DataValueTypeEnum.String,//3-String
		DataValueTypeEnum.BaseProp,//4-BaseProp
		DataValueTypeEnum.String,//5-String
		});
  	
  	public FahEvtDispEn28DTOs() {
  		super();
  	}
  	
  	public FahEvtDispEn28DTOs(int sz) {
  		super(sz);
  	}

	/**
	 * All instances share this one static metadata object, so the column layout is fixed for the
	 * whole class.
	 */
	@Override
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	/**
	 * Hidden from both fastjson and Jackson output, like the other getters here. Unlike
	 * getTableName, this is not an override.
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
	
	/**
	 * The cast throws ClassCastException if slot 0 holds anything other than a Long. A null value
	 * passes the cast and is returned as null.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long) _getParamBufferColumnValue(IDX_DispatchId);
	}
	
    /**
     * Writes slot 0, the slot getDispatchId reads, so change both indices together.
     */
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId,dispatchId);
    }
    
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}
	
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id,id);
    }
    
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNumber() {
		return (String) _getParamBufferColumnValue(IDX_Number);
	}
	
    public void setNumber(String number) {
        _setParamBufferColumnValue(IDX_Number,number);
    }
    
	@JSONField(serialize = false)
	@JsonIgnore
	public String getFullNumber() {
		return (String) _getParamBufferColumnValue(IDX_FullNumber);
	}
	
    public void setFullNumber(String fullNumber) {
        _setParamBufferColumnValue(IDX_FullNumber,fullNumber);
    }
    
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long) _getParamBufferColumnValue(IDX_OrgId);
	}
	
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId,orgId);
    }
    
	@JSONField(serialize = false)
	@JsonIgnore
	public String getValueZone() {
		return (String) _getParamBufferColumnValue(IDX_ValueZone);
	}
	
    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone,valueZone);
    }
    
}
