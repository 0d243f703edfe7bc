/*
 * Gives typed access to the columns of t_fah_ae_headers, kept in a parameter buffer inherited from
 * AbstractBaseDTOCollection, through one getter and one setter per column. Every accessor reads or
 * writes the buffer slot named by an IDX_ constant. The static dtoMeta lists the same columns with
 * their names and DataValueTypeEnum types in that order, and getDtoMeta hands it to the base
 * class. Getters cast the raw slot value to the column's Java type, except the two status columns,
 * which go through ObjectConverterFactory.getCharacter. Every public getter is hidden from
 * fastjson and Jackson serialization, while the setters carry no such annotation.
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
 * Every instance shares the one static dtoMeta, so the column layout belongs to the class rather
 * than to each object.
 */
public class FahAeHeaders11DTOs extends AbstractBaseDTOCollection {
   /**
    * getTableName and the first argument of buildSimpleBaseDTOMeta repeat this text as literals
    * instead of reading the constant, so a rename has to touch all three.
    */
   public static final String DTO_TableName = "t_fah_ae_headers";
   /**
    * getEntityName repeats this literal instead of referring to the constant.
    */
   public static final String DTO_EntityName = "fah_ae_headers";
   /**
    * Positions run from 0 to 30 with no gaps or repeats. If two constants shared a value, two
    * accessor pairs would read and write the same slot.
    */
   public static final int IDX_Id = 0;
   public static final int IDX_BookTypeId = 1;
   public static final int IDX_BookId = 2;
   public static final int IDX_OrgId = 3;
   public static final int IDX_PeriodId = 4;
   public static final int IDX_TypeId = 5;
   public static final int IDX_Description = 6;
   public static final int IDX_BizDate = 7;
   public static final int IDX_BookedDate = 8;
   public static final int IDX_Src_SysType = 9;
   public static final int IDX_Src_SysId = 10;
   public static final int IDX_Src_BillType = 11;
   public static final int IDX_Src_BillId = 12;
   public static final int IDX_Src_BillNo = 13;
   public static final int IDX_Attachments = 14;
   /**
    * The two amount columns sit at 15 and 16, typed Amount in dtoMeta and read back as BigDecimal
    * by their getters.
    */
   public static final int IDX_Loc_DebitAmt = 15;
   public static final int IDX_Loc_CreditAmt = 16;
   public static final int IDX_Loc_CurrencyId = 17;
   public static final int IDX_SrcEventId = 18;
   public static final int IDX_AcctRuleId = 19;
   public static final int IDX_AcctRuleVersion = 20;
   public static final int IDX_AcctPurposeId = 21;
   public static final int IDX_AcctPurposeVersion = 22;
   public static final int IDX_CreatorId = 23;
   public static final int IDX_CreateTime = 24;
   public static final int IDX_RequestId = 25;
   public static final int IDX_MergeGrpKey = 26;
   public static final int IDX_RelateId = 27;
   public static final int IDX_ReverseStatus = 28;
   public static final int IDX_MergeRuleId = 29;
   /**
    * This is the highest index. A column appended after it would take 31 and would need matching
    * name and type entries at the end of both dtoMeta arrays.
    */
   public static final int IDX_VoucherStatus = 30;
   /**
    * The name array and the type array are read position by position, so both must list the 31
    * columns in IDX_ order. For example, entry 15 is "loc_DebitAmt", paired with Amount, and it
    * matches IDX_Loc_DebitAmt = 15. Inserting a column shifts every later IDX_ constant, and with
    * it the index that each accessor below passes.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_ae_headers", new String[]{"id", "bookTypeId", "bookId", "orgId", "periodId", "typeId", "description", "bizDate", "bookedDate", "src_SysType", "src_SysId", "src_BillType", "src_BillId", "src_BillNo", "attachments", "loc_DebitAmt", "loc_CreditAmt", "loc_CurrencyId", "srcEventId", "acctRuleId", "acctRuleVersion", "acctPurposeId", "acctPurposeVersion", "creatorId", "createTime", "requestId", "mergeGrpKey", "relateId", "reverseStatus", "mergeRuleId", "voucherStatus"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Int, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Date, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

   /**
    * Leaves buffer setup to the no-argument constructor of AbstractBaseDTOCollection.
    */
   public FahAeHeaders11DTOs() {
   }

   /**
    * initialSize goes unchanged to the base-class constructor, which decides what it sizes.
    */
   public FahAeHeaders11DTOs(int initialSize) {
      super(initialSize);
   }

   /**
    * Returns the shared static dtoMeta, so the base class sees the same column list for every
    * instance.
    */
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * Without these two annotations, fastjson and Jackson would each write this getter out as an
    * entityName property.
    */
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getEntityName() {
      return "fah_ae_headers";
   }

