/*
 * Describes one fixed cash-flow constant entry: an id marked as primary key, a number, a name, and
 * a filter expression that starts as a new VchTplExpression.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * <p>
 * 现金流量
 * </p>
 */
@SdkDeprecated
public class VchTplCashflowConst implements Serializable {

	private static final long serialVersionUID = 1L;

	private VchTplExpression filterSet = new VchTplExpression();

	@ComplexPropertyAttribute
	public VchTplExpression getFilterSet() {
		return filterSet;
	}

	public void setFilterSet(VchTplExpression filterSet) {
		this.filterSet = filterSet;
	}

	/**
	 * Marked as the primary key of this entity type; an id that is never set stays 0.
	 */
	@SimplePropertyAttribute(isPrimaryKey = true)
	public long getCashflowConstId() {
		return cashflowConstId;
	}

	public void setCashflowConstId(long cashflowConstId) {
		this.cashflowConstId = cashflowConstId;
	}

	@SimplePropertyAttribute
	public String getCashflowConstNumber() {
		return cashflowConstNumber;
	}

	public void setCashflowConstNumber(String cashflowConstNumber) {
		this.cashflowConstNumber = cashflowConstNumber;
	}

	@SimplePropertyAttribute
	public String getCashflowConstName() {
		return cashflowConstName;
	}

	public void setCashflowConstName(String cashflowConstName) {
		this.cashflowConstName = cashflowConstName;
	}

	/**
	 * The number starts null while the name starts as "", so the name reads as empty rather than
	 * null until set.
	 */
	private long cashflowConstId;

	private String cashflowConstNumber;

	private String cashflowConstName = "";
}
