/*
 * Merges voucher header rows or voucher line rows into grouped records and saves them in numbered
 * batches, or copies rows one to one in batches without merging. A caller first builds a
 * SaveMergeVchProcessor, wraps it in a FahVchDataMergeContext from createMergeContext, then feeds
 * source rows to processMultiRecordMerge or processDateDirectConvert. The context is the shared
 * state: read indexes, merge stage, counters and the list of saved batch numbers. When the context
 * starts in First_Merge, the first pass saves its groups, and process_final_merge reloads them by
 * batch number and merges them again. Results are lists of int arrays whose first element is a
 * batch number, which MergeSaveBatchGrps packs into groups under a record limit.
 */
package kd.fi.v2.fah.services.vch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherEntryIfEnum;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.dao.engine.vch.impl.FahMergeGLVoucherDaoImpl;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.dto.ExtendsFieldData;
import kd.fi.v2.fah.engine.sequence.FahUniqueSequenceManager;
import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.models.datamerge.BaseDataRowMergeConfig;
import kd.fi.v2.fah.models.groupmerge.FahVchGrpAndMergeRuleConfig;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;
import kd.fi.v2.fah.models.vchmerge.FahVchMergedDataGrp;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.services.FahBaseServiceResultImpl;
import kd.fi.v2.fah.services.IFahService;
import kd.fi.v2.fah.services.vch.processor.AbstractVchDTOPreSaveProcessorImpl;
import kd.fi.v2.fah.services.vch.processor.SaveMergeVchProcessor;
import kd.fi.v2.fah.services.vch.processor.VoucherEntryIfDTOPreSaveProcessorImpl;
import kd.fi.v2.fah.services.vch.processor.VoucherIfDTOPreSaveProcessorImpl;
import kd.fi.v2.fah.services.vch.processor.XLAHeaderToVoucherIfProcessorImpl;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;

/**
 * 凭证数据合并服务实现类
 **/


public class FahVoucherMergeServiceImpl implements IFahService {
    private static final Log logger = LogbackFactory.getLog(FahVoucherMergeServiceImpl.class);

    /**
     * Eagerly built shared instance returned by getInstance; the public constructor still allows
     * other instances.
     */
    private static final FahVoucherMergeServiceImpl instance;

    static {
        instance = new FahVoucherMergeServiceImpl();
    }

    /**
     * 获取FahVoucherMergeServiceImpl服务类实例
     * @return
     */
    public static FahVoucherMergeServiceImpl getInstance() {
        return instance;
    }

    /**
     * The same DAO is handed to every save processor built here and is also used by
     * process_final_merge to reload first-stage groups.
     */
    protected FahMergeGLVoucherDaoImpl glVoucherDao = FahMergeGLVoucherDaoImpl.getInstance();
    public FahVoucherMergeServiceImpl() {
    }

    // 多记录合并统计点索引
    public static final int MulMergeCnt_Total_SrcRec            = 0;
    public static final int MulMergeCnt_Fst_Merge_OutputRec     = 1;
    public static final int MulMergeCnt_Fst_Merged_Rec          = 2;
    public static final int MulMergeCnt_Fst_Merge_SrcRecBatch   = 3;
    public static final int MulMergeCnt_Fst_Merge_OutputBatch   = 4;

    /**
     * Indexes 5 to 8 are set only by process_final_merge; with 0 to 4 they fill the nine statistic
     * points allocated in processMultiRecordMerge.
     */
    public static final int MulMergeCnt_Sec_Merge_OutputRec      = 5;
    public static final int MulMergeCnt_Sec_Merge_FailRec        = 6;
    public static final int MulMergeCnt_Sec_Merged_Rec           = 7;
    public static final int MulMergeCnt_Sec_Merge_OutputBatch    = 8;

