/*
 * Holds rows of the t_fah_voucherentry_if table as a column-indexed collection, with typed getters
 * and setters over storage kept by AbstractBaseDTOCollection. Each IDX_ constant names one
 * position used in three places: the field-name array given to buildSimpleBaseDTOMeta, the
 * value-type array given with it, and the accessor pair for that column. The one static dtoMeta is
 * what getDtoMeta returns, so all instances share the same column description. Getters cast the
 * stored object to the Java type that matches the column's DataValueTypeEnum, with IsMerge as the
 * exception, converted through ObjectConverterFactory.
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
 * Indexes 0 through 27 are contiguous, one per entry in each dtoMeta array; adding a column
 * anywhere but the end shifts later positions and requires renumbering every constant after it.
 */
public class FahVoucherentryIf29DTOs extends AbstractBaseDTOCollection {
	/**
	 * Repeats the table literal passed to buildSimpleBaseDTOMeta below; the two are separate
	 * strings, so a table rename has to touch both.
	 */
	public static final String DTO_TableName = "t_fah_voucherentry_if";
	public static final String DTO_EntityName = "fah_voucherentry_if";

	//分录
	public static final int IDX_EntryId = 0;

	//ItemKey-PK
	public static final int IDX_Id = 1;

	//会计科目️
	public static final int IDX_AccountId = 2;

	//币别
	public static final int IDX_CurrencyId = 3;

	//本位币汇率
	public static final int IDX_LocalExchangeRate = 4;

	//数量单位
	public static final int IDX_MeasureunitId = 5;

	//辅助核算项目组合
	public static final int IDX_AssgrpId = 6;

	//原币借方金额
	public static final int IDX_OriginalDebit = 7;

	//原币贷方金额
	public static final int IDX_OriginalCredit = 8;

	//本位币借方金额
	public static final int IDX_LocalDebit = 9;

	//本位币贷方金额
	public static final int IDX_LocalCredit = 10;

	//数量
	public static final int IDX_Quantity = 11;

	//单价
	public static final int IDX_Price = 12;

	//分录序号
	public static final int IDX_Seq = 13;

	//分录摘要
	public static final int IDX_Description = 14;

	//借贷方向
	public static final int IDX_EntryDC = 15;

	//主现金流量项目
	public static final int IDX_MaincfItemId = 16;

	//辅助核算项目组合（主现金流量的）
	public static final int IDX_MaincfAssgrpId = 17;

	//补充资料项目
	public static final int IDX_SuppcfItemId = 18;

	//补充资料项目分配金额
	public static final int IDX_SuppcfAmount = 19;

	//主现金流量项目分配金额
	public static final int IDX_MaincfAmount = 20;

	//失效日期
	public static final int IDX_ExpireDate = 21;

	//业务单号
	public static final int IDX_BusinessNum = 22;

	//核算组织
	public static final int IDX_OrgId = 23;

	//期间
	public static final int IDX_PeriodId = 24;

	//分组hash键
	public static final int IDX_GrpKeyHash = 25;

	//分录类型
	public static final int IDX_LineTypeId = 26;

