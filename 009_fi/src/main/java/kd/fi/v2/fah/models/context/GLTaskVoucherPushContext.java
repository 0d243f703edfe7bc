/*
 * Holds the state of one batch run that pushes vouchers: the interface table ids to process, split
 * into the current batch and a buffer, plus the source vouchers, the operation result, the
 * tracker, status flags and reverse-event settings. The first constructor splits the given ids at
 * once by maxSize; the second leaves the id lists unsplit and takes maxSize from
 * FahOptimizeControlPanel. refreshBufferBatchData later tops up the current batch from the buffer.
 */
package kd.fi.v2.fah.models.context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.entity.operate.result.OperationResult;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.plugin.ext.voucher.FahVoucherSubmitExtPluginProcessor;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;

/**
 * 凭证任务上下文
 */
public class GLTaskVoucherPushContext implements ITaskVoucherPushContext {


    /**
     * 此批次待处理的源凭证
     */
    private final List<FahGLVoucher> srcVouchers = new ArrayList<>(16);

    /**
     * 此批次待处理接口表id
     */
    private List<Long> nextBatchIds;

    /**
     * The list passed to the first constructor, kept as given; batches are built from copies of
     * its slices.
     */
    private final List<Long> interFaceTableIds;

    /**
     * 操作回执
     */
    private OperationResult option;

    /**
     * 此批次凭证执行回执到中间表的凭证id
     */
    private final Set<Long> hasSaveVoucherIds = new HashSet<>(8);

    /**
     * 当前事物是否需要回滚
     */
    private boolean transactionNeedRollback = false;

    private FahVoucherTrackerContext tracker;

    /**
     * 此批次的状态
     */
    private boolean allTaskStatus = true;

    private BuildVoucherReportInfoContext reportContext;


    private final EventReverseStatusEnum reverseStatusEnum;

    /**
     * Largest number of ids in one batch; ids beyond it wait in bufferIds.
     */
    private final int maxSize;

    /**
     * Default 100000 unless changed through setPreSaveMaxSize.
     */
    private int preSaveMaxSize = 100000;

    /**
     * 缓冲池数据
     */
    private List<Long> bufferIds;

    /**
     * 任务出参
     */
    private final IFahJobContext fahJobContext;

    /**
     * 计算到最后没有推送到kdcs的凭证数据
     */
    private List<Long> notPushVoucher = new ArrayList<>();

    private final FahVoucherSubmitExtPluginProcessor extSubmitPluginProcessor;

    /**
     * 逆向事件类型
     */
    private String reverseType;

    /**
     * 逆向事件消息表tracker回写变量
     */
    private Runnable reverseEvtXlaTrackerFunc;


    /**
     * Creates an empty OperationResult and a new submit plugin processor, then splits the ids into
     * the first batch.
     */
    public GLTaskVoucherPushContext(List<Long> interFaceTableIds, EventReverseStatusEnum reverseStatusEnum, int maxSize, IFahJobContext fahJobContext) {
        this.option = new OperationResult();
        this.interFaceTableIds = interFaceTableIds;
        this.reverseStatusEnum = reverseStatusEnum;
        this.maxSize = maxSize;
        this.fahJobContext = fahJobContext;
        refreshBufferBatchData(true);
        this.extSubmitPluginProcessor = new FahVoucherSubmitExtPluginProcessor();
    }

    /**
     * Leaves option, nextBatchIds and bufferIds null and interFaceTableIds empty, so callers set
     * them before use.
     */
    public GLTaskVoucherPushContext(EventReverseStatusEnum reverseStatusEnum, IFahJobContext fahJobContext) {
        this.fahJobContext = fahJobContext;
        this.reverseStatusEnum = reverseStatusEnum;
        this.maxSize = FahOptimizeControlPanel.putVoucherMaxSizeData();
        this.extSubmitPluginProcessor = new FahVoucherSubmitExtPluginProcessor();
        this.interFaceTableIds = new ArrayList<>();
    }

