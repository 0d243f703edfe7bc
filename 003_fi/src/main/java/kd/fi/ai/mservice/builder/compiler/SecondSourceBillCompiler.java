/*
 * Narrows SourceBillCompiler's fields to the bill number of the task's source entity. It keeps the
 * parent's union-key handle from DoCompolier but does not select the union, accounting-org or
 * template fields.
 */
package kd.fi.ai.mservice.builder.compiler;

import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;

/**
 * The fields read from the second (related) source entity of a task: its bill number, for the
 * report and the voucher's source bill.
 */
public class SecondSourceBillCompiler extends SourceBillCompiler {

    public SecondSourceBillCompiler(ISingleTaskContext taskContext) {
        super(taskContext);
    }

    @Override
    protected void DoParseFields() {
        addField(DapBuildVoucherCommonUtil.getBillNoFormBill(taskContext.getSrcEntityType().getName()));
    }
}
