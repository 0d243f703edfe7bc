/*
 * Supports reversal runs: it cleans up after failed reversal bill generation, picks the period to
 * reverse into for each org and book-type group, and works out which account, cash-flow main item
 * and assist-dimension group values must be replaced by their current versions. getReverseGroupMap
 * yields a map from group key to [period id, needs-version flag]. Callers put that map on
 * ReverseBillDataRootTaskInputParam before getReverseBaseDataVersion runs. That method reads the
 * map and loads the original base data. It resolves account and main-item versions at each group's
 * period, rebuilds assist group ids through reverse rules and FlexService, and writes the
 * resulting maps back onto the same parameter object.
 */
package kd.fi.v2.fah.services.reverse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.flex.FlexEntireData;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.accountref.AccountRefUtils;
import kd.bos.ext.fi.accountref.AccountVersionReplaceParam;
import kd.bos.flex.FlexService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.bos.util.Pair;
import kd.fi.ai.mservice.service.InvokeBdCodeServiceImpl;
import kd.fi.bd.business.vo.AssistEntryVO;
import kd.fi.bd.business.vo.CashFlowItemVO;
import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionUsageEnum;
import kd.fi.v2.fah.dao.FahReverseDao;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.datasource.WriteMemorySpaceHelper;
import kd.fi.v2.fah.dto.ReverseDTO;
import kd.fi.v2.fah.dto.ReverseGroupCollection;
import kd.fi.v2.fah.dto.ReverseParamGroupKey;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.condition.FahConditionGetValueCfg;
import kd.fi.v2.fah.getvaluehandle.simplevalue.ReverseAsstConditionGetValueHandle;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.task.params.input.reverse.ReverseBillDataRootTaskInputParam;

/**
 * 冲销操作服务类
 */
public class FahReverseServiceImpl {

    private final static Log logger = LogFactory.getLog(FahReverseServiceImpl.class);

    /**
     * The single shared instance returned by getInstance; the class has no instance fields, so no
     * state is carried between calls.
     */
    private final static FahReverseServiceImpl instance = new FahReverseServiceImpl();

    /**
     * Key of the assist item reference on each checkitementry row of an account; its flexfield
     * names the dimension column.
     */
    private static final String ASSTACTITEM = "asstactitem";

    public static FahReverseServiceImpl getInstance() {
        return instance;
    }

    /**
     * 处理冲销生成失败单据，并更新正常生成单据的追踪数据
     */
    public void deleteReverseFailDataAndUpdateReverseRelateData(Long requestId, Collection<Long> noNeedGenBillIds) {
        // logSizeOrDetail keeps the log line short when the id collection is large.
        logger.info("FahReverseServiceImpl requestId: {},noNeedGenBillIds: {}", requestId, FahBgTaskLogger.logSizeOrDetail(noNeedGenBillIds));
        // Element 0 is the bill type and element 1 the set of source bill ids for this request;
        // nothing is done when no bill type is recorded.
        Object[] typeAndBillIds = ReverseBillDataTaskDaoImpl.getBillTypeAndBillIds(requestId);
        if (null == typeAndBillIds || null == typeAndBillIds[0]) {
            return;
        }
        String billType = String.valueOf(typeAndBillIds[0]);
        // This set is changed in place by the removeAll calls below, so it ends up holding only
        // the bills whose tracker rows are updated.
        Set<Long> srcBillIds = (Set<Long>) typeAndBillIds[1];
        //获取该requestId生成失败的单据
        Map<String, Set<Long>> failBillsInfoMap = ReverseBillDataTaskDaoImpl.getFailBillsInfo(requestId);
        // Only failures recorded under this request's single bill type are considered; failures
        // under other keys of the map are ignored here.
        Set<Long> failSet = failBillsInfoMap.get(billType);
        if (CollectionUtils.isNotEmpty(failSet)) {
            logger.info("FahReverseServiceImpl billType: {}, failSet: {}, requestId: {}",billType, failSet, requestId);
            // Failed bills are dropped before the rollback so they are never passed to
            // updateTracker as if they had been generated.
            srcBillIds.removeAll(failSet);
            //回退生成失败单据的当前任务数据
            ReverseBillDataTaskDaoImpl.rebackCurrTaskXla(requestId, billType, failSet);
        }
        logger.info("FahReverseServiceImpl billType: {}, requestId: {}, srcBillIds: {}, noNeedGenBillIds: {}", billType, requestId, FahBgTaskLogger.logSizeOrDetail(srcBillIds), FahBgTaskLogger.logSizeOrDetail(noNeedGenBillIds));
        //排除本次无需生成的单据
        srcBillIds.removeAll(noNeedGenBillIds);
        //更新其它正常生成单据的追踪表数据
        if(CollectionUtils.isNotEmpty(srcBillIds)){
            // Example: source {1,2,3,4}, failed {2}, no-need {4}; bill 2 is rolled back and the
            // tracker is updated for {1,3} only. When every bill is removed, no update is made.
            ReverseBillDataTaskDaoImpl.updateTracker(requestId, billType, srcBillIds);
        }

    }

