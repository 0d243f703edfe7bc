/*
 * Groups one request's data pools by name and creates each pool lazily from a prior registration.
 * `registerDataPool` records, per name, a sub-task executor and a block-creation function.
 * `addTaskInputParam` routes an input to the pool named after its class's simple name (or an
 * explicit name). On first use it builds that pool, links it to its executor, and asks the
 * currently bound executor to start a worker. `waitAllCompleted` closes and drains each registered
 * pool in array order, gathering failure tuples. One exclusive lock serializes registration, pool
 * creation, closing all and clearing, while plain lookups read the concurrent maps without it.
 */
package kd.fi.v2.fah.cache.task;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.BiFunction;

import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.exception.FahExceptionHelper;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.task.executor.IFahSubTaskExecutor;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 表示单个请求作业的数据包
 * 包含了请求作业的元数据、数据池集合以及相关处理逻辑
 */
public class FahSingleRequestJobDataPack {

    /**
     * 请求作业的唯一标识符
     */
    protected long requestId;

    /**
     * 请求作业相关的数据池集合
     * 键为数据池名称，值为对应的FahSingleRequestJobDataPool实例
     */
    protected final Map<String, FahSingleRequestJobDataPool> dataPools;

    /**
     * 绑定的子任务执行器，用于处理当前数据包中的任务
     */
    protected transient IFahSubTaskExecutor _bindSubTaskExecutor;

    /**
     * 注册的数据池名称数组
     */
    protected String[] registeredPoolNames;

    /**
     * 数据池对应的任务执行器及任务块创建函数映射
     * 键为数据池名称，值为任务执行器与任务块创建函数
     */
    protected Map<String, PairTuple<IFahSubTaskExecutor, BiFunction<Long, IProcessBillDataTaskInputParam, FahBaseTaskExecutionBlockImpl>>> _poolSupplierFunc;

    /**
     * Only the write half of the read-write lock is kept, so it acts as a single exclusive lock
     * shared by the mutating methods.
     */
    protected final ReentrantReadWriteLock.WriteLock _poolLock;

    /**
     * 构造函数，初始化单请求作业数据包
     *
     * @param requestId  请求作业ID
     * @param dataPoolCnt 数据池数量
     */
    public FahSingleRequestJobDataPack(long requestId, int dataPoolCnt) {
        this.requestId = requestId;
        // 根据数据池数量初始化并发HashMap
        this.dataPools = new ConcurrentHashMap<>(dataPoolCnt);
        // The pool count is only an initial capacity hint for both maps; more names can be
        // registered.
        this._poolSupplierFunc = new ConcurrentHashMap<>(dataPoolCnt);
        this._poolLock = new ReentrantReadWriteLock().writeLock();
    }

    /**
     * 注册数据池
     * 为指定的数据池名称绑定任务块创建函数和子任务执行器
     *
     * @param taskSupplierFunc 任务块创建函数，接收请求ID和任务输入参数，返回任务执行块
     * @param taskExecutor     子任务执行器，用于执行任务
     * @param poolNames        要注册的数据池名称数组
     * @return 成功注册的数据池数量，如果参数无效则返回-1
     */
    public int registerDataPool(@NotNull BiFunction<Long, IProcessBillDataTaskInputParam, FahBaseTaskExecutionBlockImpl> taskSupplierFunc,
                                @NotNull IFahSubTaskExecutor taskExecutor, @NotNull String[] poolNames) {
        // 参数校验：任务块创建函数和数据池名称数组不能为空
        if (taskSupplierFunc == null || poolNames == null || poolNames.length == 0) {
            return -1;
        }
        // Each call replaces the stored name array and bound executor rather than merging. This
        // happens before the lock, even if every name is blank. Registering ["A"] then ["B"]
        // leaves both creatable, but `waitAllCompleted` iterates only ["B"].
        registeredPoolNames = poolNames;
        // The executor is not null-checked. When it is null, `addTaskInputParam` never requests a
        // worker start.
        _bindSubTaskExecutor = taskExecutor;
        // 遍历数据池名称数组，为每个有效名称注册任务块创建函数和任务执行器
        int addCnt = 0;
        try {
            _poolLock.lock();
            for (String poolName: poolNames) {
                // Blank names are skipped and not counted. Duplicates overwrite the same entry but
                // are counted each time, so ["A", "", "A"] returns 2.
                if (StringUtils.isBlank(poolName)) {
                    continue;
                }
                // Replacing an entry affects only pools created later; a pool already built from
                // the old entry keeps its function and executor.
                _poolSupplierFunc.put(poolName, new PairTuple<>(taskExecutor, taskSupplierFunc));
                addCnt++;
            }
        }finally {
            _poolLock.unlock();
        }
        return addCnt;
    }

