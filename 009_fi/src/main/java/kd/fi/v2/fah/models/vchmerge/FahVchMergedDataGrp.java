/*
 * Holds one voucher merge group: a running merged row, built by folding each new source row in
 * through the owning context's merge function, plus the ids of the source records folded in.
 * Source ids gather in an in-memory list. When the list reaches the context's limit, it is written
 * to the distributed cache as a numbered segment and a new list is started. getAllSrcRecIdIterator
 * later returns the in-memory list first and then each cached segment in order. A group is written
 * to and rebuilt from FahMergeGrpTmpDTOs rows; a rebuilt group has no owner context, key or
 * source-id counts.
 */
package kd.fi.v2.fah.models.vchmerge;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.merge.FahMergeGrpTmpDTOs;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.serializer.container.SerializeHashSet;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.tables.common.DataMergeGrpKey;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class FahVchMergedDataGrp implements IDataItemKey<Long> {

    /**
     * Transient and excluded from both JSON libraries; supplies request id, rule id and group
     * type, and is null on a group built from a DTO.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient FahVchDataMergeContext _ownerContext;
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient DataMergeGrpKey _grpKey;
    /**
     * Id of this group's row in the temp DTO table; written out as the DTO id and read back on
     * load, 0 until set.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient long outputTempRowFId;

    protected Long grpId;
    protected Long parentGrpId;

    /**
     * Defaults to -1 through the no-argument constructor.
     */
    protected int refDataRowIndex;

    protected Object[] mergedRow;
    protected Object[] mergeRowRefData;

    protected Object[] extCalcHashKeys;

    //归并中包含的源数据记录Id，超过上限时分段缓存在DistributeCache中
    protected List<Long> srcRecIds;
    /**
     * Number of segments already moved to the distributed cache; segment numbers run from 1 to
     * this value.
     */
    protected int cached_SrcRecId_Cnt = 0;
    /**
     * Counts every id passed to addSourceRowRecId, including ids now held in cached segments, but
     * not the grpId the constructor seeds.
     */
    protected int totalSrcRecIdCnt;

    protected SerializeHashSet<Object> distinctAddCntKeys;

    public FahVchMergedDataGrp() {
        srcRecIds = new LinkedList<>();
        refDataRowIndex = -1;
        totalSrcRecIdCnt = 0;
        outputTempRowFId = 0;
    }

    /**
     * The group's own id is the first entry of srcRecIds, so the list is never empty after
     * construction.
     */
    protected FahVchMergedDataGrp(FahVchDataMergeContext ownerContext, DataMergeGrpKey grpKey, Long parentGrpId, Long grpId,
                                  Object[] mergedRow, int refDataRowIndex) {
        this();
        this._grpKey = grpKey;
        this._ownerContext = ownerContext;
        this.parentGrpId = parentGrpId;
        this.grpId = grpId;
        srcRecIds.add(grpId);
        this.mergedRow = mergedRow;
        this.refDataRowIndex = refDataRowIndex;
    }

    public FahVchMergedDataGrp(FahVchDataMergeContext ownerContext, DataMergeGrpKey grpKey, Long grpId, Object[] mergedRow, int refDataRowIndex) {
        this(ownerContext, grpKey, null, grpId, mergedRow, refDataRowIndex);
    }

    @Override
    public String toString() {
        return "FahVchMergedDataGrp{" +
                "grpId=" + grpId +
                ", parentGrpId=" + parentGrpId +
                ", refDataRowIndex=" + refDataRowIndex +
                ", mergedRow=" + Arrays.toString(mergedRow) +
                ", totalSrcRecIdCnt=" + totalSrcRecIdCnt +
                ", srcRecIds=" + srcRecIds +
                ", cached_SrcRecId_Cnt=" + cached_SrcRecId_Cnt +
                '}';
    }

    /**
     * Returns the group to its just-built state: the id list again holds only grpId, and both
     * counters drop to zero.
     */
    public void clear() {
        this.mergedRow = null;
        if (this.srcRecIds != null) {
            this.srcRecIds.clear();
            this.srcRecIds.add(this.grpId);
        }
        if (this.distinctAddCntKeys != null)
            distinctAddCntKeys.clear();

        this.cached_SrcRecId_Cnt = 0;
        this.totalSrcRecIdCnt = 0;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getTotalMergeCnt() {
        return this.totalSrcRecIdCnt - 1;
    }

    /**
     * The incoming distinct-key set is kept as is when this group has none yet, so later adds here
     * also change the caller's set; otherwise it is merged into this group's set. Always ends by
     * recording srcDataRowId.
     */
    public boolean mergeDataRow(Long srcDataRowId, Object[] newDataRow, FahVchDataMergeContext parentContext, SerializeHashSet<Object> distinctAddKeys) {

        this.mergedRow = parentContext.getRowMergeFunc().doDataMerge(this.mergedRow, newDataRow, null, parentContext.getRowMergeInfo());

        if (this.distinctAddCntKeys == null)
            this.distinctAddCntKeys = distinctAddKeys;
        else
            this.distinctAddCntKeys.merge(distinctAddKeys);

        return addSourceRowRecId(srcDataRowId, parentContext);
    }

    public boolean addDistinctAddCntKeys(Object key) {
        if (this.distinctAddCntKeys == null) this.distinctAddCntKeys = new SerializeHashSet<>();
        return this.distinctAddCntKeys.add(key);
    }

    public int getDistinctAddCnt() {
        return this.distinctAddCntKeys == null ? 0 : this.distinctAddCntKeys.size();
    }

    /**
     * The limit check runs before the add. Example with a limit of 3: the list holds [grpId, a,
     * b]; adding c sets cached_SrcRecId_Cnt to 1, stores the three ids under the key for segment
     * 1, clears the list and leaves it as [c]. Returns the result of List.add.
     */
    public boolean addSourceRowRecId(Long srcDataRowId, FahVchDataMergeContext parentContext) {
        this.totalSrcRecIdCnt++;
        if (this.srcRecIds.size() >= parentContext.getMaxCacheGrpSrcRecIdCnt()) {
            cached_SrcRecId_Cnt++;
            SimpleDataDistributeCacheService.getInstance().putIDList(parentContext.buildDistCacheKey(this.grpId, cached_SrcRecId_Cnt), srcRecIds);
            srcRecIds.clear();
        }
        return this.srcRecIds.add(srcDataRowId);
    }

    /**
     * With no cached segments, the single in-memory list is returned as one element. Otherwise the
     * iterator yields the in-memory list at step 0, then segments 1..cached_SrcRecId_Cnt. Each
     * segment is fetched from the cache under the supplier's prefix for grpId, followed by '|' and
     * the segment number. The segment count is captured when the iterator is created. Example:
     * with 2 segments it yields three lists.
     */
    public Iterator<List<Long>> getAllSrcRecIdIterator(final boolean removeAfterFetch, final Function<Long, String> distCacheKeyPrefixSuppler) {
        if (this.cached_SrcRecId_Cnt <= 0)
            return Collections.singletonList(this.srcRecIds).listIterator();
        return new Iterator<List<Long>>() {
            final String cacheKeyPrefix = distCacheKeyPrefixSuppler.apply(grpId);
            final SimpleDataDistributeCacheService cacheService = SimpleDataDistributeCacheService.getInstance();
            int currentIDGrp = 0;
            final int lastCacheSeq = cached_SrcRecId_Cnt;

            @Override
            public boolean hasNext() {
                return currentIDGrp <= lastCacheSeq;
            }

            @Override
            public List<Long> next() {
                if (hasNext()) {
                    List<Long> _resultBuf;
                    if (currentIDGrp == 0) {
                        _resultBuf = FahVchMergedDataGrp.this.srcRecIds;
                    } else {
                        // removeAfterFetch is passed to the cache, so with true a segment can be
                        // read only once.
                        _resultBuf = cacheService.getIDList(cacheKeyPrefix + '|' + currentIDGrp, removeAfterFetch);
                    }
                    currentIDGrp += 1;
                    return _resultBuf;
                } else {
                    // Calling next past the last segment throws instead of returning null.
                    throw new IndexOutOfBoundsException("getAllSrcRecIdIterator EOF");
                }
            }
        };
    }

    /**
     * Shorthand that removes each cached segment as it is read.
     */
    public Iterator<List<Long>> getAllSrcRecIdIterator(Function<Long, String> distCacheKeyPrefixSuppler) {
        return getAllSrcRecIdIterator(true, distCacheKeyPrefixSuppler);
    }

    /**
     * Type, request id and rule id come from the owner context, so they are null or absent without
     * one. The key hash and extra key values are written only when a group key is set. Distinct
     * keys are written only when there are any. Always returns true.
     */
    public boolean writeToMergeGrpTmpDTO(@NotNull FahMergeGrpTmpDTOs outputDto, boolean moveToNextRowOnSuccess) {
        outputDto.setid(this.outputTempRowFId);
        outputDto.setRequestId(getRequestId());
        if (getGrpType() != null)
            outputDto.setGrpKeyType(getGrpType().getCodeString());
        outputDto.setMergeRuleId(getMergeRuleId());

        outputDto.setParentGrpId(this.parentGrpId);
        outputDto.setGrpId(this.grpId);

        if (_grpKey != null) {
            outputDto.setGrpKeyHash(_grpKey.getLongHashCode());
            outputDto.setExtRowValue(FahSerializeHelper.wrapObjectArrayToJSONString(_grpKey.getExtCalcHashKeys()));
        }

        outputDto.setGrpRowValue(FahSerializeHelper.wrapObjectArrayToJSONString(this.mergedRow));
        if (this.distinctAddCntKeys != null && !distinctAddCntKeys.isEmpty())
            outputDto.setDistinctRowKeys(FahSerializeHelper.toJsonString(this.distinctAddCntKeys));

        // Advances the DTO to a fresh parameter row so the caller can batch several groups into
        // one DTO.
        if (moveToNextRowOnSuccess)
            outputDto.moveToNextParamRow();

        return true;
    }

    @SuppressWarnings("unchecked")
    protected boolean loadFromMergeGrpTmpDTO(@NotNull FahMergeGrpTmpDTOs srcDto) {
        this.outputTempRowFId = srcDto.getid();

        this.parentGrpId = srcDto.getParentGrpId();
        this.grpId = srcDto.getGrpId();

        this.mergedRow = FahSerializeHelper.parseWrapperObjectArray(srcDto.getGrpRowValue());
        this.extCalcHashKeys = FahSerializeHelper.parseWrapperObjectArray(srcDto.getExtRowValue());

        this.distinctAddCntKeys = FahSerializeHelper.fromJsonString(srcDto.getDistinctRowKeys(), SerializeHashSet.class);

        return true;
    }

    /**
     * The load method shown always returns true, so this returns the new group.
     */
    public static FahVchMergedDataGrp buildFromMergeGrpTmpDTO(@NotNull FahMergeGrpTmpDTOs srcDto) {
        FahVchMergedDataGrp grp = new FahVchMergedDataGrp();
        return grp.loadFromMergeGrpTmpDTO(srcDto) ? grp : null;
    }

    /**
     * grpId is the key under which storage indexes this group.
     */
    @Override
    public Long getItemKey() {
        return this.grpId;
    }

    public Long getGrpId() {
        return grpId;
    }

    public void setGrpId(Long grpId) {
        this.grpId = grpId;
    }

    public Long getParentGrpId() {
        return parentGrpId;
    }

    public void setParentGrpId(Long parentGrpId) {
        this.parentGrpId = parentGrpId;
    }

    public Object[] getMergedRow() {
        return mergedRow;
    }

    public void setMergedRow(Object[] mergedRow) {
        this.mergedRow = mergedRow;
    }

    public List<Long> getSrcRecIds() {
        return srcRecIds;
    }

    public void setSrcRecIds(List<Long> srcRecIds) {
        this.srcRecIds = srcRecIds;
    }

    public int getCached_SrcRecId_Cnt() {
        return cached_SrcRecId_Cnt;
    }

    public void setCached_SrcRecId_Cnt(int cached_SrcRecId_Cnt) {
        this.cached_SrcRecId_Cnt = cached_SrcRecId_Cnt;
    }

    public FahVchDataMergeContext get_ownerContext() {
        return _ownerContext;
    }

    public void set_ownerContext(FahVchDataMergeContext _ownerContext) {
        this._ownerContext = _ownerContext;
    }

    public DataMergeGrpKey get_grpKey() {
        return _grpKey;
    }

    public void set_grpKey(DataMergeGrpKey _grpKey) {
        this._grpKey = _grpKey;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public VchMergedGrpTypeEnum getGrpType() {
        return _ownerContext != null ? _ownerContext.getGrpType() : null;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return _ownerContext != null ? _ownerContext.getRequestId() : null;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getMergeRuleId() {
        return _ownerContext != null ? _ownerContext.getMergeRuleId() : null;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getRefDataRowIndex() {
        return refDataRowIndex;
    }

    public void setRefDataRowIndex(int refDataRowIndex) {
        this.refDataRowIndex = refDataRowIndex;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Object[] getExtCalcHashKeys() {
        return extCalcHashKeys;
    }

    public long getOutputTempRowFId() {
        return outputTempRowFId;
    }

    public void setOutputTempRowFId(long outputTempRowFId) {
        this.outputTempRowFId = outputTempRowFId;
    }

    public void setExtCalcHashKeys(Object[] extCalcHashKeys) {
        this.extCalcHashKeys = extCalcHashKeys;
    }

    public int getTotalSrcRecIdCnt() {
        return totalSrcRecIdCnt;
    }

    public void setTotalSrcRecIdCnt(int totalSrcRecIdCnt) {
        this.totalSrcRecIdCnt = totalSrcRecIdCnt;
    }

    public Object[] getMergeRowRefData() {
        return mergeRowRefData;
    }

    public void setMergeRowRefData(Object[] mergeRowRefData) {
        this.mergeRowRefData = mergeRowRefData;
    }

    public SerializeHashSet<Object> getDistinctAddCntKeys() {
        return distinctAddCntKeys;
    }

    public void setDistinctAddCntKeys(SerializeHashSet<Object> distinctAddCntKeys) {
        this.distinctAddCntKeys = distinctAddCntKeys;
    }
}
