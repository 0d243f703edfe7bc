/*
 * Collects results for one dispatch scheme and rule group. The identity fields are fixed by the
 * constructor; the bill ids, entry ids and bill-to-entries map start empty and are filled by
 * callers through the collections the getters return. The LinkedHashSets keep each id once, in the
 * order it was first added.
 */
package kd.fi.v2.fah.event;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分流结果: the bills (and entries) of one dispatch scheme that matched one group of event
 * generation rules, collected until they are handed on as event generation parameters.
 */
public class EventDispatchResult {
    private final Long dispatchId;
    private final Long genRuleGrpId;
    private final String billType;
    /**
     * Stored as given, so the caller's collection is shared, not copied.
     */
    private final Collection<Long> genRuleIds;
    private final String sourceEntry;
    private final Set<Long> billIds = new LinkedHashSet<>();
    /**
     * As a set it drops a repeated entry id; repeats for one bill are kept only in the lists of
     * billEntryIdMap.
     */
    private final Set<Long> billEntryIds = new LinkedHashSet<>();
    /** bill id -> its entry ids; an entry id can repeat for summarised or apportioned rows. */
    private final Map<Long, List<Long>> billEntryIdMap = new HashMap<>();

    public EventDispatchResult(Long dispatchId, Long genRuleGrpId, String billType, Collection<Long> genRuleIds, String sourceEntry) {
        this.dispatchId = dispatchId;
        this.genRuleGrpId = genRuleGrpId;
        this.billType = billType;
        this.genRuleIds = genRuleIds;
        this.sourceEntry = sourceEntry;
    }

    public Long getDispatchId() {
        return dispatchId;
    }

    public Long getGenRuleGrpId() {
        return genRuleGrpId;
    }

    public String getBillType() {
        return billType;
    }

    public Collection<Long> getGenRuleIds() {
        return genRuleIds;
    }

    public String getSourceEntry() {
        return sourceEntry;
    }

    /**
     * The getters return the internal collections, not copies; adding to the returned set or map
     * changes this result.
     */
    public Set<Long> getBillIds() {
        return billIds;
    }

    public Set<Long> getBillEntryIds() {
        return billEntryIds;
    }

    public Map<Long, List<Long>> getBillEntryIdMap() {
        return billEntryIdMap;
    }
}
