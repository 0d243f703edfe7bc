/*
 * Turns single-value mapping lookups for redirect rules into concrete results: account ids,
 * assistant dimension values and cash flow item ids. Each public search method passes a
 * result-processing lambda to _search_SingleMatchMapping. That method attaches valid mapping
 * metadata to the search parameters, runs the inherited single-match search, and queues rows that
 * need reprocessing on the writeback context before the lambda runs. Account ids are cached per
 * thread, keyed by number, table, book date and org, so repeated successful lookups on one thread
 * hit the database once. Callers reach the service through a shared singleton.
 */
package kd.fi.v2.fah.services;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.models.mapping.ISearchParamValueSet;
import kd.fi.v2.fah.models.mapping.MappingMetaCache;
import kd.fi.v2.fah.models.mapping.MappingOutputValueSet;
import kd.fi.v2.fah.models.mapping.MappingSearchParam;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 转发规则数据映射服务
 *
 */
public class RedirectBillDataMappingServiceImpl extends SingleValueDataMappingServiceImpl {
    private static final Log logger = LogFactory.getLog(RedirectBillDataMappingServiceImpl.class);
    private static final RedirectBillDataMappingServiceImpl instance = new RedirectBillDataMappingServiceImpl();

    public static RedirectBillDataMappingServiceImpl getInstance() {
        return instance;
    }

    /**
     * Prefers metadata already carried by the search params and falls back to the cache by mapping
     * type id. The metadata found is written onto the params before isValid is checked, so
     * validation sees it; the cast means callers must pass a MappingSearchParam. Returns null when
     * no metadata exists or the params are invalid.
     */
    private MappingStructureMeta getValidMappingStructureMeta(long mappingTypeId, ISearchParamValueSet searchParams) {
        MappingStructureMeta mappingMetaCached;
        if ((mappingMetaCached = searchParams.getMappingTypeMeta()) == null) {
            mappingMetaCached = MappingMetaCache.getMappingMetaCached(mappingTypeId);
        }
        if (mappingMetaCached != null) {
            ((MappingSearchParam) (searchParams)).setMeta(mappingMetaCached);
            return searchParams.isValid() ? mappingMetaCached : null;
        }
        return null;
    }

    /**
     * Returns null in three cases: no valid metadata, no matching row, or a row whose required
     * output columns need reprocessing. Only otherwise is processResultFunc applied to the row and
     * metadata.
     */
    protected <T> T _search_SingleMatchMapping(long mappingTypeId,
                                               ISearchParamValueSet searchParams,
                                               BiFunction<MappingOutputValueSet, MappingStructureMeta, T> processResultFunc) {
        if (DebugTrace.enable())
            logger.info("_search_SingleMatchMapping： Begin searchParams: {}", searchParams);
        //获取有效的映射表元数据
        MappingStructureMeta mappingMeta = getValidMappingStructureMeta(mappingTypeId, searchParams);
        if (mappingMeta == null) {
            return null;
        }
        // 单匹配映射
        MappingOutputValueSet mappingOutputResult = searchMatchMapping(searchParams);
        if (DebugTrace.enable())
            logger.debug("_search_SingleMatchMapping searchMatchMapping result: {}", mappingOutputResult);
        if (mappingOutputResult == null) {
            return null;
        }
        // Rows flagged for reprocessing are queued on the writeback context for a later re-query
        // instead of being converted now, so the caller sees null for this pass.
        if (mappingOutputResult.containReProcessOutputParam(searchParams.getRequiredOutputParamColIndex())) {
            searchParams.getWritebackContext().addReQueryMappingData(mappingOutputResult, searchParams);
            return null;
        }
        return processResultFunc.apply(mappingOutputResult, mappingMeta);
    }

    @Override
    public Long searchAcctMapping(Date bookDate, long mappingTypeId, long acctTableId, ISearchParamValueSet searchParams) {
        return _search_SingleMatchMapping(mappingTypeId, searchParams, (mappingOutputResult, meta) -> {
            Object accountNumValue = mappingOutputResult.get(searchParams.getFirstOutputParamColIndex());
            // An empty account number in the first output column yields null without touching the
            // cache or the database.
            if (StringUtils.isEmpty(accountNumValue))
                return null;
            String accountNum = (String) accountNumValue;
            return getAccountIdFromThreadCache(accountNum, acctTableId, bookDate, searchParams.getOrgId());
        });
    }

