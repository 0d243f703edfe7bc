/*
 * Collects, for one group of source-bill requeries, which fields to fetch and which target rows
 * receive them, then writes the fetched values back row by row. Registration calls fill
 * querySrcBillRefIdFields, which holds the key columns, and requeryFieldMap, which holds the value
 * columns. They also map source-bill keys to MappingWritebackDataRowCollection targets.
 * completeAndPack must then run once to fix the key column count, size the fetch cache and, when
 * needed, re-key the target map. After that, getQueryBillSelectFieldString and getQueryBillFilters
 * drive the query, and each result row goes through fetchAndWriteBackDataRow, which looks up
 * targets by the row's key columns and copies the value columns after them into those targets.
 * Lookup keys, row wrappers and the fetch cache are single reused buffers, so one instance handles
 * one row at a time.
 */
package kd.fi.v2.fah.models.mapping.context;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.bos.algo.Row;
import kd.bos.algo.dataset.AbstractRow;
import kd.bos.orm.query.QFilter;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.engine.wrapper.FahDataSetRowWrapper;
import kd.fi.v2.fah.engine.wrapper.FahObjectArrayRowWrapper;
import kd.fi.v2.fah.meta.FieldPathInfo;
import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.storage.IReadMultiValue;
import kd.fi.v2.fah.storage.IReadWritableMulValue;
import kd.fi.v2.fah.storage.tables.common.FixLengthMultiDimValueKey;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 源单分组追溯查询的映射字段关系，及批量数据回填（数据集）
 *
 * @see DataMappingWritebackContext
 * @see  MappingWritebackDataRowCollection
 *
 */
public class DataMappingWritebackSubContext implements Serializable, ISupportDeepEqual {
    /**
     * Parent context; in this class it is only read by getRequeryBillType.
     */
    protected DataMappingWritebackContext _parentContext;
    protected int grpSeqNo;

    /**
     * Source-bill reference id fields in insertion order. Their count becomes the number of
     * leading key columns in each query row, and their order is matched by index to the key
     * components in getQueryBillFilters.
     */
    protected LinkedHashSet<String> querySrcBillRefIdFields;
    // 回填字段集合
    protected Map<String, Integer> requeryFieldMap;

    // 回填字段对应的需要回填的目标map（回填单据DataRow）
    protected Map<MultiDimValueKey,MappingWritebackDataRowCollection> requeryBillToWritebackTargetMap;

    // 源单引用id字段数量，即查询行中回填字段的起始列
    protected int _Dataset_BillId_Offset = 1;

    // 计算hashCode的列（比如，取主单id、明细id 不取其他业务字段参与hash）
    protected int[] calcHashKeyColumnIdx;

    /**
     * Reused lookup key for Object[] rows. Each getFieldWriteBackInfo(Object[], ...) call resets
     * it in place, so the key must not be kept or put into a map.
     */
    private transient FixLengthMultiDimValueKey __queryRowKeyBuf = new FixLengthMultiDimValueKey(3, -1L);
    private transient DataSetRowWrapper __dataSetRowWrapper;
    private transient FahObjectArrayRowWrapper __arrayObjectWrapper;

    /**
     * Holds the requery values of the last fetched row, one slot per requeryFieldMap entry. It is
     * allocated only by completeAndPack and overwritten by each fetch.
     */
    protected transient Object[] _fetchQueryRowData_cache;


    /**
     * Insertion-ordered collections keep the field order stable, and both the select string and
     * the column offsets depend on that order.
     */
    public DataMappingWritebackSubContext() {
        this.requeryFieldMap = new LinkedHashMap<>(4);
        this.requeryBillToWritebackTargetMap = new HashMap<>(4);
        this.querySrcBillRefIdFields = new LinkedHashSet<>(3);
        this.__dataSetRowWrapper = new DataSetRowWrapper();
        this.__arrayObjectWrapper = new FahObjectArrayRowWrapper();
    }

    public DataMappingWritebackSubContext(int grpSeqNo, int[] calcHashKeyColumnIdx, DataMappingWritebackContext parentContext) {
        this();
        this.grpSeqNo = grpSeqNo;
        // calcHashKeyColumnIdx chooses which key columns form the lookup key; completeAndPack may
        // narrow it.
        this.calcHashKeyColumnIdx = calcHashKeyColumnIdx;
        this._parentContext = parentContext;
    }

    /**
     * 注册回填目标数据行集合（按源单特征key）
     */
    protected MappingWritebackDataRowCollection registerWritebackDataRowCollection(MultiDimValueKey registeredRowKey, IReadWritableMulValue<?> writebackDataRowRef) {
        // Only the first registration for a key creates the collection from writebackDataRowRef.
        // Later calls with an equal key return the existing collection and ignore their row
        // argument, so callers add further rows or fields to the returned collection.
        return requeryBillToWritebackTargetMap.computeIfAbsent(registeredRowKey,
                v -> new MappingWritebackDataRowCollection(writebackDataRowRef));
    }

