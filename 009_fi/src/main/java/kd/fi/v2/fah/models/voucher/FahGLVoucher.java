/*
 * Holds one general-ledger voucher header built from accounts, with its entry rows, and writes it
 * out in one of two forms. appendVoucherData puts the header fields into the current parameter row
 * of a batch insert. It adds six more columns only when the target table is t_fah_voucher_if.
 * toGLVoucherDynamicObject builds a voucher DynamicObject of a given entity. It resolves book,
 * book type, org, period and voucher type through ThreadCache and BusinessDataServiceHelper, and
 * copies each FahGLVoucherEntry into the entity's "entries" collection. Callers fill the fields
 * through the setters before calling either method.
 */
package kd.fi.v2.fah.models.voucher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntryType;
import kd.bos.entity.property.BigIntProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.util.DateUtil;
import kd.fi.v2.fah.constant.enums.xla.FahVoucherIF;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.util.XLACommonUtil;

/**
 * 科目生成出来的凭证
 */
public class FahGLVoucher {
    /**
     * Used only to log an exception thrown while cloning the entity type in
     * toGLVoucherDynamicObject.
     */
    private static final Log logger = LogFactory.getLog(FahGLVoucher.class);
    /**
     * Voucher id: written to FID, set as the entity "id", and copied into every entry's "parentid"
     * so each row points back to this header.
     */
    private long id;
    private String number;
    private long bookId;
    private long booktypeId;
    private long orgId;
    private long periodId;
    private long vchTypeId;
    /**
     * Local currency id: written to FLOCCURRENCY, and in the entity path wrapped in a bd_currency
     * object that carries only this id.
     */
    private long localcur;
    private String billStatus;
    private String description;
    private String vdescription;
    private Date bizDate;
    private Date bookedDate;
    /**
     * A boxed Long, so it can be null; both output paths pass it through unchanged.
     */
    private Long creatorId;
    private Date createTime;
    /**
     * Only the entity path uses the modifier id and modify time; the batch insert has no columns
     * for them.
     */
    private Long modifierId;
    private Date modifyTime;
    private String sourceType;
    /**
     * Kept as a String, but the entity path sets it as the id of a bos_devportal_bizapp reference
     * object.
     */
    private String sourceSys;
    private String sourceBill;
    private long sourceBillId;
    private String sourcebillno;

    /**
     * Both totals start at zero, so a voucher whose totals were never set writes 0 rather than
     * null.
     */
    private BigDecimal debitlocamount = BigDecimal.ZERO;
    private BigDecimal creditlocamount = BigDecimal.ZERO;
    private int attachment;

    /**
     * getEntryRows returns this same list, so callers can add rows in place; when it is empty the
     * entity is returned with no entries.
     */
    private List<FahGLVoucherEntry> entryRows = new ArrayList<>();
    /**
     * Defaults to an empty string, so FMERGEGRPKEY gets "" instead of null when no merge key was
     * set.
     */
    private String mergeKey = "";

    /**
     * Overwritten with the task id on every appendVoucherData call that gets past the null check.
     */
    private Long requestId;

    /**
     * Only the interface-table insert writes this hash and the merge key; the entity path ignores
     * both.
     */
    private Long grpKeyHashCode;

    /**
     * 是否零金额推科目，是时为true，否则false
     */
    private Boolean isZeroPushGL;

    /**
     * 核算用途id
     */
    private Long acctPurposeId;

    /**
     * 扩展字段
     */
    private String extFields;

