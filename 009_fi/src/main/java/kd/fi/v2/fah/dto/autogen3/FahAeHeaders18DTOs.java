/*
 * Gives typed access to the rows of the t_fah_ae_headers table. It holds thirty-one column index
 * constants and one static metadata object that lists each column's field name and value type in
 * the same order. Each column has a getter and setter pair. Every accessor calls the inherited
 * parameter-buffer methods with its own index constant, so three things must agree for each
 * column: the index, the name's position in dtoMeta, and the accessor's Java type. Most getters
 * cast the stored value to their declared type, but the two status getters go through a converter
 * instead.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Supplies only the table and entity names, the column metadata and the per-column accessors; the
 * buffer reads and writes used by every accessor come from the superclass.
 */
public class FahAeHeaders18DTOs extends kd.fi.v2.fah.dto.AbstractBaseDTOCollection
{
    /**
     * The same literal is passed again to buildSimpleBaseDTOMeta below, so renaming the table
     * means changing both places.
     */
    public static final String DTO_TableName = "t_fah_ae_headers";
    /**
     * Returned by getEntityName; unlike the table name it has no t_ prefix.
     */
    public static final String DTO_EntityName = "fah_ae_headers";


    public FahAeHeaders18DTOs(){ super(); }
    /**
     * Forwards size to the base constructor unchanged; no check is made on it here.
     */
    public FahAeHeaders18DTOs(int size){ super(size); }

    /**
     * The index constants are column positions 0 through 30, matching the order of both arrays in
     * dtoMeta. For example, IDX_BizDate = 7 is the eighth name, bizDate, typed Date. Inserting a
     * column in the middle shifts every later index and must be mirrored in both arrays and in the
     * accessors.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_BookTypeId = 1;
    public static final int IDX_BookId = 2;
    public static final int IDX_OrgId = 3;
    public static final int IDX_PeriodId = 4;
    /**
     * 分录类型
     */
    public static final int IDX_TypeId = 5;
    public static final int IDX_Description = 6;
    public static final int IDX_BizDate = 7;
    public static final int IDX_BookedDate = 8;
    public static final int IDX_Src_SysType = 9;
    public static final int IDX_Src_SysId = 10;
    public static final int IDX_Src_BillType = 11;
    public static final int IDX_Src_BillId = 12;
    public static final int IDX_Src_BillNo = 13;
    /**
     * Attachments is an Int column, so its accessors use Integer rather than Long.
     */
    public static final int IDX_Attachments = 14;
    /**
     * The local debit and credit columns are typed Amount in the metadata and BigDecimal in the
     * accessors.
     */
    public static final int IDX_Loc_DebitAmt = 15;
    public static final int IDX_Loc_CreditAmt = 16;
    public static final int IDX_Loc_CurrencyId = 17;
    public static final int IDX_SrcEventId = 18;
    public static final int IDX_AcctRuleId = 19;
    /**
     * Rule and purpose versions are Int columns with Integer accessors, while the ids beside them
     * are BaseProp with Long accessors.
     */
    public static final int IDX_AcctRuleVersion = 20;
    public static final int IDX_AcctPurposeId = 21;
    public static final int IDX_AcctPurposeVersion = 22;
    public static final int IDX_CreatorId = 23;
    public static final int IDX_CreateTime = 24;
    public static final int IDX_RequestId = 25;
    /**
     * 用于记录合并组别
     */
    public static final int IDX_MergeGrpKey = 26;
    public static final int IDX_RelateId = 27;
    /**
     * 记录冲销窜改撤分录的动作
     */
    public static final int IDX_ReverseStatus = 28;
    public static final int IDX_MergeRuleId = 29;
    /**
     * This last index, 30, must stay one less than the length of each dtoMeta array, which is 31.
     */
    public static final int IDX_VoucherStatus = 30;

