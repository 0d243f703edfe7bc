/*
 * Evaluates an accounting-dimension mapping expression as a formula. The parent gets the mapping's
 * source field key as its formula and 0L as its default. Construction then replaces valueMode with
 * a FormulaMode built from getEntityExp, and the description shows getEntityExpDesc.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;

public class AsstGetFromMappingExpHandel extends FormulaGetHandle<Object> {

    private VchTplAsstDimFactorSource acctFactorMap;

    public AsstGetFromMappingExpHandel(ISingleTaskContext taskContext, VchTplAsstDimFactorSource acctFactorMap) {
        super(taskContext, acctFactorMap.getSourceFieldKey(), 0L);
        this.acctFactorMap = acctFactorMap;
        // Must follow the field assignment, because accMappingCompile reads acctFactorMap.
        preAccMappingCompile();
    }

    public void accMappingCompile() {
        this.valueMode = new FormulaMode(this.taskContext, this.acctFactorMap.getEntityExp());
        this.description = String.format(ResManager.loadKDString("核算维度映射取值表达式为：“%s”", "AsstGetFromMappingExpHandel_0", "fi-ai-mservice", new Object[0]), acctFactorMap.getEntityExpDesc());

    }

    @Override
    public Object GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Returns the parent's formula result with no conversion.
        Object value = super.GetVchFldValue(fldProperties, sourceRow, extRow);
        return value;
    }

    private void preAccMappingCompile() {
        this.accMappingCompile();
    }

}
