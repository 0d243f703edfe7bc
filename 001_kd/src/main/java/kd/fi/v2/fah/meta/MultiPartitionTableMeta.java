/*
 * Extends the base table meta with extra partitions that are registered by key and numbered in
 * registration order. A column's owner partition is found by comparing its index with a cached
 * main-partition bound, then with the ascending partitionEndPos array that callers supply through
 * setPartitionEndPos. The bound is refreshed from size() after each column change.
 * registerPartition writes each partition's sequence number back into it and rejects repeated
 * keys.
 */
package kd.fi.v2.fah.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;

/**
 * 多分区表的meta信息
 * 每个分区通过分区键唯一标识
 *
 * @Classname MultiPartitionTableMeta
 * @Description 多分区表的meta信息
 */
public class MultiPartitionTableMeta extends SimpleBaseDTOMeta {

    /**
     * 各分区最后一列的索引位置
     * 通过该索引位快速定位出列所属的分区
     */
    protected int[] partitionEndPos;

    /**
     * Holds size() - 1 after each column change. Columns at or below it belong to partition 0.
     */
    protected transient int _cache_mainPartitionColumnCnt;

    /**
     * Maps a partition key to its position in partitionMetas.
     */
    protected Map<String, Integer> partitionIndex;
    protected ArrayList<PartitionMetaInfo> partitionMetas;

    {
        // Runs before each constructor body, so the collections exist whichever constructor is
        // used.
        _init_();
    }

    public MultiPartitionTableMeta() {
    }

    public MultiPartitionTableMeta(String tableNum) {
        super(tableNum);
    }

    protected void _init_() {
        partitionMetas = new ArrayList<>(0);
        partitionIndex = new HashMap<>(1);
        // Starts as {0}: with the cache at 0, column 1 finds no end at or above it and yields -1.
        partitionEndPos = new int[1];
        _cache_mainPartitionColumnCnt = 0;
    }

    /**
     * 列变更时根据 size() 刷新主分区列数缓存
     */
    @Override
    protected SimpleTableFieldMeta updateValueReference(SimpleTableFieldMeta value, boolean asDelete) {
        _cache_mainPartitionColumnCnt = size() - 1;
        return super.updateValueReference(value, asDelete);
    }

    @Override
    protected void batchUpdateValueReference(Iterator<? extends SimpleTableFieldMeta> value, boolean asDelete) {
        super.batchUpdateValueReference(value, asDelete);
        _cache_mainPartitionColumnCnt = size() - 1;
    }

    /**
     * 获取 列 所属的分区
     * @param columnIndex
     * @return 分区索引
     */
    public int getColumnOwnerPartition(int columnIndex) {
        // A column past the cache takes the first partition whose end is not below it, so
        // the ends must ascend. Example: cache 4 and ends {4, 9} give 0 for column 2, 1 for column
        // 7 and -1 for column 10.
        if(columnIndex > _cache_mainPartitionColumnCnt) {
            int partitionCnt = partitionEndPos.length;
            for(int pIdx = 0; pIdx < partitionCnt; pIdx++) {
                if(columnIndex <= partitionEndPos[pIdx]) {
                    return pIdx;
                }
            }
            return -1;
        }
        // Negative indexes give -1; any other index up to the cached bound belongs to partition 0.
        return columnIndex < 0 ? -1 : 0;
    }

    @Override
    public SimpleTableFieldMeta addColumn(String columnNum, DataValueTypeEnum dataValueType, String alias) {
        SimpleTableFieldMeta fieldMeta = super.addColumn(columnNum, dataValueType, alias);
        if(fieldMeta != null) {
            // Refreshed only when a column was actually created.
            _cache_mainPartitionColumnCnt = size() - 1;
        }
        return fieldMeta;
    }

    public int registerPartition(@NotNull PartitionMetaInfo<?> partitionMetaInfo) {
        String pKey = partitionMetaInfo.getItemKey();
        // The check runs before any change, so a rejected key leaves the list and the index
        // untouched.
        if(partitionIndex.containsKey(pKey)) {
            throw new IllegalArgumentException(String.format("Partition Key %s Already Existed!", pKey));
        }
        int pIndex = partitionMetas.size();
        partitionMetas.add(partitionMetaInfo);
        // The sequence number equals the list position, so getExtPartition(seqNo) returns this
        // same meta.
        partitionMetaInfo.setSeqNo(pIndex);
        partitionIndex.put(pKey, pIndex);
        // 避免冗余占用内存空间, 对分区引用执行最小化内存空间切分
        partitionMetas.trimToSize();
        return pIndex;
    }

    public int getPartitionCnt() {
        return partitionMetas.size();
    }

    public PartitionMetaInfo getExtPartition(int partitionIdx) {
        return partitionMetas.get(partitionIdx);
    }

    public int[] getPartitionEndPos() {
        return partitionEndPos;
    }

    public void setPartitionEndPos(int[] partitionEndPos) {
        this.partitionEndPos = partitionEndPos;
    }

    public ArrayList<PartitionMetaInfo> getPartitionMetas() {
        return partitionMetas;
    }

    public void setPartitionMetas(ArrayList<PartitionMetaInfo> partitionMetas) {
        // Registers each given partition on top of those already present instead of replacing
        // them; a key that is already registered throws, and null or empty input changes nothing.
        if(partitionMetas != null && !partitionMetas.isEmpty()) {
            for (PartitionMetaInfo meta : partitionMetas) {
                this.registerPartition(meta);
            }
        }
    }
}
