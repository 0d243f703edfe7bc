/*
 * Holds a filter set, which starts as an empty expression, and a cash flow, which starts as null.
 * Both getters carry ComplexPropertyAttribute so the framework treats them as nested objects.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;

/**
 * 现金流量条件：过滤条件及对应的现金流量
 */
public class NewAiVchCashFlowCondit implements Serializable {

	private VchTplExpression filterSet = new VchTplExpression();
	private VchTplCashflow cashflow;
	
	@ComplexPropertyAttribute
	public VchTplCashflow getCashflow() {
		return cashflow;
	}
	public void setCashflow(VchTplCashflow cashflow) {
		this.cashflow = cashflow;
	}
	@ComplexPropertyAttribute
	public VchTplExpression getFilterSet() {
		return filterSet;
	}
	public void setFilterSet(VchTplExpression filterSet) {
		this.filterSet = filterSet;
	}
}
