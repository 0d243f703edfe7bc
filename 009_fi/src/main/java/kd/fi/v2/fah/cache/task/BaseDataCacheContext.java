/*
 * Holds per-task lookup caches of base data as ConcurrentHashMaps with an initial capacity of 256.
 * These cover account books per organization key, accounts, cash-flow items, flex properties per
 * assist key, exchange rates, books, currencies and a string-to-string map. The getters hand out
 * the live maps, so callers fill and read them in place, and the setters swap out a whole map
 * reference. Serializing the context succeeds only if every stored key and value is serializable.
 */
package kd.fi.v2.fah.cache.task;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.flex.FlexProperty;
import kd.fi.ai.Currency;
import kd.fi.ai.ExchangeRate;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;

/**
 * 基础数据缓存上下文：账簿、科目、现金流量项、核算项、汇率、币别等
 *
 */
public class BaseDataCacheContext implements Serializable {

    /**
     * Each string key maps to a collection, so one key can stand for several books; the collection
     * type is whatever the caller puts in.
     */
    private Map<String, Collection<XLAAccountBook>> orgAndAcctBookMap = new ConcurrentHashMap<>(256); // 核算组织和作用的账簿的缓存

    /**
     * Kept apart from accountCache, although both map an id to an XLAAccount: an entry put in one
     * map is not visible through the other.
     */
    private Map<Long, XLAAccount> idAndAccountMap = new ConcurrentHashMap<>(256); // 科目的缓存

    /**
     * Likewise separate from cashFlowCache; a lookup here sees only entries stored in this map.
     */
    private Map<Long, XLACashFlowItem> idAndCashFlowItemMap = new ConcurrentHashMap<>(256); // 现金流量项的缓存

    private Map<String, FlexProperty> asstAndFlexProperty = new ConcurrentHashMap<>(256);  // 核算项和业务props的映射

    //value --- ExchangeRate
    private Map<String, ExchangeRate> rateCache = new ConcurrentHashMap<>(256);

    //key --- accountBookId, value --- XLAAccountBook
    private Map<Long, XLAAccountBook> bookCache = new ConcurrentHashMap<>(256);

    //key --- currencyId, value --- Currency
    private Map<Long, Currency> currencyCache = new ConcurrentHashMap<>(256);

    //key --- cashflowitemId, value --- XLACashFlowItem
    private Map<Long, XLACashFlowItem> cashFlowCache = new ConcurrentHashMap<>(256);


    //key --- accountId, value --- XLAAccount
    private Map<Long, XLAAccount> accountCache = new ConcurrentHashMap<>(256);

    private Map<String, String> billNameAndsys = new ConcurrentHashMap<>(256);


    /**
     * Returns the field itself, not a copy, so a put made by one holder of this context is seen by
     * every other holder.
     */
    public Map<String, Collection<XLAAccountBook>> getOrgAndAcctBookMap() {
        return orgAndAcctBookMap;
    }

    /**
     * Replaces the reference only; a caller that already fetched the old map keeps writing to it,
     * and concurrent access then depends on the kind of map passed in.
     */
    public void setOrgAndAcctBookMap(Map<String, Collection<XLAAccountBook>> orgAndAcctBookMap) {
        this.orgAndAcctBookMap = orgAndAcctBookMap;
    }

    public Map<Long, XLAAccount> getIdAndAccountMap() {
        return idAndAccountMap;
    }

    public void setIdAndAccountMap(Map<Long, XLAAccount> idAndAccountMap) {
        this.idAndAccountMap = idAndAccountMap;
    }

    public Map<Long, XLACashFlowItem> getIdAndCashFlowItemMap() {
        return idAndCashFlowItemMap;
    }

    public void setIdAndCashFlowItemMap(Map<Long, XLACashFlowItem> idAndCashFlowItemMap) {
        this.idAndCashFlowItemMap = idAndCashFlowItemMap;
    }

    public Map<String, FlexProperty> getAsstAndFlexProperty() {
        return asstAndFlexProperty;
    }

    public void setAsstAndFlexProperty(Map<String, FlexProperty> asstAndFlexProperty) {
        this.asstAndFlexProperty = asstAndFlexProperty;
    }

    public Map<String, ExchangeRate> getRateCache() {
        return rateCache;
    }

    public void setRateCache(Map<String, ExchangeRate> rateCache) {
        this.rateCache = rateCache;
    }

    public Map<Long, XLAAccountBook> getBookCache() {
        return bookCache;
    }

    public void setBookCache(Map<Long, XLAAccountBook> bookCache) {
        this.bookCache = bookCache;
    }

    public Map<Long, Currency> getCurrencyCache() {
        return currencyCache;
    }

    public void setCurrencyCache(Map<Long, Currency> currencyCache) {
        this.currencyCache = currencyCache;
    }

    public Map<Long, XLACashFlowItem> getCashFlowCache() {
        return cashFlowCache;
    }

    public void setCashFlowCache(Map<Long, XLACashFlowItem> cashFlowCache) {
        this.cashFlowCache = cashFlowCache;
    }

    public Map<Long, XLAAccount> getAccountCache() {
        return accountCache;
    }

    public void setAccountCache(Map<Long, XLAAccount> accountCache) {
        this.accountCache = accountCache;
    }

    public Map<String, String> getBillNameAndsys() {
        return billNameAndsys;
    }

    public void setBillNameAndsys(Map<String, String> billNameAndsys) {
        this.billNameAndsys = billNameAndsys;
    }
}
