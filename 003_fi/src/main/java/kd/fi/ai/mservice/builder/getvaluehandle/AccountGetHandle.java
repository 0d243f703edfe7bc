/*
 * Uses the formula text itself as a constant account value. Compile wraps the string in a
 * ConstMode without evaluating it, sets autoCal, and shows the text in the description. The
 * default value is an empty string.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

public class AccountGetHandle extends FormulaGetHandle<String> {
    private boolean autoCal;

    public AccountGetHandle(ISingleTaskContext taskContext, String formula) {
        super(taskContext, formula, "");
    }

    public boolean isAutoCal() {
        return this.autoCal;
    }

    @Override
    public void Compile() {
        this.valueMode = new ConstMode(this.formula);
        // Always true once Compile has run, and false before that.
        this.autoCal = true;
        this.description = String.format(ResManager.loadKDString("计算公式的值为：%s", "AccountGetHandle_0", "fi-ai-mservice", new Object[0]), this.formula);
    }

    @Override
    public List<IVariableMode> getVars() {
        return super.getVars();
    }

    @Override
    public String GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Returns the parent's result, which here is the constant formula text.
        return super.GetVchFldValue(fldProperties, sourceRow, extRow);
    }

}
