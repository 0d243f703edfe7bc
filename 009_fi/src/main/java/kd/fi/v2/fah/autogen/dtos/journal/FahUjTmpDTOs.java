/*
 * Gives typed access to rows of the t_fah_uj_tmp table in the same form as the other generated
 * collections. It has a static SimpleBaseDTOMeta built from the table name and FahUjTmpEnum. Each
 * column has a getter and a setter that read or write the buffer slot whose index the matching
 * enum constant returns. The columns hold opening debit and credit amounts in original and local
 * currency, an exchange rate, reference ids stored as strings, dates, source bill details,
 * quantity and price, and main and supplementary cash-flow items with their amounts.
 */
package kd.fi.v2.fah.autogen.dtos.journal;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.autogen.enums.journal.FahUjTmpEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahUjTmpDTOs extends  AbstractBaseDTOCollection {

	/**
	 * Created once per class and shared by all instances through getDtoMeta; the table name given
	 * here has to stay equal to the literal in getTableName.
	 */
	public final static SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_uj_tmp", FahUjTmpEnum.class);

	public FahUjTmpDTOs() {
		super();
	}

	public FahUjTmpDTOs(int initialSize) {
		super(initialSize);
	}

	private FahUjTmpDTOs(IDataTableStorage srcSqlParamStorage) {
		super(srcSqlParamStorage);
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
    public FahUjTmpDTOs createViewDTO() {
		// The private constructor can be reached only from here, so this is the one way to build a
		// FahUjTmpDTOs from the storage returned by __getSqlParmaTableStorage.
		return new FahUjTmpDTOs(this.__getSqlParmaTableStorage());
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	public SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}


	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName() {
		// This is the table name without the t_ prefix; the two strings are separate literals and
		// do not follow each other when edited.
		return "fah_uj_tmp";
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public String getTableName() {
		return "t_fah_uj_tmp";
	}

	public int[] getPKColumn() {
		// A fresh one-element array on each call, so callers may change it freely; column 0 alone
		// forms the primary key.
		return new int[]{0};
	}
	
	@JSONField(serialize = false)
	@JsonIgnore
	protected Object[] createNewRowWithDefaultValue() {
		// The defaults for every column of a new row are taken from FahUjTmpEnum.
		return FahUjTmpEnum.createNewRowWithDefaultValue();
	}
	

	@JSONField(serialize = false)@JsonIgnore
	public Long getId(){
		// Id is a Long here, while the other reference columns of this table are Strings, so the
		// two kinds cannot be passed to each other without conversion.
		return (Long)_getParamBufferColumnValue(FahUjTmpEnum.Id.getDBFieldIndex());
	}
	
	public void setId(Long _id){
		_setParamBufferColumnValue(FahUjTmpEnum.Id.getDBFieldIndex(),_id);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getBeginDebit_Ori(){
		// The buffer value is cast to BigDecimal: a null slot gives null, and a Double or Long
		// stored there throws ClassCastException. Callers that add or compare amounts must
		// therefore handle null first.
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.BeginDebit_Ori.getDBFieldIndex());
	}
	
	public void setBeginDebit_Ori(BigDecimal _beginDebit_Ori){
		// The setter writes whatever BigDecimal it is given, null included, with no scale or sign
		// check. Any rounding has to be done by the caller before the call.
		_setParamBufferColumnValue(FahUjTmpEnum.BeginDebit_Ori.getDBFieldIndex(),_beginDebit_Ori);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getBeginDebit_Local(){
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.BeginDebit_Local.getDBFieldIndex());
	}
	
	public void setBeginDebit_Local(BigDecimal _beginDebit_Local){
		_setParamBufferColumnValue(FahUjTmpEnum.BeginDebit_Local.getDBFieldIndex(),_beginDebit_Local);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getBeginCredit_Ori(){
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.BeginCredit_Ori.getDBFieldIndex());
	}
	
	public void setBeginCredit_Ori(BigDecimal _beginCredit_Ori){
		_setParamBufferColumnValue(FahUjTmpEnum.BeginCredit_Ori.getDBFieldIndex(),_beginCredit_Ori);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getBeginCredit_Local(){
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.BeginCredit_Local.getDBFieldIndex());
	}
	
	public void setBeginCredit_Local(BigDecimal _beginCredit_Local){
		_setParamBufferColumnValue(FahUjTmpEnum.BeginCredit_Local.getDBFieldIndex(),_beginCredit_Local);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getLocal_ExchangeRate(){
		// The rate is stored next to the original and local amounts but is not applied to them
		// here. Setting the rate leaves both amount columns as they were.
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.Local_ExchangeRate.getDBFieldIndex());
	}
	
	public void setLocal_ExchangeRate(BigDecimal _local_ExchangeRate){
		_setParamBufferColumnValue(FahUjTmpEnum.Local_ExchangeRate.getDBFieldIndex(),_local_ExchangeRate);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getAcctPurposeId(){
		// This id and the following reference columns are stored as String, so a numeric id must
		// be turned into text before it is set. Otherwise the getter's String cast fails when the
		// value is read back.
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.AcctPurposeId.getDBFieldIndex());
	}
	
	public void setAcctPurposeId(String _acctPurposeId){
		_setParamBufferColumnValue(FahUjTmpEnum.AcctPurposeId.getDBFieldIndex(),_acctPurposeId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getOrgId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.OrgId.getDBFieldIndex());
	}
	
	public void setOrgId(String _orgId){
		_setParamBufferColumnValue(FahUjTmpEnum.OrgId.getDBFieldIndex(),_orgId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getBookTypeId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.BookTypeId.getDBFieldIndex());
	}
	
	public void setBookTypeId(String _bookTypeId){
		_setParamBufferColumnValue(FahUjTmpEnum.BookTypeId.getDBFieldIndex(),_bookTypeId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getTypeId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.TypeId.getDBFieldIndex());
	}
	
	public void setTypeId(String _typeId){
		_setParamBufferColumnValue(FahUjTmpEnum.TypeId.getDBFieldIndex(),_typeId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public Date getBookedDate(){
		// BookedDate and BizDate are separate Date columns, and neither is derived from the other.
		// Setting one leaves the other unchanged.
		return (Date)_getParamBufferColumnValue(FahUjTmpEnum.BookedDate.getDBFieldIndex());
	}
	
	public void setBookedDate(Date _bookedDate){
		_setParamBufferColumnValue(FahUjTmpEnum.BookedDate.getDBFieldIndex(),_bookedDate);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public Date getBizDate(){
		return (Date)_getParamBufferColumnValue(FahUjTmpEnum.BizDate.getDBFieldIndex());
	}
	
	public void setBizDate(Date _bizDate){
		_setParamBufferColumnValue(FahUjTmpEnum.BizDate.getDBFieldIndex(),_bizDate);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getAccountId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.AccountId.getDBFieldIndex());
	}
	
	public void setAccountId(String _accountId){
		_setParamBufferColumnValue(FahUjTmpEnum.AccountId.getDBFieldIndex(),_accountId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getCurrencyId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.CurrencyId.getDBFieldIndex());
	}
	
	public void setCurrencyId(String _currencyId){
		_setParamBufferColumnValue(FahUjTmpEnum.CurrencyId.getDBFieldIndex(),_currencyId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getLoc_CurrencyId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.Loc_CurrencyId.getDBFieldIndex());
	}
	
	public void setLoc_CurrencyId(String _loc_CurrencyId){
		_setParamBufferColumnValue(FahUjTmpEnum.Loc_CurrencyId.getDBFieldIndex(),_loc_CurrencyId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getEvtClassId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.EvtClassId.getDBFieldIndex());
	}
	
	public void setEvtClassId(String _evtClassId){
		_setParamBufferColumnValue(FahUjTmpEnum.EvtClassId.getDBFieldIndex(),_evtClassId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getEvtTypeId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.EvtTypeId.getDBFieldIndex());
	}
	
	public void setEvtTypeId(String _evtTypeId){
		_setParamBufferColumnValue(FahUjTmpEnum.EvtTypeId.getDBFieldIndex(),_evtTypeId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getLineTypeId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.LineTypeId.getDBFieldIndex());
	}
	
	public void setLineTypeId(String _lineTypeId){
		_setParamBufferColumnValue(FahUjTmpEnum.LineTypeId.getDBFieldIndex(),_lineTypeId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getSrc_BillType(){
		// The source bill type and number are independent String columns, and nothing here checks
		// that they belong together.
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.Src_BillType.getDBFieldIndex());
	}
	
	public void setSrc_BillType(String _src_BillType){
		_setParamBufferColumnValue(FahUjTmpEnum.Src_BillType.getDBFieldIndex(),_src_BillType);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getSrc_BillNo(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.Src_BillNo.getDBFieldIndex());
	}
	
	public void setSrc_BillNo(String _src_BillNo){
		_setParamBufferColumnValue(FahUjTmpEnum.Src_BillNo.getDBFieldIndex(),_src_BillNo);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getDescription_Line(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.Description_Line.getDBFieldIndex());
	}
	
	public void setDescription_Line(String _description_Line){
		_setParamBufferColumnValue(FahUjTmpEnum.Description_Line.getDBFieldIndex(),_description_Line);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getDescription_Header(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.Description_Header.getDBFieldIndex());
	}
	
	public void setDescription_Header(String _description_Header){
		_setParamBufferColumnValue(FahUjTmpEnum.Description_Header.getDBFieldIndex(),_description_Header);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public Date getExpire_Date(){
		// Expire_Date is stored as a plain Date, and no range check is made against the booked or
		// business date.
		return (Date)_getParamBufferColumnValue(FahUjTmpEnum.Expire_Date.getDBFieldIndex());
	}
	
	public void setExpire_Date(Date _expire_Date){
		_setParamBufferColumnValue(FahUjTmpEnum.Expire_Date.getDBFieldIndex(),_expire_Date);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getBusinessNum(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.BusinessNum.getDBFieldIndex());
	}
	
	public void setBusinessNum(String _businessNum){
		_setParamBufferColumnValue(FahUjTmpEnum.BusinessNum.getDBFieldIndex(),_businessNum);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getMeasureUnitId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.MeasureUnitId.getDBFieldIndex());
	}
	
	public void setMeasureUnitId(String _measureUnitId){
		_setParamBufferColumnValue(FahUjTmpEnum.MeasureUnitId.getDBFieldIndex(),_measureUnitId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getQuantity(){
		// Quantity and Price are separate columns, and no amount is computed from them here. For
		// example, setting 2 and 5 stores just those two values and no product of 10.
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.Quantity.getDBFieldIndex());
	}
	
	public void setQuantity(BigDecimal _quantity){
		_setParamBufferColumnValue(FahUjTmpEnum.Quantity.getDBFieldIndex(),_quantity);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getPrice(){
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.Price.getDBFieldIndex());
	}
	
	public void setPrice(BigDecimal _price){
		_setParamBufferColumnValue(FahUjTmpEnum.Price.getDBFieldIndex(),_price);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getMainCF_ItemId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.MainCF_ItemId.getDBFieldIndex());
	}
	
	public void setMainCF_ItemId(String _mainCF_ItemId){
		_setParamBufferColumnValue(FahUjTmpEnum.MainCF_ItemId.getDBFieldIndex(),_mainCF_ItemId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getMainCF_Amount(){
		// The main cash-flow amount is paired only by name with MainCF_ItemId. Nothing here
		// requires one to be set when the other is.
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.MainCF_Amount.getDBFieldIndex());
	}
	
	public void setMainCF_Amount(BigDecimal _mainCF_Amount){
		_setParamBufferColumnValue(FahUjTmpEnum.MainCF_Amount.getDBFieldIndex(),_mainCF_Amount);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public String getSupCF_ItemId(){
		return (String)_getParamBufferColumnValue(FahUjTmpEnum.SupCF_ItemId.getDBFieldIndex());
	}
	
	public void setSupCF_ItemId(String _supCF_ItemId){
		_setParamBufferColumnValue(FahUjTmpEnum.SupCF_ItemId.getDBFieldIndex(),_supCF_ItemId);
	}
	
	
	@JSONField(serialize = false)@JsonIgnore
	public BigDecimal getSupCF_Amount(){
		// The supplementary cash-flow amount is kept apart from the main one, and neither is
		// checked against the debit or credit columns.
		return (BigDecimal)_getParamBufferColumnValue(FahUjTmpEnum.SupCF_Amount.getDBFieldIndex());
	}
	
	public void setSupCF_Amount(BigDecimal _supCF_Amount){
		_setParamBufferColumnValue(FahUjTmpEnum.SupCF_Amount.getDBFieldIndex(),_supCF_Amount);
	}
	
	
	
}
