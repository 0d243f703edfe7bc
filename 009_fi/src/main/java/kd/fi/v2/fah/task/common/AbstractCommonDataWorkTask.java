/*
 * Base for flow and data-processing tasks whose result is a FahSimpleTaskResult. Each constructor
 * passes the input to the generic base and then calls init. init derives the request id, trace id,
 * result holder, cache service and shared component pack from the input and the current request
 * context.
 */
package kd.fi.v2.fah.task.common;

import kd.bos.context.RequestContext;
import kd.fi.v2.fah.cache.common.ITaskResultCacheManager;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.cache.task.FahSingleRequestJobDataPack;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.context.request.ProcessBillDataRootTaskContext;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;
import kd.fi.v2.fah.task.result.FahSimpleTaskResult;

/**
 * fah 通用线程任务-流程（流程处理任务和子数据处理任务基类）
 */
public abstract class AbstractCommonDataWorkTask<IN_PARAM extends IProcessBillDataTaskInputParam>
        extends AbstractCommonDataWorkTaskEx<IN_PARAM, FahSimpleTaskResult, ProcessBillDataRootTaskContext> {

    /**
     * 申请号
     */
    protected long requestId;

    /**
     * 追踪号
     */
    protected String Request_TraceId;

    /**
     * Looked up by request id in init; the task logger comes from it.
     */
    protected FahTaskShareCacheFactory.FahTaskShareComponentPack taskShareComponentPack;

    /**
     * 后台任务日志记录器
     */
    protected FahBgTaskLogger taskLogger;

    /**
     * 任务结果缓存服务
     */
    protected ITaskResultCacheManager cacheService;

    /**
     * 单一请求作业共用的数据存储，整个作业的任务可以共享这些数据。
     */
    protected FahSingleRequestJobDataPack dataPoolPack;

    protected AbstractCommonDataWorkTask(IN_PARAM inputParam, ITaskStatusChangeListener taskStatusChangeListener, FahTaskGroupCondition taskGroupCondition) {
        super(inputParam, taskStatusChangeListener, taskGroupCondition);
        init();
    }

    protected AbstractCommonDataWorkTask(IN_PARAM inputParam, ITaskStatusChangeListener taskStatusChangeListener) {
        super(inputParam, taskStatusChangeListener);
        init();
    }

    protected AbstractCommonDataWorkTask(IN_PARAM inputParam) {
        super(inputParam);
        init();
    }

    /**
     * init reads inputParam, which the superclass constructor assigns, so it must run after super.
     * Because init is called from the constructor, a subclass override runs before that subclass's
     * own field initializers.
     */
    protected void init() {
        this.requestId = inputParam.getRequestId();
        // The trace id comes from the context of the thread that constructs the task, not the
        // thread that later runs it.
        this.Request_TraceId = RequestContext.get().getTraceId();
        this.taskResult = new FahSimpleTaskResult(requestId, this, inputParam);
        this.cacheService = SimpleDataDistributeCacheService.getInstance();
        this.taskShareComponentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(inputParam.getRequestId());
        this.taskLogger = taskShareComponentPack.taskLogger;
    }
}
