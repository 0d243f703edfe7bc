/*
 * Builds event header rows and event line rows for a batch of source bills, driven by an event
 * rule configuration taken from a per-thread cache. buildEvtHeadData validates the rule and, when
 * it passes, turns each head dataset row into an EvtHeadInfo kept in the shared BuildEvtContext.
 * buildEvtLineDataV2 then reads line datasets group by group, finds those head infos by source
 * bill id, and adds line rows or failure rows to the context's line SQL parameter buffer. The head
 * step must therefore run first on the same context, because lines whose bill has no entry in the
 * head map are dropped. Line rows are saved asynchronously whenever the buffer reaches the
 * configured batch size; the remainder is flushed and awaited before the headers are saved.
 */
package kd.fi.v2.fah.event.mservice.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.cache.cacheservice.XLARuleThreadCache;
import kd.fi.v2.fah.cache.threadcache.EvtRuleThreadCache;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.event.FahEventRuleDao;
import kd.fi.v2.fah.dao.event.context.BuildEvtContext;
import kd.fi.v2.fah.datasource.WriteMemorySpaceHelper;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.event.mservice.util.BuildXLADataUtil;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.job.IFahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineCfg;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineGroup;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.xla.XLARuleModelConfig;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Each instance carries one requestId, fixed batch sizes and one save counter; everything else the
 * two build methods share goes through the BuildEvtContext passed in.
 */
public class BuildEvtDataServiceImpl3 implements IBuildEvtDataService {

    private static final Log logger = LogFactory.getLog(BuildEvtDataServiceImpl3.class);

    /**
     * 数据读取批次数
     */
    private final int dataBatchSize;
    /**
     * 事件行保存批次数
     */
    private final int lineSaveBatchSize;
    /**
     * 事件任务执行ID
     */
    private final long requestId;

    private final FahEventGenOprEnum eventGenOprEnum;

    /**
     * Both batch sizes are read from the optimize control panel once, under the keys for bill
     * dataset reading and event line SQL execution, and stay fixed for this instance; requestId
     * tags failure records and error log lines.
     */
    public BuildEvtDataServiceImpl3(long requestId, FahEventGenOprEnum eventGenOprEnum) {
        this.requestId = requestId;
        this.eventGenOprEnum = eventGenOprEnum;
        this.dataBatchSize = FahOptimizeControlPanel.getDataBatchSize("bill-dataset-evt");
        this.lineSaveBatchSize = FahOptimizeControlPanel.getSqlExecuteBatchSize("evt-line");
    }

    /**
     * Sequence number passed to each asynchronous line save. It starts at 0 and is incremented on
     * every save call, including the final flush, so each save from this instance gets a distinct
     * value.
     */
    private final AtomicInteger subTaskSaveEvtLineSeq = new AtomicInteger(0);

