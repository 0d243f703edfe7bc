/*
 * Holds one voucher entry's values as plain fields, each exposed through getters and setters. The
 * class targets the T_GL_VOUCHERENTRY table on the gl route. Mapping data sits on the getters:
 * SimplePropertyAttribute gives each column alias and java.sql.Types code, getEntryId is marked as
 * the primary key, and getComAssist is marked as a complex property. No accessor reads or changes
 * another field, so values can be set in any order. Getters without an annotation, and the two
 * getters that return constants, hold data only on the object.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.fi.ai.ComAssistResultDataCol;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 凭证分录构建结果(已过期!!!)
 */
@DataEntityTypeAttribute(tableName = "T_GL_VOUCHERENTRY", dbRouteKey = "gl")
@SdkDeprecated
public class GLVoucherEntry implements IVoucherEntry {

	/**
	 * Kept only on the object, because getTmpGuid carries no column annotation.
	 */
	private String tmpGuid;

	/**
	 * Mapped to FEntryId, the one property marked as primary key.
	 */
	private long entryId;
	
	/**
	 * Mapped to FId and separate from entryId, so setting one does not change the other.
	 */
	private long id;

	// 科目主键值
	private long accountId;

	/** 浮动属性组ID */
	private long illusGroupId;

	/** 借贷方向 */
	private int dcDirectory;
	
	/**
	 * Mapped to FCurrencyId.
	 */
	private long oriCurrencyId;
	
	private BigDecimal localExchangeRate;
	
	private long unitId;
	
	private long assgrpId;
	
	/**
	 * A separate value from illusGroupId: this one maps to FDESCASSGRPID and that one to
	 * FDESCFLEXESID, and each has its own setter.
	 */
	private long illusGrpId;
	
	/**
	 * Like the other BigDecimal amounts except supcfamount, this starts as null until a setter
	 * runs.
	 */
	private BigDecimal oriDebit;
	
	private BigDecimal oriCredit;
	
	private BigDecimal localDebit;
	
	private BigDecimal localCredit;
	
	private BigDecimal qty;
	
	private BigDecimal price;
	
	private int seq;
	
	private String description;
	
	/** 是否可冲销 */
	private boolean canChargeAgainst;
	
	/** 主要核算项目id */
	private long maincfitemID;
	
	/** 主要核算项目抵消金额 */
	private BigDecimal maincfamount;

	/** 主要核算项目组合id */
	private long maincfassgrp;
	
	/** 凭证摘要 */
	private String businessNum;
	
	/** 到期日期 */
	private Date expireDate;

	/** 单据业务日期 */
	private Date entryBizDate;

	/** 源单号*/
	private String sourceBillNo;
	
	/**
	 * Held only on the object, with no column annotation; setCashAcct writes it.
	 */
	private boolean isCashAcct;
	
	/**
	 * 模板级分录顺序，注意此属性不是gl_voucherentry表的字段，是给ai计算过程使用的字段
	 */
	private int tplEntrySeq;
	
	//拓展核算维度字典值map
	private Map<String,Object> expandFieldValue = new HashMap<>(16);

	//辅助余额核算维度
	private ComAssistResultDataCol comAssist;
	
	/**
	 * Mapped to fsuppcfitemid.
	 */
	private long supcfitemID;
	
	/**
	 * Starts at zero, so getSupcfamount returns 0 before any set, while maincfamount returns null
	 * in the same case.
	 */
	private BigDecimal supcfamount = new BigDecimal("0");
	
	//业务主体id
	private long forgid;
	
	//会计期间id
	private long fperiodid;
	
	/**
	 * The only property with isPrimaryKey=true.
	 */
	@Override
	@SimplePropertyAttribute(alias = "FEntryId",dbType=Types.BIGINT,isPrimaryKey=true)
	public long getEntryId() {
		return this.entryId;
	}

	@Override
	public void setEntryId(long entryId) {
		this.entryId = entryId;
	}
	
	@Override
	@SimplePropertyAttribute(alias = "FAccountId",dbType=Types.BIGINT)
	public long getAccountId() {
		return accountId;
	}

	@Override
	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	@Override
	@SimplePropertyAttribute(alias = "FDESCFLEXESID",dbType=Types.BIGINT)
	public long getIllusGroupId() {
		return illusGroupId;
	}

	@Override
	public void setIllusGroupId(long illusGroupId) {
		this.illusGroupId = illusGroupId;
	}

	@Override
	@SimplePropertyAttribute(alias = "FCurrencyId",dbType=Types.BIGINT)
	public long getOriCurrencyId() {
		return oriCurrencyId;
	}

	@Override
	public void setOriCurrencyId(long oriCurrencyId) {
		this.oriCurrencyId = oriCurrencyId;
	}

