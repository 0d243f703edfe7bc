/*
 * Maps the single id column of t_fah_Log_Dispatch onto slot 0 of the inherited parameter buffer.
 * dtoMeta supplies the superclass with that one name and its BaseProp kind, and the accessors move
 * Long values in and out of the slot.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahLogDispatch10DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_Log_Dispatch";
	public static final String DTO_EntityName = "fah_Log_Dispatch";

	public FahLogDispatch10DTOs() {
	}

	public FahLogDispatch10DTOs(int initLength) {
		super(initLength);
	}

	/**
	 * Must stay 0, the position of "id" in both one-element arrays of dtoMeta.
	 */
	public static final int IDX_Id=0;
	public static final SimpleBaseDTOMeta dtoMeta= SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[]{"id"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});

	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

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


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return(Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long fieldValue) {
		_setParamBufferColumnValue(IDX_Id,fieldValue);
	}

}
