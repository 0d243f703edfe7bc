/*
 * Gets an entry's business dimension values as a map from dimension id to value. Compile runs from
 * the constructor; it makes one AcctItemCompiler per business dimension item, with no factors and
 * no flex mapping item, and gathers their selected fields for getVars. GetVchFldValue reads every
 * compiler's handle in the template's item order.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.VchTplBizAssists;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.compiler.AcctItemCompiler;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

/**
 * 业务维度 of a template entry: one AcctItemCompiler per business dimension; the values, by
 * dimension id, are read by the entry builder through the compilers.
 */
public class BizAssistGetHandle extends AbstractGetValueHandle<Map<String, Object>> {

    private final VchTplBizAssists vchTplBizAssists;
    /**
     * The LinkedHashMap keeps the template's item order. A repeated item class keeps its first
     * position but holds its last compiler.
     */
    private final Map<String, AcctItemCompiler> acctItemCompilers = new LinkedHashMap<>();
    private final List<IVariableMode> vars = new ArrayList<>();

    public BizAssistGetHandle(ISingleTaskContext taskContext, VchTplBizAssists vchTplBizAssists) {
        super(taskContext);
        this.vchTplBizAssists = vchTplBizAssists;
        Compile();
    }

    public Map<String, AcctItemCompiler> getAcctItemCompilers() {
        return acctItemCompilers;
    }

    @Override
    public void Compile() {
        // With no business dimensions the handle stays empty: getVars is empty and GetVchFldValue
        // returns an empty map.
        if (vchTplBizAssists == null) {
            return;
        }
        for (AbstractVchTplItemMap itemMap : vchTplBizAssists.getItemClassMaps()) {
            AcctItemCompiler compiler = new AcctItemCompiler(taskContext, itemMap, new ArrayList<>(), null);
            acctItemCompilers.put(itemMap.getItemClass(), compiler);
            compiler.Compolier();
            // A compiler replaced by a repeated item class still leaves its fields in vars.
            vars.addAll(compiler.getSelectedFields().values());
        }
    }

    @Override
    public List<IVariableMode> getVars() {
        return vars;
    }

    @Override
    public Map<String, Object> GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
        DynamicObject extRow) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, AcctItemCompiler> e : acctItemCompilers.entrySet()) {
            // Every dimension gets a key even when its handle returns null, so callers see null
            // values rather than missing keys.
            values.put(e.getKey(), e.getValue().getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow));
        }
        return values;
    }
}
