/*
 * Gets the fixed answer to whether a template entry is the auto-balancing row. The answer is read
 * once from the entry at construction and is the same for every source row. It depends on no
 * fields, so the loader has nothing to select for it.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

/**
 * 汇兑损益行: whether the template entry is the balancing row (its amount balances the voucher,
 * as an exchange gain or loss does).
 */
public class ProfitRowFlagGetHandle extends AbstractGetValueHandle<Boolean> {

    private final VchTplEntry vchTempEntry;
    private boolean profitRow;

    public ProfitRowFlagGetHandle(ISingleTaskContext taskContext, VchTplEntry vchTempEntry) {
        super(taskContext);
        this.vchTempEntry = vchTempEntry;
        // Compile runs here, so the flag and the description are set before the handle is first
        // used.
        Compile();
    }

    @Override
    public List<IVariableMode> getVars() {
        // Returns an empty list, so no source field is loaded for this value.
        return new ArrayList<>(0);
    }

    @Override
    public void Compile() {
        // Only the entry's auto-balance setting decides the flag.
        profitRow = vchTempEntry.isAutoBal();
        // Sets the inherited description to a localized text that matches the flag.
        description = profitRow ? ResManager.loadKDString("是汇兑损益行", "ProfitRowFlagGetHandle_0", "fi-ai-mservice")
            : ResManager.loadKDString("不是汇兑损益行", "ProfitRowFlagGetHandle_1", "fi-ai-mservice");
    }

    @Override
    public Boolean GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Ignores the row arguments and returns the flag compiled at construction.
        return profitRow;
    }
}
