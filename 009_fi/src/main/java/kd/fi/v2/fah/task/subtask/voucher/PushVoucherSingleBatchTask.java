/*
 * Pushes one batch of draft vouchers into the general-ledger tables. doTaskJob runs four stages in
 * a fixed order. It stamps the batch sequence number on the voucher headers. It fetches voucher
 * numbers, writes them into the header rows, truncates dates when asked and marks cash-flow fields
 * for clearing. It inserts the headers, then streams the lines to per-batch insert blocks, and
 * finally submits the vouchers. The map of entry IDs to clear, keyed "MAIN" and "SUP", passes from
 * the pre-save stage to the line-writing stage. When the first or second stage fails, XLA and
 * event status are updated before the exception is rethrown.
 */
package kd.fi.v2.fah.task.subtask.voucher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.FahDB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherEntryDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEnum;
import kd.fi.v2.fah.cache.TaskShareCacheFactory;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.converters.basedata.BatchQueryDynamicObjectConvertor;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.converters.dynamicobjects.DtoToDynamicObjectConvertHelper;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.models.voucher.FahGLVoucher;
import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.services.coderules.GLCodeRuleServicesImpl;
import kd.fi.v2.fah.services.vch.FahPushVoucherServiceImpl;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.task.executor.FahExecutorTaskTypeEnum;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.params.input.PushVoucherSingleBatchTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.util.NewEventCashFlowClearUtil;
import kd.fi.v2.fah.utils.DateValueUtils;
import kd.fi.v2.fah.utils.concrrent.FahFutureUtils;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.v2.fah.utils.timemeter.SingleStepTimeCostMeter;

/**
 * 事件推送凭证单队列分组任务
 *
 */
public class PushVoucherSingleBatchTask extends AbstractCommonDataWorkTask<PushVoucherSingleBatchTaskInputParam> {
    private static final Log logger = LogFactory.getLog(PushVoucherSingleBatchTask.class);
    protected final FahPushVoucherServiceImpl pushService = FahPushVoucherServiceImpl.getInstance();
    /**
     * Set in init from the factory, keyed by request id and reverse flag; it supplies the lookup
     * cache used for numbering and the task logger used by the step meter.
     */
    private FahTaskShareCacheFactory.FahTaskShareComponentPack taskShareComponentPack;
    /**
     * Records each named stage; every startStep is closed by stepCompleted or stepFailed, and
     * sub-step groups nest inside a stage.
     */
    private SingleStepTimeCostMeter stepMeter;

    /**
     * Async line-save blocks grouped by the name of the thread that queued them;
     * doTransferVoucherToGL waits on every block in this map before it reports success.
     */
    private final Map<String, List<FahBaseTaskExecutionBlockImpl<?, ?, String>>> futureListThreadMap_DB = new ConcurrentHashMap<>(8);

    public PushVoucherSingleBatchTask(PushVoucherSingleBatchTaskInputParam taskInputParam) {
        super(taskInputParam);
        init();
    }

    public PushVoucherSingleBatchTask(PushVoucherSingleBatchTaskInputParam taskInputParam, TaskShareCacheFactory.TaskShareComponentPack taskShareComponentPack) {
        super(taskInputParam);
        init();
    }

    @Override
    protected void init() {
        // The boolean is true only when the input's reverse status is REVERSE_EVENT, so the pack
        // is looked up per request and per direction.
        this.taskShareComponentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(inputParam.getRequestId(), inputParam.getReverseStatus() == EventReverseStatusEnum.REVERSE_EVENT);
        this.stepMeter = new FahSingleStepTimeCostMeter(inputParam.getRequestId(), "PushVoucherSingleBatchTask", logger, taskShareComponentPack.taskLogger);
    }

