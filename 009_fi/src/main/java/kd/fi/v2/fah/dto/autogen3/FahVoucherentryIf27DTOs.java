/*
 * Wraps the 28 columns of t_fah_voucherentry_if in typed accessors that sit on the column storage
 * inherited from AbstractBaseDTOCollection, each property reached by a fixed integer index. The
 * static dtoMeta binds every index to a field name and a DataValueTypeEnum, and getDtoMeta passes
 * that metadata to the superclass so the stored columns can be interpreted. Each getter reads with
 * the inherited _getParamBufferColumnValue and each setter writes with _setParamBufferColumnValue
 * under the same IDX constant. The IDX values, the name array and the type array must therefore
 * line up position by position. Getters are excluded from fastjson and Jackson serialization.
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
 * <pre>
 * @TableName: t_fah_voucherentry_if
 * </pre>
 */
public class FahVoucherentryIf27DTOs extends AbstractBaseDTOCollection {
   /**
    * Physical table name used both by getTableName and as the first argument to
    * buildSimpleBaseDTOMeta; DTO_EntityName below is the same name without the t_ prefix and is
    * what getEntityName returns.
    */
   public static final String DTO_TableName = "t_fah_voucherentry_if";
   public static final String DTO_EntityName = "fah_voucherentry_if";

   /**
    * Indices run without gaps from 0 to 27, one per column, and each one is the position of its
    * property in both dtoMeta arrays: IDX_ExpireDate = 21 picks the 22nd name, "expireDate", and
    * the 22nd type, Date. Adding or moving a column requires renumbering these constants and
    * editing both arrays in step.
    */
   public static final int IDX_EntryId = 0;
   public static final int IDX_Id = 1;
   public static final int IDX_AccountId = 2;
   public static final int IDX_CurrencyId = 3;
   public static final int IDX_LocalExchangeRate = 4;
   public static final int IDX_MeasureunitId = 5;
   public static final int IDX_AssgrpId = 6;
   public static final int IDX_OriginalDebit = 7;
   public static final int IDX_OriginalCredit = 8;
   public static final int IDX_LocalDebit = 9;
   public static final int IDX_LocalCredit = 10;
   public static final int IDX_Quantity = 11;
   public static final int IDX_Price = 12;
   public static final int IDX_Seq = 13;
   public static final int IDX_Description = 14;
   public static final int IDX_EntryDC = 15;
   public static final int IDX_MaincfItemId = 16;
   public static final int IDX_MaincfAssgrpId = 17;
   public static final int IDX_SuppcfItemId = 18;
   public static final int IDX_SuppcfAmount = 19;
   public static final int IDX_MaincfAmount = 20;
   public static final int IDX_ExpireDate = 21;
   public static final int IDX_BusinessNum = 22;
   public static final int IDX_OrgId = 23;
   public static final int IDX_PeriodId = 24;
   public static final int IDX_GrpKeyHash = 25;
   public static final int IDX_LineTypeId = 26;
   public static final int IDX_IsMerge = 27;

