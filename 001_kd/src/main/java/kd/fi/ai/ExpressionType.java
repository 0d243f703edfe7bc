/*
 * Lists the expression kinds, each with a fixed int code read through getValue, from 0 for Formula
 * to 4 for AiAcct.
 */
package kd.fi.ai;

import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public enum ExpressionType{
	/**
	 * 公式类型
	 */
	Formula(0),
	/**
	 * 条件表达式
	 */
	Condition(1),
	/**
	 * 动态文本表达式
	 */
	DynamicText(2),
	/**
	 * 智能公式类型
	 */
	AiFormula(3),
	/**
	 * 智能表达式
	 */
	AiAcct(4);

	private int value;
	private ExpressionType (int value) {
		this.value = value;
	}
	public int getValue(){
		return value;
	};
}
