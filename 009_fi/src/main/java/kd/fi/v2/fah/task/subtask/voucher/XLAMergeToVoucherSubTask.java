/*
 * Turns accounting-engine XLA header and line rows left by earlier request tasks into voucher
 * headers and voucher entries, either by merging rows under a merge rule or by converting them one
 * to one. doTaskJob first splits the XLA data into summary-type groups of merge rule IDs. For each
 * rule it runs a header step through the shared merge service, then uses the batch groups that
 * step returns to select lines for a merge pass and a direct-convert pass. All writes go through
 * two save processors created once per run, one for headers and one for lines.
 */
package kd.fi.v2.fah.task.subtask.voucher;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherEntryIfDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherIfDTOs;
import kd.fi.v2.fah.autogen.dtos.xla.FahAeHeadersDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.dao.engine.vch.impl.FahGrpMergeRuleDaoImpl;
import kd.fi.v2.fah.dao.engine.vch.impl.FahMergeGLVoucherDaoImpl;
import kd.fi.v2.fah.models.groupmerge.DataMergeRuleBatchGrp;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;
import kd.fi.v2.fah.services.FahBaseServiceResultImpl;
import kd.fi.v2.fah.services.vch.FahVchGrpMergeConfigRuleService;
import kd.fi.v2.fah.services.vch.FahVoucherMergeServiceImpl;
import kd.fi.v2.fah.services.vch.processor.SaveMergeVchProcessor;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.XLAMergeToVoucherSubTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.v2.fah.utils.timemeter.SingleStepTimeCostMeter;

/**
 * XLA凭证合并处理器
 */
public class XLAMergeToVoucherSubTask extends AbstractCommonDataWorkTask<XLAMergeToVoucherSubTaskInputParam> {

    /**
     * Logs the "nothing to merge" error and is also handed to the step meter in init.
     */
    private static final Log logger = LogFactory.getLog(XLAMergeToVoucherSubTask.class);

    /**
     * Static singleton shared by all task instances; it creates merge contexts and save processors
     * and runs both the merge and the direct-convert algorithms.
     */
    private static final FahVoucherMergeServiceImpl mergeService = FahVoucherMergeServiceImpl.getInstance();

    // 凭证（引擎核算数据）数据库操作
    protected FahMergeGLVoucherDaoImpl glVoucherDao = FahMergeGLVoucherDaoImpl.getInstance();

    // 按组合并规则数据库操作
    protected FahGrpMergeRuleDaoImpl mergeRuleDao = FahGrpMergeRuleDaoImpl.getInstance();

    // 合并规则配置服务
    protected FahVchGrpMergeConfigRuleService mergeConfigRuleService = FahVchGrpMergeConfigRuleService.getInstance();

    /**
     * Built in init; each phase of doTaskJob is wrapped in startStep/stepCompleted so its timing
     * goes to both logger and the task logger of the share pack.
     */
    private SingleStepTimeCostMeter stepMeter;
    /**
     * Chosen per request ID and reverse flag in init; only its taskLogger is used here.
     */
    private FahTaskShareCacheFactory.FahTaskShareComponentPack taskShareComponentPack;


    /**
     * Every constructor calls init after super, because init reads requestId and reverse status
     * from inputParam, which super sets.
     */
    public XLAMergeToVoucherSubTask(XLAMergeToVoucherSubTaskInputParam inputParam) {
        super(inputParam);
        this.init();
    }

    protected XLAMergeToVoucherSubTask(XLAMergeToVoucherSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
        this.init();
    }

    protected XLAMergeToVoucherSubTask(XLAMergeToVoucherSubTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
        this.init();
    }


    @Override
    protected void init() {

        // The flag is true only when reverse status equals REVERSE_EVENT, so a normal run and its
        // reverse run under the same request ID get separate packs.
        taskShareComponentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(inputParam.getRequestId(),
                inputParam.getReverseStatus() == EventReverseStatusEnum.REVERSE_EVENT);
        stepMeter = new FahSingleStepTimeCostMeter(inputParam.getRequestId(), "XLAMergeToVoucherSubTask",
                logger, taskShareComponentPack.taskLogger);
    }


