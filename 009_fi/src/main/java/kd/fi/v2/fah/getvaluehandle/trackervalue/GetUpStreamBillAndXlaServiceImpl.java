/*
 * Resolves the upstream parent bill rows for a set of child records and then looks up the XLA data
 * of those parents. queryUpStreamXlaResult picks one of three lookups by the query's relation
 * type: BOTP link records, a link field on the parent bill, or a plugin class named by the caller.
 * Each lookup yields a QueryUpStreamParentBillRecResult of matched, unmatched and multi-hit ids.
 * The matched ids then feed the XLA DAO, and its unmatched and multi-hit ids are folded into the
 * returned result. The service and its DAOs are static singletons shared by all callers.
 */
package kd.fi.v2.fah.getvaluehandle.trackervalue;

import java.util.List;
import java.util.Map;

import kd.bos.entity.botp.runtime.BFRowId;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.meta.BosMetaJVMCacheService;
import kd.fi.v2.fah.dao.FahXLADaoImpl;
import kd.fi.v2.fah.dao.engine.common.FahQueryUpStreamRecordDaoImpl;
import kd.fi.v2.fah.dto.upstream.botp.BOTPQueryResult;
import kd.fi.v2.fah.dto.upstream.builder.QueryUpStreamInParamBuilder;
import kd.fi.v2.fah.dto.upstream.service.CustomQueryRelatedBillInfo;
import kd.fi.v2.fah.dto.upstream.service.ICustomQueryRelatedBillRecordPlugin;
import kd.fi.v2.fah.dto.upstream.service.QueryBOTPBillInfo;
import kd.fi.v2.fah.dto.upstream.service.QueryRelatedBillInfo;
import kd.fi.v2.fah.dto.upstream.service.QueryUpStreamParentBillRecResult;
import kd.fi.v2.fah.dto.upstream.service.QueryUpStreamXlaInfo;
import kd.fi.v2.fah.dto.upstream.service.QueryUpStreamXlaResult;
import kd.fi.v2.fah.dto.upstream.xla.QueryUpStreamXlaInputParam;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetUpStreamBillAndXlaService;
import kd.fi.v2.fah.utils.StringUtils;

public class GetUpStreamBillAndXlaServiceImpl implements IGetUpStreamBillAndXlaService {

    private static final BosMetaJVMCacheService metaCacheService = BosMetaJVMCacheService.getInstance();

    private static final FahQueryUpStreamRecordDaoImpl upstreamDao = FahQueryUpStreamRecordDaoImpl.getInstance();

    private static final FahXLADaoImpl xlaDao = FahXLADaoImpl.getInstance();

    private static final GetUpStreamBillAndXlaServiceImpl instance = new GetUpStreamBillAndXlaServiceImpl();

    public static GetUpStreamBillAndXlaServiceImpl getInstance() {
        return instance;
    }

    /**
     * 查询上游单据及上游xla数据结果
     * @param queryInfo 上游查询条件
     * @param param 插件类路径
     * @return Xla结果
     */
    @Override
    public QueryUpStreamXlaResult queryUpStreamXlaResult(QueryUpStreamXlaInfo<?> queryInfo, Object param) {
        // A null query yields null rather than an empty result, so callers must check for it.
        if (queryInfo == null) {
            return null;
        }
        queryInfo.isValid(true);
        QueryUpStreamParentBillRecResult parentBillRecResult;
        // Each branch casts queryInfo to the info class of its relation type, so a query whose
        // type and class disagree fails with ClassCastException.
        switch (queryInfo.getQueryRelationType()) {
            case BOTP:
                parentBillRecResult = queryBOTPParentBillRecords((QueryBOTPBillInfo) queryInfo);
                break;
            case BILL_FIELD:
                parentBillRecResult = queryRelatedBillRecords((QueryRelatedBillInfo) queryInfo);
                break;
            case PLUGIN:
                // String.valueOf turns a null param into the text "null", which passes the empty
                // check in the plugin path and then fails in Class.forName.
                parentBillRecResult = doCustomQueryRelatedBillRecordPlugin((CustomQueryRelatedBillInfo) queryInfo, String.valueOf(param));
                break;
            default:
                throw new UnsupportedOperationException("Unknown Query Relation Type: " + this);
        }
        // Parent-level unmatched and multi-hit ids are copied first. The XLA query runs only when
        // at least one parent was matched, so with no matches the result holds the parent-level
        // ids alone.
        QueryUpStreamXlaResult result = new QueryUpStreamXlaResult();
        result.setFoundMultiResultIds(parentBillRecResult.getFoundMultiResultIds());
        result.setUnmatchedResultIds(parentBillRecResult.getUnmatchedResultIds());
        if (!parentBillRecResult.getMatchedResult().isEmpty()) {
            QueryUpStreamXlaInputParam xlaInputParam = new QueryUpStreamXlaInputParam(queryInfo, parentBillRecResult.getMatchedResult().values());
            QueryUpStreamXlaResult xlaResult = xlaDao.queryUpStreamXla(xlaInputParam);
            // XLA unmatched and multi-hit ids are merged whenever the XLA query returns a
            // result.
            if (xlaResult != null) {
                if (xlaResult.getUnmatchedResultIds() != null) {
                    result.getUnmatchedResultIds().addAll(xlaResult.getUnmatchedResultIds());
                }
                if (xlaResult.getFoundMultiResultIds() != null) {
                    result.getFoundMultiResultIds().addAll(xlaResult.getFoundMultiResultIds());
                }
            }
        }
        return result;
    }