    @Override
    public FahSimpleTaskResult doTaskJob() throws Exception {
        long requestId = this.inputParam.getRequestId();
        GlVoucherDTOs voucherDTOs = inputParam.getVoucherDTOs();
        int pushGrpSeq = inputParam.getBatchSeqNo();
        boolean isPreview = inputParam.isPreviewMode();
        FahSimpleTaskResult<Collection<Long>> mergeResult = new FahSimpleTaskResult<>(requestId, this, inputParam);
        mergeResult.resetTaskStatistic(1, 3);
        String stageName = null;

        // 设置凭证表头的事件推送组号
        Set<Long> vchIds = null;
        try {
            // Distinct header IDs from the Id column; they become the task result and the key set
            // for every later stage, including status updates and cleanup.
            vchIds = voucherDTOs.getColumnAllDistinctValues(GlVoucherEnum.Id.getDBFieldIndex());
            mergeResult.setResult(vchIds);
            stepMeter.startStep(stageName = "Update Voucher_If Push Group Sequence No:" + pushGrpSeq);
            // Stamping the batch sequence on the headers lets the later status update and submit
            // filter this batch's vouchers by push group.
            pushService.update_voucher_pushGrpSeq(vchIds, pushGrpSeq);
            stepMeter.stepCompleted();
        } catch (Exception ex) {
            ex.printStackTrace();
            String msg = String.format("PushOneToOneVoucherSingleBatchTask: Error on [%s] Request=%d, Batch:%d", stageName, requestId, pushGrpSeq) + " -> " + ex.getLocalizedMessage();
            logger.error(msg, ex);
            stepMeter.stepFailed(ex);
            // 更新XLA和事件的状态
            pushService.update_XLA_and_Event_Status_ByGrpId(requestId, vchIds, FahPushVoucherServiceImpl.FilterIDFieldTypeEnum.SrcRecId, isPreview, Boolean.FALSE, stepMeter);
            throw new FahServiceException(msg, ex);
        }

        try {
            // 获取凭证单号
            stepMeter.startStep(stageName = "Get Voucher Number From CodeRule Service. PushGrpId:" + pushGrpSeq);
            // Numbers come back in the same order as the header rows; onBeforeSaveGLVoucher
            // consumes them by row index.
            String[] vchNumbers = batch_get_voucher_numbers(voucherDTOs, inputParam.getGL_Voucher_EntityType(), taskShareComponentPack.getDynLookupCache());
            stepMeter.stepCompleted();

            stepMeter.startStep(stageName = "Pre-Save Voucher Process. PushGrpId:" + pushGrpSeq);
            Map<String, Set<Long>> dataClearMap = new HashMap<>();
            // A view DTO walks the rows with its own cursor, so voucherDTOs can still be read from
            // the first row when the headers are inserted.
            onBeforeSaveGLVoucher(voucherDTOs.createViewDTO(), vchNumbers, inputParam.isNeedTruncateTime(), dataClearMap, inputParam.getFetchLineBatchSize());
            // 单号已写入凭证表头，在此及早回收
            vchNumbers = null;
            stepMeter.stepCompleted();

            stepMeter.startStep(stageName = "Transfer Draft Voucher to GL. PushGrpId:" + pushGrpSeq);
            // Relies on the header rows already holding their numbers and truncated dates, and on
            // dataClearMap being filled by the previous step.
            this.doTransferVoucherToGL(voucherDTOs, vchIds, inputParam.getFetchLineBatchSize(), dataClearMap);
            stepMeter.stepCompleted();
        } catch (Exception ex) {
            ex.printStackTrace();
            String msg = String.format("PushOneToOneVoucherSingleBatchTask: Error on [%s] Request=%d, Batch:%d", stageName, requestId, pushGrpSeq) + " -> " + ex.getLocalizedMessage();
            logger.error(msg, ex);
            stepMeter.stepFailed(ex);
            // 更新XLA和事件的状态
            Map<String, Set<Long>> vchErrorGrps = new HashMap<>(1);
            // All vouchers of the batch are reported as failed under a single empty-string group
            // key.
            vchErrorGrps.put("", new HashSet<>(vchIds));
            // Here the status update filters by push group, since the sequence number was stamped
            // in the first stage.
            pushService.update_XLA_and_Event_Status(requestId, FahPushVoucherServiceImpl.FilterIDFieldTypeEnum.PushGrpId
                    , Collections.emptyList(), Collections.singleton(pushGrpSeq), vchErrorGrps, isPreview, stepMeter);
            throw new FahServiceException(msg, ex);
        }

        try {
            // The finally block closes the step even when submit throws; the exception then
            // propagates with no status update in this method.
            stepMeter.startStep("Submit GL Voucher. PushGrpId:" + pushGrpSeq);
            pushService.submitGLVoucher_new(requestId, pushGrpSeq, vchIds, inputParam.isPreviewMode(), inputParam.getBillGrp());
        } finally {
            stepMeter.stepCompleted();
        }
        return mergeResult;
    }

