/*
 * Follows BOTP tracker tables upward from downstream bills to find their source bills of requested
 * types. findBotpParentBills searches breadth-first, one upstream layer per pass, calling
 * readUpBillBFRows once per main table for a batch of bill ids. It carries each starting bill id
 * forward, so every source bill it finds is paired with the query bill it was reached from.
 * queryRelatedBillRecords works from the parent side instead: it selects parent bill rows whose
 * link field matches given values and streams them to a consumer. One shared instance holds the
 * metadata cache service, which maps tracker table ids to main table ids and loads entity types.
 */
package kd.fi.v2.fah.dao.engine.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.LinkSetElement;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.BFRowId;
import kd.bos.entity.botp.runtime.TableDefine;
import kd.bos.orm.dataentity.ShardingHinter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.xdb.hint.ShardingHintContext;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.meta.BosMetaJVMCacheService;
import kd.fi.v2.fah.dto.upstream.botp.BOTPQueryInParam;
import kd.fi.v2.fah.dto.upstream.botp.BOTPQueryResult;
import kd.fi.v2.fah.utils.ICommonDataValueUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

/**
 * <PRE>
 * 查找botp上游的单据数据
 * </PRE>
 */
public class FahQueryUpStreamRecordDaoImpl {
    private static final String FIELD_FTID = "FTId";
    private static final String WHERE_FTID = "FTId = ? ";

    /**
     * %s takes the tracker table name. The handler in readUpBillBFRows reads columns by position,
     * so the order FSId, FSTableId, FTId, FTTableId must stay as written.
     */
    private static final String Query_Entity_Botp_TrackerTable = "SELECT FSId, FSTableId, FTId, FTTableId From %s Where ";


    private final BosMetaJVMCacheService metaCacheService;

    public FahQueryUpStreamRecordDaoImpl() {
        this.metaCacheService = BosMetaJVMCacheService.getInstance();
    }

    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    private static final FahQueryUpStreamRecordDaoImpl instance = new FahQueryUpStreamRecordDaoImpl();
    public static FahQueryUpStreamRecordDaoImpl getInstance() {
        return instance;
    }


