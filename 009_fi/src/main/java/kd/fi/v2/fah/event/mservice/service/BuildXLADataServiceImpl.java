/*
 * Turns evaluation rows for one bill entity and one voucher rule into voucher head and line data.
 * Every public entry point ends in generateXLADataV2Inner. That method loads the cached rule model
 * and reads the source bill data for each rule source-data group. It passes the rows to a
 * GenerateXLASingleTask in batches of dataBatchSize and writes voucher lines early once more than
 * preSaveDBEntrySize have built up. All groups share one XLADataContext, whose head and line
 * insert builders collect rows across batches. After all groups have run, a new transaction checks
 * the data, inserts the remaining lines, updates event status, numbers and inserts the heads, and
 * returns the ids of the event rows that succeeded.
 */
package kd.fi.v2.fah.event.mservice.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.cache.cacheservice.XLARuleThreadCache;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.datasource.QueryDataSourceFactory;
import kd.fi.v2.fah.datasource.WriteMemorySpaceHelper;
import kd.fi.v2.fah.event.EvtHeadInfo;
import kd.fi.v2.fah.event.FahDisResEvtTaskParam;
import kd.fi.v2.fah.event.mservice.context.SingleXLATaskContext;
import kd.fi.v2.fah.event.mservice.context.XLADataContext;
import kd.fi.v2.fah.event.mservice.util.BuildXLADataUtil;
import kd.fi.v2.fah.event.mservice.util.XLABusinessDataCheckUtil;
import kd.fi.v2.fah.models.xla.GenerateXLAErrorCode;
import kd.fi.v2.fah.models.xla.XLARuleModelConfig;
import kd.fi.v2.fah.models.xla.XLARuleSourceDataGroup;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.services.dto.SingleGenXLADataSource;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.utils.StringUtils;

/******************************************************
 * 功能说明: 凭证生成服务实现
 ******************************************************/
public class BuildXLADataServiceImpl implements IBuildXLADataService {

    /*当前服务器的日志*/
    private static final Log logger = LogFactory.getLog(BuildXLADataServiceImpl.class);

    /*打开日志开关*/
    private static final String openLoggerNumber = "fah_buildxla_logger_open";

    /*请求Id*/
    private final Long requestId;

    /*凭证预览标识*/
    private final Boolean isPreview;

    /*批处理数量*/
    private final int dataBatchSize;

    /*预保存数据行数*/
    private final int preSaveDBEntrySize;

    /**
     * Both batch sizes are read once here, so a change in the optimize control panel only affects
     * service instances created afterwards.
     */
    public BuildXLADataServiceImpl(Long requestId, Boolean isPreview, FahEventGenOprEnum genOperMode) {
        this.requestId = requestId;
        this.isPreview = isPreview;
        this.dataBatchSize = FahOptimizeControlPanel.getDataBatchSize("bill-dataset-xla");
        this.preSaveDBEntrySize = FahOptimizeControlPanel.preSaveDBEntrySize();
    }

    /**
     * 生成凭证
     *
     * @param billEntityName 单据体标识
     * @param ruleId         凭证规则Id
     * @return 成功
     */
    @Override
    @Deprecated
    public Collection<Long> generateXLAData(String billEntityName, Long ruleId, Set<Long> billIds) {
        // Groups the ids and keeps the first group whose entity name and rule id both match; if no
        // group matches, Optional.get throws NoSuchElementException.
        SingleGenXLADataSource singleGenXLADataSource = FahGenerateXLADataDao.splitEventData(billIds)
                .stream().filter(f -> billEntityName.equals(f.getBillEntityName()) && Objects.equals(ruleId, f.getRuleId())).findFirst().get();
        //非批量的走批量
        return generateXLADataV2Inner(billEntityName, ruleId, singleGenXLADataSource);
    }

