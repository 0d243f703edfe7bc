/*
 * Handles one bill type by turning the root input into an option map and passing the bill type and
 * source ids to JobManagerCenter3.buildEvtV3, which builds the events. doTaskJob returns a newly
 * built result, not the one set up in the constructor, and the batch callback is a no-op.
 */
package kd.fi.v2.fah.task.maintask;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.event.job.JobManagerCenter3;
import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

/**
 * 单个单据类型业务数据处理任务
 */
public class ProcessSingleBillTypeDataRootTask extends AbstractProcessBillTypeDataRootTask {

    private static final Log logger = LogFactory.getLog(ProcessSingleBillTypeDataRootTask.class);

    protected String currentBatchBillType;
    protected Collection<Long> currentBatchBillIds;

    /**
     * 处理单据数据任务初始化,初始化上下执行文
     * @param inputParam
     */
    public ProcessSingleBillTypeDataRootTask(ProcessBillDataRootTaskInputParam inputParam) {
        super(inputParam);
        // This result carries the request id, this task and its input.
        this.taskResult = new FahSimpleTaskResult(inputParam.getRequestId(), this, inputParam);
    }

    /**
     * 组装参数并调用事件生成逻辑
     * @return 返回新的任务结果
     * @throws Exception
     */
    @Override
    protected FahSimpleTaskResult doTaskJob() throws Exception {

        //组装调用生成凭证逻辑的参数数据
        Map<String, Object> jobParamMap = new HashMap<>();
        Map<String, String> innerParamMap = new HashMap<>();
        // 获得前端传入的参数设置到map
        String taskType = inputParam.getTaskType();
        // The source operation map must be non-null, because values are read from it directly; a
        // missing key simply yields a null option value.
        Map<String, String>  srcOperationParamMap  = inputParam.getSrcOperationParamMap();
        innerParamMap.put("opr", srcOperationParamMap.get("opr"));
        innerParamMap.put("reopr", srcOperationParamMap.get("reopr"));
        innerParamMap.put("buildeventmode", taskType);
        // Camel-case source keys such as "isTemp" and "isPreview" are stored under lowercase
        // option names.
        innerParamMap.put("istemp", srcOperationParamMap.get("isTemp"));
        innerParamMap.put("ispreview", srcOperationParamMap.get("isPreview"));
        // The request id is passed to the job as a string task id.
        innerParamMap.put("taskid", String.valueOf(inputParam.getRequestId()));
        // The job manager expects the inner parameters nested under the "option" key of its
        // parameter map.
        jobParamMap.put("option", innerParamMap);
        JobManagerCenter3 jobManager = new JobManagerCenter3(jobParamMap);
        jobManager.buildEvtV3(inputParam.getBillType(), inputParam.getSrcIds());

        return new FahSimpleTaskResult();
    }

    /**
     * 当前批次任务结束回调，无需处理
     *
     * @param srcWorkTask 源任务实例
     * @param batchSeqNo 子任务批次号
     * @param batchResult 每批次任务结果
     * @param withError 是否有错误
     * @return
     */
    @Override
    public boolean onBatchCompleted(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult, boolean withError) {
        // Always returns true without caching the batch result.
        return true;
    }
}
