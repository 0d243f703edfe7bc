/*
 * Drives a dialog where the user lists balance-report dimensions in the "entryentity" grid, each
 * row holding a dimension type, a chosen dimension and optional values, with display text in
 * "dimdata"/"dimvalue" and ids in the "_real" fields. On open it narrows the type combo to the
 * "dimTypes" custom param and, when a JSON FahBalanceDimRptModel arrives as "balancedim_str",
 * rebuilds one row per dimension. Clicking "dimdata" or "dimvalue" opens a picker whose close
 * callback writes into the current row. Changing a row's type clears that row. Clicking OK folds
 * the rows back into a FahBalanceDimRptModel with a short summary text, returns it to the parent
 * and closes.
 */
package kd.fi.vla.formplugin.balance;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.ComboProp;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.CreateFormList;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.FahBalanceDimDao;
import kd.fi.vla.fah.dto.FahBalanceDimRptModel;

/**
 * 维度选择
 */
public class FahDimSelectEditPlugin extends AbstractFormPlugin {
    /**
     * Separator inside "sourceentity" for assistant-data sources, as in
     * "bos_assistantdata_detail-dimse-<groupId>". selectDimRealValue splits on it to get the list
     * entity and group, and queryDimValueName looks for it to choose the assistant-data entity.
     */
    private static final String interlude = "-dimse-";
    /**
     * Entity number queried for assistant-data values; it is also the left half of every composite
     * "sourceentity" value.
     */
    private static final String bos_assistantdata_detail = "bos_assistantdata_detail";
    /**
     * Captions for the three entity numbers offered under dimension type 5, filled once in the
     * static block; createEntryData looks a caption up by entity number when rebuilding type-5
     * rows.
     */
    private static final Map<String, String> numberAndNameMap = new HashMap<>(3);

    static {
        numberAndNameMap.put("fah_evt_class", ResManager.loadKDString("业务大类", "FahDimBalanceRptUtils_4", "fi-ai-business"));
        numberAndNameMap.put("fah_evt_type", ResManager.loadKDString("业务小类", "FahDimBalanceRptUtils_5", "fi-ai-business"));
        numberAndNameMap.put("fah_evt_linetype", ResManager.loadKDString("事件行类型", "FahDimBalanceRptUtils_6", "fi-ai-business"));
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // These three keys are exactly the cases handled in click; other controls are not listened
        // to.
        this.addClickListeners("dimdata", "dimvalue", "btn_ok");
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // Runs before beforeBindData, so the combo is already narrowed when saved rows are written
        // back.
        this.resetDimTypeCombo();
    }

    private void resetDimTypeCombo(){
        // With no "dimTypes" param the combo keeps all its items. Otherwise only items whose value
        // is in the list are kept, in the combo's own order. For example, dimTypes ["1","3"]
        // leaves two items in the order the property defines them.
        List<String> dimTypes = (List<String>) this.getView().getFormShowParameter().getCustomParam("dimTypes");
        if(null != dimTypes){
            List<ComboItem> comboItems = new ArrayList<>(8);
            ComboEdit comboEdit = this.getControl("dimtype");
            // Captions come from the property's combo items, so the reduced list shows the same
            // names as the full one.
            ComboProp comboProp = (ComboProp) comboEdit.getDesenPropByEntry();
            comboProp.getComboItems().stream().filter(t -> dimTypes.contains(t.getValue())).forEach(t -> {
                ComboItem comboItem = new ComboItem();
                comboItem.setValue(t.getValue());
                comboItem.setCaption(t.getName());
                comboItems.add(comboItem);
            });
            comboEdit.setComboItems(comboItems);
        }
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        // "balancedim_str" carries the JSON of a model this dialog returned earlier; when it is
        // null or blank the grid stays as created.
        Object balancedimStr = this.getView().getFormShowParameter().getCustomParam("balancedim_str");
        if (balancedimStr == null || StringUtils.isBlank(balancedimStr)) {
            return;
        }
        FahBalanceDimRptModel dimModel = SerializationUtils.fromJsonString(balancedimStr.toString(), FahBalanceDimRptModel.class);
        // Drops rows that hold no data before createEntryData appends its rows, so the rebuilt
        // grid does not begin with a blank default row.
        this.getModel().clearNoDataRow();

        this.createEntryData(dimModel);
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        // Any click source other than the three registered keys falls through the switch and does
        // nothing.
        String key_cl = ((Control)evt.getSource()).getKey();
        switch (key_cl) {
            case "dimdata": // 维度信息
                this.selectDimData();
                break;
            case "dimvalue": // 具体值
                this.selectDimRealValue();
                break;
            case "btn_ok":
                generateDimData();
                break;
        }
    }

