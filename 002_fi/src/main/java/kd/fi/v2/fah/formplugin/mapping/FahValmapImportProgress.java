/*
 * Runs a mapping-value Excel import on a background thread and shows its progress in a polling
 * progress bar. afterBindData starts the bar and submits executeTask, which reads the uploaded
 * file, passes the workbook to the upload utility and publishes status through a push service
 * keyed by the task id. onProgress polls that status on each bar tick, advances a smoothed
 * percentage kept in the page cache and closes the form once completion has been shown.
 * beforeClosed returns the success flag and the last messages to the parent.
 */
package kd.fi.v2.fah.formplugin.mapping;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.ext.fi.thread.TaskType;
import kd.bos.ext.fi.thread.ThreadService;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.constant.enums.ImportLogStatusEnum;
import kd.fi.v2.fah.dao.FahImportLogDao;
import kd.fi.v2.fah.task.FahTaskStatus;
import kd.fi.v2.fah.task.FahTaskStatusPushService;
import kd.fi.v2.fah.util.FahUploadDataValUtil;
import kd.fi.v2.fah.utils.StringUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FahValmapImportProgress extends AbstractFormPlugin implements ProgresssListener {
    private final static Log logger = LogFactory.getLog(FahValmapImportProgress.class);


    /**
     * MSG and ERR_MSG are the keys used inside the JSON status message, for normal text and for
     * failure text.
     */
    private static final String MSG = "msg";
    private static final String ERR_MSG = "errMsg";
    /**
     * Step by which the displayed percentage advances on each poll while a message is present.
     */
    private static final int PROGRESS_VAL = 10;

    @Override
    public void initialize() {
        super.initialize();
        ProgressBar bar = this.getProgressBar();
        bar.addProgressListener(this);
    }

    @Override
    public void onProgress(ProgressEvent progressEvent) {
        // The "taskId" parameter must be a Long; the same id links this poller to the service
        // written by executeTask.
        Long taskId = (Long) this.getView().getFormShowParameter().getCustomParam("taskId");
        FahTaskStatusPushService service = getTaskStatusPushService(taskId);
        FahTaskStatus taskStatus = service.getStatus();
        int pct = null == taskStatus ? 0 : taskStatus.getPercent();
        Label progress = this.getControl("progress");
        Label status = this.getControl("taskstatus");
        // The task pushes only 10 and 100, so the cached percentage makes the display creep
        // forward. For example, with task at 10 the cache goes 10, 20, 30 and so on. At cache 90
        // the next step would be 100, so the display stays at 90 until the task itself reports
        // 100.
        if (taskStatus != null && StringUtils.isNotEmpty(taskStatus.getMsg())) {
            status.setText(JSON.parseObject(taskStatus.getMsg()).getString(MSG));
            String percent =  getPageCache().get("percent");
            if (StringUtils.isEmpty(percent)) {
                getPageCache().put("percent", String.valueOf(PROGRESS_VAL));
            } else if(Integer.parseInt(percent) < 100){
                int newProgress = Integer.parseInt(percent) + PROGRESS_VAL;
                /* 阶段进度识别，如缓存百分比在任务进度后，进度百分比取缓存百分比，无需更新缓存进度。 */
                if(pct < Integer.parseInt(percent)){
                    pct = Integer.parseInt(percent);
                }

                /* 缓存百分比进度已是100，无需更新；任务进度为100，也无需更新缓存值。*/
                if(pct < 100 && newProgress < 100){
                    pct = newProgress;
                    getPageCache().put("percent", Integer.toString(newProgress));
                }
            }
        }

        // Reaching 100 first shows 99 and sets a "finish" flag in the page cache, so the user sees
        // the end state once. The next tick closes the view.
        if (pct >= 100) {
            String finish = getPageCache().get("finish");
            if (Boolean.TRUE.toString().equals(finish)) {
                getView().close();
            } else {
                pct = 99;
                getPageCache().put("finish", Boolean.TRUE.toString());
            }
        }
        progress.setText(pct + "%");
        progressEvent.setProgress(pct);
    }

    /**
     * 获取任务推送状态
     */
    private static FahTaskStatusPushService getTaskStatusPushService(Long taskId) {
        return new FahTaskStatusPushService("FahDataValMapImportTask", taskId);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        ProgressBar bar = this.getProgressBar();
        bar.start();
        Long taskId = (Long) getView().getFormShowParameter().getCustomParam("taskId");
        // Runs asynchronously so the page can keep polling; the task id is captured before the
        // thread starts.
        ThreadService.execute(() -> executeTask(taskId), TaskType.FAH_MASTER_DATA_VALIDATE);
    }

    /**
     * 执行导入任务
     */
    private void executeTask(Long taskId) {
        FahTaskStatusPushService pushService = getTaskStatusPushService(taskId);
        // 任务开始执行
        Map<String, String> msgMap = new HashMap<>(8);
        msgMap.put("taskId", taskId.toString());
        msgMap.put(MSG, ResManager.loadKDString("导入中。", "FahValmapImportProgress_0", "fi-ai-formplugin", new Object[0]));
        msgMap.put("pageId", getView().getPageId());
        // The initial 10% status also carries the page id and task id for the push channel.
        pushService.updateStatus(10, JSON.toJSONString(msgMap));

        String url = (String) this.getView().getFormShowParameter().getCustomParam("url");

        FileService service = FileServiceFactory.getAttachmentFileService();
        InputStream is = null;
        Workbook workbook = null;
        try {
            is = service.getInputStream(url);
            // The format is chosen by the text from the last dot onward. Any exception while
            // opening, parsing or uploading is caught and stored as ERR_MSG rather than rethrown.
            String extStr = url.substring(url.lastIndexOf("."));
            if (".xls".equals(extStr)) {
                workbook = new HSSFWorkbook(is);
            } else if (".xlsx".equals(extStr)) {
                workbook = new XSSFWorkbook(is);
            }

            String billFormId = (String) this.getView().getFormShowParameter().getCustomParam("billFormId");
            FahUploadDataValUtil.uploadDataVal(billFormId, workbook,taskId);

        } catch (Exception e) {
            msgMap.put(ERR_MSG, String.format(ResManager.loadKDString("导入失败：%1$s。", "FahValmapImportProgress_2", "fi-ai-formplugin", new Object[0]), e.getMessage()));
            logger.error(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                logger.error(ExceptionUtils.getExceptionStackTraceMessage(e));
            }
        }
        // Always pushes 100 afterwards, even on failure, so onProgress reaches its finish path and
        // the form closes.
        String endMsg = ResManager.loadKDString("任务执行结束。", "FahValmapImportProgress_1", "fi-ai-formplugin", new Object[0]);
        msgMap.put(MSG, endMsg);
        pushService.updateStatus(100, JSON.toJSONString(msgMap));
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);

        Map<String, Object> returnData = new HashMap<>(2);

        Long taskId = (Long) this.getView().getFormShowParameter().getCustomParam("taskId");
        // Success depends only on the import log status equalling the SUCCEED code; the pushed
        // messages are only informational.
        String status = FahImportLogDao.queryImportLog(taskId);

        boolean success = (ImportLogStatusEnum.SUCCEED.getCode().equals(status));
        returnData.put("success", success);

        FahTaskStatus taskStatus = getTaskStatusPushService(taskId).getStatus();

        // The last pushed message supplies both msg and errMsg. errMsg is null when the import
        // raised no exception.
        if (null != taskStatus && StringUtils.isNotEmpty(taskStatus.getMsg())) {
            returnData.put(MSG, JSON.parseObject(taskStatus.getMsg()).getString(MSG));
            returnData.put(ERR_MSG, JSON.parseObject(taskStatus.getMsg()).getString(ERR_MSG));
        }

        this.getView().returnDataToParent(returnData);

        ProgressBar bar = this.getProgressBar();
        bar.stop();
    }

    /**
     * 获取进度对象
     */
    private ProgressBar getProgressBar() {
        return (ProgressBar) this.getControl("progressbarap");
    }

}
