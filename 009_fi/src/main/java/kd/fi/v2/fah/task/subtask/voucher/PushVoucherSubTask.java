/*
 * Pushes the accounting vouchers of one request to the general ledger, or previews them, by
 * splitting them into batches that run in parallel on a thread pool. doTaskJob first submits
 * merged-voucher groups loaded from the bill-to-voucher mapping, then one-to-one vouchers read
 * from an iterator. executeTask turns each batch into a single-batch task and collects its future
 * in a list shared by both phases. After every future completes, vouchers needing no push get
 * their status saved in a new transaction, and in preview mode their ids are also cached.
 */
package kd.fi.v2.fah.task.subtask.voucher;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.dao.engine.vch.impl.FahMergeGLVoucherDaoImpl;
import kd.fi.v2.fah.dao.query.voucher.FahVoucherIfDao;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.models.vchmerge.BillToVchMappingInfo;
import kd.fi.v2.fah.models.vchmerge.BillToVchMappingInfo.BillGrp;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.services.vch.FahPushVoucherServiceImpl;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.executor.ITaskExecutionBlock;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;
import kd.fi.v2.fah.task.futures.IFahFutureWrapper;
import kd.fi.v2.fah.task.params.input.PushToGLSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.PushVoucherSingleBatchTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.v2.fah.utils.timemeter.SingleStepTimeCostMeter;

/**
 * A failed submission in either phase waits for the futures already queued, then throws, so the
 * later steps never run.
 */
public class PushVoucherSubTask extends AbstractCommonDataWorkTask<PushToGLSubTaskInputParam>
{
    private static final Log logger = LogFactory.getLog(PushVoucherSubTask.class);
    
    /**
     * Shared singleton services load the voucher data and record which vouchers need no push.
     */
    private final FahPushVoucherServiceImpl pushService = FahPushVoucherServiceImpl.getInstance();
    
    protected FahMergeGLVoucherDaoImpl glVoucherDao = FahMergeGLVoucherDaoImpl.getInstance();
    /**
     * The pool size comes from the same control-panel setting as maxPushThreadCnt, which sizes the
     * task share pack in doTaskJob.
     */
    protected FahTaskExecutorImpl taskExecutor = FahTaskExecutorImpl.createExecuteOnceExecutor(FahOptimizeControlPanel.getPushVoucherThreadPoolSize());
    
    /**
     * Row count per read when iterating one-to-one vouchers and when saving no-push statuses.
     */
    protected int fetchBatchSize = FahOptimizeControlPanel.getDataLoaderSize_head();
    /**
     * Passed through to each single-batch task to size its reads of voucher lines.
     */
    protected int fetchLineBatchSize = FahOptimizeControlPanel.getDataLoaderSize_line();
    
    protected int maxPushThreadCnt = FahOptimizeControlPanel.getPushVoucherThreadPoolSize();
    
    /**
     * Used both as the group size for merged vouchers and as a setting on each single-batch task.
     */
    protected int pushBatchSize = 500;
    
    /**
     * Boolean.parseBoolean yields true only for "true" in any case, so any other configured text
     * turns truncation off; the default is "true".
     */
    final boolean needTruncateTime = Boolean.parseBoolean(SysParamConfig.get("fah.evt.GLTransVoucherDataService.needTruncateTime", "true"));
    
    /**
     * Voucher and entry metadata are resolved once per instance and shared by every batch task
     * built in executeTask.
     */
    protected MainEntityType GL_Voucher_EntityType = EntityMetadataCache.getDataEntityType("gl_voucher");
    protected EntityType GL_Entry_EntityType = GL_Voucher_EntityType.getAllEntities().get("entries");
    
    //----------------------------------------------------- Task Share Component ------------------------------------------//
    private FahTaskShareCacheFactory.FahTaskShareComponentPack taskShareComponentPack;
    
    /**
     * Hands out the per-batch sequence numbers; incrementAndGet makes the first batch 1 and keeps
     * numbers unique across both push phases and threads.
     */
    private AtomicInteger pushSeqNo = new AtomicInteger(0);
    
    private SingleStepTimeCostMeter stepMeter;
    
    public PushVoucherSubTask(PushToGLSubTaskInputParam inputParam)
    {
        // Every constructor runs init after super, so the share pack and step meter exist before
        // doTaskJob.
        super(inputParam);
        
        init();
    }
    
    protected PushVoucherSubTask(PushToGLSubTaskInputParam inputParam,
            ITaskStatusChangeListener taskStatusChangeListener,
            FahTaskGroupCondition taskGroupCondition)
    {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
        
        init();
    }
    
    protected PushVoucherSubTask(PushToGLSubTaskInputParam inputParam,
            ITaskStatusChangeListener taskStatusChangeListener)
    {
        super(inputParam, taskStatusChangeListener);
        
        init();
    }
    
