/*
 * Gives typed access to the 33 columns of the t_fah_ae_headers_tmp table on top of
 * AbstractBaseDTOCollection. Each column has an IDX_ constant, and the static dtoMeta lists column
 * names and value types in that same order, so position i in both arrays describes the column
 * whose IDX_ constant is i. Each getter reads the base class's buffer value at its index and casts
 * it; the three Character columns instead pass the value through ObjectConverterFactory. Each
 * setter writes its argument to the same index. Every getter carries the fastjson and Jackson
 * ignore annotations, so neither library emits these getters as bean properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Declares no instance fields of its own; every value is read from and written to the base class
 * buffer, addressed only by the IDX_ constants below.
 */
public class FahAeHeadersTmp8DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name. Both the dtoMeta build and getTableName use it, so changing it changes
     * both.
     */
    public static final String DTO_TableName = "t_fah_ae_headers_tmp";
	/**
	 * Entity name. Only getEntityName reads it; dtoMeta is built from the table name, not from
	 * this.
	 */
	public static final String DTO_EntityName = "fah_ae_headers_tmp";



	/**
    * 主键
    */
    public static final int IDX_Id = 0;

    /**
    * 账簿类型
    */
    public static final int IDX_BookTypeId = 1;

    /**
    * 账簿
    */
    public static final int IDX_BookId = 2;

    /**
    * 核算组织
    */
    public static final int IDX_OrgId = 3;

    /**
    * 账期
    */
    public static final int IDX_PeriodId = 4;

    /**
    * 分录类型
    */
    public static final int IDX_TypeId = 5;

    /**
    * 摘要
    */
    public static final int IDX_Description = 6;

    /**
    * 业务日期
    */
    public static final int IDX_BizDate = 7;

    /**
    * 记账日期
    */
    public static final int IDX_BookedDate = 8;

    /**
    * 源事件-源头单据 系统类型，如ERP、其他系统
    */
    public static final int IDX_Src_SysType = 9;

    /**
    * 源事件-源头单据系统
    */
    public static final int IDX_Src_SysId = 10;

    /**
    * 源事件-源头单据（单据元数据）
    */
    public static final int IDX_Src_BillType = 11;

    /**
    * 源事件-源头单据（单据ID）
    */
    public static final int IDX_Src_BillId = 12;

    /**
    * 源事件-源头单据编号
    */
    public static final int IDX_Src_BillNo = 13;

    /**
    * 附件数量
    */
    public static final int IDX_Attachments = 14;

    /**
    * 本位币借方金额
    */
    public static final int IDX_Loc_DebitAmt = 15;

    /**
    * 本位币贷方金额
    */
    public static final int IDX_Loc_CreditAmt = 16;

    /**
    * 本位币币别
    */
    public static final int IDX_Loc_CurrencyId = 17;

    /**
    * 源事件
    */
    public static final int IDX_SrcEventId = 18;

    /**
    * 核算规则
    */
    public static final int IDX_AcctRuleId = 19;

    /**
    * 规则/目的版本号
    */
    public static final int IDX_AcctRuleVersion = 20;

    /**
    * 核算目的
    */
    public static final int IDX_AcctPurposeId = 21;

    /**
    * 核算目的版本号
    */
    public static final int IDX_AcctPurposeVersion = 22;

    /**
    * 创建者
    */
    public static final int IDX_CreatorId = 23;

    /**
    * 创建时间
    */
    public static final int IDX_CreateTime = 24;

    /**
    * 请求标识
    */
    public static final int IDX_RequestId = 25;

    /**
    * 合并组KEY
    */
    public static final int IDX_MergeGrpKey = 26;

    /**
    *  关联标记
    */
    public static final int IDX_RelateId = 27;

    /**
    * 是否冲销凭证
    */
    public static final int IDX_ReverseStatus = 28;

    /**
    * 分录合并规则
    */
    public static final int IDX_MergeRuleId = 29;

    /**
    * 是否预览数据
    */
    public static final int IDX_IsPreview = 30;

    /**
    * 是否产生错误
    */
    public static final int IDX_IsError = 31;

    /**
     * Last column index, so there are 33 columns numbered 0 to 32. A new column would take index
     * 33 and needs a name and a type appended at the end of both arrays in dtoMeta, or positions
     * stop lining up.
     */
    public static final int IDX_ErrorMessage = 32;

	
	/**
	 * Built once when the class loads and shared by every instance. Both arrays hold 33 entries in
	 * IDX_ order. For example, IDX_Loc_DebitAmt is 15, the sixteenth name is "loc_DebitAmt", and
	 * the sixteenth type is Amount, which matches the BigDecimal getter. Inserting or reordering
	 * an entry in either array shifts every later column against its constant.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = 
	   SimpleBaseDTOMeta
	  .buildSimpleBaseDTOMeta(
		   DTO_TableName, 
          new String[] {
	         "id", 
             
	         "bookTypeId", 
             
	         "bookId", 
             
	         "orgId", 
             
	         "periodId", 
             
	         "typeId", 
             
	         "description", 
             
	         "bizDate", 
             
	         "bookedDate", 
             
	         "src_SysType", 
             
	         "src_SysId", 
             
	         "src_BillType", 
             
	         "src_BillId", 
             
	         "src_BillNo", 
             
	         "attachments", 
             
	         "loc_DebitAmt", 
             
	         "loc_CreditAmt", 
             
	         "loc_CurrencyId", 
             
	         "srcEventId", 
             
	         "acctRuleId", 
             
	         "acctRuleVersion", 
             
	         "acctPurposeId", 
             
	         "acctPurposeVersion", 
             
	         "creatorId", 
             
	         "createTime", 
             
	         "requestId", 
             
	         "mergeGrpKey", 
             
	         "relateId", 
             
	         "reverseStatus", 
             
	         "mergeRuleId", 
             
	         "ispreview", 
             
	         "iserror", 
             
		     "errorMessage"
          },new DataValueTypeEnum[] {
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.String, 
             
	         DataValueTypeEnum.Date, 
             
	         DataValueTypeEnum.Date, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.String, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.String, 
             
	         DataValueTypeEnum.Int, 
             
	         DataValueTypeEnum.Amount, 
             
	         DataValueTypeEnum.Amount, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.Int, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.Int, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.Date, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.String, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.String, 
             
	         DataValueTypeEnum.BaseProp, 
             
	         DataValueTypeEnum.String, 
             
	         DataValueTypeEnum.String, 
             
		     DataValueTypeEnum.String
          });
	/**
	 * Returns the same static dtoMeta for every instance, so column layout cannot differ between
	 * objects of this class.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta ;
	}

	/**
	 * Calls the base no-argument constructor and adds nothing of its own.
	 */
	public FahAeHeadersTmp8DTOs() { super(); }

	/**
	 * Forwards _size unchanged to the base constructor; this class places no checks on it.
	 */
	public FahAeHeadersTmp8DTOs(int _size) { super(_size) ; }

	@JSONField(serialize=false)
	@JsonIgnore
	public String getEntityName() {
		return DTO_EntityName;
	}

	/**
	 * Returns the same constant that dtoMeta was built with, so the name reported here and the
	 * meta's table always agree.
	 */
	@Override
	@JSONField(serialize=false)
	@JsonIgnore
	public String getTableName() {
		return DTO_TableName;
	}


	/**
    * 主键
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getId() {
		// Cast to Long. A stored value of any other type at index 0, such as an Integer, throws
		// ClassCastException; a null value comes back as null.
		return (Long)_getParamBufferColumnValue( IDX_Id );
	}

	/**
	 * Writes the value to index 0 exactly as given, null included; no check is made here.
	 */
	public void setId( Long _value) {
		 _setParamBufferColumnValue( IDX_Id , _value );
	}


	/**
    * 账簿类型
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookTypeId() {
		return (Long)_getParamBufferColumnValue( IDX_BookTypeId );
	}

	public void setBookTypeId( Long _value) {
		 _setParamBufferColumnValue( IDX_BookTypeId , _value );
	}


	/**
    * 账簿
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getBookId() {
		return (Long)_getParamBufferColumnValue( IDX_BookId );
	}

	public void setBookId( Long _value) {
		 _setParamBufferColumnValue( IDX_BookId , _value );
	}


	/**
    * 核算组织
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)_getParamBufferColumnValue( IDX_OrgId );
	}

	public void setOrgId( Long _value) {
		 _setParamBufferColumnValue( IDX_OrgId , _value );
	}


	/**
    * 账期
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long)_getParamBufferColumnValue( IDX_PeriodId );
	}

	public void setPeriodId( Long _value) {
		 _setParamBufferColumnValue( IDX_PeriodId , _value );
	}


	/**
    * 分录类型
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getTypeId() {
		return (Long)_getParamBufferColumnValue( IDX_TypeId );
	}

	public void setTypeId( Long _value) {
		 _setParamBufferColumnValue( IDX_TypeId , _value );
	}


	/**
    * 摘要
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public String getDescription() {
		return (String)_getParamBufferColumnValue( IDX_Description );
	}

	public void setDescription( String _value) {
		 _setParamBufferColumnValue( IDX_Description , _value );
	}


	/**
    * 业务日期
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBizDate() {
		// The meta types this column as Date, and the getter casts directly to java.util.Date.
		return (Date)_getParamBufferColumnValue( IDX_BizDate );
	}

	public void setBizDate( Date _value) {
		 _setParamBufferColumnValue( IDX_BizDate , _value );
	}


	/**
    * 记账日期
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getBookedDate() {
		return (Date)_getParamBufferColumnValue( IDX_BookedDate );
	}

	public void setBookedDate( Date _value) {
		 _setParamBufferColumnValue( IDX_BookedDate , _value );
	}


	/**
    * 源事件-源头单据 系统类型，如ERP、其他系统
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysType() {
		// Index 9 is typed BaseProp in the meta and returned as Long, while the similarly named
		// Src_BillType at index 11 is a String column.
		return (Long)_getParamBufferColumnValue( IDX_Src_SysType );
	}

	public void setSrc_SysType( Long _value) {
		 _setParamBufferColumnValue( IDX_Src_SysType , _value );
	}


	/**
    * 源事件-源头单据系统
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_SysId() {
		return (Long)_getParamBufferColumnValue( IDX_Src_SysId );
	}

	public void setSrc_SysId( Long _value) {
		 _setParamBufferColumnValue( IDX_Src_SysId , _value );
	}


	/**
    * 源事件-源头单据（单据元数据）
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillType() {
		// Index 11 is typed String in the meta, so this getter casts to String, not Long.
		return (String)_getParamBufferColumnValue( IDX_Src_BillType );
	}

	public void setSrc_BillType( String _value) {
		 _setParamBufferColumnValue( IDX_Src_BillType , _value );
	}


	/**
    * 源事件-源头单据（单据ID）
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrc_BillId() {
		return (Long)_getParamBufferColumnValue( IDX_Src_BillId );
	}

	public void setSrc_BillId( Long _value) {
		 _setParamBufferColumnValue( IDX_Src_BillId , _value );
	}


	/**
    * 源事件-源头单据编号
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public String getSrc_BillNo() {
		return (String)_getParamBufferColumnValue( IDX_Src_BillNo );
	}

	public void setSrc_BillNo( String _value) {
		 _setParamBufferColumnValue( IDX_Src_BillNo , _value );
	}


	/**
    * 附件数量
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAttachments() {
		// Int in the meta maps to an Integer cast here. A Long stored at index 14 would fail the
		// cast.
		return (Integer)_getParamBufferColumnValue( IDX_Attachments );
	}

	public void setAttachments( Integer _value) {
		 _setParamBufferColumnValue( IDX_Attachments , _value );
	}


	/**
    * 本位币借方金额
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_DebitAmt() {
		// Amount in the meta maps to BigDecimal. A Double stored here through the base class would
		// throw ClassCastException on read.
		return (BigDecimal)_getParamBufferColumnValue( IDX_Loc_DebitAmt );
	}

	public void setLoc_DebitAmt( BigDecimal _value) {
		 _setParamBufferColumnValue( IDX_Loc_DebitAmt , _value );
	}


	/**
    * 本位币贷方金额
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public BigDecimal getLoc_CreditAmt() {
		// Same Amount/BigDecimal mapping as the debit column, one index later at 16.
		return (BigDecimal)_getParamBufferColumnValue( IDX_Loc_CreditAmt );
	}

	public void setLoc_CreditAmt( BigDecimal _value) {
		 _setParamBufferColumnValue( IDX_Loc_CreditAmt , _value );
	}


	/**
    * 本位币币别
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getLoc_CurrencyId() {
		return (Long)_getParamBufferColumnValue( IDX_Loc_CurrencyId );
	}

	public void setLoc_CurrencyId( Long _value) {
		 _setParamBufferColumnValue( IDX_Loc_CurrencyId , _value );
	}


	/**
    * 源事件
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getSrcEventId() {
		return (Long)_getParamBufferColumnValue( IDX_SrcEventId );
	}

	public void setSrcEventId( Long _value) {
		 _setParamBufferColumnValue( IDX_SrcEventId , _value );
	}


	/**
    * 核算规则
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctRuleId() {
		return (Long)_getParamBufferColumnValue( IDX_AcctRuleId );
	}

	public void setAcctRuleId( Long _value) {
		 _setParamBufferColumnValue( IDX_AcctRuleId , _value );
	}


	/**
    * 规则/目的版本号
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctRuleVersion() {
		// Index 20 is typed Int, so the version comes back as Integer. The Long ids on either side
		// of it (19 and 21) must not be confused with it.
		return (Integer)_getParamBufferColumnValue( IDX_AcctRuleVersion );
	}

	public void setAcctRuleVersion( Integer _value) {
		 _setParamBufferColumnValue( IDX_AcctRuleVersion , _value );
	}


	/**
    * 核算目的
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getAcctPurposeId() {
		return (Long)_getParamBufferColumnValue( IDX_AcctPurposeId );
	}

	public void setAcctPurposeId( Long _value) {
		 _setParamBufferColumnValue( IDX_AcctPurposeId , _value );
	}


	/**
    * 核算目的版本号
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Integer getAcctPurposeVersion() {
		// Index 22 is typed Int, like the rule version at 20.
		return (Integer)_getParamBufferColumnValue( IDX_AcctPurposeVersion );
	}

	public void setAcctPurposeVersion( Integer _value) {
		 _setParamBufferColumnValue( IDX_AcctPurposeVersion , _value );
	}


	/**
    * 创建者
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getCreatorId() {
		return (Long)_getParamBufferColumnValue( IDX_CreatorId );
	}

	public void setCreatorId( Long _value) {
		 _setParamBufferColumnValue( IDX_CreatorId , _value );
	}


	/**
    * 创建时间
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Date getCreateTime() {
		// Index 24 is typed Date in the meta, the third Date column after 7 and 8.
		return (Date)_getParamBufferColumnValue( IDX_CreateTime );
	}

	public void setCreateTime( Date _value) {
		 _setParamBufferColumnValue( IDX_CreateTime , _value );
	}


	/**
    * 请求标识
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRequestId() {
		return (Long)_getParamBufferColumnValue( IDX_RequestId );
	}

	public void setRequestId( Long _value) {
		 _setParamBufferColumnValue( IDX_RequestId , _value );
	}


	/**
    * 合并组KEY
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public String getMergeGrpKey() {
		// The merge group key is typed String in the meta, so unlike most neighbouring columns it
		// is cast to String rather than Long.
		return (String)_getParamBufferColumnValue( IDX_MergeGrpKey );
	}

	public void setMergeGrpKey( String _value) {
		 _setParamBufferColumnValue( IDX_MergeGrpKey , _value );
	}


	/**
    *  关联标记
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getRelateId() {
		return (Long)_getParamBufferColumnValue( IDX_RelateId );
	}

	public void setRelateId( Long _value) {
		 _setParamBufferColumnValue( IDX_RelateId , _value );
	}


	/**
    * 是否冲销凭证
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getReverseStatus() {
		// Passes the raw value through ObjectConverterFactory.getCharacter instead of casting it.
		// The meta types index 28 as String, while the setter below stores a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_ReverseStatus ));
	}

	public void setReverseStatus( Character _value) {
		 // Stores the Character as given. Reading it back goes through the converter in the
		 // getter, not a cast.
		 _setParamBufferColumnValue( IDX_ReverseStatus , _value );
	}


	/**
    * 分录合并规则
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Long getMergeRuleId() {
		return (Long)_getParamBufferColumnValue( IDX_MergeRuleId );
	}

	public void setMergeRuleId( Long _value) {
		 _setParamBufferColumnValue( IDX_MergeRuleId , _value );
	}


	/**
    * 是否预览数据
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getIsPreview() {
		// Same converter-based read as getReverseStatus, for index 30, which the meta names
		// "ispreview" in lower case.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_IsPreview ));
	}

	public void setIsPreview( Character _value) {
		 _setParamBufferColumnValue( IDX_IsPreview , _value );
	}


	/**
    * 是否产生错误
    	*/
	@JSONField(serialize=false)
	@JsonIgnore
	public Character getIsError() {
		// Same converter-based read for index 31, named "iserror" in the meta.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_IsError ));
	}

	public void setIsError( Character _value) {
		 _setParamBufferColumnValue( IDX_IsError , _value );
	}


	/**
	 * Last column, index 32. It has no doc comment, but it follows the same cast-to-String pattern
	 * as the other String columns.
	 */
	@JSONField(serialize=false)
	@JsonIgnore
	public String getErrorMessage() {
		return (String)_getParamBufferColumnValue( IDX_ErrorMessage );
	}

	public void setErrorMessage( String _value) {
		 // Writes to the final index, 32. Any column appended later must use a new IDX_ constant
		 // above this one, not reuse 32.
		 _setParamBufferColumnValue( IDX_ErrorMessage , _value );
	}



}