	//是否合并栏位
	public static final int IDX_IsMerge = 27;
	/**
	 * Created once at class load. The name and type arrays are parallel and indexed by the IDX_
	 * constants: position 9 is "localDebit" with Amount, read by getLocalDebit as BigDecimal, and
	 * position 21 is "expireDate" with Date. BaseProp maps to Long in the getters, Int to Integer,
	 * String to String. Each array has 28 entries; if their lengths or orders drift apart, names
	 * get paired with the wrong types.
	 */
	public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
			"t_fah_voucherentry_if",
			new String[]{"entryId","id","accountId","currencyId","localExchangeRate","measureunitId","assgrpId","originalDebit","originalCredit","localDebit","localCredit","quantity","price","seq","description","entryDC","maincfItemId","maincfAssgrpId","suppcfItemId","suppcfAmount","maincfAmount","expireDate","businessNum","orgId","periodId","grpKeyHash","lineTypeId","ismerge"},
			new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String}
	);

	/**
	 * Hands the requested capacity to the base collection unchanged; the no-argument constructor
	 * leaves sizing to the base class.
	 */
	public FahVoucherentryIf29DTOs(int capacity) {
		super(capacity);
	}
	public FahVoucherentryIf29DTOs() {
		super();
	}
	/**
	 * Gives back the shared static metadata, not a copy, so every FahVoucherentryIf29DTOs object
	 * exposes one and the same column layout.
	 */
	protected SimpleBaseDTOMeta getDtoMeta() {
		return dtoMeta;
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntityName(){
		return DTO_EntityName;
	}

	@Override
	@JSONField(serialize = false)
	@JsonIgnore
	public  String getTableName() {
		return DTO_TableName;
	}

	/**
	 * Each getter reads the object held at its IDX_ position and casts it. A null stored value is
	 * returned as null; an object of the wrong class throws ClassCastException at the cast, such
	 * as an Integer kept in a Long column. Every getter is hidden from both JSON libraries.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getEntryId() {
		return (Long)super._getParamBufferColumnValue(IDX_EntryId);
	}
	/**
	 * Setters put the argument under the column index as given, with no conversion, null check or
	 * JSON annotation; a mismatched type is accepted here and only fails later in the getter's
	 * cast.
	 */
	public void setEntryId(Long value){
		super._setParamBufferColumnValue(IDX_EntryId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId() {
		return (Long)super._getParamBufferColumnValue(IDX_Id);
	}
	public void setId(Long value){
		super._setParamBufferColumnValue(IDX_Id, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAccountId() {
		return (Long)super._getParamBufferColumnValue(IDX_AccountId);
	}
	public void setAccountId(Long value){
		super._setParamBufferColumnValue(IDX_AccountId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getCurrencyId() {
		return (Long)super._getParamBufferColumnValue(IDX_CurrencyId);
	}
	public void setCurrencyId(Long value){
		super._setParamBufferColumnValue(IDX_CurrencyId, value);
	}

	/**
	 * Declared as an Amount column together with the debit, credit, quantity and price columns, so
	 * the rate is read as BigDecimal.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalExchangeRate() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_LocalExchangeRate);
	}
	public void setLocalExchangeRate(BigDecimal value){
		super._setParamBufferColumnValue(IDX_LocalExchangeRate, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMeasureunitId() {
		return (Long)super._getParamBufferColumnValue(IDX_MeasureunitId);
	}
	public void setMeasureunitId(Long value){
		super._setParamBufferColumnValue(IDX_MeasureunitId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getAssgrpId() {
		return (Long)super._getParamBufferColumnValue(IDX_AssgrpId);
	}
	public void setAssgrpId(Long value){
		super._setParamBufferColumnValue(IDX_AssgrpId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalDebit() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_OriginalDebit);
	}
	public void setOriginalDebit(BigDecimal value){
		super._setParamBufferColumnValue(IDX_OriginalDebit, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getOriginalCredit() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_OriginalCredit);
	}
	public void setOriginalCredit(BigDecimal value){
		super._setParamBufferColumnValue(IDX_OriginalCredit, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalDebit() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_LocalDebit);
	}
	public void setLocalDebit(BigDecimal value){
		super._setParamBufferColumnValue(IDX_LocalDebit, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getLocalCredit() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_LocalCredit);
	}
	public void setLocalCredit(BigDecimal value){
		super._setParamBufferColumnValue(IDX_LocalCredit, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getQuantity() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_Quantity);
	}
	public void setQuantity(BigDecimal value){
		super._setParamBufferColumnValue(IDX_Quantity, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getPrice() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_Price);
	}
	public void setPrice(BigDecimal value){
		super._setParamBufferColumnValue(IDX_Price, value);
	}

	/**
	 * The single Int column, cast to Integer; a Long stored at this position would make the cast
	 * throw.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Integer getSeq() {
		return (Integer)super._getParamBufferColumnValue(IDX_Seq);
	}
	public void setSeq(Integer value){
		super._setParamBufferColumnValue(IDX_Seq, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getDescription() {
		return (String)super._getParamBufferColumnValue(IDX_Description);
	}
	public void setDescription(String value){
		super._setParamBufferColumnValue(IDX_Description, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getEntryDC() {
		return (String)super._getParamBufferColumnValue(IDX_EntryDC);
	}
	public void setEntryDC(String value){
		super._setParamBufferColumnValue(IDX_EntryDC, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfItemId() {
		return (Long)super._getParamBufferColumnValue(IDX_MaincfItemId);
	}
	public void setMaincfItemId(Long value){
		super._setParamBufferColumnValue(IDX_MaincfItemId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getMaincfAssgrpId() {
		return (Long)super._getParamBufferColumnValue(IDX_MaincfAssgrpId);
	}
	public void setMaincfAssgrpId(Long value){
		super._setParamBufferColumnValue(IDX_MaincfAssgrpId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSuppcfItemId() {
		return (Long)super._getParamBufferColumnValue(IDX_SuppcfItemId);
	}
	public void setSuppcfItemId(Long value){
		super._setParamBufferColumnValue(IDX_SuppcfItemId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getSuppcfAmount() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_SuppcfAmount);
	}
	public void setSuppcfAmount(BigDecimal value){
		super._setParamBufferColumnValue(IDX_SuppcfAmount, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public BigDecimal getMaincfAmount() {
		return (BigDecimal)super._getParamBufferColumnValue(IDX_MaincfAmount);
	}
	public void setMaincfAmount(BigDecimal value){
		super._setParamBufferColumnValue(IDX_MaincfAmount, value);
	}

	/**
	 * The only Date column, position 21, read as java.util.Date.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Date getExpireDate() {
		return (Date)super._getParamBufferColumnValue(IDX_ExpireDate);
	}
	public void setExpireDate(Date value){
		super._setParamBufferColumnValue(IDX_ExpireDate, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public String getBusinessNum() {
		return (String)super._getParamBufferColumnValue(IDX_BusinessNum);
	}
	public void setBusinessNum(String value){
		super._setParamBufferColumnValue(IDX_BusinessNum, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getOrgId() {
		return (Long)super._getParamBufferColumnValue(IDX_OrgId);
	}
	public void setOrgId(Long value){
		super._setParamBufferColumnValue(IDX_OrgId, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getPeriodId() {
		return (Long)super._getParamBufferColumnValue(IDX_PeriodId);
	}
	public void setPeriodId(Long value){
		super._setParamBufferColumnValue(IDX_PeriodId, value);
	}

	/**
	 * Typed BaseProp like the id columns, so the hash is stored and read as a Long.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGrpKeyHash() {
		return (Long)super._getParamBufferColumnValue(IDX_GrpKeyHash);
	}
	public void setGrpKeyHash(Long value){
		super._setParamBufferColumnValue(IDX_GrpKeyHash, value);
	}

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getLineTypeId() {
		return (Long)super._getParamBufferColumnValue(IDX_LineTypeId);
	}
	public void setLineTypeId(Long value){
		super._setParamBufferColumnValue(IDX_LineTypeId, value);
	}

	/**
	 * Although dtoMeta declares this column as String, the getter returns Character by passing the
	 * stored object through ObjectConverterFactory.getCharacter rather than casting it.
	 */
	@JSONField(serialize = false)
	@JsonIgnore
	public Character getIsMerge() {
		return ObjectConverterFactory.getCharacter(super._getParamBufferColumnValue(IDX_IsMerge));
	}
	/**
	 * Keeps the Character exactly as given; conversion happens only when the getter reads it back.
	 */
	public void setIsMerge(Character value){
		super._setParamBufferColumnValue(IDX_IsMerge, value);
	}

}
