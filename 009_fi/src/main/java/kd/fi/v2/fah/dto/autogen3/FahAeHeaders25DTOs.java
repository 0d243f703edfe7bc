/*
 * Typed accessors over the columns of the t_fah_ae_headers table, stored in a buffer managed by
 * AbstractBaseDTOCollection. Each column has an IDX_ constant, and that constant is also the
 * column's position in the name and type arrays passed to SimpleBaseDTOMeta. Every getter and
 * setter hands its index to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue. The getter then casts the raw value to the accessor's Java type,
 * except for two status columns, which are converted instead. The superclass reaches the shared
 * column metadata through getDtoMeta.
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
 * Adds no storage of its own; every value it exposes lives in the superclass buffer, addressed by
 * the IDX_ constants below.
 */
public class FahAeHeaders25DTOs extends AbstractBaseDTOCollection {
    /**
     * Returned by getTableName and passed as the table name when dtoMeta is built, so the two
     * always agree.
     */
    public static final  String DTO_TableName = "t_fah_ae_headers";
    public static final  String DTO_EntityName = "fah_ae_headers";
    /**
     * The IDX_ values run from 0 to 30 with no gaps, one for each of the 31 entries in dtoMeta's
     * arrays. Renumbering one, or inserting a column, means shifting the matching name and type
     * entries too, or accessors will read the wrong slot.
     */
    public static final  int IDX_Id=0;
    public static final  int IDX_BookTypeId=1;
    public static final  int IDX_BookId=2;
    public static final  int IDX_OrgId=3;
    public static final  int IDX_PeriodId=4;
    public static final  int IDX_TypeId=5;
    public static final  int IDX_Description=6;
    public static final  int IDX_BizDate=7;
    public static final  int IDX_BookedDate=8;
    public static final  int IDX_Src_SysType=9;
    public static final  int IDX_Src_SysId=10;
    public static final  int IDX_Src_BillType=11;
    public static final  int IDX_Src_BillId=12;
    public static final  int IDX_Src_BillNo=13;
    public static final  int IDX_Attachments=14;
    public static final  int IDX_Loc_DebitAmt=15;
    public static final  int IDX_Loc_CreditAmt=16;
    public static final  int IDX_Loc_CurrencyId=17;
    public static final  int IDX_SrcEventId=18;
    public static final  int IDX_AcctRuleId=19;
    public static final  int IDX_AcctRuleVersion=20;
    public static final  int IDX_AcctPurposeId=21;
    public static final  int IDX_AcctPurposeVersion=22;
    public static final  int IDX_CreatorId=23;
    public static final  int IDX_CreateTime=24;
    public static final  int IDX_RequestId=25;
    public static final  int IDX_MergeGrpKey=26;
    public static final  int IDX_RelateId=27;
    public static final  int IDX_ReverseStatus=28;
    public static final  int IDX_MergeRuleId=29;
    public static final  int IDX_VoucherStatus=30;

    /**
     * Built once and shared by every instance. Position i in the name array and position i in the
     * type array describe the column at IDX_ value i. For example, IDX_Attachments is 14, so its
     * entries are "attachments" and DataValueTypeEnum.Int, which is why getAttachments casts to
     * Integer. BaseProp columns are read as Long, Amount as BigDecimal and Date as java.util.Date.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,new String[]
        {"id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus"},new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String});
    public FahAeHeaders25DTOs(){
    }
    /**
     * Passes the size straight to the superclass; what it presizes is decided there.
     */
    public FahAeHeaders25DTOs(int initialSize){
        super(initialSize);
    }

