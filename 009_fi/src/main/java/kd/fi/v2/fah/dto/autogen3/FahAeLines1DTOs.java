/*
 * Gives typed, named access to the columns of the t_fah_ae_lines table, on top of a column-indexed
 * buffer held by AbstractBaseDTOCollection. A single static SimpleBaseDTOMeta pairs each column
 * position with a field name and a DataValueTypeEnum, and getDtoMeta hands that metadata to the
 * base class. Every getter and setter addresses one fixed position through the inherited
 * _getParamBufferColumnValue and _setParamBufferColumnValue. For that reason the IDX constants,
 * the name array and the type array must all stay in the same order. Getters are hidden from
 * fastjson and Jackson serialization, while setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * No instance fields are declared here; every column value is read and written through the
 * inherited buffer methods.
 */
public class FahAeLines1DTOs extends AbstractBaseDTOCollection {

    /**
     * Relies on the base class's no-argument constructor through the implicit super() call.
     */
    public FahAeLines1DTOs() {
    }

    /**
     * Passes initialSize straight to the base constructor; any handling of zero or negative sizes
     * happens there, not here.
     */
    public FahAeLines1DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Used both by getTableName and by buildSimpleBaseDTOMeta, so the metadata and the table name
     * the object reports come from one constant.
     */
    public static final String DTO_TableName = "t_fah_ae_lines";
    /**
     * Returned only by getEntityName; it differs from DTO_TableName by the missing t_ prefix, so
     * callers must pick the one they need.
     */
    public static final String DTO_EntityName = "fah_ae_lines";
    /**
     * Column positions run from 0 to 28 without gaps, 29 in all. Each value is both the buffer
     * index and the slot in the two arrays given to dtoMeta. For example, IDX_Ori_Debit is 7, so
     * the eighth name is "ori_Debit" and the eighth type is Amount.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_EntryId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_AccountId = 3;
    public static final int IDX_CurrencyId = 4;
    public static final int IDX_MeasureUnitId = 5;
    public static final int IDX_AssGrpId = 6;
    public static final int IDX_Ori_Debit = 7;
    public static final int IDX_Ori_Credit = 8;
    public static final int IDX_Local_Debit = 9;
    public static final int IDX_Local_Credit = 10;
    public static final int IDX_Local_ExchangeRate = 11;
    public static final int IDX_Quantity = 12;
    public static final int IDX_Price = 13;
    public static final int IDX_Description = 14;
    public static final int IDX_MainCF_ItemId = 15;
    public static final int IDX_MainCF_Amount = 16;
    public static final int IDX_SupCF_ItemId = 17;
    public static final int IDX_SupCF_Amount = 18;
    public static final int IDX_Expire_Date = 19;
    public static final int IDX_BusinessNum = 20;
    public static final int IDX_Src_EventLineId = 21;
    public static final int IDX_SourceEntry = 22;
    public static final int IDX_Src_BillentryId = 23;
    public static final int IDX_MainCF_AssGrpId = 24;
    public static final int IDX_LineTypeId = 25;
    public static final int IDX_Entrydc = 26;
    public static final int IDX_NeedMerge = 27;
    /**
     * The last index is 28, one less than the length of both metadata arrays. Adding a column
     * means appending a constant here, a name and a type in the same slot, and a getter and setter
     * pair.
     */
    public static final int IDX_DimGrpValId = 28;

