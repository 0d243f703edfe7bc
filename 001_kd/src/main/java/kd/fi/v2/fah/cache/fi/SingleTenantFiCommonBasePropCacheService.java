/*
 * Caches financial base data for one tenant and loads any misses from the database through the
 * platform query and business-data helpers. The data covers currencies, account books, opened
 * periods, exchange rates, cash flow items, accounts and periods. Shared lookups go through six
 * capacity-bounded maps, and each read or write on a map is synchronized on that map. The lock is
 * not held while loading, so two threads can load the same id and the later put wins. Period
 * lookups live instead in maps kept in ThreadCache under fixed string keys. Batch methods share
 * one pattern: collect hits under the lock, load the remaining ids in one query, store what was
 * found, then merge.
 */
package kd.fi.v2.fah.cache.fi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AccountView;
import kd.fi.ai.Currency;
import kd.fi.ai.ExchangeRate;
import kd.fi.bd.consts.AccountType;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.rate.RateServiceHelper;
import kd.fi.bd.rate.RateType;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.cache.common.impl.FahLRUCacheStorageImpl;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;
import kd.fi.v2.fah.models.xla.XLAPeriod;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;
import kd.fi.v2.fah.utils.DateValueUtils;

public class SingleTenantFiCommonBasePropCacheService implements IFiCommonBasePropCacheService {

    /**
     * Each map is a FahLRUCacheStorageImpl built with its own capacity argument, so accounts get
     * the largest bound and currencies, rates and cash flow items the smallest.
     */
    private final Map<Long, Currency> currencyCache = new FahLRUCacheStorageImpl<>(256);
    private final Map<Long, XLAAccountBook> acctBookCache = new FahLRUCacheStorageImpl<>(1024);
    /**
     * Key is (orgId, bookTypeId) and the value is the set of opened period ids for that pair.
     */
    private final Map<PairTuple<Long, Long>, Set<Long>> openPeriodCache = new FahLRUCacheStorageImpl<>(1024);
    /**
     * Shared by both rate lookups: the third key part is a book id when filled from
     * getExchangeRate and a rate table id when filled from getExchangeRateByRateTable, so one rate
     * can sit under two keys.
     */
    private final Map<MultiDimValueKey, ExchangeRate> exchangeRateCache = new FahLRUCacheStorageImpl<>(256);
    private final Map<Long, XLACashFlowItem> cashFlowCache = new FahLRUCacheStorageImpl<>(256);
    private final Map<Long, XLAAccount> accountCache = new FahLRUCacheStorageImpl<>(4096);
	/**
	 * ThreadCache key for the map from (truncated date, period type) to the periods covering that
	 * date.
	 */
	private static final String Get_Period_By_Type_From_Cache_Key = "SingleTenantFiCommonBasePropCacheService.queryPeriodsFromThreadCache";
    /**
     * ThreadCache key for the map from period id to period, used by both getPeriodFromCache
     * overloads.
     */
    private static final String Get_Period_From_Cache_Key = "SingleTenantFiCommonBasePropCacheService.getPeriodFromCache";
    /**
     * Selector used by buildAccountView; it must name every property that method reads, or those
     * reads have no value to return.
     */
    private static final String AccountSelector = "id,number,accounttable.id,org.id,iscash,isbank,iscashequivalent,checkitementry.id,checkitementry.asstactitem," +
            "isqty,accheck,acctcurrency,currencyentry.currency,longnumber,enable,isleaf,accounttype,startdate,enddate";
    /**
     * 货币对象缓存
     *
     * @param currencyId 货币Id
     * @return 货币对象
     */
    @Override
    public Currency getCurrency(Long currencyId) {
        // A null or zero id returns null without touching the cache or the database.
        if (currencyId == null || currencyId == 0) {
            return null;
        }
        Currency currency;
        synchronized (currencyCache) {
            currency = currencyCache.get(currencyId);
        }
        // On a miss the currency is read from bd_currency. If no row exists, currency stays null
        // and null is put, but a null read counts as a miss, so such ids are looked up again on
        // every call.
        if (currency == null) {
            DynamicObject cy = BusinessDataServiceHelper.loadSingleFromCache(currencyId, "bd_currency",
                    "id,amtprecision,priceprecision");
            if (cy != null) {
                currency = new Currency();
                currency.setId(currencyId);
                currency.setAmtprecision(cy.getInt("amtprecision"));
                currency.setPriceprecision(cy.getInt("priceprecision"));
            }
            synchronized (currencyCache) {
                currencyCache.put(currencyId, currency);
            }
        }
        return currency;
    }

