/*
 * Runs a two-tab form that selects business events for recalculation. The first tab holds the
 * criteria: name, organizations, bill types, event classes, types and rules, bill and event
 * numbers, and bookkeeping and business date ranges. Moving to the second tab checks that a name
 * and at least one organization are given, then turns the criteria into query filters, loads
 * matching event heads, optionally narrows them by event line type, and fills the entry grid. Bill
 * and event numbers are typed into a modal multi-line text form whose close callback joins the
 * lines with commas, which the filter builder later splits. Hyperlinks in the grid open the source
 * bill or the event list in a new tab.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EventObject;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.container.Tab;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.control.events.TabSelectEvent;
import kd.bos.form.control.events.TabSelectListener;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.field.TextEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.fi.v2.fah.constant.enums.event.BizDataStatusEnum;
import kd.fi.v2.fah.dao.FahBizReculcDaoImpl;
import kd.fi.v2.fah.dao.event.FahEventRuleDao;
import kd.fi.v2.fah.utils.StringUtils;

public class FahBizReculcFormPlugin extends AbstractFormPlugin
        implements HyperLinkClickListener, BeforeF7SelectListener, TabSelectListener {

    // Params
    private static final String UP_STEP = "upstep";

    private static final String DOWN_STEP = "downstep";

    private static final String START_RECULC = "startreculc";

    private static final String PROGRESS_BTN_STOP = "progressbtnstop";

    private static final String PROGRESS_BTN_BACK = "progressbtnback";

    private static final String ENTRY_ENTITY = "entryentity";

    private static final String TAB_AP = "tabap";

    private static final String NUMBER = "number";

    private static final String BILL_NO = "billno";

    private static final String EVT_NO = "evtno";

    private static final String FLEX_PROGRESS1 = "flexprogress1";

    private static final String TAB_PAGE_AP1 = "tabpageap1";

    private static final String TAB_PAGE_AP2 = "tabpageap2";

    private static final String RECULC_ORG = "reculcorg";

    private static final String BILL_TYPE = "billtype";

    private static final String BOOKDATE_START = "bookdatestart";

    private static final String BOOKDATE_END = "bookdateend";

    /**
     * Column in each multi-basedata row that holds the referenced object; its primary key is what
     * the filters use.
     */
    private static final String FBASEDATAID = "fbasedataid";

    private static final String BIZDATE_START = "bizdatestart";

    private static final String BIZDATE_END = "bizdateend";

    private static final String EVT_CLASS = "evtclass";

    private static final String EVT_TYPE = "evttype";

    private static final String EVT_RULE = "evtrule";

    private static final String EVTLINE_TYPE = "evtlinetype";

    /**
     * Same key as ENTRY_ENTITY; listener registration uses that constant, while loading and
     * clearing rows use this one.
     */
    private static final String ENTRYENTITY = "entryentity";

    private static final String BIZ_DATE = "bizdate";

    private static final String BOOKED_DATE = "bookeddate";

    private static final String SRC_BILL_TYPE = "src_billtype";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // BILL_NO and EVT_NO are text fields here; a click on them opens the multi-line editor,
        // not a button action.
        this.addClickListeners(UP_STEP, DOWN_STEP, START_RECULC, PROGRESS_BTN_STOP, PROGRESS_BTN_BACK, BILL_NO, EVT_NO);
        EntryGrid entryGrid = this.getView().getControl(ENTRY_ENTITY);
        entryGrid.addHyperClickListener(this);
        Tab tabAp = this.getView().getControl(TAB_AP);
        tabAp.addTabSelectListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // Each new form gets a batch number generated from "fah_request_task".
        this.getModel().setValue(NUMBER, FahBizReculcDaoImpl.getReculcBatchNo("fah_request_task"));
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // The form opens on the first tab, so only the next-step button is shown and the progress
        // panel is hidden.
        this.getView().setVisible(false, UP_STEP, START_RECULC, FLEX_PROGRESS1);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        String clickKey = ctlSource.getKey();
        switch (clickKey) {
            //查看框选中多个单号
            case BILL_NO: {
                this.showFormParameter(BILL_NO);
                break;
            }
            //查看框选中多个事件号
            case EVT_NO: {
                this.showFormParameter(EVT_NO);
                break;
            }
            //点击上一步按钮
            case UP_STEP: {
                Tab tabUp = this.getView().getControl(TAB_AP);
                tabUp.activeTab(TAB_PAGE_AP1);
                break;
            }
            //点击下一步按钮
            case DOWN_STEP: {
                //基础校验
                if (validateFormData()) return;
                Tab tabDown = this.getView().getControl(TAB_AP);
                // The event query itself runs in tabSelected when the second tab is chosen.
                tabDown.activeTab(TAB_PAGE_AP2);
                break;
            }

            //点击开始重算按钮
            case START_RECULC: {


                break;
            }
            default:
                break;
        }

    }


    /**
     * The field key is used as the close-callback action id, so closedCallBack knows which field
     * to fill. The caption is the field's display name.
     */
    private void showFormParameter(String reculcEvtno) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setCaption(((TextEdit) getControl(reculcEvtno)).getDisplayName().getLocaleValue());
        showParameter.setFormId("bos_multitext");
        // 关闭回调
        showParameter.setCloseCallBack(new CloseCallBack(this, reculcEvtno));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }

    /**
     * Returns true, meaning stop, when the name is null or empty or no recalculation organization
     * is chosen; it returns false only when both are filled.
     */
    private boolean validateFormData() {
        OrmLocaleValue name = (OrmLocaleValue) this.getModel().getValue("name");
        if (null != name && !name.isEmpty()) {
            MulBasedataDynamicObjectCollection reculcOrg = (MulBasedataDynamicObjectCollection) this.getModel()
                    .getValue(RECULC_ORG);
            if (null != reculcOrg && !reculcOrg.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        String actionId = evt.getActionId();
        String returnData = (String) evt.getReturnData();
        switch (actionId) {
            case BILL_NO:
                if (null != returnData) {
                    // Lines become comma-separated values that getReculcFormQFilterList splits
                    // again, e.g. "A001\nA002" is stored as "A001,A002" and gives two filter
                    // values. A null result, such as after a cancel, leaves the field unchanged.
                    this.getModel().setValue(BILL_NO, returnData.replace("\n", ","));
                }
                break;
            case EVT_NO:
                if (null != returnData) {
                    this.getModel().setValue(EVT_NO, returnData.replace("\n", ","));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent evt) {
        // The row index picks which grid row's hidden ids are used.
        int rowIndex = evt.getRowIndex();
        if ("billnolist".equals(evt.getFieldName())) {
            FormShowParameter showParameter = new FormShowParameter();
            // The form id is taken from the id of the row's source bill type, and the source bill
            // id is passed as the custom parameter "id".
            showParameter.setFormId(((DynamicObject) this.getModel().getValue(SRC_BILL_TYPE, rowIndex)).getString("id"));
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            showParameter.setCustomParam("id", this.getModel().getValue("src_billid", rowIndex));
            this.getView().showForm(showParameter);
        } else if ("evtnolist".equals(evt.getFieldName())) {
            // Event numbers open the "fah_event" list, with the row's event id passed as the
            // custom parameter "id".
            ListShowParameter showParameter = new ListShowParameter();
            showParameter.setBillFormId("fah_event");
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            showParameter.setCustomParam("id", this.getModel().getValue("eventid", rowIndex));
            this.getView().showForm(showParameter);
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        this.getModel();
    }

    @Override
    public void tabSelected(TabSelectEvent evt) {
        String tabKey = evt.getTabKey();
        switch (tabKey) {
            // On the first tab only the next-step button is shown.
            case TAB_PAGE_AP1:
                this.getView().setVisible(false, UP_STEP, START_RECULC);
                this.getView().setVisible(true, DOWN_STEP);
                break;
            case TAB_PAGE_AP2:
                // The check is repeated because the user can click the second tab header directly;
                // if input is incomplete the form switches back to the first tab and loads
                // nothing.
                if (validateFormData()) {
                    Tab tabUp = this.getView().getControl(TAB_AP);
                    tabUp.activeTab(TAB_PAGE_AP1);
                    return;
                }
                // The grid is reloaded from the current criteria every time the second tab is
                // entered.
                getReculcBizData();
                this.getView().setVisible(false, DOWN_STEP);
                this.getView().setVisible(true, UP_STEP, START_RECULC);
                break;
            default:
                break;
        }

    }

    /**
     * 查询事件重算数据
     */
    private void getReculcBizData() {
        List<QFilter> qFilters = getReculcFormQFilterList();
        DynamicObjectCollection dynamicCollection = FahEventRuleDao.getEventHeadInfoByFilter(qFilters);
        // Old rows are cleared first, so when nothing matches the entry is left empty.
        this.getModel().deleteEntryData(ENTRYENTITY);
        if (dynamicCollection.isEmpty()) {
            return;
        }
        // Event line type is not one of the head filters; it is applied afterwards through a
        // second query on the matched head ids.
        DynamicObjectCollection evtLineTypeDynamic = (DynamicObjectCollection) this.getModel().getValue(EVTLINE_TYPE);
        if (!evtLineTypeDynamic.isEmpty()) {
            Set<Object> evtLineTypeSet = evtLineTypeDynamic.stream()
                    .map(dyn -> ((DynamicObject) dyn.get(FBASEDATAID)).getPkValue())
                    .collect(Collectors.toSet());
            Set<Object> idSet = dynamicCollection.stream().map(DataEntityBase::getPkValue)
                    .collect(Collectors.toSet());
            // Returns the ids of matched heads that have lines of the chosen types; the heads are
            // then kept by comparing their "id" values with this set.
            Set<Object> existEvtLineIdSet = FahEventRuleDao.queryEvtHeadIdSet(evtLineTypeSet, idSet);
            // No head has a matching line, so the entry stays empty after the earlier clear.
            if (existEvtLineIdSet.isEmpty()) {
                return;
            }
            DynamicObjectCollection existEvtLineCollection = new DynamicObjectCollection();
            // Keeps the matching heads in the order the first query returned them.
            for (DynamicObject dynamicObject : dynamicCollection) {
                if (existEvtLineIdSet.contains(dynamicObject.get("id"))) {
                    existEvtLineCollection.add(dynamicObject);
                }
            }
            setEvtHeadEntryData(existEvtLineCollection);
        } else {
            setEvtHeadEntryData(dynamicCollection);
        }
    }

    /**
     * Rebuilds the grid from the given heads. It creates exactly one row per head and writes the
     * fields by a running row index starting at 0, so the rows follow the collection's order.
     */
    private void setEvtHeadEntryData(DynamicObjectCollection dynCollection) {
        // An empty collection leaves the grid as it is.
        if (dynCollection.isEmpty()) {
            return;
        }
        // Cleared again so the new rows start at index 0 and no older rows remain after them.
        this.getModel().deleteEntryData(ENTRYENTITY);
        this.getModel().batchCreateNewEntryRow(ENTRYENTITY, dynCollection.size());
        int rowIndex = 0;
        for (DynamicObject dynamic : dynCollection) {
            this.getModel().setValue("eventid", dynamic.get("id"), rowIndex);
            this.getModel().setValue("evtnolist", dynamic.get("billno"), rowIndex);
            this.getModel().setValue("billtypelist", dynamic.get("src_billtype"), rowIndex);
            this.getModel().setValue("billnolist", dynamic.get("sourcebillno"), rowIndex);
            this.getModel().setValue("orglist", dynamic.get("org"), rowIndex);
            this.getModel().setValue("evtclasslist", dynamic.get("maxclass"), rowIndex);
            this.getModel().setValue("evttypelist", dynamic.get("minclass"), rowIndex);
            this.getModel().setValue("bizdatelist", dynamic.get(BIZ_DATE), rowIndex);
            this.getModel().setValue("bookdatelist", dynamic.get(BOOKED_DATE), rowIndex);
            this.getModel().setValue("evtrulelist", dynamic.get("rule"), rowIndex);
            rowIndex++;
        }

    }

    /**
     * Builds the filter list, where each criterion adds filters only when it is filled; the last
     * three filters are always added.
     */
    private List<QFilter> getReculcFormQFilterList() {
        List<QFilter> qFilters = new ArrayList<>(11);
        DynamicObjectCollection orgDynamic = (DynamicObjectCollection) this.getModel().getValue(RECULC_ORG);
        // Each chosen organization contributes its referenced primary key to an "in" filter; with
        // no selection there is no organization restriction.
        if (!orgDynamic.isEmpty()) {
            qFilters.add(new QFilter("org", "in",
                    orgDynamic.stream().map(dyn -> ((DynamicObject) dyn.get(FBASEDATAID)).getPkValue())
                            .collect(Collectors.toSet())));
        }
        //单据类型
        DynamicObjectCollection billTypeDynamic = (DynamicObjectCollection) this.getModel().getValue(BILL_TYPE);
        if (!billTypeDynamic.isEmpty()) {
            qFilters.add(new QFilter("src_billtype", "in",
                    billTypeDynamic.stream().map(dyn -> ((DynamicObject) dyn.get(FBASEDATAID)).getPkValue())
                            .collect(Collectors.toSet())));
        }
        //事件大类
        DynamicObjectCollection evtClassDynamic = (DynamicObjectCollection) this.getModel().getValue(EVT_CLASS);
        if (!evtClassDynamic.isEmpty()) {
            qFilters.add(new QFilter("maxclass", "in",
                    evtClassDynamic.stream().map(dyn -> ((DynamicObject) dyn.get(FBASEDATAID)).getPkValue())
                            .collect(Collectors.toSet())));
        }
        //事件类型
        DynamicObjectCollection evtTypeDynamic = (DynamicObjectCollection) this.getModel().getValue(EVT_TYPE);
        if (!evtTypeDynamic.isEmpty()) {
            qFilters.add(new QFilter("minclass", "in",
                    evtTypeDynamic.stream().map(dyn -> ((DynamicObject) dyn.get(FBASEDATAID)).getPkValue())
                            .collect(Collectors.toSet())));
        }
        //事件规则
        DynamicObjectCollection evtRuleDynamic = (DynamicObjectCollection) this.getModel().getValue(EVT_RULE);
        if (!evtRuleDynamic.isEmpty()) {
            qFilters.add(new QFilter("rule", "in",
                    evtRuleDynamic.stream().map(dyn -> ((DynamicObject) dyn.get(FBASEDATAID)).getPkValue())
                            .collect(Collectors.toSet())));
        }
        //单据编号
        String billNos = (String) this.getModel().getValue(BILL_NO);
        if (StringUtils.isNotEmpty(billNos)) {
            // Plain comma split with no trimming, so "A001, A002" yields " A002" with a leading
            // space as the second value.
            String[] billNoArray = billNos.split(",");
            qFilters.add(new QFilter("sourcebillno", "in", billNoArray));
        }
        //事件编号
        String evtNos = (String) this.getModel().getValue(EVT_NO);
        if (StringUtils.isNotEmpty(evtNos)) {
            String[] evtNoArray = evtNos.split(",");
            qFilters.add(new QFilter("billno", "in", evtNoArray));
        }
        Object bookDateStart = this.getModel().getValue(BOOKDATE_START);
        Object bookDateEnd = this.getModel().getValue(BOOKDATE_END);
        // A date range applies only when both ends are set; a single end date is ignored.
        if (null != bookDateStart && null != bookDateEnd) {
            qFilters.add(new QFilter("bookeddate", ">=", bookDateStart));
            // The end is moved one day later and compared with "<", so records on the end day
            // itself are included: end day D gives bookeddate < D+1.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) bookDateEnd);
            calendar.add(Calendar.DATE, 1);
            qFilters.add(new QFilter("bookeddate", "<", calendar.getTime()));
        }
        Object bizDateStart = this.getModel().getValue(BIZDATE_START);
        Object bizDateEnd = this.getModel().getValue(BIZDATE_END);
        // Same rule as the bookkeeping range: both ends are needed, and the end day is made
        // inclusive by adding one day.
        if (null != bizDateStart && null != bizDateEnd) {
            qFilters.add(new QFilter(BIZ_DATE, ">=", bizDateStart));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) bizDateEnd);
            calendar.add(Calendar.DATE, 1);
            qFilters.add(new QFilter(BIZ_DATE, "<", calendar.getTime()));
        }
        // Fixed conditions on creation stage and creation status are added to every query,
        // whatever the form holds.
        qFilters.add(new QFilter("createstage", "=", "3"));
        qFilters.add(new QFilter("createstatus", "=", "2"));
        // 业务结果状态为成功
        qFilters.add(new QFilter("bizdatastatus", "=", BizDataStatusEnum.SUCCESS.getCode()));
        return qFilters;
    }

}
