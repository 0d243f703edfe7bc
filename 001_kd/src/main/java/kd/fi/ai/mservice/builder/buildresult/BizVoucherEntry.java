/*
 * Holds one business voucher entry as a mutable bean: account, currency, debit and credit amounts
 * in three currency scopes, quantity, cash-flow items, auxiliary groupings and links back to the
 * source bill line. Getters that carry SimplePropertyAttribute pair a field with a column alias
 * and a type code under the table named on the class. Getters without it hold working values only.
 * Two string setters cap their input at 255 characters, and getGroupRegion packs a chosen subset
 * of fields into a BizVchEntryGroupKey. Other classes fill the fields through the setters and then
 * read them back.
 */
package kd.fi.ai.mservice.builder.buildresult;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.entity.flex.FlexEntireData;
import kd.fi.ai.BizAssitEntry;
import kd.fi.ai.ComAssistResultDataCol;

/**
 * The table name and the gl route key on this annotation apply to every column alias declared on
 * the getters below.
 */
@DataEntityTypeAttribute(
        tableName = "T_AI_BizVoucherEntry",
        dbRouteKey = "gl"
)
public class BizVoucherEntry implements IVoucherEntry {

    /**
     * Starts as a non-null String, so callers can read it before setTmpGuid runs. Its getter has
     * no column annotation.
     */
    private String tmpGuid = "";

    /**
     * Carries the column marked isPrimaryKey, FEntryId. It is separate from id, which maps to FId.
     */
    private long entryId;

    /**
     * Maps to FId and is set on its own, apart from entryId.
     */
    private long id;
    private int seq;
    private long bookId;
    private long periodId;
    private String tplEntryId;
    private int tplEntrySeq;
    /**
     * Stored as a primitive long but exposed as a boxed Long through getProfit and setProfit. So a
     * new entry reads 0, never null.
     */
    private long profit;

    private long accountId;
    /**
     * illusGroupId and illusGrpId are two separate fields. They map to FDESCFLEXESID and
     * FDESCASSGRPID, so setting one leaves the other unchanged.
     */
    private long illusGroupId;
    private long assgrpId;
    private long illusGrpId;
    private FlexEntireData grpFlexData;
    private FlexEntireData illusFlexData;
    /**
     * Goes into the group key built by getGroupRegion, but no column annotation persists it.
     */
    private String acctItemsContext;
    private int dcDirectory;

    private long oriCurrencyId;

    private long mainOrgCurrencyId;

    /**
     * Defaults to 0. getRateType has no column annotation, so the value stays on this object only.
     */
    private long rateType = 0L;

    private BigDecimal localExchangeRate;

    private BigDecimal reportExchangeRate;

    private BigDecimal oriAmount;

    private BigDecimal localAmount;

    private BigDecimal oriDebit;
    private BigDecimal oriCredit;
    private BigDecimal localDebit;
    private BigDecimal localCredit;
    private BigDecimal reportDebit;
    private BigDecimal reportCredit;
    private long unitId;
    private BigDecimal qty;
    private BigDecimal price;
    private String description;

    private boolean automatic;

    /**
     * These flags are wrapper Booleans, so each holds null, true or false. autoCalRate and
     * autoCalOriAmount go into the group key; autoCalLocalAmount does not.
     */
    private Boolean autoCalRate;
    private Boolean autoCalLocalAmount;
    private Boolean autoCalOriAmount;

    /**
     * The only setter that writes this flag is setIgnoreDcDirectory. isCanChargeAgainst reads it.
     */
    private boolean canChargeAgainst;

    private Long sourceBillEntryID;

    private String sourceEntryKey;

    private String relEntityKey;

    private String belongsBill;

    private Long belongsBillId;

    private long maincfitemID;

    /**
     * Starts at zero rather than null, unlike most other BigDecimal amounts here, so reading it
     * before any set gives 0.
     */
    private BigDecimal maincfamount = new BigDecimal("0");

    private long maincfassgrp;

    private FlexEntireData mainGrpFlexData;

    // 是否需要合并参与，该字段只参加计算，不持久化
    private boolean needMerge;

    // 是否参与自动平衡，该字段只参与计算，不持久化
    private boolean autoBal;

    // 是否为现金科目
    private boolean isCashAcct;

