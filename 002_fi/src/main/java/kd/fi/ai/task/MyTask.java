/*
 * Worker that BuildVoucherTask runs on a pool thread. It executes the voucher generation operation
 * on the given bills and signals the outcome through the scheduler and the "ai" app cache. It
 * resolves the operation key, turns the JSON option string into operation variables with the
 * progress tag added, and runs the operation. An exception is stored under BuildVoucherTask_error
 * plus the task id. After every run, the task is marked stopped and BuildVoucherTask_end is set.
 */
package kd.fi.ai.task;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.cache.AppCache;
import kd.bos.entity.cache.IAppCache;
import kd.bos.schedule.executor.ExecutorService;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.fi.iep.util.ThrowableHelper;
import kd.fi.v2.fah.utils.StringUtils;

class MyTask implements Runnable {
    private final RequestContext rc;
    private final Set<Object> idSet;
    private final String entityid;
    private final String taskid;
    private final String operateKey;
    private final String optionStr;

    /**
     * Tag under which the poller reads progress; it reaches the operation as GenerateProcessKey.
     */
    private final String progressTag;

    public MyTask(RequestContext rc, Set<Object> idSet, String entityid, String progressTag, String taskid, String operateKey, String optionStr) {
        this.rc = rc;
        this.idSet = idSet;
        this.entityid = entityid;
        this.taskid = taskid;
        this.operateKey = operateKey;
        this.optionStr = optionStr;

        this.progressTag = progressTag;

    }


    @Override
    public void run() {
        // 在线程中沿用调用方的请求上下文
        RequestContext.copyAndSet(this.rc);

        try {
            // geenveroptName
            List<Map<String, Object>> opts = EntityMetadataCache.getDataEntityOperate(this.entityid);
            String genVoucherOptName = this.operateKey;
            // With no key given, the entity's operations are scanned for type generatevoucher,
            // ignoring case; if several match, the last one wins.
            if (StringUtils.isEmptyEx(genVoucherOptName)) {
                for (Map<String, Object> opt : opts) {
                    String optkey = (String) opt.get("type");
                    if (optkey.equalsIgnoreCase("generatevoucher")) {
                        genVoucherOptName = (String) opt.get("key");
                    }
                }
            }

            // reset option parameters
            Map<String, String> option = (Map<String, String>) SerializationUtils.fromJsonString(this.optionStr, Map.class);

            OperateOption create = OperateOption.create();

            Set<Map.Entry<String, String>> entrySet = option.entrySet();
            for (Map.Entry<String, String> en : entrySet) {
                create.setVariableValue(en.getKey(), en.getValue());
            }
            // These are set after the caller's options, so they replace any same-named entries
            // from optionStr.
            create.setVariableValue("GenerateProcessKey", this.progressTag);
            create.setVariableValue("build_mode", "false");

            OperationServiceHelper.executeOperate(genVoucherOptName, this.entityid, this.idSet.toArray(), create);

        } catch (Exception e) {
            // The exception is not rethrown; the poller reads this text and fails the job with it.
            IAppCache cache = AppCache.get("ai");
            cache.put("BuildVoucherTask_error" + this.taskid, ThrowableHelper.toString(e));
            return;
        } finally {
            // finally also runs after the return in catch, so any error is stored before the task
            // is marked stopped and the end flag is set.
            ExecutorService.getInstance().getObjectFactory().getTaskDao().setStop(this.taskid);
            IAppCache cache = AppCache.get("ai");
            cache.put("BuildVoucherTask_end" + this.taskid, "true");
        }
    }
}