    /**
     * 缓冲数量不足，需要分割一下，生成下次迭代数据
     */
    public final void refreshBufferBatchData(Boolean isFirst) {
        // Passing null throws on unboxing. On the first call with maxSize 3 and ids [a,b,c,d,e],
        // the batch gets [a,b,c] and the buffer [d,e]; with fewer than maxSize ids all go into the
        // batch and the buffer stays null. A maxSize of 0 puts every id in the buffer.
        if (isFirst) {
            if (interFaceTableIds.size() >= maxSize) {
                nextBatchIds = new ArrayList<>(interFaceTableIds.subList(0, maxSize));
                bufferIds = new ArrayList<>(interFaceTableIds.subList(maxSize, interFaceTableIds.size()));
            } else {
                nextBatchIds = new ArrayList<>(interFaceTableIds);
            }
        } else {
            if (bufferIds == null || bufferIds.isEmpty()) {
                return;
            }
            // Later calls append the buffer to whatever is still in nextBatchIds and cut again:
            // with [x] left, buffer [d,e] and maxSize 3, the batch becomes [x,d,e] and the buffer
            // an empty list, which makes the next call return early.
            nextBatchIds.addAll(bufferIds);
            if (nextBatchIds.size() >= maxSize) {
                bufferIds = new ArrayList<>(nextBatchIds.subList(maxSize, nextBatchIds.size()));
                nextBatchIds = new ArrayList<>(nextBatchIds.subList(0, maxSize));
            } else {
                // Everything fit, so the buffer is cleared and later calls do nothing.
                bufferIds = null;
            }
        }
    }

    @Override
    public List<Long> getInterFaceTableIds() {
        return interFaceTableIds;
    }

    @Override
    public List<FahGLVoucher> getCurrBatchSrcVoucher() {
        return srcVouchers;
    }

    @Override
    public List<Long> getNextBatchIds() {
        return nextBatchIds;
    }

    @Override
    public OperationResult getOpation() {
        return option;
    }

    @Override
    public void setOpation(OperationResult opResult) {
        option = opResult;
    }

    public Set<Long> getHasSaveVoucherIds() {
        return hasSaveVoucherIds;
    }

    public boolean isTransactionNeedRollback() {
        return transactionNeedRollback;
    }

    public void setTransactionNeedRollback(boolean transactionNeedRollback) {
        this.transactionNeedRollback = transactionNeedRollback;
    }

    public FahVoucherTrackerContext getTracker() {
        return tracker;
    }

    public void setTracker(FahVoucherTrackerContext tracker) {
        this.tracker = tracker;
    }

    public boolean isAllTaskStatus() {
        return allTaskStatus;
    }

    public void setAllTaskStatus(boolean allTaskStatus) {
        this.allTaskStatus = allTaskStatus;
    }

    public BuildVoucherReportInfoContext getReportContext() {
        return reportContext;
    }

    public void setReportContext(BuildVoucherReportInfoContext reportContext) {
        this.reportContext = reportContext;
    }

    public EventReverseStatusEnum getReverseStatusEnum() {
        return reverseStatusEnum;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getPreSaveMaxSize() {
        return preSaveMaxSize;
    }

    public void setPreSaveMaxSize(int preSaveMaxSize) {
        this.preSaveMaxSize = preSaveMaxSize;
    }

    public IFahJobContext getFahJobContext() {
        return fahJobContext;
    }

    public List<Long> getNotPushVoucher() {
        return notPushVoucher;
    }

    public void setNotPushVoucher(List<Long> notPushVoucher) {
        this.notPushVoucher = notPushVoucher;
    }

    public FahVoucherSubmitExtPluginProcessor getExtSubmitPluginProcessor() {
        return extSubmitPluginProcessor;
    }

    public Runnable getReverseEvtXlaTrackerFunc() {
        return reverseEvtXlaTrackerFunc;
    }

    public void setReverseEvtXlaTrackerFunc(Runnable reverseEvtXlaTrackerFunc) {
        this.reverseEvtXlaTrackerFunc = reverseEvtXlaTrackerFunc;
    }

    public String getReverseType() {
        return reverseType;
    }

    public void setReverseType(String reverseType) {
        this.reverseType = reverseType;
    }
}
