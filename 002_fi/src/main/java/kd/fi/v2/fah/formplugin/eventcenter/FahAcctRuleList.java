/*
 * Adds migration features to the accounting-rule list. The export operation writes exactly one
 * selected rule to a zip file, puts that file in the temporary-file cache and starts a browser
 * download. A zip uploaded through the toolbar is imported, and the resulting task status becomes
 * a notification. The plugin also opens the migration log list and turns hyperlink clicks on
 * event-rule columns into view-only forms. beforeDoOperation gates the export and afterDoOperation
 * builds it, while upload handles imports on its own. Both paths record the outcome in the
 * background-task log and delete the local zip in their finally blocks.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.List;

import kd.bos.attachment.DisposableUrlParam;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.exception.KDBizException;
import kd.bos.form.ShowType;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.UploadEvent;
import kd.bos.form.control.events.UploadListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.zip.ZipFile;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.dao.log.BgTaskLogDao;
import kd.fi.v2.fah.log.LogLevelEnum;
import kd.fi.v2.fah.migration.acctrule.AcctRuleMigrationLogHandler;
import kd.fi.v2.fah.migration.acctrule.AcctRuleZipMigrationHandler;
import kd.fi.v2.fah.migration.common.DataMigrationContext;
import kd.fi.v2.fah.migration.common.IDataMigrationLogHandler;
import kd.fi.v2.fah.migration.zip.ZipFormatMigrationHelper;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.task.status.ResultCountTypeEnum;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;

import org.apache.commons.io.FileUtils;

/**
 * 核算规则列表
 */
