/*
 * Groups voucher header or voucher line rows by a key built from configured grouping columns, and
 * keeps each group's merged row in the parameter buffer of a DTO collection. addMergeDataRow
 * either starts a new group or merges the row into the group already under that key. When the
 * number of cached groups reaches the limit, doOutputCachedMergedData takes a batch number from
 * the sequence manager and hands a moved copy of the data to the save processor. On a successful
 * save it records the batch and clears the cache. completeAddMergeRows flushes whatever remains.
 * setSaveMergedDataProcessor must be called before any flush, or the flush throws.
 */
package kd.fi.v2.fah.models.vchmerge;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherEntryIfDTOs;
import kd.fi.v2.fah.autogen.dtos.xla.FahAeHeadersDTOs;
import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.MergeCacheRecTypeEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.MergeGrpSrcIdType;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.dto.ExtendsFieldData;
import kd.fi.v2.fah.engine.datamerge.IDataRowMergeProcessor;
import kd.fi.v2.fah.engine.datamerge.impl.BaseDataRowMergeProcessorImpl;
import kd.fi.v2.fah.engine.sequence.FahUniqueSequenceManager;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.models.datamerge.BaseDataRowMergeConfig;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.serializer.container.SerializeHashSet;
import kd.fi.v2.fah.services.vch.processor.ISaveMergeDataProcessor;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.storage.IDataItemKey;
import kd.fi.v2.fah.storage.tables.common.DataMergeGrpKey;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;

public class FahVchDataMergeContext implements Serializable, IDataItemKey<MultiDimValueKey> {
    /**
     * Used by buildDistCacheKeyPrefix, which appends another '|' after it, so every key starts
     * with two '|' characters in a row.
     */
    private static final String CachePrefix = "Fah|VchMerge|";
    /**
     * Read once when the class loads; it is the default group limit and the starting capacity of
     * mergedDataGrps.
     */
    public static final int Default_Max_Cache_GrpCnt = FahOptimizeControlPanel.getMergeContextCacheSize();
//内存缓存：多少组明细数据执行一次聚合结果持久化:保存到数据库/对象存储映像
    public static final int Default_Max_Cache_SrcRecCnt = 2000;
    /**
     * Each constant's pos indexes mergeGrpKeyFieldIndex, whose length is the number of constants.
     */
    public enum VchDataMergeKeyFieldIndexEnum {
        GrpId(0), Parent_GrpId(1), DistinctAdd_KeyField(2), ExtField_Value(3);

        int pos;

        VchDataMergeKeyFieldIndexEnum(int pos) {
            this.pos = pos;
        }

    }


    /**
     * Starts as Final_Merge; doOutputCachedMergedData may switch it to First_Merge when the cache
     * fills.
     */
    protected FahVchMergeStageEnum mergeStage;

    /**
     * When true, a flush caused by a full cache may switch the stage to First_Merge;
     * completeAddMergeRows never switches it.
     */
    protected boolean enableStageAutoChange;

    /**
     * Read by getMergeGrpSrcIdType and getMergeStageCode to decide how a Final_Merge stage is
     * reported.
     */
    protected boolean isStageAutoChanged; //merge stage是否被系统自动转换
    /**
     * Selects the header or line merge config and the DTO type of mergeRowStorage; the main
     * constructor rejects null.
     */
    protected VchMergedGrpTypeEnum grpType;
    protected long requestId;
    protected long mergeRuleId;

    /**
     * Only stored here and copied by moveDataToNewContext.
     */
    protected int mergeRowTotalColumnCnt;

    /**
     * Taken from the row merge config and must hold at least one index; its length is also the
     * minimum column count addMergeDataRow accepts for a row.
     */
    protected int[] grpKeyFieldIndex;
    /**
     * Taken from the row merge config; may be null; only stored and copied here.
     */
    protected int[] sortFieldIndex;


    /**
     * 按{@link VchDataMergeKeyFieldIndexEnum}位置存放的数据行辅助字段索引：组ID、父组ID、去重累加字段、扩展字段值<br/>
     * 未设置的位置为-1
     */
    protected int[] mergeGrpKeyFieldIndex = new int[VchDataMergeKeyFieldIndexEnum.values().length];

    /**
     * Passed into DataMergeGrpKey only when no extra grouping key values are supplied.
     */
    protected List<ExtendsFieldData> calcHashExtFields;

    /**
     * Groups of the current batch keyed by grouping key; a new key is added only after the size is
     * checked against getMaxCacheMergedGrpCnt.
     */
    protected Map<DataMergeGrpKey, FahVchMergedDataGrp> mergedDataGrps;

    /**
     * Replaced by a fresh collection in moveDataToNewContext, so the moved context keeps the rows
     * already written.
     */
    protected AbstractBaseDTOCollection mergeRowStorage; //存储合并结果行数据，db-row行集合
    /**
     * Must be refetched whenever mergeRowStorage is replaced; the constructor and
     * moveDataToNewContext both do so.
     */
    protected transient ISqlParamBuffer _ref_mergeRowSqlParamBuffer; //mergeRowStorage内缓冲的sqlParamBuffer

    /**
     * The constructor fills this as {group limit, source record limit}, read through
     * MergeCacheRecTypeEnum codes; it is shared by reference with moved contexts.
     */
    protected int[] maxCacheRecCnt;