    /**
     * 构建生成冲销单据时的期间分组集合
     */
    public Map<ReverseParamGroupKey, Object[]> getReverseGroupMap(Long requestId, Date reverseDate) {
        // Groups the request's original records by ReverseParamGroupKey and collects the org and
        // book-type ids used for the period lookups below.
        ReverseGroupCollection groupCollection = FahReverseDao.getInstance().getReverseDTOList(requestId);
        if (groupCollection.getOrgIdSet() == null || groupCollection.getOrgIdSet().isEmpty()) {
            // A null return, rather than an empty map, tells the caller there is nothing to
            // reverse.
            return null;
        }
        // Finds, per group, the period that contains the reverse date; if no org has such a
        // period, the whole request is refused.
        ReverseGroupCollection existCollection = FahReverseDao.getInstance().getExistPeriodList(
                groupCollection.getOrgIdSet(), groupCollection.getBookTypeIdSet(), reverseDate);
        if (existCollection.getOrgIdSet().isEmpty()) {
            throw new KDBizException(ResManager.loadKDString("未找到任何期间，请重新选择冲销日期。", "FahReverseServiceImpl_0", "fi-ai-business", new Object[0]));
        }
        // Groups from the request that got no period for the reverse date are kept as the
        // not-exist map by removing every group that did get one.
        existCollection.setNotExistPeriodMap(groupCollection.getParamGroupKeyMap());
        existCollection.getNotExistPeriodMap().keySet().removeAll(existCollection.getParamGroupKeyMap().keySet());
        // Per group, the open periods that can be used as a fallback; the first list element is
        // the one chosen.
        Map<ReverseParamGroupKey, List<Long>> availableMap = FahReverseDao.getInstance().getAvailablePeriodMap(groupCollection.getOrgIdSet(), groupCollection.getBookTypeIdSet());
        // 期间等于或晚于当前期间时取该期间，否则取第一个可用期间
        Map<ReverseParamGroupKey, Object[]> reversePeriodMap = new HashMap<>();
        // Each value is [period id, flag], where the flag says whether base data versions must be
        // looked up later. A group with several DTOs is overwritten by each, so its last DTO
        // decides the entry.
        for (Map.Entry<ReverseParamGroupKey, List<ReverseDTO>> entry : existCollection.getParamGroupKeyMap().entrySet()) {
            List<ReverseDTO> reverseDTOList = entry.getValue();
            // Example: period 5 and current 5 gives [5,false]; period 6 and current 5 gives
            // [6,true]; period 4 and current 5 gives [first available period, true], or an error
            // when none is available.
            for (ReverseDTO dto : reverseDTOList) {
                //赋值本期冲本期期间标志false
                if (Objects.equals(dto.getPeriodId(), dto.getCurPeriodId())) {
                    reversePeriodMap.put(entry.getKey(), new Object[]{ dto.getPeriodId(), false });
                }  else if (dto.getPeriodId() > dto.getCurPeriodId()) {
                    // 赋值 true ：需要获取版本
                    reversePeriodMap.put(entry.getKey(), new Object[]{ dto.getPeriodId(), true });
                } else {
                    List<Long> availablePeriods = availableMap.get(entry.getKey());
                    if (availablePeriods != null && !availablePeriods.isEmpty()) {
                        // 赋值 true ：需要获取版本
                        reversePeriodMap.put(entry.getKey(), new Object[]{ availablePeriods.get(0), true });
                    } else {
                        // The reverse date falls before the current period and no later period is
                        // open, so the reversal cannot be posted.
                        throw new KDBizException(ResManager.loadKDString("不能生成已结账期间的凭证。", "FahReverseServiceImpl_1", "fi-ai-business", new Object[0]));
                    }
                }
            }
        }
        // Holds entries only for groups that had a period on the reverse date;
        // getReverseBaseDataVersion later looks up each org and book pair in this map.
        return reversePeriodMap;
    }

    /**
     * 获取冲销需要的基础资料数据版本
     */
    public void getReverseBaseDataVersion(Long requestId, ReverseBillDataRootTaskInputParam rootTaskInputParam) {

        // Relies on the map from getReverseGroupMap already being set on the parameter; with no
        // map there is no period to resolve versions at.
        Map<ReverseParamGroupKey, Object[]> reversePeriodMap = rootTaskInputParam.getReversePeriodMap();
        if (reversePeriodMap == null || reversePeriodMap.isEmpty()) {
            return;
        }

        // One DTO per original entry, carrying its account, main cash-flow item, assist group ids,
        // org, book type and source bill references.
        List<ReverseDTO> baseDataList = FahReverseDao.getInstance().getBaseDataList(requestId);

        int size = baseDataList.size();

        Set<Long> accountIdSet = new HashSet<>(size);

        Set<Long> asstGrpIdSet = new HashSet<>(size);

        //按组织和账簿分组的主表项目
        Map<Pair<Long, Long>, Set<Long>> itemGroupMap = new HashMap<>(size);

        // A single pass gathers every id that needs a version or old assist lookup, so each later
        // query is made once in bulk.
        baseDataList.forEach( dto -> {
            //会计科目
            accountIdSet.add(dto.getAccountId());
            //主表主项
            if (0L != dto.getMainCfItemId()) {
                // Main items are grouped by (org, book type) because the cash-flow version lookup
                // takes the org and that group's period.
                itemGroupMap.computeIfAbsent(new Pair<>(dto.getOrgId(), dto.getBookTypeId()), k -> new HashSet<>()).add(dto.getMainCfItemId());
            }
            //辅助分录
            if (dto.getAsstGrpId() != 0L) {
                // Zero means the entry has no assist group, so it is not queried.
                asstGrpIdSet.add(dto.getAsstGrpId());
            }
            //主辅助分录
            if (dto.getMainCfItemAsstGrpId() != 0L) {
                asstGrpIdSet.add(dto.getMainCfItemAsstGrpId());
            }
        });

        //辅助维度数据查询
        Map<Long, String> oldAssistMap = new HashMap<>(asstGrpIdSet.size());
        // Maps each old assist group id to the JSON of its flex-field values; it stays empty when
        // no entry has a group.
        if (!asstGrpIdSet.isEmpty()) {
            oldAssistMap = FahReverseDao.getInstance().getOldAssistMap(asstGrpIdSet);
        }

        // Holds only accounts whose current version id differs from the original id, so an empty
        // map means no account changed.
        Map<Long, DynamicObject> accountVersionMap = getAccountVersionMap(reversePeriodMap, baseDataList, accountIdSet);

        // When no account changed, the three account maps are left untouched on the parameter.
        if (!accountVersionMap.isEmpty()) {
            //科目是否启用辅助核算的新旧版本值
            rootTaskInputParam.setNoticeMap(getAccountNoticeMap(accountVersionMap));
            //科目是否启用数量核算的新旧版本值
            rootTaskInputParam.setIsQtyMap(getOldAccountIsqtyMap(accountVersionMap));
            //非主表辅助维度新旧版本值
            rootTaskInputParam.setAccAsstVersionMap(getAccAsstVersionMap(accountVersionMap, oldAssistMap, baseDataList));
        }

        //主项版本查询
        Map<Long, CashFlowItemVO> itemVersionMap = getMainItemVersionMap(reversePeriodMap, itemGroupMap);

        if (!itemVersionMap.isEmpty()) {
            //主表辅助维度新旧版本值
            rootTaskInputParam.setAccMainAsstVersionMap(getMianAsstVersionMap(itemVersionMap, oldAssistMap, baseDataList));
        }

    }

