// Stand-in for the host platform's kd.bos.service.metadata.MetadataService: a form's client layout as JSON, from classpath resource kdform/<formId>.json (empty layout when absent).
package kd.bos.service.metadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.alibaba.fastjson.JSONObject;

public class MetadataService {
    public String loadClientFormMeta(String formId) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("kdform/" + formId + ".json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JSONObject empty = new JSONObject();
        empty.put("id", formId);
        empty.put("items", new com.alibaba.fastjson.JSONArray());
        return empty.toJSONString();
    }
}