    /**
     * Holds a whole result object with no column annotation. Only the two long ids comassist1 and
     * comassist2 carry column aliases.
     */
    private ComAssistResultDataCol comAssist;

    private long comassist1;
    private long comassist2;

    private long supcfitemID;

    @Override
    @SimplePropertyAttribute(
            alias = "fsupcfitemid",
            dbType = -5
    )
    public long getSupcfitemID() {
        return supcfitemID;
    }

    @Override
    public void setSupcfitemID(long supcfitemID) {
        this.supcfitemID = supcfitemID;
    }

    /**
     * Starts at zero like maincfamount, so it reads non-null until a setter passes null.
     */
    private BigDecimal supcfamount = new BigDecimal("0");

    @Override
    @SimplePropertyAttribute(
            alias = "fsupfamount",
            dbType = 3
    )
    public BigDecimal getSupcfamount() {
        return supcfamount;
    }

    @Override
    public void setSupcfamount(BigDecimal supcfamount) {
        this.supcfamount = supcfamount;
    }

    /*
     * 扩展字段存储map
     */
    private Map<String, Object> expandFieldValue = new HashMap<>();

    /**
     * The Java serialization keyword excludes this map. It has no setter; getFlexData returns the
     * same HashMap instance each time, so callers fill it in place.
     */
    private transient Map<String,Object> flexData = new HashMap<>();

    // 业务单据的税行存在业务单据号
    private String businessnum;

    // 存储业务单据分录唯一值.主要解决签收单部分入库的问题
    private String uniqueKey;

