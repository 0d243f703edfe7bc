/*
 * Singleton registry that maps task input-parameter classes to builders and turns a parameter
 * object into a ready task. buildTaskInstance looks up a builder by the parameter's exact runtime
 * class and lets it create the task. It then gives the task a new id from taskIdSupplier and
 * attaches an optional status listener, group condition and root context; the shorter overloads
 * pass null for whatever they omit. getTaskBuilder goes from a task group enum through
 * getTaskInputParamClassType to the same map. createExecutableDataBlock wraps the build-then-call
 * step in a lambda that runs later. The constructor fills the map, and registerTaskBuilder adds or
 * replaces entries at runtime.
 */
package kd.fi.v2.fah.task;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.cache.common.SimpleDataDistributeCacheService;
import kd.fi.v2.fah.cache.common.impl.FahJVMRefDataCachePoolMgrImpl;
import kd.fi.v2.fah.cache.common.impl.FahTaskProcessDataCacheContext;
import kd.fi.v2.fah.dao.DBPKGenHelper;
import kd.fi.v2.fah.dto.BuildEvtBatchInfo;
import kd.fi.v2.fah.event.EventGenerateParam;
import kd.fi.v2.fah.exception.FahServiceException;
import kd.fi.v2.fah.task.builder.IDataProcessTaskBuilder;
import kd.fi.v2.fah.task.builder.ProcessBillTypeDataRootTaskBuilder;
import kd.fi.v2.fah.task.builder.SimpleProcessBillDataTaskBuilder;
import kd.fi.v2.fah.task.builder.SubmitProcessBillDataRequestTaskBuilder;
import kd.fi.v2.fah.task.common.AbstractCommonDataWorkTaskEx;
import kd.fi.v2.fah.task.common.FahTaskGroupCondition;
import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.context.request.ProcessBillDataRootTaskContext;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.maintask.ProcessReverseDataRootTask;
import kd.fi.v2.fah.task.maintask.SubmitProcessBillDataRequestTask;
import kd.fi.v2.fah.task.params.input.BillDispatchToEventSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.BillToEventSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.EventToXLASubTaskInputParam;
import kd.fi.v2.fah.task.params.input.FoundBillDispatchRuleSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.GLVoucherValidateAndSubmitSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.GLVoucherWriteBackSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;
import kd.fi.v2.fah.task.params.input.InterfaceVoucherValidateSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.ProcessBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.params.input.PushToGLSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.PushVoucherSingleBatchTaskInputParam;
import kd.fi.v2.fah.task.params.input.SubmitProcessBillDataRequestTaskInputParam;
import kd.fi.v2.fah.task.params.input.XLAMergeToVoucherSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseBillDataRootTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseEventSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseGLSubTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseWriteBackBillVchStatusInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseWriteBackInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseXLASubTaskInputParam;
import kd.fi.v2.fah.task.subtask.BillDispatchToEventRuleSubTask;
import kd.fi.v2.fah.task.subtask.BillToEventSubTask;
import kd.fi.v2.fah.task.subtask.EventToXLASubTask;
import kd.fi.v2.fah.task.subtask.GLVoucherValidateAndSubmitSubTask;
import kd.fi.v2.fah.task.subtask.GLVoucherWriteBackSubTask;
import kd.fi.v2.fah.task.subtask.InterfaceVoucherValidateSubTask;
import kd.fi.v2.fah.task.subtask.ReverseEventSubTask;
import kd.fi.v2.fah.task.subtask.ReverseGLSubTask;
import kd.fi.v2.fah.task.subtask.ReverseWriteBackBillVchStatusSubTask;
import kd.fi.v2.fah.task.subtask.ReverseWriteBackSubTask;
import kd.fi.v2.fah.task.subtask.ReverseXLASubTask;
import kd.fi.v2.fah.task.subtask.voucher.PushVoucherSingleBatchTask;
import kd.fi.v2.fah.task.subtask.voucher.PushVoucherSubTask;
import kd.fi.v2.fah.task.subtask.voucher.XLAMergeToVoucherSubTask;

/**
 * Fah数据处理任务工厂类
 *
 */
public class FahDataProcessTaskFactory {

    private static final Log logger = LogFactory.getLog(FahDataProcessTaskFactory.class);

    /**
     * 注册不同类型（以入参类型划分）的任务构建器
     */
    private final Map<Class, IDataProcessTaskBuilder> builderMap = new HashMap<>(16);

    /**
     * 按任务组类型注册任务构建器
     */
    private final Map<FahTaskGrpTypeEnum, ? extends IDataProcessTaskBuilder> taskGrpTypeToBuilderMap = new HashMap<>(16);

