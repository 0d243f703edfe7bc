/*
 * Collects, for one referenced data row, the output fields whose mapping results must be written
 * back, grouped by target column position, and copies values from a query result row into that row
 * or into a separate array. addWritebackField registers fields and keeps a shortcut for the
 * one-field case. fetchWriteBackValue reads each group's values at srcFetchOffset plus each
 * field's fetch position, merges them with the column's current value through getMergedValue, and
 * passes them to a consumer. The two public writeback methods only choose that consumer.
 * mergeMappingWritebackInfo unions another info's groups into this one, and equality and hashing
 * go by the referenced row's data alone.
 */
package kd.fi.v2.fah.models.mapping.context;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import kd.fi.v2.fah.storage.IReadWritableMulValue;
import kd.fi.v2.fah.utils.FastHashHelper;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;

/**
 * 值映射结果回写信息载体
 */
public class MappingWritebackInfo implements Serializable {
    /**
     * 写回该引用数据行的值
     */
    protected IReadWritableMulValue writebackDataRowRef;

    /**
     * 字段名，用于快速筛选映射结果
     */
    protected transient Set<String> fieldNames = new LinkedHashSet<>(2);

    /**
     * 写回数据行信息集，以位置为key进行分组
     */
    protected transient Map<Integer, LinkedList<MappingWritebackFieldInfo>> writebackFieldGrps = new HashMap<>(4);

    /**
     * 仅包含一个写回字段时的缓存
     */
    protected transient MappingWritebackFieldInfo _singleWritebackField_cache;

    public MappingWritebackInfo() {
    }

    public MappingWritebackInfo(IReadWritableMulValue writebackDataRowRef) {
        this();
        this.writebackDataRowRef = writebackDataRowRef;
    }

    /**
     * Registers the given field right away; a null fieldInfo leaves the groups empty and the cache
     * null.
     */
    public MappingWritebackInfo(IReadWritableMulValue<Object> writebackDataRowRef, MappingWritebackFieldInfo fieldInfo) {
        this(writebackDataRowRef);
        addWritebackField(fieldInfo);
    }


    @Override
    public String toString() {
        return "WritebackRefDataRow{" +
                "writebackDataRowRef=" + writebackDataRowRef +
                ", writebackFieldGrps=" + writebackFieldGrps +
                '}';
    }

    /**
     * Returns false only for a null fieldInfo. The name is recorded as String.valueOf of the
     * output key, so a null key is kept as "null". The cache is decided before the new field is
     * grouped, so its column check sees only earlier fields.
     */
    protected boolean addWritebackField(MappingWritebackFieldInfo fieldInfo) {
        if (fieldInfo == null) {
            return false;
        }

        fieldNames.add(String.valueOf(fieldInfo.getOutputFieldKey()));
        // The cache holds a field only while exactly one distinct name and one target column are
        // known. A repeated name on that column replaces it with the latest fieldInfo, and a second
        // name or column clears it.
        _singleWritebackField_cache = fieldNames.size() == 1 && (writebackFieldGrps.isEmpty()
                || writebackFieldGrps.size() == 1 && writebackFieldGrps.containsKey(fieldInfo.getWritebackTargetRowPos())) ? fieldInfo : null;

        // Fields are appended in arrival order and never deduplicated here, so adding the same
        // fieldInfo twice lists it twice in its column group.
        writebackFieldGrps.computeIfAbsent(fieldInfo.getWritebackTargetRowPos(), e -> new LinkedList<>())
                .add(fieldInfo);
        return true;
    }

