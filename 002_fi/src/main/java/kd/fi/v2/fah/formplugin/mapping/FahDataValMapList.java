/*
 * Drives a tree-plus-list page of mapping records. Toolbar buttons for grouping nodes are allowed
 * or blocked by where the focused node sits relative to a fixed root id. Organization pickers and
 * filters are narrowed to the orgs the user holds a permission on. Excel import runs through a
 * modal progress form, and template download or export works on one selected row. The page cache
 * key "orgid" is shared state: filterContainerInit seeds it, setFilter rewrites it from the
 * main-org filter, and beforeDoOperation reads it to allow or refuse "new".
 */
package kd.fi.v2.fah.formplugin.mapping;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.attachment.DisposableUrlParam;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.exception.KDBizException;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.TreeView;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RefreshNodeEvent;
import kd.bos.form.control.events.UploadEvent;
import kd.bos.form.control.events.UploadListener;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.form.field.events.BeforeFilterF7SelectListener;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.list.BillList;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractTreeListPlugin;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.list.TreeListModel;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.enums.PermissonType;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahImportLogDao;
import kd.fi.v2.fah.util.FahFlexExportUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Is registered as the toolbar's upload listener and as a click listener for the three group
 * buttons in registerListener. The framework list and tree callbacks below all read or write the
 * same page cache and tree focus state.
 */
public class FahDataValMapList extends AbstractTreeListPlugin implements UploadListener, BeforeFilterF7SelectListener {
    private static final String DOWNLOAD_TEMPLATE = "downloadtemplate";

    private static final String EXPORT = "export";

    private static final String BTN_VIEW_IMPORTLOG = "btnviewimportlog";
    /**
     * Id of the tree root. A node with this id is the root, and a node whose parentid equals it is
     * a first-level group. Every other node is second level or deeper.
     */
    private static final String ROOT_ID = "8609760E-EF83-4775-A9FF-CCDEC7C0B689";
    private static final String BTN_NEW = "btnnew";
    private static final String BTN_EDIT = "btnedit";
    private static final String BTN_DEL = "btndel";


    @Override
    public void refreshNode(RefreshNodeEvent e) {
        // The base refresh runs first. After it, an ascending-by-number order entry is put into
        // the map returned by the tree model's query parameters.
        super.refreshNode(e);
        TreeListModel treeModel = this.getTreeModel();
        Map<String, Object> parames = treeModel.getQueryParas();
        parames.put("order", "number asc");
    }


    @Override
    public void initialize() {
        super.initialize();
        // The tree model is only touched when a tree list view exists. The format shows each node
        // as its name followed by its code in brackets, for example "Sales (S01)".
        if (null != getTreeListView()) {
            getTreeModel().setTextFormat("{name} ({code})");
        }
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        Toolbar toolbarAp = this.getControl("toolbarap");
        // Without this registration upload() would not receive files chosen from the toolbar. The
        // click listeners are what route the three group buttons into beforeClick.
        toolbarAp.addUploadListener(this);
        this.addClickListeners(new String[]{BTN_NEW, BTN_EDIT, BTN_DEL});
    }

