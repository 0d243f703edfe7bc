/*
 * Runs reverse generation of accounting data for bills of one bill type as tracked requests.
 * reverseGLAndAcctJE parses JSON options and gets a new request id. It runs a submit task, takes
 * bill locks, filters bills through checkReverseGlAndAcctData and then runs a reverse root task.
 * reversePushGLAndWriteBackJE later runs a second root task for an existing request id, with the
 * fixed push-GL and write-back task groups. Both share a listener that only collects errors into a
 * list, which the caller checks after each call(); both send failures through onTaskExecutionError
 * and return JSON holding requestId and, on failure, errorMsg.
 */
package kd.fi.v2.fah.event.mservice.service;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.db.DB;
import kd.bos.logging.Log;
import kd.bos.logging.logback.LogbackFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.service.IReverseGLAndAcctJEService;
import kd.fi.ai.util.DateUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.constant.BuildVoucherServiceParamConstants;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventGenOprEnum;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.dao.engine.reverse.ReverseBillDataTaskDaoImpl;
import kd.fi.v2.fah.job.FahJobContext;
import kd.fi.v2.fah.services.reverse.FahReverseServiceImpl;
import kd.fi.v2.fah.task.FahDataProcessTaskFactory;
import kd.fi.v2.fah.task.common.IFahDataWorkTask;
import kd.fi.v2.fah.task.common.ITaskStatusChangeListener;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.maintask.ProcessReverseDataRootTask;
import kd.fi.v2.fah.task.maintask.SubmitProcessBillDataRequestTask;
import kd.fi.v2.fah.task.params.input.SubmitProcessBillDataRequestTaskInputParam;
import kd.fi.v2.fah.task.params.input.reverse.ReverseBillDataRootTaskInputParam;
import kd.fi.v2.fah.util.BuildEvtDataUtil;
import kd.fi.v2.fah.util.EventGenTaskUtils;
import kd.fi.v2.fah.utils.mutex.FahMutexRequireUtil;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

/**
 * 按单逆向生成业务数据服务
 */
public class ReverseGLAndAcctJEServiceImpl implements IReverseGLAndAcctJEService {

    private static final Log log = LogbackFactory.getLog(ReverseGLAndAcctJEServiceImpl.class);
    /**
     * 工作任务工厂类
     */
    private static final FahDataProcessTaskFactory factory = FahDataProcessTaskFactory.getInstance();