    @Override
    protected void init()
    {
        taskShareComponentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(inputParam.getRequestId(),
                inputParam.getReverseStatus() == EventReverseStatusEnum.REVERSE_EVENT);
        
        stepMeter = new FahSingleStepTimeCostMeter(inputParam.getRequestId(), "PushVoucherSubTask",
            logger, taskShareComponentPack.taskLogger);
    }

    @Override
    public FahSimpleTaskResult doTaskJob() throws Exception
    {
        long requestId = inputParam.getRequestId();
        
        FahSimpleTaskResult pushResult = new FahSimpleTaskResult(requestId, this, inputParam);
        // Statistics are reset with the arguments 1 and 3 before any work starts.
        pushResult.resetTaskStatistic(1, 3);
        
        // Replaces the pack fetched in init with one sized by maxPushThreadCnt and with the flag
        // FALSE; stepMeter keeps the logger it was built with in init.
        this.taskShareComponentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(requestId, maxPushThreadCnt, Boolean.FALSE);
        
        LinkedList<IFahFutureWrapper<?, ?>> futures = new LinkedList<>();
        
        stepMeter.startStep("process_merged_voucher_push");
        // 先处理 合并凭证
        List<PairTuple<Exception, BillGrp>> mergedErrors = process_merged_voucher_push(requestId, futures);
        
        if (!mergedErrors.isEmpty())
        {
            // Batches already submitted may still be running, so they are awaited before the
            // exception leaves this method.
            wait_for_all_thread_done(futures);
            
            // Only submission failures reach this list; errors thrown inside a running batch
            // surface through wait_for_all_thread_done instead.
            throw new Exception(String.format("Push [Merged Voucher] failed: requestId=%s, failedGrpCount=%s", requestId, mergedErrors.size()));
        }
        
        stepMeter.stepCompleted();
        stepMeter.startStep("process_one_to_one_voucher_push");
        // 再处理 一对一的同步过账的情况
        List<PairTuple<Exception, GlVoucherDTOs>> oneToOneErrors = process_one_to_one_voucher_push(requestId, futures);
        
        if (!oneToOneErrors.isEmpty())
        {
            wait_for_all_thread_done(futures);
            
            throw new Exception(String.format("Push [OneToOne Voucher] failed: requestId=%s, failedBatchCount=%s", requestId, oneToOneErrors.size()));
        }
        stepMeter.stepCompleted();
        
        stepMeter.startStep("wait_for_all_thread_done");
        // The futures list holds both merged and one-to-one batches, so this single wait covers
        // everything submitted.
        wait_for_all_thread_done(futures);
        stepMeter.stepCompleted();
        
        stepMeter.startStep("save_NoNeedPush_VchToEvtTracker_ByGrpIds");
        // requiresNew gives the status save a transaction of its own, separate from any
        // transaction around the caller.
        try (TXHandle tx = TX.requiresNew())
        {
            // 对 不需要过账的 凭证ID ，保存一遍执行状态
            pushService.save_NoNeedPush_VchToEvtTracker_ByGrpIds(requestId, inputParam.isPreviewMode(), fetchBatchSize);
        }
        
        if (inputParam.isPreviewMode())
        {
            final SimpleDataDistributeCacheService redisCache = SimpleDataDistributeCacheService.getInstance();
            
            // 保存到Redis中
            final Set<Long> notPushVoucherIdsMaybe = FahVoucherIfDao.queryNoNeedPushVchIds(requestId);
            
            // Lets a later preview step read the no-push voucher ids by request id; the expiry
            // argument is 4*60*60 = 14400.
            redisCache.put("notPushVoucherIdsMaybe", requestId, notPushVoucherIdsMaybe, 4 * 60 * 60);
        }
        stepMeter.stepCompleted();
        
        return pushResult;
    }
    
    protected void wait_for_all_thread_done(LinkedList<IFahFutureWrapper<?, ?>> futures) throws Exception
    {
        // The lambda turns each failure into its localized message, or an empty string when there
        // is no exception.
        FahExceptionHelper.waitForAllFutureCompleted(futures, logger, (ex, obj) -> {
            return ex != null ? ex.getLocalizedMessage() : "";
        }, 1, Boolean.TRUE);
    }
    
