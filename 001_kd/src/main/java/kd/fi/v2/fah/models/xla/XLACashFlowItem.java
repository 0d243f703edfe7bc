/*
 * Describes one cash flow item and turns local-currency debit and credit amounts into signed cash
 * flow amounts. The direction string decides whether the item is an outflow. Both setDirection and
 * readObject derive the transient _isCashFlowOut flag from it, so that flag stays in step only
 * while direction is changed through those paths. calcMainCashFlowItemAmt signs the main item's
 * amount, and calcSupplementAmt works out a supplementary amount, which it can take from the main
 * amount.
 */
package kd.fi.v2.fah.models.xla;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class XLACashFlowItem implements Serializable {

	private static final long serialVersionUID = -8424029282016688639L;

	private Long id;

	private String direction;

	/**
	 * 是否是交易性现金流量 true是交易性性
	 */
	private boolean isdealactivity;

	/**
	 * 是否是补充项
	 */
	private boolean supItem;

	/**
	 * 对应此现金流量的辅助核算维度
	 */
	private Set<String> assgrpFlexNumber = new HashSet<>();

	/**
	 * 必须拉明细的辅助维度
	 */
	private Set<String> mustNumber = new HashSet<>();

	/**
	 * Derived in setDirection, never stored. After deserialization it is derived again from
	 * direction.
	 */
	private transient boolean _isCashFlowOut;

	/**
	 * The sign comes from three flips: start positive for an inflow, flip when dcDirection is 1,
	 * then flip again when isLocalSet is true. For example, an outflow item with dcDirection 1,
	 * isLocalSet false and credit 30 with debit null starts false, flips to true and returns 30.
	 */
	public BigDecimal calcMainCashFlowItemAmt(BigDecimal localCreditAmt, BigDecimal localDebitAmt, int dcDirection,
			boolean isLocalSet) {
		// 借贷金额都为空时直接返回1
		if (localCreditAmt == null && localDebitAmt == null) {
			// When both amounts are null, the result is ONE with no sign applied, not zero.
			return BigDecimal.ONE;
		}
		BigDecimal localAmount = null;
		if (localCreditAmt != null && localDebitAmt != null) {
			// When both sides are present they are added, not netted: credit 10 and debit 5 give
			// 15 before the sign is applied.
			localAmount = localCreditAmt.add(localDebitAmt);
		} else {
			localAmount = localCreditAmt != null ? localCreditAmt : localDebitAmt;
		}
		// 流入流出和借贷方向两个都是影响现金流方向的数据
		// 金额 = 本位币贷方金额 + 本位币借方金额
		boolean isPositiveAmt = !this._isCashFlowOut;
		// 借贷方向直接取反
		isPositiveAmt = dcDirection == 1 ? !isPositiveAmt : isPositiveAmt;
		// 本位币核算设置的现金流量项目设置进行取反
		isPositiveAmt = isLocalSet ? !isPositiveAmt : isPositiveAmt;
		return isPositiveAmt ? localAmount : localAmount.negate();
	}

	/**
	 * The cases are tried in order: a profit-and-loss account gives debit minus credit; with a
	 * main item, the result is the main amount, negated for an outflow; otherwise it is credit
	 * minus debit, so credit 100 and debit 40 give 60.
	 */
	public BigDecimal calcSupplementAmt(boolean isProfitAndLossAcct, BigDecimal localCreditAmt,
			BigDecimal localDebitAmt, boolean hasMainCashFlowItem, BigDecimal mainCashFlowAmt) {
		// 是影响损益科目，需要抵消，反之不需要
		if (isProfitAndLossAcct) {
			// Both amounts are dereferenced here and at the last return, so both must be non-null
			// on those paths.
			return localDebitAmt.subtract(localCreditAmt);
		}
		// 有主现金流量项目时按流入流出确定正负号，否则取贷方减借方的余额
		if (hasMainCashFlowItem) {
			// mainCashFlowAmt must be non-null whenever hasMainCashFlowItem is true.
			return this._isCashFlowOut ? mainCashFlowAmt.negate() : mainCashFlowAmt;
		}
		return localCreditAmt.subtract(localDebitAmt);
	}

	public BigDecimal calcSupplementAmt(boolean isProfitAndLossAcct, BigDecimal localCreditAmt,
			BigDecimal localDebitAmt) {
		// Passing false and null leaves only the profit-and-loss branch or credit minus debit.
		return calcSupplementAmt(isProfitAndLossAcct, localCreditAmt, localDebitAmt, false, null);
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the assgrpFlexNumber
	 */
	public Set<String> getAssgrpFlexNumber() {
		return assgrpFlexNumber;
	}

	/**
	 * @param assgrpFlexNumber the assgrpFlexNumber to set
	 */
	public void setAssgrpFlexNumber(Set<String> assgrpFlexNumber) {
		this.assgrpFlexNumber = assgrpFlexNumber;
	}
	
	public void addAssgrpFlexNumber(String asstflexNumber) {
		this.assgrpFlexNumber.add(asstflexNumber);
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
		// Only "o" in either case marks an outflow; any other value, null included, counts as an
		// inflow.
		this._isCashFlowOut = "o".equalsIgnoreCase(direction);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// The flag is transient, so defaultReadObject does not restore it; it is derived again
		// once direction has been read.
		this._isCashFlowOut = "o".equalsIgnoreCase(direction);
	}

	public boolean isIsdealactivity() {
		return isdealactivity;
	}

	public void setIsdealactivity(boolean isdealactivity) {
		this.isdealactivity = isdealactivity;
	}

	public boolean isSupItem() {
		return supItem;
	}

	public void setSupItem(boolean supItem) {
		this.supItem = supItem;
	}

	public Set<String> getMustNumber() {
		return mustNumber;
	}

	public void setMustNumber(Set<String> mustNumber) {
		this.mustNumber = mustNumber;
	}
	
	

}
