/*
 * Builds one value handle for a common dimension from its type code, then collects the fields that
 * handle reads, following the Compolier order of its base class.
 */
package kd.fi.ai.mservice.builder.compiler;

import kd.fi.ai.VchComAssistEntryInfo;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.FormulaGetHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.IGetValueHandle;
import kd.fi.ai.mservice.builder.getvaluehandle.SourceFieldGetHandle;
import kd.fi.ai.mservice.builder.helper.BuildHelper;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Compiles one common dimension (公共维度) setting by its type: "1" a fixed value, "2" a bill
 * field, "3" an expression.
 */
public class ComAssistCompiler extends AbstractCompiler {

    private final VchComAssistEntryInfo entryInfo;
    private IGetValueHandle<?> getItemHandle;

    public ComAssistCompiler(ISingleTaskContext taskContext, VchComAssistEntryInfo entryInfo) {
        super(taskContext);
        this.entryInfo = entryInfo;
    }

    @Override
    protected void DoCompolier() {
        // Types are compared as strings, and any type other than "3" or "2", null included, falls
        // to the fixed-value branch. A blank fixed value becomes null, so that handle then carries
        // neither an expression nor a constant.
        if ("3".equals(entryInfo.getType())) {
            getItemHandle = new FormulaGetHandle<Object>(taskContext, entryInfo.getExp(), null);
        } else if ("2".equals(entryInfo.getType())) {
            getItemHandle = new SourceFieldGetHandle<Object>(taskContext, entryInfo.getComAssistItem(), null);
        } else {
            getItemHandle = new FormulaGetHandle<Object>(taskContext, null,
                StringUtils.isBlank(entryInfo.getComAssistValue()) ? null : entryInfo.getComAssistValue());
        }
    }

    @Override
    protected void DoParseFields() {
        // Relies on DoCompolier having already set getItemHandle, which Compolier ensures.
        BuildHelper.AddVarsToFldList(selectedFields, getItemHandle.getVars());
    }

    public IGetValueHandle<?> getGetItemHandle() {
        return getItemHandle;
    }
}
