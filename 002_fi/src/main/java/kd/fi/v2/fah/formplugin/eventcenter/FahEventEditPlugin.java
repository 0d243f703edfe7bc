/*
 * Backs a read-only view of one accounting event: when the form binds, it reads the event's
 * generation stage and header status and decides whether event lines and voucher detail rows come
 * from temporary or formal storage. It records those choices in the page cache and loads the first
 * page of event lines, plus the error lines when quantity voucher creation failed. It then
 * simulates a click on the first row so the business dimension and voucher entries fill in for it.
 * Toolbar buttons, the query dialog callback and tab switches reload the line grid through the
 * same paging helper, reading the flags and filters back from the page cache. Label clicks open
 * the source bill, rules or the related event in new tabs.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.container.Container;
import kd.bos.form.container.FormRoot;
import kd.bos.form.container.Tab;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.Label;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.control.events.TabSelectEvent;
import kd.bos.form.control.events.TabSelectListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.LinkQueryPkIdCollection;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.ContextUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.event.BizDataStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.engine.event.FahEventDaoImpl;
import kd.fi.v2.fah.dim.db.pojo.BizDataShowKey;
import kd.fi.v2.fah.sqlbuilder.filter.SimpleQFilterGroupCollection;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.util.EventShowUtils;
import kd.fi.v2.fah.util.XLACommonUtil;
import kd.fi.v2.fah.utils.FilterUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Implements the row-click and tab-select listener interfaces so that registerListener and
 * onGetControl can register this plugin itself on the line grids and on the tab control.
 */
public class FahEventEditPlugin extends AbstractFormPlugin implements RowClickEventListener, TabSelectListener {


    /**
     * Besides naming the entry, this key and the error-line key are the two grids that
     * onGetControl swaps for paging EventLineEntryGrid instances.
     */
    protected static final String EVENTLINEENTRY = "eventlineentry";

    protected static final String ERROREVENTLINEENTRY = "erroreventlineentry";

    /**
     * Holds the business dimensions of the currently selected event line; showBizData empties and
     * refills it on every row selection.
     */
    protected static final String BUSINESSDATAENTRY = "businessdataentry";

    /**
     * Runs once the model is bound. It fixes the data source flags, fills the line grids, wires up
     * the header labels and shows the accounting rule panel that fits, then selects the first line
     * or the error tab. The order matters because the row click at the end reads the page cache
     * keys written earlier in this method.
     */
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        FahEventHeadStatusEnum fahEventHeadStatusEnum = FahEventHeadStatusEnum.getEventHeadStatusEnum((String) getModel().getValue("createstatus"));

        // The request task's status is kept as a string and parsed as an integer code; a failed
        // task only changes the displayed header status.
        DynamicObject data = QueryServiceHelper.queryOne("fah_request_task", "status", new QFilter[]{new QFilter("id", "=", getModel().getValue("requestid"))});
        if (data != null && TaskStatusEnum.getTaskStatusEnumByCode(Integer.parseInt(data.getString("status"))) == TaskStatusEnum.FAILURE) {
            getModel().setValue("createstatus", FahEventHeadStatusEnum.PROGRAM_EXCEPTION.getStatus());
        }

        FahEventStageEnum fahEventStageEnum = FahEventStageEnum.getEventStageEnum((String) getModel().getValue("createstage"));

        // 是否存在事件行数据
        boolean isExistEventLines = true;
        // 是否查询临时事件行
        boolean isQueryLineTemp = true;
        // 是否存在外部凭证数据
        boolean isExistXla = true;
        // 是否查询临时外部凭证
        boolean isQueryXlaTemp = false;

        // 根据事件生成阶段来判断
        switch (fahEventStageEnum) {
            // Traced outcomes: at the head stage neither lines nor vouchers exist. At the line
            // stage, lines come from temporary storage only when the header failed. At the
            // quantity voucher stage, lines are formal and vouchers are temporary unless the
            // header succeeded. At the ledger stage and any other stage, lines and vouchers are
            // both formal. For example, quantity stage with FAIL gives formal lines and temporary
            // vouchers.
            case CREATING_EVENT_HEAD: //创建事件头
                isExistEventLines = false;
                isExistXla = false;
                break;
            case CREATING_EVENT_LINE: //创建事件行
                if (fahEventHeadStatusEnum != FahEventHeadStatusEnum.FAIL) {
                    isQueryLineTemp = false;
                }
                isExistXla = false;
                break;
            case CREATING_SL: //创建数量凭证
                if (fahEventHeadStatusEnum != FahEventHeadStatusEnum.SUCCESS) {
                    isQueryXlaTemp = true;
                }
                isQueryLineTemp = false;
                break;
            case CREATING_GL: //创建总账凭证
            default:
                isQueryLineTemp = false;
        }
        // A preview has no formal lines yet, so it always reads temporary lines whatever the stage
        // says.
        if (isPreview()) {
            isQueryLineTemp = true;
        }
        // 是否存在外部凭证数据
        if (isExistXla) {
            // This key is written only when voucher data can exist; entryRowClick treats a missing
            // key as having no vouchers and skips showXlaData entirely.
            getPageCache().put("isQueryXlaTemp", String.valueOf(isQueryXlaTemp));
        }
        if (isExistEventLines) {
            // itemClick and closedCallBack read this key later; Boolean.parseBoolean on a missing
            // key gives false, so those paths would query formal lines.
            getPageCache().put("isQueryLineTemp", String.valueOf(isQueryLineTemp));
        }

        // 给分录赋值
        if (isExistEventLines) {
            // Loads page one, with offset 0 and 20 rows, with no filter and not only failed lines,
            // and passes the total row count so the pager can show the number of pages.
            EventShowUtils.setValueToPageBySplitPage(getView(), EVENTLINEENTRY, getModel(), FahEventDaoImpl.getEventLineData((Long)getModel().getValue("id"), isQueryLineTemp, false, null, 0, 20), isQueryLineTemp, 0, FahEventDaoImpl.getDataRowCount((Long)getModel().getValue("id"), isQueryLineTemp, false, null), true);
        }

