// Stand-in for the host platform's kd.bos.ext.fi.util.SerializeUtil: objects from JSON (fastjson); text that is not a JSON object gives null.
package kd.bos.ext.fi.util;

import com.alibaba.fastjson.JSON;

public final class SerializeUtil {
    private SerializeUtil() {}

    public static <T> T deserialize(String json, Class<T> type) {
        return json == null || !json.trim().startsWith("{") ? null : JSON.parseObject(json, type);
    }
}