    /**
     * Created eagerly when the class loads, so the constructor's registrations are in place before
     * getInstance first returns.
     */
    private final static FahDataProcessTaskFactory instance = new FahDataProcessTaskFactory();
    /**
     * Source of the id that buildTaskInstance assigns to every task it builds.
     */
    private static DBPKGenHelper taskIdSupplier = new DBPKGenHelper("t_fah_bgtask_log", 100);

    /**
     * Each key is the parameter class that buildTaskInstance will see at runtime. Most keys map to
     * a SimpleProcessBillDataTaskBuilder that holds the task class it creates, e.g.
     * EventToXLASubTaskInputParam builds EventToXLASubTask.
     */
    protected FahDataProcessTaskFactory() {
        builderMap.put(SubmitProcessBillDataRequestTaskInputParam.class, new SubmitProcessBillDataRequestTaskBuilder(SubmitProcessBillDataRequestTask.class));
        builderMap.put(ProcessBillDataRootTaskInputParam.class, new ProcessBillTypeDataRootTaskBuilder());
        builderMap.put(BuildEvtBatchInfo.class, new SimpleProcessBillDataTaskBuilder(BillDispatchToEventRuleSubTask.class));
        builderMap.put(EventGenerateParam.class, new SimpleProcessBillDataTaskBuilder(BillToEventSubTask.class));
        builderMap.put(EventToXLASubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(EventToXLASubTask.class));
        builderMap.put(XLAMergeToVoucherSubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(XLAMergeToVoucherSubTask.class));
        builderMap.put(InterfaceVoucherValidateSubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(InterfaceVoucherValidateSubTask.class));
        builderMap.put(PushToGLSubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(PushVoucherSubTask.class));
        builderMap.put(PushVoucherSingleBatchTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(PushVoucherSingleBatchTask.class));
        builderMap.put(GLVoucherValidateAndSubmitSubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(GLVoucherValidateAndSubmitSubTask.class));
        builderMap.put(GLVoucherWriteBackSubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(GLVoucherWriteBackSubTask.class));
        // 冲销相关任务
        builderMap.put(ReverseBillDataRootTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(ProcessReverseDataRootTask.class));
        builderMap.put(ReverseGLSubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(ReverseGLSubTask.class));
        builderMap.put(ReverseXLASubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(ReverseXLASubTask.class));
        builderMap.put(ReverseEventSubTaskInputParam.class, new SimpleProcessBillDataTaskBuilder(ReverseEventSubTask.class));
        builderMap.put(ReverseWriteBackInputParam.class, new SimpleProcessBillDataTaskBuilder(ReverseWriteBackSubTask.class));
        builderMap.put(ReverseWriteBackBillVchStatusInputParam.class, new SimpleProcessBillDataTaskBuilder(ReverseWriteBackBillVchStatusSubTask.class));
    }

    /**
     * Every caller, including the lambda in createExecutableDataBlock, shares this one instance
     * and its builder map.
     */
    public static FahDataProcessTaskFactory getInstance() {
        return instance;
    }

    /**
     * Function form of DB.genLongIds: given a table name and a count, it returns that many long
     * ids.
     */
    public static final BiFunction<String, Integer, long[]> idSupplier = (tab, cnt) -> DB.genLongIds(tab, cnt);


    /**
     * Registers an existing builder object for the class, replacing any builder already mapped to
     * it. Later buildTaskInstance calls with that parameter type use it.
     */
    public <IN extends IProcessBillDataTaskInputParam, BUILDER extends IDataProcessTaskBuilder> void registerTaskBuilder(
        Class<IN> inputParamClass, BUILDER builderClass) {
        builderMap.put(inputParamClass, builderClass);
    }

