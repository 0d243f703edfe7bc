// Stand-in for the host platform's kd.bos.fileservice.FileService: stores files under a root directory (system property kd.fileservice.root, default <tmp>/kd-files).
package kd.bos.fileservice;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FileService {
    private final Path root;

    FileService(Path root) { this.root = root; }

    private Path resolve(String path) {
        String p = path;
        int q = p.indexOf("path=");
        if (q >= 0) {
            p = p.substring(q + 5);
        }
        Path target = root.resolve(p.startsWith("/") ? p.substring(1) : p).normalize();
        if (!target.startsWith(root)) {
            throw new IllegalArgumentException("Path outside the file store: " + path);
        }
        return target;
    }

    /** Saves the item's content at its path and returns that path. */
    public String upload(FileItem item) {
        Path target = resolve(item.getPath());
        try {
            Files.createDirectories(target.getParent());
            Files.copy(item.getInputStream(), target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return item.getPath();
    }

    /** The content stored at a path (or a download URL with "path=..."); an uploaded file's temporary URL reads the temporary store. */
    public InputStream getInputStream(String path) {
        if (path.contains("tempfile/download.do")) return kd.bos.cache.CacheFactory.getCommonCacheFactory().getTempFileCache().getInputStream(path);
        try {
            return Files.newInputStream(resolve(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Path defaultRoot() {
        return Paths.get(System.getProperty("kd.fileservice.root", System.getProperty("java.io.tmpdir") + "/kd-files"))
                .toAbsolutePath().normalize();
    }
}
