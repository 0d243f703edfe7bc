/*
 * Holds one batch of a data request as positional values in array storage, plus the source bill
 * ids in that batch, and turns those ids into rows for batch detail records. The getters and
 * setters each read or write the slot named by one IDX constant. buildBatchEntries walks
 * srcBillIds in chunks and asks a caller-supplied function for detail ids for each chunk. The
 * batch primary key and the source ids must therefore be set before it is called.
 */
package kd.fi.v2.fah.models.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import kd.fi.v2.fah.models.valueset.base.SimpleBaseValueSet;
import kd.fi.v2.fah.storage.impl.MutableArrayStorage;

/**
 * 描述: 数据请求容器批次表
 * <br>注意区分:FahRequestProcessBillDataTaskDTO为请求任务表，一个请求任务对应多个批次
 */
public class FahRequestProcessBillDataBatchDTO extends SimpleBaseValueSet<Object> implements Serializable {

    /**
     * These are the storage slot positions. The accessors below repeat the same numbers as
     * literals, so changing a constant means changing the matching accessor too.
     */
    public static final int IDX_PK = 0, IDX_RequestId = 1, IDX_SeqNo = 2, IDX_SrcBillType = 3,
            IDX_ExcuteStartTime = 4, IDX_ExcuteEndTime = 5, IDX_RecCnt = 6, IDX_LockInstanceId = 7, IDX_Status = 8;

    /**
     * Kept outside the positional storage, and its getter is excluded from fastjson and Jackson
     * output.
     */
    private Collection<Long> srcBillIds;
    
    public FahRequestProcessBillDataBatchDTO() {
        this._storageData = new MutableArrayStorage(IDX_Status, Object.class);
    }

    /**
     * Fills the request id, batch sequence number and source bill type. The key, time, count, lock
     * instance and status slots stay unset.
     */
    public FahRequestProcessBillDataBatchDTO(long requestId, int batchSeqNo, String srcBillType) {
        this();
        this._storageData.set(IDX_RequestId, requestId);
        this._storageData.set(IDX_SeqNo, batchSeqNo);
        this._storageData.set(IDX_SrcBillType, srcBillType);
    }

    @Override
    public String toString() {
        return "FahRequestProcessBillDataBatchDTO{" +
                "_storageData=" + _storageData +
                ", srcBillIds=" + srcBillIds +
                '}';
    }

    /**
     * Returns an empty iterator when there are no source ids. Otherwise each next call requests
     * min(batchSize, total id count) detail ids and emits up to batchSize rows, and the sequence
     * restarts at 1 in every list. Example: 5 ids with batchSize 2 give three calls, each
     * requesting 2 ids, which yield 2, 2 and 1 rows. With 3 ids and batchSize 10, one call
     * requests 3 ids and yields 3 rows.
     */
    public Iterator<List<Object[]>> buildBatchEntries(int batchSize, Function<Integer, long[]> idProvider) {
        if (srcBillIds == null || srcBillIds.isEmpty()) {
            return Collections.emptyIterator();
        }

        return new Iterator<List<Object[]>>() {
            final Iterator<Long> srcBillIdIt = srcBillIds.iterator();
            // Read once, when the iterator is built, so the key slot must already hold a Long or
            // the unboxing cast throws.
            final long batchId = (long) __getValueByIndex(IDX_PK);
            final int _batchSize = batchSize;
            final Function<Integer, long[]> _idProvider = idProvider;
            final int totalEntryCnt = srcBillIds.size();

            @Override
            public boolean hasNext() {
                return srcBillIdIt.hasNext();
            }

            @Override
            public List<Object[]> next() {
                if (hasNext()) {
                    // The provider must return at least as many ids as the rows taken in this
                    // call, because rows index id_cache from 0.
                    long[] id_cache = idProvider.apply(totalEntryCnt >= _batchSize ? _batchSize : totalEntryCnt);
                    int seqNo = 1, genCnt = 0;
                    List<Object[]> resultBatch = new ArrayList<>(id_cache.length);
                    // 每行: {明细id, 批次id, 序号(从1开始), 源单id}
                    while (genCnt < batchSize && srcBillIdIt.hasNext()) {
                        resultBatch.add(new Object[]{id_cache[genCnt++], batchId, seqNo++, srcBillIdIt.next()});
                    }
                    return resultBatch;
                }
                // Reached only when next is called after every source id has been consumed.
                throw new ArrayIndexOutOfBoundsException();
            }
        };
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this.__getValueByIndex(0);
    }

    public void setId(Long id) {
        this.__setValueByIndex(0, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) this.__getValueByIndex(1);
    }

    public void setRequestId(Long requestId) {
        this.__setValueByIndex(1, requestId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getSeqNo() {
        return (int) this.__getValueByIndex(2);
    }

    public void setSeqNo(int seqNo) {
        this.__setValueByIndex(2, seqNo);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrcBillType() {
        return (String) this.__getValueByIndex(3);
    }

    public void setSrcBillType(String srcBillType) {
        this.__setValueByIndex(3, srcBillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExcuteStartTime() {
        return (Date) this.__getValueByIndex(4);
    }

    public void setExcuteStartTime(Date excuteStartTime) {
        this.__setValueByIndex(4, excuteStartTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExcuteEndTime() {
        return (Date) this.__getValueByIndex(5);
    }

    public void setExcuteEndTime(Date excuteEndTime) {
        this.__setValueByIndex(5, excuteEndTime);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int getRecCnt() {
        return (int) this.__getValueByIndex(6);
    }

    public void setRecCnt(int recCnt) {
        this.__setValueByIndex(6, recCnt);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getLockInstanceId() {
        return (String) this.__getValueByIndex(7);
    }

    public void setLockInstanceId(String lockInstanceId) {
        this.__setValueByIndex(7, lockInstanceId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public char getStatus() {
        return (char) this.__getValueByIndex(8);
    }

    public void setStatus(char status) {
        this.__setValueByIndex(8, status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Collection<Long> getSrcBillIds() {
        return srcBillIds;
    }

    public void setSrcBillIds(Collection<Long> srcBillIds) {
        this.srcBillIds = srcBillIds;
    }

}
