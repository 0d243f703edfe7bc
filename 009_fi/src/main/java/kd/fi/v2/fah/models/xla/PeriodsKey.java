/*
 * Pairs a date with a period type for use as a map key. Equality and hash use both fields, so a
 * key rebuilt from equal values finds the same entry.
 */
package kd.fi.v2.fah.models.xla;

import java.util.Date;
import java.util.Objects;

/**
 * Cache key of the periods of a period type that contain a date.
 */
public final class PeriodsKey {
    /**
     * The date is held by reference and feeds the hash, so it must not be changed while the key is
     * stored in a map. A null date is allowed.
     */
    private final Date date;
    private final long periodType;

    private PeriodsKey(Date date, long periodType) {
        this.date = date;
        this.periodType = periodType;
    }

    public static PeriodsKey of(Date date, long periodType) {
        return new PeriodsKey(date, periodType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PeriodsKey)) return false;
        PeriodsKey that = (PeriodsKey) o;
        return periodType == that.periodType && Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, periodType);
    }
}
