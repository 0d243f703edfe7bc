// Stand-in for the host platform's page cache: an in-memory map per open form.
package kd.bos.form;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PageCache implements IPageCache {
    private final Map<String, String> map = new ConcurrentHashMap<>();
    public PageCache() { }
    /**
     * Page id ignored here; the platform keys its page cache by it.
     */
    public PageCache(String pageId) { }
    public String get(String key) { return key == null ? null : map.get(key); }
    public void put(String key, String value) { if (value == null) map.remove(key); else map.put(key, value); }
    public void put(Map<String, String> values) { if (values != null) values.forEach(this::put); }
    public void remove(String key) { if (key != null) map.remove(key); }
    public Map<String, String> getAll() { return new LinkedHashMap<>(map); }
}