    /**
     * When the rule fails validation, every bill id in the context is recorded as failed with
     * category EVT_HEAD_HAS_FAILED, a detail entry is logged and no head is built. Otherwise the
     * context receives the rule, one creation time shared by all heads of this call, and the head
     * field setup, before any row is read.
     */
    @Override
    public void buildEvtHeadData(BuildEvtContext buildEvtContext) {
        IFahJobContext fahJobContext = buildEvtContext.getFahJobContext();
        FahDisResEvtTaskParam disResEvtTaskParam = buildEvtContext.getDisResEvtTaskParam();

        EventRuleModelCfg ruleModelCfg = EvtRuleThreadCache.getEventRuleModelCfgCached(disResEvtTaskParam.getGenRuleId());
        String msg = checkEventRuleLegal(ruleModelCfg);
        if (null != msg) {
            BuildEvtDataUtil.saveFailBills(requestId, disResEvtTaskParam.getBillType(), disResEvtTaskParam.getDispatchId(), 0, buildEvtContext.getBillIds(), msg, BillDataProcessErrorCategoryEnum.EVT_HEAD_HAS_FAILED);
            fahJobContext.getFahBgTaskLogger().addDetailEntry(String.format("%s BillType: %s, BillIds: %s", msg, disResEvtTaskParam.getBillType(), FahBgTaskLogger.logSizeOrDetail(buildEvtContext.getBillIds())));
            return;
        }
        buildEvtContext.setRuleModelCfg(ruleModelCfg);

        Date createTime = new Date();
        buildEvtContext.setCreateTime(createTime);

        BuildEvtDataUtil.initEvtHeadFields(buildEvtContext);
        Map<Long, EvtHeadInfo> evtHeadInfoMap = buildEvtContext.getEvtHeadInfoMap();

        // currRowBillId is set before the skip checks, so checkLastBillFinished sees the current
        // id; lastRowBillId advances only after a head has been built for that id.
        try (DataSet dataset = BuildEvtDataUtil.getHeadDataset(buildEvtContext, ruleModelCfg.getFieldAliasInfos())) {
            while (dataset.hasNext()) {
                Row currRow = dataset.next();
                Long srcBillEntryId = currRow.getLong(buildEvtContext.getSrcBillEntityPkColumnName());
                buildEvtContext.setCurrRowBillId(srcBillEntryId);
                if (null == srcBillEntryId || 0 == srcBillEntryId || buildEvtContext.getRepeatBillIds().contains(srcBillEntryId)) {
                    //源单号为空或重复则不生成
                    continue;
                }

                // A true result from checkLastBillFinished skips the row without building a second
                // head for this source id.
                boolean isAlreadyBuildHead = checkMemEvtHead(buildEvtContext);
                if (isAlreadyBuildHead) {
                    continue;
                }

                EvtHeadInfo evtHeadInfo = BuildEvtDataUtil.genEvtHeadInfo(srcBillEntryId, buildEvtContext);
                // Keyed by the head's source entry id; the line step looks heads up in this map by
                // the bill id read from each line row.
                evtHeadInfoMap.put(evtHeadInfo.getSourceEntryId(), evtHeadInfo);
                // The head buffer is advanced before buildEvtHead is called for this row, whereas
                // the line code calls moveToNextParamRow after filling each line.
                buildEvtContext.getHeadBuilder().getSqlParamBuffer().moveToNextParamRow();

                BuildEvtDataUtil.buildEvtHead(buildEvtContext, currRow, evtHeadInfo);

                buildEvtContext.setLastRowBillId(srcBillEntryId);
            }
        } catch (Exception e) {
            // The failure goes to the background task log and to the error log with requestId, and
            // is then rethrown unchanged.
            fahJobContext.getFahBgTaskLogger().addDetailEntry(String.format("buildEventData_buildEvtData err: %s", e.getMessage()));
            logger.error("buildEventData_buildEvtData, requestId: {}", requestId, e);
            throw e;
        }
    }

    /**
     * Returns null when the rule can be used, otherwise a localized message for the first failed
     * check, in this order: rule missing or disabled, event class disabled, event type disabled,
     * accounting rule (looked up by the event rule's id) missing, without id or disabled, and
     * accounting rule incomplete, whose message includes its number.
     */
    private String checkEventRuleLegal(EventRuleModelCfg ruleModelCfg) {
        if (null == ruleModelCfg || null == ruleModelCfg.getEnable() || !ruleModelCfg.getEnable()) {
            return ResManager.loadKDString("事件规则未配置或被禁用，请检查。", "BuildEvtDataServiceImpl2_01", "fi-ai-mservice");
        }

        if (!checkEvtClass(ruleModelCfg.getEventClassId())) {
            return ResManager.loadKDString("事件规则中业务大类被禁用，请检查。", "BuildEvtDataServiceImpl2_02", "fi-ai-mservice");
        }
        if (!checkEvtType(ruleModelCfg.getEventTypeId())) {
            return ResManager.loadKDString("事件规则中业务小类被禁用，请检查。", "BuildEvtDataServiceImpl2_03", "fi-ai-mservice");
        }

        XLARuleModelConfig xlaRuleModelConfig = XLARuleThreadCache.getXLARuleModelConfigCached(ruleModelCfg.getId());
        if (null == xlaRuleModelConfig || null == xlaRuleModelConfig.getId()
                || null == xlaRuleModelConfig.getEnable() || !xlaRuleModelConfig.getEnable()) {
            return ResManager.loadKDString("核算规则未配置或被禁用，请检查。", "BuildEvtDataServiceImpl2_04", "fi-ai-mservice");
        }
        if (!xlaRuleModelConfig.getCompleteLine()) {
            return String.format(ResManager.loadKDString("核算规则“%1$s”未配置完整，存在部分事件行未配置核算规则，请检查。",
                    "BuildEvtDataServiceImpl2_05", "fi-ai-mservice"),
                    xlaRuleModelConfig.getNumber());
        }
        return null;
    }

