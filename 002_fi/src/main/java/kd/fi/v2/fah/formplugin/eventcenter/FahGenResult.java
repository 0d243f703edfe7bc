/*
 * Fills a result form for one generation request, identified by the "requestId" custom parameter,
 * and handles the user's drill-down from it. afterCreateNewData loads the request's statistics and
 * one error-entry row per failure message code, then simulates clicks on the first rows.
 * entryRowClick links the two grids: a click on an error row refills the info grid with the bills
 * behind that code, and a click on an info row shows either the error text or the generated events
 * in the "eventflex" container. The page cache holds the last clicked row index per grid, so a
 * repeated click on the same error row does not reload the info grid. The hyperlink, label and
 * toolbar handlers open bills, reports, events, vouchers or subledger records in new tabs,
 * checking query permission first where a single record is opened.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.Map;
import java.util.Set;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.RowClickEvent;
import kd.bos.form.control.events.RowClickEventListener;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.LinkQueryPkIdCollection;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ai.util.ContextUtil;
import kd.fi.v2.fah.constant.enums.event.BillDataProcessErrorCategoryEnum;
import kd.fi.v2.fah.dao.GenResultDao;
import kd.fi.v2.fah.dao.event.EventTrackerDao;
import kd.fi.v2.fah.task.status.TaskStatusEnum;
import kd.fi.v2.fah.utils.ParamUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 查看生成结果
 *
 */
public class FahGenResult extends AbstractFormPlugin implements RowClickEventListener, HyperLinkClickListener {

    /**
     * Key of the grid with one row per failure message code; also used as this grid's page-cache
     * key in entryRowClick.
     */
    protected static final String ERRORENTRY = "errorentry";
    /**
     * Key of the grid listing the bills for the selected error code; its page-cache key is written
     * but only the error grid's is compared.
     */
    protected static final String INFOENTRY = "infoentry";

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The error detail panel starts hidden; only an info-row click on an UNMATCHED_GEN_RULE
        // code shows it.
        getView().setVisible(Boolean.FALSE, "errorflex");
        Long requestId = (Long) this.getView().getFormShowParameter().getCustomParam("requestId");
        IDataModel model = getModel();
        // An empty map leaves every header field at its default; the entry rows below are still
        // loaded.
        Map<String, Object> infoData = GenResultDao.getStatistic(requestId);
        if(!infoData.isEmpty()) {
            model.setValue("creater", infoData.get("creater"));
            model.setValue("starttime", infoData.get("starttime"));
            model.setValue("endtime", infoData.get("endtime"));
            model.setValue("count", infoData.get("count"));
            model.setValue("successcount", infoData.get("successcount"));
            model.setValue("failcount", infoData.get("failcount"));
            Label nogenevtcnt = (Label) this.getControl("nogenevtcntlab");
            // The count goes both into the label text, which is clickable, and into the model
            // field that click() later parses.
            nogenevtcnt.setText(String.valueOf(infoData.get("nogenevtcnt")));
            model.setValue("nogenevtcnt", infoData.get("nogenevtcnt"));
            model.setValue("exception", infoData.get("exception"));
            model.setValue("status", infoData.get("status"));
            model.setValue("buildbizdimgrptaskstatus", infoData.get("buildBizDimGrpTaskStatus"));
            model.setValue("taskno", infoData.get("taskno"));
        }
        // 分录数据
        int i = 0;
        // Read once here and again in entryRowClick, so the note text and the number of info rows
        // shown use the same limit.
        int viewMoreMaxCount = ParamUtils.getViewMoreMaxCount();
        for(Map<String, Object> map : GenResultDao.getFailureReason(requestId)) {
            String code = (String) map.get("fmsg_code");
            if(StringUtils.isEmpty(code)) {
                continue;
            }
            model.createNewEntryRow(ERRORENTRY);
            int errorCount = (int) map.get("errorcount");
            model.setValue("errorcount", errorCount, i);
            // Example: with a limit of 50 and an errorcount of 120, the row gets a note saying
            // only 50 bills are shown on the right; at 50 or fewer no note is set.
            if(errorCount > viewMoreMaxCount) {
                model.setValue("viewmore", String.format(ResManager.loadKDString("右侧仅展示%1$d张单据，更多单据信息请点击左侧失败单据数量查看。",
                        "FahGenResult_1", "fi-ai-formplugin"), viewMoreMaxCount), i);
            }
            // Post-increment: msgcode is written to row i, then i moves to the next row index.
            model.setValue("msgcode", code, i++);
        }
        // 手动设置下焦点行
        if(i > 0) {
            // Simulates a click on error row 0 to fill the info grid; the page cache has no entry
            // for this grid yet, so the same-row check in entryRowClick does not skip it.
            entryRowClick(new RowClickEvent(getControl(ERRORENTRY), 0));
            ((kd.bos.form.control.EntryGrid) getControl(ERRORENTRY)).selectRows(0);
        }
        // The info grid only has rows if the simulated error-row click above loaded some, so this
        // chains into the info-row branch for its first bill.
        if(getModel().getEntryRowCount(INFOENTRY) > 0) {
            entryRowClick(new RowClickEvent(getControl(INFOENTRY), 0));
            ((kd.bos.form.control.EntryGrid) getControl(INFOENTRY)).selectRows(0);
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // 任务挂起时可查子分类账，不可查凭证
        if (TaskStatusEnum.SUSPENSED.getCodeStringValue().equals(this.getModel().getValue("status"))) {
            this.getView().setVisible(Boolean.TRUE, "viewxla");
            this.getView().setVisible(Boolean.FALSE, "viewglvoucher");
        }else {
            // In every other status the subledger button stays hidden and the voucher button keeps
            // its default visibility, unless preview hides it below.
            this.getView().setVisible(Boolean.FALSE, "viewxla");
        }

        //预览状态下不显示查看凭证
        Boolean isPreview = (Boolean)this.getView().getFormShowParameter().getCustomParam("isPreview");
        // A missing isPreview parameter counts as not preview.
        if (isPreview != null && isPreview){
            this.getView().setVisible(Boolean.FALSE, "viewglvoucher");
        }
    }

