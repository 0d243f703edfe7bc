// Stand-in for the host platform's kd.bos.metadata.form.FormMetadata: a form's designer controls, from kdmeta.json
// "forms".<id>."items": [{"type":"flexpanel|entry|field|entryfield|advconbaritem","key":..,"name":..,"items":[..]}].
package kd.bos.metadata.form;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.metadata.form.container.AdvConBarItemAp;
import kd.bos.metadata.form.container.ContainerAp;
import kd.bos.metadata.form.container.FlexPanelAp;
import kd.bos.metadata.form.control.EntryAp;
import kd.bos.metadata.form.control.EntryFieldAp;
import kd.bos.metadata.form.control.FieldAp;

public class FormMetadata {
    private final String key;
    private final List<ControlAp<?>> items = new ArrayList<>();

    public FormMetadata(String key, JSONObject spec) {
        this.key = key;
        if (spec != null) read(spec.getJSONArray("items"), null);
    }

    public String getKey() { return key; }

    /** Every control of the form (containers and the controls inside them). */
    public List<ControlAp<?>> getItems() { return items; }

    /** The control with the given id, or null. */
    public ControlAp<?> getItem(String id) {
        for (ControlAp<?> ap : items) if (ap.getId() != null && ap.getId().equals(id)) return ap;
        return null;
    }

    private void read(JSONArray arr, ContainerAp<?> parent) {
        for (int i = 0; arr != null && i < arr.size(); i++) {
            JSONObject o = arr.getJSONObject(i);
            String type = o.getString("type") == null ? "field" : o.getString("type");
            ControlAp<?> ap;
            switch (type) {
                case "flexpanel": ap = new FlexPanelAp(); break;
                case "entry": ap = new EntryAp(); break;
                case "entryfield": ap = new EntryFieldAp(); break;
                case "advconbaritem": ap = new AdvConBarItemAp(); break;
                default: ap = new FieldAp();
            }
            ap.setId(o.getString("key"));
            ap.setKey(o.getString("key"));
            ap.setName(new LocaleString(o.getString("name") == null ? o.getString("key") : o.getString("name")));
            if (parent != null) ap.setParentId(parent.getId());
            items.add(ap);
            if (parent != null) parent.getItems().add(ap);
            if (ap instanceof ContainerAp) read(o.getJSONArray("items"), (ContainerAp<?>) ap);
        }
    }
}
