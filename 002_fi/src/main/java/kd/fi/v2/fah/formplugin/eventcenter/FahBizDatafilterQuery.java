/*
 * Runs a query form over accounting-event lines. Users load or save a per-user query scheme of
 * header filters and dimension rows, run a query, and page the matching lines into a result grid
 * whose dimension columns are built at runtime. A query is a two-thread handshake. query() starts
 * executeTask on a worker, which writes the matching line ids into the page cache and pushes
 * status percents under a shared batch id. onProgress polls that status and, at 80, calls showData
 * to render the first page. Dynamic columns come from an Element list serialized in the page
 * cache; getEntityType registers their properties and onGetControl swaps in a custom grid that
 * carries them.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.CloneUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.BasedataProp;
import kd.bos.ext.fi.thread.TaskType;
import kd.bos.ext.fi.thread.ThreadService;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.container.Container;
import kd.bos.form.container.FormRoot;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.Label;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.metadata.entity.EntityMetadata;
import kd.bos.metadata.form.ControlAp;
import kd.bos.metadata.form.EntryFieldApWrapper;
import kd.bos.metadata.form.FormMetadata;
import kd.bos.metadata.form.control.EntryAp;
import kd.bos.metadata.form.control.EntryFieldAp;
import kd.bos.metadata.form.control.FieldAp;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.enums.AssistantTypeEnum;
import kd.fi.ai.util.ContextUtil;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.BizDimDao;
import kd.fi.v2.fah.element.AssistantElement;
import kd.fi.v2.fah.element.BaseDataElement;
import kd.fi.v2.fah.element.DateElement;
import kd.fi.v2.fah.element.DecimalElement;
import kd.fi.v2.fah.element.Element;
import kd.fi.v2.fah.element.EntryElement;
import kd.fi.v2.fah.element.TextElement;
import kd.fi.v2.fah.models.bizdata.BizDataQueryParam;
import kd.fi.v2.fah.task.FahTaskStatus;
import kd.fi.v2.fah.task.FahTaskStatusPushService;
import kd.fi.v2.fah.util.BizDataExportService;
import kd.fi.v2.fah.util.BizDimUtil;
import kd.fi.v2.fah.utils.DateValueUtils;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;
import kd.fi.vla.fah.report.XALDetailDataReportHelper;

/**
 * @Description: 业务维度查询管理插件
 */
public class FahBizDatafilterQuery extends AbstractFormPlugin implements ProgresssListener, RowClickEventListener, HyperLinkClickListener, BeforeF7SelectListener{

    /**
     * Model keys of the header filters. Most of them are also properties of the
     * fah_biz_scheme_query entity, because loadSchemeDataById and the save branch of click copy
     * values under the same key. KEY_ACCOUNTPURPOSE is only ever cleared by reset.
     */
    private static final String KEY_HEADORG = "headorg";
    private static final String KEY_HEAD_BOOKTYPE = "head_booktype";
    private static final String KEY_HEAD_EVTCLASS = "head_evtclass";
    private static final String KEY_HEAD_EVTTYPE = "head_evttype";
    private static final String KEY_HEAD_LINETYPE = "head_linetype";
    private static final String KEY_ACCOUNTPURPOSE = "accountpurpose";
    private static final String KEY_ACCOUNTTABLE = "accounttable";
    private static final String ACCOUNT = "account";
    private static final String COMASSIST1 = "comassist1";
    private static final String COMASSIST2 = "comassist2";
    /**
     * Joined with a sequence number of 1 or 2 it gives COMASSIST1 or COMASSIST2. Common assist
     * items with a sequence above 2 are skipped wherever this prefix is used.
     */
    private static final String PRE_COMASSIST= "comassist";
    private static final String ENTRYENTITY = "entryentity";
    private static final String ASST_ENTRYENTITY = "asstacttypeentry";
    /**
     * Page-cache key for the Base64-serialized List<Long> of every matching line id written by
     * executeTask. showData reads only the first page of it; export splits the whole list.
     */
    public static final String TOTAL_DATA_CACHE = "totalDataCache";
    /**
     * Prefix for runtime dimension field keys. getDimFieldNumber lower-cases the dimension type
     * number and prepends this, so "Proj" becomes "dim_proj".
     */
    private static final String DIM_PREFIX = "dim_";
    /**
     * Page-cache flag set on the first initialize call, so the element list is built from the
     * stored scheme only once per page.
     */
    private static final String ISINIT = "is_Init";


    /**
     * Wires every listener the form relies on: button clicks, the progress bar that polls the
     * worker, row and hyperlink clicks on the result grid, and the F7 filters on the organization
     * and account pickers.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners(new String[]{"btnquery","refresh","close","save","btnreset","queryvalue","btnexport","btnviewexport"});
        ProgressBar bar = this.getProgressBar();
        bar.addProgressListener(this);
        EntryGrid entryGrid = (EntryGrid) this.getView().getControl(FahBizDatafilterQuery.ENTRYENTITY);
        entryGrid.addRowClickListener(this);
        entryGrid.addHyperClickListener(this);

        BasedataEdit basedataEdit = (BasedataEdit) getControl(FahBizDatafilterQuery.KEY_HEADORG);
        basedataEdit.addBeforeF7SelectListener(this);

        BasedataEdit accountEdit = (BasedataEdit) this.getView().getControl(FahBizDatafilterQuery.ACCOUNT);
        accountEdit.addBeforeF7SelectListener(this);
    }
    @Override
    public void onProgress(ProgressEvent progressEvent) {
        // The batch id was put into the page cache by query() before the worker started. Building
        // the push service with the same id reads the status that executeTask writes.
        FahTaskStatusPushService fahTaskStatusPushService = getTaskStatusPushService((Long) SerializationUtils.deSerializeFromBase64(getPageCache().get("batchId")));
        FahTaskStatus taskStatus = fahTaskStatusPushService.getStatus();
        int pct;
        // Before the worker has written any status the read gives null, which is treated as 0
        // percent.
        if (null == taskStatus) {
            pct = 0;
        } else {
            pct = taskStatus.getPercent();
        }
        Label progress = (Label) this.getControl("progresstext");
        String msg = null;
        // Percents form a fixed protocol. 0 and 81 change no text. 50 means the ids are cached. 80
        // means the UI side must render. 99 means finished. Any other percent shows the worker's
        // own message.
        switch (pct) {
            case 0:
            case 81:
                break;
            case 50:
                msg = ResManager.loadKDString("查询完成，开始展示页面数据。", "FahBizDatafilterQuery_3", "fi-ai-formplugin");
                break;
            // Rendering must happen here in a UI request because it touches the model and view.
            // showData itself moves the status to 81 and then 99, so later ticks do not render
            // twice.
            case 80:
                this.showData();
                break;
            case 99:
                msg = ResManager.loadKDString("业务维度查询完成", "DimGroupInfoQueryService_8", "fi-ai-business");
                // Stopping the bar ends polling; the grid is revealed and the progress controls
                // hidden.
                getProgressBar().stop();
                this.showEntryResult(true);
                break;
            default:
                if (taskStatus != null) {
                    msg = taskStatus.getMsg();
                }
                break;
        }
        // The bar always takes the percent, but the label keeps its previous text when this tick
        // has no message.
        progressEvent.setProgress(pct);
        if (!StringUtils.isEmpty(msg)) {
            progress.setText(msg);
        }

    }

    /**
     * The result grid and the progress controls are mutually exclusive: passing true shows the
     * grid and hides the bar and its label, false does the reverse.
     */
    private void showEntryResult(boolean isShowEntryResult) {
        this.getView().setVisible(isShowEntryResult, new String[]{ENTRYENTITY});
        this.getView().setVisible(!isShowEntryResult, new String[]{"progressbarap", "progresstext"});
    }

