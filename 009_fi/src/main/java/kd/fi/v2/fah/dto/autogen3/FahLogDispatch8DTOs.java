/*
 * Holds log dispatch rows as a column buffer with a single id column, bound to table
 * t_fah_Log_Dispatch. The static dtoMeta and the IDX_Id constant let the inherited buffer helpers
 * read and write that column through getId and setId.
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
public class FahLogDispatch8DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_Log_Dispatch";
	public static final String DTO_EntityName = "fah_Log_Dispatch";

	/**
	 * Resolves to 0, taken from FahLogDispatchEn0DTOs plus no offset, which matches the position
	 * of "id" in the column array given to dtoMeta.
	 */
	public static final int IDX_Id = FahLogDispatchEn0DTOs.IDX_Id+0;

	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});
	public FahLogDispatch8DTOs(){super();}
	public FahLogDispatch8DTOs(final int initCapacity){super(initCapacity);}
	protected SimpleBaseDTOMeta getDtoMeta() { return dtoMeta; }
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() { return DTO_EntityName; }
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() { return DTO_TableName; }

	/**
	 * The cast to Long throws ClassCastException if the slot at index 0 holds a value of another
	 * type.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() { return (Long) _getParamBufferColumnValue(IDX_Id);}
	public void setId(final Long id) { _setParamBufferColumnValue(IDX_Id, id);}
}
