/*
 * Builds an ExchangeRate for a currency pair in two lookups through RateServiceHelper: first the
 * pair's rate type on the date, then the rate in the given table. The rate's precision and value
 * are copied into the result. Every call queries again and nothing is kept between calls.
 */
package kd.fi.ai.util;

import java.util.Date;

import kd.fi.ai.ExchangeRate;
import kd.fi.bd.rate.RateServiceHelper;
import kd.fi.bd.rate.RateType;

/**
 * Reads exchange rates from the rate tables, without caching.
 */
public final class ExchangeRateUtil {

    private ExchangeRateUtil() {
    }

    /**
     * The rate of the currency pair in the given rate table on the date, with its rate type and
     * precision. Null when the pair has no rate type or the table no rate on that date.
     */
    public static ExchangeRate getNewExchangeRateEntity(Long exchangeTableId, Long oriCurrencyId, Long localCurrencyId, Date date) {
        RateType rateType = RateServiceHelper.getRateType(oriCurrencyId, localCurrencyId, date);
        if (rateType == null) {
            return null;
        }
        // Runs only once a rate type has been found. The result's rate type comes from the first
        // lookup, and this one supplies only precision and value.
        kd.fi.bd.rate.ExchangeRate rate = RateServiceHelper.getExchangeRate(oriCurrencyId, localCurrencyId, exchangeTableId, date);
        if (rate == null) {
            return null;
        }
        ExchangeRate exchangeRate = new ExchangeRate();
        exchangeRate.setRateType(rateType);
        exchangeRate.setPrecision(rate.getPrecision());
        exchangeRate.setRate(rate.getValue());
        return exchangeRate;
    }
}
