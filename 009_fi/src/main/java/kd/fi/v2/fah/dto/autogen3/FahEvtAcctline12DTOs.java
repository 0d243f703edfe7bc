/*
 * Typed accessors over a 21-column value buffer for the t_fah_evt_acctline table. The buffer
 * itself lives in AbstractBaseDTOCollection and is reached through _getParamBufferColumnValue and
 * _setParamBufferColumnValue. The static dtoMeta lists each column's name and value type in IDX_
 * order and reaches the base class through getDtoMeta. Each getter casts the buffered value to its
 * declared Java type, and its annotations keep it out of Jackson and fastjson serialization. Each
 * setter writes by the same index. Only the merge flag is converted: it is stored as a
 * one-character String and read back through ObjectConverterFactory.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctline12DTOs extends AbstractBaseDTOCollection {
   /**
    * The same literal is repeated in dtoMeta and in getTableName, so a table rename has to change
    * all three places.
    */
   public static final String DTO_TableName = "t_fah_evt_acctline";
   /**
    * getEntityName returns its own copy of this literal rather than this constant, so the two must
    * be changed together.
    */
   public static final String DTO_EntityName = "fah_evt_acctline";
   /**
    * Each IDX_ value is that column's position in dtoMeta's name and type arrays, from
    * 0 to 20. The accessors pass these constants, so reordering one side without the
    * other makes them read the wrong column.
    */
   public static final int IDX_Id = 0;
   public static final int IDX_Seq = 1;
   public static final int IDX_AcctRuleId = 2;
   public static final int IDX_AcctGroupId = 3;
   public static final int IDX_EventLineRuleid = 4;
   public static final int IDX_AcctDirection = 5;
   public static final int IDX_Amount = 6;
   public static final int IDX_Currency = 7;
   public static final int IDX_Exchangerate = 8;
   public static final int IDX_Account = 9;
   public static final int IDX_AssGrp = 10;
   public static final int IDX_Summary = 11;
   public static final int IDX_CashFlowItem = 12;
   public static final int IDX_CashFlowsUpItem = 13;
   public static final int IDX_CashFlowItemAssGrp = 14;
   public static final int IDX_Quantity = 15;
   public static final int IDX_Measurement = 16;
   public static final int IDX_UnitPrice = 17;
   public static final int IDX_BizNumber = 18;
   public static final int IDX_ExpireDate = 19;
   public static final int IDX_IsNeedMerge = 20;
   /**
    * The two arrays run in parallel with the IDX_ constants: entry i of the names and entry i of
    * the types describe column i, so each needs exactly 21 entries. Column 1 is typed Int and read
    * as Integer, and columns 5 and 20 are String. The rest are BaseProp and read as Long. The last
    * name is spelled isneedMerge, and that spelling is what the metadata carries.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_acctline", new String[]{"id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

   /**
    * Leaves sizing of the buffer to the no-argument constructor of AbstractBaseDTOCollection.
    */
   public FahEvtAcctline12DTOs() {
   }

   /**
    * Passes estimateSize on to the base class unchanged; this class does not check it for zero or
    * negative values.
    */
   public FahEvtAcctline12DTOs(int estimateSize) {
      super(estimateSize);
   }

   /**
    * Hands the base class the static dtoMeta, so every instance of this class shares one column
    * layout.
    */
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * Returns a literal rather than DTO_EntityName; the two annotations keep this getter out of
    * both Jackson and fastjson output.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public String getEntityName() {
      return "fah_evt_acctline";
   }

   /**
    * Overrides the base class's table name with the same literal that dtoMeta was built with.
    */
   @Override
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public String getTableName() {
      return "t_fah_evt_acctline";
   }

   /**
    * If column 0 holds, say, an Integer rather than a Long, this cast throws ClassCastException; a
    * null passes the cast and is returned as null.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getId() {
      return (Long)this._getParamBufferColumnValue(IDX_Id);
   }

   /**
    * Setters carry no serialization annotations and store the argument as given, null included, at
    * the matching index.
    */
   public void setId(Long id) {
      this._setParamBufferColumnValue(IDX_Id, id);
   }

   /**
    * Column 1 is the only Int column in dtoMeta, so it is read as Integer; a Long stored here
    * would make this cast fail.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Integer getSeq() {
      return (Integer)this._getParamBufferColumnValue(IDX_Seq);
   }

   public void setSeq(Integer seq) {
      this._setParamBufferColumnValue(IDX_Seq, seq);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAcctRuleId() {
      return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId);
   }

   public void setAcctRuleId(Long acctRuleId) {
      this._setParamBufferColumnValue(IDX_AcctRuleId, acctRuleId);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAcctGroupId() {
      return (Long)this._getParamBufferColumnValue(IDX_AcctGroupId);
   }

   public void setAcctGroupId(Long acctGroupId) {
      this._setParamBufferColumnValue(IDX_AcctGroupId, acctGroupId);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getEventLineRuleid() {
      return (Long)this._getParamBufferColumnValue(IDX_EventLineRuleid);
   }

   public void setEventLineRuleid(Long eventLineRuleid) {
      this._setParamBufferColumnValue(IDX_EventLineRuleid, eventLineRuleid);
   }

   /**
    * One of the two String columns; the value is returned as stored, with no trimming or check of
    * what it contains.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public String getAcctDirection() {
      return (String)this._getParamBufferColumnValue(IDX_AcctDirection);
   }

   public void setAcctDirection(String acctDirection) {
      this._setParamBufferColumnValue(IDX_AcctDirection, acctDirection);
   }

   /**
    * Read as Long like the other BaseProp columns, so the cast fails if the buffer holds a decimal
    * or any other type for this column.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAmount() {
      return (Long)this._getParamBufferColumnValue(IDX_Amount);
   }

   public void setAmount(Long amount) {
      this._setParamBufferColumnValue(IDX_Amount, amount);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getCurrency() {
      return (Long)this._getParamBufferColumnValue(IDX_Currency);
   }

   public void setCurrency(Long currency) {
      this._setParamBufferColumnValue(IDX_Currency, currency);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getExchangerate() {
      return (Long)this._getParamBufferColumnValue(IDX_Exchangerate);
   }

   public void setExchangerate(Long exchangerate) {
      this._setParamBufferColumnValue(IDX_Exchangerate, exchangerate);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAccount() {
      return (Long)this._getParamBufferColumnValue(IDX_Account);
   }

   public void setAccount(Long account) {
      this._setParamBufferColumnValue(IDX_Account, account);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAssGrp() {
      return (Long)this._getParamBufferColumnValue(IDX_AssGrp);
   }

   public void setAssGrp(Long assGrp) {
      this._setParamBufferColumnValue(IDX_AssGrp, assGrp);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getSummary() {
      return (Long)this._getParamBufferColumnValue(IDX_Summary);
   }

   public void setSummary(Long summary) {
      this._setParamBufferColumnValue(IDX_Summary, summary);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getCashFlowItem() {
      return (Long)this._getParamBufferColumnValue(IDX_CashFlowItem);
   }

   public void setCashFlowItem(Long cashFlowItem) {
      this._setParamBufferColumnValue(IDX_CashFlowItem, cashFlowItem);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getCashFlowsUpItem() {
      return (Long)this._getParamBufferColumnValue(IDX_CashFlowsUpItem);
   }

   public void setCashFlowsUpItem(Long cashFlowsUpItem) {
      this._setParamBufferColumnValue(IDX_CashFlowsUpItem, cashFlowsUpItem);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getCashFlowItemAssGrp() {
      return (Long)this._getParamBufferColumnValue(IDX_CashFlowItemAssGrp);
   }

   public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
      this._setParamBufferColumnValue(IDX_CashFlowItemAssGrp, cashFlowItemAssGrp);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getQuantity() {
      return (Long)this._getParamBufferColumnValue(IDX_Quantity);
   }

   public void setQuantity(Long quantity) {
      this._setParamBufferColumnValue(IDX_Quantity, quantity);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getMeasurement() {
      return (Long)this._getParamBufferColumnValue(IDX_Measurement);
   }

   public void setMeasurement(Long measurement) {
      this._setParamBufferColumnValue(IDX_Measurement, measurement);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getUnitPrice() {
      return (Long)this._getParamBufferColumnValue(IDX_UnitPrice);
   }

   public void setUnitPrice(Long unitPrice) {
      this._setParamBufferColumnValue(IDX_UnitPrice, unitPrice);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getBizNumber() {
      return (Long)this._getParamBufferColumnValue(IDX_BizNumber);
   }

   public void setBizNumber(Long bizNumber) {
      this._setParamBufferColumnValue(IDX_BizNumber, bizNumber);
   }

   /**
    * Held as a Long like the other BaseProp columns; this class does no date conversion on read or
    * write.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getExpireDate() {
      return (Long)this._getParamBufferColumnValue(IDX_ExpireDate);
   }

   public void setExpireDate(Long expireDate) {
      this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
   }

   /**
    * Unlike the other getters, this one does not cast. It hands the stored value, which
    * setIsNeedMerge writes as a String, to ObjectConverterFactory.getCharacter to turn it back
    * into a Character.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Character getIsNeedMerge() {
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsNeedMerge));
   }

   /**
    * Stores the flag as a String to match the String type in dtoMeta: 'Y' becomes "Y". A null is
    * stored as null, so toString is never called on it.
    */
   public void setIsNeedMerge(Character isneedMerge) {
      this._setParamBufferColumnValue(IDX_IsNeedMerge, isneedMerge == null ? null : isneedMerge.toString());
   }
}
