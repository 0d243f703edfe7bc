/*
 * Routes the bills of one bill type to event generation rules and hands the batches to a consumer.
 * The bill type's cached dispatch scheme collection maps each bill's organization to a dispatch
 * scheme. For each scheme, every value zone is queried row by row, and each row is matched to a
 * rule by organization and condition values. A matched row is collected into a per-rule-group
 * result that is flushed to the consumer in batches. Rows that cannot be dispatched are saved,
 * grouped by the reason they failed. Three protected hooks let subclasses filter rows and
 * post-process bills for same-name transfer; by default they do nothing.
 */
package kd.fi.v2.fah.event.mservice.service;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.cache.threadcache.EvtRuleThreadCache;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.dao.event.FahNoEvtBillsDao;
import kd.fi.v2.fah.datasource.QueryDataSourceFactory;
import kd.fi.v2.fah.dto.BuildEvtBatchInfo;
import kd.fi.v2.fah.dto.FahTaskNoEvtBillInfo;
import kd.fi.v2.fah.event.EventDispatchResult;
import kd.fi.v2.fah.event.EventGenerateParam;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.event.dispatch.ConditionField;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchRuleData;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchScheme;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchSchemeCollection;
import kd.fi.v2.fah.models.event.dispatch.EventGenRuleGrp;
import kd.fi.v2.fah.models.event.dispatch.ValueZone;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class MatchEventRuleServiceImpl2 implements IMatchEventRuleService  {

    private static final Log logger = LogFactory.getLog(MatchEventRuleServiceImpl2.class);
    protected final BuildEvtBatchInfo buildEvtBatchInfo;
    protected final IFahJobContext fahJobContext;
    /**
     * Number of entry ids one rule-group result may hold before it is flushed to the consumer.
     */
    private final int dispatchResultBatchSize = FahOptimizeControlPanel.getDataBatchSize("dispatch-evt");
    /**
     * Batch size passed along each time a no-event record is added.
     */
    private final int sqlExecuteBatchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize("no-evt");
    /**
     * Upper bound on the distinct unmatched messages kept per bill. At zero, bills are still
     * recorded as unmatched, but with no messages.
     */
    private final int maxUnMatchEvtRuleMsgCount = FahOptimizeControlPanel.getMaxUnMatchEvtRuleMsgCount();

    public MatchEventRuleServiceImpl2(BuildEvtBatchInfo buildEvtBatchInfo, IFahJobContext fahJobContext) {
        this.buildEvtBatchInfo = buildEvtBatchInfo;
        this.fahJobContext = fahJobContext;
    }

    /**
     * 匹配生成规则，一张业务单在一个分流方案下，可能对应多个生成规则
     */
    @Override
    public void dispatchSchemeEvtRules(String billType, Collection<Long> billIds, Consumer<EventGenerateParam> consumer) {
        // Keyed by generation rule group id. Each value accumulates bill and entry ids across all
        // schemes and value zones until it is flushed.
        Map<Long, EventDispatchResult> resultMap = new HashMap<>(8);
        // 科目重分类时，缺省来源系统id=1001,来源单据类型为1
        PairTuple<Long, Long> srcSysTuple = getSrcSystemInfo(billType);
        FahBgTaskLogger taskLogger = fahJobContext.getFahBgTaskLogger();
        EventDispatchSchemeCollection eventDispatchSchemeCollection = EvtRuleThreadCache.getEvtDisSchemeCollCfgCached(billType);

        // If no scheme is configured, or the organization source field or the
        // organization-to-scheme mapping is missing, every input bill is saved as skipped under
        // UNMATCHED_DISPATCH_RULE and the consumer is never called.
        if (null == eventDispatchSchemeCollection || StringUtils.isEmpty(eventDispatchSchemeCollection.getBillOrgValueSource())
                || null == eventDispatchSchemeCollection.getOrgToDispatchScheme()
                || CollectionUtils.isEmpty(eventDispatchSchemeCollection.getOrgToDispatchScheme().keySet())) {
            String noFoundEnableDispatchRule = ResManager.loadKDString("单据未配置分流规则，或分流规则被禁用，或未配置组织取值字段。", "MatchEventRuleServiceImpl_02", "fi-ai-mservice", new Object[0]);
            taskLogger.addDetailEntryErr(noFoundEnableDispatchRule);
            HashMap<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap = new HashMap<>(1);
            skipBillIdsMap.put(BillDataProcessErrorCategoryEnum.UNMATCHED_DISPATCH_RULE, billIds);
            BuildEvtDataUtil.saveSkipBills(this.fahJobContext.getRequestId(), billType, skipBillIdsMap);
            return;
        }
        // 按照分流id和组织分组用于分批查询+分组，同一批数据可能有多个分流规则，不同组织需要分批，一张单据根据分流规则和组织属性可能会对应多个分流方案Id
        Map<Long, Map<Long, List<Long>>> orgDispatchBillIds = this.getDispatchBillIds(eventDispatchSchemeCollection, billIds);
        // Example: ids {1,2,3} with groups {10:{100:[1,2]}} gives key {10:{1,2}} and value {3}.
        // Bill 3 is then saved as skipped.
        PairTuple<Map<Long, Set<Long>>, Set<Long>> matchedAndUnMatchDispatchRuleBillIds = this.checkUnMatchDispatchRule(billIds, orgDispatchBillIds);
        Set<Long> unMatchDispatchRuleBillIds = matchedAndUnMatchDispatchRuleBillIds.getValue();
        if (unMatchDispatchRuleBillIds.size() > 0) {
            logger.info("buildEventData_unMatchDispatchRuleBillIds.size:{}", unMatchDispatchRuleBillIds.size());
            taskLogger.addDetailEntry(String.format("buildEventData_unMatchDispatchRuleBillIds.size: %d", unMatchDispatchRuleBillIds.size()));
            HashMap<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap = new HashMap<>(1);
            skipBillIdsMap.put(BillDataProcessErrorCategoryEnum.UNMATCHED_DISPATCH_RULE, unMatchDispatchRuleBillIds);
            BuildEvtDataUtil.saveSkipBills(this.fahJobContext.getRequestId(), billType, skipBillIdsMap);
        }
        Map<Long, Set<Long>> matchDispatchRuleBillIdsMap = matchedAndUnMatchDispatchRuleBillIds.getKey();
        if (matchDispatchRuleBillIdsMap.size() > 0) {
            for (Map.Entry<Long, Set<Long>> dispatchGroups : matchDispatchRuleBillIdsMap.entrySet()) {
                logger.info("buildEventData_DispatchRuleId: {}, matchDispatchRuleBillIds.size: {}", dispatchGroups.getKey(), dispatchGroups.getValue().size());
                taskLogger.addDetailEntry(String.format("buildEventData_DispatchRuleId: %d, matchDispatchRuleBillIds.size: %d", dispatchGroups.getKey(), dispatchGroups.getValue().size()));
            }
        }
        // 用于校验分流规则的生效日期和失效日期
        Date date = new Date();
        // 按照分流id和单据id保存单据遍历时未匹配到生成规则时的信息，可能分流id匹配成功多个，但是在遍历每个分录时匹配不到任何生成规则
        Map<Long, Map<Long, Set<String>>> unMatchEvtRuleBillIdsMap = new HashMap<>(orgDispatchBillIds.size());
        // 分录id为空的单据
        Map<FahDisResEvtTaskParam, Set<Long>> entryEmptyBillIdsMap = new HashMap<>(1);
        List<FahTaskNoEvtBillInfo> noEvtBillInfoList = new ArrayList<>(8);
        for (Map.Entry<Long, Map<Long, List<Long>>> entry : orgDispatchBillIds.entrySet()) {
            Long dispatchId = entry.getKey();
            Map<Long, List<Long>> billIdOrgGroup = entry.getValue();
            // Union of the scheme's bills across all organizations, used as the id filter for each
            // value zone query.
            Set<Long> allBillIds = billIdOrgGroup.values().stream().flatMap(Collection::stream).collect(Collectors.toSet());
            Map<Long, Set<String>> unMatchBillIds = new HashMap<>(allBillIds.size());
            // Registered before scanning, so every scheme has an entry even if all its rows match.
            // The reporting loop below skips the empty ones.
            unMatchEvtRuleBillIdsMap.put(dispatchId, unMatchBillIds);
            EventDispatchScheme eventDispatchScheme = EvtRuleThreadCache.getEvtDisSchemeCfgCached(dispatchId);
            List<ValueZone> definedValueZones = eventDispatchScheme.getDefinedValueZones();
            for (ValueZone valueZone : definedValueZones) {
                String valueZoneEntity = valueZone.getEntityName();
                FahDisResEvtTaskParam disResEvtTaskParam = new FahDisResEvtTaskParam(dispatchId, billType, valueZoneEntity);
                boolean isMatchSameNameTransferEntryNum = checkMatchSameNameTransferEntryNum(valueZoneEntity);
                // Reads the value zone's selector for these bills in the zone's order. The rows
                // are expected to carry "fid" and "forgid" besides the entry id and condition
                // aliases.
                DataSet dataSet = BuildEvtDataUtil.getDatasetForDispatch(eventDispatchScheme.getSrcBillType(), valueZone.getSelector()
                        , valueZone.getOrderBy(), eventDispatchScheme.getBillPkField(), allBillIds);
                try (dataSet) {
                    while (dataSet.hasNext()) {
                        Row row = dataSet.next();
                        Long billId = row.getLong("fid");
                        String billNo = row.getString(eventDispatchScheme.getBillNoField());
                        Long billEntryId = row.getLong(valueZone.getBillEntryIdAlias());
                        // Subclass hook. By default every row passes.
                        if (!this.checkSameNameTransferEntryId(isMatchSameNameTransferEntryNum, valueZoneEntity, billId, billEntryId)) {
                            continue;
                        }
                        Long orgId = row.getLong("forgid");
                        // The condition values form the lookup key in the order of the
                        // organization condition fields, read as strings. With no condition
                        // fields, the key is the empty list.
                        List<Object> conditionValueList = new LinkedList<>();
                        List<ConditionField> conditionFields = valueZone.getOrgConditionFieldList();
                        if (CollectionUtils.isNotEmpty(conditionFields)) {
                            for (ConditionField conditionField : conditionFields) {
                                conditionValueList.add(row.getString(conditionField.getAlias()));
                            }
                        }
                        // Tries the row's own organization first, then the scheme's default
                        // organization with the same key.
                        Map<List<Object>, EventDispatchRuleData> eventDispatchRuleDataMap = valueZone.getLookupRuleMap().get(orgId);
                        EventDispatchRuleData eventDispatchRuleData = (null == eventDispatchRuleDataMap) ? null : eventDispatchRuleDataMap.get(conditionValueList);
                        if (null == eventDispatchRuleData) {
                            eventDispatchRuleDataMap = valueZone.getLookupRuleMap().get(eventDispatchScheme.getDefaultOrg());
                            eventDispatchRuleData = (null == eventDispatchRuleDataMap) ? null : eventDispatchRuleDataMap.get(conditionValueList);
                        }
                        // A rule outside its validity window is treated as not found. The bounds
                        // are inclusive: an effect date equal to now is not after now, so the rule
                        // is kept.
                        if (null != eventDispatchRuleData
                                && (eventDispatchRuleData.getEffectDate().after(date)
                                || eventDispatchRuleData.getExpireDate().before(date))) {
                            eventDispatchRuleData = null;
                        }
                        // A row is unmatched if it has no valid rule, or if its rule requires
                        // events but has no group or no target generation rules. The LinkedHashSet
                        // drops repeated messages, so identical ones count once toward the cap.
                        if (null == eventDispatchRuleData
                                || ("1".equals(eventDispatchRuleData.getNeedGenEvt())
                                && (null == eventDispatchRuleData.getEventGenRuleGrp()
                                || CollectionUtils.isEmpty(eventDispatchRuleData.getEventGenRuleGrp().getTargetEvtGenRules())))) {
                            String unMatchConditionFieldValue = BuildEvtDataUtil.buildUnMatchConditionFieldValue(billType, valueZone,
                                    conditionFields, conditionValueList);
                            Set<String> msgSet = unMatchBillIds.computeIfAbsent(billId, k -> new LinkedHashSet<>());
                            if (msgSet.size() < maxUnMatchEvtRuleMsgCount) {
                                msgSet.add(unMatchConditionFieldValue);
                            }
                            // Per-row error details are logged only when debug tracing is on,
                            // since they can be numerous.
                            if (DebugTrace.enable()) {
                                String dispatchUnMatchGenRule = String.format(ResManager.loadKDString("%1$s，请检查条件配置或日期配置，单据ID：“%2$d”，单据体“%3$s”ID：“%4$d”。", "MatchEventRuleServiceImpl_01", "fi-ai-mservice", new Object[0]),
                                        unMatchConditionFieldValue, billId, valueZone.getEntityName(), billEntryId);
                                taskLogger.addDetailEntryErr(dispatchUnMatchGenRule);
                            }
                            continue;
                        } else if (!("1".equals(eventDispatchRuleData.getNeedGenEvt()))) {
                            String noNeedGenEvtConditionFieldValue = BuildEvtDataUtil.buildConditionFieldValue(conditionFields, conditionValueList);
                            FahTaskNoEvtBillInfo noEvtBillInfo = new FahTaskNoEvtBillInfo();
                            noEvtBillInfo.setRequestId(fahJobContext.getRequestId());
                            noEvtBillInfo.setBillInfo(billType, billId, billNo, valueZone.getEntityName(), billEntryId);
                            noEvtBillInfo.setDispatchIdAndVersion(dispatchId, 0);
                            noEvtBillInfo.setMsg(noNeedGenEvtConditionFieldValue);
                            noEvtBillInfoList.add(noEvtBillInfo);
                            // The batch check runs on every add. The final save after the loops
                            // writes whatever the list still holds.
                            BuildEvtDataUtil.checkBatchAndSaveNoEvtBillInfo(noEvtBillInfoList, sqlExecuteBatchSize);
                            if (DebugTrace.enable()) {
                                String noNeedGenEvtConditionFieldValueLog = BuildEvtDataUtil.buildNoNeedGenEvtConditionFieldValue(billType, valueZone,
                                        conditionFields, conditionValueList);
                                String noNeedGenEvtLogMsg = String.format(ResManager.loadKDString("%1$s，单据ID：“%2$d”，单据体“%3$s”ID：“%4$d”。", "MatchEventRuleServiceImpl_03", "fi-ai-mservice", new Object[0]),
                                        noNeedGenEvtConditionFieldValueLog, billId, valueZone.getEntityName(), billEntryId);
                                taskLogger.addDetailEntryWarning(noNeedGenEvtLogMsg);
                            }
                            continue;
                        }
                        EventGenRuleGrp eventGenRuleGrp = eventDispatchRuleData.getEventGenRuleGrp();
                        // Rows without an entry id, null or zero, are not dispatched. They are
                        // collected per dispatch id, bill type and entity, and saved later as
                        // failures.
                        if (null == billEntryId || 0L == billEntryId) {
                            entryEmptyBillIdsMap.computeIfAbsent(disResEvtTaskParam, k -> new HashSet<>(4)).add(billId);
                        } else {
                            this.handleDispatchResult(resultMap, consumer, eventDispatchScheme.getSrcBillType(), valueZone.getEntityName()
                                    , billId, billEntryId, eventGenRuleGrp, srcSysTuple, fahJobContext);
                        }
                    }
                }
            }
        }
        // Final flush of partially filled groups. Groups already flushed with nothing added since
        // return early on their empty entry ids.
        for (EventDispatchResult eventDispatchResult : resultMap.values()) {
            this.buildEventGenerateParams(eventDispatchResult, srcSysTuple, consumer, fahJobContext);
        }
        // A bill is reported here if any of its rows lacked a usable rule, even when other rows of
        // the same bill were dispatched.
        for (Map.Entry<Long, Map<Long, Set<String>>> unMatchAnyEvtRuleBillIdsEntry : unMatchEvtRuleBillIdsMap.entrySet()) {
            Long dispatchId = unMatchAnyEvtRuleBillIdsEntry.getKey();
            Map<Long, Set<String>> unMatchAnyEvtRuleBillIds = unMatchAnyEvtRuleBillIdsEntry.getValue();
            logger.info("buildEventData_unMatchEvtRuleBillIds.size:{} , dispatchId: {}", unMatchAnyEvtRuleBillIds.size(), dispatchId);
            if (unMatchAnyEvtRuleBillIds.isEmpty()) {
                continue;
            }
            taskLogger.addDetailEntry(String.format("buildEventData_unMatchEvtRuleBillIds.size: %d, dispatchId: %d, unMatchAnyEvtRuleBillIds: %s"
                    , unMatchAnyEvtRuleBillIds.size(), dispatchId, unMatchAnyEvtRuleBillIds));
            // Saved with version 0, under UNMATCHED_GEN_RULE, together with the capped message
            // sets per bill.
            BuildEvtDataUtil.saveFailBillsUnMatchEvtRule(this.fahJobContext.getRequestId(), billType
                    , dispatchId, 0, unMatchAnyEvtRuleBillIds, BillDataProcessErrorCategoryEnum.UNMATCHED_GEN_RULE);

        }
        // Each task parameter key is saved and logged separately. The log shows either the size or
        // the ids themselves.
        if (!entryEmptyBillIdsMap.isEmpty()) {
            Long requestId = this.fahJobContext.getRequestId();
            for (Map.Entry<FahDisResEvtTaskParam, Set<Long>> entry : entryEmptyBillIdsMap.entrySet()){
                FahDisResEvtTaskParam disResEvtTaskParam = entry.getKey();
                Set<Long> entryEmptyBillIds = entry.getValue();
                String sourceEntry = disResEvtTaskParam.getSourceEntry();
                BuildEvtDataUtil.saveFailBills_entryEmpty(requestId, disResEvtTaskParam, entryEmptyBillIds);
                taskLogger.addDetailEntry(String.format("entry empty BillType: %s, entry: %s, BillIds: %s"
                        , billType, sourceEntry, FahBgTaskLogger.logSizeOrDetail(entryEmptyBillIds)));
            }
        }
        // Writes the remaining no-event records. The same-name transfer hook runs last, after
        // every save.
        FahNoEvtBillsDao.saveNoEvtBillInfoList(noEvtBillInfoList);
        this.checkSameNameTransferBillIds();
    }

    /**
     * 检查是否有配置“同名结转时分录数量相同”的规则，默认不检查
     */
    protected boolean checkMatchSameNameTransferEntryNum(String entityName) {
        // Returning false is passed unchanged to the row check for every row.
        return false;
    }

    /**
     * 检查同名结转时，分录id是否是同名结转时的分录id，默认全部通过
     */
    protected boolean checkSameNameTransferEntryId(boolean isMatchSameNameTransferEntryNum, String valueZone, Long billId, Long billEntryId) {
        // Returning true keeps every row from the value zone query.
        return true;
    }

    /**
     * 检查同名结转的单据，默认不处理
     */
    protected void checkSameNameTransferBillIds() {

    }
    /**
     * 区分满足分流规则和没有满足分流规则的单据id
     *
     */
    private PairTuple<Map<Long, Set<Long>>, Set<Long>> checkUnMatchDispatchRule(Collection<Long> ids
            , Map<Long, Map<Long, List<Long>>> orgDispatchBillIds) {
        Set<Long> matched = new HashSet<>(ids.size());
        Map<Long, Set<Long>> matchedMap = new HashMap<>(orgDispatchBillIds.size());
        for (Map.Entry<Long, Map<Long, List<Long>>> dispatchMapEntry : orgDispatchBillIds.entrySet()) {
            for (List<Long> matchedIds : dispatchMapEntry.getValue().values()) {
                // Empty organization lists add nothing to either result.
                if (matchedIds.size() == 0) {
                    continue;
                }
                matched.addAll(matchedIds);
                matchedMap.computeIfAbsent(dispatchMapEntry.getKey(), k -> new HashSet<>(16)).addAll(matchedIds);
            }
        }
        // Copied into a set, so duplicate input ids collapse and the caller's collection stays
        // untouched.
        Set<Long> idSet = new HashSet<>(ids);
        idSet.removeAll(matched);
        return new PairTuple<>(matchedMap, idSet);
    }

    /**
     * 用于缓存分流结果，到一定量后发布
     */
    private void handleDispatchResult(Map<Long, EventDispatchResult> resultMap
            , Consumer<EventGenerateParam> consumer
            , String srcBillType, String entityName
            , Long fid, Long billEntryId, EventGenRuleGrp eventGenRuleGrp
            , PairTuple<Long, Long> srcSysTuple, IFahJobContext fahJobContext) {
        // One result per rule group, created from the first row that reaches it. Its entity name
        // stays that of the first row, even if later rows of the group come from other value
        // zones.
        EventDispatchResult eventDispatchResult = resultMap.computeIfAbsent(eventGenRuleGrp.getId()
                , k -> new EventDispatchResult(eventGenRuleGrp.getDispatchId(), eventGenRuleGrp.getId()
                        , srcBillType, eventGenRuleGrp.getTargetEvtGenRules(), entityName));
        eventDispatchResult.getBillIds().add(fid);
        eventDispatchResult.getBillEntryIds().add(billEntryId);
        //处理汇总-分摊时entryId可能一样
        eventDispatchResult.getBillEntryIdMap().computeIfAbsent(fid, k -> new LinkedList<>()).add(billEntryId);
        // Example: with a batch size of 1000, the 1000th entry triggers a flush, and the next row
        // starts a fresh batch in the same result object.
        if (eventDispatchResult.getBillEntryIds().size() >= dispatchResultBatchSize) {
            this.buildEventGenerateParams(eventDispatchResult, srcSysTuple, consumer, fahJobContext);
        }
    }

    private void buildEventGenerateParams(EventDispatchResult eventDispatchResult, PairTuple<Long, Long> srcSysTuple
            , Consumer<EventGenerateParam> consumer, IFahJobContext fahJobContext) {

        // Guards the final flush loop against results cleared by an earlier batch flush.
        if (eventDispatchResult.getBillEntryIds().isEmpty()) {
            return;
        }
        Long dispatchId = eventDispatchResult.getDispatchId();
        String billType = eventDispatchResult.getBillType();
        String sourceEntry = eventDispatchResult.getSourceEntry();
        //一个分流规则可能对应多个生成规则，一批单据可以投放到多个生成规则里
        for (Long genRuleId : eventDispatchResult.getGenRuleIds()) {
            EventGenerateParam eventGenerateParam = new EventGenerateParam();
            eventGenerateParam.setDisResEvtTaskParam(new FahDisResEvtTaskParam(dispatchId, genRuleId, billType
                    , sourceEntry, srcSysTuple.getKey(), srcSysTuple.getValue()));
            // Copies are handed out, so clearing the collections below does not empty parameters
            // already given to the consumer. The LinkedHashSet also removes repeated ids while
            // keeping their order.
            eventGenerateParam.setBillIds(new LinkedHashSet<>(eventDispatchResult.getBillIds()));
            eventGenerateParam.setBillEntryIds(new LinkedHashSet<>(eventDispatchResult.getBillEntryIds()));
            consumer.accept(eventGenerateParam);
            if (DebugTrace.enable()) {
                fahJobContext.getFahBgTaskLogger().addDetailEntry("eventGenerateParam:" + JSON.toJSONString(eventGenerateParam));
            }
        }
        // Clears the ids so the next batch of this group starts empty.
        eventDispatchResult.getBillIds().clear();
        eventDispatchResult.getBillEntryIds().clear();
    }

    /**
     * 按分流方案id和组织分组查询单据id
     */
    private Map<Long, Map<Long, List<Long>>> getDispatchBillIds(EventDispatchSchemeCollection eventDispatchSchemeCollection
            , Collection<Long> ids) {

        // Only the primary key and the organization field are read; they are joined as a
        // comma-separated select list.
        String select = String.join(",", eventDispatchSchemeCollection.getPrimaryKey()
                , eventDispatchSchemeCollection.getBillOrgValueSource());
        // The organization filter is pushed into the query only when fewer than 5000 organizations
        // are mapped. Otherwise the query is unfiltered, and rows with unmapped organizations are
        // dropped in the loop.
        QFilter orgIdsFilter = eventDispatchSchemeCollection.getOrgToDispatchScheme().size() < 5000
                ? new QFilter(eventDispatchSchemeCollection.getBillOrgValueSource(), "in", eventDispatchSchemeCollection.getOrgToDispatchScheme().keySet())
                : null;
        Map<Long, Map<Long, List<Long>>> orgDispatchBillIds = new LinkedHashMap<>();

        try (DataSet dataset = QueryDataSourceFactory.getQueryDataSource(eventDispatchSchemeCollection.getSrcBillType())
                .queryBillDataInfo(new ArrayList<>(ids), orgIdsFilter, select, null, -1)) {
            while (dataset.hasNext()) {
                Row row = dataset.next();
                Long useOrgId = row.getLong(eventDispatchSchemeCollection.getBillOrgValueSource());
                Long dispatchId = eventDispatchSchemeCollection.getOrgToDispatchScheme().get(useOrgId);
                if (null == dispatchId) {
                    continue;
                }
                // Insertion-ordered maps keep schemes and organizations in the order the query
                // first returns them.
                orgDispatchBillIds.computeIfAbsent(
                        dispatchId, k -> new LinkedHashMap<>()).computeIfAbsent(
                        useOrgId, k -> new LinkedList<>()).add(row.getLong(eventDispatchSchemeCollection.getPrimaryKey()));
            }
        }

        return orgDispatchBillIds;
    }

    private PairTuple<Long, Long> getSrcSystemInfo(String billType) {
        long srcSysId = 0;
        // 科目重分类时，缺省来源系统id=1001,来源单据类型为1
        Long srcSysType = billType.startsWith("fah_e_") ? 1L : 0L;
        PairTuple<Long, Long> tuple;
        if (0 != srcSysType) {
            srcSysId = 1001L;
            tuple = new PairTuple<>(srcSysType, srcSysId);
        } else {
            tuple = new PairTuple<>(srcSysType, srcSysId);
        }
        return tuple;
    }

}