    /**
     * 核算项目是否启用辅助核算
     */
    private Map<Long, Boolean> getAccountNoticeMap(Map<Long, DynamicObject> accountVersionMap) {
        //获取会计科目是否启用辅助核算标识集合
        Map<Long, Boolean> newAccountNoticeMap = new HashMap<>(accountVersionMap.size());
        // An account counts as using assist accounting when any of its checkitementry rows has
        // enaccheck set; with no rows it counts as false.
        accountVersionMap.values().forEach( dynamicObject -> {
            Long id = dynamicObject.getLong("id");
            DynamicObjectCollection itemEntry = dynamicObject.getDynamicObjectCollection("checkitementry");
            if (! itemEntry.isEmpty()) {
                boolean flag = false;
                // The loop stops at the first true, so flag is true if any row is set and false
                // otherwise.
                for (DynamicObject item : itemEntry) {
                    flag = item.getBoolean("enaccheck");
                    if (flag) {
                        break;
                    }
                }
                newAccountNoticeMap.put(id, flag);
            } else {
                //核算项目没有数据的,默认启用辅助核算为false
                newAccountNoticeMap.put(id, false);
            }
        });

        //原始凭证会计科目是否启用辅助核算标识集合
        Map<Long, Boolean> oldNoticeMap = FahReverseDao.getInstance().getOldAccountNoticeMap(accountVersionMap.keySet());

        // Holds only accounts whose flag changed between the original and the current version.
        Map<Long, Boolean> noticeMap = new HashMap<>(accountVersionMap.size());
        //获取核算项目是否启用辅助核算变化集合
        oldNoticeMap.forEach((k, v) -> {
            // Keys of the old map are original account ids, while the stored value is keyed by the
            // new version's id. Example: old account 10 had false and its version 11 has true, so
            // the result gets {11: true}.
            DynamicObject dynamicObject = accountVersionMap.get(k);
            Long accountId = dynamicObject.getLong("id");

            //判断最新版值和原值是否一致
            if (null != v && !v.equals(newAccountNoticeMap.get(accountId))) {
                noticeMap.put(accountId, newAccountNoticeMap.get(accountId));
            }

        });
        return noticeMap;
    }

    /**
     * 科目核算项目是否 启用数量
     */
    private Map<Long, Boolean> getOldAccountIsqtyMap(Map<Long, DynamicObject> accountVersionMap) {

        //原始凭证会计科目是否 启用数量集合
        Map<Long, Boolean> oldIsqtyMap = FahReverseDao.getInstance().getOldAccountIsqtyMap(accountVersionMap.keySet());

        // Like the assist-accounting map, this lists only the isqty flags that changed, keyed by
        // the new version's account id.
        Map<Long, Boolean> isqtyMap = new HashMap<>(accountVersionMap.size());
        //获取核算项目是否启用数量变化集合
        oldIsqtyMap.forEach((k, v) -> {
            DynamicObject dynamicObject = accountVersionMap.get(k);
            //判断最新版值和原值是否一致
            if (v != dynamicObject.getBoolean("isqty")) {

                isqtyMap.put(dynamicObject.getLong("id"), dynamicObject.getBoolean("isqty"));
            }

        });
        return isqtyMap;
    }

