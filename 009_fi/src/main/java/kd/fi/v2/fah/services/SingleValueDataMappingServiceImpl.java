/*
 * Resolves one search parameter set against a mapping type and returns the matching output value
 * set, or an id or raw value taken from one of its columns. searchMatchMapping reads the candidate
 * input rows for the search hash, keeps those whose data and validity dates match, prefers a row
 * for the search org over one for the mapping type's own org, and then fetches the output set by
 * that row's serial number and org. ValueSetAndMappingutil.checkMapCountCacheConfig decides per
 * mapping type whether both lookups read MappingDataCache's cached maps or query by DB. Each typed
 * search method first calls isMetaInValid, which injects the mapping meta that searchMatchMapping
 * later reads, so it must run before the match. Account and cash flow item codes are then turned
 * into ids through per-thread HashMaps stored in ThreadCache.
 */
package kd.fi.v2.fah.services;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.util.DateUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.models.mapping.ISearchParamValueSet;
import kd.fi.v2.fah.models.mapping.MappingDataCache;
import kd.fi.v2.fah.models.mapping.MappingMetaCache;
import kd.fi.v2.fah.models.mapping.MappingOutputValueSet;
import kd.fi.v2.fah.models.mapping.MappingSearchParam;
import kd.fi.v2.fah.models.mapping.impl.ArrayDataValueSetImpl;
import kd.fi.v2.fah.models.mapping.impl.MappingStructureMeta;
import kd.fi.v2.fah.models.mapping.impl.SearchParamValueSetCollection;
import kd.fi.v2.fah.models.valueset.IBaseValueSet;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;
import kd.fi.v2.fah.util.ValueSetAndMappingutil;
import kd.fi.v2.fah.utils.StringUtils;

public class SingleValueDataMappingServiceImpl implements IDataMappingService {
    private static final Log logger = LogFactory.getLog(SingleValueDataMappingServiceImpl.class);
    /**
     * The class has no instance fields, so this one shared instance can serve every caller; the
     * lookup state lives in the static caches it calls.
     */
    private static final SingleValueDataMappingServiceImpl instance = new SingleValueDataMappingServiceImpl();

    public static SingleValueDataMappingServiceImpl getInstance() {
        return instance;
    }

    public SingleValueDataMappingServiceImpl() {
    }

    @Override
    public MappingOutputValueSet searchMatchMapping(ISearchParamValueSet searchParamValueSet) {
        // The same flag goes to both the input and the output lookup, so both halves of one search
        // read from the same source.
        boolean inCache = ValueSetAndMappingutil.checkMapCountCacheConfig(searchParamValueSet.getMeta().getTypeId());
        // Holds the matched input row's serial number as key and its org group id as value, or
        // null when no row matches.
        PairTuple<Integer, Long> outValueSetSNAndOrg = searchMappingSingleValue(searchParamValueSet, inCache);
        if (null == outValueSetSNAndOrg) {
            if (DebugTrace.enable()) {
                logger.info("searchMatchMapping not found, inCache: {}, searchParamValueSet: {}", inCache, searchParamValueSet);
            }
            return null;
        }
        // The cast needs the meta to be a MappingStructureMeta, which isMetaInValid sets on the
        // search params before the typed methods get here.
        MappingOutputValueSet result = querySingleMappingOutValueSet(outValueSetSNAndOrg.getKey(),
                outValueSetSNAndOrg.getValue(), searchParamValueSet.getMeta().getTypeId(),
                ((MappingStructureMeta) searchParamValueSet.getMeta()).getOrgId(), inCache);
        if (null == result) {
            return null;
        } else {
            // Records which output columns the caller needs, taken from the search params, and
            // returns that call's result.
            return result.setOutputParamFetchPos(searchParamValueSet.getRequiredOutputParamColIndex());
        }
    }

