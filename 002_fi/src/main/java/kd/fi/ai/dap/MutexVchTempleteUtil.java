/*
 * Holds edit locks in a static map keyed by "type|id", so locks are visible only within this JVM.
 * requireMutex takes each free, lapsed or self-held lock for the current user. getPseron reports a
 * live holder, and batchRelease drops locks.
 */
package kd.fi.ai.dap;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.context.RequestContext;

/**
 * 凭证模板编辑互斥锁: a template being edited is locked by type and id for the user who opened it;
 * the lock lapses after its timeout so an abandoned page does not block the template for ever.
 */
public class MutexVchTempleteUtil {

    /** "type|id" -> holder of the lock. */
    private static final Map<String, Holder> LOCKS = new ConcurrentHashMap<>();

    private MutexVchTempleteUtil() {
    }

    private static final class Holder {
        private final String userId;
        private final String userName;
        private final long expireAt;

        private Holder(String userId, String userName, long expireAt) {
            this.userId = userId;
            this.userName = userName;
            this.expireAt = expireAt;
        }
    }

    /**
     * Locks the templates that are free (or whose lock has lapsed, or that the current user
     * already holds) for timeoutSeconds; returns the ids locked by this call.
     */
    public static Set<Long> requireMutex(String type, Set<Long> ids, int timeoutSeconds) {
        Set<Long> locked = new LinkedHashSet<>();
        RequestContext ctx = RequestContext.get();
        long now = System.currentTimeMillis();
        // The product is computed as long, so 600 seconds gives expireAt = now + 600000 with no
        // int overflow.
        Holder me = new Holder(ctx.getUserId(), ctx.getUserName(), now + timeoutSeconds * 1000L);
        for (Long id : ids) {
            // compute is atomic per key, so two users cannot both win one id. The new holder
            // replaces a missing lock, a lock that expired before now, or a lock whose userId
            // matches the current user.
            Holder held = LOCKS.compute(key(type, id), (k, old) ->
                    old == null || old.expireAt < now || String.valueOf(old.userId).equals(me.userId) ? me : old);
            // Identity test: only this call's Holder means the lock was won. An unexpired lock of
            // another user is returned unchanged, and its id is left out of the result.
            if (held == me) {
                locked.add(id);
            }
        }
        return locked;
    }

    /** The holder of a template's live lock: "id" and "name" of the user; empty when unlocked. */
    public static HashMap<String, String> getPseron(String type, Long id) {
        HashMap<String, String> person = new HashMap<>(2);
        Holder held = LOCKS.get(key(type, id));
        // A lapsed entry stays in the map until it is replaced or released, so its expiry is
        // checked here too.
        if (held != null && held.expireAt >= System.currentTimeMillis()) {
            person.put("id", held.userId);
            person.put("name", held.userName);
        }
        return person;
    }

    /** Releases the templates' locks. */
    public static void batchRelease(String type, Set<Long> ids) {
        for (Long id : ids) {
            // Removes the entry whoever holds it.
            LOCKS.remove(key(type, id));
        }
    }

    private static String key(String type, Long id) {
        return type + "|" + id;
    }
}
