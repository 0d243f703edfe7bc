/*
 * Immutable value for one common assist result. All fields are set in the constructor, and
 * getFieldKey derives the voucher field name from the position.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.Objects;

/**
 * Value of one common assist item on a voucher entry: its position (0 for comassist1, 1 for
 * comassist2, ...), the base data entity the value belongs to, and the value (a master id).
 * Equal when position and value are equal.
 */
public class ComAssistData implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int seq;
    private final String entityKey;
    private final Object result;

    public ComAssistData(int seq, String entityKey, Object result) {
        this.seq = seq;
        this.entityKey = entityKey;
        this.result = result;
    }

    public int getSeq() {
        return seq;
    }

    public String getEntityKey() {
        return entityKey;
    }

    /** Voucher entry field holding the value: comassist1, comassist2, ... */
    public String getFieldKey() {
        // seq is zero-based, so seq 0 gives comassist1 and seq 2 gives comassist3.
        return "comassist" + (seq + 1);
    }

    public Object getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComAssistData)) {
            return false;
        }
        ComAssistData d = (ComAssistData) o;
        // entityKey is left out, so two values with the same position and result but different
        // entity keys count as one in a set.
        return seq == d.seq && Objects.equals(result, d.result);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the equals and hashCode
        // contract.
        return Objects.hash(seq, result);
    }
}