    protected QueryUpStreamParentBillRecResult queryRelatedBillRecords(QueryRelatedBillInfo queryInfo) {
        // Maps each child link value to its source id. The map is consumed as rows arrive, so this
        // mutates the map held by queryInfo, and whatever remains afterwards is the unmatched set.
        Map<Object, Long> childQueryParam = queryInfo.getChildQueryParams();
        QueryUpStreamParentBillRecResult queryResult = new QueryUpStreamParentBillRecResult(childQueryParam.size());

        upstreamDao.queryRelatedBillRecords(
                queryInfo.getTargetParentBillType(),
                queryInfo.getTargetParentEntryNum(),
                queryInfo.getTargetParentLinkFieldNum(),
                childQueryParam.keySet().toArray(new Object[0]),
                row -> {
                    // Removing the key means only the first row per link value is matched, and
                    // later rows with the same value find null and are skipped. Example: params
                    // {A→1, B→2} and rows (A,100),(A,101) give the match 1→100, skip (A,101) and
                    // leave 2 unmatched.
                    Long srcId = childQueryParam.remove(row[0]);
                    if (srcId != null) {
                        queryResult.addMatchResult(srcId, (Long) row[1]);
                    }
                    return true;
                });
        queryResult.setUnmatchedResultIds(childQueryParam.values());
        return queryResult;
    }

    protected QueryUpStreamParentBillRecResult queryBOTPParentBillRecords(QueryBOTPBillInfo queryInfo) {
        Long[] childQueryParam = queryInfo.getChildQueryParams();
        QueryUpStreamParentBillRecResult queryResult = new QueryUpStreamParentBillRecResult(childQueryParam.length);
        BOTPQueryResult botpResult = upstreamDao.findBotpParentBills(
                QueryUpStreamInParamBuilder.buildBOTPQueryParam(queryInfo));

        // The outer map key is not used. Each pair contributes its own key and the entry id of its
        // BFRowId as one match.
        for (Map.Entry<Long, List<PairTuple<Long, BFRowId>>> en : botpResult.getMatchedResult().entrySet()) {
            for (PairTuple<Long, BFRowId> pair : en.getValue()) {
                queryResult.addMatchResult(pair.getKey(), pair.getValue().getEntryId());
            }
        }
        // Unmatched ids come straight from the BOTP result, not from a comparison with
        // childQueryParam.
        queryResult.setUnmatchedResultIds(botpResult.getUnmatchedResultIds());
        return queryResult;
    }

    protected QueryUpStreamParentBillRecResult doCustomQueryRelatedBillRecordPlugin(CustomQueryRelatedBillInfo queryInfo, String pluginClassPath) {
        // Only an empty path is rejected here. An unknown class, a class that is not an
        // ICustomQueryRelatedBillRecordPlugin, or a failure inside the plugin all surface below as
        // a RuntimeException wrapping the cause.
        if (StringUtils.isEmpty(pluginClassPath)) {
            throw new IllegalArgumentException("Plugin Class Path is null! queryInfo=" + queryInfo);
        }
        try {
            // A new plugin instance is created through its no-arg constructor on every call, so no
            // instance state carries over between queries.
            ICustomQueryRelatedBillRecordPlugin plugin = (ICustomQueryRelatedBillRecordPlugin) Class.forName(pluginClassPath).newInstance();
            return plugin.doCustomQueryRelatedBillRecord(queryInfo);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
