/*
 * Stores rows of the t_fah_voucher_if table as a column collection, with the same table name,
 * entity name, column order and value types as FahVoucherIf33DTOs. It builds and keeps its own
 * static dtoMeta instance. Typed accessors read and write slots of the inherited row buffer by
 * IDX_ constant, getters cast what they find without checking, and getDtoMeta gives every instance
 * the same layout. All getters are excluded from fastjson and Jackson serialization.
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

public class FahVoucherIf34DTOs extends AbstractBaseDTOCollection {
    /**
     * Because this is a compile-time constant, the static dtoMeta initializer can use it
     * regardless of declaration order.
     */
    public static final String DTO_TableName = "t_fah_voucher_if";
    public static final String DTO_EntityName = "fah_voucher_if";
    
    /**
     * Indices 0 to 25 address the 26 buffer slots. Each value must match its position in both
     * dtoMeta arrays, or a getter will read a column under the wrong name and type.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_Number = 1;
    public static final int IDX_BookTypeId = 2;
    public static final int IDX_BookId = 3;
    public static final int IDX_OrgId = 4;
    public static final int IDX_PeriodId = 5;
    public static final int IDX_TypeId = 6;
    public static final int IDX_BillStatus = 7;
    public static final int IDX_Description = 8;
    public static final int IDX_BizDate = 9;
    public static final int IDX_BookedDate = 10;
    public static final int IDX_CreatorId = 11;
    public static final int IDX_CreateTime = 12;
    public static final int IDX_SourceType = 13;
    public static final int IDX_SourceSys = 14;
    public static final int IDX_Attachments = 15;
    public static final int IDX_SourcebillType = 16;
    public static final int IDX_SourcebillId = 17;
    /**
     * This slot is distinct from IDX_Description at 8, and its column is named vdescription in
     * lower case.
     */
    public static final int IDX_VDescription = 18;
    public static final int IDX_DebitlocAmount = 19;
    public static final int IDX_CreditlocAmount = 20;
    public static final int IDX_Loccurrency = 21;
    public static final int IDX_RequestId = 22;
    public static final int IDX_MergeGrpKey = 23;
    public static final int IDX_GrpKeyHash = 24;
    /**
     * This is the final index. The dtoMeta arrays below carry 26 entries each, and, for example,
     * position 13 sourceType is typed String while position 19 debitlocAmount is typed Amount.
     */
    public static final int IDX_SourceBillNo = 25;
    
    // 列名与数据值类型按 IDX_ 下标一一对应
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id", "number", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "billStatus", "description", "bizDate", "bookedDate", "creatorId", "createTime", "sourceType", "sourceSys", "attachments", "sourcebillType", "sourcebillId", "vdescription", "debitlocAmount", "creditlocAmount", "loccurrency", "requestId", "mergeGrpKey", "grpKeyHash", "sourceBillNo"},
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
    
    /**
     * Both constructors just delegate to the base class, and the sized variant passes initialSize
     * through unchanged.
     */
    public FahVoucherIf34DTOs() {
    }
    public FahVoucherIf34DTOs(int initialSize) {
        super(initialSize);
    }
    
    /**
     * This always returns the one static meta built at class load, so the layout cannot vary per
     * instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * This value is constant for the class and is hidden from JSON output by both annotations.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }
    
    /**
     * This returns the same DTO_TableName that dtoMeta was built from.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Slot 0 is cast to Long, so null stays null and any other type raises ClassCastException
        // on read.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }
    /**
     * This writes slot 0 with no conversion, and only the getter is marked to be skipped in JSON.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber() {
        return (String)this._getParamBufferColumnValue(IDX_Number);
    }
    public void setNumber(String number) {
        this._setParamBufferColumnValue(IDX_Number, number);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_BookTypeId);
    }
    public void setBookTypeId(Long bookTypeId) {
        this._setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getBookId() {
        return (Long)this._getParamBufferColumnValue(IDX_BookId);
    }
    public void setBookId(Long bookId) {
        this._setParamBufferColumnValue(IDX_BookId, bookId);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
    }
    public void setPeriodId(Long periodId) {
        this._setParamBufferColumnValue(IDX_PeriodId, periodId);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getTypeId() {
        return (Long)this._getParamBufferColumnValue(IDX_TypeId);
    }
    public void setTypeId(Long typeId) {
        this._setParamBufferColumnValue(IDX_TypeId, typeId);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getBillStatus() {
        // Column 7 is declared String in dtoMeta but exposed as Character, so the value goes
        // through ObjectConverterFactory.getCharacter instead of a cast.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_BillStatus));
    }
    public void setBillStatus(Character billStatus) {
        this._setParamBufferColumnValue(IDX_BillStatus, billStatus);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)this._getParamBufferColumnValue(IDX_Description);
    }
    public void setDescription(String description) {
        this._setParamBufferColumnValue(IDX_Description, description);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBizDate() {
        return (Date)this._getParamBufferColumnValue(IDX_BizDate);
    }
    public void setBizDate(Date bizDate) {
        this._setParamBufferColumnValue(IDX_BizDate, bizDate);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getBookedDate() {
        return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }
    public void setBookedDate(Date bookedDate) {
        this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCreatorId() {
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }
    public void setCreatorId(Long creatorId) {
        this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getCreateTime() {
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }
    public void setCreateTime(Date createTime) {
        this._setParamBufferColumnValue(IDX_CreateTime, createTime);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getSourceType() {
        // This uses the same converter path as getBillStatus, for slot 13, which dtoMeta also
        // declares as String.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_SourceType));
    }
    public void setSourceType(Character sourceType) {
        this._setParamBufferColumnValue(IDX_SourceType, sourceType);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceSys() {
        return (String)this._getParamBufferColumnValue(IDX_SourceSys);
    }
    public void setSourceSys(String sourceSys) {
        this._setParamBufferColumnValue(IDX_SourceSys, sourceSys);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getAttachments() {
        // Slot 15 is the only Int column and is cast to Integer, so storing a Long there would
        // fail on read.
        return (Integer)this._getParamBufferColumnValue(IDX_Attachments);
    }
    public void setAttachments(Integer attachments) {
        this._setParamBufferColumnValue(IDX_Attachments, attachments);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourcebillType() {
        return (String)this._getParamBufferColumnValue(IDX_SourcebillType);
    }
    public void setSourcebillType(String sourcebillType) {
        this._setParamBufferColumnValue(IDX_SourcebillType, sourcebillType);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSourcebillId() {
        return (Long)this._getParamBufferColumnValue(IDX_SourcebillId);
    }
    public void setSourcebillId(Long sourcebillId) {
        this._setParamBufferColumnValue(IDX_SourcebillId, sourcebillId);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public String getVDescription() {
        // This reads slot 18, kept apart from description at slot 8, and its dtoMeta name is
        // vdescription.
        return (String)this._getParamBufferColumnValue(IDX_VDescription);
    }
    public void setVDescription(String vdescription) {
        this._setParamBufferColumnValue(IDX_VDescription, vdescription);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getDebitlocAmount() {
        // This Amount column is cast directly to BigDecimal, so any other numeric type in slot 19
        // throws ClassCastException.
        return (BigDecimal)this._getParamBufferColumnValue(IDX_DebitlocAmount);
    }
    public void setDebitlocAmount(BigDecimal debitlocAmount) {
        this._setParamBufferColumnValue(IDX_DebitlocAmount, debitlocAmount);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getCreditlocAmount() {
        // Slot 20 must likewise hold a BigDecimal or null.
        return (BigDecimal)this._getParamBufferColumnValue(IDX_CreditlocAmount);
    }
    public void setCreditlocAmount(BigDecimal creditlocAmount) {
        this._setParamBufferColumnValue(IDX_CreditlocAmount, creditlocAmount);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLoccurrency() {
        return (Long)this._getParamBufferColumnValue(IDX_Loccurrency);
    }
    public void setLoccurrency(Long loccurrency) {
        this._setParamBufferColumnValue(IDX_Loccurrency, loccurrency);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId, requestId);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public String getMergeGrpKey() {
        return (String)this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }
    public void setMergeGrpKey(String mergeGrpKey) {
        this._setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        // This BaseProp slot, 24, is read as Long, and it is set independently of the String
        // mergeGrpKey in slot 23.
        return (Long)this._getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    public void setGrpKeyHash(Long grpKeyHash) {
        this._setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }
    
    // 应用DTO属性的动态取值方式
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceBillNo() {
        return (String)this._getParamBufferColumnValue(IDX_SourceBillNo);
    }
    /**
     * The value is written to slot 25 exactly as passed, with no validation.
     */
    public void setSourceBillNo(String sourceBillNo) {
        this._setParamBufferColumnValue(IDX_SourceBillNo, sourceBillNo);
    }
    
}
