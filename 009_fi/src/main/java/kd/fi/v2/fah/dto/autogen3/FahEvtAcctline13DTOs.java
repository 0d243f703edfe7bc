package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Column-ordered collection over t_fah_evt_acctline. Values live in the base buffer and are
 * addressed by column index, not stored in fields of this class.
 */
public class FahEvtAcctline13DTOs extends AbstractBaseDTOCollection {
   public static final String DTO_TableName = "t_fah_evt_acctline";
   public static final String DTO_EntityName = "fah_evt_acctline";
   /**
    * These indices are positions in dtoMeta's name and type arrays, 0 through 20. The accessors
    * below hard-code the same numbers, so a change to the order must be made in all three places.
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
    * Names and types are paired by position: 21 of each, in IDX_ order. seq is Int, acctDirection
    * and isneedMerge are String, and the rest are BaseProp. The table name here must equal
    * DTO_TableName.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_acctline", new String[]{"id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount", "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem", "cashFlowItemAssGrp", "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});

   public FahEvtAcctline13DTOs() {
   }

   /**
    * estimateSize goes straight to the base class constructor.
    */
   public FahEvtAcctline13DTOs(int estimateSize) {
      super(estimateSize);
   }

   /**
    * All instances return the same static metadata object.
    */
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * Neither Jackson nor fastjson serializes this, so the entity name never appears in output.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public String getEntityName() {
      // Duplicates DTO_EntityName; keep the two equal.
      return "fah_evt_acctline";
   }

   @Override
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public String getTableName() {
      // Duplicates DTO_TableName and the table name inside dtoMeta.
      return "t_fah_evt_acctline";
   }

   /**
    * Getters are excluded from Jackson and fastjson serialization; setters are not. A slot holding
    * a value of another type makes the cast throw ClassCastException, while a null from the buffer
    * is returned as null.
    */
   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getId() {
      return (Long)this._getParamBufferColumnValue(0);
   }

   /**
    * Writes the value unchanged, null included, into column slot 0.
    */
   public void setId(Long id) {
      this._setParamBufferColumnValue(0, id);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Integer getSeq() {
      // The Integer cast corresponds to the Int type declared for seq in dtoMeta.
      return (Integer)this._getParamBufferColumnValue(1);
   }

   public void setSeq(Integer seq) {
      this._setParamBufferColumnValue(1, seq);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAcctRuleId() {
      return (Long)this._getParamBufferColumnValue(2);
   }

   public void setAcctRuleId(Long acctRuleId) {
      this._setParamBufferColumnValue(2, acctRuleId);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAcctGroupId() {
      return (Long)this._getParamBufferColumnValue(3);
   }

   public void setAcctGroupId(Long acctGroupId) {
      this._setParamBufferColumnValue(3, acctGroupId);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getEventLineRuleid() {
      return (Long)this._getParamBufferColumnValue(4);
   }

   public void setEventLineRuleid(Long eventLineRuleid) {
      this._setParamBufferColumnValue(4, eventLineRuleid);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public String getAcctDirection() {
      // acctDirection is a text column, consistent with its String type in dtoMeta.
      return (String)this._getParamBufferColumnValue(5);
   }

   public void setAcctDirection(String acctDirection) {
      this._setParamBufferColumnValue(5, acctDirection);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAmount() {
      return (Long)this._getParamBufferColumnValue(6);
   }

   public void setAmount(Long amount) {
      this._setParamBufferColumnValue(6, amount);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getCurrency() {
      return (Long)this._getParamBufferColumnValue(7);
   }

   public void setCurrency(Long currency) {
      this._setParamBufferColumnValue(7, currency);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getExchangerate() {
      return (Long)this._getParamBufferColumnValue(8);
   }

   public void setExchangerate(Long exchangerate) {
      this._setParamBufferColumnValue(8, exchangerate);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAccount() {
      return (Long)this._getParamBufferColumnValue(9);
   }

   public void setAccount(Long account) {
      this._setParamBufferColumnValue(9, account);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getAssGrp() {
      return (Long)this._getParamBufferColumnValue(10);
   }

   public void setAssGrp(Long assGrp) {
      this._setParamBufferColumnValue(10, assGrp);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getSummary() {
      return (Long)this._getParamBufferColumnValue(11);
   }

   public void setSummary(Long summary) {
      this._setParamBufferColumnValue(11, summary);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getCashFlowItem() {
      return (Long)this._getParamBufferColumnValue(12);
   }

   public void setCashFlowItem(Long cashFlowItem) {
      this._setParamBufferColumnValue(12, cashFlowItem);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getCashFlowsUpItem() {
      return (Long)this._getParamBufferColumnValue(13);
   }

   public void setCashFlowsUpItem(Long cashFlowsUpItem) {
      this._setParamBufferColumnValue(13, cashFlowsUpItem);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getCashFlowItemAssGrp() {
      return (Long)this._getParamBufferColumnValue(14);
   }

   public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
      this._setParamBufferColumnValue(14, cashFlowItemAssGrp);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getQuantity() {
      return (Long)this._getParamBufferColumnValue(15);
   }

   public void setQuantity(Long quantity) {
      this._setParamBufferColumnValue(15, quantity);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getMeasurement() {
      return (Long)this._getParamBufferColumnValue(16);
   }

   public void setMeasurement(Long measurement) {
      this._setParamBufferColumnValue(16, measurement);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getUnitPrice() {
      return (Long)this._getParamBufferColumnValue(17);
   }

   public void setUnitPrice(Long unitPrice) {
      this._setParamBufferColumnValue(17, unitPrice);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getBizNumber() {
      return (Long)this._getParamBufferColumnValue(18);
   }

   public void setBizNumber(Long bizNumber) {
      this._setParamBufferColumnValue(18, bizNumber);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Long getExpireDate() {
      return (Long)this._getParamBufferColumnValue(19);
   }

   public void setExpireDate(Long expireDate) {
      this._setParamBufferColumnValue(19, expireDate);
   }

   @JsonIgnore
   @JSONField(
      serialize = false
   )
   public Character getIsNeedMerge() {
      // Slot 20 is registered in dtoMeta under the name "isneedMerge", with that exact casing.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(20));
   }

   public void setIsNeedMerge(Character isneedMerge) {
      this._setParamBufferColumnValue(20, isneedMerge);
   }
}
