/*
 * Holds four boolean flags that select which parts of entries take part in a merge: summary,
 * debit/credit, exchange rate and unit price. All four default to false. toString turns the
 * enabled flags into a localized, semicolon-separated summary.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 过时的凭证分录合并选项。
 *
 */
@SdkDeprecated
public class VchTplEntryMergeOption implements Serializable {
    private static final long serialVersionUID = -6443894727247904968L;

    private boolean descriptionMerge = false;

    private boolean dcMerge = false;

    private boolean exchangeRateMerge = false;

    private boolean priceMerge = false;

    /**
     * @return the descriptionMerge
     */
    @SimplePropertyAttribute
    public boolean isDescriptionMerge() {
        return descriptionMerge;
    }

    /**
     * @param descriptionMerge the descriptionMerge to set
     */
    public void setDescriptionMerge(boolean descriptionMerge) {
        this.descriptionMerge = descriptionMerge;
    }

    /**
     * @return the dcMerge
     */
    @SimplePropertyAttribute
    public boolean isDcMerge() {
        return dcMerge;
    }

    /**
     * @param dcMerge the dcMerge to set
     */
    public void setDcMerge(boolean dcMerge) {
        this.dcMerge = dcMerge;
    }

    /**
     * @return the exchangeRateMerge
     */
    @SimplePropertyAttribute
    public boolean isExchangeRateMerge() {
        return exchangeRateMerge;
    }

    /**
     * @param exchangeRateMerge the exchangeRateMerge to set
     */
    public void setExchangeRateMerge(boolean exchangeRateMerge) {
        this.exchangeRateMerge = exchangeRateMerge;
    }

    /**
     * @return the priceMerge
     */
    @SimplePropertyAttribute
    public boolean isPriceMerge() {
        return priceMerge;
    }

    /**
     * @param priceMerge the priceMerge to set
     */
    public void setPriceMerge(boolean priceMerge) {
        this.priceMerge = priceMerge;
    }

	/**
	 * Each enabled flag loads a localized template holding one %s and formats the text built so
	 * far into it, so the parts come out in the fixed order summary, debit/credit, rate, price.
	 * With the default texts, descriptionMerge and priceMerge both true give "" → "摘要;" →
	 * "摘要;单价;". With no flag set the result is "". A translation must keep its %s, or the earlier
	 * parts are dropped.
	 */
	@Override
	public String toString() {
		String str = "";
		if (this.descriptionMerge) {
			final String s = ResManager.loadKDString("%s摘要;", "VchTplEntryMergeOption_0", "fi-ai-common", new Object[0]);
			str = String.format(s, str);
		}
		if (this.dcMerge) {
			final String s = ResManager.loadKDString("%s借贷;", "VchTplEntryMergeOption_1", "fi-ai-common", new Object[0]);
			str = String.format(s, str);
		}
		if (this.exchangeRateMerge) {
			final String s = ResManager.loadKDString("%s汇率;", "VchTplEntryMergeOption_2", "fi-ai-common", new Object[0]);
			str = String.format(s, str);
		}
		if (this.priceMerge) {
			final String s = ResManager.loadKDString("%s单价;", "VchTplEntryMergeOption_3", "fi-ai-common", new Object[0]);
			str = String.format(s, str);
		}
		return str;
	}
}
