/*
 * Pushes changed universal journal data into the VLA model tables in locked batches. The
 * constructor loads the active schemes, the VLA model ids that accept delta sync, and an id
 * converter prepared for those models. doTaskJob first creates delta sync log records for them.
 * Then, for each model, it repeatedly locks a batch of logs, syncs the CDC task groups they refer
 * to, and closes the logs with an end time and any error stack, adding one FahVLAServiceResultImpl
 * per batch to taskResult.
 */
package kd.fi.vla.fah.tasks;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.task.common.AbstractFahBaseDataWorkTask;
import kd.fi.v2.fah.task.common.BaseTaskMetaInfo;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.services.common.FahVLAServiceResultImpl;
import kd.fi.vla.fah.services.vla.FahVLAModelDataSyncService;

public class VLADeltaDataSyncTask extends AbstractFahBaseDataWorkTask<CKCDCTaskDataTypeEnum, Long, CKCDCTaskDataTypeEnum, List<FahVLAServiceResultImpl>,
        BaseTaskMetaInfo<CKCDCTaskDataTypeEnum, Long, CKCDCTaskDataTypeEnum>>{
    private static final Log logger = LogFactory.getLog(VLADeltaDataSyncTask.class);

    private FahVLAModelDataSyncService dataSyncService = FahVLAModelDataSyncService.getInstance();

    private int fetchBatchSize;

    /** 构造时加载的有效方案ID */
    private final List<Long> schemeIds;
    private final List<Long> vlaModelIds;
    private final IDConverterHelper idConverterHelper;

    public VLADeltaDataSyncTask(int fetchBatchSize) {
        super(new BaseTaskMetaInfo<>(System.currentTimeMillis(), CKCDCTaskDataTypeEnum.Universal_Journal),
            null, new FahTaskGroupCondition());
        taskMeta.setCanThrowException(Boolean.TRUE);
        this.taskResult = new LinkedList<>();
        this.fetchBatchSize = fetchBatchSize;
        this.schemeIds = DatabaseDDLHelperFactory.getActiveSchemeIdList();
        this.vlaModelIds = dataSyncService.loadAcceptDeltaSyncVLAModelIds();
        this.idConverterHelper = dataSyncService.getPreQueryFilterValue(vlaModelIds);
    }

    public VLADeltaDataSyncTask() {
        // A fetch batch size of 1 is passed to each getAndLocked_VLASyncLog call.
        this(1);
    }

    @Override
    protected List<FahVLAServiceResultImpl> doTaskJob() throws Exception {

        // init Delta Sync Task Records.
        long[] createSyncLogResult = dataSyncService.create_VLAModel_DeltaSyncLog(this.schemeIds, this.vlaModelIds);
        // When no log record was created successfully, there is nothing to sync, and an empty
        // immutable list is returned in place of taskResult.
        if(CKCDCTaskStatisticEnum.SuccessCnt.getStatistic(createSyncLogResult) <= 0){
            return Collections.emptyList();
        }

        List<Long>[] lockIds;
        // This counter numbers batches across all models and appears only in log output.
        int loopIdx = 1;
        for(long vlaModelId: vlaModelIds) {
            // lockIds[0] holds the locked log ids and lockIds[1] holds the CDC group task ids to
            // sync. A model's loop ends once a fetch returns null or no log ids.
            while((lockIds = dataSyncService.getAndLocked_VLASyncLog(vlaModelId, fetchBatchSize)) != null && ! lockIds[0].isEmpty()){
                List<Long> cdcGrpTaskIds = lockIds[1];

                Exception exBuf = null;
                long errorCnt = 0;
                long[] statisticCnt;
                FahVLAServiceResultImpl schemeResult = new FahVLAServiceResultImpl(vlaModelId,
                        statisticCnt = CKCDCTaskStatisticEnum.createDefaultRow());
                // The result is added before the sync runs, so a failed batch still appears with
                // its exception attached.
                taskResult.add(schemeResult);

                logger.info("Start do_VLA_Delta_Data_Sync: VLAModelId:{}, loop:{}, taskGrpIds={}",vlaModelId, loopIdx, cdcGrpTaskIds);
                System.out.println(String.format("Start do_VLA_Delta_Data_Sync: vlaModelId=%d %d).taskGrpIds=%s",
                        vlaModelId, loopIdx, cdcGrpTaskIds));
                long batchTime = System.currentTimeMillis();
                try{
                    long[] batchResult = dataSyncService.dataSyncToVLAModel(cdcGrpTaskIds, vlaModelId, idConverterHelper, Boolean.TRUE);
                    logger.info("Complted do_VLA_Delta_Data_Sync: VLAModelId:{}, loop:{}, taskGrpIds={}, timeCost={}",
                            vlaModelId, loopIdx, cdcGrpTaskIds, System.currentTimeMillis() - batchTime);
                    System.out.println(String.format("Completed do_VLA_Delta_Data_Sync: vlaModelId=%d %d).taskGrpIds=%s, TimeCost=%,dms",
                            vlaModelId, loopIdx, cdcGrpTaskIds, System.currentTimeMillis() - batchTime));

                    // On success the batch counts are merged into this batch's statistic row.
                    statisticCnt = CKCDCTaskStatisticEnum.mergeLongArray(statisticCnt, batchResult);

                }catch (Exception ex){
                    ex.printStackTrace();
                    // The exception is kept on the batch result rather than thrown, so the
                    // following batches and models still run.
                    exBuf = ex;
                    String errorMsg = String.format("Error on vlaModelId=%d, Loop:%d, cdcGrpTaskIds=%s, error:%s",
                            vlaModelId, loopIdx, cdcGrpTaskIds, ex.getLocalizedMessage());
                    logger.error(errorMsg, ex);
                    schemeResult.addException(errorMsg, ex);
                    // Every group task id in a failed batch counts as one error, so a batch of 3
                    // ids adds 3 to ErrorCnt.
                    errorCnt += cdcGrpTaskIds.size();
                }finally {
                    // 结束同步日志并记录异常信息
                    dataSyncService.onEnd_VLAModelSyncLog(lockIds[0], new Date(System.currentTimeMillis()),
                            FahExceptionHelper.dumpExceptionStack(exBuf));

                    // The locked logs are closed in finally on both paths, where exBuf and
                    // errorCnt stay null and 0 after a successful batch.
                    CKCDCTaskStatisticEnum.ErrorCnt.sumStatistic(statisticCnt,errorCnt);
                }
                loopIdx++;
            }
        }

        return taskResult;
    }

}
