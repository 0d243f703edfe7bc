/*
 * Exposes t_fah_Log_Dispatch_en rows as a one-column id buffer, taking its table name, entity name
 * and id index from FahLogDispatchEn0DTOs rather than from literals. Its dtoMeta is still built
 * here, from the same single column list.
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
public class FahLogDispatchEn10DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = FahLogDispatchEn0DTOs.DTO_TableName;
	public static final String DTO_EntityName = FahLogDispatchEn0DTOs.DTO_EntityName;

	/**
	 * Comes out as 0, since FahLogDispatchEn0DTOs.IDX_Id is 0 and the offset is 0.
	 */
	public static final int IDX_Id = FahLogDispatchEn0DTOs.IDX_Id+0;

	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});
	public FahLogDispatchEn10DTOs(){super();}
	public FahLogDispatchEn10DTOs(final int initCapacity){super(initCapacity);}
	protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() { return DTO_EntityName; }
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() { return DTO_TableName; }

	/**
	 * Excluded from fastjson and Jackson output, though setId is not; the cast throws
	 * ClassCastException if the slot holds something other than a Long.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() { return (Long) _getParamBufferColumnValue(IDX_Id);}
	public void setId(final Long id) { _setParamBufferColumnValue(IDX_Id, id);}
}
