/*
 * An immutable value that pairs a bill id with its bill type. Equality and the hash code cover
 * both fields, so the same bill added twice to a hash set, or used twice as a map key, counts
 * once.
 */
package kd.fi.v2.fah.services.dto;

import java.util.Objects;

/**
 * A related bill (id and bill type) that could not be locked for voucher building.
 */
public class FailLockRelationBill {
    private final Long billId;
    private final String billType;

    public FailLockRelationBill(Long billId, String billType) {
        this.billId = billId;
        this.billType = billType;
    }

    public Long getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FailLockRelationBill)) {
            return false;
        }
        FailLockRelationBill other = (FailLockRelationBill) o;
        // Objects.equals makes two null ids, or two null types, compare equal.
        return Objects.equals(billId, other.billId) && Objects.equals(billType, other.billType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(billId, billType);
    }
}
