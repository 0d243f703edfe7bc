/*
 * Carries a currency's id and its amount and price precision, and derives a unit price from a
 * quantity and an amount.
 */
package kd.fi.ai;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 币别
 * 此类属于内部接口，不提供接口外的支持
 */
public class Currency {
	private long id=0;
	private int amtprecision;
	private int priceprecision;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * 金额精度
	 * @return
	 */
	public int getAmtprecision() {
		return amtprecision;
	}
	/**
	 * 金额精度
	 * @param amtprecision
	 */
	public void setAmtprecision(int amtprecision) {
		this.amtprecision = amtprecision;
	}
	/**
	 * 单价精度
	 * @return
	 */
	public int getPriceprecision() {
		return priceprecision;
	}
	/**
	 * 单价精度
	 * @param priceprecision
	 */
	public void setPriceprecision(int priceprecision) {
		this.priceprecision = priceprecision;
	}
	
	/**
	 * 计算单价
	 * @param qty 基本数量
	 * @param oriAmount 原币金额
	 * @return 单价=原币金额/基本数量
	 */
	public BigDecimal calculatePrice(BigDecimal qty,BigDecimal oriAmount){
		// Either input null gives null rather than a number.
		if(qty==null || oriAmount==null)
			return null;
		// A zero quantity or zero amount returns zero without dividing, so a zero quantity never
		// reaches divide.
		if(qty.compareTo(BigDecimal.ZERO)==0 || oriAmount.compareTo(BigDecimal.ZERO)==0)
			return BigDecimal.ZERO;
		// The scale is priceprecision, or 4 when it is 0. So 10 / 3 gives 3.3333 at precision 0
		// and 3.33 at precision 2, both rounded HALF_UP.
		return oriAmount.divide(qty,this.priceprecision==0?4:this.priceprecision,RoundingMode.HALF_UP);
	}
}
