/*
 * Serves as a map key: entries whose keys are equal are merged. Every field takes part in equals
 * and hashCode. The two exchange rates go through sameValue and valueHash, so equal rates of
 * different scale agree.
 */
package kd.fi.ai.mservice.builder.buildresult;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * 业务凭证分录合并分组: entries of one business voucher that agree on all these values are merged
 * into one entry. Rates are compared by value (1.0 equals 1.00).
 */
public class BizVchEntryGroupKey {

    /**
     * Template entry the row came from; rows of different template entries never merge.
     */
    private final String tplEntryId;
    private final long accountId;
    private final String acctItemsContext;
    private final long oriCurrencyId;
    private final int dcDirectory;
    private final BigDecimal localExchangeRate;
    private final BigDecimal reportExchangeRate;
    private final String description;
    private final Boolean autoCalRate;
    private final Boolean autoCalOriAmount;
    private final long profit;

    public BizVchEntryGroupKey(String tplEntryId, long accountId, String acctItemsContext, long oriCurrencyId,
            int dcDirectory, BigDecimal localExchangeRate, BigDecimal reportExchangeRate, String description,
            Boolean autoCalRate, Boolean autoCalOriAmount, long profit) {
        this.tplEntryId = tplEntryId;
        this.accountId = accountId;
        this.acctItemsContext = acctItemsContext;
        this.oriCurrencyId = oriCurrencyId;
        this.dcDirectory = dcDirectory;
        this.localExchangeRate = localExchangeRate;
        this.reportExchangeRate = reportExchangeRate;
        this.description = description;
        this.autoCalRate = autoCalRate;
        this.autoCalOriAmount = autoCalOriAmount;
        this.profit = profit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BizVchEntryGroupKey)) {
            return false;
        }
        BizVchEntryGroupKey k = (BizVchEntryGroupKey) o;
        // Primitive fields are compared first, then the rest null-safely; two null rates are
        // equal, but a null rate and a non-null rate are not.
        return accountId == k.accountId && oriCurrencyId == k.oriCurrencyId && dcDirectory == k.dcDirectory
                && profit == k.profit && Objects.equals(tplEntryId, k.tplEntryId)
                && Objects.equals(acctItemsContext, k.acctItemsContext)
                && sameValue(localExchangeRate, k.localExchangeRate)
                && sameValue(reportExchangeRate, k.reportExchangeRate)
                && Objects.equals(description, k.description) && Objects.equals(autoCalRate, k.autoCalRate)
                && Objects.equals(autoCalOriAmount, k.autoCalOriAmount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tplEntryId, accountId, acctItemsContext, oriCurrencyId, dcDirectory,
                valueHash(localExchangeRate), valueHash(reportExchangeRate), description, autoCalRate,
                autoCalOriAmount, profit);
    }

    /**
     * compareTo ignores scale: 1.0 against 1.00 gives 0 here, where BigDecimal.equals would give
     * false.
     */
    private static boolean sameValue(BigDecimal a, BigDecimal b) {
        return a == null ? b == null : b != null && a.compareTo(b) == 0;
    }

    /**
     * Hashes the scale-free value, so rates equal under sameValue hash alike: 1.0 and 1.00 both
     * strip to 1. Any zero, whatever its scale, gets 0 directly, so 0 and 0.00 agree too; null
     * also gets 0.
     */
    private static int valueHash(BigDecimal v) {
        return v == null || v.signum() == 0 ? 0 : v.stripTrailingZeros().hashCode();
    }
}
