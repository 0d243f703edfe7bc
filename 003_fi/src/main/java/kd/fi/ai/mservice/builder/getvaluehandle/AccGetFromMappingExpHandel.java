/*
 * Evaluates an account-mapping expression as a formula. The parent gets the mapping's source field
 * key as its formula and 0L as its default. Construction then replaces valueMode with a
 * FormulaMode built from the mapping's expvalentity, so that expression is what gets evaluated.
 * The description shows expdescentity.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchTplAcctFactorMap;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;

public class AccGetFromMappingExpHandel extends FormulaGetHandle<Object> {

    private VchTplAcctFactorMap acctFactorMap;

    public AccGetFromMappingExpHandel(ISingleTaskContext taskContext, VchTplAcctFactorMap acctFactorMap) {
        super(taskContext, acctFactorMap.getSourceFieldKey(), 0L);
        this.acctFactorMap = acctFactorMap;
        // Must run after acctFactorMap is assigned, because accMappingCompile reads it.
        preAccMappingCompile();
    }

    public void accMappingCompile() {
        this.valueMode = new FormulaMode(this.taskContext, this.acctFactorMap.getExpvalentity());
        // The first format argument is the readable expression description, not the expression
        // that is evaluated.
        this.description = String.format(ResManager.loadKDString("科目映射取值：取值表达式“%s”", "AccGetFromMappingExpHandel_0", "fi-ai-mservice", new Object[0]), acctFactorMap.getExpdescentity());
    }

    @Override
    public Object GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Returns the formula result from the parent exactly as produced, with no conversion.
        Object value = super.GetVchFldValue(fldProperties, sourceRow, extRow);
        return value;
    }

    private void preAccMappingCompile() {
        this.accMappingCompile();
    }

}
