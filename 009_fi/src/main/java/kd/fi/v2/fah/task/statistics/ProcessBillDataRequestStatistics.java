/*
 * Per-request bill-processing totals: the request id, a five-slot counter array and a list of
 * bill-area name and count pairs gathered from subtasks. Unlike the other statistics holders it is
 * not Serializable, and the array and list stay null until their setters run.
 */
package kd.fi.v2.fah.task.statistics;

import java.util.Arrays;
import java.util.List;

import kd.fi.bd.model.common.PairTuple;

public class ProcessBillDataRequestStatistics {
    protected long requestId;
    /**
     * Never allocated here; whoever sets it needs at least five slots to hold every listed index.
     */
    protected int[] totalSrcBillStatistics;// 0-总处理单据；1-已处理单据；2-失败单据；3-重复单据；4-无关单据

    // 从subTask中统计
    protected List<PairTuple<String, Integer>> srcBillGrpCnt;// 每个单据业务域的第0步（单据筛选和加过滤）的单据数


    public ProcessBillDataRequestStatistics() {
    }

    public ProcessBillDataRequestStatistics(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        // The request id is left out of this text, and a null counter array prints as null.
        return "ProcessBillDataRequestStatistics{" +
            "totalSrcBillStatistics=" + Arrays.toString(totalSrcBillStatistics) +
            ", srcBillGrpCnt=" + srcBillGrpCnt +
            '}';
    }

    public int[] getTotalSrcBillStatistics() {
        return totalSrcBillStatistics;
    }

    public void setTotalSrcBillStatistics(int[] totalSrcBillStatistics) {
        this.totalSrcBillStatistics = totalSrcBillStatistics;
    }

    public List<PairTuple<String, Integer>> getSrcBillGrpCnt() {
        return srcBillGrpCnt;
    }

    public void setSrcBillGrpCnt(List<PairTuple<String, Integer>> srcBillGrpCnt) {
        this.srcBillGrpCnt = srcBillGrpCnt;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
