// Stand-in for the host platform's kd.bos.ext.fi.util.SerializeUtil: objects from JSON (fastjson).
package kd.bos.ext.fi.util;

import com.alibaba.fastjson.JSON;

public final class SerializeUtil {
    private SerializeUtil() {}

    public static <T> T deserialize(String json, Class<T> type) {
        return json == null || json.isEmpty() ? null : JSON.parseObject(json, type);
    }
}
