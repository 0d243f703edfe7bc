/*
 * Static stream helpers: read a whole stream as UTF-8 text, copy a stream into a file, and close a
 * resource while ignoring any failure. None of them closes the input stream it is given.
 */
package kd.fi.ai.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stream helpers.
 */
public class IOUtils {

    private IOUtils() {
    }

    /**
     * Reads the whole stream as UTF-8 text; a null stream gives null. The stream is not closed.
     */
    public static String readFully(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            // readAllBytes reads until end of stream, so the whole content is held in memory at
            // once. An IOException is rethrown unchecked.
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Copies the stream into the file, replacing its content. The stream is not closed.
     */
    public static void inputStreamToFile(InputStream inputStream, File file) throws IOException {
        // The default open options create the file or truncate an existing one. Try-with-resources
        // closes only the file stream, not the input stream.
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            inputStream.transferTo(out);
        }
    }

    /**
     * Closes quietly; null is ignored.
     */
    public static void closeCloseable(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // 关闭失败不影响调用方
            }
        }
    }
}
