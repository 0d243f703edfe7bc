/*
 * Exposes the single id column of t_fah_event_line_tmp as a Long accessor pair over the column
 * buffer kept by AbstractBaseDTOCollection. The static dtoMeta, handed to the base class by
 * getDtoMeta, lists only that column, so IDX_Id must stay 0. getId, getEntityName and getTableName
 * are left out of fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * t_fah_event_line_tmp(事件行)
 **/
public class FahEventLineTmp0DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_event_line_tmp";
	public static final String DTO_EntityName = "fah_event_line_tmp";
	public static final int IDX_Id = 0;


	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[]{"id" }, 
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp });

	public FahEventLineTmp0DTOs() {
		super();
	}

	public FahEventLineTmp0DTOs(int size) {
		super(size);
	}
	
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	
	@JSONField(serialize = false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	
    @Override
    @JSONField(serialize = false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName() {
		return DTO_TableName;
	}

	
	@JSONField(serialize = false)
	@com.fasterxml.jackson.annotation.JsonIgnore
	public Long getId() {
		// The cast returns null for a null slot and throws ClassCastException for any stored value
		// that is not a Long.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id, id);
	}
	
	
	
	
	}