    /**
     * A new page loads the user's schemes (selecting one), shows progress instead of results,
     * builds the cached dimension columns, and keeps the result panel hidden until the first
     * query.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        loadSchemeDownList(null);
        showEntryResult(false);
        this.build();
        getView().setVisible(Boolean.FALSE, new String[]{"flexpanelap6"});
    }

    /**
     * Fills the scheme combo with the current user's saved schemes, using each id as a string for
     * the item value. When a value is given it is selected, otherwise the first item is selected.
     * When the user has no schemes the combo is emptied and the model is left untouched.
     */
    private void loadSchemeDownList(String value) {
        DynamicObjectCollection datas = QueryServiceHelper.query("fah_biz_scheme_query", "id,name", new QFilter[]{new QFilter("creater", QCP.equals, ContextUtil.getUserId())});
        ComboEdit schemeEdit = (ComboEdit) getControl("scheme");
        List<ComboItem> items = new LinkedList<>();
        if (!datas.isEmpty()) {
            for (DynamicObject data : datas) {
                items.add(new ComboItem(new LocaleString(data.getString("name")), String.valueOf(data.getLong("id"))));
            }
            //初始选择第一个
            if (StringUtils.isEmpty(value)) {
                // Example: with no value passed and schemes with ids 101 and 205 returned in that
                // order, "101" is selected and loaded.
                value = items.get(0).getValue();
            }
            this.getModel().setValue("scheme", value);
            this.loadSchemeDataById(Long.parseLong(value));
        }
        schemeEdit.setComboItems(items);
    }

