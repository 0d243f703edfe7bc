/*
 * Gives each task request id one shared component pack through a singleton factory. A pack bundles
 * a task logger, a job data pool, a base-data cache context and maps of locked and processing bill
 * ids per bill type. The creation hook builds each pack with a fresh single-tenant cache service
 * and the bill-dispatch executor. The static helpers fetch the logger or data pool from a
 * request's pack, and the reverse flag given at creation fixes the task type used by the logger.
 */
package kd.fi.v2.fah.cache.task;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.cache.TaskShareCacheFactory;
import kd.fi.v2.fah.cache.fi.SingleTenantFiCommonBasePropCacheService;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.log.FahBgTaskLogger;
import kd.fi.v2.fah.task.executor.FahExecutorFactory;
import kd.fi.v2.fah.task.executor.FahExecutorTaskTypeEnum;
import kd.fi.v2.fah.task.executor.impl.FahTaskExecutorImpl;

/**
 * 任务共享组件缓存工厂
 *
 */
public class FahTaskShareCacheFactory
    extends TaskShareCacheFactory<FahTaskShareCacheFactory.FahTaskShareComponentPack> {
    /**
     * Created eagerly, and every static helper below goes through this one instance, so all calls
     * reach the same factory state.
     */
    private final static FahTaskShareCacheFactory instance = new FahTaskShareCacheFactory();

    public static FahTaskShareCacheFactory getInstance() {
        return instance;
    }

    @Override
    protected FahTaskShareCacheFactory.FahTaskShareComponentPack _create_TaskShareComponentPack(
        long taskRequestId,
        int maxPushThreadCnt,
        int maxDynamicObjectCacheCount,
        boolean reverse) {
        // Each pack gets its own new cache service; the executor is the one FahExecutorFactory
        // returns for BillDispatch, and the cast requires it to be a FahTaskExecutorImpl.
        return new FahTaskShareCacheFactory.FahTaskShareComponentPack(taskRequestId,
            new SingleTenantFiCommonBasePropCacheService(),
            maxDynamicObjectCacheCount,
            (FahTaskExecutorImpl)FahExecutorFactory.getExecutor(FahExecutorTaskTypeEnum.BillDispatch),
            reverse
        );
    }

    //////////////////////////////////////////////////////////Static Method ///////////////////////////////////////////////////////////////
    public static FahBgTaskLogger getTaskLogger(long taskRequestId) {
        // Looks up the request's pack through the inherited getTaskShareComponentPack and returns
        // its logger field.
        return getInstance().getTaskShareComponentPack(taskRequestId).taskLogger;
    }

    public static FahSingleRequestJobDataPack getTaskDataPoolPack(long taskRequestId) {
        return getInstance().getTaskShareComponentPack(taskRequestId).dataPoolPack;
    }

    public static class FahTaskShareComponentPack extends TaskShareComponentPack {
        public final FahBgTaskLogger taskLogger;
        /**
         * The constructors leave srcOpr, srcReOpr and eventGenOprEnum null; unlike the final
         * fields, they are public and can be reassigned.
         */
        public String srcOpr;
        public String srcReOpr;
        public final BackgroundTaskTypeEnum taskTypeEnum;


        /**
         * One context per pack, so base data cached here is shared by all work under the same
         * request id but not across requests.
         */
        public final BaseDataCacheContext baseDataCacheContext = new BaseDataCacheContext();


        /**
         * The outer maps are concurrent but the inner sets are plain HashSets, which is why the
         * add methods lock the outer map around each create-and-add.
         */
        public final Map<String, Set<Long>> lockedBillsMap = new ConcurrentHashMap<>(16);
        public final Map<String, Set<Long>> processingBillsMap = new ConcurrentHashMap<>(16);

        public final FahSingleRequestJobDataPack dataPoolPack;
        public FahEventGenOprEnum eventGenOprEnum;


        public FahTaskShareComponentPack(long taskRequestId,
            SingleTenantFiCommonBasePropCacheService cacheService,
            int maxDynamicObjectCacheCount,
            FahTaskExecutorImpl pushVoucherExecutor) {
            // Defaults reverse to false, which gives the task type Common_Create_Event.
            this(taskRequestId,cacheService, maxDynamicObjectCacheCount, pushVoucherExecutor, Boolean.FALSE);
        }

        public FahTaskShareComponentPack(long taskRequestId,
            SingleTenantFiCommonBasePropCacheService cacheService,
            int maxDynamicObjectCacheCount,
            FahTaskExecutorImpl pushVoucherExecutor, boolean reverse) {
            super(taskRequestId,
                cacheService, maxDynamicObjectCacheCount, pushVoucherExecutor);
            // The task type must be decided before taskLogger is built, because the logger is
            // constructed with it and the field is final.
            if (reverse) {
                taskTypeEnum = BackgroundTaskTypeEnum.Reverse_GL_And_AcctJE_RootTask;
            } else {
                taskTypeEnum = BackgroundTaskTypeEnum.Common_Create_Event;
            }
            this.taskLogger = new FahBgTaskLogger(taskRequestId, taskTypeEnum);
            this.dataPoolPack = new FahSingleRequestJobDataPack(taskRequestId, 3);
        }

        /**
         * Merges ids into the set for billType, and an empty input returns before locking, so no
         * empty set is created. For example, adding [1,2] and then [2,3] for the same type leaves
         * {1,2,3}.
         */
        public void addLockedBills(String billType, Collection<Long> lockedBillIds){
            if (CollectionUtils.isEmpty(lockedBillIds)){
                return;
            }
            synchronized (lockedBillsMap){
                lockedBillsMap.computeIfAbsent(billType, k -> new HashSet<>(8)).addAll(lockedBillIds);
            }
        }

        public void addProcessingBills(String billType, Collection<Long> processingBillIds){
            if (CollectionUtils.isEmpty(processingBillIds)){
                return;
            }
            // Locks its own map rather than lockedBillsMap, so additions of processing bills and
            // locked bills do not block each other.
            synchronized (processingBillsMap){
                processingBillsMap.computeIfAbsent(billType, k -> new HashSet<>(8)).addAll(processingBillIds);
            }
        }

    }
}
