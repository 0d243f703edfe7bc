/*
 * Typed column accessors over rows of the table "t_fah_ae_lines", built on the generic row-buffer
 * collection in the base class. Each getter asks FahAeLinesEnum for a column's DB field index,
 * reads that slot through _getParamBufferColumnValue and casts it to the column's Java type. Each
 * setter writes through _setParamBufferColumnValue at the same index. The static metadata, the key
 * column and the default row are tied to the same enum, so a column added there needs a matching
 * accessor pair here with the same Java type. createViewDTO builds a second instance around this
 * one's table storage.
 */
package kd.fi.v2.fah.autogen.dtos.xla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.xla.FahAeLinesEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

/**
 * The getters carry both fastjson and Jackson ignore annotations, so they are not picked up as
 * bean properties when an instance is serialized; the setters carry neither annotation.
 */
public class FahAeLinesDTOs extends AbstractBaseDTOCollection {
	
	/**
	 * Built once when the class loads, from the same table name that getTableName returns and from
	 * the enum that defines the columns; getDtoMeta returns this one shared object to every
	 * instance.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_ae_lines",FahAeLinesEnum.class);
	
	/**
	 * Leaves the initial sizing to the base class default.
	 */
	public FahAeLinesDTOs(){ }
	/**
	 * initialSize goes straight to the base class, which decides what it means; nothing here
	 * checks it for zero or negative values.
	 */
	public FahAeLinesDTOs(int initialSize){ super(initialSize);}
	/**
	 * Private, so only createViewDTO can build an instance around an existing storage object
	 * instead of an initial size.
	 */
	private FahAeLinesDTOs(IDataTableStorage srcSqlParamStorage){
		super(srcSqlParamStorage);
	}
	/**
	 * The private constructor receives the storage that the base class accessor returns for this
	 * instance, not a fresh one sized from scratch.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public FahAeLinesDTOs createViewDTO(){
		return new FahAeLinesDTOs(__getSqlParmaTableStorage());
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta(){
		return dtoMeta;
	}
	/**
	 * The entity name is the table name without its "t_" prefix; the two strings are separate
	 * literals, so renaming one does not rename the other.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return "fah_ae_lines";
	}
	/**
	 * Must stay equal to the name passed to buildDtoMeta above, since both refer to the same
	 * table.
	 */
	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName(){
		return "t_fah_ae_lines";
	}
	/**
	* 返回唯一标识本单据的PKColumnIndex的值的数组
	*/
	public int[] getPKColumn(){
		// The key is column index 0 alone; a new array is built on every call, so a caller that
		// changes the returned array does not affect later calls.
		return new int[]{0,};
	}
	
