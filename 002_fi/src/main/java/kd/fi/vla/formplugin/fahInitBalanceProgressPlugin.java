/*
 * Shows progress for an opening-balance import from an Excel file and returns the import result to
 * the parent form when it is done. afterCreateNewData stores a task tag in the page cache and
 * afterBindData starts the progress bar. Each onProgress call then looks up the distributed cache
 * entry under that tag. Whenever no entry exists, the call shows 0% and starts executeTask on a
 * background thread. That task reads the workbook from the attachment URL, runs the import, and
 * writes a map with progress 100, an end message and the serialized result under the same tag. The
 * next call removes the entry, returns the result and closes the page.
 */
package kd.fi.vla.formplugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.ext.fi.thread.TaskType;
import kd.bos.ext.fi.thread.ThreadService;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.vla.fah.common.FahInitBalanceResult;
import kd.fi.vla.fah.services.FahInitBalanceService;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 期初余额导入进度
 *
 */

public class fahInitBalanceProgressPlugin extends AbstractFormPlugin implements ProgresssListener {
    private static final Log logger = LogFactory.getLog(fahInitBalanceProgressPlugin.class);
    /**
     * Page cache key that holds the task tag; the tag itself is then the key in the distributed
     * cache.
     */
    public final static String PROGRESS_TAG = "initbalance_progress_tag_cache";
    /**
     * Base key inside the cached map: progress is stored under it, the message under
     * currprogress_info and the result JSON under currprogress_result.
     */
    private static final String currTaskKey = "currprogress";

    @Override
    public void initialize() {
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        ProgressBar progressBar = (ProgressBar) this.getView().getControl("progressbarap");
        // 监听进度条加载
        progressBar.addProgressListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        String progress_tag = this.getPageCache().get(PROGRESS_TAG);
        // A tag is created only when the page cache has none. It joins a generated long id and a
        // random UUID with "-".
        if (progress_tag == null) {
            String curr_task_tag = DB.genLongId("t_fah_uj_initbalance") + "-" + UUID.randomUUID();
            this.getPageCache().put(PROGRESS_TAG, curr_task_tag);
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        ProgressBar bar = (ProgressBar) this.getView().getControl("progressbarap");
        // onProgress below is driven by this bar, which is started here once binding is done.
        bar.start();
    }

    @Override
    public void onProgress(ProgressEvent progressEvent) {
        String progress_tag = this.getPageCache().get(PROGRESS_TAG);
        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.INIT_BALANCE_IMPORT);
        String currProgress = distributeCache.get(progress_tag);
        // With no cache entry yet, the page shows 0% and a loading message and launches the import
        // task.
        if (currProgress == null) {
            progressEvent.setProgress(0);
            setProgressTip(0);
            this.start();
            this.setProgressMessageTip(ResManager.loadKDString("数据加载中。", "fahInitBalanceProgressPlugin_0", "fi-ai-formplugin"));
            return;
        }

        Map<String, Object> cacheDataMap = (Map<String, Object>) SerializationUtils.fromJsonString(currProgress, Map.class);
        int currprogress = 0;
        String message = "";
        Object progress = cacheDataMap.get(currTaskKey);
        Object info = cacheDataMap.get(currTaskKey + "_info");
        Object result = cacheDataMap.get(currTaskKey + "_result");
        if (progress != null) {
            // A missing progress value counts as 0 and a missing message as empty text.
            currprogress = (Integer) progress;
        }
        if (info != null) {
            message = (String) info;
        }

        // 返回主界面
        if (currprogress >= 100) {
            distributeCache.remove(progress_tag);
            this.getView().returnDataToParent(result);
            this.getView().close();
        }
        // 更新progress
        progressEvent.setProgress(currprogress);
        setProgressTip(currprogress);
        setProgressMessageTip(message);
    }

    private void start() {
        // The import runs as a thread-service task of type FAH_MASTER_DATA_VALIDATE, so onProgress
        // returns without waiting for it.
        ThreadService.execute(() -> {
            this.executeTask();
        }, TaskType.FAH_MASTER_DATA_VALIDATE);
    }

    private void executeTask() {
        String progress_tag = this.getPageCache().get(PROGRESS_TAG);
        Map<String, Object> cacheDataMap = new HashMap<>();
        String url = (String) this.getView().getFormShowParameter().getCustomParam("url");
        FileService service = FileServiceFactory.getAttachmentFileService();
        InputStream inputStream = null;
        Workbook workbook = null;
        FahInitBalanceResult result = new FahInitBalanceResult(progress_tag);
        try {
            inputStream = service.getInputStream(url);
            // The extension is taken from the last dot in the URL. Only .xls (HSSF) and .xlsx
            // (XSSF) create a workbook; any other extension passes null to importInitBalanceData,
            // and a URL without a dot makes substring throw, which is caught below.
            String extStr = url.substring(url.lastIndexOf("."));
            if (".xls".equals(extStr)) {
                workbook = new HSSFWorkbook(inputStream);
            } else if (".xlsx".equals(extStr)) {
                workbook = new XSSFWorkbook(inputStream);
            }
            FahInitBalanceService.importInitBalanceData(workbook, progress_tag, result);
        } catch (Exception e) {
            // A failure is recorded on the result with its stack trace text instead of being
            // rethrown, so completion is still written to the cache afterwards.
            result.setExceptionMessage(String.format(ResManager.loadKDString("导入失败，%s", "fahInitBalanceProgressPlugin_1", "fi-ai-formplugin"), ExceptionUtils.getExceptionStackTraceMessage(e)));
            logger.error(ExceptionUtils.getExceptionStackTraceMessage(e));
        } finally {
            // Only the input stream is closed here; a failure while closing is just logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                logger.error(ExceptionUtils.getExceptionStackTraceMessage(e));
            }
        }
        String endMsg = ResManager.loadKDString("任务执行结束,请查看导入记录。", "fahInitBalanceProgressPlugin_2", "fi-ai-formplugin");
        // Progress is set to 100 whether or not the import failed, which makes the next onProgress
        // call return the result and close the page.
        cacheDataMap.put(currTaskKey, 100);
        cacheDataMap.put(currTaskKey + "_info", endMsg);
        cacheDataMap.put(currTaskKey + "_result", SerializationUtils.toJsonString(result));
        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.INIT_BALANCE_IMPORT);
        distributeCache.put(progress_tag, SerializationUtils.toJsonString(cacheDataMap));
    }

    /**
     * 设置执行信息提示
     *
     */
    private void setProgressMessageTip(String tip) {
        Label lblTip = getControl("taskstatus");
        lblTip.setText(tip);
    }

    /**
     * 设置任务执行进度的百分比

     */
    private void setProgressTip(int number) {
        Label lblTip = getControl("progress");
        // Shows the number with a percent sign, so 40 becomes "40%".
        lblTip.setText(number + "%");
    }
}
