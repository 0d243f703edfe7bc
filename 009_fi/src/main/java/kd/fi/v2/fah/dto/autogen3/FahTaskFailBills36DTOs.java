package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Typed view over rows of t_fah_task_fail_bills. Each accessor reads or writes one column slot of
 * the base collection's buffer.
 */
public class FahTaskFailBills36DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_task_fail_bills";
    public static final String DTO_EntityName = "fah_task_fail_bills";
    /**
     * Each index must equal the name's position in dtoMeta. The accessors below repeat these
     * numbers as literals, so a reorder must change both.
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
     * The two arrays pair by position, so they must keep the same length and order.
     * dispatchVersion at 6 is the only Int column.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{
"id",
"requestId",
"billType",
"srcBillId",
"srcBillNo",
"dispatchId",
"dispatchVersion",
"msg",
"msg_Code"
    }, new DataValueTypeEnum[]{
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
    public FahTaskFailBills36DTOs(){
        super();
    }
    public FahTaskFailBills36DTOs(int initSize){
        super(initSize);
    }
        /**
         * Returns the one static meta, shared by all instances of this class.
         */
        protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }
    /**
     * Kept out of fastjson and Jackson output, so these accessors add no fields when the
     * collection is serialized.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }
    /**
     * The cast assumes the slot holds a Long. Any other type fails with ClassCastException, while
     * null passes through.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getid(){
        return (java.lang.Long)_getParamBufferColumnValue(0);
    }
    public void setid(java.lang.Long value){
        _setParamBufferColumnValue(0, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getRequestId(){
        return (java.lang.Long)_getParamBufferColumnValue(1);
    }
    public void setRequestId(java.lang.Long value){
        _setParamBufferColumnValue(1, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getBillType(){
        return (java.lang.String)_getParamBufferColumnValue(2);
    }
    public void setBillType(java.lang.String value){
        _setParamBufferColumnValue(2, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getSrcBillId(){
        return (java.lang.Long)_getParamBufferColumnValue(3);
    }
    public void setSrcBillId(java.lang.Long value){
        _setParamBufferColumnValue(3, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getSrcBillNo(){
        return (java.lang.String)_getParamBufferColumnValue(4);
    }
    public void setSrcBillNo(java.lang.String value){
        _setParamBufferColumnValue(4, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getDispatchId(){
        return (java.lang.Long)_getParamBufferColumnValue(5);
    }
    public void setDispatchId(java.lang.Long value){
        _setParamBufferColumnValue(5, value);
    }
    /**
     * Read as Integer to match the Int type given in dtoMeta.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Integer getDispatchVersion(){
        return (java.lang.Integer)_getParamBufferColumnValue(6);
    }
    public void setDispatchVersion(java.lang.Integer value){
        _setParamBufferColumnValue(6, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getMsg(){
        return (java.lang.String)_getParamBufferColumnValue(7);
    }
    public void setMsg(java.lang.String value){
        _setParamBufferColumnValue(7, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getMsg_Code(){
        return (java.lang.String)_getParamBufferColumnValue(8);
    }
    public void setMsg_Code(java.lang.String value){
        _setParamBufferColumnValue(8, value);
    }
}