    @Override
    public void beforeClick(BeforeClickEvent evt) {
        super.beforeClick(evt);
        String keyName = ((Control) evt.getSource()).getKey();
        TreeView treeview = (TreeView) this.getView().getControl("treeview");
        Map<String, Object> treeNode = treeview.getTreeState().getFocusNode();
        // New passes only when the focused node is a first-level group. The root is refused
        // outright, and any node whose parent is not the root is refused as a third level. For
        // example, focusing a node whose parentid is "123" shows the third-level tip and cancels.
        if (BTN_NEW.equals(keyName)) {
            if (ROOT_ID.equals(treeNode.get("id"))) {
                this.getView().showTipNotification(ResManager.loadKDString("不能手工新增一级分组，请在一级分组下新增二级分组。", "FahDataValMapList_0", "fi-ai-formplugin", new Object[0]));
                evt.setCancel(true);
            } else {
                if(!ROOT_ID.equals(treeNode.get("parentid"))){
                    this.getView().showTipNotification(ResManager.loadKDString("不能新增三级分组。", "FahDataValMapList_9", "fi-ai-formplugin", new Object[0]));
                    evt.setCancel(true);
                }
            }
        } else if (BTN_DEL.equals(keyName)) {
            // Delete refuses first-level groups and the root before anything else. This order
            // matters: the root id contains letters and hyphens, so Long.parseLong on it would
            // throw. Only other nodes reach the existence check.
            if (ROOT_ID.equals(treeNode.get("parentid"))) {
                this.getView().showTipNotification(ResManager.loadKDString("一级分组为系统预置的映射用途分类，不允许删除。", "FahDataValMapList_10", "fi-ai-formplugin", new Object[0]));
            evt.setCancel(true);
            } else if(ROOT_ID.equals(treeNode.get("id"))){
                this.getView().showTipNotification(ResManager.loadKDString("根节点不能删除。", "FahDataValMapList_15", "fi-ai-formplugin", new Object[0]));
                evt.setCancel(true);
            }else{
                // Any fah_valmap_typenew record whose "group" equals the node id blocks the
                // delete, so a group is removable only while empty.
                boolean exist = QueryServiceHelper.exists("fah_valmap_typenew"
                        , new QFilter[]{new QFilter("group", "=", Long.parseLong(treeNode.get("id").toString()))});
                if(exist){
                    this.getView().showTipNotification(ResManager.loadKDString("该分组下已维护业财数据映射，不能删除。", "FahDataValMapList_14", "fi-ai-formplugin", new Object[0]));
                    evt.setCancel(true);
                }
            }
        } else if (BTN_EDIT.equals(keyName)) {
            // Edit refuses only first-level groups. The root and second-level nodes pass through
            // unchecked.
            if (ROOT_ID.equals(treeNode.get("parentid"))) {
                this.getView().showTipNotification(ResManager.loadKDString("一级分组为系统预置的映射用途分类，不能修改。", "FahDataValMapList_11", "fi-ai-formplugin", new Object[0]));
                evt.setCancel(true);
            }
        }
    }



    /**
     * Only the "org" field is narrowed, to organizations where the current user holds the NEW
     * permission on fah_valmap_typenew. When the user has all-org permission, no filter is added
     * and every org stays selectable.
     */
    public void beforeF7Select(BeforeFilterF7SelectEvent evt) {
        String field = evt.getFieldName();
        if ("org".equals(field)) {
            HasPermOrgResult permOrgRs = PermissionServiceHelper.getAllPermOrgs(ContextUtil.getUserId(), "2FMS=8GUFGGN",
                    "fah_valmap_typenew", PermissonType.NEW.getPermId());
            if (!permOrgRs.hasAllOrgPerm()) {
                List<Long> idList = permOrgRs.getHasPermOrgs();
                evt.getQfilters().add(new QFilter("id", "in", idList));
            }
        }
    }


    /**
     * Applies the same permission lookup as beforeF7Select, but to the list's "org.number" filter
     * column. The custom "id in" filter narrows the organizations offered there.
     */
    @Override
    public void filterColumnSetFilter(SetFilterEvent args) {
        super.filterColumnSetFilter(args);
        if (null != args.getFieldName() && "org.number".equals(args.getFieldName())) {
            HasPermOrgResult permOrgRs = PermissionServiceHelper.getAllPermOrgs(ContextUtil.getUserId(), "2FMS=8GUFGGN",
                    "fah_valmap_typenew", PermissonType.NEW.getPermId());
            if (!permOrgRs.hasAllOrgPerm()) {
                List<Long> idList = permOrgRs.getHasPermOrgs();
                QFilter orgFilter = new QFilter("id", "in", idList);
                args.addCustomQFilter(orgFilter);
            }
        }
    }

