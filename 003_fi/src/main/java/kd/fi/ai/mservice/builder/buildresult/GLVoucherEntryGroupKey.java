/*
 * Builds the key that decides which GL voucher entries are merged into one row. The constructor
 * copies the fields, computes and caches the hash, and only then truncates the two optional dates
 * to the day. hashCode returns that cached value. equals compares the fields one by one, but
 * description, local exchange rate, dcDirectory and price are compared only while the
 * VchTplEntryMergeOption flag for that field is off. Turning a flag on therefore lets entries that
 * differ only in that field fall into one group. SingleBookResult and SingleTaskResult use this
 * key in the inner maps of their voucher-row collections.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.math.BigDecimal;
import java.util.Date;

import kd.fi.ai.ComAssistResultDataCol;
import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.util.DateUtil;

public class GLVoucherEntryGroupKey {
    private String uniqueKey;
    /**
     * Part of hash and equals only while description merge is off, where null matches only another
     * null.
     */
    private String description;
    private Long accountId;
    private Long assGrpId;
    private Long illusGroupId;
    private Long illusGrpId;
    private Long oriCurrencyId;
    private Long exchangeRateType;
    /**
     * BigDecimal equality and hash include scale, so with exchange-rate merge off, rates 1.0 and
     * 1.00 give two separate groups.
     */
    private java.math.BigDecimal localExchangeRate;
    /**
     * Compared and hashed only while dc merge is off.
     */
    private Integer dcDirectory;
    private String tplGroupId;
    
    private Long unitId;
    /**
     * Follows the same scale rule as localExchangeRate: while price merge is off, prices 2.5 and
     * 2.50 split into separate groups.
     */
    private java.math.BigDecimal price;
    private Long mainCfItemID;
    public Long getMainCfItemID() {
		return mainCfItemID;
	}

	public Long getSupCfItemID() {
		return supCfItemID;
	}
	/**
	 * Must be non-null, because the constructor's hash computation reads its flags. equals reads
	 * the flags of this key's own option.
	 */
	private VchTplEntryMergeOption entryMergeOption;
    private Long supCfItemID;
    private ComAssistResultDataCol comAssistData;
    /**
     * Set by the constructor truncated to the day, so entries at 09:00 and 17:00 of the same day
     * compare equal. setExpirDate stores its value untruncated.
     */
    private Date expirDate;
    private Date entryBizDate;

    /**
     * Computed once in the constructor; no setter refreshes it.
     */
    private int hashcode = 0;
    
    /**
     * Ids arrive as primitive longs, so the boxed id fields start non-null. uniqueKey must be
     * non-null, and so must localExchangeRate and price while their merge flag is off, because
     * calcHashCode calls hashCode on them directly.
     */
    public GLVoucherEntryGroupKey(String aUniqueKey, String aDescription, long anAcctId, long aAssGrpId, long anIllusGroupIdId,
    		long anIllusGrpId, long anOriCurrencyId, long anExchangeRateType, java.math.BigDecimal aLocalExchangeRate,
    		int anDcDirectory, String anTplGroupId, long anUnitId, java.math.BigDecimal anPrice, long mainCfItemID, 
    		long supCfItemID, VchTplEntryMergeOption entryMergeOption, ComAssistResultDataCol comAssistData, Date expirDate, Date entryBizDate) {
        uniqueKey = aUniqueKey;
        description = aDescription;
        accountId = anAcctId;
        assGrpId = aAssGrpId;
        this.illusGroupId = anIllusGroupIdId;
        this.illusGrpId = anIllusGrpId;
        oriCurrencyId = anOriCurrencyId;
        exchangeRateType = anExchangeRateType;
        localExchangeRate = aLocalExchangeRate;
        dcDirectory = anDcDirectory;
        this.tplGroupId = anTplGroupId;
        this.unitId = anUnitId;
        this.price = anPrice; 
        this.mainCfItemID = mainCfItemID;
        this.supCfItemID = supCfItemID;
        this.entryMergeOption = entryMergeOption;
        this.comAssistData = comAssistData;
        // hash is cached here, before the dates below are assigned
        hashcode = calcHashCode();
		// The hash is already fixed at this point, so the truncated dates never reach
		// calcHashCode. Two keys that differ only by date get the same hash and are told apart by
		// equals.
		if (expirDate != null) {
			this.expirDate = DateUtil.dateTruncate_YYYY_MM_DD(expirDate);
		}
		if (entryBizDate != null) {
			this.entryBizDate = DateUtil.dateTruncate_YYYY_MM_DD(entryBizDate);
		}
    }

    /**
     * Uses the usual multiply-by-31 accumulation and skips each field whose merge flag is on, so
     * keys that equals treats as equal also hash alike. mainCfItemID and supCfItemID are not
     * hashed; leaving fields out only makes more keys share a hash, which keeps equal keys
     * consistent.
     */
    private int calcHashCode() {
        final int prime = 31;
        int result = 1;
        if (!entryMergeOption.isDescriptionMerge()) {
            result = prime * result + ((description == null) ? 0 : description.hashCode());
        }
        result = prime * result + accountId.hashCode();
        result = prime * result + assGrpId.hashCode();
        result = prime * result + illusGroupId.hashCode();
        result = prime * result + illusGrpId.hashCode();
        result = prime * result + oriCurrencyId.hashCode();
        result = prime * result + exchangeRateType.hashCode();
        if (!entryMergeOption.isExchangeRateMerge()) {
        	result = prime * result + localExchangeRate.hashCode();
        }
        if (!entryMergeOption.isDcMerge()) {
        	result = prime * result + dcDirectory.hashCode();
        }
        result = prime * result + ((tplGroupId == null) ? 0 : tplGroupId.hashCode());
        result = prime * result + unitId.hashCode();
        if (!entryMergeOption.isPriceMerge()) {
        	result = prime * result + price.hashCode();
        }
        result = prime * result + uniqueKey.hashCode(); 
        result = prime * result + ((comAssistData == null) ? 0 : comAssistData.hashCode());
		// calcHashCode is called only from the constructor, before the dates are assigned, so this
		// branch and the next always see null.
		if (expirDate != null) {
			result = prime * result + (expirDate.hashCode());
		}
		if (entryBizDate != null) {
			result = prime * result + (entryBizDate.hashCode());
		}
        return result;
    }
    
	@Override
    public int hashCode() {
        return hashcode;
    }
	
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GLVoucherEntryGroupKey)) {
            return false;
        }
        GLVoucherEntryGroupKey b = (GLVoucherEntryGroupKey) obj;
        if (accountId == null) {
            if (b.getAccountId() != null) {
                return false;
            }
        }else if (!accountId.equals(b.getAccountId())) {
            return false;
        } 
        if (illusGroupId == null) {
            if (b.getIllusGroupId() != null) {
                return false;
            }
        }else if (!illusGroupId.equals(b.getIllusGroupId())) {
            return false;
        }
        if (assGrpId == null) {
            if (b.getAssGrpId() != null) {
                return false;
            }
        }else if (!assGrpId.equals(b.getAssGrpId())) {
            return false;
        }
        if (illusGrpId == null) {
            if (b.getIllusGrpId() != null) {
                return false;
            }
        }else if (!illusGrpId.equals(b.getIllusGrpId())) {
            return false;
        }
        if (oriCurrencyId == null) {
            if (b.getOriCurrencyId() != null) {
                return false;
            }
        }else if (!oriCurrencyId.equals(b.getOriCurrencyId())) {
            return false;
        }

        // With dc merge on, both conditions are false and dcDirectory is skipped, so two otherwise
        // equal keys with different dcDirectory values match and merge.
        if ((!entryMergeOption.isDcMerge()) && (dcDirectory == null)) {
            if (b.getDcDirectory() != null) {
                return false;
            }
        }else if ((!entryMergeOption.isDcMerge()) && (!dcDirectory.equals(b.getDcDirectory()))) {
            return false;
        }
        if (exchangeRateType == null) {
            if (b.getExchangeRateType() != null) {
                return false;
            }
        }else if (!exchangeRateType.equals(b.getExchangeRateType())) {
            return false;
        }
        // Follows the same pattern as dcDirectory: when exchange-rate merge is on, the rate is not
        // compared at all.
        if ((!entryMergeOption.isExchangeRateMerge()) && (localExchangeRate == null)) {
            if (b.getLocalExchangeRate() != null) {
                return false;
            }
        }else if ((!entryMergeOption.isExchangeRateMerge()) && (!localExchangeRate.equals(b.getLocalExchangeRate()))) {
            return false;
        }

        if ((!entryMergeOption.isDescriptionMerge()) && (description == null)) {
            if (b.getDescription() != null) {
                return false;
            }
        }else if ((!entryMergeOption.isDescriptionMerge()) && (!description.equals(b.getDescription()))) {
            return false;
        }
        if (tplGroupId == null) {
            if (b.getTplGroupId() != null) {
                return false;
            }
        }else if (!tplGroupId.equals(b.getTplGroupId())) {
            return false;
        }
        if (unitId == null) {
            if (b.getUnitId() != null) {
                return false;
            }
        }else if (!unitId.equals(b.getUnitId())) {
            return false;
        }
        if ((!entryMergeOption.isPriceMerge()) && (price == null)) {
            if (b.getPrice() != null) {
                return false;
            }
        }else if ((!entryMergeOption.isPriceMerge()) && (!price.equals(b.getPrice()))) {
            return false;
        }
        if (mainCfItemID == null) {
            if (b.getMainCfItemID() != null) {
                return false;
            }
        }else if (!mainCfItemID.equals(b.getMainCfItemID())) {
            return false;
        }
        if (supCfItemID == null) {
            if (b.getSupCfItemID() != null) {
                return false;
            }
        }else if (!supCfItemID.equals(b.getSupCfItemID())) {
            return false;
        }
        
        if (uniqueKey == null) {
            if (b.getUniqueKey() != null) {
                return false;
            }
        }else if (!uniqueKey.equals(b.getUniqueKey())) {
            return false;
        }
        if (comAssistData == null) {
            if (b.getComAssistData() != null) {
                return false;
            }
        }else if (!comAssistData.equals(b.getComAssistData())) {
            return false;
        }
		if (expirDate == null) {
			if (b.getExpirDate() != null) {
				return false;
			}
		} else if (!expirDate.equals(b.getExpirDate())) {
			return false;
		}
		if (entryBizDate == null) {
			if (b.getEntryBizDate() != null) {
				return false;
			}
		} else if (!entryBizDate.equals(b.getEntryBizDate())) {
			return false;
		}
        return true;
    }
	
	public String getDescription() {
		return description;
	}
	public Long getAccountId() {
		return accountId;
	}
	public Long getAssGrpId() {
		return assGrpId;
	}
	public Long getOriCurrencyId() {
		return oriCurrencyId;
	}
	public Long getExchangeRateType() {
		return exchangeRateType;
	}
	public java.math.BigDecimal getLocalExchangeRate() {
		return localExchangeRate;
	}
	public Integer getDcDirectory() {
		return dcDirectory;
	}
	public String getTplGroupId() {
		return tplGroupId;
	}
	public Long getUnitId() {
		return unitId;
	}
	public java.math.BigDecimal getPrice() {
		return price;
	}
	public String getUniqueKey() {
		return uniqueKey;
	}
	public Long getIllusGroupId() {
		return illusGroupId;
	}

	/**
	 * Accepts null, which equals then matches only against another null. The cached hash stays as
	 * the constructor computed it.
	 */
	public void setIllusGroupId(Long illusGroupId) {
		this.illusGroupId = illusGroupId;
	}
	public Long getIllusGrpId() {
		return illusGrpId;
	}

	public void setIllusGrpId(Long illusGrpId) {
		this.illusGrpId = illusGrpId;
	}
	
	
	/**
	 * Leaves the cached hash as the constructor computed it.
	 */
	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public ComAssistResultDataCol getComAssistData() {
		return comAssistData;
	}
	public void setComAssistData(ComAssistResultDataCol comAssistData) {
		this.comAssistData = comAssistData;
	}

	public Date getExpirDate() {
		return expirDate;
	}

	/**
	 * Stores the date as given, without the day truncation the constructor applies, and does not
	 * touch the cached hash.
	 */
	public void setExpirDate(Date expirDate) {
		this.expirDate = expirDate;
	}

	public Date getEntryBizDate() {
		return entryBizDate;
	}

	public void setEntryBizDate(Date entryBizDate) {
		this.entryBizDate = entryBizDate;
	}
}