    /**
     * 注册数据池，通过参数类型自动确定数据池名称
     *
     * @param taskSupplierFunc 任务块创建函数，接收请求ID和任务输入参数，返回任务执行块
     * @param taskExecutor     子任务执行器，用于执行任务
     * @param poolParamClass   输入数据类型数组，用于确定数据池名称
     * @return 成功注册的数据池数量，如果参数无效则返回-1
     */
    public int registerDataPool(@NotNull BiFunction<Long, IProcessBillDataTaskInputParam, FahBaseTaskExecutionBlockImpl> taskSupplierFunc,
                                IFahSubTaskExecutor taskExecutor, @NotNull Class[] poolParamClass) {
        // 参数校验：数据类型数组不能为空
        if (poolParamClass == null || poolParamClass.length == 0) {
            // An empty array returns -1. Otherwise names are simple class names, so two classes
            // with the same simple name in different packages map to one pool.
            return -1;
        }
        // 将数据类型的简单类名作为数据池名称，调用register方法注册
        return registerDataPool(taskSupplierFunc, taskExecutor, Arrays.stream(poolParamClass).map(Class::getSimpleName).toArray(String[]::new));
    }

    /**
     * 按已注册的创建函数新建数据池，未注册的名称返回false
     *
     * @param poolName 数据池名称
     * @return 数据池已存在或创建成功返回true
     */
    protected boolean _addDataPool(@NotNull String poolName){
        // A blank name fails fast without taking the lock.
        if(StringUtils.isBlank(poolName)) return Boolean.FALSE;
        try {
            _poolLock.lock();
            // The existence check is repeated under the lock, so two threads racing on one name
            // create only one pool, and the loser just gets true.
            if(dataPools.containsKey(poolName)){
                return Boolean.TRUE;
            }
            PairTuple<IFahSubTaskExecutor, BiFunction<Long, IProcessBillDataTaskInputParam, FahBaseTaskExecutionBlockImpl>> taskSupplierFunc = _poolSupplierFunc.get(poolName);
            // Names never registered cannot be created, which makes `addTaskInputParam` return -1
            // for them.
            if(taskSupplierFunc == null){
                return Boolean.FALSE;
            }
            FahSingleRequestJobDataPool dataPool =
                    new FahSingleRequestJobDataPool(requestId, poolName, taskSupplierFunc.getValue());
            dataPools.put(poolName, dataPool);
            // 执行器可能未绑定
            if(taskSupplierFunc.getKey() != null){
                // The pool is put into the map before this call, so a lock-free reader may see it
                // slightly before the executor has been told about it.
                taskSupplierFunc.getKey().registerSourceDataPool(dataPool);
            }
        }finally {
            _poolLock.unlock();
        }
        return Boolean.TRUE;
    }

    /**
     * 获取数据池
     * 根据数据池名称查询对应的数据池实例，如果不存在且autoCreate为true，则自动创建
     *
     * @param poolName 数据池名称
     * @param autoCreate 不存在是否自动创建
     * @return 数据池实例，如果不存在且未绑定创建条件，则返回null
     */
    protected FahSingleRequestJobDataPool getDataPool(String poolName, boolean autoCreate){
        // This is a lock-free fast path; only a missing pool with `autoCreate` set goes through
        // the locked creation.
        FahSingleRequestJobDataPool dataPool = dataPools.get(poolName);
        if(dataPool == null && autoCreate){
            // 如果数据池不存在，则自动创建
            if (!_addDataPool(poolName)) {
                // 如果不能创建，则返回空
                return null;
            }
            // The map is read again because `_addDataPool` also returns true when another thread
            // created the pool.
            return dataPools.get(poolName);
        }
        return dataPool;
    }

    /**
     * 添加任务输入参数
     * 根据任务输入参数的类名创建或获取对应的数据池，并将参数添加到数据池中
     *
     * @param taskInputParam 任务输入参数
     * @return 数据池返回的参数序号，如果参数为null或数据池不存在则返回-1
     */
    public int addTaskInputParam(IProcessBillDataTaskInputParam taskInputParam){
        if(taskInputParam == null){
            return -1;
        }
        // The runtime class's simple name must match a registered name, as produced by the
        // `Class[]` overload.
        return addTaskInputParam(taskInputParam.getClass().getSimpleName(), taskInputParam);
    }

    /**
     * 添加任务输入参数
     * 根据数据池名称获取数据池，并将参数添加到数据池中
     *
     * @param poolName 数据池名称
     * @param taskInputParam 任务输入参数
     * @return 数据池返回的参数序号，如果参数为null或数据池不存在则返回-1
     */
    public int addTaskInputParam(String poolName, IProcessBillDataTaskInputParam taskInputParam){
        if(poolName == null || taskInputParam == null){
            return -1;
        }
        FahSingleRequestJobDataPool pool = getDataPool(poolName, Boolean.TRUE);
        if(pool == null){
            return -1;
        }
        // 向本地数据池增加数据, 返回一个整数标识增加的信息
        int paramSeq;
        // A worker start is requested only for a positive sequence and a bound executor. Zero or
        // negative results are passed back without waking the executor, which is the one from the
        // latest registration, not the pool's own.
        if ((paramSeq = pool.addTaskInputParam(taskInputParam)) > 0 && _bindSubTaskExecutor != null) {
            _bindSubTaskExecutor.requestStartWorkThread();
        }
        return paramSeq;
    }

