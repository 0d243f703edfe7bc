// Stand-in for the vendor library's kd.fi.bd.rate.RateServiceHelper: rates from bd_exrate_tree (exctable, orgcur, cur, enable, effectdate, excval, indirectexrate, precision); quotation from system property kd.fi.rateType (DIRECT).
package kd.fi.bd.rate;

import java.math.BigDecimal;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public final class RateServiceHelper {
    private RateServiceHelper() {}

    public static RateType getRateType(Long oriCurrencyId, Long localCurrencyId, Date date) {
        if (oriCurrencyId == null || localCurrencyId == null) {
            return null;
        }
        return RateType.valueOf(System.getProperty("kd.fi.rateType", "DIRECT"));
    }

    /** The newest enabled rate effective on date; 1 for the same currency; null when none. */
    public static ExchangeRate getExchangeRate(Long oriCurrencyId, Long localCurrencyId, Long rateTableId, Date date) {
        if (oriCurrencyId != null && oriCurrencyId.equals(localCurrencyId)) {
            return new ExchangeRate(BigDecimal.ONE, 8);
        }
        RateType type = getRateType(oriCurrencyId, localCurrencyId, date);
        if (type == null) {
            return null;
        }
        DynamicObjectCollection rows = QueryServiceHelper.query("bd_exrate_tree", "excval,indirectexrate,precision",
                new QFilter[]{new QFilter("exctable", "=", rateTableId), new QFilter("orgcur", "=", oriCurrencyId),
                        new QFilter("cur", "=", localCurrencyId), new QFilter("enable", "=", "1"),
                        new QFilter("effectdate", "<=", date)}, "effectdate desc", 1);
        if (rows.isEmpty()) {
            return null;
        }
        DynamicObject row = rows.get(0);
        return new ExchangeRate(row.getBigDecimal(type == RateType.DIRECT ? "excval" : "indirectexrate"), row.getInt("precision"));
    }
}
