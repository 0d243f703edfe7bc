/*
 * Models rows of t_fah_Log_Dispatch_en as a column buffer holding only an id. Its table name,
 * entity name and id index are reused as constants by the other classes shown, so a change here
 * moves all of them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * auto generated Class which extend AbstractBaseDTOCollection.
 * @see kd.fi.v2.fah.dto.AbstractBaseDTOCollection 
 *  
 */
public class FahLogDispatchEn0DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_Log_Dispatch_en";
	public static final String DTO_EntityName = "fah_Log_Dispatch_en";

	/**
	 * This is the base position of the id column; every other class shown adds 0 to it, so they
	 * all address the same buffer slot.
	 */
	public static final int IDX_Id = 0;

	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});
	public FahLogDispatchEn0DTOs(){super();}
	public FahLogDispatchEn0DTOs(final int initCapacity){super(initCapacity);}
	protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() { return DTO_EntityName; }
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() { return DTO_TableName; }

	/**
	 * Left out of fastjson and Jackson serialization; the Long cast throws if the slot holds a
	 * different type.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() { return (Long) _getParamBufferColumnValue(IDX_Id);}
	public void setId(final Long id) { _setParamBufferColumnValue(IDX_Id, id);}
}
