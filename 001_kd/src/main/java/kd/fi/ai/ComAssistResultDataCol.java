/*
 * Wraps a set of common assist values. Equality and hash come straight from the set, so insertion
 * order never matters.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * The common assist values of one voucher entry; equal when the value sets are equal, so it can
 * take part in entry merge keys.
 */
public class ComAssistResultDataCol implements Serializable {

    private static final long serialVersionUID = 1L;

    private Set<ComAssistData> result = new HashSet<>();

    public Set<ComAssistData> getResult() {
        return result;
    }

    /**
     * Replaces the whole set; after setResult(null), equals and hashCode throw
     * NullPointerException.
     */
    public void setResult(Set<ComAssistData> result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ComAssistResultDataCol && result.equals(((ComAssistResultDataCol) o).result));
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so equal collections hash alike when used in merge keys.
        return result.hashCode();
    }
}
