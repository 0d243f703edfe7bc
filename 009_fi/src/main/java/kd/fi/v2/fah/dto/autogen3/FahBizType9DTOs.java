/*
 * Wraps the t_fah_biz_type table in an AbstractBaseDTOCollection whose only column is id. The
 * static dtoMeta reaches the base class through getDtoMeta, and getId and setId read and write
 * column 0 via the inherited buffer methods. Serialization annotations keep the getters out of
 * fastjson and Jackson output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahBizType9DTOs extends AbstractBaseDTOCollection {

	static final public String DTO_TableName = "t_fah_biz_type";
	static final public String DTO_EntityName = "fah_biz_type";

	static final public int IDX_Id = 0;

	/**
	 * One column, "id" typed BaseProp, at position 0, matching IDX_Id.
	 */
	static final public SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[] { "id" },new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp});

	public FahBizType9DTOs() {
	}
	
	public FahBizType9DTOs(int initialSize) {
		super(initialSize);
	}
	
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
		// Direct cast to Long: a non-Long stored value throws ClassCastException, and null stays
		// null.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}
	
	public void setId(Long id) {
		_setParamBufferColumnValue(IDX_Id,id);
	}
}