    protected List<PairTuple<Exception, BillGrp>> process_merged_voucher_push(long requestId, List<IFahFutureWrapper<?, ?>> futures)
    {
        BillToVchMappingInfo merge_mapping_info = pushService.load_vch_mapping_info(requestId);
        // An empty mapping means nothing was merged, so an empty error list is returned and no
        // future is added.
        if (merge_mapping_info.isEmpty())
        {
            return Collections.emptyList();
        }
        
        List<PairTuple<Exception, BillGrp>> errorList = new LinkedList<>();
        
        // Groups are taken from the list with removeFirst, which consumes it; a null or empty
        // group is skipped.
        LinkedList<BillGrp> grps = merge_mapping_info.getGrps(pushBatchSize, Boolean.TRUE, Boolean.FALSE);
        
        while(!grps.isEmpty())
        {
            BillGrp grp;
            if ((grp = grps.removeFirst()) == null || grp.isEmpty())
            {
                continue;
            }
            
            try
            {
                // A null result means the group has no voucher left to push, so the group is
                // skipped and no task is built.
                final GlVoucherDTOs voucherDTOs = pushService.loadNeedToPushVoucher(grp.getAllVchIds());
                if (voucherDTOs == null)
                {
                    continue;
                }
                
                IFahFutureWrapper<ITaskExecutionBlock, FahSimpleTaskResult> futureWrapper = executeTask(voucherDTOs, grp);
                
                futures.add(futureWrapper);
            }
            catch(Exception ex)
            {
                // The group is logged with the full stack, and the pair goes to the list so
                // doTaskJob can count the failed groups.
                String errorMsg = String.format("Sync Execute [Merged Voucher] PushVoucherSingleBatchTask failed: requestId=%s, GrpInfo=%s \n%s",
                    requestId, grp, FahExceptionHelper.dumpExceptionStack(ex));
                
                logger.error(errorMsg, ex);
                
                errorList.add(new PairTuple<Exception, BillGrp>(ex, grp));
            }
        }
        
        return errorList;
    }
    
    protected List<PairTuple<Exception, GlVoucherDTOs>> process_one_to_one_voucher_push(long requestId, List<IFahFutureWrapper<?, ?>> futures)
    {
        // Rows are read in chunks of fetchBatchSize, and each chunk becomes one batch task with no
        // bill group.
        Iterator<GlVoucherDTOs> voucherIterator = pushService.loadOneToOnePushVoucher(requestId, fetchBatchSize);
        
        List<PairTuple<Exception, GlVoucherDTOs>> errorList = new LinkedList<>();
        
        while(voucherIterator.hasNext())
        {
            GlVoucherDTOs voucherDTOs = voucherIterator.next();
            
            try
            {
                IFahFutureWrapper<ITaskExecutionBlock, FahSimpleTaskResult> futureWrapper = executeTask(voucherDTOs, null);
                
                futures.add(futureWrapper);
            }
            catch(Exception ex)
            {
                // The distinct voucher ids of the failed batch are logged to trace which vouchers
                // were not submitted.
                String errorMsg = String.format("Sync Execute [OneToOne Voucher] PushVoucherSingleBatchTask failed: requestId=%s, Ids=%s \n%s",
                    requestId, voucherDTOs.getColumnAllDistinctValues(FahVoucherIfEnum.Id.getDBFieldIndex()), FahExceptionHelper.dumpExceptionStack(ex));
                
                logger.error(errorMsg, ex);
                
                errorList.add(new PairTuple<Exception, GlVoucherDTOs>(ex, voucherDTOs));
            }
        }

        return errorList;
    }
    
    
    
    protected IFahFutureWrapper<ITaskExecutionBlock, FahSimpleTaskResult> executeTask(GlVoucherDTOs voucherDTOs, BillGrp billGrp)
    {
        // The same number identifies the batch both in its input and as the executor key, so both
        // see one id per batch.
        int grpSeqNo = this.pushSeqNo.incrementAndGet();
        
        PushVoucherSingleBatchTaskInputParam singleBatchTaskInputParam = new PushVoucherSingleBatchTaskInputParam(inputParam, grpSeqNo, voucherDTOs
            , needTruncateTime
            , GL_Voucher_EntityType, GL_Entry_EntityType);
        
        singleBatchTaskInputParam.setPushBatchSize(pushBatchSize);
        
        singleBatchTaskInputParam.setFetchLineBatchSize(fetchLineBatchSize);
        
        // 设置单据分组
        singleBatchTaskInputParam.setBillGrp(billGrp);
        
        // Preview mode builds the preview task instead of the posting task, and both share this
        // request's component pack.
        AbstractCommonDataWorkTask<?> task = inputParam.isPreviewMode()
                ? new PreviewSingleBatchTask(singleBatchTaskInputParam, taskShareComponentPack) // 预览模式
                : new PushVoucherSingleBatchTask(singleBatchTaskInputParam, taskShareComponentPack);
        
        return taskExecutor.executeCallable(grpSeqNo, task);
    }


    public FahMergeGLVoucherDaoImpl getGlVoucherDao()
    {
        return glVoucherDao;
    }


    public void setGlVoucherDao(FahMergeGLVoucherDaoImpl glVoucherDao)
    {
        this.glVoucherDao = glVoucherDao;
    }
}
