/*
 * A static helper that runs the duplicate checker on one mapping type and, if any callback reports
 * a non-empty result, sets the type's check status.
 */
package kd.fi.v2.fah.util;

import kd.fi.v2.fah.dao.DaoFactory;
import kd.fi.v2.fah.dao.flex.MappingValueDao;
import kd.fi.v2.fah.services.DuplicateMappingChecker;

/**
 * 映射值去重校验: checks the unpublished rows of a value mapping for duplicates (among themselves
 * and against the published rows).
 */
public final class ValueSetDuplicateCheckUtil {

    private ValueSetDuplicateCheckUtil() {
    }

    /** Marks the value mapping as holding duplicates (check status "1") when a row duplicates another; its editor lists them. */
    public static void checkDuplicate(long mapTypeId) {
        // A one-element array lets the callback set the flag, and |= keeps it true once any result
        // is non-empty; when no duplicates are found, the status is left as it was rather than
        // reset.
        boolean[] duplicated = {false};
        new DuplicateMappingChecker().checkDuplicate(mapTypeId, resultMap -> duplicated[0] |= !resultMap.isEmpty());
        if (duplicated[0]) {
            DaoFactory.getInstance(MappingValueDao.class).updateValMapTypeStatus(mapTypeId, "1");
        }
    }
}
