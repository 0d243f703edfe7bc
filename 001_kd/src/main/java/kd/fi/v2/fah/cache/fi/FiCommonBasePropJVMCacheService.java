/*
 * Serves finance base data through one shared object: currencies, account books, exchange rates,
 * cash flow items, accounts, periods and open period ids. Each method wraps its arguments in a
 * lambda and passes it to _access_Single_Tenant_Cache from AbstractTenantJVMCacheService. That
 * call supplies a SingleTenantFiCommonBasePropCacheService for the lambda to run against and
 * returns its result unchanged. The per-tenant objects come from createTenantCacheService, so all
 * loading happens there and this class holds no data of its own.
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
import kd.fi.v2.fah.cache.common.AbstractTenantJVMCacheService;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;
import kd.fi.v2.fah.models.xla.XLAPeriod;

public class FiCommonBasePropJVMCacheService extends AbstractTenantJVMCacheService<SingleTenantFiCommonBasePropCacheService> implements IFiCommonBasePropCacheService {
    /**
     * Built eagerly when the class loads; getInstance always returns this one object, so every
     * caller goes through the same instance.
     */
    private static final FiCommonBasePropJVMCacheService instance = new FiCommonBasePropJVMCacheService();

    public static FiCommonBasePropJVMCacheService getInstance() {
        return instance;
    }

    @Override
    protected SingleTenantFiCommonBasePropCacheService createTenantCacheService(String tenantId, String dataCenterId) {
        return new SingleTenantFiCommonBasePropCacheService();
    }

    @Override
    public Currency getCurrency(Long currencyId) {
        return _access_Single_Tenant_Cache(cache -> cache.getCurrency(currencyId));
    }

    @Override
    public XLAAccountBook getAccountBook(Long acctBookId) {
        return _access_Single_Tenant_Cache(cache -> cache.getAccountBook(acctBookId));
    }

    @Override
    public ExchangeRate getExchangeRate(Long oriCurrencyId, Long localCurrencyId, Long bookId, @NotNull Date bookedDate) {
        // Only bookedDate is marked @NotNull; the id arguments are passed through as given, nulls
        // included.
        return _access_Single_Tenant_Cache(cache -> cache.getExchangeRate(oriCurrencyId, localCurrencyId, bookId, bookedDate));
    }

    @Override
    public ExchangeRate getExchangeRateByRateTable(Long oriCurrencyId, Long localCurrencyId, Long rateTableId, Date bookedDate) {
        return _access_Single_Tenant_Cache(cache -> cache.getExchangeRateByRateTable(oriCurrencyId, localCurrencyId, rateTableId, bookedDate));
    }

    @Override
    public Map<Long, XLACashFlowItem> getCashFlowItem(Collection<Long> cacheFlowItemIds) {
        // The collection overload returns a map, letting a caller fetch many items in one call
        // instead of repeating the single-id form below.
        return _access_Single_Tenant_Cache(cache -> cache.getCashFlowItem(cacheFlowItemIds));
    }

    @Override
    public XLACashFlowItem getCashFlowItem(Long cacheFlowItemId) {
        return _access_Single_Tenant_Cache(cache -> cache.getCashFlowItem(cacheFlowItemId));
    }

    @Override
    public Map<Long, XLAAccount> getAccounts(Collection<Long> accountIds) {
        return _access_Single_Tenant_Cache(cache -> cache.getAccounts(accountIds));
    }

    @Override
    public XLAAccount getAccount(Long accountId) {
        return _access_Single_Tenant_Cache(cache -> cache.getAccount(accountId));
    }

    @Override
    public XLAPeriod getPeriod(Date date, long periodType, long curPeriodId) {
        return _access_Single_Tenant_Cache(cache -> cache.getPeriod(date, periodType, curPeriodId));
    }

    @Override
    public Map<Long, XLAPeriod> getPeriodFromCache(Collection<Long> periodIds) {
        return _access_Single_Tenant_Cache(cache -> cache.getPeriodFromCache(periodIds));
    }

    @Override
    public XLAPeriod getPeriodFromCache(long periodId) {
        return _access_Single_Tenant_Cache(cache -> cache.getPeriodFromCache(periodId));
    }

    @Override
    public Map<Long, XLAAccountBook> getAccountBooks(Collection<Long> acctBookIds) {
        return _access_Single_Tenant_Cache(cache -> cache.getAccountBooks(acctBookIds));
    }

    @Override
    public Set<Long> getOpenedPeriodId(long orgId, long bookTypeId) {
        return _access_Single_Tenant_Cache(cache -> cache.getOpenedPeriodId(orgId, bookTypeId));
    }

    @Override
    public Map<PairTuple<Long, Long>, Set<Long>> getOpenPeriods(Collection<PairTuple<Long, Long>> lookupKeys) {
        return _access_Single_Tenant_Cache(cache -> cache.getOpenPeriods(lookupKeys));
    }
}
