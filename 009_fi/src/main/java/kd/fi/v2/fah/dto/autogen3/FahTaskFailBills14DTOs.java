/*
 * Describes one table's nine columns for a collection type whose values live in a buffer inherited
 * from AbstractBaseDTOCollection. Static index constants give each column's position. dtoMeta
 * pairs those positions with column names and value types. Each getter or setter passes its index
 * to the inherited buffer accessors. The base class reads the layout through getDtoMeta, so the
 * index constants, the name array and the type array must stay in the same order. Getters are
 * hidden from fastjson and Jackson serialization; setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskFailBills14DTOs extends AbstractBaseDTOCollection {
    //表名常量
    public static final String DTO_TableName = "t_fah_task_fail_bills";
    public static final String DTO_EntityName = "fah_task_fail_bills";

    //列定义
    public static final int IDX_id = 0;
    /**
     * With IDX_id above, positions run from 0 to 8 with no gaps. Each position indexes both arrays
     * in dtoMeta, so inserting a column means renumbering every later constant.
     */
    public static final int IDX_RequestId = 1;
    public static final int IDX_BillType = 2;
    public static final int IDX_SrcBillId = 3;
    public static final int IDX_SrcBillNo = 4;
    public static final int IDX_DispatchId = 5;
    public static final int IDX_DispatchVersion = 6;
    public static final int IDX_Msg = 7;
    public static final int IDX_Msg_Code = 8;

    /**
     * Built once when the class loads. Position 6 (dispatchVersion) is typed Int and read back as
     * Integer. Every Long getter sits on a BaseProp column and every String getter on a String
     * column.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id","requestId","billType","srcBillId","srcBillNo","dispatchId","dispatchVersion","msg","msg_Code"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String});

    public FahTaskFailBills14DTOs(){
        super();
    }

    /**
     * Passes initialSize straight to the base constructor; the no-argument form leaves sizing to
     * the base class.
     */
    public FahTaskFailBills14DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Returns the shared static metadata, so every instance reports the same column layout.
     */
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
     * The cast to Long means a value of another type stored at index 0 makes this throw
     * ClassCastException; a stored null comes back as null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getid(){
        return (Long)_getParamBufferColumnValue(IDX_id);
    }

    public void setid(Long value){
        _setParamBufferColumnValue(IDX_id,value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId(){
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value){
        _setParamBufferColumnValue(IDX_RequestId,value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBillType(){
        return (String)_getParamBufferColumnValue(IDX_BillType);
    }

    public void setBillType(String value){
        _setParamBufferColumnValue(IDX_BillType,value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrcBillId(){
        return (Long)_getParamBufferColumnValue(IDX_SrcBillId);
    }

    public void setSrcBillId(Long value){
        _setParamBufferColumnValue(IDX_SrcBillId,value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcBillNo(){
        return (String)_getParamBufferColumnValue(IDX_SrcBillNo);
    }

    public void setSrcBillNo(String value){
        _setParamBufferColumnValue(IDX_SrcBillNo,value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId(){
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long value){
        _setParamBufferColumnValue(IDX_DispatchId,value);
    }

    /**
     * Returns Integer to match the Int type declared at position 6, unlike the Long used by the
     * other numeric columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getDispatchVersion(){
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
    }

    public void setDispatchVersion(Integer value){
        _setParamBufferColumnValue(IDX_DispatchVersion,value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg(){
        return (String)_getParamBufferColumnValue(IDX_Msg);
    }

    public void setMsg(String value){
        _setParamBufferColumnValue(IDX_Msg,value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getMsg_Code(){
        return (String)_getParamBufferColumnValue(IDX_Msg_Code);
    }

    public void setMsg_Code(String value){
        _setParamBufferColumnValue(IDX_Msg_Code,value);
    }

}