    /**
     * 批量获取凭证单号
     *
     * @param voucherDTOs    - 当前事件推送凭证的所有表头
     * @param mainEntityType - 凭证主体 元数据
     * @param dynLookupCache - 查询缓存
     * @return - 凭证单号
     */
    protected String[] batch_get_voucher_numbers(GlVoucherDTOs voucherDTOs, MainEntityType mainEntityType, BatchQueryDynamicObjectConvertor dynLookupCache) {
        // Headers are converted to entity objects because the code-rule service numbers
        // "gl_voucher" records from them; the list keeps row order, so the array lines up with the
        // DTO rows.
        List<DynamicObject> voucherDyns = DtoToDynamicObjectConvertHelper.toDynamicObjectList(voucherDTOs, mainEntityType, dynLookupCache);
        List<String> voucherNumbers = GLCodeRuleServicesImpl.getNumbers("gl_voucher", voucherDyns);
        return voucherNumbers.toArray(new String[0]);
    }

    /**
     * 凭证保存之前的预处理
     * 设置凭证单号、按需去除日期时间，并收集需清除的现金流量数据
     *
     * @param viewDtos             - 凭证对象类
     * @param vchNumbers           - 凭证单号
     * @param needTruncateTime     - 是否去除日期时间
     * @param dataClearMap         - 现金流量字段数据清除Map
     * @param fetchLineBatchSize   - 凭证IO分片批量大小
     * @return - 凭证表头ID集合
     */
    protected Set<Long> onBeforeSaveGLVoucher(GlVoucherDTOs viewDtos, String[] vchNumbers, boolean needTruncateTime, Map<String, Set<Long>> dataClearMap, int fetchLineBatchSize) {
        // One calendar is created only when truncation is needed and is reused for every row.
        Calendar calendar = needTruncateTime ? GregorianCalendar.getInstance() : null;
        Set<Long> headerIds = new HashSet<>(viewDtos.getTotalRowCnt());
        stepMeter.startNewSubStepGrp("onBeforeSaveGLVoucher");

        stepMeter.startStep("Loop GlVoucherDTOs");
        int rowIndex = 0;
        Map<Long, Tuple<Long, Date>> headDataCache = new HashMap<>(viewDtos.getTotalRowCnt());
        // moveToNextParamRow returns a negative value after the last row. Row i receives
        // vchNumbers[i], so the array needs at least as many entries as there are rows; for
        // example, 3 headers take numbers[0] to numbers[2].
        while (viewDtos.moveToNextParamRow() >= 0) {
            viewDtos.setNumber(vchNumbers[rowIndex++]);
            // 将业务日期和记账日期精度到天，抹除时间
            if (needTruncateTime) {
                viewDtos.setBizDate(DateValueUtils.truncateDate(calendar, viewDtos.getBizDate()));
                viewDtos.setBookedDate(DateValueUtils.truncateDate(calendar, viewDtos.getBookedDate()));
            }

            headerIds.add(viewDtos.getId());
            // Caches the organization and the booked date after any truncation, so the cash-flow
            // check sees the same date that will be saved.
            headDataCache.put(viewDtos.getId(), Tuple.create(viewDtos.getOrgId(), viewDtos.getBookedDate()));
        }
        stepMeter.stepCompleted();

        stepMeter.startStep("Clear Cash FlowData");
        // Merges the entry IDs to clear into the caller's map, which doTransferVoucherToGL reads
        // while writing lines.
        dataClearMap.putAll(this.clearCashFlowData(headDataCache, fetchLineBatchSize));
        stepMeter.stepCompleted();

        stepMeter.completedSubStepGrp();
        return headerIds;
    }

