/*
 * Handles the app home update notice form. When the user clicks the toolbar item "know" with the
 * "notips" box ticked, it saves an edah_messagerecord row for the current user. Before the
 * "opendetail" operation, it copies a bundled .docx from the classpath into the temp file cache
 * and starts a browser download. The two paths share no state, and itemClick only runs because
 * registerListener subscribes to the "toolbarap" toolbar.
 */
package kd.fi.edah.formplugin;

import java.io.InputStream;
import java.util.Date;
import java.util.EventObject;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.v2.fah.constant.enums.MessageRecordEnum;

/**
 * 应用首页更新提示：记录不再提示的用户，并提供说明文档下载
 */
public class EdahAppHomeMessagePlugin extends AbstractFormPlugin {
    private static final Log logger = LogFactory.getLog(EdahAppHomeMessagePlugin.class);
    @Override
    public void registerListener(EventObject e) {
        // Without this registration, itemClick never fires for this toolbar's buttons.
        addItemClickListeners("toolbarap");
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        if ("know".equals(evt.getItemKey())) {
            Boolean noNotice = (Boolean) getModel().getValue("notips");
            // Boolean.TRUE.equals treats a null (unset) checkbox value as false, so nothing is
            // saved.
            if (Boolean.TRUE.equals(noNotice)) {
                DynamicObject messageRecord = BusinessDataServiceHelper.newDynamicObject("edah_messagerecord");
                messageRecord.set("user", RequestContext.getOrCreate().getCurrUserId());
                // The record type and metaformid together mark which notice this user dismissed.
                messageRecord.set("recordtype", MessageRecordEnum.APPHOME.getCode());
                messageRecord.set("metaformid", "edah_update_desc");
                messageRecord.set("createtime", new Date());
                SaveServiceHelper.save(new DynamicObject[]{messageRecord});
                logger.info("不再提示的用户id没有存进表里。");
            }
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        Object source = args.getSource();
        // Any other operation key passes through untouched.
        if (((FormOperate) source).getOperateKey().equals("opendetail")) {
            try {
                ClassLoader classLoader = EdahAppHomeMessagePlugin.class.getClassLoader();
                // 1. 获取文件流
                try (InputStream inputStream = classLoader.getResourceAsStream("resources/Accounting_Event_Library_2.0.docx")) {
                    // A missing resource gives null, and the download is then skipped without any
                    // message.
                    if (inputStream != null) {
                        // 2. 获取临时文件缓存
                        TempFileCache tempFileCache = CacheFactory.getCommonCacheFactory().getTempFileCache();
                        // 3. 保存到临时缓存并获取URL
                        String fileName = ResManager.loadKDString("会计事件库2.0的核心能力及应用场景.docx", "EdahAppHomeMessagePlugin_0", "fi-ai-formplugin");
                        // 60 * 120 = 7200 is the lifetime given to the cached file; the returned
                        // URL is what the view downloads.
                        String tempUrl = tempFileCache.saveAsUrl(fileName, inputStream, 60 * 120);
                        this.getView().download(tempUrl);
                    }
                }
            } catch (Exception e) {
                // Failures are only logged and the operation is not cancelled, so it continues
                // without a download.
                logger.error(e);
            }
        }
    }
}
