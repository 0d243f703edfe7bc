/*
 * Query info for BOTP upstream lookups, where the child query parameter is an array of child bill
 * ids and the relation type is fixed to BOTP. QueryUpStreamInParamBuilder creates it and converts
 * it into a BOTPQueryInParam. CustomQueryRelatedBillInfo extends it and overrides the relation
 * type.
 */
package kd.fi.v2.fah.dto.upstream.service;

import kd.fi.v2.fah.constant.enums.EvtRelationEnum;

/**
 * 查询上游单据入参
 * BOTP Query params
 */
public class QueryBOTPBillInfo extends QueryUpStreamXlaInfo<Long[]> {

    /**
     * Child bill ids to look up. Validation here only requires it to be non-null, so an empty
     * array passes isValid, although the builder rejects an empty one.
     */
    protected Long[] childQueryParam;

    public QueryBOTPBillInfo() {
    }

    public QueryBOTPBillInfo(long acctBookId, long acctRuleId,
        long evtLineTypeId, String childBillType, String childBillEntryNum,
        String childBillFieldNum, String parentBillType, String parentEntryNum,
        String parentBillFieldNum, Long[] childQueryParam) {
        super(acctBookId, acctRuleId,
            evtLineTypeId,
            childBillType, childBillEntryNum, childBillFieldNum,
            parentBillType, parentEntryNum, parentBillFieldNum);
        this.childQueryParam = childQueryParam;
    }

    public QueryBOTPBillInfo(long acctBookId, long acctRuleId,
        long evtLineTypeId, String childBillType, String childBillEntryNum,
        String parentBillType, String parentEntryNum, Long[] childQueryParam) {
        // Shorter form with both link field numbers set to null.
        this(acctBookId, acctRuleId, evtLineTypeId,
            childBillType, childBillEntryNum, null,
            parentBillType, parentEntryNum, null, childQueryParam);
    }

    @Override
    public boolean isValid(boolean throwException) {
        // Adds no checks of its own beyond the base class's relation type and non-null parameter
        // checks.
        if(super.isValid(throwException)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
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
            ", childQueryParam=" + childQueryParam +
            '}';
    }

    @Override
    public EvtRelationEnum getQueryRelationType() {
        return EvtRelationEnum.BOTP;
    }

    @Override
    public Long[] getChildQueryParams() {
        return childQueryParam;
    }
}
