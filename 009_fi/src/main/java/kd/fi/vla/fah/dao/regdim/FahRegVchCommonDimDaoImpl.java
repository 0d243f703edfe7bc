/*
 * Checks and loads pairs of common assist dimension ids in t_fah_uj_main rows that have no live
 * registration in t_fah_dimgrp_vchcommon, and maps registered pairs to their group id.
 * queryVchCommonDimGrpIds removes duplicate input pairs and batches them into OR filters. It
 * passes each batch to matchVchCommonDimGrpIds, which splits the keys into matched and
 * still-unmatched maps that the caller then merges. Callers share one instance through
 * getInstance.
 */
package kd.fi.vla.fah.dao.regdim;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.FahDB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;

public class FahRegVchCommonDimDaoImpl extends FahBaseDaoImpl {

    private static final Log logger = LogFactory.getLog(FahRegVchCommonDimDaoImpl.class);

    /**
     * Created eagerly; the class declares no mutable fields, so all callers share it and each call
     * keeps its state in locals.
     */
    private static final FahRegVchCommonDimDaoImpl instance = new FahRegVchCommonDimDaoImpl();

    public static FahRegVchCommonDimDaoImpl getInstance() {

        return instance;
    }

    /**
     * Returns true as soon as one live journal row of the given tasks has an unregistered assist
     * pair; a null or empty id collection gives false without touching the database.
     */
    public boolean isCdcTask_ContainUnRegComAssistDim(long dbRouteSchemeId, Collection<Long> cdcGrpTaskIds) {

        if (cdcGrpTaskIds == null || cdcGrpTaskIds.isEmpty()) {
            return Boolean.FALSE;
        }
        DatabaseDDLHelperFactory.DatabaseHelperPackage dbPack = DatabaseDDLHelperFactory.getDatabaseHelperPackage(dbRouteSchemeId);

        final String headerLimit;
        final String tailLimit;
        // Asks the dialect for a one-row limit; the boolean says whether the clause belongs right
        // after SELECT (true) or at the end of the statement, and the other slot is left as an
        // empty string.
        PairTuple<String, Boolean> limitStatement = dbPack.buildLimitStatement(1, 0);
        if (limitStatement.getValue()) {
            headerLimit = limitStatement.getKey();
            tailLimit = "";
        } else {
            headerLimit = "";
            tailLimit = limitStatement.getKey();
        }
        // Fills the template slots in order: dialect prefix, header limit, one placeholder per
        // task id, tail limit.
        final String statement = String.format(Check_CDCTask_Not_Reg_ComAssistDim,
                dbPack.sqlDialectPrefix,
                headerLimit,
                QFilterBuilder.buildSQLParamHolder(cdcGrpTaskIds.size()),
                tailLimit);
        // The ids bind in the collection's iteration order to the placeholders built from its
        // size; any count above zero means a missing registration exists.
        return getTableRowCnt(dbPack.dbRoute, statement + dbPack.sqlJoinHint, cdcGrpTaskIds.toArray()) > 0;
    }

    /**
     * Anti-join: the left join keeps every live journal row, and requiring both com columns to be
     * null keeps only rows whose pair has no live vchcommon row.
     */
    private static final String Check_CDCTask_Not_Reg_ComAssistDim = "%sSelect %s 1 from t_fah_uj_main uj\n"
            + "left JOIN t_fah_dimgrp_vchcommon com ON com.fid1=uj.fcomassist1id  and com.fid2=uj.fcomassist2id and com.fdeleted_flag_ck = '0'\n"
            + "where uj.fdeleted_flag_ck = '0' and com.fid1 is null and com.fid2 is null and fcdctaskid in %s %s\n";

