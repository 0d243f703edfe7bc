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
 * T_FAH_AE_LINES=fah_ae_lines
 *
 */
public class FahAeLines7DTOs extends AbstractBaseDTOCollection {
    /**
     * Physical table name given to the shared metadata and returned by getTableName. It differs
     * from the entity name below, so the two must not be swapped.
     */
    public static final String DTO_TableName="t_fah_ae_lines";
    public static final String DTO_EntityName="fah_ae_lines";

    /**
     * Column positions in the row buffer. Each value must equal the position of its field name in
     * the name array of dtoMeta and of its type in the type array. For example, IDX_Ori_Debit = 7
     * picks "ori_Debit" and Amount, the eighth entries of each array. The values run from 0 to 28
     * without gaps, matching the 29 names.
     */
    public static final int IDX_Id=0;
    public static final int IDX_EntryId=1;
    public static final int IDX_Seq=2;
    public static final int IDX_AccountId=3;
    public static final int IDX_CurrencyId=4;
    public static final int IDX_MeasureUnitId=5;
    public static final int IDX_AssGrpId=6;
    public static final int IDX_Ori_Debit=7;
    public static final int IDX_Ori_Credit=8;
    public static final int IDX_Local_Debit=9;
    public static final int IDX_Local_Credit=10;
    public static final int IDX_Local_ExchangeRate=11;
    public static final int IDX_Quantity=12;
    public static final int IDX_Price=13;
    public static final int IDX_Description=14;
    public static final int IDX_MainCF_ItemId=15;
    public static final int IDX_MainCF_Amount=16;
    public static final int IDX_SupCF_ItemId=17;
    public static final int IDX_SupCF_Amount=18;
    public static final int IDX_Expire_Date=19;
    public static final int IDX_BusinessNum=20;
    public static final int IDX_Src_EventLineId=21;
    public static final int IDX_SourceEntry=22;
    public static final int IDX_Src_BillentryId=23;
    public static final int IDX_MainCF_AssGrpId=24;
    public static final int IDX_LineTypeId=25;
    public static final int IDX_Entrydc=26;
    public static final int IDX_NeedMerge=27;
    /**
     * This is the highest index. A new column takes 29 and must be appended at the end of both
     * arrays, because inserting one in the middle shifts every later position away from its
     * constant.
     */
    public static final int IDX_DimGrpValId=28;

