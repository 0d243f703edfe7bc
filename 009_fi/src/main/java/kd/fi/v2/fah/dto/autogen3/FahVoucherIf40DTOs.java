/*
 * Keeps the columns of the t_fah_voucher_if table in an inherited parameter buffer and exposes
 * each column through a typed getter and setter that is keyed by a fixed column index. Every
 * accessor passes its IDX constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The static dtoMeta lists the same 26 columns, by name and by value
 * type, in the same order. The constants, the name array and the type array therefore form one
 * positional contract, and all three must agree. The fastjson and Jackson annotations keep the
 * typed getters out of JSON output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

/**
 * 自动生成 无需修改
 * 
 */
public class FahVoucherIf40DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection {
	/**
	 * Passed as the first argument to buildSimpleBaseDTOMeta and also returned by getTableName, so
	 * the metadata and the instance report the same table.
	 */
	public final static String DTO_TableName = "t_fah_voucher_if";
	
	/**
	 * Returned by getEntityName; nothing else in this class reads it.
	 */
	public final static String DTO_EntityName = "fah_voucher_if";
	
	/**
	 * Column positions start at 0 and run without gaps to IDX_SourceBillNo = 25, which gives 26
	 * slots. Each value must equal the position of its field name in the dtoMeta name array; for
	 * example, IDX_Id = 0 matches "id", the first entry.
	 */
	public final static int IDX_Id = 0;

	public final static int IDX_Number = 1;

	public final static int IDX_BookTypeId = 2;

	public final static int IDX_BookId = 3;

	public final static int IDX_OrgId = 4;

	public final static int IDX_PeriodId = 5;

	public final static int IDX_TypeId = 6;

	/**
	 * Declared as String in dtoMeta, yet setBillStatus takes a Character and getBillStatus
	 * converts the value when it reads it.
	 */
	public final static int IDX_BillStatus = 7;

	public final static int IDX_Description = 8;

	public final static int IDX_BizDate = 9;

	public final static int IDX_BookedDate = 10;

	public final static int IDX_CreatorId = 11;

	public final static int IDX_CreateTime = 12;

	public final static int IDX_SourceType = 13;

	public final static int IDX_SourceSys = 14;

	/**
	 * The only column typed Int in dtoMeta, matching the Integer used by its getter and setter.
	 */
	public final static int IDX_Attachments = 15;

	public final static int IDX_SourcebillType = 16;

	public final static int IDX_SourcebillId = 17;

	public final static int IDX_VDescription = 18;

	/**
	 * Index 19 and the credit column at index 20 are the two Amount-typed entries in dtoMeta, and
	 * both are read and written as BigDecimal.
	 */
	public final static int IDX_DebitlocAmount = 19;

	public final static int IDX_CreditlocAmount = 20;

	public final static int IDX_Loccurrency = 21;

	public final static int IDX_RequestId = 22;

	public final static int IDX_MergeGrpKey = 23;

	public final static int IDX_GrpKeyHash = 24;

	/**
	 * Highest index. A column placed anywhere but after this one would shift the later names and
	 * types in dtoMeta away from their constants.
	 */
	public final static int IDX_SourceBillNo = 25;

