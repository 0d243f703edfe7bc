/*
 * Keeps voucher entry rows for table t_fah_voucherentry_if in a DTO collection that addresses its
 * 28 columns by integer position. One static SimpleBaseDTOMeta, built at class load from parallel
 * arrays of column names and value kinds, describes the layout, and getDtoMeta returns it
 * unchanged for every instance. Typed getters fetch a column from the inherited parameter buffer
 * by its IDX constant and cast it, except the merge flag, which is converted. Setters store values
 * back at the matching position. Constants and both arrays must agree entry by entry. Every getter
 * is annotated so fastjson and Jackson leave it out when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
* <b>凭证分录</b>
* <p>
* Entity: fah_voucherentry_if
* Table: t_fah_voucherentry_if
* </p>
*/
public class FahVoucherentryIf38DTOs extends AbstractBaseDTOCollection
{
    /**
     * The single source of the table name: it feeds the meta builder and is what getTableName
     * reports.
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if"; //表名
    /**
     * Reported by getEntityName only within this class; the meta builder receives the table name,
     * not this one.
     */
    public static final String DTO_EntityName = "fah_voucherentry_if"; //对应实体名
    
    /**
     * Zero-based slots shared by the name array, the kind array and the buffer accessors. For
     * example, IDX_EntryDC = 15 selects "entryDC" and DataValueTypeEnum.String, the sixteenth
     * entry in each array. A constant that drifts from its array position silently points its
     * getter and setter at another column.
     */
    public static final int IDX_EntryId = 0; //分录id idx
    public static final int IDX_Id = 1; //凭证 idx
    public static final int IDX_AccountId = 2; //会计科目 idx
    public static final int IDX_CurrencyId = 3; //币别 idx
    public static final int IDX_LocalExchangeRate = 4; //本位币汇率 idx
    public static final int IDX_MeasureunitId = 5; //计量单位 idx
    public static final int IDX_AssgrpId = 6; //辅助账 idx
    public static final int IDX_OriginalDebit = 7; //原币借 idx
    public static final int IDX_OriginalCredit = 8; //原币贷 idx
    public static final int IDX_LocalDebit = 9; //本位币借 idx
    public static final int IDX_LocalCredit = 10; //本位币贷 idx
    public static final int IDX_Quantity = 11; //数量 idx
    public static final int IDX_Price = 12; //价格 idx
    public static final int IDX_Seq = 13; //分录序号 idx
    public static final int IDX_Description = 14; //摘要 idx
    public static final int IDX_EntryDC = 15; //借贷方向 idx
    public static final int IDX_MaincfItemId = 16; //主表现金流量项目 idx
    public static final int IDX_MaincfAssgrpId = 17; //主表现金流量附表 idx
    public static final int IDX_SuppcfItemId = 18; //补充表现金流量项目 idx
    public static final int IDX_SuppcfAmount = 19; //真实金额 idx
    public static final int IDX_MaincfAmount = 20; //主表本位币金额 idx
    public static final int IDX_ExpireDate = 21; //到期日 idx
    public static final int IDX_BusinessNum = 22; //业务单据编码 idx
    public static final int IDX_OrgId = 23; //核算组织 idx
    public static final int IDX_PeriodId = 24; //会计期间Id idx
    public static final int IDX_GrpKeyHash = 25; //组凭证key的hash Id idx
    public static final int IDX_LineTypeId = 26; //分录类型 idx
    /**
     * The highest slot is 27, so each array has exactly 28 entries; a new trailing column needs
     * slot 28 in both arrays and a matching constant.
     */
    public static final int IDX_IsMerge = 27; //是否合并类 idx
    
    /**
     * Created once and shared by all instances, with names and kinds paired by array position.
     * Getters read BaseProp as Long, Amount as BigDecimal, Int as Integer, Date as java.util.Date
     * and String as String. The one mismatch is slot 27: its kind is String, but its getter
     * returns Character. Its name is written "ismerge" in lowercase.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{
        "entryId","id","accountId","currencyId","localExchangeRate","measureunitId","assgrpId","originalDebit","originalCredit","localDebit","localCredit","quantity","price","seq","description","entryDC","maincfItemId","maincfAssgrpId","suppcfItemId","suppcfAmount","maincfAmount","expireDate","businessNum","orgId","periodId","grpKeyHash","lineTypeId","ismerge"
    },
    new DataValueTypeEnum[]{
        DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String
    });
    
    /**
     * Gives no capacity and relies on the base class's no-argument constructor.
     */
    public FahVoucherentryIf38DTOs() {
    }
    /**
    * 给定初始容量
    */
    public FahVoucherentryIf38DTOs(int initialSize){
        // Forwards initialSize to AbstractBaseDTOCollection unchanged; any treatment of zero or
        // negative sizes happens there, not here.
        super(initialSize);
    }
    
