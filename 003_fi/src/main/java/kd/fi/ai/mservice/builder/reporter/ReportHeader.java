/*
 * Plain data entity that the ORM annotations map to table T_AI_BuildReport under route key gl.
 * Each getter's SimplePropertyAttribute gives the column alias and SQL type, and the collection
 * attribute on getEntryRows turns the ReportEntry list into child rows. Setters only assign, with
 * no checks or derived values, so whatever a caller sets is what gets stored. Numeric ids and
 * voucher ids are primitive long, so an unset one reads as 0 and never as null, while text fields
 * stay null until set.
 */
package kd.fi.ai.mservice.builder.reporter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

/**
 * 生成凭证报告头 (one row of T_AI_BuildReport): one source bill of a build task, its state and vouchers.
 */
@DataEntityTypeAttribute(tableName = "T_AI_BuildReport", dbRouteKey = "gl")
public class ReportHeader {
    /**
     * Row key; it is the only property marked as primary key, so the ORM identifies a saved header
     * by it.
     */
    private long id;
    private String transId;
    private long creatorId;
    private long orgId;
    /**
     * The setter keeps the caller's Date object itself, so changing that Date afterwards also
     * changes this header's time.
     */
    private java.util.Date createTime;
    private String buildType;
    private String buildVouchertype;
    private long bookId;
    private long periodId;
    private String sourceSys;
    private String sourceBill;
    private String sourceBillNo;
    /**
     * Source bill id as a number, stored in a BIGINT column; the next field keeps the id as text,
     * so either form of bill key has a column, which matches ISetSourceBillId writing the id in
     * the form of the bill's key.
     */
    private long sourceBillId;
    private String strSourceBillId;
    /**
     * The template id is kept as text (VARCHAR), unlike the numeric book and period ids.
     */
    private String vchTemplateID;
    private String traceId;
    /**
     * Free text in a VARCHAR column; no set of allowed values is enforced here.
     */
    private String buildState;
    /**
     * The business voucher and the GL voucher each have a numeric id and a text number; the ids
     * read 0 when never set.
     */
    private long bizVoucherId;
    private long glVoucherId;
    private String glVoucherNo;
    private String bizVoucherNo;
    /**
     * Starts as an empty list so entries can be added at once; setEntryRows swaps the reference
     * without copying, and passing null makes getEntryRows return null.
     */
    private List<ReportEntry> entryRows = new ArrayList<>();

    /**
     * The mapping sits on getters only; isPrimaryKey makes FId the key column, and setters carry
     * no annotation.
     */
    @SimplePropertyAttribute(alias = "FId", dbType = java.sql.Types.BIGINT, isPrimaryKey = true)
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @SimplePropertyAttribute(alias = "FTransId", dbType = java.sql.Types.VARCHAR)
    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    @SimplePropertyAttribute(alias = "FCreatorId", dbType = java.sql.Types.BIGINT)
    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    @SimplePropertyAttribute(alias = "FOrgId", dbType = java.sql.Types.BIGINT)
    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @SimplePropertyAttribute(alias = "FCreateTime", dbType = java.sql.Types.TIMESTAMP)
    public java.util.Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(java.util.Date createTime) {
        this.createTime = createTime;
    }

    @SimplePropertyAttribute(alias = "FBuildType", dbType = java.sql.Types.VARCHAR)
    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    @SimplePropertyAttribute(alias = "FBuildVoucherType", dbType = java.sql.Types.VARCHAR)
    public String getBuildVouchertype() {
        return buildVouchertype;
    }

    public void setBuildVouchertype(String buildVouchertype) {
        this.buildVouchertype = buildVouchertype;
    }

    @SimplePropertyAttribute(alias = "FBookId", dbType = java.sql.Types.BIGINT)
    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    @SimplePropertyAttribute(alias = "FPeriodId", dbType = java.sql.Types.BIGINT)
    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    @SimplePropertyAttribute(alias = "FSourceSys", dbType = java.sql.Types.VARCHAR)
    public String getSourceSys() {
        return sourceSys;
    }

