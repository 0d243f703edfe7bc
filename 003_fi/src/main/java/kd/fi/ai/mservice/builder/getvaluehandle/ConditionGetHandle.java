/*
 * Boolean formula handle for conditions. It keeps the compiled condition from its parent and a
 * separate original expression that is used only for batch-function matching. A constant condition
 * gets a "no condition" description. Any value that is not a Boolean is read as false. Equality
 * and hashing use only the condition formula, so two handles with the same condition but different
 * original expressions count as equal.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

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

public class ConditionGetHandle extends FormulaGetHandle<Boolean> {

	protected String oriExp;
	protected FormulaMode<Boolean> oriMode;

	public String getCondition() {
		return super.formula;
	}

	public ConditionGetHandle(ISingleTaskContext taskContext, String condition, String oriExp, Boolean defValue) {
		super(taskContext, condition, defValue);
		this.oriExp = oriExp;
	}

	public ConditionGetHandle(ISingleTaskContext taskContext, String condition, Boolean defValue) {
		super(taskContext, condition, defValue);
		// With no separate original expression, the condition itself is used for function
		// matching.
		this.oriExp = condition;
	}

	@Override
	public void Compile() {
		super.Compile();
		if (valueMode instanceof ConstMode) {
			description = ResManager.loadKDString("(无条件)", "ConditionGetHandle_0", "fi-ai-mservice");
		}
	}

	@Override
	public List<IVariableMode> getVars() {
		return super.getVars();
	}

	@Override
	public Boolean GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
			DynamicObject extRow) {
		Object value = super.GetVchFldValue(fldProperties, sourceRow, extRow);
		// A null or non-Boolean result from the parent gives false.
		if (value != null && value instanceof Boolean) {
			return (Boolean) value;
		}
		return false;
	}

	@Override
	public void matchFunction(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
		// A blank original expression means nothing is matched. The formula mode is built on the
		// first call and reused afterwards.
		if (StringUtils.isNotBlank(oriExp)) {
			if (oriMode == null) {
				oriMode = new FormulaMode<Boolean>(this.taskContext, oriExp);
			}
			oriMode.matchBatchFunction(fldProperties, sourceRow);
		}
	}

	public String getOriExp() {
		return oriExp;
	}

	@Override
	public int hashCode() {
		// The formula must be non-null, since both hashCode and equals dereference it.
		return this.formula.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ConditionGetHandle)
			return this.formula.equals(((ConditionGetHandle) obj).getCondition());
		return false;
	}

}
