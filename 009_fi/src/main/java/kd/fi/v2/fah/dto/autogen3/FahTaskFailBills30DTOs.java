/*
 * Holds rows of the t_fah_task_fail_bills table as a collection indexed by column, built on
 * AbstractBaseDTOCollection. The IDX constants fix each column's slot. The static dtoMeta lists
 * column names and value types in that same order. Every getter and setter passes its IDX constant
 * to the inherited buffer accessors. The table name getter, the entity name getter and all column
 * getters are marked as not serialized for fastjson and Jackson.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBills30DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_task_fail_bills";
    public static final String DTO_EntityName = "fah_task_fail_bills";

    /**
     * Slots run from 0 to 8 with no gaps and must line up with the name and type arrays in
     * dtoMeta. Adding or moving a column means shifting every later index and both arrays
     * together.
     */
    public final static int IDX_id = 0;//long, index = 0
    public final static int IDX_RequestId = 1;//代付请求单id:long, index = 1
    public final static int IDX_BillType = 2;//单据类型:String, index = 2
    public final static int IDX_SrcBillId = 3;//异常单据:long, index = 3
    public final static int IDX_SrcBillNo = 4;//异常单据编码:String, index = 4
    public final static int IDX_DispatchId = 5;//代付任务id:long, index = 5
    public final static int IDX_DispatchVersion = 6;//代付任务版本:int, index = 6
    public final static int IDX_Msg = 7;//错误消息:String, index = 7
    public final static int IDX_Msg_Code = 8;//错误码:String, index = 8


    /**
     * Built once when the class loads and shared by all instances. Both arrays hold nine entries
     * in IDX order. Slot 6 pairs dispatchVersion with Int, which matches the Integer cast in its
     * getter, while the BaseProp slots 0, 1, 3 and 5 are read as Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta =
            SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
                    , new String[]{"id", "requestId", "billType", "srcBillId", "srcBillNo", "dispatchId", "dispatchVersion", "msg", "msg_Code"}
                    , new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String}
            );


    public FahTaskFailBills30DTOs() {
    }

    /**
     * Passes initCapacity straight to the base class and leaves buffer sizing to it.
     */
    public FahTaskFailBills30DTOs(int initCapacity) {
        super(initCapacity);
    }


    /**
     * Returns the static dtoMeta, so every instance shares one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base lookup with the fixed table constant and stays out of JSON output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 唯一主键	id	主键	Long
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // Reads slot IDX_id from the inherited buffer and casts it. A null slot gives null, but a
        // value in that slot that is not a Long throws ClassCastException here, not when it was
        // stored.
        return (Long) this._getParamBufferColumnValue(IDX_id);
    }

    /**
     * Writes the same slot the getter reads. The Long parameter keeps that cast valid for values
     * set through this method.
     */
    public void setid(Long value) {
        this._setParamBufferColumnValue(IDX_id, value);
    }
    /**
     * 代付请求单id	RequestId	BaseProp	Long
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value) {
        this._setParamBufferColumnValue(IDX_RequestId, value);
    }
    /**
     * 单据类型	BillType	String	String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillType() {
        return (String) this._getParamBufferColumnValue(IDX_BillType);
    }

    public void setBillType(String value) {
        this._setParamBufferColumnValue(IDX_BillType, value);
    }
    /**
     * 异常单据	SrcBillId	BaseProp	Long
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcBillId() {
        return (Long) this._getParamBufferColumnValue(IDX_SrcBillId);
    }

    public void setSrcBillId(Long value) {
        this._setParamBufferColumnValue(IDX_SrcBillId, value);
    }
    /**
     * 异常单据编码	SrcBillNo	String	String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcBillNo() {
        return (String) this._getParamBufferColumnValue(IDX_SrcBillNo);
    }

    public void setSrcBillNo(String value) {
        this._setParamBufferColumnValue(IDX_SrcBillNo, value);
    }
    /**
     * 代付任务id	DispatchId	BaseProp	Long
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long value) {
        this._setParamBufferColumnValue(IDX_DispatchId, value);
    }
    /**
     * 代付任务版本	DispatchVersion	int	Integer
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        // Casts to Integer rather than Long, in line with the Int type that dtoMeta gives slot 6.
        return (Integer) this._getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer value) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, value);
    }
    /**
     * 错误消息	Msg	String	String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg() {
        return (String) this._getParamBufferColumnValue(IDX_Msg);
    }

    public void setMsg(String value) {
        this._setParamBufferColumnValue(IDX_Msg, value);
    }
    /**
     * 错误码	Msg_Code	String	String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg_Code() {
        // Reads slot 8, the last of the nine entries in dtoMeta, and casts it to String.
        return (String) this._getParamBufferColumnValue(IDX_Msg_Code);
    }

    public void setMsg_Code(String value) {
        this._setParamBufferColumnValue(IDX_Msg_Code, value);
    }

}
