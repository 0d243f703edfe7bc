/*
 * Drives the external data value set list. It imports value-set data from an uploaded Excel file,
 * exports a selected row's data or its blank template, and opens the import log list. The toolbar
 * upload listener registered in registerListener sends uploads to upload. That method checks
 * import permission, parses the first file into a POI workbook, hands it to FahUploadDataValUtil
 * under a new batch id and reports the status logged for that batch. Export and template download
 * share one path in beforeDoOperation. itemClick passes this list's form id and the selected row
 * ids to the import log list, which filters on them.
 */
package kd.fi.v2.fah.formplugin.mapping;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.attachment.DisposableUrlParam;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.UploadEvent;
import kd.bos.form.control.events.UploadListener;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.list.BillList;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractTreeListPlugin;
import kd.bos.mvc.list.ListView;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.constant.enums.ImportLogStatusEnum;
import kd.fi.v2.fah.dao.FahImportLogDao;
import kd.fi.v2.fah.util.FahFlexExportUtil;
import kd.fi.v2.fah.util.FahUploadDataValUtil;
import kd.fi.v2.fah.utils.LicenseUtil;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 外部数据审核--外部数据值集
 *
 */
public class FahDataValSetList extends AbstractTreeListPlugin implements UploadListener {

    /**
     * Operation and item keys compared with getOperateKey and getItemKey. Export and template
     * download differ only by the boolean passed to FahFlexExportUtil.export.
     */
    private static final String DOWNLOAD_TEMPLATE = "downloadtemplate";
    private static final String EXPORT = "export";
    private static final String BTN_VIEW_IMPORTLOG = "btnviewimportlog";