    /**
     * Returns the serial number and org group id of the chosen input row, or null. Rows are
     * grouped by the hash code of the search values, and isSameData then compares the actual
     * values, so two inputs sharing a hash are still told apart.
     */
    private PairTuple<Integer, Long> searchMappingSingleValue(ISearchParamValueSet searchParamValueSet, boolean inCache) {
        IValueSetMeta meta = searchParamValueSet.getMeta();
        Long mapTypeId = meta.getTypeId();

        Map<Long, List<ArrayDataValueSetImpl<Object>>> mappingInMap;
        if (inCache) {
            mappingInMap = MappingDataCache.getMappingInCache(mapTypeId);
        } else {
            // The DB path also receives the search hash code along with the type id.
            mappingInMap = MappingDataCache.getMappingInByDB(mapTypeId, searchParamValueSet.getHashCode());
        }
        // An empty map means the mapping type has no input rows, so the search stops before any
        // hash lookup.
        if (mappingInMap.size() == 0) {
            return null;
        }
        List<ArrayDataValueSetImpl<Object>> dataValueSetList = mappingInMap.get(searchParamValueSet.getHashCode());
        if (CollectionUtils.isEmpty(dataValueSetList)) {
            return null;
        }

        // 数据一致且在有效期内时，优先取组织匹配的数据，其次取映射类型所属组织的默认数据
        ArrayDataValueSetImpl<Object> customData = null;
        ArrayDataValueSetImpl<Object> defaultData = null;
        // Both slots are overwritten on each qualifying row, so when several rows match the same
        // org the last one in the list is kept. One row whose org group equals both the search org
        // and the type's org fills both slots.
        for (ArrayDataValueSetImpl<Object> dataValueSet : dataValueSetList) {
            if (dataValueSet.isSameData(searchParamValueSet)
                    && DateUtil.isAffective(searchParamValueSet.getQueryDate(), dataValueSet.getEffectDate(), dataValueSet.getExpireDate())) {
                // Objects.equals lets a null search org match only a null org group.
                if (Objects.equals(searchParamValueSet.getOrgId(), dataValueSet.getOrgGroupId())) {
                    // 找到 org 匹配的数据
                    customData = dataValueSet;
                }
                if (Objects.equals(((MappingStructureMeta)searchParamValueSet.getMeta()).getOrgId(), dataValueSet.getOrgGroupId())) {
                    // 找到默认值
                    defaultData = dataValueSet;
                }
            }
        }
        // An org-specific match takes priority; the row for the mapping type's own org is the
        // fallback.
        if (null != customData) {
            return new PairTuple<>(customData.getSerialNumber(), customData.getOrgGroupId());
        }
        if (null != defaultData) {
            return new PairTuple<>(defaultData.getSerialNumber(), defaultData.getOrgGroupId());
        }
        return null;
    }

    /**
     * The output map is keyed first by org group id and then by serial number, so both parts of
     * the pair from searchMappingSingleValue are needed to find the set.
     */
    private MappingOutputValueSet querySingleMappingOutValueSet(Integer outValueSetSN, Long outValueSetOrg,
                                                                Long mapTypeId, Long mapTypeOrgId,
                                                                boolean inCache) {
        Map<Long, Map<Integer, MappingOutputValueSet>> mappingOutMap;
        if (inCache) {
            mappingOutMap = MappingDataCache.getMappingOutCache(mapTypeId);
        } else {
            mappingOutMap = MappingDataCache.getMappingOutByDB(outValueSetSN, outValueSetOrg, mapTypeId, mapTypeOrgId);
        }
        // A missing org yields an empty map, so the lookup returns null instead of throwing.
        return mappingOutMap.computeIfAbsent(outValueSetOrg, k -> Collections.emptyMap()).get(outValueSetSN);
    }

