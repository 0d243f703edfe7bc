/*
 * Holds one GL voucher while the build fills it. Header values come in through the setters, and
 * entry rows are added to the live list from getEntryRows. The debit and credit totals are kept
 * apart from those of pre-saved entries. toDynamicObjectVoucher is the last step and reads all of
 * this. It makes an object of a per-thread clone of the entity type, which has an extra parentid
 * column on its entry rows. It fills the head, then adds one row per GLVoucherEntry in list order.
 * Head base data goes through a per-thread cache, so repeated conversions in one thread reuse the
 * loaded records.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import kd.fi.ai.ComAssistData;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.util.SetExpandFieldValueUtil;

/**
 * 总账凭证: the GL voucher the build merges business vouchers into, with its entry rows, the
 * running debit/credit totals (also of entries already pre-saved), and its conversion to a
 * gl_voucher object.
 */
public class GLVoucher implements IVoucher<GLVoucherEntry> {

    private static final Log logger = LogFactory.getLog(GLVoucher.class);

    /**
     * Entity used by the one-argument toDynamicObjectVoucher.
     */
    public static final String ENTITY_GL_VOUCHER = "gl_voucher";

    /** 凭证id */
    private long id;
    /** 临时标识 */
    private String tmpGuid;
    /** 凭证号 */
    private String number;
    /** 制单人 */
    private Long creatorId = 0L;
    /**
     * The boxed ids (creator, modifier, cashier, book currency) start at 0 rather than null, so a
     * voucher whose setter was never called writes 0 to those columns.
     */
    private Date createTime;
    private Long modifierId = 0L;
    private Date modifyTime;
    /** 来源类型 */
    private String sourceType;
    /** 来源系统 */
    private String sourceSys;
    /** 来源单据类型 */
    private String sourceBill;
    /**
     * Kept on the voucher but not written by toDynamicObjectVoucher; only sourceBillId goes to the
     * sourcebill column.
     */
    private String sourceBillNo;
    private long sourceBillId;
    /** 凭证模板 */
    private String templateId;
    /** 模板分组 */
    private String tplGroupId;
    /**
     * Book, book type, org, period and voucher type ids are turned into full records through
     * loadCached on conversion.
     */
    private long bookId;
    private long bookTypeId;
    private long orgId;
    private long periodId;
    private long vchTypeId;
    /**
     * Written to description, while vdescription goes to its own column; the two are set
     * independently.
     */
    private String description;
    /** 凭证摘要 */
    private String vdescription;
    private Date bizDate;
    private Date bookedDate;
    private int attachment;
    /**
     * Not written by toDynamicObjectVoucher.
     */
    private String attachmentType;
    private Long cashier = 0L;
    /**
     * Written as is to checkstatus unless a setter replaces it.
     */
    private String checkstatus = "a";
    /**
     * issubmit and bookCyId are not written by toDynamicObjectVoucher.
     */
    private Boolean issubmit = Boolean.FALSE;
    private Long bookCyId = 0L;
    /** 本位币 */
    private long localcur;
    /**
     * Written as is to billstatus unless setBillStatus replaces it.
     */
    private String billStatus = "A";
    /** 合并方式 */
    private GLVoucherUnionType unionType;
    /** 分组标识 */
    private GLVoucherGroupKey groupKey;
    /** 借方金额合计 */
    private BigDecimal debitlocamount = BigDecimal.ZERO;
    /** 贷方金额合计 */
    private BigDecimal creditlocamount = BigDecimal.ZERO;
    /** 已预先保存分录的借方金额 */
    private BigDecimal debitlocamount_saved = BigDecimal.ZERO;
    /** 已预先保存分录的贷方金额 */
    private BigDecimal creditlocamount_saved = BigDecimal.ZERO;
    /** 分录已预先保存 */
    private boolean preSaveEntry;
    /** 含现金类科目 */
    private boolean hasCashAcct;
    /** 含损益类科目 */
    private boolean hasSyAcct;
    /** 含非现金非损益科目 */
    private boolean hasNcNpAcct;

    @Override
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

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Boxed so a setter can pass null; conversion then writes null to creator_id.
     */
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

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceSys() {
        return sourceSys;
    }

    @Override
    public void setSourceSys(String sourceSys) {
        this.sourceSys = sourceSys;
    }

    @Override
    public String getSourceBill() {
        return sourceBill;
    }

    @Override
    public void setSourceBill(String sourceBill) {
        this.sourceBill = sourceBill;
    }

    @Override
    public String getSourceBillNo() {
        return sourceBillNo;
    }