    @Override
    public String reverseGLAndAcctJE(String billType, Collection<Long> ids, String paramStr) {
        log.info("xxx reverse start :{}", paramStr);
        Map<String, Object> executionResultMap = new HashMap<>(8);
        // A copy, so the caller's collection is not handed to the mutex call; after that call this
        // variable holds only the ids whose locks were obtained.
        Set<Long> lockIds = new HashSet<>(ids);
        SubmitProcessBillDataRequestTaskInputParam inputParam = this.parseInputParam(billType, lockIds, paramStr);
        // A null param means create_mode parsed to no task groups; the method then returns null
        // instead of a JSON result, before any request id is generated.
        if (inputParam == null) {
            return null;
        } else {
            List<PairTuple<String, Exception>> rootTaskErrors = new LinkedList<>();
            // The listener appends each task exception to rootTaskErrors instead of throwing, so
            // the list must be checked after every call().
            ITaskStatusChangeListener taskStatusChangeListener = this.buildTaskStatusChangeListener(rootTaskErrors);
            long requestId = DB.genLongId("t_fah_request_task");
            inputParam.setRequestId(requestId);
            // A null task ends the call with a result whose requestId is null, although an id was
            // already generated and set on the param.
            SubmitProcessBillDataRequestTask submitTask = factory.buildTaskInstance(inputParam, taskStatusChangeListener);
            if (submitTask == null) {
                return this.buildServiceResultValue(inputParam, (Throwable)null, executionResultMap, (Long)null);
            } else {
                // Passed as needWriteBack to onTaskExecutionError: bill voucher status is written
                // back only once the request is marked running and bills may have been marked
                // processing.
                boolean isBillProcessing = false;

                try {
                    submitTask.call();
                    if (!rootTaskErrors.isEmpty()) {
                        this.onTaskExecutionError(rootTaskErrors, requestId, executionResultMap, isBillProcessing);
                    } else {

                        // The key of the returned pair replaces lockIds with the ids whose locks
                        // were obtained. Before this assignment lockIds still holds every
                        // requested id, so an exception thrown earlier makes the catch block
                        // release all of them.
                        lockIds = FahMutexRequireUtil.requireMutex_For_V2(billType, lockIds).getKey();
                        // No bill could be locked: every id is saved as a skipped bill under
                        // BUILD_ING_LOCK_FAILED, and the result still carries the request id.
                        if (lockIds.isEmpty()) {
                            lockIngBillId(billType, ids, requestId);
                            return this.buildServiceResultValue(inputParam, (Throwable)null, executionResultMap, requestId);
                        }
                        // Ids that did not get a lock are recorded as skipped for this request,
                        // e.g. ids {1,2,3} with locks on {1,3} give {2}; processing continues with
                        // the locked ones.
                        Set<Long> notLockIdsSet = new HashSet<>(ids);
                        notLockIdsSet.removeAll(lockIds);
                        if (!notLockIdsSet.isEmpty()) {
                            lockIngBillId(billType, notLockIdsSet, requestId);
                        }

                        // Marks the request running before any bill status is changed, and the
                        // flag set next enables status write-back on later failures.
                        BuildEvtDataUtil.updateFahRequestTaskStatusToRunning(requestId);
                        isBillProcessing = true;

                        // Releases locks on bills that fail the checks and marks the rest
                        // processing; the returned ids are handed to the root task as bills that
                        // need no generation.
                        Collection<Long> noNeedGenBillIds = this.checkReverseGlAndAcctData(billType, lockIds, requestId, inputParam.getReverseWay());
                        ReverseBillDataRootTaskInputParam rootTaskInputParam = new ReverseBillDataRootTaskInputParam(inputParam);
                        rootTaskInputParam.setNoNeedGenBillIds(noNeedGenBillIds);
                        rootTaskInputParam.setReversePeriodMap(
                                FahReverseServiceImpl.getInstance().getReverseGroupMap(requestId, inputParam.getReverseDate()));
                        // Loads the reverse base-data version for this request into the root task
                        // param before the task is built.
                        FahReverseServiceImpl.getInstance().getReverseBaseDataVersion(requestId, rootTaskInputParam);
                        ProcessReverseDataRootTask rootTask = factory.buildTaskInstance(rootTaskInputParam, taskStatusChangeListener);
                        if (rootTask == null) {
                            FahMutexRequireUtil.batchRelease(billType, lockIds);
                            return this.buildServiceResultValue(inputParam, (Throwable)null, executionResultMap, requestId);
                        }
                        rootTask.call();

                        // Errors reported through the listener during the root task release the
                        // locks, then trigger rollback and status write-back.
                        if (!rootTaskErrors.isEmpty()) {
                            FahMutexRequireUtil.batchRelease(billType, lockIds);
                            this.onTaskExecutionError(rootTaskErrors, requestId, executionResultMap, isBillProcessing);
                        } else {
                            // The final count is the size of the locked set, which still includes
                            // bills released during the checks.
                            BuildEvtDataUtil.updateFahRequestFinal(requestId, lockIds.size(), rootTaskInputParam.getReverseMode());
                            BuildEvtDataUtil.updateFahRequestTaskStatusToBizDataEnd(requestId);
                            // Locks are released here only for reverse mode "a"; for any other
                            // mode they stay held when this method returns, and
                            // reversePushGLAndWriteBackJE releases the locks of the ids it
                            // receives.
                            if ("a".equals(rootTaskInputParam.getReverseMode())) {
                                FahMutexRequireUtil.batchRelease(billType, lockIds);
                            }
                        }
                    }
                } catch (Exception e) {
                    FahMutexRequireUtil.batchRelease(billType, lockIds);
                    // The thrown exception is added after any errors the listener already
                    // collected, so the error message lists all of them.
                    rootTaskErrors.add(new PairTuple(e.getLocalizedMessage(), e));
                    this.onTaskExecutionError(rootTaskErrors, requestId, executionResultMap, isBillProcessing);
                } finally {
                    // Runs on every path, including the early returns inside the try, so the
                    // request's shared task cache and job context cache are removed after each
                    // call.
                    FahTaskShareCacheFactory.getInstance().removeCacheService(requestId);
                    FahJobContext.removeCache(requestId);
                }

                return this.buildServiceResultValue(inputParam, (Throwable)null, executionResultMap, requestId);
            }
        }
    }