        // 数量凭证生成失败时，显示出错的事件行
        if (fahEventStageEnum == FahEventStageEnum.CREATING_SL && fahEventHeadStatusEnum == FahEventHeadStatusEnum.FAIL) {
            // The error grid uses its own query and row count; its count does not depend on the
            // temporary flag, while the page query does.
            EventShowUtils.setValueToPageBySplitPage(getView(), ERROREVENTLINEENTRY, getModel(), FahEventDaoImpl.getErrorEventLineData((Long)getModel().getValue("id"), 0, 20, isQueryLineTemp), false, 0, FahEventDaoImpl.getErrorEventLineDataRowCount((Long)getModel().getValue("id")), true);
        }

        DynamicObject eventRule = (DynamicObject) getModel().getValue("rule");
        // Without a rule the method stops here, so the labels, the rule panels, the first-row
        // selection and the dirty-flag reset below are all skipped.
        if (null == eventRule) {
            return;
        }
        DynamicObject srcBilltype = (DynamicObject) getModel().getValue("src_billtype");

        Label label = getView().getControl("sourcebillnolabelap");
        label.setText(getModel().getValue("sourcebillno").toString());

        Label eventruleversion = getView().getControl("eventruleversion");
        eventruleversion.setText(eventRule.getString("name"));
        // When the rule's source entry equals the bill type id, the header itself is the source
        // and the bill type name is shown. Otherwise the entry's display name is taken from the
        // bill's metadata, and the field stays empty if it cannot be found.
        String sourceEntryNumber = eventRule.getString("sourceentry");
        if (sourceEntryNumber != null) {
            if (sourceEntryNumber.equals(srcBilltype.getString("id"))) {
                this.getModel().setValue("src_billentry", srcBilltype.getString("name"));
            } else {
                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(srcBilltype.getString("id"));
                if (mainEntityType != null) {
                    IDataEntityProperty entry = mainEntityType.findProperty(sourceEntryNumber);
                    if (entry != null) {
                        this.getModel().setValue("src_billentry", entry.getDisplayName());
                    }
                }
            }
        }

        boolean needAcct = (Boolean) getModel().getValue("needacct");
        // Looks up an accounting rule that points at this event rule; its id is stored in
        // acctruleid so the acctrule label click can open it later.
        DynamicObject acctRule = QueryServiceHelper.queryOne("fah_acctrule", "name,id", new QFilter[]{new QFilter("eventrule", "=", eventRule.getLong("id"))});
        boolean isShowBaseAcctRule = true;
        if (acctRule != null) {
            Label acctRuleLabel = getView().getControl("acctrule");
            acctRuleLabel.setText(acctRule.getString("name"));
            getModel().setValue("acctruleid", acctRule.getLong("id"));
            isShowBaseAcctRule = false;
        }

        // 根据是否需要核算，显示核算规则
        if (needAcct) {
            // The two panels exclude each other: a linked rule shows acctruleflex, and otherwise
            // the base rule panel is shown; both stay hidden when no accounting is needed.
            getView().setVisible(isShowBaseAcctRule, new String[]{"baseacctrule"});
            getView().setVisible(!isShowBaseAcctRule, new String[]{"acctruleflex"});
        } else {
            getView().setVisible(false, new String[]{"acctruleflex", "baseacctrule"});
        }

        // 点击分录，显示出对应的业务维度信息
        if (fahEventStageEnum == FahEventStageEnum.CREATING_SL && fahEventHeadStatusEnum == FahEventHeadStatusEnum.FAIL) {
            // When quantity vouchers failed, the error tab is activated, and tabSelected then
            // fills the detail entries from the error grid.
            Tab tab = getControl("tabap");
            tab.activeTab("taberroreventline");
        } else {
            EntryGrid entryGrid = getControl("eventlineentry");
            // 默认第一行显示
            entryRowClick(new RowClickEvent(entryGrid, 0));
            // The row click is called directly because selecting the row alone does not fill the
            // dependent entries.
            entryGrid.selectRows(0);
            // 隐藏数量凭证失败原因列
            getView().setVisible(false, new String[]{"xlafailurereason"});
        }

        // 关联事件
        Object relateId = getModel().getValue("relateid");

        // Shows the related event's bill number; the label stays empty if that event no longer
        // exists.
        if (relateId != null) {
            DynamicObject relateEvent = QueryServiceHelper.queryOne("fah_event", "billno", new QFilter[]{new QFilter("id", "=", relateId)});
            if (relateEvent != null) {
                Label relateBillNo = getControl("relatebillno");
                relateBillNo.setText(relateEvent.getString("billno"));
            }
        }

        // 联查上来的单据才隐藏按钮
        if (getView().getFormShowParameter().getCustomParam("isInContainer") != null) {
            // isInContainer marks a form opened from a linked list; bar_close in itemClick uses
            // the same flag to return to that list.
            getView().setVisible(false, new String[] {"genbizdimgrp", "viewsubledger"});
        }

