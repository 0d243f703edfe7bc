/*
 * One row of a formula filter set, made of a long primary key and two expressions: one for the
 * field value and one for the row's filter. Both expressions are created empty, so the getters
 * return objects unless a setter stores null.
 */
package kd.fi.ai;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

public class VchFormulaFilterSetRow {
	private long pkValue;
	private VchTplExpression fieldExp = new VchTplExpression();
	private VchTplExpression filterSet = new VchTplExpression();

	@SimplePropertyAttribute(isPrimaryKey = true)
	public long getPkValue() {
		return pkValue;
	}

	public void setPkValue(long pkValue) {
		this.pkValue = pkValue;
	}

	@ComplexPropertyAttribute
	@SdkDeprecated
	public VchTplExpression getFieldExp() {
		return fieldExp;
	}

	@SdkDeprecated
	public void setFieldExp(VchTplExpression fieldExp) {
		this.fieldExp = fieldExp;
	}

	@ComplexPropertyAttribute
	@SdkDeprecated
	public VchTplExpression getFilterSet() {
		return filterSet;
	}

	@SdkDeprecated
	public void setFilterSet(VchTplExpression filterSet) {
		this.filterSet = filterSet;
	}
}
