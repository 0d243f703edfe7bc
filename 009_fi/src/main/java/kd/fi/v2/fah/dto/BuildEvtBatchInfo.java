/*
 * Describes one batch of source bills handed to the event-building step, adding a batch id, bill
 * ids, a task label, a generation operation and same-name-transfer details on top of the inherited
 * sub-task parameters. The overridden accessors read and write the fields declared here, while
 * requestId and the other fields that toString prints come from the parent. The id count is stored
 * apart from the id collection, so the caller must keep the two in step.
 */
package kd.fi.v2.fah.dto;

import java.io.Serializable;
import java.util.Collection;

import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.task.params.input.BillDispatchToEventSubTaskInputParam;

public class BuildEvtBatchInfo extends BillDispatchToEventSubTaskInputParam implements Serializable {
    private long batchId;
    private String billType;
    private Collection<Long> batchBillIds;
    /**
     * Filled only by the four-argument constructor or by setBatchBillIdsCount; setBatchBillIds
     * does not update it.
     */
    private int batchBillIdsCount;
    private String currentTask;
    private FahEventGenOprEnum eventGenOprEnum;

    //是否同名转入批次
    private boolean isSameNameTransfer;

    //待执行的同名转入单据ID
    private Collection<Long> sameNameTransferBillIds;

    //同名明细标识
    private String sameNameTransferEntryNum;

    /**
     * Leaves every field at its default, so batchBillIdsCount is 0 and both collections are null
     * until they are set.
     */
    public BuildEvtBatchInfo() {
    }

    /**
     * Stores batchBillIds by reference and records its size at this moment, so a null collection
     * throws NullPointerException. Ids added to the collection later change the collection but not
     * the count; for example, three ids give a count of 3 that stays 3.
     */
    public BuildEvtBatchInfo(long requestId, long batchId, String billType, Collection<Long> batchBillIds) {
        this.requestId = requestId;
        this.batchId = batchId;
        this.billType = billType;
        this.batchBillIds = batchBillIds;
        this.batchBillIdsCount = batchBillIds.size();
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    @Override
    public String getBillType() {
        return billType;
    }

    @Override
    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Collection<Long> getBatchBillIds() {
        return batchBillIds;
    }

    public void setBatchBillIds(Collection<Long> batchBillIds) {
        this.batchBillIds = batchBillIds;
    }

    public int getBatchBillIdsCount() {
        return batchBillIdsCount;
    }

    public void setBatchBillIdsCount(int batchBillIdsCount) {
        this.batchBillIdsCount = batchBillIdsCount;
    }

    public String getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(String currentTask) {
        this.currentTask = currentTask;
    }

    /**
     * Returns the field declared in this class; both constructors leave it null until
     * setEventGenOprEnum is called.
     */
    @Override
    public FahEventGenOprEnum getEventGenOprEnum() {
        return eventGenOprEnum;
    }

    public void setEventGenOprEnum(FahEventGenOprEnum eventGenOprEnum) {
        this.eventGenOprEnum = eventGenOprEnum;
    }

    public boolean isSameNameTransfer() {
        return isSameNameTransfer;
    }

    public void setSameNameTransfer(boolean sameNameTransfer) {
        isSameNameTransfer = sameNameTransfer;
    }

    public Collection<Long> getSameNameTransferBillIds() {
        return sameNameTransferBillIds;
    }

    public void setSameNameTransferBillIds(Collection<Long> sameNameTransferBillIds) {
        this.sameNameTransferBillIds = sameNameTransferBillIds;
    }

    public String getSameNameTransferEntryNum() {
        return sameNameTransferEntryNum;
    }

    public void setSameNameTransferEntryNum(String sameNameTransferEntryNum) {
        this.sameNameTransferEntryNum = sameNameTransferEntryNum;
    }

    /**
     * Prints batchBillIdsCount instead of the id collection and leaves out
     * sameNameTransferBillIds, so the output does not grow with the number of bill ids; the fields
     * after reverseStatus's neighbours from requestId onward come from the parent class.
     */
    @Override
    public String toString() {
        return "BuildEvtBatchInfo{" +
                "batchId=" + batchId +
                ", billType=" + billType +
                ", batchBillIdsCount=" + batchBillIdsCount +
                ", currentTask=" + currentTask +
                ", eventGenOprEnum=" + eventGenOprEnum +
                ", isSameNameTransfer=" + isSameNameTransfer +
                ", sameNameTransferEntryNum=" + sameNameTransferEntryNum +
                ", billType=" + billType +
                ", requestId=" + requestId +
                ", batchSeqNo=" + batchSeqNo +
                ", srcIds=" + srcIds +
                ", idFromCache=" + idFromCache +
                ", isPreviewMode=" + isPreviewMode +
                ", eventGenOprEnum=" + eventGenOprEnum +
                ", reverseStatus=" + reverseStatus +
                ", isTempMode=" + isTempMode +
                ", srcBatchClassType=" + srcBatchClassType +
                ", reverseDate=" + reverseDate +
                ", reverseWay=" + reverseWay +
                ", reverseMode=" + reverseMode +
                '}';
    }
}
