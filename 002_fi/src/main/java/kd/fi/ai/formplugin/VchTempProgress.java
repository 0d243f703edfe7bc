/*
 * Shows a progress dialog while a multi-language upgrade of voucher templates runs on a background
 * thread, and closes the dialog when the upgrade ends. The dialog and the worker share state
 * through a distributed cache, under keys made of the page id from the form parameters plus the
 * suffixes "progress" and "isFinish". The first tick finds no progress entry, seeds both keys and
 * starts the task. Later ticks report 49 until the worker sets isFinish to true; then the tick
 * reports 100, closes the view and removes both keys.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;

import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.threads.ThreadPools;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.ai.util.VchTemplateMultiLangUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

public class VchTempProgress extends AbstractFormPlugin implements ProgresssListener {
    private static final Log log = LogFactory.getLog(VchTempProgress.class);
    public static final String AI_BUILDVCH_PROGRESS = "ai_buildvch_progress";
    private static final String KEY_PROGRESSBAR = "progressbarap";
    public static final String IS_FINISH = "isFinish";
    public static final String PROGRESS = "progress";
    public static final String PARAM_PAGE_ID = "pageId";


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        ProgressBar progressBar = this.getView().getControl(KEY_PROGRESSBAR);
        // Without this listener, onProgress would never be called while the bar polls.
        progressBar.addProgressListener(this);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        ProgressBar bar = this.getView().getControl(KEY_PROGRESSBAR);
        // Starting the bar after binding is what begins the polling that drives onProgress.
        bar.start();
    }


    public void onProgress(ProgressEvent evt) {
        int curProgress;
        DistributeCache distributeCache = CacheHelper.getDistributeCache(CacheModule.aiBuildVchWizard);
        String pageId = (String) this.getView().getFormShowParameter().getCustomParam(PARAM_PAGE_ID);
        String progressCache = distributeCache.get(pageId + PROGRESS);
        if (progressCache == null) {
            curProgress = 0;
            startTask(distributeCache, pageId);
        } else {
            boolean isFinish = ObjectConverterFactory.getBoolean(distributeCache.get(pageId + IS_FINISH), false);
            if (isFinish) {
                curProgress = 100;
                finishTask();
                distributeCache.remove(pageId + IS_FINISH);
                distributeCache.remove(pageId + PROGRESS);

            } else {
                // A fixed placeholder value, not a measured fraction of the work.
                curProgress = 49;
            }
        }
        evt.setProgress(curProgress);
    }

    private void startTask(DistributeCache distributeCache, String pageId) {
        distributeCache.put(pageId + IS_FINISH, Boolean.FALSE.toString());
        distributeCache.put(pageId + PROGRESS, "0");
        ThreadPools.executeOnce(AI_BUILDVCH_PROGRESS, () -> asyncUpdateData(pageId));
    }

    private void finishTask() {
        this.getView().close();
    }

    private void asyncUpdateData(String pageId) {
        log.info("VchTempProgress end");
        DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.aiBuildVchWizard);
        VchTemplateMultiLangUtil.upgradeVchTemplateMultiLang();
        // The flag is set only after the upgrade returns, so if the upgrade throws, isFinish stays
        // false and the bar keeps reporting 49.
        cache.put(pageId + IS_FINISH, Boolean.TRUE.toString());
    }

}
