/*
 * Declares the accessor contract for a voucher entry build result, which GLVoucherEntry
 * implements. Most values come as getter and setter pairs. isCanChargeAgainst and getRateType have
 * only getters, so code that holds this interface can read them but not set them. Extended fields
 * are read as one map and written one key at a time.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import kd.fi.ai.ComAssistResultDataCol;

/**
 * 凭证分录构建结果(已过期!!!)
 */
public interface IVoucherEntry
{
	
	/**
	 * A temporary identifier. GLVoucherEntry does not map it to a column.
	 */
	String getTmpGuid();

	void setTmpGuid(String tmpGuid);

	/**
	 * 获取属性
	 */
	long getEntryId();

	/**
	 * 设置属性值
	 */
	void setEntryId(long fEntryId);
	
	
	/**
	 * Separate from getEntryId. In GLVoucherEntry this maps to FId, not to the FEntryId primary
	 * key.
	 */
	long getId();

	void setId(long fEntryId);
	

	int getSeq();

	void setSeq(int fSeq);
	
	/**
	 * 获取取值值：FAccountId.Id
	 */
	long getAccountId();

	/**
	 * 设置属性值
	 */
	void setAccountId(long accountID);
	
	/**
	 * 获取属性值：原币FCurrencyId.Id
	 */
	long getOriCurrencyId();

	/**
	 * 设值：原币FCurrencyId.Id
	 */
	void setOriCurrencyId(long oriCurrencyID);
	
	
	/**
	 * A different value from getIllusGrpId. GLVoucherEntry maps the two to separate columns.
	 */
	long getIllusGroupId();


	void setIllusGroupId(long illusGroupId);

	/**
	 * 获取属性值：取值FENTRYDC
	 */
	int getDcDirectory();

	/**
	 * 设置属性值：
	 * @param dcDirectory
	 */
	void setDcDirectory(int dcDirectory);
	
	
	/**
	 * 汇率类型
	 */
	long getRateType();

	/**
	 * 获取取值：汇率
	 */
	BigDecimal getLocalExchangeRate();
	
	/**
	 * 设置取值：汇率
	 * @param fent_localExchangeRate
	 */
	void setLocalExchangeRate(BigDecimal fent_localExchangeRate);
	
	
	/**
	 * 获取取值：核算项目 单位属性
	 */
	long getUnitId();

	/**
	 * 设置取值：核算项目 单位属性
	 * @param unitId
	 */
	void setUnitId(long unitId);
	
	
	long getAssgrpId();

	/**
	 * 设置取值：
	 * @param assgrpId
	 */
	void setAssgrpId(long assgrpId);
	
	
	
	long getIllusGrpId();

	/**
	 * 设置取值：
	 * @param illusGrpId
	 */
	void setIllusGrpId(long illusGrpId);
	
	
	
	/**
	 * 原币借方
	 */
	BigDecimal getOriDebit();

	/**
	 * 原币借方
	 */
	void setOriDebit(BigDecimal oriDebit);
	
	
	
	
	/**
	 * Original-currency credit amount.
	 */
	BigDecimal getOriCredit();

	/**
	 * 原币贷方
	 */
	void setOriCredit(BigDecimal oriCredit);
	
	
	/**
	 * 本位币借方
	 */
	BigDecimal getLocalDebit();

	/**
	 * 本位币借方
	 */
	void setLocalDebit(BigDecimal localDebit);
	
	
	
	
	BigDecimal getLocalCredit();

	/**
	 * 本位币贷方
	 */
	void setLocalCredit(BigDecimal localCredit);
	
	
	
	/**
	 * 获取取值：数量
	 */
	BigDecimal getQty();

	/**
	 * 设置取值：数量
	 */
	void setQty(BigDecimal qty);
	
	
	
	/**
	 * 获取取值：单价
	 */
	BigDecimal getPrice();

	/**
	 * 设置取值：单价
	 */
	void setPrice(BigDecimal price);
	
	
	
	/**
	 * 获取取值：描述
	 */
	String getDescription();

	/**
	 * 设置取值：描述
	 */
	void setDescription(String description);
	
	
	
	
	/**
	 * 获取取值：是否可以冲销
	 */
	boolean isCanChargeAgainst();

	
	
	
	/**
	 * 获取取值：主要核算项目id
	 */
	long getMaincfitemID();

	/**
	 * 设值主要核算项目id
	 */
	void setMaincfitemID(long maincfitemID);
	
	
	
	/**
	 * 获取取值：主要核算项目的金额
	 */
	BigDecimal getMaincfamount();

	/**
	 * 设值主要核算项目的金额
	 */
	void setMaincfamount(BigDecimal maincfamount);
	

	/**
	 * 结果凭证的分录顺序
	 */
	int getTplEntrySeq();

	/**
	 * 结果凭证的分录顺序
	 */
	void setTplEntrySeq(int tplEntrySeq);
	
	
	/**
	 * 到期日期
	 */
	Date getExpireDate();

	/**
	 * 到期日期
	 */
	void setExpireDate(Date expireDate);
	

	/**
	 * 单据业务日期
	 */
	Date getEntryBizDate();

	/**
	 * 单据业务日期
	 */
	void setEntryBizDate(Date entryBizDate);
	
	
	/**
	 * 拓展核算维度字典值map
	 */
	Map<String,Object> getExpandFieldValue();
	
	/**
	 * 设置拓展核算维度值
	 *@param fieldName
	 *@param value
	 */
	void setExpandFieldValue(String fieldName,Object value);

	/**
	 * 凭证摘要 businessNum
	 */
	String getBusinessNum();

	/**
	 * Sets the value returned by getBusinessNum.
	 */
	void setBusinessNum(String busniessNum);

	/**
	 * Supplementary item id, paired with the amount from getSupcfamount.
	 */
	long getSupcfitemID();

	void setSupcfitemID(long supcfitemID);

	BigDecimal getSupcfamount();

	void setSupcfamount(BigDecimal supcfamount);
	
	/**
	 * Complex value. GLVoucherEntry marks its getter as a complex property, not a single column.
	 */
	void setComAssist(ComAssistResultDataCol comAssist);
	
	ComAssistResultDataCol getComAssist();
}
