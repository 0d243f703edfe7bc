/*
 * Loads merge-rule settings and works out which merge rules apply to the accounting-entry headers
 * of a set of requests, for the group-merge step. The three loaders each fill one DTO by rule ID
 * and return null when no row matches. buildValidXLAHeaderFilter holds the shared header filter,
 * and both rule-ID queries build on it, each adding its own join to the merge-rule table.
 * splitMergeGrpDataWithPK is the entry point: it picks one query, depending on whether header IDs
 * are given, and files each rule ID under the action order index of its summary type.
 */
package kd.fi.v2.fah.dao.engine.vch.impl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.dtos.xlarule.FahXlaMergeCustfldsDTOs;
import kd.fi.v2.fah.autogen.dtos.xlarule.FahXlaMergeRuleDTOs;
import kd.fi.v2.fah.autogen.dtos.xlarule.FahXlaVchRewrtruleDTOs;
import kd.fi.v2.fah.autogen.enums.task.FahTaskFailBillsEnum;
import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersEnum;
import kd.fi.v2.fah.autogen.enums.xlarule.FahXlaMergeCustfldsEnum;
import kd.fi.v2.fah.autogen.enums.xlarule.FahXlaMergeRuleEnum;
import kd.fi.v2.fah.autogen.enums.xlarule.FahXlaVchRewrtruleEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.VchSummaryTypeEnum;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.groupmerge.DataMergeRuleBatchGrp;
import kd.fi.v2.fah.sqlbuilder.dtoquery.DTOQueryFilterBuilder;
import kd.fi.v2.fah.task.status.TaskStatusEnum;

/**
 * 分组合并计算-合并规则加载类
 * 1. 加载合并规则
*/
@SuppressWarnings("deprecation")
public class FahGrpMergeRuleDaoImpl extends FahBaseDaoImpl {

    /**
     * The logger
     */
    private static final Log log = LogbackFactory.getLog(FahGrpMergeRuleDaoImpl.class);

    /**
     * Eagerly created shared instance; the class keeps no per-call state, so every caller of
     * getInstance uses this same object.
     */
    private static final FahGrpMergeRuleDaoImpl instance = new FahGrpMergeRuleDaoImpl();

    public static FahGrpMergeRuleDaoImpl getInstance() {
        return instance;
    }

    /**
     * 加载合并规则
     */
    public FahXlaMergeRuleDTOs load_valid_merge_rule(Long ruleId) {
        FahXlaMergeRuleDTOs mergeRuleDTO = new FahXlaMergeRuleDTOs();
        // The PK query selects the single rule, and the Enable filter then limits it to enabled
        // rows. A disabled rule therefore comes back as null, just like a missing one.
        DTOQueryFilterBuilder sqlBuilder = mergeRuleDTO.buildLoadByPKSqlBuilder(Collections.singleton(ruleId));
        sqlBuilder.andIn(FahXlaMergeRuleEnum.Enable, "1");

        // The DTO only counts as loaded when at least one row was read; a count of zero or below
        // returns null rather than an empty DTO.
        if (loadDTODataBySqlBuilder(mergeRuleDTO, sqlBuilder) <= 0) {
            return null;
        }
        return mergeRuleDTO;
    }

    /**
     * 根据规则ID加载重写规则
     */
    public FahXlaVchRewrtruleDTOs load_valid_vch_rewrite_rule(Long ruleId) {
        FahXlaVchRewrtruleDTOs rewrtruleDTO = new FahXlaVchRewrtruleDTOs();
        DTOQueryFilterBuilder sqlBuilder = rewrtruleDTO.buildSelectFromSql(true, null);
        // Matches on the rule ID and keeps only rows whose source-field switch is "1", so a rule
        // without an enabled rewrite source yields null.
        sqlBuilder.append("where")
            .appendIn(FahXlaVchRewrtruleEnum.id, ruleId)
            .andIn(FahXlaVchRewrtruleEnum.SrcFieldEnable, "1");

        if (loadDTODataBySqlBuilder(rewrtruleDTO, sqlBuilder) <= 0) {
            return null;
        }
        return rewrtruleDTO;
    }

    /**
     * 根据合并策略ID加载对应自定义合并字段
     */
    public FahXlaMergeCustfldsDTOs load_Custom_Header_Merge_Fields(Long ruleId) {
        FahXlaMergeCustfldsDTOs custfldsDTO = new FahXlaMergeCustfldsDTOs();
        DTOQueryFilterBuilder sqlBuilder = custfldsDTO.buildSelectFromSql(true, null);
        // Unlike the other two loaders, this one applies no enable flag; every custom field row
        // stored under the rule ID is loaded.
        sqlBuilder.append("where")
            .appendIn(FahXlaMergeCustfldsEnum.Id, ruleId);

        if (loadDTODataBySqlBuilder(custfldsDTO, sqlBuilder) <= 0) {
            return null;
        }
        return custfldsDTO;
    }

