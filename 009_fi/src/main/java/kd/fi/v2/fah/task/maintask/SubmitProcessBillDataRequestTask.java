/*
 * Turns a bill-processing request into one saved request record plus numbered batches of source
 * bill ids. doTaskJob first gets the valid bill types from the subclass's checkValidateBillTypes.
 * It then saves the request and, in one new transaction, asks the subclass's createRequestBatch to
 * split each bill type's ids into batches. Batch sequence numbers continue across bill types. Each
 * batch goes through buildRequestTaskBatchDTO and saveRequestTaskBatchDTO, which persist it, cache
 * it and notify the listener. idProvider must be set before the task runs, because every batch id
 * comes from it.
 */
package kd.fi.v2.fah.task.maintask;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.function.BiFunction;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.dao.task.FahRequestTaskDaoImpl;
import kd.fi.v2.fah.models.register.RegisterBillType;
import kd.fi.v2.fah.models.request.FahRequestProcessBillDataBatchDTO;
import kd.fi.v2.fah.models.request.FahRequestProcessBillDataTaskDTO;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.services.cache.RegisterBillTypeCheckService;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTask;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.params.input.SubmitProcessBillDataRequestTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;
import kd.fi.v2.fah.util.BuildEvtDataUtil;

/**
 * @description: 提交处理单据数据的请求抽象类
 */
public abstract class SubmitProcessBillDataRequestTask extends AbstractCommonDataWorkTask<SubmitProcessBillDataRequestTaskInputParam> {
    /**
     * 单据类型校验服务
     */
    protected RegisterBillTypeCheckService billTypeCheckService = RegisterBillTypeCheckService.getInstance();

    /**
     * 单据类型校验结果
     */
    protected RegisterBillTypeCheckService.RegisterBillTypeCheckResult billTypeCheckResult;
    /**
     * Supplies primary keys: given a table name and a count it returns that many ids; this class
     * always asks for one and reads element 0.
     */
    protected BiFunction<String, Integer, long[]> idProvider;

    /**
     * 查询后数据的批量处理大小
     */
    protected int batchSize = FahOptimizeControlPanel.getDataBatchSize("bill");


