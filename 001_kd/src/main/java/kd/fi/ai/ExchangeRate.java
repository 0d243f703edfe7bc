/*
 * Holds a rate, its precision and its rate type. It derives a rate from a local and original
 * amount pair through the rate type's calculator.
 */
package kd.fi.ai;

import java.math.BigDecimal;

import kd.fi.bd.rate.RateType;

/**
 * 汇率
 * 此类属于内部接口，不提供接口外的支持
 */
public class ExchangeRate {

	private BigDecimal rate;	//汇率
	private Integer precision;	//精度控制位数
	private RateType rateType;	//汇率类型
	
	public BigDecimal getRate() {
		return rate;
	}
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
	public Integer getPrecision() {
		// A null or 0 precision is replaced by 8 and written back, so the first read changes the
		// field.
		if(precision==null || precision.intValue()==0){
			precision = 8;
		}
		return precision;
	}
	public void setPrecision(Integer precision) {
		this.precision = precision;
	}
	public RateType getRateType() {
		return rateType;
	}
	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}
	
	/**
	 * 根据本位币金额和原币金额计算汇率
	 * @param localAmount 本位币金额
	 * @param originalAmount 原币金额
	 * @param originalCurrencyId 原币
	 * @param localCurrencyId 本位币
	 * @return 汇率，金额或币别为0时返回1
	 */
	public BigDecimal calculateExchangeRate(BigDecimal localAmount,BigDecimal originalAmount,Long originalCurrencyId,Long localCurrencyId){
		// A zero amount on either side, or a zero currency id, short-circuits to 1 without
		// consulting the rate type.
		if(localAmount.compareTo(BigDecimal.ZERO)==0 || originalAmount.compareTo(BigDecimal.ZERO)==0 || originalCurrencyId==0 || localCurrencyId==0){
			return BigDecimal.ONE;
		}
		BigDecimal calRate = this.rateType.getRateCalculator().calRate(originalAmount, localAmount, getPrecision());
		// If the calculator returns null, the result is zero.
		return calRate!=null?calRate:BigDecimal.ZERO;
	}
}
