/*
 * Backs a progress dialog that starts a MyTask in the background and polls the distributed
 * progress cache to show how far it has got. afterCreateNewData fixes a request id and a progress
 * tag in the page cache. afterBindData starts the bar and calls start, which shows a starting
 * message and submits a MyTask keyed by that tag, unless the caller says the task has already run.
 * On each progress tick, onProgress reads the entry. Once progress reaches 100 it removes the
 * entry, returns the result, bill ids and error to the parent page as JSON, and closes. Closing
 * adds a stop flag to any entry still present.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DBRoute;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.sequence.SequenceReader;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;

public class ProcessBillDataProgressPlugin extends AbstractFormPlugin implements ProgresssListener {


    /**
     * Key in the cache entry for an integer percent; a value of 100 or more means the task has
     * finished.
     */
    public static final String CURRTASKKEY = "currProgress";

    private static final String KEY_PROGRESSBAR = "progressbarap";

    /**
     * Page-cache key for the tag that names the task's entry in the distributed progress cache;
     * the same tag becomes MyTask's taskId.
     */
    public static final String PROGRESS_TAG = "progress_tag_cache";

    public static final String REQUEST_ID_CACHE_KEY = "REQUEST_ID_CACHE_KEY";

    @Override
    public void registerListener(EventObject e) {
        // Registering this plugin on the bar is what makes onProgress run on each bar tick.
        super.registerListener(e);
        ProgressBar progressBar = this.getView().getControl(KEY_PROGRESSBAR);
        progressBar.addProgressListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // A requestId passed by the caller is reused; otherwise a new one is drawn from a database
        // sequence and kept as a string.
        String requestIdStr = (String) this.getView().getFormShowParameter().getCustomParam("requestId");
        if (StringUtils.isEmpty(requestIdStr)) {
            requestIdStr = ObjectConverterFactory.getString(genRequestId());
        }
        this.getPageCache().put(REQUEST_ID_CACHE_KEY, requestIdStr);
        // The tag is set only once per page cache. A caller-supplied tag is used as is. Otherwise
        // the tag is a generated id, then "-XLA-", then the caller's pageId or a random UUID, e.g.
        // "<genStringId>-XLA-<pageId>".
        String progressTag = this.getPageCache().get(PROGRESS_TAG);
        if (progressTag == null) {
            String currTaskTag = (String) this.getView().getFormShowParameter().getCustomParam(PROGRESS_TAG);
            if (StringUtils.isEmpty(currTaskTag)) {
                Object pageId = this.getView().getFormShowParameter().getCustomParam("pageId");
                String newPageId = pageId != null ? pageId.toString() : UUID.randomUUID().toString();
                currTaskTag = DBServiceHelper.genStringId() + "-XLA-" + newPageId;
            }
            this.getPageCache().put(PROGRESS_TAG, currTaskTag);
        }

    }

    private Long genRequestId() {
        SequenceReader sReader = new SequenceReader(new DBRoute("ai"));
        // Asks for one value from sequence t_fah_request_task on the "ai" route, returned in the
        // given one-element array.
        Long[] sequences = sReader.getSequences(new Long[1],"t_fah_request_task",1);
        return sequences[0];
    }

    private String getCachedRequestId() {
        return this.getPageCache().get(REQUEST_ID_CACHE_KEY);
    }


    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        ProgressBar bar = this.getView().getControl(KEY_PROGRESSBAR);
        // The bar is started before start() submits the task; start() then resets the shown
        // percent to 0.
        bar.start();
        this.start();
    }

    @Override
    public void onProgress(ProgressEvent progressEvent) {
        String progressTag = this.getPageCache().get(PROGRESS_TAG);
        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.GenerateVoucherTaskProcess);
        String currProgress = distributeCache.get(progressTag);
        // No entry yet means the worker has written nothing, so the dialog shows 0 and a waiting
        // tip.
        if (null == currProgress) {
            progressEvent.setProgress(0);
            this.setProgressTip(ResManager.loadKDString("正在分批处理，请稍候。","ProcessBillDataProgressPlugin_01",
                "fi-ai-formplugin",new Object[0]));
        } else {
            Map<String, Object> cacheDataMap = SerializationUtils.fromJsonString(currProgress, Map.class);
            int currprogress = 0;
            String message = "";
            Object progress = cacheDataMap.get(CURRTASKKEY);
            Object info = cacheDataMap.get("currProgress_info");
            Object error = cacheDataMap.get("currProgress_error");
            if (progress != null) {
                // The cast assumes JSON deserialization yields an Integer for the percent that
                // MyTask stored as an int.
                currprogress = (Integer)progress;
            }

            if (info != null) {
                message = (String)info;
            }

            // On completion, pageId and requestId are always returned; operationResult, billIds
            // and error only when present. For example, after a failed MyTask the entry holds only
            // currProgress 100 and currProgress_error, so the parent gets pageId, requestId and
            // error. The entry is removed first, so later ticks find no entry.
            if (currprogress >= 100) {
                Object operationResult = cacheDataMap.get("operationResult");
                Object billIdStr = cacheDataMap.get("billIds");
                Map<String, String> data = new HashMap<>();
                data.put("pageId", (String) this.getView().getFormShowParameter().getCustomParam("pageId"));
                data.put("requestId", getCachedRequestId());
                if (operationResult != null) {
                    data.put("operationResult", operationResult.toString());
                }

                if (billIdStr != null) {
                    data.put("billIds", billIdStr.toString());
                }

                if (error != null) {
                    data.put("error", error.toString());
                }

                distributeCache.remove(progressTag);
                this.getView().returnDataToParent(SerializationUtils.toJsonString(data));
                this.getView().close();
            }

            // An error replaces any info text as the tip.
            if (error != null) {
                message = (String)error;
            }

            progressEvent.setProgress(currprogress);
            this.setProgressTip(message);
        }
    }

    private void setProgressTip(String tip) {
        Label lblTip = this.getControl("labelap");
        lblTip.setText(tip);
    }


    private void start() {
        FormShowParameter showParameter = this.getView().getFormShowParameter();
        // isReverse holds only when the parameter is exactly the string "true". The message checks
        // reversal first, then a "deletevoucher" key, and otherwise uses the ledger-generation
        // text.
        boolean isReverse = "true".equals(showParameter.getCustomParam("isReverse"));
        String opKey = (String) showParameter.getCustomParam("operateKey");
        String msg;
        if (isReverse) {
            msg = ResManager.loadKDString("开始执行冲销事件及会计分录，正在校验待冲销事件及会计分录数据。",
                "ProcessBillDataProgressPlugin_03","fi-ai-formplugin",new Object[0]);
        } else if ("deletevoucher".equalsIgnoreCase(opKey)) {
            msg = ResManager.loadKDString("开始执行删除凭证。","ProcessBillDataProgressPlugin_04", "fi-ai-formplugin",
                new Object[0]);
        } else {
            msg = ResManager.loadKDString("开始执行生成子分类账，正在调用子分类账操作，正在校验待生成子分类账数据。",
                "ProcessBillDataProgressPlugin_02","fi-ai-formplugin",new Object[0]);
        }
        setProgressTip(msg);

        String progressTag = this.getPageCache().get(PROGRESS_TAG);
        ProgressBar progressBar = this.getView().getControl(KEY_PROGRESSBAR);
        progressBar.setPercent(0);
        String executedTask = (String) showParameter.getCustomParam("executedTask");
        // When the caller marks the task as already executed, nothing is submitted; the dialog
        // only polls an entry that something else fills under the same tag.
        if (Boolean.parseBoolean(executedTask)) {
            return;
        }

        String idStr = (String) showParameter.getCustomParam("ids");
        // The ids arrive as a JSON set. The progress tag and the cached request id go to MyTask,
        // so both sides read and write the same cache entry.
        Set<Object> idSet = SerializationUtils.fromJsonString(idStr, Set.class);
        String entityId = (String) showParameter.getCustomParam("entityId");
        String optionStr = (String) showParameter.getCustomParam("option");
        MyTask myTask = new MyTask(RequestContext.get(), idSet, entityId, progressTag, opKey, optionStr, isReverse, this.getCachedRequestId());
        ThreadPools.executeOnce("fah_build_xla_gl_tip", myTask);
    }


    /**
     * 在进度缓存中标记任务停止
     */
    private void stop() {
        String progressTag = this.getPageCache().get(PROGRESS_TAG);
        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.GenerateVoucherTaskProcess);
        String currProgress = distributeCache.get(progressTag);
        // With no entry (not yet written, or already removed on completion), nothing is written.
        if (currProgress == null) {
            return;
        }
        Map<String, Object> cacheDataMap = SerializationUtils.fromJsonString(currProgress, Map.class);
        // The stop flag is added to the existing entry, and its other keys are kept.
        cacheDataMap.put("stop", Boolean.valueOf(true));
        distributeCache.put(progressTag, SerializationUtils.toJsonString(cacheDataMap));
    }


    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        // stop runs whenever the dialog is about to close and leaves the cache untouched if
        // completion has already removed the entry.
        super.beforeClosed(e);
        this.stop();
    }
}