public class FahAcctRuleList extends AbstractListPlugin implements UploadListener {
    /**
     * Operate key that both beforeDoOperation and afterDoOperation compare against, so the
     * single-selection gate and the export logic always apply to the same operation.
     */
    private static final String EXPORT = "export";
    /**
     * Toolbar item key that itemClick checks before opening the migration log list.
     */
    private static final String VIEW_MIGRATE_LOG = "viewmigratelog";
    private static final Log logger = LogFactory.getLog(FahAcctRuleList.class);

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Without this registration upload() is never invoked, so importing through the toolbar
        // would silently do nothing.
        Toolbar toolbarAp = this.getControl("toolbarap");
        //指定插件实例为事件上传时的回调对象
        toolbarAp.addUploadListener(this);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);

        FormOperate operateInfo = (FormOperate) args.getSource();
        String keyName = operateInfo.getOperateKey();
        // With zero or several selected rows the export is cancelled before it runs, so the export
        // code in afterDoOperation only ever sees one primary key.
        if (EXPORT.equals(keyName) && getSelectedRows().size() != 1) {
            getView().showTipNotification(ResManager.loadKDString("仅支持单选迁出。", "FahAcctRuleList_0",
                    "fi-ai-formplugin", new Object[0]));
            args.setCancel(true);
            return;
        }

    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        FormOperate operateInfo = (FormOperate) args.getSource();
        String keyName = operateInfo.getOperateKey();
        if (EXPORT.equals(keyName)) {
            // 创建ZIP文件基础路径
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String currDateTime = dateFormat.format(new Date());
            String zipFileName = String.format(
                    ResManager.loadKDString("核算规则_%s.zip", "FahAcctRuleList_1", "fi-ai-formplugin", new Object[0]),
                    currDateTime);
            // A bare name with no directory, so it resolves against the process working directory.
            // It is only the target handed to createMigrationFile.
            File tmpZipFile = new File(zipFileName);

            //初始化迁移处理类
            AcctRuleZipMigrationHandler migrationHandler = new AcctRuleZipMigrationHandler();
            IDataMigrationLogHandler logHandler = new AcctRuleMigrationLogHandler();
            // Reserves one new id from the t_fah_bgtask_log sequence and uses it as the task id of
            // the migration context.
            long taskId = DBServiceHelper.genLongIds("t_fah_bgtask_log", 1)[0];
            DataMigrationContext context = new DataMigrationContext(taskId, BackgroundTaskTypeEnum.ACCT_RULE_Migration_Import);
            ZipFormatMigrationHelper<AcctRuleCfg> migrationHelper = new ZipFormatMigrationHelper(context, logHandler);

            RequestContext requestContext = RequestContext.getOrCreate();
            // Builds the creator text as "userName:userId" and passes it to the helper, which
            // stores it with the exported file.
            String creatorInfo = String.format("%s:%s", requestContext.getUserName(), requestContext.getCurrUserId());

            ZipFile zipFile = null;
            InputStream file = null;
            try {
                // The selected rows' primary keys go in as a list. After the gate in
                // beforeDoOperation this list holds exactly one key.
                zipFile = migrationHelper.createMigrationFile(migrationHandler,
                        tmpZipFile, creatorInfo, java.util.Arrays.asList(this.getSelectedRows().getPrimaryKeyValues()));
                // Reads the zip back as a stream for the cache upload. The stream is closed in
                // finally before the file is deleted.
                file = Files.newInputStream(zipFile.getFile().toPath());
                // 保存到缓存
                String url = CacheFactory.getCommonCacheFactory().getTempFileCache().saveAsFullUrl(zipFileName, file, 60);
                //导出后日志
                String msg = String.format(ResManager.loadKDString("核算规则迁出成功，编码如下：%s。", "FahAcctRuleList_2",
                        "fi-ai-formplugin", new Object[0]), StringUtils.join(
                        getSelectedRows().stream().map(ListSelectedRow::getNumber).toArray(), ", "));
                // Writes a COMPLETED export task entry at Info level. Its message lists the
                // selected rule numbers joined with ", ".
                BgTaskLogDao.saveTaskLog(BackgroundTaskTypeEnum.ACCT_RULE_Migration_Export, TaskStatusEnum.COMPLETED,
                        Collections.singletonList(new Object[]{LogLevelEnum.Info, TaskStatusEnum.COMPLETED, msg}));
                // Binds the cached URL to this form's id in a disposable parameter. The parameter
                // is then converted into an attachment URL that the view downloads.
                DisposableUrlParam param = new DisposableUrlParam(url, getView().getFormShowParameter().getFormId(), 0L, null);
                String tempUrl = AttachmentServiceHelper.genCustomAttachUrl(param);
                getView().download(tempUrl);
            } catch (Exception e) {
                // A failure anywhere in building, caching, logging or downloading is recorded as a
                // FAILURE export entry and shown to the user. Nothing is rethrown.
                BgTaskLogDao.saveTaskLog(BackgroundTaskTypeEnum.ACCT_RULE_Migration_Export, TaskStatusEnum.FAILURE,
                        Collections.singletonList(new Object[]{LogLevelEnum.Error, TaskStatusEnum.FAILURE, e.getMessage()}));
                getView().showErrorNotification(String.format(ResManager.loadKDString("核算规则迁出失败：%s。", "FahAcctRuleList_3",
                        "fi-ai-formplugin", new Object[0]), e.getMessage()));
            } finally {
                // The outer catch only covers closing the stream. Deletion errors are logged
                // separately in the inner catch.
                try {
                    if (file != null) {
                        file.close();
                    }
                    if (zipFile != null) {
                        try {
                            FileUtils.delete(zipFile.getFile());
                        } catch (IOException ex) {
                            logger.error(ex.getMessage());
                        }
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void upload(UploadEvent evt) {
        // Queries the current user's permitted organisations for the fah_acctrule entity with
        // fixed application and permission identifiers.
        HasPermOrgResult result = PermissionServiceHelper.getAllPermOrgs(ContextUtil.getUserId(),
                "2FMS=8GUFGGN", "fah_acctrule", "0URT+QS1+LDR");
        // Access is denied on a null result, or when the user lacks all-org permission and has no
        // permitted organisation.
        if (null == result  || (!result.hasAllOrgPerm() && result.getHasPermOrgs().isEmpty())) {
            // 没权限的提示
            String billName = EntityMetadataCache.getDataEntityType("fah_acctrule").getDisplayName().toString();
            String msg =  String.format(
                    ResManager.loadKDString("无“%1$s”的“迁入”权限，请联系管理员。", "FahAcctRuleList_4",
                            "fi-ai-formplugin", new Object[0]),
                    billName
            );
            this.getView().showErrorNotification(msg);
            // Cancels the upload event, so no file is processed.
            evt.setCancel(true);
            return;
        }
        Object[] urls = evt.getUrls();
        // Only the first uploaded URL is imported. An empty array does nothing.
        if (urls.length > 0) {
            // 获取上传的文件信息
            String url = (String) urls[0];
            TempFileCache fileCache = CacheFactory.getCommonCacheFactory().getTempFileCache();
            ZipFile zipFile = null;

            IDataMigrationLogHandler logHandler = new AcctRuleMigrationLogHandler();
            long taskId = DBServiceHelper.genLongIds("t_fah_bgtask_log", 1)[0];
            DataMigrationContext context = new DataMigrationContext(taskId, BackgroundTaskTypeEnum.ACCT_RULE_Migration_Import);
            ZipFormatMigrationHelper<AcctRuleCfg> migrationHelper = new ZipFormatMigrationHelper(context, logHandler);
            // try-with-resources closes the cache stream. The zip that inputStreamToMigrationFile
            // produces is deleted in finally.
            try (InputStream is = fileCache.getInputStream(url);) {
                zipFile = migrationHelper.inputStreamToMigrationFile(is);
                AcctRuleZipMigrationHandler migrationHandler = new AcctRuleZipMigrationHandler();
                // 自定义校验、分业务处理迁入数据
                migrationHelper.parseMigrationFile(zipFile, migrationHandler, migrationHandler);

                // Task status maps to the message as follows. COMPLETED depends on the success
                // count and the license. WAIN means the import worked but publishing failed.
                // CANCELLED with messages shows the first message. Anything else shows a generic
                // failure.
                TaskStatusEnum taskStatus = migrationHelper.getTaskContext().getTaskStatus();
                List<String> errorMsg = migrationHelper.getTaskContext().getErrorMsg();
                if (TaskStatusEnum.COMPLETED == taskStatus) {
                    int successCnt = migrationHelper.getTaskContext().getTaskPoints(ResultCountTypeEnum.Success_Cnt);
                    // A COMPLETED task can still count 0 successes, for example when no rule in
                    // the file was imported. That case is reported as an invalid file rather than
                    // a success.
                    if (successCnt == 0) {
                        getView().showErrorNotification(ResManager.loadKDString("核算规则迁入失败，请上传有效的文件。", "FahAcctRuleList_10",
                                "fi-ai-formplugin", new Object[0]));
                        // The return still runs the finally block, so the temporary zip is
                        // deleted.
                        return;
                    }
                    // The import succeeds either way. The license only decides between a success
                    // notice and a tip warning that features may be limited.
                    if (LicenseUtil.hasFahLicense()) {
                        getView().showSuccessNotification(
                                ResManager.loadKDString("核算规则迁入成功。", "FahAcctRuleList_5", "fi-ai-formplugin", new Object[0]));
                    } else {
                        getView().showTipNotification(
                                ResManager.loadKDString("核算规则迁入成功。没有购买许可，如果功能使用受限，请联系系统管理员。",
                                        "FahAcctRuleList_6", "fi-ai-formplugin", new Object[0]));
                    }
                } else if (TaskStatusEnum.WAIN == taskStatus) {
                    // The 10000 argument keeps this partial-success tip on screen longer than the
                    // default notifications used elsewhere.
                    getView().showTipNotification(
                            ResManager.loadKDString("核算规则迁入成功，发布失败，具体原因请查看迁入迁出日志。", "FahAcctRuleList_7",
                                    "fi-ai-formplugin", new Object[0]), 10000);
                } else {
                    if (TaskStatusEnum.CANCELLED == taskStatus && null != errorMsg && !errorMsg.isEmpty()) {
                        getView().showErrorNotification(errorMsg.get(0));
                    } else {
                        getView().showErrorNotification(ResManager.loadKDString("核算规则迁入失败，具体原因请查看迁入迁出日志。", "FahAcctRuleList_8", "fi-ai-formplugin", new Object[0]));
                    }
                }
            } catch (Exception e) {
                // Unlike export, import failures are logged and rethrown as KDBizException
                // carrying the cause message. The finally block still deletes the zip first.
                logger.error(e);
                throw new KDBizException(String.format(ResManager.loadKDString("核算规则迁入失败：%s。",
                        "FahAcctRuleList_9", "fi-ai-formplugin", new Object[0]), e.getMessage()));
            } finally {
                if (zipFile != null) {
                    try {
                        FileUtils.delete(zipFile.getFile());
                    } catch (IOException ex) {
                        logger.error(ex.getMessage());
                    }
                }
            }
        }
    }

    /**
     * 创建成功后，提示License提示
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // Shows license tips once new data has been created.
        LicenseUtil.checkFahLicenseWithTips(getView());
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        String itemKey = evt.getItemKey();
        if (VIEW_MIGRATE_LOG.equals(itemKey)) {
            // Opens the fah_bgtask_log list in a new main tab. The custom parameter "tasktype"
            // carries the string values of both the export and the import task types.
            ListShowParameter param = new ListShowParameter();
            param.setBillFormId("fah_bgtask_log");
            param.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            param.setCustomParam("tasktype", Arrays.asList(BackgroundTaskTypeEnum.ACCT_RULE_Migration_Export.getStringValue(), BackgroundTaskTypeEnum.ACCT_RULE_Migration_Import.getStringValue()));
            this.getView().showForm(param);
        }
    }

    @Override
    public void billListHyperLinkClick(HyperLinkClickArgs args) {
        super.billListHyperLinkClick(args);
        HyperLinkClickEvent hyperClick = args.getHyperLinkClickEvent();
        // Loads the focused row's rule before the field check, so this load happens on every
        // hyperlink click. Fields other than the three below keep default handling because args
        // stays uncancelled.
        DynamicObject acctRule = BusinessDataServiceHelper.loadSingle(getFocusRowPkId(), "fah_acctrule");
        // Each of the three branches cancels the default link handling and opens the target form
        // view-only with rights granted. The rule form opens in a new tab, the class and type
        // forms as modals.
        if("eventrule_name".equals(hyperClick.getFieldName())) {
            args.setCancel(true);
            BillShowParameter showParameter = new BillShowParameter();
            showParameter.setFormId("fah_evt_gen_rule");
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            // If the rule no longer loads, the branch returns after cancelling, so the click opens
            // nothing.
            if(acctRule == null) {
                return;
            }
            // Reads the id of the referenced event rule through the "eventrule.id" property path
            // on the loaded rule.
            showParameter.setPkId(acctRule.getLong("eventrule.id"));
            showParameter.setStatus(OperationStatus.VIEW);
            showParameter.setHasRight(true);
            getView().showForm(showParameter);
        } else if ("eventrule_eventclass_name".equals(hyperClick.getFieldName())) {
            args.setCancel(true);
            BillShowParameter showParameter = new BillShowParameter();
            showParameter.setFormId("fah_evt_class");
            showParameter.getOpenStyle().setShowType(ShowType.Modal);
            if(acctRule == null) {
                return;
            }
            // Follows the rule's event rule to its event class, one level deeper than the rule
            // branch.
            showParameter.setPkId(acctRule.getLong("eventrule.eventclass.id"));
            showParameter.setStatus(OperationStatus.VIEW);
            showParameter.setHasRight(true);
            getView().showForm(showParameter);
        } else if ("eventrule_eventtype_name".equals(hyperClick.getFieldName())) {
            args.setCancel(true);
            BillShowParameter showParameter = new BillShowParameter();
            showParameter.setFormId("fah_evt_type");
            showParameter.getOpenStyle().setShowType(ShowType.Modal);
            if(acctRule == null) {
                return;
            }
            // Follows the rule's event rule to its event type, the same way the class branch does.
            showParameter.setPkId(acctRule.getLong("eventrule.eventtype.id"));
            showParameter.setStatus(OperationStatus.VIEW);
            showParameter.setHasRight(true);
            getView().showForm(showParameter);
        }

    }

}
