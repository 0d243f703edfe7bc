/*
 * Stores rows for table t_fah_task_fail_bills in the base collection's parameter buffer. Each
 * typed getter and setter reads or writes one column by a fixed index. The static dtoMeta pairs
 * each of the nine column names with a value type, and getDtoMeta hands that shared object to the
 * base class. The IDX constants, the name array and the type array must therefore stay in the same
 * order. The getters are hidden from fastjson and Jackson serialization, but the setters carry no
 * such marks.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBills39DTOs extends AbstractBaseDTOCollection {
	public static final String DTO_TableName = "t_fah_task_fail_bills";
	public static final String DTO_EntityName = "fah_task_fail_bills";

	/**
	 * Each IDX value is a position in both dtoMeta arrays; index 6, for example, is
	 * "dispatchVersion" in the name array and Int in the type array.
	 */
	public static final int IDX_id = 0;
	public static final int IDX_RequestId = 1;
	public static final int IDX_BillType = 2;
	public static final int IDX_SrcBillId = 3;
	public static final int IDX_SrcBillNo = 4;
	public static final int IDX_DispatchId = 5;
	public static final int IDX_DispatchVersion = 6;
	public static final int IDX_Msg = 7;
	public static final int IDX_Msg_Code = 8;
	/**
	 * The two arrays are read side by side, so entry i of the names goes with entry i of the
	 * types. A new column needs a name, a type, an IDX constant and accessors, all added at the
	 * same position.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{ "id", "requestId", "billType", "srcBillId", "srcBillNo", "dispatchId", "dispatchVersion", "msg", "msg_Code" }, new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String });

	public FahTaskFailBills39DTOs() {
		super();
	}
	public FahTaskFailBills39DTOs(int initSize) {
		super(initSize);
	}
	/**
	 * Returns the static instance, so every object of this class shares one metadata object.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}
	@JSONField(serialize = false)
	@JsonIgnore
	@Override
	public String getTableName() {
		return DTO_TableName;
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getid() {
		// The cast expects a Long or null in this slot; a value of any other type stored there
		// makes this getter throw ClassCastException.
		return (Long)_getParamBufferColumnValue(IDX_id);
	}
	public void setid(Long value) {
		_setParamBufferColumnValue(IDX_id, value);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}
	public void setRequestId(Long value) {
		_setParamBufferColumnValue(IDX_RequestId, value);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBillType() {
		return (String)_getParamBufferColumnValue(IDX_BillType);
	}
	public void setBillType(String value) {
		_setParamBufferColumnValue(IDX_BillType, value);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcBillId() {
		return (Long)_getParamBufferColumnValue(IDX_SrcBillId);
	}
	public void setSrcBillId(Long value) {
		_setParamBufferColumnValue(IDX_SrcBillId, value);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrcBillNo() {
		return (String)_getParamBufferColumnValue(IDX_SrcBillNo);
	}
	public void setSrcBillNo(String value) {
		_setParamBufferColumnValue(IDX_SrcBillNo, value);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDispatchId() {
		return (Long)_getParamBufferColumnValue(IDX_DispatchId);
	}
	public void setDispatchId(Long value) {
		_setParamBufferColumnValue(IDX_DispatchId, value);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getDispatchVersion() {
		// Integer, not Long, to match the Int type declared for this column in dtoMeta.
		return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
	}
	public void setDispatchVersion(Integer value) {
		_setParamBufferColumnValue(IDX_DispatchVersion, value);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getMsg() {
		return (String)_getParamBufferColumnValue(IDX_Msg);
	}
	public void setMsg(String value) {
		_setParamBufferColumnValue(IDX_Msg, value);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getMsg_Code() {
		return (String)_getParamBufferColumnValue(IDX_Msg_Code);
	}
	public void setMsg_Code(String value) {
		// Writes index 8, the last column; the IDX values run from 0 to 8 with no gaps.
		_setParamBufferColumnValue(IDX_Msg_Code, value);
	}
}
