package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * AutoGenDTO Entity fah_evt_tracker_en表名：t_fah_evt_tracker_en实体表
 */
public class FahEvtTrackerEn2DTOs extends AbstractBaseDTOCollection
{
	public static final String DTO_TableName="t_fah_evt_tracker_en";
	public static final String DTO_EntityName="fah_evt_tracker_en";

	/**
	 * Each IDX value is the position of its column in both arrays given to dtoMeta below. They run
	 * 0 to 10 without gaps, so inserting or reordering a column means renumbering every constant
	 * after it.
	 */
	public final static int IDX_Id=0;//id
	public final static int IDX_Src_BillType=1;//src_BillType 单据类型
	public final static int IDX_Src_BillId=2;//src_BillId 单据id
	public final static int IDX_SourceEntry=3;//sourceEntry 来源分录
	public final static int IDX_Src_BillEntryId=4;//src_BillEntryId 单据分录id
	public final static int IDX_XLA_Header_Id=5;//xla_Header_Id xla类型单据头id
	public final static int IDX_XLA_Line_Id=6;//xla_Line_Id xla单据分录id
	public final static int IDX_GL_Header_Id=7;//gl_Header_Id 生成的凭证id
	public final static int IDX_GL_Line_Id=8;//gl_Line_Id 凭证分录id
	public final static int IDX_ReverseFlag=9;//reverseFlag 生成反向凭证标志
	public final static int IDX_RequestId=10;//requestId 记账请求表头Id

	/**
	 * Built once at class load and shared by every instance. The name array and the type array are
	 * matched by position, so both must hold eleven entries in the same order as the IDX
	 * constants.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = 
			SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName

			 // 用于拼接处理表字段
			,new String[] { 
				 "id" //$NON-NLS$ // "id"
				,"src_BillType" //$NON-NLS$ // "src_BillType"
				,"src_BillId" //$NON-NLS$ // "src_BillId"
				,"sourceEntry" //$NON-NLS$ // "sourceEntry"
				,"src_BillEntryId" //$NON-NLS$ // "src_BillEntryId"
				,"xla_Header_Id" //$NON-NLS$ // "xla_Header_Id"
				,"xla_Line_Id" //$NON-NLS$ // "xla_Line_Id"
				,"gl_Header_Id" //$NON-NLS$ // "gl_Header_Id"
				,"gl_Line_Id" //$NON-NLS$ // "gl_Line_Id"
				,"reverseFlag" //$NON-NLS$ // "reverseFlag"
				,"requestId" //$NON-NLS$ // "requestId"
				 }
			,new DataValueTypeEnum[] { 
				 DataValueTypeEnum.BaseProp  // id
				,DataValueTypeEnum.String  // src_BillType
				,DataValueTypeEnum.BaseProp  // src_BillId
				,DataValueTypeEnum.String  // sourceEntry
				,DataValueTypeEnum.BaseProp  // src_BillEntryId
				,DataValueTypeEnum.BaseProp  // xla_Header_Id
				,DataValueTypeEnum.BaseProp  // xla_Line_Id
				,DataValueTypeEnum.BaseProp  // gl_Header_Id
				,DataValueTypeEnum.BaseProp  // gl_Line_Id
				,DataValueTypeEnum.String  // reverseFlag
				,DataValueTypeEnum.BaseProp  // requestId
				 }
			);

    public FahEvtTrackerEn2DTOs() 
    {
		super(); 
	}

	/**
	 * Always returns the same static layout, so every instance of this class carries the same
	 * eleven columns.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() 
	{ 
		return dtoMeta; 
	}

    /**
     *  用指定的初始容量参数构造一个空列表
     *
     * @param capacityDTO 初始容量
     */
    public FahEvtTrackerEn2DTOs(int capacityDTO) 
    {
        super(capacityDTO);
	}

	/**
	 * Kept out of fastjson and Jackson serialization, so the entity name is never written as a
	 * property of the collection.
	 */
	@JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName()
    {
        // Must stay equal to DTO_EntityName. The constant is not read here, so changing one leaves
        // the other stale.
        return "fah_evt_tracker_en"; //$NON-NLS$
    }

	// 表名：t_fah_evt_tracker_en
	/**
	 *  表名：t_fah_evt_tracker_en
	 */
	@Override	
	@JSONField(serialize=false)
    @JsonIgnore
	public String getTableName()
	{
		// Must stay equal to DTO_TableName, which also names the table in dtoMeta; the two
		// literals are not linked.
		return "t_fah_evt_tracker_en"; //$NON-NLS$
	}