    /**
     * Built once at class load and shared by every instance. The two arrays are matched position
     * by position, so the name at slot n is typed by the type at slot n. For IDX_Seq, slot 2 holds
     * "seq" and Int, which matches the Integer getter. Names are the IDX suffixes with the first
     * letter lowered, so Ori_Debit becomes "ori_Debit".
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
            "id",
            "entryId",
            "seq",
            "accountId",
            "currencyId",
            "measureUnitId",
            "assGrpId",
            "ori_Debit",
            "ori_Credit",
            "local_Debit",
            "local_Credit",
            "local_ExchangeRate",
            "quantity",
            "price",
            "description",
            "mainCF_ItemId",
            "mainCF_Amount",
            "supCF_ItemId",
            "supCF_Amount",
            "expire_Date",
            "businessNum",
            "src_EventLineId",
            "sourceEntry",
            "src_BillentryId",
            "mainCF_AssGrpId",
            "lineTypeId",
            "entrydc",
            "needMerge",
            "dimGrpValId"
            },
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.Amount,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
            });


    /**
     * Returns the same static object from every instance, so all instances share one column layout
     * and the metadata is never rebuilt per call.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Kept out of both fastjson and Jackson output, so the constant entity name is not written as
     * a property of each serialized object.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Overrides the base method and, like getEntityName, is excluded from JSON output by both
     * libraries' annotations.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }
    
    //  主键
    //  所属分录
    //  子分录序
    //  会计科目
    //  交易币
    //  数量单位
    //  核算项目
    //  原币借方
    //  原币贷方
    //  本位币借方
    //  本位币贷方
    //  本位币汇率
    //  数量
    //  单价
    //  摘要
    //  主现项
    //  主现金额
    //  补充现项
    //  补充现金
    //  核销日期
    //  关联号
    //  源单事件行
    //  上游来源
    //  上游单据分录
    //  主现项核算项目
    //  核算维度类型
    //  借贷方向
    //  是否合并
    //  辅助维值组合

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getId() {
		// Casts whatever object sits at position 0 to Long. A null slot yields null, while a value
		// of another type would throw ClassCastException here rather than when it was written.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters have no serialization annotations and no checks; any Long, including null, is passed
     * unchanged to _setParamBufferColumnValue.
     */
    public void setId(java.lang.Long id) {
   		_setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getEntryId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(java.lang.Long entryId) {
   		_setParamBufferColumnValue(IDX_EntryId, entryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Integer getSeq() {
		// Seq is the only Integer column, and its metadata type is Int. The id columns are instead
		// typed BaseProp and read as Long.
		return (java.lang.Integer)_getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(java.lang.Integer seq) {
   		_setParamBufferColumnValue(IDX_Seq, seq);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getAccountId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_AccountId);
    }

    public void setAccountId(java.lang.Long accountId) {
   		_setParamBufferColumnValue(IDX_AccountId, accountId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getCurrencyId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_CurrencyId);
    }

    public void setCurrencyId(java.lang.Long currencyId) {
   		_setParamBufferColumnValue(IDX_CurrencyId, currencyId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getMeasureUnitId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_MeasureUnitId);
    }

    public void setMeasureUnitId(java.lang.Long measureUnitId) {
   		_setParamBufferColumnValue(IDX_MeasureUnitId, measureUnitId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getAssGrpId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_AssGrpId);
    }

    public void setAssGrpId(java.lang.Long assGrpId) {
   		_setParamBufferColumnValue(IDX_AssGrpId, assGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getOri_Debit() {
		// Columns 7 to 13 are all typed Amount in the metadata, including exchange rate, quantity
		// and price, and all are read back as BigDecimal. Debit and credit are stored in separate
		// columns for both the original and the local side.
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Ori_Debit);
    }

    public void setOri_Debit(java.math.BigDecimal ori_Debit) {
   		_setParamBufferColumnValue(IDX_Ori_Debit, ori_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getOri_Credit() {
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Ori_Credit);
    }

    public void setOri_Credit(java.math.BigDecimal ori_Credit) {
   		_setParamBufferColumnValue(IDX_Ori_Credit, ori_Credit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getLocal_Debit() {
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Local_Debit);
    }

    public void setLocal_Debit(java.math.BigDecimal local_Debit) {
   		_setParamBufferColumnValue(IDX_Local_Debit, local_Debit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getLocal_Credit() {
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Local_Credit);
    }

    public void setLocal_Credit(java.math.BigDecimal local_Credit) {
   		_setParamBufferColumnValue(IDX_Local_Credit, local_Credit);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getLocal_ExchangeRate() {
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Local_ExchangeRate);
    }

    public void setLocal_ExchangeRate(java.math.BigDecimal local_ExchangeRate) {
   		_setParamBufferColumnValue(IDX_Local_ExchangeRate, local_ExchangeRate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getQuantity() {
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Quantity);
    }

    public void setQuantity(java.math.BigDecimal quantity) {
   		_setParamBufferColumnValue(IDX_Quantity, quantity);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getPrice() {
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_Price);
    }

    public void setPrice(java.math.BigDecimal price) {
   		_setParamBufferColumnValue(IDX_Price, price);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.String getDescription() {
		// One of five String-typed slots in the metadata. Four of them (description, businessNum,
		// sourceEntry, entrydc) are read back as String, while needMerge is read as Character.
		return (java.lang.String)_getParamBufferColumnValue(IDX_Description);
    }

    public void setDescription(java.lang.String description) {
   		_setParamBufferColumnValue(IDX_Description, description);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getMainCF_ItemId() {
		// mainCF_ItemId at 15 pairs by name with mainCF_Amount at 16, and supCF_ItemId at 17 pairs
		// with supCF_Amount at 18. Each setter writes only its own slot, so the paired values are
		// kept consistent by callers.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_MainCF_ItemId);
    }

    public void setMainCF_ItemId(java.lang.Long mainCF_ItemId) {
   		_setParamBufferColumnValue(IDX_MainCF_ItemId, mainCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getMainCF_Amount() {
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_MainCF_Amount);
    }

    public void setMainCF_Amount(java.math.BigDecimal mainCF_Amount) {
   		_setParamBufferColumnValue(IDX_MainCF_Amount, mainCF_Amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getSupCF_ItemId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_SupCF_ItemId);
    }

    public void setSupCF_ItemId(java.lang.Long supCF_ItemId) {
   		_setParamBufferColumnValue(IDX_SupCF_ItemId, supCF_ItemId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.math.BigDecimal getSupCF_Amount() {
		return (java.math.BigDecimal)_getParamBufferColumnValue(IDX_SupCF_Amount);
    }

    public void setSupCF_Amount(java.math.BigDecimal supCF_Amount) {
   		_setParamBufferColumnValue(IDX_SupCF_Amount, supCF_Amount);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.util.Date getExpire_Date() {
		// The only Date column, at index 19. The cast is to java.util.Date, so a subclass such as
		// java.sql.Timestamp also passes it.
		return (java.util.Date)_getParamBufferColumnValue(IDX_Expire_Date);
    }

    public void setExpire_Date(java.util.Date expire_Date) {
   		_setParamBufferColumnValue(IDX_Expire_Date, expire_Date);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.String getBusinessNum() {
		return (java.lang.String)_getParamBufferColumnValue(IDX_BusinessNum);
    }

    public void setBusinessNum(java.lang.String businessNum) {
   		_setParamBufferColumnValue(IDX_BusinessNum, businessNum);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getSrc_EventLineId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_EventLineId);
    }

    public void setSrc_EventLineId(java.lang.Long src_EventLineId) {
   		_setParamBufferColumnValue(IDX_Src_EventLineId, src_EventLineId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.String getSourceEntry() {
		// sourceEntry is stored as a String, unlike its neighbours src_EventLineId and
		// src_BillentryId, which are Long ids.
		return (java.lang.String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(java.lang.String sourceEntry) {
   		_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getSrc_BillentryId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_BillentryId);
    }

    public void setSrc_BillentryId(java.lang.Long src_BillentryId) {
   		_setParamBufferColumnValue(IDX_Src_BillentryId, src_BillentryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getMainCF_AssGrpId() {
		// mainCF_AssGrpId at 24 is a separate slot from assGrpId at 6, and setting one does not
		// update the other.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_MainCF_AssGrpId);
    }

    public void setMainCF_AssGrpId(java.lang.Long mainCF_AssGrpId) {
   		_setParamBufferColumnValue(IDX_MainCF_AssGrpId, mainCF_AssGrpId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getLineTypeId() {
		return (java.lang.Long)_getParamBufferColumnValue(IDX_LineTypeId);
    }

    public void setLineTypeId(java.lang.Long lineTypeId) {
   		_setParamBufferColumnValue(IDX_LineTypeId, lineTypeId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.String getEntrydc() {
		// The value is not checked against any set of codes here; setEntrydc passes any String
		// through.
		return (java.lang.String)_getParamBufferColumnValue(IDX_Entrydc);
    }

    public void setEntrydc(java.lang.String entrydc) {
   		_setParamBufferColumnValue(IDX_Entrydc, entrydc);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Character getNeedMerge() {
		// The only getter that converts instead of casting. The raw slot value goes through
		// ObjectConverterFactory.getCharacter rather than a Character cast, so that converter
		// decides how a String or null in the slot becomes a Character.
		return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge));
    }

    public void setNeedMerge(java.lang.Character needMerge) {
   		// Writes the Character as given, so after this call the slot holds a Character even though
   		// the metadata types the column as String.
   		_setParamBufferColumnValue(IDX_NeedMerge, needMerge);
    }

    @JSONField(serialize = false)
    @JsonIgnore
	public java.lang.Long getDimGrpValId() {
		// The last column, at index 28. It is a BaseProp in the metadata and is read as Long, like
		// the other ids.
		return (java.lang.Long)_getParamBufferColumnValue(IDX_DimGrpValId);
    }

    public void setDimGrpValId(java.lang.Long dimGrpValId) {
   		// The final setter. A new column needs index 29 and matching entries appended at the end
   		// of both metadata arrays, followed by its own accessor pair.
   		_setParamBufferColumnValue(IDX_DimGrpValId, dimGrpValId);
    }

	
}