    public void setSourceSys(String sourceSys) {
        this.sourceSys = sourceSys;
    }

    @SimplePropertyAttribute(alias = "FSourceBill", dbType = java.sql.Types.VARCHAR)
    public String getSourceBill() {
        return sourceBill;
    }

    public void setSourceBill(String sourceBill) {
        this.sourceBill = sourceBill;
    }

    @SimplePropertyAttribute(alias = "FSourceBillNo", dbType = java.sql.Types.VARCHAR)
    public String getSourceBillNo() {
        return sourceBillNo;
    }

    public void setSourceBillNo(String sourceBillNo) {
        this.sourceBillNo = sourceBillNo;
    }

    /**
     * Reads 0 when never set, which cannot be told apart from a real id of 0; a text-keyed bill
     * leaves this at 0 if only the text column is written.
     */
    @SimplePropertyAttribute(alias = "FSourceBillId", dbType = java.sql.Types.BIGINT)
    public long getSourceBillId() {
        return sourceBillId;
    }

    public void setSourceBillId(long sourceBillId) {
        this.sourceBillId = sourceBillId;
    }

    @SimplePropertyAttribute(alias = "FStrSourceBillId", dbType = java.sql.Types.VARCHAR)
    public String getStrSourceBillId() {
        return strSourceBillId;
    }

    public void setStrSourceBillId(String strSourceBillId) {
        this.strSourceBillId = strSourceBillId;
    }

    @SimplePropertyAttribute(alias = "FVchTemplateId", dbType = java.sql.Types.VARCHAR)
    public String getVchTemplateID() {
        return vchTemplateID;
    }

    public void setVchTemplateID(String vchTemplateID) {
        this.vchTemplateID = vchTemplateID;
    }

    @SimplePropertyAttribute(alias = "FTraceId", dbType = java.sql.Types.VARCHAR)
    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    @SimplePropertyAttribute(alias = "FBuildState", dbType = java.sql.Types.VARCHAR)
    public String getBuildState() {
        return buildState;
    }

    public void setBuildState(String buildState) {
        this.buildState = buildState;
    }

    @SimplePropertyAttribute(alias = "FBizVoucherId", dbType = java.sql.Types.BIGINT)
    public long getBizVoucherId() {
        return bizVoucherId;
    }

    public void setBizVoucherId(long bizVoucherId) {
        this.bizVoucherId = bizVoucherId;
    }

    @SimplePropertyAttribute(alias = "FGlVoucherId", dbType = java.sql.Types.BIGINT)
    public long getGlVoucherId() {
        return glVoucherId;
    }

    public void setGlVoucherId(long glVoucherId) {
        this.glVoucherId = glVoucherId;
    }

    @SimplePropertyAttribute(alias = "FGlVoucherNo", dbType = java.sql.Types.VARCHAR)
    public String getGlVoucherNo() {
        return glVoucherNo;
    }

    public void setGlVoucherNo(String glVoucherNo) {
        this.glVoucherNo = glVoucherNo;
    }

    @SimplePropertyAttribute(alias = "FBizVoucherNo", dbType = java.sql.Types.VARCHAR)
    public String getBizVoucherNo() {
        return bizVoucherNo;
    }

    public void setBizVoucherNo(String bizVoucherNo) {
        this.bizVoucherNo = bizVoucherNo;
    }

    /**
     * Child collection of ReportEntry, not a column; the live list is returned, so adding to it
     * changes this header.
     */
    @CollectionPropertyAttribute(collectionItemPropertyType = ReportEntry.class)
    public List<ReportEntry> getEntryRows() {
        return entryRows;
    }

    public void setEntryRows(List<ReportEntry> entryRows) {
        this.entryRows = entryRows;
    }
}
