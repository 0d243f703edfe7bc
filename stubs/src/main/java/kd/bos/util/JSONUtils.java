// Stand-in for the host platform's kd.bos.util.JSONUtils: JSON text through jackson.
package kd.bos.util;

import java.io.IOException;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class JSONUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JSONUtils() {}

    public static String toString(Object value) throws IOException {
        return MAPPER.writeValueAsString(value);
    }
}