    // 单次合并:合并的组记录,失败记录
    public static final int SingleMergeCnt_OutputRec        = 0;
    public static final int SingleMergeCnt_FailRec          = 1;
    /**
     * 创建一个凭证合并数据保存处理器对象
     * @param requestId
     * @param mergedGrpType
     * @return
     */
    public SaveMergeVchProcessor createSaveMergeVchProcessor(long requestId, @NotNull VchMergedGrpTypeEnum mergedGrpType) {
        List<AbstractVchDTOPreSaveProcessorImpl> preSaveProcessors = new LinkedList<>();
        SaveMergeVchProcessor processor = new SaveMergeVchProcessor(requestId);
        // Sized with one slot per merge stage; processDateDirectConvert later draws its batch
        // numbers from the slot it is given through incrementAndGet.
        processor.setSequenceManager(new FahUniqueSequenceManager(FahVchMergeStageEnum.values().length));

        processor.setSaveMergedDataDao(this.glVoucherDao);
        processor.setDtoPreSaveProcessors(preSaveProcessors);
        // The header type gets two pre-save processors, added in this order, and the line type
        // gets one; any other type throws, so no processor is returned for it.
        switch (mergedGrpType) {
            case VCH_Header_Grp:
                preSaveProcessors.add(
                        new XLAHeaderToVoucherIfProcessorImpl(requestId)
                );
                preSaveProcessors.add(
                        new VoucherIfDTOPreSaveProcessorImpl(requestId)
                );
                break;
            case VCH_Line_Grp:
                preSaveProcessors.add(
                        new VoucherEntryIfDTOPreSaveProcessorImpl(requestId)
                );
                break;
            default:
                throw new FahNotSupportedException("Not Support Merge Group Type: " + mergedGrpType);
        }

        return processor;
    }

