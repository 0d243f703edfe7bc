/*
 * Describes a seven-column table and gives typed access to each column through index-based reads
 * and writes on the base collection's parameter buffer. Column names and value types are declared
 * once in the static dtoMeta, whose array order matches the IDX constants from 0 to 6, and
 * getDtoMeta returns that shared metadata to the base class. The getters are hidden from both
 * fastjson and Jackson serialization, so these values are not emitted as bean properties when the
 * object is serialized.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskSkipBillsDTOs extends AbstractBaseDTOCollection {

	public static final String DTO_TableName = "t_fah_task_skip_bills";
	public static final String DTO_EntityName = "fah_task_skip_bills";

	public static final int IDX_id = 0;
	public static final int IDX_RequestId = 1;
	public static final int IDX_BillType = 2;
	public static final int IDX_SrcBillId = 3;
	public static final int IDX_SrcBillNo = 4;
	public static final int IDX_Msg = 5;
	public static final int IDX_Msg_Code = 6;

	/**
	 * The two arrays are parallel: entry i of the names pairs with entry i of the types. For
	 * example, index 3 is srcBillId typed BaseProp and index 4 is srcBillNo typed String, which
	 * matches the Long and String casts in their getters.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
			new String[] { "id", "requestId", "billType", "srcBillId", "srcBillNo", "msg", "msg_Code" },
			new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String,
					DataValueTypeEnum.String });

	public FahTaskSkipBillsDTOs() {
		super();
	}

	public FahTaskSkipBillsDTOs(int itemCount) {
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
	public Long getRequestId() {
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	public void setRequestId(Long value) {
		_setParamBufferColumnValue(IDX_RequestId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBillType() {
		return (String) _getParamBufferColumnValue(IDX_BillType);
	}

	public void setBillType(String value) {
		_setParamBufferColumnValue(IDX_BillType, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrcBillId() {
		return (Long) _getParamBufferColumnValue(IDX_SrcBillId);
	}

	public void setSrcBillId(Long value) {
		_setParamBufferColumnValue(IDX_SrcBillId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrcBillNo() {
		return (String) _getParamBufferColumnValue(IDX_SrcBillNo);
	}

	public void setSrcBillNo(String value) {
		_setParamBufferColumnValue(IDX_SrcBillNo, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getMsg() {
		return (String) _getParamBufferColumnValue(IDX_Msg);
	}

	public void setMsg(String value) {
		_setParamBufferColumnValue(IDX_Msg, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getMsg_Code() {
		// The cast throws ClassCastException if a value other than a String is stored at this
		// index.
		return (String) _getParamBufferColumnValue(IDX_Msg_Code);
	}

	public void setMsg_Code(String value) {
		_setParamBufferColumnValue(IDX_Msg_Code, value);
	}

}
