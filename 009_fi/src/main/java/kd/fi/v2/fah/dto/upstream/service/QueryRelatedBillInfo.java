/*
 * Query info for upstream lookups that link a child bill to a parent bill through a field, with
 * relation type BILL_FIELD. The child query parameter is a map of Object keys to Long values.
 * Validation adds two parent-side checks on top of the base class.
 */
package kd.fi.v2.fah.dto.upstream.service;

import java.util.Map;

import kd.fi.v2.fah.constant.enums.EvtRelationEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 查询上游单据入参
 * To query upstream bill fields by query params
 *
 * @see QueryUpStreamParentBillRecResult as result
 *
 */
public class QueryRelatedBillInfo extends QueryUpStreamXlaInfo<Map<Object, Long>> {

    /**
     * The builder passes this map through unchanged, and isValid only requires it to be non-null.
     */
    protected Map<Object, Long> childQueryParam;

    public QueryRelatedBillInfo() {
    }

    public QueryRelatedBillInfo(long acctBookId, long acctRuleId,
        long evtLineTypeId, String childBillType, String childBillEntryNum,
        String childBillFieldNum, String parentBillType, String parentEntryNum,
        String parentBillFieldNum, Map<Object, Long> childQueryParam) {
        super(acctBookId, acctRuleId,
            evtLineTypeId,
            childBillType, childBillEntryNum, childBillFieldNum,
            parentBillType, parentEntryNum, parentBillFieldNum);
        this.childQueryParam = childQueryParam;
    }

    public QueryRelatedBillInfo(long acctBookId, long acctRuleId,
        long evtLineTypeId, String childBillType, String childBillEntryNum,
        String parentBillType, String parentEntryNum, Map<Object, Long> childQueryParam) {
        // Shorter form with both link field numbers set to null. Such an instance then fails
        // isValid, since the parent link field is required.
        this(acctBookId, acctRuleId, evtLineTypeId,
            childBillType, childBillEntryNum, null,
            parentBillType, parentEntryNum, null, childQueryParam);
    }

    @Override
    public boolean isValid(boolean throwException) {
        if(super.isValid(throwException)) {
            // These two checks run only after the base checks pass. They throw
            // IllegalArgumentException even when throwException is false, so a call with false can
            // still throw.
            if(StringUtils.isEmpty(targetParentBillType)) {
                throw new IllegalArgumentException("Query Bill Type is empty! config=" + this);
            }
            if(StringUtils.isEmpty(targetParentLinkFieldNum)) {
                throw new IllegalArgumentException("Link Field is empty! config=" + this);
            }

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
        return EvtRelationEnum.BILL_FIELD;
    }

    @Override
    public Map<Object, Long> getChildQueryParams() {
        return childQueryParam;
    }
}