    private Long getAccountIdFromThreadCache(String accountNum, long acctTableId, Date bookDate, Long orgId) {
        // The map lives in ThreadCache under a fixed key and is shared by every call on the
        // thread. HashMap.computeIfAbsent stores nothing when the lambda returns null, so accounts
        // that are not found are queried again on each call.
        Map<AccountCacheKey, Long> accountCache = (Map) ThreadCache.get("SingleValueDataMappingServiceImpl.getAccountIdFromThreadCache", () -> new HashMap<>());
        AccountCacheKey accountCacheKey = new AccountCacheKey(accountNum, acctTableId, bookDate, orgId);
        return accountCache.computeIfAbsent(accountCacheKey, k -> {
            List<QFilter> qFilters = new LinkedList<>();
            qFilters.add(new QFilter("accounttable", "=", acctTableId));
            qFilters.add(new QFilter("number", "=", accountNum));
            // The account version must be in effect on the book date: startdate <= bookDate <
            // enddate. For example, a version whose enddate equals the book date is excluded.
            qFilters.add(new QFilter("startdate", "<=", bookDate));
            qFilters.add(new QFilter("enddate", ">", bookDate));
            // Adds the platform's base-data filter for bd_accountview, which limits matches to
            // accounts available to the given org.
            QFilter baseDataFilter = BaseDataServiceHelper.getBaseDataFilter("bd_accountview", orgId);
            qFilters.add(baseDataFilter);
            DynamicObject account = QueryServiceHelper.queryOne("bd_accountview", "id", qFilters.toArray(new QFilter[0]));
            if (null == account)
                return null;
            return (Long) account.getLong("id");
        });
    }

    @Override
    public Object searchAsstDimMapping(Date bookDate, long mappingTypeId, Long asstDimId,
                                       ISearchParamValueSet searchParams) {
        // Returns the raw value of the first output column with no conversion or lookup.
        return this._search_SingleMatchMapping(mappingTypeId, searchParams,
                (mappingOutputResult, meta) -> mappingOutputResult.get(searchParams.getFirstOutputParamColIndex()));
    }


    @Override
    public Long searchCashFlowItemMapping(Date bookDate, long mappingTypeId, ISearchParamValueSet searchParams) {
        return _search_SingleMatchMapping(mappingTypeId, searchParams, (mappingOutputResult, meta) -> {
            // 第一个输出参数即现金流项目编码
            int outPutColumnIndex = searchParams.getFirstOutputParamColIndex();
            // Matches the cash flow item by the number in the first output column. Unlike the
            // account path, there is no empty check and no caching, so every call runs a query.
            QFilter qFilter = new QFilter("number", "=", mappingOutputResult.get(outPutColumnIndex));
            QFilter baseDataFilter = SysBasePropDataDaoImpl.getBaseDataFilter("gl_cashflowitem", searchParams.getOrgId());
            DynamicObject cashItem = QueryServiceHelper.queryOne("gl_cashflowitem",
                    "id", new QFilter[]{qFilter, baseDataFilter});
            if (DebugTrace.enable()) {
                logger.info("searchCashFlowItemMapping res, outPutColumnIndex:{}, result:{}, cashItem:{}",
                        outPutColumnIndex, mappingOutputResult, cashItem);
            }
            return null == cashItem ? null : cashItem.getLong("id");
        });
    }

    /**
     * Cache key for account ids. All four fields take part in equals and hashCode, so the same
     * account number with a different table, book date or org is cached separately.
     */
    public static class AccountCacheKey {
        private final String accountNum;
        private final long acctTableId;
        private final Date bookDate;
        private final Long orgId;

        public AccountCacheKey(String accountNum, long acctTableId, Date bookDate, Long orgId) {
            this.accountNum = accountNum;
            this.acctTableId = acctTableId;
            this.bookDate = bookDate;
            this.orgId = orgId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AccountCacheKey that = (AccountCacheKey) o;
            return acctTableId == that.acctTableId && Objects.equals(accountNum, that.accountNum) && Objects.equals(bookDate, that.bookDate) && Objects.equals(orgId, that.orgId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(accountNum, acctTableId, bookDate, orgId);
        }
    }
}
