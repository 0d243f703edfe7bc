/*
 * Drives the filter form and result grid of a detail report: it limits the account picker to the
 * chosen account table and organizations, checks the organization, book type and account table
 * before a query runs, and fills each result row with its voucher number from gl_voucher. The
 * dimension field opens a modal selector whose result comes back through closedCallBack. That
 * callback puts a display text in dim_q and the whole selection as JSON in dim_q_str, and
 * propertyChanged clears the JSON when the text is blanked. Grid hyperlinks open the event, source
 * bill or voucher in a new tab, and the form will not open without the required license.
 */
package kd.fi.vla.formplugin.vlareport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.report.plugin.AbstractReportFormPlugin;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.v2.fah.constant.enums.xla.FahXLADetailRptField;
import kd.fi.v2.fah.utils.LicenseUtil;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dto.FahBalanceDimRptModel;
import kd.fi.vla.fah.report.XALDetailDataReportHelper;

/**
 * 权责明细查询Edit
 *
 */
public class FahVlaDetailDataReportEdit extends AbstractReportFormPlugin implements BeforeF7SelectListener, HyperLinkClickListener {

    /**
     * Keys of the filter fields; the casts in verifyQuery and beforeF7Select show ORG_Q is a
     * multi-select organization collection and ACCOUNTTABLE_Q a single account table reference.
     */
    public static final String ORG_Q = "org_q";
    public static final String BOOKEDDATE_STARTDATE = "bookeddate_startdate";
    public static final String BOOKEDDATE_ENDDATE = "bookeddate_enddate";
    public static final String BOOKTYPE_Q = "booktype_q";
    public static final String ACCOUNTTABLE_Q = "accounttable_q";
    public static final String ACCOUNT_Q = "account_q";
    public static final String HEAD_EVTCLASS_Q = "head_evtclass_q";
    public static final String HEAD_EVTTYPE_Q = "head_evttype_q";
    public static final String HEAD_LINETYPE_Q = "head_linetype_q";
    public static final String EVENTNUMBER_Q = "eventnumber_q";
    public static final String SRCBILLNO_Q = "srcbillno_q";


    /**
     * DIM_Q holds the text shown for the chosen dimensions and DIM_Q_STR the JSON of the whole
     * selection; both are written in closedCallBack, and DIM_Q_STR is cleared when DIM_Q becomes
     * blank.
     */
    public static final String DIM_Q = "dim_q";
    public static final String DIM_Q_STR = "dim_q_str";