    /**
     * 查找所有上游单据，可指定特定上游单据类型，以及上游单据是否继续递归
     * @param queryParam BOTP查询参数
     * @return BOTP查询结果，含上游单据与下游单据行对应关系及未匹配的单据ID
     */
    public BOTPQueryResult findBotpParentBills(BOTPQueryInParam queryParam) {
        // A null parameter yields null, not an empty result.
        if (queryParam == null) {
            return null;
        }
        // 初始化单据缓存
        long queryMainTableId = queryParam.getQueryEntityMetaTableId();
        Map<Long, String> lookupTargetTabs = queryParam.getLookupTargetEntityTypes();
        // With exactly one target type, a plain equality check replaces the map lookup. The next
        // line throws NoSuchElementException if no target type is given, so at least one is
        // required.
        boolean matchSingleTarget = lookupTargetTabs.size() == 1;
        Long firstLookupTarget = lookupTargetTabs.keySet().iterator().next();
        // 是否找到期望的单据类型时，后续仍继续递归查询
        boolean continueOnFoundLookupTarget = queryParam.isContinueOnFoundLookupTarget();
        // Map<MainTableId, set<billId>> : 所有已经扫描过的单据
        Map<Long, Set<Long>> queryAllBillIds = new HashMap<>(16);
        // Map<MainTableId, set<billId>> : 需要提交查询的下一批单据缓冲区图
        Map<Long, Set<Long>> queryBillBuffer = new HashMap<>(16);
        // The first layer queries the caller's own table and ids, and duplicate ids collapse in
        // the set.
        queryBillBuffer.put(queryMainTableId, new HashSet<>(Arrays.asList(queryParam.getQueryBillIds())));
        // 缓存下一次需要扫描的单据列表
        Map<Long, Set<Long>> queryBillBuffer_cache  = new HashMap<>(16);
        // Map<MainTableId, List< Tuple<originEntryId, bfRow > > : BOTP单据查询结果
        Map<Long, List<PairTuple<Long, BFRowId>>> matchedResult = new HashMap<>(queryParam.getQueryBillIds().length);
        // 查询BOTP单据行与来源行对应关系： key=上游单据的ID；value=来源单据行ID
        Map<Long, Long> queryRecIdTrackerMap = new HashMap<>(queryParam.getQueryBillIds().length);
        // 其他上游单据与来源行对应关系缓冲区
        Map<Long, Long> trackerMapBuf = new HashMap<>(queryParam.getQueryBillIds().length);
        // At the start each query bill traces back to itself. After each layer the keys become the
        // upstream bill ids, while the values stay the original query ids.
        for (Long id : queryParam.getQueryBillIds()) {
            queryRecIdTrackerMap.put(id, id);
        }
        // BOTP上游单据非指定查找单据，不合并结果
        List<Long> unmatchedResultIds = new LinkedList<>();
        // 开始递归查找上游单据数据
        int loopCnt = queryParam.getMaxRecursiveLayerCnt();
        // Stops when nothing is queued or the layer budget is spent. With a budget of 0, no query
        // runs and both the matched and unmatched results are empty.
        while (!queryBillBuffer.isEmpty() && loopCnt > 0) {
            loopCnt--;
            // 查询所有上游单据
            for (Map.Entry<Long, Set<Long>> entry : queryBillBuffer.entrySet()) {
                Map<Long, BFRowId> billLinkRows;
                // A table without tracker rows for these bills adds nothing to this layer.
                if ((billLinkRows = readUpBillBFRows(entry.getKey(), entry.getValue().toArray(new Long[0]))) == null || billLinkRows.isEmpty()) {
                    continue;
                }
                // key=上层单据行ID；value=上层单据BFRowID
                for (Map.Entry<Long, BFRowId> en : billLinkRows.entrySet()) {
                    BFRowId parentRow = en.getValue();
                    // 已经在之前扫描过的单据下一级单据，忽略
                    Long mainTableId;
                    final Long billId;
                    // A bill already seen in any layer is skipped here, so it is neither matched
                    // nor queued twice, and link cycles cannot loop forever.
                    if (!queryAllBillIds.computeIfAbsent(mainTableId = parentRow.getMainTableId(), v -> new HashSet<>(1)).add(billId = parentRow.getEntryId())) {
                        continue;
                    }
                    // 除指定类型外，仍然继续查找下一单据
                    if ((matchSingleTarget ? ICommonDataValueUtil.isEquals(firstLookupTarget, mainTableId) : lookupTargetTabs.containsKey(mainTableId))) {
                        // 是指定查找的单据
                        matchedResult.computeIfAbsent(mainTableId, v -> new LinkedList<>()).add(new PairTuple<>(queryRecIdTrackerMap.remove(en.getKey()), parentRow));
                        // 已找到期望，停止进一步查询
                        if (!continueOnFoundLookupTarget) {
                            // When continuing is off, a matched bill is not queued, so nothing
                            // above it is searched.
                            continue;
                        }
                    } else {
                        // 未找到指定类型，继续查找再上层单据
                        trackerMapBuf.put(parentRow.getEntryId(), queryRecIdTrackerMap.remove(en.getKey()));
                    }
                    // Queues the upstream bill under its own main table for the next layer.
                    queryBillBuffer_cache.computeIfAbsent(mainTableId, v -> new HashSet<>(1)).add(billId);
                }
            }
            // Keys still present had no usable upstream row in this layer. Their origin ids become
            // unmatched. For example, if query bills 1 and 2 are sent and only 1 has a source,
            // then 2 is reported unmatched.
            if (!queryRecIdTrackerMap.isEmpty()) {
                unmatchedResultIds.addAll(queryRecIdTrackerMap.values());
                queryRecIdTrackerMap.clear();
            }
            // Origins of the non-target bills found in this layer become the tracker for the next
            // layer, keyed by those bills' ids.
            queryRecIdTrackerMap.putAll(trackerMapBuf);
            trackerMapBuf.clear();
            queryBillBuffer.clear();
            queryBillBuffer.putAll(queryBillBuffer_cache);
        }
        return new BOTPQueryResult(queryParam, matchedResult, unmatchedResultIds);
    }

    /**
     * 一次性查询所有上游单据
     * @param targetMainTableId 下游的单据主表ID
     * @param targetBillIds     下游的单据ID
     * @return 上层单据与下游单据的ID存储关系，格式 KEY=下游单据ID；value=上层单据BFRowId
     */
    public Map<Long, BFRowId> readUpBillBFRows(Long targetMainTableId, Long[] targetBillIds) {
        // Returns an empty map without touching the database when there are no ids.
        if (targetBillIds == null || targetBillIds.length == 0) {
            return Collections.emptyMap();
        }
        // An unknown table id is rejected instead of returning an empty result.
        TableDefine mainTableDefine = EntityMetadataCache.loadTableDefine(targetMainTableId);
        if(mainTableDefine == null){
            throw new IllegalArgumentException("Invalid TableID="+targetMainTableId);
        }
        String entityNumber = mainTableDefine.getEntityNumber();
        LinkSetElement linkSet = EntityMetadataCache.getLinkSet(entityNumber);
        // An entity without a link set or tracker table has no recorded sources, so the result is
        // empty.
        if (linkSet == null || StringUtils.isBlank(linkSet.getTrackerTable())) {
            // 单据没有下推单据，直接返回空结果
            return Collections.emptyMap();
        }
        SqlBuilder sBuilder = new SqlBuilder();
        sBuilder.append(String.format(Query_Entity_Botp_TrackerTable, linkSet.getTrackerTable()));
        // A single id uses an equality filter, and several ids use an IN list on FTId.
        if (targetBillIds.length == 1) {
            sBuilder.append(WHERE_FTID, targetBillIds[0]);
        } else {
            sBuilder.appendIn(FIELD_FTID, targetBillIds);
        }
        ResultSetHandler<Map<Long, BFRowId>> action = rs -> {
            Map<Long, BFRowId> resultMap = new HashMap<>(targetBillIds.length);
            while (rs.next()) {
                int idx = 1;
                Long sBillId = rs.getLong(idx++);
                // Tracker table ids are converted to main table ids through the cache before they
                // are compared or stored.
                Long sMainTableId = metaCacheService.loadMainTableId(rs.getLong(idx++));
                Long tBillId = rs.getLong(idx++);
                Long tMainTableId = metaCacheService.loadMainTableId(rs.getLong(idx));
                // FTableID/FEntityRowID当前是主表，因此不需要中间转换
                if (targetMainTableId.longValue() == tMainTableId.longValue()) {
                    // The key is the downstream bill id. The source's main table and bill id fill
                    // both the table and entry positions of the BFRowId, so the value describes
                    // the source at header level. If a bill has several source rows, only the last
                    // one read stays in the map.
                    resultMap.put(tBillId, new BFRowId(sMainTableId, sBillId, sMainTableId, sBillId));
                }
            }
            return resultMap;
        };
        MainEntityType mainType = metaCacheService.loadMainType(entityNumber);
        // When a sharding hint exists for these ids, it is set just for this query and closed in
        // finally. Otherwise the query runs without it.
        ShardingHintContext ctx = ShardingHinter.tryHint(mainType, targetBillIds);
        if (ctx != null) {
            try {
                ctx.set();
                return DB.query(new DBRoute(mainType.getDBRouteKey()), sBuilder, action);
            } finally {
                ctx.close();
            }
        }
        return DB.query(new DBRoute(mainType.getDBRouteKey()), sBuilder, action);
    }

