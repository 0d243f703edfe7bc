/*
 * Shows a progress bar while voucher-build preparation runs elsewhere, and closes itself once that
 * work reports completion. Each progress tick displays 10 on the first call and 50 after that.
 * Later ticks check a shared distributed cache for a finish flag, keyed by the public prefix plus
 * the page id the parent passes as a custom parameter. When the flag reads true, the page returns
 * "true" to its parent and closes. The public constants let the preparing code share the form id
 * and the cache key.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;

import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.cache.CacheHelper;
import kd.fi.ai.cache.CacheModule;
import kd.fi.ai.cache.DistributeCache;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 事件中心、凭证生成向导：生成进度监听
 *
 */
public class FahXlaVchBuildProgress extends AbstractFormPlugin implements ProgresssListener {

    // 进度页面的表单编码
    public static final String FAH_XLA_VCHBUILD_PROGRESS = "fah_xla_vchbuild_progress";
    // 参数准备是否完成
    public static final String VCHBUILD_PROGRESS_IS_FINISH = "VCHBUILD_PROGRESS_IS_FINISH_";
    // 进度页面的id值
    public static final String PARAM_PAGE_ID = "PARAM_PAGE_ID";
    private static final String KEY_PROGRESS = "progress";
    // 是否第一次调用显示方法
    private static final String IS_FIRST = "IS_FIRST";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        ProgressBar progressBar = (ProgressBar) this.getView().getControl(KEY_PROGRESS);
        // Registering the listener routes each bar tick to onProgress.
        progressBar.addProgressListener(this);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        ProgressBar bar = (ProgressBar) this.getView().getControl(KEY_PROGRESS);
        // Starting the bar after binding begins the repeated onProgress calls.
        bar.start();
    }

    @Override
    public void onProgress(ProgressEvent progressEvent) {
        // 这个方法会重复调用多次，需要用缓存区分：首次10%，之后50%，准备完成后返回并关闭页面
        String isFirst = this.getPageCache().get(IS_FIRST);
        int curProgress = progressEvent.getProgress();
        // The page cache is per page, so each progress page shows its own first tick at 10.
        if (StringUtils.isEmpty(isFirst)) {
            // 第一次进度设置为10
            this.getPageCache().put(IS_FIRST, Boolean.TRUE.toString());
            curProgress = 10;
        } else {
            // 判断是否加载完成，完成则返回true
            DistributeCache cache = CacheHelper.getDistributeCache(CacheModule.aiBuildVchWizard);
            String pageId = (String) this.getView().getFormShowParameter().getCustomParam(PARAM_PAGE_ID);
            // For example, a page id of p1 reads the key VCHBUILD_PROGRESS_IS_FINISH_p1, which the
            // preparing code must set to true.
            String isFinish = cache.get(VCHBUILD_PROGRESS_IS_FINISH + pageId);
            if (Boolean.TRUE.toString().equals(isFinish)) {
                //准备完成
                this.getView().returnDataToParent(Boolean.TRUE.toString());
                this.getView().close();
            } else {
                // 每次调用设置为50
                curProgress = 50;
            }
        }
        // Overrides the bar's own value with the one chosen above.
        progressEvent.setProgress(curProgress);
    }
}
