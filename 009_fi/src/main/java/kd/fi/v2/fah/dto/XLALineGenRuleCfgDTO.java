/*
 * Describes how one event line is generated for an account purpose: its sequence, accounting
 * direction, amount id and the line's field value configs, kept in insertion order. getItemKey
 * returns eventLineId, so that id is the line's key, and acctPurposeId points back to the owning
 * purpose.
 */
package kd.fi.v2.fah.dto;

import java.util.LinkedHashMap;

import kd.fi.v2.fah.models.dynvalfields.AbstractDynValFieldGetValueCfg;
import kd.fi.v2.fah.storage.IDataItemKey;

public class XLALineGenRuleCfgDTO implements IDataItemKey<Long> {

    private Long eventLineId;
    /**
     * Transient, so serialization that honors the modifier drops it and it reads null afterwards.
     */
    private transient Long acctPurposeId;
    private int seq;
    /**
     * A primitive char, so it holds the zero char after the no-arg constructor until
     * setAcctDirection runs.
     */
    private char AcctDirection;
    private Long amountId;

    private LinkedHashMap<Long, AbstractDynValFieldGetValueCfg> lineFieldCfgs;

    public XLALineGenRuleCfgDTO() {
        this.lineFieldCfgs = new LinkedHashMap<>();
    }

    /**
     * Uses a non-null lineFieldCfgs map as is, so the caller's map is shared, and replaces null
     * with an empty map.
     */
    public XLALineGenRuleCfgDTO(Long eventLineId, Long acctPurposeId, int seq, char AcctDirection, Long amountId, LinkedHashMap<Long, AbstractDynValFieldGetValueCfg> lineFieldCfgs) {
        this.eventLineId = eventLineId;
        this.AcctDirection = AcctDirection;
        this.acctPurposeId = acctPurposeId;
        this.seq = seq;
        this.amountId = amountId;
        if (lineFieldCfgs != null) {
            this.lineFieldCfgs = lineFieldCfgs;
        } else {
            this.lineFieldCfgs = new LinkedHashMap<>();
        }
    }

    @Override
    public Long getItemKey() {
        return this.eventLineId;
    }

    public void setEventLineId(Long eventLineId) {
        this.eventLineId = eventLineId;
    }

    public Long getAcctPurposeId() {
        return acctPurposeId;
    }

    public void setAcctPurposeId(Long acctPurposeId) {
        this.acctPurposeId = acctPurposeId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public char getAcctDirection() {
        return AcctDirection;
    }

    public void setAcctDirection(char acctDirection) {
        AcctDirection = acctDirection;
    }

    public Long getAmountId() {
        return amountId;
    }

    public void setAmountId(Long amountId) {
        this.amountId = amountId;
    }

    public LinkedHashMap<Long, AbstractDynValFieldGetValueCfg> getLineFieldCfgs() {
        return lineFieldCfgs;
    }

    public void setLineFieldCfgs(LinkedHashMap<Long, AbstractDynValFieldGetValueCfg> lineFieldCfgs) {
        this.lineFieldCfgs = lineFieldCfgs;
    }

    /**
     * getId is cast to Long, so a non-Long id throws ClassCastException; a repeated id overwrites
     * the earlier config in its original position.
     */
    public void addLineFieldCfgs(AbstractDynValFieldGetValueCfg lineFieldCfg) {
        this.lineFieldCfgs.put((Long) lineFieldCfg.getId(), lineFieldCfg);
    }
}
