/*
 * Runs the voucher push stage of an accounting task. Loading push groups, voucher headers and
 * voucher lines is handed to a push DAO, and voucher-to-event tracker rows are written through a
 * tracker DAO. The main path is submitGLVoucher_new: it submits the generated GL vouchers, deletes
 * those whose submit failed, and saves tracker and DAP tracker records for the successes. It then
 * marks event headers and XLA headers as succeeded or failed through update_XLA_and_Event_Status.
 * The service is one shared instance whose fields are set only when it is built, and its status
 * updates run in new transactions apart from the caller's.
 */
package kd.fi.v2.fah.services.vch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherEntryDTOs;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.constant.enums.xla.FahXLAVoucherStatusEnum;
import kd.fi.v2.fah.dao.engine.vch.FahEvtTrackerDaoImpl;
import kd.fi.v2.fah.dao.engine.vch.FahPushGLVoucherDaoImpl;
import kd.fi.v2.fah.dao.query.tracker.FahDapTrackerDao;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.models.vchmerge.BillToVchMappingInfo;
import kd.fi.v2.fah.services.IFahService;
import kd.fi.v2.fah.services.extmservice.common.CommonOperation;
import kd.fi.v2.fah.services.extmservice.common.FahExtMServiceHelper;
import kd.fi.v2.fah.services.extmservice.common.OperationParseResult;
import kd.fi.v2.fah.services.extmservice.common.OperationResultType;
import kd.fi.v2.fah.utils.timemeter.FahSingleStepTimeCostMeter;
import kd.fi.v2.fah.utils.timemeter.SingleStepTimeCostMeter;

/**
 * 财务核算引擎：凭证生成
 */

public class FahPushVoucherServiceImpl implements IFahService {

    private static final Log logger = LogbackFactory.getLog(FahPushVoucherServiceImpl.class);

    /**
     * Built eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static final FahPushVoucherServiceImpl instance = new FahPushVoucherServiceImpl();

    public static FahPushVoucherServiceImpl getInstance() {
        return instance;
    }

    /**
     * Tells the DAO methods which id column a passed id collection filters on: push group sequence
     * (1), save batch id (2) or source record id (3).
     */
    public enum FilterIDFieldTypeEnum{
        PushGrpId(1),
        SaveBatchId(2),
        SrcRecId(3)
        ;
        final int code;