    /**
     * Built once when the class loads and shared by every instance. The name array and the type
     * array are parallel and must keep the same length and the same order as the IDX constants.
     * The getters below cast to Java types that must fit these declared types, such as Amount to
     * BigDecimal and Date to Date.
     */
    public static final SimpleBaseDTOMeta dtoMeta= SimpleBaseDTOMeta.buildSimpleBaseDTOMeta( DTO_TableName,new String[]{ "id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId"},
        new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.Amount, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Amount, DataValueTypeEnum.Date, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp}
    );

    public FahAeLines7DTOs(){

    }

    /**
     * initialSize is passed straight to the parent collection, where its meaning is defined.
     */
    public FahAeLines7DTOs(int initialSize){
        super(initialSize);
    }


    /**
     * Every instance returns the same static metadata object, so changes made through it affect
     * all instances.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    /**
     * Excluded from both fastjson and Jackson output, so the entity name is not written when this
     * object is serialized with either library.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }


    /**
    * Getter of id
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Each getter casts the raw buffer value at its index, so a value of another type stored
        // there throws ClassCastException. A null passes through the cast unchanged, so unboxing a
        // missing value into a primitive throws NullPointerException. All column getters are
        // hidden from fastjson and Jackson output.
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
    * Setter of id
    *  @param id the id to set
    */
    public void setId(Long id) {
        // Each setter stores its argument at the matching index. The parameter type is what lets
        // the paired getter's cast succeed, so change both together.
        _setParamBufferColumnValue(IDX_Id,id);
    }


    /**
    * Getter of entryId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    /**
    * Setter of entryId
    *  @param entryId the entryId to set
    */
    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId,entryId);
    }


    /**
    * Getter of seq
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq() {
        // seq is the only Integer column and is declared Int in the metadata. Reading it as Long
        // would fail the cast.
        return (Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    /**
    * Setter of seq
    *  @param seq the seq to set
    */
    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq,seq);
    }


    /**
    * Getter of accountId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAccountId() {
        return (Long)_getParamBufferColumnValue(IDX_AccountId);
    }

    /**
    * Setter of accountId
    *  @param accountId the accountId to set
    */
    public void setAccountId(Long accountId) {
        _setParamBufferColumnValue(IDX_AccountId,accountId);
    }


    /**
    * Getter of currencyId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getCurrencyId() {
        return (Long)_getParamBufferColumnValue(IDX_CurrencyId);
    }

    /**
    * Setter of currencyId
    *  @param currencyId the currencyId to set
    */
    public void setCurrencyId(Long currencyId) {
        _setParamBufferColumnValue(IDX_CurrencyId,currencyId);
    }


    /**
    * Getter of measureUnitId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMeasureUnitId() {
        return (Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    /**
    * Setter of measureUnitId
    *  @param measureUnitId the measureUnitId to set
    */
    public void setMeasureUnitId(Long measureUnitId) {
        _setParamBufferColumnValue(IDX_MeasureUnitId,measureUnitId);
    }


    /**
    * Getter of assGrpId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAssGrpId() {
        return (Long)_getParamBufferColumnValue(IDX_AssGrpId);
    }

    /**
    * Setter of assGrpId
    *  @param assGrpId the assGrpId to set
    */
    public void setAssGrpId(Long assGrpId) {
        _setParamBufferColumnValue(IDX_AssGrpId,assGrpId);
    }


    /**
    * Getter of ori_Debit
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Debit() {
        // The amount columns at indexes 7 to 13, 16 and 18 are all BigDecimal and declared Amount
        // in the metadata. No scale or rounding rule is applied to them here.
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
    }

    /**
    * Setter of ori_Debit
    *  @param ori_Debit the ori_Debit to set
    */
    public void setOri_Debit(BigDecimal ori_Debit) {
        _setParamBufferColumnValue(IDX_Ori_Debit,ori_Debit);
    }


    /**
    * Getter of ori_Credit
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getOri_Credit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
    }

    /**
    * Setter of ori_Credit
    *  @param ori_Credit the ori_Credit to set
    */
    public void setOri_Credit(BigDecimal ori_Credit) {
        _setParamBufferColumnValue(IDX_Ori_Credit,ori_Credit);
    }


    /**
    * Getter of local_Debit
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Debit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
    }

    /**
    * Setter of local_Debit
    *  @param local_Debit the local_Debit to set
    */
    public void setLocal_Debit(BigDecimal local_Debit) {
        _setParamBufferColumnValue(IDX_Local_Debit,local_Debit);
    }


    /**
    * Getter of local_Credit
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_Credit() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
    }

    /**
    * Setter of local_Credit
    *  @param local_Credit the local_Credit to set
    */
    public void setLocal_Credit(BigDecimal local_Credit) {
        _setParamBufferColumnValue(IDX_Local_Credit,local_Credit);
    }


    /**
    * Getter of local_ExchangeRate
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getLocal_ExchangeRate() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    /**
    * Setter of local_ExchangeRate
    *  @param local_ExchangeRate the local_ExchangeRate to set
    */
    public void setLocal_ExchangeRate(BigDecimal local_ExchangeRate) {
        _setParamBufferColumnValue(IDX_Local_ExchangeRate,local_ExchangeRate);
    }


    /**
    * Getter of quantity
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getQuantity() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
    }

    /**
    * Setter of quantity
    *  @param quantity the quantity to set
    */
    public void setQuantity(BigDecimal quantity) {
        _setParamBufferColumnValue(IDX_Quantity,quantity);
    }


    /**
    * Getter of price
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getPrice() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_Price);
    }

    /**
    * Setter of price
    *  @param price the price to set
    */
    public void setPrice(BigDecimal price) {
        _setParamBufferColumnValue(IDX_Price,price);
    }


    /**
    * Getter of description
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getDescription() {
        return (String)_getParamBufferColumnValue(IDX_Description);
    }

    /**
    * Setter of description
    *  @param description the description to set
    */
    public void setDescription(String description) {
        _setParamBufferColumnValue(IDX_Description,description);
    }


    /**
    * Getter of mainCF_ItemId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_ItemId() {
        return (Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    /**
    * Setter of mainCF_ItemId
    *  @param mainCF_ItemId the mainCF_ItemId to set
    */
    public void setMainCF_ItemId(Long mainCF_ItemId) {
        _setParamBufferColumnValue(IDX_MainCF_ItemId,mainCF_ItemId);
    }


    /**
    * Getter of mainCF_Amount
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getMainCF_Amount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    /**
    * Setter of mainCF_Amount
    *  @param mainCF_Amount the mainCF_Amount to set
    */
    public void setMainCF_Amount(BigDecimal mainCF_Amount) {
        _setParamBufferColumnValue(IDX_MainCF_Amount,mainCF_Amount);
    }


    /**
    * Getter of supCF_ItemId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSupCF_ItemId() {
        return (Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    /**
    * Setter of supCF_ItemId
    *  @param supCF_ItemId the supCF_ItemId to set
    */
    public void setSupCF_ItemId(Long supCF_ItemId) {
        _setParamBufferColumnValue(IDX_SupCF_ItemId,supCF_ItemId);
    }


    /**
    * Getter of supCF_Amount
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public BigDecimal getSupCF_Amount() {
        return (BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    /**
    * Setter of supCF_Amount
    *  @param supCF_Amount the supCF_Amount to set
    */
    public void setSupCF_Amount(BigDecimal supCF_Amount) {
        _setParamBufferColumnValue(IDX_SupCF_Amount,supCF_Amount);
    }


    /**
    * Getter of expire_Date
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpire_Date() {
        // expire_Date is the only Date column, at index 19.
        return (Date)_getParamBufferColumnValue(IDX_Expire_Date);
    }

    /**
    * Setter of expire_Date
    *  @param expire_Date the expire_Date to set
    */
    public void setExpire_Date(Date expire_Date) {
        _setParamBufferColumnValue(IDX_Expire_Date,expire_Date);
    }


    /**
    * Getter of businessNum
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBusinessNum() {
        return (String)_getParamBufferColumnValue(IDX_BusinessNum);
    }

    /**
    * Setter of businessNum
    *  @param businessNum the businessNum to set
    */
    public void setBusinessNum(String businessNum) {
        _setParamBufferColumnValue(IDX_BusinessNum,businessNum);
    }


    /**
    * Getter of src_EventLineId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_EventLineId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    /**
    * Setter of src_EventLineId
    *  @param src_EventLineId the src_EventLineId to set
    */
    public void setSrc_EventLineId(Long src_EventLineId) {
        _setParamBufferColumnValue(IDX_Src_EventLineId,src_EventLineId);
    }


    /**
    * Getter of sourceEntry
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    /**
    * Setter of sourceEntry
    *  @param sourceEntry the sourceEntry to set
    */
    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
    }


    /**
    * Getter of src_BillentryId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillentryId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    /**
    * Setter of src_BillentryId
    *  @param src_BillentryId the src_BillentryId to set
    */
    public void setSrc_BillentryId(Long src_BillentryId) {
        _setParamBufferColumnValue(IDX_Src_BillentryId,src_BillentryId);
    }


    /**
    * Getter of mainCF_AssGrpId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMainCF_AssGrpId() {
        return (Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    /**
    * Setter of mainCF_AssGrpId
    *  @param mainCF_AssGrpId the mainCF_AssGrpId to set
    */
    public void setMainCF_AssGrpId(Long mainCF_AssGrpId) {
        _setParamBufferColumnValue(IDX_MainCF_AssGrpId,mainCF_AssGrpId);
    }


    /**
    * Getter of lineTypeId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getLineTypeId() {
        return (Long)_getParamBufferColumnValue(IDX_LineTypeId);
    }

    /**
    * Setter of lineTypeId
    *  @param lineTypeId the lineTypeId to set
    */
    public void setLineTypeId(Long lineTypeId) {
        _setParamBufferColumnValue(IDX_LineTypeId,lineTypeId);
    }


    /**
    * Getter of entrydc
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntrydc() {
        return (String)_getParamBufferColumnValue(IDX_Entrydc);
    }

    /**
    * Setter of entrydc
    *  @param entrydc the entrydc to set
    */
    public void setEntrydc(String entrydc) {
        _setParamBufferColumnValue(IDX_Entrydc,entrydc);
    }


    /**
    * Getter of needMerge
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getNeedMerge() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    /**
    * Setter of needMerge
    *  @param needMerge the needMerge to set
    */
    public void setNeedMerge(Character needMerge) {
        _setParamBufferColumnValue(IDX_NeedMerge,needMerge);
    }


    /**
    * Getter of dimGrpValId
    *
    * @return
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDimGrpValId() {
        return (Long)_getParamBufferColumnValue(IDX_DimGrpValId);
    }

    /**
    * Setter of dimGrpValId
    *  @param dimGrpValId the dimGrpValId to set
    */
    public void setDimGrpValId(Long dimGrpValId) {
        _setParamBufferColumnValue(IDX_DimGrpValId,dimGrpValId);
    }

}
