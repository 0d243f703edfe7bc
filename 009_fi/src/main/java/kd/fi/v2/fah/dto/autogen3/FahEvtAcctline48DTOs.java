/*
 * Wraps the index-based column storage of AbstractBaseDTOCollection as typed rows of the
 * t_fah_evt_acctline table, with 21 columns. Every column has an IDX_ constant naming its slot in
 * the shared static dtoMeta. That metadata is assembled once from matched arrays of field names
 * and value types. The getters and setters pass those slots to _getParamBufferColumnValue and
 * _setParamBufferColumnValue in the base class, which reads the layout through getDtoMeta. The
 * constants, the arrays and the accessors therefore have to change together.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtAcctline48DTOs extends AbstractBaseDTOCollection
{
   /**
    * Slots are numbered 0 through 20 without gaps. Each number is an index into both arrays given
    * to buildSimpleBaseDTOMeta, so a constant moved without matching array edits sends its
    * accessors to the wrong column.
    */
   public final static int IDX_Id = 0; 
   
   public final static int IDX_Seq = 1; 
   
   public final static int IDX_AcctRuleId = 2; 
   
   public final static int IDX_AcctGroupId = 3; 
   
   public final static int IDX_EventLineRuleid = 4; 
   
   /**
    * Slot 5 is typed String in dtoMeta, one of just two such columns, matching the String cast in
    * getAcctDirection.
    */
   public final static int IDX_AcctDirection = 5; 
   
   public final static int IDX_Amount = 6; 
   
   public final static int IDX_Currency = 7; 
   
   public final static int IDX_Exchangerate = 8; 
   
   public final static int IDX_Account = 9; 
   
   public final static int IDX_AssGrp = 10; 
   
   public final static int IDX_Summary = 11; 
   
   public final static int IDX_CashFlowItem = 12; 
   
   public final static int IDX_CashFlowsUpItem = 13; 
   
   public final static int IDX_CashFlowItemAssGrp = 14; 
   
   public final static int IDX_Quantity = 15; 
   
   public final static int IDX_Measurement = 16; 
   
   public final static int IDX_UnitPrice = 17; 
   
   public final static int IDX_BizNumber = 18; 
   
   public final static int IDX_ExpireDate = 19; 
   
   /**
    * With 20 as the highest slot, the name and type arrays must each hold exactly 21 entries. A
    * new column needs a constant here plus an entry appended to both arrays.
    */
   public final static int IDX_IsNeedMerge = 20; 
   

   /**
    * Assigned once by the static initializer and shared by all instances, since getDtoMeta hands
    * back this single object.
    */
   public final static SimpleBaseDTOMeta dtoMeta;
   static {
     // Names and types line up by position. For example, index 5 pairs "acctDirection" with
     // DataValueTypeEnum.String and index 1 pairs "seq" with Int, matching IDX_AcctDirection,
     // IDX_Seq and their getters' casts. The table name argument duplicates DTO_TableName, and the
     // two must stay equal.
     dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_acctline",
         new String[] { "id", "seq", "acctRuleId", "acctGroupId", "eventLineRuleid", "acctDirection", "amount",
         "currency", "exchangerate", "account", "assGrp", "summary", "cashFlowItem", "cashFlowsUpItem",  "cashFlowItemAssGrp",
         "quantity", "measurement", "unitPrice", "bizNumber", "expireDate", "isneedMerge" },
         
         new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, 
         DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
         DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
         DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
         DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String});
   }
  
   /**
    * Relies entirely on the no-argument base constructor for initial sizing.
    */
   public FahEvtAcctline48DTOs() {
     super();
   }
   
   
   /**
    * Passes iniSize straight to the base constructor without checking it here.
    */
   public FahEvtAcctline48DTOs(int iniSize) {
     super(iniSize);
   }
   
   /**
    * Supplies the shared metadata so the base collection can resolve column names, value types and
    * the table name for this class.
    */
   @Override
   protected SimpleBaseDTOMeta getDtoMeta() {
     return dtoMeta;
   }
   
   /**
    * Static constants, so the table and entity names are available without creating an instance.
    */
   public static final String DTO_TableName ="t_fah_evt_acctline";
   public static final String DTO_EntityName ="fah_evt_acctline";
   
   
   /**
    * Both serialization annotations keep this getter, and each column getter below, out of
    * fastjson and Jackson output.
    */
   @JSONField(serialize=false)
   @JsonIgnore
   public String getEntityName() {
     return DTO_EntityName;
   }
   
   @Override
   @JSONField(serialize=false)
   @JsonIgnore
   public String getTableName() {
     return DTO_TableName;
   }
   
   /**
    * Every getter fetches the raw value stored at its slot and casts it. A slot holding a
    * different boxed type, such as an Integer at IDX_Id, throws ClassCastException here, while a
    * null passes through the cast unchanged.
    */
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getId() {
      return (Long)this._getParamBufferColumnValue(IDX_Id); 
   }
   
   /**
    * Setters store the boxed argument through the base class with no conversion. Only the
    * parameter type keeps it consistent with the getter's cast.
    */
   public void setId(Long id) {
     this._setParamBufferColumnValue(IDX_Id , id ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Integer getSeq() {
      // Integer here because dtoMeta marks this column Int; a Long stored in this slot would break
      // the cast.
      return (Integer)this._getParamBufferColumnValue(IDX_Seq); 
   }
   
   public void setSeq(Integer seq) {
     this._setParamBufferColumnValue(IDX_Seq , seq ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getAcctRuleId() {
      return (Long)this._getParamBufferColumnValue(IDX_AcctRuleId); 
   }
   
   public void setAcctRuleId(Long acctRuleId) {
     this._setParamBufferColumnValue(IDX_AcctRuleId , acctRuleId ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getAcctGroupId() {
      return (Long)this._getParamBufferColumnValue(IDX_AcctGroupId); 
   }
   
   public void setAcctGroupId(Long acctGroupId) {
     this._setParamBufferColumnValue(IDX_AcctGroupId , acctGroupId ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getEventLineRuleid() {
      return (Long)this._getParamBufferColumnValue(IDX_EventLineRuleid); 
   }
   
   public void setEventLineRuleid(Long eventLineRuleid) {
     this._setParamBufferColumnValue(IDX_EventLineRuleid , eventLineRuleid ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public String getAcctDirection() {
      return (String)this._getParamBufferColumnValue(IDX_AcctDirection); 
   }
   
   public void setAcctDirection(String acctDirection) {
     this._setParamBufferColumnValue(IDX_AcctDirection , acctDirection ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getAmount() {
      // The amount comes back as a Long, so this slot carries whole numbers only.
      return (Long)this._getParamBufferColumnValue(IDX_Amount); 
   }
   
   public void setAmount(Long amount) {
     this._setParamBufferColumnValue(IDX_Amount , amount ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getCurrency() {
      return (Long)this._getParamBufferColumnValue(IDX_Currency); 
   }
   
   public void setCurrency(Long currency) {
     this._setParamBufferColumnValue(IDX_Currency , currency ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getExchangerate() {
      return (Long)this._getParamBufferColumnValue(IDX_Exchangerate); 
   }
   
   public void setExchangerate(Long exchangerate) {
     this._setParamBufferColumnValue(IDX_Exchangerate , exchangerate ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getAccount() {
      return (Long)this._getParamBufferColumnValue(IDX_Account); 
   }
   
   public void setAccount(Long account) {
     this._setParamBufferColumnValue(IDX_Account , account ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getAssGrp() {
      return (Long)this._getParamBufferColumnValue(IDX_AssGrp); 
   }
   
   public void setAssGrp(Long assGrp) {
     this._setParamBufferColumnValue(IDX_AssGrp , assGrp ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getSummary() {
      return (Long)this._getParamBufferColumnValue(IDX_Summary); 
   }
   
   public void setSummary(Long summary) {
     this._setParamBufferColumnValue(IDX_Summary , summary ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getCashFlowItem() {
      return (Long)this._getParamBufferColumnValue(IDX_CashFlowItem); 
   }
   
   public void setCashFlowItem(Long cashFlowItem) {
     this._setParamBufferColumnValue(IDX_CashFlowItem , cashFlowItem ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getCashFlowsUpItem() {
      return (Long)this._getParamBufferColumnValue(IDX_CashFlowsUpItem); 
   }
   
   public void setCashFlowsUpItem(Long cashFlowsUpItem) {
     this._setParamBufferColumnValue(IDX_CashFlowsUpItem , cashFlowsUpItem ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getCashFlowItemAssGrp() {
      return (Long)this._getParamBufferColumnValue(IDX_CashFlowItemAssGrp); 
   }
   
   public void setCashFlowItemAssGrp(Long cashFlowItemAssGrp) {
     this._setParamBufferColumnValue(IDX_CashFlowItemAssGrp , cashFlowItemAssGrp ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getQuantity() {
      return (Long)this._getParamBufferColumnValue(IDX_Quantity); 
   }
   
   public void setQuantity(Long quantity) {
     this._setParamBufferColumnValue(IDX_Quantity , quantity ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getMeasurement() {
      return (Long)this._getParamBufferColumnValue(IDX_Measurement); 
   }
   
   public void setMeasurement(Long measurement) {
     this._setParamBufferColumnValue(IDX_Measurement , measurement ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getUnitPrice() {
      return (Long)this._getParamBufferColumnValue(IDX_UnitPrice); 
   }
   
   public void setUnitPrice(Long unitPrice) {
     this._setParamBufferColumnValue(IDX_UnitPrice , unitPrice ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getBizNumber() {
      return (Long)this._getParamBufferColumnValue(IDX_BizNumber); 
   }
   
   public void setBizNumber(Long bizNumber) {
     this._setParamBufferColumnValue(IDX_BizNumber , bizNumber ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Long getExpireDate() {
      return (Long)this._getParamBufferColumnValue(IDX_ExpireDate); 
   }
   
   public void setExpireDate(Long expireDate) {
     this._setParamBufferColumnValue(IDX_ExpireDate , expireDate ); 
   }
  
   @JSONField(serialize=false)
   @JsonIgnore
   public Character getIsNeedMerge() {
      // This getter alone uses ObjectConverterFactory.getCharacter on the raw value instead of a
      // direct cast, so the slot need not hold a Character; dtoMeta lists this column as String.
      return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_IsNeedMerge)); 
   }
   
   /**
    * Saves the Character unchanged; any conversion happens only when getIsNeedMerge reads it back.
    */
   public void setIsNeedMerge(Character isneedMerge) {
     this._setParamBufferColumnValue(IDX_IsNeedMerge , isneedMerge ); 
   }
  
}