    /**
     * Queries the enable flag for a single id in the t_fah_biz_type table through a one-element
     * list and returns the mapped value.
     */
    private boolean checkEvtType(Long eventTypeId) {
        LinkedList<Long> list = new LinkedList<>();
        list.add(eventTypeId);
        Map<Long, Boolean> enableMap = FahEventRuleDao.getEvtDataEnable(list, "t_fah_biz_type");
        return enableMap.get(eventTypeId);
    }

    /**
     * Same lookup as checkEvtType, against the t_fah_biz_class table.
     */
    private boolean checkEvtClass(Long eventClassId) {
        LinkedList<Long> list = new LinkedList<>();
        list.add(eventClassId);
        Map<Long, Boolean> enableMap = FahEventRuleDao.getEvtDataEnable(list, "t_fah_biz_class");
        return enableMap.get(eventClassId);
    }

    /**
     * Unlike the head step, the rule is taken from the cache without the legality checks. An
     * exception in one group stops the loop over groups, but buffered lines are still flushed and
     * awaited before the error is rethrown inside a RuntimeException. On success the result holds
     * two collections: index 0 is the saved event ids without the big-entry ones, and index 1 is
     * the big-entry event ids.
     */
    @Override
    public Collection<Long>[] buildEvtLineDataV2(BuildEvtContext buildEvtContext) {
        boolean isError = false;
        Exception exception = null;

        FahDisResEvtTaskParam disResEvtTaskParam = buildEvtContext.getDisResEvtTaskParam();

        String billType = disResEvtTaskParam.getBillType();
        Long genRuleId = disResEvtTaskParam.getGenRuleId();
        EventRuleModelCfg ruleModelCfg = EvtRuleThreadCache.getEventRuleModelCfgCached(genRuleId);

        // 查询各事件行类型的启用状态
        List<Long> lineTypeIdList = ruleModelCfg.getCollections().toCollection().stream()
                .map(EventRuleLineCfg::getEventLineTypeId)
                .collect(Collectors.toList());
        // Enable flags for the line types of every line in the rule, across all groups, are
        // fetched in one query and stored on the context.
        Map<Long, Boolean> lineTypeEnableMap = FahEventRuleDao.getEvtDataEnable(lineTypeIdList, "t_fah_evt_linetype");
        buildEvtContext.setLineTypeEnableMap(lineTypeEnableMap);

        buildEvtContext.setRuleModelCfg(ruleModelCfg);
        // 是否只有一个事件行分组
        buildEvtContext.setSingleLineGroup(ruleModelCfg.getEventRuleLineGroups().size() == 1);
        // A fresh GetValueContext per call; the base data ids collected before each batch are
        // gathered into it.
        buildEvtContext.setGetValueContext(new GetValueContext());

        BaseInsertSqlBuilder lineTmpBuilder = buildEvtContext.getLineTmpBuilder();
        ISqlParamBuffer lineTmpParamBuffer = lineTmpBuilder.getSqlParamBuffer();
        MainEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(billType);

        BuildEvtDataUtil.initEvtHeadFields(buildEvtContext);

        String pkNum = buildEvtContext.getSrcBillEntityPkColumnNum();
        // Filled while each group is scanned and never cleared, so handles from earlier groups
        // stay in it; a side of the pair is null when its amount or currency config is absent.
        Map<Long, PairTuple<IGetValueHandle, IGetValueHandle>> getValueHandleMap = new LinkedHashMap<>();   // 每个事件行对应两个取数句柄，一个取金额，一个取币别

        for (EventRuleLineGroup eventRuleLineGroup : ruleModelCfg.getEventRuleLineGroups()) {

            // Reset at the start of every group so that no bill id from the previous group carries
            // over into it.
            buildEvtContext.setCurrRowBillId(null);

            List<EventRuleLineCfg> lineCfgList = new LinkedList<>();
            List<EventRuleLineCfg> lineCfgNotFoundAmountFieldList = new LinkedList<>();
            Map<Long/*eventLineId*/, Set<Long>/*billIds*/> notFoundAmountBillIdsMap = new HashMap<>(8);
            for (EventRuleLineCfg lineCfg : eventRuleLineGroup.getEventRuleLineCfgs()) {
                if (null == lineCfg.getEnable() || !lineCfg.getEnable()) {
                    continue;
                }
                // Lines without an amount number are dropped without any failure row. Only the
                // part before the first dot is looked up on the bill entity, so for a number like
                // entry.amount the property entry is searched.
                String amountNumber = lineCfg.fetchAmountNumber();
                if (!StringUtils.isNotEmpty(amountNumber)) {
                    continue;
                }
                String[] amountNumberArr = amountNumber.split("\\.");
                IDataEntityProperty property = dataEntityType.findProperty(amountNumberArr[0]);
                // Such a line is set aside: it gets failure rows instead of values, and its fields
                // are removed from the group's field list below.
                if (null == property || StringUtils.isEmpty(property.getAlias())) {
                    // 单据上找不到金额字段
                    lineCfgNotFoundAmountFieldList.add(lineCfg);
                    continue;
                }
                lineCfgList.add(lineCfg);
                DynamicExtractFieldValueSetData amountCfg = lineCfg.getAmountCfg();
                DynamicExtractFieldValueSetData currencyCfg = lineCfg.getCurrencyCfg();
                IGetValueHandle amountHandle = null == amountCfg ? null : GetValueHandleFactory.getGetValueHandle(amountCfg);
                IGetValueHandle currencyHandle = null == currencyCfg ? null : GetValueHandleFactory.getGetValueHandle(currencyCfg);
                getValueHandleMap.put(lineCfg.getId(), new PairTuple(amountHandle, currencyHandle));
            }
            // Each source entry of the context gets one failure row per line set aside above;
            // lines that were disabled or lacked an amount number get none.
            if (lineCfgList.isEmpty()) {
                // 没有可用的事件行，直接添加错误信息，并跳过后续流程
                for (Long sourceEntryId : buildEvtContext.getSourceEntryIds()) {
                    for (EventRuleLineCfg lineCfg : lineCfgNotFoundAmountFieldList) {
                        // 每单每行只生成一条事件行
                        if (null != notFoundAmountBillIdsMap.computeIfAbsent(lineCfg.getId(), k -> new HashSet<>(8)) && notFoundAmountBillIdsMap.get(lineCfg.getId()).add(sourceEntryId)) {
                            BuildEvtDataUtil.addNotFoundAmountFailRow(buildEvtContext, sourceEntryId, lineCfg);
                            int lineErrSize = lineTmpParamBuffer.moveToNextParamRow();
                            // The value returned by moveToNextParamRow is compared with
                            // lineSaveBatchSize as the count of buffered line rows; at or above
                            // it, an asynchronous save starts with the next sequence number.
                            if (lineErrSize >= lineSaveBatchSize) {
                                // 异常行达到批次数时，异步保存事件行
                                BuildEvtDataUtil.saveEventDataLineAsync(buildEvtContext, false, subTaskSaveEvtLineSeq.getAndIncrement());
                            }
                        }
                    }
                }
                continue;
            }
            // Fields of the set-aside lines are filtered out of the group's aliases before the
            // query, and the resulting storage supplies the read position of every column in the
            // row arrays.
            BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos = BuildEvtDataUtil.filterAmountFields(lineCfgNotFoundAmountFieldList, eventRuleLineGroup.getFieldAliasInfos());
            try (DataSet dataset = BuildEvtDataUtil.getLineDataset(buildEvtContext,
                    fieldAliasInfos, eventRuleLineGroup.getOrderBy())) {
                Collection<Object[]> space = new ArrayList<>(dataBatchSize);
                //是否需要批量转换为主表ID，在循环外判断一次
                boolean needBatchTransferToMasterId = BuildEvtDataUtil.checkGetValueHandle(buildEvtContext, lineCfgList);
                while (dataset.hasNext()) {
                    Row currRow = dataset.next();
                    space.add(WriteMemorySpaceHelper.writeDataToSpace(currRow, fieldAliasInfos));
                    // Rows are copied into arrays and handled in batches of dataBatchSize, and the
                    // last partial batch runs once the dataset is exhausted. With a batch size of
                    // 500 and 1200 rows, batches of 500, 500 and 200 are built; an empty dataset
                    // builds none.
                    if (space.size() != dataBatchSize && dataset.hasNext()) {
                        continue;
                    }

                    // When needed, the base data ids referenced by dynamic value lookups in this
                    // batch are collected and finished before the batch's lines are built.
                    if (needBatchTransferToMasterId) {
                        BuildEvtDataUtil.collectBeforeGetValue(space, buildEvtContext, lineCfgList, pkNum, fieldAliasInfos);
                        // 完成动态取值涉及的基础资料ID的收集
                        BuildXLADataUtil.finishCollectBaseDataIds(buildEvtContext.getGetValueContext());
                    }

                    batchBuildEventLine(space, buildEvtContext, pkNum, lineCfgList, fieldAliasInfos,
                            getValueHandleMap, lineCfgNotFoundAmountFieldList, notFoundAmountBillIdsMap);

                    // The batch list is reused, so at most dataBatchSize row arrays are held at a
                    // time.
                    space.clear();
                }
            } catch (Exception e) {
                // Only the first failure is kept, and break leaves the group loop, so later groups
                // are never read.
                isError = true;
                exception = e;
                break;
            }
        }

        //把剩余的事件行落库
        BuildEvtDataUtil.saveEventDataLineAsync(buildEvtContext, true, subTaskSaveEvtLineSeq.getAndIncrement());
        //等待事件数据保存完成
        BuildEvtDataUtil.checkEventLineDBFutureFinish(buildEvtContext);
        //标记是否成功完成生成事件
        buildEvtContext.setFinish(!isError);

        // The exception surfaces only after the final save and wait, so lines already buffered are
        // handed to the save first, and the headers are never saved.
        if(isError){
            throw new RuntimeException(exception);
        }

        Collection<Long> successEvtIds = BuildEvtDataUtil.saveEventDataHeader(buildEvtContext);

        Set<Long> successBigEntryEvtSet = buildEvtContext.getSuccessBigEntryEvtSet();
        // Big-entry ids are removed from the general result, so each id appears in at most one of
        // the two returned collections.
        if(!successBigEntryEvtSet.isEmpty()){
            successEvtIds.removeAll(successBigEntryEvtSet);
        }

        return new Collection[] {successEvtIds, successBigEntryEvtSet};
    }

