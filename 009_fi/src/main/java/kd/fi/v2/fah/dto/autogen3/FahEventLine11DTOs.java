/*
 * Holds event line rows with only the "id" column, read and written as a Long at slot 0 through
 * the inherited buffer accessors. getDtoMeta returns the single SimpleBaseDTOMeta built in the
 * static block from the table name and one-entry arrays.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 自动生成的基础Dto类，请不要手动编辑！！！
 */
@SuppressWarnings("all")
public class FahEventLine11DTOs extends AbstractBaseDTOCollection {
	public FahEventLine11DTOs() {
	}

	public FahEventLine11DTOs(int initSize) {
		super(initSize);
	}

	protected SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return "fah_event_line";
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		return "t_fah_event_line";
	}

	public final static int IDX_Id = 0;
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long id){
		_setParamBufferColumnValue(IDX_Id,id);
	}


	/**
	 * Same literal that getTableName returns; the two are kept separately, so both must change
	 * together.
	 */
	public final static String DTO_TableName = "t_fah_event_line";
	public final static String DTO_EntityName = "fah_event_line";

	public final static SimpleBaseDTOMeta dtoMeta;
	static {
		dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[]{"id"},
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp});
	}

}
