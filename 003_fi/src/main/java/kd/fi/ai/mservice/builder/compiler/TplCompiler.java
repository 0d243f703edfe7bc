package kd.fi.ai.mservice.builder.compiler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.VchExpireDateGetHandle;
import kd.fi.ai.mservice.builder.helper.BuildHelper;

/**
 * Compiles a voucher template for a task: the header settings (voucher date, business date) and
 * each business group with its entries.
 */
public class TplCompiler extends AbstractCompiler {

    private final VCHTemplate vchTemplate;
    private VchExpireDateGetHandle vchDateGetHandle;
    private VchExpireDateGetHandle bizDateGetHandle;
    private final List<TplGroupCompiler> tplGroupCompilers = new ArrayList<>();
    private final Map<String, TplEntryCompiler> tplEntryCompilers = new LinkedHashMap<>();

    public TplCompiler(ISingleTaskContext taskContext, VCHTemplate vchTemplate) {
        super(taskContext);
        this.vchTemplate = vchTemplate;
    }

    @Override
    protected void DoCompolier() {
        vchDateGetHandle = new VchExpireDateGetHandle(taskContext, vchTemplate.getVchDateSet2());
        bizDateGetHandle = new VchExpireDateGetHandle(taskContext, vchTemplate.getBizDateSet2());
        for (VchTplBizGroup group : vchTemplate.getBizGroups()) {
            TplGroupCompiler groupCompiler = new TplGroupCompiler(taskContext, group);
            groupCompiler.Compolier();
            tplGroupCompilers.add(groupCompiler);
            for (TplEntryCompiler entryCompiler : groupCompiler.getTplEntryCompilers()) {
                tplEntryCompilers.put(entryCompiler.getVchTempEntry().getId(), entryCompiler);
            }
        }
    }

    /** The header's variables; the groups' variables are kept by each group. */
    @Override
    protected void DoParseFields() {
        BuildHelper.AddVarsToFldList(selectedFields, vchDateGetHandle.getVars());
        BuildHelper.AddVarsToFldList(selectedFields, bizDateGetHandle.getVars());
    }

    public VCHTemplate getVchTemplate() {
        return vchTemplate;
    }

    public VchExpireDateGetHandle getVchDateGetHandle() {
        return vchDateGetHandle;
    }

    public VchExpireDateGetHandle getBizDateGetHandle() {
        return bizDateGetHandle;
    }

    public List<TplGroupCompiler> getTplGroupCompilers() {
        return tplGroupCompilers;
    }

    /** Entry compilers of all groups, by template entry id. */
    public Map<String, TplEntryCompiler> getTplEntryCompilers() {
        return tplEntryCompilers;
    }
}