    /**
     * 获取并回写该数据行下映射结果
     *
     * @param srcFetchOffset        映射结果所在偏移位（在多轮查询情况下，单轮查询结果为数据源的一段）
     * @param srcQueryRowCache      映射结果
     * @param forceWrapWithMap      一个回写字段或以上就组装为Map
     * @param writebackConsumer     回写处理器
     * @param writebackColumnOffset 整体偏移位数（回写列范围偏移量）
     * @return 回写的字段总数
     */
    public int fetchWriteBackValue(int srcFetchOffset, Object[] srcQueryRowCache, boolean forceWrapWithMap
            , BiConsumer<Integer, Object> writebackConsumer, int writebackColumnOffset) {
        // Only the start offset is checked; each field's fetch position is added on top of it when
        // the value is read.
        if (srcQueryRowCache == null || srcFetchOffset >= srcQueryRowCache.length) {
            //数据无效时，不回写
            return 0;
        }

        //回写字段计数
        int writebackCnt = 0;

        // A null cache means several names or columns (or nothing) were registered, so every
        // column group is walked; otherwise only the cached field's single cell is read.
        if (_singleWritebackField_cache == null) {
            // This is set only in the single-value branch, so a map-built group passes on the key
            // left by an earlier group or null; getMergedValue ignores the key whenever the new
            // value is a Map.
            Serializable outputFieldKey = null;

            for (Map.Entry<Integer, LinkedList<MappingWritebackFieldInfo>> en : writebackFieldGrps.entrySet()) {
                // For example, group key 2 with writebackColumnOffset 10 writes column 12, and the
                // current value is also read from column 12 of the referenced row.
                final int writeColPos = en.getKey() + writebackColumnOffset;
                int size;
                Object queryColValBuf;

                // A group with fields A (fetch position 0) and B (fetch position 1) read at offset
                // 5 becomes the map {A: row[5], B: row[6]}. A lone field stays a raw value unless
                // wrapping is forced.
                if ((size = en.getValue().size()) <= 1 && !forceWrapWithMap) {
                    queryColValBuf = srcQueryRowCache[srcFetchOffset + en.getValue().getFirst().getFetchQueryRowPos()];

                    outputFieldKey = en.getValue().getFirst().getOutputFieldKey();
                } else {
                    // Built as a HashMap so that a later merge into this column's value can update
                    // it in place instead of copying it.
                    Map valMapBuf = new HashMap(size);

                    for (MappingWritebackFieldInfo fieldInfo : en.getValue()) {
                        valMapBuf.put(fieldInfo.getOutputFieldKey(), srcQueryRowCache[srcFetchOffset + fieldInfo.getFetchQueryRowPos()]);
                    }

                    queryColValBuf = valMapBuf;
                }

                // The current value always comes from the referenced row, even when the consumer
                // writes to another array.
                queryColValBuf = getMergedValue(writebackDataRowRef.get(writeColPos), queryColValBuf, outputFieldKey
                        , forceWrapWithMap);

                writebackConsumer.accept(writeColPos, queryColValBuf);
                // Counts one per column group, so a group of two fields adds 1, not 2.
                writebackCnt++;
            }
        } else {
            // Same column arithmetic as the loop, applied to the one cached field.
            final int writeColPos = _singleWritebackField_cache.getWritebackTargetRowPos() + writebackColumnOffset;
            Object queryColValBuf = getMergedValue(writebackDataRowRef.get(writeColPos)
                    , srcQueryRowCache[srcFetchOffset + _singleWritebackField_cache.getFetchQueryRowPos()]
                    , _singleWritebackField_cache.getOutputFieldKey(), forceWrapWithMap);

            writebackConsumer.accept(writeColPos, queryColValBuf);
            writebackCnt = 1;
        }

        return writebackCnt;
    }

    /**
     * 合并值
     */
    protected Object getMergedValue(Object existValue, Object newValue, Serializable outputFieldKey, boolean forceWrapWithMap) {
        // An existing Map absorbs the new value. Otherwise the new value replaces it, unless
        // wrapping is forced and the new value is not a Map. For example, existing "x", new 5, key
        // "A", forced gives {A: 5}.
        Object result = existValue;

        if (existValue instanceof Map) {
            Map srcMapBuf = (Map) existValue;

            if (newValue instanceof Map) {
                result = mergeMapValue(srcMapBuf, (Map) newValue);
            } else {
                result = mergeIntoMap(srcMapBuf, newValue, outputFieldKey);
            }
        } else if (newValue instanceof Map || !forceWrapWithMap) {
            result = newValue;
        } else {
            // A singleton map cannot be changed, so any later merge into it goes through the
            // copying branches below.
            result = Collections.singletonMap(outputFieldKey, newValue);
        }

        return result;
    }