    /**
     * 根据合并分组对象类型创建对应的合并上下文
     * @param requestId
     * @param mergedGrpType
     * @param mergeRuleConfig
     * @param saveMergeDataProcessor
     * @return
     */
    public FahVchDataMergeContext createMergeContext(long requestId, @NotNull VchMergedGrpTypeEnum mergedGrpType
                                                             , @NotNull FahVchGrpAndMergeRuleConfig mergeRuleConfig
                                                             , @NotNull SaveMergeVchProcessor saveMergeDataProcessor) {
        int extField_DbfieldIndex;
        // Stays null here and is passed to the context as is.
        List<ExtendsFieldData> extFieldMetas = null;
        long mergeRuleId = mergeRuleConfig.getMergeRuleId();
        int mergeRowTotalColumnCnt, grpIdReadIdx, parentGrpIdReadIdx, extFieldReadIdx, distinctAddKeyIndex;
        switch(mergedGrpType) {
            case VCH_Header_Grp:
                extField_DbfieldIndex = FahVoucherIfEnum.ExtFields.getDbfieldIndex();
                mergeRowTotalColumnCnt = FahVoucherIfEnum.values().length;
                grpIdReadIdx = FahVoucherIfEnum.Id.getDbfieldIndex();
                // Header groups have no parent, and -1 makes processMultiRecordMerge and
                // process_final_merge skip reading a parent id.
                parentGrpIdReadIdx = -1;
                extFieldReadIdx = FahVoucherIfEnum.ExtFields.getDbfieldIndex();
                BaseDataRowMergeConfig rowMergeConfig = mergeRuleConfig.getVchHeaderMergeConfig();
                // Uses the write position of the first unique accumulate column, or -1 when none
                // is configured; e.g. columns at write positions 7 and 9 give 7.
                if (rowMergeConfig.getUniqueAccumulateColumns() == null || rowMergeConfig.getUniqueAccumulateColumns().isEmpty())
                    distinctAddKeyIndex = -1;
                else
                    distinctAddKeyIndex = rowMergeConfig.getUniqueAccumulateColumns().get(0).getWritePos();
                break;
            case VCH_Line_Grp:
                extField_DbfieldIndex = FahVoucherEntryIfEnum.ExtFields.getDbfieldIndex();
                mergeRowTotalColumnCnt = FahVoucherEntryIfEnum.values().length;
                // Line rows are grouped by their entry id, and the header Id is read as the parent
                // group id.
                grpIdReadIdx = FahVoucherEntryIfEnum.EntryId.getDbfieldIndex();
                parentGrpIdReadIdx = FahVoucherEntryIfEnum.Id.getDbfieldIndex();
                extFieldReadIdx = FahVoucherEntryIfEnum.ExtFields.getDbfieldIndex();
                // Line groups never use a distinct-add key.
                distinctAddKeyIndex = -1;
                break;
            default:
                throw new FahNotSupportedException("Not Support Merge Group Type: " + mergedGrpType);
        }
        FahVchDataMergeContext mergeContext = new FahVchDataMergeContext(mergedGrpType, requestId, mergeRuleId
                , mergeRuleConfig, extField_DbfieldIndex, extFieldMetas);
        mergeContext.setGrpIdReadIdx(grpIdReadIdx);
        mergeContext.setParentGrpIdReadIdx(parentGrpIdReadIdx);
        mergeContext.setExtFieldIndex(extFieldReadIdx);
        mergeContext.setDataRowDistinctAddKeyIndex(distinctAddKeyIndex);

        mergeContext.setSaveMergedDataProcessor(saveMergeDataProcessor);
        // With the forced second merge on, the context starts in First_Merge so
        // processMultiRecordMerge runs a second pass; otherwise it starts in Final_Merge and only
        // one pass is made.
        if (FahOptimizeControlPanel.force_use_SecondMerge()) {
            mergeContext.setMergeStage(FahVchMergeStageEnum.First_Merge);
            mergeContext.setStageAutoChanged(Boolean.TRUE);
        } else {
            mergeContext.setMergeStage(FahVchMergeStageEnum.Final_Merge);
        }
        // Column count is the size of the matching field enum, so it follows the header or line
        // layout chosen above.
        mergeContext.setMergeRowTotalColumnCnt(mergeRowTotalColumnCnt);

        return mergeContext;
    }
    /**
     * 处理多记录合并为一记录的凭证合并，返回保存的合并批次信息
     * @param mergeContext
     * @param srcDataRowIterator
     * @return
     */
    public FahBaseServiceResultImpl<List<int[]>> processMultiRecordMerge(FahVchDataMergeContext mergeContext
                                                                   , Iterator<Object[]> srcDataRowIterator) {
        // A negative parent index, as set for header groups, means no parent id is read.
        final int parentGrpIdPos = mergeContext.getParentGrpIdReadIdx();
        final int grpIdPos = mergeContext.getGrpIdReadIdx();
        final boolean needReadParentId = parentGrpIdPos >= 0;

        // Nine statistic points, matching indexes 0 to 8 above, and two timed steps: the first
        // pass and the optional final pass.
        FahBaseServiceResultImpl<List<int[]>> executionResult = new FahBaseServiceResultImpl<>(9, 2);

        Object[] srcMergeRowBuf;
        Long parentGrpId = null;
        Long grpId = null;
        try {
            // Iteration stops at the first null row and hasNext is never consulted, so the
            // iterator must signal its end by returning null.
            while ((srcMergeRowBuf = srcDataRowIterator.next()) != null) {
                if (needReadParentId) {
                    parentGrpId = (Long) srcMergeRowBuf[parentGrpIdPos];
                }
                executionResult.increase(MulMergeCnt_Total_SrcRec);
                // The ids are kept in locals so the catch block can report the row that failed;
                // they are reset after each row so a later failure does not report stale ids.
                mergeContext.addMergeDataRow(parentGrpId, grpId = (Long) srcMergeRowBuf[grpIdPos]
                        , srcMergeRowBuf);
                parentGrpId = null;
                grpId = null;
            }
        } catch(Exception ex) {
            String errorMsg = ResManager.loadKDString("执行记录[ParentId=%1$s, Id=%2$s]的一次合并时发生异常。", "FahVoucherMergeServiceImpl_0", "fi-ai-business"
                    , parentGrpId, grpId);
            throw new FahServiceException(errorMsg, ex);
        }

        // Taken before completeAddMergeRows so the error message can report the group count
        // reached while adding rows.
        int currentGrpIdx = mergeContext.getTotalAddMergeGrpCnt();
        try {
            // Remaining rows are completed and the save processor waited on before any counter is
            // read, so the first-stage statistics are read only after saving has finished.
            mergeContext.completeAddMergeRows();
            mergeContext.getSaveMergedDataProcessor().waitForSaveFinish();
            executionResult.setStatisticPoint(MulMergeCnt_Fst_Merge_OutputRec, mergeContext.getTotalAddMergeGrpCnt());
            executionResult.setStatisticPoint(MulMergeCnt_Fst_Merged_Rec, mergeContext.getTotalMergedRowCnt());
            executionResult.setStatisticPoint(MulMergeCnt_Fst_Merge_SrcRecBatch, mergeContext.getTotalCachedSrcRecIdBatchCnt());
            executionResult.setStatisticPoint(MulMergeCnt_Fst_Merge_OutputBatch, mergeContext.getSavedMergeGrpBatchNos().size());
        } catch(Exception ex) {
            String errorMsg = ResManager.loadKDString("执行第一阶段合并中的[%1$s个]合并批次在保存处理时发生异常。", "FahVoucherMergeServiceImpl_1", "fi-ai-business"
                    , currentGrpIdx);
            logger.error(errorMsg, ex);
            throw new FahServiceException(errorMsg, ex);
        }
        executionResult.recordStepCompletedTime(0);

        // Checked after the first pass; only a context still in First_Merge goes on to the final
        // merge.
        if (mergeContext.getMergeStage() == FahVchMergeStageEnum.First_Merge) {// 第一阶段合并，进行第二阶段合并
            process_final_merge(mergeContext, executionResult);
        }
        executionResult.recordStepCompletedTime(1);

        // Returns the context's saved batch list as read at this point, after the final merge when
        // it ran.
        executionResult.executionCompleted(mergeContext.getSavedMergeGrpBatchNos());
        return executionResult;
    }