    @Override
    public void entryRowClick(RowClickEvent evt) {
        // Negative row indexes are ignored before any cache lookup or model change.
        if(evt.getRow() < 0) {
            return;
        }
        String key = ((kd.bos.form.control.EntryGrid) evt.getSource()).getKey();
        String index = String.valueOf(evt.getRow());
        String hisIndex = getPageCache().get(key);
        // A repeat click on the same error row returns early, so the info grid keeps its rows and
        // the cache and data-changed flag are left untouched; info-grid clicks are never skipped
        // this way.
        if(ERRORENTRY.equals(key) && StringUtils.isEquals(index, hisIndex)) {
            return;
        }
        RowClickEventListener.super.entryRowClick(evt);
        IDataModel dataModel = this.getModel();
        Long requestId = (Long) this.getView().getFormShowParameter().getCustomParam("requestId");
        if(ERRORENTRY.equals(key)) {
            // 最多显示多少条
            int viewMoreMaxCount = ParamUtils.getViewMoreMaxCount();
            // The old info rows are cleared before the new ones are added, so rows from the
            // previous code never remain.
            dataModel.deleteEntryData(INFOENTRY);
            dataModel.beginInit();
            // Read without a row index, so the code comes from the error grid's current row rather
            // than from evt.getRow().
            String code = (String) dataModel.getValue("msgcode");
            // Skipped bills come from a separate query and have no dispatch rule column; other
            // codes fill dispatchrule as well.
            if(BillDataProcessErrorCategoryEnum.isSkip(code)) { // 跳过的信息展示与其它失败单据不一样
                int i = 0;
                for(Map<String, Object> map : GenResultDao.getSkipMsg(code, requestId)) {
                    dataModel.createNewEntryRow(INFOENTRY);
                    dataModel.setValue("billno", map.get("billno"), i);
                    dataModel.setValue("billtype", map.get("billtype"), i);
                    dataModel.setValue("msg", map.get("msg"), i);

                    dataModel.setValue("billid", map.get("billid"), i);
                    // Stops once the limit is reached, e.g. a limit of 50 adds rows 0 to 49; a
                    // limit of 0 or below never matches, so every returned row is added.
                    if(++i == viewMoreMaxCount) {
                        break;
                    }
                }
            } else {
                int i = 0;
                for(Map<String, Object> map : GenResultDao.getFailMsg(code, requestId)) {
                    dataModel.createNewEntryRow(INFOENTRY);
                    dataModel.setValue("billno", map.get("billno"), i);
                    dataModel.setValue("billtype", map.get("billtype"), i);
                    dataModel.setValue("dispatchrule", map.get("dispatchrule"), i);
                    dataModel.setValue("msg", map.get("msg"), i);

                    dataModel.setValue("billid", map.get("billid"), i);
                    if(++i == viewMoreMaxCount) {
                        break;
                    }
                }
            }
            // The rows are written between beginInit and endInit, and updateView on INFOENTRY is
            // what refreshes the grid on screen afterward.
            dataModel.endInit();
            this.getView().updateView(INFOENTRY);
        } else if(INFOENTRY.equals(key)) {
            // The code of the current error row, not the clicked info row, decides what the
            // right-hand panels show.
            BillDataProcessErrorCategoryEnum nextEnum = BillDataProcessErrorCategoryEnum.getBillStatusErrorByCode(String.valueOf(dataModel.getValue("msgcode")));
            switch(nextEnum) {
                // For this code the info row's own message is copied into msgdetail and shown in
                // the error panel instead of events.
                case UNMATCHED_GEN_RULE:
                    getView().setVisible(Boolean.FALSE, "eventflex");
                    getView().setVisible(Boolean.TRUE, "errorflex");
                    getModel().setValue("msgdetail", getModel().getValue("msg"));
                    break;
                case BILL_STATUS_ERROR: // 单据状态有问题 不管
                case UNMATCHED_DISPATCH_RULE: // 未命中分发规则 不管
                case EVT_HEAD_HAS_FAILED:
                case NO_NEED_GEN_EVT:
                    // These categories hide both panels, so nothing is shown beside the bill row.
                    getView().setVisible(Boolean.FALSE, "eventflex");
                    getView().setVisible(Boolean.FALSE, "errorflex");
                    break;
                default: { // 查事件
                    // 先判断查询权限
                    if(!PermissionServiceHelper.checkPermission(ContextUtil.getUserId(), null, null, "fah_event", "47150e89000000ac")) {
                        getView().showErrorNotification(ResManager.loadKDString("无“事件”的“查询”权限，请联系管理员。", "FahGenResult_2", "fi-ai-formplugin"));
                        break;
                    }
                    String billtype = (String) dataModel.getValue("billtype_id");
                    Long billId = (Long) dataModel.getValue("billid");
                    // Events are looked up for the clicked bill's type and id within this request
                    // only.
                    Set<Long> eventIds = GenResultDao.getEventByRequestId(billId, billtype, requestId);
                    if(eventIds.isEmpty()) {
                        // With no events the method returns before the data-changed reset and the
                        // cache update at the end.
                        return;
                    } else {
                        getView().setVisible(Boolean.TRUE, "eventflex");
                        getView().setVisible(Boolean.FALSE, "errorflex");
                        // One event opens its card inside the "eventflex" container; several open
                        // a list restricted to those ids in the same container.
                        if(eventIds.size() == 1) {
                            // 打开单个小卡片
                            BillShowParameter list = new BillShowParameter();
                            list.setFormId("fah_event");
                            // With a one-element set, the first array element is the only event
                            // id.
                            list.setPkId(eventIds.toArray()[0]);
                            list.getOpenStyle().setShowType(ShowType.InContainer);
                            list.getOpenStyle().setTargetKey("eventflex");
                            list.setCustomParam("ShowType", ShowType.InContainer);
                            list.setCustomParam("isInContainer", true);
                            getView().showForm(list);
                        } else {
                            // 跳列表
                            ListShowParameter list = new ListShowParameter();
                            list.setBillFormId("fah_event");
                            LinkQueryPkIdCollection linkQueryPkIds = new LinkQueryPkIdCollection();
                            eventIds.forEach(linkQueryPkIds::addLinkQueryPkId);
                            list.setLinkQueryPkIdCollection(linkQueryPkIds);
                            list.getOpenStyle().setShowType(ShowType.InContainer);
                            list.getOpenStyle().setTargetKey("eventflex");
                            list.setCustomParam("ShowType", ShowType.InContainer);

                            // This page's id and the preview flag are passed on to the embedded
                            // list, the flag only when it was given to this form.
                            list.setCustomParam("pageid", this.getView().getPageId());
                            list.setCustomParam("isInContainer", true);

                            Boolean isPreview = (Boolean)this.getView().getFormShowParameter().getCustomParam("isPreview");
                            if (isPreview != null){
                                list.setCustomParam("isPreview", isPreview);
                            }

                            getView().showForm(list);
                        }
                        break;
                    }
                }
            }
        }
        // 主动清除一下变更标识
        dataModel.setDataChanged(false);
        // Stored as the string index so the next click on the same grid can be compared with it.
        getPageCache().put(key, index);
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Both grids send row clicks to entryRowClick and hyperlink clicks to hyperLinkClick, so
        // each handler branches on the grid or field key.
        EntryGrid errorentry = this.getControl(ERRORENTRY);
        errorentry.addRowClickListener(this);
        errorentry.addHyperClickListener(this);

        EntryGrid infoentry = this.getControl(INFOENTRY);
        infoentry.addRowClickListener(this);
        infoentry.addHyperClickListener(this);

        // Toolbar item clicks reach itemClick, and the label registered next reaches click.
        this.addItemClickListeners("toolbarap");

        this.addClickListeners("nogenevtcntlab");
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control = (Control) evt.getSource();
        String key =  control.getKey();
        if ("nogenevtcntlab".equals(key)){
            // The count is read back from the model field set in afterCreateNewData; at zero
            // nothing opens.
            int nogenevtcnt = Integer.parseInt(String.valueOf(getModel().getValue("nogenevtcnt")));
            if (nogenevtcnt != 0){
                ListShowParameter showParameter = new ListShowParameter();
                showParameter.setBillFormId("fah_task_noevt_bills");
                showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                //获取requestId传入集合用于过滤
                Long requestId = (Long) getView().getFormShowParameter().getCustomParam("requestId");
                showParameter.setCustomParam("requestId",requestId);
                // The request id is sent both as a custom parameter and as a list filter on
                // requestid.
                showParameter.getListFilterParameter().setFilter(new QFilter("requestid", "=", requestId));
                this.getView().showForm(showParameter);
            }
        }
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent evt) {
        Long requestId = (Long) this.getView().getFormShowParameter().getCustomParam("requestId");
        // Both hyperlink cases read the info or error grid's current row through getValue without
        // a row index.
        if("billno".equals(evt.getFieldName())) {
            BillShowParameter bill = new BillShowParameter();
            String billType = (String) getModel().getValue("billtype_id");
            // With no bill type there is no form id to open, so the click is ignored.
            if(StringUtils.isEmpty(billType)) {
                return;
            }
            bill.setFormId(billType);
            bill.setPkId(getModel().getValue("billid"));
            bill.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            // The source bill opens read-only in a new tab.
            bill.setStatus(OperationStatus.VIEW);
            this.getView().showForm(bill);
        } else if("errorcount".equals(evt.getFieldName())) {
            ListShowParameter list = new ListShowParameter();
            list.setBillFormId("fah_report");
            list.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            String msgCode = (String) getModel().getValue("msgcode");
            list.setCustomParam("msgCode", msgCode);
            // The report gets the code, whether it is a skip category, and the request id,
            // matching the split used in entryRowClick.
            list.setCustomParam("isSkip", BillDataProcessErrorCategoryEnum.isSkip(msgCode));
            list.setCustomParam("requestId", requestId);
            this.getView().showForm(list);
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);

        String itemKey = evt.getItemKey();
        //批次编号
        Long requestId = (Long) this.getView().getFormShowParameter().getCustomParam("requestId");
        if ("viewevent".equals(itemKey)){
            // Only events of this request whose status field equals "4" are counted.
            DynamicObjectCollection events = QueryServiceHelper.query("fah_event", "id,org", new QFilter[]{new QFilter("requestid", "=", requestId).and(new QFilter("status", "=", "4"))});
            if (!events.isEmpty()){
                if (events.size() == 1){
                    Long orgId = events.get(0).getLong("org");

                    // The permission result is compared with 1 and checked against the event's own
                    // org; the list path for several events opens without this check.
                    if (PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), orgId, null, "fah_event", "47150e89000000ac") != 1) {
                        getView().showErrorNotification(ResManager.loadKDString("无“事件”的“查询”权限，请联系管理员。", "FahGenResult_2", "fi-ai-formplugin"));
                        return;
                    }

                    //跳转事件卡片
                    BillShowParameter bill = new BillShowParameter();
                    bill.setFormId("fah_event");
                    bill.setPkId(events.get(0).getLong("id"));
                    bill.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                    this.getView().showForm(bill);
                }else{
                    //跳事件列表
                    ListShowParameter list = new ListShowParameter();
                    list.setBillFormId("fah_event");
                    LinkQueryPkIdCollection linkQueryPkIds = new LinkQueryPkIdCollection();
                    events.forEach(v -> {
                        linkQueryPkIds.addLinkQueryPkId(v.getLong("id"));
                    });
                    list.setLinkQueryPkIdCollection(linkQueryPkIds);
                    list.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                    this.getView().showForm(list);
                }
            }else {
                this.getView().showTipNotification(ResManager.loadKDString("暂无关联的事件。", "FahGenResult_4", "fi-ai-formplugin"));
            }
        } else if ("viewglvoucher".equals(itemKey)) {
            // The map key is used as the voucher's primary key and the value is passed in the org
            // position of the permission check.
            Map<Long, Long> gLHeaderIds = EventTrackerDao.queryGLHeaderId(requestId);
            if (!gLHeaderIds.isEmpty()) {
                if (gLHeaderIds.size() == 1) {
                    if(PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), (Long)gLHeaderIds.values().toArray()[0], null, "gl_voucher", "47150e89000000ac") != 1) {
                        getView().showErrorNotification(ResManager.loadKDString("没有“凭证”的“查询”权限，请联系管理员。", "FahGenResult_3", "fi-ai-formplugin"));
                        return;
                    }

                    //跳总账凭证卡片
                    BillShowParameter showParameter = new BillShowParameter();
                    showParameter.setFormId("gl_voucher");
                    showParameter.setPkId(gLHeaderIds.keySet().toArray()[0]);
                    // A single voucher opens its card in edit status.
                    showParameter.setStatus(OperationStatus.EDIT);
                    showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                    getView().showForm(showParameter);
                } else {
                    //跳总账凭证列表
                    ListShowParameter showParameter = new ListShowParameter();
                    showParameter.setBillFormId("gl_voucher");
                    showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                    // The list is limited to the linked voucher ids, with the filter panels hidden
                    // and org and booktype passed as empty strings.
                    showParameter.setShowFilter(false);
                    showParameter.setShowQuickFilter(false);
                    for(Object pkid : gLHeaderIds.keySet()) {
                        showParameter.addLinkQueryPkId(pkid);
                    }
                    showParameter.getCustomParams().put("org", "");
                    showParameter.getCustomParams().put("booktype", "");
                    getView().showForm(showParameter);
                }
            } else {
                this.getView().showTipNotification(ResManager.loadKDString("暂无关联的总账凭证。", "FahGenResult_5", "fi-ai-formplugin"));
            }
        } else if ("viewxla".equals(itemKey)) {
            // 子分类账冲回
            DynamicObjectCollection xlaDatas = QueryServiceHelper.query("fah_subledger_tmp", "id,org", new QFilter[]{new QFilter("requestid", "=", requestId).and(new QFilter("status", "=", "4"))});
            if (!xlaDatas.isEmpty()){
                if (xlaDatas.size() == 1){
                    Long orgId = xlaDatas.get(0).getLong("org");

                    if (PermissionServiceHelper.checkPermission(Long.valueOf(ContextUtil.getUserId()), orgId, null, "fah_subledger_tmp", "47150e89000000ac") != 1) {
                        getView().showErrorNotification(ResManager.loadKDString("无“子分类账”的“查询”权限，请联系管理员。", "FahGenResult_6", "fi-ai-formplugin"));
                        return;
                    }

                    //跳转子分类账 冲回
                    BillShowParameter bill = new BillShowParameter();
                    bill.setFormId("fah_subledger_tmp");
                    bill.setPkId(xlaDatas.get(0).getLong("id"));
                    bill.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                    bill.setBillStatus(BillOperationStatus.EDIT);
                    // Both the card and the list receive the request id and is_reverse set to
                    // "true", and the card opens in edit bill status.
                    bill.setCustomParam("requestid", requestId);
                    bill.setCustomParam("is_reverse", "true");
                    this.getView().showForm(bill);
                } else {
                    //跳子分类账
                    ListShowParameter list = new ListShowParameter();
                    list.setBillFormId("fah_subledger_tmp");
                    LinkQueryPkIdCollection linkQueryPkIds = new LinkQueryPkIdCollection();
                    xlaDatas.forEach(v -> {
                        linkQueryPkIds.addLinkQueryPkId(v.getLong("id"));
                    });
                    list.setLinkQueryPkIdCollection(linkQueryPkIds);
                    list.setCustomParam("requestid", requestId);
                    list.setCustomParam("is_reverse", "true");
                    list.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                    this.getView().showForm(list);
                }
            } else {
                // Shown when no subledger record matches the request id and status.
                this.getView().showTipNotification(ResManager.loadKDString("暂无关联的子分类账。", "FahGenResult_7", "fi-ai-formplugin"));
            }
        }
    }
}