    /**
     * Core shared by all entry points: returns the ids of event rows whose vouchers were produced,
     * or an empty set when there is nothing to build or the rule has no groups.
     */
    private Collection<Long> generateXLADataV2Inner(String billEntityName, Long ruleId, SingleGenXLADataSource singleGenXLADataSource) {
        if (null == singleGenXLADataSource) {
            return Collections.emptySet();
        }

        Set<Long> eventIds = singleGenXLADataSource.getEventIds();
        // 1.成功的评估行id
        final Set<Long> successEvtIds = new HashSet<>(eventIds.size());

        logger.info("--FAH--generateXLAData--billEntityName:{},ruleId:{},eventIds:{}", billEntityName, ruleId, eventIds.size());

        // This check runs after the log line, so even a call that does nothing is recorded; a
        // blank entity name, a rule id of 0 or no event ids returns before any report context is
        // created.
        if (StringUtils.isBlank(billEntityName) || ruleId == 0 || eventIds.isEmpty()) {
            return Collections.emptySet();
        }
        // From here on, every exit ends this report, through taskToEnd on normal paths or
        // onTaskErrorEnd before an exception is rethrown.
        BuildVoucherReportInfoContext reportContext = new BuildVoucherReportInfoContext(requestId, billEntityName, BuildVoucherReportInfoContext.ReportBuildType.GENXLAVOUCHER);

        /*1.从缓存获取凭证模板配置*/
        XLARuleModelConfig xlaRuleModel = XLARuleThreadCache.getXLARuleModelConfigCached(ruleId);

        // A rule model with no source-data groups cannot produce anything, so every event row gets
        // RULE_ERROR and the report ends before any bill data is queried.
        if (xlaRuleModel.getXlaRuleSourceDataGroup().isEmpty()) {
            reportContext.genBatchErrorMessage(eventIds, GenerateXLAErrorCode.RULE_ERROR);
            logger.info("--FAH--xlaRuleModel.isEmpty");
            reportContext.taskToEnd();
            return Collections.emptySet();
        }

        // Stores the loaded model's id on the source, so later steps use the id of the model that
        // was actually loaded.
        singleGenXLADataSource.setAcctRuleId(xlaRuleModel.getId());

        /*2.提前识别生成凭证失败评估行*/
        reportContext.genBatchErrorMessage(singleGenXLADataSource.getHasErrorEventIds(), GenerateXLAErrorCode.EVENTID_ERROR);

        /*3.获取配置的日志打印开关*/
        boolean isOpenLogger = ObjectConverterFactory.getBoolean(SysParamConfig.get(openLoggerNumber, "false"), false);

        /*4.构造线程的上下文*/
        XLADataContext currContext = new XLADataContext(singleGenXLADataSource, reportContext, isPreview, requestId, isOpenLogger);

        /*5.构造任务*/
        List<XLARuleSourceDataGroup> xlaRuleSourceDataGroup = xlaRuleModel.getXlaRuleSourceDataGroup();
        // One buffer for all groups; it is cleared after each batch, and the last row of a group
        // always triggers a flush, so a batch never mixes rows from two groups.
        Collection<Object[]> space = new ArrayList<>(dataBatchSize);
        for (XLARuleSourceDataGroup ruleGroup : xlaRuleSourceDataGroup) {
            logger.info("--FAH--generateXLAData--getQueryDataSource--qilter:{},field:{},orderfield:{},eventLineIds:{}"
                    , singleGenXLADataSource.getQfilter(), ruleGroup.buildSqlPrefix(), ruleGroup.getKey().getOrderField(), ruleGroup.getLineId());
            // Each group queries the entity with the shared filter but its own select list and
            // order field; try-with-resources closes the DataSet even when a batch throws.
            try (DataSet queryDataFromSelector = QueryDataSourceFactory.getQueryDataSource(billEntityName)
                    .queryDataFromSelector(singleGenXLADataSource.getQfilter(), ruleGroup.buildSqlPrefix(), ruleGroup.getKey().getOrderField(), -1)) {
                Iterator<Row> iterator = queryDataFromSelector.iterator();
                while (iterator.hasNext()) {
                    // Copies the row into an array whose slots follow the group's field alias
                    // infos; GenerateXLASingleTask reads values by these read positions.
                    final Object[] row = WriteMemorySpaceHelper.writeDataToSpace(iterator.next(), ruleGroup.getFieldAliasInfos());
                    space.add(row);
                    // 不够一批且还有数据
                    if (space.size() < dataBatchSize && iterator.hasNext()) {
                        // Keeps filling until the batch is full or the data runs out: with
                        // dataBatchSize 1000 and 2500 rows, batches of 1000, 1000 and 500 run, and
                        // the last one runs because hasNext is false.
                        continue;
                    }
                    // 够一批或者没数据了
                    SingleXLATaskContext context = new SingleXLATaskContext(currContext, ruleGroup);
                    // 执行任务
                    GenerateXLASingleTask generateXLASingleTask = new GenerateXLASingleTask(context);
                    // 串行执行
                    generateXLASingleTask.generateXLAData(space);
                    // 串行执行完成，则可以清理
                    xlaDataProcessing(context);
                    // The buffer is cleared only after the task and any early line flush have used
                    // its rows.
                    space.clear();
                }
            } catch (Exception e) {
                String err = ExceptionUtils.getExceptionStackTraceMessage(e);
                logger.error("--BuildXLADataServiceImpl--Exception: {}", err);
                reportContext.onTaskErrorEnd();
                // Clears the head and line rows collected so far from the shared context before
                // rethrowing, so the caller sees the failure and no partial rows are left in the
                // builders.
                currContext.getXlaLineData().clearSqlParamData();
                currContext.getXlaHeadData().clearSqlParamData();
                throw e;
            }
        }

        // The final save runs in its own new transaction. A failure marks it for rollback, so the
        // line insert, status update and head insert are undone together. Lines already flushed by
        // xlaDataProcessing were written before this transaction began.
        try (TXHandle h = TX.requiresNew()) {
            try {
                /*10.生成凭证结束后的数据校验*/
                XLABusinessDataCheckUtil.XLADataProcessing(currContext);
                /*11.保存凭证分录行*/
                FahBaseDaoImpl.doInsertEx(currContext.getXlaLineData());
                /*12.更新评估数据的状态*/
                Set<Long> succIds = new HashSet<>(eventIds.size());
                Set<Long> xlaSuccIds = new HashSet<>(eventIds.size());
                Set<Long> failIds = new HashSet<>(eventIds.size());
                // Fills three sets from the context: event rows that succeeded, event rows that
                // failed, and the ids whose vouchers succeeded, which are then used for numbering.
                XLABusinessDataCheckUtil.genBuildXLAResult(currContext, succIds, failIds, xlaSuccIds);

                BuildXLADataUtil.doUpdateEventStatus(succIds, failIds, reportContext);
                // 成功行数
                successEvtIds.addAll(succIds);
                /*生成凭证编号*/
                BuildXLADataUtil.generateXLANumber(currContext, xlaSuccIds);
                // Heads are inserted only after generateXLANumber has run on the same context.
                // Lines were inserted earlier, before the status update.
                FahBaseDaoImpl.doInsertEx(currContext.getXlaHeadData());
            } catch (Exception e) {
                h.markRollback();
                reportContext.onTaskErrorEnd();
                logger.error("--BuildXLADataServiceImpl--Exception: {}", ExceptionUtils.getExceptionStackTraceMessage(e));
                throw e;
            }
        }
        // Reached only when the save completed; every failure path has already ended the report
        // and rethrown.
        reportContext.taskToEnd();
        return successEvtIds;
    }