        // 清除数据脏标记，否则详情页面会弹出是否保存操作
        getModel().setDataChanged(false);
    }

    /**
     * Turns the model's isPreview value into a Boolean through the shared converter.
     */
    private Boolean isPreview() {
        return ObjectConverterFactory.getBoolean(getModel().getValue("isPreview"));
    }

    /**
     * Registers the two grid keys as custom controls; these are the keys onGetControl replaces.
     * The status is forced to view so that no field can be edited.
     */
    @Override
    public void initialize() {
        super.initialize();
        getView().addCustomControls(new String[]{EVENTLINEENTRY});
        getView().addCustomControls(new String[]{ERROREVENTLINEENTRY});
        // 把当前页面状态编辑态，换成查看态
        getView().setStatus(OperationStatus.VIEW);
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        EntryGrid eventLineEntry = this.getControl(EVENTLINEENTRY);
        eventLineEntry.addRowClickListener(this);
        EntryGrid erroreEventLineEntry = this.getControl(ERROREVENTLINEENTRY);
        erroreEventLineEntry.addRowClickListener(this);

        Toolbar mbar = getView().getControl("advcontoolbarap");
        Toolbar tbmain = getView().getControl("tbmain");
        mbar.addItemClickListener(this);
        tbmain.addItemClickListener(this);
        addClickListeners(new String[]{"sourcebillnolabelap", "eventruleversion", "acctrule","relatebillno"});
        Tab tab = getView().getControl("tabap");
        tab.addTabSelectListener(this);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        IDataModel dataModel = this.getModel();
        BillShowParameter showParameter = new BillShowParameter();
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        switch (((Control) evt.getSource()).getKey()) {
            case "sourcebillnolabelap":
                showParameter.setFormId(((DynamicObject) dataModel.getValue("src_billtype")).getString("id"));
                // The source bill's form id comes from the bill type reference and its primary key
                // from src_billid; this assumes src_billtype is set whenever the label is
                // clickable.
                showParameter.setPkId(dataModel.getValue("src_billid"));
                showParameter.setStatus(OperationStatus.VIEW);
                showParameter.setHasRight(true);
                getView().showForm(showParameter);
                break;
            case "relatebillno":
                BillShowParameter bill = new BillShowParameter();
                bill.setFormId("fah_event");
                bill.setPkId(getModel().getValue("relateid"));
                bill.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                getView().showForm(bill);
                break;
            case "eventruleversion":
                // 判断当前登录用户是否有事件规则的查询权限
                if (!PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), null, null, "fah_evt_gen_rule", "47150e89000000ac")) {
                    // Both rule labels check the same permission item on their own form ids; on
                    // failure only a notification appears and no form opens.
                    getView().showErrorNotification(ResManager.loadKDString("无“事件规则”的“查询”权限，请联系管理员。", "FahEventEditPlugin_11", "fi-ai-formplugin"));
                } else {
                    showParameter.setFormId("fah_evt_gen_rule");
                    showParameter.setPkId(dataModel.getValue("rule_id"));
                    showParameter.setStatus(OperationStatus.VIEW);
                    showParameter.setHasRight(true);
                    getView().showForm(showParameter);
                }
                break;
            case "acctrule":
                // 判断当前登录用户是否有查询权限
                if (!PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), null, null, "fah_acctrule", "47150e89000000ac")) {
                    getView().showErrorNotification(ResManager.loadKDString("无“核算规则”的“查询”权限，请联系管理员。", "FahEventEditPlugin_12", "fi-ai-formplugin"));
                } else {
                    showParameter.setFormId("fah_acctrule");
                    // acctruleid is filled only in afterBindData, when a rule linked to the event
                    // rule was found; otherwise the acctrule panel stays hidden.
                    showParameter.setPkId(dataModel.getValue("acctruleid"));
                    showParameter.setStatus(OperationStatus.VIEW);
                    showParameter.setHasRight(true);
                    getView().showForm(showParameter);
                }
                break;
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        int pageRows = this.getModel().getEntryPageInfo("eventlineentry").getPageSize();
        IDataModel dataModel = this.getModel();
        // 是否查临时数据
        boolean isTemp = Boolean.parseBoolean(getPageCache().get("isQueryLineTemp"));
        // 查询条件
        SimpleQFilterGroupCollection qFilters = JSON.parseObject(getPageCache().get("qFilters"), SimpleQFilterGroupCollection.class);
        // The filter JSON was cached by closedCallBack; converting it here lets both toggle
        // buttons apply the same condition to the page query and to the row count.
        SqlBuilder querySql = FilterUtils.getSqlBuilder(qFilters);
        // 查看失败数据
        if ("viewfaildata".equals(evt.getItemKey())) {
            // Swaps the two buttons so that only the opposite action is offered, then reloads with
            // only failed lines.
            getView().setVisible(true, new String[] {"viewalldata"});
            getView().setVisible(false, new String[] {"viewfaildata"});
            EventShowUtils.setValueToPageBySplitPage(getView(), EVENTLINEENTRY, dataModel, FahEventDaoImpl.getEventLineData((Long)getModel().getValue("id"), isTemp, true, querySql, 0, pageRows), isTemp, 0, FahEventDaoImpl.getDataRowCount((Long)dataModel.getValue("id"), isTemp, true, querySql), true);
            // 刷新分录
            getView().getPageCache().put("isOnlyShowFailData", "true");
            // The isOnlyShowFailData flag is cached before the refresh, so a later query or clear
            // keeps the failed-only view; only its presence is tested, not its value.
            updateShow();

        } else if ("viewalldata".equals(evt.getItemKey())) {
            getView().setVisible(false, new String[] {"viewalldata"});
            getView().setVisible(true, new String[] {"viewfaildata"});
            EventShowUtils.setValueToPageBySplitPage(getView(), EVENTLINEENTRY, dataModel, FahEventDaoImpl.getEventLineData((Long)getModel().getValue("id"), isTemp, false, querySql, 0, pageRows), isTemp, 0, FahEventDaoImpl.getDataRowCount((Long)dataModel.getValue("id"), isTemp, false, querySql), true);
            // 刷新分录
            getView().getPageCache().remove("isOnlyShowFailData");
            updateShow();
        } else if ("bar_viewlog".equals(evt.getItemKey())) {
            // 弹出日志
            FormShowParameter showParameter = new FormShowParameter();
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            // Opens the generation result log for the request that produced this event.
            showParameter.setFormId("fah_gen_result");
            showParameter.setCustomParam("requestId", getModel().getValue("requestid"));
            showParameter.setStatus(OperationStatus.VIEW);
            showParameter.setHasRight(true);
            getView().showForm(showParameter);
        } else if ("btnquery".equals(evt.getItemKey())) {
            FormShowParameter searchForm = new FormShowParameter();
            // The previous query values and the temporary flag are passed so the dialog can start
            // from them; the modal result comes back in closedCallBack under the action id
            // fah_eventquery.
            searchForm.setCustomParam("isQueryLineTemp", getPageCache().get("isQueryLineTemp"));
            searchForm.setCustomParam("queryValue", getPageCache().get("queryValue"));
            searchForm.setCustomParam("eventruleid", this.getModel().getValue("rule_id"));
            searchForm.setFormId("fah_eventquery");
            searchForm.getOpenStyle().setShowType(ShowType.Modal);
            searchForm.setStatus(OperationStatus.EDIT);
            searchForm.setCloseCallBack(new CloseCallBack(this, "fah_eventquery"));
            getView().showForm(searchForm);
        } else if ("btnclearquery".equals(evt.getItemKey())) {
            // The grid is reloaded only when a filter was active, keeping the failed-only flag;
            // the cached filter and dialog values are removed in both cases.
            if (!StringUtils.isEmpty(getPageCache().get("qFilters"))) {
                boolean isOnlyShowFailData = !StringUtils.isEmpty(getPageCache().get("isOnlyShowFailData"));
                EventShowUtils.setValueToPageBySplitPage(getView(), EVENTLINEENTRY, getModel(), FahEventDaoImpl.getEventLineData((Long)getModel().getValue("id"), isTemp, isOnlyShowFailData, null, 0, 20), isTemp, 0, FahEventDaoImpl.getDataRowCount((Long)getModel().getValue("id"), isTemp, isOnlyShowFailData, null),
                        true);
                updateShow();
            }
            getPageCache().remove("qFilters");
            getPageCache().remove("queryValue");
        } else if ("bar_close".equals(evt.getItemKey())) {
            // 是联查上来的，需要跳转到列表
            if (getView().getFormShowParameter().getCustomParam("isInContainer") != null) {
                // Returns to the event list, inside the current form, showing only the ids passed
                // in linkids when this form was opened.
                FormShowParameter formShowParameter = this.getView().getFormShowParameter();

                ListShowParameter list = new ListShowParameter();
                list.setBillFormId("fah_event");
                list.setLinkQueryPkIdCollection(JSON.parseObject((String) formShowParameter.getCustomParam("linkids"), LinkQueryPkIdCollection.class));
                list.getOpenStyle().setShowType(ShowType.InCurrentForm);
                list.setCustomParam("isInContainer", true);
                getView().showForm(list);
            }
        }

    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        Object value = evt.getReturnData();

        if (StringUtils.isEmpty(value)) {
            return;
        }

        if ("fah_eventquery".equals(evt.getActionId())) {
            // 设置查询条件
            HashMap<String, Object> queryValues = (HashMap<String, Object>)SerializationUtils.deSerializeFromBase64(value.toString());
            // The raw result is cached so the dialog can be pre-filled the next time it opens.
            getPageCache().put("queryValue", value.toString());
            SimpleQFilterGroupCollection qFilters = (SimpleQFilterGroupCollection) queryValues.get("qFilters");
            String hisQueryFilter = getPageCache().get("qFilters");
            if (!Objects.equals(hisQueryFilter, JSON.toJSONString(qFilters))) {
                SqlBuilder querySql = FilterUtils.getSqlBuilder(qFilters);
                DataSet dataSet;
                boolean isOnlyShowFailData = !StringUtils.isEmpty(getPageCache().get("isOnlyShowFailData"));
                try {
                    // Any failure while running the filtered query becomes a business error.
                    // Because the cache update follows the query, a bad filter is never stored and
                    // the previous filter stays in effect.
                    dataSet = FahEventDaoImpl.getEventLineData((Long) getModel().getValue("id"),
                            Boolean.parseBoolean(getPageCache().get("isQueryLineTemp")), isOnlyShowFailData, querySql, 0, 20);
                } catch (Exception e) {
                    throw new KDBizException(ResManager.loadKDString("查询条件有误，请检查。", "FahEventEditPlugin_10", "fi-ai-formplugin"));
                }
                getPageCache().put("qFilters", JSON.toJSONString(qFilters));
                EventShowUtils.setValueToPageBySplitPage(getView(), EVENTLINEENTRY, getModel(), dataSet, Boolean.parseBoolean(getPageCache().get("isQueryLineTemp")), 0, FahEventDaoImpl.getDataRowCount((Long) getModel().getValue("id"), Boolean.parseBoolean(getPageCache().get("isQueryLineTemp")), isOnlyShowFailData, querySql), true);
                updateShow();
            }
        }
    }

    /**
     * Called after every reload of the line grid, so that the detail entries match what is listed.
     */
    private void updateShow() {
        IDataModel dataModel = getModel();
        // 判断是否有数据，没数据只刷新页面
        if (dataModel.getEntryRowCount(EVENTLINEENTRY) != 0) {
            // 刷新页面
            entryRowClick(new RowClickEvent(getControl(EVENTLINEENTRY), 0));
            ((EntryGrid)getControl(EVENTLINEENTRY)).selectRows(0);
        } else {
            dataModel.deleteEntryData(BUSINESSDATAENTRY);
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs args) {
        super.afterDoOperation(args);

        if (!"eventgenlines".equals(args.getOperateKey())) {
            if ("viewsubledger".equals(args.getOperateKey())) {
                Object id = getModel().getValue("id");
                FahEventStageEnum fahEventStageEnum = FahEventStageEnum.getEventStageEnum((String) getModel().getValue("createstage"));
                FahEventHeadStatusEnum fahEventHeadStatusEnum = FahEventHeadStatusEnum.getEventHeadStatusEnum((String) getModel().getValue("createstatus"));
                // Vouchers count as formal only after a successful ledger or quantity stage; for
                // example, the quantity stage with FAIL opens the sub-ledger view on temporary
                // data.
                boolean isFormal = (FahEventStageEnum.CREATING_GL == fahEventStageEnum && FahEventHeadStatusEnum.SUCCESS == fahEventHeadStatusEnum)
                        || (FahEventStageEnum.CREATING_SL == fahEventStageEnum && FahEventHeadStatusEnum.SUCCESS == fahEventHeadStatusEnum);
                XLACommonUtil.viewSubLedger(getView(), Collections.singletonList(id), isFormal);
            } else if ("genbizdimgrp".equals(args.getOperateKey())) {
                // 生成业务维度后，显示业务维度数据
                String bizDataStatus = args.getOperationResult().getCustomData().get("BIZ_DATA_STATUS_KEY");
                if (null != BizDataStatusEnum.byCode(bizDataStatus)) {
                    // This must be set before showBizData, because showBizData reads bizdatastatus
                    // to choose between the failure and normal dimension data.
                    getModel().setValue("bizdatastatus", bizDataStatus);
                    // 获取指定的分录的那一行选中的数据
                    int entryCurrentRowIndex = getModel().getEntryCurrentRowIndex(EVENTLINEENTRY);
                    int entryRowCount = getModel().getEntryRowCount(EVENTLINEENTRY);
                    // Guards against having no selected row, for example when the grid is empty,
                    // before reading the line id of the current row.
                    if (entryCurrentRowIndex < 0 || entryCurrentRowIndex >= entryRowCount) {
                        return;
                    }
                    long id = (long) getModel().getValue("eventlineid", entryCurrentRowIndex);
                    showBizData(id);
                }
            }
        }
    }

    @Override
    public void onGetControl(OnGetControlArgs e) {
        super.onGetControl(e);
        if (EVENTLINEENTRY.equals(e.getKey()) || "erroreventlineentry".equals(e.getKey())) {
            String entry = e.getKey();
            EventLineEntryGrid entryGrid = new EventLineEntryGrid();
            entryGrid.setView(getView());
            entryGrid.setRuleCount(6);
            entryGrid.setKey(entry);
            entryGrid.setEntryKey(entry);
            entryGrid.setSplitPage(true);

            Control oldGrid = e.getControl();
            if (oldGrid == null) {
                oldGrid = this.findControl(entry);
            }

            if (oldGrid instanceof EntryGrid) {
                entryGrid.getItems().addAll(((EntryGrid) oldGrid).getItems());
            }
            e.setControl(entryGrid);
            entryGrid.addRowClickListener(this);
        }
    }

    /**
     * Starts the search at the form root and returns null when no control has the key.
     */
    private Control findControl(String key) {
        FormRoot root = (FormRoot) this.getView().getRootControl();
        return this.findControl(key, root.getItems());
    }

    /**
     * Depth-first search: a control is tested before its children, and the first match in item
     * order wins.
     */
    private Control findControl(String key, List<Control> items) {
        for (Control ctl : items) {
            if (StringUtils.isEquals(key, ctl.getKey())) {
                return ctl;
            }

            if (ctl instanceof Container) {
                Control subCtl = this.findControl(key, ((Container) ctl).getItems());
                if (subCtl != null) {
                    return subCtl;
                }
            }
        }

        return null;
    }

    @Override
    public void entryRowClick(RowClickEvent evt) {
        RowClickEventListener.super.entryRowClick(evt);
        String key = ((EntryGrid) evt.getSource()).getKey();
        Long id = 0L;
        if (EVENTLINEENTRY.equals(key)) {
            id = (Long) getModel().getValue("eventlineid", evt.getRow());
        } else if (ERROREVENTLINEENTRY.equals(key)) {
            id = (Long) getModel().getValue("erroreventlineid", evt.getRow());
        }
        // Voucher rows are shown only when afterBindData cached the voucher flag, which it does
        // only at stages where vouchers exist.
        String isQueryXlaTemp = getPageCache().get("isQueryXlaTemp");
        if (!StringUtils.isEmpty(isQueryXlaTemp)) {
            showXlaData(id, Boolean.parseBoolean(isQueryXlaTemp));
        }
        showBizData(id);
        // Filling the detail entries marks the model dirty, and that would trigger a save prompt,
        // so the flag is cleared after each click.
        getModel().setDataChanged(false);
    }

    /**
     * 显示业务数据
     *
     * @param id 事件行ID
     */
    private void showBizData(Long id) {
        // The entry is cleared before the id check, so a null or 0 id leaves it empty.
        getModel().deleteEntryData(BUSINESSDATAENTRY);
        if (id == null || id == 0) {
            return;
        }
        IDataModel dataModel = getModel();
        // The FAIL status selects the failure variant of both DAO queries below and turns on the
        // per-dimension error marking.
        boolean isfailure = BizDataStatusEnum.FAIL.getCode().equals(dataModel.getValue("bizdatastatus"));
        // 根据事件行ID查询业务维度，动态显示业务数据维度信息
        int i = 0; // 行号初始值
        // The counter i is both the index of the row being written and, after the loop, the number
        // of dimensions. The value source falls back to fassistanttype when fvaluesource is null.
        try (DataSet rows = FahEventDaoImpl.getBizDimension(id, isfailure)) {
            for (Row row : rows) {
                dataModel.createNewEntryRow(BUSINESSDATAENTRY);
                dataModel.setValue("assist", row.getLong("fBizDimTypeId"), i);
                dataModel.setValue("datatype", row.getString("fdatatype"), i);
                dataModel.setValue("diminnerid", row.getString("fdiminnerid"), i);
                dataModel.setValue("valuesource", row.getString("fvaluesource") != null ? row.getString("fvaluesource") : row.getString("fassistanttype"), i++);
            }
        }

        if (i > 0) {
            // Builds one aliased column per dimension. For i = 2 it gives "dimgrpvalues.fIDValue1
            // fIDValue1,dimgrpvalues.fIDValue2 fIDValue2", and the trailing comma is removed.
            StringBuilder idValueSql = new StringBuilder();
            for (int j = 1; j <= i; j++) {
                idValueSql.append("dimgrpvalues.fIDValue").append(j).append(" ").append("fIDValue").append(j).append(",");
            }
            idValueSql.deleteCharAt(idValueSql.length() - 1);

            try (DataSet bizDatas = FahEventDaoImpl.getBizData(id, isfailure, idValueSql.toString())) {
                // Only the first row is used: column fIDValue(k+1) goes to entry row k, so the
                // numbering must follow the order in which getBizDimension returned the
                // dimensions.
                if (bizDatas.hasNext()) {
                    Row row = bizDatas.next();
                    for (int k = 0; k < i; k++) {
                        dataModel.setValue("valueid", row.getLong("fIDValue" + (k + 1)), k);
                    }
                    if (isfailure) {
                        String fmsg = row.getString("fmsg");
                        if (!StringUtils.isEmpty(fmsg)) {
                            // fmsg is a JSON map from a dimension's inner id to its error text.
                            // Matching rows get status "3" and the reason, and the rest get "2".
                            // When fmsg is empty, no status is written.
                            Map<String, String> errorMsgMap = JSON.parseObject(fmsg, Map.class);
                            // 找到失败的业务维度
                            for (int j = 0; j < dataModel.getEntryRowCount(BUSINESSDATAENTRY); j++) {
                                Long masterId = (Long) dataModel.getValue("DimInnerId", j);
                                if (errorMsgMap.get(String.valueOf(masterId)) != null) {
                                    // 状态改成失败
                                    dataModel.setValue("bizstatus", "3", j);
                                    dataModel.setValue("bizfailurereason", errorMsgMap.get(String.valueOf(masterId)), j);
                                } else {
                                    dataModel.setValue("bizstatus", "2", j);
                                }
                            }
                        }
                    }
                }
            }
        }
        // 按值类型分组收集ID，批量查询要显示的值
        Set<Long> txtIdSet = new HashSet<>(1);
        // The value ids are grouped by type so each value table is queried once. Bool values are
        // not collected because the id itself is the value, and rows of unknown type are skipped.
        Set<Long> dtIdSet = new HashSet<>(1);
        Set<Long> amtIdSet = new HashSet<>(1);
        Set<Long> assistIdSet = new HashSet<>(1);
        Map<String, Set<Long>> baseIdMap = new HashMap<>(16);
        for (DynamicObject row : getModel().getEntryEntity(BUSINESSDATAENTRY)) {
            DataValueTypeEnum dataType = DataValueTypeEnum.getEnumByFlexFieldDataType(row.getString("datatype"));
            if (dataType == null) {
                continue;
            }

            switch (dataType) {
                case String:
                    txtIdSet.add(row.getLong("valueid"));
                    break;
                case Date:
                    dtIdSet.add(row.getLong("valueid"));
                    break;
                case Decimal:
                    amtIdSet.add(row.getLong("valueid"));
                    break;
                case AssistProp:
                    assistIdSet.add(row.getLong("valueid"));
                    break;
                case BaseProp:
                    // Base data ids are grouped by their source entity number, because each entity
                    // has to be queried on its own.
                    baseIdMap.computeIfAbsent(row.getString("valuesource"), v -> new HashSet<>()).add(row.getLong("valueid"));
                    break;
            }
        }

        // Display values are keyed by type code, id and entity number; the lookup loop below
        // rebuilds keys from the same three parts.
        Map<BizDataShowKey, Object> showMap = new HashMap<>(16);

        // 1、获取字符类型
        if (!txtIdSet.isEmpty()) {
            // The text, date and number tables each return fid and fDimValue; the raw values are
            // formatted only later, per row.
            try (DataSet txtRows = FahEventDaoImpl.getTxtValue(txtIdSet)) {
                for (Row row : txtRows) {
                    BizDataShowKey bizDataShowKey = new BizDataShowKey(DataValueTypeEnum.String.getCode(), row.getLong("fid"), "");
                    showMap.put(bizDataShowKey, row.get("fDimValue"));
                }
            }
        }

        // 2、获取日期类型
        if (!dtIdSet.isEmpty()) {
            try (DataSet dtRows = FahEventDaoImpl.getDtValue(dtIdSet)) {
                for (Row row : dtRows) {
                    BizDataShowKey bizDataShowKey = new BizDataShowKey(DataValueTypeEnum.Date.getCode(), row.getLong("fid"), "");
                    showMap.put(bizDataShowKey, row.get("fDimValue"));
                }
            }
        }

        // 3、获取数值类型
        if (!amtIdSet.isEmpty()) {
            try (DataSet amtRows = FahEventDaoImpl.getAmtValue(amtIdSet)) {
                for (Row row : amtRows) {
                    BizDataShowKey bizDataShowKey = new BizDataShowKey(DataValueTypeEnum.Decimal.getCode(), row.getLong("fid"), "");
                    showMap.put(bizDataShowKey, row.get("fDimValue"));
                }
            }
        }
        // 4、辅助资料
        if (!assistIdSet.isEmpty()) {
            // Assistant data names are read from the assistant data detail entity, keyed with that
            // entity's number.
            DynamicObjectCollection assistRows = QueryServiceHelper.query("bos_assistantdata_detail", "id,name", new QFilter[]{new QFilter("id", "in", assistIdSet)});
            for (DynamicObject row : assistRows) {
                BizDataShowKey bizDataShowKey = new BizDataShowKey(DataValueTypeEnum.AssistProp.getCode(), row.getLong("id"), "bos_assistantdata_detail");
                showMap.put(bizDataShowKey, row.getString("name"));
            }
        }

        // 5、基础资料
        if (!baseIdMap.isEmpty()) {
            for (Map.Entry<String, Set<Long>> entry : baseIdMap.entrySet()) {
                // One query per base data entity, using its number from valuesource both as the
                // entity to query and as part of the key.
                DynamicObjectCollection baseRows = QueryServiceHelper.query(entry.getKey(), "id,name", new QFilter[]{new QFilter("id", "in", entry.getValue())});
                String basePropNumber = entry.getKey();
                for (DynamicObject row : baseRows) {
                    BizDataShowKey bizDataShowKey = new BizDataShowKey(DataValueTypeEnum.BaseProp.getCode(), row.getLong("id"), basePropNumber);
                    showMap.put(bizDataShowKey, row.getString("name"));
                }
            }
        }

        // 根据业务维度的数据显示业务维度数据
        for (int j = 0; j < dataModel.getEntryRowCount(BUSINESSDATAENTRY); j++) {
            // The data type here comes from the dimension reference (assist), not from the entry's
            // own datatype column, which the grouping above used.
            DynamicObject assist = (DynamicObject) dataModel.getValue("assist", j);// 业务维度，包含数据类型等信息

            DataValueTypeEnum dataType = DataValueTypeEnum.getEnumByFlexFieldDataType(assist.getString("datatype")); // 数据的类型
            if (dataType == DataValueTypeEnum.Bool) {
                // For Bool, 1 shows the localized yes and -1 the localized no; any other id leaves
                // the value unset.
                if ((long) dataModel.getValue("valueid", j) == 1L) {
                    dataModel.setValue("value", ResManager.loadKDString("是", "FahEventEditPlugin_0", "fi-ai-common"), j);
                } else if ((long) dataModel.getValue("valueid", j) == -1L) {
                    dataModel.setValue("value", ResManager.loadKDString("否", "FahEventEditPlugin_1", "fi-ai-common"), j);
                }
            } else {
                Long asstId = (Long) dataModel.getValue("valueid", j);
                Object value = null;
                BizDataShowKey key = new BizDataShowKey(asstId);
                if (dataType != null) {
                    switch (dataType) {
                        case String: // 字符类型
                            key.setDataType(DataValueTypeEnum.String.getCode());// 字符
                            key.setBasePropNumber("");
                            value = showMap.get(key);
                            break;
                        case Date: // 日期类型
                            key.setDataType(DataValueTypeEnum.Date.getCode());// 日期
                            key.setBasePropNumber("");
                            value = showMap.get(key);
                            if (value == null) {
                                // A date with no stored value skips the setValue below, so the
                                // cell keeps whatever it held.
                                continue;
                            }
                            String dateformat = assist.getString("dateformat");
                            SimpleDateFormat sdf;
                            // Format "1" shows the full year-month-day; any other setting shows
                            // only year and month.
                            if ("1".equals(dateformat)) {
                                sdf = new SimpleDateFormat("yyyy-MM-dd");
                            } else {
                                sdf = new SimpleDateFormat("yyyy-MM");
                            }
                            value = sdf.format(value);
                            break;
                        case Decimal: // 数值类型
                            key.setDataType(DataValueTypeEnum.Decimal.getCode());// 数值类型
                            key.setBasePropNumber("");
                            value = showMap.get(key);
                            if (value != null) {
                                // 数值的精度
                                value = new BigDecimal(String.valueOf(value)).setScale(assist.getInt("percision"), RoundingMode.HALF_UP);
                            }
                            break;
                        case AssistProp:
                            key.setDataType(DataValueTypeEnum.AssistProp.getCode());// 辅助资料
                            key.setBasePropNumber("bos_assistantdata_detail");
                            value = showMap.get(key);

                            break;
                        case BaseProp:
                            key.setDataType(DataValueTypeEnum.BaseProp.getCode());// 基础资料
                            // The entity number comes from the dimension's valuesource.number; it
                            // has to equal the valuesource stored on the row at grouping time for
                            // the name to be found.
                            key.setBasePropNumber(assist.getString("valuesource.number"));
                            value = showMap.get(key);
                            break;
                    }
                    // A value that is not found is written as null, which empties the cell.
                    dataModel.setValue("value", value, j);
                }
            }
        }
    }

    /**
     * 显示事件行对应的数量凭证明细数据
     *
     * @param id 事件行ID
     */
    private void showXlaData(Long id, boolean isQueryXlaTemp) {
        // Cleared first, so a null or 0 id leaves the entry empty.
        getModel().deleteEntryData("xlaentry");
        if (id == null || id == 0) {
            return;
        }
        final IDataModel dataModel = this.getModel();
        String measurement = ResManager.loadKDString("计量单位：", "FahEventEditPlugin_03", "fi-ai-formplugin");
        String quantity = ResManager.loadKDString("数量：", "FahEventEditPlugin_04", "fi-ai-formplugin");
        String unitprice = ResManager.loadKDString("单价：", "FahEventEditPlugin_05", "fi-ai-formplugin");
        String expiredateString = ResManager.loadKDString("到期日：", "FahEventEditPlugin_06", "fi-ai-formplugin");
        String biznumber = ResManager.loadKDString("业务编号：", "FahEventEditPlugin_07", "fi-ai-formplugin");
        //赋值数量凭证
        int i = 0;

        // Unit names come from a map seeded from the page cache and filled as units are met, so
        // each unit id is queried at most once per call.
        String measurementMapCache = getPageCache().get("measurementMap");
        Map<Long, String> measurementMap;
        if (StringUtils.isEmpty(measurementMapCache)) {
            measurementMap = new HashMap<>();
        } else {
            measurementMap = (Map<Long, String>)SerializationUtils.deSerializeFromBase64(measurementMapCache);
        }

        Map<Long, PairTuple<Set<Long>, Set<Long>>> dataMap = new HashMap<>(8);
        // Per book, the key set collects comassist1 ids and the value set collects comassist2 ids;
        // both feed the batch name lookup below.
        try(DataSet dataSet = FahEventDaoImpl.queryComAssistData(isQueryXlaTemp, (Long)getModel().getValue("id"), id)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                Long bookid = row.getLong("bookid");
                dataMap.computeIfAbsent(bookid, o1 -> new PairTuple<>(new HashSet<>(8), new HashSet<>(8)))
                        .getKey().add(row.getLong("comassist1id"));
                dataMap.get(bookid).getValue().add(row.getLong("comassist2id"));
            }
        }
        // key是账簿ID，value是核算维度表ID
        Map<Long, Long> bookIdAndacctTable = FahEventDaoImpl.queryAcctTableMap(dataMap.keySet());
        // key是账簿id value值是自定义的核算维度
        Map<Long, List<CommonAssistItem>> comAssistMap = AiCommonFieldUtils.getComAssistMap(bookIdAndacctTable);
        // 存储核算维度的名称信息
        Map<String, String> comAssNameMap = FahEventDaoImpl.queryComAssNameMap(comAssistMap, dataMap);

        // Records the largest number of common assist items among the rows' books, either 0, 1 or
        // 2; it decides which comassist columns are visible after the loop.
        int comDimSize = 0;

        try (DataSet datas = FahEventDaoImpl.getXlaData(isQueryXlaTemp, (Long) getModel().getValue("id"), id)) {
            while (datas.hasNext()) {
                Row data = datas.next();
                dataModel.createNewEntryRow("xlaentry");
                dataModel.setValue("acctpurpose", data.getLong("acctpurpose"), i);
                dataModel.setValue("acctorg", data.getLong("org"), i);// 核算组织
                dataModel.setValue("booktype", data.getLong("booktype"), i);//账簿类型
                dataModel.setValue("description", data.getString("edescription"), i);//摘要
                dataModel.setValue("entry_account", data.getLong("account"), i);//科目
                dataModel.setValue("assgrp", data.getLong("assgrp"), i);//科目的辅助核算
                BigDecimal oridebit = data.getBigDecimal("oridebit");
                BigDecimal oricredit = data.getBigDecimal("oricredit");
                BigDecimal entry_amount = null;
                // The amount sums credit and debit when both are present and otherwise takes
                // whichever exists; for example, debit 100 with no credit gives 100. It stays null
                // when neither is present.
                if (oridebit != null && oricredit != null) {
                    entry_amount = oricredit.add(oridebit);
                } else if (oridebit == null && oricredit != null) {
                    entry_amount = oricredit;
                } else if (oridebit != null) {
                    entry_amount = oridebit;
                }
                dataModel.setValue("entry_amount", entry_amount, i);
                dataModel.setValue("dr_local", data.getBigDecimal("debitlocal"), i);//借方本位币
                dataModel.setValue("cr_local", data.getBigDecimal("creditlocal"), i);//贷方本位币
                dataModel.setValue("mainassgrp", data.getLong("maincf_assgrp"), i);//主表的辅助核算项目
                dataModel.setValue("maintableitem", data.getLong("maincf_item"), i);//主表附加信息项目
                dataModel.setValue("additionalinformatioitem", data.getLong("supcf_itemid"), i);//附加信息项目
                // Builds "unit; quantity; price" as one text. A missing unit, or a zero or null
                // quantity or price, shows "-"; for example, a quantity of 0 gives the quantity
                // label followed by "-".
                StringBuilder value = new StringBuilder();
                Long measureunitid = data.getLong("measureunit");// 计量单位
                BigDecimal quantityValue = data.getBigDecimal("quantity");// 数量
                BigDecimal priceValue = data.getBigDecimal("price");// 单价

                if (measureunitid != 0) { // 分录行的值为0，表示没有计量单位
                    String measureunitName = measurementMap.get(measureunitid);
                    if (measureunitName == null) {
                        DynamicObject measurementValue = QueryServiceHelper.queryOne("bd_measureunits", "name", new QFilter[]{new QFilter("id", "=", measureunitid)});
                        if (measurementValue != null) {
                            measureunitName = measurementValue.getString("name");
                            measurementMap.put(measureunitid, measureunitName);
                        }
                    }
                    value.append(measurement).append(measureunitName);
                } else {
                    value.append(measurement).append("-");
                }
                value.append("； ");

                if (quantityValue != null && quantityValue.compareTo(new BigDecimal(0)) != 0) {// 分录行此项值不为空，并且值不为0
                    value.append(quantity).append(quantityValue);
                } else {
                    value.append(quantity).append("-");
                }

                value.append("； ");

                if (priceValue != null && priceValue.compareTo(new BigDecimal(0)) != 0) {// 分录行此项值不为空，并且值不为0
                    value.append(unitprice).append(priceValue);
                } else {
                    value.append(unitprice).append("-");
                }
                dataModel.setValue("entry_quantity", value, i);

                Date expiredate = data.getDate("expiredate");// 到期日
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String businessnum = data.getString("businessnum");// 业务编号
                // Written only when an expiry date or a business number exists; the missing one of
                // the two shows as "-".
                if (!StringUtils.isEmpty(expiredate) || !StringUtils.isEmpty(businessnum)) {
                    dataModel.setValue("transactionaccoun",
                            expiredateString + (StringUtils.isEmpty(expiredate) ? "-" : dateFormat.format(expiredate))
                                    + "； " + biznumber + (StringUtils.isEmpty(businessnum) ? "-" : businessnum), i);//交易核算项
                }
                dataModel.setValue("transactioncurrency", data.getLong("currency"), i);//交易币别
                dataModel.setValue("exchangerate", data.getBigDecimal("localrate"), i);//汇率
                dataModel.setValue("aclocalcurrency", data.getLong("localcurrency"), i);//本位币
                dataModel.setValue("referenceinformation", data.getString("description"), i);//参考信息
                dataModel.setValue("documentmaker", data.getLong("creator"), i);//制单人
                dataModel.setValue("attachment", data.getInteger("attachment"), i);//附件
                dataModel.setValue("vouchertype", data.getLong("vouchertype"), i);//凭证类型
                if (isQueryXlaTemp) {
                    // A null error flag counts as false. genstatus is "0" only when neither the
                    // header nor the line failed. When both failed, the two messages are joined
                    // with ";".
                    Boolean headiserror = data.getBoolean("headiserror") == null ? false : data.getBoolean("headiserror");
                    Boolean lineiserror = data.getBoolean("lineiserror") == null ? false : data.getBoolean("lineiserror");
                    dataModel.setValue("genstatus", !headiserror && !lineiserror ? "0" : "1", i);//生成状态
                    if (headiserror && lineiserror) {
                        dataModel.setValue("xlafailurereason", data.getString("headerrormessage") + ";" + data.getString("lineerrormessage"), i);//失败原因
                    } else if (headiserror) {
                        dataModel.setValue("xlafailurereason", data.getString("headerrormessage"), i);//失败原因
                    } else if (lineiserror) {
                        dataModel.setValue("xlafailurereason", data.getString("lineerrormessage"), i);//失败原因
                    }
                }

                Long bookId = data.getLong("bookid");
                // A book with two items sets the count to 2. One item raises it only from 0, so it
                // never lowers an earlier 2.
                List<CommonAssistItem> commonAssistItems = comAssistMap.get(bookId);
                if (commonAssistItems != null) {
                    if (commonAssistItems.size() == 1 && comDimSize < 1) {
                        comDimSize = 1;
                    } else if (commonAssistItems.size() == 2) {
                        comDimSize = 2;
                    }
                }
                // Rows whose book has no common assist items still advance i, so that i keeps
                // matching the entry row index.
                if (commonAssistItems == null || commonAssistItems.isEmpty()) {
                    i++;
                    continue;
                }
                for (CommonAssistItem cai : commonAssistItems) {
                    // Each item's sequence selects both the data column and the entry column with
                    // the same name; an empty or 0 id leaves that cell blank.
                    String number = "comassist" + cai.getSeq();
                    Long comAssId = data.getLong(number);
                    if (comAssId == null || comAssId == 0) {
                        continue;
                    }
                    String key = cai.getValuesource() + "|" + comAssId;
                    String name = comAssNameMap.get(key);
                    // Shown as "item name: value name", using the name resolved for that value
                    // source and id.
                    this.getModel().setValue(number, cai.getComassistname() + ": " + name, i);
                }
                i++;
            }
        }

        // No common assist items hides both columns, one item shows only the first, and two show
        // both.
        if (comDimSize == 0) {
            getView().setVisible(Boolean.FALSE, new String[]{"comassist1", "comassist2"});
        } else if (comDimSize == 1) {
            getView().setVisible(Boolean.TRUE, new String[]{"comassist1"});
            getView().setVisible(Boolean.FALSE, new String[]{"comassist2"});
        } else {
            getView().setVisible(Boolean.TRUE, new String[]{"comassist1", "comassist2"});
        }

    }

    @Override
    public void tabSelected(TabSelectEvent evt) {
        String subTabKey = evt.getTabKey();
        String showEntry = null;
        if ("tabeventline".equals(subTabKey)) {
            showEntry = EVENTLINEENTRY;
        } else if ("taberroreventline".equals(subTabKey)) {
            showEntry = ERROREVENTLINEENTRY;
        }
        EntryGrid entryGrid = getControl(showEntry);
        if (entryGrid == null) {
            return;
        }
        int[] selectRows = entryGrid.getSelectRows();
        if (selectRows.length == 0) {
            entryRowClick(new RowClickEvent(getControl(showEntry), 0));
            entryGrid.selectRows(0);
        } else {
            entryRowClick(new RowClickEvent(getControl(showEntry), selectRows[0]));
        }
    }
}