    // 构建返回数据
    private void generateDimData() {
        // A row missing its type or its dimension is skipped. Every other row becomes one map
        // entry keyed by its dimension id: a long for types 0–4, and the entity number string for
        // type 5. The entry's value is the id list parsed from the JSON in "dimvalue_real", or an
        // empty list when no values were picked. Rows with the same type and dimension share a
        // key, so the later row replaces the earlier one.
        FahBalanceDimRptModel result = new FahBalanceDimRptModel();
        DynamicObjectCollection entryentity = this.getModel().getEntryEntity("entryentity");
        StringBuilder sbd = new StringBuilder();
        Boolean isBigName = false;
        for (DynamicObject entry : entryentity) {
            Object dimtype = entry.get("dimtype");
            Object dimdata = entry.get("dimdata_real");
            Object dimvalue = entry.get("dimvalue_real");
            //维度 维度类型 为空不进行处理
            if (StringUtils.isBlank(dimtype) || StringUtils.isBlank(dimdata)) {
                continue;
            }
            // Type codes map to model maps as 0 common, 1 account assist, 2 biz, 3 desc, 4
            // multi-flow assist and 5 biz simple. An unmatched code adds nothing to the model but
            // is still written into the summary text below.
            switch (dimtype.toString()) {
                case "0":
                    result.getDimValueMap_common().put(ObjectConverterFactory.getLong(dimdata), StringUtils.isNotBlank(dimvalue) ? SerializationUtils.fromJsonString(dimvalue.toString(), List.class) : new ArrayList<>());
                    break;
                case "1":
                    result.getDimValueMap_acctAsst().put(ObjectConverterFactory.getLong(dimdata), StringUtils.isNotBlank(dimvalue) ? SerializationUtils.fromJsonString(dimvalue.toString(), List.class) : new ArrayList<>());
                    break;
                case "2":
                    result.getDimValueMap_biz().put(ObjectConverterFactory.getLong(dimdata), StringUtils.isNotBlank(dimvalue) ? SerializationUtils.fromJsonString(dimvalue.toString(), List.class) : new ArrayList<>());
                    break;
                case "3":
                    result.getDimValueMap_desc().put(ObjectConverterFactory.getLong(dimdata), StringUtils.isNotBlank(dimvalue) ? SerializationUtils.fromJsonString(dimvalue.toString(), List.class) : new ArrayList<>());
                    break;
                case "4":
                    result.getDimValueMap_mcflowAsst().put(ObjectConverterFactory.getLong(dimdata), StringUtils.isNotBlank(dimvalue) ? SerializationUtils.fromJsonString(dimvalue.toString(), List.class) : new ArrayList<>());
                    break;
                case "5":
                    result.getBizSimpleValueMap().put(ObjectConverterFactory.getString(dimdata), StringUtils.isNotBlank(dimvalue) ? SerializationUtils.fromJsonString(dimvalue.toString(), List.class) : new ArrayList<>());
                    break;
            }
            // The length check runs before appending, so the text can pass 50 characters by one
            // pair. For example, if two pairs already total 56 characters, a third row only sets
            // isBigName, and "..." is added to the text.
            if (sbd.length() < 50) {
                Object data = entry.get("dimdata");
                Object value = entry.get("dimvalue");
                sbd.append(data);
                sbd.append(":");
                sbd.append(value);
                sbd.append(",");
            } else {
                isBigName = true;
            }
        }

        // Strips the trailing comma. When every row was skipped the builder is empty and
        // showMessage is never set.
        if (sbd.length() > 1) {
            String name = sbd.subSequence(0, sbd.length() - 1).toString();
            result.setShowMessage(isBigName ? name + "..." : name);
        }
        // The model reaches the parent through the parent's close callback; closing afterwards
        // ends the dialog.
        this.getView().returnDataToParent(result);
        this.getView().close();
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first change in the set is read, and it supplies the old and new values.
        ChangeData data = e.getChangeSet()[0];
        String propName = e.getProperty().getName();

        // Clearing the visible values must also clear the ids; otherwise generateDimData would
        // still return values the user erased.
        if (propName.equalsIgnoreCase("dimvalue")) {  // 维度具体值
            Object newValue = data.getNewValue();
            if (StringUtils.isBlank(newValue)) {
                this.getModel().setValue("dimvalue_real", null);
            }
        } else if (propName.equalsIgnoreCase("dimtype")) { // 维度类型
            Object oldValue = data.getOldValue();
            Object newValue = data.getNewValue();

            // Reselecting the same type keeps the row's dimension and values.
            if (Objects.equals(newValue, oldValue)) {
                return;
            }

            // A new type makes the chosen dimension, its source and its values meaningless, so all
            // five dependent fields of the current row are cleared.
            int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
            this.getModel().setValue("dimdata", null, rowIndex);
            this.getModel().setValue("dimdata_real", null, rowIndex);
            this.getModel().setValue("sourceentity", null, rowIndex);
            this.getModel().setValue("dimvalue", null, rowIndex);
            this.getModel().setValue("dimvalue_real", null, rowIndex);
        }
    }

