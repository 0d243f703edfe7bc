/*
 * Records links between bill ids and voucher ids in two mirrored maps and splits them into
 * connected groups for batched merging. add keeps both maps in step, and _getCombineGrp walks them
 * alternately through doLookup until no new ids appear, yielding one closed group of bills and
 * vouchers. getGrps repeats that walk from each remaining key, removing what it has visited, then
 * packs the whole groups into BillGrp batches near a requested size. BillGrp then answers lookups
 * against the groups it holds, without touching the maps.
 */
package kd.fi.v2.fah.models.vchmerge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.fi.bd.model.common.PairTuple;

// 记录单据与凭证的双向映射关系, 并提供合并分组算法
public class BillToVchMappingInfo
    implements Serializable {

    /**
     * Only stored, read back and printed; no method here uses it in lookups.
     */
    private long requestId;

    /**
     * Bill id to its linked voucher ids in insertion order; add stores each pair at most once and
     * mirrors it in vchToBillMapping, so no list it creates is empty.
     */
    final Map<Long, List<Long>> billToVchMapping;

    /**
     * Voucher id to its linked bill ids, the exact reverse of billToVchMapping as long as entries
     * come only through add.
     */
    final Map<Long, List<Long>> vchToBillMapping;

    public BillToVchMappingInfo() {
        // Defaults to request id -1 and an initial map capacity of 1024.
        this(-1, 1024);
    }

    public BillToVchMappingInfo(long requestId, int initSize) {
        this.requestId = requestId;
        this.billToVchMapping = new LinkedHashMap<>(initSize);
        this.vchToBillMapping = new LinkedHashMap<>(initSize);
    }

    @Override
    public String toString() {
        return "BillToVchMappingInfo{" +
                "requestId=" + requestId +
                ", billToVchMapping=" + billToVchMapping +
                ", vchToBillMapping=" + vchToBillMapping +
                '}';
    }

    /**
     * A zero on either side drops the pair, so id 0 never enters either map.
     */
    public void add(long billId, long vchId) {
        if (0 == billId || 0 == vchId) {
            return;
        }

        // bill id 和 vch id 是否是全新的
        boolean isNewBillId = !billToVchMapping.containsKey(billId);
        boolean isNewVchId = !vchToBillMapping.containsKey(vchId);

        // When both ids are already known, the pair is stored only if they are not yet linked to
        // each other.
        if (!isNewBillId && !isNewVchId) {
            // 已关联，则不处理
            if (!billToVchMapping.get(billId).contains(vchId)) {
                billToVchMapping.get(billId).add(vchId);
                vchToBillMapping.get(vchId).add(billId);
            }
            return;
        }

        if (isNewBillId && isNewVchId) {
            // bill 和 vch 都是新的数据
            billToVchMapping.computeIfAbsent(billId, k -> new LinkedList<>()).add(vchId);
            vchToBillMapping.computeIfAbsent(vchId, k -> new LinkedList<>()).add(billId);
        }
        else if (isNewBillId) {
            // bill 新的, vch 是存在的
            billToVchMapping.computeIfAbsent(billId, k -> new LinkedList<>()).add(vchId);
            // The voucher's list cannot already hold this bill because the bill id is new, so no
            // duplicate check is needed here.
            vchToBillMapping.get(vchId).add(billId);
        }
        else {
            // vch 新的, bill 是存在的
            billToVchMapping.get(billId).add(vchId);
            vchToBillMapping.computeIfAbsent(vchId, k -> new LinkedList<>()).add(billId);
        }
    }

    public void clear() {
        billToVchMapping.clear();
        vchToBillMapping.clear();
    }

    /**
     * Returns the stored list itself, or null for an unknown id; editing it changes the map
     * without updating the reverse map.
     */
    public List<Long> getVchIdsByBillId(long billId) {
        return billToVchMapping.get(billId);
    }

    public List<Long> getBillIdsByVchId(long vchId) {
        return vchToBillMapping.get(vchId);
    }

    public PairTuple<Set<Long>, Set<Long>> getCombineGrp_ByVchIds(Collection<Long> vchIds) {
        // Both public entry points run in view mode on the live maps; doLookup copies each list
        // before filtering, so stored data is left unchanged.
        return _getCombineGrp(vchIds, Boolean.FALSE, Boolean.TRUE);
    }

    public PairTuple<Set<Long>, Set<Long>> getCombineGrp_ByBillIds(Collection<Long> billIds) {
        return _getCombineGrp(billIds, Boolean.TRUE, Boolean.TRUE);
    }

    private PairTuple<Set<Long>, Set<Long>> _getCombineGrp(Collection<Long> srcLookupIds, boolean billOrVch, boolean viewMode) {
        // 实例化新的 map 对查找无影响, 否则会影响之后的 outer loop 个数
        return _getCombineGrp(srcLookupIds,
                viewMode ? this.billToVchMapping : new HashMap<>(this.billToVchMapping),
                viewMode ? this.vchToBillMapping : new HashMap<>(this.vchToBillMapping),
                billOrVch, viewMode);
    }

    /**
     * 遍历map, 查找合并结果
     *
     * @param srcLookupIds  至少有1个原始ID
     * @param billOrVch     为 true 则 bill in
     * @return 返回元组(billIds,vchIds)
     */
    protected PairTuple<Set<Long>, Set<Long>> _getCombineGrp(
            final Collection<Long> srcLookupIds, Map<Long, List<Long>> billLookupMap, Map<Long, List<Long>> vchLookupMap,
            final boolean billOrVch, boolean viewMode) {

        // Null rather than an empty pair when there are no ids or no links stored.
        if (srcLookupIds == null || srcLookupIds.isEmpty()
            || billLookupMap == null || billLookupMap.isEmpty()
            || vchLookupMap == null || vchLookupMap.isEmpty()) {
            return null;
        }

        Set<Long> _billIds;
        Set<Long> _vchIds;

        // The given ids are seeded into their own side's result, so lookups coming back to them
        // count as already found.
        if (billOrVch) {
            _billIds = new HashSet<>(srcLookupIds);
            _vchIds = new HashSet<>(srcLookupIds.size());
        }
        else {
            _billIds = new HashSet<>(srcLookupIds.size());
            _vchIds = new HashSet<>(srcLookupIds);
        }
        // 二次查找用的
        Set<Long> reLookupKeys = new HashSet<>(srcLookupIds);

        // Example: bill 1 links voucher 10, voucher 10 links bills 1 and 2, bill 2 links voucher
        // 11; from bill 1 the rounds add voucher 10, then bill 2, then voucher 11, then nothing
        // new, giving bills {1,2} and vouchers {10,11}.
        while (!reLookupKeys.isEmpty()) {

            if (billOrVch) {
                // Each pair of lookups crosses to the other side and back; only ids not seen
                // before are returned, so the loop ends once the group is closed.
                reLookupKeys = doLookup(billLookupMap, reLookupKeys, _vchIds, viewMode);
                reLookupKeys = doLookup(vchLookupMap, reLookupKeys, _billIds, viewMode);
            }
            else {
                reLookupKeys = doLookup(vchLookupMap, reLookupKeys, _billIds, viewMode);
                reLookupKeys = doLookup(billLookupMap, reLookupKeys, _vchIds, viewMode);
            }

        } // end of while

        return new PairTuple<>(_billIds, _vchIds);
    }

    /**
     * 根据单据ID查找关联的关联的凭证ID, 或者根据凭证ID查找关联的单据ID
     *
     * @param viewMode true则查看模式，不改变 lookupTargetMap 中的数据
     *                 false则修改模式，在查出关联ID后就 remove 了 lookupTargetMap 中的 entry，最终map内数据会为空
     */
    protected Set<Long> doLookup(
            Map<Long, List<Long>> lookupTargetMap, Collection<Long> srcLookupKeys,
            Set<Long> output, boolean viewMode) {

        // An empty result makes the caller's while loop stop.
        if (srcLookupKeys == null || srcLookupKeys.isEmpty()
                || lookupTargetMap == null || lookupTargetMap.isEmpty()) {
            return Collections.emptySet();
        }

        Set<Long> reLookupKeys = new HashSet<>(1024);
        List<Long> resultBuf;

        for (Long key : srcLookupKeys) {

            if (viewMode) {
                if ((resultBuf = lookupTargetMap.getOrDefault(key, Collections.emptyList())).isEmpty()) {
                    continue;
                }
                // Copied because the list is filtered below and must not change the map in view
                // mode.
                resultBuf = new ArrayList<>(resultBuf);
            }
            else {
                // Modify mode removes the key, so each key is expanded at most once and the map
                // shrinks toward empty; the removed list can then be edited freely.
                if ((resultBuf = lookupTargetMap.remove(key)) == null || resultBuf.isEmpty()) {
                    continue;
                }
            }

            if (!output.isEmpty()) {
                // Drops ids already found so only new ones are recorded and looked up again.
                resultBuf.removeAll(output);
            }

            // 去掉已有结果后 resultBuf 为空 => 已没有需要新增的目标数据了
            if (!output.isEmpty() && resultBuf.isEmpty()) {
                continue;
            }

            // New ids are both added to the result and returned as keys for the next lookup round.
            reLookupKeys.addAll(resultBuf);
            output.addAll(resultBuf);
        }
        return reLookupKeys;
    }

    /**
     * Copies each list into a new ArrayList, so a modify-mode walk in getGrps empties the copies
     * and not this object's maps.
     */
    protected Map<Long, List<Long>> copyMap(Map<Long, List<Long>> srcMap) {
        Map<Long, List<Long>> copy = new LinkedHashMap<>(srcMap.size());

        for (Map.Entry<Long, List<Long>> entry : srcMap.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }

        return copy;
    }

    /**
     * 返回合并单据间关系的分组列表
     *
     * @param billOrVch 为true时, 以单据查了再去查凭证, 同时第1个数一定是单据id
     * @return BillGrp的列表, 每个 BillGrp 内存放的一定是"一整组"的单据或凭证关联关系
     */
    public LinkedList<BillGrp> getGrps(int expectBatchSize, boolean billOrVch, boolean viewMode) {
        // Checks only billToVchMapping, relying on the two maps being mirrored.
        if (isEmpty()) {
            return new LinkedList<>();
        }

        LinkedList<BillGrp> grpResult = new LinkedList<>();

        // view
        final Map<Long, List<Long>> _billLookupMap = viewMode ? copyMap(this.billToVchMapping) : this.billToVchMapping, //
                _vchLookupMap = viewMode ? copyMap(this.vchToBillMapping) : this.vchToBillMapping;

        // 以哪个BillToVchMap为外层遍历
        Map<Long, List<Long>> _mainLoopMap = billOrVch ? _billLookupMap : _vchLookupMap;

        // outer loop
        boolean needContinue = true;

        List<PairTuple<Set<Long>, Set<Long>>> detailGrpList = new LinkedList<>();
        List<Long> lookupKeyBuf = new ArrayList<>(1);

        while (!_mainLoopMap.isEmpty()) {

            // Each pass takes the current first key of the main map; the modify-mode walk removes
            // every key of that group from both maps, so the next first key always starts a new
            // group.
            while (needContinue) {

                Iterator<Long> _mainLoopMapKeys = _mainLoopMap.keySet().iterator();

                // The inner loop ends when the main map has no keys left, which also ends the
                // outer loop.
                if (!(needContinue = _mainLoopMapKeys.hasNext())) {
                    break;
                }

                // inner loop
                lookupKeyBuf.add(_mainLoopMapKeys.next());

                // 以修改模式查找, 会逐步清空 _billLookupMap 和 _vchLookupMap 中已处理的数据
                PairTuple<Set<Long>, Set<Long>> detailGrpBuf;
                // Null only when a lookup map is already empty.
                if ((detailGrpBuf = _getCombineGrp(lookupKeyBuf, _billLookupMap, _vchLookupMap, billOrVch, Boolean.FALSE)) != null) {
                    detailGrpList.add(detailGrpBuf);
                }

                lookupKeyBuf.clear();
            }
        }

        if (detailGrpList.isEmpty()) {
            return new LinkedList<>();
        }

        int currentBatchSize = 0;
        BillGrp batchGrpBuf = new BillGrp();

        Iterator<PairTuple<Set<Long>, Set<Long>>> grpIterator = detailGrpList.iterator();
        while (grpIterator.hasNext()) {

            PairTuple<Set<Long>, Set<Long>> detailGrp = grpIterator.next();
            batchGrpBuf.addGrp(detailGrp);

            // Batch size counts voucher ids when starting from bills and bill ids when starting
            // from vouchers.
            currentBatchSize += (billOrVch ? detailGrp.getValue().size() : detailGrp.getKey().size());

            // Groups are never split, so a batch can exceed expectBatchSize; with size 3 and
            // groups of 2, 2 and 1 ids, the first batch holds the first two groups (4 ids) and the
            // last group forms its own batch.
            if (currentBatchSize < expectBatchSize && grpIterator.hasNext()) {
                continue;
            }

            currentBatchSize = 0;
            grpResult.add(batchGrpBuf);

            // A new buffer is made only if more groups follow, since the last group always flushes
            // the current one.
            if (grpIterator.hasNext()) {
                batchGrpBuf = new BillGrp();
            }

        } // end of while

        return grpResult;
    }

    public List<BillGrp> getGrps(int expectBatchSize, boolean billOrVch) {
        // Defaults to view mode, so this object's maps survive the call.
        return getGrps(expectBatchSize, billOrVch, Boolean.TRUE);
    }

    /**
     * One batch of whole groups, each a pair of bill ids and all voucher ids linked to them.
     */
    public static class BillGrp {
        /**
         * 每个元组中包含了：单据IDs(第1个set)对应的全部关联的凭证IDs(第2个set)
         */
        final List<PairTuple<Set<Long>, Set<Long>>> sourceGrps;

        public BillGrp() {
            this.sourceGrps = new LinkedList<>();
        }

        @Override
        public String toString() {
            StringBuilder buf = new StringBuilder("BillGrp{");

            int i = 0;
            for (PairTuple<Set<Long>, Set<Long>> grp : sourceGrps) {
                buf.append(String.format("\n\tGrp[%d):\n\t\tBillId=%s \n\t\tVchId=%s", i++, grp.getKey(), grp.getValue()));
            }
            buf.append("\n}");

            return buf.toString();
        }

        /**
         * 当前组(BillGrp) 添加 分组结果
         */
        public void addGrp(PairTuple<Set<Long>, Set<Long>> grp) {
            if (grp == null) {
                return;
            }
            sourceGrps.add(grp);
        }

        /**
         * Ignored when either set is null, matching addGrp's skip of a null pair.
         */
        public void addGrp(Set<Long> billIds, Set<Long> vchIds) {
            if (billIds == null || vchIds == null) {
                return;
            }
            sourceGrps.add(new PairTuple<>(billIds, vchIds));
        }

        public int size() {
            return sourceGrps.size();
        }

        public boolean isEmpty() {
            return sourceGrps.isEmpty();
        }

        public PairTuple<Set<Long>, Set<Long>> getCombineGrp_ByBillId(Collection<Long> billIds) {
            return _getCombineGrp(billIds, Boolean.TRUE);
        }

        public PairTuple<Set<Long>, Set<Long>> getCombineGrp_ByVchId(Collection<Long> vchIds) {
            return _getCombineGrp(vchIds, Boolean.FALSE);
        }

        /**
         * Merges every held group that matches; returns an empty pair when none match and null
         * only for empty input or no groups.
         */
        protected PairTuple<Set<Long>, Set<Long>> _getCombineGrp(Collection<Long> srcLookupIds, boolean billOrVch) {
            if (srcLookupIds == null || srcLookupIds.isEmpty() || sourceGrps.isEmpty()) {
                return null;
            }

            int size = srcLookupIds.size();
            Set<Long> _billIds = new HashSet<>(size);
            Set<Long> _vchIds = new HashSet<>(size);

            Set<Long> lookupKeys = new HashSet<>(srcLookupIds);

            for (PairTuple<Set<Long>, Set<Long>> grp : sourceGrps) {

                Set<Long> lookupTarget = (billOrVch ? grp.getKey() : grp.getValue());

                // A group matches when any requested id is in its bill set, or its voucher set
                // when looking up by voucher.
                if (lookupKeys.stream().anyMatch(id -> lookupTarget.contains(id))) {
                    _billIds.addAll(grp.getKey());
                    _vchIds.addAll(grp.getValue());
                }
            }
            return new PairTuple<>(_billIds, _vchIds);
        }

        public List<PairTuple<Set<Long>, Set<Long>>> getSourceGrps() {
            return sourceGrps;
        }

        /**
         * Collects one side of every group, dropping duplicates while keeping first-seen order.
         */
        public Set<Long> getAllIds(boolean billOrVch) {
            if (sourceGrps == null || sourceGrps.isEmpty()) {
                return Collections.emptySet();
            }

            List<Long> resultBuf = new LinkedList<>();

            for (PairTuple<Set<Long>, Set<Long>> grp : sourceGrps) {
                if (grp == null) {
                    continue;
                }
                resultBuf.addAll(billOrVch ? grp.getKey() : grp.getValue());
            }

            return new LinkedHashSet<>(resultBuf);
        }

        public Set<Long> getAllBillIds() {
            return getAllIds(Boolean.TRUE);
        }

        public Set<Long> getAllVchIds() {
            return getAllIds(Boolean.FALSE);
        }
    }

    /**
     * Reports only on billToVchMapping, which add keeps in step with the reverse map.
     */
    public boolean isEmpty() {
        return billToVchMapping.isEmpty();
    }

    /**
     * Returns the live map, so direct edits must also keep vchToBillMapping mirrored.
     */
    public Map<Long, List<Long>> getBillToVchMapping() {
        return billToVchMapping;
    }

    public Map<Long, List<Long>> getVchToBillMapping() {
        return vchToBillMapping;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
