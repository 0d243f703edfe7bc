/*
 * Abstract base for handlers that each fill part of a business-voucher header. A subclass
 * implements SetHeadFieldValue, given the bill context and result, the compiled template group,
 * the header, the field properties and a source row. The constructor keeps the task context, task
 * result and template compiler as fields; unlike the entry base, it holds no separate build
 * context and reads it from taskContext when needed. Faults go through writeReportDetail into the
 * reporter of the task's BuildVchContext.
 */
package kd.fi.ai.mservice.builder.setvaluehandle;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.builder.ISingleBillContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.mservice.builder.buildresult.BizVoucher;
import kd.fi.ai.mservice.builder.buildresult.SingleBillResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.TplCompiler;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;
import kd.fi.ai.mservice.builder.context.BuildVchContext;

/**
 * Sets one group of fields of a business-voucher header from the bill's first row.
 */
public abstract class SetHeaderValueHandle {
    protected ISingleTaskContext taskContext;
    protected SingleTaskResult taskResult;
    protected TplCompiler tplCompiler;

    public SetHeaderValueHandle(ISingleTaskContext taskContext, SingleTaskResult taskResult, TplCompiler tplCompiler) {
        this.taskContext = taskContext;
        this.taskResult = taskResult;
        this.tplCompiler = tplCompiler;
    }

    public abstract void SetHeadFieldValue(ISingleBillContext billContext, SingleBillResult billResult,
        TplGroupCompiler tplGroupCompiler, BizVoucher voucherHeader, Map<String, DynamicProperty> fldProperties,
        DynamicObject sourceRow);

    /** Reports a fault of the current bill against the task's book and template. */
    protected void writeReportDetail(ISingleBillContext billContext, SingleBillResult billResult, VoucherCheckItem checkItem,
        VoucherErrLevel errLevel, String message) {
        // The five-argument form reports with no online document.
        writeReportDetail(billContext, billResult, checkItem, errLevel, message, VoucherOnlineDocument.NONE);
    }

    protected void writeReportDetail(ISingleBillContext billContext, SingleBillResult billResult, VoucherCheckItem checkItem,
        VoucherErrLevel errLevel, String message, VoucherOnlineDocument onlineDoc) {
        // Value of the book's build voucher type as text, or "0" when unset. The bill number is
        // sent empty, and the template id is null when the task has none. A build context that is
        // not a BuildVchContext throws ClassCastException.
        String buildVoucherType = taskContext.getBookInfo().getBuildVoucherType() != null
            ? taskContext.getBookInfo().getBuildVoucherType().getValue() + "" : "0";
        ((BuildVchContext) taskContext.getBuildVchContext()).getReporter().AddErrorReport(taskContext.getBookInfo(),
            taskContext.getSourceBill(), billContext.getSrcBillId(), "",
            taskContext.getTemplate() == null ? null : taskContext.getTemplate().getId(), checkItem, errLevel, message,
            taskContext.getBuildType(), buildVoucherType, onlineDoc);
    }
}
