// Stand-in for the host platform's kd.bos.metadata.entity.EntityMetadata: an entity's designer fields (from kdmeta.json),
// header and entry fields alike.
package kd.bos.metadata.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.metadata.entity.businessfield.BasedataField;
import kd.bos.metadata.entity.businessfield.MulBasedataField;
import kd.bos.metadata.entity.commonfield.*;

public class EntityMetadata {
    private final String key;
    private final Map<String, Field> fields = new LinkedHashMap<>();

    public EntityMetadata(String key, JSONObject spec) {
        this.key = key;
        if (spec != null) collect(spec);
    }

    public String getKey() { return key; }

    public Field getFieldByKey(String fieldKey) { return fields.get(fieldKey); }

    private void collect(JSONObject spec) {
        JSONObject fs = spec.getJSONObject("fields");
        if (fs != null) {
            for (String k : fs.keySet()) fields.put(k, field(k, fs.getJSONObject(k)));
        }
        JSONObject entries = spec.getJSONObject("entries");
        if (entries != null) {
            for (String k : entries.keySet()) collect(entries.getJSONObject(k));
        }
    }

    private static Field field(String k, JSONObject f) {
        String type = f.getString("type") == null ? "string" : f.getString("type");
        Field field;
        switch (type) {
            case "decimal": case "amount": field = new DecimalField(); break;
            case "int": field = new IntegerField(); break;
            case "boolean": field = new CheckBoxField(); break;
            case "date": case "bookdate": field = new DateField(); break;
            case "datetime": field = new DateTimeField(); break;
            case "locale": field = new MuliLangTextField(); break;
            case "basedata":
            case "flex": {
                BasedataField b = new BasedataField();
                b.setBaseEntityId(f.getString("ref"));
                field = b;
                break;
            }
            case "mulbasedata": {
                MulBasedataField b = new MulBasedataField();
                b.setBaseEntityId(f.getString("ref"));
                field = b;
                break;
            }
            case "combo": {
                ComboField c = new ComboField();
                JSONArray items = f.getJSONArray("items");
                for (int i = 0; items != null && i < items.size(); i++) {
                    JSONObject it = items.getJSONObject(i);
                    c.getItems().add(new ComboItem(i, new LocaleString(it.getString("name")), it.getString("value")));
                }
                field = c;
                break;
            }
            default: field = new TextField();
        }
        field.setId(k);
        field.setKey(k);
        field.setName(new LocaleString(f.getString("name") == null ? k : f.getString("name")));
        return field;
    }
}
