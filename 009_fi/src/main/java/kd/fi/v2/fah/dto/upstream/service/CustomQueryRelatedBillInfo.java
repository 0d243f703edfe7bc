/*
 * Query info for lookups done by a custom plugin. It carries only the child side and the child
 * bill ids, leaving all parent fields null, and reports PLUGIN, so the BOTP builder refuses it.
 */
package kd.fi.v2.fah.dto.upstream.service;

import kd.fi.v2.fah.constant.enums.EvtRelationEnum;

/**
 * Query params for custom plugin query.
 */
public class CustomQueryRelatedBillInfo extends QueryBOTPBillInfo {

    public CustomQueryRelatedBillInfo() {
    }

    public CustomQueryRelatedBillInfo(long acctBookId, long acctRuleId,
        long evtLineTypeId, String childBillType, String childBillEntryNum,
        String childBillFieldNum, Long[] childQueryParam) {
        super(acctBookId, acctRuleId,
            evtLineTypeId,
            childBillType, childBillEntryNum, childBillFieldNum,
            null, null, null,
            childQueryParam);
    }

    @Override
    public EvtRelationEnum getQueryRelationType() {
        return EvtRelationEnum.PLUGIN;
    }
}