    /**
     * 获取批量结果
     *
     * @param context
     */
    private void xlaDataProcessing(SingleXLATaskContext context) {
        // Writes lines early only when the builder holds more than preSaveDBEntrySize rows. For
        // example, with a limit of 5000 it waits for row 5001. The data check runs first, as in
        // the final save, so lines are pruned before they are written.
        BaseInsertSqlBuilder xlaLineData = context.getXLALineData();
        if (xlaLineData.getSqlParamRowCnt() > preSaveDBEntrySize) {
            /*凭证数据校验，对xla_line进行删减*/
            XLABusinessDataCheckUtil.XLADataProcessing(context.getXlaContext());
            /*保存凭证分录行*/
            FahBaseDaoImpl.doInsertEx(xlaLineData);
            // Clearing after the insert stops the same rows from being inserted again by the final
            // save.
            xlaLineData.clearSqlParamData();
        }
    }

    /**
     * 生成凭证
     *
     * @param billIds 评估行Id
     * @return 成功
     */
    @Override
    @Deprecated
    public Collection<Long> generateXLAData(Collection<Long> billIds) {
        List<Long> result = new ArrayList<>();

        /*1.对评估行进行分组 分组的规则是单据标识 + 凭证规则 + 系统实例等信息*/
        List<SingleGenXLADataSource> splitEventData = FahGenerateXLADataDao.splitEventData(billIds);
        logger.info("--FAH--generateXLAData:splitEventData.size:{}", splitEventData.size());
        /*2.对评估行分组后的list进行遍历*/
        for (SingleGenXLADataSource sg : splitEventData) {
            // Each group goes through the three-argument overload, which groups the group's event
            // ids again and picks the match by entity name and rule id.
            Collection<Long> data = generateXLAData((sg.getBillEntityName()), sg.getRuleId(), sg.getEventIds());
            result.addAll(data);
        }
        return result;
    }