    /**
     * Header statuses counted as valid for merging: processing, new, suspended and completed.
     * Headers in any other status are filtered out by buildValidXLAHeaderFilter.
     */
    static final String[] ValidRequestStatusCodes = new String[]{
        TaskStatusEnum.PROCESSING.getCodeStringValue(),
        TaskStatusEnum.NEW.getCodeStringValue(),
        TaskStatusEnum.SUSPENSED.getCodeStringValue(),
        TaskStatusEnum.COMPLETED.getCodeStringValue()
    };
    /**
     * 构建sql
     */
    public void buildValidXLAHeaderFilter(DTOQueryFilterBuilder outputSqlBuilder,
                                          Collection<Long> requestIds, boolean isFromTempTable,
                                          EventReverseStatusEnum reverseStatus, Collection<Long> xlaPks,
                                          DTOQueryFilterBuilder innerJoinTables) {
        // requestIds is dereferenced here, so callers must pass a non-null collection. The same
        // array is bound both in the subquery and in the header filter.
        Object[] requestIdParams = requestIds.toArray();
        // Reverse-event runs exclude source bills listed in the skip table; every other status
        // excludes those in the fail table. Either way the subquery only reads rows of the same
        // requests.
        String targetTabName = EventReverseStatusEnum.REVERSE_EVENT == reverseStatus ? "t_fah_task_skip_bills" : "t_fah_task_fail_bills";
        DTOQueryFilterBuilder subSql = new DTOQueryFilterBuilder()
            .select(new IFahDBFieldEnum[]{FahTaskFailBillsEnum.SrcBillId})
            .fromTable(targetTabName)
            .where(FahTaskFailBillsEnum.RequestId, "in", requestIdParams);
        // The variable is reused for the header table: the temp header table when isFromTempTable
        // is set, otherwise the permanent one, always under alias A, which the join builder and
        // the select list refer to.
        targetTabName = isFromTempTable ? "t_fah_ae_headers_tmp" : "t_fah_ae_headers";
        // The caller's join is appended before the WHERE clause, so its join type decides whether
        // headers without a matching rule row survive.
        outputSqlBuilder.fromTable(targetTabName,"A")
            .append(innerJoinTables)
            .where("A", FahAeHeadersEnum.Status, "in", ValidRequestStatusCodes)
            .andIn("A", FahAeHeadersEnum.RequestId, requestIdParams)
            .andNotIn("A", FahAeHeadersEnum.Src_BillId, subSql);
        if (xlaPks != null && !xlaPks.isEmpty()) {
            // qualified with the header alias, the joined rule table has an id column too
            outputSqlBuilder.andIn("A", FahAeHeadersEnum.Id, xlaPks.toArray());
        }
    }