    /**
     * Records the ids as skipped bills of the request under BUILD_ING_LOCK_FAILED, for bills whose
     * lock could not be obtained.
     */
    private static void lockIngBillId(String billType, Collection<Long> ids, long requestId) {
        Map<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap = new HashMap<>(1);
        skipBillIdsMap.put(BillDataProcessErrorCategoryEnum.BUILD_ING_LOCK_FAILED, ids);
        BuildEvtDataUtil.saveSkipBills(requestId, billType, skipBillIdsMap);
    }

    @Override
    public String reversePushGLAndWriteBackJE(String billType, Collection<Long> ids, Long requestId) {
        log.info("xxx reversePushGLAndWriteBackJE start :{}", requestId);
        Map<String, Object> executionResultMap = new HashMap<>(8);
        SubmitProcessBillDataRequestTaskInputParam inputParam = this.parseInputParam(requestId, billType, ids);
        List<PairTuple<String, Exception>> rootTaskErrors = new LinkedList<>();
        ITaskStatusChangeListener taskStatusChangeListener = this.buildTaskStatusChangeListener(rootTaskErrors);
        // The submit task is only checked for null here; a null task ends the call before any
        // status change or lock release.
        SubmitProcessBillDataRequestTask submitTask = factory.buildTaskInstance(inputParam, taskStatusChangeListener);
        if (submitTask == null) {
            return this.buildServiceResultValue(inputParam, (Throwable)null, executionResultMap, (Long)null);
        } else {
            boolean isBillProcessing = false;

            try {
                BuildEvtDataUtil.updateFahRequestTaskStatusToRunning(requestId);
                isBillProcessing = true;

                Collection<Long> noNeedGenBillIds = Collections.emptyList();
                ReverseBillDataRootTaskInputParam rootTaskInputParam = new ReverseBillDataRootTaskInputParam(inputParam);
                rootTaskInputParam.setNoNeedGenBillIds(noNeedGenBillIds);
                ProcessReverseDataRootTask rootTask = factory.buildTaskInstance(rootTaskInputParam, taskStatusChangeListener);
                if (rootTask == null) {
                    // Releases locks on every given id when no root task could be built, returning
                    // a result with the request id.
                    FahMutexRequireUtil.batchRelease(billType, new HashSet<>(ids));
                    return this.buildServiceResultValue(inputParam, (Throwable)null, executionResultMap, requestId);
                }
                FahGenerateXLADataDao.fullCoverageFormal(requestId, null);
                rootTask.call();

                if (!rootTaskErrors.isEmpty()) {
                    this.onTaskExecutionError(rootTaskErrors, requestId, executionResultMap, isBillProcessing);
                } else {
                    // On success the request's reverse data is updated and deleted before the
                    // final counts are written, counting all given ids.
                    ReverseBillDataTaskDaoImpl.updateAndDeleteReverseData(requestId);
                    BuildEvtDataUtil.updateFahRequestFinal(requestId, ids.size(), inputParam.getReverseMode());
                }

                // Locks on every given id are released whether or not the listener reported
                // errors; the catch block does the same for thrown exceptions.
                FahMutexRequireUtil.batchRelease(billType, new HashSet<>(ids));
            } catch (Exception e) {
                FahMutexRequireUtil.batchRelease(billType, new HashSet<>(ids));
                rootTaskErrors.add(new PairTuple(e.getLocalizedMessage(), e));
                this.onTaskExecutionError(rootTaskErrors, requestId, executionResultMap, isBillProcessing);
            }
            // Runs after both the normal path and the catch block; only the job context cache is
            // cleared in this method.
            FahJobContext.removeCache(requestId);

            return this.buildServiceResultValue(inputParam, (Throwable)null, executionResultMap, requestId);
        }
    }

    /**
     * Joins every error into one text: each gets a numbered header starting at 1, followed by its
     * exception's stack trace and a newline. Two errors give blocks headed "Error [1]" and "Error
     * [2]"; an empty list gives an empty string.
     */
    protected String buildTaskErrorMessage(List<PairTuple<String, Exception>> rootTaskErrors) {
        int errorIndex = 1;
        StringBuilder builder = new StringBuilder();

        PairTuple error;
        for(Iterator iterator = rootTaskErrors.iterator(); iterator.hasNext(); ++errorIndex) {
            error = (PairTuple)iterator.next();
            builder.append(String.format(" ----------------------- Error [%d] ----------------------- ", errorIndex));
            builder.append('\n').append(ExceptionUtils.getExceptionStackTraceMessage((Exception)error.getValue()));
            builder.append('\n');
        }

        return builder.toString();
    }