    /**
     * 清除现金流量表项值处理
     *
     * @param headDataCache - 凭证表头基础数据缓存 Key：ID、Value-Item1:企业ID、Item2:记账日期
     * @param fetchLineBatchSize - 凭证IO分片批量大小
     * @return key:MAIN/SUP, 被标记需要清除的凭证分录ID集合
     */
    private Map<String, Set<Long>> clearCashFlowData(Map<Long, Tuple<Long, Date>> headDataCache, int fetchLineBatchSize) {
        // 无凭证表头时直接返回
        if (headDataCache.isEmpty()) {
            // Returns an empty map so the caller's putAll adds nothing.
            return new HashMap<>();
        }

        // Line rows for these headers arrive as buffers of up to fetchLineBatchSize rows; each
        // buffer is walked through a view.
        Iterator<GlVoucherEntryDTOs> lineIterator = pushService.load_need_push_voucher_line(headDataCache.keySet(), fetchLineBatchSize);
        long lastVchHeaderId = -1;
        List<FahGLVoucher> vouchers = new ArrayList<>(headDataCache.size());
        FahGLVoucher voucher = null;
        while (lineIterator.hasNext()) {
            GlVoucherEntryDTOs vchLineBatchBuf = lineIterator.next();
            GlVoucherEntryDTOs lineViewDto = vchLineBatchBuf.createViewDTO();
            while (lineViewDto.moveToNextParamRow() >= 0) {
                long curVchHeaderId = lineViewDto.getId();
                // A new voucher starts whenever the header id changes, so each header's lines must
                // arrive one after another. For example, line header ids 5, 5, 7 build two
                // vouchers with 2 and 1 entries. The counter carries across buffer boundaries
                // because lastVchHeaderId is declared outside the loop.
                if (curVchHeaderId != lastVchHeaderId) {
                    voucher = new FahGLVoucher();
                    lastVchHeaderId = curVchHeaderId;
                    Tuple<Long, Date> dateTuple = headDataCache.get(curVchHeaderId);
                    voucher.setOrgId(dateTuple.item1);
                    voucher.setBookedDate(dateTuple.item2);
                    vouchers.add(voucher);
                }
                FahGLVoucherEntry entry = new FahGLVoucherEntry();
                entry.setEntryId(lineViewDto.getEntryId());
                entry.setAccountId(lineViewDto.getAccountId());
                entry.setAssgrpId(lineViewDto.getAssgrpId());
                entry.setDcDirectory(ObjectConverterFactory.getInteger(lineViewDto.getEntryDC()));
                entry.setSupcfamount(lineViewDto.getSuppCfAmount());
                entry.setLocalCredit(lineViewDto.getLocalCredit());
                entry.setLocalDebit(lineViewDto.getLocalDebit());
                entry.setMaincfamount(lineViewDto.getMainCfAmount());
                entry.setMaincfitemID(lineViewDto.getMainCfItemId());
                entry.setMaincfassgrp(lineViewDto.getMainCfAssGrpId());
                entry.setSupcfitemID(lineViewDto.getSuppCfItemId());
                // The entry carries its header id, not its own id; the entry's own id is held in
                // entryId.
                entry.setId(curVchHeaderId);
                if (voucher != null) {
                    voucher.getEntryRows().add(entry);
                }
            }
        }
        // The result is read with the keys "MAIN" and "SUP" when lines are written, as sets of
        // entry IDs whose cash-flow fields are zeroed.
        return NewEventCashFlowClearUtil.collectCFData(vouchers);
    }