    /**
     * 进行多记录合并的最终数据合并
     * @param mergeContext
     * @param executionResult
     */
    public void process_final_merge(FahVchDataMergeContext mergeContext
                                         , FahBaseServiceResultImpl<List<int[]>> executionResult) {
        // Runs only on a First_Merge context, so calling it on a Final_Merge context does nothing.
        if (mergeContext.getMergeStage() != FahVchMergeStageEnum.First_Merge) // 必须是第一阶段合并的上下文才能进行第2阶段合并
            return;
        mergeContext.setEnableStageAutoChange(Boolean.FALSE);// 禁止后续再进行阶段自动变更
        boolean needReadParentId = mergeContext.getParentGrpIdReadIdx() >= 0;
        Long parentGrpId = null;
        Long grpId = null;

        // Batch numbers of the first-stage output are copied out before clearAllData switches the
        // context to Final_Merge; they select which temp rows to reload.
        List<Integer> tempBatchIds = new ArrayList<>(mergeContext.getSavedMergeGrpBatchNos().size());
        mergeContext.getSavedMergeGrpBatchNos().forEach(v -> {
            tempBatchIds.add(v[0]);
        });
        mergeContext.clearAllData(FahVchMergeStageEnum.Final_Merge);

        int totalMergerRowCnt = 0, failedCnt = 0;
        try {
            // Reloads this request's and rule's groups from the given batches; the flag is true
            // only for header groups.
            Iterator<FahVchMergedDataGrp> mergeGrpIterator = glVoucherDao.loadMergeDataGrp_from_mergeTempTable(mergeContext.getRequestId()
                    , mergeContext.getMergeRuleId(), mergeContext.getGrpType() == VchMergedGrpTypeEnum.VCH_Header_Grp
                    , tempBatchIds);
            while (mergeGrpIterator.hasNext()) {
                // Counts every loaded group, failed ones included; e.g. 10 groups loaded with 2
                // lacking an id gives output 10 and failures 2.
                ++totalMergerRowCnt;
                FahVchMergedDataGrp grpBuf = mergeGrpIterator.next();
                // A null group, missing group id or missing merged row is recorded as an exception
                // with the group and skipped instead of aborting the pass.
                if (grpBuf == null || (grpId = grpBuf.getGrpId()) == null || grpBuf.getMergedRow() == null) { // 缺少FId或合并备份记录
                    ++failedCnt;
                    executionResult.addException(ResManager.loadKDString("加载转换第一次一次合并的缓存记录时发生异常。", "FahVoucherMergeServiceImpl_2", "fi-ai-business"), null
                            , grpBuf);
                    continue;
                }
                // Read only so the catch block can report it; the add below takes the parent id
                // straight from the group.
                if (needReadParentId) {
                    parentGrpId = grpBuf.getParentGrpId();
                }
                // 将数据转换成合并行加入到合并上下文中
                grpBuf = mergeContext.addMergeDataRow(grpBuf.getParentGrpId(), grpId
                        , grpBuf.getMergedRow(), grpBuf.getExtCalcHashKeys(), grpBuf.getDistinctAddCntKeys());
                // A group with no output temp row id yet falls back to its own group id.
                if (grpBuf.getOutputTempRowFId() == 0)
                    grpBuf.setOutputTempRowFId(grpBuf.getGrpId());

                parentGrpId = null;
                grpId = null;
            }
        } catch(Exception ex) {
            String errorMsg = ResManager.loadKDString("执行记录[ParentId=%1$s, Id=%2$s]的二次合并时发生异常。", "FahVoucherMergeServiceImpl_3", "fi-ai-business"
                    , parentGrpId, grpId);
            throw new FahServiceException(errorMsg, ex);
        }
        // Called outside the try, so an exception here is not wrapped into the final-merge
        // message.
        mergeContext.completeAddMergeRows();
        int currentGrpIdx = mergeContext.getTotalAddMergeGrpCnt();
        try {
            mergeContext.getSaveMergedDataProcessor().waitForSaveFinish();
        } catch(Exception ex) {
            String errorMsg = ResManager.loadKDString("执行最终阶段合并中的[%1$s个]合并批次在保存处理时发生异常。", "FahVoucherMergeServiceImpl_5", "fi-ai-business"
                    , currentGrpIdx);
            throw new FahServiceException(errorMsg, ex);
        }

        // The output count holds all loaded groups, while the merged count and batch count come
        // from the context after the final pass.
        executionResult.setStatisticPoint(MulMergeCnt_Sec_Merge_OutputRec, totalMergerRowCnt);
        executionResult.setStatisticPoint(MulMergeCnt_Sec_Merge_FailRec, failedCnt);
        executionResult.setStatisticPoint(MulMergeCnt_Sec_Merged_Rec, mergeContext.getTotalMergedRowCnt());
        executionResult.setStatisticPoint(MulMergeCnt_Sec_Merge_OutputBatch, mergeContext.getSavedMergeGrpBatchNos().size());
    }

