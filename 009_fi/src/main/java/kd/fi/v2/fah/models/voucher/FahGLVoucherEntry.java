/*
 * Carries the values of a single voucher entry and copies them into a batch insert as one
 * parameter row. appendVoucherData is the only method with logic. It fills the builder's
 * ISqlParamBuffer slot by slot, using the ordinal of each FahVoucherEntryIF constant as the
 * position, then moves the buffer to its next row. Four more slots are filled only when the
 * builder's table name is t_fah_voucherentry_if, so the same object can feed inserts whose column
 * sets differ. The other members are plain accessors, apart from getComAssistId, which picks one
 * of the two auxiliary dimension IDs by number.
 */
package kd.fi.v2.fah.models.voucher;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.v2.fah.constant.enums.xla.FahVoucherEntryIF;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;

/**
 * Mutable holder whose setters store values without checks. Primitive long, int and boolean fields
 * read as 0 or false until set. BigDecimal, String, Date and boxed Long fields read as null,
 * except supcfamount.
 */
public class FahGLVoucherEntry {
    private long entryId;

    private long id;

    private long accountId;

    /**
     * Written to the FENTRYDC slot exactly as stored; nothing in this class limits its range.
     */
    private int dcDirectory;


    private long oriCurrencyId;

    private BigDecimal localExchangeRate;

    private long unitId;

    private long assgrpId;

    private BigDecimal oriDebit;

    private BigDecimal oriCredit;

    private BigDecimal localDebit;

    private BigDecimal localCredit;

    private BigDecimal qty;

    private BigDecimal price;

    private int seq;

    private String description;

    private long maincfitemID;

    private BigDecimal maincfamount;

    private long maincfassgrp;

    private String businessNum;

    private Date expireDate;

    private String sourceBillNo;

    private long supcfitemID;

    /**
     * Starts at zero rather than null, so an entry whose supplementary amount is never set still
     * sends 0 to the FSUPPCFAMOUNT slot. The other BigDecimal amounts send null in that case.
     */
    private BigDecimal supcfamount=new BigDecimal("0");

    private long forgid;


    private long fperiodid;

    /**
     * Boxed, so it can reach its slot as null. Like lineTypeId, isMerge and extFields, it is
     * written only when the target table is t_fah_voucherentry_if.
     */
    private Long grpKeyHash; //合并组ID

    private Long lineTypeId; //分录类型

    private boolean isMerge; //是否已经合并过

    /**
     * Boxed like comAssist2ID; both are written for every target table, and they are what
     * getComAssistId returns for 1 and 2.
     */
    private Long comAssist1ID;//辅助核算维度1

    private Long comAssist2ID;//辅助核算维度2

    private int eventRuleSeq;//事件规则序号

    private String extFields;

