/*
 * Chooses a cash flow item id per row from an ordered list of rules, each pairing a condition with
 * a value handle. The constructor compiles each configured condition into a rule and gathers the
 * variables of both parts into vars. GetVchFldValue returns the value of the first rule whose
 * condition holds, or 0L when none does, while setBookDate and matchFunction pass their arguments
 * on to the rules' handles.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.utils.StringUtils;
import kd.fi.ai.NewAiVchCashFlowCondit;
import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.ConstMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;

/**
 * <p>
 * 条件现金流量
 * </p>
 */
public class NewAiCashFlowGetHandle extends AbstractGetValueHandle<Long> {
	/**
	 * 执行条件和赋值
	 */
	private List<Tuple<IGetValueMode<Boolean>, FormulaGetHandle<Long>>> rules = new ArrayList<Tuple<IGetValueMode<Boolean>, FormulaGetHandle<Long>>>();
	/**
	 * 条件现金流量配置
	 */
	private NewVchAiCashFlow newVchAiCashFlow;
	/**
	 * Variables from every rule's condition and value handle, collected during construction.
	 */
	private List<IVariableMode> vars = new ArrayList<IVariableMode>();

	/**
	 * 构造条件现金流量取值实例
	 *
	 * @param taskContext       任务上下文
	 * @param newVchAiCashFlow 条件现金流量配置
	 */
	public NewAiCashFlowGetHandle(ISingleTaskContext taskContext, NewVchAiCashFlow newVchAiCashFlow) {
		super(taskContext);
		this.newVchAiCashFlow = newVchAiCashFlow;
		// Rules are built here rather than in Compile, which does nothing.
		this.compileCondittion();
	}

	private void compileCondittion() {
		for (NewAiVchCashFlowCondit newAiVchCashFlowCondit : newVchAiCashFlow.getCacshFlow()) {
			// Null condition entries are skipped and produce no rule.
			if (newAiVchCashFlowCondit == null) {
				continue;
			}
			VchTplCashflow cashflow = newAiVchCashFlowCondit.getCashflow();
			VchTplExpression filterSet = newAiVchCashFlowCondit.getFilterSet();
			// A structured filter condition is rendered once into an expression string against the
			// source entity and then cleared, so a later compilation reuses the expression.
			if (filterSet.getFilterCondition() != null) {
				filterSet.setExpression(filterSet.buildFullFormula(taskContext.getSrcEntityType()));
				filterSet.setFilterCondition(null);
			}
			IGetValueMode<Boolean> condition;
			// A blank expression becomes a constant true, so the rule matches every row.
			if (StringUtils.isBlank(filterSet.getExpression())) {
				condition = new ConstMode<Boolean>(Boolean.TRUE);
			} else {
				condition = new ConditionMode(taskContext, filterSet.getExpression());
			}
			// Subclasses choose the value handle type by overriding getHandle.
			FormulaGetHandle<Long> cashflowGetHandle = this.getHandle(taskContext, cashflow);
			Tuple<IGetValueMode<Boolean>, FormulaGetHandle<Long>> rule = new Tuple<IGetValueMode<Boolean>, FormulaGetHandle<Long>>(
					condition, cashflowGetHandle);
			// Rules keep the configured order, which sets their precedence in GetVchFldValue.
			rules.add(rule);
			this.vars.addAll(condition.getVars());
			this.vars.addAll(cashflowGetHandle.getVars());
		}
	}

	protected FormulaGetHandle<Long> getHandle(ISingleTaskContext taskContext, VchTplCashflow cashflow) {
		return new CashflowGetHandle(taskContext, cashflow);
	}

	@Override
	public List<IVariableMode> getVars() {
		return vars;
	}

	@Override
	public void Compile() {
	}

	@Override
	public Long GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
			DynamicObject extRow) {
		Long result = 0L;
		// The first matching rule wins even if its value is null; for example, conditions false,
		// true, true return the second rule's value, and no match returns 0L.
		for (Tuple<IGetValueMode<Boolean>, FormulaGetHandle<Long>> rule : rules) {
			Boolean match = rule.item1.GetValue(fldProperties, sourceRow, extRow);
			if (match) {
				result = rule.item2.GetVchFldValue(fldProperties, sourceRow, extRow);
				return result;
			}
		}
		return result;
	}

	public void setBookDate(Date bookedDate) {
		// Only CashflowGetHandle and SuppcfitemGetHandle values take a book date; handles of other
		// types are left unchanged.
		for (Tuple<IGetValueMode<Boolean>, FormulaGetHandle<Long>> rule : rules) {
			FormulaGetHandle<Long> itemHandle = rule.item2;
			if (itemHandle instanceof CashflowGetHandle) {
				((CashflowGetHandle) itemHandle).setBookDate(bookedDate);
			} else if (itemHandle instanceof SuppcfitemGetHandle) {
				((SuppcfitemGetHandle) itemHandle).setBookDate(bookedDate);
			}
		}
	}

	/**
	 * Passes the row to each rule's handle that supports matchFunction, in the same way
	 * setBookDate passes the date.
	 */
	public void matchFunction(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
		for (Tuple<IGetValueMode<Boolean>, FormulaGetHandle<Long>> rule : rules) {
			FormulaGetHandle<Long> itemHandle = rule.item2;
			if (itemHandle instanceof CashflowGetHandle) {
				((CashflowGetHandle) itemHandle).matchFunction(fldProperties, sourceRow);
			} else if (itemHandle instanceof SuppcfitemGetHandle) {
				((SuppcfitemGetHandle) itemHandle).matchFunction(fldProperties, sourceRow);
			}
		}
	}
}