    /**
     * 一对一数据直接转换，注意srcDataDTO的AutoPKFunction会设为false，执行一次转换后数据会被清除
     * @param srcDataRowIterator
     * @param srcDataDTO
     * @param mergeContext
     * @param useSequenceIndex
     * @return
     */
    public FahBaseServiceResultImpl<List<int[]>> processDateDirectConvert(@NotNull Iterator<Object[]> srcDataRowIterator
                            ,@NotNull AbstractBaseDTOCollection srcDataDTO, @NotNull FahVchDataMergeContext mergeContext
                            , int useSequenceIndex) {
        // Two statistic points, of which point 0 counts input rows, and one timed step for the
        // read loop.
        FahBaseServiceResultImpl<List<int[]>> executionResult = new FahBaseServiceResultImpl<>(2, 1);
        BaseInsertSqlBuilder sqlBuilder = srcDataDTO.getInnerSqlBuilder();
        SaveMergeVchProcessor saveMergeDataProcessor = (SaveMergeVchProcessor)mergeContext.getSaveMergedDataProcessor();

        FahUniqueSequenceManager sequenceManager = saveMergeDataProcessor.getSequenceManager();
        // Primary keys are not generated by the DTO; rows go through the SQL builder as they are.
        srcDataDTO.setAutoPKFunction(Boolean.FALSE);
        long requestTaskId = mergeContext.getRequestId();

        Object[] rowDataBuf = null;
        int currentBatchSize = 0;
        // The first batch number is taken before any row is read, so an empty iterator still
        // consumes one number while returning an empty batch list.
        int currentBatchNo = sequenceManager.incrementAndGet(useSequenceIndex);
        List<int[]> savedBatchSeq = new LinkedList<>();
        try {
            while((rowDataBuf = srcDataRowIterator.next()) != null) {
                executionResult.increase(0);
                sqlBuilder._directAddRowsEx(rowDataBuf, Boolean.FALSE);
                // The size is incremented before the test, so a batch is saved at 5001 rows; e.g.
                // 12000 rows give batches of 5001, 5001 and 1998.
                if (++currentBatchSize > 5000)
                {// 当前批次填满了,进行数据保存
                    AbstractBaseDTOCollection outDataDTO = saveMergeDataProcessor
                            .processBeforeDTOSave(FahVchMergeStageEnum.Direct_Convert, currentBatchNo, srcDataDTO, mergeContext);
                    // The pre-save processors turn the collected rows into the output DTO, which
                    // is inserted in its own transaction before the next batch starts.
                    this._saveDirectConvertDto(requestTaskId, outDataDTO, currentBatchNo);
                    savedBatchSeq.add(new int[] {currentBatchNo, currentBatchSize });
                    currentBatchNo = sequenceManager.incrementAndGet(useSequenceIndex);
                    // The DTO is cleared only after saving so the next batch starts empty under
                    // the new batch number.
                    srcDataDTO.clear();
                    currentBatchSize = 0;
                }
            }
            executionResult.recordStepCompletedTime(0);
            // Saves the last partial batch, if any rows remain after the loop.
            if (currentBatchSize > 0) {
                AbstractBaseDTOCollection outDataDTO = saveMergeDataProcessor
                        .processBeforeDTOSave(FahVchMergeStageEnum.Direct_Convert, currentBatchNo, srcDataDTO, mergeContext);
                this._saveDirectConvertDto(requestTaskId, outDataDTO, currentBatchNo);
                savedBatchSeq.add(new int[] {currentBatchNo, currentBatchSize });
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            String errorMsg = ResManager.loadKDString("执行数据一对一转换时发生异常。", "FahVoucherMergeServiceImpl_4", "fi-ai-business");
            // The last row read is kept with the exception, but the method then throws, so the
            // caller does not receive this result.
            executionResult.addException(errorMsg, ex, rowDataBuf);
            throw new FahServiceException(ex);
        }
        return executionResult.executionCompleted(savedBatchSeq);
    }

    /**
     * 凭证合并后生成的保存批次分组
     */
    public static class MergeSaveBatchGrps {
        final int maxRecordPreBatch;
        List<int[]> _source_batches;
        public MergeSaveBatchGrps(int maxRecordPreBatch) {
            this.maxRecordPreBatch = maxRecordPreBatch;
            _source_batches = new LinkedList<>();
        }

        /**
         * Returns false for a null result or null list; otherwise appends all entries in order.
         */
        public boolean addMergeServiceResult(FahBaseServiceResultImpl<List<int[]>> mergeServiceResult) {
            if (mergeServiceResult == null || mergeServiceResult.getResult() == null)
                return Boolean.FALSE;
            return _source_batches.addAll((Collection) mergeServiceResult.getResult());
        }

        public List<List<Integer>> getBatchGrps() {
            return getBatchGrps(this.maxRecordPreBatch);
        }


        /**
         * Packs batches greedily in their stored order and starts a new group when the next batch
         * would push the running count over the limit; e.g. limit 10000 and batches of 5001, 5001,
         * 1998 give two groups, the first batch alone and the other two together. A batch over the
         * limit still gets a group of its own.
         */
        public List<List<Integer>> getBatchGrps(int maxRecordPreBatch) {
            List<List<Integer>> result = new LinkedList<>();

            int _currentBatchRecCnt = 0;
            List<Integer> _currentBatchGrpRef = null;
            for (int[] batchInfo : this._source_batches) {
                int batchNo = batchInfo[0];
                int newBatchRecCnt = batchInfo[1];
                if (_currentBatchGrpRef == null) // 没有批次, 直接添加一个组
                    result.add(_currentBatchGrpRef = new LinkedList<>());
                else if ((_currentBatchRecCnt + newBatchRecCnt) > maxRecordPreBatch) {// 加入后总批次记录超过最大批次记录，添加一个组
                    result.add(_currentBatchGrpRef = new LinkedList<>());
                    _currentBatchRecCnt = 0;
                }

                _currentBatchGrpRef.add(batchNo);
                _currentBatchRecCnt += newBatchRecCnt;
            }
            return result;
        }
        /**
         * Clears the collected batches so the object can be reused for new results.
         */
        public void reset() {
            this._source_batches.clear();
        }
    }

    /**
     * Each call opens a new transaction with requiresNew around the single insert and closes it
     * when the try block ends.
     */
    private void _saveDirectConvertDto(long requestId, AbstractBaseDTOCollection outDataDTO, int currentBatchNo) {
        // 每个批次在独立的新事务中保存
        try (TXHandle tx = TX.requiresNew()) {
            FahBaseDaoImpl.doInsertEx(outDataDTO);
        }
    }
}