    /**
     * Returns the account id for the mapped account code, or null when the meta check fails,
     * nothing matches, the column is absent or empty, or no account is found. bookDate is used
     * only for the account query, not for choosing the mapping row.
     */
    @Override
    public Long searchAcctMapping(Date bookDate, long mappingType, long acctTableId, ISearchParamValueSet searchParams) {
        if (DebugTrace.enable()) {
            logger.info("searchAcctMapping params, bookDate: {}, mappingType: {}, acctTableId: {}, searchParams: {}", bookDate,
                    mappingType, acctTableId, searchParams);
        }
        if (isMetaInValid(mappingType, searchParams)) {
            return null;
        }
        MappingStructureMeta mappingMeta = MappingMetaCache.getMappingMetaCached(mappingType);
        MappingOutputValueSet set = searchMatchMapping(searchParams);
        if (DebugTrace.enable()) {
            logger.info("searchAcctMapping res1: {}", set);
        }
        if (set == null) {
            return null;
        }

        // 获取映射的科目编码值
        Integer outPutColumnIndex = mappingMeta.searchOutputColumnIndexByRefType("bd_accountview", acctTableId);
        if (outPutColumnIndex == null || outPutColumnIndex < 0) {
            logger.info("searchAcctMapping map data not found bd_accountview, mappingType:{}, acctTableId:{}",
                    mappingType, acctTableId);
            return null;
        }
        Object accountNumValue = ((IBaseValueSet)set).get(outPutColumnIndex);
        if (StringUtils.isEmpty(accountNumValue)) {
            return null;
        }
        // The column is read as a String code; the id is resolved from it below.
        String accountNum = (String)accountNumValue;

        // The org used for the account query is the search org, not the org that owns the mapping
        // type.
        return getAccountIdFromThreadCache(accountNum, acctTableId, bookDate, searchParams.getOrgId());
    }

    /**
     * Results are kept for the life of the thread's cache under one fixed key.
     * HashMap.computeIfAbsent does not store a null result, so a code with no account is queried
     * again on every call.
     */
    private Long getAccountIdFromThreadCache(String accountNum, long acctTableId, Date bookDate, Long orgId) {
        // 线程级缓存，避免同一线程内重复查询
        @SuppressWarnings("unchecked")
        Map<AccountCacheKey, Long> accountCache =
                (Map<AccountCacheKey, Long>) ThreadCache.get("SingleValueDataMappingServiceImpl.getAccountIdFromThreadCache",
                        HashMap::new);
        // 根据编码、科目表、日期、组织，获取科目
        AccountCacheKey accountCacheKey = new AccountCacheKey(accountNum, acctTableId, bookDate, orgId);
        return accountCache.computeIfAbsent(accountCacheKey, k -> {
            List<QFilter> qFilters = new LinkedList<>();
            qFilters.add(new QFilter("accounttable", "=", acctTableId));
            qFilters.add(new QFilter("number", "=", accountNum));
            // Together with the next filter, the book date must fall in [startdate, enddate): an
            // account whose enddate equals the book date is excluded.
            qFilters.add(new QFilter("startdate", "<=", bookDate));
            qFilters.add(new QFilter("enddate", ">", bookDate));
            // Limits the query to accounts visible to the given org under its base data rules.
            QFilter baseDataFilter = BaseDataServiceHelper.getBaseDataFilter("bd_accountview", orgId);
            qFilters.add(baseDataFilter);
            DynamicObject account = QueryServiceHelper.queryOne("bd_accountview", "id", qFilters.toArray(new QFilter[0]));
            if (null == account) {
                return null;
            }
            return account.getLong("id");
        });
    }

    /**
     * Unlike the account and cash flow methods, this returns the raw column value without
     * resolving it to an id, and null on any failure.
     */
    @Override
    public Object searchAsstDimMapping(Date bookDate, long mappingType, Long asstDimId,
                                       ISearchParamValueSet searchParams) {
        if (DebugTrace.enable()) {
            logger.info("searchAsstDimMapping params, bookDate: {}, mappingType: {}, asstDimId: {}, searchParams: {}", bookDate,
                    mappingType, asstDimId, searchParams);
        }
        if (isMetaInValid(mappingType, searchParams)) {
            return null;
        }
        MappingStructureMeta mappingMeta = MappingMetaCache.getMappingMetaCached(mappingType);
        MappingOutputValueSet result = searchMatchMapping(searchParams);
        if (null == result) {
            return null;
        }
        // The column is chosen by the assistant dimension entity together with the given dimension
        // id.
        Integer outPutColumnIndex = mappingMeta.searchOutputColumnIndexByRefType("bd_asstacttype", asstDimId);
        if (outPutColumnIndex == null || outPutColumnIndex < 0) {
            if (DebugTrace.enable()) {
                logger.info("searchAsstDimMapping map data not found bd_asstacttype, mappingType:{}, asstDimId:{}",
                        mappingType, asstDimId);
            }
            return null;
        }
        if (DebugTrace.enable()) {
            logger.info("searchAsstDimMapping res, outPutColumnIndex:{}, result:{}", outPutColumnIndex, result);
        }
        return result.get(outPutColumnIndex);
    }