    /**
     * 获取数据池数量
     *
     * @return 数据池数量
     */
    public int getDataPoolCnt() {
        // Only pools actually created are counted, not registered names.
        return dataPools.size();
    }

    /**
     * 关闭当前作业下所有数据池
     */
    public void closeAllPool() {
        try {
            _poolLock.lock();
            dataPools.values().forEach(IFahSingleRequestJobDataPool::closePool);
        }finally {
            _poolLock.unlock();
        }
    }

    /**
     * 关闭指定名称的数据池
     * 根据数据池名称获取数据池，并关闭它
     *
     * @param poolName   要关闭的数据池名称
     * @param withError  是否伴随着错误关闭
     */
    public void closePool(String poolName, boolean withError) {
        // With `autoCreate` false, closing a name whose pool was never created is a no-op.
        FahSingleRequestJobDataPool pool = getDataPool(poolName, Boolean.FALSE);
        if(pool != null) {
            pool.closePool(withError);
        }
    }

    /**
     * 关闭指定类型的数据池
     * 根据数据类型获取简单类名作为数据池名称，并关闭对应的数据池
     *
     * @param poolParamClass 数据池类型
     * @param withError      是否伴随着错误关闭
     */
    public void closePool(Class poolParamClass, boolean withError) {
        if(poolParamClass == null){
            return;
        }
        closePool(poolParamClass.getSimpleName(), withError);
    }

    /**
     * 等待所有数据池任务完成
     * 遍历所有注册的数据池名称，等待每个数据池中的任务完成，并收集执行过程中可能出现的异常
     *
     * @param helpProcessFunc 辅助处理函数，用于指定任务处理逻辑
     * @return 异常列表，包含所有数据池执行过程中的异常信息
     */
    public List<ThreeValueTuple<Long, String, Exception>> waitAllCompleted(BiFunction<FahBaseTaskExecutionBlockImpl<?, ?, ?>, IProcessBillDataTaskInputParam, Boolean> helpProcessFunc) {
        // 创建异常列表，用于收集所有数据池执行过程中的异常信息
        List<ThreeValueTuple<Long, String, Exception>> exceptionList = new LinkedList<>();
        // 遍历所有注册的数据池名称，逐个等待任务完成
        FahSingleRequestJobDataPool dataPool;
        // Names that never received input have no pool and are skipped.
        for (String poolName : registeredPoolNames) {
            // Each pool is closed before its wait, so the wait has a fixed set of inputs to drain.
            if((dataPool = dataPools.get(poolName)) != null) {
                // 关闭当前数据池，不再接收新的任务
                dataPool.closePool();
                List<ThreeValueTuple<Long, String, Exception>> subPoolWaitResult;
                try {
                    // 等待当前数据池中所有任务完成，并传入辅助处理函数
                    subPoolWaitResult = dataPool.waitAllDataCompleted(helpProcessFunc);
                } catch (Exception e) {
                    // 如果在等待过程中发生异常，关闭所有数据池并清除数据
                    closeAllPool();
                    // After a failed wait, every pool is closed and the map emptied, so later
                    // names in this loop find no pool and are skipped. The failing pool is still
                    // waited on without the helper, and its results follow the tuple added for the
                    // exception.
                    clearAllData();
                    // 将异常信息添加到异常列表中
                    exceptionList.add(new ThreeValueTuple<>(dataPool.getRequestId(), FahExceptionHelper.dumpExceptionStack(e), e));
                    // 再次尝试等待所有任务完成，不使用辅助处理函数
                    subPoolWaitResult = dataPool.waitAllDataCompleted(null);
                }
                // 将当前数据池的异常信息添加到总的异常列表中
                exceptionList.addAll(subPoolWaitResult);
            }
        }
        // 返回所有数据池执行过程中的异常信息
        return exceptionList;
    }

    /**
     * 清空当前作业数据包中的所有任务输入参数
     * 遍历所有数据池并清空其中的任务输入参数，然后移除所有数据池
     */
    public void clearAllData() {
        try {
            _poolLock.lock();
            for (FahSingleRequestJobDataPool dataPool : dataPools.values()) {
                // Inputs are cleared before the pools are dropped. Registrations in
                // `_poolSupplierFunc` survive, so a later `addTaskInputParam` recreates pools from
                // them.
                dataPool.clearAllTaskInputParam();
            }
            dataPools.clear();
        }finally {
            _poolLock.unlock();
        }
    }

}
