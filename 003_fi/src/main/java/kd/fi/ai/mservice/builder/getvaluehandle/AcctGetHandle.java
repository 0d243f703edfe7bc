/*
 * Chooses, once at construction, the handle that gets an entry's account, based on the source type
 * of the template's account setting. Variables and values are then delegated to that handle.
 * Mapping, expression and flex-mapping sources each get their own handle. Every other type gets a
 * formula handle built on the constant account id.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.fi.ai.VchTplAccts;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.VchFlexMappingGetHandle.FlexMappingType;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

/**
 * 科目: how the account of a template entry is got, by the source type of its account setting:
 * "mapping" an account mapping, "exp" an expression, "commonmapping" a flex mapping; a fixed
 * account ("fix") or a conditional list ("conditionexp") is read by the caller, the handle then
 * gives the fixed account id.
 */
public class AcctGetHandle extends AbstractGetValueHandle<Object> {

    private final VchTplAccts vchTempAccts;
    private AbstractGetValueHandle<Object> handler;

    public AcctGetHandle(ISingleTaskContext taskContext, VchTplAccts vchTempAccts) {
        super(taskContext);
        this.vchTempAccts = vchTempAccts;
        Compile();
    }

    public VchTplAccts getVchTempAccts() {
        return vchTempAccts;
    }

    public AbstractGetValueHandle<Object> getHandler() {
        return handler;
    }

    @Override
    public void Compile() {
        // Source types are compared ignoring case, so "MAPPING" also picks the mapping handle.
        String sourceType = vchTempAccts.getSourcetype();
        if ("mapping".equalsIgnoreCase(sourceType)) {
            handler = new AccountGetFromMapHandle(taskContext, vchTempAccts);
        } else if ("exp".equalsIgnoreCase(sourceType)) {
            handler = new AccountExpGetHandler(taskContext, vchTempAccts);
        } else if ("commonmapping".equalsIgnoreCase(sourceType)) {
            handler = new VchFlexMappingGetHandle(taskContext, vchTempAccts.getFlexMappingItem(),
                vchTempAccts.getFlexMappingId(), FlexMappingType.ACCOUNT);
        } else {
            // Any other or null source type falls back to the constant account id. Because of this
            // fallback, handler is always set after Compile.
            handler = new FormulaGetHandle<Object>(taskContext, null, vchTempAccts.getConstid());
        }
        // This handle reports the chosen handle's description as its own.
        description = handler.getDescription();
    }

    @Override
    public List<IVariableMode> getVars() {
        return handler.getVars();
    }

    @Override
    public Object GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        return handler.GetVchFldValue(fldProperties, sourceRow, extRow);
    }
}
