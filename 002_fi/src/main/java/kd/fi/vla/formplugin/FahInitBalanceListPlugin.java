/*
 * A list page for importing opening balances, ending initialization and reversing it. Toolbar
 * clicks either run an action directly or open a modal form. Each modal carries a close-callback
 * action id, and closedCallBack routes on that id. A closed progress form leads to an import log
 * record. A closed book selector leads to endInit or rebackInit with the parsed org and book type
 * ids. Both init paths check FahInitBalanceDao.hasEndInit first, move table data only when main
 * table ids are found, then save a "fah_ck_initbalance_log" record.
 */
package kd.fi.vla.formplugin;

import java.util.Date;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.UploadEvent;
import kd.bos.form.control.events.UploadListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.ExceptionUtils;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.services.FahBaseServiceResultImpl;
import kd.fi.vla.fah.common.FahInitBalanceResult;
import kd.fi.vla.fah.constant.enums.cdc.CKCDCTaskGrpTypeEnum;
import kd.fi.vla.fah.dao.FahInitBalanceDao;
import kd.fi.vla.fah.services.FahInitBalanceService;
import kd.fi.vla.fah.services.common.FahVLAServiceResultImpl;
import kd.fi.vla.fah.services.regdim.FahCheckAndRegCKTabDimColumnService;
import kd.fi.vla.fah.constant.enums.request.CDCRequestSourceTypeEnum;
import kd.fi.vla.fah.services.cdc.FahCDCRequestServiceImpl;
import kd.fi.vla.fah.tasks.DataSyncUniJournalRootTask2;

/**
 * 业务账簿期初余额数据导入列表插件
 */
public class FahInitBalanceListPlugin extends AbstractListPlugin implements UploadListener {
    private static final Log logger = LogFactory.getLog(FahInitBalanceListPlugin.class);

    private static final String IMPORTTABLE = "importtable";
    private static final String IMPORTDATA = "importdata";
    private static final String END_INIT = "endinit";
    private static final String REBACK_INIT = "rebackinit";
    private static final String SHOWINFO = "info";

    private static CKCDCTaskGrpTypeEnum[] enums = new CKCDCTaskGrpTypeEnum[] { CKCDCTaskGrpTypeEnum.UNIVERSAL_JOURNAL, CKCDCTaskGrpTypeEnum.DimGrps };
    @Override
    public void registerListener(EventObject e) {

        super.registerListener(e);
        // 定义工具栏
        Toolbar toolbarAp = this.getControl("toolbarap");
        // 增加document实例的上传监听器
        toolbarAp.addUploadListener(this);
        // Clicks on these toolbar keys reach itemClick, while file uploads on the same toolbar
        // reach upload.
        this.addClickListeners(new String[]{IMPORTTABLE,IMPORTDATA,END_INIT,REBACK_INIT,SHOWINFO,"synvoucher"});
    }

