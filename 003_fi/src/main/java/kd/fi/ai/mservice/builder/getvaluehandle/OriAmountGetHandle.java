/*
 * Yields a voucher row's original-currency amount from a formula. Compile treats a blank formula
 * or @autoCal as automatic calculation, returning the zero default and setting autoCal; otherwise
 * it evaluates the formula. GetVchFldValue converts whatever the formula returns into a
 * BigDecimal.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.math.BigDecimal;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.v2.fah.utils.StringUtils;

public class OriAmountGetHandle extends FormulaGetHandle<BigDecimal> {
	private boolean autoCal;

	public OriAmountGetHandle(ISingleTaskContext taskContext, String formula) {
		// The zero default is the value returned in the automatic mode.
		super(taskContext, formula, new BigDecimal(Integer.toString(0)));
	}

	public boolean isAutoCal() {
		return this.autoCal;
	}

	@Override
	public void Compile() {
		if (StringUtils.isBlank(formula) || "@autoCal".equalsIgnoreCase(formula)) { // autoCal
			this.valueMode = new ConstMode<BigDecimal>(this.defValue);
			autoCal = true;
			description = ResManager.loadKDString("自动计算", "OriAmountGetHandle_0", "fi-ai-mservice", new Object[0]);
		} else {
			valueMode = new FormulaMode<>(taskContext, formula);
			description = String.format(ResManager.loadKDString("计算公式的值为：“%s”","OriAmountGetHandle_1",
					"fi-ai-mservice",
					new Object[0]), formula);
		}
	}

	@Override
	public BigDecimal GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
			DynamicObject extRow) {
		// Held as Object because, with generic erasure, the formula may produce a non-BigDecimal
		// value at runtime; null becomes zero.
		Object o = super.GetVchFldValue(fldProperties, sourceRow, extRow);
		if (o == null) {
			return BigDecimal.ZERO;
		}
		if (o instanceof BigDecimal) {
			return (BigDecimal) o;
		}
		// Other values are parsed from their text, so an Integer 12 gives 12, and text that does
		// not parse as a number gives zero.
		try {
			return new BigDecimal(o.toString());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}
}