    /**
     * Returns the cash flow item id for the mapped item code, or null on any failure.
     */
    @Override
    public Long searchCashFlowItemMapping(Date bookDate, long mappingType, ISearchParamValueSet searchParams) {
        if (DebugTrace.enable()) {
            logger.info("searchCashFlowItemMapping params, bookDate: {}, mappingType: {}, searchParams: {}", bookDate,
                    mappingType, searchParams);
        }
        if (isMetaInValid(mappingType, searchParams)) {
            return null;
        }
        MappingStructureMeta mappingMeta = MappingMetaCache.getMappingMetaCached(mappingType);
        MappingOutputValueSet set = searchMatchMapping(searchParams);
        if (null == set) {
            return null;
        }

        // 获取映射的现金流量项编码值
        Integer outPutColumnIndex = mappingMeta.searchOutputColumnIndexByRefEntity("gl_cashflowitem");
        if (outPutColumnIndex == null || outPutColumnIndex < 0) {
            if (DebugTrace.enable()) {
                logger.info("searchCashFlowItemMapping map data not found gl_cashflowitem, mappingType:{}", mappingType);
            }
            return null;
        }
        String cashFlowItemNum = (String) ((IBaseValueSet) set).get(outPutColumnIndex);
        if (DebugTrace.enable()) {
            logger.info("searchCashFlowItemMapping res, outPutColumnIndex:{}, result:{}, cashItem:{}", outPutColumnIndex,
                    set, cashFlowItemNum);
        }
        if (StringUtils.isEmpty(cashFlowItemNum)) {
            return null;
        }

        return getCashFlowItemFromThreadCache(cashFlowItemNum, searchParams.getOrgId());
    }

    /**
     * The cache key has no date, so one code and org resolve to the same id for every book date
     * within the thread. As with accounts, a missing item is not cached and is queried again next
     * time.
     */
    private Long getCashFlowItemFromThreadCache(String cashFlowItemNum, Long orgId) {
        // 线程级缓存，避免同一线程内重复查询
        @SuppressWarnings("unchecked")
        Map<CashFlowItemCacheKey, Long> cashFlowItemCache =
                (Map<CashFlowItemCacheKey, Long>) ThreadCache.get("SingleValueDataMappingServiceImpl.getCashFlowItemFromThreadCache",
                        HashMap::new);
        // 根据编码、组织，获取缓存
        CashFlowItemCacheKey cashFlowItemCacheKey = new CashFlowItemCacheKey(cashFlowItemNum, orgId);

        return cashFlowItemCache.computeIfAbsent(cashFlowItemCacheKey, k -> {
            QFilter qFilter = new QFilter("number", "=", cashFlowItemNum);
            // The org visibility filter comes from SysBasePropDataDaoImpl here, while the account
            // lookup uses BaseDataServiceHelper.
            QFilter baseDataFilter = SysBasePropDataDaoImpl.getBaseDataFilter("gl_cashflowitem", orgId);
            DynamicObject cashItem = QueryServiceHelper.queryOne("gl_cashflowitem", "id",
                    new QFilter[]{qFilter, baseDataFilter});
            return null == cashItem ? null : cashItem.getLong("id");
        });
    }

    /**
     * Returns true when the search must stop, that is when the search org is not in the mapping
     * type's enabled org list. Before that test it sets the cached meta on the search params,
     * which requires them to be a MappingSearchParam; the later match reads this meta, so this
     * call has to come first.
     */
    private boolean isMetaInValid(long mappingType, ISearchParamValueSet searchParams) {
        // 元信息合法性判定及注入
        MappingStructureMeta mappingMetaCached = MappingMetaCache.getMappingMetaCached(mappingType);
        ((MappingSearchParam) searchParams).setMeta(mappingMetaCached);

        // 组织范围合法性判定
        return !mappingMetaCached.getEnabledOrgIdList().contains(searchParams.getOrgId());
    }

