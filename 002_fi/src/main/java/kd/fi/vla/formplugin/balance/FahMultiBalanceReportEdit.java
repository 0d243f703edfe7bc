/*
 * Drives the filter panel of a multi-balance report. It keeps the start and end date pickers
 * bounded by each other and limits the account picker to the chosen account table and accounting
 * organizations. It also opens a modal dimension selector whose result is stored back into the
 * form. Clicking balancedim opens form fah_ck_dimselect with the account table id and the current
 * balancedim_str. closedCallBack takes the returned FahBalanceDimRptModel and writes its display
 * text to balancedim and its JSON to balancedim_str. Clearing balancedim also clears
 * balancedim_str, so the two fields stay in step.
 */
package kd.fi.vla.formplugin.balance;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.DateEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.report.plugin.AbstractReportFormPlugin;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dto.FahBalanceDimRptModel;

public class FahMultiBalanceReportEdit extends AbstractReportFormPlugin implements BeforeF7SelectListener {

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // The account field gets this plugin as its before-F7 listener so beforeF7Select can
        // filter or cancel the account list; balancedim is registered for clicks so click can open
        // the selector.
        BasedataEdit account = this.getControl("account");
        account.addBeforeF7SelectListener(this);
        this.addClickListeners("balancedim");
    }

    @Override
    public void initialize() {
        super.initialize();

    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        Object startdate = this.getModel().getValue("startdate");
        Object enddate = this.getModel().getValue("enddate");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        DateEdit enddate_edit = this.getControl("enddate");
        // After binding, each date field's limit comes from the other field's current value; when
        // that value is blank, the fixed bounds 1970-01-01 and 2099-01-01 are used instead.
        if (StringUtils.isNotBlank(startdate)) {
            enddate_edit.setMinDate((Date) startdate);
        } else {
            try {
                // ParseException is checked and must be handled, though the constant literal
                // matches the yyyy-MM-dd pattern.
                enddate_edit.setMinDate(sdf.parse("1970-01-01"));
            } catch (ParseException ex) {
                throw new RuntimeException(ex);
            }
        }

        DateEdit startdate_edit = this.getControl("startdate");
        if (StringUtils.isNotBlank(enddate)) {
            startdate_edit.setMaxDate((Date) enddate);
        } else {
            try {
                startdate_edit.setMaxDate(sdf.parse("2099-01-01"));
            } catch (ParseException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    public boolean verifyQuery(ReportQueryParam queryParam) {
        return super.verifyQuery(queryParam);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first entry of the change set is read.
        ChangeData data = e.getChangeSet()[0];
        String propName = e.getProperty().getName();
        if (propName.equalsIgnoreCase("balancedim")) {
            Object newValue = data.getNewValue();
            // Clearing the displayed dimension text also clears the stored JSON, so a stale
            // selection is not kept.
            if (StringUtils.isBlank(newValue)) {
                this.getModel().setValue("balancedim_str", null);
            }
        } else if (propName.equalsIgnoreCase("startdate")) {
            Object newValue = data.getNewValue();
            // Picking a start date raises the end date's minimum; clearing the start date leaves
            // the previous bound in place, because blank values are ignored here.
            if (StringUtils.isNotBlank(newValue)) {
                DateEdit enddate = this.getControl("enddate");
                enddate.setMinDate((Date) newValue);
            }
        } else if (propName.equalsIgnoreCase("enddate")) {
            Object newValue = data.getNewValue();
            // Picking an end date lowers the start date's maximum; a blank value again leaves the
            // earlier bound unchanged.
            if (StringUtils.isNotBlank(newValue)) {
                DateEdit startdate = this.getControl("startdate");
                startdate.setMaxDate((Date) newValue);
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key_cl = ((Control) evt.getSource()).getKey();
        if ("balancedim".equalsIgnoreCase(key_cl)) {
            Object accounttable = this.getModel().getValue("accounttable");
            Object balancedim_str = this.getModel().getValue("balancedim_str");
            if (accounttable == null) {
                this.getView().showErrorNotification(ResManager.loadKDString("请先选择科目表。", "FahMultiBalanceReportEdit_0", "fi-ai-formplugin"));
                return;
            }
            // Only the table's id is passed, together with the raw balancedim_str value, which is
            // null until a selection has been stored.
            long accountTableId = ((DynamicObject) accounttable).getLong("id");
            FormShowParameter param = new FormShowParameter();
            param.setFormId("fah_ck_dimselect");
            param.getOpenStyle().setShowType(ShowType.Modal);
            param.setCustomParam("accounttable", accountTableId);
            param.setCustomParam("balancedim_str", balancedim_str);
            // closedCallBack checks for the action id "fah_ck_dimselect" to recognise this
            // dialog's result.
            param.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_dimselect"));
            this.getView().showForm(param);
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        String key_beforeF7 = ((Control) beforeF7SelectEvent.getSource()).getKey();
        if ("account".equalsIgnoreCase(key_beforeF7)) {
            Object accounttable = this.getModel().getValue("accounttable");
            MulBasedataDynamicObjectCollection orgs = (MulBasedataDynamicObjectCollection) this.getModel().getValue("orgs");
            // Both an account table and at least one organization are required; otherwise an error
            // is shown and the F7 is cancelled, so the account list does not open.
            if (accounttable == null) {
                this.getView().showErrorNotification(ResManager.loadKDString("请先选择科目表。", "FahMultiBalanceReportEdit_0", "fi-ai-formplugin"));
                beforeF7SelectEvent.setCancel(true);
                return;
            }
            if (orgs.isEmpty()) {
                this.getView().showErrorNotification(ResManager.loadKDString("请先选择核算组织。", "FahMultiBalanceReportEdit_1", "fi-ai-formplugin"));
                beforeF7SelectEvent.setCancel(true);
                return;
            }

            long accountTableId = ((DynamicObject) accounttable).getLong("id");

            List<Long> orgIds = new ArrayList<>(orgs.size());
            for (DynamicObject org : orgs) {
                // Each entry of the multi-basedata collection refers to an organization, and its
                // id is read through the fbasedataid.id path.
                orgIds.add(org.getLong("fbasedataid.id"));
            }

            // The account list is narrowed in two ways: to rows of the chosen account table, and
            // by the bd_accountview base data filter built from the selected org ids. Both filters
            // are added to the list's existing filters.
            QFilter filter = new QFilter("accounttable", "=", accountTableId);
            QFilter bdAccountview = BaseDataServiceHelper.getBaseDataFilter("bd_accountview", orgIds, false);
            ListShowParameter showParam = (ListShowParameter) beforeF7SelectEvent.getFormShowParameter();
            ListFilterParameter filterParam = showParam.getListFilterParameter();
            filterParam.getQFilters().add(filter);
            filterParam.getQFilters().add(bdAccountview);
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        Object returnData = closedCallBackEvent.getReturnData();
        if ("fah_ck_dimselect".equalsIgnoreCase(actionId)) {
            // A null return leaves both fields unchanged; otherwise the data is cast to
            // FahBalanceDimRptModel.
            if (returnData != null) {
                FahBalanceDimRptModel model = (FahBalanceDimRptModel) returnData;
                this.getModel().setValue("balancedim", model.getShowMessage());
                this.getModel().setValue("balancedim_str", SerializationUtils.toJsonString(model));
            }
        }
    }
}
