/*
 * Maps nine columns of the t_fah_task_fail_bills table onto a collection type built on
 * AbstractBaseDTOCollection. The static dtoMeta layout is built once from a name array and a
 * parallel type array. Each getter and setter passes its IDX constant to the inherited buffer
 * methods, and each getter casts the value that comes back, so constants, arrays and casts must
 * line up position by position.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBills35DTOs extends AbstractBaseDTOCollection {
    /**
     * The table name is the entity name with a t_ prefix; dtoMeta is built from this table name,
     * and getTableName returns it.
     */
    public static final String DTO_TableName = "t_fah_task_fail_bills";
    public static final String DTO_EntityName = "fah_task_fail_bills";
    /**
     * Each index must equal the name's position in dtoMeta. The accessors below pass these
     * constants, so a reorder must change the constants and the arrays.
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
     * Built once at class load and shared by all instances. Position 6 is typed Int to match the
     * Integer cast in getDispatchVersion, and the BaseProp positions are the ones whose getters
     * cast to Long.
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
    public FahTaskFailBills35DTOs(){
        super();
    }
    /**
     * initSize is only handed to the superclass constructor; nothing here checks its range.
     */
    public FahTaskFailBills35DTOs(int initSize){
        super(initSize);
    }
        /**
         * Returns the one static layout, so every instance reports the same object.
         */
        protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }
    /**
     * The fastjson and Jackson annotations keep entityName and tableName out of JSON output.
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
     * The column getters carry the same annotations, while the setters are left unannotated.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getid(){
        // A null value passes the cast and is returned as null; a value of another type, such as
        // an Integer at index 0, throws ClassCastException here.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_id);
    }
    public void setid(java.lang.Long value){
        _setParamBufferColumnValue(IDX_id, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getRequestId(){
        return (java.lang.Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(java.lang.Long value){
        _setParamBufferColumnValue(IDX_RequestId, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getBillType(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_BillType);
    }
    public void setBillType(java.lang.String value){
        _setParamBufferColumnValue(IDX_BillType, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getSrcBillId(){
        return (java.lang.Long)_getParamBufferColumnValue(IDX_SrcBillId);
    }
    public void setSrcBillId(java.lang.Long value){
        _setParamBufferColumnValue(IDX_SrcBillId, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getSrcBillNo(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_SrcBillNo);
    }
    public void setSrcBillNo(java.lang.String value){
        _setParamBufferColumnValue(IDX_SrcBillNo, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getDispatchId(){
        return (java.lang.Long)_getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(java.lang.Long value){
        _setParamBufferColumnValue(IDX_DispatchId, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Integer getDispatchVersion(){
        // The only Integer column, so a Long stored at index 6 would fail this cast.
        return (java.lang.Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }
    public void setDispatchVersion(java.lang.Integer value){
        _setParamBufferColumnValue(IDX_DispatchVersion, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getMsg(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_Msg);
    }
    public void setMsg(java.lang.String value){
        _setParamBufferColumnValue(IDX_Msg, value);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getMsg_Code(){
        return (java.lang.String)_getParamBufferColumnValue(IDX_Msg_Code);
    }
    /**
     * Index 8 is the last position; a new column needs a new constant and an entry appended to
     * both arrays.
     */
    public void setMsg_Code(java.lang.String value){
        _setParamBufferColumnValue(IDX_Msg_Code, value);
    }
}
