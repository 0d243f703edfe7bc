/*
 * Holds one entry row of an XLAVoucher: the account, the currencies, debit and credit amounts in
 * original and local currency, cash-flow items, and links back to the source event line and source
 * bill entry. Every method is a plain getter or setter with no checks and no derived values, so
 * each field holds exactly what callers last stored. Defaults differ by field type. Primitive
 * longs and ints start at 0 and needMerge starts false. The boxed orgId, periodId, localCurrencyId
 * and the two auxiliary dimension IDs start as null. Of the BigDecimal amounts, only maincfamount
 * and supcfamount start at zero.
 */
package kd.fi.v2.fah.models.voucher;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Setters accept any value, including null amounts. Nothing here requires that only one of debit
 * or credit is filled, that original and local amounts agree through localExchangeRate, or that
 * price times qty matches an amount.
 */
public class XLAVoucherEntry {

    private long entryId;//分录id

    private long id;//单据头id

    private int seq;//分录序号

    private long accountId;//会计科目id

    private long oriCurrencyId;//原币币种id

    private long assgrpId;//核算维度id

    private BigDecimal oriDebit;//原币借方金额

    private BigDecimal oriCredit;//原币贷方金额

    private BigDecimal localDebit;//本位币借方金额

    private BigDecimal localCredit;//本位币贷方金额

    private BigDecimal localExchangeRate;//本位币汇率

    private long unitId;//计量单位

    private BigDecimal qty;//数量

    private BigDecimal price;//单价

    private String description;//分录摘要

    private long maincfitemID;  //主项现金流量项目

    private BigDecimal maincfamount = new BigDecimal("0");    //主项现金流量项目金额

    private long maincfassgrp; //主项现金流量维度

    private long supcfitemID;   //辅项现金流量项目

    private BigDecimal supcfamount = new BigDecimal("0"); //辅项金额

    private boolean needMerge;//是否需要合并

    private int dcDirectory;//借贷方向

    private Date expireDate;//到期日

    private String businessnum;//业务号

    private long srcEventLineId;//事件分录id

    private long srcBillEntryId;//来源单据分录id

    private long lineTypeId;//分录类型

    private Long orgId;//组织id

    private Long periodId;//期间id

    private Long localCurrencyId;//本位币币种id

    private String srcBillno;//来源单据编号

    private String srcEntry;//来源单据分录来源字段

    private Long comAssist1ID;  //第一维度辅助核算ID

    private Long comAssist2ID;  //第二维度辅助核算ID

    /**
     * A free-form string that is stored and returned as given; this class neither parses nor
     * checks its content.
     */
    private String extFields;

    public String getExtFields() {
        return extFields;
    }

    public void setExtFields(String extFields) {
        this.extFields = extFields;
    }

    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getOriCurrencyId() {
        return oriCurrencyId;
    }

    public void setOriCurrencyId(long oriCurrencyId) {
        this.oriCurrencyId = oriCurrencyId;
    }

    public long getAssgrpId() {
        return assgrpId;
    }

    public void setAssgrpId(long assgrpId) {
        this.assgrpId = assgrpId;
    }

    public BigDecimal getOriDebit() {
        return oriDebit;
    }

    public void setOriDebit(BigDecimal oriDebit) {
        this.oriDebit = oriDebit;
    }

    public BigDecimal getOriCredit() {
        return oriCredit;
    }

    public void setOriCredit(BigDecimal oriCredit) {
        this.oriCredit = oriCredit;
    }

    public BigDecimal getLocalDebit() {
        return localDebit;
    }

    public void setLocalDebit(BigDecimal localDebit) {
        this.localDebit = localDebit;
    }

    public BigDecimal getLocalCredit() {
        return localCredit;
    }

    public void setLocalCredit(BigDecimal localCredit) {
        this.localCredit = localCredit;
    }

    public BigDecimal getLocalExchangeRate() {
        return localExchangeRate;
    }