    /**
     * 按数据包保存凭证数据
     *
     * @param voucherDTOs        - 凭证表头
     * @param headerIds          - 凭证表头ID集合
     * @param fetchLineBatchSize - 数据库操作时，数据分包大小
     * @param dataClearMap       - 现金流量字段数据清除Map
     * @return [0]:totalLineCnt；[1]:lineSaveBatchCnt
     */
    protected int[] doTransferVoucherToGL(GlVoucherDTOs voucherDTOs, Collection<Long> headerIds, int fetchLineBatchSize, Map<String, Set<Long>> dataClearMap) {
        stepMeter.startNewSubStepGrp("doTransferVoucherToGL");

        stepMeter.startStep("load_need_push_voucher_line");
        // 读取待推送的凭证分录
        Iterator<GlVoucherEntryDTOs> lineIterator = pushService.load_need_push_voucher_line(headerIds, fetchLineBatchSize);
        stepMeter.stepCompleted();

        long lastVchHeaderId = -1;
        int vchLineSeqNo = 0;
        int lineSaveBatchCnt = 0;
        int totalLineCnt = 0;
        try {
            // 先保存凭证表头
            stepMeter.startStep("save GL Voucher Header");
            // Headers are committed in their own new transaction, apart from the line inserts; the
            // catch below therefore deletes header rows as well as line rows.
            try (TXHandle tx = TX.requiresNew("saveVchHead")) {
                FahBaseDaoImpl.doInsertEx(FAHCommonConstant.FI, voucherDTOs);
            }
            stepMeter.stepCompleted(String.format("GLVoucher Header Cnt=%d", voucherDTOs.getTotalRowCnt()));

            stepMeter.startStep("save GL Voucher Lines");
            while (lineIterator.hasNext()) {
                GlVoucherEntryDTOs vchLineBatchBuf = lineIterator.next();
                GlVoucherEntryDTOs lineViewDto = vchLineBatchBuf.createViewDTO();
                while (lineViewDto.moveToNextParamRow() >= 0) {
                    long curVchHeaderId = lineViewDto.getId();
                    // The line sequence restarts at each new header; header ids 5, 5, 7 get seq 1,
                    // 2, 1. It continues across buffers for a header that spans two buffers.
                    if (curVchHeaderId != lastVchHeaderId) {
                        vchLineSeqNo = 0;
                        lastVchHeaderId = curVchHeaderId;
                    }
                    vchLineSeqNo++;
                    lineViewDto.setSeq(vchLineSeqNo);

                    // Entries marked under MAIN get the main cash-flow amount, item and auxiliary
                    // group zeroed. Entries marked under SUP get the supplementary amount and item
                    // zeroed.
                    Set<Long> mainClearSet = dataClearMap.get("MAIN");
                    Set<Long> supClearSet = dataClearMap.get("SUP");
                    Long entryId = lineViewDto.getEntryId();
                    if (mainClearSet != null && mainClearSet.contains(entryId)) {
                        lineViewDto.setMainCfAmount(BigDecimal.ZERO);
                        lineViewDto.setMainCfItemId(0L);
                        lineViewDto.setMainCfAssGrpId(0L);
                    }
                    if (supClearSet != null && supClearSet.contains(entryId)) {
                        lineViewDto.setSuppCfAmount(BigDecimal.ZERO);
                        lineViewDto.setSuppCfItemId(0L);
                    }
                }
                // 逐批保存凭证分录
                saveVoucherLineAsync(vchLineBatchBuf, lineSaveBatchCnt++, lineIterator.hasNext());
                totalLineCnt += vchLineBatchBuf.getTotalRowCnt();
            }

            // 等待异步保存凭证分录的任务完成
            long requestId = getInputParam().getRequestId();
            FahBgTaskLogger taskLogger = FahTaskShareCacheFactory.getTaskLogger(requestId);
            // Blocks until every line-save block registered in the map has finished, logging
            // through the request's task logger.
            FahFutureUtils.checkFutureFinish("vchLineDB", futureListThreadMap_DB, requestId, taskLogger);
            stepMeter.stepCompleted(String.format("Line Save Batch:%d, Total LineCnt=%s", lineSaveBatchCnt, totalLineCnt));
        } catch (Exception ex) {
            ex.printStackTrace();
            stepMeter.stepFailed(ex);
            logger.error(ex.getLocalizedMessage(), ex);
            // Any failure removes all header and line rows for these IDs, so no partly written
            // batch stays in the ledger tables; the original exception is then rethrown.
            clearVchHeadAndLineDirtyData(headerIds);
            throw ex;
        }
        return new int[]{totalLineCnt, lineSaveBatchCnt};
    }

