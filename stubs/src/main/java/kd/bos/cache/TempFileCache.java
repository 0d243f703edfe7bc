// Stand-in for the host platform's kd.bos.cache.TempFileCache: temporary files kept in memory under a URL.
package kd.bos.cache;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TempFileCache {
    private static final String PREFIX = "tempfile/download.do?id=";
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Long> expiry = new ConcurrentHashMap<>();

    public String saveAsUrl(String name, InputStream in, int timeoutSeconds) {
        String id = UUID.randomUUID() + "/" + name;
        try {
            files.put(id, in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        expiry.put(id, System.currentTimeMillis() + timeoutSeconds * 1000L);
        return PREFIX + id;
    }

    public String saveAsFullUrl(String name, InputStream in, int timeoutSeconds) {
        // The host is fixed in this stub, unlike the platform, which builds the full URL from its
        // configured server address.
        return "http://localhost/" + saveAsUrl(name, in, timeoutSeconds);
    }

    public InputStream getInputStream(String url) {
        int i = url.indexOf(PREFIX);
        String id = i < 0 ? url : url.substring(i + PREFIX.length());
        Long until = expiry.get(id);
        if (until == null || until < System.currentTimeMillis()) {
            files.remove(id);
            expiry.remove(id);
            return null;
        }
        return new ByteArrayInputStream(files.get(id));
    }
}