    /**
     * 分批查询下层单据
     * @param parentBillType   父单据标识
     * @param parentEntryNum   父单据字段属性，格式: 表头分录 or 单据体分录
     * @param parentLinkFieldNum  上层单据关联字段
     * @param childQueryParam  关联两单据一直关联字段字
     * @param consumer         查询单据流表消费，返回false时停止查询
     * @param top 限制查询数量
     */
    public int queryRelatedBillRecords(final String parentBillType, final String parentEntryNum, final String parentLinkFieldNum,
                                       Object[] childQueryParam, Function<Object[], Boolean> consumer, int top) {
        MainEntityType parentMainEntityType = EntityMetadataCache.getDataEntityType(parentBillType);
        LinkedList<String> selectedEntryPks = new LinkedList<>();
        StringBuilder prefixBuf = new StringBuilder();
        if (StringUtils.isNotEmpty(parentEntryNum)) {
            // Each entity visited appends its name and a dot to the prefix. The primary-key path
            // under that prefix is pushed to the front of the column list.
            FahEntityMetaHelper.travelAllParentEntity(parentMainEntityType, parentEntryNum, e -> {
                prefixBuf.append(e.getName()).append('.');
                selectedEntryPks.addFirst(prefixBuf + e.getPrimaryKey().getName());
            });
        }
        // The link field is qualified with the full prefix. For example, the prefix "entry." and
        // the field "srcbillid" give "entry.srcbillid".
        String selectField = prefixBuf + parentLinkFieldNum;
        QFilter filter = new QFilter(selectField, "in", Arrays.asList(childQueryParam));
        selectedEntryPks.add(parentMainEntityType.getPrimaryKey().getName());
        // The final column order is: the link field, then the entry primary keys, then the header
        // primary key. Consumers read values by this position.
        selectedEntryPks.addFirst(selectField);
        selectField = StringUtils.collectionToString(selectedEntryPks, ',');
        int recordCnt = 0;
        try (DataSet ds = QueryServiceHelper.queryDataSet("FahQueryUpStreamRecordDao.queryRelatedBillRecords",
                parentBillType, selectField, filter.toArray(), null, top)) {
            final int length = selectedEntryPks.size();
            // One buffer is reused for every row, so a consumer that keeps values must copy them.
            Object[] rowBuf = new Object[length];
            while (ds.hasNext()) {
                Row row = ds.next();
                for (int i = 0; i< length; i++) {
                    rowBuf[i] = row.get(i);
                }
                // The count includes the row on which the consumer returned false and stopped the
                // loop.
                ++recordCnt;
                if (!consumer.apply(rowBuf)) {
                    break;
                }
            }
        }
        return recordCnt;
    }

    /**
     * 分批查询下层单据
     * @param parentBillType   父单据标识
     * @param parentEntryNum   父单据字段属性，格式: 表头分录 or 单据体分录
     * @param parentLinkFieldNum  上层单据关联字段
     * @param childQueryParam  关联两单据一直关联字段字
     * @param consumer         查询单据流表消费，返回false时停止查询
     */
    public int queryRelatedBillRecords(final String parentBillType, final String parentEntryNum, final String parentLinkFieldNum,
                                       Object[] childQueryParam, Function<Object[], Boolean> consumer) {
        // Delegates with -1 as the top value.
        return queryRelatedBillRecords(parentBillType, parentEntryNum, parentLinkFieldNum, childQueryParam, consumer, -1);
    }
}
