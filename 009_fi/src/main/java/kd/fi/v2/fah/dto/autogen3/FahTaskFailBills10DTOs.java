/*
 * Typed accessors over the nine columns of t_fah_task_fail_bills, whose values sit in a parameter
 * buffer kept by the AbstractBaseDTOCollection base class. Each setter writes its argument into a
 * column slot chosen by an IDX_ constant, and the matching getter reads that same slot and casts
 * it to Long, String or Integer. The static dtoMeta pairs every slot with a property name and a
 * value type, and the base class reaches it through getDtoMeta. The index constants, the name
 * array and the type array must therefore stay in the same order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * fah_task_fail_bills
 *
 * @tableName t_fah_task_fail_bills
 */
@SuppressWarnings("java:S1192")
public class FahTaskFailBills10DTOs extends AbstractBaseDTOCollection {

    /**
     * getTableName returns this value, and it is also the first argument given to
     * buildSimpleBaseDTOMeta.
     */
    public final static String DTO_TableName = "t_fah_task_fail_bills";
    public final static String DTO_EntityName = "fah_task_fail_bills";

    /**
     * The IDX_ values are slot positions from 0 to 8, and each must equal the position of its
     * property name in the dtoMeta arrays. Renumbering one without reordering those arrays would
     * make a getter read another column's value.
     */
    public final static int IDX_id = 0;

    public final static int IDX_RequestId = 1;

    public final static int IDX_BillType = 2;

    public final static int IDX_SrcBillId = 3;

    public final static int IDX_SrcBillNo = 4;

    public final static int IDX_DispatchId = 5;

    public final static int IDX_DispatchVersion = 6;

    public final static int IDX_Msg = 7;

    public final static int IDX_Msg_Code = 8;

    /**
     * Built once, when the class is loaded, and shared by every instance. Names and types are
     * matched by position. For example, index 6 is "dispatchVersion" with type Int, which agrees
     * with the Integer cast in getDispatchVersion, and indexes 0, 1, 3 and 5 are BaseProp, which
     * agree with the Long getters.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                    "id",
                    "requestId",
                    "billType",
                    "srcBillId",
                    "srcBillNo",
                    "dispatchId",
                    "dispatchVersion",
                    "msg",
                    "msg_Code"
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String
            });

    /**
     * 初始化一个空集合
     */
    public FahTaskFailBills10DTOs() {
        super();
    }

    /**
     * 初始化一个指定容量的集合
     */
    public FahTaskFailBills10DTOs(int initialSize) {
        // initialSize is passed unchanged to the base constructor, which sizes the collection from
        // it.
        super(initialSize);
    }

    /**
     * 获取当前类型的元模型信息
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        // Returns the shared static metadata, so all instances of this class describe their
        // columns the same way.
        return dtoMeta;
    }

    /**
     * 当前实体对应的实体名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * 当前实体对应的数据库表名
     */
    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 对应表字段:[id]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid() {
        // The slot value is cast to Long. A null passes through the cast, but a value of any other
        // type in slot 0 throws ClassCastException here. fastjson and Jackson both leave this
        // getter out when serializing.
        return (Long) this._getParamBufferColumnValue(IDX_id);
    }


    /**
     * 对应表字段:[id]
     */
    public void setid(Long id) {
        // Unlike the getter, this setter has no serialization annotations. It writes to slot 0,
        // which getid reads back.
        this._setParamBufferColumnValue(IDX_id, id);
    }

    /**
     * 对应表字段:[requestId]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }


    /**
     * 对应表字段:[requestId]
     */
    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }

    /**
     * 对应表字段:[billType]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillType() {
        return (String) this._getParamBufferColumnValue(IDX_BillType);
    }


    /**
     * 对应表字段:[billType]
     */
    public void setBillType(String billType) {
        this._setParamBufferColumnValue(IDX_BillType, billType);
    }

    /**
     * 对应表字段:[srcBillId]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcBillId() {
        // The cast requires that a Long was stored at slot 3.
        return (Long) this._getParamBufferColumnValue(IDX_SrcBillId);
    }


    /**
     * 对应表字段:[srcBillId]
     */
    public void setSrcBillId(Long srcBillId) {
        this._setParamBufferColumnValue(IDX_SrcBillId, srcBillId);
    }

    /**
     * 对应表字段:[srcBillNo]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcBillNo() {
        return (String) this._getParamBufferColumnValue(IDX_SrcBillNo);
    }


    /**
     * 对应表字段:[srcBillNo]
     */
    public void setSrcBillNo(String srcBillNo) {
        this._setParamBufferColumnValue(IDX_SrcBillNo, srcBillNo);
    }

    /**
     * 对应表字段:[dispatchId]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }


    /**
     * 对应表字段:[dispatchId]
     */
    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
     * 对应表字段:[dispatchVersion]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion() {
        // Slot 6 must hold an Integer, because a Long stored there would fail this cast even
        // though the ids beside it are Long.
        return (Integer) this._getParamBufferColumnValue(IDX_DispatchVersion);
    }


    /**
     * 对应表字段:[dispatchVersion]
     */
    public void setDispatchVersion(Integer dispatchVersion) {
        this._setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
    }

    /**
     * 对应表字段:[msg]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg() {
        return (String) this._getParamBufferColumnValue(IDX_Msg);
    }


    /**
     * 对应表字段:[msg]
     */
    public void setMsg(String msg) {
        this._setParamBufferColumnValue(IDX_Msg, msg);
    }

    /**
     * 对应表字段:[msg_Code]
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg_Code() {
        return (String) this._getParamBufferColumnValue(IDX_Msg_Code);
    }


    /**
     * 对应表字段:[msg_Code]
     */
    public void setMsg_Code(String msg_Code) {
        // Index 8 is the last slot, which matches the ninth entry, "msg_Code", in both dtoMeta
        // arrays.
        this._setParamBufferColumnValue(IDX_Msg_Code, msg_Code);
    }

}