    /**
     * Built once when the class loads and shared by all instances through getDtoMeta. Position k
     * in the names array and in the types array both describe the column at index k. BaseProp
     * columns are read as Long by their getters, and Amount columns as BigDecimal.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_ae_headers",
             new String[]{ "id","bookTypeId","bookId","orgId","periodId","typeId","description","bizDate","bookedDate","src_SysType","src_SysId","src_BillType","src_BillId","src_BillNo","attachments","loc_DebitAmt","loc_CreditAmt","loc_CurrencyId","srcEventId","acctRuleId","acctRuleVersion","acctPurposeId","acctPurposeVersion","creatorId","createTime","requestId","mergeGrpKey","relateId","reverseStatus","mergeRuleId","voucherStatus" }, 
             new DataValueTypeEnum[]{
             DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Int,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String}); 

    /**
     * Every instance returns the same static dtoMeta object.
     */
    protected kd.fi.v2.fah.meta.SimpleBaseDTOMeta getDtoMeta(){ return  dtoMeta; }
    /**
     * The two annotations keep this getter out of both fastjson and Jackson serialization, as they
     * do for every getter below.
     */
    @JSONField(serialize = false) @JsonIgnore
    public String getEntityName(){ return DTO_EntityName; }

    /**
     * Overrides the base lookup with the constant table name.
     */
    @Override
    @JSONField(serialize = false) @JsonIgnore
    public String getTableName(){ return DTO_TableName; }


    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_Id); }
    /**
     * Setters pass the value straight to the buffer with no type or null check, and they carry no
     * JSON annotations.
     */
    public void setId(java.lang.Long value) { _setParamBufferColumnValue(IDX_Id, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getBookTypeId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_BookTypeId); }
    public void setBookTypeId(java.lang.Long value) { _setParamBufferColumnValue(IDX_BookTypeId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getBookId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_BookId); }
    public void setBookId(java.lang.Long value) { _setParamBufferColumnValue(IDX_BookId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getOrgId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_OrgId); }
    public void setOrgId(java.lang.Long value) { _setParamBufferColumnValue(IDX_OrgId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getPeriodId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_PeriodId); }
    public void setPeriodId(java.lang.Long value) { _setParamBufferColumnValue(IDX_PeriodId, value); }

    /**
     * 分录类型
     */
    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getTypeId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_TypeId); }
    /**
     * TypeId is a BaseProp column, so it is read and written as Long.
     */
    public void setTypeId(java.lang.Long value) { _setParamBufferColumnValue(IDX_TypeId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.String getDescription() { return (java.lang.String)_getParamBufferColumnValue(IDX_Description); }
    /**
     * Description is one of the String columns, so the getter casts to String.
     */
    public void setDescription(java.lang.String value) { _setParamBufferColumnValue(IDX_Description, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.util.Date getBizDate() { return (java.util.Date)_getParamBufferColumnValue(IDX_BizDate); }
    /**
     * BizDate, BookedDate and CreateTime are Date in the metadata and java.util.Date in the
     * accessors.
     */
    public void setBizDate(java.util.Date value) { _setParamBufferColumnValue(IDX_BizDate, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.util.Date getBookedDate() { return (java.util.Date)_getParamBufferColumnValue(IDX_BookedDate); }
    public void setBookedDate(java.util.Date value) { _setParamBufferColumnValue(IDX_BookedDate, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getSrc_SysType() { return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_SysType); }
    /**
     * Src_SysType is a BaseProp column read as Long, although Src_BillType next to it is a String
     * column.
     */
    public void setSrc_SysType(java.lang.Long value) { _setParamBufferColumnValue(IDX_Src_SysType, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getSrc_SysId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_SysId); }
    public void setSrc_SysId(java.lang.Long value) { _setParamBufferColumnValue(IDX_Src_SysId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.String getSrc_BillType() { return (java.lang.String)_getParamBufferColumnValue(IDX_Src_BillType); }
    public void setSrc_BillType(java.lang.String value) { _setParamBufferColumnValue(IDX_Src_BillType, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getSrc_BillId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_BillId); }
    /**
     * Src_BillId is typed Long while Src_BillNo below is a String, matching BaseProp and String in
     * the metadata.
     */
    public void setSrc_BillId(java.lang.Long value) { _setParamBufferColumnValue(IDX_Src_BillId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.String getSrc_BillNo() { return (java.lang.String)_getParamBufferColumnValue(IDX_Src_BillNo); }
    public void setSrc_BillNo(java.lang.String value) { _setParamBufferColumnValue(IDX_Src_BillNo, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Integer getAttachments() { return (java.lang.Integer)_getParamBufferColumnValue(IDX_Attachments); }
    public void setAttachments(java.lang.Integer value) { _setParamBufferColumnValue(IDX_Attachments, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.math.BigDecimal getLoc_DebitAmt() { return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Loc_DebitAmt); }
    public void setLoc_DebitAmt(java.math.BigDecimal value) { _setParamBufferColumnValue(IDX_Loc_DebitAmt, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.math.BigDecimal getLoc_CreditAmt() { return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Loc_CreditAmt); }
    public void setLoc_CreditAmt(java.math.BigDecimal value) { _setParamBufferColumnValue(IDX_Loc_CreditAmt, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getLoc_CurrencyId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_Loc_CurrencyId); }
    /**
     * The currency id sits at index 17, right after the two local amounts it belongs with.
     */
    public void setLoc_CurrencyId(java.lang.Long value) { _setParamBufferColumnValue(IDX_Loc_CurrencyId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getSrcEventId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_SrcEventId); }
    public void setSrcEventId(java.lang.Long value) { _setParamBufferColumnValue(IDX_SrcEventId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getAcctRuleId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_AcctRuleId); }
    public void setAcctRuleId(java.lang.Long value) { _setParamBufferColumnValue(IDX_AcctRuleId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Integer getAcctRuleVersion() { return (java.lang.Integer)_getParamBufferColumnValue(IDX_AcctRuleVersion); }
    public void setAcctRuleVersion(java.lang.Integer value) { _setParamBufferColumnValue(IDX_AcctRuleVersion, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getAcctPurposeId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_AcctPurposeId); }
    public void setAcctPurposeId(java.lang.Long value) { _setParamBufferColumnValue(IDX_AcctPurposeId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Integer getAcctPurposeVersion() { return (java.lang.Integer)_getParamBufferColumnValue(IDX_AcctPurposeVersion); }
    public void setAcctPurposeVersion(java.lang.Integer value) { _setParamBufferColumnValue(IDX_AcctPurposeVersion, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getCreatorId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId); }
    public void setCreatorId(java.lang.Long value) { _setParamBufferColumnValue(IDX_CreatorId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.util.Date getCreateTime() { return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime); }
    /**
     * CreateTime is a Date column like the two business dates above.
     */
    public void setCreateTime(java.util.Date value) { _setParamBufferColumnValue(IDX_CreateTime, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getRequestId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_RequestId); }
    public void setRequestId(java.lang.Long value) { _setParamBufferColumnValue(IDX_RequestId, value); }

    /**
     * 用于记录合并组别
     */
    @JSONField(serialize = false) @JsonIgnore
    public java.lang.String getMergeGrpKey() { return (java.lang.String)_getParamBufferColumnValue(IDX_MergeGrpKey); }
    /**
     * MergeGrpKey is a String column, read by a plain cast like the other String columns.
     */
    public void setMergeGrpKey(java.lang.String value) { _setParamBufferColumnValue(IDX_MergeGrpKey, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getRelateId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_RelateId); }
    /**
     * RelateId is a BaseProp column held as Long.
     */
    public void setRelateId(java.lang.Long value) { _setParamBufferColumnValue(IDX_RelateId, value); }

    /**
     * 记录冲销窜改撤分录的动作
     */
    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Character getReverseStatus() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseStatus)); }
    /**
     * Stores the Character as given, so the buffer can hold a Character in a column the metadata
     * lists as String.
     */
    public void setReverseStatus(java.lang.Character value) { _setParamBufferColumnValue(IDX_ReverseStatus, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Long getMergeRuleId() { return (java.lang.Long)_getParamBufferColumnValue(IDX_MergeRuleId); }
    /**
     * MergeRuleId is an ordinary BaseProp column read as Long.
     */
    public void setMergeRuleId(java.lang.Long value) { _setParamBufferColumnValue(IDX_MergeRuleId, value); }

    @JSONField(serialize = false) @JsonIgnore
    public java.lang.Character getVoucherStatus() { return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_VoucherStatus)); }
    /**
     * Like setReverseStatus, this setter writes the Character directly without conversion.
     */
    public void setVoucherStatus(java.lang.Character value) { _setParamBufferColumnValue(IDX_VoucherStatus, value); }


}