    @Override
    public XLAAccountBook getAccountBook(Long acctBookId) {
        if (acctBookId == null || acctBookId == 0) {
            return null;
        }
        XLAAccountBook acctBook;
        synchronized (acctBookCache) {
            acctBook = acctBookCache.get(acctBookId);
        }
        if (acctBook == null) {
            // acctBookMap is only used to fill the cache below; the returned book is built by the
            // query that follows. If that query yields several rows, the last row wins.
            Map<Long, XLAAccountBook> acctBookMap = _load_AcctBook_From_DB(Collections.singleton(acctBookId));
            try (DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.cache.fi.FiCommonBasepropJVMCacheService.getAccountBook", "gl_accountbook",
                    "id, org.id, basecurrency.id, bookstype.id, accounttable.id, periodtype.id, exratetable.id, curperiod.id,curperiod.begindate,curperiod.enddate",
                    new QFilter[]{new QFilter("id", "in", acctBookId)}, null)) {
                while (queryDataSet.hasNext()) {
                    Row row = queryDataSet.next();
                    // Columns are read by position, so their order must match the selector string:
                    // id, org, base currency, books type, account table, period type, rate table,
                    // current period id, then its begin and end dates.
                    acctBook = new XLAAccountBook(row.getLong(0), row.getLong(1), row.getLong(2), row.getLong(3),
                            row.getLong(4), row.getLong(5), row.getLong(6), row.getLong(7),
                            row.getDate(8),row.getDate(9));
                }
            }
            // An id with no row leaves the map empty, so nothing is cached and the method returns
            // null.
            if (!acctBookMap.isEmpty()) {
                synchronized (acctBookCache) {
                    acctBookCache.putAll(acctBookMap);
                }
            }
        }
        return acctBook;

    }

    @Override
    public Map<Long, XLAAccountBook> getAccountBooks(Collection<Long> acctBookIds) {
        if (acctBookIds == null || acctBookIds.isEmpty())
            return Collections.emptyMap();

        // The lock is taken once for the whole pass over the ids, rather than once per id.
        Map<Long, XLAAccountBook> result = new HashMap<>(acctBookCache.size());
        synchronized (acctBookCache) {
            for (Long acctBookId : acctBookIds) {
                XLAAccountBook acctBook;
                if ((acctBook = acctBookCache.get(acctBookId)) != null) {
                    result.put(acctBookId, acctBook);
                }
            }
        }
        // removeAll drops every occurrence of a cached id. Example: ids [1,2,3] with 2 cached load
        // [1,3]; if only 1 exists in the database, the result is {1,2} and id 3 is simply absent.
        List<Long> acctBookIds_not_in_cache = new ArrayList<>(acctBookIds);
        acctBookIds_not_in_cache.removeAll(result.keySet());
        Map<Long, XLAAccountBook> loadResult = _load_AcctBook_From_DB(acctBookIds_not_in_cache);
        if (!loadResult.isEmpty()) {
            synchronized (acctBookCache) {
                acctBookCache.putAll(loadResult);
            }
            result.putAll(loadResult);
        }
        return result;

    }

    /**
     * Runs one IN query over all given ids and keys each built book by its getId(). Ids with no
     * row do not appear in the returned map.
     */
    private Map<Long, XLAAccountBook> _load_AcctBook_From_DB(Collection<Long> acctBookIds) {
        Map<Long, XLAAccountBook> result = new HashMap<>(acctBookIds.size());
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.cache.fi.FiCommonBasepropJVMCacheService.getAccountBook", "gl_accountbook",
                "id, org.id, basecurrency.id, bookstype.id, accounttable.id, periodtype.id, exratetable.id, curperiod.id,curperiod.begindate,curperiod.enddate",
                new QFilter[]{new QFilter("id", "in", acctBookIds)}, null)) {
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                XLAAccountBook acctBook = new XLAAccountBook(row.getLong(0), row.getLong(1), row.getLong(2), row.getLong(3),
                        row.getLong(4), row.getLong(5), row.getLong(6), row.getLong(7),
                        row.getDate(8),row.getDate(9));
                result.put(acctBook.getId(), acctBook);
            }
        }
        return result;
    }

    @Override
    public Set<Long> getOpenedPeriodId(long orgId, long bookTypeId) {
        // Returns an empty set when no opened period row exists for the (org, book type) pair.
        PairTuple<Long, Long> key = new PairTuple(orgId, bookTypeId);
        Map<PairTuple<Long, Long>, Set<Long>> result = getOpenPeriods(Collections.singleton(key));
        return result.isEmpty() ? Collections.emptySet() : result.getOrDefault(key, Collections.emptySet());
    }

    @Override
    public Map<PairTuple<Long, Long>, Set<Long>> getOpenPeriods(Collection<PairTuple<Long, Long>> lookupKeys) {
        if (lookupKeys == null || lookupKeys.isEmpty())
            return Collections.emptyMap();

        Map<PairTuple<Long, Long>, Set<Long>> result = new HashMap<>(lookupKeys.size());
        synchronized (openPeriodCache) {
            for (PairTuple<Long, Long> lookupKey : lookupKeys) {
                // A pair with no rows never enters loadResult, so nothing is cached for it and it
                // is queried again on the next call.
                if (openPeriodCache.get(lookupKey) != null) {
                    result.put(lookupKey, openPeriodCache.get(lookupKey));
                }
            }
        }
        List<PairTuple<Long, Long>> not_in_cache = new ArrayList<>(lookupKeys);
        not_in_cache.removeAll(result.keySet());
        Map<PairTuple<Long, Long>, Set<Long>> loadResult = _load_OpenPeriod_from_DB(not_in_cache);
        if (!loadResult.isEmpty()) {
            synchronized (openPeriodCache) {
                openPeriodCache.putAll(loadResult);
            }
            result.putAll(loadResult);
        }
        return result;
    }

    /**
     * Splits the keys into distinct org ids and book type ids for a single query.
     */
    private Map<PairTuple<Long, Long>, Set<Long>> _load_OpenPeriod_from_DB(Collection<PairTuple<Long, Long>> lookupKeys) {
        Map<PairTuple<Long, Long>, Set<Long>> result = new HashMap<>(lookupKeys.size());
        Set<Long> orgIds = new HashSet<>(lookupKeys.size());
        Set<Long> bookTypeIds = new HashSet<>(lookupKeys.size());
        for (PairTuple<Long, Long> key : lookupKeys) {
            orgIds.add(key.getKey());
            bookTypeIds.add(key.getValue());
        }
        // The filters on org and booktype are independent, so every combination is fetched.
        // Example: keys (1,10) and (2,20) also return (1,20) and (2,10) if those are opened. The
        // extra pairs are cached and returned as well.
        try (DataSet dataSet = QueryServiceHelper.queryDataSet("Fah|_load_OpenPeriod_from_DB", "gl_openedperiod",
                "org, booktype, period", new QFilter("org", "in", orgIds)
                        .and("booktype", "in", bookTypeIds).toArray(), null)) {
            // TreeSet keeps each pair's period ids sorted ascending and without duplicates.
            dataSet.forEach(x -> result.computeIfAbsent(new PairTuple<>(x.getLong(0), x.getLong(1)), v -> new TreeSet<>())
                    .add(x.getLong(2)));
        }
        return result;
    }

    @Override
    public ExchangeRate getExchangeRate(Long oriCurrencyId, Long localCurrencyId, Long bookId, @NotNull Date bookedDate) {
        // Truncating before building the key lets bookings whose dates truncate to the same value
        // share one entry.
        bookedDate = DateValueUtils.truncateDate(bookedDate);
        MultiDimValueKey key = new MultiDimValueKey(oriCurrencyId, localCurrencyId, bookId, bookedDate);
        ExchangeRate exchangeRate;
        synchronized (exchangeRateCache) {
            exchangeRate = exchangeRateCache.get(key);
        }
        // On a miss the rate table comes from the account book. An unknown book, or a missing
        // rate, yields null, and that null is not cached.
        if (exchangeRate == null) {
            XLAAccountBook acctBook = getAccountBook(bookId);
            if (acctBook == null)
                exchangeRate = null;
            else if ((exchangeRate = getExchangeRateByRateTable(oriCurrencyId, localCurrencyId, acctBook.getRateTableId(), bookedDate)) == null) {
            } else {
                // getExchangeRateByRateTable has already stored the rate under its rate-table key;
                // this put adds the book-keyed entry.
                synchronized (exchangeRateCache) {
                    exchangeRateCache.put(key, exchangeRate);
                }
            }
        }
        return exchangeRate;
    }

    @Override
    public ExchangeRate getExchangeRateByRateTable(Long oriCurrencyId, Long localCurrencyId, Long rateTableId, Date bookedDate) {
        // The date is used as given here, with no truncation, so callers passing times of day get
        // separate keys.
        MultiDimValueKey key = new MultiDimValueKey(oriCurrencyId, localCurrencyId, rateTableId, bookedDate);
        ExchangeRate exchangeRate;
        synchronized (exchangeRateCache) {
            exchangeRate = exchangeRateCache.get(key);
        }
        if (exchangeRate == null) {
            // Without a rate type for the currency pair on that date, the rate itself is never
            // queried.
            RateType rateType = RateServiceHelper.getRateType(oriCurrencyId, localCurrencyId, bookedDate);
            if (rateType == null)
                exchangeRate = null;
            else {
                // A missing rate returns null and is not cached, so repeat calls query
                // RateServiceHelper again.
                kd.fi.bd.rate.ExchangeRate rate = RateServiceHelper.getExchangeRate(oriCurrencyId, localCurrencyId,
                        rateTableId, bookedDate);
                if (rate == null)
                    exchangeRate = null;
                else {
                    exchangeRate = new ExchangeRate();
                    exchangeRate.setRateType(rateType);
                    exchangeRate.setPrecision(rate.getPrecision());
                    exchangeRate.setRate(rate.getValue());
                    synchronized (exchangeRateCache) {
                        exchangeRateCache.put(key, exchangeRate);
                    }
                }
            }
        }
        return exchangeRate;
    }

    @Override
    public Map<Long, XLACashFlowItem> getCashFlowItem(Collection<Long> cacheFlowItemIds) {
        if (cacheFlowItemIds == null || cacheFlowItemIds.isEmpty())
            return Collections.emptyMap();
        // itemIds only sizes the result map. The loop below walks the original collection, so a
        // repeated uncached id is queued more than once.
        Set<Long> itemIds = new HashSet<>(cacheFlowItemIds);
        Map<Long, XLACashFlowItem> result = new HashMap<>(itemIds.size());
        XLACashFlowItem xlaCashFlow;
        List<Long> queryIds = new LinkedList<>();
        synchronized (cashFlowCache) {
            for (Long id : cacheFlowItemIds) {
                if ((xlaCashFlow = cashFlowCache.get(id)) != null) {
                    result.put(id, xlaCashFlow);
                } else {
                    queryIds.add(id);
                }
            }
        }
        if (!queryIds.isEmpty()) {
            String selector = "id, direction, assistentry.id, assistentry.asstypeid, isdealactivity, isscheduleitem, assistentry.isrequire";
            Map<Object, DynamicObject> queryResult = BusinessDataServiceHelper.loadFromCache("gl_cashflowitem",
                    selector, new QFilter("id", "in", queryIds).toArray());
            if (queryResult != null && !queryResult.isEmpty()) {
                Map<Long, XLACashFlowItem> foundResult = new HashMap<>(queryIds.size());
                for (DynamicObject cashflowItem : queryResult.values()) {
                    xlaCashFlow = new XLACashFlowItem();
                    long cfId = cashflowItem.getLong("id");
                    xlaCashFlow.setId(cfId);
                    xlaCashFlow.setDirection(cashflowItem.getString("direction"));
                    xlaCashFlow.setIsdealactivity(cashflowItem.getBoolean("isdealactivity"));
                    xlaCashFlow.setSupItem(cashflowItem.getBoolean("isscheduleitem"));
                    foundResult.put(cfId, xlaCashFlow);
                    // Each assist entry with an asstypeid adds its flexfield to the item; entries
                    // marked isrequire also add it to the must-number set. Entries without an
                    // asstypeid are skipped.
                    DynamicObjectCollection checkitementry = cashflowItem.getDynamicObjectCollection("assistentry");
                    for (DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject) assitem.get("asstypeid");
                        boolean isrequire = assitem.getBoolean("isrequire");
                        if (asstactitem != null) {
                            String flexField = asstactitem.getString("flexfield");
                            xlaCashFlow.addAssgrpFlexNumber(flexField);
                            if (isrequire) {
                                xlaCashFlow.getMustNumber().add(flexField);
                            }
                        }
                    }
                }
                // After removeAll, queryIds holds only the ids the load did not return; the found
                // items go to the cache.
                queryIds.removeAll(foundResult.keySet());
                synchronized (cashFlowCache) {
                    cashFlowCache.putAll(foundResult);
                }
            }
            // ids that were not found are mapped to null
            queryIds.forEach(id -> {
                XLACashFlowItem item = result.put(id, null);
            });
        }
        return result;
    }

    @Override
    public synchronized XLACashFlowItem getCashFlowItem(Long cacheFlowItemId) {
        Map<Long, XLACashFlowItem> result = getCashFlowItem(Collections.singletonList(cacheFlowItemId));
        return result.isEmpty() ? null : result.values().iterator().next();
    }

    @Override
    public Map<Long, XLAAccount> getAccounts(Collection<Long> accountIds) {
        if (accountIds == null || accountIds.isEmpty())
            return Collections.emptyMap();
        // As with cash flow items, the set only sizes the result; lookups follow the original
        // collection.
        Set<Long> itemIds = new HashSet<>(accountIds);
        Map<Long, XLAAccount> result = new HashMap<>(itemIds.size());
        XLAAccount xlaAccount;
        List<Long> queryIds = new LinkedList<>();
        synchronized (accountCache) {
            for (Long id : accountIds) {
                if ((xlaAccount = accountCache.get(id)) != null) {
                    result.put(id, xlaAccount);
                } else {
                    queryIds.add(id);
                }
            }
        }
        if (!queryIds.isEmpty()) {
            String selector = "id,number,checkitementry.id,checkitementry.asstactitem,accounttype.accounttype,isleaf,checkitementry.isrequire,enable";
            Map<Object, DynamicObject> queryResult = BusinessDataServiceHelper.loadFromCache("bd_accountview",
                    selector, new QFilter("id", "in", queryIds).toArray());
            if (queryResult != null && !queryResult.isEmpty()) {
                Map<Long, XLAAccount> foundResult = new HashMap<>(queryIds.size());
                for (DynamicObject act : queryResult.values()) {
                    xlaAccount = new XLAAccount();
                    Long accountId = act.getLong("id");
                    xlaAccount.setId(accountId);
                    // The profit-and-loss flag is true only when accounttype.accounttype equals
                    // "4".
                    xlaAccount.setProfitAndLoss(act.get("accounttype.accounttype").equals("4"));
                    xlaAccount.setEnable(act.getBoolean("enable"));
                    xlaAccount.setIsleaf(act.getBoolean("isleaf"));
                    foundResult.put(accountId, xlaAccount);
                    DynamicObjectCollection checkitementry = act.getDynamicObjectCollection("checkitementry");
                    // Each check item with an asstactitem adds its flexfield; those marked
                    // isrequire also go to addMustNumber.
                    for (DynamicObject assitem : checkitementry) {
                        DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
                        boolean isrequire = assitem.getBoolean("isrequire");
                        if (asstactitem != null) {
                            String flexField = asstactitem.getString("flexfield");
                            xlaAccount.addAssgrpFlexNumber(flexField);
                            if (isrequire) {
                                xlaAccount.addMustNumber(flexField);
                            }
                        }
                    }
                }
                // Leaves in queryIds only the ids with no database row, which are then mapped to
                // null below.
                queryIds.removeAll(foundResult.keySet());
                synchronized (accountCache) {
                    accountCache.putAll(foundResult);
                }
            }
            // ids that were not found are mapped to null
            queryIds.forEach(id -> {
                XLAAccount account = result.put(id, null);
            });
        }
        return result;
    }

    @Override
    public XLAAccount getAccount(Long accountId) {
        // A null or zero id returns null without any lookup.
        if (accountId == null || accountId == 0) {
            return null;
        }
        Map<Long, XLAAccount> result = getAccounts(Collections.singleton(accountId));
        return result.isEmpty() ? null : result.values().iterator().next();
    }

	@Override
	public synchronized XLAPeriod getPeriod(Date date, long periodType, long curPeriodId) {
        date = DateValueUtils.truncateDate(date);
		Map<Long, XLAPeriod> periods = _queryPeriodsFromThreadCache(date, periodType);
		if (periods == null || periods.isEmpty())
			return null;
		else {
            XLAPeriod result = periods.get(curPeriodId);
            if (result == null && periods.size() == 1)
                result = periods.values().iterator().next();
			return result;
		}
    }

    private Map<Long, XLAPeriod> _queryPeriodsFromThreadCache(Date date, long periodType) {
        // Results are memoized per (date, period type) for the thread cache's lifetime. The
        // emptyMap returned for a date with no period is also stored, so that date is not queried
        // again.
        Map<PairTuple<Date, Long>, Map<Long, XLAPeriod>> xLAPeriodInCache = (Map<PairTuple<Date, Long>, Map<Long, XLAPeriod>>) ThreadCache.get(Get_Period_By_Type_From_Cache_Key, HashMap::new);
		return xLAPeriodInCache.computeIfAbsent(new PairTuple<>(date, periodType), (k) -> {
			// A period matches when its begin date is on or before the date, its end date is on or
			// after it, and its type equals periodType; more than one can match.
			QFilter f = new QFilter("beginDate", "<=", date);
			QFilter g = new QFilter("enddate", ">=", date);
			QFilter t = new QFilter("periodtype", "=", periodType);
			Map<Object, DynamicObject> queryResult = BusinessDataServiceHelper.loadFromCache("bd_period", "id,begindate,enddate,isadjustperiod", new QFilter[]{f, g, t}, "beginDate");
			if (queryResult == null || queryResult.isEmpty())
				return Collections.emptyMap();
			else {
				Map<Long, XLAPeriod> result = new HashMap<>(4);
                long id;
				for (DynamicObject dyn : queryResult.values()) {
                    // Index 0 is id, per the selector order.
                    id = dyn.getLong(0);
					result.put(id, new XLAPeriod(id, dyn.getDate(1), dyn.getDate(2), dyn.getBoolean(3), periodType));
				}
				return result;
			}
		});
    }

    /**
     * 期间对象缓存
     *
     * @param periodIds 查询期间的ID
     */
    @Override
    public Map<Long, XLAPeriod> getPeriodFromCache(Collection<Long> periodIds) {
        if (periodIds == null || periodIds.isEmpty())
            return Collections.emptyMap();
		// The thread map is created on first use, and each loaded batch is merged into it for
		// later calls.
		Map<Long, XLAPeriod> xla_Period_Cache = (Map<Long, XLAPeriod>) ThreadCache.get(Get_Period_From_Cache_Key, HashMap::new);
        XLAPeriod xlaPeriodBuf;
        int totalSize = periodIds.size();
        List<Long> reloadIds = new ArrayList<Long>(totalSize);
        Map<Long, XLAPeriod> result = new HashMap<Long, XLAPeriod>(totalSize);
		// An empty thread map sends every requested id to the load.
		if (xla_Period_Cache == null || xla_Period_Cache.isEmpty()) {
			reloadIds = new ArrayList<>(periodIds);
        } else {
            for (Long periodId : periodIds) {
				if ((xlaPeriodBuf = xla_Period_Cache.get(periodId)) != null) {
                    result.put(periodId, xlaPeriodBuf);
                } else {
                    reloadIds.add(periodId);
                }
            }
        }
		// Loaded periods go into both the thread map and the result; ids with no row are absent
		// from the result. The map is then put back under its key.
		if (xla_Period_Cache != null && !reloadIds.isEmpty()) {
			Map<Long, XLAPeriod> loaded = _loadPeriodByIds(reloadIds);
			xla_Period_Cache.putAll(loaded);
			result.putAll(loaded);
			ThreadCache.put(Get_Period_From_Cache_Key, xla_Period_Cache);
		}
        return result;

    }

    @Override
    public XLAPeriod getPeriodFromCache(long periodId) {
		// Answers from the thread map when it holds the id; otherwise the period is loaded by id,
		// and null is returned if no row exists.
		Map<Long, XLAPeriod> xLAPeriodInCache = (Map<Long, XLAPeriod>) ThreadCache.get(Get_Period_From_Cache_Key, HashMap::new);
		if (xLAPeriodInCache != null && xLAPeriodInCache.containsKey(periodId))
			return xLAPeriodInCache.get(periodId);
		Map<Long, XLAPeriod> lookup = _loadPeriodByIds(Collections.singleton(periodId));
		return lookup.get(periodId);
    }

    /**
     * Reads the period type as the id of the referenced periodtype object. Results go into a
     * HashMap, so the begindate sort order is not kept.
     */
    private Map<Long, XLAPeriod> _loadPeriodByIds(Collection<Long> periodIds) {
        Map<Object, DynamicObject> periods = BusinessDataServiceHelper.loadFromCache("bd_period",
                "id,begindate,enddate,isadjustperiod,periodtype", new QFilter[]{new QFilter("id", "in", periodIds)}, "begindate");
        Map<Long, XLAPeriod> result = new HashMap<>(periodIds.size());
        if (periods != null && !periods.isEmpty()) {
            long id;
            for (DynamicObject dyn : periods.values()) {
                id = dyn.getLong(0);
                result.put(id, new XLAPeriod(id, dyn.getDate("begindate"), dyn.getDate("enddate"), dyn.getBoolean("isadjustperiod"),
                        dyn.getDynamicObject("periodtype").getLong("id")));
            }
        }
        return result;
	}

    /**
     * Synchronized on the service. An empty list returns an empty mutable map, and books with no
     * row are absent from the result.
     */
    public synchronized Map<Long, Date> queryBookCurrPeriodBeginData(List<Long> bookIds) {
        Map<Long, Date> result = new HashMap<>(bookIds.size());
        if (bookIds.isEmpty()) {
            return result;
        }
        QFilter filter = new QFilter("id", "in", bookIds);
        // The aliases let the current period's dates be read by the short names begindate and
        // enddate.
        DynamicObjectCollection bookCol = QueryServiceHelper.query("gl_accountbook",
                "id,curperiod.id,curperiod.enddate enddate,curperiod.begindate begindate"
                , new QFilter[]{filter});
        for (DynamicObject book : bookCol) {
            Long bookid = book.getLong("id");
            Date begindate = book.getDate("begindate");
            result.put(bookid, begindate);
        }
        return result;
    }