	/**
	 * Built once when the class is initialised and shared by every instance through getDtoMeta.
	 * The name and type arrays are matched by position: entry 9 is "bizDate" with type Date, and
	 * entry 15 is "attachments" with type Int.
	 */
	public final static kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta = kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                    DTO_TableName,
                    new String[]{"id","number","bookTypeId","bookId","orgId","periodId","typeId","billStatus","description","bizDate","bookedDate","creatorId","createTime","sourceType","sourceSys","attachments","sourcebillType","sourcebillId","vdescription","debitlocAmount","creditlocAmount","loccurrency","requestId","mergeGrpKey","grpKeyHash","sourceBillNo"},
                    new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String}
                );

    /**
     * Leaves all setup to the base class's no-argument constructor.
     */
    public FahVoucherIf40DTOs() {
    }

    /**
     * Forwards initialSize unchanged to the base class constructor.
     */
    public FahVoucherIf40DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the static metadata instead of building a new one, so every call on every instance
     * gets the same object.
     */
    protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
     * The fastjson and Jackson annotations keep this getter out of JSON output, so the entity name
     * is not written as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
    	return DTO_EntityName;
    }

    /**
     * Overrides the base class's table-name method with the same constant used to build dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
    	return DTO_TableName;
    }

    /**
     * Every typed getter below carries these two annotations, so fastjson and Jackson write none
     * of the column values as bean properties; the setters carry no annotation.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
         // The buffer accessor's result is taken as the declared return type, here Long, for a
         // column typed BaseProp in dtoMeta.
         return this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id,id);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
         return this._getParamBufferColumnValue(IDX_Number);
    }

    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number,number);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
         return this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long booktypeid) {
        this._setParamBufferColumnValue(IDX_BookTypeId,booktypeid);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
         return this._getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long bookid) {
        this._setParamBufferColumnValue(IDX_BookId,bookid);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
         return this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgid) {
        this._setParamBufferColumnValue(IDX_OrgId,orgid);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
         return this._getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long periodid) {
        this._setParamBufferColumnValue(IDX_PeriodId,periodid);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
         return this._getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long typeid) {
        this._setParamBufferColumnValue(IDX_TypeId,typeid);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
         // Passes the stored value through ObjectConverterFactory.getCharacter instead of
         // returning it directly, because dtoMeta declares this column as String while the setter
         // stores a Character.
         return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BillStatus));
    }

    public void setBillStatus(Character billstatus) {
        // Stores the Character as given; conversion happens only on the read side.
        this._setParamBufferColumnValue(IDX_BillStatus,billstatus);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
         return this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String description) {
        this._setParamBufferColumnValue(IDX_Description,description);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBizDate() {
         return this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(java.util.Date bizdate) {
        this._setParamBufferColumnValue(IDX_BizDate,bizdate);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getBookedDate() {
         return this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(java.util.Date bookeddate) {
        this._setParamBufferColumnValue(IDX_BookedDate,bookeddate);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
         return this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long creatorid) {
        this._setParamBufferColumnValue(IDX_CreatorId,creatorid);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getCreateTime() {
         return this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(java.util.Date createtime) {
        this._setParamBufferColumnValue(IDX_CreateTime,createtime);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
         // Applies the same read-side conversion as getBillStatus, here for the sourceType column,
         // which dtoMeta also declares as String.
         return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));
    }

    public void setSourceType(Character sourcetype) {
        this._setParamBufferColumnValue(IDX_SourceType,sourcetype);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
         return this._getParamBufferColumnValue(IDX_SourceSys);
    }

    public void setSourceSys(String sourcesys) {
        this._setParamBufferColumnValue(IDX_SourceSys,sourcesys);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
         // Reads slot 15, the Int-typed attachments column.
         return this._getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer attachments) {
        this._setParamBufferColumnValue(IDX_Attachments,attachments);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
         return this._getParamBufferColumnValue(IDX_SourcebillType);
    }

    public void setSourcebillType(String sourcebilltype) {
        this._setParamBufferColumnValue(IDX_SourcebillType,sourcebilltype);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
         return this._getParamBufferColumnValue(IDX_SourcebillId);
    }

    public void setSourcebillId(Long sourcebillid) {
        this._setParamBufferColumnValue(IDX_SourcebillId,sourcebillid);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
         return this._getParamBufferColumnValue(IDX_VDescription);
    }

    public void setVDescription(String vdescription) {
        this._setParamBufferColumnValue(IDX_VDescription,vdescription);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getDebitlocAmount() {
         // Index 19 pairs with "debitlocAmount" in dtoMeta, one of the two Amount-typed columns.
         return this._getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    public void setDebitlocAmount(java.math.BigDecimal debitlocamount) {
        this._setParamBufferColumnValue(IDX_DebitlocAmount,debitlocamount);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getCreditlocAmount() {
         return this._getParamBufferColumnValue(IDX_CreditlocAmount);
    }

    public void setCreditlocAmount(java.math.BigDecimal creditlocamount) {
        this._setParamBufferColumnValue(IDX_CreditlocAmount,creditlocamount);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
         return this._getParamBufferColumnValue(IDX_Loccurrency);
    }

    public void setLoccurrency(Long loccurrency) {
        this._setParamBufferColumnValue(IDX_Loccurrency,loccurrency);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
         return this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestid) {
        this._setParamBufferColumnValue(IDX_RequestId,requestid);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
         return this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String mergegrpkey) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey,mergegrpkey);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
         // Declared BaseProp in dtoMeta and read as Long. It is stored in its own slot, apart from
         // the mergeGrpKey string at index 23.
         return this._getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpkeyhash) {
        this._setParamBufferColumnValue(IDX_GrpKeyHash,grpkeyhash);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
         // Reads the last slot, index 25, the String-typed sourceBillNo column.
         return this._getParamBufferColumnValue(IDX_SourceBillNo);
    }

    public void setSourceBillNo(String sourceBillNo) {
        // Writes slot 25; like every setter here, it has no JSON annotation.
        this._setParamBufferColumnValue(IDX_SourceBillNo,sourceBillNo);
    }

    
}