    /**
     * 获取包含合并规则的，执行顺序
     */
    public List<PairTuple<Long, VchSummaryTypeEnum>> getValidDistinctMergeRuleIds(final Collection<Long> requestIds,
                                                                                  boolean isFromTempTable, EventReverseStatusEnum reverseStatus) {
        // With no requests there is nothing to filter on, so an empty list is returned and no SQL
        // runs.
        if (requestIds == null || requestIds.isEmpty()) {
            return Collections.emptyList();
        }
        DTOQueryFilterBuilder sqlBuilder = new DTOQueryFilterBuilder();
        // A null summary type, as produced by the left join below when no rule row matches, is
        // mapped to '0', so getEnum always receives a code.
        sqlBuilder.select("distinct A.fmergeruleid , case when B.fsummarytype is null then '0' else B.fsummarytype end fsummarytype ");
        DTOQueryFilterBuilder leftJoin = new DTOQueryFilterBuilder();
        // A left join keeps headers whose merge rule ID has no row in the rule table; an inner
        // join would drop them from the distinct list.
        leftJoin.leftJoinTable("t_fah_xla_merge_rule", "B")
            .joinField("B", FahXlaMergeRuleEnum.Id, "A", FahAeHeadersEnum.MergeRuleId);
        buildValidXLAHeaderFilter(sqlBuilder, requestIds, isFromTempTable, reverseStatus, null, leftJoin);

        // Pairs are kept in the order the database returns them, and each distinct pair of rule ID
        // and summary type appears once.
        List<PairTuple<Long, VchSummaryTypeEnum>> result = new LinkedList<>();
        try (DataSet queryDataSet = DB.queryDataSet("getValidDistinctMergeRuleIds", FAHCommonConstant.FAH, sqlBuilder.getSqlBuilder())) {
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                result.add(new PairTuple<>(row.getLong(0),
                    VchSummaryTypeEnum.getEnum(row.getString(1))));
            }
        }
        return result;
    }

    /**
     * 获取每个合并策略包含的XLA分录总表ID
     */
    public Map<Long, PairTuple<VchSummaryTypeEnum, List<Long>>> getValidXLAMergeRuleIdByPK(final Collection<Long> requestIds,
                                                                                            boolean isFromTempTable, EventReverseStatusEnum reverseStatus,
                                                                                            final Collection<Long> xlaPks) {
        // The PK variant only runs when header IDs are given; with none it returns an empty map
        // instead of widening to all headers.
        if (xlaPks == null || xlaPks.isEmpty()) {
            return Collections.emptyMap();
        }
        DTOQueryFilterBuilder sqlBuilder = new DTOQueryFilterBuilder();
        sqlBuilder.select("A." + FahAeHeadersEnum.MergeRuleId,
            "B." + FahXlaMergeRuleEnum.SummaryType,
            "A." + FahAeHeadersEnum.Id);
        DTOQueryFilterBuilder innerJoin = new DTOQueryFilterBuilder();
        // An inner join here, so only headers whose rule exists in the rule table come back.
        innerJoin.innerJoinTable("t_fah_xla_merge_rule", "B")
            .joinField("B", FahXlaMergeRuleEnum.Id, "A", FahAeHeadersEnum.MergeRuleId);
        buildValidXLAHeaderFilter(sqlBuilder, requestIds, isFromTempTable, reverseStatus, xlaPks, innerJoin);

        Map<Long, PairTuple<VchSummaryTypeEnum, List<Long>>> result = new HashMap<>(4);
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.engine.vch.impl.FahGrpMergeRuleDaoImpl.getValidXLAMergeRuleIdByPK",
            FAHCommonConstant.FAH, sqlBuilder.getSqlBuilder())) {
            while (queryDataSet.hasNext()) {
                Row row   = queryDataSet.next();
                Long mergeRuleId;
                // Headers with a null or zero merge rule ID carry no rule and are skipped.
                if ((mergeRuleId = row.getLong(0)) == null || mergeRuleId == 0) {
                    continue;
                }
                PairTuple<VchSummaryTypeEnum, List<Long>> buf;
                // Groups header IDs by rule. The summary type is taken from the first row seen for
                // a rule. Example: rows (7,'1',100), (7,'1',101), (9,'2',200) give 7 -> (type of
                // '1', [100,101]) and 9 -> (type of '2', [200]).
                if ((buf = result.get(mergeRuleId)) == null) {
                    result.put(mergeRuleId, buf = new PairTuple<>(VchSummaryTypeEnum.getEnum(row.getString(1)),
                        new LinkedList<Long>()));
                }
                buf.getValue().add(row.getLong(2));
            }
        }
        return result;
    }

    /**
     * 拆分分组合并数据
     * @param needMergeRequestTaskIds 指定加载的请求任务ID列表
     */
    public DataMergeRuleBatchGrp splitMergeGrpDataWithPK(final Collection<Long> needMergeRequestTaskIds,
                        boolean previewMode, EventReverseStatusEnum reverseStatus, final Collection<Long> xlaPkIds) {
        DataMergeRuleBatchGrp result = new DataMergeRuleBatchGrp();
        Map<Long, PairTuple<VchSummaryTypeEnum, List<Long>>> mergeRuleGrps;
        // With header IDs given, grouping comes from the PK query. previewMode is passed as
        // isFromTempTable, so preview reads the temp header table.
        if (xlaPkIds != null && !xlaPkIds.isEmpty()) {
            mergeRuleGrps = getValidXLAMergeRuleIdByPK(needMergeRequestTaskIds, previewMode, reverseStatus, xlaPkIds);
            if (!mergeRuleGrps.isEmpty()) {
                // Iterates a HashMap, so the order in which rules are added within one action
                // order index is not fixed by this code.
                mergeRuleGrps.entrySet().forEach(en -> {
                    result.add(en.getValue().getKey().getActionOrderIndex(), en.getKey());
                });
            }
        } else {
            List<PairTuple<Long, VchSummaryTypeEnum>> validMergeRuleIds = getValidDistinctMergeRuleIds(needMergeRequestTaskIds, previewMode, reverseStatus);
            if (!validMergeRuleIds.isEmpty()) {
                // A LinkedHashMap keeps the query order. The header lists stay empty because the
                // distinct query returns only rule ID and summary type.
                mergeRuleGrps = new LinkedHashMap<>(validMergeRuleIds.size());
                for (PairTuple<Long, VchSummaryTypeEnum> mergeRule :validMergeRuleIds) {
                    mergeRuleGrps.put(mergeRule.getKey(), new PairTuple<>(mergeRule.getValue(), Collections.emptyList()));
                    result.add(mergeRule.getValue().getActionOrderIndex(), mergeRule.getKey());
                }
            } else {
                mergeRuleGrps = Collections.emptyMap();
            }
        }
        // The rule map is set in every branch, as an empty map when no rule was found, so the
        // result never holds a null map from this method.
        result.setMergeRuleGrps(mergeRuleGrps);
        return result;
    }
}
