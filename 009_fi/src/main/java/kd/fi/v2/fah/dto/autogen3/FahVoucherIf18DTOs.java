/*
 * Provides typed accessors over a 26-slot column buffer for the t_fah_voucher_if voucher parameter
 * table, built on AbstractBaseDTOCollection. Each IDX_ constant names a slot. The static dtoMeta
 * records the field name and DataValueTypeEnum type for every slot in the same order and is
 * supplied to the base class through getDtoMeta. Getters fetch a slot with
 * _getParamBufferColumnValue and cast or convert it; setters store their argument untouched with
 * _setParamBufferColumnValue. All public getters are marked serialize=false and @JsonIgnore, so
 * neither fastjson nor Jackson writes them out as JSON properties.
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
 * Class for 凭证参数表 - DTOs(Data Transfer Object)
 * for t_fah_voucher_if  凭证参数表 {Id,Number,BookTypeId,BookId,OrgId,PeriodId,TypeId,BillStatus,Description,BizDate,BookedDate,CreatorId,CreateTime,SourceType,SourceSys,Attachments,SourcebillType,SourcebillId,VDescription,DebitlocAmount,CreditlocAmount,Loccurrency,RequestId,MergeGrpKey,GrpKeyHash,SourceBillNo}
 */
public  class FahVoucherIf18DTOs extends AbstractBaseDTOCollection
 {
    /**
     * Table name returned by getTableName. dtoMeta repeats this literal as its first argument, so
     * both have to change together to stay consistent.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";	//凭证参数表

    /**
     * Entity name returned by getEntityName. It is the table name minus the t_ prefix, so it
     * cannot stand in for DTO_TableName.
     */
    public static final String DTO_EntityName = "fah_voucher_if";	//凭证参数表

    /**
     * Slots are numbered 0 through 25 without gaps. Each number selects both the buffer slot
     * touched by the accessors and the entry at the same position in the two dtoMeta arrays.
     * Adding a column means using the next free number and appending its name and type at exactly
     * that position; inserting elsewhere would misalign every later slot.
     */
    public static final int IDX_Id = 0;	//(0)
    public static final int IDX_Number = 1;	//单据编号
    public static final int IDX_BookTypeId = 2;	//核算主体类型ID
    public static final int IDX_BookId = 3;	//核算主体
    public static final int IDX_OrgId = 4;	//会计主体
    public static final int IDX_PeriodId = 5;	//会计期间
    public static final int IDX_TypeId = 6;	//凭证类型
    public static final int IDX_BillStatus = 7;	//单据状态
    public static final int IDX_Description = 8;	//摘要
    public static final int IDX_BizDate = 9;	//业务日期
    public static final int IDX_BookedDate = 10;	//入账日期
    public static final int IDX_CreatorId = 11;	//创建人
    public static final int IDX_CreateTime = 12;	//创建时间
    public static final int IDX_SourceType = 13;	//数据来源
    public static final int IDX_SourceSys = 14;	//外部系统
    /**
     * The only slot typed Int in dtoMeta, hence the Integer accessors; every BaseProp slot is
     * exposed as Long instead.
     */
    public static final int IDX_Attachments = 15;	//附件数
    public static final int IDX_SourcebillType = 16;	//来源单据类型
    public static final int IDX_SourcebillId = 17;	//来源单据ID
    public static final int IDX_VDescription = 18;	//说明
    /**
     * Slots 19 and 20 are the only Amount entries in dtoMeta and are both exposed as BigDecimal.
     */
    public static final int IDX_DebitlocAmount = 19;	//本位币借方金额
    public static final int IDX_CreditlocAmount = 20;	//本位币贷方金额
    public static final int IDX_Loccurrency = 21;	//本位币
    public static final int IDX_RequestId = 22;	//收集请求ID
    public static final int IDX_MergeGrpKey = 23;	//凭证合并字段
    public static final int IDX_GrpKeyHash = 24;	//归集Key值
    public static final int IDX_SourceBillNo = 25;	//来源单据编号

	/**
	 * Metadata is matched by position: both arrays hold 26 entries in IDX order. For example, slot
	 * 20 (IDX_CreditlocAmount) maps to "creditlocAmount" and DataValueTypeEnum.Amount, and slot 13
	 * (IDX_SourceType) maps to "sourceType" and String. Slot 18 is written "vdescription" all
	 * lower case, which differs from the VDescription accessor names.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
		//table name
		"t_fah_voucher_if",	
		//field name
		new String[]{"id","number","bookTypeId","bookId","orgId","periodId","typeId","billStatus","description","bizDate","bookedDate",
		"creatorId","createTime","sourceType","sourceSys","attachments","sourcebillType","sourcebillId","vdescription","debitlocAmount",
		"creditlocAmount","loccurrency","requestId","mergeGrpKey","grpKeyHash","sourceBillNo"}, 		
		//field value data type
		new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,
		DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.String,
		DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,
		DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});

    /**
     * Calls the base no-argument constructor only. The column layout is not passed in; it is
     * supplied later through getDtoMeta from the static dtoMeta.
     */
    public FahVoucherIf18DTOs() {
        super();
    }

    /**
     * Hands initSize to the base constructor untouched, with no validation in this class.
     */
    public FahVoucherIf18DTOs(int initSize) {
        super(initSize);
    }

    /**
     * get DTO Meta
     */
    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
    	// Returns the shared static dtoMeta, so all instances use one metadata object.
    	return dtoMeta;
    }

    /**
     * column(0): Id
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getId() {
        // Fetches slot 0 and casts it to Long. A null value is returned as null, while a non-Long
        // object in the slot would cause a ClassCastException. All slots typed BaseProp in dtoMeta
        // (0, 2 to 6, 11, 17, 21, 22 and 24) are read with a Long cast in this way.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }
    /**
     * column(0): Id
     */
    public void setId(Long value) {
        // Writes the argument into slot 0 unchanged; null is stored as null.
        _setParamBufferColumnValue(IDX_Id, value);
    }

    /**
     * column(1): Number
     * 单据编号
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getNumber() {
        return (String)_getParamBufferColumnValue(IDX_Number);
    }
    /**
     * column(1): Number
     */
    public void setNumber(String value) {
        _setParamBufferColumnValue(IDX_Number, value);
    }

    /**
     * column(2): BookTypeId
     * 核算主体类型ID
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getBookTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_BookTypeId);
    }
    /**
     * column(2): BookTypeId
     */
    public void setBookTypeId(Long value) {
        _setParamBufferColumnValue(IDX_BookTypeId, value);
    }

    /**
     * column(3): BookId
     * 核算主体
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getBookId() {
        return (Long)_getParamBufferColumnValue(IDX_BookId);
    }
    /**
     * column(3): BookId
     */
    public void setBookId(Long value) {
        _setParamBufferColumnValue(IDX_BookId, value);
    }

    /**
     * column(4): OrgId
     * 会计主体
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId);
    }
    /**
     * column(4): OrgId
     */
    public void setOrgId(Long value) {
        _setParamBufferColumnValue(IDX_OrgId, value);
    }

    /**
     * column(5): PeriodId
     * 会计期间
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getPeriodId() {
        return (Long)_getParamBufferColumnValue(IDX_PeriodId);
    }
    /**
     * column(5): PeriodId
     */
    public void setPeriodId(Long value) {
        _setParamBufferColumnValue(IDX_PeriodId, value);
    }

    /**
     * column(6): TypeId
     * 凭证类型
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_TypeId);
    }
    /**
     * column(6): TypeId
     */
    public void setTypeId(Long value) {
        _setParamBufferColumnValue(IDX_TypeId, value);
    }

    /**
     * column(7): BillStatus
     * 单据状态
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getBillStatus() {
        // Instead of a cast, the slot value goes through ObjectConverterFactory.getCharacter.
        // dtoMeta types this column as String, but the getter returns a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_BillStatus));
    }
    /**
     * column(7): BillStatus
     */
    public void setBillStatus(Character value) {
        // Stores the Character directly, not the String form listed for this column in dtoMeta.
        _setParamBufferColumnValue(IDX_BillStatus, value);
    }

    /**
     * column(8): Description
     * 摘要
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }
    /**
     * column(8): Description
     */
    public void setDescription(String value) {
        _setParamBufferColumnValue(IDX_Description, value);
    }

    /**
     * column(9): BizDate
     * 业务日期
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getBizDate() {
        // Cast to java.util.Date. Slots 9, 10 and 12 are the Date entries in dtoMeta and the only
        // Date accessors.
        return (Date)_getParamBufferColumnValue(IDX_BizDate);
    }
    /**
     * column(9): BizDate
     */
    public void setBizDate(Date value) {
        _setParamBufferColumnValue(IDX_BizDate, value);
    }

    /**
     * column(10): BookedDate
     * 入账日期
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getBookedDate() {
        return (Date)_getParamBufferColumnValue(IDX_BookedDate);
    }
    /**
     * column(10): BookedDate
     */
    public void setBookedDate(Date value) {
        _setParamBufferColumnValue(IDX_BookedDate, value);
    }

    /**
     * column(11): CreatorId
     * 创建人
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getCreatorId() {
        return (Long)_getParamBufferColumnValue(IDX_CreatorId);
    }
    /**
     * column(11): CreatorId
     */
    public void setCreatorId(Long value) {
        _setParamBufferColumnValue(IDX_CreatorId, value);
    }

    /**
     * column(12): CreateTime
     * 创建时间
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Date getCreateTime() {
        return (Date)_getParamBufferColumnValue(IDX_CreateTime);
    }
    /**
     * column(12): CreateTime
     */
    public void setCreateTime(Date value) {
        _setParamBufferColumnValue(IDX_CreateTime, value);
    }

    /**
     * column(13): SourceType
     * 数据来源
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Character getSourceType() {
        // Converted with ObjectConverterFactory.getCharacter like getBillStatus, turning the
        // String-typed column into a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_SourceType));
    }
    /**
     * column(13): SourceType
     */
    public void setSourceType(Character value) {
        _setParamBufferColumnValue(IDX_SourceType, value);
    }

    /**
     * column(14): SourceSys
     * 外部系统
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getSourceSys() {
        return (String)_getParamBufferColumnValue(IDX_SourceSys);
    }
    /**
     * column(14): SourceSys
     */
    public void setSourceSys(String value) {
        _setParamBufferColumnValue(IDX_SourceSys, value);
    }

    /**
     * column(15): Attachments
     * 附件数
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Integer getAttachments() {
        // The Integer cast lines up with Int in dtoMeta. A Long or other numeric object in this
        // slot would throw on the cast instead of being converted.
        return (Integer)_getParamBufferColumnValue(IDX_Attachments);
    }
    /**
     * column(15): Attachments
     */
    public void setAttachments(Integer value) {
        _setParamBufferColumnValue(IDX_Attachments, value);
    }

    /**
     * column(16): SourcebillType
     * 来源单据类型
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getSourcebillType() {
        return (String)_getParamBufferColumnValue(IDX_SourcebillType);
    }
    /**
     * column(16): SourcebillType
     */
    public void setSourcebillType(String value) {
        _setParamBufferColumnValue(IDX_SourcebillType, value);
    }

    /**
     * column(17): SourcebillId
     * 来源单据ID
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getSourcebillId() {
        return (Long)_getParamBufferColumnValue(IDX_SourcebillId);
    }
    /**
     * column(17): SourcebillId
     */
    public void setSourcebillId(Long value) {
        _setParamBufferColumnValue(IDX_SourcebillId, value);
    }

    /**
     * column(18): VDescription
     * 说明
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getVDescription() {
        return (String)_getParamBufferColumnValue(IDX_VDescription);
    }
    /**
     * column(18): VDescription
     */
    public void setVDescription(String value) {
        _setParamBufferColumnValue(IDX_VDescription, value);
    }

    /**
     * column(19): DebitlocAmount
     * 本位币借方金额
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getDebitlocAmount() {
        // Straight BigDecimal cast; this method applies no rounding or scale change.
        return (BigDecimal)_getParamBufferColumnValue(IDX_DebitlocAmount);
    }
    /**
     * column(19): DebitlocAmount
     */
    public void setDebitlocAmount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_DebitlocAmount, value);
    }

    /**
     * column(20): CreditlocAmount
     * 本位币贷方金额
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public BigDecimal getCreditlocAmount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_CreditlocAmount);
    }
    /**
     * column(20): CreditlocAmount
     */
    public void setCreditlocAmount(BigDecimal value) {
        _setParamBufferColumnValue(IDX_CreditlocAmount, value);
    }

    /**
     * column(21): Loccurrency
     * 本位币
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getLoccurrency() {
        return (Long)_getParamBufferColumnValue(IDX_Loccurrency);
    }
    /**
     * column(21): Loccurrency
     */
    public void setLoccurrency(Long value) {
        _setParamBufferColumnValue(IDX_Loccurrency, value);
    }

    /**
     * column(22): RequestId
     * 收集请求ID
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getRequestId() {
        // Read with a Long cast, matching its BaseProp type in dtoMeta.
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }
    /**
     * column(22): RequestId
     */
    public void setRequestId(Long value) {
        _setParamBufferColumnValue(IDX_RequestId, value);
    }

    /**
     * column(23): MergeGrpKey
     * 凭证合并字段
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getMergeGrpKey() {
        return (String)_getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    /**
     * column(23): MergeGrpKey
     */
    public void setMergeGrpKey(String value) {
        _setParamBufferColumnValue(IDX_MergeGrpKey, value);
    }

    /**
     * column(24): GrpKeyHash
     * 归集Key值
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public Long getGrpKeyHash() {
        // Exposed as Long and typed BaseProp in dtoMeta, the same as the id slots.
        return (Long)_getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    /**
     * column(24): GrpKeyHash
     */
    public void setGrpKeyHash(Long value) {
        _setParamBufferColumnValue(IDX_GrpKeyHash, value);
    }

    /**
     * column(25): SourceBillNo
     * 来源单据编号
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getSourceBillNo() {
        // Slot 25 is the last index and the final entry of both dtoMeta arrays.
        return (String)_getParamBufferColumnValue(IDX_SourceBillNo);
    }
    /**
     * column(25): SourceBillNo
     */
    public void setSourceBillNo(String value) {
        _setParamBufferColumnValue(IDX_SourceBillNo, value);
    }
  
    /**
     * get entity name for current dtoCollection
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public  String getEntityName(){
    	// Returns DTO_EntityName; excluded from JSON output in the same way as the column getters.
    	return DTO_EntityName;
    }
	
    /**
     * get table name in db for current dtoCollection
     */
    @JSONField(serialize = false)
	@JsonIgnore
    public String getTableName(){
    	// Returns DTO_TableName directly instead of taking it from dtoMeta, so the constant and
    	// the dtoMeta literal must match.
    	return DTO_TableName;
    }
}
