/*
 * A queue of data items for one request, task group and data class, consumed through the Iterator
 * methods. With a distributed cache, each item is stored under the type key built from those three
 * values, plus a running sequence number. put writes at putSeq, next takes and removes the item at
 * readSeq, and clear removes the items between the two. Without a distributed cache, a local
 * linked list serves as the queue. Every method locks the instance, so the counters and the list
 * stay consistent across threads.
 */
package kd.fi.v2.fah.cache.common.impl;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import kd.fi.v2.fah.cache.common.ITaskResultCacheManager;
import kd.fi.v2.fah.constant.enums.cache.CacheDataStoredLocationEnum;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;

/**
 * 单一数据类型的任务处理过程数据存储：按存入顺序保存数据项，按顺序取出（取出即移除）。
 * 有分布式缓存时数据项存于分布式缓存（类型Key = 请求id_任务组_数据类），否则存于本地内存。
 */
public class FahTaskProcessDataCacheStorage implements Iterator<Serializable> {

    protected final long requestId;
    protected final FahTaskGrpTypeEnum taskGrpType;
    protected final Class<?> cacheDataClass;
    protected final ITaskResultCacheManager distributedCacheEntry;
    /**
     * Built once in the constructor; null when the store is local.
     */
    protected final String cacheTypeKey;
    /**
     * 本地内存存储（无分布式缓存时）
     */
    protected final LinkedList<Serializable> localStorage = new LinkedList<>();
    /**
     * 下一个存入/读取的序号（分布式缓存）
     */
    protected long putSeq;
    /**
     * The items waiting are those from readSeq up to putSeq minus one. Both counters belong to
     * this instance only.
     */
    protected long readSeq;

    public FahTaskProcessDataCacheStorage(long requestId, FahTaskGrpTypeEnum taskGrpType, Class<?> cacheDataClass,
                                          ITaskResultCacheManager distributedCacheEntry) {
        this.requestId = requestId;
        this.taskGrpType = taskGrpType;
        this.cacheDataClass = cacheDataClass;
        this.distributedCacheEntry = distributedCacheEntry;
        // With the default key builder, request 7 and data class a.B give "7_" + task group +
        // "_a.B".
        this.cacheTypeKey = distributedCacheEntry == null ? null
                : distributedCacheEntry.buildCacheTypeKey(requestId, taskGrpType, cacheDataClass.getName());
    }

    /**
     * 存入数据项，返回存放位置
     */
    public synchronized CacheDataStoredLocationEnum put(Serializable cacheData) {
        if (distributedCacheEntry != null) {
            // The post-increment stores the item under the current sequence, starting at 0, and
            // only then advances putSeq.
            distributedCacheEntry.put(cacheTypeKey, putSeq++, cacheData);
            return CacheDataStoredLocationEnum.Distributed_Cache;
        }
        localStorage.add(cacheData);
        return CacheDataStoredLocationEnum.Local_Memory;
    }

    /**
     * 是否有待处理的数据项
     */
    @Override
    public synchronized boolean hasNext() {
        // In distributed mode the answer comes from the counters alone, not from the cache, so an
        // entry that has expired still counts as waiting.
        return distributedCacheEntry != null ? readSeq < putSeq : !localStorage.isEmpty();
    }

    /**
     * 按存入顺序取出下一个数据项（取出后移除）
     */
    @Override
    public synchronized Serializable next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        if (distributedCacheEntry != null) {
            // readSeq advances when the argument is evaluated, before getAndRemove runs. An
            // exception from the cache therefore still skips that item.
            return (Serializable) distributedCacheEntry.getAndRemove(cacheTypeKey, readSeq++, cacheDataClass);
        }
        return localStorage.removeFirst();
    }

    /**
     * 清除所有未取出的数据项
     */
    public synchronized void clear() {
        if (distributedCacheEntry != null) {
            // Removes each waiting key one by one and leaves readSeq equal to putSeq, so hasNext
            // becomes false. Later puts continue the same sequence.
            while (readSeq < putSeq) {
                distributedCacheEntry.remove(cacheTypeKey, readSeq++);
            }
        }
        // Always cleared; in distributed mode the list is already empty.
        localStorage.clear();
    }

}
