/*
 * Binds the t_fah_event_line_tmp table to a one-column record set: the static dtoMeta declares
 * "id" as BaseProp, getDtoMeta exposes it to the base collection, and getId and setId read and
 * write that column at IDX_Id.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventLineTmp4DTOs extends AbstractBaseDTOCollection {
	public FahEventLineTmp4DTOs() {}

	public FahEventLineTmp4DTOs(int size) {
		super(size);
	}

	public static final String DTO_TableName = "t_fah_event_line_tmp";

	public static final String DTO_EntityName = "fah_event_line_tmp";

	/**
	 * Indexes into the dtoMeta arrays, so "id" at position 0 must stay first there. Adding a
	 * column means appending to both arrays and giving it the next index.
	 */
	public static final int IDX_Id = 0;

	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName,
		new String[]{
			"id",
		},
		new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp,
		}
	);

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
		// Hidden from fastjson and Jackson output. The value comes back through a cast to Long,
		// which fails at runtime if another type was stored in slot 0.
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long value) {
		_setParamBufferColumnValue(IDX_Id, value);
	}

}
