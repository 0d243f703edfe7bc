/*
 * Immutable composite key for hash maps and sets. equals and hashCode both use orgId and
 * bookTypeId, so keys with the same pair find the same entry.
 */
package kd.fi.v2.fah.dto;

import java.util.Objects;

/**
 * 冲销参数分组键: the (org, book type) pair that reversal periods are looked up by.
 */
public class ReverseParamGroupKey {
    private final Long orgId;
    private final Long bookTypeId;

    public ReverseParamGroupKey(Long orgId, Long bookTypeId) {
        this.orgId = orgId;
        this.bookTypeId = bookTypeId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getBookTypeId() {
        return bookTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain key.
        if (o == null || getClass() != o.getClass()) return false;
        ReverseParamGroupKey that = (ReverseParamGroupKey) o;
        // Objects.equals treats two nulls as equal, so a key with a null id still works in a map.
        return Objects.equals(orgId, that.orgId) && Objects.equals(bookTypeId, that.bookTypeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orgId, bookTypeId);
    }

    @Override
    public String toString() {
        return "ReverseParamGroupKey{" + orgId + ", " + bookTypeId + "}";
    }
}
