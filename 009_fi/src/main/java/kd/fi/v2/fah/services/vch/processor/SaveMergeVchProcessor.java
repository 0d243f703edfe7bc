/*
 * Saves merged voucher data asynchronously. Each saveDataMergedContext call wraps the stage, batch
 * number and merge context into a data block and submits a DAO save to a result pool keyed by the
 * batch number, then returns at once. Callers later use waitForSaveFinish to block until the
 * submitted batches are done. The DAO, executor, sequence manager and pre-save processor list sit
 * in fields with setters. The nested classes describe one submitted batch and a collection of
 * per-batch errors.
 */
package kd.fi.v2.fah.services.vch.processor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.task.FahSimpleAsyncResultPool;
import kd.fi.v2.fah.constant.enums.vchmerge.FahVchMergeStageEnum;
import kd.fi.v2.fah.dao.engine.vch.ISaveMergedDataDao;
import kd.fi.v2.fah.dao.engine.vch.impl.FahMergeGLVoucherDaoImpl;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.engine.sequence.FahUniqueSequenceManager;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.models.vchmerge.FahVchDataMergeContext;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.task.executor.FahExecutorTaskTypeEnum;
import kd.fi.v2.fah.task.executor.IFahTaskExecutor;

/**
 * 保存合并凭证
 */
public class SaveMergeVchProcessor<DTO extends AbstractBaseDTOCollection>
        implements ISaveMergeDataProcessor<FahVchMergeStageEnum, FahVchDataMergeContext, DTO> {
    private static final Log logger = LogbackFactory.getLog(SaveMergeVchProcessor.class);
    protected ISaveMergedDataDao saveMergedDataDao = FahMergeGLVoucherDaoImpl.getInstance();
    protected FahUniqueSequenceManager sequenceManager;
    /**
     * This list is read by the default processBeforeDTOSave; it stays null until set, and while
     * null that chain returns the DTO unchanged.
     */
    protected List<IDTOPreSaveProcessor<FahVchMergeStageEnum, DTO, FahVchDataMergeContext>> dtoPreSaveProcessors;
    /**
     * Field initializers run before the constructor body, so the pool built in the constructor
     * receives this factory executor; calling setSaveTaskExecutor later only replaces this field.
     */
    protected IFahTaskExecutor saveTaskExecutor = FahExecutorFactory.getExecutor(FahExecutorTaskTypeEnum.SaveMergeGrpLnkTmpDB);
    protected FahSimpleAsyncResultPool asyncResult;

    public SaveMergeVchProcessor(final long requestId) {
        asyncResult = new FahSimpleAsyncResultPool(requestId, saveTaskExecutor);
    }

    @Override
    public int saveDataMergedContext(
            final FahVchMergeStageEnum mergeStage, final int saveBatchSeqNo,
            final FahVchDataMergeContext dataMergedContext) {
        SaveMergedDataTaskDataBlock dataBlock = new SaveMergedDataTaskDataBlock(mergeStage, saveBatchSeqNo, dataMergedContext);
        // The lambda reads saveMergedDataDao when the task runs, not when it is submitted, and the
        // task works on the same context object the caller passed in.
        asyncResult.execute(saveBatchSeqNo,
                dataBlock,
                (v) -> saveMergedDataDao.saveDataMergedContext(dataBlock.mergeStage, dataBlock.saveBatchSeqNo, dataBlock.dataMergedContext),
                true);
        // This count is read right after submission and does not wait for the save to finish.
        return dataMergedContext.getTotalAddMergeGrpCnt();
    }

    @Override
    public SaveMergedDataTaskResult waitForSaveFinish() throws Exception {
        final SaveMergedDataTaskResult result = new SaveMergedDataTaskResult();
        // Blocks on the pool until the submitted batches complete; any exception thrown there
        // propagates to the caller.
        asyncResult.waitAllDataCompletedEx();

        return result;
    }

    public static class SaveMergedDataTaskResult {
        public int totalSuccessCnt = 0;
        /**
         * Each entry pairs the failed batch block with its exception, kept in the order added.
         */
        public List<PairTuple<SaveMergedDataTaskDataBlock, Exception>> errorBlocks = new LinkedList<>();

        public void addErrorBlock(final SaveMergedDataTaskDataBlock dataBlock, final Exception error) {
            errorBlocks.add(new PairTuple<>(dataBlock, error));
        }

        public int getErrorCnt() {
            return errorBlocks.size();
        }

        /**
         * Takes out just the exceptions, in insertion order, and leaves the formatting and the
         * maxSize cap to FahExceptionHelper.collectExceptions.
         */
        public String getErrorSummary(final int maxSize) {
            List<Exception> errors = new ArrayList<>(errorBlocks.size());
            errorBlocks.forEach((pair) -> errors.add(pair.getValue()));
            return FahExceptionHelper.collectExceptions(errors, maxSize);
        }
    }

    /**
     * Holds the arguments of one saveDataMergedContext call, so the deferred save and any error
     * report refer to the same batch.
     */
    public static class SaveMergedDataTaskDataBlock {
        public FahVchMergeStageEnum mergeStage;
        public int saveBatchSeqNo;
        public FahVchDataMergeContext dataMergedContext;

        public SaveMergedDataTaskDataBlock(
                final FahVchMergeStageEnum mergeStage,
                final int saveBatchSeqNo,
                final FahVchDataMergeContext dataMergedContext) {
            this.mergeStage = mergeStage;
            this.saveBatchSeqNo = saveBatchSeqNo;
            this.dataMergedContext = dataMergedContext;
        }
    }

    public ISaveMergedDataDao getSaveMergedDataDao() {
        return saveMergedDataDao;
    }

    public void setSaveMergedDataDao(ISaveMergedDataDao saveMergedDataDao) {
        this.saveMergedDataDao = saveMergedDataDao;
    }

    /**
     * 获取全局的sequence生成器，保证唯一性
     */
    @Override
    public FahUniqueSequenceManager getSequenceManager() {
        return sequenceManager;
    }

    public void setSequenceManager(FahUniqueSequenceManager sequenceManager) {
        this.sequenceManager = sequenceManager;
    }

    @Override
    public List<IDTOPreSaveProcessor<FahVchMergeStageEnum, DTO, FahVchDataMergeContext>> getDtoPreSaveProcessors() {
        return dtoPreSaveProcessors;
    }


    public void setDtoPreSaveProcessors(List<IDTOPreSaveProcessor<FahVchMergeStageEnum, DTO, FahVchDataMergeContext>> dtoPreSaveProcessors) {
        this.dtoPreSaveProcessors = dtoPreSaveProcessors;
    }

    public IFahTaskExecutor getSaveTaskExecutor() {
        return saveTaskExecutor;
    }

    public void setSaveTaskExecutor(IFahTaskExecutor saveTaskExecutor) {
        this.saveTaskExecutor = saveTaskExecutor;
    }

}