    /**
     * Shared failure handler: logs the combined trace, rolls back the data this request wrote, and
     * stores the trace on the request task. It writes back bill voucher status with
     * REVERSE_GL_XLA_EVENT when asked, then puts the trace under errorMsg so the JSON result
     * carries it.
     */
    protected void onTaskExecutionError(List<PairTuple<String, Exception>> rootTaskErrors, long requestId, Map<String, Object> executionResultMap, boolean needWriteBack) {
        String traceMessage = this.buildTaskErrorMessage(rootTaskErrors);
        log.info(traceMessage);
        // 回滚当前任务的数据
        ReverseBillDataTaskDaoImpl.reBackCurrentTaskData(requestId);
        EventGenTaskUtils.updateFahRequestTask(requestId, traceMessage);
        // needWriteBack is true only after the request was marked running.
        if (needWriteBack) {
            BuildEvtDataUtil.writeBackBillVchStatus(requestId, true, new HashMap<>(8), FahEventGenOprEnum.REVERSE_GL_XLA_EVENT,  FahJobContext.getIFahJobContext(requestId));
        }
        executionResultMap.put("errorMsg", traceMessage);
    }

    /**
     * The returned listener shares the given list with the caller and holds no other state.
     */
    private ITaskStatusChangeListener buildTaskStatusChangeListener(final List<PairTuple<String, Exception>> rootTaskErrors) {
        return new ITaskStatusChangeListener() {
            final List<PairTuple<String, Exception>> capturedRootTaskErrors = rootTaskErrors;

            @Override
            public void beforeTaskStart(IFahDataWorkTask srcWorkTask) {
            }

            @Override
            public boolean onException(IFahDataWorkTask srcWorkTask, int batchSeqNo, String errorMsg, Object errorDataParam, Throwable ex) {
                // Wraps the throwable in a new Exception to fit the list's element type, keyed by
                // errorMsg, and returns false.
                final PairTuple<String, Exception> pair = new PairTuple(errorMsg, new Exception(ex));
                this.capturedRootTaskErrors.add(pair);
                return false;
            }

            @Override
            public boolean onBatchCompleted(IFahDataWorkTask srcWorkTask, int batchSeqNo, Object batchResult, boolean withError) {
                return true;
            }

            @Override
            public boolean onPartitionGrpCompleted(IFahDataWorkTask srcWorkTask) {
                return true;
            }

            @Override
            public void afterTaskCompleted(IFahDataWorkTask srcWorkTask, Object taskResult, boolean withError) {
            }


        };
    }

    /**
     * Splits the ids by the check result stored for the request; the map must hold non-null sets
     * under both "ERROR" and "SUCCESS", and both sets are changed in place.
     */
    protected Collection<Long> checkReverseGlAndAcctData(String billType, Collection<Long> ids, Long requestId, String way) {
        Map<String, Set<Long>> checkBillIdsMap = ReverseBillDataTaskDaoImpl.getCheckBillIds(new HashSet<>(ids), requestId);
        Set<Long> errorBillIds = checkBillIdsMap.get("ERROR");
        Map<BillDataProcessErrorCategoryEnum, Collection<Long>> skipBillIdsMap = new HashMap<>(3);
        Collection<Long> noNeedGenBillIds = new HashSet<>();
        Set<Long> releaseBillIds = new HashSet<>(ids.size());
        // Failed ids first go through a status update; the ids it returns need no generation, are
        // released and returned, while the rest are skipped as BILL_NOT_SATISFIED_REVERSE.
        if (!errorBillIds.isEmpty()) {
            releaseBillIds.addAll(errorBillIds);
            // 变更状态，返回无需生成的单据ID
            noNeedGenBillIds = BuildEvtDataUtil.updateBillVchStatusNew(billType, errorBillIds);
            releaseBillIds.addAll(noNeedGenBillIds);
            errorBillIds.removeAll(noNeedGenBillIds);
            skipBillIdsMap.put(BillDataProcessErrorCategoryEnum.BILL_NOT_SATISFIED_REVERSE, errorBillIds);
        }
        Set<Long> validateRevBillIds = checkBillIdsMap.get("SUCCESS");
        // The validation receives skipBillIdsMap and may add its own categories, which is why the
        // map is saved only afterwards; failing ids are released and removed from the processing
        // set.
        Set<Long> validateNoPassBillIds = ReverseBillDataTaskDaoImpl.validateVchStatusAndLocalAmount(billType, validateRevBillIds, skipBillIdsMap, way);
        releaseBillIds.addAll(validateNoPassBillIds);
        validateRevBillIds.removeAll(validateNoPassBillIds);

        // Example: ids {1,2,3,4} checked as ERROR {1,2} and SUCCESS {3,4}, status update returning
        // {2}, validation failing {4}. Bill 1 is saved as skipped, locks on {1,2,4} are released,
        // bill 3 is marked processing, and {2} is returned.
        BuildEvtDataUtil.saveSkipBills(requestId, billType, skipBillIdsMap);
        FahMutexRequireUtil.batchRelease(billType, releaseBillIds);
        BuildEvtDataUtil.updateBillVchStatusProcessing(billType, validateRevBillIds);
        return noNeedGenBillIds;
    }