    /**
     * 合并目标数据到源Map中
     */
    private Map mergeMapValue(Map sourceMap, Map newMap) {
        // Whichever map is a HashMap is changed in place, and newMap wins on duplicate keys. If
        // only newMap is mutable, it takes just the keys it lacks from sourceMap.
        if (sourceMap instanceof HashMap) {
            sourceMap.putAll(newMap);
            return sourceMap;
        } else if (newMap instanceof HashMap) {
            sourceMap.forEach((key, value) -> {
                if (!newMap.containsKey(key)) {
                    newMap.put(key, value);
                }
            });
            return newMap;
        } else {
            // Source is copied first and newMap second, so newMap wins: {A:1, B:2} merged with
            // {B:3} gives {A:1, B:3}.
            Map newMapBuf = new HashMap(sourceMap.size() + newMap.size());
            newMapBuf.putAll(sourceMap);
            newMapBuf.putAll(newMap);

            return newMapBuf;
        }
    }

    /**
     * 合并目标数据到源Map中
     */
    private Map mergeIntoMap(Map sourceMap, Object newValue, Serializable key) {
        // A HashMap is updated in place, so the map object already held in the data row changes
        // before the consumer runs.
        if (sourceMap instanceof HashMap) {
            sourceMap.put(key, newValue);
            return sourceMap;
        } else {
            // Copies the immutable or other map, then adds the key, leaving the original map
            // untouched.
            Map newMapBuf = new HashMap(sourceMap.size() + 1);
            newMapBuf.putAll(sourceMap);
            newMapBuf.put(key, newValue);

            return newMapBuf;
        }
    }

    /**
     * 获取并回写该数据行下映射结果
     *
     * @param srcQueryRowCache      映射结果
     * @param forceWrapWithMap      一个回写字段或以上就组装为Map
     * @param writebackConsumer     回写处理器
     * @param writebackColumnOffset 整体偏移位数（回写列范围偏移量）
     */
    public int fetchWriteBackValue(Object[] srcQueryRowCache, boolean forceWrapWithMap
            , BiConsumer<Integer, Object> writebackConsumer, int writebackColumnOffset) {
        // Reads the query row from its start.
        return fetchWriteBackValue(0, srcQueryRowCache, forceWrapWithMap, writebackConsumer, writebackColumnOffset);
    }

    /**
     * 指定数据源回写至指定结果集
     *
     * @param srcQueryRowCache      映射结果
     * @param outputResult          结构集
     * @param forceWrapWithMap      对于多字段映射时进行Map包装
     * @param writebackColumnOffset 整体偏移位数（回写列范围偏移量）
     * @return 本次回写字段总数
     * @see #getWritebackDataRowRef() 该回写对象中的回写至引用对象不会被处理
     */
    public int _writebackQueryValue(Object[] srcQueryRowCache, Object[] outputResult, boolean forceWrapWithMap, int writebackColumnOffset) {
        // Values go to outputResult at target column plus offset, while merging still uses the
        // referenced row's current values.
        return fetchWriteBackValue(srcQueryRowCache, forceWrapWithMap, (pos, val) -> outputResult[pos] = val, writebackColumnOffset);
    }

    /**
     * 指定数据源回写至内部引用回写对象
     *
     * @param srcQueryRowCache      映射结果
     * @param forceWrapWithMap      对于多字段映射时进行Map包装
     * @param writebackColumnOffset 整体偏移位数（回写列范围偏移量）
     * @return 本次回写字段总数
     * @see #getWritebackDataRowRef()  回写至该引用对象
     */
    public int writebackQueryValue(Object[] srcQueryRowCache, boolean forceWrapWithMap, int writebackColumnOffset) {
        // Each merged value is stored back into the referenced row at its column.
        return fetchWriteBackValue(srcQueryRowCache, forceWrapWithMap, (pos, val) ->
                writebackDataRowRef.set(pos, val), writebackColumnOffset);
    }

