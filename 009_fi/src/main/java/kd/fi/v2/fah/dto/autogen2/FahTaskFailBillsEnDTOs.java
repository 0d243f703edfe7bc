/*
 * Describes a three-column table (id, entryId, msg) and gives typed getters and setters that read
 * and write each column by a fixed index into the parameter buffer kept by the base collection.
 * The static dtoMeta lists column names and value types in the same order as the IDX constants,
 * and getDtoMeta hands that one shared object to the base class.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBillsEnDTOs extends AbstractBaseDTOCollection {

	public static final String DTO_TableName = "t_fah_task_fail_bills_en";
	public static final String DTO_EntityName = "fah_task_fail_bills_en";

	/**
	 * Each index is the position of its column in the name and type arrays of dtoMeta, so
	 * reordering one side without the other makes the accessors read and write the wrong column.
	 */
	public static final int IDX_id = 0;
	public static final int IDX_EntryId = 1;
	public static final int IDX_Msg = 2;

	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "entryId", "msg" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String });

	public FahTaskFailBillsEnDTOs() {
		super();
	}

	public FahTaskFailBillsEnDTOs(int itemCount) {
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

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		return (Long) _getParamBufferColumnValue(IDX_id);
	}

	public void setid(Long value) {
		_setParamBufferColumnValue(IDX_id, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long) _getParamBufferColumnValue(IDX_EntryId);
	}

	public void setEntryId(Long value) {
		_setParamBufferColumnValue(IDX_EntryId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getMsg() {
		return (String) _getParamBufferColumnValue(IDX_Msg);
	}

	public void setMsg(String value) {
		_setParamBufferColumnValue(IDX_Msg, value);
	}

}
