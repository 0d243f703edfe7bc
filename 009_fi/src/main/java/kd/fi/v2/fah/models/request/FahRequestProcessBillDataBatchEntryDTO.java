/*
 * Holds one batch detail row as positional values: detail id, batch id, sequence number and source
 * bill id. The order matches the rows built by
 * FahRequestProcessBillDataBatchDTO.buildBatchEntries.
 */
package kd.fi.v2.fah.models.request;

import kd.fi.v2.fah.models.valueset.base.SimpleBaseValueSet;

/**
 * 描述: 数据请求容器批次表明细表
 * <br/>
 * <br/>
 */
public class FahRequestProcessBillDataBatchEntryDTO extends SimpleBaseValueSet<Object> {

    /**
     * These are static but not final, so reassigning one changes the slot position for every
     * instance.
     */
    public static int IDX_PK = 0, IDX_BatchId = 1, IDX_SeqNo = 2, IDX_SrcBillId = 3;

    public Long getId() {
        return (Long) this.__getValueByIndex(IDX_PK);
    }

    public void setId(Long id) {
        this.__setValueByIndex(IDX_PK, id);
    }

    public Long getBatchId() {
        return (Long) this.__getValueByIndex(IDX_BatchId);
    }

    public void seBatchId(Long id) {
        this.__setValueByIndex(IDX_BatchId, id);
    }

    public int getSeqNo() {
        // Unboxes to int, so it throws when the sequence slot is unset.
        return (int) this.__getValueByIndex(IDX_SeqNo);
    }

    public void setSeqNo(int seqNo) {
        this.__setValueByIndex(IDX_SeqNo, seqNo);
    }

    public String getSrcBillId() {
        // 源单id以Long存入
        Object srcBillId = this.__getValueByIndex(IDX_SrcBillId);
        // Returns the stored id as text, or null when the slot is empty.
        return srcBillId == null ? null : srcBillId.toString();
    }

    public void setSrcBillId(Long srcBillId) {
        this.__setValueByIndex(IDX_SrcBillId, srcBillId);
    }
}
