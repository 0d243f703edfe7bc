/*
 * Immutable cache key: with value equality on voucherTypeId and orgId, a repeated check for the
 * same pair finds the cached entry.
 */
package kd.fi.v2.fah.dto;

import java.util.Objects;

/**
 * Cache key of the check whether a voucher type may be used by an org.
 */
public class VoucherTypeCacheKey {
    private final Long voucherTypeId;
    private final Long orgId;

    public VoucherTypeCacheKey(Long voucherTypeId, Long orgId) {
        this.voucherTypeId = voucherTypeId;
        this.orgId = orgId;
    }

    public Long getVoucherTypeId() {
        return voucherTypeId;
    }

    public Long getOrgId() {
        return orgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoucherTypeCacheKey that = (VoucherTypeCacheKey) o;
        // Both ids must match; the same voucher type with another org is a separate cache entry.
        return Objects.equals(voucherTypeId, that.voucherTypeId) && Objects.equals(orgId, that.orgId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, as the hashCode contract requires.
        return Objects.hash(voucherTypeId, orgId);
    }

    @Override
    public String toString() {
        return "VoucherTypeCacheKey{" + voucherTypeId + ", " + orgId + "}";
    }
}
