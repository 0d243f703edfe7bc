/*
 * A form plugin for a dimension bill with an "entryentity" entry grid. Grid rows are filled in
 * three ways. The "dimdataname" control opens a base data list for the current row. The "batchadd"
 * toolbar item opens a multi-select form that adds one row per returned record. Saving writes a
 * dim-type "4" row built from the "srcdata" field. Close callback ids "dimdataname" and "batchadd"
 * route the results back into closedCallBack. In any status other than add-new, the view of
 * "srcdata" and the grid is refreshed after data is created and bound.
 */
package kd.fi.vla.formplugin;

import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.CreateFormList;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;

/**
 * 价财维度表单插件
 */
public class FahVlaDimEditPlugin extends AbstractFormPlugin {


    @Override
    public void afterCreateNewData(EventObject e) {
        // New bills skip the refresh, so only records opened from existing data redraw these two
        // controls.
        super.afterCreateNewData(e);
        // 如果是编辑状态,才更新分体式单据和子表
        if(!isAddNew()){
            refreshData();
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // 如果是编辑状态,才更新分体式单据和子表
        if(!isAddNew()){
            refreshData();
        }
    }

    private void refreshData(){
        // Only these two views are redrawn. Other fields rely on the normal binding.
        this.getView().updateView("srcdata");
        this.getView().updateView("entryentity");
    }

    /**
     * 查询基础资料名称，以id-名称键值对存储在map中
     */
    private Map<Long, String> queryName(Set<Long> ids, String baseDataName) {
        // With an empty id set or a blank entity name, the method returns an empty map without
        // querying. Otherwise each returned row adds one id-to-name pair.
        Map<Long, String> result = new HashMap<>(ids.size());
        if (!ids.isEmpty() && !StringUtils.isBlank(baseDataName)) {
            //DynamicObjectCol查询出的对象属性
            DynamicObjectCollection dataCol = QueryServiceHelper.query(baseDataName, "id,name", (new QFilter("id", "in", ids)).toArray());
            for (DynamicObject data : dataCol) {
                result.put(data.getLong("id"), data.getString("name"));
            }
            return result;
        } else {
            return result;
        }
    }

    public void initialize() {
        super.initialize();

    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Clicks on the "dimdataname" control reach click, and items on "advcontoolbarap" reach
        // itemClick.
        this.addClickListeners(new String[]{"dimdataname"});
        // 增加批量新增按钮
        this.addItemClickListeners("advcontoolbarap");
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        String itemKey = evt.getItemKey();
        if ("batchadd".equals(itemKey)) {
            this.showMulBaseDataList();
        }
    }

    private void showMulBaseDataList(){
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_vla_multibasedatalist");
        // The "batchadd" id makes closedCallBack parse the form's JSON return into new rows.
        CloseCallBack pageClose = new CloseCallBack(this, "batchadd");
        showParameter.setCloseCallBack(pageClose);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        if (ctlSource.getKey().equals("dimdataname")) {
            this.showBaseDataList();
        }
    }

    private boolean isAddNew() {
        // Add-new is read from the status the form was opened with, not from the model's state.
        return OperationStatus.ADDNEW.equals(this.getView().getFormShowParameter().getStatus());
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        AbstractOperate source = (AbstractOperate) args.getSource();
        String operateKey = source.getOperateKey();
        if ("save".equals(operateKey)) {
            Object srcdata = this.getModel().getValue("srcdata");
            // Without a source record, the save is cancelled and no grid row is touched.
            if (srcdata == null) {
                this.getView().showErrorNotification(ResManager.loadKDString("请选择主字段数据来源。","FahVlaDimEditPlugin_2", "fi-ai-formplugin"));
                args.setCancel(true);
            } else {
                DynamicObject data = (DynamicObject)srcdata;
                // Each save fills the entry row built from the source record with dim type "4",
                // reusing an existing row for the same source before appending a new one.
                int entryentity = -1;
                int rowCount = this.getModel().getEntryRowCount("entryentity");
                // The loop stops at the first row whose dim type is "4" and whose source id
                // matches. Both sides go through String.valueOf, so a Long 88 matches the string
                // "88". For example, rows with types 1 and 4 where the type-4 row holds 88 reuse
                // that type-4 row.
                for (int i = 0; i < rowCount && entryentity < 0; i++) {
                    if ("4".equals(String.valueOf(this.getModel().getValue("dimtype", i)))
                            && String.valueOf(data.get("id")).equals(String.valueOf(this.getModel().getValue("dimrefsrcid", i)))) {
                        entryentity = i;
                    }
                }
                if (entryentity < 0) {
                    entryentity = this.getModel().createNewEntryRow("entryentity");
                }
                this.getModel().setValue("dimtype", "4", entryentity);
                this.getModel().setValue("dimrefsrcid", data.get("id"), entryentity);
                this.getModel().setValue("dimdataname", data.get("name"), entryentity);
                this.getModel().setValue("createtime", new Date(), entryentity);
                this.getModel().setValue("dimdatatype",  Long.valueOf(1L), entryentity);
            }
            // The table name is set only on a new bill from its number, so "A01" becomes
            // "t_fah_vla_A01". Existing bills keep their value.
            if (isAddNew()) {
                this.getModel().setValue("regcktable", "t_fah_vla_" + this.getModel().getValue("number"));
            }
        }
    }

    private void showBaseDataList() {
        int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
        Object dimtype = this.getModel().getValue("dimtype", rowIndex);
        // The row's dim type picks which base data list to open, so a row with no type gets an
        // error instead.
        if (dimtype == null) {
            this.getView().showErrorNotification(ResManager.loadKDString("请选择维度所属的分组类别。","FahVlaDimEditPlugin_1", "fi-ai-formplugin"));
        } else {
            // The dim type string is parsed to a DimCategoryEnum, which gives the base data entity
            // name listed in the selector.
            String basedataName = DimCategoryEnum.parse(dimtype.toString()).getBasedataName();
            FormShowParameter showParameter = CreateFormList.createShowListForm(basedataName, this.getPageCache());
            // CloseCallback设置标识为区分关闭单据界面
            CloseCallBack closeCallBack = new CloseCallBack(this, "dimdataname");
            showParameter.setCloseCallBack(closeCallBack);
            this.getView().showForm(showParameter);
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        switch (actionId) {
            case "dimdataname":
                ListSelectedRowCollection rows = (ListSelectedRowCollection) closedCallBackEvent.getReturnData();
                // Cancelling or closing the selector with no selection leaves the row unchanged.
                if (rows == null || rows.size() == 0) {
                    return;
                }

                // Only the first selected row is used. It is written to whatever grid row is
                // current when the selector closes.
                int subindex = this.getModel().getEntryCurrentRowIndex("entryentity");
                this.getModel().setValue("dimrefsrcid", rows.get(0).getPrimaryKeyValue().toString(), subindex);
                this.getModel().setValue("dimdataname", rows.get(0).getName(), subindex);
                this.getModel().setValue("createtime", new Date(), subindex);
                this.getModel().setValue("dimdatatype", Long.valueOf(1L), subindex);
                return;
            case "batchadd":
                Object returnData = closedCallBackEvent.getReturnData();
                if (returnData != null) {
                    // The return is JSON with "dimtype" and "basedata". "basedata" is itself a
                    // JSON map of record id to name.
                    Map<String, Object> returnMap = (Map<String, Object>) SerializationUtils.fromJsonString(returnData.toString(), Map.class);
                    Object dimtype = returnMap.get("dimtype");
                    Object basedata = returnMap.get("basedata");
                    // If "basedata" is missing, no rows are added.
                    if (basedata != null) {
                        Map<Long, String> baseDataMap = (Map<Long, String>) SerializationUtils.fromJsonString(basedata.toString(), Map.class);
                        // One row is created per map entry, so a two-entry map adds two rows. All
                        // rows share the returned dim type and are filled in the map's iteration
                        // order.
                        int[] entryentities = this.getModel().batchCreateNewEntryRow("entryentity",baseDataMap.size());
                        int i = 0;
                        for (Map.Entry<Long, String> entry : baseDataMap.entrySet()) {
                            this.getModel().setValue("dimtype", dimtype, entryentities[i]);
                            this.getModel().setValue("dimrefsrcid", entry.getKey(), entryentities[i]);
                            this.getModel().setValue("dimdataname", entry.getValue(), entryentities[i]);
                            this.getModel().setValue("createtime", new Date(), entryentities[i]);
                            this.getModel().setValue("dimdatatype", Long.valueOf(1L), entryentities[i]);
                            i++;
                        }
                    }
                }
            default:
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
    }
}
