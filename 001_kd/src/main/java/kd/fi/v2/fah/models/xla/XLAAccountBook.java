/*
 * Holds the identifiers of one ledger book: its organization, currency, book type, account table,
 * period type, main rate table and current period, plus the start and end dates of that current
 * period. It is a plain serializable value holder with no logic beyond its constructors and
 * accessors. Every id field starts at 0L, so a book built from the id alone reports 0 for the
 * others rather than null, while both dates start as null.
 */
package kd.fi.v2.fah.models.xla;

import java.io.Serializable;
import java.util.Date;

public class XLAAccountBook implements Serializable {
	private static final long serialVersionUID = -4671785995354399688L;
	// 分录簿
	private Long id = 0L;
	// 核算组织
	private Long orgId = 0L;
	// 币别
	private Long currencyId = 0L;
	// 核算账簿id
	private Long bookTypeId = 0L;
	// 账簿下的科目表
	private Long accountTableId = 0L;
	//账簿下的期间类型
	private Long periodTypeId = 0L;
	//主汇率表
	private Long rateTableId = 0L;
	//账簿当前启用期间
	private Long currPeriodId = 0L;	
	
	//账簿的当前启用期间的开始日期
	private Date beginDate;
	//账簿的当前启用期间的结束日期
	private Date enddate;
		
	/**
	 * Only the id is assigned; the other ids keep their 0L defaults and both dates stay null.
	 */
	public XLAAccountBook(Long id) {
		this.id = id;
	}

	/**
	 * A null argument replaces the 0L default with null, so the getters can still return null for
	 * books built this way.
	 */
	public XLAAccountBook(Long id, Long orgId, Long currencyId, Long bookTypeId, Long accountTableId,
			Long periodTypeId, Long rateTableId, Long currPeriodId) {
		this.id = id;
		this.orgId = orgId;
		this.currencyId = currencyId;
		this.bookTypeId = bookTypeId;
		this.accountTableId = accountTableId;
		this.periodTypeId = periodTypeId;
		this.rateTableId = rateTableId;
		this.currPeriodId = currPeriodId;
	}

	public XLAAccountBook(Long id, Long orgId, Long currencyId, Long bookTypeId, Long accountTableId,
			Long periodTypeId, Long rateTableId, Long currPeriodId, Date beginDate, Date enddate) {
		// Delegates to the eight-argument constructor so the ids are assigned in one place; only
		// the two dates are added here.
		this(id,orgId,currencyId,bookTypeId,accountTableId,periodTypeId,rateTableId,currPeriodId);
		this.beginDate = beginDate;
		this.enddate = enddate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(Long currencyId) {
		this.currencyId = currencyId;
	}

	public Long getBookTypeId() {
		return bookTypeId;
	}

	public void setBookTypeId(Long bookTypeId) {
		this.bookTypeId = bookTypeId;
	}

	public Long getAccountTableId() {
		return accountTableId;
	}

	public void setAccountTableId(Long accountTableId) {
		this.accountTableId = accountTableId;
	}

	public Long getPeriodTypeId() {
		return periodTypeId;
	}

	public void setPeriodTypeId(Long periodTypeId) {
		this.periodTypeId = periodTypeId;
	}

	public Long getRateTableId() {
		return rateTableId;
	}

	public void setRateTableId(Long rateTableId) {
		this.rateTableId = rateTableId;
	}

	public Long getCurrPeriodId() {
		return currPeriodId;
	}

	public void setCurrPeriodId(Long currPeriodId) {
		this.currPeriodId = currPeriodId;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}	
}
