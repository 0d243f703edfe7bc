/*
 * Holds rows of the t_fah_task_fail_bills table (entity fah_task_fail_bills) as a column-indexed
 * collection with nine fields per row, from the request and source bill through the dispatch
 * result to the failure reason and reason code. One static meta, built from the table name, column
 * names and value types, is shared by every instance and reaches the base collection through
 * getDtoMeta. Each typed getter and setter reads or writes the base class's parameter buffer at
 * its IDX position.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/** 实体：FahTaskFailBills map实体结果的数据集 t_fah_task_fail_bills
 */
public class FahTaskFailBills19DTOs extends AbstractBaseDTOCollection {
    public static final String DTO_TableName = "t_fah_task_fail_bills";
    public static final String DTO_EntityName = "fah_task_fail_bills";
    //	0	id
	public static final int IDX_id=0;
    //	1	关联请求ID
	public static final int IDX_RequestId=1;
    //	2	单据类型
	public static final int IDX_BillType=2;
    //	3	源单ID
	public static final int IDX_SrcBillId=3;
    //	4	源单编号
	public static final int IDX_SrcBillNo=4;
    //	5	关联调度结果ID
	public static final int IDX_DispatchId=5;
    //	6	关联调度版本
	public static final int IDX_DispatchVersion=6;
    //	7	失败原因
	public static final int IDX_Msg=7;
    //	8	原因代码
	public static final int IDX_Msg_Code=8;
	
	/**
	 * Built once at class initialization. The name and type arrays pair up by position in IDX
	 * order, nine entries each, so index 6 is "dispatchVersion" with DataValueTypeEnum.Int and
	 * getDispatchVersion casts to Integer. The BaseProp columns are read as Long.
	 */
	public static final SimpleBaseDTOMeta dtoMeta=SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, //表名
			new String[] {//列名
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
			new DataValueTypeEnum[]{//列值类型
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.String,
					DataValueTypeEnum.BaseProp,
					DataValueTypeEnum.Int,
					DataValueTypeEnum.String,
					DataValueTypeEnum.String
			} //列值类型结束
	); //dtoMeta
	
	public FahTaskFailBills19DTOs() {
		super();
	}
	
	public FahTaskFailBills19DTOs(int _userSetInitSize) {
		super(_userSetInitSize);
	}
	
	@Override
	protected SimpleBaseDTOMeta getDtoMeta(){
		// Every instance returns this same static object, so all instances share one column
		// layout.
		return dtoMeta;
	}
	
	@JSONField(serialize=false)	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName; //实体name
	}
	
	/**
	 * Like getEntityName, this getter is hidden from fastjson and Jackson, so neither name shows
	 * up as a property when the collection is serialized.
	 */
	@Override
	@JSONField(serialize=false)	@JsonIgnore
	public String getTableName() {
		return DTO_TableName; //表名
	}
	
	//0	id
	@JSONField(serialize=false)	@JsonIgnore
	public Long getid() {
		// The cast follows the column's type. A null value passes through as null, but a non-Long
		// object stored at index 0 would throw ClassCastException here rather than when it was
		// set.
		return (Long)_getParamBufferColumnValue(IDX_id);
	}
	
	//0	id
	public void setid(Long _val) {
		_setParamBufferColumnValue(IDX_id,_val);
	}
	
	//1	关联请求ID
	@JSONField(serialize=false)	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}
	
	//1	关联请求ID
	public void setRequestId(Long _val) {
		_setParamBufferColumnValue(IDX_RequestId,_val);
	}
	
	//2	单据类型
	@JSONField(serialize=false)	@JsonIgnore
	public String getBillType() {
		return (String)_getParamBufferColumnValue(IDX_BillType);
	}
	
	//2	单据类型
	public void setBillType(String _val) {
		_setParamBufferColumnValue(IDX_BillType,_val);
	}
	
	//3	源单ID
	@JSONField(serialize=false)	@JsonIgnore
	public Long getSrcBillId() {
		return (Long)_getParamBufferColumnValue(IDX_SrcBillId);
	}
	
	//3	源单ID
	public void setSrcBillId(Long _val) {
		_setParamBufferColumnValue(IDX_SrcBillId,_val);
	}
	
	//4	源单编号
	@JSONField(serialize=false)	@JsonIgnore
	public String getSrcBillNo() {
		return (String)_getParamBufferColumnValue(IDX_SrcBillNo);
	}
	
	//4	源单编号
	public void setSrcBillNo(String _val) {
		_setParamBufferColumnValue(IDX_SrcBillNo,_val);
	}
	
	//5	关联调度结果ID
	@JSONField(serialize=false)	@JsonIgnore
	public Long getDispatchId() {
		return (Long)_getParamBufferColumnValue(IDX_DispatchId);
	}
	
	//5	关联调度结果ID
	public void setDispatchId(Long _val) {
		_setParamBufferColumnValue(IDX_DispatchId,_val);
	}
	
	//6	关联调度版本
	@JSONField(serialize=false)	@JsonIgnore
	public Integer getDispatchVersion() {
		return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
	}
	
	//6	关联调度版本
	public void setDispatchVersion(Integer _val) {
		_setParamBufferColumnValue(IDX_DispatchVersion,_val);
	}
	
	//7	失败原因
	@JSONField(serialize=false)	@JsonIgnore
	public String getMsg() {
		return (String)_getParamBufferColumnValue(IDX_Msg);
	}
	
	//7	失败原因
	public void setMsg(String _val) {
		_setParamBufferColumnValue(IDX_Msg,_val);
	}
	
	//8	原因代码
	@JSONField(serialize=false)	@JsonIgnore
	public String getMsg_Code() {
		return (String)_getParamBufferColumnValue(IDX_Msg_Code);
	}
	
	//8	原因代码
	public void setMsg_Code(String _val) {
		// Index 8 is the last column. Adding a column means index 9, a new IDX constant, matching
		// entries in both meta arrays, and its own accessor pair.
		_setParamBufferColumnValue(IDX_Msg_Code,_val);
	}
	
}