   /**
    * Created once at class load and shared by all instances via getDtoMeta. The two arrays must be
    * equally long and ordered like the IDX constants; types mirror the getters, with BaseProp for
    * Long ids, Amount for BigDecimal values, Int for seq, Date for expireDate, and String for text
    * fields and for ismerge. The final name is written "ismerge" in lower case, unlike the
    * camel-case names before it.
    */
   public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
         new String[]{"entryId", "id", "accountId", "currencyId", "localExchangeRate", "measureunitId", "assgrpId", "originalDebit", "originalCredit", "localDebit", "localCredit", "quantity", "price", "seq", "description", "entryDC", "maincfItemId", "maincfAssgrpId", "suppcfItemId", "suppcfAmount", "maincfAmount", "expireDate", "businessNum", "orgId", "periodId", "grpKeyHash", "lineTypeId", "ismerge"},
         new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String}
         );

   /**
    * Hands off to the superclass without further setup; the column layout is fixed by dtoMeta, not
    * by constructor arguments.
    */
   public FahVoucherentryIf27DTOs() {
      super();
   }
   /**
    * Forwards initialSize untouched to the superclass, which owns its meaning; no bounds check is
    * made here.
    */
   public FahVoucherentryIf27DTOs(int initialSize) {
      super(initialSize);
   }

   /**
    * Gives the superclass the shared static metadata, which is what ties this class's IDX layout
    * to the inherited column storage.
    */
   @Override
   protected SimpleBaseDTOMeta getDtoMeta() {
      return dtoMeta;
   }

   /**
    * Has no override marker, unlike getTableName; the two annotations keep the entity name out of
    * fastjson and Jackson output.
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public String getEntityName() {
      return DTO_EntityName;
   }

   /**
    * Returns the constant itself rather than the name stored in dtoMeta, so both must be updated
    * together if the table is renamed.
    */
   @Override
   @JSONField(serialize = false)
   @JsonIgnore
   public String getTableName() {
      return DTO_TableName;
   }

   // ===== getter/setter =====
   /**
    * 分录ID
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getEntryId() {
      // The generic result of the inherited reader is cast implicitly to the declared return type,
      // so a stored value of another class throws ClassCastException at this call, not at store
      // time; every getter but getIsMerge behaves this way.
      return _getParamBufferColumnValue(IDX_EntryId);
   }
   /**
    * 分录ID
    */
   public void setEntryId(Long entryId) {
      // Stores into the slot the getter reads from; null and out-of-range values are not checked
      // and reach the inherited writer unchanged.
      _setParamBufferColumnValue(IDX_EntryId, entryId);
   }
   /**
    * 凭证ID
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getId() {
      return _getParamBufferColumnValue(IDX_Id);
   }
   /**
    * 凭证ID
    */
   public void setId(Long id) {
      _setParamBufferColumnValue(IDX_Id, id);
   }
   /**
    * 科目
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getAccountId() {
      return _getParamBufferColumnValue(IDX_AccountId);
   }
   /**
    * 科目
    */
   public void setAccountId(Long accountId) {
      _setParamBufferColumnValue(IDX_AccountId, accountId);
   }
   /**
    * 源币别
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getCurrencyId() {
      return _getParamBufferColumnValue(IDX_CurrencyId);
   }
   /**
    * 源币别
    */
   public void setCurrencyId(Long currencyId) {
      _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
   }
   /**
    * 本位币汇率
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getLocalExchangeRate() {
      // The rate shares the Amount type with the money columns in dtoMeta and is kept as the
      // BigDecimal supplied, with no rounding or scale change here.
      return _getParamBufferColumnValue(IDX_LocalExchangeRate);
   }
   /**
    * 本位币汇率
    */
   public void setLocalExchangeRate(BigDecimal localExchangeRate) {
      _setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
   }
   /**
    * 计量单位
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getMeasureunitId() {
      return _getParamBufferColumnValue(IDX_MeasureunitId);
   }
   /**
    * 计量单位
    */
   public void setMeasureunitId(Long measureunitId) {
      _setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
   }
   /**
    * 核算维度组
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getAssgrpId() {
      return _getParamBufferColumnValue(IDX_AssgrpId);
   }
   /**
    * 核算维度组
    */
   public void setAssgrpId(Long assgrpId) {
      _setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
   }
   /**
    * 借方原币金额
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getOriginalDebit() {
      // The four debit and credit amounts, original and local, sit at indices 7 to 10 as separate
      // Amount columns; this class never computes one from another or from the exchange rate.
      return _getParamBufferColumnValue(IDX_OriginalDebit);
   }
   /**
    * 借方原币金额
    */
   public void setOriginalDebit(BigDecimal originalDebit) {
      _setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
   }
   /**
    * 贷方原币金额
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getOriginalCredit() {
      return _getParamBufferColumnValue(IDX_OriginalCredit);
   }
   /**
    * 贷方原币金额
    */
   public void setOriginalCredit(BigDecimal originalCredit) {
      _setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
   }
   /**
    * 借方本位币金额
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getLocalDebit() {
      return _getParamBufferColumnValue(IDX_LocalDebit);
   }
   /**
    * 借方本位币金额
    */
   public void setLocalDebit(BigDecimal localDebit) {
      _setParamBufferColumnValue(IDX_LocalDebit, localDebit);
   }
   /**
    * 贷方本位币金额
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getLocalCredit() {
      return _getParamBufferColumnValue(IDX_LocalCredit);
   }
   /**
    * 贷方本位币金额
    */
   public void setLocalCredit(BigDecimal localCredit) {
      _setParamBufferColumnValue(IDX_LocalCredit, localCredit);
   }
   /**
    * 数量
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getQuantity() {
      return _getParamBufferColumnValue(IDX_Quantity);
   }
   /**
    * 数量
    */
   public void setQuantity(BigDecimal quantity) {
      _setParamBufferColumnValue(IDX_Quantity, quantity);
   }
   /**
    * 单价
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getPrice() {
      return _getParamBufferColumnValue(IDX_Price);
   }
   /**
    * 单价
    */
   public void setPrice(BigDecimal price) {
      _setParamBufferColumnValue(IDX_Price, price);
   }
   /**
    * 分录行号（凭证内排序）
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Integer getSeq() {
      // Index 13 is the only Int column, so the stored value must be an Integer or the implicit
      // cast in this getter fails.
      return _getParamBufferColumnValue(IDX_Seq);
   }
   /**
    * 分录行号（凭证内排序）
    */
   public void setSeq(Integer seq) {
      _setParamBufferColumnValue(IDX_Seq, seq);
   }
   /**
    * 分录摘要
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public String getDescription() {
      return _getParamBufferColumnValue(IDX_Description);
   }
   /**
    * 分录摘要
    */
   public void setDescription(String description) {
      _setParamBufferColumnValue(IDX_Description, description);
   }
   /**
    * 借贷标识
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public String getEntryDC() {
      // The debit/credit flag is held as an unrestricted String; no allowed values are enforced in
      // this class.
      return _getParamBufferColumnValue(IDX_EntryDC);
   }
   /**
    * 借贷标识
    */
   public void setEntryDC(String entryDC) {
      _setParamBufferColumnValue(IDX_EntryDC, entryDC);
   }
   /**
    * 现金流量分析项目
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getMaincfItemId() {
      return _getParamBufferColumnValue(IDX_MaincfItemId);
   }
   /**
    * 现金流量分析项目
    */
   public void setMaincfItemId(Long maincfItemId) {
      _setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
   }
   /**
    * 现金流量核算维度
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getMaincfAssgrpId() {
      return _getParamBufferColumnValue(IDX_MaincfAssgrpId);
   }
   /**
    * 现金流量核算维度
    */
   public void setMaincfAssgrpId(Long maincfAssgrpId) {
      _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
   }
   /**
    * 非现金流量项目分析项目
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getSuppcfItemId() {
      return _getParamBufferColumnValue(IDX_SuppcfItemId);
   }
   /**
    * 非现金流量项目分析项目
    */
   public void setSuppcfItemId(Long suppcfItemId) {
      _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
   }
   /**
    * 非现金流量项目金额
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getSuppcfAmount() {
      return _getParamBufferColumnValue(IDX_SuppcfAmount);
   }
   /**
    * 非现金流量项目金额
    */
   public void setSuppcfAmount(BigDecimal suppcfAmount) {
      _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
   }
   /**
    * 现金流量金额
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public BigDecimal getMaincfAmount() {
      return _getParamBufferColumnValue(IDX_MaincfAmount);
   }
   /**
    * 现金流量金额
    */
   public void setMaincfAmount(BigDecimal maincfAmount) {
      _setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
   }
   /**
    * 截止日期
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Date getExpireDate() {
      // Index 21 is the only Date column; the stored value is cast to java.util.Date on read.
      return _getParamBufferColumnValue(IDX_ExpireDate);
   }
   /**
    * 截止日期
    */
   public void setExpireDate(Date expireDate) {
      _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
   }
   /**
    * 业务编号
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public String getBusinessNum() {
      return _getParamBufferColumnValue(IDX_BusinessNum);
   }
   /**
    * 业务编号
    */
   public void setBusinessNum(String businessNum) {
      _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
   }
   /**
    * 业务单元组织
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getOrgId() {
      return _getParamBufferColumnValue(IDX_OrgId);
   }
   /**
    * 业务单元组织
    */
   public void setOrgId(Long orgId) {
      _setParamBufferColumnValue(IDX_OrgId, orgId);
   }
   /**
    * 会计期间ID
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getPeriodId() {
      return _getParamBufferColumnValue(IDX_PeriodId);
   }
   /**
    * 会计期间ID
    */
   public void setPeriodId(Long periodId) {
      _setParamBufferColumnValue(IDX_PeriodId, periodId);
   }
   /**
    * 分录分组hash
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getGrpKeyHash() {
      return _getParamBufferColumnValue(IDX_GrpKeyHash);
   }
   /**
    * 分录分组hash
    */
   public void setGrpKeyHash(Long grpKeyHash) {
      _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
   }
   /**
    * 分录行类型(baseprop)
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Long getLineTypeId() {
      return _getParamBufferColumnValue(IDX_LineTypeId);
   }
   /**
    * 分录行类型(baseprop)
    */
   public void setLineTypeId(Long lineTypeId) {
      _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
   }
   /**
    * 是否合并行
    */
   @JSONField(serialize = false)
   @JsonIgnore
   public Character getIsMerge() {
      // dtoMeta types this column String but the getter returns Character, so instead of the
      // implicit cast used everywhere else the raw value is passed to
      // ObjectConverterFactory.getCharacter, which owns the conversion rules.
      return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
   }
   /**
    * 是否合并行
    */
   public void setIsMerge(Character ismerge) {
      // Keeps the Character exactly as passed; since reads go through getCharacter, what comes
      // back is the converter's result rather than a direct cast of this stored value.
      _setParamBufferColumnValue(IDX_IsMerge, ismerge);
   }

}