    /**
     * 注册增补查询的字段信息
     */
    protected int[] _registerReQueryBillInfo(String... queryFields) {
        // Null or empty input registers nothing and returns the shared empty array.
        if (queryFields == null || queryFields.length == 0)
            return DataMappingWritebackContext.EmptyIntArray;

        int[] fieldIndex_result = new int[queryFields.length];
        // New fields take the next free position, starting at the current map size, and existing
        // fields keep theirs. For example, with {a=0}, the input ("b","a","b") registers b=1 and
        // returns [1,0,1].
        int lastFieldIdx = requeryFieldMap.size(), fieldIdx = 0;

        Integer posValBuf;
        for (String field : queryFields) {
            if ((posValBuf = requeryFieldMap.get(field)) == null) {
                requeryFieldMap.put(field, posValBuf = lastFieldIdx++);
            }
            fieldIndex_result[fieldIdx++] = posValBuf;
        }
        return fieldIndex_result;
    }

    /**
     * Registers the full path of one field as a requery value column and records its parent query
     * fields as reference id key fields. Returns the position of that column within the value part
     * of the row.
     */
    protected Integer registerSingleReQueryBillInfo(FieldPathInfo fieldPath) {
        int[] result = _registerReQueryBillInfo(fieldPath.getFullPath());
        if (result.length > 0) {
            querySrcBillRefIdFields.addAll(fieldPath.getAllParentQueryFields());
            return result[0];
        } else
            return null;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<String> getQueryBillFields() {
        // Key fields come first and value fields follow in position order, which is the column
        // layout that fetchQueryRowData and the key lookups expect.
        List<String> result = new LinkedList<>();
        result.addAll(querySrcBillRefIdFields);
        result.addAll(requeryFieldMap.keySet());
        return result;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getQueryBillSelectFieldString() {
        return StringUtils.collectionToString(getQueryBillFields(), ',');
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public List<Object>[] getQueryBillFilterParams() {
        // One list per key component. Only the first three components of each key are collected,
        // and null components are skipped.
        List<Object>[] result = new List[3];
        {
            for (int i = 0; i < result.length; i++) {
                result[i] = new LinkedList<>();
            }
        }
        Object valBuf;
        // Values can repeat across keys. For example, keys (b1,e1) and (b1,e2) give the lists
        // [b1,b1] and [e1,e2].
        for (MultiDimValueKey key : requeryBillToWritebackTargetMap.keySet()) {
            Object[] buf = key.getKeyData();
            for (int i = 0; i < result.length; i++) {
                if (i < buf.length && (valBuf = buf[i]) != null)
                    result[i].add(valBuf);
            }
        }
        return result;
    }

    public QFilter[] getQueryBillFilters() {
        List<Object>[] ids = getQueryBillFilterParams();

        String[] refBillIdFields = querySrcBillRefIdFields.toArray(new String[0]);
        QFilterBuilder builder = new QFilterBuilder();

        // The i-th reference field is filtered with "in" against the values collected from the
        // i-th key component, so the order of key components must follow the order of
        // querySrcBillRefIdFields.
        for (int i = 0; i < refBillIdFields.length; i++) {
            if (ids[i] != null) {
                builder.add(new QFilter(refBillIdFields[i], "in", ids[i]));
            }
        }
        return builder.toArray(new QFilter[0]);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void completeAndPack() {
        // Must run after all registration and before any fetch call. The offset and the cache size
        // come from the final field sets, and fetch calls index into the cache.
        _Dataset_BillId_Offset = querySrcBillRefIdFields.size();
        _fetchQueryRowData_cache = new Object[requeryFieldMap.size()];

        // When the hash columns extend past the reference id columns, the key is narrowed to the
        // reference id count, and keys that then compare equal are merged.
        if (calcHashKeyColumnIdx.length > _Dataset_BillId_Offset) {
            calcHashKeyColumnIdx = ArrayUtils.buildIntArray(_Dataset_BillId_Offset);

            //calcHash不同后，映射表需要重新映射（理论上是同一个源单id）
            Map<MultiDimValueKey, MappingWritebackDataRowCollection> mergedMap = new HashMap<>(requeryBillToWritebackTargetMap.size());
            MappingWritebackDataRowCollection rowCollection;
            FixLengthMultiDimValueKey newKey;
            for (Map.Entry<MultiDimValueKey, MappingWritebackDataRowCollection> en : requeryBillToWritebackTargetMap.entrySet()) {
                newKey = new FixLengthMultiDimValueKey(en.getKey().getKeyData(), calcHashKeyColumnIdx, 3, -1L);
                // The first collection seen for a narrowed key becomes the merged entry and later
                // ones are folded into it, so that collection object is changed in place.
                if ((rowCollection = mergedMap.get(newKey)) == null) {
                    mergedMap.put(newKey, en.getValue());
                } else {
                    rowCollection.mergeWritebackDataRowCollection(en.getValue());
                }
            }
            this.requeryBillToWritebackTargetMap = mergedMap;
        }
    }

    /**
     * 获取回填的数据
     */
    public MappingWritebackDataRowCollection getFieldWriteBackInfo(MultiDimValueKey srcBillDataKey) {
        return requeryBillToWritebackTargetMap.get(srcBillDataKey);
    }

    /**
     * 根据当前行的数据信息，获取回填数据
     */
    public MappingWritebackDataRowCollection getFieldWriteBackInfo(Object[] srcQueryDataRow, boolean fetchQueryData) {
        if (srcQueryDataRow == null)
            return null;

        // Fetching first fills _fetchQueryRowData_cache, so callers can read the row's values from
        // the cache after the lookup.
        if (fetchQueryData) {
            fetchQueryRowData(srcQueryDataRow);
        }

        // The shared key buffer is reset to this row and calcHashKeyColumnIdx, then used straight
        // away for the map lookup.
        return getFieldWriteBackInfo(__queryRowKeyBuf.reset(srcQueryDataRow, calcHashKeyColumnIdx));
    }

    public MappingWritebackDataRowCollection getFieldWriteBackInfo(IReadMultiValue srcQueryDataRow, boolean fetchQueryData) {
        return srcQueryDataRow == null ? null : getFieldWriteBackInfo(srcQueryDataRow.getValues(), fetchQueryData);
    }

    public MappingWritebackDataRowCollection getFieldWriteBackInfo(Row srcQueryDataRow, boolean fetchQueryData) {
        if (srcQueryDataRow == null)
            return null;

        if (fetchQueryData) {
            fetchQueryRowData(srcQueryDataRow);
        }
        // Row inputs build their key from the first querySrcBillRefIdFields.size() columns through
        // the row wrapper, not from calcHashKeyColumnIdx.
        return getFieldWriteBackInfo(__dataSetRowWrapper.setSource(srcQueryDataRow,
                querySrcBillRefIdFields.size()).getRowLookupKey());
    }

    public Object[] fetchQueryRowData(IReadMultiValue srcQueryDataRow) {
        // Value columns start after the reference id columns. For example, an offset of 2 with
        // three requery fields copies row columns 2, 3 and 4 into cache slots 0, 1 and 2. The same
        // array is returned on every call.
        for (int i = 0, idx = _Dataset_BillId_Offset; i < requeryFieldMap.size(); i++, idx++) {
            _fetchQueryRowData_cache[i] = srcQueryDataRow.get(idx);
        }
        return _fetchQueryRowData_cache;
    }

    public Object[] fetchQueryRowData(Object[] srcQueryDataRow) {
        return fetchQueryRowData(__arrayObjectWrapper.setSource(srcQueryDataRow));
    }

    public Object[] fetchQueryRowData(Row srcQueryDataRow) {
        return fetchQueryRowData(__dataSetRowWrapper.setSource(srcQueryDataRow));
    }

    public Object[] get_fetchQueryRowData_cache() {
        return _fetchQueryRowData_cache;
    }

    public int fetchAndWriteBackDataRow(IReadMultiValue srcQueryDataRow, boolean forceWrapWithMap, int writebackColumnOffset) {
        // The lookup fills the cache, and its values are then written to every target row in the
        // matching collection. Returns the number of values written, or 0 when no target matches.
        MappingWritebackDataRowCollection writebackInfo = getFieldWriteBackInfo(srcQueryDataRow, true);
        return writebackInfo != null ?
                writebackInfo.writebackQueryValue(_fetchQueryRowData_cache, forceWrapWithMap, writebackColumnOffset) : 0;
    }

    public int fetchAndWriteBackDataRow(Row srcQueryDataRow, boolean forceWrapWithMap, int writebackColumnOffset) {
        MappingWritebackDataRowCollection writebackInfo = getFieldWriteBackInfo(srcQueryDataRow, true);
        return writebackInfo != null ?
                writebackInfo.writebackQueryValue(_fetchQueryRowData_cache, forceWrapWithMap, writebackColumnOffset) : 0;
    }

    public int fetchAndWriteBackDataRow(Object[] srcQueryDataRow, boolean forceWrapWithMap, int writebackColumnOffset) {
        MappingWritebackDataRowCollection writebackInfo = getFieldWriteBackInfo(srcQueryDataRow, true);
        return writebackInfo != null ?
                writebackInfo.writebackQueryValue(_fetchQueryRowData_cache, forceWrapWithMap, writebackColumnOffset) : 0;
    }

    public int fetchAndWriteBackDataRow(int srcFetchOffset, Object[] srcQueryRowCache, boolean forceWrapWithMap, int writebackColumnOffset,
                                        BiConsumer<IReadWritableMulValue, PairTuple<Integer, Object>> writebackConsumer) {
        if (srcQueryRowCache == null)
            return 0;

        // Unlike the variants above, values go to writebackConsumer instead of being set directly,
        // and srcFetchOffset is passed on as the offset for reading from the cache.
        MappingWritebackDataRowCollection writebackInfo = getFieldWriteBackInfo(srcQueryRowCache, true);
        if (writebackInfo == null)
            return 0;

        PairTuple<Integer, Object> valBuf = new PairTuple<>(null, null);
        return writebackInfo.fetchWriteBackValue(srcFetchOffset, _fetchQueryRowData_cache, forceWrapWithMap, writebackConsumer, writebackColumnOffset);
    }


    public int fetchAndWriteBackDataRow(Object[] srcQueryRowCache, boolean forceWrapWithMap, int writebackColumnOffset,
                                        BiConsumer<IReadWritableMulValue, PairTuple<Integer, Object>> writebackConsumer) {
        return fetchAndWriteBackDataRow(0, srcQueryRowCache, forceWrapWithMap, writebackColumnOffset, writebackConsumer);
    }

    public int get_Dataset_BillId_Offset() {
        return _Dataset_BillId_Offset;
    }

    public Map<MultiDimValueKey, MappingWritebackDataRowCollection> getRequeryBillToWritebackTargetMap() {
        return requeryBillToWritebackTargetMap;
    }

    public int getGrpSeqNo() {
        return grpSeqNo;
    }

    public void setGrpSeqNo(int grpSeqNo) {
        this.grpSeqNo = grpSeqNo;
    }

    public DataMappingWritebackContext get_parentContext() {
        return _parentContext;
    }

    public void set_parentContext(DataMappingWritebackContext _parentContext) {
        this._parentContext = _parentContext;
    }

    public String getRequeryBillType() {
        // Null when no parent context is set.
        return _parentContext != null ? _parentContext.getRequeryBillType() : null;
    }

    /**
     * 源单查询数据行包装，按前几列（源单引用id）构建行查找key
     */
    public static class DataSetRowWrapper extends FahDataSetRowWrapper {
        /**
         * The array the lookup key reads from: the row's own values array for an AbstractRow,
         * otherwise a fresh copy of the key columns.
         */
        Object[] __RowKeyArrayBuf;
        FixLengthMultiDimValueKey __cache_RowLookupKey;

        @Override
        public FixLengthMultiDimValueKey getRowLookupKey() {
            // Returns the same key instance on every call; the next setSource resets it.
            return __cache_RowLookupKey;
        }

        @Override
        public MultiDimValueKey getRowLookupKey(int[] indexColumnIndexes) {
            // Builds a new key on each call, so unlike getRowLookupKey() the result can be kept.
            return new MultiDimValueKey(getValues(), indexColumnIndexes);
        }

        public DataSetRowWrapper setSource(Row srcQueryDataRow, int rowKeyColumnCnt) {
            // The key is created on first use, and its hash columns are rebuilt only when the key
            // column count changes.
            if (__cache_RowLookupKey == null) {
                __cache_RowLookupKey = new FixLengthMultiDimValueKey(ArrayUtils.buildIntArray(rowKeyColumnCnt), 3, -1L);
            } else if (rowKeyColumnCnt != __cache_RowLookupKey.getHashCodeCalcColumn().length) {
                __cache_RowLookupKey.setHashCodeCalcColumn(ArrayUtils.buildIntArray(rowKeyColumnCnt));
            }
            this.source = srcQueryDataRow;

            if (srcQueryDataRow != null) {
                // An AbstractRow exposes its values array, so no copy is made. Other rows have
                // only their first rowKeyColumnCnt values copied.
                if (srcQueryDataRow instanceof AbstractRow) {
                    __RowKeyArrayBuf = ((AbstractRow) srcQueryDataRow).values();
                } else {
                    __RowKeyArrayBuf = new Object[rowKeyColumnCnt];
                    for (int i = 0; i < rowKeyColumnCnt; i++) {
                        __RowKeyArrayBuf[i] = srcQueryDataRow.get(i);
                    }
                }
            } else {
                __RowKeyArrayBuf = null;
            }
            // A null row resets the key with a null array.
            __cache_RowLookupKey.reset(__RowKeyArrayBuf);
            return this;
        }
    }
}