    /**
     * Builds the first-stage param for one bill type. With a null paramStr no task groups,
     * operation map or reverse options are set, and a non-null param is returned. Otherwise the
     * JSON must carry create_mode, and a mode that parses to no task groups yields null.
     */
    protected SubmitProcessBillDataRequestTaskInputParam parseInputParam(String billType, Collection<Long> billIds, String paramStr) {
        SubmitProcessBillDataRequestTaskInputParam inputParam = new SubmitProcessBillDataRequestTaskInputParam();
        inputParam.setSingleBillType(billType);
        inputParam.setSrcIds(billIds);
        List<String> billTypes = new LinkedList<>();
        billTypes.add(billType);
        inputParam.setMultiBillTypes(billTypes);
        if (paramStr != null) {
            inputParam.setSrcOperationParamMap(new HashMap<>(8));
            Map<String, Object> paramMap = FahSerializeHelper.fromJsonString(paramStr, Map.class);
            String createMode = (String)paramMap.get("create_mode");
            FahTaskGrpTypeEnum[][] taskGrps = FahTaskGrpTypeEnum.parseTaskTypes(createMode);
            if (taskGrps.length == 0) {
                return null;
            }
            inputParam.setExecuteTaskGrp(taskGrps);
            // 逆向生成分录时传入参数
            inputParam.setReverseWay((String)paramMap.get("reverseway"));
            inputParam.setReverseMode((String)paramMap.get("reversemode"));
            // bookdate is read as a string and converted to a date; reverseway and reversemode are
            // copied as strings.
            inputParam.setReverseDate(DateUtil.getDateFromStr((String) paramMap.get("bookdate")));
        }
        return inputParam;
    }


    /**
     * Builds the second-stage param from stored state: the reverse way is looked up by request id
     * and the task groups come from the push-GL and write-back constant; no reverse mode or date
     * is set here.
     */
    protected SubmitProcessBillDataRequestTaskInputParam parseInputParam(Long requestId, String billType, Collection<Long> billIds) {
        SubmitProcessBillDataRequestTaskInputParam inputParam = new SubmitProcessBillDataRequestTaskInputParam();
        inputParam.setSingleBillType(billType);
        inputParam.setSrcIds(billIds);
        inputParam.setRequestId(requestId);
        List<String> billTypes = new LinkedList<>();
        billTypes.add(billType);
        inputParam.setMultiBillTypes(billTypes);
        inputParam.setReverseWay(FahReverseServiceImpl.getInstance().getReverseWay(requestId));
        FahTaskGrpTypeEnum[][] taskGrps = FahTaskGrpTypeEnum.parseTaskTypes(BuildVoucherServiceParamConstants.TaskGrps_Push_GL_Writeback_JE);
        inputParam.setExecuteTaskGrp(taskGrps);
        return inputParam;
    }


    /**
     * Stores requestId, which may be null, next to any errorMsg already in the map, and serializes
     * the map to JSON as the service's return value.
     */
    protected String buildServiceResultValue(SubmitProcessBillDataRequestTaskInputParam inputParam, Throwable exception, Map<String, Object> executionResultMap, Long requestId) {
        executionResultMap.put("requestId", requestId);
        return FahSerializeHelper.toJsonString(executionResultMap);
    }
}
