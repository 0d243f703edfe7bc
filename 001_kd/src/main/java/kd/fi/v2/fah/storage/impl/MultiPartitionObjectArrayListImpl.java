/*
 * A multi-partition list whose partitions are ArrayElementPartitionListImpl instances; it only
 * supplies the factory the base class uses to create each partition.
 */
package kd.fi.v2.fah.storage.impl;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class MultiPartitionObjectArrayListImpl<E, EXT_E> extends AbstractMultiPartitionArrayList<E, EXT_E, ArrayElementPartitionListImpl<EXT_E>> {

    public MultiPartitionObjectArrayListImpl(int initialCapacity) {
        super(initialCapacity);
    }

    public MultiPartitionObjectArrayListImpl() {
        super();
    }

    public MultiPartitionObjectArrayListImpl(@NotNull Collection<? extends E> srcCollection) {
        super(srcCollection);
    }

    @Override
    protected ArrayElementPartitionListImpl<EXT_E> _create_partition_storage(String partitionKey, int initialRowCnt, EXT_E templateRow) {
        // templateRow becomes the new partition's default values, which later default rows are
        // copied from.
        return new ArrayElementPartitionListImpl<>(partitionKey, initialRowCnt, templateRow);
    }
}
