/*
 * A plain holder for the match count; the count starts at 0 until the batch lookup sets it.
 */
package kd.fi.v2.fah.validator.context;

/**
 * Result of looking up one master data reference in the target system: the number of records
 * that matched (exactly 1 is needed to update the reference).
 */
public class BasePropReferenceInfo {

    private int updatedCnt;

    public int getUpdatedCnt() {
        return updatedCnt;
    }

    public void setUpdatedCnt(int updatedCnt) {
        this.updatedCnt = updatedCnt;
    }
}
