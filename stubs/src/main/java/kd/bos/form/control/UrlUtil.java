// Stand-in for the host platform's kd.bos.form.control.UrlUtil: reads a query parameter of a URL.
package kd.bos.form.control;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class UrlUtil {
    public static String getParam(String url, String name) {
        if (url == null || name == null) return null;
        int q = url.indexOf('?');
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }
}
