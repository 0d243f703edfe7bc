// Stand-in for the host platform's kd.bos.entity.operate.Operations: the operations of an entity.
package kd.bos.entity.operate;

import java.util.List;
import java.util.Map;

public class Operations {
    private final List<Map<String, Object>> ops;

    public Operations(List<Map<String, Object>> ops) {
        this.ops = ops;
    }

    /** Key of the (last) operation of type audit, or null. */
    public String getAudit() {
        String key = null;
        for (Map<String, Object> op : ops) {
            if ("audit".equals(op.get("type"))) key = (String) op.get("key");
        }
        return key;
    }
}
