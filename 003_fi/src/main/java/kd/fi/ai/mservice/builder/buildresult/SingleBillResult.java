/*
 * Holds the per-bill state that the build steps set and read for one source bill, tied to the task
 * result it was created under; the task result is fixed at construction, and every other field is
 * null or false until a step sets it.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;

/**
 * What the per-bill steps build for one source bill: the template group chosen, the new (or the
 * already built) business voucher, and whether building the business or GL voucher is skipped.
 */
public class SingleBillResult {
    /**
     * Final and set only by the constructor, so a bill result always reports the task it was made
     * for.
     */
    private final SingleTaskResult taskResult;
    private DynamicObject firstRow;
    /**
     * Held as given; nothing here checks that these properties belong to firstRow.
     */
    private Map<String, DynamicProperty> firstRowProps;
    private TplGroupCompiler tplGroupCompiler;
    /**
     * The new and the already built voucher are separate fields, so both can be set at once;
     * nothing here keeps them exclusive.
     */
    private BizVoucher newBizVoucher;
    private BizVoucher histBizVoucher;
    /**
     * Both skip flags start false, so building goes ahead unless a step turns them on.
     */
    private boolean skipBuildBizVch;
    private boolean skipBuildGLVch;
    /**
     * Starts false and changes only through setExStatus.
     */
    private boolean exStatus;

    public SingleBillResult(SingleTaskResult taskResult) {
        this.taskResult = taskResult;
    }

    public SingleTaskResult getTaskResult() {
        return taskResult;
    }

    /** The bill's first loaded row, whose header fields the voucher header is built from. */
    public DynamicObject getFirstRow() {
        return firstRow;
    }

    public void setFirstRow(DynamicObject firstRow) {
        this.firstRow = firstRow;
    }

    public Map<String, DynamicProperty> getFirstRowProps() {
        return firstRowProps;
    }

    public void setFirstRowProps(Map<String, DynamicProperty> firstRowProps) {
        this.firstRowProps = firstRowProps;
    }

    public TplGroupCompiler getTplGroupCompiler() {
        return tplGroupCompiler;
    }

    public void setTplGroupCompiler(TplGroupCompiler tplGroupCompiler) {
        this.tplGroupCompiler = tplGroupCompiler;
    }

    public BizVoucher getNewBizVoucher() {
        return newBizVoucher;
    }

    public void setNewBizVoucher(BizVoucher newBizVoucher) {
        this.newBizVoucher = newBizVoucher;
    }

    public BizVoucher getHistBizVoucher() {
        return histBizVoucher;
    }

    public void setHistBizVoucher(BizVoucher histBizVoucher) {
        this.histBizVoucher = histBizVoucher;
    }

    public boolean isSkipBuildBizVch() {
        return skipBuildBizVch;
    }

    public void setSkipBuildBizVch(boolean skipBuildBizVch) {
        this.skipBuildBizVch = skipBuildBizVch;
    }

    public boolean isSkipBuildGLVch() {
        return skipBuildGLVch;
    }

    public void setSkipBuildGLVch(boolean skipBuildGLVch) {
        this.skipBuildGLVch = skipBuildGLVch;
    }

    /** True when the voucher failed its checks. */
    public boolean isExStatus() {
        return exStatus;
    }

    public void setExStatus(boolean exStatus) {
        this.exStatus = exStatus;
    }
}
