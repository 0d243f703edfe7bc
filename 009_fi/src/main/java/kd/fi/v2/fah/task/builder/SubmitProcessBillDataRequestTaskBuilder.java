/*
 * Builds submit-request tasks, picking the concrete class from the input's parameter mode rather
 * than from the class given to the constructor. It then wires in an id provider, a request context
 * and a bill type check service before the inherited common setup runs.
 */
package kd.fi.v2.fah.task.builder;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.fi.v2.fah.services.cache.RegisterBillTypeCheckService;
import kd.fi.v2.fah.task.maintask.SubmitProcessBillDataRequestTask;
import kd.fi.v2.fah.task.maintask.SubmitProcessMultiBillDataRequestTask;
import kd.fi.v2.fah.task.maintask.SubmitProcessSingleBillDataRequestTask;
import kd.fi.v2.fah.task.params.input.SubmitProcessBillDataRequestTaskInputParam;

/**
 * 提交处理单据数据申请任务构建器
 **/
public class SubmitProcessBillDataRequestTaskBuilder extends SimpleProcessBillDataTaskBuilder<SubmitProcessBillDataRequestTask, SubmitProcessBillDataRequestTaskInputParam> {

    public SubmitProcessBillDataRequestTaskBuilder(Class taskClazz) {
        super(taskClazz);
        // Ids default to the database's long id generator unless the inherited field is later
        // replaced.
        this.idSupplier = DB::genLongIds;
    }

    @Override
    public SubmitProcessBillDataRequestTask buildTaskInstance(SubmitProcessBillDataRequestTaskInputParam buildParams) {
        // A null input yields no task instead of an exception.
        if (buildParams == null) {
            return null;
        }
        SubmitProcessBillDataRequestTask resultTask;
        // Mode 0 builds the single-bill task and mode 1 the multi-bill task; any other value
        // throws.
        switch (buildParams.getParamMode()) {
            case 0:
                resultTask = new SubmitProcessSingleBillDataRequestTask(buildParams);
                break;
            case 1:
                resultTask = new SubmitProcessMultiBillDataRequestTask(buildParams);
                break;
            default:
                throw new IllegalArgumentException("Not Support yet!");
        }
        return setTaskCommonFields(resultTask);
    }

    @Override
    protected SubmitProcessBillDataRequestTask setTaskCommonFields(SubmitProcessBillDataRequestTask srcTask) {
        if (idSupplier != null) {
            srcTask.setIdProvider(idSupplier);
        }
        // A context given to the builder takes priority; otherwise the current thread's context is
        // used, or created.
        srcTask.setRequestContext(requestContext != null ? requestContext : RequestContext.getOrCreate());
        // 设置辅助工具
        srcTask.setBillTypeCheckService(RegisterBillTypeCheckService.getInstance());
        // The inherited common setup runs last, after this class's own settings.
        return super.setTaskCommonFields(srcTask);
    }
}