    @Override
    public FahSimpleTaskResult doTaskJob() throws Exception {

        final long requestId = inputParam.getRequestId();
        FahSimpleTaskResult mergeResult = new FahSimpleTaskResult(requestId, this, inputParam);
        // Statistics are reset before any step so a result returned early by the empty check below
        // already carries them.
        mergeResult.resetTaskStatistic(1, 3);

        // 需要处理的原始梭溯请求任务ID集合
        List<Long> srcMergeRequestIds = inputParam.getNeedMergeRequestTaskIds();


        stepMeter.startStep("Split Merge Rule Grp Data");
        // Groups the XLA data of the source requests by merge rule, filtered by preview mode,
        // reverse status and the XLA primary keys in the input; the result holds the summary-type
        // groups of rule IDs and the XLA keys for each rule.
        DataMergeRuleBatchGrp validMergeRules = mergeRuleDao.splitMergeGrpDataWithPK(
                srcMergeRequestIds, inputParam.isPreviewMode(), inputParam.getReverseStatus(), inputParam.getXlaPkIds());

        // With nothing to merge the method logs and returns the result with the error, before any
        // save processor is created and without completing the open step.
        if (validMergeRules.isEmpty()) {

            String errorMsg = String.format("Request Task[%d], Preview=%s, Reverse=%s, Not found any XLA Header Data to Merge!",
                    requestId, inputParam.isPreviewMode(), inputParam.getReverseStatus());
            logger.error(errorMsg);
            return mergeResult.addException(errorMsg);
        }
        stepMeter.stepCompleted();

        // 保存合并处理器
        SaveMergeVchProcessor<FahVoucherIfDTOs> vhcHeaderSaveProcessor = mergeService.createSaveMergeVchProcessor(
                requestId, VchMergedGrpTypeEnum.VCH_Header_Grp);
        // Both processors are shared by every rule and every summary group in this run, so all
        // saved headers and entries pass through the same two instances.
        SaveMergeVchProcessor<FahVoucherEntryIfDTOs> vhcLineSaveProcessor = mergeService.createSaveMergeVchProcessor(
                requestId, VchMergedGrpTypeEnum.VCH_Line_Grp);
        // Collects the batch numbers produced by the header step of one rule; the line steps then
        // read only the lines in those batches.
        FahVoucherMergeServiceImpl.MergeSaveBatchGrps batchGrps = new FahVoucherMergeServiceImpl.MergeSaveBatchGrps(2);


        // 循环不同汇总类型分组
        final int sumGrpCnt = validMergeRules.getSummaryTypeGrpCnt();
        // Groups with a null or empty rule list are skipped, so an index can be passed over
        // without affecting later indexes.
        for (int sumTypeIdx = 0; sumTypeIdx < sumGrpCnt; sumTypeIdx++) {

            List<Long> mergeRuleIds = validMergeRules.getSummaryTypeGrp(sumTypeIdx);
            if (mergeRuleIds == null || mergeRuleIds.isEmpty()) {
                continue; // 如果分组无效,直接跳过
            }

            // Only the group at index 0 is merged; every other index is converted directly. With
            // three groups, group 0 is merged and groups 1 and 2 go through direct conversion.
            boolean isNeedMerge = sumTypeIdx == 0; // 汇总合并

            for (Long mergeRuleId : mergeRuleIds) {

                // A rule whose config is null adds an exception and is skipped, so one failing
                // rule does not stop the other rules, and the result can carry several errors.
                FahVchGrpAndMergeRuleConfig mergeRuleConfig = loadMergeRuleConfigFromCache(mergeRuleId);
                if (mergeRuleConfig == null) {
                    mergeResult.addException(String.format("Merge Rule %d loading failed!", mergeRuleId));
                    continue;
                }

                // 记录请求任务信息
                mergeRuleConfig.setRequestTaskId(requestId);

                // 1.合并XLA Header数据
                FahBaseServiceResultImpl<List<int[]>> mergeServiceResult;
                // Headers must be processed before lines, because the line query is driven by the
                // batch numbers the header step returns.
                if (isNeedMerge) {
                    // 需要合并
                    stepMeter.startStep("Merge XLA Header Data");
                    mergeServiceResult = processXLAHeaderMerge(mergeRuleConfig,
                            srcMergeRequestIds, validMergeRules.getXlaPks(mergeRuleId), vhcHeaderSaveProcessor);
                } else {
                    // 不需要合并,直接转换
                    stepMeter.startStep("Direct Convert XLA Header Data");
                    mergeServiceResult = process_Direct_XLAHeaderToVchHeader(
                                mergeRuleConfig, srcMergeRequestIds, validMergeRules.getXlaPks(mergeRuleId),
                            vhcHeaderSaveProcessor);
                }
                stepMeter.stepCompleted();

                // The header result only feeds batchGrps; it is not added to mergeResult.
                batchGrps.addMergeServiceResult(mergeServiceResult);

                // 2.合并XLA Line Data
                for (List<Integer> outputGrp : batchGrps.getBatchGrps()){

                    // For each batch group the merge pass always runs before the direct-convert
                    // pass. Both receive isNeedMerge as fromMergeHeader and differ in the Boolean
                    // passed to the line query and in the stage set on the context.
                    stepMeter.startStep(String.format("Merge XLA Line Data with BatchGrp:%s", outputGrp));
                    mergeServiceResult = process_XLALine_Merge(
                            mergeRuleConfig, outputGrp, vhcLineSaveProcessor, isNeedMerge);
                    stepMeter.stepCompleted(mergeServiceResult);

                    stepMeter.startStep(String.format("Direct Convert XLA Line Data with BatchGrp:%s", outputGrp));
                    mergeServiceResult = process_XLALine_Direct_Convert(
                            mergeRuleConfig, outputGrp, vhcLineSaveProcessor, isNeedMerge);
                    stepMeter.stepCompleted(mergeServiceResult);
                }

                // Cleared after each rule so the next rule's line passes do not reread the batches
                // of the previous rule.
                batchGrps.reset(); // 重置批次

            }

        }

        // mergeResult holds only the exceptions added above; the results of each step go to
        // batchGrps or to the step meter.
        return mergeResult;
    }


