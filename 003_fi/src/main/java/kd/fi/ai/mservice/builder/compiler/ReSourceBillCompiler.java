/*
 * For templates drawn from several source bills, splits the fields already gathered by the
 * template's entry compilers among the bills those entries belong to. It only reads the
 * TplCompiler's entry compilers, so they must be compiled before this compiler's Compolier runs.
 * Each bill gets its own ordered field map, and every field kept also goes into selectedFields.
 */
package kd.fi.ai.mservice.builder.compiler;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.builder.helper.BuildHelper;

/**
 * For a template over several source bills: the fields each related bill (and the GL voucher,
 * key "gl_voucher") must supply, taken from the entries that belong to that bill.
 */
public class ReSourceBillCompiler extends AbstractCompiler {

    private final TplCompiler tplCompiler;
    private final Map<String, Map<String, IVariableMode>> srcbillSelectedFields = new HashMap<>();

    public ReSourceBillCompiler(ISingleTaskContext taskContext, TplCompiler tplCompiler) {
        super(taskContext);
        this.tplCompiler = tplCompiler;
    }

    @Override
    protected void DoParseFields() {
        List<String> rebills = tplCompiler.getVchTemplate().getRelationshipSourcebillcol();
        // The GL voucher key is always present, even when the template lists no related bills.
        srcbillSelectedFields.put("gl_voucher", new LinkedHashMap<>());
        if (rebills != null) {
            for (String rebill : rebills) {
                srcbillSelectedFields.put(rebill, new LinkedHashMap<>());
            }
        }
        // An entry whose bill name has no key here is skipped entirely, so its fields reach
        // neither the per-bill map nor selectedFields.
        for (TplEntryCompiler entryCompiler : tplCompiler.getTplEntryCompilers().values()) {
            Map<String, IVariableMode> fields = srcbillSelectedFields.get(entryCompiler.getBillName());
            if (fields != null) {
                BuildHelper.AddVarsToFldList(fields, entryCompiler.getSelectedFields());
                BuildHelper.AddVarsToFldList(selectedFields, entryCompiler.getSelectedFields());
            }
        }
    }

    public Map<String, Map<String, IVariableMode>> getSrcbillSelectedFields() {
        return srcbillSelectedFields;
    }
}
