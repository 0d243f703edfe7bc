/*
 * Compiles a whole voucher template for one task. DoCompolier first builds the handles that read
 * the voucher date and the business date, then creates and compiles one TplGroupCompiler per
 * business group. As it goes, it indexes every entry compiler of every group by its template entry
 * id. DoParseFields adds only the two date handles' variables to the selectedFields it inherits,
 * and it reads those handles, so it must run after DoCompolier. Callers reach the compiled pieces
 * through getters that hand out the live list and map.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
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
    /**
     * One compiler per business group, in the order the template lists the groups.
     */
    private final List<TplGroupCompiler> tplGroupCompilers = new ArrayList<>();
    /**
     * LinkedHashMap keeps group order, then entry order. If two entries share an id, the later
     * compiler replaces the earlier one while the key keeps its first position.
     */
    private final Map<String, TplEntryCompiler> tplEntryCompilers = new LinkedHashMap<>();

    public TplCompiler(ISingleTaskContext taskContext, VCHTemplate vchTemplate) {
        super(taskContext);
        this.vchTemplate = vchTemplate;
    }

    @Override
    protected void DoCompolier() {
        // The newer rule object wins; dateRule builds one from the older string setting only when
        // that object is null.
        vchDateGetHandle = new VchExpireDateGetHandle(taskContext, dateRule(vchTemplate.getVchDateSet2(), vchTemplate.getVchDateSet()));
        bizDateGetHandle = new VchExpireDateGetHandle(taskContext, dateRule(vchTemplate.getBizDateSet2(), vchTemplate.getBizDateSet()));
        for (VchTplBizGroup group : vchTemplate.getBizGroups()) {
            TplGroupCompiler groupCompiler = new TplGroupCompiler(taskContext, group);
            groupCompiler.Compolier();
            tplGroupCompilers.add(groupCompiler);
            for (TplEntryCompiler entryCompiler : groupCompiler.getTplEntryCompilers()) {
                tplEntryCompilers.put(entryCompiler.getVchTempEntry().getId(), entryCompiler);
            }
        }
    }

    /** A template saved without a date rule keeps the date in its older setting: a field's name, newdate or lastdate. */
    private static VchExpireDate dateRule(VchExpireDate rule, String dateField) {
        if (rule != null) {
            return rule;
        }
        rule = new VchExpireDate();
        // Example: a dateField equal to NEW_DATE or LAST_DATE gives a FIX rule, and any other
        // value, such as a field's name, gives an EXP rule; both keep the string as the
        // expression. A null dateField fails both equals checks and yields an EXP rule with a null
        // expression.
        rule.setSourcetype(VchExpireDate.NEW_DATE.equals(dateField) || VchExpireDate.LAST_DATE.equals(dateField) ? VchExpireDate.FIX : VchExpireDate.EXP);
        rule.setExp(dateField);
        return rule;
    }

    /** The header's variables; the groups' variables are kept by each group. */
    @Override
    protected void DoParseFields() {
        // Both handles are set only in DoCompolier, so calling this first throws a
        // NullPointerException.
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
