/*
 * Holds fah_task_fail_bills rows as a column-buffer collection of nine columns. They cover a
 * record id, a request id, a source bill type, id and number, a dispatch id and version, and two
 * message text columns. The static block builds one shared metadata object from positional name
 * and type arrays, and getDtoMeta returns it to the base class. Each getter and setter pair
 * addresses one column through its IDX constant. Reads are cast to Long for BaseProp, Integer for
 * Int and String for String columns.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBillsDTOs extends AbstractBaseDTOCollection
{
    /**
     * 实体标识
     */
    public static final String DTO_EntityName = "fah_task_fail_bills";

    /**
     * 基础表标识
     */
    public static final String DTO_TableName = "t_fah_task_fail_bills";

    /**
     * 记录内码
     */
    public static final int IDX_id = 0;

    /**
     * 请求ID
     */
    public static final int IDX_RequestId = 1;

    /**
     * 源单据类型
     */
    public static final int IDX_BillType = 2;

    /**
     * 源单据ID
     */
    public static final int IDX_SrcBillId = 3;

    /**
     * 源单据编号
     */
    public static final int IDX_SrcBillNo = 4;

    /**
     * 调度实例id
     */
    public static final int IDX_DispatchId = 5;

    /**
     * 调度实例版本
     */
    public static final int IDX_DispatchVersion = 6;

    /**
     * 错误提示
     */
    public static final int IDX_Msg = 7;

    /**
     * Index 8 is the last column, stored as the String column "msg_Code" right after msg.
     */
    public static final int IDX_Msg_Code = 8;

    /**
     * Created once when the class loads and shared by every instance.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    static
    {
        // Each position must match its IDX constant. BaseProp at 0, 1, 3 and 5 is read back as
        // Long, dispatchVersion at 6 is Int, and positions 2, 4, 7 and 8 are String. Adding a
        // column means appending to both arrays, adding a constant with the next index and writing
        // accessors that use it.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]
            {
            "id",
            "requestId",
            "billType",
            "srcBillId",
            "srcBillNo",
            "dispatchId",
            "dispatchVersion",
            "msg",
            "msg_Code",
            },
            new DataValueTypeEnum[]
            {
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.Int,
            DataValueTypeEnum.String,
            DataValueTypeEnum.String,
            });
    }

    public FahTaskFailBillsDTOs() {
        super();
    }
    
    /**
     * Passes size through to the base collection constructor without checking it.
     */
    public FahTaskFailBillsDTOs(int size) {
        super(size);
    }

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

	/**
	 * fastjson and Jackson both leave this getter out of their output.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getid() {
        // Returns null for an empty slot and throws ClassCastException for a non-Long value.
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long value) {
        _setParamBufferColumnValue(IDX_id,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        _setParamBufferColumnValue(IDX_RequestId,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getBillType() {
        // billType is a String column; only the id-like columns are BaseProp.
        return (String)_getParamBufferColumnValue(IDX_BillType);
    }

    public void setBillType(String value) {
        _setParamBufferColumnValue(IDX_BillType,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Long getSrcBillId() {
        // srcBillId is BaseProp and read as Long, while srcBillNo next to it is a String.
        return (Long)_getParamBufferColumnValue(IDX_SrcBillId);
    }

    public void setSrcBillId(Long value) {
        _setParamBufferColumnValue(IDX_SrcBillId,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getSrcBillNo() {
        return (String)_getParamBufferColumnValue(IDX_SrcBillNo);
    }

    public void setSrcBillNo(String value) {
        _setParamBufferColumnValue(IDX_SrcBillNo,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Long getDispatchId() {
        // dispatchId is a BaseProp column, so it is read as Long like the other ids.
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long value) {
        _setParamBufferColumnValue(IDX_DispatchId,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public Integer getDispatchVersion() {
        // The Int column is read as Integer. It gives null when unset and throws
        // ClassCastException if another type was stored.
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer value) {
        _setParamBufferColumnValue(IDX_DispatchVersion,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getMsg() {
        return (String)_getParamBufferColumnValue(IDX_Msg);
    }

    public void setMsg(String value) {
        _setParamBufferColumnValue(IDX_Msg,value);
    }

	@JSONField(serialize=false)
	@JsonIgnore
    public String getMsg_Code() {
        // This is a plain String cast from index 8, the same kind of read as getMsg at index 7.
        return (String)_getParamBufferColumnValue(IDX_Msg_Code);
    }

    public void setMsg_Code(String value) {
        _setParamBufferColumnValue(IDX_Msg_Code,value);
    }

}