    /**
     * The given builder class is instantiated through its no-argument constructor and registered.
     */
    public <IN extends IProcessBillDataTaskInputParam, BUILDER extends IDataProcessTaskBuilder> void registerTaskBuilder(
        Class<IN> inputParamClass, Class<BUILDER> builderClass) {
        try {
            // put is reached only after newInstance returns, so a reflective failure leaves the
            // map unchanged and surfaces as IllegalArgumentException.
            builderMap.put(inputParamClass, builderClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Error on create TaskBuilder: " + builderClass, e);
        }
    }

    /**
     * 根据任务组类型获取任务构建器
     *
     * @param taskGrpType 任务组类型
     * @return 任务构建器
     */
    @SuppressWarnings("unchecked")
    public <BUILDER extends IDataProcessTaskBuilder> BUILDER getTaskBuilder(FahTaskGrpTypeEnum taskGrpType) {
        // Unchecked cast. A BUILDER type that does not match the stored builder fails with
        // ClassCastException where the caller uses the result. The builder is the one registered for
        // the group's input parameter class; group types without one give null.
        return (BUILDER)builderMap.get(getTaskInputParamClassType(taskGrpType));
    }

    /**
     * 获取任务组对应的输入参数类
     *
     * @param taskGrpType 任务组类型
     * @return 输入参数类
     */
    public static Class<? extends IProcessBillDataTaskInputParam> getTaskInputParamClassType(FahTaskGrpTypeEnum taskGrpType) {
        // A null group type gives null, so getTaskBuilder(null) then queries builderMap with a
        // null key.
        if (taskGrpType == null) {
            return null;
        }
        // For example, Event_To_XLA_TaskGrp gives EventToXLASubTaskInputParam, whose builder
        // creates EventToXLASubTask. The classes returned for Found_Bill_DispatchRule_TaskGrp,
        // Bill_Dispatch_TaskGrp and Bill_To_Event_TaskGrp are not among the constructor's keys.
        // For those groups, getTaskBuilder returns null unless registerTaskBuilder adds a builder.
        switch (taskGrpType) {
            case Found_Bill_DispatchRule_TaskGrp:
                return FoundBillDispatchRuleSubTaskInputParam.class;
            case Bill_Dispatch_TaskGrp:
                return BillDispatchToEventSubTaskInputParam.class;
            case Bill_To_Event_TaskGrp:
                return BillToEventSubTaskInputParam.class;
            case Event_To_XLA_TaskGrp:
                return EventToXLASubTaskInputParam.class;
            case XLA_To_InterfaceVoucher_TaskGrp:
                return XLAMergeToVoucherSubTaskInputParam.class;
            case InterfaceVoucher_Validate_TaskGrp:
                return InterfaceVoucherValidateSubTaskInputParam.class;
            case InterfaceVoucher_PushTo_GL_TaskGrp:
                return PushToGLSubTaskInputParam.class;
            case GLVoucher_Validate_And_Sumbit_TaskGrp:
                return GLVoucherValidateAndSubmitSubTaskInputParam.class;
            case GLVoucher_Writeback_TaskGrp:
                return GLVoucherWriteBackSubTaskInputParam.class;
            case Reverse_GL_Voucher_TaskGrp:
                return ReverseGLSubTaskInputParam.class;
            case Reverse_XLA_TaskGrp:
                return ReverseXLASubTaskInputParam.class;
            case Reverse_Event_TaskGrp:
                return ReverseEventSubTaskInputParam.class;
            case Reverse_Update_Evt_Xla_Tracker_TaskGrp:
                return ReverseWriteBackInputParam.class;
            // Any other group type maps to no parameter class, and getTaskBuilder then gets null.
            default:
                return null;
        }
    }

    /**
     * 根据特定类型数据构建对应任务实例
     *
     * @param buildParam 任务入参，为null时返回null
     * @param <TASK> 任务类型
     * @return 任务实例
     */
    public <TASK extends IFahDataWorkTask> TASK buildTaskInstance(
        IProcessBillDataTaskInputParam buildParam,
        ITaskStatusChangeListener taskStatusChangeListener,
        FahTaskGroupCondition rootTaskGrpCondition,
        ProcessBillDataRootTaskContext rootTaskContext) {
        // A null parameter returns null instead of throwing. Callers that go on to use the task
        // must check for it.
        if (buildParam == null) {
            return null;
        }
        // The lookup uses the exact runtime class; neither superclasses nor interfaces of
        // buildParam are tried.
        IDataProcessTaskBuilder taskBuilder = builderMap.get(buildParam.getClass());
        if (taskBuilder != null) {
            // The cast to TASK is unchecked. If the caller's TASK type does not match, the
            // ClassCastException appears where the caller uses the result, not here.
            TASK task = (TASK)taskBuilder.buildTaskInstance(buildParam);
            // A registered builder that returns null is treated as a failed build, and the message
            // includes the parameter's toString.
            if (task == null) {
                throw new IllegalArgumentException("Error on Build Task with TaskInputParam: " + buildParam);
            }
            // Each call draws a new id, even when the same parameter object is built twice.
            task.setTaskId(taskIdSupplier.getNextId());
            // A null listener or group condition leaves whatever the builder set on the task
            // untouched.
            if (taskStatusChangeListener != null) {
                task.setTaskStatusChangeListener(taskStatusChangeListener);
            }
            if (rootTaskGrpCondition != null) {
                task.setTaskGroupCondition(rootTaskGrpCondition);
            }
            // Only AbstractCommonDataWorkTaskEx tasks receive the root context; for other task
            // types it is dropped without error.
            if (rootTaskContext != null && task instanceof AbstractCommonDataWorkTaskEx) {
                ((AbstractCommonDataWorkTaskEx)task).setRootTaskContext(rootTaskContext);
            }
            return task;
        }
        // A parameter class with no registered builder fails here rather than returning null.
        throw new IllegalArgumentException("Unsupported TaskInputParam: " + buildParam);
    }

    /**
     * Same as the four-argument form, with no root context.
     */
    public <TASK extends IFahDataWorkTask> TASK buildTaskInstance(
        IProcessBillDataTaskInputParam buildParam,
        ITaskStatusChangeListener taskStatusChangeListener,
        FahTaskGroupCondition rootTaskGrpCondition) {
        return buildTaskInstance(buildParam, taskStatusChangeListener, rootTaskGrpCondition, null);
    }

    /**
     * Same as the four-argument form, with no group condition.
     */
    public <TASK extends IFahDataWorkTask> TASK buildTaskInstance(
        IProcessBillDataTaskInputParam buildParam,
        ITaskStatusChangeListener taskStatusChangeListener,
        ProcessBillDataRootTaskContext rootTaskContext) {
        return buildTaskInstance(buildParam, taskStatusChangeListener, null, rootTaskContext);
    }

    /**
     * Listener only; neither a group condition nor a root context is attached.
     */
    public <TASK extends IFahDataWorkTask> TASK buildTaskInstance(
        IProcessBillDataTaskInputParam buildParam,
        ITaskStatusChangeListener taskStatusChangeListener) {
        return buildTaskInstance(buildParam, taskStatusChangeListener, null, null);
    }

    /**
     * Builds the task with only the id assigned, and no listener, condition or context.
     */
    public <TASK extends IFahDataWorkTask> TASK buildTaskInstance(
        IProcessBillDataTaskInputParam buildParam) {
        return buildTaskInstance(buildParam, null, null, null);
    }

    /**
     * The block holds seq and inputParam. Its lambda receives the source data when it runs and
     * builds and calls a task with only the listener attached; no group condition or root context
     * is attached.
     */
    public static FahBaseTaskExecutionBlockImpl<?, ?, ?> createExecutableDataBlock(Long seq,
                                                                                   IProcessBillDataTaskInputParam inputParam, String traceId,
                                                                                   ITaskStatusChangeListener taskStatusChangeListener) {
        return new FahBaseTaskExecutionBlockImpl(seq, inputParam,
            (srcData) -> {
                try {
                    // Sets the caller's traceId on the RequestContext that is current where the
                    // lambda runs.
                    RequestContext.get().setTraceId(traceId);
                    IFahDataWorkTask task = FahDataProcessTaskFactory.getInstance().buildTaskInstance(
                        (IProcessBillDataTaskInputParam) srcData, taskStatusChangeListener);
                    // A null srcData makes buildTaskInstance return null, so this line throws
                    // NullPointerException, which is also wrapped below.
                    return task.call();
                } catch (Exception e) {
                    // The exception is not passed to this log call; its cause travels inside the
                    // FahServiceException thrown next.
                    logger.error("Error on createExecutableDataBlock: Seq={}, TraceId={}, inputParam={}",
                        seq, traceId, srcData);
                    // Every failure type, including IllegalArgumentException from the build and
                    // exceptions from call, leaves as FahServiceException.
                    throw new FahServiceException(e);
                }
            });
    }

    public static void fillCacheContext(
        ProcessBillDataRootTaskContext rootTaskContext) {
        // Attaches the shared JVM reference-data pool to an existing context, leaving its other
        // state as it was.
        rootTaskContext.setRefDataCachePool(FahJVMRefDataCachePoolMgrImpl.instance);
    }

    /**
     * Returns a new root context already holding the shared JVM reference-data pool, the same pool
     * fillCacheContext sets.
     */
    public static ProcessBillDataRootTaskContext buildRootTaskContext(long requestId) {
        ProcessBillDataRootTaskContext rootTaskContext =
            new ProcessBillDataRootTaskContext();
        rootTaskContext.setRefDataCachePool(FahJVMRefDataCachePoolMgrImpl.instance);
        return rootTaskContext;
    }

    /**
     * Creates a per-request cache context keyed by requestId and backed by the singleton
     * SimpleDataDistributeCacheService.
     */
    public static FahTaskProcessDataCacheContext buildTaskProcessDataCacheContext(long requestId) {
        return new FahTaskProcessDataCacheContext(requestId,
            SimpleDataDistributeCacheService.getInstance());
    }

    public <T extends IProcessBillDataTaskInputParam> T convertToNextTaskInputParam(Object srcObject,
                                                                                    Class sourceObjectClassType, Class<T> targetTaskInputParam) {

        return null;
    }
}
