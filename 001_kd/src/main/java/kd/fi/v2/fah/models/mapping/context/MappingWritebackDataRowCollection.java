/*
 * Groups the target rows that receive values from one source-bill key, with one
 * MappingWritebackInfo per target row, and fans the fetched query values out to them. Rows are
 * keyed by their values array, which HashMap compares by identity. The same row object is
 * therefore found again, but two rows with equal contents stay separate. Fields are added per row
 * through addWritebackField, and collections with equal source keys are combined by
 * mergeWritebackDataRowCollection. writebackQueryValue or fetchWriteBackValue hand each position
 * and value pair to a setter or to a caller-supplied consumer.
 */
package kd.fi.v2.fah.models.mapping.context;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.storage.IReadWritableMulValue;

/**
 * 回填目标DataRow集合，按目标行数据数组索引各自的回填字段信息
 */
public class MappingWritebackDataRowCollection {

    protected Map<Object[], MappingWritebackInfo> writebackDataRowRef;

    public MappingWritebackDataRowCollection() {
        this.writebackDataRowRef = new HashMap<>(8);
    }


    /**
     * Registers the given row as the first target of the collection.
     */
    public MappingWritebackDataRowCollection(IReadWritableMulValue writebackDataRowRef) {
        this();
        MappingWritebackInfo refDataRow = new MappingWritebackInfo(writebackDataRowRef);
        this.writebackDataRowRef.put(writebackDataRowRef.getValues(), refDataRow);
    }


    @Override
    public String toString() {
        return "MappingWritebackInfo{" +
                "writebackDataRowRef=" + writebackDataRowRef +
                '}';
    }

    /**
     * 添加回填字段到回填目标行，参数为空时返回false
     */
    protected boolean addWritebackField(MappingWritebackFieldInfo fieldInfo, IReadWritableMulValue targetWritebackRowRef) {
        if (fieldInfo == null || targetWritebackRowRef == null)
            return false;

        // Gets or creates the row's info by its values array and returns whatever that info's
        // addWritebackField reports.
        return writebackDataRowRef
                .computeIfAbsent(targetWritebackRowRef.getValues(), v -> new MappingWritebackInfo(targetWritebackRowRef))
                .addWritebackField(fieldInfo);
    }


    /**
     * @param srcFetchOffset     取值位置偏移
     * @return 返回总值更新数量
     */
    public int fetchWriteBackValue(int srcFetchOffset, Object[] srcQueryRowCache, boolean forceWrapWithMap, BiConsumer<IReadWritableMulValue, PairTuple<Integer, Object>> writebackConsumer,
                                   int writebackColumnOffset) {
        if (srcQueryRowCache == null)
            return 0;

        int fetchCnt = 0;
        // A single PairTuple is reset for every value, so a consumer must read it during the call
        // and not keep it.
        PairTuple<Integer, Object> valBuf = new PairTuple<>(null, null);

        // The result is the sum of the counts reported for each target row.
        for (MappingWritebackInfo refDataRow : writebackDataRowRef.values()) {
            fetchCnt += refDataRow.fetchWriteBackValue(srcFetchOffset, srcQueryRowCache, forceWrapWithMap,
                    (pos, val) -> writebackConsumer.accept(refDataRow.getWritebackDataRowRef(), valBuf.reset(pos, val)), writebackColumnOffset);
        }
        return fetchCnt;
    }


    public int fetchWriteBackValue(Object[] srcQueryRowCache, boolean forceWrapWithMap, BiConsumer<IReadWritableMulValue, PairTuple<Integer, Object>> writebackConsumer,
                                   int writebackColumnOffset) {
        return fetchWriteBackValue(0, srcQueryRowCache, forceWrapWithMap, writebackConsumer, writebackColumnOffset);
    }

    /**
     * 写回查询得到的源单字段到回填目标行
     *
     * @return 返回总值更新数量
     */
    public int writebackQueryValue(Object[] srcQueryRowCache, boolean forceWrapWithMap, int writebackColumnOffset) {
        // The default consumer sets each value at the given position of the target row.
        return fetchWriteBackValue(0, srcQueryRowCache, forceWrapWithMap, (outputRefRow, valInfo)
                -> outputRefRow.set(valInfo.getKey(), valInfo.getValue()), writebackColumnOffset);
    }

    public Map<Object[], MappingWritebackInfo> getWritebackDataRowRef() {
        return writebackDataRowRef;
    }

    protected void mergeWritebackDataRowCollection(MappingWritebackDataRowCollection targetCollection) {
        if (targetCollection == null)
            return;

        MappingWritebackInfo writebackInfoBuf;
        for (Map.Entry<Object[], MappingWritebackInfo> en : targetCollection.getWritebackDataRowRef().entrySet()) {
            // Rows missing here adopt the other collection's info object itself, not a copy. Rows
            // present in both collections have their infos merged.
            if ((writebackInfoBuf = writebackDataRowRef.get(en.getKey())) == null) {
                writebackDataRowRef.put(en.getKey(), en.getValue());
            } else {
                writebackInfoBuf.mergeMappingWritebackInfo(en.getValue());
            }
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void completeAndPack() {
        // Packing is delegated to the info of each target row.
        if (writebackDataRowRef != null) {
            writebackDataRowRef.values().forEach(row -> row.completeAndPack());
        }
    }
}
