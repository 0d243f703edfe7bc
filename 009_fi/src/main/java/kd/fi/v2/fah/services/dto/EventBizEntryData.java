/*
 * Holds one entry row of an event: its entry id, seq value, line type id, and the source bill
 * entry and source line rule ids. The constructor sets each value once, and the getters only read
 * them.
 */
package kd.fi.v2.fah.services.dto;

public class EventBizEntryData {
    private Long entryId;
    private int seq;
    private Long lineTypeId;
    private Long srcbillEntryId;
    private Long srclineRuleId;

    public EventBizEntryData(Long entryId, int seq, Long lineTypeId, Long srcbillEntryId, Long srclineRuleId) {
        this.entryId = entryId;
        this.seq = seq;
        this.lineTypeId = lineTypeId;
        this.srcbillEntryId = srcbillEntryId;
        this.srclineRuleId = srclineRuleId;
    }

    public Long getEntryId() {
        return entryId;
    }

    public int getSeq() {
        return seq;
    }

    public Long getLineTypeId() {
        return lineTypeId;
    }

    public Long getSrcbillEntryId() {
        return srcbillEntryId;
    }

    public Long getSrclineRuleId() {
        return srclineRuleId;
    }

}
