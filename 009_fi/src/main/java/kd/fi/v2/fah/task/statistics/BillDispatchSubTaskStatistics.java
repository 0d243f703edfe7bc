/*
 * Serializable dispatch counters for one bill-dispatch subtask: a total batch count plus one entry
 * per dispatch batch, each holding its source bill area and an int array of bill counts per event
 * rule. All values arrive through setters, and the list and arrays are stored as given.
 */
package kd.fi.v2.fah.task.statistics;

import java.io.Serializable;
import java.util.List;

public class BillDispatchSubTaskStatistics implements Serializable {
    protected int totalDispatchBatchCnt;// 本次正式分发数量

    protected List<DispatchBatchStatistics> batchStatistics;

    @Override
    public String toString() {
        // Batch entries print with Object's default text, because DispatchBatchStatistics does not
        // override toString.
        return "BillDispatchSubTaskStatistics{" +
            "totalDispatchBatchCnt=" + totalDispatchBatchCnt +
            ", batchStatistics=" + batchStatistics +
            '}';
    }

    public int getTotalDispatchBatchCnt() {
        return totalDispatchBatchCnt;
    }

    public void setTotalDispatchBatchCnt(int totalDispatchBatchCnt) {
        this.totalDispatchBatchCnt = totalDispatchBatchCnt;
    }

    public List<DispatchBatchStatistics> getBatchStatistics() {
        return batchStatistics;
    }

    public void setBatchStatistics(List<DispatchBatchStatistics> batchStatistics) {
        this.batchStatistics = batchStatistics;
    }

    public static class DispatchBatchStatistics implements Serializable {
        protected String srcBillArea;
        /**
         * The slot order must match the event rule order used by whoever fills the array; this
         * class never sizes or reads it.
         */
        protected int[] statisticCnt;// 每个事件规则分发的单据数量

        public String getSrcBillArea() {
            return srcBillArea;
        }

        public void setSrcBillArea(String srcBillArea) {
            this.srcBillArea = srcBillArea;
        }

        public int[] getStatisticCnt() {
            return statisticCnt;
        }

        public void setStatisticCnt(int[] statisticCnt) {
            this.statisticCnt = statisticCnt;
        }
    }
}