    /**
     * 加载合并规则
     * @param mergeRuleId 合并规则ID
     */
    protected FahVchGrpAndMergeRuleConfig loadMergeRuleConfigFromCache(long mergeRuleId){

        FahVchGrpAndMergeRuleConfig mergeConfig;
        // Rule ID 0 stands for data with no group and no merge rule, and gets the service's null
        // model instead of a lookup; the sort override below is skipped for it.
        if (mergeRuleId == 0L) {
            // 无合并分组&合并规则数据
            mergeConfig = mergeConfigRuleService.getNullGroupAndMergeRuleModel();
        } else {
            // The line sort order is overwritten on the returned config so lines come back ordered
            // by Entrydc and then Entryid, using their positions in the line query row.
            mergeConfig = mergeConfigRuleService.getVchGrpAndMergeRuleConfig(mergeRuleId);

            // 重新设置排序字段
            mergeConfig.getVchLineMergeConfig().setSortFieldIndex(
                    new int[] {
                        FahMergeGLVoucherDaoImpl.QueryNeedMergeXLALinesFieldEnum.Entrydc.getPos(),
                        FahMergeGLVoucherDaoImpl.QueryNeedMergeXLALinesFieldEnum.Entryid.getPos()
                    });
        }
        return mergeConfig;
    }