    /**
     * Groups the unregistered pairs by (org, book type). For example, rows (100,7,1,2) and
     * (100,7,3,4) give key (100,7) mapped to [[1,2],[3,4]]. Null or empty input returns null, not
     * an empty map.
     */
    public Map<PairTuple<Long, Long>, List<Long[]>> loadCdcTask_NotReg_ComAssistDim(long dbRouteSchemeId, Collection<Long> cdcGrpTaskIds) {

        if (cdcGrpTaskIds == null || cdcGrpTaskIds.isEmpty()) {
            return null;
        }

        final DatabaseDDLHelperFactory.DatabaseHelperPackage dbPack = DatabaseDDLHelperFactory.getDatabaseHelperPackage(dbRouteSchemeId);
        Map<PairTuple<Long, Long>, List<Long[]>> result = new HashMap<>(16);
        final String statement = String.format(Query_CDCTask_Not_Reg_ComAssistDim,
                dbPack.sqlDialectPrefix,
                QFilterBuilder.buildSQLParamHolder(cdcGrpTaskIds.size()));
        try (DataSet ds = FahDB.queryDataSet("Fah|FahRegVchCommonDimDaoImpl|loadCdcTask_NotReg_ComAssistDim",
                dbPack.dbRoute,
                statement + dbPack.sqlJoinHint,
                cdcGrpTaskIds.toArray())) {
            while (ds.hasNext()) {
                Row row = ds.next();
                PairTuple<Long, Long> key = new PairTuple<>(row.getLong(0), row.getLong(1));
                // Creates each key's list on its first row, so every later pair for the same org
                // and book is appended to that list.
                result.computeIfAbsent(key, v -> new LinkedList<>()).add(new Long[] {row.getLong(2), row.getLong(3)});
            }
        }
        return result;
    }

    /**
     * Uses the same anti-join as the check query, but DISTINCT returns each org, book and pair
     * combination once and there is no row limit.
     */
    private static final String Query_CDCTask_Not_Reg_ComAssistDim = "%sSelect distinct forgid, fbooktypeid, fcomassist1id, fcomassist2id from t_fah_uj_main uj\n"
            + "left JOIN t_fah_dimgrp_vchcommon com ON com.fid1=uj.fcomassist1id  and com.fid2=uj.fcomassist2id and com.fdeleted_flag_ck = '0'\n"
            + "where uj.fdeleted_flag_ck = '0' and com.fid1 is null and com.fid2 is null and fcdctaskid in %s \n";

    /**
     * Columns 0 and 1 form the key both for input rows and for query rows (fid1, fid2, fid), so
     * keys from either side compare alike.
     */
    private static final int[] Common_Dim_Hash_Idx = {0, 1};
    private static final String Query_VCH_COMMON_DIMGRP = "select fid1, fid2, fid from t_fah_dimgrp_vchcommon where %s order by fid1,fid2";
    private static final String Query_VCH_COMMON_DIMGRP_Segment = "(fid1=? and fid2=?)";
    /**
     * Once a batch's distinct keys pass this count, the batch is flushed, so each IN-free OR
     * filter stays bounded.
     */
    static final int Max_Or_Grp_Cnt = 2000;

    /**
     * 按批次（每批最多约 Max_Or_Grp_Cnt 组）查询凭证公共维度组合ID，
     * 返回 [已匹配结果, 未匹配结果]
     */
    public Map<MultiDimValueKey, Long>[] queryVchCommonDimGrpIds(long DBRouteSchemeId,
            @NotNull List<Object[]> vchComDimGrps) {

        // Each input row carries the first and second ids at [0] and [1]. Result [0] maps found
        // keys to fid, and result [1] maps keys not found to -1. Null or empty input returns null.
        if (vchComDimGrps == null || vchComDimGrps.isEmpty()) {
            return null;
        }
        final int cache_size = Math.min(vchComDimGrps.size(), Max_Or_Grp_Cnt);
        Map<MultiDimValueKey, Long> unmatchedResult = new HashMap<>(cache_size);
        @SuppressWarnings("unchecked")
        Map<MultiDimValueKey, Long>[] finalResult = new Map[] {new HashMap<>(cache_size), new HashMap<>(cache_size)};
        StringBuilder filter = new StringBuilder();
        List<Object> sqlParamBuffer = new ArrayList<>(cache_size * 2);
        boolean first = true;
        // The loop has no condition and exits only through the break below; calling next() before
        // hasNext() relies on the non-empty check above.
        for (Iterator<Object[]> iter = vchComDimGrps.listIterator(); ;) {

            final Object[] row = iter.next();
            /*当存在重复的案例*/
            if (unmatchedResult.put(new MultiDimValueKey(row, Common_Dim_Hash_Idx), -1L) == null) {
                if (first) {
                    first = false;
                } else {
                    filter.append(" or ");
                }
                filter.append(Query_VCH_COMMON_DIMGRP_Segment);

                sqlParamBuffer.add(row[0]);
                sqlParamBuffer.add(row[1]);
            }
            // A flush happens when the 2001st distinct key is added, giving 2001 segments and 4002
            // parameters, or at the last row.
            if (unmatchedResult.size() > Max_Or_Grp_Cnt || !iter.hasNext()) {

                Map<MultiDimValueKey, Long>[] matchResultBuf = matchVchCommonDimGrpIds(DBRouteSchemeId,
                        String.format(Query_VCH_COMMON_DIMGRP, filter),
                        sqlParamBuffer,
                        unmatchedResult);
                // Resets the filter, the parameters and the separator flag so the next batch
                // starts with a fresh statement.
                filter.setLength(0);
                sqlParamBuffer.clear();
                first = true;

                // Merges this batch into the totals; a key seen in several batches keeps the value
                // from the latest one.
                for (int i = 0; i < matchResultBuf.length; i++) {

                    finalResult[i].putAll(matchResultBuf[i]);
                }
                // Must come after the merge: in the non-empty case the returned unmatched map is
                // this same object, so clearing it earlier would lose the unmatched keys.
                unmatchedResult.clear();
                if (!iter.hasNext()) {
                    break;
                }
            }
        }
        return finalResult;
    }

