/*
 * Exposes the columns of the t_fah_voucher_if table, held in an inherited parameter buffer,
 * through typed getters and setters that each address one fixed column index. Each accessor hands
 * its IDX constant to the inherited _getParamBufferColumnValue or _setParamBufferColumnValue. The
 * static dtoMeta describes the same 26 columns, by name and value type, in the same order. Index
 * constants, name positions and type positions must stay aligned for any accessor to reach the
 * intended column. The typed getters are annotated so that fastjson and Jackson leave them out of
 * JSON output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

/**
 * 自动生成 无需修改
 * 
 */
public class FahVoucherIf41DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection {
	/**
	 * The same constant feeds buildSimpleBaseDTOMeta and getTableName, so the metadata and the
	 * instance name one table.
	 */
	public final static String DTO_TableName = "t_fah_voucher_if";
	
	/**
	 * Read only by getEntityName in this class.
	 */
	public final static String DTO_EntityName = "fah_voucher_if";
	
	/**
	 * Indexes run from 0 here to 25 at IDX_SourceBillNo with no gaps, 26 slots in all. Each one
	 * names the position of its field in the dtoMeta name array; for example, index 2 is
	 * "bookTypeId".
	 */
	public final static int IDX_Id = 0;

	public final static int IDX_Number = 1;

	public final static int IDX_BookTypeId = 2;

	public final static int IDX_BookId = 3;

	public final static int IDX_OrgId = 4;

	public final static int IDX_PeriodId = 5;

	public final static int IDX_TypeId = 6;

	/**
	 * dtoMeta types this column as String, while the setter accepts a Character and the getter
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
	 * Typed Int in dtoMeta, the only such column, and handled as Integer by its accessors.
	 */
	public final static int IDX_Attachments = 15;

	public final static int IDX_SourcebillType = 16;

	public final static int IDX_SourcebillId = 17;

	public final static int IDX_VDescription = 18;

	/**
	 * This column and creditlocAmount at index 20 are the only Amount columns in dtoMeta; both use
	 * BigDecimal.
	 */
	public final static int IDX_DebitlocAmount = 19;

	public final static int IDX_CreditlocAmount = 20;

	public final static int IDX_Loccurrency = 21;

	public final static int IDX_RequestId = 22;

	public final static int IDX_MergeGrpKey = 23;

	public final static int IDX_GrpKeyHash = 24;

	/**
	 * Last index. Inserting a column before it would misalign every later constant with the
	 * dtoMeta arrays.
	 */
	public final static int IDX_SourceBillNo = 25;

	/**
	 * Initialised once with the class and returned to every instance by getDtoMeta. The two arrays
	 * pair by position, so entry 12 is "createTime" typed Date, and entry 19 is "debitlocAmount"
	 * typed Amount.
	 */
	public final static kd.fi.v2.fah.meta.SimpleBaseDTOMeta dtoMeta = kd.fi.v2.fah.meta.SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
                    DTO_TableName,
                    new String[]{"id","number","bookTypeId","bookId","orgId","periodId","typeId","billStatus","description","bizDate","bookedDate","creatorId","createTime","sourceType","sourceSys","attachments","sourcebillType","sourcebillId","vdescription","debitlocAmount","creditlocAmount","loccurrency","requestId","mergeGrpKey","grpKeyHash","sourceBillNo"},
                    new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Amount,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String}
                );

    /**
     * All initialisation is left to the base class's no-argument constructor.
     */
    public FahVoucherIf41DTOs() {
    }

    /**
     * Passes initialSize straight through to the base class constructor.
     */
    public FahVoucherIf41DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands back the single static dtoMeta, so no per-call or per-instance metadata is created.
     */
    protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
     * Hidden from fastjson and Jackson output, so the entity name does not appear as a JSON
     * property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
    	return DTO_EntityName;
    }

    /**
     * Overrides the base class method with the same table-name constant given to dtoMeta.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
    	return DTO_TableName;
    }

    /**
     * Each column getter carries the same pair of annotations, so fastjson and Jackson write no
     * column value as a property; setters are left unannotated.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
         // The buffer value is taken as the getter's declared type, Long here, for a column that
         // dtoMeta types BaseProp.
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
         // The buffer value goes through ObjectConverterFactory.getCharacter before it is
         // returned, because dtoMeta declares the column as String while setBillStatus writes a
         // Character.
         return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BillStatus));
    }

    public void setBillStatus(Character billstatus) {
        // Writes the Character unchanged; only the getter converts.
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
         // Converts on read in the same way as getBillStatus, because dtoMeta also types
         // sourceType as String.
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
         // Slot 15, the single Int-typed column.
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
         return this._getParamBufferColumnValue(IDX_DebitlocAmount);
    }

    public void setDebitlocAmount(java.math.BigDecimal debitlocamount) {
        this._setParamBufferColumnValue(IDX_DebitlocAmount,debitlocamount);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public java.math.BigDecimal getCreditlocAmount() {
         // Index 20 pairs with "creditlocAmount", the second Amount-typed column in dtoMeta.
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
         // Read as Long from a BaseProp-typed slot that is kept apart from the mergeGrpKey string
         // at index 23.
         return this._getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(Long grpkeyhash) {
        this._setParamBufferColumnValue(IDX_GrpKeyHash,grpkeyhash);
    }

    
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
         // Slot 25, the final String-typed column in dtoMeta.
         return this._getParamBufferColumnValue(IDX_SourceBillNo);
    }

    public void setSourceBillNo(String sourceBillNo) {
        // Writes the final slot; like every setter in this class, it has no JSON annotation.
        this._setParamBufferColumnValue(IDX_SourceBillNo,sourceBillNo);
    }

    
}