        FilterIDFieldTypeEnum(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    protected FahPushGLVoucherDaoImpl pushDao = FahPushGLVoucherDaoImpl.getInstance();
    protected FahEvtTrackerDaoImpl trackerDao = FahEvtTrackerDaoImpl.getInstance();
    protected MainEntityType GL_Voucher_EntityType = EntityMetadataCache.getDataEntityType("gl_voucher");


    /**
     * These load, update and tracker methods pass their arguments unchanged to the push or tracker
     * DAO and return its result.
     */
    public VoucherPushGrpCollection load_push_voucher_groups(long requestId){
        return pushDao.load_push_voucher_groups(requestId);
    }
    public BillToVchMappingInfo load_vch_mapping_info(long requestId){
        return pushDao.load_vch_mapping_info(requestId);
    }
    //=========================== OneToOne Voucher Push Processing Start ==================================//
    public Iterator<GlVoucherDTOs> loadOneToOnePushVoucher(long requestId, int fetchBatchSize){
        // fetchBatchSize is handed to the DAO, which returns the vouchers as an iterator rather
        // than one list.
        return pushDao.loadOneToOnePushVoucher(requestId,fetchBatchSize);
    }

    public GlVoucherDTOs loadNeedToPushVoucher(Collection<Long>ids){
        return pushDao.loadNeedToPushVoucher(ids);
    }
    public boolean update_voucher_pushGrpSeq(Collection<Long> headerIds, int pushGrpSeq){
        return pushDao.update_voucher_pushGrpSeq(headerIds,pushGrpSeq);
    }

    //=========================== OneToOne Voucher Push Processing End ==================================//
    public Iterator<GlVoucherEntryDTOs> load_need_push_voucher_line(Collection<Long> headerIds, int fetchBatchSize){
        return pushDao.load_need_push_voucher_line(headerIds,fetchBatchSize);
    }

    public boolean save_Pushed_VchToEvtTracker_ByGrpIds(long mergeTask_RequestId, Collection<Integer> grpIds, boolean useTempTable){
        // Passes true as the third argument, where save_NoNeedPush_VchToEvtTracker_ByGrpIds passes
        // false to the same DAO call.
        return trackerDao.save_VchToEvtTracker_ByGrpIds(mergeTask_RequestId,grpIds, true,useTempTable);
    }
    /**
     * grpIds is left untyped because its elements depend on idFieldType, e.g. push group sequences
     * or voucher primary keys.
     */
    public boolean save_VchToEvtTracker_ByGrpIds(long mergeTask_RequestId, Collection grpIds, boolean useTempTable, FilterIDFieldTypeEnum idFieldType){
        return trackerDao.save_VchToEvtTracker_ByGrpIds(mergeTask_RequestId, grpIds, useTempTable, idFieldType);
    }
    public List<PairTuple<Integer,Integer>> get_NotNeedPushed_XLA_Header_Grps(long mergeTask_RequestId){
        return trackerDao.get_NotNeedPushed_XLA_Header_Grps(mergeTask_RequestId);
    }

    /**
     * Save VchToEvtTracker for No Need Push Vouchers
     * @param mergeTask_RequestId Merge Task RequestId
     * @param useTempTable        BillMappingInfo use temp table or use telesis table
     * @param batchSize           Batch Size for Saving VchToEvtTracker
     * @return total count of the saved groups' records
     */
    public int save_NoNeedPush_VchToEvtTracker_ByGrpIds(long mergeTask_RequestId, boolean useTempTable, int batchSize) {
        // Each pair holds a group id as key and that group's record count as value; the count
        // drives batching and the returned total.
        List<PairTuple<Integer,Integer>> notNeedPush_XLA_Header_Grps = get_NotNeedPushed_XLA_Header_Grps(mergeTask_RequestId);
        if(notNeedPush_XLA_Header_Grps==null || notNeedPush_XLA_Header_Grps.isEmpty()){
            return 0;
        }
        // Group ids gather here until a flush, then the list is cleared and reused for the next
        // batch.
        List<Integer> sqlParams = new ArrayList<>(batchSize);
        int totalCnt=0;
        int currentBatchCnt=0;
        // TX.required runs every batch in a single transaction, joining the caller's if one is
        // open.
        try (TXHandle tx = TX.required()) {
            for (Iterator<PairTuple<Integer, Integer>> iterator = notNeedPush_XLA_Header_Grps.iterator(); iterator.hasNext(); ) {
                PairTuple<Integer, Integer> grp;
                // Null pairs are skipped and add nothing to the counts.
                if ((grp = iterator.next()) == null) continue;
                sqlParams.add(grp.getKey());
                currentBatchCnt+=grp.getValue();
                // Groups are never split, so a batch can pass batchSize. With batchSize 100 and
                // counts 40, 50, 30, the running total is 40, then 90, then 120, and only then are
                // all three ids saved. The last element always triggers a flush. A batchSize of 0
                // or less saves each group alone.
                if(currentBatchCnt< batchSize ){
                    if(iterator.hasNext()) continue;
                }
                trackerDao.save_VchToEvtTracker_ByGrpIds(mergeTask_RequestId,sqlParams,false,useTempTable);
                sqlParams.clear();
                // The total counts records, not groups: the example above adds 120.
                totalCnt+= currentBatchCnt;
                currentBatchCnt=0;
            }
        }
        return totalCnt;
    }
    public boolean update_EventHeader_Status(long mergeTask_RequestId,Collection grpIds,FilterIDFieldTypeEnum idFieldType, FahEventStageEnum eventStage, FahEventHeadStatusEnum eventStatus) {
        return pushDao.update_EventHeader_Status(mergeTask_RequestId,grpIds,idFieldType,eventStage,eventStatus);
    }
    public boolean update_XLAHeader_Status(long mergeTask_RequestId,Collection grpIds,FilterIDFieldTypeEnum idFieldType, FahXLAVoucherStatusEnum voucherStatus,boolean fromTempTable){
        return pushDao.update_XLAHeader_Status(mergeTask_RequestId,grpIds,idFieldType,voucherStatus,fromTempTable);
    }
    //================================== GLVoucher Submit ==================================

    public void submitGLVoucher_new(long mergeTask_RequestId, int pushGrpSeq, Collection<Long> vchIds, boolean useTempTable, BillToVchMappingInfo.BillGrp billGrpLookup) {

        // Null or empty input returns at once, with no submit, tracker write or status change.
        if(vchIds==null || vchIds.isEmpty()){
            return;
        }
        // The shared component pack supplies srcOpr and srcReOpr for the DAP tracker write below.
        FahTaskShareCacheFactory.FahTaskShareComponentPack shareComponentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(mergeTask_RequestId);

        FahSingleStepTimeCostMeter stepMeter = new FahSingleStepTimeCostMeter(mergeTask_RequestId, String.format("FahPushVoucherServiceImpl: PusGrpSeq=%s", pushGrpSeq), logger);

        List<Integer> pushGrpIds= Collections.singletonList(pushGrpSeq);
        // The result starts as an empty Null_Result keyed by push group, so the catch below can
        // still mark the whole group failed if the invoke call throws before returning.
        OperationParseResult submitResult = new OperationParseResult(OperationResultType.Null_Result , null, new HashSet(), new HashMap<>(), Collections.emptyList());
        submitResult.setIdFieldType(FilterIDFieldTypeEnum.PushGrpId);
        // requiresNew keeps the submit, delete and status writes apart from any transaction the
        // caller holds.
        try(TXHandle h = TX.requiresNew()) {

            try{
                stepMeter.startStep(String.format("invokeGLVoucherOperation: VchIdCnt=%d", vchIds.size()));
                submitResult = FahExtMServiceHelper.invokeGLVoucherOperation(vchIds, CommonOperation.Submit,billGrpLookup);
                stepMeter.stepCompleted(String.format("VoucherCnt=%d, OperationParseResult=%s", vchIds.size(), submitResult));

                // A result that is not partly failed is all-or-nothing, so the whole push group
                // takes isAllSuccess. A partly failed result keeps its per-id success and error
                // sets.
                if(!submitResult.isPartialFailed()){
                    submitResult.setResulGrpAllStatus(FilterIDFieldTypeEnum.PushGrpId,submitResult.isAllSuccess(),"Invoke GLVoucher Operation Failed!",pushGrpIds);
                }
            }catch (Throwable ex){
                logger.error(String.format("RequestId=%d, PushSeq=%d, Invoke GLVoucher Operation Failed!", mergeTask_RequestId,pushGrpSeq),ex);
                stepMeter.stepFailed(ex);
                submitResult.setResulGrpAllStatus(FilterIDFieldTypeEnum.PushGrpId,false,"Invoke GLVoucher Operation Failed!",pushGrpIds);
            }

            try {
                // Error ids are the vouchers whose submit failed; they are deleted so they do not
                // stay behind as saved vouchers.
                Collection deleteVchIds = submitResult.getErrorIds();
                if(deleteVchIds!=null && !deleteVchIds.isEmpty()){
                    stepMeter.startStep("invokeGLVoucherOperation - Delete Submit Failed Voucher");
                    OperationParseResult deleteResult = FahExtMServiceHelper.invokeGLVoucherOperation(deleteVchIds, CommonOperation.Delete,null);
                    stepMeter.stepCompleted();
                    // A null delete result counts as a failed delete.
                    boolean needRollBack = deleteResult==null || !deleteResult.isAllSuccess();

                    if(submitResult.isPartialFailed() && needRollBack){
                        //提交失败的删除也失败时，需要将整体的处理结果设置为失败，保证后续对于删除失败的单据组能够继续正常处理
                        submitResult.setResulGrpAllStatus(FilterIDFieldTypeEnum.PushGrpId,false,"Invoke GLVoucher Operation Failed!",pushGrpIds);
                    }
                }

                if(submitResult.hasSuccessIds()){
                    stepMeter.startStep("Save Success Voucher‘s Event Tracker Records");
                    // Tracker rows are written by group sequence while the result stays keyed by
                    // PushGrpId; otherwise they are written by the successful voucher ids.
                    Collection saveTrackerVchIds = submitResult.getIdFieldType()== FilterIDFieldTypeEnum.PushGrpId?submitResult.getPushGrpIds():submitResult.getSuccessPkIds();
                    save_VchToEvtTracker_ByGrpIds(mergeTask_RequestId,saveTrackerVchIds, useTempTable, submitResult.getIdFieldType());
                    stepMeter.stopAndStartNewStep("Write DAP Tracker");
                    FahDapTrackerDao.writeDapTracker(mergeTask_RequestId,shareComponentPack.srcOpr,shareComponentPack.srcReOpr);
                    stepMeter.stepCompleted();
                }
            }catch (Exception ex){
                logger.error(FahExceptionHelper.dumpExceptionStack(ex),ex);
                stepMeter.stepFailed(ex);
            }

            //6. 更新 EventHeader和XLA Voucher Header的状态
            update_XLA_and_Event_Status(mergeTask_RequestId, submitResult.getIdFieldType(), submitResult.getUpdateSuccessIds(), submitResult.getUpdateErrorIds(), submitResult.getErrorGrps(), useTempTable, stepMeter);
        }
    }

    /**
     * Failed bills are recorded first, then success ids and error ids are each passed to
     * update_XLA_and_Event_Status_ByGrpId. stepMeter is used without a null check, so it must be
     * non-null whenever any of the collections is non-empty.
     */
    public void update_XLA_and_Event_Status(long requestId, FilterIDFieldTypeEnum idFieldType,Collection successPkIds, Collection errorPkIds, Map<String, Set<Long>> vchErrorGrps, boolean useTempTable, SingleStepTimeCostMeter stepMeter){
        try{
            if(vchErrorGrps!=null && !vchErrorGrps.isEmpty()){
                stepMeter.startStep("save_task_failed_bills_byVchId");

                // Each map entry holds a set of voucher ids, saved under the GL voucher
                // submit-failed category.
                pushDao.save_task_failed_bills_byVchId(requestId,vchErrorGrps,useTempTable, BillDataProcessErrorCategoryEnum.GL_VCH_SUBMIT_FAILED);
                stepMeter.stepCompleted();
            }


            if(successPkIds!=null && !successPkIds.isEmpty()){
                stepMeter.startStep("update_XLA_and_Event_Status_ByGrpId - PushSuccess=True");
                update_XLA_and_Event_Status_ByGrpId(requestId, successPkIds, idFieldType, useTempTable, true, stepMeter);
                stepMeter.stepCompleted();
            }
            if(errorPkIds!=null && !errorPkIds.isEmpty()) {
                stepMeter.startStep("update_XLA_and_Event_Status_ByGrpId - PushSuccess=False");
                update_XLA_and_Event_Status_ByGrpId(requestId, errorPkIds, idFieldType, useTempTable, false, stepMeter);
                stepMeter.stepCompleted();
            }

        }catch (Exception ex){
            stepMeter.stepFailed(ex);
            // The step is marked failed and the same exception is rethrown to the caller.
            throw ex;
        }

    }

    /**
     * 更新事件和XLA为成功（凭证生成成功）或者失败（凭证生成失败）状态
     * @param mergeTask_RequestId   任务号
     * @param pushGrpIds  凭证组号或业务id集合（在提交凭证时，由于传入的是凭证id，无法对应到任务组，但是可以对应到最终生成的业务ID）
     * @param idFieldType  Id 字段的数据来源(如果是pushGrpId，那么pushGrpIds就是vchGrpId,程序在内部根据需要组合为Set<Long>)
     * @param useTempTable  任务组是否使用临时表
     * @param successOrFailed  成功或失败
     */
    public void update_XLA_and_Event_Status_ByGrpId(long mergeTask_RequestId, Collection pushGrpIds, FilterIDFieldTypeEnum idFieldType, boolean useTempTable, boolean successOrFailed, SingleStepTimeCostMeter stepMeter) {
        // A null stepMeter is allowed here and just turns off timing.
        boolean enableStepMeter = stepMeter!=null;
        // Both header updates share one new transaction, apart from the caller's.
        try(TXHandle h = TX.requiresNew()) {

            if(enableStepMeter) stepMeter.startStep("update_EventHeader_Status");
            //1. 更新Event的Header的状态
            update_EventHeader_Status(mergeTask_RequestId,pushGrpIds,idFieldType,FahEventStageEnum.CREATING_GL,successOrFailed?FahEventHeadStatusEnum.SUCCESS:FahEventHeadStatusEnum.FAIL);

            if(enableStepMeter) {
                stepMeter.stepCompleted();
                stepMeter.startStep("update_pushed_XLAHeaderStatus");
            }

            //2. 更新XLA的Header的状态
            update_XLAHeader_Status(mergeTask_RequestId,pushGrpIds,idFieldType, successOrFailed ? FahXLAVoucherStatusEnum.PUSH_SUCCESS : FahXLAVoucherStatusEnum.PUSH_FAILED, useTempTable);

            if(enableStepMeter) {
                stepMeter.stepCompleted();
            }
        } catch (Exception ex) {
            // The exception is logged and then rethrown, so the caller's own catch, as in
            // update_XLA_and_Event_Status, still sees it.
            ex.printStackTrace();
            logger.error(ex.getLocalizedMessage(), ex);
            if (enableStepMeter)
                stepMeter.stepFailed(ex);
            throw ex;
        }
    }

}