   /**
    * Replaces the base-class method. The literal must stay equal to DTO_TableName and to the table
    * name passed when dtoMeta is built.
    */
   @Override
   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getTableName() {
      return "t_fah_ae_headers";
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getId() {
      // The index is IDX_Id. Accessors pass the IDX_ constants, so they move together with the
      // IDX_ values. The cast assumes the slot holds a Long, and a value of another type stored
      // there fails here with ClassCastException.
      return (Long)this._getParamBufferColumnValue(IDX_Id);
   }

   /**
    * Like every setter here, this passes the argument to the buffer with no type or null check, so
    * a wrongly typed value only fails later, in the getter's cast.
    */
   public void setId(Long id) {
      this._setParamBufferColumnValue(IDX_Id, id);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getBookTypeId() {
      // Every column typed BaseProp in dtoMeta, such as this one at index 1, has a getter that
      // reads it as Long.
      return (Long)this._getParamBufferColumnValue(IDX_BookTypeId);
   }

   public void setBookTypeId(Long bookTypeId) {
      this._setParamBufferColumnValue(IDX_BookTypeId, bookTypeId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getBookId() {
      return (Long)this._getParamBufferColumnValue(IDX_BookId);
   }

   public void setBookId(Long bookId) {
      this._setParamBufferColumnValue(IDX_BookId, bookId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getOrgId() {
      return (Long)this._getParamBufferColumnValue(IDX_OrgId);
   }

   public void setOrgId(Long orgId) {
      this._setParamBufferColumnValue(IDX_OrgId, orgId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getPeriodId() {
      return (Long)this._getParamBufferColumnValue(IDX_PeriodId);
   }

   public void setPeriodId(Long periodId) {
      this._setParamBufferColumnValue(IDX_PeriodId, periodId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getTypeId() {
      return (Long)this._getParamBufferColumnValue(IDX_TypeId);
   }

   public void setTypeId(Long typeId) {
      this._setParamBufferColumnValue(IDX_TypeId, typeId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getDescription() {
      // A null slot gives null here, because casting null to String succeeds in Java.
      return (String)this._getParamBufferColumnValue(IDX_Description);
   }

   public void setDescription(String description) {
      this._setParamBufferColumnValue(IDX_Description, description);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getBizDate() {
      // The Date columns at 7, 8 and 24 are returned as whatever object the buffer yields, cast to
      // java.util.Date without any conversion.
      return (Date)this._getParamBufferColumnValue(IDX_BizDate);
   }

   public void setBizDate(Date bizDate) {
      this._setParamBufferColumnValue(IDX_BizDate, bizDate);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getBookedDate() {
      return (Date)this._getParamBufferColumnValue(IDX_BookedDate);
   }

   public void setBookedDate(Date bookedDate) {
      this._setParamBufferColumnValue(IDX_BookedDate, bookedDate);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSrc_SysType() {
      return (Long)this._getParamBufferColumnValue(IDX_Src_SysType);
   }

   public void setSrc_SysType(Long src_SysType) {
      this._setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSrc_SysId() {
      return (Long)this._getParamBufferColumnValue(IDX_Src_SysId);
   }

   public void setSrc_SysId(Long src_SysId) {
      this._setParamBufferColumnValue(IDX_Src_SysId, src_SysId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getSrc_BillType() {
      // Unlike its neighbours at 10 and 12, which are BaseProp and read as Long, this column is
      // String in dtoMeta and is read as String.
      return (String)this._getParamBufferColumnValue(IDX_Src_BillType);
   }

   public void setSrc_BillType(String src_BillType) {
      this._setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSrc_BillId() {
      return (Long)this._getParamBufferColumnValue(IDX_Src_BillId);
   }

   public void setSrc_BillId(Long src_BillId) {
      this._setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getSrc_BillNo() {
      return (String)this._getParamBufferColumnValue(IDX_Src_BillNo);
   }

   public void setSrc_BillNo(String src_BillNo) {
      this._setParamBufferColumnValue(IDX_Src_BillNo, src_BillNo);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getAttachments() {
      // The column is Int in dtoMeta. A Long stored in this slot would fail the Integer cast,
      // because a cast never converts one boxed number type into another.
      return (Integer)this._getParamBufferColumnValue(IDX_Attachments);
   }

   public void setAttachments(Integer attachments) {
      this._setParamBufferColumnValue(IDX_Attachments, attachments);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public BigDecimal getLoc_DebitAmt() {
      // Index 15 pairs with the name "loc_DebitAmt" and the type Amount in dtoMeta. A Double
      // stored here would throw ClassCastException on this cast.
      return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_DebitAmt);
   }

   public void setLoc_DebitAmt(BigDecimal loc_DebitAmt) {
      this._setParamBufferColumnValue(IDX_Loc_DebitAmt, loc_DebitAmt);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public BigDecimal getLoc_CreditAmt() {
      return (BigDecimal)this._getParamBufferColumnValue(IDX_Loc_CreditAmt);
   }

   public void setLoc_CreditAmt(BigDecimal loc_CreditAmt) {
      this._setParamBufferColumnValue(IDX_Loc_CreditAmt, loc_CreditAmt);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getLoc_CurrencyId() {
      return (Long)this._getParamBufferColumnValue(IDX_Loc_CurrencyId);
   }

   public void setLoc_CurrencyId(Long loc_CurrencyId) {
      this._setParamBufferColumnValue(IDX_Loc_CurrencyId, loc_CurrencyId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getSrcEventId() {
      return (Long)this._getParamBufferColumnValue(IDX_SrcEventId);
   }

   public void setSrcEventId(Long srcEventId) {
      this._setParamBufferColumnValue(IDX_SrcEventId, srcEventId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getAcctRuleId() {
      return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
   }

   public void setAcctRuleId(Long acctRuleId) {
      this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getAcctRuleVersion() {
      // The version at 20 sits next to its rule id at 19, as the purpose version at 22 does with
      // its id at 21. Both versions are Int columns and are read as Integer.
      return (Integer)this._getParamBufferColumnValue(IDX_AcctRuleVersion);
   }

   public void setAcctRuleVersion(Integer acctRuleVersion) {
      this._setParamBufferColumnValue(IDX_AcctRuleVersion, acctRuleVersion);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getAcctPurposeId() {
      return (Long)this._getParamBufferColumnValue(IDX_AcctPurposeId);
   }

   public void setAcctPurposeId(Long acctPurposeId) {
      this._setParamBufferColumnValue(IDX_AcctPurposeId, acctPurposeId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Integer getAcctPurposeVersion() {
      return (Integer)this._getParamBufferColumnValue(IDX_AcctPurposeVersion);
   }

   public void setAcctPurposeVersion(Integer acctPurposeVersion) {
      this._setParamBufferColumnValue(IDX_AcctPurposeVersion, acctPurposeVersion);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getCreatorId() {
      return (Long)this._getParamBufferColumnValue(IDX_CreatorId);
   }

   public void setCreatorId(Long creatorId) {
      this._setParamBufferColumnValue(IDX_CreatorId, creatorId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Date getCreateTime() {
      // Index 24 is typed Date in dtoMeta, the same as the two date columns at 7 and 8.
      return (Date)this._getParamBufferColumnValue(IDX_CreateTime);
   }

   public void setCreateTime(Date createTime) {
      this._setParamBufferColumnValue(IDX_CreateTime, createTime);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getRequestId() {
      return (Long)this._getParamBufferColumnValue(IDX_RequestId);
   }

   public void setRequestId(Long requestId) {
      this._setParamBufferColumnValue(IDX_RequestId, requestId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public String getMergeGrpKey() {
      // Index 26 is typed String in dtoMeta. The value comes back as stored, with no trimming or
      // other change.
      return (String)this._getParamBufferColumnValue(IDX_MergeGrpKey);
   }

   public void setMergeGrpKey(String mergeGrpKey) {
      this._setParamBufferColumnValue(IDX_MergeGrpKey, mergeGrpKey);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getRelateId() {
      return (Long)this._getParamBufferColumnValue(IDX_RelateId);
   }

   public void setRelateId(Long relateId) {
      this._setParamBufferColumnValue(IDX_RelateId, relateId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getReverseStatus() {
      // Instead of a cast, this hands the raw slot value to ObjectConverterFactory.getCharacter,
      // so what comes back depends on that converter. dtoMeta types this column as String, not as
      // a character type.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseStatus));
   }

   public void setReverseStatus(Character reverseStatus) {
      // Stores the Character as given, although dtoMeta lists the column at 28 as String.
      this._setParamBufferColumnValue(IDX_ReverseStatus, reverseStatus);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Long getMergeRuleId() {
      return (Long)this._getParamBufferColumnValue(IDX_MergeRuleId);
   }

   public void setMergeRuleId(Long mergeRuleId) {
      this._setParamBufferColumnValue(IDX_MergeRuleId, mergeRuleId);
   }

   @JSONField(
      serialize = false
   )
   @JsonIgnore
   public Character getVoucherStatus() {
      // Built the same way as getReverseStatus. The converter turns the raw value at index 30,
      // which dtoMeta types as String, into the returned Character.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_VoucherStatus));
   }

   public void setVoucherStatus(Character voucherStatus) {
      // Writes the Character into the last slot, 30, which is IDX_VoucherStatus.
      this._setParamBufferColumnValue(IDX_VoucherStatus, voucherStatus);
   }
}