    /**
     * Handles one batch of row arrays for one group. For each row, the bill id is read from the pk
     * column, each set-aside line gets at most one failure row per id, and each usable line has
     * its condition evaluated and is built. The buffer is advanced once for every line that passes
     * the entry and head checks, whatever the condition result, and a save starts whenever the
     * returned size reaches lineSaveBatchSize.
     */
    private void batchBuildEventLine(Collection<Object[]> srcDataList,
                                     BuildEvtContext buildEvtContext, String pkNum,
                                     List<EventRuleLineCfg> lineCfgList,
                                     BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                                     Map<Long, PairTuple<IGetValueHandle, IGetValueHandle>> getValueHandleMap,
                                     List<EventRuleLineCfg> lineCfgNotFoundAmountFieldList,
                                     Map<Long, Set<Long>> notFoundAmountBillIdsMap) {
        if(CollectionUtils.isEmpty(srcDataList)){
            return;
        }
        ISqlParamBuffer lineTmpParamBuffer = buildEvtContext.getLineTmpBuilder().getSqlParamBuffer();

        Map<Long, EvtHeadInfo> evtHeadInfoMap = buildEvtContext.getEvtHeadInfoMap();
        for (Object[] srcData : srcDataList) {
            // Rows whose bill id is null or 0 are skipped entirely, including their failure rows.
            Long srcBillEntryId = (Long) srcData[fieldAliasInfos.get(pkNum).getReadPos()];
            if (null == srcBillEntryId || 0 == srcBillEntryId) {
                continue;
            }
            buildEvtContext.setCurrRowBillId(srcBillEntryId);
            for (EventRuleLineCfg lineCfg : lineCfgNotFoundAmountFieldList) {
                // 每单每行只生成一条事件行
                if (null != notFoundAmountBillIdsMap.computeIfAbsent(lineCfg.getId(), k -> new HashSet<>(8)) && notFoundAmountBillIdsMap.get(lineCfg.getId()).add(srcBillEntryId)) {
                    BuildEvtDataUtil.addNotFoundAmountFailRow(buildEvtContext, srcBillEntryId, lineCfg);
                    int lineErrSize = lineTmpParamBuffer.moveToNextParamRow();
                    if (lineErrSize >= lineSaveBatchSize) {
                        BuildEvtDataUtil.saveEventDataLineAsync(buildEvtContext, false, subTaskSaveEvtLineSeq.getAndIncrement());
                    }
                }
            }
            for (EventRuleLineCfg lineCfg : lineCfgList) {
                if (null == lineCfg.getEnable() || !lineCfg.getEnable()) {
                    continue;
                }
                // Each line reads its own entry id from its amount PK column, which can differ
                // from the bill pk; this id drives the per-line repeat check, while the head is
                // looked up by the bill id.
                Long currRowSrcBillEntryId = (Long) srcData[fieldAliasInfos.get(lineCfg.fetchAmountPKNum()).getReadPos()];
                if (null == currRowSrcBillEntryId || 0 == currRowSrcBillEntryId) {
                    continue;
                }

                // Skips the line when this row repeats the entry id the line saw last and
                // checkLastBillFinished reports true.
                boolean isAlreadyBuildLine = checkMemEvtLine(buildEvtContext, lineCfg, currRowSrcBillEntryId);
                if (isAlreadyBuildLine) {
                    continue;
                }

                EvtHeadInfo evtHeadInfo = evtHeadInfoMap.get(srcBillEntryId);
                // A missing head drops the line without a failure row or count; the case is logged
                // only while debug tracing is enabled.
                if (null == evtHeadInfo) {
                    if (DebugTrace.enable()) {
                        logger.info("not found evtHead, srcBillEntryId: {}, billType: {}, entry: {}", srcBillEntryId, buildEvtContext.getBillType(), buildEvtContext.getSourceEntry());
                    }
                    continue;
                }
                Boolean conditionValue = checkGenEvtLineCondition(buildEvtContext, lineCfg.getConditionCfg(), srcData, evtHeadInfo.getOrgId(), evtHeadInfo.getBookedDate(), evtHeadInfo.getBizDate(), fieldAliasInfos);
                // null means no handle was registered for the condition or its value did not
                // convert to a Boolean; this counts as one total line and one error line on the
                // head. A false condition builds nothing and changes no count.
                if (null == conditionValue) {
                    //添加异常行
                    BuildEvtDataUtil.addMissConditionFailRow(buildEvtContext, srcBillEntryId, lineCfg);
                    //对应事件头需异常 +1
                    evtHeadInfo.addTotalEvtLineCnt();
                    evtHeadInfo.addErrEvtLineCnt();
                } else if (conditionValue) {
                    ThreeValueTuple<Boolean, Boolean, String> lineResult = BuildEvtDataUtil.buildEvtLine(buildEvtContext, srcData, lineCfg, fieldAliasInfos, getValueHandleMap);
                    // A false key counts the line on the head, and if the type flag is also true
                    // the line counts as an error as well; a true key leaves both counts
                    // unchanged.
                    if (!lineResult.getKey()) {
                        //事件行个数 +1
                        evtHeadInfo.addTotalEvtLineCnt();
                        if (lineResult.getType()) {
                            evtHeadInfo.addErrEvtLineCnt();
                        }
                    }
                }

                // Runs for every evaluated line, including those whose condition was false or
                // missing.
                int lineSize = lineTmpParamBuffer.moveToNextParamRow();
                if (lineSize >= lineSaveBatchSize) {
                    //达到批次保存数据
                    BuildEvtDataUtil.saveEventDataLineAsync(buildEvtContext, false, subTaskSaveEvtLineSeq.getAndIncrement());
                }

            }
            // Set after all lines of the row, so checkLastBillFinished calls made for this row's
            // lines still see the previous bill id.
            buildEvtContext.setLastRowBillId(srcBillEntryId);
        }
    }