	// id
	/**
	 * id
	 * return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId()
	{
		// Every getter is hidden from fastjson and Jackson and casts the stored value. A stored
		// null comes back as null, and a value of any other type throws ClassCastException.
		return (Long) _getParamBufferColumnValue(IDX_Id);
	}

	/**
	 * id
	 * param Long
	 */
	public void setId(Long id)
	{
		// The Long parameter keeps this column a Long or null, which is what the cast in getId
		// expects.
		_setParamBufferColumnValue(IDX_Id, id);
	}


	// src_BillType 单据类型
	/**
	 * src_BillType 单据类型
	 * return String
	 */

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType()
	{
		return (String ) _getParamBufferColumnValue(IDX_Src_BillType);
	}

	/**
	 * src_BillType 单据类型
	 * param String
	 */
	public void setSrc_BillType(String src_BillType)
	{
		_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
	}


	// src_BillId 单据id
	/**
	 * src_BillId 单据id
	 * return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId()
	{
		return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
	}

	/**
	 * src_BillId 单据id
	 * param Long
	 */
	public void setSrc_BillId(Long src_BillId)
	{
		_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
	}


	// sourceEntry 来源分录
	/**
	 * sourceEntry 来源分录
	 * return String
	 */

	@JSONField(serialize=false)
	@JsonIgnore
	public String getSourceEntry()
	{
		return (String ) _getParamBufferColumnValue(IDX_SourceEntry);
	}

	/**
	 * sourceEntry 来源分录
	 * param String
	 */
	public void setSourceEntry(String sourceEntry)
	{
		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
	}


	// src_BillEntryId 单据分录id
	/**
	 * src_BillEntryId 单据分录id
	 * return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillEntryId()
	{
		return (Long) _getParamBufferColumnValue(IDX_Src_BillEntryId);
	}

	/**
	 * src_BillEntryId 单据分录id
	 * param Long
	 */
	public void setSrc_BillEntryId(Long src_BillEntryId)
	{
		_setParamBufferColumnValue(IDX_Src_BillEntryId, src_BillEntryId);
	}


	// xla_Header_Id xla类型单据头id
	/**
	 * xla_Header_Id xla类型单据头id
	 * return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getXLA_Header_Id()
	{
		return (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
	}

	/**
	 * xla_Header_Id xla类型单据头id
	 * param Long
	 */
	public void setXLA_Header_Id(Long xla_Header_Id)
	{
		_setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
	}


	// xla_Line_Id xla单据分录id
	/**
	 * xla_Line_Id xla单据分录id
	 * return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getXLA_Line_Id()
	{
		return (Long) _getParamBufferColumnValue(IDX_XLA_Line_Id);
	}

	/**
	 * xla_Line_Id xla单据分录id
	 * param Long
	 */
	public void setXLA_Line_Id(Long xla_Line_Id)
	{
		_setParamBufferColumnValue(IDX_XLA_Line_Id, xla_Line_Id);
	}


	// gl_Header_Id 生成的凭证id
	/**
	 * gl_Header_Id 生成的凭证id
	 * return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getGL_Header_Id()
	{
		return (Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
	}

	/**
	 * gl_Header_Id 生成的凭证id
	 * param Long
	 */
	public void setGL_Header_Id(Long gl_Header_Id)
	{
		_setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
	}


	// gl_Line_Id 凭证分录id
	/**
	 * gl_Line_Id 凭证分录id
	 * return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getGL_Line_Id()
	{
		return (Long) _getParamBufferColumnValue(IDX_GL_Line_Id);
	}

	/**
	 * gl_Line_Id 凭证分录id
	 * param Long
	 */
	public void setGL_Line_Id(Long gl_Line_Id)
	{
		_setParamBufferColumnValue(IDX_GL_Line_Id, gl_Line_Id);
	}


	// reverseFlag 生成反向凭证标志
	/**
	 * reverseFlag 生成反向凭证标志
	 * return Character
	 */

	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseFlag()
	{
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
	}

	/**
	 * reverseFlag 生成反向凭证标志
	 * param Character
	 */
	public void setReverseFlag(Character reverseFlag)
	{
		_setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
	}


	// requestId 记账请求表头Id
	/**
	 * requestId 记账请求表头Id
	 * return Long
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId()
	{
		return (Long) _getParamBufferColumnValue(IDX_RequestId);
	}

	/**
	 * requestId 记账请求表头Id
	 * param Long
	 */
	public void setRequestId(Long requestId)
	{
		_setParamBufferColumnValue(IDX_RequestId, requestId);
	}


}
