/*
 * Builds business-dimension rows for event lines. Event ids are grouped by generating rule and,
 * optionally, by org. The event lines of each group are read and batched per entry-entity rule
 * group, and the matching source-bill rows are queried. Each enabled dimension's get-value handle
 * is run, and the value is checked and normalized by its data type. Rows collect in per-table
 * column storage, which is flushed through SimpleTableManager into saveDimValue, each flush in its
 * own transaction. Per-event success accumulates in eventNumAndBizDataStatusMap: groupEventIds
 * seeds it, dealSingleEventLine updates it, and updateEventBizDataStatus and createMessage consume
 * it together with transId and maxDimCnt. Both public entry points reset that map and transId
 * before running the shared pipeline.
 */
package kd.fi.v2.fah.event.mservice.service;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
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

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.cache.cacheservice.XLARuleThreadCache;
import kd.fi.v2.fah.cache.threadcache.EvtRuleThreadCache;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.BizDataStatusEnum;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.datasource.WriteMemorySpaceHelper;
import kd.fi.v2.fah.dim.service.DimValueSaveService;
import kd.fi.v2.fah.event.mservice.util.BuildEventBizDataUtil;
import kd.fi.v2.fah.event.mservice.util.BuildXLADataUtil;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.meta.BizDataSimpleTableMeta;
import kd.fi.v2.fah.models.bizdims.EventRuleLineCfgGroup;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpItemDTO;
import kd.fi.v2.fah.models.event.eventrule.BizDimGrpTypeCfgDTO;
import kd.fi.v2.fah.models.event.eventrule.BizDimTypeCustomCfgDTO;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineCfg;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.xla.AutoSetValueHandle;
import kd.fi.v2.fah.sqlbuilder.IAddSqlColumn;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.storage.tables.impl.SimpleTableColStorage;
import kd.fi.v2.fah.storage.tables.impl.SimpleTableManager;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.utils.OperationLogUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Holds per-run state in instance fields (status map, transaction id, max dimension count, table
 * buffers), so one instance serves one run at a time through buildEventBizDimData or
 * buildEventBizDimDataByGrp.
 */
public class BuildEventBizDataServiceImpl3 {

    private static final Log logger = LogFactory.getLog(BuildEventBizDataServiceImpl3.class);

    /**
     * System parameter key; only the value "1" turns on org grouping, and any other value or
     * absence puts every event of a rule into one group with orgId 0.
     */
    private static final String CREATE_BIZ_DATA_GROUP_BY_ORG = "createBizDataGroupByOrg";

    /**
     * System parameter key for the batch threshold; when absent, DEFAULT_BATCH_SIZE is used, and a
     * non-numeric value makes Integer.parseInt throw inside the constructor.
     */
    private static final String CERATE_BIZ_DATA_BATCH_SIZE = "fah.evt.createBizDataBatchSize";

    private static final String DEFAULT_BATCH_SIZE = "2000";

    /**
     * Filler written into a dimension column when the dimension is disabled, has no handle, or
     * yields an empty or invalid value, so that every column slot is always set.
     */
    private static final Long defaultValue = 0L;

    private final OperationResult opResult;

    /**
     * Fixed at construction from CREATE_BIZ_DATA_GROUP_BY_ORG and read by groupEventIds.
     */
    private final boolean groupByOrg;

    /**
     * 单据上对应字段为空
     */
    private final String dataTypeIsNull;
    /**
     * 单据上类型不匹配
     */
    private final String dataTypeNotMatch;

    /**
     * 数值超出长度或精度
     */
    private final String bigDecimalOverLength;

    /**
     * 本次执行的事务号
     */
    private long transId;

    /**
     * 业务维度简化表管理类
     */
    private final SimpleTableManager<BizDataSimpleTableMeta> simpleTableManager;

    /**
     * Used only by saveDimValue, which SimpleTableManager calls back when it flushes a table.
     */
    private final DimValueSaveService saveService;

    /**
     * One threshold with two uses: it is the number of buffered event lines per rule group before
     * they are processed, and the number of rows per table storage before they are saved.
     */
    private final int createBizDataBatchSize;

    /**
     * Largest dimension count among the group types seen so far; it only grows and is handed to
     * the activation step in updateEventBizDataStatus.
     */
    private int maxDimCnt;

    /**
     * Maps event id to a pair of event number and aggregated status; a null status means no line
     * of that event has been processed yet, true means every processed line succeeded, and false
     * means at least one failed.
     */
    private Map<Long, PairTuple<String, Boolean>> eventNumAndBizDataStatusMap;

    public BuildEventBizDataServiceImpl3(OperationResult opResult) {
        this.opResult = opResult;
        // 是否按照组织编码分组，组成业务维度批次
        this.groupByOrg = "1".equals(SysParamConfig.get(CREATE_BIZ_DATA_GROUP_BY_ORG));
        // Registers saveDimValue as the save callback, so every table flush triggered by
        // saveTables or saveTable ends in its own new transaction.
        this.simpleTableManager = new SimpleTableManager<>(this::saveDimValue);
        this.dataTypeIsNull = ResManager.loadKDString("单据上对应字段值为空，无法获取业务维度值。", "BuildEventBizDataServiceImpl2_1",
            "fi-ai-mservice");
        this.dataTypeNotMatch = ResManager.loadKDString(
            "数据类型不匹配，请确保取值字段中配置的字段类型与业务维度数据类型一致。",
            "BuildEventBizDataServiceImpl2_2", "fi-ai-mservice");
        this.bigDecimalOverLength = ResManager.loadKDString(
            "数据类型不匹配，请确保取值字段中配置的字段类型与业务维度数据类型一致，数值类型长度和精度符合decimal(23, 10)。",
            "BuildEventBizDataServiceImpl2_3", "fi-ai-mservice");
        this.saveService = new DimValueSaveService();
        // Parsed once here, so changing the parameter later has no effect on an existing instance.
        this.createBizDataBatchSize = Integer.parseInt(Optional.ofNullable(SysParamConfig.get(CERATE_BIZ_DATA_BATCH_SIZE))
            .orElse(DEFAULT_BATCH_SIZE));
    }

