/*
 * Chooses the template group for a bill by running each group's filter on the bill's first row and
 * keeping the first group that matches. On a match the group compiler is stored on the bill
 * result. With no match, business voucher building is marked as skipped, a warning is logged and
 * an error is reported for the template check item.
 */
package kd.fi.ai.mservice.builder.singlebillaction;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.buildresult.SingleTaskResult;
import kd.fi.ai.mservice.builder.compiler.TplCompiler;
import kd.fi.ai.mservice.builder.compiler.TplGroupCompiler;

/**
 * 选择业务分组
 *
 */
public class SelectTplGroup extends AbstractSingleBillAction {

    public SelectTplGroup(ISingleTaskContext taskContext, SingleTaskResult taskResult) {
        super(taskContext, taskResult);
    }

    @Override
    protected void DoAction() {
        // The base action runs before the group is chosen.
        super.DoAction();
        //选择模板分组
        TplCompiler tplCompiler = billResult.getTaskResult().getTplCompiler();
        TplGroupCompiler tplGroupCompiler = null;
        DynamicObject firstRow = billResult.getFirstRow();
        Map<String, DynamicProperty> fldProperties = billResult.getFirstRowProps();
        // Groups are tried in the compiler's order and the loop stops at the first match, so when
        // several filters match, the earlier group wins.
        for (TplGroupCompiler tpl:tplCompiler.getTplGroupCompilers()){
            if (tpl.getCheckGroupFilterHandle().GetVchFldValue(fldProperties, firstRow, null)){
                tplGroupCompiler = tpl;
                break;
            }
        }
        if (tplGroupCompiler == null){
            // With the skip flag set, the business voucher is not built for this bill;
            // MergeToGLVoucher then falls back to the historical business voucher.
            billResult.setSkipBuildBizVch(true);
            // @ suppressShowChinese:选择业务分组失败：没有符合条件的业务分组。
            String message = ResManager.loadKDString("选择业务分组失败：没有符合条件的业务分组。", "SelectTplGroup_0", "fi-ai-mservice", new Object[0]);
            WriteWarnLog(message);
            WriteReportDetail(VoucherCheckItem.Template, VoucherErrLevel.Error, message);
        } else {
            billResult.setTplGroupCompiler(tplGroupCompiler);
            // @ suppressShowChinese:业务分组选择成功。
            WriteInfoLog(ResManager.loadKDString("业务分组选择成功。", "SelectTplGroup_1","fi-ai-mservice", new Object[0]));
        }
    }
}
