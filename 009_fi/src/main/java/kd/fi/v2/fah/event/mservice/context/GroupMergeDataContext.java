/*
 * Carries the inputs for one grouped merge: a list of XLA IDs, a tracker context and a report
 * context. It also holds a base data cache whose rate, book, currency, cash flow, account and bill
 * name maps are read through delegating getters. headKeyValueCache keeps head field values per
 * Long key for voucher sync summaries. Each instance builds its own BaseDataCacheContext rather
 * than receiving one from outside.
 */
package kd.fi.v2.fah.event.mservice.context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.fi.ai.Currency;
import kd.fi.ai.ExchangeRate;
import kd.fi.v2.fah.cache.task.BaseDataCacheContext;
import kd.fi.v2.fah.models.context.FahVoucherTrackerContext;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;

public class GroupMergeDataContext {
    private List<Long> xlaIds = new ArrayList<>();
    /**
     * Created by the field initializer, so both constructors get a cache; every cache getter below
     * reads through it.
     */
    private BaseDataCacheContext baseDataCacheContext = new BaseDataCacheContext();

    //凭证同步汇总使用-单据追溯上下文
    private FahVoucherTrackerContext tracker;

    //存储凭证同步汇总头字段
    private Map<Long , Object[]> headKeyValueCache = new HashMap(16);

    //凭证同步使用-上下文
    private BuildVoucherReportInfoContext reportContext;


    /**
     * Replaces the default empty xlaIds list with the caller's list, which getXlaIds then returns
     * as is.
     */
    public GroupMergeDataContext(List<Long> xlaIds, FahVoucherTrackerContext tracker,BuildVoucherReportInfoContext reportContext) {
        this.xlaIds = xlaIds;
        this.tracker = tracker;
        this.reportContext = reportContext;
    }
    /**
     * Leaves tracker and reportContext null, while xlaIds and headKeyValueCache keep their empty
     * initial values.
     */
    public GroupMergeDataContext() {
    }

    public Map<String, ExchangeRate> getRateCache() {
        return baseDataCacheContext.getRateCache();
    }

    public Map<Long, XLAAccountBook> getBookCache() {
        return baseDataCacheContext.getBookCache();
    }

    public Map<Long, Currency> getCurrencyCache() {
        return baseDataCacheContext.getCurrencyCache();
    }

    public Map<Long, XLACashFlowItem> getCashFlowCache() {
        return baseDataCacheContext.getCashFlowCache();
    }

    public Map<Long, XLAAccount> getAccountCache() {
        return baseDataCacheContext.getAccountCache();
    }

    public Map<String, String> getBillNameAndsys() {
        return baseDataCacheContext.getBillNameAndsys();
    }

    public List<Long> getXlaIds() {
        return xlaIds;
    }

    public void setXlaIds(List<Long> xlaIds) {
        this.xlaIds = xlaIds;
    }

    public FahVoucherTrackerContext getTracker() {
        return tracker;
    }

    public void setTracker(FahVoucherTrackerContext tracker) {
        this.tracker = tracker;
    }

    public Map<Long, Object[]> getHeadKeyValueCache() {
        return headKeyValueCache;
    }

    public void setHeadKeyValueCache(Map<Long, Object[]> headKeyValueCache) {
        this.headKeyValueCache = headKeyValueCache;
    }

    /**
     * There is no setter for the report context, so it is fixed by the three-argument constructor
     * or stays null.
     */
    public BuildVoucherReportInfoContext getReportContext() {
        return reportContext;
    }
}