    /**
     * Copies every stored filter of the scheme into the form model and rebuilds the dimension
     * entry from scratch. Earlier rows are deleted first, so row i is always the row that
     * createNewEntryRow has just appended.
     */
    private void loadSchemeDataById(Long id) {
        IDataModel dataModel = this.getModel();
        dataModel.setValue("id", id);
        DynamicObject scheme = BusinessDataServiceHelper.loadSingle(id, "fah_biz_scheme_query");
        dataModel.setValue("name", scheme.getString("name"));
        dataModel.setValue("creater", scheme.getDynamicObject("creater"));
        dataModel.setValue(KEY_HEAD_BOOKTYPE, scheme.getDynamicObject(KEY_HEAD_BOOKTYPE));
        dataModel.setValue(KEY_HEAD_EVTCLASS, scheme.getDynamicObject(KEY_HEAD_EVTCLASS));
        dataModel.setValue(KEY_HEAD_EVTTYPE, scheme.getDynamicObject(KEY_HEAD_EVTTYPE));
        dataModel.setValue(KEY_HEAD_LINETYPE, scheme.getDynamicObject(KEY_HEAD_LINETYPE));
        dataModel.setValue(KEY_HEADORG, scheme.getDynamicObjectCollection(KEY_HEADORG));
        dataModel.setValue("bookeddate_startdate", scheme.getString("bookeddate_startdate"));
        dataModel.setValue("bookeddate_enddate", scheme.getString("bookeddate_enddate"));
        dataModel.setValue(KEY_ACCOUNTTABLE, scheme.getDynamicObject(KEY_ACCOUNTTABLE));
        dataModel.setValue(ACCOUNT, scheme.getDynamicObjectCollection(ACCOUNT));
        dataModel.setValue("isshowdim", scheme.getString("isshowdim"));
        dataModel.setValue("srcbillno", scheme.getString("srcbillno"));
        dataModel.deleteEntryData(ASST_ENTRYENTITY);
        DynamicObjectCollection asstacttypeentry = scheme.getDynamicObjectCollection(ASST_ENTRYENTITY);
        int i=0;
        for (DynamicObject row : asstacttypeentry) {
            dataModel.createNewEntryRow(ASST_ENTRYENTITY);
            dataModel.setValue("asstacttype",row.getDynamicObject("asstacttype"), i);
            dataModel.setValue("queryvalue",row.getString("queryvalue"), i);
            dataModel.setValue("valuejson",row.getString("valuejson"), i);
            // The stored entry row id is kept so that saving an existing scheme updates these
            // rows. beforeClick clears these ids when the scheme is renamed.
            dataModel.setValue("asstacttypeentry.id",row.getLong("id"), i);
            i++;
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control)evt.getSource()).getKey();
        // Save writes either onto the stored scheme (edit) or onto a new object of the same type.
        // The id decides which: beforeClick nulls it when the name changed, which turns the save
        // into a new record.
        if ("save".equals(key)) {
            DynamicObject data = this.getModel().getDataEntity(true);
            // A new form entity carries a primary key of 0, so both null and 0 mean "not yet
            // stored".
            boolean isEdit = data.getPkValue() != null && (long)data.getPkValue() != 0;
            DynamicObject saveData;
            if (isEdit) {
                saveData = BusinessDataServiceHelper.loadSingle(data.getPkValue(), "fah_biz_scheme_query");
            } else {
                saveData = new DynamicObject(data.getDynamicObjectType());
            }
            saveData.set("name",data.getString("name"));
            saveData.set("creater",data.getDynamicObject("creater"));
            saveData.set("bookeddate_startdate",data.getDate("bookeddate_startdate"));
            saveData.set("bookeddate_enddate",data.getDate("bookeddate_enddate"));
            saveData.set(KEY_ACCOUNTTABLE,data.getDynamicObject(KEY_ACCOUNTTABLE));
            saveData.set("isshowdim",data.getString("isshowdim"));
            saveData.set("srcbillno",data.getString("srcbillno"));
            saveData.set(KEY_HEAD_BOOKTYPE, data.getDynamicObject(KEY_HEAD_BOOKTYPE));
            saveData.set(KEY_HEAD_EVTCLASS, data.getDynamicObject(KEY_HEAD_EVTCLASS));
            saveData.set(KEY_HEAD_EVTTYPE, data.getDynamicObject(KEY_HEAD_EVTTYPE));
            saveData.set(KEY_HEAD_LINETYPE, data.getDynamicObject(KEY_HEAD_LINETYPE));
            // An existing scheme takes the form's collections directly. A new one gets copies with
            // pkid or id cleared, so the save inserts fresh rows instead of pointing at rows that
            // belong to the scheme they were loaded from.
            if (isEdit) {
                saveData.set(KEY_HEADORG, data.getDynamicObjectCollection(KEY_HEADORG));
                saveData.set(ASST_ENTRYENTITY, data.getDynamicObjectCollection(ASST_ENTRYENTITY));
                saveData.set(ACCOUNT, data.getDynamicObjectCollection(ACCOUNT));
            }else{
                //复制子单据数据
                DynamicObjectCollection headOrg = data.getDynamicObjectCollection(KEY_HEADORG);
                DynamicObjectCollection headOrgSave = saveData.getDynamicObjectCollection(KEY_HEADORG);
                headOrgSave.addAll(headOrg);
                headOrgSave.forEach(v -> v.set("pkid", null));
                saveData.set(KEY_HEADORG, headOrgSave);

                DynamicObjectCollection entry = data.getDynamicObjectCollection(ASST_ENTRYENTITY);
                DynamicObjectCollection entrySave = saveData.getDynamicObjectCollection(ASST_ENTRYENTITY);
                entrySave.addAll(entry);
                entrySave.forEach(v -> v.set("id", null));
                saveData.set(ASST_ENTRYENTITY, entrySave);

                DynamicObjectCollection account = data.getDynamicObjectCollection(ACCOUNT);
                DynamicObjectCollection accountSave = saveData.getDynamicObjectCollection(ACCOUNT);
                accountSave.addAll(account);
                accountSave.forEach(v -> v.set("pkid", null));
                saveData.set(ACCOUNT, accountSave);
            }
            // After saving, the combo is rebuilt with the saved id selected, which also reloads
            // the form from the stored record.
            DynamicObject[] value = SaveServiceHelper.save(new DynamicObject[]{saveData});
            Long id = (Long) value[0].getPkValue();
            getModel().setValue("id", id);
            loadSchemeDownList(id.toString());
        } else if ("btnreset".equals(key)) {
            IDataModel model = this.getModel();
            model.setValue(KEY_ACCOUNTPURPOSE, null);
            model.setValue(KEY_HEADORG, null);
            model.setValue("bookeddate_startdate", null);
            model.setValue("bookeddate_enddate", null);
            model.setValue(KEY_ACCOUNTTABLE, null);
            model.setValue(ACCOUNT, null);
            model.setValue(KEY_HEAD_BOOKTYPE, null);
            model.setValue(KEY_HEAD_EVTCLASS, null);
            model.setValue(KEY_HEAD_EVTTYPE, null);
            model.setValue(KEY_HEAD_LINETYPE, null);
            model.setValue("srcbillno",null);
            model.deleteEntryData(ASST_ENTRYENTITY);
            model.setValue("isshowdim","0");
        } else if ("queryvalue".equals(key)) {
            // The query-value button acts on the selected dimension row. Nothing opens when that
            // row has no dimension type chosen.
            Integer index = getSelectedRow();
            Long asstacttypeId = (Long) this.getModel().getValue("asstacttype_id", index);
            if (asstacttypeId == null || asstacttypeId == 0) {
                return;
            }
            showDimSelectPage(asstacttypeId, index);
        } else if ("close".equals(key)) {
            this.getView().close();
        }
    }

    /**
     * Opens the value picker modally, passing the dimension type's data type, value source and
     * assistant type together with the row's current display text and JSON value. The close
     * callback id "dim_constant_value" routes the result back through closedCallBack.
     */
    private void showDimSelectPage(Long asstacttypeId, Integer index) {
        DynamicObject asstacttype = QueryServiceHelper.queryOne("ai_asstacttype", "datatype,valuesource,assistanttype", new QFilter[]{new QFilter("id", QCP.equals, asstacttypeId)});
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("fah_dim_constant_value");
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        parameter.setCustomParam("datatype", asstacttype.getString("datatype"));
        parameter.setCustomParam("valuesource", asstacttype.getString("valuesource"));
        parameter.setCustomParam("assistanttype", asstacttype.getLong("assistanttype"));
        parameter.setCustomParam("queryvalue", this.getModel().getValue("queryvalue", index));
        parameter.setCustomParam("valuejson", this.getModel().getValue("valuejson", index));
        parameter.setCloseCallBack(new CloseCallBack(this,  "dim_constant_value"));
        this.getView().showForm(parameter);
    }
    /**
     * Export, view-export and query are form operations, so they are dispatched here after the
     * operation runs rather than in click.
     */
    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);
        FormOperate operateInfo = (FormOperate) args.getSource();
        String keyName = operateInfo.getOperateKey();
        switch (keyName) {
            case "btnexport" :
                this.export();
                break;
            case "btnviewexport":
                this.viewExport();
                break;
            case "btnquery":
                this.query();
                break;
            default:
                break;
        }
    }

    /**
     * Starts one asynchronous query.
     */
    private void query() {
        // The result panel is revealed before validation, so it stays visible even when validation
        // blocks the query.
        this.getView().setVisible(Boolean.TRUE, new String[]{"flexpanelap6"});
        boolean allowQuery = this.beforeQueryValidate();
        if(!allowQuery){
            return;
        }
        Container queryFlexPanelLap = (Container)this.getView().getControl("flexpanelap8");
        queryFlexPanelLap.setCollapse(true);
        this.showEntryResult(false);
        // Each run gets a new id from the same generator, so its status channel is separate from
        // earlier runs.
        long batchId = DB.genLongId("t_fah_filterscheme");
        ProgressBar bar = getProgressBar();
        bar.start();
        bar.setPercent(0);
        Label progress = (Label) this.getControl("progresstext");
        progress.setText(ResManager.loadKDString("开始查询", "FahBizDataQuery_12", "fi-ai-formplugin"));
        //先清空总数据
        this.getPageCache().remove(FahBizDatafilterQuery.TOTAL_DATA_CACHE);
        // Must be stored before the task is submitted, because onProgress reads it on the next
        // tick.
        this.getPageCache().put("batchId", SerializationUtils.serializeToBase64(batchId));
        ThreadService.execute(() -> this.executeTask(batchId), TaskType.FAH_MASTER_DATA_VALIDATE);
    }

    /**
     * Exports every matching line, not just the visible page, by splitting the cached id list into
     * chunks of PACK_SIZE and exporting each chunk on its own pool thread. Nothing happens when
     * the grid is empty.
     */
    private void export() {
        DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(ENTRYENTITY);
        if (entryEntity.isEmpty()) {
            return ;
        }
        List<Collection<Long>> split = DapBuildVoucherCommonUtil.splitCollection(this.getTotalDataCache(), BizDataExportService.PACK_SIZE);
        SimpleDateFormat dimFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // One timestamp batch number is shared by all chunks, so their records in the export list
        // belong together.
        String batchNo = dimFormat.format(new Date());
        // 按分组异步导出
        for (Collection<Long> pks : split) {
            ThreadPools.executeOnce("FahTaskExecutorImpl|executeOnce", () -> {
                // Each task reads the common assist items and the shown dimension types when it
                // runs, and passes the page id on to the export service.
                BizDataExportService service = new BizDataExportService(this.getCommonAssistItems(), this.getBizDimTypes(), batchNo, this.getView().getPageId());
                service.exportData(pks.toArray());
            });
        }
        // The notice appears as soon as the tasks are submitted; it does not wait for any of them
        // to finish.
        this.getView().showSuccessNotification(ResManager.loadKDString("导出成功，请到导出记录中查询结果。","FahBizDatafilterQuery_9", "fi-ai-formplugin"));
    }

    /**
     * Opens the export-record list as a 960 by 580 modal with both the filter panel and the quick
     * filter bar hidden.
     */
    private void viewExport() {
        ListShowParameter parameter  = new ListShowParameter();
        parameter.setBillFormId("fah_bizquery_export_rec");
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        StyleCss css = new StyleCss();
        css.setWidth("960");
        css.setHeight("580");
        parameter.getOpenStyle().setInlineStyleCss(css);
        parameter.setShowFilter(false);
        // 隐藏快捷过滤条
        parameter.setShowQuickFilter(false);
        this.getView().showForm(parameter);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent event) {
        super.closedCallBack(event);
        // The picker returns a JSON map. Its "name" becomes the row's display text and its "value"
        // is kept in valuejson, which executeTask later checks to decide whether to query
        // dimensions.
        if (event.getActionId().equals("dim_constant_value")) {
            String returnData = (String) event.getReturnData();
            if (StringUtils.isNotEmpty(returnData)) {
                Integer index = getSelectedRow();
                Map<String, Object> map = SerializationUtils.fromJsonString(returnData, Map.class);
                this.getModel().setValue("queryvalue", ObjectConverterFactory.getString(map.get("name")),  index);
                this.getModel().setValue("valuejson", map.get("value"), index);
            }
        }
    }

    /**
     * Returns the index of the first selected row in the dimension entry grid, or null when no row
     * is selected.
     */
    private Integer getSelectedRow(){
        EntryGrid entryGrid = (EntryGrid)this.getView().getControl("asstacttypeentry");
        if(entryGrid.getSelectRows() != null && entryGrid.getSelectRows().length > 0){
            return entryGrid.getSelectRows()[0];
        }
        return null;
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        // Marking the model unchanged means closing never prompts to save the filter form.
        this.getModel().setDataChanged(false);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Declaring the result grid a custom control makes the framework ask onGetControl for it,
        // which is where the dynamic columns are attached.
        this.getView().addCustomControls(new String[]{"entryentity"});
        //处理方案列表
        if (StringUtils.isEmpty(this.getPageCache().get(FahBizDatafilterQuery.ISINIT))) {
            this.getPageCache().put(FahBizDatafilterQuery.ISINIT, "true");
            DynamicObjectCollection datas = QueryServiceHelper.query("fah_biz_scheme_query", "id,name", new QFilter[]{new QFilter("creater", QCP.equals, ContextUtil.getUserId())});
            if(datas.isEmpty()){
                this.cacheElements(this.getElementList(null,true));
            }else{
                long id = datas.get(0).getLong("id");
                DynamicObject obj = BusinessDataServiceHelper.loadSingle(id, "fah_biz_scheme_query");
                this.cacheElements(this.getElementList(obj.getDynamicObjectCollection(ASST_ENTRYENTITY),true));
            }

        }
    }

    private ProgressBar getProgressBar(){
        return (ProgressBar) this.getControl("progressbarap");
    }


    /**
     * Renders the query result. Only the first grid page of ids is loaded into the model, while
     * the entity state is told the full row count so the grid paginates over all of them. Example:
     * 250 ids with 100 rows per page loads rows 0 to 99 and reports 250 rows.
     */
    private void showData() {
        FahTaskStatusPushService fahTaskStatusPushService = getTaskStatusPushService((Long) SerializationUtils.deSerializeFromBase64(this.getPageCache().get("batchId")));
        // Moving to 81 first makes the progress ticks that arrive during rendering show no message
        // and not render again.
        fahTaskStatusPushService.updateStatus(81);
        List<Long> ids = getTotalDataCache();
        int count = ids.size();
        if (count > 0) {
            DynamicObject dataEntity = this.getModel().getDataEntity(true);
            DynamicObjectCollection entryEntities = dataEntity.getDynamicObjectCollection(ENTRYENTITY);
            entryEntities.clear();
            entryEntities.setStartRowIndex(0);
            IDataModel model = this.getModel();
            EntryGrid grid = (EntryGrid) this.getView().getControl(ENTRYENTITY);
            int pageRow = grid.getPageRow();
            // Loading between beginInit and endInit keeps the bulk row filling from firing change
            // events; setDataChanged(false) then clears the dirty flag.
            model.beginInit();
            //批量加载第一页的数据
            int endRowIndex = pageRow;
            // Clamps the first page to the list size: 30 ids with 100 rows per page loads 30.
            if (endRowIndex >= count) {
                endRowIndex = count;
            }
            List<CommonAssistItem> comAssist = this.getCommonAssistItems();
            Set<Long> bizDimTypes = this.getBizDimTypes();
            PairTuple<Integer, Set<Long>> assGrpMap = updateEntryDataByIds(model, ids.subList(0, endRowIndex).toArray(), comAssist, bizDimTypes);
            // Fills the display value of the grouped assist column on the loaded rows, using the
            // first row that got a fully resolved value as a template.
            loadAssGrpValue(model, assGrpMap.getKey(), assGrpMap.getValue());
            model.endInit();
            model.setDataChanged(false);
            //分录分页切换到第一页
            ((EntryGrid) this.getView().getControl("entryentity")).getEntryState().setCurrentPageIndex(1);
            dataEntity.getDataEntityState().setEntryRowCount(ENTRYENTITY, count);
            dataEntity.getDataEntityState().setEntryPageSize(ENTRYENTITY, pageRow);
            dataEntity.getDataEntityState().setEntryStartRowIndex(ENTRYENTITY, 0);
            this.getView().updateView(ENTRYENTITY);
            // Result rows are read-only; only their hyperlinks act.
            this.getView().setEnable(false, new String[]{ENTRYENTITY});
        }
        // 99 tells onProgress to stop the bar and show the grid. The same happens here at once.
        fahTaskStatusPushService.updateStatus(99);
        this.showEntryResult(true);
    }

    /**
     * Returns the cached id list, or an empty list when no query has stored one.
     */
    private List<Long> getTotalDataCache( ){
        String dataCacheStr = this.getPageCache().get(FahBizDatafilterQuery.TOTAL_DATA_CACHE);
        List<Long> ids;
        if (StringUtils.isEmpty(dataCacheStr)) {
            ids = new ArrayList<>(0);
        } else {
            ids = (List<Long>) SerializationUtils.deSerializeFromBase64(dataCacheStr);
        }
        return ids;
    }

    /**
     * Returns the dimension types whose values should appear in the grid. The set is empty unless
     * display dimensions is "1" and the entry has rows; rows without a type (id 0) are dropped.
     */
    private Set<Long> getBizDimTypes(){
        DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(ASST_ENTRYENTITY);
        Set<Long> dimTypeIds = new HashSet<>();
        if (entryEntity != null && !entryEntity.isEmpty() && "1".equals(getModel().getValue("isshowdim"))) {

            dimTypeIds = entryEntity.stream().filter(o -> o.getLong("asstacttype_id") !=0 ).map(o -> o.getLong("asstacttype_id")).collect(Collectors.toSet());
        }
        return dimTypeIds;
    }

    /**
     * Only the row at containAssGrpIndex had its assgrp resolved through setValue. Each other row
     * with a non-zero assgrp_id and non-empty display text gets a deep clone of that object with
     * its own id and text. Rows without text keep only the id. Nothing happens when no row had an
     * assgrp.
     */
    public static void loadAssGrpValue(IDataModel model, Integer containAssGrpIndex, Set<Long>assGrpIds) {
        if(containAssGrpIndex != null) {
            DynamicObject assgrp = (DynamicObject) model.getValue("assgrp", containAssGrpIndex);
            CloneUtils cloneUtils = new CloneUtils(true, true);
            if(assgrp != null) {
                Map<Long, String> assistMap = BizDimDao.getAssistMapByIds(assGrpIds.toArray());
                DynamicObjectCollection rows = model.getEntryEntity(ENTRYENTITY);
                for (int i = 0; i < rows.size(); i++) {
                    if(containAssGrpIndex != i){
                        DynamicObject row = rows.get(i);
                        Long assGrpId = row.getLong("assgrp_id");
                        if(assGrpId != 0){
                            String value = assistMap.get(assGrpId);
                            if(!StringUtils.isEmpty(value)){
                                DynamicObject assgrpCopy = (DynamicObject) cloneUtils.clone(assgrp);
                                assgrpCopy.set("id", assGrpId);
                                assgrpCopy.set("value", value);
                                row.set("assgrp", assgrpCopy);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据id批量更新分录
     */
    public static PairTuple<Integer, Set<Long>> updateEntryDataByIds(IDataModel model, Object [] ids, List<CommonAssistItem> comAssist, Set<Long> dimTypeIds) {
        Set<Long> aeHeaderIds = new HashSet<>();
        Integer containAssGrpIndex = null;
        Set<Long>assGrpIds = new HashSet<>();

        try (DataSet dataSet = BizDimDao.getShowDataSet(ids)) {
            Set<Long> acctPurposeIds = new HashSet<>(8);
            Set<Long> orgIds = new HashSet<>(8);
            Set<Long> periodIds = new HashSet<>(8);
            Set<Long> bookTypeIds = new HashSet<>(8);
            Set<Long> accountIds = new HashSet<>(8);
            Set<Long> currencyIds = new HashSet<>(8);
            Set<Long> comAssist1Ids = new HashSet<>(8);
            Set<Long> comAssist2Ids = new HashSet<>(8);
            Set<Long> dimGrpValIds = new HashSet<>(8);
            Set<Long> evtClassIds = new HashSet<>(8);
            Set<Long> evtTypeIds = new HashSet<>(8);
            Set<Long> lineTypeIds = new HashSet<>(8);

            // A DataSet can be iterated only once, so the id-gathering pass runs on a copy and
            // leaves the original for filling rows.
            DataSet dataSetCopy = dataSet.copy();
            while (dataSetCopy.hasNext()) {
                Row row = dataSetCopy.next();
                acctPurposeIds.add(row.getLong("acctPurpose"));
                orgIds.add(row.getLong("org"));
                periodIds.add(row.getLong("fperiodid"));
                bookTypeIds.add(row.getLong("booktype"));
                accountIds.add(row.getLong("account"));
                assGrpIds.add(row.getLong("assgrp"));
                currencyIds.add(row.getLong("currency"));
                // Original and local currency both reference bd_currency, so they share one lookup
                // set and map.
                currencyIds.add(row.getLong("loc_currency"));
                comAssist1Ids.add(row.getLong("comassist1"));
                comAssist2Ids.add(row.getLong("comassist2"));
                dimGrpValIds.add(row.getLong("dimgrpvalid"));
                evtClassIds.add(row.getLong("evtclass"));
                evtTypeIds.add(row.getLong("evttype"));
                lineTypeIds.add(row.getLong("linetype"));
            }
            dataSetCopy.close();
            Map<Object, DynamicObject> acctPurposeMap = BusinessDataServiceHelper.loadFromCache(acctPurposeIds.toArray(), "fah_evt_accountpurpose");
            Map<Object, DynamicObject> orgMap = BusinessDataServiceHelper.loadFromCache(orgIds.toArray(), "bos_org");
            Map<Object, DynamicObject> periodMap = BusinessDataServiceHelper.loadFromCache(periodIds.toArray(), "bd_period");
            Map<Object, DynamicObject> accountMap = BusinessDataServiceHelper.loadFromCache(accountIds.toArray(), "bd_accountview");
            Map<Object, DynamicObject> bookTypeMap = BusinessDataServiceHelper.loadFromCache(bookTypeIds.toArray(), "bd_accountbookstype");
            Map<Object, DynamicObject> currencyMap = BusinessDataServiceHelper.loadFromCache(currencyIds.toArray(), "bd_currency");
            Map<Object, DynamicObject> evtClassyMap = BusinessDataServiceHelper.loadFromCache(evtClassIds.toArray(), "fah_evt_class");
            Map<Object, DynamicObject> evtTypeMap = BusinessDataServiceHelper.loadFromCache(evtTypeIds.toArray(), "fah_evt_type");
            Map<Object, DynamicObject> lineTypeMap = BusinessDataServiceHelper.loadFromCache(lineTypeIds.toArray(), "fah_evt_linetype");

            //维度组合值
            Map<Long, Map<Long, Map<String, Object>>> dimValueMap = BizDimUtil.generateDimValueMap(dimGrpValIds, dimTypeIds);
            //查询通用辅助项
            Object[][] comAssistId = {comAssist1Ids.toArray(), comAssist2Ids.toArray()};
            Map<String, Map<Object, DynamicObject>> comAssistDataMap = BizDimUtil.loadComAssistData(comAssist, comAssistId);

            int index = 0;
            DynamicObjectCollection entryEntity = model.getEntryEntity(ENTRYENTITY);
            while (dataSet.hasNext()){
                Row row = dataSet.next();
                DynamicObject entry = entryEntity.addNew();
                Long aeHeaderId = row.getLong("aeheaderid");
                aeHeaderIds.add(aeHeaderId);

                entry.set("aeheaderid", aeHeaderId);
                entry.set("eventnumber", row.getString("eventnumber"));
                entry.set("eventid", row.getLong("eventid"));
                entry.set("evtclass", evtClassyMap.get(row.getLong("evtclass")));
                entry.set("evttype", evtTypeMap.get(row.getLong("evttype")));
                entry.set("linetype", lineTypeMap.get(row.getLong("linetype")));
                entry.set("entry_srcbillno", row.getString("srcbillno"));
                entry.set("entry_srcbillid", row.getLong("srcbillid"));
                entry.set("entry_srcbilltype", row.getString("srcbilltype"));
                entry.set("entry_accountpurpose", acctPurposeMap.get(row.getLong("acctPurpose")));
                entry.set("org", orgMap.get(row.getLong("org")));
                entry.set("entry_bookeddate", row.getDate("bookeddate"));
                entry.set("period", periodMap.get(row.getLong("fperiodid")));
                entry.set("entry_account", accountMap.get(row.getLong("account")));

                setAssistData(entry, row, comAssistDataMap, comAssist);
                // Dimension values are looked up for the line's own org first, and the entry
                // stored under org 0 is used when that org has none.
                if (!dimValueMap.isEmpty()) {
                    Long dimgrpvalid = row.getLong("dimgrpvalid");
                    if (dimValueMap.get(dimgrpvalid) != null) {
                        Long orgId = row.getLong("org");
                        Map<String, Object> dimMap = dimValueMap.get(dimgrpvalid).get(orgId);
                        if (dimMap == null) {
                            dimMap = dimValueMap.get(dimgrpvalid).get(0L);
                        }
                        if (dimMap != null) {
                            for (Map.Entry<String, Object> dimEntry : dimMap.entrySet()) {
                                // Each dimension key becomes its runtime field via
                                // getDimFieldNumber, so the value lands in the column built from
                                // the same type number.
                                entry.set(getDimFieldNumber(dimEntry.getKey()), dimEntry.getValue());
                            }
                        }
                    }
                }
                entry.set("booktype", bookTypeMap.get(row.getLong("booktype")));
                entry.set("description", row.getString("description"));

                Long assGrpId = row.getLong("assgrp");
                entry.set("assgrp_id", assGrpId);
                // Only the first row with a non-zero group id goes through model.setValue, which
                // resolves the full object. The other rows keep just the id until loadAssGrpValue
                // copies that object for them.
                if(containAssGrpIndex == null && assGrpId != 0){
                    model.setValue("assgrp", assGrpId,index);
                    containAssGrpIndex = index;
                }
                // An entrydc of "1" shows the debit label; any other value shows the credit label.
                String isdebit = "1".equals(row.getString("entrydc")) ?
                        ResManager.loadKDString("借", "FahBizDatafilterQuery_7", "fi-ai-formplugin") :
                        ResManager.loadKDString("贷", "FahBizDatafilterQuery_8", "fi-ai-formplugin");
                entry.set("isdebit", isdebit);
                entry.set("currency", currencyMap.get(row.getLong("currency")));
                entry.set("loc_currency", currencyMap.get(row.getLong("loc_currency")));
                entry.set("ori_debit", row.getBigDecimal("ori_debit"));
                entry.set("ori_credit", row.getBigDecimal("ori_credit"));
                entry.set("local_debit", row.getBigDecimal("local_debit"));
                entry.set("local_credit", row.getBigDecimal("local_credit"));
                index++;
            }
        }
        //查询凭证信息
        if (!aeHeaderIds.isEmpty()){
            Map<Long, PairTuple<Long, String>> aeHeaderIdMap = BizDimUtil.getVoucherInfoMap(aeHeaderIds);
            DynamicObjectCollection entryEntity = model.getEntryEntity(ENTRYENTITY);
            for(DynamicObject row : entryEntity){
                Long aeHeaderId = row.getLong("aeheaderid");
                PairTuple<Long, String> pair = aeHeaderIdMap.get(aeHeaderId);
                if (pair != null) {
                    row.set("glvoucherbillno", pair.getValue());
                    row.set("glvoucherid", pair.getKey());
                }
            }
        }
        return new PairTuple<>(containAssGrpIndex, assGrpIds);
    }


    /**
     * Runs on a worker thread. Reads the filters from the model, resolves the matching line ids,
     * stores them under TOTAL_DATA_CACHE and reports progress through the status service keyed by
     * batchId. Every path ends at status 80, which makes onProgress call showData.
     */
    private void executeTask(final Long batchId){
        FahTaskStatusPushService fahTaskStatusPushService = getTaskStatusPushService(batchId);
        fahTaskStatusPushService.updateStatus(0);
        IDataModel model = this.getModel();
        DynamicObjectCollection headOrg = (DynamicObjectCollection)model.getValue(KEY_HEADORG);
        Long[] orgIds = getMulBaseDataIds(headOrg);
        Date startDate = (Date)model.getValue("bookeddate_startdate");
        Date endDate = DateValueUtils.appendTime((Date)model.getValue("bookeddate_enddate"), true);
        DynamicObjectCollection account = (DynamicObjectCollection)model.getValue(ACCOUNT);

        Long[] accountIds = getMulBaseDataIds(account);
        String srcbillno = (String)this.getModel().getValue("srcbillno");
        DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(ASST_ENTRYENTITY);
        // Dimension rows with a non-empty valuejson are real filters. The dimension step runs only
        // when display dimensions is "1" and at least one such row exists.
        Set<Object> valuejsons = entryEntity.stream().filter(o -> StringUtils.isNotEmpty(o.getString("valuejson"))).collect(Collectors.toSet());
        boolean queryDim = "1".equals(this.getModel().getValue("isshowdim")) && !valuejsons.isEmpty();
        // When the dimension step finds nothing, an empty id list is cached and the status jumps
        // through 50 to 80, so the UI renders an empty result without running the main query.
        if(queryDim && !BizDimDao.queryBizDim(batchId, entryEntity)){
            //如果维度查询不到数据，则直接返回，不进行后续查询
            fahTaskStatusPushService.updateStatus( 50);
            this.getPageCache().put(FahBizDatafilterQuery.TOTAL_DATA_CACHE, SerializationUtils.serializeToBase64(new ArrayList<>(0)));
            fahTaskStatusPushService.updateStatus(80);
            return;
        }

        DynamicObject accTable = (DynamicObject)this.getModel().getValue(KEY_ACCOUNTTABLE);
        // With no accounts picked but an account table chosen, every account of that table becomes
        // the account filter.
        if(accountIds.length == 0 && accTable != null){
            QFilter qf = new QFilter("accounttable", QCP.equals, accTable.getLong("id"));
            try (DataSet rows = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.formplugin.eventcenter.FahBizDatafilterQuery.executeTask", "bd_accountview", "id", qf.toArray(), null)) {
                List<Long> accountIdList = new ArrayList<>(16);
                for (Row row : rows) {
                    accountIdList.add(row.getLong("id"));
                }
                accountIds = accountIdList.toArray(new Long[0]);
            }
        }

        BizDataQueryParam queryParam = new BizDataQueryParam(batchId, orgIds, startDate, endDate);
        queryParam.setQueryDim(queryDim);
        queryParam.setSrcBillNo(srcbillno);
        queryParam.setAccountIds(accountIds);
        DynamicObject bookType = (DynamicObject)this.getModel().getValue(KEY_HEAD_BOOKTYPE);
        // Book type, event class, event type and line type filters are optional; each is set only
        // when the header field has a value.
        if (null != bookType) {
            queryParam.setBookTypeId(bookType.getLong("id"));
        }
        DynamicObject evtClass = (DynamicObject)this.getModel().getValue(KEY_HEAD_EVTCLASS);
        if (null != evtClass) {
            queryParam.setEvtClassId(evtClass.getLong("id"));
        }

        DynamicObject evtType = (DynamicObject)this.getModel().getValue(KEY_HEAD_EVTTYPE);
        if (null != evtType) {
            queryParam.setEvtTypeId(evtType.getLong("id"));
        }

        DynamicObject lineType = (DynamicObject)this.getModel().getValue(KEY_HEAD_LINETYPE);
        if (null != lineType) {
            queryParam.setLineTypeId(lineType.getLong("id"));
        }

        fahTaskStatusPushService.updateStatus( 50);
        // The ids are stored before status 80 is pushed, because the 80 tick immediately reads
        // them in showData.
        this.getPageCache().put(FahBizDatafilterQuery.TOTAL_DATA_CACHE, SerializationUtils.serializeToBase64(BizDimDao.getAeLineIds(queryParam)));
        fahTaskStatusPushService.updateStatus(80);
    }

    /**
     * Returns the selected base data id of each row in a multi-select field; an empty selection
     * gives an empty array.
     */
    private static Long[] getMulBaseDataIds(DynamicObjectCollection baseDataCollection) {
        return baseDataCollection.stream().map(v -> v.getLong("fbasedataid.id")).toArray(Long[]::new);
    }

    /**
     * Worker and UI build this service from the same module key and batch id, which is how they
     * share one status.
     */
    private static FahTaskStatusPushService getTaskStatusPushService(Long taskId) {
        return new FahTaskStatusPushService("FahBizDataQuery", taskId);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String propertyName = e.getProperty().getName();
        // Only the first change set entry is read, which holds the value of the edited field.
        Object newValue = e.getChangeSet()[0].getNewValue();
        Object oldValue = e.getChangeSet()[0].getOldValue();
        // Clearing the scheme also clears id and name so the next save creates a new scheme;
        // choosing another scheme reloads all filters from it.
        if("scheme".equals(propertyName)){
            if (StringUtils.isEmpty(newValue)) {
                this.getModel().setValue("id", null);
                this.getModel().setValue("name", null);
            } else if (newValue != oldValue) {
                this.loadSchemeDataById(Long.parseLong((String)newValue));
            }

        }else if("queryvalue".equals(propertyName)){
            // Blanking a row's display text also drops its JSON value, so the row no longer acts
            // as a dimension filter.
            if (StringUtils.isEmpty((String)newValue)) {
                this.getModel().setValue("valuejson", null, e.getChangeSet()[0].getRowIndex());
            }

        }else if("accounttable".equals(propertyName)){
            // Accounts are filtered by account table, so changing the table drops the accounts
            // picked under the old one.
            this.getModel().setValue("account", null);
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        String key = ((Control)evt.getSource()).getKey();
        if(FahBizDatafilterQuery.KEY_HEADORG.equals(key)){
            QFilter f1 = new QFilter("view", QCP.equals, 10);
            DynamicObjectCollection orgIds = QueryServiceHelper.query("bos_org_structure", "org.id", new QFilter[]{f1});
            Set<Long> pks = orgIds.stream().map(o -> o.getLong("org.id")).collect(Collectors.toSet());
            ListShowParameter list = (ListShowParameter)evt.getFormShowParameter();
            QFilter filter = new QFilter("id", QCP.in, pks);
            list.getListFilterParameter().setFilter(filter);
        }
        if(FahBizDatafilterQuery.ACCOUNT.equals(key)){
            DynamicObject accTable = (DynamicObject)this.getModel().getValue(KEY_ACCOUNTTABLE);
            if (null == accTable) {
                this.getView().showTipNotification(ResManager.loadKDString("请先选择科目表。", "FahBizDatafilterQuery_6", "fi-ai-formplugin"));
                evt.setCancel(true);
            } else {
                QFilter qf = new QFilter("accounttable", QCP.equals, accTable.getLong("id"));
                ListShowParameter list = (ListShowParameter)evt.getFormShowParameter();
                list.getListFilterParameter().setFilter(qf);
            }
        }
    }

    @Override
    public void beforeClick(BeforeClickEvent evt) {
        super.beforeClick(evt);
        String key = ((Control)evt.getSource()).getKey();
        // Save needs a non-blank name. For an already stored scheme whose name was changed, or
        // whose record is no longer found, the scheme id and all entry ids are cleared, so click
        // stores a new scheme and the original stays as it was.
        if("save".equals(key)){
            String name = (String)this.getModel().getValue("name");
            if(StringUtils.isBlank(name)){
                this.getView().showTipNotification(ResManager.loadKDString("查询方案名称不能为空。", "FahBizDatafilterQuery_13", "fi-ai-formplugin"));
                evt.setCancel(true);
                return;
            }

            Object id = getModel().getDataEntity(false).getPkValue();
            if(id != null && Long.parseLong(id.toString()) != 0) {
                DynamicObject data = QueryServiceHelper.queryOne("fah_biz_scheme_query", "name", new QFilter[]{new QFilter("id", QCP.equals, id)});
                //如果名称作了变更，则以新的方案记录保存
                if(data == null || !name.equals(data.getString("name"))){
                    this.getModel().setValue("id", null);
                    for (int i=0; i< getModel().getEntryRowCount(ASST_ENTRYENTITY); i++) {
                        this.getModel().setValue("asstacttypeentry.id", null, i);
                    }
                }
            }
        }else if("btnquery".equals(key) || "refresh".equals(key)){
            // Query and refresh require at least one organization and a booked start date. Missing
            // fields are named together in a single tip.
            List<String> msgList = new LinkedList<>();
            MainEntityType main = this.getModel().getDataEntityType();
            MulBasedataDynamicObjectCollection org = (MulBasedataDynamicObjectCollection)this.getModel().getValue(KEY_HEADORG);
            if(org == null || org.isEmpty()){
                msgList.add("\"" + main.findProperty(KEY_HEADORG).getDisplayName().getLocaleValue() + "\"");
            }

            if(this.getModel().getValue("bookeddate_startdate") == null){
                msgList.add(ResManager.loadKDString("\"记账日期\"", "FahBizDatafilterQuery_2", "fi-ai-formplugin"));
            }

            if (!msgList.isEmpty()) {
                this.getView().showTipNotification(ResManager.loadKDString("请填写“%1$s”。", "FahBizDatafilterQuery_1", "fi-ai-formplugin", new Object[]{String.join("，", msgList)}));
                evt.setCancel(true);
            }
            // The old results are removed and the dimension columns are rebuilt from the current
            // entry. isInit false returns no columns when display dimensions is "0".
            this.getModel().deleteEntryData(ENTRYENTITY);
            cacheElements(this.getElementList(this.getModel().getEntryEntity(ASST_ENTRYENTITY),false));
            this.build();
            this.getView().updateView(ENTRYENTITY);
        }
    }


    @Override
    public void entryRowClick(RowClickEvent evt) {
        RowClickEventListener.super.entryRowClick(evt);
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent evt) {
        // Three link columns open the accounting event, the source bill or the general-ledger
        // voucher behind the clicked row.
        switch (evt.getFieldName()){
            case "eventnumber":
                this.showEventPage(evt.getRowIndex());
                break;
            case "entry_srcbillno":
                this.showSourceBillPage(evt.getRowIndex());
                break;
            case "glvoucherbillno":
                this.showGlVoucherPage(evt.getRowIndex());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the event in view mode on a new main tab; rows with no event id do nothing.
     */
    private void showEventPage(int rowIndex) {
        Long eventid = (Long) this.getModel().getValue("eventid", rowIndex);
        if(eventid == null || eventid == 0){
            return;
        }
        BillShowParameter parameter = new BillShowParameter();
        parameter.setFormId("fah_event");
        parameter.setPkId(eventid);
        // 设置为查看状态
        parameter.setStatus(OperationStatus.VIEW);
        // 在新页面中打开
        parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        // 打开单据界面
        this.getView().showForm(parameter);
    }

    /**
     * The source bill's form id comes from the row's stored bill type, so the same link opens
     * whichever bill type produced the line.
     */
    private void showSourceBillPage(int rowIndex){
        Long billid = (Long)this.getModel().getValue("entry_srcbillid", rowIndex);
        String billType = (String) this.getModel().getValue("entry_srcbilltype", rowIndex);
        if(billid == null || billid == 0){
            return;
        }
        BillShowParameter parameter = new BillShowParameter();
        parameter.setFormId(billType);
        parameter.setPkId(billid);
        // 设置为查看状态
        parameter.setStatus(OperationStatus.VIEW);
        // 在新页面中打开
        parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        // 打开单据界面
        this.getView().showForm(parameter);
    }

    /**
     * Opens the general-ledger voucher filled in by the voucher pass of updateEntryDataByIds; rows
     * not yet posted to a voucher have no id and do nothing.
     */
    private void showGlVoucherPage(int rowIndex){
        Long glvoucherid = (Long)this.getModel().getValue("glvoucherid", rowIndex);
        if(glvoucherid == null || glvoucherid == 0){
            return;
        }
        BillShowParameter parameter = new BillShowParameter();
        parameter.setFormId("gl_voucher");
        parameter.setPkId(glvoucherid);
        // 设置为查看状态
        parameter.setStatus(OperationStatus.VIEW);
        // 在新页面中打开
        parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        // 打开单据界面
        this.getView().showForm(parameter);
    }

    @Override
    public void onGetControl(OnGetControlArgs e) {
        // Replaces the result grid with a paging custom grid. The designed columns are copied, the
        // runtime dimension controls appended, and the assist items and dimension types handed
        // over. Listeners are added again because this is a new control instance.
        if(StringUtils.isEquals(e.getKey(), ENTRYENTITY)){
            FahBizDimEntryGridControl entryGrid = new FahBizDimEntryGridControl();
            entryGrid.setView(getView());
            entryGrid.setKey(ENTRYENTITY);
            entryGrid.setEntryKey(ENTRYENTITY);
            entryGrid.setSplitPage(true);

            Control oldGrid = e.getControl();
            // When the event carries no existing control, the designed grid is searched for in the
            // form's control tree.
            if (oldGrid == null) {
                oldGrid = this.findControl("entryentity");
            }
            if (oldGrid instanceof EntryGrid) {
                //复制原表中的字段
                entryGrid.getItems().addAll(((EntryGrid) oldGrid).getItems());
                //创建自定义字段控件
                EntryElement entryElement = this.getEntryElement();
                for (Element item : entryElement.getItems()) {
                    entryGrid.getItems().add(item.getControl(getView()));
                }
            }
            entryGrid.setCommonAssistItems(this.getCommonAssistItems());
            entryGrid.setBizDimTypes(this.getBizDimTypes());
            entryGrid.addRowClickListener(this);
            entryGrid.addHyperClickListener(this);
            e.setControl(entryGrid);
        }
    }

    /**
     * Depth-first search of the form's control tree by key; returns null when no control matches.
     */
    private Control findControl(String key){
        FormRoot root = (FormRoot)this.getView().getRootControl();
        return findControl(key, root.getItems());
    }

    private Control findControl(String key, List<Control> items){
        for(Control ctl : items){
            if(StringUtils.isEquals(key, ctl.getKey())){
                return ctl;
            }else if(ctl instanceof kd.bos.form.container.Container){
                Control subCtl = findControl(key, ((kd.bos.form.container.Container) ctl).getItems());
                if(subCtl != null){
                    return subCtl;
                }
            }
        }
        return null;
    }

    /**
     * Opening is refused with a message when the user lacks the application license; otherwise
     * normal opening proceeds.
     */
    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        if(!LicenseUtil.hasFahLicenseWithUser()){
            String msg = ResManager.loadKDString("没有“财务+供应链+制造分组”中“会计事件库”应用许可，请联系管理员。", "FahEventListPlugin_3", "fi-ai-formplugin");
            e.setCancel(true);
            e.setCancelMessage(msg);
        }else{
            super.preOpenForm(e);
        }
    }

    @Override
    public void getEntityType(GetEntityTypeEventArgs e) {
        super.getEntityType(e);
        // The entity type is cloned so the runtime dimension properties are registered on this
        // page's copy and not on the metadata other pages share.
        MainEntityType cloneType = (MainEntityType) cloneEntityType(e.getOriginalEntityType());
        if (cloneType == null) {
            // If cloning fails an error is shown and the original type stays in use, so the
            // dimension columns are missing.
            this.getView().showErrorNotification(ResManager.loadKDString("构建公共维度失败，请稍后重试。", "FahBizDatafilterQuery_5", "fi-ai-formplugin"));
            return;
        }
        EntryType entryType = (EntryType)cloneType.getAllEntities().get(ENTRYENTITY);
        this.getEntryElement().registerEntryProp(entryType);
        // Common assist properties are rebound only once the model holds data.
        if (getModel().isDataLoaded()) {
            preGetComAssistInfo(cloneType);
        }
        e.setNewEntityType(cloneType);
        // The model cache is refreshed so it picks up the new entity type set above.
        this.getModel().updateCache();
    }

    /**
     * Passes the chosen orgs, book type and account table to the report helper's check, which may
     * also report to the view. With no org value the query is allowed.
     */
    private boolean beforeQueryValidate(){
        boolean allowQuery = true;
        IDataModel model = this.getModel();
        DynamicObjectCollection headOrg = (DynamicObjectCollection)model.getValue(KEY_HEADORG);
        DynamicObject bookType = (DynamicObject)model.getValue(KEY_HEAD_BOOKTYPE);
        if(headOrg != null){
             DynamicObject accTable = (DynamicObject)model.getValue(KEY_ACCOUNTTABLE);
             Long[] orgIds = getMulBaseDataIds(headOrg);
             allowQuery = XALDetailDataReportHelper.queryValidate(orgIds, bookType, accTable, this.getView());
        }

        return allowQuery;
    }

    private static Set<Long> getAccTableFromAccPurpose(Object purposeId, Object[] orgIds){
        Set<Long> accountBookIds = new HashSet<>(8);
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select faccountbookid from t_fah_evt_accountbookcfg where fid = ").append(purposeId.toString()).append(" and ").appendIn("faccountorgid", orgIds);
        try (DataSet rows = DB.queryDataSet("FahBizDatafilterQuery.getAccTableFromAccPurpose", FAHCommonConstant.FI, sqlBuilder)) {
            for (Row row : rows) {
                accountBookIds.add(row.getLong("faccountbookid"));
            }
        }
        if (accountBookIds.isEmpty()) {
            return new HashSet<>(2);
        }
        Set<Long> accTablesIds = new HashSet<>(accountBookIds.size());
        sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select faccounttableid from t_bd_accountbooks where ").appendIn("fid", accountBookIds.toArray());
        try (DataSet rows = DB.queryDataSet("FahBizDatafilterQuery.getAccTableFromAccPurpose", FAHCommonConstant.FI, sqlBuilder)) {
            for (Row row : rows) {
                accTablesIds.add(row.getLong("faccounttableid"));
            }
        }
        return accTablesIds;
    }

    /**
     * Reads the common assist item definitions stored as a JSON array in the page cache; an empty
     * list is returned when none are cached.
     */
    private List<CommonAssistItem> getCommonAssistItems() {
        String comAss = this.getPageCache().get("COMMON_ASSISTANT_ITEMS_CACHE_KEY");
        if (StringUtils.isEmpty(comAss)) {
            return new LinkedList<>();
        }
        List<CommonAssistItem> comAssist = FahSerializeHelper.fromJsonArrayString(comAss, CommonAssistItem.class);
        return comAssist;
    }

    /**
     * Clones the main entity type and clears its referenced-type version and sub-entity cache, so
     * the copy can take new properties. Returns null if cloning is not supported.
     */
    private EntityType cloneEntityType(MainEntityType oriType){
        try {
            MainEntityType newType = (MainEntityType)oriType.clone();
            newType.clearRefEntityTypeVer();
            newType.clearSubEntityTypecache();
            return newType;
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Both common assist fields are hidden when there are no items. Otherwise each item with
     * sequence 1 or 2 sets its field's caption and rebinds the property to its base entity.
     * Example: only a sequence-1 item shows comassist1 and hides comassist2.
     */
    private void preGetComAssistInfo(MainEntityType oriType){
        List<CommonAssistItem> comAssist = getCommonAssistItems();
        IFormView view = getView();
        if(comAssist.isEmpty()) {
            view.setEnable(Boolean.FALSE,  new String[]{COMASSIST1});
            view.setEnable(Boolean.FALSE,  new String[]{COMASSIST2});
            view.setVisible(false,  new String[]{COMASSIST1});
            view.setVisible(false,  new String[]{COMASSIST2});
        }else{
            view.setEnable(Boolean.TRUE,  new String[]{COMASSIST1});
            view.setEnable(Boolean.TRUE,  new String[]{COMASSIST2});
            view.setVisible(true,  new String[]{COMASSIST1});
            view.setVisible(true,  new String[]{COMASSIST2});
            Set<String> propVisible = new HashSet<>(2);
            propVisible.add(COMASSIST1);
            propVisible.add(COMASSIST2);
            for(CommonAssistItem cai : comAssist) {
                int seq = cai.getSeq();
                if(seq > 2){
                    continue;
                }
                String key = PRE_COMASSIST + seq;
                propVisible.remove(key);
                BasedataEdit bdEdit = (BasedataEdit) view.getControl(key);
                bdEdit.setCaption(new LocaleString(cai.getComassistname()));
                String bdEntityName = cai.getValuesource().toString();
                // Items of the assist data kind all point at the shared assistant data detail
                // entity rather than their own value source.
                if(AssistantTypeEnum.ASSIST.getValue().equals(cai.getValuesourcetype())){
                    bdEntityName = "bos_assistantdata_detail";
                }
                BasedataProp property = (BasedataProp)oriType.findProperty(key);
                property.setBaseEntityId(bdEntityName);
                property.setComplexType(EntityMetadataCache.getDataEntityType(bdEntityName));
                property.setAlias(cai.getComassistnumber());
                property.setName(cai.getComassistname());
                property.setDisplayName(new LocaleString(cai.getComassistname()));
            }
            if(!propVisible.isEmpty()){
                for(String prop : propVisible){
                    view.setEnable(Boolean.FALSE,  new String[]{prop});
                    view.setVisible(false,  new String[]{prop});
                }
            }
        }
    }

    /**
     * Copies the loaded common assist object for sequences 1 and 2 into the entry, looked up by
     * the id in the row's column of the same key.
     */
    private static void setAssistData(DynamicObject entry, Row row, Map<String, Map<Object, DynamicObject>> comAssistDataMap , List<CommonAssistItem> comAssist ){
        if(comAssist != null && !comAssist.isEmpty()) {
            for (CommonAssistItem item : comAssist) {
                int seq = item.getSeq();
                if(seq > 2){
                    continue;
                }
                String key = PRE_COMASSIST + seq;
                entry.set(key, comAssistDataMap.get(key).get(row.getLong(key)));
            }
        }
    }
    /**
     * Builds the entry element from the cached runtime elements and the designed result grid. It
     * reads the runtime form and entity metadata of fah_biz_scheme_query, then binds each field of
     * the designed grid to its entity field. The metadata is read again on every call.
     */
    private EntryElement getEntryElement(){
        EntryElement entryElement = new EntryElement(ENTRYENTITY, true, false);
        if(!this.getElements().isEmpty()){
            entryElement.setItems(this.getElements());
        }
        FormMetadata metadata = (FormMetadata) MetadataDao.readRuntimeMeta(MetadataDao.getIdByNumber("fah_biz_scheme_query", MetaCategory.Form), MetaCategory.Form);
        EntityMetadata entityMetadata = (EntityMetadata) MetadataDao.readRuntimeMeta(MetadataDao.getIdByNumber("fah_biz_scheme_query", MetaCategory.Form), MetaCategory.Entity);
        EntryAp ap = new EntryAp();
        EntryFieldApWrapper wrapper = new EntryFieldApWrapper();
        for(ControlAp<?> v : metadata.getItems()) {
            if(ENTRYENTITY.equals(v.getKey())) {
                ap = (EntryAp) v;
                for(ControlAp<?> controlAp : ap.getItems()) {
                    ((EntryFieldAp) controlAp).setField(entityMetadata.getFieldByKey(controlAp.getKey()));
                    wrapper.setSrcAp((EntryFieldAp) controlAp);
                    wrapper.clearFormMetadata();
                }
            }
        }
        entryElement.setAp(ap);
        return entryElement;
    }


    /**
     * Serializes the element list into the page cache. An empty list is still stored and replaces
     * earlier columns; null leaves the cache as it was.
     */
    private void cacheElements(List<Element> elementList){
        if(elementList != null) {
            this.getPageCache().put("elementList", SerializationUtils.serializeToBase64(elementList));
        }
    }

    /**
     * Returns the cached runtime elements, or an empty list before any have been cached.
     */
    private List<Element> getElements(){
        if(this.getPageCache().get("elementList") != null){
            return (List<Element>) SerializationUtils.deSerializeFromBase64(this.getPageCache().get("elementList"));
        }
        return new LinkedList<>();
    }

    /**
     * Creates the controls of the runtime dimension columns in the current view.
     */
    public void build(){
        this.getEntryElement().build(this.getView());
    }

    /**
     * Turns the dimension entry rows into runtime column elements, one per row whose dimension
     * type exists. The data type picks the element: 1 base data, 2 assist data, 3 and 4 text, 5
     * decimal with the type's precision, 6 date. Any other data type adds no column.
     */
    private List<Element> getElementList(DynamicObjectCollection entryEntity, boolean isInit){
        List<Element> result = new ArrayList<>();
        // Outside initialization, display dimensions set to "0" yields no columns.
        if(!isInit && "0".equals(this.getModel().getValue("isshowdim"))){
            return result;
        }
        if(entryEntity == null || entryEntity.isEmpty()){
            return result;
        }
        Set<Long> asstacttypeIds = entryEntity.stream().map(o -> o.getLong("asstacttype_id")).collect(Collectors.toSet());
        DynamicObjectCollection asstacttypes = QueryServiceHelper.query("ai_asstacttype", "id,name,number,datatype,valuesource,assistanttype,percision,dateformat", new QFilter[]{new QFilter("id", QCP.in, asstacttypeIds)});
        Map<Long, DynamicObject> dimTypes = new HashMap<>(asstacttypes.size());
        asstacttypes.stream().forEach( o-> {
            DynamicObject object = dimTypes.put(o.getLong("id"), o);
        });
        for( DynamicObject entryObj : entryEntity){
            DynamicObject asstacttype = dimTypes.get(entryObj.getLong("asstacttype_id"));
            if(asstacttype == null) {
               continue;
            }
            String dataType = asstacttype.getString("datatype");
            String fieldName = asstacttype.getString("name");
            String fieldNumber = getDimFieldNumber(asstacttype.getString("number"));
            if ("1".equals(dataType)) {   //基础资料
                result.add(new BaseDataElement(fieldNumber, fieldName, asstacttype.getString("valuesource"), ENTRYENTITY));
            } else if ("2".equals(dataType)) { //辅助资料
                result.add(new AssistantElement(fieldNumber, fieldName, ObjectConverterFactory.getString(asstacttype.getLong("assistanttype")), ENTRYENTITY));

            } else if ("3".equals(dataType)) {   //文本
                result.add(new TextElement(fieldNumber, fieldName, ENTRYENTITY));
            } else if ("4".equals(dataType)) {   //文本
                result.add(new TextElement(fieldNumber, fieldName, ENTRYENTITY));

            } else if ("5".equals(dataType)) { //数值，按维度类型的精度
                int percision = asstacttype.getInt("percision");
                DecimalElement decimalElement = new DecimalElement(fieldNumber, fieldName, ENTRYENTITY, percision);
                result.add(decimalElement);
            } else if ("6".equals(dataType)) { //日期
                DateElement dateElement = new DateElement(fieldNumber, fieldName, ENTRYENTITY);
                FieldAp fieldAp = dateElement.getFieldAp();
                String dateFormat = asstacttype.getString("dateformat");
                // Date format "1" shows the full date and "2" only year and month; any other
                // format keeps the element's default.
                if ("1".equals(dateFormat)) {
                    fieldAp.setAdvFormatString("yyyy-MM-dd");
                } else if ("2".equals(dateFormat)) {
                    fieldAp.setAdvFormatString("yyyy-MM");
                }
                result.add(dateElement);
            }

        }
        return result;
    }

    /**
     * Builds the runtime field key for a dimension type number, for example "Region" becomes
     * "dim_region", so the columns and the value filling agree.
     */
    private static String getDimFieldNumber(String dimType){
        return DIM_PREFIX + dimType.toLowerCase();
    }
}