    public void setLocalExchangeRate(BigDecimal localExchangeRate) {
        this.localExchangeRate = localExchangeRate;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getMaincfitemID() {
        return maincfitemID;
    }

    public void setMaincfitemID(long maincfitemID) {
        this.maincfitemID = maincfitemID;
    }

    public BigDecimal getMaincfamount() {
        return maincfamount;
    }

    /**
     * Overwrites the zero default. Passing null here makes getMaincfamount return null, which a
     * freshly created entry never does.
     */
    public void setMaincfamount(BigDecimal maincfamount) {
        this.maincfamount = maincfamount;
    }

    public long getMaincfassgrp() {
        return maincfassgrp;
    }

    public void setMaincfassgrp(long maincfassgrp) {
        this.maincfassgrp = maincfassgrp;
    }

    public long getSupcfitemID() {
        return supcfitemID;
    }

    public void setSupcfitemID(long supcfitemID) {
        this.supcfitemID = supcfitemID;
    }

    public BigDecimal getSupcfamount() {
        return supcfamount;
    }

    /**
     * Same rule as setMaincfamount: the zero default holds only until this setter stores something
     * else, including null.
     */
    public void setSupcfamount(BigDecimal supcfamount) {
        this.supcfamount = supcfamount;
    }

    /**
     * False for a new entry until setNeedMerge(true) is called. The class only stores the flag and
     * takes no action based on it.
     */
    public boolean isNeedMerge() {
        return needMerge;
    }

    public void setNeedMerge(boolean needMerge) {
        this.needMerge = needMerge;
    }

    public int getDcDirectory() {
        return dcDirectory;
    }

    /**
     * Any int is stored. The class does not limit it to particular direction codes, so
     * out-of-range values pass through unchanged.
     */
    public void setDcDirectory(int dcDirectory) {
        this.dcDirectory = dcDirectory;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getBusinessnum() {
        return businessnum;
    }

    public void setBusinessnum(String businessnum) {
        this.businessnum = businessnum;
    }

    public long getSrcEventLineId() {
        return srcEventLineId;
    }

    public void setSrcEventLineId(long srcEventLineId) {
        this.srcEventLineId = srcEventLineId;
    }

    public long getSrcBillEntryId() {
        return srcBillEntryId;
    }

    public void setSrcBillEntryId(long srcBillEntryId) {
        this.srcBillEntryId = srcBillEntryId;
    }

    public long getLineTypeId() {
        return lineTypeId;
    }

    /**
     * Primitive here, so an unset line type reads as 0 rather than null, whereas FahGLVoucherEntry
     * keeps lineTypeId as a Long that can be null.
     */
    public void setLineTypeId(long lineTypeId) {
        this.lineTypeId = lineTypeId;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * Boxed, unlike the primitive orgId on XLAVoucher, so an entry's organization can be null and
     * stays null until this setter is called.
     */
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public Long getLocalCurrencyId() {
        return localCurrencyId;
    }

    /**
     * Boxed like orgId and periodId. It is kept separately from oriCurrencyId, which is a
     * primitive long and reads as 0 when unset.
     */
    public void setLocalCurrencyId(Long localCurrencyId) {
        this.localCurrencyId = localCurrencyId;
    }

    public String getSrcBillno() {
        return srcBillno;
    }

    public void setSrcBillno(String srcBillno) {
        this.srcBillno = srcBillno;
    }

    public String getSrcEntry() {
        return srcEntry;
    }

    public void setSrcEntry(String srcEntry) {
        this.srcEntry = srcEntry;
    }

    public Long getComAssist1ID() {
        return comAssist1ID;
    }

    public void setComAssist1ID(Long comAssist1ID) {
        this.comAssist1ID = comAssist1ID;
    }

    public Long getComAssist2ID() {
        return comAssist2ID;
    }

    public void setComAssist2ID(Long comAssist2ID) {
        this.comAssist2ID = comAssist2ID;
    }
}
