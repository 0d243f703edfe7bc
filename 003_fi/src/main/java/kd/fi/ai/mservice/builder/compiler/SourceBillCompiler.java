/*
 * Gathers the source-bill fields every build reads apart from the template's variables.
 * DoCompolier builds the union-key handle from the source bill's union fields; DoParseFields then
 * adds that handle's variables, the bill-number field and, when a template is set, the template's
 * accounting-org field and each union field key. Every name goes through addField, which skips
 * blanks and turns the name into variables through AutoMode.
 */
package kd.fi.ai.mservice.builder.compiler;

import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.UnionKeyGetHandle;
import kd.fi.ai.mservice.builder.getvaluemode.AutoMode;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * The source-bill fields every build reads besides the template's own variables: the bill number,
 * the accounting-org field of the template and the fields that unite bills into one voucher, with
 * the handle that gives a bill's union key.
 */
public class SourceBillCompiler extends AbstractCompiler {

    private UnionKeyGetHandle unionKeyGetHandle;

    public SourceBillCompiler(ISingleTaskContext taskContext) {
        super(taskContext);
    }

    @Override
    protected void DoCompolier() {
        unionKeyGetHandle = new UnionKeyGetHandle(taskContext, taskContext.getSourceBill().getUnionFields());
    }

    public UnionKeyGetHandle getUnionKeyGetHandle() {
        return unionKeyGetHandle;
    }

    @Override
    protected void DoParseFields() {
        BuildHelper.AddVarsToFldList(selectedFields, unionKeyGetHandle.getVars());
        addField(DapBuildVoucherCommonUtil.getBillNoFormBill(taskContext.getSrcEntityType().getName()));
        // With no template, only the union-key variables and the bill number are selected.
        if (taskContext.getTemplate() != null) {
            addField(taskContext.getTemplate().getAcctOrgSet());
            String unionKeys = taskContext.getTemplate().getUnionFieldKeys();
            if (StringUtils.isNotBlank(unionKeys)) {
                // Keys are split on commas and trimmed, so "a, b" gives a and b; addField skips
                // any empty pieces.
                for (String key : unionKeys.split(",")) {
                    addField(key.trim());
                }
            }
        }
    }

    protected void addField(String propName) {
        if (StringUtils.isNotBlank(propName)) {
            BuildHelper.AddVarsToFldList(selectedFields, new AutoMode<Object>(taskContext, propName).getVars());
        }
    }
}