    /**
     * 获取冲销凭证主表项目及其辅助维度的新版本数据
     * key：（原主项ID，原辅助维度组ID）；value：（新主项ID，新辅助维度组ID，是否存在未填写的必录辅助项）
     */
    private Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> getMianAsstVersionMap(Map<Long, CashFlowItemVO> itemVersionMap, Map<Long, String> oldAssistMap, List<ReverseDTO> baseDataList) {
        // A key with no entry means the original main item and group are kept. An entry of
        // (0,0,false) clears the item. Any other entry gives the new item, the rebuilt or zero
        // group, and whether a required dimension could not be filled.
        Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> mainAsstVersionMap = new HashMap<>(itemVersionMap.size());
        //辅助项新基础资料值ID缓存
        Map<String, Long> asstValueIdCacheMap = new HashMap<>(baseDataList.size());
        for(ReverseDTO reverseDTO : baseDataList ){
            //现金流量项目Id
            if (0L == reverseDTO.getMainCfItemId()) {
                continue;
            }
            CashFlowItemVO cashFlowItem = itemVersionMap.get(reverseDTO.getMainCfItemId());
            // No current version was found for the item at the reversal period, so the item and
            // its dimensions are cleared.
            if(cashFlowItem == null){
                //置空
                mainAsstVersionMap.put(new Pair<>(reverseDTO.getMainCfItemId(), reverseDTO.getMainCfItemAsstGrpId()), new ThreeValueTuple<>( 0L, 0L, false));
                continue;
            }
            //主项相等或已处理，无需处理
            if (Objects.equals(reverseDTO.getMainCfItemId(), cashFlowItem.getId())
                    || mainAsstVersionMap.containsKey(new Pair<>(reverseDTO.getMainCfItemId(), reverseDTO.getMainCfItemAsstGrpId()))) {
                continue;
            }
            List<AssistEntryVO> voList = cashFlowItem.getAssistEntryVOS();
            // The new version has no assist dimensions, so only the item id is switched and the
            // group becomes 0.
            if (voList.isEmpty()) {
                //置为最新主项
                mainAsstVersionMap.put(new Pair<>(reverseDTO.getMainCfItemId(), reverseDTO.getMainCfItemAsstGrpId()), new ThreeValueTuple<>(cashFlowItem.getId(), 0L, false));
                continue;
            }

            Set<Long> mainAsstIdSet = new HashSet<>(voList.size());

            // Required dimension types, used later to flag a required dimension that could not be
            // given a value.
            Set<Long> mustMainAsstIdSet = new HashSet<>(voList.size());

            for(AssistEntryVO entryVO : voList){
                mainAsstIdSet.add(entryVO.getAssistTypeId());
                if (entryVO.isRequire()) {
                    mustMainAsstIdSet.add(entryVO.getAssistTypeId());
                }
            }

            // Maps each dimension's flex-field name to its assist type object, which
            // getNewAsstValue uses to find rules and value types.
            Map<String, DynamicObject> flexIdMap = FahReverseDao.getInstance().getAsstFlexIdMap(mainAsstIdSet);
            Set<String> mustMainAsstFlexSet = getMustMainAsstFlexSet(flexIdMap, mustMainAsstIdSet);
            String asstJson = oldAssistMap.get(reverseDTO.getMainCfItemAsstGrpId());
            // The original entry had no dimension values, so each dimension of the new version is
            // filled only by a reverse rule.
            if (asstJson == null) {
                //无原辅助维度值，按规则取新值
                boolean existNotWrite = false;
                Map<String, Object> flexFieldValueMap = new HashMap<>();
                for (Map.Entry<String, DynamicObject> entry : flexIdMap.entrySet()) {
                    Object newMainAsstValue;
                    // A null result means no rule exists or the rule gave nothing. That matters
                    // only when the dimension is required.
                    if (null != (newMainAsstValue = getNewAsstValue(asstValueIdCacheMap, entry.getKey(), entry.getValue(), FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getNumber(), reverseDTO))) {
                        //置新主辅组维度值
                        flexFieldValueMap.put(entry.getKey(), newMainAsstValue);
                    } else {
                        //设置已失效标识
                        if(mustMainAsstFlexSet.contains(entry.getKey())){
                            existNotWrite = true;
                        }
                    }
                }
                if (!flexFieldValueMap.isEmpty()) {
                    //重新生成ID
                    Long assGrpId = rebuildAssgrpId(flexFieldValueMap);
                    mainAsstVersionMap.put(new Pair<>(reverseDTO.getMainCfItemId(), reverseDTO.getMainCfItemAsstGrpId()), new ThreeValueTuple<>(cashFlowItem.getId(), assGrpId, existNotWrite));
                } else {
                    //置新主项，无辅助维度
                    mainAsstVersionMap.put(new Pair<>(reverseDTO.getMainCfItemId(), reverseDTO.getMainCfItemAsstGrpId()), new ThreeValueTuple<>(cashFlowItem.getId(), 0L, existNotWrite));
                }

            } else {
                // Old values are kept for dimensions that still exist, and rules fill only the
                // dimensions the old JSON lacks. Example: old {f1:5, f3:7} with new dimensions f1
                // and f2 gives f1=5, f2 from a rule, and f3 dropped.
                JSONObject valueJson = JSON.parseObject(asstJson);
                //置为当前生效辅助维度值
                Map<String, Object> flexFieldValueMap = new HashMap<>();
                boolean existNotWrite = false;
                for (Map.Entry<String, DynamicObject> entry : flexIdMap.entrySet()) {
                    String flex = entry.getKey();
                    if (valueJson.get(flex) == null) {
                        Object newMainAsstValue;
                        if (null != (newMainAsstValue = getNewAsstValue(asstValueIdCacheMap, entry.getKey(), entry.getValue(), FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getNumber(), reverseDTO))) {
                            //置新主辅组维度值
                            flexFieldValueMap.put(flex, newMainAsstValue);
                        } else {
                            //设置已失效标识
                            if(mustMainAsstFlexSet.contains(entry.getKey())){
                                existNotWrite = true;
                            }
                        }
                    } else {
                        flexFieldValueMap.put(flex, valueJson.get(flex));
                    }
                }
                // If nothing could be filled, the item still switches to the new version with no
                // group, and a missing required value is still flagged.
                if (!flexFieldValueMap.isEmpty()) {
                    //重新生成ID
                    Long assGrpId = rebuildAssgrpId(flexFieldValueMap);
                    mainAsstVersionMap.put(new Pair<>(reverseDTO.getMainCfItemId(), reverseDTO.getMainCfItemAsstGrpId()), new ThreeValueTuple<>(cashFlowItem.getId(), assGrpId, existNotWrite));
                } else {
                    //置新主项，无辅助维度
                    mainAsstVersionMap.put(new Pair<>(reverseDTO.getMainCfItemId(), reverseDTO.getMainCfItemAsstGrpId()), new ThreeValueTuple<>(cashFlowItem.getId(), 0L, existNotWrite));
                }
            }
        }

        return mainAsstVersionMap;
    }