    @Override
    public void setSourceBillNo(String sourceBillNo) {
        this.sourceBillNo = sourceBillNo;
    }

    @Override
    public long getSourceBillId() {
        return sourceBillId;
    }

    @Override
    public void setSourceBillId(long sourceBillId) {
        this.sourceBillId = sourceBillId;
    }

    @Override
    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public long getBookId() {
        return bookId;
    }

    @Override
    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(long bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    @Override
    public long getOrgId() {
        return orgId;
    }

    @Override
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    public long getPeriodId() {
        return periodId;
    }

    @Override
    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    @Override
    public long getVchTypeId() {
        return vchTypeId;
    }

    @Override
    public void setVchTypeId(long vchTypeId) {
        this.vchTypeId = vchTypeId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getVdescription() {
        return vdescription;
    }

    @Override
    public void setVdescription(String vdescription) {
        this.vdescription = vdescription;
    }

    @Override
    public Date getBizDate() {
        return bizDate;
    }

    @Override
    public void setBizDate(Date bizDate) {
        this.bizDate = bizDate;
    }

    @Override
    public Date getBookedDate() {
        return bookedDate;
    }

    @Override
    public void setBookedDate(Date bookedDate) {
        this.bookedDate = bookedDate;
    }

    @Override
    public int getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getAttachmentType() {
        return attachmentType;
    }

    @Override
    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    @Override
    public Long getCashier() {
        return cashier;
    }

    /**
     * Takes a primitive long and boxes it, so after this call cashier is never null.
     */
    @Override
    public void setCashier(long cashier) {
        this.cashier = cashier;
    }

    @Override
    public String getCheckstatus() {
        return checkstatus;
    }

    @Override
    public void setCheckstatus(String checkstatus) {
        this.checkstatus = checkstatus;
    }

    @Override
    public Boolean getIssubmit() {
        return issubmit;
    }

    @Override
    public void setIssubmit(Boolean issubmit) {
        this.issubmit = issubmit;
    }

    @Override
    public Long getBookCyId() {
        return bookCyId;
    }

    @Override
    public void setBookCyId(Long bookCyId) {
        this.bookCyId = bookCyId;
    }

    /**
     * Written on conversion as a bd_currency object holding only this id.
     */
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

    /**
     * Stored for the merge step; conversion does not write it.
     */
    public GLVoucherUnionType getUnionType() {
        return unionType;
    }

    public void setUnionType(GLVoucherUnionType unionType) {
        this.unionType = unionType;
    }

    /**
     * Key this voucher was grouped under; conversion does not write it.
     */
    public GLVoucherGroupKey getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(GLVoucherGroupKey groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * Starts at zero, and stays non-null unless a setter passes null; this running total is what
     * conversion writes to debitlocamount.
     */
    public BigDecimal getDebitlocamount() {
        return debitlocamount;
    }

    public void setDebitlocamount(BigDecimal debitlocamount) {
        this.debitlocamount = debitlocamount;
    }

    /**
     * Starts at zero; written to creditlocamount on conversion.
     */
    public BigDecimal getCreditlocamount() {
        return creditlocamount;
    }

    public void setCreditlocamount(BigDecimal creditlocamount) {
        this.creditlocamount = creditlocamount;
    }

    /**
     * Totals of entries saved ahead of the voucher; conversion does not write them, and the fields
     * are reachable only through these accessors.
     */
    public BigDecimal getDebitlocamount_saved() {
        return debitlocamount_saved;
    }

    public void setDebitlocamount_saved(BigDecimal debitlocamount_saved) {
        this.debitlocamount_saved = debitlocamount_saved;
    }

    public BigDecimal getCreditlocamount_saved() {
        return creditlocamount_saved;
    }

    public void setCreditlocamount_saved(BigDecimal creditlocamount_saved) {
        this.creditlocamount_saved = creditlocamount_saved;
    }

    /**
     * Flag kept for callers; toDynamicObjectVoucher does not read it.
     */
    public boolean isPreSaveEntry() {
        return preSaveEntry;
    }

    public void setPreSaveEntry(boolean preSaveEntry) {
        this.preSaveEntry = preSaveEntry;
    }

    /**
     * The three account-class flags are set by callers and are not read by toDynamicObjectVoucher.
     */
    public boolean isHasCashAcct() {
        return hasCashAcct;
    }

    public void setHasCashAcct(boolean hasCashAcct) {
        this.hasCashAcct = hasCashAcct;
    }

    public boolean isHasSyAcct() {
        return hasSyAcct;
    }

    public void setHasSyAcct(boolean hasSyAcct) {
        this.hasSyAcct = hasSyAcct;
    }

    public boolean isHasNcNpAcct() {
        return hasNcNpAcct;
    }

    public void setHasNcNpAcct(boolean hasNcNpAcct) {
        this.hasNcNpAcct = hasNcNpAcct;
    }

    /**
     * Live list: getEntryRows returns it without copying, so callers add rows directly, and
     * conversion emits them in this order.
     */
    private List<GLVoucherEntry> entryRows = new ArrayList<>();

    /**
     * Head extension values keyed by field, handed to SetExpandFieldValueUtil on conversion.
     */
    private Map<String, Object> expandFieldValue = new HashMap<>();

    @Override
    public String getTplGroupId() {
        return tplGroupId;
    }

    public void setTplGroupId(String tplGroupId) {
        this.tplGroupId = tplGroupId;
    }

    @Override
    public List<GLVoucherEntry> getEntryRows() {
        return entryRows;
    }

    /** 扩展字段值; the live map. */
    public Map<String, Object> getExpandFieldValue() {
        return expandFieldValue;
    }

    public void setExpandFieldValue(Map<String, Object> expandFieldValue) {
        // Null becomes a fresh map, so getExpandFieldValue never returns null and conversion
        // always has a map to pass.
        this.expandFieldValue = expandFieldValue == null ? new HashMap<>() : expandFieldValue;
    }

    @Override
    public DynamicObject toDynamicObjectVoucher(ISingleTaskContext taskCtx) {
        // Same as the two-argument form with gl_voucher.
        return toDynamicObjectVoucher(taskCtx, ENTITY_GL_VOUCHER);
    }

    /**
     * Builds the voucher object of the given entity (gl_voucher, or a preview entity of the same
     * shape) with one "entries" row per entry row. Book, book type, org, period and voucher type
     * are loaded (cached per thread); the other references carry only their id.
     */
    @Override
    public DynamicObject toDynamicObjectVoucher(ISingleTaskContext taskCtx, String entityName) {
        // One ORM instance both clones the type and creates the voucher and its currency objects.
        ORM orm = ORM.create();
        // The type is cloned once per thread and entity, and its entry rows get a parentid column.
        DynamicObjectType newType = (DynamicObjectType) ThreadCache.get("DynamicObjectType_" + entityName, () -> {
            DynamicObjectType type = null;
            try {
                // parentid is registered on this clone, not on the type that the freshly created
                // object came with.
                type = (DynamicObjectType) orm.newDynamicObject(entityName).getDynamicObjectType().clone();
            } catch (Exception e) {
                logger.error(e);
                return null;
            }
            // parentid is aliased to fid and defaults to 0 until each row sets it to the voucher
            // id below.
            BigIntProp pid = new BigIntProp();
            pid.setAlias("fid");
            pid.setName("parentid");
            pid.setDefaultValue(0L);
            // The entity must have an entries entry property; its item type receives the new
            // column.
            EntryProp ep = (EntryProp) type.getProperty("entries");
            ((EntryType) ep.getItemType()).registerSimpleProperty(pid);
            return type;
        });
        // Built from the cached clone, so every entry row can take parentid.
        DynamicObject voucher = orm.newDynamicObject(newType);
        voucher.set("id", id);
        voucher.set("billno", number);
        // These five references are full records from loadCached, reused per thread by entity and
        // id, unlike the id-only references below.
        voucher.set("book", loadCached("gl_accountbook", bookId));
        voucher.set("booktype", loadCached("bd_accountbookstype", bookTypeId));
        voucher.set("org", loadCached("bos_org", orgId));
        voucher.set("period", loadCached("bd_period", periodId));
        voucher.set("vouchertype", loadCached("gl_vouchertype", vchTypeId));
        // The currency gets a bare object holding only its id; no record is read.
        DynamicObject cur = orm.newDynamicObject("bd_currency");
        cur.set("id", localcur);
        voucher.set("localcur", cur);
        voucher.set("billstatus", billStatus);
        voucher.set("description", description);
        voucher.set("vdescription", vdescription);
        voucher.set("bizdate", bizDate);
        voucher.set("bookeddate", bookedDate);
        voucher.set("creator_id", creatorId);
        voucher.set("createtime", createTime);
        voucher.set("modifier_id", modifierId);
        voucher.set("modifytime", modifyTime);
        voucher.set("sourcetype", sourceType);
        // The sourceSys text is used as the app object's id.
        DynamicObject sourcesys = orm.newDynamicObject("bos_devportal_bizapp");
        sourcesys.set("id", sourceSys);
        voucher.set("sourcesys", sourcesys);
        voucher.set("sourcebilltype", sourceBill);
        voucher.set("sourcebill", sourceBillId);
        // Only the running totals are written; the _saved totals stay off the object.
        voucher.set("debitlocamount", debitlocamount);
        voucher.set("creditlocamount", creditlocamount);
        voucher.set("attachment", attachment);
        voucher.set("cashier", cashier);
        voucher.set("checkstatus", checkstatus);
        // Head extension values are applied with the voucher's orgId.
        SetExpandFieldValueUtil.setExpandFieldValue(taskCtx, voucher, expandFieldValue, orgId, true);

        DynamicObjectCollection entries = voucher.getDynamicObjectCollection("entries");
        // The row type comes from the collection, so it includes parentid.
        DynamicObjectType entryType = entries.getDynamicObjectType();
        for (GLVoucherEntry entry : entryRows) {
            DynamicObject entryDo = entryType.createInstance();
            // The row id comes from the entry; account and currency below are bare objects holding
            // only an id.
            entryDo.set("id", entry.getEntryId());
            DynamicObject account = BusinessDataServiceHelper.newDynamicObject("bd_accountview");
            account.set("id", entry.getAccountId());
            entryDo.set("account", account);
            // Links each row to the head by the voucher id, so setId must come before conversion
            // or the rows carry the old id.
            entryDo.set("parentid", id);
            // seq is taken from the entry, not from the row's place in entryRows.
            entryDo.set("seq", entry.getSeq());
            entryDo.set("assgrp", entry.getAssgrpId());
            entryDo.set("descflexes_id", entry.getIllusGrpId());
            entryDo.set("entrydc", entry.getDcDirectory());
            entryDo.set("edescription", entry.getDescription());
            DynamicObject currency = BusinessDataServiceHelper.newDynamicObject("bd_currency");
            currency.set("id", entry.getOriCurrencyId());
            entryDo.set("currency", currency);
            entryDo.set("debitori", entry.getOriDebit());
            entryDo.set("creditori", entry.getOriCredit());
            entryDo.set("debitlocal", entry.getLocalDebit());
            entryDo.set("creditlocal", entry.getLocalCredit());
            entryDo.set("localrate", entry.getLocalExchangeRate());
            entryDo.set("price", entry.getPrice());
            entryDo.set("quantity", entry.getQty());
            entryDo.set("measureunit", entry.getUnitId());
            entryDo.set("maincfitem", entry.getMaincfitemID());
            entryDo.set("maincfamount", entry.getMaincfamount());
            entryDo.set("maincfassgrp", entry.getMaincfassgrp());
            entryDo.set("suppcfitem", entry.getSupcfitemID());
            entryDo.set("suppcfamount", entry.getSupcfamount());
            entryDo.set("expiredate", entry.getExpireDate());
            entryDo.set("businessnum", entry.getBusinessNum());
            entryDo.set("eorg", entry.getForgid());
            entryDo.set("eperiod", entry.getFperiodid());
            // Every row built here is flagged isdap.
            entryDo.set("isdap", true);
            // Each common assist value goes into its column, e.g. comassist1_id.
            if (entry.getComAssist() != null) {
                for (ComAssistData cad : entry.getComAssist().getResult()) {
                    entryDo.set(cad.getFieldKey() + "_id", cad.getResult());
                }
            }
            // Row extension values also use the voucher's orgId, not the row's forgid.
            SetExpandFieldValueUtil.setExpandFieldValue(entryDo, entry.getExpandFieldValue(), orgId);
            entries.add(entryDo);
        }
        return voucher;
    }

    /**
     * The key is the prefix, the entity name and the id joined with no separator, e.g. bd_period
     * and 5 give todynamicobjectdatabd_period5; the supplier runs only on a cache miss.
     */
    private static DynamicObject loadCached(String entity, long pk) {
        return (DynamicObject) ThreadCache.get("todynamicobjectdata" + entity + pk,
                () -> BusinessDataServiceHelper.loadSingleFromCache(entity, new QFilter("id", "=", pk).toArray()));
    }

    @Override
    public String toString() {
        // Summary for logs: ids and the entry count, with no amounts.
        return "GLVoucher[id=" + id + ", tmpGuid=" + tmpGuid + ", book=" + bookId + ", period=" + periodId
                + ", type=" + vchTypeId + ", entries=" + entryRows.size() + "]";
    }
}
