/*
 * Base for the steps that run once per source bill while business vouchers are built. The
 * constructor takes the build context from the task context and keeps the task result. Do stores
 * the bill context and bill result, then runs DoAction unless the bill result asks to skip the
 * business voucher. Subclasses override DoAction and use the helpers to add error-report entries
 * or warn and error log lines tagged with task, book, entity, template and bill id. The helpers
 * read the bill fields, so they only work after Do has set them.
 */
package kd.fi.ai.mservice.builder.singlebillaction;

import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.builder.IBuildVchContext;
import kd.fi.ai.builder.ISingleBillContext;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.mservice.builder.buildresult.SingleBillResult;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.SelectedSourceEntity;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.utils.StringUtils;

public abstract class AbstractSingleBillAction {
    /**
     * Holds the concrete build context, so the constructor's cast throws ClassCastException for
     * any other IBuildVchContext implementation.
     */
    protected kd.fi.ai.mservice.builder.context.BuildVchContext context;
    protected ISingleTaskContext taskContext;
    protected ISingleBillContext billContext;

    protected SingleTaskResult taskResult;
    protected SingleBillResult billResult;

    public AbstractSingleBillAction(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        this.context = (kd.fi.ai.mservice.builder.context.BuildVchContext) taskContext.getBuildVchContext();
        this.taskContext = taskContext;
        this.taskResult = taskResult;
    }

    /**
     * Each call replaces the bill context and result, so the helpers always report against the
     * bill of the latest call.
     */
    public void Do(ISingleBillContext billContext, SingleBillResult billResult) {
        this.billContext = billContext;
        this.billResult = billResult;
        if (!this.billResult.isSkipBuildBizVch()) {
            DoAction();
        }
    }

    /**
     * Empty hook; subclasses put the per-bill work here and it runs only through Do.
     */
    protected void DoAction(){

    }

    /**
     * Same report with no online document attached.
     */
    protected void WriteReportDetail(VoucherCheckItem checkItem, VoucherErrLevel errLevel, String message) {
        WriteReportDetail(checkItem, errLevel, message, VoucherOnlineDocument.NONE);
    }

    /**
     * Finds the bill number of the current bill, falling back to an empty string, then passes it
     * with book, source bill, template and build type to the reporter.
     */
    protected void WriteReportDetail(VoucherCheckItem checkItem, VoucherErrLevel errLevel, String message,
        VoucherOnlineDocument onlineDocument) {
        String billNo = "";
        String entity = this.taskContext.getSourceBill().getEntityNumber();
        String billNoFormBill = DapBuildVoucherCommonUtil.getBillNoFormBill(entity);// 从单据头表获取单据编号
        // Event bills read the "number" field of the side table named by the source entity type. A
        // missing id, a blank name or a missing field leaves the number empty.
        if ("ai_event".equals(entity)) {// 专用事件多表情况下, 获取单据编号流程：事件ID-》事件主表-》查询对应的附表-》查询单据编号
            Object srcBillId = billContext.getSrcBillId();
            if (srcBillId != null) {
                String name = this.taskContext.getSrcEntityType().getName();// 附表标识
                if (StringUtils.isNotBlank(name)) {
                    SelectedSourceEntity selectedEntity = this.billResult.getTaskResult().getSelectedEntities().get(name);// 获取附表数据
                    Map<String, DynamicProperty> fldProperties = selectedEntity.getFldProperties();
                    DynamicProperty prop = fldProperties.get("number");
                    if (prop != null) {
                        billNo = (String)prop.getValueFast(this.billResult.getFirstRow());// 根据附表属性，获取单据编号
                    }
                }
            }
        } else if (billNoFormBill != null && this.billResult.getTaskResult() != null) {
            SelectedSourceEntity selectedEntity = this.billResult.getTaskResult().getSelectedEntities().get(entity);
            Map<String, DynamicProperty> fldProperties = selectedEntity.getFldProperties();
            DynamicProperty prop = fldProperties.get(billNoFormBill);
            if (prop != null) {
                billNo = (String)prop.getValueFast(this.billResult.getFirstRow());
            }
        }
        // Passed as text: the build voucher type's value, or "0" when the book has none.
        String buildVoucherTypeValue =
            this.taskContext.getBookInfo().getBuildVoucherType() != null ? this.taskContext.getBookInfo().getBuildVoucherType().getValue() + "" : "0";
        // The template id goes in as null when the task has no template.
        this.context.getReporter().AddErrorReport(this.taskContext.getBookInfo(), this.taskContext.getSourceBill(),
            this.billContext.getSrcBillId(), billNo,
            this.taskContext.getTemplate() == null ? null : this.taskContext.getTemplate().getId(), checkItem, errLevel,
            message, this.taskContext.getBuildType(), buildVoucherTypeValue, onlineDocument);
    }

    /**
     * Empty body, so info messages from subclasses are not recorded anywhere.
     */
    protected void WriteInfoLog(String message) {

    }

    /**
     * Calls toString on the source bill id, so the bill context must carry a non-null id.
     */
    protected void WriteWarnLog(String message) {
        this.context.getLogger().warn(
            this.taskContext.getTaskId(),
            this.taskContext.getBookInfo().getBookId(),
            this.taskContext.getSourceBill().getEntityNumber(),
            this.taskContext.getTemplateName(),
            this.billContext.getSrcBillId().toString(),
            message
        );
    }

    protected void WriteErrorLog(String message) {
        this.context.getLogger().error(
            this.taskContext.getTaskId(),
            this.taskContext.getBookInfo().getBookId(),
            this.taskContext.getSourceBill().getEntityNumber(),
            this.taskContext.getTemplateName(),
            this.billContext.getSrcBillId().toString(),
            message
        );
    }

    /**
     * Same tags as the message overload, logging the throwable instead of text.
     */
    protected void WriteErrorLog(Throwable exp) {
        this.context.getLogger().error(
            this.taskContext.getTaskId(),
            this.taskContext.getBookInfo().getBookId(),
            this.taskContext.getSourceBill().getEntityNumber(),
            this.taskContext.getTemplateName(),
            this.billContext.getSrcBillId().toString(),
            exp
        );
    }
}