    /**
     * Every instance returns the same static dtoMeta, so no instance can carry a different column
     * layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }
    
    /**
    * 实体名
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public String getEntityName(){
        // Returns a fixed value independent of buffered data; the annotations stop fastjson and
        // Jackson from writing it out.
        return DTO_EntityName;
    }
    
    /**
    * 表名
    */
    @Override
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public String getTableName(){
        // Returns DTO_TableName, the same string used to build dtoMeta, so the reported table and
        // the meta's table stay in step.
        return DTO_TableName;
    }
    
    /**
    * 分录id
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getEntryId() 
    {
        // Fetches slot 0 and casts it to Long. A null passes through as null, but an object of
        // another type in that slot raises ClassCastException here, at read time.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_EntryId);
    }
    
    public void setEntryId(java.lang.Long entryId) 
    {
        // Writes the Long into slot 0 exactly as passed, null included. Each setter in this class
        // uses this same single call with its own IDX constant.
        _setParamBufferColumnValue(IDX_EntryId, entryId);
    }
    
    /**
    * 凭证
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getId() 
    {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }
    
    public void setId(java.lang.Long id) 
    {
        _setParamBufferColumnValue(IDX_Id, id);
    }
    
    /**
    * 会计科目
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getAccountId() 
    {
        // Reference columns of kind BaseProp, like the account, are held as bare Long values; this
        // class resolves nothing from them.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_AccountId);
    }
    
    public void setAccountId(java.lang.Long accountId) 
    {
        _setParamBufferColumnValue(IDX_AccountId, accountId);
    }
    
    /**
    * 币别
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getCurrencyId() 
    {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }
    
    public void setCurrencyId(java.lang.Long currencyId) 
    {
        _setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }
    
    /**
    * 本位币汇率
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getLocalExchangeRate() 
    {
        // Kind Amount in dtoMeta and read as BigDecimal; no amount column here is multiplied by
        // this rate.
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }
    
    public void setLocalExchangeRate(java.math.BigDecimal localExchangeRate) 
    {
        _setParamBufferColumnValue(IDX_LocalExchangeRate, localExchangeRate);
    }
    
    /**
    * 计量单位
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getMeasureunitId() 
    {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }
    
    public void setMeasureunitId(java.lang.Long measureunitId) 
    {
        _setParamBufferColumnValue(IDX_MeasureunitId, measureunitId);
    }
    
    /**
    * 辅助账
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getAssgrpId() 
    {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }
    
    public void setAssgrpId(java.lang.Long assgrpId) 
    {
        _setParamBufferColumnValue(IDX_AssgrpId, assgrpId);
    }
    
    /**
    * 原币借
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getOriginalDebit() 
    {
        // Slots 7 to 10 hold original and local debit and credit independently. A setter changes
        // only its own slot, so nothing here keeps debit, credit or the two currencies in balance.
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }
    
    public void setOriginalDebit(java.math.BigDecimal originalDebit) 
    {
        _setParamBufferColumnValue(IDX_OriginalDebit, originalDebit);
    }
    
    /**
    * 原币贷
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getOriginalCredit() 
    {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }
    
    public void setOriginalCredit(java.math.BigDecimal originalCredit) 
    {
        _setParamBufferColumnValue(IDX_OriginalCredit, originalCredit);
    }
    
    /**
    * 本位币借
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getLocalDebit() 
    {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }
    
    public void setLocalDebit(java.math.BigDecimal localDebit) 
    {
        _setParamBufferColumnValue(IDX_LocalDebit, localDebit);
    }
    
    /**
    * 本位币贷
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getLocalCredit() 
    {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }
    
    public void setLocalCredit(java.math.BigDecimal localCredit) 
    {
        _setParamBufferColumnValue(IDX_LocalCredit, localCredit);
    }
    
    /**
    * 数量
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getQuantity() 
    {
        // Quantity at slot 11 and price at slot 12 are stored on their own; this class computes no
        // line amount from them.
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }
    
    public void setQuantity(java.math.BigDecimal quantity) 
    {
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }
    
    /**
    * 价格
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getPrice() 
    {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }
    
    public void setPrice(java.math.BigDecimal price) 
    {
        _setParamBufferColumnValue(IDX_Price, price);
    }
    
    /**
    * 分录序号
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Integer getSeq() 
    {
        // Slot 13 is the sole Int column. The cast targets Integer, so a Long or BigDecimal placed
        // there would throw at this line.
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_Seq);
    }
    
    public void setSeq(java.lang.Integer seq) 
    {
        _setParamBufferColumnValue(IDX_Seq, seq);
    }
    
    /**
    * 摘要
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.String getDescription() 
    {
        return (java.lang.String) _getParamBufferColumnValue(IDX_Description);
    }
    
    public void setDescription(java.lang.String description) 
    {
        _setParamBufferColumnValue(IDX_Description, description);
    }
    
    /**
    * 借贷方向
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.String getEntryDC() 
    {
        // String column at slot 15 with no restriction in this class on which direction values are
        // stored.
        return (java.lang.String) _getParamBufferColumnValue(IDX_EntryDC);
    }
    
    public void setEntryDC(java.lang.String entryDC) 
    {
        _setParamBufferColumnValue(IDX_EntryDC, entryDC);
    }
    
    /**
    * 主表现金流量项目
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getMaincfItemId() 
    {
        // Slots 16, 17 and 18 hold cash flow references of kind BaseProp and come back as Long,
        // like the other reference columns.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }
    
    public void setMaincfItemId(java.lang.Long maincfItemId) 
    {
        _setParamBufferColumnValue(IDX_MaincfItemId, maincfItemId);
    }
    
    /**
    * 主表现金流量附表
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getMaincfAssgrpId() 
    {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }
    
    public void setMaincfAssgrpId(java.lang.Long maincfAssgrpId) 
    {
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfAssgrpId);
    }
    
    /**
    * 补充表现金流量项目
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getSuppcfItemId() 
    {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }
    
    public void setSuppcfItemId(java.lang.Long suppcfItemId) 
    {
        _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfItemId);
    }
    
    /**
    * 真实金额
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getSuppcfAmount() 
    {
        // Amount at slot 19, returned as BigDecimal and unconnected to the main table amount at
        // slot 20.
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }
    
    public void setSuppcfAmount(java.math.BigDecimal suppcfAmount) 
    {
        _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfAmount);
    }
    
    /**
    * 主表本位币金额
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.math.BigDecimal getMaincfAmount() 
    {
        return (java.math.BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }
    
    public void setMaincfAmount(java.math.BigDecimal maincfAmount) 
    {
        _setParamBufferColumnValue(IDX_MaincfAmount, maincfAmount);
    }
    
    /**
    * 到期日
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.util.Date getExpireDate() 
    {
        // The cast targets java.util.Date, so java.sql.Date or java.sql.Timestamp objects in this
        // slot also cast successfully.
        return (java.util.Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }
    
    public void setExpireDate(java.util.Date expireDate) 
    {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }
    
    /**
    * 业务单据编码
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.String getBusinessNum() 
    {
        // String column at slot 22; the String kind also appears at slots 14, 15 and 27.
        return (java.lang.String) _getParamBufferColumnValue(IDX_BusinessNum);
    }
    
    public void setBusinessNum(java.lang.String businessNum) 
    {
        _setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }
    
    /**
    * 核算组织
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getOrgId() 
    {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    
    public void setOrgId(java.lang.Long orgId) 
    {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }
    
    /**
    * 会计期间Id
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getPeriodId() 
    {
        // Period at slot 24 and organization at slot 23 are independent Long columns with no
        // cross-check in this class.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_PeriodId);
    }
    
    public void setPeriodId(java.lang.Long periodId) 
    {
        _setParamBufferColumnValue(IDX_PeriodId, periodId);
    }
    
    /**
    * 组凭证key的hash
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getGrpKeyHash() 
    {
        // Slot 25 holds the group key hash as a Long; it is only stored and read here, never
        // calculated.
        return (java.lang.Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }
    
    public void setGrpKeyHash(java.lang.Long grpKeyHash) 
    {
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpKeyHash);
    }
    
    /**
    * 分录类型
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Long getLineTypeId() 
    {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }
    
    public void setLineTypeId(java.lang.Long lineTypeId) 
    {
        _setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }
    
    /**
    * 是否合并类
    */
    @JSONField(serialize = false) //fast json
    @JsonIgnore
    public java.lang.Character getIsMerge() 
    {
        // This is the one getter without a cast. Slot 27 is declared String in dtoMeta, and
        // casting a String to Character would fail, so the raw object is passed to
        // ObjectConverterFactory.getCharacter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }
    
    public void setIsMerge(java.lang.Character ismerge) 
    {
        // Puts the Character into slot 27 unchanged; the converting getter means reads do not
        // depend on the slot holding a Character.
        _setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }
    
}
