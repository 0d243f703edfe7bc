/*
 * A row-storage table whose storage is a MultiPartitionObjectArrayListImpl and whose meta is a
 * MultiPartitionTableMeta. registerPartition passes partition descriptions on to that meta.
 */
package kd.fi.v2.fah.storage.tables.impl;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.meta.MultiPartitionTableMeta;
import kd.fi.v2.fah.meta.PartitionMetaInfo;
import kd.fi.v2.fah.storage.impl.MultiPartitionObjectArrayListImpl;

public class MultiPartitionTableStorageImpl
    extends SimpleTableRowStorage<MultiPartitionTableMeta, MultiPartitionObjectArrayListImpl<Object[], Object[]>> {

    public MultiPartitionTableStorageImpl(int columnCnt, int maxRowCnt, int[] pkColumnIdx) {
        super(columnCnt, maxRowCnt, pkColumnIdx);
    }

    public MultiPartitionTableStorageImpl(int columnCnt, int maxRowCnt) {
        super(columnCnt, maxRowCnt);
    }

    public MultiPartitionTableStorageImpl(int columnCnt) {
        super(columnCnt);
    }

    public MultiPartitionTableStorageImpl() {
    }

    @Override
    protected MultiPartitionTableMeta __createMeta() {
        // The meta receives whatever tableKey holds at the moment of the call.
        return new MultiPartitionTableMeta(this.tableKey);
    }

    @Override
    protected MultiPartitionObjectArrayListImpl<Object[], Object[]> __createStorage(final int maxRowCnt) {
        // maxRowCnt arrives already clamped to 0 or more by resetTable.
        return new MultiPartitionObjectArrayListImpl<>(maxRowCnt);
    }

    public void registerPartition(@NotNull PartitionMetaInfo<?> partitionMetaInfo) {
        // tableMeta must already be non-null; nothing in this class assigns it.
        this.tableMeta.registerPartition(partitionMetaInfo);
    }
}
