/*
 * Supports the voucher change settings bill by limiting which apps and bills can be picked and by
 * keeping an entry of voucher fields. Both F7 pickers are narrowed through getDapBillInfo, which
 * queries bill entities that have vouchers enabled and a deployed app. Clicking addfield opens the
 * ai_vchselectfield modal with the field keys already chosen. When that modal closes,
 * closedCallBack turns the returned name-to-key map into new entry rows. afterBindData refills
 * each row's display name from VchChangeSelectEdit.getFieldMap.
 */
package kd.fi.ai.formplugin.vchfieldchange;

import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.bill.AbstractBillPlugIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.AbstractFormDataModel;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.TableValueSetter;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.MulBasedataEdit;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.enums.CheckBoxEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @description 描述：凭证修改变更设置
 */
public class VchChangeFieldEdit extends AbstractBillPlugIn {

    /** 属性 */
    private final static String VOUCHER_FIELD_NAME = "voucherfieldname";
    /**
     * In the entry, voucherfield holds a property key from getFieldMap and voucherfieldname holds
     * its display text; applyapp is the multi-select of apps that narrows the applybill choices.
     */
    private final static String VOUCHER_FIELD = "voucherfield";
    private final static String ENTRY_ENTITY = "entryentity";
    private final static String APPLY_APP = "applyapp";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // addfield is registered as a click and reached through the fieldtoolbarap item-click
        // listener; only itemClick reacts to it.
        addClickListeners("addfield");
        addItemClickListeners("fieldtoolbarap");
        MulBasedataEdit applyBill = this.getControl("applybill");
        applyBill.addBeforeF7SelectListener(evt -> {
            ListShowParameter listParam = (ListShowParameter) evt.getFormShowParameter();
            // 业务应用过滤
            DynamicObjectCollection applyApps = (DynamicObjectCollection) this.getModel().getValue(APPLY_APP);
            Set<String> appIds = new HashSet<>();
            // The list is limited by bizappid only when apps are chosen; with none chosen, every
            // bill passing the later filters is offered.
            if(null != applyApps && !applyApps.isEmpty()){
                for (Object o : applyApps) {
                    DynamicObject applyApp = (DynamicObject)o;
                    appIds.add(applyApp.getString("fbasedataid_id"));
                }
                listParam.getListFilterParameter().getQFilters().add(new QFilter("bizappid", "in", appIds));
            }
            // 启用凭证的单据过滤
            Set<Object> bills = getDapBillInfo(Boolean.FALSE);
            // FALSE makes getDapBillInfo return entity ids, so a bill must also have vouchers
            // enabled, be a BillFormModel and belong to an app with deploystatus "2".
            listParam.getListFilterParameter().getQFilters().add(new QFilter("id", "in", bills));
            // 单据模型过滤
            listParam.getListFilterParameter().getQFilters().add(new QFilter("modeltype", "=", "BillFormModel"));
        });