    /**
     * Counters: [0] groups created, [2] rows merged into existing groups, [3] summed cached source
     * ID counts added at each cleaning flush.
     */
    protected int[] totalProcessRecCnt;
    /**
     * One {batchNo, groupCount} entry for each successful save.
     */
    protected List<int[]> savedMergeGrpBatchNos;
    /**
     * Kept out of JSON and Java serialization; the constructor sets it to
     * BaseDataRowMergeProcessorImpl by default.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected transient IDataRowMergeProcessor rowMergeFunc;

    /**
     * Source of the header or line merge config that getRowMergeInfo picks by grpType.
     */
    protected FahVchGrpAndMergeRuleConfig mergeRuleConfig;
    /**
     * Filled lazily by getRowMergeInfo and reset to null by setMergeRuleConfig.
     */
    protected transient BaseDataRowMergeConfig _cache_RowMergeInfo;
    /**
     * Required by doOutputCachedMergedData; set through setSaveMergedDataProcessor.
     */
    protected transient ISaveMergeDataProcessor saveMergedDataProcessor;
    /**
     * Taken from the save processor and used to number save batches per merge stage.
     */
    protected transient FahUniqueSequenceManager _cache_sequenceManager;

    /**
     * Starts at -1; together with grpLastUsedSeqVal it lets getGrpSeqNo count per parent group.
     */
    protected long lastParentGrpId;
    protected AtomicInteger grpLastUsedSeqVal;

    /**
     * Sets only defaults: grpType, config, indexes and storage stay unset. Until
     * _cache_RowMergeInfo is set, addMergeDataRow returns null.
     */
    public FahVchDataMergeContext(long requestId) {
        // -1 marks an auxiliary index position as not set.
        Arrays.fill(this.mergeGrpKeyFieldIndex, -1);
        this.mergeStage = FahVchMergeStageEnum.Final_Merge;
        // Both limits start from the class defaults; setMaxCacheRecCnt or setMaxCacheSrcRecCnt can
        // change them.
        this.maxCacheRecCnt = new int[] {FahVchDataMergeContext.Default_Max_Cache_GrpCnt, FahVchDataMergeContext.Default_Max_Cache_SrcRecCnt};
        // Four counters, all zero; see totalProcessRecCnt for the positions this class writes.
        this.totalProcessRecCnt = new int[] {0, 0, 0, 0};
        this.savedMergeGrpBatchNos = new LinkedList<>();
        this.mergedDataGrps = new HashMap<>(FahVchDataMergeContext.Default_Max_Cache_GrpCnt);

        this.requestId = requestId;
        this.rowMergeFunc = new BaseDataRowMergeProcessorImpl(requestId); //默认使用基本实现
        // Boolean.FALSE and Boolean.TRUE unbox into the primitive fields.
        this.isStageAutoChanged = Boolean.FALSE;
        this.enableStageAutoChange = Boolean.TRUE;

        this.lastParentGrpId = -1L;
        this.grpLastUsedSeqVal = new AtomicInteger(0);
    }

    /**
     * Checks run in this order: the null grpType check, then getRowMergeInfo (which throws
     * FahNotSupportedException for other types), then the grouping index check.
     */
    public FahVchDataMergeContext(VchMergedGrpTypeEnum grpType, long requestId, long mergeRuleId, @NotNull FahVchGrpAndMergeRuleConfig mergeRuleConfig,
                                  Integer extFieldIndex, List<ExtendsFieldData> calcHashExtFields) {
        this(requestId);
        this.grpType = grpType;
        if (this.grpType == null) {
            throw new IllegalArgumentException("Context Merge Group Type Cannot be null !");
        }
        this.mergeRuleConfig = mergeRuleConfig;
        // Must come after grpType and mergeRuleConfig are assigned, because getRowMergeInfo
        // switches on grpType and reads mergeRuleConfig.
        this._cache_RowMergeInfo = this.getRowMergeInfo();
        this.grpKeyFieldIndex = this._cache_RowMergeInfo.getGrpFieldIndex();
        if (this.grpKeyFieldIndex == null || this.grpKeyFieldIndex.length < 1) {
            throw new IllegalArgumentException("Grouping Key Field Index Cannot be null !");
        }

        this.sortFieldIndex = this._cache_RowMergeInfo.getSortFieldIndex();

        this.mergeRuleId = mergeRuleId;
        // When extFieldIndex is null, the ExtField_Value position keeps -1.
        if (extFieldIndex != null) {
            this.mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.ExtField_Value.pos] = extFieldIndex.intValue();
        }
        this.calcHashExtFields = calcHashExtFields;

