/*
 * Captures the events that need syncing into Universal Journal CDC template records for one CDC
 * request. The run first requires at least one active scheme and a configured template scheme id.
 * It then registers a request task against the template scheme and builds the template group
 * records. The finish call marks the task COMPLETED or FAILURE with the stack dump, and any
 * exception is rethrown. The build's statistics become the result of the returned service result.
 */
package kd.fi.vla.fah.tasks;

import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.task.common.AbstractFahBaseDataWorkTask;
import kd.fi.v2.fah.task.common.BaseTaskMetaInfo;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskGrpTypeEnum;
import kd.fi.vla.fah.constant.enums.request.CDCRequestSourceTypeEnum;
import kd.fi.vla.fah.constant.enums.request.CDCRequestTaskTypeEnum;
import kd.fi.vla.fah.dao.cdc.BuildEventCDCTemplateContext;
import kd.fi.vla.fah.services.cdc.FahCDCRequestServiceImpl;
import kd.fi.vla.fah.services.cdc.FahClickhouseCDCServiceImpl;
import kd.fi.vla.fah.services.common.FahVLAServiceResultImpl;

public class CreateUJSyncTemplateRecordTask extends AbstractFahBaseDataWorkTask<CKCDCTaskGrpTypeEnum, Long, CKCDCTaskGrpTypeEnum, FahVLAServiceResultImpl, BaseTaskMetaInfo<CKCDCTaskGrpTypeEnum, Long, CKCDCTaskGrpTypeEnum>> {
    private final static Log logger = LogFactory.getLog(CreateUJSyncTemplateRecordTask.class);

    final FahClickhouseCDCServiceImpl ckSyncService = FahClickhouseCDCServiceImpl.getInstance();
    final FahCDCRequestServiceImpl cdcRequestService = FahCDCRequestServiceImpl.getInstance();

    private final CDCRequestSourceTypeEnum requestSourceType;
    /**
     * cdcRequestId serves as both the task id and the root request id; evtRequestId is used only
     * when the request task is registered.
     */
    private final long evtRequestId, cdcRequestId;

    public CreateUJSyncTemplateRecordTask(long cdcRequestId, CDCRequestSourceTypeEnum requestSourceType, long evtRequestId) {
        super(new BaseTaskMetaInfo<>(cdcRequestId, requestSourceType), null,
                new FahTaskGroupCondition());

        this.requestSourceType = requestSourceType;
        this.evtRequestId = evtRequestId;
        this.cdcRequestId = cdcRequestId;
    }

    @Override
    protected FahVLAServiceResultImpl doTaskJob() throws Exception {
        FahVLAServiceResultImpl finalResult = new FahVLAServiceResultImpl(null, 1, 1);

        // The list is used only as a guard; the build below receives just the template scheme id.
        List<Long> activeSchemeIdList = DatabaseDDLHelperFactory.getActiveSchemeIdList();
        if (activeSchemeIdList == null || activeSchemeIdList.isEmpty()) {
            throw new UnsupportedOperationException("No active scheme found!");
        }
        Long templateSchemeId = FAHCommonConstant.getTemplate_Universal_Journal_SchemeId();
        if (templateSchemeId == null) {
            throw new UnsupportedOperationException("Template Scheme Id is null!");
        }
        // Registered before the try block, so a failure here skips the finish call entirely. The
        // same cdcRequestId is passed in both request-id positions.
        cdcRequestService.createCDCRequestTask(
                templateSchemeId,
                cdcRequestId,
                CDCRequestTaskTypeEnum.Capture_Need_Sync_Event_Record_Task,
                requestSourceType,
                cdcRequestId,
                evtRequestId,
                Boolean.TRUE
        );


        // Sets the task id on the metadata to the CDC request id before the build begins.
        getTaskMeta().setTaskId(cdcRequestId);

        Exception exception = null;
        try {
            // The returned context supplies the statistics, which replace the null result the
            // service result was created with.
            BuildEventCDCTemplateContext contextResult = cdcRequestService.build_EvtToUJ_CDCGrpTaskRec_Template(cdcRequestId, templateSchemeId, Boolean.FALSE);

            finalResult.setResult(contextResult.getResultStatistics());

            finalResult.executionCompleted();
            return finalResult;
        } catch (Exception ex) {
            exception = ex;
            throw ex;
        } finally {
            // Unlike the per-scheme data-sync task, this one closes its request task as COMPLETED
            // on success and passes Boolean.TRUE as the last argument.
            if (exception != null) {
                cdcRequestService.finishCDCRequestTask(templateSchemeId,
                        cdcRequestId,
                        TaskStatusEnum.FAILURE,
                        FahExceptionHelper.dumpExceptionStack(exception),
                        Boolean.TRUE
                );
            } else {
                cdcRequestService.finishCDCRequestTask(templateSchemeId,
                        cdcRequestId,
                        TaskStatusEnum.COMPLETED,
                        null,
                        Boolean.TRUE
                );
            }
        }
    }


    public FahClickhouseCDCServiceImpl getCkSyncService() {
        return ckSyncService;
    }

    public FahCDCRequestServiceImpl getCdcRequestService() {
        return cdcRequestService;
    }

    public CDCRequestSourceTypeEnum getRequestSourceType() {
        return requestSourceType;
    }

    public long getEvtRequestId() {
        return evtRequestId;
    }
}