        MulBasedataEdit applyApp = this.getControl("applyapp");
        applyApp.addBeforeF7SelectListener( evt -> {
            // TRUE returns the owning app ids of those same bills, so only apps owning at least
            // one such bill can be picked.
            Set<Object> appIds = getDapBillInfo(Boolean.TRUE);
            ListShowParameter listParam = (ListShowParameter) evt.getFormShowParameter();
            listParam.getListFilterParameter().getQFilters().add(new QFilter("id", "in", appIds));
        });
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // Rows store only the field key, and the display name is looked up again on every bind.
        // Keys that are missing from the map, or that have blank names, keep their old name.
        DynamicObjectCollection entity = this.getModel().getEntryEntity(ENTRY_ENTITY);
        if(null != entity && !entity.isEmpty()){
            Map<String, String> fieldMap = VchChangeSelectEdit.getFieldMap();
            for (int i = 0; i < entity.size(); i++) {
                DynamicObject row = entity.get(i);
                String voucherField = row.getString(VOUCHER_FIELD);
                String fieldName = fieldMap.get(voucherField);
                if(StringUtils.isNotBlank(fieldName)){
                    this.getModel().setValue(VOUCHER_FIELD_NAME, fieldName, i);
                }
            }
        }
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String key = evt.getItemKey();
        if("addfield".equals(key)){
            showSelectField();
        }
    }

    /*
     * 打开新增独立字段界面
     */
    private void showSelectField() {
        FormShowParameter param = new FormShowParameter();
        param.setFormId("ai_vchselectfield");
        param.getOpenStyle().setShowType(ShowType.Modal);
        // The action id is shared with VchChangeSelectEdit so that closedCallBack can recognise
        // this modal's return.
        param.setCloseCallBack(new CloseCallBack(this, VchChangeSelectEdit.CLOSE_ACTION));
        Map<String, Object> map = new HashMap<>();
        // The picker hides the keys in selectField and uses usebizvoucheredit to restrict its list
        // to the business-voucher set.
        map.put("selectField", SerializationUtils.toJsonString(getSelectField()));
        map.put("usebizvoucheredit", this.getModel().getValue("usebizvoucheredit"));
        param.setCustomParams(map);
        this.getView().showForm(param);;
    }

    /*
     * 获取已选字段
     */
    private Set<String> getSelectField(){
        IDataModel model = this.getModel();
        int row = model.getEntryRowCount(ENTRY_ENTITY);
        // A set, so a key repeated in the entry is sent once; each value goes through
        // String.valueOf.
        Set<String> field = new HashSet<>(row);
        for (int i = 0; i < row; i++) {
            field.add(String.valueOf(model.getValue(VOUCHER_FIELD, i)));
        }
        return field;
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closed) {
        super.closedCallBack(closed);
        String actionId = closed.getActionId();
        // The return is a JSON map of display name to field key; a null return adds nothing.
        if(VchChangeSelectEdit.CLOSE_ACTION.equals(actionId) && closed.getReturnData() != null){
            dealFieldMap(SerializationUtils.fromJsonString(
                    String.valueOf(closed.getReturnData()), Map.class));
        }
    }

    /*
     * 处理选中的对象
     */
    private void dealFieldMap(Map<String, String> fieldmap) {
        TableValueSetter vs = new TableValueSetter();
        vs.addField(VOUCHER_FIELD_NAME);
        vs.addField(VOUCHER_FIELD);
        // Keys fill voucherfieldname and values fill voucherfield. Rows are appended after the
        // existing ones, and the picker has already hidden the keys sent by getSelectField.
        fieldmap.forEach((key, value) -> vs.addRow(
                new Object[]{key, value}));
        AbstractFormDataModel model = (AbstractFormDataModel)this.getModel();
        model.beginInit();
        model.batchCreateNewEntryRow(ENTRY_ENTITY, vs);
        model.endInit();
        this.getView().updateView(ENTRY_ENTITY);;
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String name = e.getProperty().getName();
        IDataModel model = this.getModel();
        // Clearing applybill keeps the chosen bills consistent with the app filter applied in its
        // F7 listener.
        if(APPLY_APP.equals(name)){
            model.setValue("applybill", null);
        }
    }

    /*
     * 获取启用凭证的单据或其所属应用
     */
    private Set<Object> getDapBillInfo(Boolean isAppId){
        // 过滤表单
        QFilter modeltypeQfilter = new QFilter("modeltype", "=", "BillFormModel");
        // 启用凭证
        QFilter voucherQfilter = new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue());
        // 是否部署
        QFilter appFilter = new QFilter("bizappid.deploystatus", "=", "2");
        // Results are ordered by app number; the set removes duplicates, so several bills of one
        // app give one app id.
        DynamicObjectCollection query = QueryServiceHelper.query("bos_entityobject",
                "id,bizappid.id", new QFilter[]{ voucherQfilter,
                        modeltypeQfilter, appFilter }, "bizappid.number");
        Set<Object> objs = new HashSet<>();
        if(Boolean.TRUE.equals(isAppId)){
            for (DynamicObject dyo : query) {
                objs.add(dyo.get("bizappid.id"));
            }
        } else {
            for (DynamicObject dyo : query) {
                objs.add(dyo.get("id"));
            }
        }
        return objs;
    }
}