    @Override
    public Map<ISearchParamValueSet, MappingOutputValueSet> searchMatchMapping(Long mappingType, SearchParamValueSetCollection source) {
        return null;
    }

    public void batchSearchMapping(Long mappingType, SearchParamValueSetCollection source,
                                   BiConsumer<ISearchParamValueSet, IBaseValueSet> consumerFunc) {
        // 不做任何处理
    }

    /**
     * Every failure returns 0L rather than null, and only a Long column value is passed back. For
     * example, a column holding a String code also yields 0L.
     */
    @Override
    public Long searchComAssistMapping(Date bookDate, Long mappingType, ISearchParamValueSet searchParams, String baseDataType, Long assGrpId) {
        if (DebugTrace.enable()) {
            logger.info("searchComAssistMapping params, bookDate: {}, mappingType: {}, baseDataType: {}, assGrpId: {}, searchParams: {}", bookDate,
                    mappingType, baseDataType, assGrpId, searchParams);
        }
        if (isMetaInValid(mappingType, searchParams)) {
            return 0L;
        }
        MappingStructureMeta mappingMeta = MappingMetaCache.getMappingMetaCached(mappingType);
        MappingOutputValueSet set = searchMatchMapping(searchParams);
        if (null == set) {
            return 0L;
        }

        // 获取映射的辅助资料值
        Integer outPutColumnIndex = mappingMeta.searchOutputColumnIndexByRefType(baseDataType, assGrpId);
        if (outPutColumnIndex == null || outPutColumnIndex < 0) {
            if (DebugTrace.enable()) {
                logger.info("searchComAssistMapping map data not found ComAssist, mappingType:{}, baseDataType:{}, assGrpId:{}", mappingType, baseDataType, assGrpId);
            }
            return 0L;
        }
        Object resultValue = ((IBaseValueSet) set).get(outPutColumnIndex);
        if (DebugTrace.enable()) {
            logger.info("searchComAssistMapping res, outPutColumnIndex:{}, result:{}, baseDataType:{}, assGrpId:{}, isLongType:{}", outPutColumnIndex,
                    set, baseDataType, assGrpId, resultValue instanceof Long);
        }
        return resultValue instanceof Long ? (Long)resultValue : 0L;
    }

    /**
     * 科目编码 + 科目表 + 日期 + 组织 → 科目
     */
    private static class AccountCacheKey {
        /**
         * The fields are final, so a key's hash code stays fixed while it is stored in the thread
         * cache map.
         */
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
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AccountCacheKey that = (AccountCacheKey) o;
            // Equality covers all four fields, so only identical code, chart, date and org share a
            // cached id. Date.equals compares milliseconds, so two book dates on the same day but
            // at different times make separate entries.
            return acctTableId == that.acctTableId && Objects.equals(accountNum, that.accountNum)
                    && Objects.equals(bookDate, that.bookDate) && Objects.equals(orgId, that.orgId);
        }

        @Override
        public int hashCode() {
            // Uses the same four fields as equals, keeping equal keys in the same hash bucket.
            return Objects.hash(accountNum, acctTableId, bookDate, orgId);
        }
    }

    /**
     * 现金流量项编码 + 组织 → 现金流量项
     */
    private static class CashFlowItemCacheKey {
        /**
         * Only code and org form the key, matching the two filters used in the cash flow item
         * query.
         */
        private final String cashFlowItemNum;
        private final Long orgId;

        public CashFlowItemCacheKey(String cashFlowItemNum, Long orgId) {
            this.cashFlowItemNum = cashFlowItemNum;
            this.orgId = orgId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CashFlowItemCacheKey that = (CashFlowItemCacheKey) o;
            // Objects.equals lets keys with a null org compare equal to each other, so such
            // lookups also share one cache entry.
            return Objects.equals(cashFlowItemNum, that.cashFlowItemNum) && Objects.equals(orgId, that.orgId);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals.
            return Objects.hash(cashFlowItemNum, orgId);
        }
    }
}
