/*
 * Base state for ID converters: a set of keys still waiting to be looked up and a map of resolved
 * results keyed by lookup key. Callers collect keys, results are later loaded in through putCache
 * or set_converResult_cachemap, and subclasses answer their convert methods from that map. Keys
 * already present in the result map are filtered out when collected, so only unresolved keys pile
 * up.
 */
package kd.fi.v2.fah.converters.basedata;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractBaseIDConverter<KEY, OUTPUT, OUTPUT_COLLECTION> implements IDConverter<KEY, OUTPUT> {

    protected Set<KEY> lookupKeys = new HashSet<>(8);
    /**
     * Null until putCache or the setter first installs a map, so every reader checks for null
     * before use.
     */
    protected Map<KEY, OUTPUT_COLLECTION> _converResult_cachemap;

    protected Set<KEY> getLookupKeys() {
        return lookupKeys;
    }

    @Override
    public boolean needLookupKeys() {
        return lookupKeys != null && !lookupKeys.isEmpty();
    }

    protected void set_converResult_cachemap(Map<KEY, OUTPUT_COLLECTION> _converResult_cachemap) {
        this._converResult_cachemap = _converResult_cachemap;
    }

    public Map<KEY, OUTPUT_COLLECTION> get_converResult_cachemap() {
        return _converResult_cachemap;
    }

    @Override
    public boolean collectLookupKey(KEY lookupKey) {
        // A null key, or one already resolved, is not added and gives false; otherwise the result
        // is whether the set changed, so a repeated key also gives false.
        return lookupKey != null && (_converResult_cachemap == null || !_converResult_cachemap.containsKey(lookupKey)) ? lookupKeys.add(lookupKey) : Boolean.FALSE;
    }

    @Override
    public boolean collectLookupKeys(Collection<KEY> lookupKeys) {
        if (lookupKeys == null || lookupKeys.isEmpty()) return Boolean.FALSE;
        if (_converResult_cachemap != null && !_converResult_cachemap.isEmpty()) {
            // Works on a copy so cached keys can be removed without changing the caller's
            // collection.
            Set<KEY> addBuf = new HashSet<>(lookupKeys);
            addBuf.removeAll(_converResult_cachemap.keySet());
            return this.lookupKeys.addAll(addBuf);
        }
        return this.lookupKeys.addAll(lookupKeys);
    }

    @Override
    public void clearLookupKeys() {
        if (lookupKeys != null) lookupKeys.clear();
    }

    @Override
    public void clearAll() {
        if (lookupKeys != null) lookupKeys.clear();
        if (_converResult_cachemap != null) _converResult_cachemap.clear();
    }

    public void putCache(Map<KEY, OUTPUT_COLLECTION> cacheResult) {
        if (cacheResult == null || cacheResult.isEmpty()) return;
        if (_converResult_cachemap == null) {
            // The first call copies the input into a new HashMap; later calls merge into it, with
            // a key that is already present taking the new value.
            _converResult_cachemap = new HashMap<>(cacheResult);
        } else {
            _converResult_cachemap.putAll(cacheResult);
        }
    }
}