    /**
     * Runs one batch query and removes every returned key from the caller's unmatched map. It
     * returns that same map as element 1 when rows come back.
     */
    private Map<MultiDimValueKey, Long>[] matchVchCommonDimGrpIds(long DBRouteSchemeId,
            String sql,
            List<Object> sqlParams,
            Map<MultiDimValueKey, Long> unmatchedResult) {

        List<Object[]> queryResult = getTableRowValues(DatabaseDDLHelperFactory.getUniversal_Journal_DBRoute(DBRouteSchemeId),
                sql,
                sqlParams.toArray());

        if (queryResult == null || queryResult.isEmpty()) {
            // With no rows, every key stays unmatched; a copy is returned because the caller
            // clears its own map afterward.
            return new Map[] {Collections.emptyMap(), new HashMap<>(unmatchedResult)};
        } else {

            Map<MultiDimValueKey, Long> matchResult = new HashMap<>(queryResult.size());
            // This initial key is replaced on the first loop pass and is never used.
            MultiDimValueKey key = new MultiDimValueKey();
            for (Object[] row : queryResult) {

                // row[2] is the registered group id; the cast requires that column to come back as
                // Long.
                matchResult.put(key = new MultiDimValueKey(row, Common_Dim_Hash_Idx), (Long) row[2]);
                unmatchedResult.remove(key);
            }
            return new Map[] {matchResult, unmatchedResult};
        }
    }

    /**
     * The IN list placeholders are appended at call time.
     */
    private static final String Query_OrgAndBook_From_CDC_Grps = "Select distinct forgid, fbooktypeid from t_fah_uj_main tfuj where fcdctaskid in ";

    /**
     * Returns distinct (org, book type) pairs for the given tasks, or an empty list for null or
     * empty input.
     */
    public List<PairTuple<Long, Long>> getCDCTask_OrgAndAcctBooks(long DBRouteSchemeId,
            Collection<Long> cdcTaskGrpIds) {

        if (cdcTaskGrpIds == null || cdcTaskGrpIds.isEmpty()) {
            return Collections.emptyList();
        }
        List<PairTuple<Long, Long>> result = new LinkedList<>();
        // Uses the universal journal route directly, with no dialect prefix or join hint.
        try (DataSet dataSet = DB.queryDataSet("Fah|FahRegVchCommonDimDaoImpl|getCDCTaskCommAssistGrps",
                DatabaseDDLHelperFactory.getUniversal_Journal_DBRoute(DBRouteSchemeId),
                Query_OrgAndBook_From_CDC_Grps + QFilterBuilder.buildSQLParamHolder(cdcTaskGrpIds.size()),
                cdcTaskGrpIds.toArray())) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                result.add(new PairTuple<>(row.getLong(0), row.getLong(1)));
            }
        }
        return result;
    }
}