    public SubmitProcessBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);

    }

    public SubmitProcessBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public SubmitProcessBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    public Class getBatchResultClassType(){
        return FahRequestProcessBillDataBatchDTO.class;
    }

    /**
     * 根据请求的入参条件，进行单据的数据查询，并根据数据量，分割成多个请求单的批次，保存请求单及各批次
     *
     * @return FahSimpleTaskResult 任务结果
     * @throws Exception 处理异常
     */
    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {
        // 1. 根据输入的参数校验获取的有效单据类型
        billTypeCheckResult = checkValidateBillTypes();

        // 2. 构建请求单的对象，并保存至请求表
        long requestId = inputParam.getRequestId();
        // A request id of zero or below means none was supplied, so one is drawn from idProvider
        // for the request table.
        if (requestId <= 0) {
            // 未传入请求ID时生成新的请求ID
            requestId = idProvider.apply("t_fah_request_task", 1)[0];
        }

        // The id is put on the task result before any saving, so callers can see which request the
        // task created.
        taskResult.setRequestId(requestId);
        FahRequestProcessBillDataTaskDTO requestTaskDTO = buildRequestTaskDTO(requestId);

        int totalBatchCnt = 0;

        // 3. 根据输入的参数和单据类型，查询对应的单据，根据批次大小分割后，生成请求批次对象，并保存至请求批次表
        int notSplitBatchSize = batchSize / 3;
        // The request record and all its batches are written in one new transaction. Any Throwable
        // marks it for rollback and is rethrown, so a failure in any bill type leaves neither the
        // request nor any of its batches saved.
        try (TXHandle h = TX.requiresNew()) {
            try {
                // 3.1 先保存请求单对象
                saveRequestTaskDTO(requestTaskDTO);

                // 3.2 遍历已校验的单据类型，生成请求批次对象
                for (RegisterBillType billType : billTypeCheckResult.getValidBillType()) {
                    // The running total is passed in as the starting sequence number. If the first
                    // bill type creates 3 batches (0, 1, 2), the next bill type starts numbering
                    // at 3.
                    totalBatchCnt += createRequestBatch(requestTaskDTO, totalBatchCnt, billType, batchSize, notSplitBatchSize);
                }
            } catch (Throwable e) {
                h.markRollback();
                throw e;
            }
        }

        return this.taskResult;
    }


    /**
     * 构建请求单对象
     *
     * @param requestId 请求单的主键ID
     * @return 请求单对象
     */
    protected FahRequestProcessBillDataTaskDTO buildRequestTaskDTO(long requestId) {
        // The query dates are copied only when a range was given. getSrcIds() must not be null,
        // because its size becomes the event count.
        FahRequestProcessBillDataTaskDTO dataTaskDTO = new FahRequestProcessBillDataTaskDTO();
        dataTaskDTO.setId(requestId);
        if (null != inputParam.getQueryDateRange()) {
            dataTaskDTO.setQueryStartDate(inputParam.getQueryDateRange()[0]);
            dataTaskDTO.setQueryEndDate(inputParam.getQueryDateRange()[1]);
        }
        dataTaskDTO.setProcessEvtCnt(inputParam.getSrcIds().size());

        return dataTaskDTO;
    }

    /**
     * 保存请求单对象
     *
     * @param requestTaskDTO 请求单对象
     * @return 是否保存成功
     */
    protected boolean saveRequestTaskDTO(FahRequestProcessBillDataTaskDTO requestTaskDTO) {

        //保存新的请求
        String taskType = getTaskType();
        // Fields come straight from inputParam. A missing date range is stored as null start and
        // end dates, and a missing operation map gives null "opr" and "reopr" values. The method
        // returns true whenever createNewRequest returns normally.
        Long taskId = requestTaskDTO.getId();
        int billCnt = inputParam.getSrcIds().size();
        Collection<String> billTypes = inputParam.getMultiBillTypes();
        Collection<Long> orgIds = inputParam.getOrgIds();
        Date startDate;
        Date endDate;
        if (null == inputParam.getQueryDateRange()) {
            startDate = null;
            endDate = null;
        } else {
            startDate = inputParam.getQueryDateRange()[0];
            endDate = inputParam.getQueryDateRange()[1];
        }

        Map<String, String> srcOprParamMap = inputParam.getSrcOperationParamMap();
        String srcOpr = null == srcOprParamMap ? null : srcOprParamMap.get("opr");
        String srcReOpr = null == srcOprParamMap ? null : srcOprParamMap.get("reopr");
        FahRequestTaskDaoImpl.createNewRequest(taskId, billTypes, orgIds, taskType, srcOpr, srcReOpr, billCnt, startDate, endDate);

        return true;
    }

    /**
     * Works out the operation code stored on the request. With no operation parameters it is a
     * reverse request: mode "b" gives REVERSE_XLA_EVENT, and any other mode gives
     * REVERSE_GL_XLA_EVENT. Otherwise it starts from CREATE_EVENT and, when "includeTaskGrp" is
     * present, checks whether that value contains the GL voucher validate-and-submit group code.
     * The checks run in order and later ones win. For example, without that code and with both
     * temp and preview mode set, the result is PREVIEW_INTERFACE_VOUCHER. With the code and temp
     * mode set, it stays CREATE_EVENT.
     */
    public  String getTaskType() {
        Map<String, String> paramMap = inputParam.getSrcOperationParamMap();
        if (null == paramMap || paramMap.isEmpty()) {
            return "b".equals(inputParam.getReverseMode()) ? FahEventGenOprEnum.REVERSE_XLA_EVENT.getCode() : FahEventGenOprEnum.REVERSE_GL_XLA_EVENT.getCode();
        }

        boolean previewMode = inputParam.isPreviewMode();
        boolean tempMode = inputParam.isTempMode();
        String paramMode = paramMap.get("includeTaskGrp");
        String taskType = FahEventGenOprEnum.CREATE_EVENT.getCode();

        if (null != paramMode) {
            boolean contains = paramMode.contains(String.valueOf(FahTaskGrpTypeEnum.GLVoucher_Validate_And_Sumbit_TaskGrp.getCode()));

            if (!contains && tempMode) {
                taskType = FahEventGenOprEnum.CREATE_TMP_EVENT.getCode();
            }
            if (contains && !tempMode) {
                taskType = FahEventGenOprEnum.CREATE_EVENT_DELIVER_GL.getCode();
            }
            if (!contains && previewMode) {
                taskType = FahEventGenOprEnum.PREVIEW_INTERFACE_VOUCHER.getCode();
            }
        }


        return taskType;
    }

    /**
     * 根据构建的请求单对象，批次开始号码以及当前应创建的内容，根据其中的分割的单据id数量，生成多个请求批次对象，保存在请求批次表
     *
     * @param requestTaskDTO 请求单对象
     * @param batchStartSeqNo 当前总批次序号
     * @param billType 当前应创建的单据类型
     *
     * @return 当前应创建的批次数量
     */
    protected abstract int createRequestBatch(FahRequestProcessBillDataTaskDTO requestTaskDTO, int batchStartSeqNo, RegisterBillType billType, int batchSize, int notSplitBatchSize);

    /**
     * 构建批次请求对象
     *
     * @param requestId 请求单的主键ID
     * @param seqNo 当前应创建的批次序号
     * @param billType 当前应创建的单据类型
     * @param srcBillIds 当前应创建的批次的来源单据id
     * @return 请求批次对象
     */
    protected FahRequestProcessBillDataBatchDTO buildRequestTaskBatchDTO(long requestId, int seqNo, RegisterBillType billType, Collection<Long> srcBillIds) {
        // Each batch gets its own id from idProvider (table "t_fah_task_batch"), taken one at a
        // time.
        FahRequestProcessBillDataBatchDTO batchDTO = new FahRequestProcessBillDataBatchDTO(requestId, seqNo, billType.getBillType());
        long batchId = idProvider.apply("t_fah_task_batch", 1)[0];
        batchDTO.setId(batchId);
        batchDTO.setSrcBillIds(srcBillIds);

        return batchDTO;
    }

    /**
     * 保存批次请求对象
     *
     * @param requestTaskBatchDTO 请求批次对象
     * @return 批次序号
     */
    protected int saveRequestTaskBatchDTO(FahRequestProcessBillDataBatchDTO requestTaskBatchDTO) {
        // The batch row is written first, then cached, and only then reported to the listener,
        // flagged false. The sequence number is returned so callers can track it.
        BuildEvtDataUtil.saveFahTaskBatch(requestTaskBatchDTO.getId(), requestTaskBatchDTO.getRequestId(),
                requestTaskBatchDTO.getSeqNo(), requestTaskBatchDTO.getSrcBillType(), requestTaskBatchDTO.getSrcBillIds());

        cacheData(requestTaskBatchDTO);
        if(taskStatusChangeListener != null){
            taskStatusChangeListener.onBatchCompleted(this, requestTaskBatchDTO.getSeqNo(), requestTaskBatchDTO, false);
        }

        return requestTaskBatchDTO.getSeqNo();
    }


    /**
     * 对需要加工的单据类型进行有效性校验，返回校验结果，子类实现真实校验逻辑
     *
     * @return 单据加工类型校验结果
     */
    protected abstract RegisterBillTypeCheckService.RegisterBillTypeCheckResult checkValidateBillTypes();

    // GETTER / SETTER
    public void setBillTypeCheckService(RegisterBillTypeCheckService billTypeCheckService) {
        // Lets callers replace the singleton check service, for example before
        // checkValidateBillTypes runs.
        this.billTypeCheckService = billTypeCheckService;
    }

    public BiFunction<String, Integer, long[]> getIdProvider() {
        return idProvider;
    }

    public void setIdProvider(BiFunction<String, Integer, long[]> idProvider) {
        this.idProvider = idProvider;
    }
}
