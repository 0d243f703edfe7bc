/*
 * Keeps one per-request data pool per request id in a single shared instance, creating it when the
 * first input param for that id arrives. addTaskInputParam finds or creates the pool and then
 * delegates numbering, caching and queuing to it. clearAllTaskInputParam detaches the pool from
 * the map and clears its cached data.
 */
package kd.fi.v2.fah.cache.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.BiFunction;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.executor.impl.FahBaseTaskExecutionBlockImpl;
import kd.fi.v2.fah.task.params.input.IProcessBillDataTaskInputParam;

/**
 * 所有任务数据缓存池，按照RequestId管理各自的FahSingleRequestJobDataPool<br/>
 */
public class FahTaskJobDataPool implements IFahTaskJobDataPool {
    private static final Log logger = LogFactory.getLog(FahTaskJobDataPool.class);

    /**
     * Created eagerly when the class loads; every caller of getInstance shares this one map of
     * pools.
     */
    protected final static FahTaskJobDataPool instance = new FahTaskJobDataPool();

    public static FahTaskJobDataPool getInstance() { return instance; }


    /**
     * 最多能管理的RequestId个数
     */
    protected int maxInMemoryRequestCnt = 1024;

    /**
     * 单次支持的最大任务数据队列大小，所有其他子数据池共享这一个最大值
     */
    protected int maxTaskDataQueueLength = 1000000;

    /**
     * 任务数据内存中缓存数量
     */
    protected int taskDataPageSize = 512;

    /**
     * 单次请求的并行池：RequestId -> FahSingleRequestJobDataPool
     */
    protected Map<Long, FahSingleRequestJobDataPool> taskInputParamPool;

    /**
     * 操作池的写锁
     */
    protected ReentrantReadWriteLock.WriteLock poolLock;


    /**
     * The map is a ConcurrentHashMap. Creating a pool takes poolLock, but reading does not.
     */
    protected FahTaskJobDataPool() {
        // Reads of the map take no lock; only creating a missing pool is serialized through
        // poolLock.
        this.taskInputParamPool = new ConcurrentHashMap<>(16);
        this.poolLock = new ReentrantReadWriteLock().writeLock();
    }

    //region IProcessBillDataPool
    /**
     * 添加任务输入参数到对应RequestId的数据池中，数据池不存在时自动创建
     * @param taskInputParam
     */
    @Override
    public int addTaskInputParam(IProcessBillDataTaskInputParam taskInputParam, BiFunction<Long, IProcessBillDataTaskInputParam, FahBaseTaskExecutionBlockImpl> taskExecutionBlockBiFunction) {
        // A null param or a request id of zero or less is refused with -1 and no pool is created.
        if (taskInputParam == null || taskInputParam.getRequestId() <= 0L)
            return -1;

        long requestId = taskInputParam.getRequestId();
        FahSingleRequestJobDataPool pool;
        // The map is checked again after taking the lock, so two threads adding the first param of
        // one request still end up sharing a single pool.
        if ((pool = this.taskInputParamPool.get(requestId)) == null) {
            try {
                this.poolLock.lock();
                if ((pool = this.taskInputParamPool.get(requestId)) == null) {
                    // The pool keeps the supplier of the call that created it; suppliers passed on
                    // later calls for the same request are ignored. Queue length and page size are
                    // copied once, so later setter calls leave existing pools unchanged.
                    this.taskInputParamPool.put(requestId, pool = new FahSingleRequestJobDataPool(requestId, taskExecutionBlockBiFunction));
                    pool.setMaxTaskDataQueueLength(this.maxTaskDataQueueLength);
                    pool.setInMemoryDataCnt(this.taskDataPageSize);
                }
            } finally {
                this.poolLock.unlock();
            }
        }
        // Delegation happens outside the lock, so numbering within a request relies on the pool's
        // own atomic counter.
        return pool.addTaskInputParam(taskInputParam);
    }

    @Override
    public boolean registerTaskExecutionBlock(long requestId, int inputParamSeqNo, FahBaseTaskExecutionBlockImpl taskExecutionBlock) {
        return false;
    }

    @Override
    public void clearAllTaskInputParam(long requestId) {
        // The pool is removed from the map before it is cleared, so a param added in between
        // starts a fresh pool instead of reaching the one being cleared.
        FahSingleRequestJobDataPool pool = this.taskInputParamPool.remove(requestId);
        if (pool != null) {
            pool.clearAllTaskInputParam();
        }
    }

    @Override
    public void consumedTaskInputParamAck(long requestId, int inputParamSeqNo) {

    }

    @Override
    public int[] getRequestTaskStatistic(long requestId) {
        return new int[0];
    }

    //endregion

    //region IProcessBillDataTaskMultiThreadPool

    @Override
    public int getTotalCachedTaskInputParamCnt() {
        return 0;
    }

    @Override
    public int getRequestTaskInputParamCnt(long requestId) {
        return 0;
    }

    //endregion

    //region IProcessBillDataTaskMultiThreadPool<FahTaskResultTypeEnum.Fah_Task_ReturnType_True> Method

    @Override
    public IProcessBillDataTaskInputParam getNextTaskInputParam(long requestId, FahTaskGrpTypeEnum taskGrpType) {
        return null;
    }

    @Override
    public boolean hasNextTaskInputParam(long requestId, FahTaskGrpTypeEnum taskGrpType) {
        return false;
    }
    //endregion

    //region getter setter
    public int getMaxInMemoryRequestCnt() {
        return maxInMemoryRequestCnt;
    }

    public void setMaxInMemoryRequestCnt(int maxInMemoryRequestCnt) {
        this.maxInMemoryRequestCnt = maxInMemoryRequestCnt;
    }

    public int getMaxTaskDataQueueLength() {
        return maxTaskDataQueueLength;
    }

    public void setMaxTaskDataQueueLength(int maxTaskDataQueueLength) {
        this.maxTaskDataQueueLength = maxTaskDataQueueLength;
    }

    public int getTaskDataPageSize() {
        return taskDataPageSize;
    }

    public void setTaskDataPageSize(int taskDataPageSize) {
        this.taskDataPageSize = taskDataPageSize;
    }

    //endregion
}
