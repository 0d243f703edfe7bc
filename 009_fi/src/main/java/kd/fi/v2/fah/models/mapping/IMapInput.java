/*
 * Read-only view of a mapping row's input side that DuplicateMappingCheckerContextV2 compares
 * column by column.
 */
package kd.fi.v2.fah.models.mapping;

import java.util.Collection;
import java.util.Date;

import kd.fi.v2.fah.models.valueset.IValueSetMeta;

/**
 * 映射输入: the input side of one mapping row, with its validity and identity, as compared in a
 * duplicate check.
 */
public interface IMapInput {

    IValueSetMeta getMeta();

    /** The values of the input column; a single value gives a one-element collection. */
    Collection<Object> getColumnValues(int columnIndex);

    boolean isHasMulValue();

    Date getEffectDate();

    Date getExpireDate();

    /**
     * The checker compares ids to keep a row from matching its own stored copy.
     */
    long getId();

    int getSerialNumber();

    String getStatus();
}
