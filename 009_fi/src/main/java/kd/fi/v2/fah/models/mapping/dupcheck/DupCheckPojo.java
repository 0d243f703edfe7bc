/*
 * Carries one row's comparison data for a duplicate check. isEqual decides pairwise whether two
 * rows clash, since the class defines no equals or hashCode of its own.
 */
package kd.fi.v2.fah.models.mapping.dupcheck;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * One mapping (or dispatch) row in a duplicate check: its serial number, the values of its input
 * columns and its validity period.
 */
public class DupCheckPojo {
    private int serialNum;
    private List<Object> values;
    private Date effectdate;
    private Date expiredate;

    /**
     * Duplicates: equal values in every input column and overlapping validity periods (a missing
     * date leaves the period open on that side).
     */
    public boolean isEqual(DupCheckPojo other) {
        // List equality is positional, so [A, B] and [B, A] differ and lists of different length
        // never match. Two null lists count as equal.
        if (other == null || !Objects.equals(values, other.values)) {
            return false;
        }
        // Bounds are inclusive: a row that expires on the day the other takes effect still
        // overlaps it.
        boolean startsBeforeOtherEnds = effectdate == null || other.expiredate == null || !effectdate.after(other.expiredate);
        boolean otherStartsBeforeEnd = other.effectdate == null || expiredate == null || !other.effectdate.after(expiredate);
        return startsBeforeOtherEnds && otherStartsBeforeEnd;
    }

    public int getSerialNum() {
        return serialNum;
    }

    /**
     * A null serial number is stored as 0.
     */
    public void setSerialNum(Integer serialNum) {
        this.serialNum = serialNum == null ? 0 : serialNum;
    }

    public List<Object> getValues() {
        return values;
    }

    public void setValues(List<Object> values) {
        this.values = values;
    }

    public Date getEffectdate() {
        return effectdate;
    }

    public void setEffectdate(Date effectdate) {
        this.effectdate = effectdate;
    }

    public Date getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(Date expiredate) {
        this.expiredate = expiredate;
    }
}
