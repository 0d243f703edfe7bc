package kd.fi.v2.fah.models.xla;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * Account attributes used to compute supplement amounts. Both number sets start empty, so the add
 * methods work without a null check unless a setter has stored null.
 */
public class XLAAccount implements Serializable{

	private static final long serialVersionUID = 2206425625929926198L;

	private Long id;
			
	/**
	 * 辅助核算项目组的辅助维度 集合 number
	 */
    private Set<String> assgrpFlexNumber = new HashSet<>();
    
	/**
	 * 是否是损益类科目
	 */
    private boolean isProfitAndLoss;
    
    /**
     * 是否明细科目
     */
    private Boolean isleaf;
    
    /**
     * 是否启用
     */
    private Boolean enable;
    
    String longNumber;
    
    /**
     * 必须拉明细的辅助维度
     */
    private Set<String> mustNumber = new HashSet<>();
    
    /**
     * Returns debit minus credit only for profit-and-loss accounts: debit 100 and credit 30 give
     * 70. Every other account gets null. For profit-and-loss accounts both amounts must be
     * non-null.
     */
    public BigDecimal calcSupplementAmt(BigDecimal localDebitAmt, BigDecimal localCreditAmt) {
		// 是影响损益科目，需要抵消，反之不需要
		return this.isProfitAndLoss ? localDebitAmt.subtract(localCreditAmt) : null;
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
		// Replaces the set outright. Storing null makes addAssgrpFlexNumber throw.
		this.assgrpFlexNumber = assgrpFlexNumber;
	}
	
	public void addAssgrpFlexNumber(String asstflexNumber) {
		this.assgrpFlexNumber.add(asstflexNumber);
	}

	/**
	 * @return the isProfitAndLoss
	 */
	public boolean isProfitAndLoss() {
		return isProfitAndLoss;
	}

	/**
	 * @param isProfitAndLoss the isProfitAndLoss to set
	 */
	public void setProfitAndLoss(boolean isProfitAndLoss) {
		this.isProfitAndLoss = isProfitAndLoss;
	}

	
	/**
	 * @return the isleaf
	 */
	public Boolean getIsleaf() {
		return isleaf;
	}

	/**
	 * @param isleaf the isleaf to set
	 */
	public void setIsleaf(Boolean isleaf) {
		this.isleaf = isleaf;
	}

	/**
	 * @return the enable
	 */
	public Boolean getEnable() {
		return enable;
	}

	/**
	 * @param enable the enable to set
	 */
	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	/**
	 * @return the mustNumber
	 */
	public Set<String> getMustNumber() {
		return mustNumber;
	}

	/**
	 * @param mustNumber the mustNumber to set
	 */
	public void setMustNumber(Set<String> mustNumber) {
		// Replaces the set outright. Storing null makes addMustNumber throw.
		this.mustNumber = mustNumber;
	}
	
	public void addMustNumber(String mustNum) {
		this.mustNumber.add(mustNum);
	}
	
	
	public String getLongNumber() {
		return longNumber;
	}

	public void setLongNumber(String longNumber) {
		this.longNumber = longNumber;
	}

	
}
