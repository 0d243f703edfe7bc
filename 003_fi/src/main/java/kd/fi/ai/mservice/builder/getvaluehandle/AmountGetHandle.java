/*
 * Produces a voucher amount as a BigDecimal. Compile either evaluates the formula or, for a blank
 * formula or the "@autoCal" marker, yields a constant zero and sets autoCal. The raw result from
 * the parent is then normalised to BigDecimal, with zero as the fallback.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;

public class AmountGetHandle extends FormulaGetHandle<BigDecimal> {
    private boolean autoCal;

    public AmountGetHandle(ISingleTaskContext taskContext, String formula) {
        // The default is zero with scale 0, built from the string "0".
        super(taskContext, formula, new BigDecimal(Integer.toString(0)));
    }

    public boolean isAutoCal() {
        return this.autoCal;
    }

    @Override
    public void Compile() {
        // The marker is compared ignoring case, so "@AUTOCAL" also selects the auto-calculated
        // branch.
        if (!StringUtils.isBlank(this.formula) && !"@autoCal".equalsIgnoreCase(this.formula)) {
            this.valueMode = new FormulaMode(this.taskContext, this.formula);
            this.description = String.format(ResManager.loadKDString("计算公式的值为：“%s”", "AmountGetHandle_1", "fi-ai-mservice", new Object[0]), this.formula);
        } else {
            // The zero here is only a placeholder, and callers check isAutoCal to tell this case
            // from a formula that really yields zero.
            this.valueMode = new ConstMode(new BigDecimal(0));
            this.autoCal = true;
            this.description = ResManager.loadKDString("自动计算", "AmountGetHandle_0", "fi-ai-mservice", new Object[0]);
        }

    }

    @Override
    public List<IVariableMode> getVars() {
        return super.getVars();
    }

    @Override
    public BigDecimal GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // Normalisation works like this: null becomes ZERO, and a BigDecimal is returned as is.
        // Any other value is parsed from its toString, so Integer 12 gives 12 and "12.50" gives
        // 12.50.
        Object o = super.GetVchFldValue(fldProperties, sourceRow, extRow);
        if (o == null) {
            return BigDecimal.ZERO;
        } else if (o instanceof BigDecimal) {
            return (BigDecimal)o;
        } else {
            try {
                return new BigDecimal(o.toString());
            } catch (NumberFormatException e) {
                // Text that cannot be parsed, such as "abc", becomes ZERO without any error
                // report.
                return BigDecimal.ZERO;
            }
        }
    }
}