    @Override
    public void upload(UploadEvent evt) {
        UploadListener.super.upload(evt);
        // Only the first uploaded URL is handled, and an empty upload does nothing.
        Object[] urls = evt.getUrls();
        if (urls.length > 0) {
            String url = (String) urls[0];
            // The extension is taken from the last dot onward, so "a/b.xlsx" yields ".xlsx". The
            // comparison is exact, so ".XLSX" is rejected with a KDBizException.
            String extStr = url.substring(url.lastIndexOf("."));
            if (!".xls".equals(extStr) && !".xlsx".equals(extStr)) {
                throw new KDBizException(ResManager.loadKDString("文件格式错误，必须为xls或xlsx文件。",
                        "FahInitBalanceListPlugin_0", "fi-ai-formplugin"));
            }

            // The import runs in a modal progress form that gets the file URL as a custom
            // parameter. Its close callback id "fah_initbalance_progress" makes closedCallBack
            // build the result log and refresh the list.
            FormShowParameter param = new FormShowParameter();
            param.setFormId("fah_initbalance_progress");
            param.setCustomParam("url", url);
            param.getOpenStyle().setShowType(ShowType.Modal);
            param.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_initbalance_progress"));
            this.getView().showForm(param);


        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String itemKey = evt.getItemKey();
        switch(itemKey) {
            case IMPORTTABLE:
                // The service returns null when the check and registration of table dimension
                // columns succeed. Only then is the template Excel URL generated and opened.
                // Otherwise its message is shown and no template is offered.
                String errorMessage = FahCheckAndRegCKTabDimColumnService.getInstance().batchCheckAndRegCKTabDimColumns();
                if (errorMessage != null) {
                    this.getView().showErrorNotification(errorMessage);
                } else {
                    this.getView().openUrl(FahInitBalanceService.generateExcelUrl());
                }
                break;
            case REBACK_INIT:
                // Reversal and end-initialization open the same book selector form. They differ
                // only in the close callback id, which is how closedCallBack knows which operation
                // to run.
                FormShowParameter param_reback = new FormShowParameter();
                // 业务账簿选择界面
                param_reback.setFormId("fah_ck_endinit");
                param_reback.getOpenStyle().setShowType(ShowType.Modal);
                param_reback.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_endinit_reback"));
                this.getView().showForm(param_reback);
                break;
            case END_INIT:
                FormShowParameter param_end = new FormShowParameter();
                // 业务账簿选择界面
                param_end.setFormId("fah_ck_endinit");
                param_end.getOpenStyle().setShowType(ShowType.Modal);
                param_end.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_endinit"));
                this.getView().showForm(param_end);
                break;
            case IMPORTDATA:
                break;
            case SHOWINFO:
                ListShowParameter param = new ListShowParameter();
                // 导入日志
                param.setBillFormId("fah_ck_initbalance_log");
                // The import log list opens in a new main tab with no close callback, so closing
                // it triggers nothing here.
                param.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                this.getView().showForm(param);
                break;
            case "synvoucher":
                try{
                 // The sync task runs synchronously through call() on this request, under a newly
                 // created task id and marked as manually triggered.
                 Map<Object, List<FahVLAServiceResultImpl>> result =    new DataSyncUniJournalRootTask2(FahCDCRequestServiceImpl.createUJCDCRequestTaskId(), CDCRequestSourceTypeEnum.Manual_Trigger, 0L).call();
                    // The results map to lists of service results. Sync counts as failed if any
                    // result in any list has an error. An empty map therefore counts as success.
                    boolean hasError=result.values().stream().anyMatch(list -> list.stream().anyMatch(FahBaseServiceResultImpl::isHasError));
                    if(hasError){
                        this.getView().showErrorNotification(ResManager.loadKDString("同步维度数据失败。","FahInitBalanceListPlugin_10", "fi-ai-formplugin"));
                    }else {
                        this.getView().showSuccessNotification(ResManager.loadKDString("同步数据成功。", "FahInitBalanceListPlugin_9", "fi-ai-formplugin"));
                    }

                }catch (Exception e){
                    // Any exception from the task shows the same failure message as an error
                    // result.
                    this.getView().showErrorNotification(ResManager.loadKDString("同步维度数据失败。","FahInitBalanceListPlugin_10", "fi-ai-formplugin"));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        Object returnData = closedCallBackEvent.getReturnData();
        switch (actionId) {
            // The progress form's return data is handed over as is. createResultLog handles both a
            // JSON result and null.
            case "fah_initbalance_progress":
                // 生成excel日志
                this.createResultLog(returnData);
                // 刷新界面
                this.getView().invokeOperation("refresh");
                break;
            case "fah_ck_endinit":
                if (returnData != null) {
                    // 业务账簿id拼接
                    String[] split = returnData.toString().split("-");
                    Long orgId = ObjectConverterFactory.getLong(split[0]);
                    Long bookTypeId = ObjectConverterFactory.getLong(split[1]);
                    this.endInit(orgId, bookTypeId);
                }
                break;
            case "fah_ck_endinit_reback":
                if (returnData != null) {
                    // Same parsing as the end-initialization branch, but it leads to reversal.
                    String[] split = returnData.toString().split("-");
                    Long orgId = ObjectConverterFactory.getLong(split[0]);
                    Long bookTypeId = ObjectConverterFactory.getLong(split[1]);
                    this.rebackInit(orgId, bookTypeId);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds and saves one "fah_ck_initbalance" record per import. Its notification is chosen from
     * the import status alone.
     */
    private void createResultLog(Object returnData) {
        DynamicObject initObject = new DynamicObject(EntityMetadataCache.getDataEntityType("fah_ck_initbalance"));
        Boolean isSuccess = true;
        // The progress form's return value is a JSON FahInitBalanceResult. Its status "1" is the
        // only value treated as success.
        if (returnData != null) {
            FahInitBalanceResult result = SerializationUtils.fromJsonString(returnData.toString(), FahInitBalanceResult.class);
            initObject.set("billno", result.getLogNo());
            initObject.set("creator", RequestContext.get().getUserId());
            initObject.set("createdate", new Date());
            initObject.set("status", result.getStatus());
            isSuccess = "1".equals(result.getStatus());
            initObject.set("isexception", result.getIsexception());
            initObject.set("error_tag", result.getExceptionMessage());
            initObject.set("error", result.getShortExceptionMessage());
            DynamicObjectCollection entryentity = initObject.getDynamicObjectCollection("entryentity");
            // Each detail message becomes its own entry row, so three messages give three
            // "errorinfo" rows.
            for (String message : result.getDetailMessageCol()) {
                DynamicObject entry = entryentity.addNew();
                entry.set("errorinfo", message);
            }
        } else {
            // With no return data, a record with bill number "000000" and status "1" is written.
            // It counts as a success.
            initObject.set("billno", "000000");
            initObject.set("creator", RequestContext.get().getUserId());
            initObject.set("createdate", new Date());
            initObject.set("status", "1");
        }

        // A save failure is only logged. The success or failure notification below is still shown.
        try {

            SaveServiceHelper.save(new DynamicObject[]{initObject});
        } catch (Exception e) {
            logger.info(ExceptionUtils.getExceptionStackTraceMessage(e));
        }

        if (isSuccess) {
            this.getView().showSuccessNotification(ResManager.loadKDString("数据导入成功。","FahInitBalanceListPlugin_5", "fi-ai-formplugin"));
        } else {
            this.getView().showErrorNotification(ResManager.loadKDString("数据导入失败,请查看数据导入记录。", "FahInitBalanceListPlugin_6", "fi-ai-formplugin"));
        }
    }


    /**
     * 反初始化
     * @param orgId 组织id
     * @param bookTypeId 账簿类型id
     */
    private void rebackInit(Long orgId, Long bookTypeId) {
        // 判断当前业务账簿是否已经结束初始化
        Boolean hasEndInit = FahInitBalanceDao.hasEndInit(orgId, bookTypeId);
        // Reversal is allowed only after initialization has ended, which is the inverse of the
        // endInit guard.
        if (!hasEndInit) {
            this.getView().showErrorNotification(ResManager.loadKDString("当前账簿数据尚未结束初始化，无法反初始化。", "FahInitBalanceListPlugin_2", "fi-ai-formplugin"));
        } else {
            Set<Long> mainInitTableIds = new HashSet<>();
            // The DAO fills the set passed in with the main init table ids to reverse.
            FahInitBalanceDao.queryReBackInitAcctBookData(orgId, bookTypeId,  mainInitTableIds);
            if (!mainInitTableIds.isEmpty()) {
                // Production data is rolled back only when ids were found. The log record below is
                // written either way.
                FahInitBalanceDao.rebackInitProductionTable(mainInitTableIds);
            }

            DynamicObject initObject = new DynamicObject(EntityMetadataCache.getDataEntityType("fah_ck_initbalance_log"));
            initObject.set("org", orgId);
            initObject.set("booktype", bookTypeId);
            // Log type "1" marks a reversal, and endInit writes "0" for ending initialization.
            initObject.set("type", "1");
            initObject.set("creator", RequestContext.get().getUserId());
            initObject.set("createdate", new Date());
            SaveServiceHelper.save(new DynamicObject[]{initObject});

            this.getView().showSuccessNotification(ResManager.loadKDString("反初始化成功。", "FahInitBalanceListPlugin_4", "fi-ai-formplugin"));
        }

        }


    /**
     * 结束初始化
     * @param orgId 组织id
     * @param bookTypeId 账簿类型id
     */
    private void endInit(Long orgId, Long bookTypeId) {
        // 判断当前业务账簿是否已经结束初始化
        Boolean hasEndInit = FahInitBalanceDao.hasEndInit(orgId, bookTypeId);
        // A book that has already ended initialization is rejected, so ending it twice does
        // nothing.
        if (hasEndInit) {
            this.getView().showErrorNotification(ResManager.loadKDString("当前账簿数据已经结束初始化。", "FahInitBalanceListPlugin_1", "fi-ai-formplugin"));
        } else {
            Set<Long> mainInitTableIds = new HashSet<>();
            Set<Long> flexInitTableIds = new HashSet<>();
            Set<Long> bizInitTableIds = new HashSet<>();
            // One DAO query fills three id sets: main, flex and business. They are passed on
            // together, but only a non-empty main set triggers the move into production tables.
            FahInitBalanceDao.queryInitAcctBookData(orgId, bookTypeId,  mainInitTableIds, flexInitTableIds, bizInitTableIds);
            if (!mainInitTableIds.isEmpty()) {
                FahInitBalanceDao.initTableToProductionTable(mainInitTableIds, flexInitTableIds, bizInitTableIds);
            }

            // The log record is saved even when no init data was moved, so an empty book still
            // counts as ended.
            DynamicObject initObject = new DynamicObject(EntityMetadataCache.getDataEntityType("fah_ck_initbalance_log"));
            initObject.set("org", orgId);
            initObject.set("booktype", bookTypeId);
            initObject.set("type", "0");
            initObject.set("creator", RequestContext.get().getUserId());
            initObject.set("createdate", new Date());
            SaveServiceHelper.save(new DynamicObject[]{initObject});

            this.getView().showSuccessNotification(ResManager.loadKDString("结束初始化成功。", "FahInitBalanceListPlugin_3", "fi-ai-formplugin"));
        }
    }

}