    // 注册表格F7监听
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);

        // Both F7 pickers are routed to beforeF7Select, but only the account picker gets filters
        // there; the organization picker opens unfiltered.
        BasedataEdit org = this.getControl(ORG_Q);
        org.addBeforeF7SelectListener(this);

        BasedataEdit account = this.getControl(ACCOUNT_Q);
        account.addBeforeF7SelectListener(this);

        // 增加点击事件
        this.addClickListeners(new String[]{DIM_Q});

        // 添加超链接监听事件
        ReportList reportListAp = this.getView().getControl("reportlistap");
        // Without this registration hyperLinkClick never fires for the report grid keyed
        // reportlistap.
        reportListAp.addHyperClickListener(this);
    }

    @Override
    public void processRowData(String gridPK, DynamicObjectCollection rowData, ReportQueryParam queryParam) {
        super.processRowData(gridPK, rowData, queryParam);
        // An empty page skips the voucher query entirely.
        if (rowData.isEmpty()) {
            return;
        }
        // 获取查出来的分录行数据
        Set<Long> voucherIds = rowData.stream().map(t -> t.getLong(FahXLADetailRptField.GLVOUCHEID.getField())).collect(Collectors.toSet());
        // Ids are gathered into a set so each voucher is looked up once however many rows share
        // it; for example, 50 rows over 3 vouchers give a single query with 3 ids.
        Map<Long, String> voucherMap = new HashMap<>(voucherIds.size());
        // 获取单据编号
        try (DataSet vouchers = QueryServiceHelper.queryDataSet(this.getClass().getName(),
                "gl_voucher", "id,billno", new QFilter("id", "in", voucherIds).toArray(), null)) {
            // Maps voucher id to bill number; the DataSet is closed by the enclosing try once
            // iteration ends.
            for (Row voucher : vouchers) {
                voucherMap.put(voucher.getLong("id"), voucher.getString("billno"));
            }
        }
        // A row whose voucher id has no match in gl_voucher gets a null bill number, since the map
        // lookup returns null.
        for (DynamicObject row : rowData) {
            row.set(FahXLADetailRptField.GLVOUCHERBILLNO.getField(), voucherMap.get(row.getLong(FahXLADetailRptField.GLVOUCHEID.getField())));
        }
    }

    @Override
    public boolean verifyQuery(ReportQueryParam queryParam) {
        IDataModel model = this.getModel();
        // 核算组织
        DynamicObjectCollection headOrg = (DynamicObjectCollection) model.getValue(ORG_Q);
        // 账簿类型
        DynamicObject bookType = (DynamicObject) model.getValue(BOOKTYPE_Q);
        boolean isValidate = true;
        // The helper check runs only when the organization value is non-null, otherwise the query
        // is allowed; the organization ids are checked together with the book type and account
        // table, and the helper is given the view.
        if (headOrg != null) {
            // 科目表
            DynamicObject accTable = (DynamicObject) model.getValue(ACCOUNTTABLE_Q);
            Long[] orgIds = XALDetailDataReportHelper.getMulBaseDataIds(headOrg);
            isValidate = XALDetailDataReportHelper.queryValidate(orgIds, bookType, accTable, this.getView());
        }
        return isValidate;
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first change in the change set is read.
        ChangeData data = e.getChangeSet()[0];
        String propName = e.getProperty().getName();
        if (propName.equalsIgnoreCase(DIM_Q)) {
            Object newValue = data.getNewValue();
            // Clearing the dimension text also clears the stored JSON, so the two fields stay in
            // step.
            if (StringUtils.isBlank(newValue)) {
                this.getModel().setValue(DIM_Q_STR, null);
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        if (DIM_Q.equalsIgnoreCase(key)) {
            Object accounttable = this.getModel().getValue(ACCOUNTTABLE_Q);
            Object balancedim_str = this.getModel().getValue(DIM_Q_STR);
            // An account table is required because its id is passed to the selector; without one a
            // notice is shown and nothing opens.
            if (accounttable == null) {
                this.getView().showErrorNotification(ResManager.loadKDString("请先选择科目表。", "FahMultiBalanceReportEdit_0", "fi-ai-formplugin", new Object[0]));
                return;
            }
            long accountTableId = ((DynamicObject) accounttable).getLong("id");
            FormShowParameter param = new FormShowParameter();
            param.setFormId("fah_ck_dimselect");
            param.getOpenStyle().setShowType(ShowType.Modal);
            // Dimension type codes the selector is given, passed as strings.
            List<String> dimTypes = Arrays.asList("0", "1", "2", "4");
            param.setCustomParam("dimTypes", dimTypes);
            param.setCustomParam("accounttable", accountTableId);
            // The current JSON selection, which may be null, is handed to the selector as well.
            param.setCustomParam("balancedim_str", balancedim_str);
            // This action id must match the one tested in closedCallBack, or the returned
            // selection is ignored.
            param.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_dimselect"));
            this.getView().showForm(param);
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        String key = ((Control) beforeF7SelectEvent.getSource()).getKey();
        // 科目属性过滤
        if (ACCOUNT_Q.equalsIgnoreCase(key)) {
            // The picker is cancelled with a notice unless both an account table and at least one
            // organization are chosen.
            Object accountTable = this.getModel().getValue(ACCOUNTTABLE_Q);
            if (accountTable == null) {
                this.getView().showErrorNotification(ResManager.loadKDString("请先选择科目表。", "FahMultiBalanceReportEdit_0", "fi-ai-formplugin", new Object[0]));
                beforeF7SelectEvent.setCancel(true);
                return;
            }
            MulBasedataDynamicObjectCollection orgs = (MulBasedataDynamicObjectCollection) this.getModel().getValue(ORG_Q);
            if (orgs.isEmpty()) {
                this.getView().showErrorNotification(ResManager.loadKDString("请先选择核算组织。", "FahMultiBalanceReportEdit_1", "fi-ai-formplugin", new Object[0]));
                beforeF7SelectEvent.setCancel(true);
                return;
            }
            long accountTableId = ((DynamicObject) accountTable).getLong("id");
            List<Long> orgIds = new ArrayList<>(orgs.size());
            for (DynamicObject org : orgs) {
                // Each entry of a multi-select collection is a link row, so the organization id is
                // read through fbasedataid.
                orgIds.add(org.getLong("fbasedataid.id"));
            }
            // 科目表
            QFilter filter = new QFilter("accounttable", "=", accountTableId);
            // 核算组织
            QFilter bdAccountview = BaseDataServiceHelper.getBaseDataFilter("bd_accountview", orgIds, false);
            ListShowParameter showParam = (ListShowParameter) beforeF7SelectEvent.getFormShowParameter();
            ListFilterParameter filterParam = showParam.getListFilterParameter();
            // Both filters are added to the list filter, so offered accounts must belong to the
            // chosen table and also pass the base data filter built for the chosen organizations.
            filterParam.getQFilters().add(filter);
            filterParam.getQFilters().add(bdAccountview);
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        Object returnData = closedCallBackEvent.getReturnData();
        // A null return means the selector closed without a choice, and the current values are
        // kept.
        if ("fah_ck_dimselect".equalsIgnoreCase(actionId) && returnData != null) {
            FahBalanceDimRptModel model = (FahBalanceDimRptModel) returnData;
            this.getModel().setValue(DIM_Q, model.getShowMessage());
            // The JSON is written after the display text, so even if setting a blank text reaches
            // propertyChanged and clears dim_q_str, the new JSON is what remains.
            this.getModel().setValue(DIM_Q_STR, SerializationUtils.toJsonString(model));
        }
    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent evt) {
        DynamicObject rowData = evt.getRowData();
        if (null == rowData) {
            return;
        }
        // Field names are matched exactly and case-sensitively; clicks on any other column do
        // nothing.
        switch (evt.getFieldName()) {
            case "eventnumber":
                this.showEventPage(rowData);
                break;
            case "srcbillno":
                this.showSourceBillPage(rowData);
                break;
            case "glvoucherbillno":
                this.showGlVoucherPage(rowData);
                break;
            default:
                break;
        }
    }

    /**
     * 查看事件
     *
     * @param rowData
     */
    private void showEventPage(DynamicObject rowData) {
        // An id of zero means the row has no event, and nothing opens.
        long eventId = rowData.getLong(FahXLADetailRptField.SRCEVENTID.getField());
        if (eventId != 0) {
            BillShowParameter parameter = new BillShowParameter();
            parameter.setFormId("fah_event");
            parameter.setPkId(eventId);
            parameter.setStatus(OperationStatus.VIEW);
            parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            this.getView().showForm(parameter);
        }
    }

    /**
     * 查看业务单据
     *
     * @param rowData
     */
    private void showSourceBillPage(DynamicObject rowData) {
        long billId = rowData.getLong(FahXLADetailRptField.SRCBILLID.getField());
        String billType = rowData.getString(FahXLADetailRptField.SRCBILLTYPE.getField());
        // The form to open comes from the row's bill type, so both a non-zero id and a non-blank
        // type are needed.
        if (billId != 0 && StringUtils.isNotBlank(billType)) {
            BillShowParameter parameter = new BillShowParameter();
            parameter.setFormId(billType);
            parameter.setPkId(billId);
            parameter.setStatus(OperationStatus.VIEW);
            parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            this.getView().showForm(parameter);
        }
    }

    /**
     * 查看会计凭证
     *
     * @param rowData
     */
    private void showGlVoucherPage(DynamicObject rowData) {
        // Same voucher id processRowData used to fill the voucher bill number column.
        long glVoucherId = rowData.getLong(FahXLADetailRptField.GLVOUCHEID.getField());
        if (glVoucherId != 0) {
            BillShowParameter parameter = new BillShowParameter();
            parameter.setFormId("gl_voucher");
            parameter.setPkId(glVoucherId);
            parameter.setStatus(OperationStatus.VIEW);
            parameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            this.getView().showForm(parameter);
        }
    }

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        // Without the license the form is cancelled with this message and the parent's preOpenForm
        // is skipped.
        if (!LicenseUtil.hasFahLicenseWithUser()) {
            String msg = ResManager.loadKDString(
                    "没有“财务+供应链+制造分组”中“会计事件库”应用许可，请联系管理员。",
                    "FahEventListPlugin_3", "fi-ai-formplugin", new Object[0]);
            e.setCancel(true);
            e.setCancelMessage(msg);
        } else {
            super.preOpenForm(e);
        }
    }
}