    /**
     * 评估行匹配的event_rule_id
     *
     * @param disResEvtTaskParam 分发上下文
     * @param evtHeadInfoList    评估行数据
     * @return 成功列表
     */
    @Override
    public Collection<Long> generateXLADataV2(FahDisResEvtTaskParam disResEvtTaskParam, List<EvtHeadInfo> evtHeadInfoList) {
        // A null or empty list returns an empty set before any source is built.
        if (CollectionUtils.isEmpty(evtHeadInfoList)) {
            return Collections.emptySet();
        }
        String billType = disResEvtTaskParam.getBillType();
        String sourceEntry = disResEvtTaskParam.getSourceEntry();
        Long ruleId = disResEvtTaskParam.getGenRuleId();
        // Builds the source directly from the dispatched event heads rather than grouping ids from
        // the database, taking rule, version and system details from the task parameter.
        SingleGenXLADataSource singleGenXLADataSource = new SingleGenXLADataSource(billType, ruleId);
        singleGenXLADataSource.setRuleVersion(disResEvtTaskParam.getGenRuleVersion());
        singleGenXLADataSource.setSysId(disResEvtTaskParam.getSrcSysId());
        singleGenXLADataSource.setSysType(disResEvtTaskParam.getSrcSysType());
        //当前评估规则单据是否为单据头规则
        singleGenXLADataSource.setCurrEventRuleOrgIsHead(Objects.equals(sourceEntry, billType));
        for (EvtHeadInfo evtHeadInfo : evtHeadInfoList) {
            Long evtHeadId = evtHeadInfo.getEvtHeadId();
            Long billId = evtHeadInfo.getBillId();
            singleGenXLADataSource.addEventId(evtHeadId);
            // 设置源单id（表体行id）
            singleGenXLADataSource.addSrcId(evtHeadInfo.getBillId());
            // For each event head id, stores the bill id, org id, business date, booked date,
            // source entry id and source entry name, in that order.
            singleGenXLADataSource.putSupData(evtHeadId, new Object[]{billId, evtHeadInfo.getOrgId(), evtHeadInfo.getBizDate(), evtHeadInfo.getBookedDate(), evtHeadInfo.getSourceEntryId(), sourceEntry});
        }
        // Uses billType as the entity name, so the inner checks apply to the dispatched bill type.
        return generateXLADataV2Inner(billType, ruleId, singleGenXLADataSource);
    }


}
