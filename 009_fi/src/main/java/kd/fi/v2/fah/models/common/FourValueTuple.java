/*
 * Groups four values of any types into one object whose equality and hash come from all four
 * items, with null allowed in any position.
 */
package kd.fi.v2.fah.models.common;

import java.io.Serializable;
import java.util.Objects;

/**
 * 四元组：item1..item4, read directly as fields; equal by all four items, so it can be a Map key
 * or Set element.
 */
public class FourValueTuple<A, B, C, D> implements Serializable {
    /**
     * Only the references are final. The referenced objects can still change, and if they do while
     * the tuple is a HashMap key, its hash changes and the entry can no longer be found.
     */
    public final A item1;
    public final B item2;
    public final C item3;
    public final D item4;

    public FourValueTuple(A item1, B item2, C item3, D item4) {
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // FourValueTuple.
        if (o == null || getClass() != o.getClass()) return false;
        FourValueTuple<?, ?, ?, ?> that = (FourValueTuple<?, ?, ?, ?>) o;
        return Objects.equals(item1, that.item1) && Objects.equals(item2, that.item2)
                && Objects.equals(item3, that.item3) && Objects.equals(item4, that.item4);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item1, item2, item3, item4);
    }

    @Override
    public String toString() {
        return "(" + item1 + ", " + item2 + ", " + item3 + ", " + item4 + ")";
    }
}
