/*
 * Produces a typed voucher-field value, either from a formula or, when the formula is blank, from
 * a fixed default. The constructor stores the formula and default and compiles at once, so
 * valueMode is set before any other call. getVars, matchFunction and GetVchFldValue all hand off
 * to that mode.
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
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.v2.fah.utils.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/** 
 * @description 按公式取值；公式为空时返回默认值
 * @param <T>
 */
@SdkDeprecated
public class FormulaGetHandle<T> extends AbstractGetValueHandle<T> {

	// 公式（包含变量）
	protected String formula;
	// 默认值
	protected T defValue;

	protected IGetValueMode<T> valueMode;

	public FormulaGetHandle(ISingleTaskContext taskContext, String formula, T defValue) {
		super(taskContext);
		this.formula = formula;
		this.defValue = defValue;
		// Compiling here means callers never see a null valueMode, as long as Compile is not
		// overridden to leave it unset.
		preCompile();

	}

	/**
	 * 批量参数匹配 
	 * @param fldProperties
	 * @param sourceRow
	 */
	public void matchFunction(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
		// Batch matching only applies when a real formula was compiled. With a blank formula the
		// mode is a ConstMode and this call does nothing.
		if(valueMode instanceof FormulaMode) {
			FormulaMode<T> formualModel = (FormulaMode<T>)valueMode;
			formualModel.matchBatchFunction(fldProperties, sourceRow);
		}
	}
	
	
	public IGetValueMode<T> getValueMode() {
		return valueMode;
	}

	// 获取公式里面的变量
	@Override
	public List<IVariableMode> getVars() {
		return valueMode.getVars();
	}

	// #desc[编译表达式]
	@Override
	public void Compile() {
		// A blank formula wraps defValue in a ConstMode and sets a "no expression" description.
		// Otherwise a FormulaMode is built over the formula text, and the description embeds that
		// text.
		if (StringUtils.isBlank(this.formula)) {
			this.valueMode = new ConstMode<T>(defValue);
			description = ResManager.loadKDString("未设置表达式",
		            "FormulaGetHandle_0", "fi-ai-mservice");
		} else {
			this.valueMode = new FormulaMode<T>(this.taskContext, this.formula);
			description = String.format(ResManager.loadKDString("计算表达式的值为：%s",
		            "FormulaGetHandle_1", "fi-ai-mservice"),formula);
		}
	}

	// #desc[获取表达式的值]
	@Override
	public T GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
			DynamicObject vchFld) {
		// The result depends entirely on the mode picked in Compile, which the constructor has
		// already run.
		T value = valueMode.GetValue(fldProperties, sourceRow,vchFld);
		return value;
	}

	private void preCompile() {
		Compile();

	}

	public String getFormula() {
		return formula;
	}

}