	@Override
	@SimplePropertyAttribute(alias = "FLocalExchangeRate",dbType=Types.DECIMAL)
	public BigDecimal getLocalExchangeRate() {
		return localExchangeRate;
	}

	@Override
	public void setLocalExchangeRate(BigDecimal localExchangeRate) {
		this.localExchangeRate = localExchangeRate;
	}

	@Override
	@SimplePropertyAttribute(alias = "FMEASUREUNITID",dbType=Types.BIGINT)
	public long getUnitId() {
		return unitId;
	}

	@Override
	public void setUnitId(long unitId) {
		this.unitId = unitId;
	}

	@Override
	@SimplePropertyAttribute(alias = "FASSGRPID",dbType=Types.BIGINT)
	public long getAssgrpId() {
		return assgrpId;
	}

	@Override
	public void setAssgrpId(long assgrpId) {
		this.assgrpId = assgrpId;
	}

	@Override
	@SimplePropertyAttribute(alias = "FDESCASSGRPID",dbType=Types.BIGINT)
	public long getIllusGrpId() {
		return illusGrpId;
	}

	@Override
	public void setIllusGrpId(long illusGrpId) {
		this.illusGrpId = illusGrpId;
	}

	@Override
	@SimplePropertyAttribute(alias = "FORIGINALDEBIT",dbType=Types.DECIMAL)
	public BigDecimal getOriDebit() {
		return oriDebit;
	}

	@Override
	public void setOriDebit(BigDecimal oriDebit) {
		this.oriDebit = oriDebit;
	}

	
	@Override
	@SimplePropertyAttribute(alias = "FORIGINALCREDIT",dbType=Types.DECIMAL)
	public BigDecimal getOriCredit() {
		return oriCredit;
	}

	@Override
	public void setOriCredit(BigDecimal oriCredit) {
		this.oriCredit = oriCredit;
	}

	@Override
	@SimplePropertyAttribute(alias = "FLOCALDEBIT",dbType=Types.DECIMAL)
	public BigDecimal getLocalDebit() {
		return localDebit;
	}

	@Override
	public void setLocalDebit(BigDecimal localDebit) {
		this.localDebit = localDebit;
	}

	
	@Override
	@SimplePropertyAttribute(alias = "FLOCALCREDIT",dbType=Types.DECIMAL)
	public BigDecimal getLocalCredit() {
		return localCredit;
	}

	@Override
	public void setLocalCredit(BigDecimal localCredit) {
		this.localCredit = localCredit;
	}

	@Override
	@SimplePropertyAttribute(alias = "FQUANTITY",dbType=Types.DECIMAL)
	public BigDecimal getQty() {
		return qty;
	}

	@Override
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	@Override
	@SimplePropertyAttribute(alias = "FPRICE",dbType=Types.DECIMAL)
	public BigDecimal getPrice() {
		return price;
	}

	@Override
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	@Override
	@SimplePropertyAttribute(alias = "FSEQ",dbType=Types.INTEGER)
	public int getSeq() {
		return seq;
	}

	@Override
	public void setSeq(int seq) {
		this.seq = seq;
	}

	@Override
	@SimplePropertyAttribute(alias = "FDESCRIPTION",dbType=Types.NVARCHAR)
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	@SimplePropertyAttribute(alias = "FENTRYDC",dbType=Types.NVARCHAR)
	public int getDcDirectory() {
		return dcDirectory;
	}

	@Override
	public void setDcDirectory(int dcDirectory) {
		this.dcDirectory = dcDirectory;
	}

	/**
	 * Has no column annotation, so the flag lives only on the object.
	 */
	@Override
	public boolean isCanChargeAgainst() {
		return this.canChargeAgainst;
	}

	/**
	 * The only method that writes canChargeAgainst, despite its name. It is not in IVoucherEntry,
	 * so callers need the concrete class to set the flag.
	 */
	public void setIgnoreDcDirectory(boolean canChargeAgainst) {
		this.canChargeAgainst = canChargeAgainst;
	}

	/**
	 * Backed by no field and always returns 0; it carries no column annotation.
	 */
	@Override
	public long getRateType() {
		return 0;
	}

	@Override
	@SimplePropertyAttribute(alias = "fmaincfitemid",dbType=Types.BIGINT)
	public long getMaincfitemID() {
		return maincfitemID;
	}

	@Override
	public void setMaincfitemID(long maincfitemID) {
		this.maincfitemID = maincfitemID;
	}

	@Override
	@SimplePropertyAttribute(alias = "fmaincfamount",dbType=Types.DECIMAL)
	public BigDecimal getMaincfamount() {
		return maincfamount;
	}

	@Override
	public void setMaincfamount(BigDecimal maincfamount) {
		this.maincfamount = maincfamount;
	}

	/**
	 * Mapped to fmaincfassgrpid. This getter and its setter are not part of IVoucherEntry.
	 */
	@SimplePropertyAttribute(alias = "fmaincfassgrpid",dbType=Types.BIGINT)
	public long getMaincfassgrp() {
		return maincfassgrp;
	}