    /**
     * XLA凭证和凭证头合并处理接口
     * @param mergeRuleConfig   合并规则
     * @param srcDataOwnerRequestIds 获取的原始数据隶属的任务ID集合 (可用来作为分组,也可为空)
     * @param saveMergeDataProcessor 生成合并价值结果并保存的处理类 {@link SaveMergeVchProcessor}
     */
    protected FahBaseServiceResultImpl<List<int[]>> processXLAHeaderMerge(
            FahVchGrpAndMergeRuleConfig mergeRuleConfig, Collection<Long> srcDataOwnerRequestIds,
            Collection<Long> xlaPks,
            SaveMergeVchProcessor saveMergeDataProcessor
    ){

        // The context is created before the query, unlike the direct-convert variant, as the
        // existing comment notes on ordering.
        long mergeRuleId = mergeRuleConfig.getMergeRuleId();
        long requestId = inputParam.getRequestId();

        // 顺序需要按照查询,排序来设置
        FahVchDataMergeContext mergeContext = mergeService.createMergeContext(
                inputParam.getRequestId(), VchMergedGrpTypeEnum.VCH_Header_Grp,
                mergeRuleConfig, saveMergeDataProcessor);

        // 查询需要头字段
        Object[] srcMergeRowBuf = new Object[FahVoucherIfEnum.values().length];

        // The buffer is sized to the FahVoucherIfEnum field count and handed to the DAO; rows are
        // sorted by the rule's header sort name so rows with equal merge keys sit together for the
        // merge.
        Iterator<Object[]> rowIterator = glVoucherDao.queryMergeGrpValidXlaHeader(requestId, mergeRuleId,
                srcMergeRowBuf, srcDataOwnerRequestIds, inputParam.isPreviewMode(),
                mergeRuleConfig.getQueryXlaHeaderSortName(), inputParam.getReverseStatus(), xlaPks);

        // Consumes the whole iterator; the returned list of int arrays is what doTaskJob gives to
        // batchGrps to derive the line batches.
        return mergeService.processMultiRecordMerge(mergeContext, rowIterator);
    }


    /**
     * 执行直接转换(Convert):
     * 不需要合并则不需要对数据进行分组和排序,可以直接操作和转换
     * @param mergeRuleConfig 合并配置规则
     * @param saveMergeDataProcessor 保存实现者
     */
    protected FahBaseServiceResultImpl<List<int[]>> process_Direct_XLAHeaderToVchHeader(
            FahVchGrpAndMergeRuleConfig mergeRuleConfig, Collection<Long> srcDataOwnerRequestIds,
            Collection<Long> xlaPks,
            SaveMergeVchProcessor saveMergeDataProcessor) {

        final long mergeRuleId = mergeRuleConfig.getMergeRuleId();
        final long requestId = inputParam.getRequestId();

        // 查询需要头字段
        Object[] srcMergeRowBuf = new Object[FahVoucherIfEnum.values().length];

        // Same header query as the merge variant, including the sort name, so both paths read the
        // same rows for a rule.
        Iterator<Object[]> rowIterator = glVoucherDao.queryMergeGrpValidXlaHeader(requestId, mergeRuleId,
                srcMergeRowBuf, srcDataOwnerRequestIds, inputParam.isPreviewMode(),
                mergeRuleConfig.getQueryXlaHeaderSortName(), inputParam.getReverseStatus(), xlaPks);

        // 顺序不需要按照原始顺序设置
        FahVchDataMergeContext mergeContext = mergeService.createMergeContext(
                inputParam.getRequestId(), VchMergedGrpTypeEnum.VCH_Header_Grp,
                mergeRuleConfig, saveMergeDataProcessor);
        // Marks the context as direct conversion so the service treats each row on its own rather
        // than grouping it with neighbours.
        mergeContext.setMergeStage(FahVchMergeStageEnum.Direct_Convert);

        // Headers are read into a new FahAeHeadersDTOs, and the converted rows are tagged with the
        // Final_Merge stage code, the same final stage a merged row would reach.
        return mergeService.processDateDirectConvert(rowIterator, new FahAeHeadersDTOs(), mergeContext,
                FahVchMergeStageEnum.Final_Merge.getCode());
    }


