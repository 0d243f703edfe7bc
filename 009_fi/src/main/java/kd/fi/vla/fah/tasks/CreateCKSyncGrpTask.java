/*
 * Builds ClickHouse CDC group task records for one task, with the group type in the task metadata
 * choosing the work. The active scheme id list is read once in the constructor and reused by both
 * build paths. doTaskJob sends the UNIVERSAL_JOURNAL type to the event-header build and the
 * DimGrps type to three dimension-group builds. It folds the statistic arrays into one row and
 * returns that row in a result already marked completed.
 */
package kd.fi.vla.fah.tasks;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.task.common.AbstractFahBaseDataWorkTask;
import kd.fi.v2.fah.task.common.BaseTaskMetaInfo;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskDataTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskGrpTypeEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskStatisticEnum;
import kd.fi.vla.fah.services.cdc.FahClickhouseCDCServiceImpl;
import kd.fi.vla.fah.services.common.FahVLAServiceResultImpl;

@Deprecated
public class CreateCKSyncGrpTask extends AbstractFahBaseDataWorkTask<CKCDCTaskGrpTypeEnum, Long, CKCDCTaskGrpTypeEnum, FahVLAServiceResultImpl, BaseTaskMetaInfo<CKCDCTaskGrpTypeEnum, Long, CKCDCTaskGrpTypeEnum>> {
    private final static Log logger = LogFactory.getLog(CreateCKSyncGrpTask.class);
    /**
     * Defaults to the shared singleton, but it is neither final nor private, and the setter below
     * can replace it. Both build methods read the field when they run, so a replacement must
     * happen before doTaskJob.
     */
    FahClickhouseCDCServiceImpl ckSyncService = FahClickhouseCDCServiceImpl.getInstance();
    private Collection<Long> activeSchemeIds;


    public CreateCKSyncGrpTask(long taskId , CKCDCTaskGrpTypeEnum taskDataType) {
        super(new BaseTaskMetaInfo<>(taskId, taskDataType), null,
                new FahTaskGroupCondition());
        // Captured at construction time, so every later build on this instance uses this same
        // collection rather than querying again.
        this.activeSchemeIds = DatabaseDDLHelperFactory.getActiveSchemeIdList();
    }

    @Override
    protected FahVLAServiceResultImpl doTaskJob() throws Exception {
        CKCDCTaskGrpTypeEnum taskType = getTaskTypeCode();
        // A task built with a null type fails here, before any service call or log entry.
        if (taskType == null) {
            throw new IllegalArgumentException("Missing CDC Task Type!");
        }
        logger.info("Start CreateCKSyncGrpTask with CKCDCTaskGrpType: {}", taskType);

        long[] result;
        switch (taskType) {
            case UNIVERSAL_JOURNAL:
                result = this.build_CDCGrpTaskRec_EventHeader();
                break;
            case DimGrps:
                Map<CKCDCTaskDataTypeEnum, long[]> resBuf = this.test_build_CDCGrpTaskRec_DimGrp();
                // The three per-type rows come out of a HashMap with no fixed order, and they are
                // folded into a single statistics row.
                result = CKCDCTaskStatisticEnum.mergeLongArray(resBuf.values());
                break;
            default:
                // Any other group type does no work and reports the default statistics row.
                result = CKCDCTaskStatisticEnum.createDefaultRow();
                break;
        }

        FahVLAServiceResultImpl finalResult = new FahVLAServiceResultImpl(result, 1, 1);
        finalResult.executionCompleted();
        return finalResult;
    }


    protected long[] build_CDCGrpTaskRec_EventHeader() throws Exception {
        boolean needWaitBizDataCompleted = FahOptimizeControlPanel.isUJSyncAfterBizDataCompleted();
        return ckSyncService.build_CDCGrpTaskRec_EventHeader(getTaskId(), activeSchemeIds, Boolean.FALSE, needWaitBizDataCompleted);
    }


    protected Map<CKCDCTaskDataTypeEnum, long[]> test_build_CDCGrpTaskRec_DimGrp() {
        final CKCDCTaskDataTypeEnum[] cdcTypes = new CKCDCTaskDataTypeEnum[]{
                CKCDCTaskDataTypeEnum.AcctAssit_Dim_Grp,
                CKCDCTaskDataTypeEnum.EvtBiz_Dim_Grp,
                CKCDCTaskDataTypeEnum.Vch_Desc_Dim_Grp
        };

        Map<CKCDCTaskDataTypeEnum, long[]> result = new HashMap<>(cdcTypes.length);
        for (CKCDCTaskDataTypeEnum cdcType : cdcTypes) {
            // Each dimension-group type is built separately; an exception from one stops the loop
            // and discards the map, so no partial result is returned.
            long[] cdc_grp_res = ckSyncService.build_CDCGrpTaskRec(getTaskId(), activeSchemeIds, cdcType);
            result.put(cdcType, cdc_grp_res);
        }

        return result;
    }
    public FahClickhouseCDCServiceImpl getCkSyncService() {
        return ckSyncService;
    }

    public void setCkSyncService(FahClickhouseCDCServiceImpl ckSyncService) {
        this.ckSyncService = ckSyncService;
    }
}
