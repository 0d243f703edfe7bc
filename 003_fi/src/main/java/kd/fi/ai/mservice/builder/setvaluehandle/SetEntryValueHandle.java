/*
 * Abstract base for handlers that each fill part of a business-voucher entry row. A subclass
 * implements SetEntryFieldValue, which gets the bill context and result, the compiled template
 * group and entry, the header and the row being filled, the field properties, and the source and
 * ext rows. The constructor captures the task context, its build context, the task result and the
 * template compiler, so subclasses reach them as fields. Faults go through writeReportDetail into
 * the reporter of the task's BuildVchContext.
 */
package kd.fi.ai.mservice.builder.setvaluehandle;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.ISingleBillContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.BizVoucherEntry;
import kd.fi.ai.mservice.builder.compiler.TplEntryCompiler;
import kd.fi.ai.mservice.builder.buildresult.SingleBillResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.TplCompiler;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;
import kd.fi.ai.mservice.builder.context.BuildVchContext;

/**
 * Sets one group of fields of a business-voucher entry from a source row.
 */
public abstract class SetEntryValueHandle {
    protected ISingleTaskContext taskContext;
    protected IBuildVchContext context;
    protected SingleTaskResult taskResult;
    protected TplCompiler tplCompiler;

    public SetEntryValueHandle(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler) {
        this.taskContext = taskContext;
        // Read once here; taskContext must not be null, or construction throws
        // NullPointerException.
        this.context = taskContext.getBuildVchContext();
        this.taskResult = taskResult;
        this.tplCompiler = tplCompiler;
    }

    public abstract void SetEntryFieldValue(ISingleBillContext billContext, SingleBillResult billResult,
        TplGroupCompiler tplGroupCompiler, TplEntryCompiler tplEntryCompiler, BizVoucher voucherHeader,
        BizVoucherEntry voucherEntryRow, Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
        DynamicObject extRow);

    /** Reports a fault of the current bill against the task's book and template. */
    protected void writeReportDetail(ISingleBillContext billContext, SingleBillResult billResult, VoucherCheckItem checkItem,
        VoucherErrLevel errLevel, String message) {
        // Passes VoucherOnlineDocument.NONE, so the report carries no online document.
        writeReportDetail(billContext, billResult, checkItem, errLevel, message, VoucherOnlineDocument.NONE);
    }

    protected void writeReportDetail(ISingleBillContext billContext, SingleBillResult billResult, VoucherCheckItem checkItem,
        VoucherErrLevel errLevel, String message, VoucherOnlineDocument onlineDoc) {
        // The book's build voucher type value as text, e.g. a value of 2 gives "2", or "0" when
        // the book has none. The reporter also gets an empty bill number, and a null template id
        // when the task has no template. The cast requires a BuildVchContext.
        String buildVoucherType = taskContext.getBookInfo().getBuildVoucherType() != null
            ? taskContext.getBookInfo().getBuildVoucherType().getValue() + "" : "0";
        ((BuildVchContext) taskContext.getBuildVchContext()).getReporter().AddErrorReport(taskContext.getBookInfo(),
            taskContext.getSourceBill(), billContext.getSrcBillId(), "",
            taskContext.getTemplate() == null ? null : taskContext.getTemplate().getId(), checkItem, errLevel, message,
            taskContext.getBuildType(), buildVoucherType, onlineDoc);
    }
}
