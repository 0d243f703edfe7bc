/*
 * Carries the settings and running totals of one event CDC template build for a request: group
 * size, how many groups to cache, scheme id and whether to wait for business data to complete. The
 * shorter constructors fill the missing settings from FahOptimizeControlPanel and
 * FAHCommonConstant, so those values are read when the object is built. While the build runs,
 * callers raise the public counters directly, pass each event header id to updateEventHeaderId and
 * draw task numbers from getTaskSeqNo. getResultStatistics then packs the totals into one array.
 */
package kd.fi.vla.fah.dao.cdc;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;

public class BuildEventCDCTemplateContext implements Serializable {

    /**
     * Default number of cached CDC groups, used by the one-argument constructor.
     */
    public static final int Max_Cache_CDCTaskCnt = 5;
    protected long requestId;
    protected int cdcTaskGrpSize;
    protected int cacheCDCGrpCnt;
    protected long schemeId;
    protected List<Long> srcRequestTaskIdList;
    protected boolean waitBizDataCompleted;
    /**
     * Shared task counter. Only this field is atomic; the public totals below are plain fields.
     */
    protected AtomicInteger taskSeqNo;

    //初始化结果统计
    public long totalFetchRecCnt = 0L;
    public int totalCDCTaskCnt = 0;
    /**
     * -1 marks that no header id has been recorded yet, and updateEventHeaderId relies on it for
     * the minimum.
     */
    public long minEventHdrId = -1L;
    public long maxEventHdrId = -1L;
    public int dtoSaveBatchCnt = 0;

    protected boolean success;

    public BuildEventCDCTemplateContext(long requestId, int cdcTaskGrpSize, int cacheCDCGrpCnt, long schemeId, boolean waitBizDataCompleted) {
        this.requestId = requestId;
        this.cdcTaskGrpSize = cdcTaskGrpSize;
        this.cacheCDCGrpCnt = cacheCDCGrpCnt;
        this.schemeId = schemeId;
        this.waitBizDataCompleted = waitBizDataCompleted;
        // Starts as false, so a build counts as failed until setSuccess records otherwise.
        this.success = Boolean.FALSE;
        this.taskSeqNo = new AtomicInteger(0);
    }

    public BuildEventCDCTemplateContext(long requestId, int cdcTaskGrpSize, int cacheCDCGrpCnt) {
        this(requestId, cdcTaskGrpSize, cacheCDCGrpCnt, FAHCommonConstant.getTemplate_Universal_Journal_SchemeId(), FahOptimizeControlPanel.isUJSyncAfterBizDataCompleted());
    }

    public BuildEventCDCTemplateContext(long requestId) {
        // Group size comes from the control panel's record count per CDC task, and the cache count
        // is fixed at Max_Cache_CDCTaskCnt.
        this(requestId, FahOptimizeControlPanel.getUJCDCTaskRecCnt(), Max_Cache_CDCTaskCnt, FAHCommonConstant.getTemplate_Universal_Journal_SchemeId(), FahOptimizeControlPanel.isUJSyncAfterBizDataCompleted());
    }


    /**
     * Leaves out success, the sequence counter and the source task id list.
     */
    @Override
    public String toString() {
        return "BuildEventCDCTemplateContext{" +
                "requestId=" + requestId +
                ", cdcTaskGrpSize=" + cdcTaskGrpSize +
                ", cacheCDCGrpCnt=" + cacheCDCGrpCnt +
                ", schemeId=" + schemeId +
                ", waitBizDataCompleted=" + waitBizDataCompleted +
                ", totalFetchRecCnt=" + totalFetchRecCnt +
                ", totalCDCTaskCnt=" + totalCDCTaskCnt +
                ", minEventHdrId=" + minEventHdrId +
                ", maxEventHdrId=" + maxEventHdrId +
                ", dtoSaveBatchCnt=" + dtoSaveBatchCnt +
                '}';
    }

    /**
     * Each call advances the counter, so the first call returns 1 and the next returns 2. It is
     * not a plain getter, and concurrent callers get distinct numbers.
     */
    public int getTaskSeqNo() {
        return this.taskSeqNo.incrementAndGet();
    }

    /**
     * Widens the recorded id range: passing 40, then 25, then 60 gives min 25 and max 60. The min
     * test needs the -1 check, because otherwise the starting -1 would stay below every
     * non-negative id.
     */
    public void updateEventHeaderId(long newEventHdrId) {
        if (newEventHdrId > this.maxEventHdrId) {
            this.maxEventHdrId = newEventHdrId;
        }

        if (this.minEventHdrId == -1L || newEventHdrId < this.minEventHdrId) {
            this.minEventHdrId = newEventHdrId;
        }
    }

    /**
     * Layout: fetched records, CDC task count, min id, max id and save batch count, then min and
     * max again at indices 5 and 6.
     */
    public long[] getResultStatistics() {
        return new long[]{this.totalFetchRecCnt, this.totalCDCTaskCnt,
                this.minEventHdrId, this.maxEventHdrId, this.dtoSaveBatchCnt,
                this.minEventHdrId, this.maxEventHdrId};
    }

    public long getRequestId() {
        return requestId;
    }

    public int getCdcTaskGrpSize() {
        return cdcTaskGrpSize;
    }

    public int getCacheCDCGrpCnt() {
        return cacheCDCGrpCnt;
    }

    public long getSchemeId() {
        return schemeId;
    }

    public boolean isWaitBizDataCompleted() {
        return waitBizDataCompleted;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setCdcTaskGrpSize(int cdcTaskGrpSize) {
        this.cdcTaskGrpSize = cdcTaskGrpSize;
    }

    public void setCacheCDCGrpCnt(int cacheCDCGrpCnt) {
        this.cacheCDCGrpCnt = cacheCDCGrpCnt;
    }

    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }

    public void setWaitBizDataCompleted(boolean waitBizDataCompleted) {
        this.waitBizDataCompleted = waitBizDataCompleted;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the value just stored, so callers can set and test it in one expression.
     */
    public boolean setSuccess(boolean success) {
        this.success = success;
        return this.success;
    }

    public List<Long> getSrcRequestTaskIdList() {
        return srcRequestTaskIdList;
    }

    public void setSrcRequestTaskIdList(List<Long> srcRequestTaskIdList) {
        this.srcRequestTaskIdList = srcRequestTaskIdList;
    }
}