    // 维度具体值选择
    private void selectDimRealValue() {
        // Type, dimension and source must be present, checked in that order. Each missing one
        // shows its own notice and stops. The source is empty when getDimSource found no record or
        // a value type other than 1 or 2.
        int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
        Object dimtype = this.getModel().getValue("dimtype", rowIndex);
        if (StringUtils.isBlank(dimtype)) {
            this.getView().showErrorNotification(ResManager.loadKDString("请先选择维度类型。", "FahDimSelectEditPlugin_0", "fi-ai-formplugin"));
            return;
        }
        Object dimdata = this.getModel().getValue("dimdata", rowIndex);
        if (StringUtils.isBlank(dimdata)) {
            this.getView().showErrorNotification(ResManager.loadKDString("请先选择维度信息。", "FahDimSelectEditPlugin_2", "fi-ai-formplugin"));
            return;
        }

        Object sourceentity = this.getModel().getValue("sourceentity", rowIndex);
        if (StringUtils.isBlank(sourceentity)) {
            this.getView().showErrorNotification(ResManager.loadKDString("非基础资料、辅助资料维度，暂不支持录入。", "FahDimSelectEditPlugin_3", "fi-ai-formplugin"));
            return;
        }

        ListShowParameter showListForm;
        //辅助资料需要按分组过滤
        if (sourceentity.toString().contains(interlude)) {
            String[] split = sourceentity.toString().split(interlude);
            showListForm = (ListShowParameter) CreateFormList.createShowListForm(split[0], this.getPageCache());
            ListFilterParameter filterParameter = new ListFilterParameter();
            filterParameter.getQFilters().add(new QFilter("group.id", "in", ObjectConverterFactory.getLong(split[1])));
            showListForm.setListFilterParameter(filterParameter);
        } else {
            showListForm = (ListShowParameter) CreateFormList.createShowListForm(sourceentity.toString(), this.getPageCache());
        }
        // Several values may be picked; they come back under the "fah_ck_dimvalue" action handled
        // in closedCallBack.
        showListForm.setMultiSelect(true);
        showListForm.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_dimvalue"));
        this.getView().showForm(showListForm);
    }