	/**
	 * Delegates to the enum, so the default values come from the same source that supplies the
	 * column indexes used by the accessors below.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue(){
		return FahAeLinesEnum.createNewRowWithDefaultValue();
	}
	 
	/**
	 * Every getter follows this pattern: look up the index on the enum constant, read the stored
	 * value at that index and cast it. A null slot comes back as null. A value of another type in
	 * that slot makes the cast throw ClassCastException.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.EntryId.getDBFieldIndex());
	}
	/**
	 * Every setter passes its argument unchanged to the slot that the same enum constant indexes;
	 * any type check or conversion is left to the base class.
	 */
	public void setEntryId(Long _entryId){
		_setParamBufferColumnValue(FahAeLinesEnum.EntryId.getDBFieldIndex(),_entryId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.Id.getDBFieldIndex());
	}
	public void setId(Long _id){
		_setParamBufferColumnValue(FahAeLinesEnum.Id.getDBFieldIndex(),_id);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq(){
		return (java.lang.Integer)_getParamBufferColumnValue(FahAeLinesEnum.Seq.getDBFieldIndex());
	}
	public void setSeq(Integer _seq){
		_setParamBufferColumnValue(FahAeLinesEnum.Seq.getDBFieldIndex(),_seq);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.AccountId.getDBFieldIndex());
	}
	public void setAccountId(Long _accountId){
		_setParamBufferColumnValue(FahAeLinesEnum.AccountId.getDBFieldIndex(),_accountId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.CurrencyId.getDBFieldIndex());
	}
	public void setCurrencyId(Long _currencyId){
		_setParamBufferColumnValue(FahAeLinesEnum.CurrencyId.getDBFieldIndex(),_currencyId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureUnitId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.MeasureUnitId.getDBFieldIndex());
	}
	public void setMeasureUnitId(Long _measureUnitId){
		_setParamBufferColumnValue(FahAeLinesEnum.MeasureUnitId.getDBFieldIndex(),_measureUnitId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssGrpId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.AssGrpId.getDBFieldIndex());
	}
	public void setAssGrpId(Long _assGrpId){
		_setParamBufferColumnValue(FahAeLinesEnum.AssGrpId.getDBFieldIndex(),_assGrpId);
	}
	/**
	 * This and the other BigDecimal columns are cast strictly, so a value held in the buffer as
	 * another numeric type, such as Double or Long, fails here instead of being converted.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOri_Debit(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.Ori_Debit.getDBFieldIndex());
	}
	/**
	 * The debit and credit columns are set independently; nothing in this class keeps them
	 * consistent with each other or with Local_ExchangeRate.
	 */
	public void setOri_Debit(BigDecimal _ori_Debit){
		_setParamBufferColumnValue(FahAeLinesEnum.Ori_Debit.getDBFieldIndex(),_ori_Debit);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOri_Credit(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.Ori_Credit.getDBFieldIndex());
	}
	public void setOri_Credit(BigDecimal _ori_Credit){
		_setParamBufferColumnValue(FahAeLinesEnum.Ori_Credit.getDBFieldIndex(),_ori_Credit);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_Debit(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.Local_Debit.getDBFieldIndex());
	}
	public void setLocal_Debit(BigDecimal _local_Debit){
		_setParamBufferColumnValue(FahAeLinesEnum.Local_Debit.getDBFieldIndex(),_local_Debit);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_Credit(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.Local_Credit.getDBFieldIndex());
	}
	public void setLocal_Credit(BigDecimal _local_Credit){
		_setParamBufferColumnValue(FahAeLinesEnum.Local_Credit.getDBFieldIndex(),_local_Credit);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocal_ExchangeRate(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.Local_ExchangeRate.getDBFieldIndex());
	}
	public void setLocal_ExchangeRate(BigDecimal _local_ExchangeRate){
		_setParamBufferColumnValue(FahAeLinesEnum.Local_ExchangeRate.getDBFieldIndex(),_local_ExchangeRate);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.Quantity.getDBFieldIndex());
	}
	public void setQuantity(BigDecimal _quantity){
		_setParamBufferColumnValue(FahAeLinesEnum.Quantity.getDBFieldIndex(),_quantity);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.Price.getDBFieldIndex());
	}
	public void setPrice(BigDecimal _price){
		_setParamBufferColumnValue(FahAeLinesEnum.Price.getDBFieldIndex(),_price);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription(){
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesEnum.Description.getDBFieldIndex());
	}
	public void setDescription(String _description){
		_setParamBufferColumnValue(FahAeLinesEnum.Description.getDBFieldIndex(),_description);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMainCF_ItemId(){
		// MainCF_ItemId and SupCF_ItemId, and their amount columns, are separate slots with their
		// own indexes; setting one pair does not touch the other.
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.MainCF_ItemId.getDBFieldIndex());
	}
	public void setMainCF_ItemId(Long _mainCF_ItemId){
		_setParamBufferColumnValue(FahAeLinesEnum.MainCF_ItemId.getDBFieldIndex(),_mainCF_ItemId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMainCF_Amount(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.MainCF_Amount.getDBFieldIndex());
	}
	public void setMainCF_Amount(BigDecimal _mainCF_Amount){
		_setParamBufferColumnValue(FahAeLinesEnum.MainCF_Amount.getDBFieldIndex(),_mainCF_Amount);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSupCF_ItemId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.SupCF_ItemId.getDBFieldIndex());
	}
	public void setSupCF_ItemId(Long _supCF_ItemId){
		_setParamBufferColumnValue(FahAeLinesEnum.SupCF_ItemId.getDBFieldIndex(),_supCF_ItemId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSupCF_Amount(){
		return (java.math.BigDecimal)_getParamBufferColumnValue(FahAeLinesEnum.SupCF_Amount.getDBFieldIndex());
	}
	public void setSupCF_Amount(BigDecimal _supCF_Amount){
		_setParamBufferColumnValue(FahAeLinesEnum.SupCF_Amount.getDBFieldIndex(),_supCF_Amount);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpire_Date(){
		return (java.util.Date)_getParamBufferColumnValue(FahAeLinesEnum.Expire_Date.getDBFieldIndex());
	}
	public void setExpire_Date(Date _expire_Date){
		_setParamBufferColumnValue(FahAeLinesEnum.Expire_Date.getDBFieldIndex(),_expire_Date);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum(){
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesEnum.BusinessNum.getDBFieldIndex());
	}
	public void setBusinessNum(String _businessNum){
		_setParamBufferColumnValue(FahAeLinesEnum.BusinessNum.getDBFieldIndex(),_businessNum);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_EventLineId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.Src_EventLineId.getDBFieldIndex());
	}
	public void setSrc_EventLineId(Long _src_EventLineId){
		_setParamBufferColumnValue(FahAeLinesEnum.Src_EventLineId.getDBFieldIndex(),_src_EventLineId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry(){
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesEnum.SourceEntry.getDBFieldIndex());
	}
	public void setSourceEntry(String _sourceEntry){
		_setParamBufferColumnValue(FahAeLinesEnum.SourceEntry.getDBFieldIndex(),_sourceEntry);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillentryId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.Src_BillentryId.getDBFieldIndex());
	}
	public void setSrc_BillentryId(Long _src_BillentryId){
		_setParamBufferColumnValue(FahAeLinesEnum.Src_BillentryId.getDBFieldIndex(),_src_BillentryId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMainCF_AssGrpId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.MainCF_AssGrpId.getDBFieldIndex());
	}
	public void setMainCF_AssGrpId(Long _mainCF_AssGrpId){
		_setParamBufferColumnValue(FahAeLinesEnum.MainCF_AssGrpId.getDBFieldIndex(),_mainCF_AssGrpId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.LineTypeId.getDBFieldIndex());
	}
	public void setLineTypeId(Long _lineTypeId){
		_setParamBufferColumnValue(FahAeLinesEnum.LineTypeId.getDBFieldIndex(),_lineTypeId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntrydc(){
		// Entrydc, NeedMerge, AmountReverse and AutoSetCashFlow are held as Strings, and their
		// setters accept any text; no set of allowed values is checked here.
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesEnum.Entrydc.getDBFieldIndex());
	}
	public void setEntrydc(String _entrydc){
		_setParamBufferColumnValue(FahAeLinesEnum.Entrydc.getDBFieldIndex(),_entrydc);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getNeedMerge(){
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesEnum.NeedMerge.getDBFieldIndex());
	}
	public void setNeedMerge(String _needMerge){
		_setParamBufferColumnValue(FahAeLinesEnum.NeedMerge.getDBFieldIndex(),_needMerge);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getDimGrpValId(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.DimGrpValId.getDBFieldIndex());
	}
	public void setDimGrpValId(Long _dimGrpValId){
		_setParamBufferColumnValue(FahAeLinesEnum.DimGrpValId.getDBFieldIndex(),_dimGrpValId);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getAmountReverse(){
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesEnum.AmountReverse.getDBFieldIndex());
	}
	public void setAmountReverse(String _amountReverse){
		_setParamBufferColumnValue(FahAeLinesEnum.AmountReverse.getDBFieldIndex(),_amountReverse);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getComAssist1ID(){
		// ComAssist1ID and ComAssist2ID are two parallel Long columns, each read and written only
		// through its own enum index.
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.ComAssist1ID.getDBFieldIndex());
	}
	public void setComAssist1ID(Long _comAssist1ID){
		_setParamBufferColumnValue(FahAeLinesEnum.ComAssist1ID.getDBFieldIndex(),_comAssist1ID);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getComAssist2ID(){
		return (java.lang.Long)_getParamBufferColumnValue(FahAeLinesEnum.ComAssist2ID.getDBFieldIndex());
	}
	public void setComAssist2ID(Long _comAssist2ID){
		_setParamBufferColumnValue(FahAeLinesEnum.ComAssist2ID.getDBFieldIndex(),_comAssist2ID);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getExtFields(){
		// ExtFields is stored and returned as raw text; nothing in this class parses or validates
		// its content.
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesEnum.ExtFields.getDBFieldIndex());
	}
	public void setExtFields(String _extFields){
		_setParamBufferColumnValue(FahAeLinesEnum.ExtFields.getDBFieldIndex(),_extFields);
	}
	@JSONField(serialize = false)
	@JsonIgnore
	public String getAutoSetCashFlow(){
		return (java.lang.String)_getParamBufferColumnValue(FahAeLinesEnum.AutoSetCashFlow.getDBFieldIndex());
	}
	public void setAutoSetCashFlow(String _autoSetCashFlow){
		_setParamBufferColumnValue(FahAeLinesEnum.AutoSetCashFlow.getDBFieldIndex(),_autoSetCashFlow);
	}
}
