// Stand-in for the host platform's kd.bos.form.flex.event.FlexControlMetaPreRenderEvent: a flex field is about to build its editors.
package kd.bos.form.flex.event;

import java.util.EventObject;
import java.util.List;
import java.util.Map;

public class FlexControlMetaPreRenderEvent extends EventObject {
    private final List<Map<String, Object>> controlMetas;
    public FlexControlMetaPreRenderEvent(Object source, List<Map<String, Object>> controlMetas) { super(source); this.controlMetas = controlMetas; }
    public List<Map<String, Object>> getControlMetas() { return controlMetas; }
    /** Enables or locks the editors of these flex fields. */
    public void setEnable(boolean enable, List<String> keys) {
        for (Map<String, Object> m : controlMetas) if (keys.contains(String.valueOf(m.get("id")))) m.put("lock", enable ? "" : "new,edit,view");
    }
}
