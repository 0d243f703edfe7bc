/*
 * Holds fah_evt_disp_paramCfg rows as typed properties on top of the inherited
 * AbstractBaseDTOCollection buffer. The static dtoMeta names six columns and gives their value
 * types in IDX order. Every accessor turns its property into an IDX constant for the inherited
 * buffer methods, and the getters cast the stored value to Long or String. The getter annotations
 * keep these properties out of fastjson and Jackson JSON.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispParamcfg22DTOs extends AbstractBaseDTOCollection
{
	public final static String DTO_TableName = "t_fah_evt_disp_paramCfg";
	public final static String DTO_EntityName = "fah_evt_disp_paramCfg";
	
	/**
	 * Positions must match the dtoMeta names array one to one. IDX_ParamField 2 lines up with
	 * "paramField" and String, so shifting either list breaks the pairing.
	 */
	public final static int IDX_DispatchId = 0;
	public final static int IDX_Id = 1;
	public final static int IDX_ParamField = 2;
	public final static int IDX_ParamValueSource = 3;
	public final static int IDX_OrgId = 4;
	public final static int IDX_ValueZone = 5;
	
	public FahEvtDispParamcfg22DTOs()
	{
	}
	public FahEvtDispParamcfg22DTOs(int _initialSize)
	{
		// Forwards the capacity hint to the base class.
		super(_initialSize);
	}
	
	/**
	 * BaseProp entries, at 0, 1 and 4, are read as Long, and the String entries, at 2, 3 and 5,
	 * are read as String.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
																				   new String[] { "dispatchId", "id", "paramField", "paramValueSource", "orgId", "valueZone", },
																				   new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, }
																				   );
	
	protected SimpleBaseDTOMeta getDtoMeta()
	{
	    return dtoMeta;
	}
	
	@JSONField(serialize=false)
	@JsonIgnore
    public String getEntityName()
    {
         return DTO_EntityName;
    }
	
	/**
	 * Kept out of both serializers, so JSON output has no tableName property.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	@Override
    public String getTableName()
    {
         return DTO_TableName;
    }
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getDispatchId()
	{
		 return (Long)_getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long value)
	{
		 _setParamBufferColumnValue(IDX_DispatchId, value);
	}
		
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId()
	{
		 return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long value)
	{
		 _setParamBufferColumnValue(IDX_Id, value);
	}
		
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getParamField()
	{
		 // The String cast fails with ClassCastException if slot 2 holds another type. A null
		 // value is returned as null.
		 return (String)_getParamBufferColumnValue(IDX_ParamField);
	}
	public void setParamField(String value)
	{
		 _setParamBufferColumnValue(IDX_ParamField, value);
	}
		
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getParamValueSource()
	{
		 return (String)_getParamBufferColumnValue(IDX_ParamValueSource);
	}
	public void setParamValueSource(String value)
	{
		 _setParamBufferColumnValue(IDX_ParamValueSource, value);
	}
		
	
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId()
	{
		 return (Long)_getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long value)
	{
		 // The Long parameter keeps slot 4 consistent with the Long cast in getOrgId.
		 _setParamBufferColumnValue(IDX_OrgId, value);
	}
		
	
	@JSONField(serialize=false)
	@JsonIgnore
	public String getValueZone()
	{
		 return (String)_getParamBufferColumnValue(IDX_ValueZone);
	}
	public void setValueZone(String value)
	{
		 _setParamBufferColumnValue(IDX_ValueZone, value);
	}
		
	
}