    /**
     * XLA分录合并处理接口
     * @param mergeRuleConfig 合并规则
     * @param saveBatchNumbers 需要合并保存的批次号
     * @param saveMergeDataProcessor 生成合并价值结果并保存的处理类 {@link SaveMergeVchProcessor}
     * @param fromMergeHeader 是否来自于合并头
     */
    protected FahBaseServiceResultImpl<List<int[]>> process_XLALine_Merge(
            FahVchGrpAndMergeRuleConfig mergeRuleConfig, Collection<Integer> saveBatchNumbers,
            SaveMergeVchProcessor saveMergeDataProcessor, boolean fromMergeHeader){

        long requestId = inputParam.getRequestId();

        // 顺序需要按照查询,排序来设置
        FahVchDataMergeContext mergeContext = mergeService.createMergeContext(
                inputParam.getRequestId(), VchMergedGrpTypeEnum.VCH_Line_Grp,
                mergeRuleConfig, saveMergeDataProcessor);

        // 使用自定义参数生成迭代器
        FahMergeGLVoucherDaoImpl.QueryNeedMergeXLALinesParam queryParam = new FahMergeGLVoucherDaoImpl.QueryNeedMergeXLALinesParam(requestId, mergeRuleConfig.getMergeRuleId(),
                saveBatchNumbers, inputParam.isPreviewMode(), mergeRuleConfig.getVchLineMergeConfig().getSortFieldIndex(),
                mergeRuleConfig.needReCalcDCAmt(), Boolean.TRUE, fromMergeHeader);

        // Lines are restricted to the given batch numbers and rule, sorted by the index set in
        // loadMergeRuleConfigFromCache. The needReCalcDCAmt flag and fromMergeHeader are passed
        // through, and the Boolean TRUE separates this query from the direct-convert one.
        Iterator<Object[]> rowIterator = glVoucherDao.loadNeedMergeXLALines(queryParam);

        // Runs the same multi-record merge as headers, but with a VCH_Line_Grp context, so the
        // output goes to the line save processor.
        return mergeService.processMultiRecordMerge(mergeContext, rowIterator);
    }

    /**
     * 需要按照顺序处理直接转换
     * @param mergeRuleConfig 归集规则
     * @param saveBatchNumbers 合并凭证分录保存批次集合
     * @param saveMergeDataProcessor 凭证分录保存处理器
     * @param fromMergeHeader 是否来自于合并头
     */
    protected FahBaseServiceResultImpl<List<int[]>> process_XLALine_Direct_Convert(
            FahVchGrpAndMergeRuleConfig mergeRuleConfig, Collection<Integer> saveBatchNumbers,
            SaveMergeVchProcessor saveMergeDataProcessor, boolean fromMergeHeader) {

        long mergeRuleId = mergeRuleConfig.getMergeRuleId();
        long requestId = inputParam.getRequestId();

        // A fresh context is created per pass, so stage settings from the merge pass do not carry
        // into this one.
        FahVchDataMergeContext mergeContext = mergeService.createMergeContext(
                inputParam.getRequestId(), VchMergedGrpTypeEnum.VCH_Line_Grp,
                mergeRuleConfig, saveMergeDataProcessor);
        mergeContext.setMergeStage(FahVchMergeStageEnum.Direct_Convert);

        // 使用自定义参数生成迭代器
        FahMergeGLVoucherDaoImpl.QueryNeedMergeXLALinesParam queryParam = new FahMergeGLVoucherDaoImpl.QueryNeedMergeXLALinesParam(requestId, mergeRuleConfig.getMergeRuleId(),
                saveBatchNumbers, inputParam.isPreviewMode(), mergeRuleConfig.getVchLineMergeConfig().getSortFieldIndex(),
                mergeRuleConfig.needReCalcDCAmt(), Boolean.FALSE, fromMergeHeader);

        // Differs from the merge-pass query only in the Boolean FALSE, so the two passes read the
        // lines picked out by that flag under the same batches and sort order.
        Iterator<Object[]> rowIterator = glVoucherDao.loadNeedMergeXLALines(queryParam);

        // Each line is converted into a new FahVoucherEntryIfDTOs and stamped with the Final_Merge
        // stage code.
        return mergeService.processDateDirectConvert(rowIterator, new FahVoucherEntryIfDTOs(), mergeContext,
                FahVchMergeStageEnum.Final_Merge.getCode());
    }



    /**
     * Exposes the DAO used for all header and line queries of this task.
     */
    public FahMergeGLVoucherDaoImpl getGlVoucherDao() {
        return glVoucherDao;
    }

    /**
     * Replaces the DAO for every later query of this instance, including the queries inside a
     * running doTaskJob loop.
     */
    public void setGlVoucherDao(FahMergeGLVoucherDaoImpl glVoucherDao) {
        this.glVoucherDao = glVoucherDao;
    }

}