/**
 * Builds an AccountView from one bd_accountview record loaded with AccountSelector.
 */
private static AccountView buildAccountView(Long acctID) {
        AccountView at = new AccountView();
        DynamicObject accountview;
     
            accountview = BusinessDataServiceHelper.loadSingleFromCache(acctID, "bd_accountview", AccountSelector);

        at.setId(acctID);
        at.setOrgid(accountview.getLong("org.id"));
        at.setAcctTableId(accountview.getLong("accounttable.id"));
        at.setNumber(accountview.getString("number"));
        at.setIsbank(accountview.getBoolean("isbank"));
        at.setIscash(accountview.getBoolean("iscash"));
        at.setIscashequivalent(accountview.getBoolean("iscashequivalent"));
        at.setIsqty(accountview.getBoolean("isqty"));
        at.setAccheck(accountview.getBoolean("accheck"));
        at.setLongNumber(accountview.getString("longnumber"));
        at.setEnable(accountview.getBoolean("enable"));
        at.setIsleft(accountview.getBoolean("isleaf"));
        // The profit-and-loss flag uses the same type value "4" as getAccounts; the budget flag is
        // decided by AccountType.isBudgetProp on that same type string.
        at.setIssunyi(accountview.get("accounttype.accounttype").equals("4"));
        at.setBudgetType(AccountType.isBudgetProp(accountview.getString("accounttype.accounttype")));
        DynamicObjectCollection checkitementry = accountview.getDynamicObjectCollection("checkitementry");
        // Collects the flexfield of each check item; unlike getAccounts, required flags are not
        // recorded here.
        for (DynamicObject assitem : checkitementry) {
            DynamicObject asstactitem = (DynamicObject) assitem.get("asstactitem");
            if (asstactitem != null) {
                String flexField = asstactitem.getString("flexfield");
                at.getAsstactitemFlexFields().add(flexField);
            }
        }


        at.setAcctCurrency(accountview.getString("acctcurrency"));
        // The view records both the acctcurrency string and the ids of every non-null currency
        // listed in currencyentry.
        DynamicObjectCollection currencyentry = accountview.getDynamicObjectCollection("currencyentry");
        for (DynamicObject currencyRow : currencyentry) {
            DynamicObject currency = (DynamicObject) currencyRow.get("currency");
            if (currency != null) {
                long currencyId = currency.getLong("id");
                at.getAcctCurrencySet().add(currencyId);

            }
        }
        return at;
    }
}
