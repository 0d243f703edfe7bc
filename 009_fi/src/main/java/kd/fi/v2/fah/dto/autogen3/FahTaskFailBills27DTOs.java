package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * <p>
 * Description:DTO集合类。
 * </p>
 */
public class FahTaskFailBills27DTOs extends AbstractBaseDTOCollection
     {
	/**
	 * Used both for dtoMeta and for getTableName, so the metadata and the reported table name
	 * always agree.
	 */
	public final static String DTO_TableName ="t_fah_task_fail_bills";
	public final static String DTO_EntityName ="fah_task_fail_bills";
	/**
	 * Each IDX value is the position of its column in both arrays given to dtoMeta; changing a
	 * value, or reordering one array without the other, makes the accessors read and write the
	 * wrong column.
	 */
	public final static int IDX_id =  0 ;
	public final static int IDX_RequestId =  1 ;
	public final static int IDX_BillType =  2 ;
	public final static int IDX_SrcBillId =  3 ;
	public final static int IDX_SrcBillNo =  4 ;
	public final static int IDX_DispatchId =  5 ;
	public final static int IDX_DispatchVersion =  6 ;
	public final static int IDX_Msg =  7 ;
	public final static int IDX_Msg_Code =  8 ;
	/**
	 * Built once at class load and shared by every instance. The two arrays are parallel: entry n
	 * names and types the column at IDX n, and the getters cast by that type, BaseProp to Long,
	 * Int to Integer, String to String.
	 */
	public final static SimpleBaseDTOMeta dtoMeta= SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
		new String[]{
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
		new DataValueTypeEnum[]{
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.String,
			DataValueTypeEnum.BaseProp,
			DataValueTypeEnum.Int,
			DataValueTypeEnum.String,
			DataValueTypeEnum.String,
		}
	);
	/**
	 * <p>FahTaskFailBills27DTOs(构造器).</p>
	 *
	 */
	public FahTaskFailBills27DTOs()
	{
		super();
	}

	/**
	 * <p>FahTaskFailBills27DTOs(构造器).</p>
	 * @param initialSize int
	 */

	public FahTaskFailBills27DTOs(int initialSize)
	{
		super(initialSize);
	}

    @Override
	protected SimpleBaseDTOMeta getDtoMeta()
    {
        // Returns the shared static metadata, the same object for every instance.
        return dtoMeta;
    }
	
	/**
	 * The Jackson and fastjson annotations keep the entity and table names, and every column
	 * getter below, out of serialized output.
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
     public String getEntityName() 
     {
        return DTO_EntityName;
     }
	 @Override
	 @JsonIgnore
     @JSONField(serialize=false) 
     public String getTableName() 
     {
        return DTO_TableName;
     }
	 
	/**
	 * <p>get 标识[key:id]
	 * 	<br>类型:long[BaseProp]
	 * 	 <br>原始名：标识</p>
	 * @return 标识:Long
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public Long getid()
	{
		// The cast needs a Long in slot 0, matching its BaseProp type; any other type throws
		// ClassCastException, while null passes through as null.
		return (Long)_getParamBufferColumnValue(IDX_id);
	}

	/**
	 * <p>set 标识[key:id]
	 * 	<br>类型:long[BaseProp]	
	 * 	<br>原始名：标识:</p>
	 * @param id 标识
	 */
	public void setid(Long id)
	{
		 // Stores into the same slot the getter reads; setters carry no serialization annotations.
		 _setParamBufferColumnValue(IDX_id,id);
	}
	/**
	 * <p>get 请求ID[key:requestId]
	 * 	<br>类型:long[BaseProp]
	 * 	 <br>原始名：请求ID</p>
	 * @return 请求ID:Long
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public Long getRequestId()
	{
		return (Long)_getParamBufferColumnValue(IDX_RequestId);
	}

	/**
	 * <p>set 请求ID[key:requestId]
	 * 	<br>类型:long[BaseProp]	
	 * 	<br>原始名：请求ID:</p>
	 * @param requestId 请求ID
	 */
	public void setRequestId(Long requestId)
	{
		 _setParamBufferColumnValue(IDX_RequestId,requestId);
	}
	/**
	 * <p>get 业务单据类型[key:billType]
	 * 	<br>类型:String[String]
	 * 	 <br>原始名：业务单据类型</p>
	 * @return 业务单据类型:String
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public String getBillType()
	{
		return (String)_getParamBufferColumnValue(IDX_BillType);
	}

	/**
	 * <p>set 业务单据类型[key:billType]
	 * 	<br>类型:String[String]	
	 * 	<br>原始名：业务单据类型:</p>
	 * @param billType 业务单据类型
	 */
	public void setBillType(String billType)
	{
		 _setParamBufferColumnValue(IDX_BillType,billType);
	}
	/**
	 * <p>get 业务单据ID[key:srcBillId]
	 * 	<br>类型:long[BaseProp]
	 * 	 <br>原始名：业务单据ID</p>
	 * @return 业务单据ID:Long
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public Long getSrcBillId()
	{
		return (Long)_getParamBufferColumnValue(IDX_SrcBillId);
	}

	/**
	 * <p>set 业务单据ID[key:srcBillId]
	 * 	<br>类型:long[BaseProp]	
	 * 	<br>原始名：业务单据ID:</p>
	 * @param srcBillId 业务单据ID
	 */
	public void setSrcBillId(Long srcBillId)
	{
		 _setParamBufferColumnValue(IDX_SrcBillId,srcBillId);
	}
	/**
	 * <p>get 单据No[key:srcBillNo]
	 * 	<br>类型:String[String]
	 * 	 <br>原始名：单据No</p>
	 * @return 单据No:String
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public String getSrcBillNo()
	{
		return (String)_getParamBufferColumnValue(IDX_SrcBillNo);
	}

	/**
	 * <p>set 单据No[key:srcBillNo]
	 * 	<br>类型:String[String]	
	 * 	<br>原始名：单据No:</p>
	 * @param srcBillNo 单据No
	 */
	public void setSrcBillNo(String srcBillNo)
	{
		 _setParamBufferColumnValue(IDX_SrcBillNo,srcBillNo);
	}
	/**
	 * <p>get 调度单ID[key:dispatchId]
	 * 	<br>类型:long[BaseProp]
	 * 	 <br>原始名：调度单ID</p>
	 * @return 调度单ID:Long
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public Long getDispatchId()
	{
		return (Long)_getParamBufferColumnValue(IDX_DispatchId);
	}

	/**
	 * <p>set 调度单ID[key:dispatchId]
	 * 	<br>类型:long[BaseProp]	
	 * 	<br>原始名：调度单ID:</p>
	 * @param dispatchId 调度单ID
	 */
	public void setDispatchId(Long dispatchId)
	{
		 _setParamBufferColumnValue(IDX_DispatchId,dispatchId);
	}
	/**
	 * <p>get 调度单分区版本[key:dispatchVersion]
	 * 	<br>类型:int[Int]
	 * 	 <br>原始名：调度单分区版本</p>
	 * @return 调度单分区版本:Integer
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public Integer getDispatchVersion()
	{
		// Slot 6 is typed Int, so this is the only getter that casts to Integer; a Long stored
		// there would fail the cast.
		return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
	}

	/**
	 * <p>set 调度单分区版本[key:dispatchVersion]
	 * 	<br>类型:int[Int]	
	 * 	<br>原始名：调度单分区版本:</p>
	 * @param dispatchVersion 调度单分区版本
	 */
	public void setDispatchVersion(Integer dispatchVersion)
	{
		 _setParamBufferColumnValue(IDX_DispatchVersion,dispatchVersion);
	}
	/**
	 * <p>get 错误信息[key:msg]
	 * 	<br>类型:String[String]
	 * 	 <br>原始名：错误信息</p>
	 * @return 错误信息:String
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public String getMsg()
	{
		return (String)_getParamBufferColumnValue(IDX_Msg);
	}

	/**
	 * <p>set 错误信息[key:msg]
	 * 	<br>类型:String[String]	
	 * 	<br>原始名：错误信息:</p>
	 * @param msg 错误信息
	 */
	public void setMsg(String msg)
	{
		 _setParamBufferColumnValue(IDX_Msg,msg);
	}
	/**
	 * <p>get 错误码[key:msg_Code]
	 * 	<br>类型:String[String]
	 * 	 <br>原始名：错误码</p>
	 * @return 错误码:String
	 */
	@JsonIgnore
    @JSONField(serialize=false) 
	public String getMsg_Code()
	{
		return (String)_getParamBufferColumnValue(IDX_Msg_Code);
	}

	/**
	 * <p>set 错误码[key:msg_Code]
	 * 	<br>类型:String[String]	
	 * 	<br>原始名：错误码:</p>
	 * @param msg_Code 错误码
	 */
	public void setMsg_Code(String msg_Code)
	{
		 _setParamBufferColumnValue(IDX_Msg_Code,msg_Code);
	}
}