    /**
     * uniqueKey has no column annotation and is held on the object only.
     */
    public String getUniqueKey() {
        return uniqueKey;
    }
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FEntryId",
            dbType = -5,
            isPrimaryKey = true
    )
    public long getEntryId() {
        return entryId;
    }

    @Override
    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }
    @SimplePropertyAttribute(
            alias = "FBookId",
            dbType = -5
    )
    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }
    @SimplePropertyAttribute(
            alias = "FPeriodId",
            dbType = -5
    )
    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FAccountId",
            dbType = -5
    )
    public long getAccountId() {
        return accountId;
    }

    @Override
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FDESCFLEXESID",
            dbType = -5
    )
    public long getIllusGroupId() {
        return illusGroupId;
    }

    @Override
    public void setIllusGroupId(long illusGroupId) {
        this.illusGroupId = illusGroupId;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FOriCurrencyId",
            dbType = -5
    )
    public long getOriCurrencyId() {
        return oriCurrencyId;
    }

    @Override
    public void setOriCurrencyId(long oriCurrencyId) {
        this.oriCurrencyId = oriCurrencyId;
    }

    /**
     * Not annotated with a column alias, unlike oriCurrencyId above.
     */
    public long getMainOrgCurrencyId() { return mainOrgCurrencyId; }

    public void setMainOrgCurrencyId(long mainOrgCurrencyId) { this.mainOrgCurrencyId = mainOrgCurrencyId; }

    @Override
    public long getRateType() {
        return rateType;
    }

    public void setRateType(long rateType) {
        this.rateType = rateType;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FLocalExchangeRate",
            dbType = 3
    )
    public BigDecimal getLocalExchangeRate() {
        return localExchangeRate;
    }

    @Override
    public void setLocalExchangeRate(BigDecimal localExchangeRate) {
        this.localExchangeRate = localExchangeRate;
    }
    @SimplePropertyAttribute(
            alias = "FReportExchangeRate",
            dbType = 3
    )
    public BigDecimal getReportExchangeRate() {
        return reportExchangeRate;
    }

    public void setReportExchangeRate(BigDecimal reportExchangeRate) {
        this.reportExchangeRate = reportExchangeRate;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FMeasureUnitId",
            dbType = -5
    )
    public long getUnitId() {
        return unitId;
    }

    @Override
    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FASSGRPID",
            dbType = -5
    )
    public long getAssgrpId() {
        return assgrpId;
    }

    @Override
    public void setAssgrpId(long assgrpId) {
        this.assgrpId = assgrpId;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FDESCASSGRPID",
            dbType = -5
    )
    public long getIllusGrpId() {
        return illusGrpId;
    }

    @Override
    public void setIllusGrpId(long illusGrpId) {
        this.illusGrpId = illusGrpId;
    }

    public String getAcctItemsContext() {
        return acctItemsContext;
    }

    public void setAcctItemsContext(String acctItemsContext) {
        this.acctItemsContext = acctItemsContext;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FOriDebit",
            dbType = 3
    )
    public BigDecimal getOriDebit() {
        return oriDebit;
    }

    @Override
    public void setOriDebit(BigDecimal oriDebit) {
        this.oriDebit = oriDebit;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FOriCredit",
            dbType = 3
    )
    public BigDecimal getOriCredit() {
        return oriCredit;
    }

    @Override
    public void setOriCredit(BigDecimal oriCredit) {
        this.oriCredit = oriCredit;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FLOCALDEBIT",
            dbType = 3
    )
    public BigDecimal getLocalDebit() {
        return localDebit;
    }

    @Override
    public void setLocalDebit(BigDecimal localDebit) {
        this.localDebit = localDebit;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FLOCALCREDIT",
            dbType = 3
    )
    public BigDecimal getLocalCredit() {
        return localCredit;
    }

    @Override
    public void setLocalCredit(BigDecimal localCredit) {
        this.localCredit = localCredit;
    }
    @SimplePropertyAttribute(
            alias = "FREPORTDEBIT",
            dbType = 3
    )
    public BigDecimal getReportDebit() {
        return reportDebit;
    }

    public void setReportDebit(BigDecimal reportDebit) {
        this.reportDebit = reportDebit;
    }
    @SimplePropertyAttribute(
            alias = "FREPORTCREDIT",
            dbType = 3
    )
    public BigDecimal getReportCredit() {
        return reportCredit;
    }

    public void setReportCredit(BigDecimal reportCredit) {
        this.reportCredit = reportCredit;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FQUANTITY",
            dbType = 3
    )
    public BigDecimal getQty() {
        return qty;
    }

    @Override
    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FPRICE",
            dbType = 3
    )
    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public void setPrice(BigDecimal price) {
        this.price = price;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FSEQ",
            dbType = 4
    )
    public int getSeq() {
        return seq;
    }

    @Override
    public void setSeq(int seq) {
        this.seq = seq;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FDESCRIPTION",
            dbType = -9
    )
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        // A value longer than 255 characters keeps its first 252 characters plus three dots, so a
        // 300-character text becomes exactly 255. A text of exactly 255 characters is stored
        // unchanged, and null passes through as null.
        if (description != null && description.length() > 255) {
            this.description = description.substring(0, 252) + "...";
        } else {
            this.description = description;
        }

    }

    @Override
    @SimplePropertyAttribute(
            alias = "fbusinessnum",
            dbType = -9
    )

    public String getBusinessNum() {
        return businessnum;
    }

    @Override
    public void setBusinessNum(String businessnum) {
        // Follows the same cap as setDescription: more than 255 characters become the first 252
        // plus three dots, and null is stored as null.
        if (businessnum != null && businessnum.length() > 255) {
            this.businessnum = businessnum.substring(0, 252) + "...";
        } else {
            this.businessnum = businessnum;
        }
    }

    @SimplePropertyAttribute(
            alias = "FAutomatic",
            dbType = 1
    )
    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    public String getTplEntryId() {
        return tplEntryId;
    }

    public void setTplEntryId(String tplEntryId) {
        this.tplEntryId = tplEntryId;
    }
    @Override
    public int getTplEntrySeq() {
        return tplEntrySeq;
    }

    @Override
    public void setTplEntrySeq(int tplEntrySeq) {
        this.tplEntrySeq = tplEntrySeq;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FENTRYDC",
            dbType = 12
    )
    public int getDcDirectory() {
        return dcDirectory;
    }

    @Override
    public void setDcDirectory(int dcDirectory) {
        this.dcDirectory = dcDirectory;
    }

    @Override
    public boolean isCanChargeAgainst() {
        return canChargeAgainst;
    }

    /**
     * Despite its name, this setter writes canChargeAgainst, the flag that isCanChargeAgainst
     * returns.
     */
    public void setIgnoreDcDirectory(boolean canChargeAgainst) {
        this.canChargeAgainst = canChargeAgainst;
    }

    public BigDecimal getOriAmount() {
        return oriAmount;
    }

    public void setOriAmount(BigDecimal oriAmount) {
        this.oriAmount = oriAmount;
    }

    public BigDecimal getLocalAmount() {
        return localAmount;
    }

    public void setLocalAmount(BigDecimal localAmount) {
        this.localAmount = localAmount;
    }

    public Boolean getAutoCalRate() {
        return autoCalRate;
    }

    public void setAutoCalRate(Boolean autoCalRate) {
        this.autoCalRate = autoCalRate;
    }

    public Boolean getAutoCalOriAmount() {
        return autoCalOriAmount;
    }

    public void setAutoCalOriAmount(Boolean autoCalOriAmount) {
        this.autoCalOriAmount = autoCalOriAmount;
    }

    public Boolean getAutoCalLocalAmount() {
        return autoCalLocalAmount;
    }

    public void setAutoCalLocalAmount(Boolean autoCalLocalAmount) {
        this.autoCalLocalAmount = autoCalLocalAmount;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getProfit() {
        return profit;
    }

    /**
     * The argument is unboxed into a primitive long, so passing null throws NullPointerException.
     * Callers must pass a value.
     */
    public void setProfit(Long profit) {
        this.profit = profit;
    }

    public BizVchEntryGroupKey getGroupRegion() {
        // Builds a new key on every call from eleven fields: template entry id, account,
        // account-item context, original currency, direction, both exchange rates, description,
        // two auto-calculation flags and profit. Amounts, quantity, price, seq and the ids are not
        // part of it. Calling again after a setter changes one of these fields gives a key with
        // the new value.
        BizVchEntryGroupKey region = new BizVchEntryGroupKey(tplEntryId
                , accountId
                , acctItemsContext
                , oriCurrencyId
                , dcDirectory
                , localExchangeRate
                , reportExchangeRate
                , description
                , autoCalRate
                , autoCalOriAmount
                , profit);
        return region;
    }

    /**
     * The source bill entry id is a boxed Long, so it stays null until it is set. sourceEntryKey,
     * relEntityKey, belongsBill and belongsBillId below carry no column annotation.
     */
    @SimplePropertyAttribute(
            alias = "FSOURCEBILLENTRYID",
            dbType = -5
    )
    public Long getSourceBillEntryID() {
        return sourceBillEntryID;
    }

    public void setSourceBillEntryID(Long sourceBillEntryID) {
        this.sourceBillEntryID = sourceBillEntryID;
    }

    public String getSourceEntryKey() {
        return sourceEntryKey;
    }

    public void setSourceEntryKey(String sourceEntryKey) {
        this.sourceEntryKey = sourceEntryKey;
    }

    public String getRelEntityKey() {
        return relEntityKey;
    }

    public void setRelEntityKey(String relEntityKey) {
        this.relEntityKey = relEntityKey;
    }

    public String getBelongsBill() {
        return belongsBill;
    }

    public void setBelongsBill(String belongsBill) {
        this.belongsBill = belongsBill;
    }

    public Long getBelongsBillId() {
        return belongsBillId;
    }

    public void setBelongsBillId(Long belongsBillId) {
        this.belongsBillId = belongsBillId;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "fmaincfitemid",
            dbType = -5
    )
    public long getMaincfitemID() {
        return maincfitemID;
    }

    @Override
    public void setMaincfitemID(long maincfitemID) {
        this.maincfitemID = maincfitemID;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "fmaincfamount",
            dbType = 3
    )
    public BigDecimal getMaincfamount() {
        return maincfamount;
    }

    @Override
    public void setMaincfamount(BigDecimal maincfamount) {
        this.maincfamount = maincfamount;
    }
    /**
     * Persisted as fmaincfassgrpid. The matching flex data in mainGrpFlexData is held only on the
     * object and is left out of JSON.
     */
    @SimplePropertyAttribute(
            alias = "fmaincfassgrpid",
            dbType = -5
    )
    public long getMaincfassgrp() {
        return maincfassgrp;
    }

    public void setMaincfassgrp(long maincfassgrp) {
        this.maincfassgrp = maincfassgrp;
    }

    public boolean isNeedMerge() {
        return needMerge;
    }

    public void setNeedMerge(boolean needMerge) {
        this.needMerge = needMerge;
    }

    /**
     * The field is named isCashAcct and its accessors are isCashAcct and setCashAcct. Neither
     * carries a column annotation.
     */
    public boolean isCashAcct() {
        return isCashAcct;
    }

    public void setCashAcct(boolean isCashAcct) {
        this.isCashAcct = isCashAcct;
    }

    public boolean isAutoBal() {
        return autoBal;
    }

    public void setAutoBal(boolean autoBal) {
        this.autoBal = autoBal;
    }
    @Override
    @SimplePropertyAttribute(
            alias = "FId",
            dbType = -5
    )
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getTmpGuid() {
        return tmpGuid;
    }

    @Override
    public void setTmpGuid(String tmpGuid) {
        this.tmpGuid = tmpGuid;
    }

    private Date expireDate;

    /**
     * Returns the stored Date instance itself, so changing the returned object changes this
     * entry's value as well. The same holds for getEntryBizDate.
     */
    @Override
    @SimplePropertyAttribute(
            alias = "fexpiredate",
            dbType = 91
    )
    public Date getExpireDate() {
        return expireDate;
    }

    @Override
    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    private Date entryBizDate;

    @Override
    @SimplePropertyAttribute(
            alias = "febizdate",
            dbType = 91
    )
    public Date getEntryBizDate() {
        return entryBizDate;
    }

    @Override
    public void setEntryBizDate(Date entryBizDate) {
        this.entryBizDate = entryBizDate;
    }

    public Map<String, Object> getFlexData() {
        return flexData;
    }

    @Override
    public Map<String, Object> getExpandFieldValue() {
        return expandFieldValue;
    }

    @Override
    public void setExpandFieldValue(String fieldName, Object value) {
        // A repeated fieldName replaces the earlier value. HashMap also accepts a null name or a
        // null value.
        expandFieldValue.put(fieldName, value);
    }

    /**
     * JsonIgnore keeps this flex data out of Jackson output; getGrpFlexData and getIllusFlexData
     * are marked the same way.
     */
    @JsonIgnore
    public FlexEntireData getMainGrpFlexData() {
        return mainGrpFlexData;
    }

    public void setMainGrpFlexData(FlexEntireData mainGrpFlexData) {
        this.mainGrpFlexData = mainGrpFlexData;
    }

    @JsonIgnore
    public FlexEntireData getGrpFlexData() {
        return grpFlexData;
    }

    public void setGrpFlexData(FlexEntireData grpFlexData) {
        this.grpFlexData = grpFlexData;
    }

    @JsonIgnore
    public FlexEntireData getIllusFlexData() {
        return illusFlexData;
    }

    public void setIllusFlexData(FlexEntireData illusFlexData) {
        this.illusFlexData = illusFlexData;
    }

    /**
     * Has no column annotation and no default, so it reads null until setBizAssitEntry runs.
     */
    private BizAssitEntry bizAssitEntry;

    public void setBizAssitEntry(BizAssitEntry bizAssitEntry) {
        this.bizAssitEntry = bizAssitEntry;
    }

    public BizAssitEntry getBizAssitEntry() {
        return bizAssitEntry;
    }

    @Override
    public ComAssistResultDataCol getComAssist() {
        return comAssist;
    }

    @Override
    public void setComAssist(ComAssistResultDataCol comAssist) {
        this.comAssist = comAssist;
    }

    /**
     * comassist1 and comassist2 are the persisted ids, under fcomassist1id and fcomassist2id.
     * comAssist holds the fuller result object.
     */
    @SimplePropertyAttribute(
            alias = "fcomassist1id",
            dbType = -5
    )
    public long getComassist1() {
        return comassist1;
    }

    public void setComassist1(long comassist1) {
        this.comassist1 = comassist1;
    }

    @SimplePropertyAttribute(
            alias = "fcomassist2id",
            dbType = -5
    )
    public long getComassist2() {
        return comassist2;
    }

    public void setComassist2(long comassist2) {
        this.comassist2 = comassist2;
    }

    /**
     * A boxed Long that stays null until setGLVoucherEntryID stores a value. It has no column
     * annotation.
     */
    private Long glVoucherEntryID;

    public Long getGLVoucherEntryID() {
        return glVoucherEntryID;
    }

    public void setGLVoucherEntryID(Long GLVoucherEntryID) {
        glVoucherEntryID = GLVoucherEntryID;
    }
}