    /**
     * Appends this entry as one row of bind values; a null builder is ignored and no row is added.
     * Each set call puts its value at the index given by a FahVoucherEntryIF ordinal, so the
     * enum's declaration order must match the column order the builder expects. Reordering those
     * constants would shift values into the wrong columns. The order of the set calls themselves
     * does not matter, only the indexes.
     */
    public void appendVoucherData(BaseInsertSqlBuilder voucherSqlBuilder) {
        if (voucherSqlBuilder == null) {
            return;
        }
        // The buffer belongs to the builder, so calling this method for many entries adds their
        // rows to the same buffer.
        ISqlParamBuffer paramBuffer = voucherSqlBuilder.getSqlParamBuffer();
        paramBuffer.set(
                FahVoucherEntryIF.FENTRYID.ordinal(), entryId);
        paramBuffer.set(
                FahVoucherEntryIF.FID.ordinal(), id);
        paramBuffer.set(
                FahVoucherEntryIF.FACCOUNTID.ordinal(), accountId);
        paramBuffer.set(
                FahVoucherEntryIF.FCURRENCYID.ordinal(), oriCurrencyId);
        paramBuffer.set(
                FahVoucherEntryIF.FLOCALEXCHANGERATE.ordinal(), localExchangeRate);
        paramBuffer.set(
                FahVoucherEntryIF.FMEASUREUNITID.ordinal(), unitId);
        paramBuffer.set(
                FahVoucherEntryIF.FASSGRPID.ordinal(), assgrpId);
        paramBuffer.set(
                FahVoucherEntryIF.FORIGINALDEBIT.ordinal(), oriDebit);
        paramBuffer.set(
                FahVoucherEntryIF.FORIGINALCREDIT.ordinal(), oriCredit);
        paramBuffer.set(
                FahVoucherEntryIF.FLOCALDEBIT.ordinal(), localDebit);
        paramBuffer.set(
                FahVoucherEntryIF.FLOCALCREDIT.ordinal(), localCredit);
        paramBuffer.set(
                FahVoucherEntryIF.FQUANTITY.ordinal(), qty);
        paramBuffer.set(
                FahVoucherEntryIF.FPRICE.ordinal(), price);
        paramBuffer.set(
                FahVoucherEntryIF.FSEQ.ordinal(), seq);
        paramBuffer.set(
                FahVoucherEntryIF.FDESCRIPTION.ordinal(), description);
        paramBuffer.set(
                FahVoucherEntryIF.FENTRYDC.ordinal(), dcDirectory);
        paramBuffer.set(
                FahVoucherEntryIF.FMAINCFITEMID.ordinal(), maincfitemID);
        paramBuffer.set(
                FahVoucherEntryIF.FMAINCFASSGRPID.ordinal(), maincfassgrp);
        paramBuffer.set(
                FahVoucherEntryIF.FSUPPCFITEMID.ordinal(), supcfitemID);
        paramBuffer.set(
                FahVoucherEntryIF.FSUPPCFAMOUNT.ordinal(), supcfamount);
        paramBuffer.set(
                FahVoucherEntryIF.FMAINCFAMOUNT.ordinal(), maincfamount);
        paramBuffer.set(
                FahVoucherEntryIF.FEXPIREDATE.ordinal(), expireDate);
        paramBuffer.set(
                FahVoucherEntryIF.FBUSINESSNUM.ordinal(), businessNum);
        paramBuffer.set(
                FahVoucherEntryIF.FORGID.ordinal(), forgid);
        paramBuffer.set(
                FahVoucherEntryIF.FPERIODID.ordinal(), fperiodid);
        paramBuffer.set(
                FahVoucherEntryIF.FCOMASSIST1ID.ordinal(), comAssist1ID);
        paramBuffer.set(
                FahVoucherEntryIF.FCOMASSIST2ID.ordinal(), comAssist2ID);
        // The table-name check is exact and case-sensitive. For any other name these four set
        // calls are skipped for this row, and grpKeyHash, lineTypeId, isMerge and extFields are
        // not passed on.
        if("t_fah_voucherentry_if".equals(voucherSqlBuilder.getTableName())){
            paramBuffer.set(
                    FahVoucherEntryIF.FGRPKEYHASH.ordinal(), grpKeyHash);
            paramBuffer.set(
                    FahVoucherEntryIF.FLINETYPEID.ordinal(), lineTypeId);
            paramBuffer.set(
                    FahVoucherEntryIF.FISMERGE.ordinal(), isMerge);
            paramBuffer.set(
                    FahVoucherEntryIF.FEXTFIELDS.ordinal(), extFields);
        }
        // Must come after every set call for this entry, because values set after the move belong
        // to the next row. Calling appendVoucherData twice for one entry adds two rows.
        paramBuffer.moveToNextParamRow();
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

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getDcDirectory() {
        return dcDirectory;
    }

    public void setDcDirectory(int dcDirectory) {
        this.dcDirectory = dcDirectory;
    }

    public long getOriCurrencyId() {
        return oriCurrencyId;
    }

    public void setOriCurrencyId(long oriCurrencyId) {
        this.oriCurrencyId = oriCurrencyId;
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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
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

    public void setMaincfamount(BigDecimal maincfamount) {
        this.maincfamount = maincfamount;
    }

    public long getMaincfassgrp() {
        return maincfassgrp;
    }

    public void setMaincfassgrp(long maincfassgrp) {
        this.maincfassgrp = maincfassgrp;
    }

    public String getBusinessNum() {
        return businessNum;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getSourceBillNo() {
        return sourceBillNo;
    }

    public void setSourceBillNo(String sourceBillNo) {
        this.sourceBillNo = sourceBillNo;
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

    public void setSupcfamount(BigDecimal supcfamount) {
        this.supcfamount = supcfamount;
    }

    public long getForgid() {
        return forgid;
    }

    public void setForgid(long forgid) {
        this.forgid = forgid;
    }

    public long getFperiodid() {
        return fperiodid;
    }

    public void setFperiodid(long fperiodid) {
        this.fperiodid = fperiodid;
    }

    public Long getGrpKeyHash() {
        return grpKeyHash;
    }

    public void setGrpKeyHash(Long grpKeyHash) {
        this.grpKeyHash = grpKeyHash;
    }

    public Long getLineTypeId() {
        return lineTypeId;
    }

    public void setLineTypeId(Long lineTypeId) {
        this.lineTypeId = lineTypeId;
    }

    public boolean isMerge() {
        return isMerge;
    }

    public void setMerge(boolean merge) {
        isMerge = merge;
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

    /**
     * Maps a dimension number to a field: 1 gives comAssist1ID, 2 gives comAssist2ID, and any
     * other number, such as 0 or 3, gives null. A null seq throws NullPointerException, because
     * the comparison 1==seq unboxes it first.
     */
    public Long getComAssistId(Integer seq){
        if(1==seq){
            return comAssist1ID;
        }
        if(2==seq){
            return comAssist2ID;
        }
        return null;
    }

    public int getEventRuleSeq() {
        return eventRuleSeq;
    }

    public void setEventRuleSeq(int eventRuleSeq) {
        this.eventRuleSeq = eventRuleSeq;
    }

    public String getExtFields() {
        return extFields;
    }

    public void setExtFields(String extFields) {
        this.extFields = extFields;
    }
}
