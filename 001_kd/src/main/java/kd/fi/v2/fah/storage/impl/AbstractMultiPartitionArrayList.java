/*
 * Keeps an array list of main rows together with any number of named partitions, each holding one
 * extension row per main row, so that row i in every partition belongs to main row i. Every
 * mutating list method makes the matching add, insert or delete in each partition through
 * access_partition_storage and calls the superclass to change the main rows. Partitions live in
 * extStorage by key and index, and addPartition pre-fills a new one with default rows up to the
 * current row count. Whole-array access through getValues, toArrayEx and batchSet is refused, and
 * subclasses decide how a partition is built.
 */
package kd.fi.v2.fah.storage.impl;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.storage.IWritableMulValue;

import org.jetbrains.annotations.NotNull;

/**
 * 数组列表元素集合的扩展属性（支持关联数据行的集合）管理容器；
 * <p>
 * 抽象定义派生类的模板，用于扩展属性分区存储行数据
 */
public abstract class AbstractMultiPartitionArrayList<E, EXT_E, PARTITION extends ArrayElementPartitionListImpl<EXT_E>>
        extends CacheableArrayList<E> {
    /**
     * 扩展Partition集合，支持多扩展方式
     */
    protected BaseMutableArrayMapStorage<String, PARTITION> extStorage;
    protected int[][] partitionPos;
    protected int totalColumnCnt;

    protected AbstractMultiPartitionArrayList(int initialCapacity) {
        super(initialCapacity);
        this._init_();
    }

    protected AbstractMultiPartitionArrayList() {
        this._init_();
    }

    protected AbstractMultiPartitionArrayList(@NotNull Collection<? extends E> src) {
        super(src);
        this._init_();
    }

    /**
     * Resets the extension state: no partitions, an empty LinkedList as the cache storage and a
     * fresh extStorage, so any partitions registered earlier are dropped.
     */
    @Override
    protected void _init_() {
        this.totalColumnCnt = 0;
        this.partitionPos = null;
        this._cache_storage = new LinkedList<>();
        this.extStorage = new BaseMutableArrayMapStorage<>();
    }

    /**
     * 创建一个分区存储的buf容器对象
     */
    protected abstract PARTITION _create_partition_storage(String partitionKey, int rowCnt, EXT_E templateRow);

    /**
     * 添加一个分区存储容器
     */
    public int addPartition(@NotNull String partitionKey, EXT_E templateRow) {
        // A null template adds nothing and returns -1, while a key already in use throws
        // IllegalArgumentException.
        if (templateRow == null) {
            return -1;
        }
        if (this.extStorage.containsKey(partitionKey)) {
            throw new IllegalArgumentException(String.format("Partition Key [%s] already existed!", partitionKey));
        }
        // 允许分区插入
        final int currentRowCnt = this.size();
        // The new partition gets as many default rows as the list has now, e.g. 5 rows give 5
        // default rows, so its rows line up with the main rows from the start; returns the
        // partition's index in extStorage, or -1 if filling fails, in which case the partition is
        // not registered.
        final PARTITION partition = this._create_partition_storage(partitionKey, currentRowCnt, templateRow);
        if (partition.add_default_rows(currentRowCnt)) {
            int index = this.extStorage.addEx(partition);
            return index;
        }
        return -1;
    }

    public ArrayElementPartitionListImpl<EXT_E> getPartition(int partitionIdx) {
        return this.extStorage.get(partitionIdx);
    }

    public ArrayElementPartitionListImpl<EXT_E> getPartition(String partitionKey) {
        return this.extStorage.get(partitionKey);
    }

    public ArrayElementPartitionListImpl<EXT_E> removePartition(int partitionIdx) {
        // Removing a partition drops its whole set of extension rows; the main rows are not
        // touched.
        return this.extStorage.removeByIndex(partitionIdx);
    }

    public ArrayElementPartitionListImpl<EXT_E> removePartition(String partitionKey) {
        return this.extStorage.removeEx(partitionKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public E[] getValues() {
        // Whole-array reads and writes are refused with FahNotSupportedException; rows are read
        // and written through the List methods instead.
        throw new FahNotSupportedException("Not Support this method!");
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public E[] toArrayEx() {
        throw new FahNotSupportedException("Not Support this method!");
    }

    @Override
    public IWritableMulValue<E> batchSet(E[] src) {
        throw new FahNotSupportedException("Not Support this method!");
    }

    public void access_partition_storage(Consumer<ArrayElementPartitionListImpl<EXT_E>> partitionConsumer) {
        // Applies the consumer to each partition in extStorage order; with no partitions it
        // returns at once.
        if (this.extStorage.isEmpty()) {
            return;
        }
        this.extStorage.forEach(partitionConsumer);
    }

    protected void insert_ext_storage_rows(int index, int totalRowCnt) {
        // Inserts totalRowCnt default rows at index in every partition only; the matching main
        // rows must be inserted by the caller.
        this.access_partition_storage((partition) -> partition.insert_default_rows(index, totalRowCnt));
    }

    @Override
    public int addEx(E value) {
        // Returns the new row's index, e.g. size 3 before gives 3, or -1 when add refuses the
        // value.
        return this.add(value) ? this.size() - 1 : -1;
    }

    @Override
    public int batchAdd(Collection<? extends E> src) {
        // Returns the index of the last row after the append, e.g. 3 rows plus 2 new gives 4, or
        // -1 if addAll reports no change.
        return this.addAll(src) ? this.size() - 1 : -1;
    }

    /**
     * 向列表中添加新的数据行， 如果宿主存在扩展数据，则同时添加一个空的扩展数据行到扩展数据存储结构中
     */
    @Override
    public boolean add(E value) {
        // The main row is added first, and only on success does each partition get one default
        // row, keeping the row counts equal.
        if (super.add(value)) {
            this.access_partition_storage((partition) -> partition.add_default_rows(1));
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * 在指定位置插入一行数据，如果宿主存在扩展数据，则同时在指定位置插入一行空的扩展数据到扩展数据存储结构中
     */
    @Override
    public void add(int index, E element) {
        // super.add runs first, so if it throws for a bad index, no partition has been changed
        // yet.
        super.add(index, element);
        this.access_partition_storage((partition) -> partition.insert_default_rows(index, 1));
    }

    /**
     * 向列表中批量添加新的数据行， 如果宿主存在扩展数据，则同时批量添加指定行数的空扩展数据行到扩展数据存储结构中
     */
    @Override
    public boolean addAll(Collection<? extends E> src) {
        if (super.addAll(src)) {
            // Partitions grow by src.size() only after the main list reports a change, e.g. adding
            // 3 rows appends 3 default rows to each partition.
            if (src != null && !src.isEmpty()) {
                final int length = src.size();
                this.access_partition_storage(partition -> partition.add_default_rows(length));
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * 向列表中指定位置批量添加新的数据行， 如果宿主存在扩展数据，则同时在指定行批量添加空扩展数据行到扩展数据存储结构中
     */
    @Override
    public boolean addAll(int index, Collection<? extends E> src) {
        if (super.addAll(index, src)) {
            if (!src.isEmpty()) {
                final int length = src.size();
                // Inserts the same number of default rows at the same index in each partition, so
                // index plus k in every partition matches the k-th inserted main row.
                this.access_partition_storage(partition -> partition.insert_default_rows(index, length));
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * 删除一行数据，如果宿主存在扩展数据，同时删除对应的扩展数据行
     */
    @Override
    public E remove(int index) {
        // Out-of-range indexes return null rather than throwing; partitions drop their row before
        // the main row goes, both at the same index.
        if (index < 0 || index >= this.size()) {
            return null;
        }
        this.access_partition_storage(partition -> partition.remove(index));
        return super.remove(index);
    }

    /**
     * 删除指定行数据，如果宿主存在扩展数据，同时删除对应的扩展数据行
     */
    @Override
    public boolean remove(Object o) {
        // Only the first equal row is removed, together with its partition rows, through
        // remove(int).
        int idx = this.indexOf(o);
        if (idx >= 0) {
            this.remove(idx);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * 删除指定数据行，如果宿主存在扩展数据，同时删除对应的扩展数据行
     */
    @Override
    public boolean removeAll(Collection<?> src) {
        if (src != null && !src.isEmpty()) {
            // Collects the position of every row contained in src before anything is deleted, e.g.
            // rows [a, b, a] and src {a} give [0, 2]; partitions are trimmed first, then
            // super.removeAll removes the main rows, and since src.contains runs again there, both
            // passes must agree.
            List<Integer> remove_indexes = new ArrayList<>(src.size());
            int idx = -1;
            for (E v : this) {
                idx++;
                if (src.contains(v)) {
                    remove_indexes.add(idx);
                }
            }
            this.__remove_by_indexes(remove_indexes);
        }
        return super.removeAll(src);
    }

    protected void __remove_by_indexes(@NotNull List<Integer> remove_indexes) {
        if (!remove_indexes.isEmpty()) {
            // 从后往前删除，避免行号偏移
            remove_indexes.sort(Collections.reverseOrder());
            for (int i : remove_indexes) {
                this.access_partition_storage(partition -> partition.remove(i));
            }
        }
    }

    @Override
    public List<E> removeRowByIndexes(Integer[] removeIndexes) {
        if (removeIndexes == null || removeIndexes.length == 0) {
            return Collections.emptyList();
        }
        // Each partition removes the same row indexes before the main list does; null or empty
        // input changes nothing and returns an empty list.
        this.access_partition_storage((partition) -> partition.removeRowByIndexes(removeIndexes));
        return super.removeRowByIndexes(removeIndexes);
    }

    /**
     * 保留指定数据行，同时处理扩展数据
     */
    @Override
    public boolean retainAll(Collection<?> src) {
        if (src != null && !src.isEmpty()) { // 保留集合
            // Copies src into a HashSet so each membership test is constant time; rows not in it
            // are removed from the partitions, then super.retainAll keeps the same rows in the
            // main list.
            Set<?> checkSet = new HashSet<>(src);

            List<Integer> remove_indexes = new ArrayList<>(src.size());
            int idx = -1;
            for (E v : this) {
                idx++;
                if (checkSet.contains(v)) {
                    continue;
                }
                remove_indexes.add(idx);
            }
            this.__remove_by_indexes(remove_indexes);
            return super.retainAll(src);
        } else {
            // A null or empty src keeps nothing: everything is cleared, including every
            // partition's rows, and true is returned.
            this.clear();
        }
        return Boolean.TRUE;
    }

    /**
     * 删除指定数据行，同时处理扩展数据
     */
    @Override
    public boolean removeIf(Predicate<? super E> filter) {
        // A null filter changes nothing. The filter is tested here to find partition rows and
        // again by super.removeIf for main rows, so it must give the same answer both times for
        // the partitions to stay in line.
        if (filter == null) {
            return Boolean.FALSE;
        }
        List<Integer> remove_indexes = new ArrayList<>(this.size());
        int idx = -1;
        for (E v : this) {
            idx++;
            if (filter.test(v)) {
                remove_indexes.add(idx);
            }
        }
        this.__remove_by_indexes(remove_indexes);
        return super.removeIf(filter);
    }

    /**
     * 清空列表数据，同时清空扩展数据容器
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public void clear() {
        // Clears the main rows, the cache storage and every partition's rows, but the partitions
        // stay registered, so later adds still grow them.
        super.clear();
        this._cache_storage.clear();
        this.access_partition_storage(ArrayList::clear);

    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void clearAllExtPartitions() {
        // Unlike clear, this drops the partitions themselves and leaves the main rows alone.
        if (this.extStorage != null) {
            this.extStorage.clear();
        }
    }

    public int getExtPartitionCnt() {
        return this.extStorage != null ? this.extStorage.size() : 0;
    }

    public BaseMutableArrayMapStorage<String, PARTITION> getExtStorage() {
        return extStorage;
    }

    public void setExtStorage(BaseMutableArrayMapStorage<String, PARTITION> extStorage) {
        // Replaces the partitions wholesale; their row counts must already equal this list's size
        // for later row edits to line up.
        this.extStorage = extStorage;
    }
}