    /**
     * 构建事件的业务维度数据
     * @param eventIds 事件
     */
    public void buildEventBizDimData(Collection<Long> eventIds) {
        // An empty or null collection returns before the status map and transId are set and before
        // any job log is written.
        if (CollectionUtils.isEmpty(eventIds)) {
            return;
        }
        this.eventNumAndBizDataStatusMap = new HashMap<>(eventIds.size());

        // Current time in milliseconds serves as this run's transaction id; it is stamped into the
        // table meta of every row and later used to activate the saved values.
        this.transId = System.currentTimeMillis();
        FahJobContext fahJobContext = new FahJobContext();
        fahJobContext.setFahBgTaskLogger(FahBgTaskLogger.create(BackgroundTaskTypeEnum.Common_Create_EventLine));
        fahJobContext.addStartLog("fah_event_line", eventIds.size());
        // Any exception is written with its full stack trace to the background task log, then
        // replaced by a generic KDBizException; the end log is written in finally on both paths.
        try {
            buildEventBizData(eventIds);
        } catch (Exception e) {
            String traceMessage = ExceptionUtils.getExceptionStackTraceMessage(e);
            fahJobContext.getFahBgTaskLogger().addDetailEntryErr("buildEventData_buildEventBizData err:" + traceMessage);
            throw new KDBizException(ResManager.loadKDString("创建业务维度错误，请查看事件创建记录。", "BuildEventBizDataServiceImpl2_4",
                "fi-ai-mservice"));
        }finally {
            fahJobContext.addEndLog();
        }
    }

    /**
     * Fixed order: group events, process each group, flush buffered rows, activate values and
     * update statuses, then build messages. Activation must come after the flush, because rows
     * below the batch threshold stay in memory until saveTables runs.
     */
    private void buildEventBizData(Collection<Long> eventIds) {
        if (CollectionUtils.isEmpty(eventIds)) {
            return;
        }
        String opName = ResManager.loadKDString("创建业务维度", "BuildEventBizDataServiceImpl2_5", "fi-ai-mservice", new Object[0]);
        OperationLogUtils.addLog("fah_event", opName, opName);
        // 正式处理，先分组
        // 按取数规则编码，单据主体进行分组
        Map<GroupKey, List<Long>> eventIdGroups = groupEventIds(groupByOrg, eventIds);
        // 单个事件组处理
        for (Map.Entry<GroupKey, List<Long>> eventIdGroup : eventIdGroups.entrySet()) {
            // Each group shares one generating rule (and one org when groupByOrg is set), so that
            // group's rule configuration is loaded once.
            dealSingleEventGroup(eventIdGroup.getKey(), eventIdGroup.getValue());
        }
        // 保存的剩下的数据
        simpleTableManager.saveTables();

        // 激活业务维度对象，并更新事件状态
        long start = System.currentTimeMillis();
        // Timed separately so the activation cost appears in the log next to the event count.
        updateEventBizDataStatus();
        long end = System.currentTimeMillis();
        logger.info("buildEventData_cost_updateEventBizDataStatus: " +
            (end - start) + " ms; size: " + eventIds.size());
        // create message
        BuildEventBizDataUtil.createMessage(opResult, this.eventNumAndBizDataStatusMap);
    }