    /**
     * Only fieldNames is cleared, while the groups and the cache remain. A later addWritebackField
     * then sees one name and, with one target column, sets the cache; two packed infos compare as
     * equal field sets in mergeMappingWritebackInfo.
     */
    @JSONField(serialize = false)
    @JsonIgnore(true)
    public void completeAndPack() {
        // The null check lets packing run when the name set is absent.
        if (fieldNames != null) {
            fieldNames.clear();
        }
    }

    /**
     * 合并值映射缓存信息
     *
     * @param mergeTarget 合并目标源
     */
    protected void mergeMappingWritebackInfo(MappingWritebackInfo mergeTarget) {
        // The groups and fieldNames are merged. The single-field cache is dropped, so that every
        // merged group is written back.
        if (mergeTarget == null || ICommonDataValueUtil.isEquals(fieldNames, mergeTarget.getFieldNames())) {
            //无需合并
            return;
        }
        // The skip above also fires when both name sets are equal but the groups differ, such as
        // two empty sets after completeAndPack.
        fieldNames.addAll(mergeTarget.getFieldNames());
        _singleWritebackField_cache = null;

        //write to current
        LinkedHashSet<MappingWritebackFieldInfo> mergeBufList = new LinkedHashSet<>(8);

        for (Map.Entry<Integer, LinkedList<MappingWritebackFieldInfo>> en : mergeTarget.getWritebackFieldGrps().entrySet()) {
            LinkedList<MappingWritebackFieldInfo> listBuf;

            // A column missing here takes the other info's list object itself, not a copy, so both
            // infos then share that list.
            if ((listBuf = writebackFieldGrps.get(en.getKey())) == null) {
                //分组不存在时添加
                writebackFieldGrps.put(en.getKey(), en.getValue());
                continue;
            }

            //去重合并
            mergeBufList.addAll(listBuf);
            // This info's entries come first, so the rebuilt list keeps them in front of the new
            // ones, with duplicates removed by MappingWritebackFieldInfo equality.
            mergeBufList.addAll(en.getValue());

            // The existing list object is refilled rather than replaced, so the map entry keeps
            // pointing at it.
            listBuf.clear();
            listBuf.addAll(mergeBufList);
            // The buffer is reused for the next column, so it must be emptied here.
            mergeBufList.clear();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof MappingWritebackInfo)) return false;

        // Only the referenced rows are compared through isSameData; field groups and names play no
        // part, so a hash set holds one info per row's data.
        return this.writebackDataRowRef.isSameData(((MappingWritebackInfo) o).getWritebackDataRowRef());
    }

    @Override
    public int hashCode() {
        // The hash follows the row's current values, so changing the row after the info is put in
        // a hash collection changes its bucket.
        return FastHashHelper.getIntHashCode(writebackDataRowRef.getValues());
    }

    public IReadWritableMulValue<Object> getWritebackDataRowRef() {
        return writebackDataRowRef;
    }

    public void setWritebackDataRowRef(IReadWritableMulValue<Object> writebackDataRowRef) {
        this.writebackDataRowRef = writebackDataRowRef;
    }

    public Map<Integer, LinkedList<MappingWritebackFieldInfo>> getWritebackFieldGrps() {
        return writebackFieldGrps;
    }

    /**
     * Replaces the groups without touching fieldNames or the single-field cache.
     */
    public void setWritebackFieldGrps(Map<Integer, LinkedList<MappingWritebackFieldInfo>> writebackFieldGrps) {
        this.writebackFieldGrps = writebackFieldGrps;
    }

    public MappingWritebackFieldInfo get_singleWritebackField_cache() {
        return _singleWritebackField_cache;
    }

    public void set_singleWritebackField_cache(MappingWritebackFieldInfo _singleWritebackField_cache) {
        this._singleWritebackField_cache = _singleWritebackField_cache;
    }

    /**
     * Returns the live set, which mergeMappingWritebackInfo both reads and extends.
     */
    public Set<String> getFieldNames() {
        return fieldNames;
    }
}
