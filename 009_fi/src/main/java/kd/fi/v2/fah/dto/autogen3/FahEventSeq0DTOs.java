/*
 * Holds rows of the t_fah_event_seq table as four columns (id, seq, createTime, modifyTime), whose
 * names and value types are fixed by position in the static dtoMeta. Each IDX_ constant gives a
 * column's position in those arrays, and each typed getter and setter passes its constant to the
 * inherited buffer accessors. All getters carry fastjson and Jackson ignore markers, so neither
 * library writes these properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEventSeq0DTOs extends AbstractBaseDTOCollection {
	public FahEventSeq0DTOs() {}

	public FahEventSeq0DTOs(int size) {
		super(size);
	}

	public static final String DTO_TableName = "t_fah_event_seq";

	public static final String DTO_EntityName = "fah_event_seq";

	public static final int IDX_Id = 0;

	public static final int IDX_Seq = 1;

	public static final int IDX_CreateTime = 2;

	public static final int IDX_ModifyTime = 3;

	/**
	 * Names and types are paired by position and must follow the IDX_ constants. For example,
	 * index 1 is "seq" with type Int, which getSeq reads back as an Integer.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		DTO_TableName,
		new String[]{
			"id",
			"seq",
			"createTime",
			"modifyTime",
		},
		new DataValueTypeEnum[] {
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.Int,
			DataValueTypeEnum.Date,
			DataValueTypeEnum.Date,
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
		return (Long)_getParamBufferColumnValue(IDX_Id);
	}

	public void setId(Long value) {
		_setParamBufferColumnValue(IDX_Id, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		// Throws ClassCastException if slot 1 holds anything other than an Integer.
		return (Integer)_getParamBufferColumnValue(IDX_Seq);
	}

	public void setSeq(Integer value) {
		_setParamBufferColumnValue(IDX_Seq, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getCreateTime() {
		// Both time columns are typed Date in dtoMeta and are handled as java.util.Date. The cast
		// fails if slot 2 holds another type.
		return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
	}

	public void setCreateTime(java.util.Date value) {
		_setParamBufferColumnValue(IDX_CreateTime, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public java.util.Date getModifyTime() {
		return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
	}

	public void setModifyTime(java.util.Date value) {
		_setParamBufferColumnValue(IDX_ModifyTime, value);
	}

}
