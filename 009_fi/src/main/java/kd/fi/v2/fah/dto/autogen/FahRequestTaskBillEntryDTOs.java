/*
 * Holds the bill-type entry rows of a request split task, table t_fah_request_task_bill, as three
 * indexed columns: pkid, id and basedataId. dtoMeta ties each column's position to its name and
 * type. Getters and setters reach each column by its IDX constant through the inherited buffer
 * accessors. FahRequestTaskDTOs carries one of these collections as its billTypeEntry.
 */
package kd.fi.v2.fah.dto.autogen;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 请求分单任务-单据类型
 * 
 */
public class FahRequestTaskBillEntryDTOs extends AbstractBaseDTOCollection{
	public static final String DTO_TableName = "t_fah_request_task_bill";
	public static final String DTO_EntityName = "fah_request_task_bill";
	
	/**
	 * Positions 0 to 2 match the order of the name and type arrays in dtoMeta. basedataId, at
	 * position 2, is typed String.
	 */
	public static final int IDX_pkid = 0;//PKID
	public static final int IDX_Id = 1;//父标识
	public static final int IDX_BasedataId = 2;//单据类型
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				DTO_TableName,
				new String[]{"pkid","id","basedataId"},
				new DataValueTypeEnum[]{	
					DataValueTypeEnum.BaseProp,
DataValueTypeEnum.BaseProp,
DataValueTypeEnum.String}
				);
	
	@Override
	protected SimpleBaseDTOMeta getDtoMeta(){return dtoMeta;}
	public FahRequestTaskBillEntryDTOs()
	{
		super();
	}
	
	public FahRequestTaskBillEntryDTOs(int initCapacity)
	{
		super(initCapacity);
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){return DTO_EntityName;}
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){return DTO_TableName;}
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getpkid() {
	        // The long cast unboxes the stored value, so pkid and id must hold non-null Long
	        // values when read.
	        return (long)_getParamBufferColumnValue(IDX_pkid);
	    }

	    public void setpkid(long param) {
	        _setParamBufferColumnValue(IDX_pkid,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getId() {
	        return (long)_getParamBufferColumnValue(IDX_Id);
	    }

	    public void setId(long param) {
	        _setParamBufferColumnValue(IDX_Id,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getBasedataId() {
	        return (String)_getParamBufferColumnValue(IDX_BasedataId);
	    }

	    public void setBasedataId(String param) {
	        _setParamBufferColumnValue(IDX_BasedataId,param);
	    }
}
