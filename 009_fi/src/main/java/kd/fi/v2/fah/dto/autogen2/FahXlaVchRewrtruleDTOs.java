/*
 * Describes a one-column table whose id lives at index 0 of the base collection's parameter buffer
 * and is read and written as a Long. The static dtoMeta holds the matching name and BaseProp type,
 * and getDtoMeta returns that shared instance to the base class.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahXlaVchRewrtruleDTOs extends AbstractBaseDTOCollection {

	public static final String DTO_TableName = "t_fah_xla_vch_rewrtrule";
	public static final String DTO_EntityName = "fah_xla_vch_rewrtrule";

	public static final int IDX_Id = 0;

	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp });

	public FahXlaVchRewrtruleDTOs() {
		super();
	}

	public FahXlaVchRewrtruleDTOs(int itemCount) {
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
	 * Excluded from fastjson and Jackson serialization, and the value stored at IDX_Id comes back
	 * cast to Long.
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