    /**
     * Turns required assist type ids into flex-field names by matching the id of each flexIdMap
     * value; with no required types the set is empty.
     */
    private Set<String> getMustMainAsstFlexSet(Map<String, DynamicObject> flexIdMap, Set<Long> mustMainAsstIdSet) {
        if (mustMainAsstIdSet.isEmpty()) {
            return new HashSet<>();
        }
        return flexIdMap.entrySet().stream().filter(entry -> mustMainAsstIdSet.contains(entry.getValue().getLong("id")))
                .map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    /**
     * 获取冲销凭证科目及其非主表辅助维度的新版本数据
     * key：（原科目ID，原辅助维度组ID）；value：（新科目ID，新辅助维度组ID，是否存在未填写的必录辅助项）
     */
    private Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> getAccAsstVersionMap(Map<Long, DynamicObject> accountVersionMap, Map<Long, String> oldAssistMap, List<ReverseDTO> baseDataList) {
        // Key is (original account id, original assist group id) and value is (new account id, new
        // group id, required dimension left unfilled). Accounts whose version did not change get
        // no entry.
        Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accAsstVersionMap = new HashMap<>(accountVersionMap.size());
        //辅助项新基础资料值ID缓存
        Map<String, Long> asstValueIdCacheMap = new HashMap<>(baseDataList.size());
        for(ReverseDTO reverseDTO : baseDataList ){
            // The account is unchanged at the reversal period, so its dimensions are left as they
            // are.
            DynamicObject asstDynamic = accountVersionMap.get(reverseDTO.getAccountId());
            if(asstDynamic == null){
                continue;
            }
            //已处理过，无需重复处理
            if (accAsstVersionMap.containsKey(new Pair<>(reverseDTO.getAccountId(), reverseDTO.getAsstGrpId()))) {
                continue;
            }
            DynamicObjectCollection itemEntry = asstDynamic.getDynamicObjectCollection("checkitementry");
            // The new account version has no check items, so its entries carry no assist group.
            if (itemEntry.isEmpty()) {
                accAsstVersionMap.put(new Pair<>(reverseDTO.getAccountId(), reverseDTO.getAsstGrpId()), new ThreeValueTuple<>(asstDynamic.getLong("id"), 0L, false));
                continue;
            }
            Map<String, DynamicObject> flexIdMap = new HashMap<>(itemEntry.size());
            Set<String> mustFlexSet = new HashSet<>(itemEntry.size());
            // Builds the flex-field to assist item map from the account's check items and records
            // the flex fields whose row is marked isrequire.
            for(DynamicObject dynamicObject : itemEntry){
                if (dynamicObject.getBoolean("isrequire")) {
                    mustFlexSet.add(dynamicObject.getDynamicObject(ASSTACTITEM).getString("flexfield"));
                }
                flexIdMap.put(dynamicObject.getDynamicObject(ASSTACTITEM).getString("flexfield"), dynamicObject.getDynamicObject(ASSTACTITEM));
            }
            String asstJson = oldAssistMap.get(reverseDTO.getAsstGrpId());
            // No original dimension values exist, so every dimension is taken from reverse rules,
            // as for main items.
            if (asstJson == null) {
                //无原辅助维度值，按规则取新值
                Map<String, Object> flexFieldValueMap = new HashMap<>();
                boolean existNotWrite = false;
                for (Map.Entry<String, DynamicObject> entry : flexIdMap.entrySet()) {
                    Object newAsstValue;
                    if (null != (newAsstValue = getNewAsstValue(asstValueIdCacheMap, entry.getKey(), entry.getValue(), FahTargetFieldEnum.ASSTACCTTYPE.getNumber(), reverseDTO))) {
                        //置新主辅组维度值
                        flexFieldValueMap.put(entry.getKey(), newAsstValue);
                    } else {
                        //设置已失效标识
                        if(mustFlexSet.contains(entry.getKey())){
                            existNotWrite = true;
                        }
                    }
                }
                if (!flexFieldValueMap.isEmpty()) {
                    //重新生成ID
                    Long assGrpId = rebuildAssgrpId(flexFieldValueMap);
                    accAsstVersionMap.put(new Pair<>(reverseDTO.getAccountId(), reverseDTO.getAsstGrpId()), new ThreeValueTuple<>(asstDynamic.getLong("id"), assGrpId, existNotWrite));
                } else {
                    //置新科目，无辅助维度
                    accAsstVersionMap.put(new Pair<>(reverseDTO.getAccountId(), reverseDTO.getAsstGrpId()), new ThreeValueTuple<>(asstDynamic.getLong("id"), 0L, existNotWrite));
                }

            } else {
                // Dimensions already in the old JSON keep their values, missing ones come from
                // rules, and old dimensions the new account no longer has are dropped.
                JSONObject valueJson = JSON.parseObject(asstJson);
                //置为当前生效辅助维度值
                Map<String, Object> flexFieldValueMap = new HashMap<>();
                boolean existNotWrite = false;
                for (Map.Entry<String, DynamicObject> entry : flexIdMap.entrySet()) {
                    String flex = entry.getKey();
                    if (valueJson.get(flex) == null) {
                        Object newAsstValue;
                        if (null != (newAsstValue = getNewAsstValue(asstValueIdCacheMap, entry.getKey(), entry.getValue(), FahTargetFieldEnum.ASSTACCTTYPE.getNumber(), reverseDTO))) {
                            //置新主辅组维度值
                            flexFieldValueMap.put(flex, newAsstValue);
                        } else {
                            //设置已失效标识
                            if(mustFlexSet.contains(entry.getKey())){
                                existNotWrite = true;
                            }
                        }
                    } else {
                        flexFieldValueMap.put(flex, valueJson.get(flex));
                    }
                }

                // Even with no values the account still moves to its new version, and the required
                // flag is kept.
                if (!flexFieldValueMap.isEmpty()) {
                    //重新生成ID
                    Long assGrpId = rebuildAssgrpId(flexFieldValueMap);
                    accAsstVersionMap.put(new Pair<>(reverseDTO.getAccountId(), reverseDTO.getAsstGrpId()), new ThreeValueTuple<>(asstDynamic.getLong("id"), assGrpId, existNotWrite));
                } else {
                    //置新科目，无辅助维度
                    accAsstVersionMap.put(new Pair<>(reverseDTO.getAccountId(), reverseDTO.getAsstGrpId()), new ThreeValueTuple<>(asstDynamic.getLong("id"), 0L, existNotWrite));
                }
            }
        }

        return accAsstVersionMap;
    }

    private Object getNewAsstValue(Map<String, Long> asstValueIdCacheMap, String flexField, DynamicObject asstDynamic, String targetNumber, ReverseDTO reverseDTO) {
        // Looks up the reverse add-assist rule for this bill type, entry entity, target field and
        // assist type; 0 means no rule, so no value.
        Long ruleId = FahReverseDao.getInstance().getAsstRuleId(reverseDTO.getBillType(), reverseDTO.getEntityNumber(), FahMulConditionUsageEnum.REVERSE_ADD_ASST.getCode(), targetNumber, asstDynamic.getLong("id"));
        if (ruleId == 0L) {
            return null;
        }

        // Source bill metadata is used to resolve the rule's field paths and the primary keys for
        // the query.
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(reverseDTO.getBillType());
        ReverseAsstConditionGetValueHandle reverseHandle = new ReverseAsstConditionGetValueHandle();
        reverseHandle.setConditionCfgId(ruleId);
        //辅助维度取值规则配置
        FahConditionGetValueCfg conditionGetValueCfg = reverseHandle.getConditionGetValueCfg();
        //条件规则源单分录
        String srcBillEntry = conditionGetValueCfg.getSrcBillEntry();
        //分录实体
        EntityType entryType = entityType.getAllEntities().get(srcBillEntry);
        // 规则需要查询的源单字段
        Set<String> fields = new HashSet<>();
        //源单据单据头主键字段
        String billPkFld = entityType.getPrimaryKey().getName();
        fields.add(billPkFld);
        // Queried fields are the bill primary key plus every source field the rule's compiled
        // expressions read.
        fields.addAll(reverseHandle.dataCompiler());
        //查询字段全属性路径
        Map<String,String> fieldFullProp = new HashMap<>(fields.size());
        // Maps each field to its path under its entry or sub-entry; fields the entity does not
        // define get no path.
        getFullProperty(fields, entityType, fieldFullProp);
        String pkFieldNum = getPKField(entryType);
        fields.add(pkFieldNum);
        // The entry key from getPKField is already a full path, so an empty prefix makes its
        // selector item just the path and the alias.
        fieldFullProp.put(pkFieldNum,"");
        // 获取全量取值规则目标字段集合
        Set<String> targetFields = new HashSet<>(conditionGetValueCfg.getSeq2TargetField().values());
        BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfoMap = new BaseMutableArrayMapStorage<>();
        // Read and write positions follow the set's iteration order. The set is not changed again
        // before getSelector, so the row arrays line up with the selected columns.
        int index = 0;
        for (String f : fields) {
            FieldAliasInfo info = new FieldAliasInfo(f, f, f);
            info.setReadPos(index);
            info.setWritePos(index++);
            fieldAliasInfoMap.add(info);
        }
        // Example: fields {id, amount} with amount on entry entryentity give "id
        // id,entryentity.amount amount".
        String selector = getSelector(fields, fieldFullProp);
        List<Object[] > srcDataList = new ArrayList<>(8);
        // 按源单据主键过滤
        QFilter qFilter = new QFilter(billPkFld,"=", reverseDTO.getBillId());
        // When the rule targets an entry rather than the bill header, only the original entry row
        // is read.
        if(!(reverseDTO.getBillType().equals(reverseDTO.getEntityNumber()) )){
            // 指定分录上的规则
            qFilter.and(pkFieldNum,"=", reverseDTO.getEntityId());
        }

        // try-with-resources closes the DataSet once the rows have been copied into arrays.
        try(DataSet dataSet = QueryServiceHelper.queryDataSet(FahReverseServiceImpl.class.getName(), reverseDTO.getBillType(),selector,qFilter.toArray(),null)){
            // 数据入列
            for (Row row : dataSet) {
                Object[] srcData = WriteMemorySpaceHelper.writeDataToSpace(row, fieldAliasInfoMap);
                srcDataList.add(srcData);
            }
        }
        GetValueContext getValueContext = new GetValueContext();
        // There are two passes. beforeGetValue collects base data ids into the context, and
        // getValue runs only after finishCollectBaseDataIds has filled in their master ids.
        if (!targetFields.isEmpty()) {
            // One book date is shared by every row, so all rows are evaluated on the same date.
            Date bookDate = new Date();
            // 基础资料取值处理
            for (Object[] srcData : srcDataList) {
                SupplementaryField supplementaryField = new SupplementaryField();
                supplementaryField.setBookDate(bookDate);
                reverseHandle.setTargetField(targetNumber);
                reverseHandle.beforeGetValue(srcData, fieldAliasInfoMap, supplementaryField, getValueContext);
            }
            //补全基础资料主数据ID，放入getValueContext.getBaseDataTypeIdMasterIdMap
            finishCollectBaseDataIds(getValueContext);

            for (Object[] srcData : srcDataList){
                SupplementaryField supplementaryField = new SupplementaryField();
                supplementaryField.setBookDate(bookDate);
                reverseHandle.setTargetField(targetNumber);
                // 取第一个非空的取值结果
                Object value = reverseHandle.getValue(srcData, fieldAliasInfoMap, supplementaryField, getValueContext);
                // Returns on the first non-null result map even when that map has no value for
                // this flex field, in which case the result is null.
                if(value != null){
                    Map<String, Object> retMap = (Map<String, Object>) value;
                    return validateAsstValue(asstValueIdCacheMap, retMap.get(flexField), asstDynamic, reverseDTO.getOrgId());
                }
            }
        }

        return null;
    }

    /**
     * Value type "2" resolves a master id with the assist type id, value type "1" resolves one
     * without it, and other types return the raw value; a null value stays null.
     */
    private Object validateAsstValue(Map<String, Long> asstMap, Object asstValue, DynamicObject asstDynamic, Long orgId) {
        if(null == asstValue){
            return null;
        }
        String valueType = asstDynamic.getString("valuetype");
        switch (valueType){
            case "2":
                return FahReverseDao.loadAcctItemMasterIDV6016(asstMap, asstValue, asstDynamic.getString("valuesource.id"), orgId, asstDynamic.getLong("assistanttype.id"));
            case "1":
                return FahReverseDao.loadAcctItemMasterIDV6016(asstMap, asstValue,asstDynamic.getString("valuesource.id"), orgId,null);
            default:
                return asstValue;
        }
    }

    /**
     * Builds a comma-separated list of "path alias" items so each column is read under its short
     * field name.
     */
    private String getSelector(Set<String> fields, Map<String, String> field2FullProp) {
        int i = 0;
        StringBuilder sb = new StringBuilder();
        for (String field : fields){
            if (i == 0){
                sb.append(field2FullProp.get(field)).append(" ").append(field);
            }else{
                sb.append(",").append(field2FullProp.get(field)).append(" ").append(field);
            }
            i++;
        }
        return sb.toString();
    }
    /**
     * 获取分录单据主键
     */
    private String getPKField(EntityType entryType) {
        String pkField;
        if(entryType instanceof SubEntryType){
            pkField = entryType.getParent().getName() +"." +entryType.getName() + "." +entryType.getPrimaryKey().getName();
        }else if(entryType instanceof EntryType){
            pkField = entryType.getName() +"." +entryType.getPrimaryKey().getName();
        }else{
            pkField = entryType.getPrimaryKey().getName();
        }
        return pkField;
    }

    /**
     * 获取字段全属性路径
     */
    private void getFullProperty(Set<String> targetFields, MainEntityType entityType, Map<String,String> fullPath) {
        for (String targetField : targetFields) {
            // Only the part before the first dot is looked up, so for "customer.name" the property
            // "customer" decides which entry path is used as the prefix.
            String fld = targetField.split("\\.")[0];
            IDataEntityProperty property = entityType.findProperty(fld);
            // 仅处理实体中存在的字段
            if(property!=null){
                IDataEntityType parent = property.getParent();
                String fullProp;
                if (parent instanceof SubEntryType) {
                    fullProp = parent.getParent().getName() + "." + parent.getName() + "." + targetField;
                } else if (parent instanceof EntryType) {
                    fullProp = parent.getName() + "." + targetField;
                } else {
                    fullProp = targetField;
                }
                fullPath.put(targetField,fullProp);
            }
        }
    }

    /**
     * 查询主项最新版
     */
    private Map<Long, CashFlowItemVO> getMainItemVersionMap(Map<ReverseParamGroupKey, Object[]> reversePeriodMap, Map<Pair<Long, Long>, Set<Long>> itemGroupMap) {
        // Each (org, book type) group loads its items at that group's period, taken from element 0
        // of the period map. An item found in two groups keeps the version from the group
        // processed last.
        Map<Long, CashFlowItemVO> cashFlowMap = new HashMap<>(itemGroupMap.size());
        Set<Long> itemIdSet = new HashSet<>(16);
        for (Map.Entry<Pair<Long, Long>, Set<Long>> entry : itemGroupMap.entrySet()) {
            itemIdSet.addAll(entry.getValue());
            cashFlowMap.putAll(InvokeBdCodeServiceImpl.loadCashForVersion(entry.getValue().toArray(new Long[0]), entry.getKey().getKey(), (Long) reversePeriodMap.get(new ReverseParamGroupKey(entry.getKey().getKey(), entry.getKey().getValue()))[0]));
        }
        Map<Long, CashFlowItemVO> updateCashFlowMap = new HashMap<>(cashFlowMap.size());
        // Every requested item id ends up as a key, mapped to null when no version was returned,
        // which getMianAsstVersionMap treats as "clear the item".
        for (Long itemId : itemIdSet) {
            CashFlowItemVO flowItemVO = cashFlowMap.get(itemId);
            if (flowItemVO == null) {
                updateCashFlowMap.put(itemId, null);
            } else {
                updateCashFlowMap.put(itemId, flowItemVO);
            }
        }
        return updateCashFlowMap;
    }

    /**
     * 会计科目最新版查询
     */
    private Map<Long, DynamicObject> getAccountVersionMap(Map<ReverseParamGroupKey, Object[]> reversePeriodMap, List<ReverseDTO> baseDataList, Set<Long> accountIdSet) {
        // Each account is resolved once, at the period of the first row's org and book type,
        // because computeIfAbsent skips later rows that have the same account.
        Map<Long, DynamicObject> accountVersionMap = new HashMap<>(baseDataList.size());
        // Master ids are loaded in one query for all accounts and passed to the version lookup
        // below.
        Map<Long, Long> accountMasterIdMap = FahReverseDao.getInstance().getAccountMasterIdMap(accountIdSet);

        for(ReverseDTO reverseDTO : baseDataList){
            Long accountId = reverseDTO.getAccountId();
            Long orgId = reverseDTO.getOrgId();
            Long bookTypeId = reverseDTO.getBookTypeId();
            accountVersionMap.computeIfAbsent(accountId,
                    k -> getAccountDynamicObject(accountId, accountMasterIdMap.get(accountId),
                            (Long) reversePeriodMap.get(new ReverseParamGroupKey(orgId, bookTypeId))[0], orgId, bookTypeId));
        }
        // Keeps only accounts whose current version has a different id, so unchanged accounts
        // never reach the assist rebuild.
        Map<Long, DynamicObject> itemVersionMap = new HashMap<>(accountVersionMap.size());
        for(Map.Entry<Long, DynamicObject> entry : accountVersionMap.entrySet()){
            if (!Objects.equals(entry.getKey(), entry.getValue().getLong("id"))){
                itemVersionMap.put(entry.getKey(), entry.getValue());
            }
        }
        return itemVersionMap;
    }
    /**
     * 获取科目在指定期间的当前版本
     */
    public DynamicObject getAccountDynamicObject(Long accountId, Long accountMasterId, Long periodId, Long orgId, Long bookTypeId) {
        // The account object carries only the original id and is passed as the account whose
        // current version is wanted.
        DynamicObject accountDyn = ORM.create().newDynamicObject("bd_accountview"); // create a new dynamic object
        accountDyn.set("id",accountId);
        // The period object gives the version lookup the date range in which to find the account.
        DynamicObject periodDyn = BusinessDataServiceHelper.loadSingleFromCache(periodId, "bd_period");
        AccountVersionReplaceParam rep = new AccountVersionReplaceParam(
                orgId,
                accountMasterId,
                0L,
                0L,
                "",
                periodDyn,
                bookTypeId,
                accountDyn,
                0L);
       return AccountRefUtils.getCurVersionAccount(rep);
    }

    /**
     * 基于新辅助项维度值组计算得到一个新辅助组ID
     */
    private Long rebuildAssgrpId(Map<String, Object> flexFieldValueMap) {
        List<FlexEntireData.FlexData> flexDatas = new ArrayList<>();
        FlexEntireData flexEntireData = new FlexEntireData();
        for(Map.Entry<String, Object> entry : flexFieldValueMap.entrySet()){
            Object value = entry.getValue();
            FlexEntireData.FlexData flexData = flexEntireData.new FlexData(entry.getKey(), value);
            if (value instanceof Long) {
                flexData.setDbType(FlexEntireData.FlexFieldDataType.LONG);
            } else if ((value instanceof String)) {
                flexData.setDbType(FlexEntireData.FlexFieldDataType.STRING);
            }
            if (value != null) {
                flexDatas.add(flexData);
            }
        }

        flexEntireData.setFlexDatas(flexDatas);
        MainEntityType mainEntity = new MainEntityType();
        mainEntity.setAlias("T_GL_ASSIST");
        mainEntity.setDBRouteKey("gl");
        return FlexService.saveFlexData(mainEntity,flexEntireData);
    }

    /**
     * For each base data type, ids whose master id is still null are queried in one batch, and the
     * results are written into the context's own map so that getValue can read them.
     */
    private void finishCollectBaseDataIds(GetValueContext getValueContext) {
        for (Map.Entry<String, Map<Long, Long>> entry : getValueContext.getBaseDataTypeIdMasterIdMap().entrySet()) {
            // 获取该基础资料下主数据ID为空的数据（GetValueContext缓存数据）
            String baseDataTypeId = entry.getKey();
            Map<Long, Long> idMasterIdMap = entry.getValue();
            // Types with no cached ids, or whose ids all have master ids, make no query.
            if(null == idMasterIdMap || idMasterIdMap.isEmpty()){
                continue;
            }

            Set<Long> baseDataIds = new HashSet<>(8);
            for (Map.Entry<Long, Long> e: idMasterIdMap.entrySet()) {
                if(null == e.getValue()){
                    baseDataIds.add(e.getKey());
                }
            }
            if(baseDataIds.isEmpty()){
                continue;
            }

            // 调用批量查询接口获取主数据ID
            BasedataEntityType baseDataType = (BasedataEntityType)MetadataServiceHelper.getDataEntityType(baseDataTypeId);
            Map<Long, Long> baseDataIdMasterIdMap = SysBasePropDataDaoImpl.batchQueryMasterIdById(baseDataIds, baseDataType);
            //更新GetValueContext缓存（数据ID，基础资料主数据ID）
            idMasterIdMap.putAll(baseDataIdMasterIdMap);
        }
    }

    /**
     * Thin wrapper that reads the request's reversal method from the DAO.
     */
    public String getReverseWay(Long requestId) {
        return FahReverseDao.getInstance().getReverseWay(requestId);
    }

    /**
     * Thin wrapper that returns the DAO's line link map for the given old ids and request.
     */
    public Map<Long, Long> getAeLinesLnkMap(Long requestId, Set<Long> oldXlaIdSet) {
        return FahReverseDao.getInstance().getAeLinesLnkMap(requestId, oldXlaIdSet);
    }

    /**
     * Thin wrapper that returns the voucher ids the DAO finds for the given new voucher entry ids.
     */
    public Set<Long> getNewVoucherIdSet(Long requestId, Set<Long> newVoucherEntryIdSet) {
        return FahReverseDao.getInstance().getNewVoucherIdSet(requestId, newVoucherEntryIdSet);
    }
}