	public void setMaincfassgrp(long maincfassgrp) {
		this.maincfassgrp = maincfassgrp;
	}

	@Override
	@SimplePropertyAttribute(alias = "fbusinessNum",dbType=Types.NVARCHAR)
	public String getBusinessNum() {
		return businessNum;
	}

	@Override
	public void setBusinessNum(String businessNum) {
		this.businessNum = businessNum;
	}

	/**
	 * Mapped to FId, next to the primary key FEntryId.
	 */
	@Override
	@SimplePropertyAttribute(alias = "FId",dbType=Types.BIGINT)
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}


	/**
	 * Has no annotation, so the value is not tied to a column.
	 */
	@Override
	public String getTmpGuid() {
		return tmpGuid;
	}


	@Override
	public void setTmpGuid(String tmpGuid) {
		this.tmpGuid = tmpGuid;
	}

	@Override
	@SimplePropertyAttribute(alias = "fexpiredate",dbType=Types.DATE)
	public Date getExpireDate() {
		return this.expireDate;
	}

	@Override
	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	@Override
	@SimplePropertyAttribute(alias = "febizdate",dbType=Types.DATE)
	public Date getEntryBizDate() {
		return this.entryBizDate;
	}

	@Override
	public void setEntryBizDate(Date entryBizDate) {
		this.entryBizDate = entryBizDate;
	}


	/**
	 * Returns the live map rather than a copy, so a caller's puts or removes change this entry
	 * directly.
	 */
	@Override
	public Map<String,Object> getExpandFieldValue()
	{
		return this.expandFieldValue;
	}

	/**
	 * Replaces the map reference, so later calls to the single-entry overload put into the map
	 * passed here.
	 */
	public void setExpandFieldValue(Map<String,Object> expandFieldValue)
	{
		this.expandFieldValue=expandFieldValue;
	}

	/**
	 * Uses Map.put, so a repeated field name overwrites the earlier value.
	 */
	@Override
	public void setExpandFieldValue(String fieldName,Object value)
	{
		this.expandFieldValue.put(fieldName,value);
	}


	/**
	 * Has no field or setter: fisdap always maps to true for this class.
	 */
	@SimplePropertyAttribute(alias = "fisdap",dbType=Types.CHAR)
	public boolean isDap() {
		return true;
	}

	/**
	 * Held only on the object; the getter has no column annotation and is not in IVoucherEntry.
	 */
	public String getSourceBillNo() {
		return sourceBillNo;
	}

	public void setSourceBillNo(String sourceBillNo) {
		this.sourceBillNo = sourceBillNo;
	}

	/**
	 * Not a table column; it stores the template-level entry order used during calculation.
	 */
	@Override
	public int getTplEntrySeq() {
		return tplEntrySeq;
	}

	@Override
	public void setTplEntrySeq(int tplEntrySeq) {
		this.tplEntrySeq = tplEntrySeq;
	}

	public boolean isCashAcct() {
		return isCashAcct;
	}

	public void setCashAcct(boolean isCashAcct) {
		this.isCashAcct = isCashAcct;
	}

	@Override
	@SimplePropertyAttribute(alias = "fsuppcfitemid",dbType=Types.BIGINT)
	public long getSupcfitemID()
	{
		return supcfitemID;
	}

	@Override
	public void setSupcfitemID(long supcfitemID)
	{
		this.supcfitemID=supcfitemID;
	}

	@Override
	@SimplePropertyAttribute(alias = "fsuppcfamount",dbType=Types.DECIMAL)
	public BigDecimal getSupcfamount()
	{
		return supcfamount;
	}

	@Override
	public void setSupcfamount(BigDecimal supcfamount)
	{
		this.supcfamount=supcfamount;
	}

	/**
	 * Mapped to ForgId. This getter and its setter are not part of IVoucherEntry.
	 */
	@SimplePropertyAttribute(alias = "ForgId",dbType=Types.BIGINT)
	public long getForgid() {
		return forgid;
	}

	public void setForgid(long forgid) {
		this.forgid = forgid;
	}

	@SimplePropertyAttribute(alias = "FperiodId",dbType=Types.BIGINT)
	public long getFperiodid() {
		return fperiodid;
	}

	/**
	 * The capitalised parameter name is assigned to the lowercase field fperiodid.
	 */
	public void setFperiodid(long Fperiodid) {
		this.fperiodid = Fperiodid;
	}

	/**
	 * Marked as a complex property, not a single column.
	 */
	@Override
	@ComplexPropertyAttribute
	public ComAssistResultDataCol getComAssist() {
		return comAssist;
	}

	@Override
	public void setComAssist(ComAssistResultDataCol comAssist) {
		this.comAssist = comAssist;
	}

}
