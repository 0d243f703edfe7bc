/*
 * Declares the lookups a caller can make for finance base data, each keyed by ids or by a date and
 * ids, with batch forms that take a collection of ids and return a map of results.
 */
package kd.fi.v2.fah.cache.fi;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import kd.fi.ai.Currency;
import kd.fi.ai.ExchangeRate;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;
import kd.fi.v2.fah.models.xla.XLAPeriod;

public interface IFiCommonBasePropCacheService {


    Currency getCurrency(Long currencyId);


    XLAAccountBook getAccountBook(Long acctBookId);

    Map<Long, XLAAccountBook> getAccountBooks(Collection<Long> acctBookIds);

    Set<Long> getOpenedPeriodId(long orgId, long bookTypeId);

    /**
     * Each pair of ids in lookupKeys maps to its own set of ids in the result.
     */
    Map<PairTuple<Long, Long>, Set<Long>> getOpenPeriods(Collection<PairTuple<Long, Long>> lookupKeys);

    /**
     * bookedDate must not be null here, while the rate-table variant below carries no such mark.
     */
    ExchangeRate getExchangeRate(Long oriCurrencyId, Long localCurrencyId, Long bookId, @NotNull Date bookedDate);

    ExchangeRate getExchangeRateByRateTable(Long oriCurrencyId, Long localCurrencyId, Long rateTableId, Date bookedDate);


    Map<Long, XLACashFlowItem> getCashFlowItem(Collection<Long> cacheFlowItemIds);

    XLACashFlowItem getCashFlowItem(Long cacheFlowItemId);

    Map<Long, XLAAccount> getAccounts(Collection<Long> accountIds);
    XLAAccount getAccount(Long accountId);


    XLAPeriod getPeriod(Date date, long periodType, long curPeriodId);
    Map<Long, XLAPeriod> getPeriodFromCache(Collection<Long> periodIds);
    XLAPeriod getPeriodFromCache(long periodId);
}