    @Override
    public void afterCreateNewData(EventObject e) {
        // The license check runs as the list is set up, and any tip is shown through this list's
        // view.
        super.afterCreateNewData(e);
        // 检查授权
        LicenseUtil.checkFahLicenseWithTips(this.getView());
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);//注册各类事件监听器
        // Unless this plugin is added as upload listener on the "toolbarap" toolbar, upload below
        // is never called.
        Toolbar toolbarAp = (Toolbar) this.getControl("toolbarap");
        toolbarAp.addUploadListener(this);
    }

    /**
     * 上传
     * @param evt
     */
    @Override
    public void upload(UploadEvent evt) {
        // Stays null unless the file extension matches one of the two Excel formats, which is how
        // an unsupported file is detected after the try block.
        Object workbook = null;

        // 校验上传及权限
        HasPermOrgResult result = PermissionServiceHelper.getAllPermOrgs(ContextUtil.getUserId(),"2FMS=8GUFGGN","fah_valueset_type", "4730fc9f000003ae");
        // Import is refused when the permission lookup returns nothing, or when the user has
        // neither permission on all orgs nor any single permitted org. The upload event is then
        // cancelled and no file is read.
        if(null == result || (!result.hasAllOrgPerm() && result.getHasPermOrgs().isEmpty())){
            String billName = EntityMetadataCache.getDataEntityType("fah_valueset_type").getDisplayName().toString();
            String msg = String.format(ResManager.loadKDString("无“%1$s”的“导入”权限，请联系管理员。",
                    "FahDataValSetList_0", "fi-ai-formplugin"), billName);
            this.getView().showErrorNotification(msg);
            evt.setCancel(true);
            return;
        }

        // 导入
        Object[] urls = evt.getUrls();
        // Only the first uploaded URL is imported; later files in the same upload are ignored, and
        // an empty upload does nothing.
        if (urls.length > 0) {
            String url = (String) urls[0];
            FileService service = FileServiceFactory.getAttachmentFileService();
            try {
                InputStream is = service.getInputStream(url);
                // The extension is taken from the last dot, so "a.b.xlsx" yields ".xlsx". A URL
                // without a dot makes substring(-1) throw, which the catch below turns into the
                // import-failed message. The match is case-sensitive, so ".XLSX" leaves the
                // workbook null and ends in the format error.
                String extStr = url.substring(url.lastIndexOf("."));
                if (".xls".equals(extStr)) {
                    // The part corresponding to .xls format
                    workbook = new HSSFWorkbook(is);
                } else if (".xlsx".equals(extStr)) {
                    // The part corresponding to .xlsx format
                    workbook = new XSSFWorkbook(is);
                }
            } catch (Exception e) {
                throw new KDBizException(String.format(ResManager.loadKDString("外部数据值集导入Excel数据失败 ：“%1$s”。",
                    "FahDataValSetList_1", "fi-ai-formplugin"), e.getMessage()));
            }

            if (workbook == null) {
                throw new KDBizException(ResManager.loadKDString("文件格式错误，必须为xls或xlsx文件。", "FahDataValSetList_2", "fi-ai-formplugin"));
            }

            // A fresh batch id ties this upload to its import log entry, which is read back right
            // after the upload call to choose the notification.
            Long batchId = FahImportLogDao.genGlobalLongId();
            FahUploadDataValUtil.uploadDataVal(((ListView) this.getView()).getBillFormId(), (Workbook) workbook, batchId);

            // SUCCEED gives a success message and PROCESSING a tip to check later. Any other
            // status, including a missing log, gives an error pointing to the import log.
            String status = FahImportLogDao.queryImportLog(batchId);
            if (ImportLogStatusEnum.SUCCEED.getCode().equals(status)) {
                this.getView().showSuccessNotification(ResManager.loadKDString("导入成功。", "FahDataValSetList_3", "fi-ai-formplugin"));
            } else if (ImportLogStatusEnum.PROCESSING.getCode().equals(status)) {
                this.getView().showTipNotification(ResManager.loadKDString("导入处理中，请稍后查看。", "FahDataValSetList_4", "fi-ai-formplugin"));
            } else {
                this.getView().showErrorNotification(ResManager.loadKDString("导入失败，请查看导入日志。", "FahDataValSetList_5", "fi-ai-formplugin"));
            }
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        AbstractOperate op = (AbstractOperate) args.getSource();
        String operateKey = op.getOperateKey();
        IFormView view = this.getView();
        BillList billList = (BillList) view.getControl("billlistap");
        ListSelectedRowCollection rows = billList.getSelectedRows();

        if (EXPORT.equals(operateKey) || DOWNLOAD_TEMPLATE.equals(operateKey)){
            // Exactly one row is required. Selecting none or more than one cancels the operation with a tip.
            if(rows.size() != 1) {
                view.showTipNotification(ResManager.loadKDString("仅支持选择一条数据执行。",
                        "FahDataValSetList_6", "fi-ai-formplugin"));
                args.setCancel(true);
                return;
            }
            // The single selected row's primary key is cast to Long. The third argument is true
            // for export and false for template download.
            Long id = (Long)rows.get(0).getPrimaryKeyValue();
            String url = FahFlexExportUtil.export(id, ((ListView) this.getView()).getBillFormId(), EXPORT.equals(operateKey));
            // The path returned by the export is wrapped as a one-time download URL tied to this
            // form before the browser is told to download it.
            DisposableUrlParam param = new DisposableUrlParam(url, this.getView().getFormShowParameter().getFormId(), 0L, null);
            String tempUrl = AttachmentServiceHelper.genCustomAttachUrl(param);
            this.getView().download(tempUrl);
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        String itemKey = evt.getItemKey();
        IFormView view = this.getView();
        BillList billList = (BillList) view.getControl("billlistap");
        ListSelectedRowCollection rows = billList.getSelectedRows();

        // Opens the import log list in a new main tab, always filtered by this list's form id as
        // "sourcetype". FahFlexImportLogList reads these custom params when binding its grid.
        if (BTN_VIEW_IMPORTLOG.equals(itemKey)){
            ListShowParameter param = new ListShowParameter();
            param.setBillFormId("fah_flex_importlog");
            param.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            param.setCustomParam("sourcetype", ((ListView) this.getView()).getBillFormId());
            // With no selection "datatypeid" is not set, so the log list shows every log of this
            // source type. Selected rows whose key is not a Long are skipped.
            if (rows != null && !rows.isEmpty()) {
                List<Long> dataTypeIds = new ArrayList<>(rows.size());
                for (ListSelectedRow row : rows) {
                    if (row.getPrimaryKeyValue() instanceof Long) {
                        dataTypeIds.add((Long) row.getPrimaryKeyValue());
                    }
                }
                param.setCustomParam("datatypeid", dataTypeIds);
            }
            this.getView().showForm(param);
        }
    }
}