        // VCH_Header_Grp uses FahAeHeadersDTOs; every other group type uses FahVoucherEntryIfDTOs.
        this.mergeRowStorage = VchMergedGrpTypeEnum.VCH_Header_Grp == this.grpType ? new FahAeHeadersDTOs() : new FahVoucherEntryIfDTOs();
        // Caches the storage's buffer so that adding a group writes straight into it.
        this._ref_mergeRowSqlParamBuffer = this.mergeRowStorage.getInnerSqlBuilder().getSqlParamBuffer();
    }

    /**
     * Passes null for the extension field index and the hash extension fields, so the
     * ExtField_Value position stays -1.
     */
    public FahVchDataMergeContext(VchMergedGrpTypeEnum grpType, long requestId, long mergeRuleId, FahVchGrpAndMergeRuleConfig mergeRuleConfig, IDataRowMergeProcessor rowMergeFunc) {
        this(grpType, requestId, mergeRuleId, mergeRuleConfig, null, null, rowMergeFunc);
    }

    /**
     * rowMergeFunc replaces the default before the null check, so a null argument throws only
     * after the whole constructor chain has run.
     */
    protected FahVchDataMergeContext(VchMergedGrpTypeEnum grpType, long requestId, long mergeRuleId, FahVchGrpAndMergeRuleConfig mergeRuleConfig, Integer extFieldIndex,
                                     List<ExtendsFieldData> calcHashExtFields, IDataRowMergeProcessor rowMergeFunc) {
        this(grpType, requestId, mergeRuleId, mergeRuleConfig, extFieldIndex, calcHashExtFields);
        this.rowMergeFunc = rowMergeFunc;
        if (rowMergeFunc == null) {
            throw new IllegalArgumentException("Data Row Merge Function Cannot be null !");
        }
    }

    @Override
    public String toString() {
        // Includes every cached group, so the string grows with the cache.
        return "FahVchDataMergeContext{" + "mergeStage=" + mergeStage + ", grpType=" + grpType + ", requestId=" + requestId + ", mergeRuleId=" + mergeRuleId + ", grpFieldIndex="
                + Arrays.toString(grpKeyFieldIndex) + ", sortFieldIndex=" + Arrays.toString(sortFieldIndex) + ", mergeGrpKeyFieldIndex=" + Arrays.toString(mergeGrpKeyFieldIndex)
                + ", calcHashExtFields=" + calcHashExtFields + ", mergedDataGrps=" + mergedDataGrps + ", maxCacheRecCnt=" + Arrays.toString(this.maxCacheRecCnt) + ", totalProcessRecCnt=" + Arrays
                .toString(totalProcessRecCnt) + ", cachedMergeGrpRecCnt=" + this.savedMergeGrpBatchNos.toArray() + ", rowMergeFunc=" + rowMergeFunc + ", mergeRuleConfig=" + mergeRuleConfig
                + ", saveMergedDataProcessor=" + saveMergedDataProcessor + '}';
    }

    /**
     * Builds a context from the same rule settings and points it at this context's storage, buffer
     * and state. Index arrays, limits, grpLastUsedSeqVal and the sequence manager are shared by
     * reference. The group map, counters and batch list are copied shallowly. Then this context
     * gets a fresh, empty storage.
     */
    public FahVchDataMergeContext moveDataToNewContext() {
        // The int extension index boxes to Integer, so -1 passes through and is stored as -1
        // again.
        FahVchDataMergeContext newContext = new FahVchDataMergeContext(this.grpType, this.requestId, this.mergeRuleId, this.mergeRuleConfig,
                this.mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.ExtField_Value.pos], this.calcHashExtFields, this.rowMergeFunc);

        newContext.mergeStage = this.mergeStage;
        newContext.enableStageAutoChange = this.enableStageAutoChange;
        newContext.isStageAutoChanged = this.isStageAutoChanged;
        newContext.grpKeyFieldIndex = this.grpKeyFieldIndex;
        newContext.sortFieldIndex = this.sortFieldIndex;
        newContext.grpLastUsedSeqVal = this.grpLastUsedSeqVal;
        newContext.mergeRowTotalColumnCnt = this.mergeRowTotalColumnCnt;

        newContext.mergeGrpKeyFieldIndex = this.mergeGrpKeyFieldIndex;
        newContext.calcHashExtFields = this.calcHashExtFields;

        newContext.mergedDataGrps = new HashMap<>(this.mergedDataGrps);
        // Overwrites the storage the constructor just created, so the moved context holds the rows
        // already written for its groups.
        newContext.mergeRowStorage = this.mergeRowStorage;
        newContext._ref_mergeRowSqlParamBuffer = this._ref_mergeRowSqlParamBuffer;

        newContext.saveMergedDataProcessor = this.saveMergedDataProcessor;
        newContext._cache_sequenceManager = this._cache_sequenceManager;

        newContext.maxCacheRecCnt = this.maxCacheRecCnt;
        newContext.lastParentGrpId = this.lastParentGrpId;
        // The counters are copied, so later counting here does not change the moved context.
        newContext.totalProcessRecCnt = Arrays.copyOf(this.totalProcessRecCnt, this.totalProcessRecCnt.length);
        newContext.savedMergeGrpBatchNos = new LinkedList<int[]>(this.savedMergeGrpBatchNos);

        // New groups added here from now on go into a new buffer, and the moved context keeps its
        // rows.
        this.mergeRowStorage = this.grpType == VchMergedGrpTypeEnum.VCH_Header_Grp ? new FahAeHeadersDTOs() : new FahVoucherEntryIfDTOs();
        this._ref_mergeRowSqlParamBuffer = this.mergeRowStorage.getInnerSqlBuilder().getSqlParamBuffer();

        return newContext;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public MultiDimValueKey getItemKey() {
        // The key is (requestId, mergeRuleId, grpType); two contexts that differ only in stage or
        // cached data get equal keys.
        return new MultiDimValueKey(new Object[] {this.requestId, this.mergeRuleId, this.grpType});
    }

    /**
     * 获取用于识别本次分组源的来源ID类型(First_Merge=>XLA_Header_ID OR XLA_LINE_ID||Final_Merge且阶段已自动转换=>First_Merged_Voucher_Header_ID
     * OR First_Merged_Voucher_LINE_ID，未自动转换=>XLA_Header_ID OR XLA_LINE_ID)
     * @return 本次分组源的来源ID类型：MergeGrpSrcIdType
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public MergeGrpSrcIdType getMergeGrpSrcIdType() {
        // A null grpType or mergeStage skips the switch and reaches the exception.
        if (this.grpType != null && this.mergeStage != null) {
            switch (this.grpType) {
                case VCH_Header_Grp:
                    switch (this.mergeStage) {
                        case First_Merge:
                            return MergeGrpSrcIdType.XLA_Header_ID;
                        case Final_Merge:
                            return this.isStageAutoChanged ? MergeGrpSrcIdType.First_Merged_Voucher_Header_ID : MergeGrpSrcIdType.XLA_Header_ID;
                        default:
                            break;
                    }
                    break;
                case VCH_Line_Grp:
                    switch (this.mergeStage) {
                        case First_Merge:
                            return MergeGrpSrcIdType.XLA_LINE_ID;
                        case Final_Merge:
                            return this.isStageAutoChanged ? MergeGrpSrcIdType.First_Merged_Voucher_LINE_ID : MergeGrpSrcIdType.XLA_LINE_ID;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        // Also thrown for stage values other than First_Merge and Final_Merge.
        throw new FahNotSupportedException(String.format("Not Support VchMergedGrpTypeEnum:%s or VchMergeStageEnum:%s", this.grpType, this.mergeStage));
    }

    /**
     * 获取当前Merge Stage的实际代码<br/>
     * 若{@link #mergeStage}=={@link FahVchMergeStageEnum#Final_Merge}且{@link #isStageAutoChanged}={@link Boolean#FALSE}则转换为{@link FahVchMergeStageEnum#First_Merge}的代码
     */
    public String getMergeStageCode() {
        // Example: Final_Merge with isStageAutoChanged false returns First_Merge's code. Once a
        // flush has switched the stage to First_Merge, First_Merge's code is returned as well.
        return (this.mergeStage == FahVchMergeStageEnum.Final_Merge && !this.isStageAutoChanged) ? FahVchMergeStageEnum.First_Merge.getCodeStr() : this.mergeStage.getCodeStr();
    }

    /**
     * 构建分布式缓存Key
     * <p>格式：Fah|VchMerge||requestId|mergeRuleId|grpType.code|merge组ID|分段缓存映射号</p>
     * @param grpId           合并组ID
     * @param cachePageSeqNo  分段缓存映射号
     * @return 分布式缓存Key
     */
    public String buildDistCacheKey(long grpId, int cachePageSeqNo) {
        // Example: requestId 7, mergeRuleId 9, grpId 3, page 2 gives "Fah|VchMerge||7|9|" +
        // grpType code + "|3|2".
        return buildDistCacheKeyPrefix(grpId) + '|' + cachePageSeqNo;
    }

    /**
     * 构建分布式缓存Key，仅Prefix
     * <p>格式：Fah|VchMerge||requestId|mergeRuleId|grpType.code|merge组ID</p>
     * @param grpId           合并组ID
     * @return 分布式缓存Key(Prefix)
     */
    public String buildDistCacheKeyPrefix(long grpId) {
        // The key depends on requestId, rule ID, group type and group ID, so the same group in
        // different requests or rules gets a different key.
        return CachePrefix + '|' + this.requestId + '|' + this.mergeRuleId + '|' + this.grpType.getCode() + '|' + grpId;
    }

    /**
     * Returns -1 for a null type; otherwise the type's code must be a valid index into targetCnts.
     */
    protected int __getCacheRecCnt(int[] targetCnts, MergeCacheRecTypeEnum recType) {
        return recType != null ? targetCnts[recType.getCode()] : -1;
    }

    /**
     * Limit on cached groups; addMergeDataRow flushes when the map size reaches it.
     */
    protected int getMaxCacheMergedGrpCnt() {
        return __getCacheRecCnt(this.maxCacheRecCnt, MergeCacheRecTypeEnum.Merged_Grp_RowData);
    }

    /**
     * Limit on cached source record IDs, read from the second kind of slot in maxCacheRecCnt.
     */
    protected int getMaxCacheGrpSrcRecIdCnt() {
        return __getCacheRecCnt(this.maxCacheRecCnt, MergeCacheRecTypeEnum.Grp_Ref_SrcRec_Id);
    }

    /**
     * Uses the extension field index (-1 if unset) and calcHashExtFields together with the
     * grouping columns.
     */
    public DataMergeGrpKey buildDataRowGrpKey(Object[] srcDataRow) {
        return new DataMergeGrpKey(srcDataRow, this.grpKeyFieldIndex, Integer.valueOf(this.getExtFieldIndex()), this.calcHashExtFields);
    }

    /**
     * With explicit extra key values, the extension field index and calcHashExtFields are not
     * used.
     */
    public DataMergeGrpKey buildDataRowGrpKey(Object[] srcDataRow, Object[] extGrpKeyFields) {
        return new DataMergeGrpKey(srcDataRow, this.grpKeyFieldIndex, extGrpKeyFields);
    }

    /**
     * Adds one source row and returns the group it joined. A new key adds 1 to counter [0], and
     * joining an existing group adds 1 to counter [2].
     */
    public FahVchMergedDataGrp addMergeDataRow(Long parentGrpId, final Long newDataRowID, final Object[] newDataRow, final Object[] extGrpKeyFields,
                                               SerializeHashSet<Object> distinctAddKeys) {
        // Returns null, adding nothing, when the merge setup, the row ID or the row is missing, or
        // when the row has fewer columns than there are grouping fields. When extGrpKeyFields is
        // given, those extra values are added to the key built from the row's grouping fields.
        if (this.rowMergeFunc == null || this._cache_RowMergeInfo == null || newDataRowID == null || newDataRow == null || newDataRow.length < this.grpKeyFieldIndex.length) {
            return null;
        }

        //1. 根据分组属性内容组合成key并提取distinct累加字段
        DataMergeGrpKey grpKey = extGrpKeyFields == null ? this.buildDataRowGrpKey(newDataRow) : this.buildDataRowGrpKey(newDataRow, extGrpKeyFields);
        FahVchMergedDataGrp grpBuf;
        BaseDataRowMergeConfig mergeConfig = this.getRowMergeInfo();
        // Chosen by the first distinct column's select type: bills read the source bill ID column,
        // events read the source event ID column, and any other type leaves it null.
        Object attachmentCntKey = null;
        if (mergeConfig.getFirstDistinctColumn() != null) {
            switch (mergeConfig.getFirstDistinctColumn().getValueSetSelectType()) {
                case TOTAL_BILLS:
                    attachmentCntKey = newDataRow[FahAeHeadersEnum.Src_BillId.getDBFieldIndex()];
                    break;
                case TOTAL_EVENTS:
                    attachmentCntKey = newDataRow[FahAeHeadersEnum.SrcEventId.getDBFieldIndex()];
                    break;
            }
        }
        //2. 进入分组组装或合并处理
        if ((grpBuf = this.mergedDataGrps.get(grpKey)) == null) {
            //组装新的DataGrp分组数据，创建新的组
            if (this.mergedDataGrps.size() >= this.getMaxCacheMergedGrpCnt()) {
                //达到MergedDataGrp缓存最大数量，进行一次输出分组数据到db并清除缓存，以腾出更多的分组容量
                if (!this.doOutputCachedMergedData(true, false)) {
                    //未曾保存到DB则继续追加新的组
                }
            }
            // Reached directly or after the full-cache flush above. If that save returned 0 or
            // less the map was not cleared, so it can grow past the limit. The group gets a copy
            // of the row, not the caller's array.
            grpBuf = this._addNewMergeDataGrp(grpKey, parentGrpId, newDataRowID, Arrays.copyOf(newDataRow, newDataRow.length));

            //记录当前下的所有源记录ID，用于DistinctAdd数量累加的唯一性
            grpBuf.setDistinctAddCntKeys(distinctAddKeys);
            // Counts groups created, not source rows.
            this.totalProcessRecCnt[0]++;
        } else {
            //合并当前明细数据到已有的分组
            grpBuf.mergeDataRow(newDataRowID, newDataRow, this, distinctAddKeys);
            // The group merges the row using this context, for example its rowMergeFunc and merge
            // config.
            this.totalProcessRecCnt[2]++;
        }
        // Runs for both new and existing groups, so each row's bill or event ID is recorded in its
        // group.
        grpBuf.addDistinctAddCntKeys(attachmentCntKey);    //记录当前下的源单据/事件ID，用于DistinctAdd数量累加的唯一性
        return grpBuf;
    }

    /**
     * Same as the full form with no extra key values and no distinct-add keys.
     */
    public FahVchMergedDataGrp addMergeDataRow(Long parentGrpId, final Long newDataRowID, final Object[] newDataRow) {
        return this.addMergeDataRow(parentGrpId, newDataRowID, newDataRow, null, null);
    }

    /**
     * Same as the full form with no parent group ID as well.
     */
    public FahVchMergedDataGrp addMergeDataRow(final Long dataRowID, final Object[] srcDataRow) {
        return this.addMergeDataRow(null, dataRowID, srcDataRow, null, null);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void completeAddMergeRows() {
        if (!this.mergedDataGrps.isEmpty()) {
            if (this.doOutputCachedMergedData(true, true)) {
            }
        }
    }

    /**
     * The group starts with row index -1; _addNewMergeDataGrp sets the real index once the row is
     * in the buffer.
     */
    protected FahVchMergedDataGrp _addNewMergeDataGrp(DataMergeGrpKey grpKey, Long parentGrpId, Long newDataRowID, Object[] newDataRow) {
        return this._addNewMergeDataGrp(grpKey, new FahVchMergedDataGrp(this, grpKey, parentGrpId, newDataRowID, newDataRow, -1));
    }

    /**
     * 往mergedDataGrps缓存清单数据集合中增加新的数据分组<br/>
     * 将分组合并行写入mergeRowStorage的参数缓冲区，并让FahVchMergedDataGrp关联缓冲区中的该行<br/>
     */
    protected FahVchMergedDataGrp _addNewMergeDataGrp(DataMergeGrpKey grpKey, FahVchMergedDataGrp dataGrp) {
        // A negative index means the buffer has no row yet, so the first group writes into the
        // current row instead of moving to the next one.
        int refRowIdx = this._ref_mergeRowSqlParamBuffer.getCurrentRowIndex();
        if (refRowIdx >= 0) _ref_mergeRowSqlParamBuffer.moveToNextParamRow();
        // If the buffer rejects the row, the group is still returned but is not cached and keeps
        // its own row.
        if (this._ref_mergeRowSqlParamBuffer.directBatchSetValue(dataGrp.getMergedRow())) {
            // From here on, the group's merged row is the buffer's row object, and its index
            // records its place in the buffer.
            dataGrp.setMergedRow(this._ref_mergeRowSqlParamBuffer.getCurrentRow());
            dataGrp.set_ownerContext(this);
            dataGrp.setRefDataRowIndex(this._ref_mergeRowSqlParamBuffer.getCurrentRowIndex());
            this.mergedDataGrps.put(grpKey, dataGrp);
        }
        return dataGrp;
    }

    /**
     * 将mergedDataGrps缓存数据集合中的数据保存到DB中，并按需清除当前内存缓存的分组数据
     * @param cleanCacheDataAfterSuccess 是否在数据保存成功后清除mergedDataGrps中的缓存，进行下一批次数据的迭代分组
     * @param disableStageAutoChange 是否禁止自动切换到First_Merge阶段
     * @return 是否保存成功
     */
    protected boolean doOutputCachedMergedData(boolean cleanCacheDataAfterSuccess, boolean disableStageAutoChange) {
        // Thrown when no save processor is set; setSaveMergedDataProcessor must be called before
        // the cache can be flushed.
        if (this.saveMergedDataProcessor == null) {
            throw new IllegalArgumentException("Merge Context is full and cannot access ISaveMergedDataDao!");
        }

        // Example: stage Final_Merge, auto change enabled, cache full during adding, so the stage
        // becomes First_Merge and isStageAutoChanged becomes true. Later flushes keep First_Merge.
        if (!disableStageAutoChange && this.enableStageAutoChange && this.mergeStage != FahVchMergeStageEnum.First_Merge) {
            this.mergeStage = FahVchMergeStageEnum.First_Merge;
            this.isStageAutoChanged = Boolean.TRUE; // 一般是：MergeStage==Final_Merge时才进入此方法自动重改
        }
        // The batch number is counted per stage code and is taken even when the save then fails.
        int saveBatchNo = this._cache_sequenceManager.incrementAndGet(this.mergeStage.getCode());
        int result;
        // moveDataToNewContext runs before the result is known, so this context has fresh storage
        // whether or not the save succeeds.
        if ((result = this.saveMergedDataProcessor.saveDataMergedContext(this.mergeStage, saveBatchNo, this.moveDataToNewContext())) > 0) { //成功保存缓存数据到DB后，在保存的分段序号清单中增加当前saveBatchNo
            if (cleanCacheDataAfterSuccess) {
                // The group count is read before clearCacheData empties the map.
                this.savedMergeGrpBatchNos.add(new int[] {saveBatchNo, this.mergedDataGrps.size()});
                //reCalcRefCntBeforeClean=True时调用updateTotalSrcRecCacheBatchCnt()
                this.clearCacheData(true);
            } else {
                // When the cache is kept, the first entry records the full group count and later
                // entries record the difference from the last entry's count.
                if (this.savedMergeGrpBatchNos.isEmpty())
                    this.savedMergeGrpBatchNos.add(new int[] {saveBatchNo, this.mergedDataGrps.size()});
                else {
                    int[] lastBatch = ((LinkedList<int[]>) this.savedMergeGrpBatchNos).getLast();
                    // Example: last entry {5, 40} and 65 cached groups gives {6, 25}.
                    this.savedMergeGrpBatchNos.add(new int[] {saveBatchNo, this.mergedDataGrps.size() - lastBatch[1]});
                }
            }
        }
        return result > 0;
    }

    /**
     * Sums each cached group's source ID count and adds the total to counter [3]; an empty or null
     * map adds 0.
     */
    protected void updateTotalSrcRecCacheBatchCnt() {
        int totalCacheCnt = 0;
        if (this.mergedDataGrps != null && !this.mergedDataGrps.isEmpty()) {
            for (FahVchMergedDataGrp dataGrp : this.mergedDataGrps.values())
                totalCacheCnt += dataGrp.getCached_SrcRecId_Cnt();
        }
        this.totalProcessRecCnt[3] += totalCacheCnt;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean canAddNewMergedDataGrp() {
        // Same threshold that triggers the flush in addMergeDataRow.
        return this.mergedDataGrps.size() < getMaxCacheMergedGrpCnt();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isEmpty() {
        return this.mergedDataGrps.isEmpty();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int size() {
        return this.mergedDataGrps.size();
    }

    public void setMergeStage(FahVchMergeStageEnum mergeStage) {
        this.mergeStage = mergeStage;
    }

    public FahVchMergeStageEnum getMergeStage() {
        return mergeStage;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void clearAllData(FahVchMergeStageEnum resetMergeStage) {
        this.clearCacheData(false);
        this.totalProcessRecCnt = new int[] {0, 0, 0, 0};
        this.savedMergeGrpBatchNos.clear();
        if (resetMergeStage != null)
            this.mergeStage = resetMergeStage;
    }

    /**
     * Pass true to add the groups' cached source ID counts to counter [3] before they are dropped.
     */
    public void clearCacheData(boolean reCalcRefCntBeforeClean) {
        if (reCalcRefCntBeforeClean)
            this.updateTotalSrcRecCacheBatchCnt();
        this.mergedDataGrps.clear();
        // Removes the buffered rows too, so the storage stays in step with the now-empty map.
        this.mergeRowStorage.clear();
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getMergeRuleId() {
        return mergeRuleId;
    }

    public void setMergeRuleId(long mergeRuleId) {
        this.mergeRuleId = mergeRuleId;
    }

    public int[] getGrpKeyFieldIndex() {
        return grpKeyFieldIndex;
    }

    public void setGrpKeyFieldIndex(int[] grpKeyFieldIndex) {
        this.grpKeyFieldIndex = grpKeyFieldIndex;
    }

    public int[] getSortFieldIndex() {
        return sortFieldIndex;
    }

    public void setSortFieldIndex(int[] sortFieldIndex) {
        this.sortFieldIndex = sortFieldIndex;
    }

    public Map<DataMergeGrpKey, FahVchMergedDataGrp> getMergedDataGrps() {
        return mergedDataGrps;
    }

    public void setMergedDataGrps(Map<DataMergeGrpKey, FahVchMergedDataGrp> mergedDataGrps) {
        // Appends each group's row after any rows already in the buffer, in the map's iteration
        // order, and points the group at this context, its key and that row.
        ISqlParamBuffer sqlParamBuffer = this._ref_mergeRowSqlParamBuffer;
        this.mergedDataGrps = mergedDataGrps;
        if (this.mergedDataGrps != null && !this.mergedDataGrps.isEmpty()) {
            this.mergedDataGrps.entrySet().forEach(en -> {
                FahVchMergedDataGrp mergedDataGrp = en.getValue();
                mergedDataGrp.set_ownerContext(this);
                mergedDataGrp.set_grpKey(en.getKey());
                if (sqlParamBuffer.getCurrentRowIndex() >= 0) sqlParamBuffer.moveToNextParamRow();
                sqlParamBuffer.directBatchSetValue(mergedDataGrp.getMergedRow());
                mergedDataGrp.setMergedRow(sqlParamBuffer.getCurrentRow());
                mergedDataGrp.setRefDataRowIndex(sqlParamBuffer.getCurrentRowIndex());
            });
        }
    }


    public int[] getMaxCacheRecCnt() {
        return maxCacheRecCnt;
    }

    /**
     * The array is shared by reference with contexts made by moveDataToNewContext.
     */
    public void setMaxCacheRecCnt(int[] maxCacheRecCnt) {
        this.maxCacheRecCnt = maxCacheRecCnt;
    }

    public void setMaxCacheSrcRecCnt(int maxCacheRecCnt) {
        // Writes the source record limit into the shared array, so moved contexts see the change
        // too.
        this.maxCacheRecCnt[1] = maxCacheRecCnt;
    }

    public List<int[]> getSavedMergeGrpBatchNos() {
        return savedMergeGrpBatchNos;
    }

    public void setSavedMergeGrpBatchNos(List<int[]> savedMergeGrpBatchNos) {
        this.savedMergeGrpBatchNos = savedMergeGrpBatchNos;
    }

    public VchMergedGrpTypeEnum getGrpType() {
        return grpType;
    }

    public void setGrpType(VchMergedGrpTypeEnum grpType) {
        this.grpType = grpType;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public IDataRowMergeProcessor getRowMergeFunc() {
        return rowMergeFunc;
    }

    public void setRowMergeFunc(IDataRowMergeProcessor rowMergeFunc) {
        this.rowMergeFunc = rowMergeFunc;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public ISaveMergeDataProcessor getSaveMergedDataProcessor() {
        return saveMergedDataProcessor;
    }

    /**
     * A null processor is accepted and keeps the previous sequence manager. A non-null processor
     * without a sequence manager throws after it has already been assigned.
     */
    public void setSaveMergedDataProcessor(ISaveMergeDataProcessor saveMergedDataProcessor) {
        this.saveMergedDataProcessor = saveMergedDataProcessor;
        if (this.saveMergedDataProcessor != null) {
            this._cache_sequenceManager = this.saveMergedDataProcessor.getSequenceManager();
            if (this._cache_sequenceManager == null) {
                throw new IllegalArgumentException("Sequence Manage cannot be null!");
            }
        }
    }

    /**
     * 获取本次的分组信息配置
     * @return 已缓存在内部的分组信息配置
     */
    public BaseDataRowMergeConfig getRowMergeInfo() {
        if (this._cache_RowMergeInfo == null) {
            switch (this.grpType) {
                case VCH_Header_Grp:
                    this._cache_RowMergeInfo = this.mergeRuleConfig.getVchHeaderMergeConfig();
                    break;
                case VCH_Line_Grp:
                    this._cache_RowMergeInfo = this.mergeRuleConfig.getVchLineMergeConfig();
                    break;
                default:
                    throw new FahNotSupportedException("Not Support Merge Group Type!");
            }
        }
        return _cache_RowMergeInfo;
    }

    /**
     * 获取父级组内码内连续递增的合并组序号
     * @param parentGrpId 父级组内码
     * @return 当前父级下的下一个合并组序号（从1开始）
     */
    public int getGrpSeqNo(long parentGrpId) {
        if (this.lastParentGrpId != parentGrpId) {
            this.lastParentGrpId = parentGrpId;
            this.grpLastUsedSeqVal.set(0); //父级变更时重新计数
        }
        return this.grpLastUsedSeqVal.incrementAndGet();
    }

    /**
     * These getters and setters read and write single positions of mergeGrpKeyFieldIndex; -1 means
     * the position is not set.
     */
    public int getDataRowDistinctAddKeyIndex() {
        return mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.DistinctAdd_KeyField.pos];
    }

    public void setDataRowDistinctAddKeyIndex(int dataRowDistinctAddKeyIndex) {
        this.mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.DistinctAdd_KeyField.pos] = dataRowDistinctAddKeyIndex;
    }

    public int getExtFieldIndex() {
        return mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.ExtField_Value.pos];
    }

    public void setExtFieldIndex(int extFieldIndex) {
        this.mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.ExtField_Value.pos] = extFieldIndex;
    }

    public int getGrpIdReadIdx() {
        return mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.GrpId.pos];
    }

    public void setGrpIdReadIdx(int grpIdReadIdx) {
        this.mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.GrpId.pos] = grpIdReadIdx;
    }

    public int getParentGrpIdReadIdx() {
        return mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.Parent_GrpId.pos];
    }

    public void setParentGrpIdReadIdx(int parentGrpIdReadIdx) {
        this.mergeGrpKeyFieldIndex[VchDataMergeKeyFieldIndexEnum.Parent_GrpId.pos] = parentGrpIdReadIdx;
    }

    /**
     * After a flush this is the fresh collection; the rows already saved belong to the moved
     * context.
     */
    public AbstractBaseDTOCollection getMergeRowStorage() {
        return mergeRowStorage;
    }

    public int getMergeRowTotalColumnCnt() {
        return mergeRowTotalColumnCnt;
    }

    public void setMergeRowTotalColumnCnt(int mergeRowTotalColumnCnt) {
        this.mergeRowTotalColumnCnt = mergeRowTotalColumnCnt;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int[] getTotalProcessRecCnt() {
        // Returns the live array, so callers see later updates and can change the counters.
        return totalProcessRecCnt;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getTotalAddMergeGrpCnt() {
        // Groups created, including those already saved and cleared.
        return this.totalProcessRecCnt[0];
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getTotalMergedRowCnt() {
        // Rows merged into groups that already existed.
        return this.totalProcessRecCnt[2];
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getTotalCachedSrcRecIdBatchCnt() {
        // Sum of cached source ID counts taken at each cleaning flush.
        return this.totalProcessRecCnt[3];
    }

    public boolean isEnableStageAutoChange() {
        return enableStageAutoChange;
    }

    /**
     * Turning this off keeps the stage fixed when the cache fills.
     */
    public void setEnableStageAutoChange(boolean enableStageAutoChange) {
        this.enableStageAutoChange = enableStageAutoChange;
    }

    /**
     * Returns the live array, which moved contexts share as well.
     */
    public int[] getMergeGrpKeyFieldIndex() {
        return mergeGrpKeyFieldIndex;
    }

    public FahVchGrpAndMergeRuleConfig getMergeRuleConfig() {
        return mergeRuleConfig;
    }

    public void setMergeRuleConfig(@NotNull FahVchGrpAndMergeRuleConfig mergeRuleConfig) {
        // Only the cached config is reset; grpKeyFieldIndex and sortFieldIndex keep their values
        // until set again.
        this.mergeRuleConfig = mergeRuleConfig;
        this._cache_RowMergeInfo = null;
    }

    public List<ExtendsFieldData> getCalcHashExtFields() {
        return calcHashExtFields;
    }

    public void setCalcHashExtFields(List<ExtendsFieldData> calcHashExtFields) {
        this.calcHashExtFields = calcHashExtFields;
    }

    public long getLastParentGrpId() {
        return lastParentGrpId;
    }

    /**
     * Setting this to the next parent's ID makes getGrpSeqNo continue the count for it instead of
     * restarting at 1.
     */
    public void setLastParentGrpId(long lastParentGrpId) {
        this.lastParentGrpId = lastParentGrpId;
    }

    public boolean isStageAutoChanged() {
        return isStageAutoChanged;
    }

    /**
     * Changes what getMergeGrpSrcIdType and getMergeStageCode report for Final_Merge.
     */
    public void setStageAutoChanged(boolean stageAutoChanged) {
        isStageAutoChanged = stageAutoChanged;
    }
}
