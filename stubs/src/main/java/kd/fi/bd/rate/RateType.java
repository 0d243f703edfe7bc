// Stand-in for the vendor library's kd.fi.bd.rate.RateType: direct (local = original x rate) or indirect (local = original / rate) quotation.
package kd.fi.bd.rate;

import java.math.BigDecimal;
import java.math.RoundingMode;

public enum RateType {
    DIRECT, INDIRECT;

    /** Works out the rate from an original and a local amount. */
    public interface RateCalculator {
        BigDecimal calRate(BigDecimal originalAmount, BigDecimal localAmount, Integer precision);
    }

    public RateCalculator getRateCalculator() {
        return (ori, loc, precision) -> {
            int scale = precision == null ? 8 : precision;
            if (this == DIRECT) {
                return ori.signum() == 0 ? null : loc.divide(ori, scale, RoundingMode.HALF_UP);
            }
            return loc.signum() == 0 ? null : ori.divide(loc, scale, RoundingMode.HALF_UP);
        };
    }
}