    //分录中该维度类型已选的维度信息
    private List<Object> getDimDatas(String dimtype) {
        // Collects the ids already chosen in rows of the given type, the current row included, for
        // the exclusion filter in selectDimData. Type 5 ids stay strings because they are entity
        // numbers. Other ids become longs, matching the picker lists' ids.
        List<Object> result = new ArrayList<>();
        DynamicObjectCollection entryentity = this.getModel().getEntryEntity("entryentity");
        for (DynamicObject data : entryentity) {
            if (dimtype.equalsIgnoreCase(data.getString("dimtype"))) {
                Object dimdataReal = data.get("dimdata_real");
                if (StringUtils.isNotBlank(dimdataReal)) {
                    result.add(dimtype.equalsIgnoreCase("5") ? dimdataReal.toString() : ObjectConverterFactory.getLong(dimdataReal));
                }
            }
        }
        return result;
    }

    // 维度选择
    private void selectDimData() {
        int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
        Object dimtype = this.getModel().getValue("dimtype", rowIndex);
        if (StringUtils.isBlank(dimtype)) {
            this.getView().showErrorNotification(ResManager.loadKDString("请先选择维度类型。", "FahDimSelectEditPlugin_0", "fi-ai-formplugin"));
            return;
        }

        // The chosen ids are computed once and used either as the exclusion filter or as the
        // custom form's "hasselectvalue".
        List<Object> dimDatas = getDimDatas(ObjectConverterFactory.getString(dimtype));
        ListShowParameter showListForm;
        switch (dimtype.toString()) {
            // The custom form gets the account table and the chosen ids as JSON instead of a list
            // filter. It returns a common-assist number, which closedCallBack resolves through the
            // same account table.
            case "0":
                //通用辅助资料
                FormShowParameter param = new FormShowParameter();
                param.setFormId("fah_commonselect");
                param.getOpenStyle().setShowType(ShowType.Modal);
                param.setCustomParam("accounttable", this.getView().getFormShowParameter().getCustomParam("accounttable"));
                param.setCustomParam("hasselectvalue", SerializationUtils.toJsonString(dimDatas));
                param.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_commonselect"));
                this.getView().showForm(param);
                return;
            // Types 1 and 4 share the same list and callback action, so their sources are both
            // resolved from bd_asstacttype.
            case "1":
                //会计核算项目
            case "4":
                //多流程核算项目
                showListForm = (ListShowParameter) CreateFormList.createShowListForm("bd_asstacttype", this.getPageCache());
                showListForm.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_dimdataselect_bd_asstacttype"));
                break;
            case "2":
                showListForm = (ListShowParameter) CreateFormList.createShowListForm("ai_asstacttype", this.getPageCache());
                showListForm.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_dimdataselect_ai_asstacttype"));
                break;
            case "3":
                showListForm = (ListShowParameter) CreateFormList.createShowListForm("bd_desc_asstacttype", this.getPageCache());
                showListForm.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_dimdataselect_bd_desc_asstacttype"));
                break;
            // Type 5 lists entity objects, limited to the three numbers that numberAndNameMap
            // captions.
            case "5":
                showListForm = (ListShowParameter) CreateFormList.createShowListForm("bos_entityobject", this.getPageCache());
                List<String> numberCol = new ArrayList<>(3);
                numberCol.add("fah_evt_class");
                numberCol.add("fah_evt_type");
                numberCol.add("fah_evt_linetype");
                ListFilterParameter filterParameter = new ListFilterParameter();
                filterParameter.getQFilters().add(new QFilter("id", "in", numberCol));
                showListForm.setListFilterParameter(filterParameter);
                showListForm.setCloseCallBack(new CloseCallBack(this.getClass().getName(), "fah_ck_dimdataselect_bos_entityobject"));
                break;
            // A type outside 0–5 opens nothing.
            default:
                this.getView().showErrorNotification(ResManager.loadKDString("维度类型错误，暂不支持。", "FahDimSelectEditPlugin_1", "fi-ai-formplugin"));
                return;
        }
        //去除已经选择的维度信息
        if (!dimDatas.isEmpty()) {
            List<QFilter> qFilters = showListForm.getListFilterParameter().getQFilters();
            qFilters.add(new QFilter("id", "not in", dimDatas));
        }
        this.getView().showForm(showListForm);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        String actionId = closedCallBackEvent.getActionId();
        Object returnData = closedCallBackEvent.getReturnData();

        // Every result is written into the row current when the callback runs, which is the row
        // whose control opened the picker.
        int rowIndex = this.getModel().getEntryCurrentRowIndex("entryentity");
        switch (actionId) {
            // Here returnData is a common-assist number, matched case-insensitively against the
            // account table's items. A valuesourcetype of "1" keeps valuesource as the source
            // entity. Any other type builds the composite assistant-data source. The old values
            // are cleared because they belonged to the previous dimension.
            case "fah_commonselect":
                if (returnData != null) {
                    Object accounttable = this.getView().getFormShowParameter().getCustomParam("accounttable");
                    List<CommonAssistItem> comAssist = AiCommonFieldUtils.getComAssist(ObjectConverterFactory.getLong(accounttable));
                    for (CommonAssistItem commonAssistItem : comAssist) {
                        if (commonAssistItem.getComassistnumber().equalsIgnoreCase(returnData.toString())) {
                            this.getModel().setValue("dimdata", commonAssistItem.getComassistname(), rowIndex);
                            this.getModel().setValue("dimdata_real", commonAssistItem.getId(), rowIndex);
                            this.getModel().setValue("sourceentity", commonAssistItem.getValuesourcetype().equals("1") ? commonAssistItem.getValuesource() : bos_assistantdata_detail + interlude + commonAssistItem.getValuesource(), rowIndex);
                            this.getModel().setValue("dimvalue", null, rowIndex);
                            this.getModel().setValue("dimvalue_real", null, rowIndex);
                        }
                    }
                }
                break;
            // A null result or empty selection leaves the row unchanged. Only the first selected
            // row is used, and its source is looked up with getDimSource.
            case "fah_ck_dimdataselect_bd_asstacttype":
                if (returnData == null) {
                    return;
                }
                ListSelectedRowCollection rows = (ListSelectedRowCollection) returnData;
                if (rows.isEmpty()) {
                    return;
                }

                ListSelectedRow row = rows.get(0);
                this.getModel().setValue("dimdata", row.getName(), rowIndex);
                this.getModel().setValue("dimdata_real", row.getPrimaryKeyValue(), rowIndex);
                this.getModel().setValue("sourceentity", getDimSource("bd_asstacttype", ObjectConverterFactory.getLong(row.getPrimaryKeyValue())), rowIndex);
                this.getModel().setValue("dimvalue", null, rowIndex);
                this.getModel().setValue("dimvalue_real", null, rowIndex);
                break;
            case "fah_ck_dimdataselect_ai_asstacttype":
                if (returnData == null) {
                    return;
                }
                ListSelectedRowCollection asstactTypeRows = (ListSelectedRowCollection) returnData;
                if (asstactTypeRows.isEmpty()) {
                    return;
                }

                ListSelectedRow asstactTypeRow = asstactTypeRows.get(0);
                this.getModel().setValue("dimdata", asstactTypeRow.getName(), rowIndex);
                this.getModel().setValue("dimdata_real", asstactTypeRow.getPrimaryKeyValue(), rowIndex);
                this.getModel().setValue("sourceentity", getDimSource("ai_asstacttype", ObjectConverterFactory.getLong(asstactTypeRow.getPrimaryKeyValue())), rowIndex);
                this.getModel().setValue("dimvalue", null, rowIndex);
                this.getModel().setValue("dimvalue_real", null, rowIndex);
                break;
            case "fah_ck_dimdataselect_bd_desc_asstacttype":
                if (returnData == null) {
                    return;
                }
                ListSelectedRowCollection descAsstactTypeRows = (ListSelectedRowCollection) returnData;
                if (descAsstactTypeRows.isEmpty()) {
                    return;
                }

                ListSelectedRow descAsstactTypeRow = descAsstactTypeRows.get(0);
                this.getModel().setValue("dimdata", descAsstactTypeRow.getName(), rowIndex);
                this.getModel().setValue("dimdata_real", descAsstactTypeRow.getPrimaryKeyValue(), rowIndex);
                this.getModel().setValue("sourceentity", getDimSource("bd_desc_asstacttype", ObjectConverterFactory.getLong(descAsstactTypeRow.getPrimaryKeyValue())), rowIndex);
                this.getModel().setValue("dimvalue", null, rowIndex);
                this.getModel().setValue("dimvalue_real", null, rowIndex);
                break;
            // An entity object's key is its entity number, so it serves both as the dimension id
            // and as the source that the value list opens.
            case "fah_ck_dimdataselect_bos_entityobject":
                if (returnData == null) {
                    return;
                }
                ListSelectedRowCollection entityObjectRows = (ListSelectedRowCollection) returnData;
                if (entityObjectRows.isEmpty()) {
                    return;
                }

                ListSelectedRow entityObjectRow = entityObjectRows.get(0);
                this.getModel().setValue("dimdata", entityObjectRow.getName(), rowIndex);
                this.getModel().setValue("dimdata_real", entityObjectRow.getPrimaryKeyValue(), rowIndex);
                this.getModel().setValue("sourceentity", entityObjectRow.getPrimaryKeyValue(), rowIndex);
                this.getModel().setValue("dimvalue", null, rowIndex);
                this.getModel().setValue("dimvalue_real", null, rowIndex);
                break;
            // Each picked key becomes a long for "dimvalue_real", stored as JSON. The names build
            // the display text with the same 50-character cutoff as generateDimData, so picking
            // "A" and "B" shows "A,B".
            case "fah_ck_dimvalue":
                if (returnData == null) {
                    return;
                }

                ListSelectedRowCollection dimValueRows = (ListSelectedRowCollection) returnData;
                if (dimValueRows.isEmpty()) {
                    return;
                }

                List<Long> valueCol = new ArrayList<>(dimValueRows.size());
                StringBuilder sbd = new StringBuilder();
                Boolean isBigName = false;
                for (ListSelectedRow rowValue : dimValueRows) {
                    valueCol.add(ObjectConverterFactory.getLong(rowValue.getPrimaryKeyValue()));
                    if (sbd.length() < 50) {
                        sbd.append(rowValue.getName());
                        sbd.append(",");
                    } else {
                        isBigName = true;
                    }
                }
                // The selection is non-empty and the builder starts empty, so at least one name
                // and comma were appended and trimming the last character is always possible.
                String name = sbd.subSequence(0, sbd.length() - 1).toString();
                this.getModel().setValue("dimvalue", isBigName ? name + "..." : name, rowIndex);
                this.getModel().setValue("dimvalue_real", SerializationUtils.toJsonString(valueCol), rowIndex);
                break;
        }
    }

