/*
 * A JVM-wide lock set: a concurrent key set where adding a key succeeds for only one caller.
 * Requiring splits the given ids into newly locked and already held; releasing removes the keys.
 * The locks live only in this JVM's memory.
 */
package kd.fi.v2.fah.utils.mutex;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.fi.bd.model.common.PairTuple;

/**
 * 单据互斥锁: marks bills as being processed (by bill type and id) so that no two requests process
 * the same bill at once. A lock is held until it is released, whatever thread releases it.
 */
public final class FahMutexRequireUtil {

    /** "billType|billId" of every locked bill. */
    private static final Set<String> LOCKED_BILLS = ConcurrentHashMap.newKeySet();

    private FahMutexRequireUtil() {
    }

    /**
     * Locks the bills that are free. Key: the bills now locked by this call; value: the bills
     * another caller holds.
     */
    public static PairTuple<Set<Long>, Set<Long>> requireMutex_For_V2(String billType, Set<Long> billIds) {
        // LinkedHashSet keeps the input order in both results; null ids give two empty sets.
        Set<Long> locked = new LinkedHashSet<>();
        Set<Long> unlocked = new LinkedHashSet<>();
        if (billIds == null) {
            return new PairTuple<>(locked, unlocked);
        }
        for (Long billId : billIds) {
            // add fails whenever the key is already present, even when the same caller locked it
            // earlier, so a repeated require reports the bill as held.
            if (LOCKED_BILLS.add(key(billType, billId))) {
                locked.add(billId);
            } else {
                unlocked.add(billId);
            }
        }
        return new PairTuple<>(locked, unlocked);
    }

    /** Releases the bills' locks. */
    public static void batchRelease(String billType, Set<Long> billIds) {
        // Null ids release nothing, and removing a key that is not locked has no effect.
        for (Long billId : billIds == null ? Collections.<Long>emptySet() : billIds) {
            LOCKED_BILLS.remove(key(billType, billId));
        }
    }

    private static String key(String billType, Long billId) {
        // For example, bill type "ap" and id 5 give "ap|5".
        return billType + "|" + billId;
    }
}
