/*
 * Gathers, for one request, which event (xla) ids feed each voucher, which event entry ids feed
 * each voucher entry, which voucher ids belong to each merge id, vouchers that may fail checks,
 * and generated-to-original voucher ids. Writers add through synchronized put methods; the two
 * build methods then invert the first two maps so each event or event entry id points to its
 * voucher or voucher entry. The counts used to size those reverse maps are cached on first use.
 */
package kd.fi.v2.fah.models.context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FahVoucherTrackerContext {
    private Long requestId;
    // 凭证：事件关联的映射ids
    private Map<Long, Set<Long>> voucherIdAndXlaIdMap = new HashMap<>(64);
    // 凭证分录：关联事件分录映射ids
    private Map<Long, Set<Long>> vchEntryIDAndXlaEntryIdMap = new HashMap<>(128);
    // 待生成凭证（合并凭证中间态Id）：多个事件生成一张凭证，一对多映射关系
    private Map<Long, List<Long>> mergeIdAndVoucherIdMap = new HashMap<>(8);
    // 可能出现校验未通过的凭证ID
    private List<Long> notPushVoucherIds_maybe = new ArrayList<>(8);
    // 记录真实生成的凭证ID, 原始凭证ID
    private Map<Long, Long> vchIDAndOldVchIdMap = new HashMap<>(8);

    public FahVoucherTrackerContext(Long requestId) {
        this.requestId = requestId;
    }

    /**
     * -1 means not yet counted; once counted, later puts do not change these totals until
     * refreshTotalXlaIdAndEntryIdCnt runs again, and they only set initial map capacity.
     */
    private transient int __cache_TotalXlaIdCnt = -1;
    private transient int __cache_TotalXlaEntryIdCnt = -1;

    /**
     * Sums set sizes across each map, skipping null sets; for {10:{1,2}, 20:{3}} the event total
     * is 3.
     */
    public void refreshTotalXlaIdAndEntryIdCnt() {
        __cache_TotalXlaIdCnt = 0;
        for (Set<Long> en : voucherIdAndXlaIdMap.values()) {
            if (en == null) {
                continue;
            }
            __cache_TotalXlaIdCnt += en.size();
        }
        __cache_TotalXlaEntryIdCnt = 0;
        for (Set<Long> en : vchEntryIDAndXlaEntryIdMap.values()) {
            if (en == null) {
                continue;
            }
            __cache_TotalXlaEntryIdCnt += en.size();
        }
    }

    /**
     * 构建源ID到所属合并ID的反向映射
     */
    protected Map<Long, Long> __build_ReverseLookupMap(Map<Long, Set<Long>> srcMap, int initialSize) {
        Map<Long, Long> resultMap = new HashMap<>(initialSize);
        // Each source id maps to the key of the set holding it: {10:{1,2}, 20:{3}} gives {1:10,
        // 2:10, 3:20}. If an id sits in two sets, whichever key the map visits last wins.
        srcMap.forEach((mergedId, value) -> value.forEach(srcId -> {
            Long l = resultMap.put(srcId, mergedId);
        }));

        return resultMap;
    }

    public Map<Long, Long> buildXlaIdToMergedVchIdMap() {
        if (__cache_TotalXlaIdCnt < 0) {
            refreshTotalXlaIdAndEntryIdCnt();
        }
        return __build_ReverseLookupMap(voucherIdAndXlaIdMap, __cache_TotalXlaIdCnt);
    }

    public Map<Long, Long> buildXlaEntryIdToMergedVchEntryIdMap() {
        if (__cache_TotalXlaEntryIdCnt < 0) {
            refreshTotalXlaIdAndEntryIdCnt();
        }
        return __build_ReverseLookupMap(vchEntryIDAndXlaEntryIdMap, __cache_TotalXlaEntryIdCnt);
    }

    public Long getRequestId() {
        return requestId;
    }

    public Map<Long, Set<Long>> getVoucherIdAndXlaIdMap() {
        return voucherIdAndXlaIdMap;
    }

    public Map<Long, Set<Long>> getVchEntryIDAndXlaEntryIdMap() {
        return vchEntryIDAndXlaEntryIdMap;
    }

    public Map<Long, List<Long>> getMergeIdAndVoucherIdMap() {
        return mergeIdAndVoucherIdMap;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public void setVoucherIdAndXlaIdMap(Map<Long, Set<Long>> voucherIdAndXlaIdMap) {
        this.voucherIdAndXlaIdMap = voucherIdAndXlaIdMap;
    }

    public void setVchEntryIDAndXlaEntryIdMap(Map<Long, Set<Long>> vchEntryIDAndXlaEntryIdMap) {
        this.vchEntryIDAndXlaEntryIdMap = vchEntryIDAndXlaEntryIdMap;
    }

    public void setMergeIdAndVoucherIdMap(Map<Long, List<Long>> mergeIdAndVoucherIdMap) {
        this.mergeIdAndVoucherIdMap = mergeIdAndVoucherIdMap;
    }

    /**
     * Synchronized on this instance so parallel writers can add; a new HashSet is created for an
     * unseen key and duplicate values collapse.
     */
    public synchronized void putVoucherIdAndXlaIdMap(Long key, Long value) {
        voucherIdAndXlaIdMap.computeIfAbsent(key, v -> new HashSet<>()).add(value);
    }

    public synchronized void putVchEntryIDAndXlaEntryIdMap(Long key, Long value) {
        vchEntryIDAndXlaEntryIdMap.computeIfAbsent(key, v -> new HashSet<>()).add(value);
    }

    /**
     * Unlike the set-based puts, this list keeps duplicates and insertion order.
     */
    public synchronized void putMergeIdAndVoucherIdMap(Long key, Long value) {
        mergeIdAndVoucherIdMap.computeIfAbsent(key, v -> new ArrayList<>()).add(value);
    }

    public List<Long> getNotPushVoucherIds_maybe() {
        return notPushVoucherIds_maybe;
    }

    public void setNotPushVoucherIds_maybe(List<Long> notPushVoucherIds_maybe) {
        this.notPushVoucherIds_maybe = notPushVoucherIds_maybe;
    }

    public synchronized void putNotPushVoucherIds_maybe(Long value) {
        this.notPushVoucherIds_maybe.add(value);
    }

    public Map<Long, Long> getVchIDAndOldVchIdMap() {
        return vchIDAndOldVchIdMap;
    }

    public void setVchIDAndOldVchIdMap(Map<Long, Long> vchIDAndOldVchIdMap) {
        this.vchIDAndOldVchIdMap = vchIDAndOldVchIdMap;
    }
}
