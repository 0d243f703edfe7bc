/*
 * Runs voucher generation as a background job. execute hands the bill ids, entity, operation key
 * and options to a MyTask on a thread pool. It then polls every half second until the worker
 * finishes, a stop is requested or the time limit runs out. Progress and the final result come
 * from a distributed-cache map stored under a per-run tag. The worker's error text and end flag
 * come from the "ai" app cache, keyed by task id, and those keys are removed in finally whatever
 * the outcome.
 */
package kd.fi.ai.task;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.cache.AppCache;
import kd.bos.entity.cache.IAppCache;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.executor.AbstractTask;
import kd.bos.schedule.executor.ExecutorService;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.bos.util.StringUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.iep.util.ThrowableHelper;

/**
 * 后台作业插件
 * 生成凭证分页执行
 */
public class BuildVoucherTask extends AbstractTask {

    private static final Log logger = LogFactory.getLog(BuildVoucherTask.class);
    /**
     * Key of the progress percentage inside the cache map that the poll loop reads.
     */
    private static final String currTaskKey = "currProgress";

    /**
     * Keys of the job parameters read by execute.
     */
    public static final String PARAM_IDS = "ids";
    public static final String PARAM_ENTITYID = "entityid";
    public static final String PARAM_OPERATEKEY = "operateKey";
    public static final String PARAM_OPTION = "option";
    public static final String PARAM_PAGEID = "pageid";

    /**
     * Keys of the custom data returned on completion; BuildVoucherTaskClick reads the same keys.
     */
    public static final String PARAM_OPERATION_RESULT = "OperationResult";
    public static final String PARAM_BILLIDS = "billids";
    public static final String PARAM_ERROR_MSG = "error";

