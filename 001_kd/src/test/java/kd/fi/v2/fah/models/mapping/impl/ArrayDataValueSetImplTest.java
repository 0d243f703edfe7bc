/*
 * Checks that a value set whose effect date is one second after the epoch and whose expire date is
 * null counts as in range now, so a null expire date leaves the range open.
 */
package kd.fi.v2.fah.models.mapping.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

/** A value set applies within its effect and expire dates. */
class ArrayDataValueSetImplTest {

    @Test
    void valueSetWithoutExpireDateAppliesFromItsEffectDateOn() {
        ArrayDataValueSetImpl<Object> valueSet = new ArrayDataValueSetImpl<>();
        valueSet.setEffectDate(new Date(1000L));
        valueSet.setExpireDate(null);
        assertTrue(valueSet.isInDateRange(System.currentTimeMillis()));
    }
}