    @Override
    public void upload(UploadEvent evt) {
        // 判断导入权限
        HasPermOrgResult result = PermissionServiceHelper.getAllPermOrgs(ContextUtil.getUserId(), "2FMS=8GUFGGN",
                "fah_valmap_typenew", "4730fc9f000003ae");
        if(null!=result && (result.hasAllOrgPerm() ||  !result.getHasPermOrgs().isEmpty())){
            Object[] urls = evt.getUrls();
            // Only the first uploaded url is used, and any further files in the same event are
            // ignored.
            if (urls.length > 0) {
                String url = (String)urls[0];
                //校验格式
                String extStr = url.substring(url.lastIndexOf("."));
                if (!".xls".equals(extStr) && !".xlsx".equals(extStr)) {
                    throw new KDBizException(ResManager.loadKDString("文件格式错误，必须为xls或xlsx文件。", "FahDataValMapList_3", "fi-ai-formplugin", new Object[0]));
                }
                // The generated batch id travels to the progress form as "taskId", together with
                // this list's bill form id and the file url.
                Long batchId = FahImportLogDao.genGlobalLongId();
                FormShowParameter param = new FormShowParameter();
                param.setFormId("fah_progress_valmap_ip");
                param.setCustomParam("taskId", batchId);
                param.setCustomParam("billFormId", ((ListView) this.getView()).getBillFormId());
                param.setCustomParam("url",url);
                param.getOpenStyle().setShowType(ShowType.Modal);
                // The callback action id is the progress form id, which is the value
                // closedCallBack matches on to report the import outcome.
                CloseCallBack callBack = new CloseCallBack(this.getClass().getName(), "fah_progress_valmap_ip");
                param.setCloseCallBack(callBack);
                this.getView().showForm(param);
            }
        }else{
            // The entity's display name fills the %1$s placeholder of the localized message. The
            // upload event is then cancelled.
            String billName = EntityMetadataCache.getDataEntityType("fah_valmap_typenew").getDisplayName().toString();
            String msgFmt = ResManager.loadKDString("无“%1$s”的“导入”权限，请联系管理员。", "FahDataValMapList_1"
                    , "fi-ai-formplugin", new Object[0]);
            String msg = String.format(msgFmt,billName);
            this.getView().showErrorNotification(msg);
            evt.setCancel(true);
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        // Handles only the return of the progress form. A null return value shows nothing at all.
        if("fah_progress_valmap_ip".equalsIgnoreCase(actionId)) {
            //打开进度条窗口时设置的返回值，关闭时可以获取到
            Object returnData = closedCallBackEvent.getReturnData();
            if (null != returnData) {
                Map<String, Object> returnDataMap = (Map<String, Object>) returnData;
                Object success = returnDataMap.get("success");
                // Success needs exactly Boolean.TRUE. Any other value, such as the string "true",
                // falls into the failure branch.
                if (Boolean.TRUE.equals(success)) {
                    this.getView().showSuccessNotification(ResManager.loadKDString("导入成功。", "FahDataValMapList_4", "fi-ai-formplugin", new Object[0]));
                } else {
                    String errMsg = (String)returnDataMap.get("errMsg");
                    if (StringUtils.isNotEmpty(errMsg)) {
                        this.getView().showErrorNotification(errMsg);
                    } else {
                        // With no error text, the result is treated as still running and the user
                        // is pointed to the import log, though it shows as an error notification.
                        this.getView().showErrorNotification(ResManager.loadKDString("导入中，导入结果请稍候查看导入日志。", "FahDataValMapList_6", "fi-ai-formplugin", new Object[0]));
                    }
                }
            }
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        String itemKey = evt.getItemKey();
        // Opens the import log list in a new main tab, with this list's bill form id as
        // "sourcetype".
        if(BTN_VIEW_IMPORTLOG.equals(itemKey)){
            IFormView view = this.getView();
            BillList billList = view.getControl("billlistap");
            ListSelectedRowCollection rows = billList.getSelectedRows();
            ListShowParameter param = new ListShowParameter();
            param.setBillFormId("fah_flex_importlog");
            param.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            param.setCustomParam("sourcetype", ((ListView) this.getView()).getBillFormId());
            // When rows are selected, their primary keys are passed as "datatypeid", and keys that
            // are not Long are skipped. With no selection the parameter is not set, so the log
            // list receives only the source type.
            if(rows != null && !rows.isEmpty()){
                List<Long> dataTypeIds = new ArrayList(rows.size());
                for (ListSelectedRow row : rows) {
                    if(row.getPrimaryKeyValue() instanceof Long) {
                        dataTypeIds.add((Long) row.getPrimaryKeyValue());
                    }
                }
                param.setCustomParam("datatypeid", dataTypeIds);
            }
            this.getView().showForm(param);
        }

    }

    @Override
    public void filterContainerInit(FilterContainerInitArgs args) {
        super.filterContainerInit(args);
        List<FilterColumn> filterColumnList = args.getFilterContainerInitEvent().getCommonFilterColumns();
        // Looks for the "org.number" common filter column and stops after the first match.
        for (FilterColumn orgCol : filterColumnList) {
            if (!"org.number".equals(orgCol.getFieldName())) {
                continue;
            }
            CommonFilterColumn orgColumn = (CommonFilterColumn) orgCol;
            // The default is applied only while the cache has no "orgid". A value already written
            // by setFilter therefore survives a re-initialised filter container.
            if (StringUtils.isEmpty(this.getPageCache().get("orgid"))) {
                orgColumn.setDefaultValue(this.getDefaultOrgNumber());
                this.getPageCache().put("orgid", this.getDefaultOrgNumber());
            }
            break;
        }
    }

    @Override
    public void setFilter(SetFilterEvent e) {
        super.setFilter(e);
        // Every filter whose property starts with "ownorg" is collected into the first one through
        // and(). Each one is removed from the list through the iterator, which avoids a
        // concurrent-modification failure while looping.
        Iterator<QFilter> iterator = e.getQFilters().iterator();
        QFilter ownOrgFilter = null;
        while (iterator.hasNext()) {
            QFilter qFilter = iterator.next();
            String property = qFilter.getProperty();
            if (property.startsWith("ownorg")) {
                if (ownOrgFilter == null) {
                    ownOrgFilter = qFilter;
                } else {
                    ownOrgFilter.and(qFilter);
                }
                iterator.remove();
            }
        }
        // Records the main-org selection for beforeDoOperation. An empty list falls back to the
        // current org, one id is stored as text, and several ids store "mul". For example, [100,
        // 200] stores "mul", and a later "new" is refused.
        if (e.getMainOrgQFilter() != null) {
            List<Long> orgIds = (List<Long>) e.getMainOrgQFilter().getValue();
            if (orgIds.isEmpty()) {
                this.getPageCache().put("orgid", this.getDefaultOrgNumber());
            } else if (orgIds.size() == 1) {
                this.getPageCache().put("orgid", String.valueOf(orgIds.get(0)));
            } else {
                this.getPageCache().put("orgid", "mul");
            }
        }
        // The combined ownorg filter is resolved against fah_valmap_type_org to collect "maptype"
        // values. The set collapses duplicates, and an "id in" filter on them replaces the removed
        // ownorg filters.
        if (null != ownOrgFilter) {
            DynamicObjectCollection valMaps = QueryServiceHelper.query("fah_valmap_type_org", "maptype", new QFilter[] { ownOrgFilter });
            HashSet valMapIdSet = new HashSet();
            valMaps.forEach(valMap -> valMapIdSet.add(valMap.getLong("maptype")));
            ownOrgFilter = new QFilter("id", "in", valMapIdSet);
            e.getQFilters().add(ownOrgFilter);
        }
    }

    /**
     * Returns the current request's org id converted to a string. This is the value used both as
     * the filter default and as the cache fallback.
     */
    private String getDefaultOrgNumber() {
        return ObjectConverterFactory.getString(RequestContext.get().getOrgId());
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        AbstractOperate op = (AbstractOperate)args.getSource();
        String operateKey = op.getOperateKey();
        IFormView view = this.getView();
        BillList billList = view.getControl("billlistap");
        ListSelectedRowCollection rows = billList.getSelectedRows();
        // "new" needs a single org recorded in the cache. The focused node must also be neither a
        // first-level group nor a node with an empty parentid, such as the root. So records can be
        // added only under second-level groups or deeper.
        if ("new".equals(operateKey)) {
            TreeView treeview = (TreeView) this.getView().getControl("treeview");
            Map<String, Object> treeNode = treeview.getTreeState().getFocusNode();
            if (this.getPageCache().get("orgid") == null) {
                this.getView().showTipNotification(ResManager.loadKDString("请选择核算组织。", "FahDataValMapList_01", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
            }else if ("mul".equals(this.getPageCache().get("orgid"))) {
                this.getView().showTipNotification(ResManager.loadKDString("新增时仅支持选择一个创建组织。", "FahDataValMapList_13", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
            }else if (ROOT_ID.equals(treeNode.get("parentid")) || StringUtils.isEmpty(treeNode.get("parentid"))) {
                this.getView().showTipNotification(ResManager.loadKDString("请在左树设置二级分组，在二级分组下新增映射。", "FahDataValMapList_12", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
            }
        }else if (DOWNLOAD_TEMPLATE.equals(operateKey) || EXPORT.equals(operateKey)) {
            // Template download and export both need exactly one selected row; zero or several
            // rows cancel the operation.
            if(rows.size() != 1){
                view.showTipNotification(ResManager.loadKDString("仅支持选择一条数据执行。", "FahDataValMapList_8", "fi-ai-formplugin", new Object[0]));
                args.setCancel(true);
                return;
            }
            Long id = (Long)rows.get(0).getPrimaryKeyValue();
            // The last argument is true for export and false for template download. The same util
            // builds the file for both operations.
            String url = FahFlexExportUtil.export(id, ((ListView) this.getView()).getBillFormId(), EXPORT.equals(operateKey));
            // Wraps the generated url with the current form id into a disposable attachment url,
            // which the view then downloads.
            DisposableUrlParam param = new DisposableUrlParam(url, getView().getFormShowParameter().getFormId(), 0l, null);
            String tempUrl = AttachmentServiceHelper.genCustomAttachUrl(param);
            getView().download(tempUrl);
        }
    }
}
