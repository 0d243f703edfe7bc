/*
 * Acquires and releases per-bill mutexes through FahMutexRequireUtil. Bill ids are locked under
 * the bill type. External-data keys are locked under "entity#key" with a fixed id of 0. Callers
 * should pass the ids or keys they got back from a require call to batchReleaseForScheme.
 */
package kd.fi.ai.dap;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kd.fi.v2.fah.utils.mutex.FahMutexRequireUtil;

/**
 * 单据互斥锁 of voucher building: bills (and external data keys) being processed are locked by
 * bill type and id, shared with the event engine's bill locks, so no two builds work on one bill.
 */
public class MutexRequireUtil {

    private MutexRequireUtil() {
    }

    /** Locks the free bills; returns the ids locked by this call. */
    public static Set<Long> requireMutexBatch(String billType, Set<Long> billIds) {
        // Only the key of the pair returned by the V2 call is used: the subset of ids this call
        // managed to lock.
        return FahMutexRequireUtil.requireMutex_For_V2(billType, billIds).getKey();
    }

    /** Locks the free bills; returns the ids locked by this call. */
    public static Set<Object> requireMutex(Collection<Object> billIds, String billType) {
        // A LinkedHashSet keeps the successfully locked ids in input order.
        Set<Object> locked = new LinkedHashSet<>();
        for (Object id : billIds) {
            // Locks one id at a time, so an id already held elsewhere does not stop the others.
            // Each id goes through toLong, so a non-numeric String id throws
            // NumberFormatException.
            if (!requireMutexBatch(billType, singleton(toLong(id))).isEmpty()) {
                locked.add(id);
            }
        }
        return locked;
    }

    /** Locks external data by their keys (e.g. number and org); returns the keys locked. */
    public static Set<Object> eventRequireMutex(String entity, Collection<String> keys) {
        Set<Object> locked = new LinkedHashSet<>();
        for (String key : keys) {
            // Each key gets its own lock name, entity plus "#" plus key, with dummy id 0. This is
            // how the String branch of batchReleaseForScheme finds the lock again.
            if (!FahMutexRequireUtil.requireMutex_For_V2(entity + "#" + key, singleton(0L)).getKey().isEmpty()) {
                locked.add(key);
            }
        }
        return locked;
    }

    /** Releases bills or external-data keys locked before. */
    public static void batchReleaseForScheme(Collection<?> ids, String entity) {
        // A String id is released as an external-data key and, if it is all digits, also as a
        // numeric bill id. Example: "123" releases both "entity#123" and bill 123 of entity, while
        // "A01" releases only "entity#A01".
        for (Object id : ids) {
            if (id instanceof String) {
                FahMutexRequireUtil.batchRelease(entity + "#" + id, singleton(0L));
            }
            if (!(id instanceof String) || isNumber((String) id)) {
                FahMutexRequireUtil.batchRelease(entity, singleton(toLong(id)));
            }
        }
    }

    private static boolean isNumber(String text) {
        // An empty string counts as non-numeric. Only Unicode digits qualify, so a sign or decimal
        // point fails the test.
        return !text.isEmpty() && text.chars().allMatch(Character::isDigit);
    }

    private static Long toLong(Object id) {
        // Non-Long ids are converted through their text form, so Integer 7 and "7" both become 7L.
        return id instanceof Long ? (Long) id : Long.valueOf(id.toString());
    }

    private static Set<Long> singleton(Long id) {
        Set<Long> set = new HashSet<>(1);
        set.add(id);
        return set;
    }
}