    // 构建分录
    private void createEntryData(FahBalanceDimRptModel dimModel) {
        // Creates dimModel.size() rows at once, then fills them in order: common, account assist,
        // biz, desc, multi-flow and biz simple. The cursor i is shared across these steps, passed
        // to createDimEntryData and taken back from it.
        if (dimModel.isEmpty()) {
            return;
        }

        int[] entryentities = this.getModel().batchCreateNewEntryRow("entryentity", dimModel.size());
        int i = 0;
        Long[] commonAsstSeq = new Long[2];
        // Names of the assist-type dimensions are fetched in one call and keyed by id for
        // createDimEntryData.
        Map<Long, Tuple<LocaleString, String>> baseDataIdAndName = FahBalanceDimDao.queryBaseDataIdAndName(dimModel, commonAsstSeq);
        Object accounttable = this.getView().getFormShowParameter().getCustomParam("accounttable");
        List<CommonAssistItem> comAssist = AiCommonFieldUtils.getComAssist(ObjectConverterFactory.getLong(accounttable));

        // A row is filled only when a common dimension id matches one of the account table's
        // items. With no match, no row is filled for that id, and its created row is left empty.
        for (Map.Entry<Long, List<Long>> entry : dimModel.getDimValueMap_common().entrySet()) {
            Long key_dim = entry.getKey();
            List<Long> value_dim = entry.getValue();

            for (CommonAssistItem commonAssistItem : comAssist) {
                if (commonAssistItem.getId().equals(key_dim)) {
                    int currIndex = entryentities[i++];
                    this.getModel().setValue("dimtype", "0", currIndex);
                    this.getModel().setValue("dimdata", commonAssistItem.getComassistname(), currIndex);
                    this.getModel().setValue("dimdata_real", commonAssistItem.getId(), currIndex);
                    // Same source rule as the "fah_commonselect" callback, so rebuilt rows open
                    // the same value lists as freshly chosen ones.
                    Object sourceEntity = commonAssistItem.getValuesourcetype().equals("1") ? commonAssistItem.getValuesource() : bos_assistantdata_detail + interlude + commonAssistItem.getValuesource();
                    this.getModel().setValue("sourceentity", sourceEntity, currIndex);

                    // An empty id list means no values were chosen, so both value fields stay
                    // cleared.
                    if (value_dim.isEmpty()) {
                        this.getModel().setValue("dimvalue", null, currIndex);
                        this.getModel().setValue("dimvalue_real", null, currIndex);
                    } else {
                        this.getModel().setValue("dimvalue", queryDimValueName(sourceEntity, value_dim), currIndex);
                        this.getModel().setValue("dimvalue_real", SerializationUtils.toJsonString(value_dim), currIndex);
                    }
                }
            }
        }

        // Each call fills one consecutive run of rows and returns the cursor after it; types 1 and
        // 4 both resolve sources from bd_asstacttype.
        i = createDimEntryData(dimModel.getDimValueMap_acctAsst(), "bd_asstacttype", "1", entryentities, i, baseDataIdAndName);
        i = createDimEntryData(dimModel.getDimValueMap_biz(), "ai_asstacttype", "2", entryentities, i, baseDataIdAndName);
        i = createDimEntryData(dimModel.getDimValueMap_desc(), "bd_desc_asstacttype", "3", entryentities, i, baseDataIdAndName);
        i = createDimEntryData(dimModel.getDimValueMap_mcflowAsst(), "bd_asstacttype", "4", entryentities, i, baseDataIdAndName);

        for (Map.Entry<String, List<Long>> entry : dimModel.getBizSimpleValueMap().entrySet()) {
            String key_dim = entry.getKey();
            List<Long> value_dim = entry.getValue();

            // A type-5 key is an entity number; it serves as the dimension id, the source entity
            // and the caption lookup key.
            int currIndex = entryentities[i++];
            this.getModel().setValue("dimtype", "5", currIndex);
            this.getModel().setValue("dimdata", numberAndNameMap.get(key_dim), currIndex);
            this.getModel().setValue("dimdata_real", key_dim, currIndex);
            this.getModel().setValue("sourceentity", key_dim, currIndex);

            if (value_dim.isEmpty()) {
                this.getModel().setValue("dimvalue", null, currIndex);
                this.getModel().setValue("dimvalue_real", null, currIndex);
            } else {
                this.getModel().setValue("dimvalue", queryDimValueName(key_dim, value_dim), currIndex);
                this.getModel().setValue("dimvalue_real", SerializationUtils.toJsonString(value_dim), currIndex);
            }
        }
    }

