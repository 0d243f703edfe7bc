/*
 * Reuses the conditional cash flow rules of NewAiCashFlowGetHandle but builds each rule's value
 * with SuppcfitemGetHandle, through the getHandle override, for supplementary cash flow items.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import kd.fi.ai.NewVchAiCashFlow;
import kd.fi.ai.VchTplCashflow;
import kd.fi.ai.builder.ISingleTaskContext;

/**
 * <p>
 * 补充现金流量项目取值
 * </p>
 */
public class NewAiSuppcfitemGetHandle extends NewAiCashFlowGetHandle {

	/**
	 * 构造条件补充现金流量项目取值实例
	 *
	 * @param taskContext 任务上下文
	 * @param newVchAiCashFlow 条件现金流量配置
	 */
	public NewAiSuppcfitemGetHandle(ISingleTaskContext taskContext, NewVchAiCashFlow newVchAiCashFlow) {
		super(taskContext,newVchAiCashFlow);
	}

	@Override
	protected FormulaGetHandle<Long> getHandle(ISingleTaskContext taskContext, VchTplCashflow cashflow) {
		return new SuppcfitemGetHandle(taskContext, cashflow);
	}
}