    /**
     * Returns true when the line has no condition, and null when the context has no handle under
     * the condition's branch id. Otherwise the handle evaluates the row with the org and a date
     * supplied, and the result is converted to Boolean.
     */
    private Boolean checkGenEvtLineCondition(BuildEvtContext buildEvtContext, DynamicExtractFieldValueSetData conditionCfg, Object[] srcData, Long orgId, Date bookDate, Date bizDate, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        Boolean conditionValue;
        if (null == conditionCfg) {
            conditionValue = true;
        } else {
            IGetValueHandle gvHandle = buildEvtContext.getGvHandleMap().get(conditionCfg.getBranchId());
            if (null == gvHandle) {
                conditionValue = null;
            } else {
                SupplementaryField supplementaryField = new SupplementaryField();
                supplementaryField.setOrgId(orgId);
                // The booked date takes precedence; a null booked date with a set business date
                // passes the business date instead.
                Date date = Optional.ofNullable(bookDate).orElse(bizDate);
                supplementaryField.setBookDate(date);
                Object conditionV = gvHandle.getValue(srcData, fieldAliasInfos, supplementaryField, buildEvtContext.getGetValueContext());
                conditionValue = ObjectConverterFactory.convert(conditionV, Boolean.class);
            }
        }
        return conditionValue;
    }

    /**
     * Both the head loop and checkMemEvtLine rely on this check; its result depends on the bill
     * ids the context currently holds.
     */
    private boolean checkMemEvtHead(BuildEvtContext buildEvtContext) {
        return BuildEvtDataUtil.checkLastBillFinished(buildEvtContext);
    }

    private boolean checkMemEvtLine(BuildEvtContext buildEvtContext, EventRuleLineCfg lineCfg, Long currRowSrcBillEntryId) {
        Long lastRowSrcBillEntryId = buildEvtContext.getLastRowSrcBillEntryIdMap().get(lineCfg.getId());
        if (!Objects.equals(lastRowSrcBillEntryId, currRowSrcBillEntryId)) {
            buildEvtContext.getLastRowSrcBillEntryIdMap().put(lineCfg.getId(), currRowSrcBillEntryId);
            return false;
        }
        if (!checkMemEvtHead(buildEvtContext)) {
            return false;
        }
        return true;
    }
}
