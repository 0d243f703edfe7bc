// Stand-in for the host platform's kd.bos.dlock.DLock: a named lock, here shared across the JVM (one lock per name).
package kd.bos.dlock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class DLock implements AutoCloseable {
    private static final Map<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

    private final String name;
    private final boolean reentrant;
    private final ReentrantLock lock;
    private int held;

    private DLock(String name, boolean reentrant) {
        this.name = name;
        this.reentrant = reentrant;
        this.lock = LOCKS.computeIfAbsent(name, k -> new ReentrantLock());
    }

    /** A lock that a thread already holding the same name cannot take again. */
    public static DLock create(String name) { return new DLock(name, false); }

    /** A lock that the holding thread may take again. */
    public static DLock createReentrant(String name) { return new DLock(name, true); }

    public DLock fastMode() { return this; }

    public String getName() { return name; }

    public boolean tryLock() {
        if (!reentrant && lock.isHeldByCurrentThread()) {
            return false;
        }
        if (lock.tryLock()) {
            held++;
            return true;
        }
        return false;
    }

    public boolean tryLock(long waitMillis) {
        if (!reentrant && lock.isHeldByCurrentThread()) {
            return false;
        }
        try {
            if (lock.tryLock(waitMillis, TimeUnit.MILLISECONDS)) {
                held++;
                return true;
            }
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void unlock() {
        if (held > 0 && lock.isHeldByCurrentThread()) {
            held--;
            lock.unlock();
        }
    }

    @Override
    public void close() {
        while (held > 0 && lock.isHeldByCurrentThread()) {
            unlock();
        }
    }
}
