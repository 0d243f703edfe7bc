// Stand-in for the host platform's shared cache: one in-memory region with strings, hashes, lists, sets and expiry.
package kd.bos.cache;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.TimeUnit;

class MemoryDistributeCache implements DistributeSessionlessCache {
    private static final class Entry {
        Object value;
        long expireAt = Long.MAX_VALUE;
        Entry(Object value) { this.value = value; }
    }

    /**
     * Every value lives only in this instance's memory. Other processes never see it, and all of
     * it is lost when the JVM stops, unlike the platform's shared cache.
     */
    private final Map<String, Entry> store = new HashMap<>();

    private Entry live(String key) {
        Entry e = store.get(key);
        if (e != null && e.expireAt <= System.currentTimeMillis()) {
            store.remove(key);
            return null;
        }
        return e;
    }

    @SuppressWarnings("unchecked")
    private <T> T value(String key, Class<T> type, boolean create) {
        Entry e = live(key);
        if (e == null) {
            if (!create) {
                return null;
            }
            Object v = type == Map.class ? new LinkedHashMap<String, String>()
                    : type == List.class ? new ArrayList<String>() : new LinkedHashSet<String>();
            e = new Entry(v);
            store.put(key, e);
        }
        if (!type.isInstance(e.value)) {
            throw new IllegalStateException("WRONGTYPE key " + key + " holds " + e.value.getClass().getSimpleName());
        }
        return (T) e.value;
    }

    private void expire(String key, long millis) {
        Entry e = live(key);
        if (e != null) {
            e.expireAt = System.currentTimeMillis() + millis;
        }
    }

    private static long millis(int timeout, TimeUnit unit) { return unit.toMillis(timeout); }

    public synchronized void put(String key, String value) { store.put(key, new Entry(value)); }
    public void put(String key, String value, int timeoutSeconds) { put(key, value, timeoutSeconds, TimeUnit.SECONDS); }
    public synchronized void put(String key, String value, int timeout, TimeUnit unit) {
        put(key, value);
        expire(key, millis(timeout, unit));
    }
    @SuppressWarnings("unchecked")
    public synchronized void put(String key, String field, String value) { value(key, Map.class, true).put(field, value); }
    public void put(String key, String field, String value, int timeoutSeconds) { put(key, field, value, timeoutSeconds, TimeUnit.SECONDS); }
    public synchronized void put(String key, String field, String value, int timeout, TimeUnit unit) {
        put(key, field, value);
        expire(key, millis(timeout, unit));
    }

    public synchronized String get(String key) { return value(key, String.class, false); }
    @SuppressWarnings("unchecked")
    public synchronized String get(String key, String field) {
        Map<String, String> m = value(key, Map.class, false);
        return m == null ? null : m.get(field);
    }
    @SuppressWarnings("unchecked")
    public synchronized Map<String, String> getAll(String key) {
        Map<String, String> m = value(key, Map.class, false);
        return m == null ? new HashMap<>() : new LinkedHashMap<>(m);
    }
    @SuppressWarnings("unchecked")
    public synchronized List<String> getKeys(String key) {
        Map<String, String> m = value(key, Map.class, false);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.keySet());
    }
    public synchronized List<String> getKeysWithPrefix(String prefix) {
        List<String> keys = new ArrayList<>();
        for (String k : new ArrayList<>(store.keySet())) {
            if (k.startsWith(prefix) && live(k) != null) {
                keys.add(k);
            }
        }
        return keys;
    }
    public synchronized List<String> getKeysWithPrefix(String key, String fieldPrefix) {
        List<String> keys = new ArrayList<>();
        for (String f : getKeys(key)) {
            if (f.startsWith(fieldPrefix)) {
                keys.add(f);
            }
        }
        return keys;
    }
    public synchronized boolean contains(String key) { return live(key) != null; }
    @SuppressWarnings("unchecked")
    public synchronized boolean contains(String key, String field) {
        Map<String, String> m = value(key, Map.class, false);
        return m != null && m.containsKey(field);
    }

    public synchronized void remove(String key) { store.remove(key); }
    public synchronized void remove(String[] keys) {
        for (String k : keys) {
            store.remove(k);
        }
    }
    @SuppressWarnings("unchecked")
    public synchronized void remove(String key, String field) {
        Map<String, String> m = value(key, Map.class, false);
        if (m != null) {
            m.remove(field);
        }
    }
    public synchronized void remove(String key, String[] fields) {
        for (String f : fields) {
            remove(key, f);
        }
    }
    public synchronized void expireAfter(String key, int seconds) { expire(key, seconds * 1000L); }

    @SuppressWarnings("unchecked")
    public synchronized int addList(String key, String[] values) {
        List<String> l = value(key, List.class, true);
        l.addAll(Arrays.asList(values));
        return l.size();
    }
    public int addList(String key, String[] values, int timeoutSeconds) { return addList(key, values, timeoutSeconds, TimeUnit.SECONDS); }
    public synchronized int addList(String key, String[] values, int timeout, TimeUnit unit) {
        int n = addList(key, values);
        expire(key, millis(timeout, unit));
        return n;
    }
    @SuppressWarnings("unchecked")
    public synchronized String[] getList(String key) {
        List<String> l = value(key, List.class, false);
        return l == null ? null : l.toArray(new String[0]);
    }
    @SuppressWarnings("unchecked")
    public synchronized int getListLength(String key) {
        List<String> l = value(key, List.class, false);
        return l == null ? 0 : l.size();
    }

    @SuppressWarnings("unchecked")
    public synchronized void addToSet(String key, String[] values) { value(key, Set.class, true).addAll(Arrays.asList(values)); }
    public synchronized void addToSet(String key, String[] values, int timeoutSeconds) {
        addToSet(key, values);
        expire(key, timeoutSeconds * 1000L);
    }
    @SuppressWarnings("unchecked")
    public synchronized String[] getSetValues(String key) {
        Set<String> s = value(key, Set.class, false);
        return s == null ? null : s.toArray(new String[0]);
    }

    public long inc(String key) { return incrBy(key, 1); }
    public synchronized long inc(String key, int timeout, TimeUnit unit) {
        long v = incrBy(key, 1);
        expire(key, millis(timeout, unit));
        return v;
    }
    public synchronized long incrBy(String key, int increase) {
        Entry e = live(key);
        long v = (e == null ? 0L : Long.parseLong((String) e.value)) + increase;
        if (e == null) {
            store.put(key, new Entry(String.valueOf(v)));
        } else {
            e.value = String.valueOf(v);
        }
        return v;
    }
    public long decr(String key) { return incrBy(key, -1); }
    public synchronized long decr(String key, int timeout, TimeUnit unit) {
        long v = incrBy(key, -1);
        expire(key, millis(timeout, unit));
        return v;
    }

    private static String str(byte[] b) { return new String(b, StandardCharsets.ISO_8859_1); }
    private static byte[] bytes(String s) { return s == null ? null : s.getBytes(StandardCharsets.ISO_8859_1); }

    public synchronized byte[] hget(String key, byte[] field) { return bytes(get(key, str(field))); }
    public synchronized Map<byte[], byte[]> hgetAll(String key) {
        Map<byte[], byte[]> m = new LinkedHashMap<>();
        getAll(key).forEach((k, v) -> m.put(bytes(k), bytes(v)));
        return m;
    }
    public synchronized void hset(String key, byte[] field, byte[] value, int timeoutSeconds) {
        put(key, str(field), str(value), timeoutSeconds);
    }
}
