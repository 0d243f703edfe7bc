// Stand-in for the vendor library's kd.fi.bd.rate.ExchangeRate: a rate value and its precision.
package kd.fi.bd.rate;

import java.math.BigDecimal;

public class ExchangeRate {
    private final BigDecimal value;
    private final Integer precision;

    public ExchangeRate(BigDecimal value, Integer precision) {
        this.value = value;
        this.precision = precision;
    }

    public BigDecimal getValue() { return value; }
    public Integer getPrecision() { return precision; }
}
