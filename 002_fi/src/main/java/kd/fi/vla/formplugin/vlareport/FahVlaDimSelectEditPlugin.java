/*
 * Backs a dialog where the user pairs dimensions with chosen values and sends the result back to
 * the form that opened it. When the data is bound, a JSON map from dimension id to a JSON list of
 * value ids, passed as custom parameter "vladimdatastr", is expanded into entry rows. Each row
 * shows a short name text built from the records it looks up. Clicking "dimvalue" opens a
 * multi-select list for the current row's dimension, and the close callback writes both the name
 * text and the JSON id list into that row. The dimension picker is limited to the source
 * dimensions of the structure given by "strucid". "btn_ok" folds all rows into a tuple of summary
 * text and a JSON map, which is returned to the parent.
 */
package kd.fi.vla.formplugin.vlareport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.CloseCallBack;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.CreateFormList;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.service.FahBaseRegDimDaoService;
import kd.fi.vla.fah.dao.vla.FahVLAStrucDao;
import kd.fi.vla.fah.dto.FahCkRegDimModel;

/**
 * 维度录入插件
 */
public class FahVlaDimSelectEditPlugin extends AbstractFormPlugin implements BeforeF7SelectListener {
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // These click keys are what click() dispatches on, and the F7 listener on vladimdata is
        // what makes beforeF7Select run for the dimension picker.
        this.addClickListeners("dimvalue", "btn_ok");
        BasedataEdit vladata = this.getControl("vladimdata");
        vladata.addBeforeF7SelectListener(this);
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        Object vladimdatastr = this.getView().getFormShowParameter().getCustomParam("vladimdatastr");
        // With no saved selection, the entry is left as the form created it.
        if (vladimdatastr == null || StringUtils.isBlank(vladimdatastr)) {
            return;
        }
        Map<Object,String> vlaDimDataMap = SerializationUtils.fromJsonString(vladimdatastr.toString(), Map.class);
        this.getModel().clearNoDataRow();
        this.createEntryData(vlaDimDataMap);
    }

    /**
     * 创建分录数据
     *
     * @param vlaDimDataMap 维度数据
     */
    private void createEntryData(Map<Object, String> vlaDimDataMap) {
        if (vlaDimDataMap.isEmpty()) {
            return;
        }
        // One row is created per map entry, and the returned indexes are used in the map's
        // iteration order, so row order follows that order.
        int[] entryRow = this.getModel().batchCreateNewEntryRow("entryentity", vlaDimDataMap.size());
        int index = 0;

        for (Map.Entry<Object, String> entryData : vlaDimDataMap.entrySet()) {
            int currIndex = entryRow[index++];
            //维度Id
            Long dimId = ObjectConverterFactory.getLong(entryData.getKey());
            //维度值
            String valueStr = entryData.getValue();
            //设置维度数据
            this.getModel().setValue("vladimdata", dimId, currIndex);
            //设置value
            if (StringUtils.isNotBlank(valueStr)) {
                // The dimension's metadata is read under the default universal journal scheme to
                // learn which entity holds its value records. If nothing is found, the continue
                // also skips setting dimvalue_real, so the row keeps only its dimension.
                List<FahCkRegDimModel> dimModels = FahBaseRegDimDaoService.getInstance().getFahRegDimModelFromIds(Collections.singletonList(dimId),
                        FAHCommonConstant.getDefault_Universal_Journal_SchemeId());
                if (dimModels.isEmpty()) {
                    continue;
                }
                FahCkRegDimModel dimModel = dimModels.get(0);
                String baseDataEntityName = null;
                // Base data dimensions query their referenced entity and assistant data dimensions
                // query bos_assistantdata_detail. Any other type gets no display name but still
                // keeps its raw value below.
                if (DataValueTypeEnum.BaseProp == dimModel.getDimDataType()) {
                    baseDataEntityName = dimModel.getRefBaseProp();
                } else if (DataValueTypeEnum.AssistProp == dimModel.getDimDataType()) {
                    baseDataEntityName = "bos_assistantdata_detail";
                }
                if (StringUtils.isNotBlank(baseDataEntityName)) {
                    StringBuilder name = new StringBuilder();
                    Boolean isBigName = false;
                    List<Long> idCol = SerializationUtils.fromJsonString(valueStr, List.class);
                    DynamicObjectCollection queryDataCol = QueryServiceHelper.query(baseDataEntityName, "id,name", new QFilter[]{new QFilter("id", "in", idCol)});
                    for (DynamicObject data : queryDataCol) {
                        // A name is appended only while the text is under 50 characters, and later
                        // names are dropped and flagged. Example: three 30-character names give 31
                        // chars, then 62, then the third is skipped and isBigName becomes true.
                        if (name.length() < 50) {
                            name.append(data.getString("name")).append(",");
                        } else {
                            isBigName = true;
                        }
                    }
                    // Truncated text keeps its trailing comma before "...". Otherwise the last
                    // comma is trimmed, and an empty result becomes "".
                    this.getModel().setValue("dimvalue", isBigName ? name + "..." : (name.length() > 0 ? name.delete(name.length() - 1, name.length()) : name) + "", currIndex);
                }
                // The raw JSON id list goes into dimvalue_real, which is what
                // generateVlaDimSelectData returns; dimvalue is display only.
                this.getModel().setValue("dimvalue_real",valueStr,currIndex);
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        // The clicked control's key selects the action, and keys other than the two registered
        // ones do nothing.
        String key_cl = ((Control) evt.getSource()).getKey();
        switch (key_cl) {
            case "dimvalue":
                this.selectVlaDimDataValue();
                break;
            case "btn_ok":
                this.generateVlaDimSelectData();
                break;
        }
    }

    /**
     * 生成维度选择数据
     */
    private void generateVlaDimSelectData() {
        DynamicObjectCollection entryentity = this.getModel().getEntryEntity("entryentity");
        StringBuilder sbd = new StringBuilder();
        Boolean isBigName = false;
        // The map is keyed by dimension id, so when two rows pick the same dimension the later
        // row's value replaces the earlier one, though both still appear in the summary text.
        Map<Long, String> entryMap = new HashMap<>(entryentity.size());
        for (DynamicObject entry : entryentity) {
            Object vladimdata = entry.get("vladimdata");
            // Rows with no dimension chosen add nothing to either the map or the text.
            if (vladimdata != null) {
                entryMap.put(ObjectConverterFactory.getLong(((DynamicObject) vladimdata).getPkValue()), entry.getString("dimvalue_real"));
                // Each piece is "srcdimname:dimvalue,", with the same 50-character cutoff used for
                // the row names.
                if (sbd.length() < 50) {
                    sbd.append(((DynamicObject) vladimdata).get("srcdimname"));
                    sbd.append(":");
                    sbd.append(entry.getString("dimvalue"));
                    sbd.append(",");
                } else {
                    isBigName = true;
                }
            }
        }
        String name = null;
        // The trailing comma is removed even when the text is truncated. With no usable rows, name
        // stays null.
        if (sbd.length() > 1) {
            name = sbd.subSequence(0, sbd.length() - 1).toString();
            name = isBigName ? name + "..." : name;
        }
        // The second element has the same shape of dimension id to JSON id list that
        // beforeBindData parses from "vladimdatastr".
        Tuple<String, String> result = new Tuple<>(name, SerializationUtils.toJsonString(entryMap));
        this.getView().returnDataToParent(result);
        this.getView().close();
    }

    /**
     * 维度数据-录入
     */
    private void selectVlaDimDataValue() {
        int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
        Object dimdata = this.getModel().getValue("vladimdata", rowIndex);
        // A value list can only be opened once the current row has a dimension.
        if (StringUtils.isBlank(dimdata)) {
            this.getView().showErrorNotification(ResManager.loadKDString("请先选择维度信息。", "FahDimSelectEditPlugin_2", "fi-ai-formplugin"));
            return;
        }
        DynamicObject vlaDimData = (DynamicObject) dimdata;
        DataValueTypeEnum dimDataType = DataValueTypeEnum.getEnum(vlaDimData.getString("dimdatatype"));
        // Only base data and assistant data dimensions have a record list to pick from.
        if (!(DataValueTypeEnum.BaseProp == dimDataType || DataValueTypeEnum.AssistProp == dimDataType)) {
            this.getView().showErrorNotification(ResManager.loadKDString("非基础资料、辅助资料维度，暂不支持录入。", "FahDimSelectEditPlugin_3", "fi-ai-formplugin"));
            return;
        }
        ListShowParameter showListForm;
        if (DataValueTypeEnum.AssistProp == dimDataType) {
            showListForm = (ListShowParameter) CreateFormList.createShowListForm("bos_assistantdata_detail", this.getPageCache());
            ListFilterParameter filterParameter = new ListFilterParameter();
            // The assistant data list is narrowed to the group referenced by the dimension's
            // refassitprop.
            filterParameter.getQFilters().add(new QFilter("group.id", "in", vlaDimData.getLong("refassitprop")));
            showListForm.setListFilterParameter(filterParameter);
        } else {
            showListForm = (ListShowParameter) CreateFormList.createShowListForm(vlaDimData.getString("refbaseprop"), this.getPageCache());
        }
        showListForm.setMultiSelect(true);
        // This action id is what routes the selection back into closedCallBack.
        showListForm.setCloseCallBack(new CloseCallBack(getClass().getName(), "fah_ck_vladimvalue"));
        this.getView().showForm(showListForm);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        Object returnData = closedCallBackEvent.getReturnData();
        // The row is the current one when the list closes, which is normally the row whose
        // "dimvalue" was clicked.
        int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
        switch (actionId) {
            case "fah_ck_vladimvalue":
                // A null return, as when the list is closed without selecting, or an empty
                // selection leaves the row unchanged.
                if (returnData != null) {
                    ListSelectedRowCollection rows = (ListSelectedRowCollection) returnData;
                    if (rows.isEmpty()) {
                        return;
                    }
                    List<Long> valueCol = new ArrayList<>(rows.size());
                    StringBuilder sbd = new StringBuilder();
                    Boolean isBigName = false;
                    for (ListSelectedRow row : rows) {
                        valueCol.add(ObjectConverterFactory.getLong(row.getPrimaryKeyValue()));
                        if (sbd.length() < 50) {
                            sbd.append(row.getName()).append(",");
                        } else {
                            isBigName = true;
                        }
                    }
                    // The last comma is dropped here even when the text is truncated, unlike the
                    // row text built in createEntryData.
                    String name = sbd.subSequence(0, sbd.length() - 1).toString();
                    //设置value
                    this.getModel().setValue("dimvalue", isBigName ? name + "..." : name, rowIndex);
                    // The ids are stored as a JSON array, the same format createEntryData parses
                    // back from the map values.
                    this.getModel().setValue("dimvalue_real", SerializationUtils.toJsonString(valueCol), rowIndex);
                }
                break;
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
        String key_beforeF7 = ((Control) beforeF7SelectEvent.getSource()).getKey();
        if (key_beforeF7.equalsIgnoreCase("vladimdata")) {
            Object strucId = this.getView().getFormShowParameter().getCustomParam("strucid");
            // A structure id limits the picker to that structure's source dimensions. Without one,
            // the filter "1 = -1" matches nothing, so the list is empty.
            if (StringUtils.isNotBlank(strucId)) {
                List<Long> srcDimIds = FahVLAStrucDao.queryStrucSrcDimIds(ObjectConverterFactory.getLong(strucId));
                beforeF7SelectEvent.addCustomQFilter(new QFilter("id", "in", srcDimIds));
            } else {
                beforeF7SelectEvent.addCustomQFilter(new QFilter("1", "=", "-1"));
            }
        }
    }
}