    // 构建维度具体值名称 逗号分隔
    private String queryDimValueName(Object sourceEntity, List<Long> ids) {
        // A composite source is queried as bos_assistantdata_detail, otherwise the source is the
        // entity number. Names follow the query's row order and are joined with the 50-character
        // cutoff.
        if (sourceEntity == null) {
            return null;
        }
        String baseDataNumber = sourceEntity.toString().contains(interlude) ? bos_assistantdata_detail : sourceEntity.toString();
        StringBuilder sbd = new StringBuilder();
        Boolean isBigName = false;
        DynamicObjectCollection dataCol = QueryServiceHelper.query(baseDataNumber, "id,name", new QFilter[]{new QFilter("id", "in", ids)});
        for (DynamicObject data : dataCol) {
            String name = data.getString("name");
            if (sbd.length() < 50) {
                sbd.append(name);
                sbd.append(",");
            } else {
                isBigName = true;
            }
        }
        // 所选值均已不存在
        if (sbd.length() == 0) {
            return null;
        }
        String name = sbd.subSequence(0, sbd.length() - 1).toString();
        return isBigName ? name + "..." : name;
    }

    /**
     * Writes one row per map entry starting at entryentities[index] and returns the next free
     * index. The caption comes from the prefetched map and is null for an id the map lacks. The
     * source is resolved with one query per dimension.
     */
    private int createDimEntryData(Map<Long, List<Long>> dimValueMap, String baseDataNumber, String type,
                                   int[] entryentities, int index,
                                   Map<Long, Tuple<LocaleString, String>> baseDataIdAndName) {
        for (Map.Entry<Long, List<Long>> entry : dimValueMap.entrySet()) {
            Long key_dim = entry.getKey();
            List<Long> value_dim = entry.getValue();

            Tuple<LocaleString, String> value_name_id = baseDataIdAndName.get(key_dim);
            int currIndex = entryentities[index++];
            this.getModel().setValue("dimtype", type, currIndex);
            this.getModel().setValue("dimdata", value_name_id == null ? null : value_name_id.item1.getLocaleValue(), currIndex);
            this.getModel().setValue("dimdata_real", key_dim, currIndex);
            String dimSource = getDimSource(baseDataNumber, key_dim);
            this.getModel().setValue("sourceentity", dimSource, currIndex);

            if (value_dim.isEmpty()) {
                this.getModel().setValue("dimvalue", null, currIndex);
                this.getModel().setValue("dimvalue_real", null, currIndex);
            } else {
                this.getModel().setValue("dimvalue", queryDimValueName(dimSource, value_dim), currIndex);
                this.getModel().setValue("dimvalue_real", SerializationUtils.toJsonString(value_dim), currIndex);
            }
        }

        return index;
    }

    /**
     * ai_asstacttype stores the value kind in "datatype", other types in "valuetype". Kind "1"
     * returns valuesource as the entity number. Kind "2" returns the composite assistant-data
     * source with assistanttype as the group. Any other kind, or no record, gives null, which
     * later stops value selection in selectDimRealValue.
     */
    private String getDimSource(String billEntityName, Long pkId) {
        String type = "ai_asstacttype".equals(billEntityName) ? "datatype" : "valuetype";
        DynamicObject one = QueryServiceHelper.queryOne(billEntityName, type + ",valuesource,assistanttype", new QFilter[]{new QFilter("id", "=", pkId)});
        if (one == null) {
            return null;
        }
        String valueType = one.getString(type);
        if ("1".equalsIgnoreCase(valueType)) {
            return one.getString("valuesource");
        } else if ("2".equalsIgnoreCase(valueType)) {
            return bos_assistantdata_detail + interlude + one.getString("assistanttype");
        }

        return null;
    }
}