    /**
     * 往凭证表批量插入数据
     *
     * @param voucherSqlBuilder 凭证表批量插入SQL格式BUILDER
     * @param taskId            批量任务Id
     */
    public void appendVoucherData(BaseInsertSqlBuilder voucherSqlBuilder, Long taskId) {
        // A null builder means there is nothing to write, and requestId is left unchanged.
        if (voucherSqlBuilder == null)
            return;
        // The task id is kept even for non-interface tables, so getRequestId afterwards returns
        // the last task used.
        this.requestId = taskId;
        ISqlParamBuffer paramBuffer = voucherSqlBuilder.getSqlParamBuffer();
        // Each value goes to the slot given by the ordinal of a FahVoucherIF constant, so the
        // declaration order of that enum fixes the parameter positions of the insert.
        paramBuffer.set(FahVoucherIF.FID.ordinal(), id);
        // An unset number is written as the literal placeholder "interfacetable_num" rather than
        // null.
        paramBuffer.set(FahVoucherIF.FNUMBER.ordinal(), number == null ? "interfacetable_num" : number);
        paramBuffer.set(FahVoucherIF.FBOOKTYPEID.ordinal(), booktypeId);
        paramBuffer.set(FahVoucherIF.FBOOKID.ordinal(), bookId);
        paramBuffer.set(FahVoucherIF.FORGID.ordinal(), orgId);
        paramBuffer.set(FahVoucherIF.FPERIODID.ordinal(), periodId);
        paramBuffer.set(FahVoucherIF.FTYPEID.ordinal(), vchTypeId);
        paramBuffer.set(FahVoucherIF.FBILLSTATUS.ordinal(), billStatus);
        paramBuffer.set(FahVoucherIF.FDESCRIPTION.ordinal(), description);
        paramBuffer.set(FahVoucherIF.FBIZDATE.ordinal(), bizDate);
        paramBuffer.set(FahVoucherIF.FBOOKEDDATE.ordinal(), bookedDate);
        paramBuffer.set(FahVoucherIF.FCREATORID.ordinal(), creatorId);
        paramBuffer.set(FahVoucherIF.FCREATETIME.ordinal(), createTime);
        paramBuffer.set(FahVoucherIF.FSOURCETYPE.ordinal(), sourceType);
        paramBuffer.set(FahVoucherIF.FSOURCESYS.ordinal(), sourceSys);
        paramBuffer.set(FahVoucherIF.FATTACHMENTS.ordinal(), attachment);
        paramBuffer.set(FahVoucherIF.FSOURCEBILLTYPE.ordinal(), sourceBill);
        paramBuffer.set(FahVoucherIF.FSOURCEBILLID.ordinal(), sourceBillId);
        paramBuffer.set(FahVoucherIF.FVDESCRIPTION.ordinal(), vdescription);
        paramBuffer.set(FahVoucherIF.FDEBITLOCAMOUNT.ordinal(), debitlocamount);
        paramBuffer.set(FahVoucherIF.FCREDITLOCAMOUNT.ordinal(), creditlocamount);
        paramBuffer.set(FahVoucherIF.FLOCCURRENCY.ordinal(), localcur);

        // The task id, merge key, group-key hash, source bill number, accounting purpose and
        // extension fields are written only for t_fah_voucher_if; for other tables those slots are
        // not set by this call.
        if ("t_fah_voucher_if".equals(voucherSqlBuilder.getTableName())) {
            paramBuffer.set(FahVoucherIF.FTASKID.ordinal(), requestId);
            paramBuffer.set(FahVoucherIF.FMERGEGRPKEY.ordinal(), mergeKey);
            paramBuffer.set(FahVoucherIF.FGRPKEYHASH.ordinal(), grpKeyHashCode);
            paramBuffer.set(FahVoucherIF.FSOURCEBILLNO.ordinal(), sourcebillno);
            paramBuffer.set(FahVoucherIF.FACCTPURPOSEID.ordinal(), acctPurposeId);
            paramBuffer.set(FahVoucherIF.FEXTFIELDS.ordinal(), extFields);
        }

        // Ends the current parameter row after all columns are set, so the next voucher is written
        // to a new row.
        paramBuffer.moveToNextParamRow();

    }

