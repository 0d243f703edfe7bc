/*
 * Holds failed-bill records for table t_fah_task_fail_bills as a column-indexed DTO collection
 * built on AbstractBaseDTOCollection. Each IDX constant gives a column position. The static
 * dtoMeta binds those positions to field names and value types, and getDtoMeta hands that layout
 * to the base class. Every typed getter and setter reads or writes one column by its index through
 * the inherited param-buffer accessors, so the class keeps no column state of its own.
 */
package kd.fi.v2.fah.dto.autogen;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 获取单据的失败单据信息。
 * 
 */
public class FahFailBillsDTOs extends AbstractBaseDTOCollection{
	public static final String DTO_TableName = "t_fah_task_fail_bills";
	public static final String DTO_EntityName = "fah_task_fail_bills";
	
	/**
	 * Each IDX value is the position of its column in the name and type arrays of dtoMeta. For
	 * example, 6 is "msg" with type String. Keep the constants and both arrays in the same order.
	 */
	public static final int IDX_id = 0;//单据主键
	public static final int IDX_RequestId = 1;//任务
	public static final int IDX_BillType = 2;//FAH003单据类型
	public static final int IDX_SrcBillId = 3;//源单Id
	public static final int IDX_DispatchId = 4;//业务分配主键
	public static final int IDX_DispatchVersion = 5;//版本
	public static final int IDX_Msg = 6;//错误信息
	public static final int IDX_Msg_Code = 7;//错误编码
	/**
	 * Built once when the class loads and shared by every instance. The name array and the type
	 * array each hold eight entries, one for each IDX constant.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
				DTO_TableName,
				new String[]{"id","requestId","billType","srcBillId","dispatchId","dispatchVersion","msg","msg_Code"},
				new DataValueTypeEnum[]{	
					DataValueTypeEnum.BaseProp,
DataValueTypeEnum.BaseProp,
DataValueTypeEnum.String,
DataValueTypeEnum.BaseProp,
DataValueTypeEnum.BaseProp,
DataValueTypeEnum.Int,
DataValueTypeEnum.String,
DataValueTypeEnum.String}
				);
	
	@Override
	protected SimpleBaseDTOMeta getDtoMeta(){return dtoMeta;}
	public FahFailBillsDTOs()
	{
		super();
	}
	
	public FahFailBillsDTOs(int initCapacity)
	{
		super(initCapacity);
	}
	
	/**
	 * The fastjson and Jackson annotations keep the entity name, the table name and every column
	 * getter below out of serialized output.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){return DTO_EntityName;}
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){return DTO_TableName;}
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getid() {
	        // The cast unboxes the stored object to a primitive long, so the column must hold a
	        // non-null Long when this is called. The same applies to requestId and srcBillId.
	        return (long)_getParamBufferColumnValue(IDX_id);
	    }

	    public void setid(long param) {
	        _setParamBufferColumnValue(IDX_id,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getRequestId() {
	        return (long)_getParamBufferColumnValue(IDX_RequestId);
	    }

	    public void setRequestId(long param) {
	        _setParamBufferColumnValue(IDX_RequestId,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getBillType() {
	        return (String)_getParamBufferColumnValue(IDX_BillType);
	    }

	    public void setBillType(String param) {
	        _setParamBufferColumnValue(IDX_BillType,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public long getSrcBillId() {
	        return (long)_getParamBufferColumnValue(IDX_SrcBillId);
	    }

	    public void setSrcBillId(long param) {
	        _setParamBufferColumnValue(IDX_SrcBillId,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public Long getDispatchId() {
	        // The boxed Long return means a null stored in this column comes back as null instead
	        // of failing on unboxing. The dispatchVersion getter, which returns Integer, works the
	        // same way.
	        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
	    }

	    public void setDispatchId(Long param) {
	        _setParamBufferColumnValue(IDX_DispatchId,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public Integer getDispatchVersion() {
	        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
	    }

	    public void setDispatchVersion(Integer param) {
	        _setParamBufferColumnValue(IDX_DispatchVersion,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getMsg() {
	        return (String)_getParamBufferColumnValue(IDX_Msg);
	    }

	    public void setMsg(String param) {
	        _setParamBufferColumnValue(IDX_Msg,param);
	    }
		@JSONField(serialize = false)
		@JsonIgnore
	    public String getMsg_Code() {
	        return (String)_getParamBufferColumnValue(IDX_Msg_Code);
	    }

	    public void setMsg_Code(String param) {
	        _setParamBufferColumnValue(IDX_Msg_Code,param);
	    }
}
