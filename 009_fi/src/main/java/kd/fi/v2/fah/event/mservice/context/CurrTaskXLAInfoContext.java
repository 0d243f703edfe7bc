/*
 * Keeps per-task records of XLA heads and events: IDs of heads that failed, a string key to head
 * ID map for heads produced, each head ID's set of line IDs, and IDs of events that failed. The
 * constructor starts all four as empty hash-based collections. The getters return the live
 * collections, so callers add to them in place, and the setters replace a whole collection at
 * once.
 */
package kd.fi.v2.fah.event.mservice.context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CurrTaskXLAInfoContext implements Serializable {
    //生成失败的XLA头ID
    private Set<Long> xlaErrorHeadIds;
    //生产成功的XLA头Id
    private Map<String,Long> xlaHeadIdMap;

    //当前任务生产的xla头分录
    private Map<Long, Set<Long>> xlaHeadAndLineMap;

    //生产失败的事件ID
    private Set<Long> eventErrorHeadIds;

    /**
     * All four collections exist from construction, so a caller that only uses the getters never
     * sees null unless a setter was given null.
     */
    public CurrTaskXLAInfoContext() {
        this.xlaHeadIdMap = new HashMap<>();
        this.xlaErrorHeadIds = new HashSet<>();
        this.xlaHeadAndLineMap = new HashMap<>();
        this.eventErrorHeadIds = new HashSet<>();
    }

    public Map<String,Long> getXlaHeadIdMap() {
        return xlaHeadIdMap;
    }

    public void setXlaHeadIdMap(Map<String,Long> xlaHeadIdMap) {
        this.xlaHeadIdMap = xlaHeadIdMap;
    }

    public Set<Long> getXlaErrorHeadIds() {
        return xlaErrorHeadIds;
    }

    public void setXlaErrorHeadIds(Set<Long> xlaErrorHeadIds) {
        this.xlaErrorHeadIds = xlaErrorHeadIds;
    }

    public Map<Long, Set<Long>> getXlaHeadAndLineMap() {
        return xlaHeadAndLineMap;
    }

    public void setXlaHeadAndLineMap(Map<Long, Set<Long>> xlaHeadAndLineMap) {
        this.xlaHeadAndLineMap = xlaHeadAndLineMap;
    }

    public Set<Long> getEventErrorHeadIds() {
        return eventErrorHeadIds;
    }

    public void setEventErrorHeadIds(Set<Long> eventErrorHeadIds) {
        this.eventErrorHeadIds = eventErrorHeadIds;
    }
}
