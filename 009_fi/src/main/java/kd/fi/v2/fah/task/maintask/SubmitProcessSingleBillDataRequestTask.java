/*
 * Builds request batches for a single bill type from the source ids given in the input, with no
 * database query. createRequestBatch splits those ids into consecutive sublists and hands each to
 * the base class to build and save. The threshold argument keeps a small tail in the last batch
 * instead of giving it a batch of its own.
 */
package kd.fi.v2.fah.task.maintask;

import java.util.ArrayList;
import java.util.List;

import kd.fi.v2.fah.models.register.RegisterBillType;
import kd.fi.v2.fah.models.request.FahRequestProcessBillDataBatchDTO;
import kd.fi.v2.fah.models.request.FahRequestProcessBillDataTaskDTO;
import kd.fi.v2.fah.services.cache.RegisterBillTypeCheckService;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.params.input.SubmitProcessBillDataRequestTaskInputParam;

/**
 * @description: 单单据的提交处理单据数据类
 */
public class SubmitProcessSingleBillDataRequestTask extends SubmitProcessBillDataRequestTask {

    public SubmitProcessSingleBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
    }

    public SubmitProcessSingleBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
    }

    public SubmitProcessSingleBillDataRequestTask(SubmitProcessBillDataRequestTaskInputParam inputParam) {
        super(inputParam);
    }

    @Override
    protected int createRequestBatch(FahRequestProcessBillDataTaskDTO requestTaskDTO, int batchStartSeqNo, RegisterBillType billType, int batchSize, int notSpiltBatchSize) {
        // The ids are copied into a list so subList can cut them into consecutive ranges. An empty
        // input creates no batches and returns 0.
        List<Long> splitter = new ArrayList<>(inputParam.getSrcIds());

        int remainIdCnt = splitter.size();
        int pos = 0, splitSize, batchCnt = 0;

        //根据批次大小，将一定数量的单据ID聚合在一起，一个批次对象拥有一批次序号，和对应的单据id集合
        while (remainIdCnt > 0) {
            //1. 剩余ID数大于批次大小与不拆分阈值之和时，保存批次大小的ID数量，否则保存所有剩余的ID数
            splitSize = remainIdCnt > batchSize && remainIdCnt > batchSize + notSpiltBatchSize ? batchSize : remainIdCnt;
            //2. 构建批次请求对象，保存单据ID
            FahRequestProcessBillDataBatchDTO batchDTO = buildRequestTaskBatchDTO(requestTaskDTO.getId(), batchStartSeqNo + batchCnt, billType, splitter.subList(pos, pos + splitSize));
            batchCnt++;
            //3. 更新下一个划分批次请求的偏移量
            pos += splitSize;
            //4. 保存当前的批次请求对象
            saveRequestTaskBatchDTO(batchDTO);

            remainIdCnt -= splitSize;
        }


        return batchCnt;
    }

    @Override
    protected RegisterBillTypeCheckService.RegisterBillTypeCheckResult checkValidateBillTypes() {
        // Only the single bill type from the input is validated.
        return billTypeCheckService.checkValidateBillType(inputParam.getSingleBillType());
    }

    //配置单据类型校验服务
    @Override
    public void setBillTypeCheckService(RegisterBillTypeCheckService billTypeCheckService) {
        // Same behaviour as the base setter: it replaces the service that checkValidateBillTypes
        // uses.
        this.billTypeCheckService = billTypeCheckService;
    }

}
