// Stand-in for the host platform's kd.bos.metadata.form.ControlAp: a designer control (key, caption, style) that can
// describe itself (createControl) and make its runtime control (buildRuntimeControl).
package kd.bos.metadata.form;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.form.control.Control;

public abstract class ControlAp<T extends Control> implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    protected String id;
    protected String parentId;
    protected String key;
    protected LocaleString name;
    protected String visible;
    protected Style style;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public LocaleString getName() { return name; }
    public void setName(LocaleString name) { this.name = name; }
    public String getVisible() { return visible; }
    public void setVisible(String visible) { this.visible = visible; }
    public Style getStyle() { return style; }
    public void setStyle(Style style) { this.style = style; }

    /** The client description of the control. */
    public Map<String, Object> createControl() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id == null ? key : id);
        map.put("key", key);
        if (name != null) map.put("name", name.getLocaleValue());
        if (visible != null) map.put("vi", visible);
        return map;
    }

    protected abstract T newRuntimeControl();

    /** The runtime control of this designer control. */
    public T buildRuntimeControl() {
        T c = newRuntimeControl();
        c.setKey(key);
        return c;
    }
}
