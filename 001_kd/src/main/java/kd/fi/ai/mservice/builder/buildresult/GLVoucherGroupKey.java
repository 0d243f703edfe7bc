/*
 * Immutable key with value equality over all four fields; serializable, and readable from JSON
 * through its annotated constructor.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.io.Serializable;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 总账凭证分组唯一标识: business vouchers with the same book, voucher type, period and union
 * value go into one GL voucher.
 */
public class GLVoucherGroupKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long bookId;
    private final long vchTypeId;
    private final long periodId;
    private final String unionFieldValue;

    /**
     * The fields are final and there are no setters, so Jackson must build the key through this
     * constructor from the named properties.
     */
    @JsonCreator
    public GLVoucherGroupKey(@JsonProperty("bookId") long bookId, @JsonProperty("vchTypeId") long vchTypeId,
                             @JsonProperty("periodId") long periodId, @JsonProperty("unionFieldValue") String unionFieldValue) {
        this.bookId = bookId;
        this.vchTypeId = vchTypeId;
        this.periodId = periodId;
        this.unionFieldValue = unionFieldValue;
    }

    public long getBookId() {
        return bookId;
    }

    public long getVchTypeId() {
        return vchTypeId;
    }

    public long getPeriodId() {
        return periodId;
    }

    public String getUnionFieldValue() {
        return unionFieldValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GLVoucherGroupKey)) {
            return false;
        }
        GLVoucherGroupKey k = (GLVoucherGroupKey) o;
        // Ids are compared as primitives and the union value with Objects.equals, so two null
        // union values are equal.
        return bookId == k.bookId && vchTypeId == k.vchTypeId && periodId == k.periodId
                && Objects.equals(unionFieldValue, k.unionFieldValue);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, keeping hash and equality consistent.
        return Objects.hash(bookId, vchTypeId, periodId, unionFieldValue);
    }

    @Override
    public String toString() {
        // Pipe-joined, e.g. book 1, type 2, period 3 and value X give 1|2|3|X; a null value prints
        // as null.
        return bookId + "|" + vchTypeId + "|" + periodId + "|" + unionFieldValue;
    }
}
