/*
 * Holds the organisation entry rows of a request split task, table t_fah_request_task_org. It uses
 * the same three-column layout as the bill-type entries: pkid, id and basedataId at positions 0 to
 * 2. dtoMeta binds the positions to names and types, and the accessors reach each column by its
 * IDX constant through the inherited buffer methods. FahRequestTaskDTOs keeps one of these
 * collections as its orgEntry.
 */
package kd.fi.v2.fah.dto.autogen;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 请求分单任务-组织
 * 
 */
public class FahRequestTaskOrgEntryDTOs extends AbstractBaseDTOCollection{
	public static final String DTO_TableName = "t_fah_request_task_org";
	public static final String DTO_EntityName = "fah_request_task_org";
	
	public static final int IDX_pkid = 0;//PKID
	public static final int IDX_id = 1;//父标识
	public static final int IDX_BasedataId = 2;//组织
	/**
	 * Names and types are listed in IDX order. basedataId is typed String, while pkid and id are
	 * BaseProp and are read as long.
	 */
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
	public FahRequestTaskOrgEntryDTOs()
	{
		super();
	}
	
	public FahRequestTaskOrgEntryDTOs(int initCapacity)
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
	        return (long)_getParamBufferColumnValue(IDX_pkid);
	    }

	    public void setpkid(long param) {
	        _setParamBufferColumnValue(IDX_pkid,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getid() {
	        // The unboxing cast requires a non-null Long in the id column, as getpkid does for
	        // pkid.
	        return (long)_getParamBufferColumnValue(IDX_id);
	    }

	    public void setid(long param) {
	        _setParamBufferColumnValue(IDX_id,param);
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
