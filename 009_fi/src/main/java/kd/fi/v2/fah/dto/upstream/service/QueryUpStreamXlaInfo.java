/*
 * Serializable base for upstream lookup query parameters. It holds the accounting book, accounting
 * rule and event line type ids, plus the child (downstream) and parent (upstream) bill type, entry
 * and link field names. Subclasses decide the relation type and the shape of the child query
 * parameter: QueryBOTPBillInfo uses an id array with BOTP, and QueryRelatedBillInfo uses a map
 * with BILL_FIELD. isValid calls both abstract methods, so a subclass must answer them on any
 * instance, including one built with the no-argument constructor.
 */
package kd.fi.v2.fah.dto.upstream.service;

import java.io.Serializable;

import kd.fi.v2.fah.constant.enums.EvtRelationEnum;

/**
 * 查询上游参数基类
 */
public abstract class QueryUpStreamXlaInfo<QUERY_PARAM> implements Serializable {

    /**
     * 账簿ID
     */
    protected long acctBookId;

    /**
     * 会计规则ID
     */
    protected long acctRuleId;

    /**
     * 事件分录类型ID
     */
    protected long evtLineTypeId;

    /**
     * (下游)子单据类型
     */
    protected String srcChildBillType;

    /**
     * (下游)子分录类型
     */
    protected String srcChildBillEntryNum;

    /**
     * (下游)子单据与上游单据关联字段属性
     */
    protected String srcChildLinkFieldNum;

    /**
     * (上游)父单据类型
     */
    protected String targetParentBillType;

    /**
     * (上游)父分录类型
     */
    protected String targetParentEntryNum;

    /**
     * (上游)父单据与下游单据关联字段属性
     */
    protected String targetParentLinkFieldNum;

    /**
     * Leaves every id at 0 and every name null; the fields must be filled through setters before
     * validating.
     */
    public QueryUpStreamXlaInfo() {
    }

    /**
     * Stores each argument as given, without checks; validation happens only in isValid.
     */
    public QueryUpStreamXlaInfo(long acctBookId, long acctRuleId,
        long evtLineTypeId, String srcChildBillType, String srcChildBillEntryNum,
        String srcChildLinkFieldNum, String targetParentBillType,
        String targetParentEntryNum, String targetParentLinkFieldNum) {
        this.acctBookId = acctBookId;
        this.acctRuleId = acctRuleId;
        this.evtLineTypeId = evtLineTypeId;
        this.srcChildBillType = srcChildBillType;
        this.srcChildBillEntryNum = srcChildBillEntryNum;
        this.srcChildLinkFieldNum = srcChildLinkFieldNum;
        this.targetParentBillType = targetParentBillType;
        this.targetParentEntryNum = targetParentEntryNum;
        this.targetParentLinkFieldNum = targetParentLinkFieldNum;
    }

    /**
     * Unlike the nine-argument form, this one leaves both link field names null.
     */
    public QueryUpStreamXlaInfo(long acctBookId, long acctRuleId,
        long evtLineTypeId, String srcChildBillType,
        String srcChildBillEntryNum, String targetParentBillType,
        String targetParentEntryNum) {
        this.acctBookId = acctBookId;
        this.acctRuleId = acctRuleId;
        this.evtLineTypeId = evtLineTypeId;
        this.srcChildBillType = srcChildBillType;
        this.srcChildBillEntryNum = srcChildBillEntryNum;
        this.targetParentBillType = targetParentBillType;
        this.targetParentEntryNum = targetParentEntryNum;
    }

    /**
     * 获取查询关联关系类型.
     * @see EvtRelationEnum
     */
    public abstract EvtRelationEnum getQueryRelationType();

    /**
     * Child-side lookup data whose type each subclass fixes; isValid treats null as missing input.
     */
    public abstract QUERY_PARAM getChildQueryParams();

    /**
     * With throwException false, each failed check returns false instead of throwing. The relation
     * type is checked before the query parameter, so a config missing both reports only the
     * relation type.
     */
    public boolean isValid(boolean throwException) {
        if(getQueryRelationType() == null){
            if(throwException){
                throw new IllegalArgumentException("QueryRelationType cannot be null! config=" + this);
            }
            return false;
        }

        QUERY_PARAM queryParam = getChildQueryParams();
        // Only null is rejected here; an empty array or map passes.
        if(queryParam == null) {
            if(throwException){
                throw new IllegalArgumentException("Query Source Param is empty! config=" + this);
            }
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // childQueryParam is not part of this string; the two subclasses print it in their own
        // overrides.
        return "QueryUpStreamXlaCommonInfo{" +
            "acctBookId=" + acctBookId +
            ", acctRuleId=" + acctRuleId +
            ", evtLineTypeId=" + evtLineTypeId +
            ", sourceBillType='" + srcChildBillType + '\'' +
            ", sourceBillEntryNum='" + srcChildBillEntryNum + '\'' +
            ", sourceBillFieldNum='" + srcChildLinkFieldNum + '\'' +
            ", parentBillType='" + targetParentBillType + '\'' +
            ", parentEntryNum='" + targetParentEntryNum + '\'' +
            ", parentBillFieldNum='" + targetParentLinkFieldNum + '\'' +
            '}';
    }

    public long getAcctBookId() {
        return acctBookId;
    }

    public void setAcctBookId(long acctBookId) {
        this.acctBookId = acctBookId;
    }

    public long getAcctRuleId() {
        return acctRuleId;
    }

    public void setAcctRuleId(long acctRuleId) {
        this.acctRuleId = acctRuleId;
    }

    public long getEvtLineTypeId() {
        return evtLineTypeId;
    }

    public void setEvtLineTypeId(long evtLineTypeId) {
        this.evtLineTypeId = evtLineTypeId;
    }

    public String getSrcChildBillType() {
        return srcChildBillType;
    }

    public void setSrcChildBillType(String srcChildBillType) {
        this.srcChildBillType = srcChildBillType;
    }

    public String getSrcChildBillEntryNum() {
        return srcChildBillEntryNum;
    }

    public void setSrcChildBillEntryNum(String srcChildBillEntryNum) {
        this.srcChildBillEntryNum = srcChildBillEntryNum;
    }

    public String getSrcChildLinkFieldNum() {
        return srcChildLinkFieldNum;
    }

    public void setSrcChildLinkFieldNum(String srcChildLinkFieldNum) {
        this.srcChildLinkFieldNum = srcChildLinkFieldNum;
    }

    public String getTargetParentBillType() {
        return targetParentBillType;
    }

    public void setTargetParentBillType(String targetParentBillType) {
        this.targetParentBillType = targetParentBillType;
    }

    public String getTargetParentEntryNum() {
        return targetParentEntryNum;
    }

    public void setTargetParentEntryNum(String targetParentEntryNum) {
        this.targetParentEntryNum = targetParentEntryNum;
    }

    public String getTargetParentLinkFieldNum() {
        return targetParentLinkFieldNum;
    }

    public void setTargetParentLinkFieldNum(String targetParentLinkFieldNum) {
        this.targetParentLinkFieldNum = targetParentLinkFieldNum;
    }
}
