/*
 * Gives typed access to the entry rows of one voucher-entry table kept in an inherited column
 * buffer. Getters and setters reach single slots by fixed IDX positions through the base class's
 * _getParamBufferColumnValue and _setParamBufferColumnValue. The shared static dtoMeta records
 * each column's name and value kind in that same order. Table name, entity name and layout are
 * identical for all instances, and the column definitions repeat those of FahVoucherentryIf2DTOs.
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
 * 凭证分录集合(自动生成,可以修改)
 */
public class FahVoucherentryIf30DTOs extends AbstractBaseDTOCollection {

    /**
     * Empty collection built with the base class defaults.
     */
    public FahVoucherentryIf30DTOs(){
        super();
    }

    /**
     * Hands the starting size to the base class unchanged; no check on the value is made here.
     */
    public FahVoucherentryIf30DTOs(final int initialCollectionSize) {
        super(initialCollectionSize);
    }

    /**
     * Shared by getTableName and the dtoMeta builder, so one edit changes the table name in both
     * places.
     */
    public static final String DTO_TableName = "t_fah_voucherentry_if";
    /**
     * Returned by getEntityName; it is the table name without its "t_" prefix.
     */
    public static final String DTO_EntityName = "fah_voucherentry_if";
    /**
     * The 28 indexes, 0 through 27, must stay equal to the positions of their names and kinds in
     * dtoMeta. For example, IDX_ExpireDate = 21 pairs with "expireDate" and DataValueTypeEnum.Date
     * at position 21. Breaking that match sends reads and writes to the wrong column.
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
     * Created once at class load and used by every instance. Its two 28-entry arrays follow IDX
     * order. The trailing comma in the kind array adds no element. The final name is all lower
     * case, "ismerge", and name-based lookups need that exact spelling.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName
        ,new String[] {"entryId","id","accountId","currencyId","localExchangeRate","measureunitId","assgrpId","originalDebit","originalCredit","localDebit","localCredit","quantity","price","seq","description","entryDC","maincfItemId","maincfAssgrpId","suppcfItemId","suppcfAmount","maincfAmount","expireDate","businessNum","orgId","periodId","grpKeyHash","lineTypeId","ismerge" }
        ,new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,  });

    /**
     * Every instance hands back this one static metadata object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of both fastjson and Jackson output by the two annotations.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base class method to return this class's table constant, and is likewise
     * hidden from JSON.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    /**
     * The annotations on each column getter keep that column out of fastjson and Jackson bean
     * serialization.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        // Plain cast of the raw slot. A null slot gives null, and a slot holding a non-Long value
        // throws ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    /**
     * Because the parameter is typed Long, a value written through this method keeps the getter's
     * cast valid.
     */
    public void setEntryId(final Long entryid){
        _setParamBufferColumnValue(IDX_EntryId, entryid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(final Long id){
        _setParamBufferColumnValue(IDX_Id, id);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long) _getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(final Long accountid){
        _setParamBufferColumnValue(IDX_AccountId, accountid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long) _getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(final Long currencyid){
        _setParamBufferColumnValue(IDX_CurrencyId, currencyid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalExchangeRate() {
        // Index 4 is marked Amount in the meta, and Amount columns are read back as BigDecimal.
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalExchangeRate);
    }

    public void setLocalExchangeRate(final BigDecimal localexchangerate){
        _setParamBufferColumnValue(IDX_LocalExchangeRate, localexchangerate);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureunitId() {
        return (Long) _getParamBufferColumnValue(IDX_MeasureunitId);
    }

    public void setMeasureunitId(final Long measureunitid){
        _setParamBufferColumnValue(IDX_MeasureunitId, measureunitid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_AssgrpId);
    }

    public void setAssgrpId(final Long assgrpid){
        _setParamBufferColumnValue(IDX_AssgrpId, assgrpid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalDebit);
    }

    public void setOriginalDebit(final BigDecimal originaldebit){
        _setParamBufferColumnValue(IDX_OriginalDebit, originaldebit);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOriginalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_OriginalCredit);
    }

    public void setOriginalCredit(final BigDecimal originalcredit){
        _setParamBufferColumnValue(IDX_OriginalCredit, originalcredit);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalDebit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalDebit);
    }

    public void setLocalDebit(final BigDecimal localdebit){
        _setParamBufferColumnValue(IDX_LocalDebit, localdebit);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocalCredit() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_LocalCredit);
    }

    public void setLocalCredit(final BigDecimal localcredit){
        _setParamBufferColumnValue(IDX_LocalCredit, localcredit);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(final BigDecimal quantity){
        _setParamBufferColumnValue(IDX_Quantity, quantity);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(final BigDecimal price){
        _setParamBufferColumnValue(IDX_Price, price);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // Reads as Integer to match the Int kind at index 13.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(final Integer seq){
        _setParamBufferColumnValue(IDX_Seq, seq);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String) _getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(final String description){
        _setParamBufferColumnValue(IDX_Description, description);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntryDC() {
        // Stored and read as a String, in line with the String kind at position 15.
        return (String) _getParamBufferColumnValue(IDX_EntryDC);
    }

    public void setEntryDC(final String entrydc){
        _setParamBufferColumnValue(IDX_EntryDC, entrydc);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfItemId);
    }

    public void setMaincfItemId(final Long maincfitemid){
        _setParamBufferColumnValue(IDX_MaincfItemId, maincfitemid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMaincfAssgrpId() {
        return (Long) _getParamBufferColumnValue(IDX_MaincfAssgrpId);
    }

    public void setMaincfAssgrpId(final Long maincfassgrpid){
        _setParamBufferColumnValue(IDX_MaincfAssgrpId, maincfassgrpid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSuppcfItemId() {
        return (Long) _getParamBufferColumnValue(IDX_SuppcfItemId);
    }

    public void setSuppcfItemId(final Long suppcfitemid){
        _setParamBufferColumnValue(IDX_SuppcfItemId, suppcfitemid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSuppcfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_SuppcfAmount);
    }

    public void setSuppcfAmount(final BigDecimal suppcfamount){
        _setParamBufferColumnValue(IDX_SuppcfAmount, suppcfamount);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMaincfAmount() {
        return (BigDecimal) _getParamBufferColumnValue(IDX_MaincfAmount);
    }

    public void setMaincfAmount(final BigDecimal maincfamount){
        _setParamBufferColumnValue(IDX_MaincfAmount, maincfamount);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        // The only Date-kind column in the meta. An empty slot yields null.
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(final Date expiredate){
        _setParamBufferColumnValue(IDX_ExpireDate, expiredate);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String) _getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(final String businessnum){
        _setParamBufferColumnValue(IDX_BusinessNum, businessnum);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(final Long orgid){
        _setParamBufferColumnValue(IDX_OrgId, orgid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getPeriodId() {
        return (Long) _getParamBufferColumnValue(IDX_PeriodId);
    }

    public void setPeriodId(final Long periodid){
        _setParamBufferColumnValue(IDX_PeriodId, periodid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGrpKeyHash() {
        // A BaseProp column, like the id fields, read as a Long through a direct cast.
        return (Long) _getParamBufferColumnValue(IDX_GrpKeyHash);
    }

    public void setGrpKeyHash(final Long grpkeyhash){
        _setParamBufferColumnValue(IDX_GrpKeyHash, grpkeyhash);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long) _getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(final Long linetypeid){
        _setParamBufferColumnValue(IDX_LineTypeId, linetypeid);
    }
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getIsMerge() {
        // This is the one getter here that converts with ObjectConverterFactory.getCharacter
        // rather than casting. The meta gives index 27 the String kind, while setIsMerge stores a
        // Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_IsMerge));
    }

    /**
     * Writes the Character unchanged; conversion happens only when the value is read.
     */
    public void setIsMerge(final Character ismerge){
        _setParamBufferColumnValue(IDX_IsMerge, ismerge);
    }

}