    /**
     * The hook through which the superclass obtains the column names and types. It returns the
     * static dtoMeta, so no per-instance metadata exists.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public  String getEntityName(){
        return DTO_EntityName;
    }

    /**
     * Overrides the superclass table-name accessor and returns the same constant that dtoMeta was
     * built with.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public  String getTableName(){
        return DTO_TableName;
    }

    /**
     * This annotation pair appears on every column getter, so neither serializer emits the
     * properties they expose.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId(){
        // Casts without checking. If anything else, such as an Integer, was stored at index 0,
        // this throws ClassCastException. A null slot comes back as null.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value at the slot the getter reads from. A null argument is passed to the buffer
     * as is.
     */
    public void setId(Long value){
        this._setParamBufferColumnValue(IDX_Id,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookTypeId(){
        return (Long)this._getParamBufferColumnValue(IDX_BookTypeId);
    }

    public void setBookTypeId(Long value){
        this._setParamBufferColumnValue(IDX_BookTypeId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getBookId(){
        return (Long)this._getParamBufferColumnValue(IDX_BookId);
    }

    public void setBookId(Long value){
        this._setParamBufferColumnValue(IDX_BookId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId(){
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value){
        this._setParamBufferColumnValue(IDX_OrgId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getPeriodId(){
        return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(Long value){
        this._setParamBufferColumnValue(IDX_PeriodId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getTypeId(){
        return (Long)this._getParamBufferColumnValue(IDX_TypeId);
    }

    public void setTypeId(Long value){
        this._setParamBufferColumnValue(IDX_TypeId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getDescription(){
        return (String)this._getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(String value){
        this._setParamBufferColumnValue(IDX_Description,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBizDate(){
        // The Date columns (bizDate, bookedDate, createTime) are cast to java.util.Date, so a
        // buffer value of another date type would fail the cast here.
        return (Date)this._getParamBufferColumnValue(IDX_BizDate);
    }

    public void setBizDate(Date value){
        this._setParamBufferColumnValue(IDX_BizDate,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Date getBookedDate(){
        return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
    }

    public void setBookedDate(Date value){
        this._setParamBufferColumnValue(IDX_BookedDate,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysType(){
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
    }

    public void setSrc_SysType(Long value){
        this._setParamBufferColumnValue(IDX_Src_SysType,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_SysId(){
        return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
    }

    public void setSrc_SysId(Long value){
        this._setParamBufferColumnValue(IDX_Src_SysId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType(){
        // Source bill type is declared String in dtoMeta, unlike its sibling Src_ columns, which
        // are BaseProp and read as Long.
        return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String value){
        this._setParamBufferColumnValue(IDX_Src_BillType,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillId(){
        return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long value){
        this._setParamBufferColumnValue(IDX_Src_BillId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillNo(){
        return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
    }

    public void setSrc_BillNo(String value){
        this._setParamBufferColumnValue(IDX_Src_BillNo,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAttachments(){
        // Attachments is declared Int in dtoMeta at position 14, so the slot is read back as
        // Integer rather than Long.
        return (Integer)this._getParamBufferColumnValue(IDX_Attachments);
    }

    public void setAttachments(Integer value){
        this._setParamBufferColumnValue(IDX_Attachments,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_DebitAmt(){
        // Loc_DebitAmt sits at index 15 and is typed Amount. For example, setLoc_DebitAmt(new
        // BigDecimal("100.00")) stores that object at slot 15, and this getter returns it cast
        // back to BigDecimal.
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
    }

    public void setLoc_DebitAmt(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Loc_DebitAmt,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public BigDecimal getLoc_CreditAmt(){
        // The credit amount sits at index 16, right after the debit amount, and uses the same
        // Amount typing and BigDecimal cast.
        return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
    }

    public void setLoc_CreditAmt(BigDecimal value){
        this._setParamBufferColumnValue(IDX_Loc_CreditAmt,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getLoc_CurrencyId(){
        return (Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
    }

    public void setLoc_CurrencyId(Long value){
        this._setParamBufferColumnValue(IDX_Loc_CurrencyId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrcEventId(){
        return (Long)this._getParamBufferColumnValue(IDX_SrcEventId);
    }

    public void setSrcEventId(Long value){
        this._setParamBufferColumnValue(IDX_SrcEventId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctRuleId(){
        return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long value){
        this._setParamBufferColumnValue(IDX_AcctRuleId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctRuleVersion(){
        // Rule and purpose versions (indices 20 and 22) are declared Int in dtoMeta, so they come
        // back as Integer while the matching ids come back as Long.
        return (Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion);
    }

    public void setAcctRuleVersion(Integer value){
        this._setParamBufferColumnValue(IDX_AcctRuleVersion,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getAcctPurposeId(){
        return (Long)this._getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long value){
        this._setParamBufferColumnValue(IDX_AcctPurposeId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getAcctPurposeVersion(){
        return (Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
    }

    public void setAcctPurposeVersion(Integer value){
        this._setParamBufferColumnValue(IDX_AcctPurposeVersion,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getCreatorId(){
        return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
    }

    public void setCreatorId(Long value){
        this._setParamBufferColumnValue(IDX_CreatorId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Date getCreateTime(){
        return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
    }

    public void setCreateTime(Date value){
        this._setParamBufferColumnValue(IDX_CreateTime,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId(){
        return (Long)this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long value){
        this._setParamBufferColumnValue(IDX_RequestId,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getMergeGrpKey(){
        // MergeGrpKey is one of the String columns in dtoMeta and is cast straight to String.
        return (String)this._getParamBufferColumnValue(IDX_MergeGrpKey);
    }

    public void setMergeGrpKey(String value){
        this._setParamBufferColumnValue(IDX_MergeGrpKey,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRelateId(){
        return (Long)this._getParamBufferColumnValue(IDX_RelateId);
    }

    public void setRelateId(Long value){
        this._setParamBufferColumnValue(IDX_RelateId,value);
    }

    /**
     * ReverseStatus is declared String in dtoMeta, yet exposed here as Character.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getReverseStatus(){
        // Rather than casting, passes the raw slot value to ObjectConverterFactory.getCharacter,
        // so the result depends on how that converter treats whatever object is stored.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
    }

    /**
     * Stores the Character object itself. The getter runs it back through the converter on each
     * read.
     */
    public void setReverseStatus(Character value){
        this._setParamBufferColumnValue(IDX_ReverseStatus,value);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getMergeRuleId(){
        return (Long)this._getParamBufferColumnValue(IDX_MergeRuleId);
    }

    public void setMergeRuleId(Long value){
        this._setParamBufferColumnValue(IDX_MergeRuleId,value);
    }

    /**
     * VoucherStatus, the last column at index 30, follows the same pattern as ReverseStatus:
     * declared String in dtoMeta and exposed as Character.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getVoucherStatus(){
        // Like getReverseStatus, it converts through ObjectConverterFactory.getCharacter instead
        // of casting, so the stored value is not required to be a Character instance.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_VoucherStatus));
    }

    /**
     * Writes the Character unchanged into slot 30, the final position in both dtoMeta arrays.
     */
    public void setVoucherStatus(Character value){
        this._setParamBufferColumnValue(IDX_VoucherStatus,value);
    }

}
