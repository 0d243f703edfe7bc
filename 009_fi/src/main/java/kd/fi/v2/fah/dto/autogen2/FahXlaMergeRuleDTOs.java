/*
 * Describes a table with only an id column and reads and writes it at index 0 of the parameter
 * buffer held by the base collection. The static dtoMeta pairs the name "id" with the BaseProp
 * type, and getDtoMeta returns that single shared instance to the base class.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahXlaMergeRuleDTOs extends AbstractBaseDTOCollection {

	public static final String DTO_TableName = "t_fah_xla_merge_rule";
	public static final String DTO_EntityName = "fah_xla_merge_rule";

	public static final int IDX_Id = 0;

	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp });

	public FahXlaMergeRuleDTOs() {
		super();
	}

	public FahXlaMergeRuleDTOs(int itemCount) {
		super(itemCount);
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

	/**
	 * Both serialization annotations keep this getter out of fastjson and Jackson output, and the
	 * stored value is cast to Long.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long value) {
		_setParamBufferColumnValue(IDX_Id, value);
	}

}