    /**
     * Builds a voucher object of the entity named entityName. It loads or references each linked
     * base record, fills the header, then appends one entry object per FahGLVoucherEntry.
     */
    public DynamicObject toGLVoucherDynamicObject(String entityName) {
        ORM orm = ORM.create();
        DynamicObject voucher = null;
        // The extended type is cached under "DynamicObjectType_" plus the entity name. The
        // template's type is cloned, so adding "parentid" changes only the copy and not the type
        // from orm.newDynamicObject.
        DynamicObjectType newType = (DynamicObjectType) ThreadCache.get("DynamicObjectType_" + entityName, () -> {
            DynamicObjectType clonedType = null;
            try {
                DynamicObject templateVoucher = orm.newDynamicObject(entityName);
                clonedType = (DynamicObjectType) templateVoucher.getDynamicObjectType().clone();
            } catch (Exception e) {
                // On failure the error is only logged; clonedType stays null and the entry
                // property is not registered.
                logger.error(e);
            }

            //给分录行设置私有属性
            BigIntProp pid = new BigIntProp();
            pid.setAlias("fid");
            pid.setName("parentid");
            pid.setDefaultValue(0L);

            if (clonedType != null) {
                // Expects the entity to have an entry property named "entries"; the cast assumes
                // it is an EntryProp.
                EntryProp ep = (EntryProp) clonedType.getProperty("entries");
                EntryType et = (EntryType) ep.getItemType();
                et.registerSimpleProperty(pid);
            }

            return clonedType;
        });

        // Each call creates a new voucher from the shared type, so vouchers built in one thread
        // share the type instance.
        voucher = orm.newDynamicObject(newType);
        voucher.set("id", id);
        voucher.set("billno", number);

        // Base records are fetched with loadSingleFromCache and an id filter. The ThreadCache key
        // is the prefix "todynamicobjectdata" plus the raw id, and book type, org, period and
        // voucher type use the same key scheme.
        DynamicObject book = (DynamicObject) ThreadCache.get("todynamicobjectdata" + bookId, () -> {
            return BusinessDataServiceHelper.loadSingleFromCache("gl_accountbook", new QFilter("id", "=", bookId).toArray());
        });
        voucher.set("book", book);

        DynamicObject booktype = (DynamicObject) ThreadCache.get("todynamicobjectdata" + booktypeId, () -> {
            return BusinessDataServiceHelper.loadSingleFromCache("bd_accountbookstype", new QFilter("id", "=", booktypeId).toArray());
        });
        voucher.set("booktype", booktype);

        DynamicObject org = (DynamicObject) ThreadCache.get("todynamicobjectdata" + orgId, () -> {
            return BusinessDataServiceHelper.loadSingleFromCache("bos_org", new QFilter("id", "=", orgId).toArray());
        });
        voucher.set("org", org);

        DynamicObject period = (DynamicObject) ThreadCache.get("todynamicobjectdata" + periodId, () -> {
            return BusinessDataServiceHelper.loadSingleFromCache("bd_period", new QFilter("id", "=", periodId).toArray());
        });
        voucher.set("period", period);

        DynamicObject vouchertype = (DynamicObject) ThreadCache.get("todynamicobjectdata" + vchTypeId, () -> {
            return BusinessDataServiceHelper.loadSingleFromCache("gl_vouchertype", new QFilter("id", "=", vchTypeId).toArray());
        });
        voucher.set("vouchertype", vouchertype);

        // The currency is a new bd_currency object with only its id set; nothing is loaded for it.
        DynamicObject localcur = orm.newDynamicObject("bd_currency");
        localcur.set("id", this.localcur);
        voucher.set("localcur", localcur);

        voucher.set("billstatus", billStatus);
        voucher.set("description", description);
        voucher.set("bizdate", bizDate);
        voucher.set("bookeddate", bookedDate);
        voucher.set("creator", creatorId);
        voucher.set("createtime", createTime);
        voucher.set("modifier", modifierId);
        voucher.set("modifytime", modifyTime);
        voucher.set("sourcetype", sourceType);

        // Like the currency, the source system is a bare object holding only the string id.
        DynamicObject sourcesys = orm.newDynamicObject("bos_devportal_bizapp");
        sourcesys.set("id", sourceSys);
        voucher.set("sourcesys", sourcesys);

        voucher.set("sourcebilltype", sourceBill);
        voucher.set("debitlocamount", debitlocamount);
        voucher.set("creditlocamount", creditlocamount);
        voucher.set("vdescription", vdescription);
        voucher.set("attachment", attachment);
        voucher.set("sourcebill", sourceBillId);

        //自动设置扩展字段值
        XLACommonUtil.autoSetExpandFieldValue(voucher, extFields, this.orgId);


        // A voucher with no entry rows is returned with the header fields only.
        if (entryRows.isEmpty())
            return voucher;
        DynamicObjectCollection entries = voucher.getDynamicObjectCollection("entries");
        // The entry type is taken from the collection, so it includes "parentid" when registration
        // above succeeded.
        DynamicObjectType entryType = entries.getDynamicObjectType();
        for (FahGLVoucherEntry entry : entryRows) {
            DynamicObject entryDo = entryType.createInstance();
            entryDo.set("id", entry.getEntryId());
            // Accounts are new bd_accountview objects that carry only the account id.
            DynamicObject account = BusinessDataServiceHelper.newDynamicObject("bd_accountview");
            account.set("id", entry.getAccountId());
            entryDo.set("account", account);

            // Copies this header's id into the property registered in the cached type; for
            // example, header id 1001 gives every row parentid 1001.
            entryDo.set("parentid", id);
            entryDo.set("assgrp", entry.getAssgrpId());
            // The debit/credit direction comes straight from getDcDirectory.
            entryDo.set("entrydc", entry.getDcDirectory());
            entryDo.set("edescription", entry.getDescription());

            entryDo.set("creditlocal", entry.getLocalCredit());
            entryDo.set("debitlocal", entry.getLocalDebit());
            entryDo.set("localrate", entry.getLocalExchangeRate());

            entryDo.set("maincfamount", entry.getMaincfamount());
            entryDo.set("maincfitem", entry.getMaincfitemID());
            entryDo.set("maincfassgrp", entry.getMaincfassgrp());
            entryDo.set("suppcfamount", entry.getSupcfamount());
            entryDo.set("suppcfitem", entry.getSupcfitemID());


            entryDo.set("eorg", entry.getForgid());
            entryDo.set("eperiod", entry.getFperiodid());
            // Original-currency credit and debit go with the row's own currency reference set just
            // below, while creditlocal and debitlocal above hold local-currency amounts.
            entryDo.set("creditori", entry.getOriCredit());


            DynamicObject currency = BusinessDataServiceHelper.newDynamicObject("bd_currency");
            currency.set("id", entry.getOriCurrencyId());
            entryDo.set("currency", currency);


            entryDo.set("debitori", entry.getOriDebit());
            entryDo.set("price", entry.getPrice());
            entryDo.set("quantity", entry.getQty());
            entryDo.set("seq", entry.getSeq());
            entryDo.set("measureunit", entry.getUnitId());
            entryDo.set("expiredate", entry.getExpireDate());
            entryDo.set("businessnum", entry.getBusinessNum());
            // Every row built here is flagged isdap = true.
            entryDo.set("isdap", true);

            entryDo.set("comassist1", entry.getComAssist1ID());
            entryDo.set("comassist2", entry.getComAssist2ID());

            //自动设置扩展字段值
            XLACommonUtil.autoSetExpandFieldValue(entryDo, entry.getExtFields(), this.orgId);

            // Rows are added in the order of entryRows; each row's "seq" value comes from the
            // entry itself.
            entries.add(entryDo);

        }
        // Returns the voucher whose entries collection now holds one object per entry row.
        return voucher;

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getBooktypeId() {
        return booktypeId;
    }

    public void setBooktypeId(long booktypeId) {
        this.booktypeId = booktypeId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public long getVchTypeId() {
        return vchTypeId;
    }

    public void setVchTypeId(long vchTypeId) {
        this.vchTypeId = vchTypeId;
    }

    public long getLocalcur() {
        return localcur;
    }

    public void setLocalcur(long localcur) {
        this.localcur = localcur;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVdescription() {
        return vdescription;
    }

    public void setVdescription(String vdescription) {
        this.vdescription = vdescription;
    }

    public Date getBizDate() {
        return bizDate;
    }

    public void setBizDate(Date bizDate) {
        if (bizDate != null) {
            // A null date is ignored and the previous value stays; otherwise the value is passed
            // through DateUtil.dateTruncate_YYYY_MM_DD before it is stored.
            this.bizDate = DateUtil.dateTruncate_YYYY_MM_DD(bizDate);
        }
    }

    public Date getBookedDate() {
        return bookedDate;
    }

    public void setBookedDate(Date bookedDate) {
        if (bookedDate != null) {
            // Same rule as setBizDate: null keeps the old booked date, and a non-null one goes
            // through dateTruncate_YYYY_MM_DD.
            this.bookedDate = DateUtil.dateTruncate_YYYY_MM_DD(bookedDate);
        }
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getModifierId() {
        return modifierId;
    }

    public void setModifierId(Long modifierId) {
        this.modifierId = modifierId;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceSys() {
        return sourceSys;
    }

    public void setSourceSys(String sourceSys) {
        this.sourceSys = sourceSys;
    }

    public String getSourceBill() {
        return sourceBill;
    }

    public void setSourceBill(String sourceBill) {
        this.sourceBill = sourceBill;
    }

    public long getSourceBillId() {
        return sourceBillId;
    }

    public void setSourceBillId(long sourceBillId) {
        this.sourceBillId = sourceBillId;
    }

    public BigDecimal getDebitlocamount() {
        return debitlocamount;
    }

    /**
     * Passing null replaces the zero default, and null is then written as is by both output paths.
     */
    public void setDebitlocamount(BigDecimal debitlocamount) {
        this.debitlocamount = debitlocamount;
    }

    public BigDecimal getCreditlocamount() {
        return creditlocamount;
    }

    public void setCreditlocamount(BigDecimal creditlocamount) {
        this.creditlocamount = creditlocamount;
    }

    public int getAttachment() {
        return attachment;
    }

    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    public List<FahGLVoucherEntry> getEntryRows() {
        // Returns the live list rather than a copy, so changes by callers show up in both output
        // paths.
        return entryRows;
    }

    public void setEntryRows(List<FahGLVoucherEntry> entryRows) {
        // Replaces the list reference; a null list would make toGLVoucherDynamicObject fail on
        // isEmpty.
        this.entryRows = entryRows;
    }

    public String getMergeKey() {
        return mergeKey;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public String getSourcebillno() {
        return sourcebillno;
    }

    public void setSourcebillno(String sourcebillno) {
        this.sourcebillno = sourcebillno;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        // A value set here is replaced by the task id on the next appendVoucherData call that gets
        // past the null check.
        this.requestId = requestId;
    }

    public Long getGrpKeyHashCode() {
        return grpKeyHashCode;
    }

    public void setGrpKeyHashCode(Long grpKeyHashCode) {
        this.grpKeyHashCode = grpKeyHashCode;
    }

    /**
     * Returns the boxed flag, which is null until set; neither output method reads it.
     */
    public Boolean getZeroPushGL() {
        return isZeroPushGL;
    }

    public void setZeroPushGL(Boolean zeroPushGL) {
        isZeroPushGL = zeroPushGL;
    }

    public Long getAcctPurposeId() {
        return acctPurposeId;
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        // Written to FACCTPURPOSEID only for the interface table.
        this.acctPurposeId = acctPurposeId;
    }

    public String getExtFields() {
        return extFields;
    }

    public void setExtFields(String extFields) {
        // The same string goes to FEXTFIELDS in the interface insert and to
        // XLACommonUtil.autoSetExpandFieldValue for the header in the entity path.
        this.extFields = extFields;
    }

}