    private void updateEventBizDataStatus() {
        // TX.required joins the caller's transaction or starts one; on failure the handle is
        // marked for rollback before the exception is rethrown, so partial activation is not
        // committed.
        try (TXHandle h = TX.required()) {
            try {
                BuildEventBizDataUtil.activateDimValAndUpdateStatus1(this.eventNumAndBizDataStatusMap,
                    this.transId, this.maxDimCnt);
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * Streams the event lines of one group, buffers them per line-rule group, and hands each
     * buffer to dealSingleLineCfgGroup whenever it reaches the batch size. Whatever is left over
     * is processed after the stream ends.
     */
    private void dealSingleEventGroup(GroupKey groupKey, List<Long> eventIds) {
        // 根据规则构造行规则按单据体进行分组
        EventRuleModelCfg ruleModelCfg = EvtRuleThreadCache.getEventRuleModelCfgCached(groupKey.getGenRuleId());
        // Line rules are split by the entity that holds their amount field; the reverse map built
        // below lets each event line row find its group by its source line rule id.
        Collection<EventRuleLineCfgGroup> genLineRuleEntryGroups = groupGenLineRuleByEntry(ruleModelCfg);
        // Sized by the total number of line rule configs, which is the number of keys the map will
        // receive.
        Map<Long, EventRuleLineCfgGroup> eventLineRuleIdMap = new HashMap<>(
                ((BaseMutableArrayMapStorage<?, ?>) ruleModelCfg.getCollections()).size());
        for (EventRuleLineCfgGroup lineCfgGroup : genLineRuleEntryGroups) {
            for (Long genEvtLineRuleId : lineCfgGroup.getEventRuleLineCfgIds()) {
                eventLineRuleIdMap.put(genEvtLineRuleId, lineCfgGroup);
            }
        }

        // 构造一个按行规则的循环按组织分组，构建业务维度值对象的逻辑
        Map<EventRuleLineCfgGroup, List<EventDataInfo>> eventDataGroupByLineCfgGroup = new HashMap<>(8);
        // The data set is closed by try-with-resources; rows arrive ordered by event id and line
        // id because of queryEventDataSet.
        try (DataSet dataSet = queryEventDataSet(eventIds)) {
            while (dataSet.hasNext()) {
                Row evtLineRow = dataSet.next();
                Long evtLineRuleId = evtLineRow.getLong("fsrclineruleid");

                EventDataInfo eventDataInfo = new EventDataInfo();
                eventDataInfo.setEventId(evtLineRow.getLong("fid"));
                eventDataInfo.setEventLineId(evtLineRow.getLong("fentryid"));
                eventDataInfo.setOrgId(evtLineRow.getLong("forgid"));
                eventDataInfo.setBizDate(evtLineRow.getDate("fbizdate"));
                eventDataInfo.setBookedDate(evtLineRow.getDate("fbookeddate"));
                eventDataInfo.setSrcBillId(evtLineRow.getLong("fsrc_billid"));
                eventDataInfo.setSrcBillEntryId(evtLineRow.getLong("fsrcbillentryid"));
                eventDataInfo.setGenEvtLineRuleId(evtLineRuleId);

                // Several line rules can map to the same group object, so event lines from
                // different rules on the same entry entity share one buffer.
                EventRuleLineCfgGroup eventRuleLineCfgGroup = eventLineRuleIdMap.get(evtLineRuleId);
                eventDataGroupByLineCfgGroup.computeIfAbsent(eventRuleLineCfgGroup, k -> new LinkedList<>())
                        .add(eventDataInfo);

                // 按照每批次info里面有多少条数据进行分批
                checkEventDataGroupBatchSize(eventRuleLineCfgGroup, eventDataGroupByLineCfgGroup.get(eventRuleLineCfgGroup));
            }
        }

        // 实际处理
        for (Map.Entry<EventRuleLineCfgGroup, List<EventDataInfo>> eventDataGroupByLineCfgGroupEntry : eventDataGroupByLineCfgGroup
                .entrySet()) {
            // A buffer emptied by the last threshold flush has nothing left to process.
            if (eventDataGroupByLineCfgGroupEntry.getValue().isEmpty()) {
                continue;
            }

            dealSingleLineCfgGroup(eventDataGroupByLineCfgGroupEntry.getKey(), eventDataGroupByLineCfgGroupEntry.getValue());

            // 处理完一批后，将当前批次的数据清掉
            eventDataGroupByLineCfgGroupEntry.getValue().clear();
        }
    }

    /**
     * Flushes a buffer once it reaches the threshold. For example, with a size of 2000, adding the
     * 2000th event line processes all 2000 and clears the list, and the next row starts a new
     * batch in the same list.
     */
    private void checkEventDataGroupBatchSize(EventRuleLineCfgGroup eventRuleLineCfgGroup, List<EventDataInfo> eventDataInfoList) {
        if (eventDataInfoList.size() >= this.createBizDataBatchSize) {
            dealSingleLineCfgGroup(eventRuleLineCfgGroup, eventDataInfoList);
            eventDataInfoList.clear();
        }
    }

    /**
     * Indexes the batch by source entry id, because several event lines can point at the same
     * source entry and each bill row must fan out to all of them. The bill data is then read once,
     * or twice when a pre-pass is needed, sharing one GetValueContext across both passes.
     */
    private void dealSingleLineCfgGroup(EventRuleLineCfgGroup eventRuleLineCfgGroup, List<EventDataInfo> eventDataInfoList) {
        Map<Long, List<EventDataInfo>> eventDataInfoMap = new HashMap<>();
        for (EventDataInfo eventDataInfo : eventDataInfoList) {
            eventDataInfoMap.computeIfAbsent(eventDataInfo.getSrcBillEntryId(), k -> new LinkedList<>()).add(eventDataInfo);
        }

        // Must run before getFieldAliasInfos, so the alias storage used both for packing rows and
        // for finding the entry key is filled in.
        eventRuleLineCfgGroup.setFieldAliasInfoByAuto();
        BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos = eventRuleLineCfgGroup.getFieldAliasInfos();
        // 按行规则判断是否需要批量转换成MasterId
        boolean needBatchTransferToMasterId = BuildEvtDataUtil.checkGetValueHandle_bizDimData(eventRuleLineCfgGroup);
        GetValueContext getValueContext = new GetValueContext();
        try (DataSet dataSet = queryBillData(eventRuleLineCfgGroup, eventDataInfoList)) {
            // 需要批量转成MasterId时，先遍历一遍数据副本做取值前的预处理
            if (needBatchTransferToMasterId) {
                // The pre-pass walks a copy, so the original data set is still unread for the main
                // loop below.
                DataSet copy = dataSet.copy();
                while (copy.hasNext()) {
                    Row srcBillDataRow = copy.next();
                    Object[] spaceData = WriteMemorySpaceHelper.writeDataToSpace(srcBillDataRow, fieldAliasInfos);
                    // The entry primary key column, read through its alias, links a bill row back
                    // to the event lines indexed above.
                    Long srcBillEntryId = srcBillDataRow.getLong(fieldAliasInfos.get(eventRuleLineCfgGroup.getEntryPkField()).getAlias());
                    List<EventDataInfo> subEventDataInfoList = eventDataInfoMap.get(srcBillEntryId);
                    for (EventDataInfo eventDataInfo : subEventDataInfoList) {
                        dealSingleEventLine_beforeGetValue(eventDataInfo, eventRuleLineCfgGroup, spaceData, fieldAliasInfos,
                                getValueContext);
                    }
                }
                // Called once, after every row has gone through beforeGetValue and before any
                // getValue call in the main loop.
                BuildXLADataUtil.finishCollectBaseDataIds(getValueContext);
            }

            // Main pass: each bill row is packed into the space array once and reused for every
            // event line that refers to that entry.
            while (dataSet.hasNext()) {
                Row srcBillDataRow = dataSet.next();
                Object[] spaceData = WriteMemorySpaceHelper.writeDataToSpace(srcBillDataRow, fieldAliasInfos);
                Long srcBillEntryId = srcBillDataRow.getLong(fieldAliasInfos.get(eventRuleLineCfgGroup.getEntryPkField()).getAlias());
                List<EventDataInfo> subEventDataInfoList = eventDataInfoMap.get(srcBillEntryId);
                for (EventDataInfo eventDataInfo : subEventDataInfoList) {
                    dealSingleEventLine(eventDataInfo, eventRuleLineCfgGroup, spaceData, fieldAliasInfos, getValueContext);
                }
            }
        }
    }

    /**
     * Applies the same skip rules as dealSingleEventLine (no dimension configs, missing type
     * config, disabled dimension, missing handle), so beforeGetValue is called for the same
     * handles that getValue will later be called for.
     */
    private void dealSingleEventLine_beforeGetValue(EventDataInfo eventDataInfo, EventRuleLineCfgGroup eventRuleLineCfgGroup,
                                                    Object[] spaceData, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, GetValueContext getValueContext) {
        Long genEvtLineRuleId = eventDataInfo.getGenEvtLineRuleId();
        EventRuleLineCfg eventRuleLineCfg = eventRuleLineCfgGroup.getEventRuleLineCfg(genEvtLineRuleId);
        Long dimGrpTypeId = eventRuleLineCfg.getBizDimGrpGetValueCfgs().getDimGrpTypeId();

        // 不存在业务维度取值信息，跳过
        if (eventRuleLineCfg.getBizDimGrpGetValueCfgs().size() == 0) {
            return;
        }

        // Looked up through the thread cache by the group type id of this line rule.
        BizDimGrpTypeCfgDTO dimGrpTypeCfg = XLARuleThreadCache.getBizDimGrpTypeCfgCached(dimGrpTypeId);
        // 找不到业务维度类型配置信息，跳过
        if (null == dimGrpTypeCfg) {
            if (DebugTrace.enable()) {
                logger.info("not found dimGrpTypeCfg, dimGrpTypeId:{}", dimGrpTypeId);
            }
            return;
        }
        // 禁用时仅记录日志
        if (!dimGrpTypeCfg.getEnable() && DebugTrace.enable()) {
            logger.info("dimGrpTypeCfg disable, dimGrpTypeId:{}", dimGrpTypeId);
        }

        Map<Long, AutoSetValueHandle> handleMap = eventRuleLineCfgGroup.getFieldHandle().get(genEvtLineRuleId);
        // The custom config is chosen by the event's org and decides per dimension sequence
        // whether the dimension is enabled.
        BizDimTypeCustomCfgDTO bizDimTypeCusCfg = BuildEventBizDataUtil.getBizDimTypeCusCfg(dimGrpTypeCfg, eventDataInfo.getOrgId());
        for (BizDimGrpItemDTO dimGrpItemDTO : dimGrpTypeCfg) {
            Long dimInnerId = dimGrpItemDTO.getDimInnerId();
            // 不需要的维度不处理
            boolean enabledValue = bizDimTypeCusCfg.getDimEnabledValue(dimGrpItemDTO.getSeq());
            if (!enabledValue) {
                continue;
            }
            // 没找到取值操作类，跳过
            if (null == handleMap) {
                continue;
            }
            AutoSetValueHandle autoSetValueHandle = handleMap.get(dimInnerId);
            if (null == autoSetValueHandle) {
                continue;
            }

            SupplementaryField sf = new SupplementaryField();
            sf.setOrgId(eventDataInfo.getOrgId());
            // Booked date is preferred; the business date is used only when the booked date is
            // null.
            Date date = Optional.ofNullable(eventDataInfo.getBookedDate()).orElseGet(eventDataInfo::getBizDate);
            sf.setBookDate(date);
            IGetValueHandle getValueHandle = autoSetValueHandle.getGetValueHandle();
            getValueHandle.beforeGetValue(spaceData, fieldAliasInfos,sf, getValueContext);
        }

    }

    /**
     * Builds one table row for one event line against one packed bill row. It writes fixed
     * columns, then one column per dimension item, then the non-null count, status and error text.
     * It queues the row, flushing when the storage is full, and folds the line's result into the
     * event's overall status.
     */
    private void dealSingleEventLine(EventDataInfo eventDataInfo, EventRuleLineCfgGroup eventRuleLineCfgGroup, Object[] spaceData,
                                     BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos, GetValueContext getValueContext) {
        Long genEvtLineRuleId = eventDataInfo.getGenEvtLineRuleId();
        EventRuleLineCfg eventRuleLineCfg = eventRuleLineCfgGroup.getEventRuleLineCfg(genEvtLineRuleId);
        Long dimGrpTypeId = eventRuleLineCfg.getBizDimGrpGetValueCfgs().getDimGrpTypeId();

        // 不存在业务维度取值信息，跳过
        if (eventRuleLineCfg.getBizDimGrpGetValueCfgs().size() == 0) {
            return;
        }

        BizDimGrpTypeCfgDTO dimGrpTypeCfg = XLARuleThreadCache.getBizDimGrpTypeCfgCached(dimGrpTypeId);
        // 找不到业务维度类型配置信息，跳过
        if (null == dimGrpTypeCfg) {
            if (DebugTrace.enable()) {
                logger.info("not found dimGrpTypeCfg, dimGrpTypeId:{}", dimGrpTypeId);
            }
            return;
        }
        // 禁用时仅记录日志
        if (!dimGrpTypeCfg.getEnable() && DebugTrace.enable()) {
            logger.info("dimGrpTypeCfg disable, dimGrpTypeId:{}", dimGrpTypeId);
        }

        // Table meta depends on the dimension group type and transId, so rows of different group
        // types go to separate storages that the manager keeps.
        BizDataSimpleTableMeta bizDataSimpleTableMeta = BuildEventBizDataUtil.getBizDataSimpleTableMeta(dimGrpTypeCfg, this.transId);

        // Returns the buffer kept by the manager for this meta; rows stay there until a threshold
        // flush or the final saveTables.
        SimpleTableColStorage storage = simpleTableManager.getSimpleTableStorage(bizDataSimpleTableMeta);

        // Array length equals the table's total column count; fixed-position columns come first
        // and dimension columns follow.
        Object[] bizDataArr = new Object[bizDataSimpleTableMeta.getColumnCnt()];
        // 1. 批次
        bizDataArr[BizDataSimpleTableMeta.batchIdFieldIndex] = eventDataInfo.getEventId();
        // 2. 事件行id
        bizDataArr[BizDataSimpleTableMeta.evtLineIdFieldIndex] = eventDataInfo.getEventLineId();
        // 3. 维度字段，从此处开始取值
        int i = bizDataSimpleTableMeta.getColumnCnt(IAddSqlColumn.ColumnGrpType.FixPosColumn);
        // 先计算出非空维度的个数
        int notNullDimCnt = 0;

        // Tracks the widest dimension group met in this run, for use at activation time.
        this.maxDimCnt = dimGrpTypeCfg.size() > this.maxDimCnt ? dimGrpTypeCfg.size() : this.maxDimCnt;
        // 错误消息Map
        Map<Long, String> errorMsgMap = new LinkedHashMap<>();
        boolean eventLineBizStatus = true;
        BizDimTypeCustomCfgDTO bizDimTypeCusCfg = BuildEventBizDataUtil.getBizDimTypeCusCfg(dimGrpTypeCfg, eventDataInfo.getOrgId());
        Map<Long, AutoSetValueHandle> handleMap = eventRuleLineCfgGroup.getFieldHandle().get(genEvtLineRuleId);
        for (BizDimGrpItemDTO dimGrpItemDTO : dimGrpTypeCfg) {
            Long dimInnerId = dimGrpItemDTO.getDimInnerId();
            Object bizValue = null;
            DataValueTypeEnum dataType;
            boolean requiredValue;

            // 不需要的维度不处理
            boolean enabledValue = bizDimTypeCusCfg.getDimEnabledValue(dimGrpItemDTO.getSeq());
            // A disabled dimension still takes its column, filled with 0 and not counted as
            // non-null.
            if (!enabledValue) {
                bizDataArr[i] = defaultValue;
                i++;
                continue;
            }

            // 没找到取值操作类，填充默认值
            if (null == handleMap) {
                bizDataArr[i] = defaultValue;
                i++;
                continue;
            }
            AutoSetValueHandle autoSetValueHandle = handleMap.get(dimInnerId);
            if (null == autoSetValueHandle) {
                bizDataArr[i] = defaultValue;
                i++;
                continue;

            }

            // Read only for dimensions that have a handle; it decides whether an empty value is an
            // error or is just filled with 0.
            requiredValue = bizDimTypeCusCfg.getDimRequiredValue(dimGrpItemDTO.getSeq());
            SupplementaryField sf = new SupplementaryField();
            sf.setOrgId(eventDataInfo.getOrgId());
            Date date = Optional.ofNullable(eventDataInfo.getBookedDate()).orElseGet(eventDataInfo::getBizDate);
            sf.setBookDate(date);
            IGetValueHandle getValueHandle = autoSetValueHandle.getGetValueHandle();
            // Uses the same GetValueContext that the pre-pass filled, if one ran for this batch.
            bizValue = getValueHandle.getValue(spaceData, fieldAliasInfos, sf, getValueContext);

            // 数据类型
            dataType = dimGrpItemDTO.getDimDataType();
            // The normalized value always goes into the column, even when the check fails, in
            // which case it is 0.
            CheckValueResult checkValueResult = checkValue(bizValue, requiredValue, dataType);
            bizDataArr[i] = checkValueResult.value;
            if (checkValueResult.isCheckFailed) {
                errorMsgMap.put(dimInnerId, checkValueResult.msg);
            }
            if (checkValueResult.valueNotNull) {
                notNullDimCnt++;
            }
            i++;
        }

        // 设置了非空维度个数
        bizDataArr[BizDataSimpleTableMeta.notNullDimCntFieldIndex] = notNullDimCnt;
        // 更新了事件创建中的业务状态 为 业务数据 || 维度数据
        if (errorMsgMap.isEmpty()) {
            // Marks the row as successful only when no dimension produced an error; the error text
            // column is then null.
            bizDataArr[BizDataSimpleTableMeta.statusFieldIndex] = BizDataStatusEnum.SUCCESS.getCode();
            bizDataArr[BizDataSimpleTableMeta.errMsgFieldIndex] = null;
        } else {
            eventLineBizStatus = false;
            bizDataArr[BizDataSimpleTableMeta.statusFieldIndex] = BizDataStatusEnum.FAIL.getCode();

            // Error text is the JSON of dimension inner id to message, one entry per failing
            // dimension.
            bizDataArr[BizDataSimpleTableMeta.errMsgFieldIndex] = JSON.toJSONString(errorMsgMap);
        }

        // Row is buffered here; it reaches the database only through saveTable or saveTables.
        storage.addEx(bizDataArr);

        // 如果达到指定大小，直接把本次保存
        if (storage.size() >= this.createBizDataBatchSize) {
            // Saves this table's buffer through the manager and clears it, so memory per table
            // stays bounded by the batch size.
            simpleTableManager.saveTable(bizDataSimpleTableMeta, storage);
            storage.clear();
        }

        // The entry was seeded by groupEventIds for every event id returned by its query.
        PairTuple<String, Boolean> evtNumAndBizDataStatus = eventNumAndBizDataStatusMap.get(eventDataInfo.getEventId());
        Boolean lastEventLineBizStatus = eventNumAndBizDataStatusMap.get(eventDataInfo.getEventId()).getValue();
        // Status is ANDed across lines: if an event's lines come out true, false, true, the stored
        // status goes null→true→false→false. The first line's result replaces null directly.
        eventLineBizStatus = lastEventLineBizStatus == null ? eventLineBizStatus : lastEventLineBizStatus && eventLineBizStatus;
        eventNumAndBizDataStatusMap.put(eventDataInfo.getEventId(), new PairTuple<>(evtNumAndBizDataStatus.getKey(), eventLineBizStatus));
    }

    /**
     * Normalizes a raw value by data type. An empty value gives 0, and counts as an error only
     * when the dimension is required. A value of the wrong type always gives 0 with the
     * type-mismatch message. A valid value is kept, converted in the Decimal and Bool cases, and
     * flagged as non-null.
     */
    private CheckValueResult checkValue(Object bizValue, boolean requiredValue, DataValueTypeEnum dataType) {
        CheckValueResult checkValueResult = new CheckValueResult();
        switch (dataType) {
            case Date:
                if (null == bizValue) {
                    if (requiredValue) {
                        // 校验不通过，记录错误信息
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeIsNull;
                        checkValueResult.value = defaultValue;
                    } else {
                        checkValueResult.value = defaultValue;
                    }
                } else {
                    // Only java.util.Date instances pass; other types, such as date strings, fail
                    // with the type mismatch message.
                    if (bizValue instanceof java.util.Date) {
                        checkValueResult.value = bizValue;
                        checkValueResult.valueNotNull = true;
                    } else {
                        // 校验不通过，记录错误信息
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeNotMatch;
                        checkValueResult.value = defaultValue;
                    }
                }
                break;
            case Decimal:
                if (null == bizValue) {
                    if (requiredValue) {
                        // 校验不通过，记录错误信息
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeIsNull;
                        checkValueResult.value = defaultValue;
                    } else {
                        checkValueResult.value = defaultValue;
                    }
                } else {
                    if (bizValue instanceof Number) {
                        // Converted via toString. For example, 12345.678 has precision 8 and scale
                        // 3, leaving 5 integer digits, so it passes. 12345678901234.5 has
                        // precision 15 and scale 1, leaving 14 integer digits, which exceeds 13
                        // and fails with bigDecimalOverLength.
                        BigDecimal bigDecimalValue = new BigDecimal(bizValue.toString());
                        // 总长度最大是 23， 精度最大是 10， 小数点前最多可以13位
                        if (bigDecimalValue.precision() <= 23 && bigDecimalValue.scale() <= 10 && bigDecimalValue.precision()
                                - bigDecimalValue.scale() <= 13) {
                            checkValueResult.value = bigDecimalValue;
                            checkValueResult.valueNotNull = true;
                        } else {
                            // 校验不通过，记录错误信息
                            checkValueResult.isCheckFailed = true;
                            checkValueResult.msg = bigDecimalOverLength;
                            checkValueResult.value = defaultValue;
                        }
                    } else {
                        // 校验不通过，记录错误信息
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeNotMatch;
                        checkValueResult.value = defaultValue;
                    }
                }
                break;
            case BaseProp:
            case AssistProp:
                if (null == bizValue) {
                    if (requiredValue) {
                        // 校验不通过，记录错误信息
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeIsNull;
                        checkValueResult.value = defaultValue;
                    } else {
                        // 为空的话直接填充0
                        checkValueResult.value = defaultValue;
                    }
                } else {
                    // Only Long and Integer ids are accepted for base and assist properties; any
                    // other Number fails as a type mismatch.
                    if (bizValue instanceof Long || bizValue instanceof Integer) {
                        // An id of zero is treated as empty: it fails when required and is
                        // otherwise stored as 0 without counting as non-null.
                        if ((bizValue instanceof Long && 0L == (Long)bizValue) || (bizValue instanceof Integer && 0 == (Integer)bizValue)) {
                            if (requiredValue) {
                                checkValueResult.isCheckFailed = true;
                                checkValueResult.msg = dataTypeIsNull;
                                checkValueResult.value = defaultValue;
                                // Leaves the switch at once, so the non-required zero assignment
                                // below is not reached.
                                break;
                            }
                            // 为空的话直接填充0
                            checkValueResult.value = defaultValue;
                        } else {
                            checkValueResult.value = bizValue;
                            checkValueResult.valueNotNull = true;
                        }
                    } else {
                        // 校验不通过，记录错误信息
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeNotMatch;
                        checkValueResult.value = defaultValue;
                    }
                }
                break;
            case String:
                // Emptiness is tested with StringUtils.isEmpty before the type check, so the
                // String type test applies only to values that test non-empty.
                if (StringUtils.isEmpty(bizValue)) {
                    if (requiredValue) {
                        // 校验不通过，记录错误信息
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeIsNull;
                        checkValueResult.value = defaultValue;
                    } else {
                        // 为空的话直接填充0
                        checkValueResult.value = defaultValue;
                    }
                } else {
                    if (bizValue instanceof String) {
                        checkValueResult.value = bizValue;
                        checkValueResult.valueNotNull = true;
                    } else {
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeNotMatch;
                        checkValueResult.value = defaultValue;
                    }
                }
                break;
            case Bool:
                if (null == bizValue) {
                    if (requiredValue) {
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeIsNull;
                        checkValueResult.value = defaultValue;
                    } else {
                        // 为空的话直接填充0
                        checkValueResult.value = defaultValue;
                    }
                } else {
                    if (bizValue instanceof Boolean) {
                        if ((Boolean)bizValue) {
                            // True maps to 1 and false to -1, which keeps 0 free to mean empty.
                            checkValueResult.value = 1L;
                        } else {
                            checkValueResult.value = -1L;
                        }
                        checkValueResult.valueNotNull = true;
                    } else {
                        checkValueResult.isCheckFailed = true;
                        checkValueResult.msg = dataTypeNotMatch;
                        checkValueResult.value = defaultValue;
                    }
                }
                break;
            default:
                // Any other data type aborts the whole run, since this exception is not caught
                // along the processing path.
                throw new RuntimeException("not support data type:" + dataType);
        }
        return checkValueResult;
    }

    /**
     * Save callback for SimpleTableManager; an empty or null storage is ignored. The save runs in
     * a new transaction of its own, separate from any caller transaction, and failures are marked
     * for rollback and rethrown.
     */
    private void saveDimValue(BizDataSimpleTableMeta bizDataSimpleTableMeta, SimpleTableColStorage storage) {
        if (null == storage || storage.isEmpty()) {
            return;
        }
        // 独立的新事务中保存
        try (TXHandle h = TX.requiresNew()) {
            try {
                long start = System.currentTimeMillis();
                saveService.saveDimValue(bizDataSimpleTableMeta, storage);
                long end = System.currentTimeMillis();
                logger.info("buildEventData_cost_saveDimValue: " +
                    (end - start) + " ms; size: " + storage.size());
            } catch (Exception e) {
                h.markRollback();
                throw e;
            }
        }
    }

    /**
     * Queries the source bill rows for a batch, always filtered by bill primary key. The entry key
     * filter is added only when the entry entity differs from the bill entity, because when they
     * are the same the bill key already pins the rows. Columns come from the group's SQL prefix,
     * and the order from its orderBy.
     */
    private DataSet queryBillData(EventRuleLineCfgGroup eventRuleLineCfgGroup, List<EventDataInfo> eventDataInfoList) {
        // 源单id
        Set<Long> srcBillIds = new HashSet<>(eventDataInfoList.size());
        // 源单分录id
        Set<Long> srcBillEntryIds = new HashSet<>(eventDataInfoList.size());

        for (EventDataInfo eventDataInfo : eventDataInfoList) {
            srcBillIds.add(eventDataInfo.srcBillId);
            srcBillEntryIds.add(eventDataInfo.srcBillEntryId);
        }
        String entityName = eventRuleLineCfgGroup.getEntityName();
        String orderBy = eventRuleLineCfgGroup.getOrderBy();
        List<QFilter> qFilters = new LinkedList<>();
        qFilters.add(new QFilter(eventRuleLineCfgGroup.getPkField(), "in", srcBillIds));
        if (!Objects.equals(entityName, eventRuleLineCfgGroup.getEntryEntityName())) {
            qFilters.add(new QFilter(eventRuleLineCfgGroup.getEntryPkField(), "in", srcBillEntryIds));
        }
        String selector = eventRuleLineCfgGroup.getSqlPrefix();

        return QueryServiceHelper.queryDataSet("BuildEventBizDataService.queryBillData", entityName, selector,
                qFilters.toArray(new QFilter[0]), orderBy);
    }

    /**
     * Reads event lines joined to their header and generating line rule. Only lines whose rule has
     * a non-zero dimension group type are kept, so lines without business dimensions never reach
     * processing. The result is ordered by event id and then line id.
     */
    private DataSet queryEventDataSet(List<Long> eventIds) {
        // 查询事件行及其源单id和分录id
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(
                "select a.fid,a.forgid,a.fbizdate,a.fbookeddate,a.fruleid,a.fsrc_billid,b.fentryid,b.fsrcbillentryid,b.fsrclineruleid from t_fah_event_header a, t_fah_event_line b , t_fah_evtline_gen_rule c where a.fid=b.fid",
                new Object[0]);
        sqlBuilder.append("and b.fsrclineruleid = c.fentryid and c.fdimgrptypeid != 0", new Object[0]);
        sqlBuilder.appendIn("and a.fid", eventIds.toArray());
        sqlBuilder.appendIn("and b.fid", eventIds.toArray());
        sqlBuilder.append("order by a.fid, b.fentryid", new Object[0]);
        return DB.queryDataSet("getEventDataSet", FAHCommonConstant.AI, sqlBuilder);
    }

    /**
     * Groups event ids by generating rule and org, and seeds the status map with each event's
     * number and a null status. Events missing from the header table get no map entry.
     */
    private Map<GroupKey, List<Long>> groupEventIds(boolean groupByOrg, Collection<Long> eventIds) {
        Map<GroupKey, List<Long>> eventIdGroups = new HashMap<>(8);
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fid, forgid,fruleid,fnumber from t_fah_event_header where", new Object[0]);
        sqlBuilder.appendIn("fid", eventIds.toArray());
        try (DataSet dataSet = DB.queryDataSet("groupEventIds", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long evtId = row.getLong("fid");
                Long genRuleId = row.getLong("fruleid");
                String evtNo = row.getString("fnumber");
                // 如果不按照主体分开，orgId都是0
                Long orgId = groupByOrg ? row.getLong("forgid") : 0L;
                eventIdGroups.computeIfAbsent(GroupKey.of(genRuleId, orgId), k -> new LinkedList<>()).add(evtId);
                // 每个eventId 对应一个 进度
                this.eventNumAndBizDataStatusMap.put(evtId, new PairTuple<>(evtNo,null));
            }
        }
        return eventIdGroups;
    }

    /**
     * Groups line rules by the entity that owns their amount field. The part before the first dot
     * is looked up as a property of the source bill type, and the name of its parent is the
     * grouping key. For example, "a.b" is looked up as "a", and all rules whose amount fields sit
     * under the same parent share one group.
     */
    private Collection<EventRuleLineCfgGroup> groupGenLineRuleByEntry(EventRuleModelCfg ruleModelCfg) {
        // 先按实体分组
        Map<String, EventRuleLineCfgGroup> entryGroupMap = new HashMap<>(4);
        String srcBillType = ruleModelCfg.getSourcePage();
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(srcBillType);
        for (EventRuleLineCfg eventRuleLineCfg : ruleModelCfg.getCollections()) {
            String amountFieldNumber = eventRuleLineCfg.fetchAmountNumber();
            String currBillTypeAmountFieldShortNumber =
                    amountFieldNumber.contains(".") ? amountFieldNumber.substring(0, amountFieldNumber.indexOf(".")) : amountFieldNumber;
            IDataEntityProperty property = dataEntityType.findProperty(currBillTypeAmountFieldShortNumber);
            String entryEntityName = property.getParent().getName();
            entryGroupMap.computeIfAbsent(entryEntityName, k -> new EventRuleLineCfgGroup(srcBillType, entryEntityName))
                    .addLineCfg(eventRuleLineCfg);
        }
        return entryGroupMap.values();
    }

    /**
     * 根据产生业务维度对应的batchId,业务维度事件行id生成业务维度对象
     * @param requestId eventBatchId
     * @param partitionGrpCode 分区
     * @return 处理的事件个数
     */
    public int buildEventBizDimDataByGrp(Long requestId, Long partitionGrpCode) {
        // 将该批次对应的事件Id查询出来
        Collection<Long> evtIds = BuildEventBizDataUtil.queryEvtIdsByGrp(requestId, partitionGrpCode);
        // Unlike buildEventBizDimData, this path uses requestId as the transaction id and adds no
        // job logging or exception wrapping. An empty id collection makes buildEventBizData return
        // at once and the method return 0.
        this.eventNumAndBizDataStatusMap = new HashMap<>(evtIds.size());
        this.transId = requestId;
        buildEventBizData(evtIds);
        return evtIds.size();
    }

    /**
     * Map key with value equality on both rule id and org id, so events with the same pair land in
     * one group.
     */
    private static class GroupKey {
        private final Long genRuleId;
        private final Long orgId;

        public GroupKey(Long genRuleId, Long orgId) {
            this.genRuleId = genRuleId;
            this.orgId = orgId;
        }

        public static GroupKey of(Long genRuleId, Long orgId) {
            return new GroupKey(genRuleId, orgId);
        }

        public Long getGenRuleId() {
            return genRuleId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            GroupKey groupKey = (GroupKey)o;
            return Objects.equals(genRuleId, groupKey.genRuleId) && Objects.equals(orgId, groupKey.orgId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(genRuleId, orgId);
        }

        public Long getOrgId() {
            return orgId;
        }
    }

    /**
     * Per-event-line data copied from the event query; it carries the keys used to fetch bill rows
     * and the org and dates passed to get-value handles.
     */
    private static class EventDataInfo {
        // 事件id
        private Long eventId;
        // 事件行id
        private Long eventLineId;
        // 组织id（主体）
        private Long orgId;
        /**
         * bookedDate is used for lookups when present; bizDate is the fallback.
         */
        private Date bizDate;
        private Date bookedDate;
        // 原始单据单据id
        private Long srcBillId;
        // 原始单据分录id
        private Long srcBillEntryId;

        /**
         * Source line rule id; it selects the rule config and handle map inside the line-rule
         * group.
         */
        private Long genEvtLineRuleId;

        public Long getEventId() {
            return eventId;
        }

        public void setEventId(Long eventId) {
            this.eventId = eventId;
        }

        public Long getEventLineId() {
            return eventLineId;
        }

        public void setEventLineId(Long eventLineId) {
            this.eventLineId = eventLineId;
        }

        public Long getOrgId() {
            return orgId;
        }

        public void setOrgId(Long orgId) {
            this.orgId = orgId;
        }

        public Date getBizDate() {
            return bizDate;
        }

        public void setBizDate(Date bizDate) {
            this.bizDate = bizDate;
        }

        public Date getBookedDate() {
            return bookedDate;
        }

        public void setBookedDate(Date bookedDate) {
            this.bookedDate = bookedDate;
        }

        public Long getSrcBillId() {
            return srcBillId;
        }

        public void setSrcBillId(Long srcBillId) {
            this.srcBillId = srcBillId;
        }

        public Long getSrcBillEntryId() {
            return srcBillEntryId;
        }

        public void setSrcBillEntryId(Long srcBillEntryId) {
            this.srcBillEntryId = srcBillEntryId;
        }

        public Long getGenEvtLineRuleId() {
            return genEvtLineRuleId;
        }

        public void setGenEvtLineRuleId(Long genEvtLineRuleId) {
            this.genEvtLineRuleId = genEvtLineRuleId;
        }
    }

    /**
     * Result of checkValue; by default no failure, no message, a null value and not counted as
     * non-null, and every branch then sets value explicitly.
     */
    private static class CheckValueResult {
        private boolean isCheckFailed;
        private String msg;
        private Object value;
        private boolean valueNotNull;
    }

}
