/*
 * Compiles one business group. DoCompolier turns the group's filter into a condition handle and
 * compiles one TplEntryCompiler per entry, in template order. DoParseFields then merges the
 * condition's variables and every entry's selected fields into this group's selectedFields, so a
 * parent reading them gets the union for the whole group.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.ArrayList;
import java.util.List;

import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.ConditionGetHandle;
import kd.fi.ai.mservice.builder.helper.BuildHelper;

/**
 * Compiles one business group (分组) of a voucher template: the condition a bill must meet to use
 * the group, and the group's entries.
 */
public class TplGroupCompiler extends AbstractCompiler {

    private final VchTplBizGroup bizGroup;
    private ConditionGetHandle checkGroupFilterHandle;
    private final List<TplEntryCompiler> tplEntryCompilers = new ArrayList<>();

    public TplGroupCompiler(ISingleTaskContext taskContext, VchTplBizGroup bizGroup) {
        super(taskContext);
        this.bizGroup = bizGroup;
    }

    @Override
    protected void DoCompolier() {
        VchTplExpression filterSet = bizGroup.getFilterSet();
        String condition = null;
        // A missing or blank filter leaves condition null. The handle is still created with it, so
        // getCheckGroupFilterHandle is not null once DoCompolier has run.
        if (filterSet != null && !filterSet.isBlank()) {
            // A structured filter condition is expanded into a full formula against the task's
            // source entity type; otherwise the raw expression text is used as it stands.
            condition = filterSet.getFilterCondition() != null
                ? filterSet.buildFullFormula(taskContext.getSrcEntityType()) : filterSet.getExpression();
        }
        checkGroupFilterHandle = new ConditionGetHandle(taskContext, condition, Boolean.TRUE);
        for (VchTplEntry entry : bizGroup.getVchEntrys()) {
            TplEntryCompiler entryCompiler = new TplEntryCompiler(taskContext, entry);
            entryCompiler.Compolier();
            tplEntryCompilers.add(entryCompiler);
        }
    }

    @Override
    protected void DoParseFields() {
        BuildHelper.AddVarsToFldList(selectedFields, checkGroupFilterHandle.getVars());
        // Reads each entry compiler's fields, so the entries must already be compiled, which
        // DoCompolier does while it builds this list.
        for (TplEntryCompiler entryCompiler : tplEntryCompilers) {
            BuildHelper.AddVarsToFldList(selectedFields, entryCompiler.getSelectedFields());
        }
    }

    public VchTplBizGroup getBizGroup() {
        return bizGroup;
    }

    public ConditionGetHandle getCheckGroupFilterHandle() {
        return checkGroupFilterHandle;
    }

    public List<TplEntryCompiler> getTplEntryCompilers() {
        return tplEntryCompilers;
    }
}