    /**
     * 清理批次数据凭证表头和分录脏数据
     * 当抛出异常后的凭证入库事务回滚时，分录数据表会出现部分批次已插入，部分未插入的脏数据残留，需要进行清理
     *
     * @param vchHeadIds - 当前批次凭证表头ID集合
     */
    protected static void clearVchHeadAndLineDirtyData(Collection<Long> vchHeadIds) {
        // Returns at once for a null or empty collection, so no DELETE is built with an empty IN
        // list.
        if (CollectionUtils.isEmpty(vchHeadIds)) {
            return;
        }

        SqlBuilder vchLineDeleteSql = new SqlBuilder();
        SqlBuilder vchHeadDeleteSql = new SqlBuilder();

        // Both statements delete by header id, because the line table keys its rows to the header
        // through fid.
        vchLineDeleteSql.appendIn("delete from t_gl_voucherentry where fid", vchHeadIds.toArray());
        vchHeadDeleteSql.appendIn("delete from t_gl_voucher where fid", vchHeadIds.toArray());

        // Lines are deleted before headers, and both deletes run in one new transaction that does
        // not depend on any failed outer one.
        try (TXHandle tx = TX.requiresNew("clearVchHeadAndLineDirtyData")) {
            // 清理脏数据 - 凭证分录
            FahDB.execute(FAHCommonConstant.FI, vchLineDeleteSql);
            // 清理脏数据 - 凭证表头
            FahDB.execute(FAHCommonConstant.FI, vchHeadDeleteSql);
        }
    }

    /**
     * 保存凭证分录 - 异步线程执行
     *
     * @param vchLineBatchBuf - 批量 凭证分录数据缓存区
     * @param lineSaveBatchCnt - 批量循环序列号
     */
    protected void saveVoucherLineAsync(GlVoucherEntryDTOs vchLineBatchBuf, int lineSaveBatchCnt, boolean lastBatch) {
        // IO 写入 凭证分录
        // 将主线程的 TraceID 传递到子线程
        String traceId = RequestContext.get().getTraceId();
        long requestId = this.getInputParam().getRequestId();
        FahBaseTaskExecutionBlockImpl<?, ?, String> future_vchLineDB = new FahBaseTaskExecutionBlockImpl<>(
                lineSaveBatchCnt, vchLineBatchBuf, srcData -> {
            RequestContext.get().setTraceId(traceId);

            // Each line batch commits or rolls back in its own new transaction. On an insert
            // error, the block marks the rollback, logs the stack trace to the task log and
            // rethrows so the block fails.
            try (TXHandle tx = TX.requiresNew("saveVchLine")) {
                try {
                    FahBaseDaoImpl.doInsertEx(FAHCommonConstant.FI, srcData);
                } catch (Exception insertEx) {
                    tx.markRollback();
                    String errMsg = ExceptionUtils.getExceptionStackTraceMessage(insertEx);
                    logger.error("buildEventData_saveVoucherLineAsync, err: {}", errMsg);
                    FahTaskShareCacheFactory.getTaskLogger(requestId).addDetailEntryErr("buildEventData_saveVoucherLineAsync, err:" + errMsg);
                    throw insertEx;
                }
            }
            // The worker thread's name is the block's String result.
            return Thread.currentThread().getName();
        });

        String mainThread = Thread.currentThread().getName();
        // 将异步线程映射到mainThread
        futureListThreadMap_DB.computeIfAbsent(mainThread, k -> new LinkedList<>()).add(future_vchLineDB);

        // The last buffer is sent to the SyncThread executor type and every earlier buffer to the
        // SaveVchLineDB type.
        FahExecutorTaskTypeEnum taskTypeEnum = lastBatch ? FahExecutorTaskTypeEnum.SyncThread : FahExecutorTaskTypeEnum.SaveVchLineDB;
        FahExecutorFactory.getExecutor(taskTypeEnum)
                .execute(future_vchLineDB);
    }
}