    @Override
    public void execute(RequestContext requestContext, Map<String, Object> map) throws KDException {
        try {
            //增加提示信息
            feedbackProgress(0, ResManager.loadKDString("正在分批处理，请稍候。", "GenVoucherTip_0", "fi-ai-formplugin"), null);

            //获取页面id
            Object pageid = map.get(PARAM_PAGEID);
            // The page id only goes into the tag; a random UUID is used when the caller gave none.
            String newPageId = pageid != null ? pageid.toString() : UUID.randomUUID().toString();

            // Per-run tag: the worker passes it to the operation as GenerateProcessKey, the poll
            // loop reads the progress map under it, and the tag plus "_stop" carries a stop
            // request.
            String curr_task_tag = DBServiceHelper.genStringId() + "-dap-" + newPageId;

            //获取所有ids
            String idstr = (String) map.get(PARAM_IDS);
            // The ids parameter is a JSON array, deserialized to a Set whose elements become the
            // keys handed to the operation.
            Set<Object> idSet = (Set<Object>) SerializationUtils.fromJsonString(idstr, Set.class);

            //获取entityid
            String entityid = (String) map.get(PARAM_ENTITYID);
            //get operateKey
            String opKey = (String) map.get(PARAM_OPERATEKEY);
            //获取自定义参数
            String optionStr = (String) map.get(PARAM_OPTION);

            // The current request context is captured here because the worker thread copies it
            // into itself before running the operation.
            MyTask myTask = new MyTask(RequestContext.get(), idSet, entityid, curr_task_tag, this.taskId, opKey, optionStr);

            // The operation runs on a pool thread, which leaves this thread free to poll and
            // report progress.
            ThreadPools.executeOnce("GenVoucherTip", myTask);

            // The setting is in seconds and each round sleeps 500 ms, so rounds = 2 × seconds; the
            // default 3600 gives 7200 rounds, about one hour.
            int loopTimes = 2 * Integer.parseInt(SysParamConfig.get("fi.ai.BuildVoucherTaskMaxTime", "3600"));//循环最大次数，循环最大次数（小时*60分*60秒*2(0.5s循环一次)）
            IAppCache cache = AppCache.get("ai");
            // stopping means a stop was forwarded and progress now comes from the task record;
            // ended means the worker's end flag has been seen once.
            boolean stopping = false;
            boolean ended = false;
            while (loopTimes > 0) {
                // isStop can turn true from a user stop or from MyTask, which marks the task
                // stopped in its finally block.
                boolean stop = this.isStop();
                if (stop) {
                    String end = cache.get("BuildVoucherTask_end" + this.taskId, String.class);
                    if ("true".equals(end)) {//pool已执行完毕，所以任务可以结束
                        // one more round still reads a result the worker left under the tag
                        if (ended) {
                            break;
                        }
                        ended = true;
                    } else if (!stopping) {
                        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.GenerateVoucherTaskProcess);
                        distributeCache.put(curr_task_tag + "_stop", "true");
                        stopping = true;
                    }
                }

                Thread.sleep(500);
                loopTimes--;
                int currprogress = 0;
                String message = "";

                // Once stopping, the tag's map is no longer read; the percentage comes from the
                // scheduler's task record.
                if (stopping) {
                    message = ResManager.loadKDString("正在终止任务。", "BuildVoucherTask_2", "fi-ai-formplugin");
                    TaskInfo taskInfo = ExecutorService.getInstance().getObjectFactory().getTaskDao().get(this.taskId);
                    if (taskInfo != null) {
                        currprogress = taskInfo.getProgress();
                    }

                } else {
                    DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.GenerateVoucherTaskProcess);
                    //缓存key
                    String currProgress = distributeCache.get(curr_task_tag);
                    // A missing map means no progress has been written yet; 1% is reported and
                    // polling continues, and the round still counts against the limit.
                    if (currProgress == null) {
                        feedbackProgress(1, ResManager.loadKDString("开始执行生成凭证，正在调用生成凭证操作，正在校验待生成凭证数据。", "GenVoucherTip_1", "fi-ai-formplugin"), null);
                        continue;
                    }

                    // The map can carry currProgress, currProgress_info and currProgress_error,
                    // and on completion the serialized OperationResult and bill ids.
                    Map<String, Object> cacheDataMap = (Map<String, Object>) SerializationUtils.fromJsonString(currProgress, Map.class);
                    Object info = cacheDataMap.get("currProgress_info");
                    Object progress = cacheDataMap.get(BuildVoucherTask.currTaskKey);
                    Object error = cacheDataMap.get("currProgress_error");
                    if (progress != null) {
                        currprogress = (int) progress;
                    }
                    if (info != null) {
                        message = (String) info;
                    }

                    // 生成凭证结束，可以直接返回结果
                    if (currprogress >= 100) {
                        //获取生成凭证的结果
                        Object operationResult = cacheDataMap.get(PARAM_OPERATION_RESULT);
                        Object billidstr = cacheDataMap.get(PARAM_BILLIDS);

                        //返回自定义属性
                        Map<String, Object> data = new HashMap<>();
                        // pageid is always sent and the other keys only when present; for example,
                        // a finished run with an error but no result sends only pageid and error.
                        data.put(PARAM_PAGEID, pageid);
                        if (operationResult != null) {
                            data.put(PARAM_OPERATION_RESULT, operationResult.toString());
                        }
                        if (billidstr != null) {
                            data.put(PARAM_BILLIDS, billidstr.toString());
                        }
                        if (error != null) {
                            data.put(PARAM_ERROR_MSG, error.toString());
                        }

                        //清除缓存
                        distributeCache.remove(curr_task_tag);

                        // The tag's map has just been removed, the final progress is reported
                        // before the custom data, and the loop ends.
                        feedbackProgress(currprogress, message, null);
                        feedbackCustomdata(data);
                        break;
                    }
                    // An error below 100% ends the run. The error text becomes the message and
                    // progress is forced to 100, with no custom data sent.
                    if (error != null) {
                        message = (String) error;
                        currprogress = 100;

                        feedbackProgress(currprogress, message, null);
                        break;
                    }
                }

                // This is reached in the stopping branch and on ordinary in-progress rounds.
                feedbackProgress(currprogress, message, null);
            }//while (loopTimes > 0 )
            // loopTimes at zero is treated as a timeout.
            if (loopTimes <= 0) {
                throw new KDBizException(ResManager.loadKDString("执行生成凭证任务超时，后台服务可能重启或系统资源异常。", "BuildVoucherTask_0", "fi-ai-formplugin"));
            }
            
            // Errors caught inside MyTask arrive through the app cache, not as exceptions, and are
            // raised here as a business exception.
            String error = cache.get("BuildVoucherTask_error" + this.taskId, String.class);
            if (StringUtils.isNotEmpty(error)) {
                logger.warn("生成凭证后台任务执行异常", error);
                String msg = String.format(ResManager.loadKDString("生成凭证后台任务执行异常：%1$s。", "BuildVoucherTask_1", "fi-ai-formplugin"), error);
                throw new KDBizException(msg);
            }
        } catch (Exception e) {
            // The timeout and worker-error exceptions thrown above also land here and are wrapped
            // again with their text.
            logger.warn("生成凭证后台任务执行异常", e);
            String msg = String.format(ResManager.loadKDString("生成凭证后台任务执行异常：%1$s。", "BuildVoucherTask_1", "fi-ai-formplugin"), ThrowableHelper.toString(e));
            throw new KDBizException(msg);
        } finally {
            // The per-task keys are removed on every exit, so a later run with the same task id
            // cannot read an old error or end flag.
            IAppCache cache = AppCache.get("ai");
            cache.remove("BuildVoucherTask_error" + this.taskId);
            cache.remove("BuildVoucherTask_end" + this.taskId);
        }
    }

}
