/*
 * Drives a dialog for setting accounting dimensions, where each entry row pairs one dimension
 * (asstactid) with a value-extraction setting. The setting is kept as base64 text in assgrpdata,
 * with a readable label in assgrp. On open, afterCreateNewData rebuilds the rows either from a
 * serialized SOURCE_MODEL, split by group sequence, or from a serialized list of dimension ids in
 * dyn_param_acct. Clicking a row's assgrp opens the dynamic extract field form, and closedCallBack
 * copies its returned label and data back into the current row. On OK the rows are validated,
 * merged into one serialized value-set object and returned to the parent under the dynFldVal and
 * dynFldDesc keys, the same keys closedCallBack reads.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.util.FahConditionSettingUtil;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <p>核算维度设置插件</p>
 */
public class FahAsstactSetPlugin extends AbstractFormPlugin {
    /**
     * Control keys of the two dialog buttons. The assgrp field key is also registered for clicks
     * and serves as the action id of the child form.
     */
    private static final String KEY_BTNOK = "btnok";
    private static final String KEY_BTNCANCEL = "btncancel";
    /**
     * Entry field showing the readable value-setting label. Blanking it also clears assgrpdata
     * through propertyChanged.
     */
    private final static String ASSGRP = "assgrp";
    /**
     * Entry field holding a base64-serialized DynamicExtractFieldValueSetData for its row. An
     * empty string means the row has no value setting yet.
     */
    private final static String ASSGRPDATA = "assgrpdata";
    private final static String ENTRYENTITY = "entryentity";
    private final static String ASSTACT_ID = "asstactid";
    /**
     * Both fields are copied from the chosen dimension's valuetype and valuesource.id whenever the
     * dimension is set.
     */
    private final static String VALUE_TYPE = "valuetype";
    private final static String VALUE_SOURCE = "valuesource";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // 监听按钮事件
        this.addClickListeners(KEY_BTNOK, KEY_BTNCANCEL,ASSGRP);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // A present SOURCE_MODEL means an existing setting is being edited. Otherwise rows are
        // seeded from dyn_param_acct.
        String sourceModel = (String) this.getView().getFormShowParameter().getCustomParam("SOURCE_MODEL");
        if (!StringUtils.isBlank(sourceModel)) {
            //编辑
            DynamicExtractFieldValueSetData fieldValueSetData = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(sourceModel);
            List<DynamicExtractFieldValueSet> fieldValueSetList = fieldValueSetData.getFieldValueSetList();
            if(fieldValueSetList == null){
                return;
            }
            // Groups value sets by groupSeq. The LinkedHashMap keeps groups in the order their
            // first member appears, so rows come back in saved order. For example, sequences 0, 0,
            // 1 give two rows: the first holds two value sets and the second holds one.
            Map<Integer,List<DynamicExtractFieldValueSet>> asstactMap = new LinkedHashMap<>();
            for(DynamicExtractFieldValueSet fieldValueSet : fieldValueSetList){
                asstactMap.computeIfAbsent(fieldValueSet.getGroupSeq(),t -> new ArrayList<>()).add(fieldValueSet);
            }
            List<DynamicExtractFieldValueSetData> rows = new ArrayList<>(asstactMap.size());
            for(List<DynamicExtractFieldValueSet> row :asstactMap.values()){
                // Each row gets the outer branch settings but only its own group's value sets.
                // That way its assgrpdata deserializes to the same type the OK handler reads.
                DynamicExtractFieldValueSetData rowData = new DynamicExtractFieldValueSetData();
                //branchID需要跟assgrdata对应  再做一次转换
                rowData.setBranchId(fieldValueSetData.getBranchId());
                rowData.setMultiBranch(fieldValueSetData.isMultiBranch());
                rowData.setFieldValueSetList(row);
                rows.add(rowData);
            }
            if (!rows.isEmpty()) {
                // Clears any existing rows before recreating one row per group.
                this.getModel().deleteEntryData(ENTRYENTITY);
                for(DynamicExtractFieldValueSetData data :rows){
                    List<DynamicExtractFieldValueSet> valueSetList = data.getFieldValueSetList();
                    if(valueSetList == null || valueSetList.isEmpty()){
                        return;
                    }
                    // A row's dimension id is read from the first value set of its group. The OK
                    // handler stamps the row's id on every member of the group.
                    DynamicExtractFieldValueSet valueSet = valueSetList.get(0);
                    Long asstActId = valueSet.getAsstActId();
                    int rowIndex = this.getModel().createNewEntryRow(ENTRYENTITY);
                    // The dimension is assigned by id and read back as a DynamicObject. It is set
                    // before assgrp and assgrpdata, because propertyChanged clears both of those
                    // when asstactid changes.
                    this.getModel().setValue(ASSTACT_ID, asstActId, rowIndex);
                    DynamicObject asstact = (DynamicObject) this.getModel().getValue(ASSTACT_ID, rowIndex);
                    if (null != asstact) {
                        this.getModel().setValue(VALUE_TYPE, asstact.getString("valuetype"), rowIndex);
                        this.getModel().setValue(VALUE_SOURCE, asstact.getString("valuesource.id"), rowIndex);
                        String textValue = valueSet.getTextValue();
                        // The assgrp label depends on the extraction type: a field name, a mapping
                        // group name, the relation type's text, a reference field name or a
                        // condition setting name. Other types leave assgrp empty but still store
                        // assgrpdata.
                        if (ExtractTypeEnum.SOURCE_FIELD == valueSet.getGetValueType()) {
                            // Text that mentions the event entity is split on dots, and its second
                            // part is looked up as a property of fah_event. For example,
                            // "fah_event.abc" yields the display name of property abc, while text
                            // without a dot gets no label.
                            if(textValue.contains("fah_event")){
                                String[] numbers = textValue.split("\\.");
                                if(numbers.length > 1){
                                    MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType("fah_event");
                                    this.getModel().setValue(ASSGRP, mainEntityType.findProperty(numbers[1]).getDisplayName().getLocaleValue(), rowIndex);
                                }
                            }else{
                                // Other field paths are resolved through
                                // FahAcctRuleUtils.getFieldLongName against the entity named by
                                // the billType parameter.
                                MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType((String)this.getView().getFormShowParameter().getCustomParam("billType"));
                                this.getModel().setValue(ASSGRP, FahAcctRuleUtils.getFieldLongName(textValue,mainEntityType),rowIndex);
                            }
                        } else if(ExtractTypeEnum.MAPPING == valueSet.getGetValueType()){
                                // Mapping sources store a value-mapping group id, and the label is
                                // that group's name from fah_valmap_type_group. No label is set
                                // when no record is found.
                                Long mappingGroupId = valueSet.getMappingGroupId();
                                DynamicObject obj = QueryServiceHelper.queryOne("fah_valmap_type_group","name",new QFilter("id","=",mappingGroupId).toArray());
                                if(null != obj){
                                    this.getModel().setValue(ASSGRP, obj.getString("name"),rowIndex);
                                }
                        } else if(ExtractTypeEnum.RELATION == valueSet.getGetValueType()){
                                // The label is the relation type's own description text.
                                this.getModel().setValue(ASSGRP, ExtractTypeEnum.RELATION.getDesc().loadKDString(),rowIndex);
                        } else if(ExtractTypeEnum.REFERENCE_FIELD == valueSet.getGetValueType()){
                                if(StringUtils.isNotBlank(textValue)){
                                        // Reference sources hold the reference field id as decimal
                                        // text. It is parsed and the field's name is shown when
                                        // the record exists.
                                        long referenceFieldId = Long.parseLong(textValue);
                                        EvtReferenceFieldDto referenceFieldDto = FahReferenceFieldDao.queryReferenceFieldById(referenceFieldId);
                                        if(null != referenceFieldDto){
                                                this.getModel().setValue(ASSGRP, referenceFieldDto.getFieldName(),rowIndex);
                                        }
                                }
                        } else if(ExtractTypeEnum.CONDITION_EXTRACT == valueSet.getGetValueType()){
                                // The label is the condition setting name looked up by the value
                                // set's text.
                                this.getModel().setValue(ASSGRP, FahConditionSettingUtil.queryConditionSettingName(valueSet.getTextValue()),rowIndex);
                        }
                        // The whole group object is stored, so the row keeps every value set of
                        // its group and not only the first.
                        this.getModel().setValue(ASSGRPDATA, SerializationUtils.serializeToBase64(data),rowIndex);
                    }
                }

            }
        } else {
            //选择核算维度后 默认分录
            String acctParam = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param_acct");
            // dyn_param_acct carries a base64-serialized list of dimension ids chosen beforehand.
            // One row with no value setting is created per id, in list order.
            if(StringUtils.isNotBlank(acctParam)){
                List<Long> acctIds = (List)SerializationUtils.deSerializeFromBase64(acctParam);
                if(null != acctIds && !acctIds.isEmpty()){
                this.getModel().deleteEntryData(ENTRYENTITY);
                // Creating the rows in a batch on a cleared entry yields rows 0 to n-1, which the
                // index below follows.
                this.getModel().batchCreateNewEntryRow(ENTRYENTITY, acctIds.size());
                int index = 0;
                    for(Long acctId : acctIds){
                        this.getModel().setValue(ASSTACT_ID,acctId,index);
                        DynamicObject asstact = (DynamicObject) this.getModel().getValue(ASSTACT_ID, index);
                        if (null != asstact) {
                            this.getModel().setValue(VALUE_TYPE, asstact.getString("valuetype"), index);
                            this.getModel().setValue(VALUE_SOURCE, asstact.getString("valuesource.id"), index);
                        }
                        index++;
                    }
                }
            }

        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        IDataEntityProperty prop = e.getProperty();
        // Only the first change in the set is handled, and its row index is used for every write
        // below.
        ChangeData changeData = e.getChangeSet()[0];
        int rowIndex = changeData.getRowIndex();
        // Changing the dimension refreshes its type and source and wipes the row's value setting,
        // so a setting is never kept under a different dimension. A cleared dimension sets the
        // type and source to null.
        if (ASSTACT_ID.equals(prop.getName())) {
            DynamicObject asstact = (DynamicObject) changeData.getNewValue();
            String valueType = null;
            String valueSource = null;
            if (null != asstact) {
                valueType = asstact.getString("valuetype");
                valueSource = asstact.getString("valuesource.id");
            }
            this.getModel().setValue(VALUE_TYPE, valueType,rowIndex);
            this.getModel().setValue(VALUE_SOURCE, valueSource,rowIndex);
            this.getModel().setValue(ASSGRP, "", rowIndex);
            this.getModel().setValue(ASSGRPDATA, "", rowIndex);
        } else if (ASSGRP.equals(prop.getName())) {
            // Blanking the label discards the stored setting, which keeps the two fields in step.
            if (StringUtils.isBlank(changeData.getNewValue())) {
                this.getModel().setValue(ASSGRPDATA, "", rowIndex);
            }
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent event) {
        super.closedCallBack(event);
        if (null == event) {
            return;
        }
        String actionId = event.getActionId();
        // Only the child form opened from the assgrp click is handled. setValue without a row
        // index writes to the entry's current row.
        if (ASSGRP.equals(actionId)) {
            Map<String, Object> returnDataMapping = ((Map<String, Object>) event.getReturnData());
            if (null != returnDataMapping) {
                this.getModel().setValue(ASSGRP, returnDataMapping.get("dynFldDesc"));
                this.getModel().setValue(ASSGRPDATA, returnDataMapping.get("dynFldVal"));
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        switch (ctlSource.getKey()) {
            case KEY_BTNCANCEL:
                this.getView().close();
                break;
            case KEY_BTNOK:
                DynamicObjectCollection entity = this.getModel().getEntryEntity(ENTRYENTITY);
                if (entity.isEmpty()) {
                    this.getView().showTipNotification(ResManager.loadKDString("核算维度未设置。", "FahAsstactSetPlugin_0", "fi-ai-formplugin"));
                    return;
                }
                DynamicExtractFieldValueSetData returnData = new DynamicExtractFieldValueSetData();
                //标识是否核算维度
                returnData.setAsstAct(true);
                int seq = 0;
                List<DynamicExtractFieldValueSet> totalValueSet = new ArrayList<>();
                Set<Long> asstActIdSet = new HashSet<>();
                // Rows are checked in order, and the first failure stops with a tip: a repeated
                // dimension, then a missing one (id 0), then a missing value setting. Because the
                // duplicate check runs first, two rows that both lack a dimension report a
                // duplicate.
                for (DynamicObject row : entity) {
                    Long asstActId = row.getLong("asstactid.id");
                    if (!asstActIdSet.add(asstActId)) {
                        this.getView().showTipNotification(ResManager.loadKDString("核算维度不能重复。", "FahAsstactSetPlugin_1", "fi-ai-formplugin"));
                        return;
                    }
                    String assgrpData = row.getString(ASSGRPDATA);
                    if (0L == asstActId) {
                        this.getView().showTipNotification(ResManager.loadKDString("核算维度不能为空。", "FahAsstactSetPlugin_2", "fi-ai-formplugin"));
                        return;
                    }
                    if (StringUtils.isBlank(assgrpData)) {
                        this.getView().showTipNotification(ResManager.loadKDString("请填写取值设置。", "FahAsstactSetPlugin_6", "fi-ai-formplugin"));
                        return;
                    }
                    DynamicExtractFieldValueSetData data = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(assgrpData);
                    List<DynamicExtractFieldValueSet> valueSetList = data.getFieldValueSetList();
                    if(valueSetList != null){
                        // Every value set of a row is stamped with the row's position as groupSeq
                        // and with the row's dimension id, which is what afterCreateNewData groups
                        // and reads on reopen. For example, row A with two value sets and row B
                        // with one give sequences 0, 0, 1.
                        for(DynamicExtractFieldValueSet valueSet : valueSetList){
                            valueSet.setGroupSeq(seq);
                            valueSet.setAsstActId(asstActId);
                            totalValueSet.add(valueSet);
                        }
                    }
                    // seq advances once per row even when a row has no value sets, so groupSeq
                    // always equals the row position.
                    seq++;
                }
                if (!totalValueSet.isEmpty()) {
                    // The result's branch id is taken from the id of the first merged value set
                    // and stays unset when nothing was merged.
                    returnData.setBranchId(totalValueSet.get(0).getId());
                }
                returnData.setFieldValueSetList(totalValueSet);
                HashMap<String, Object> result = new HashMap<>(2);
                // Returns the merged setting under dynFldVal and a fixed "set" label under
                // dynFldDesc, then closes the dialog.
                result.put("dynFldVal", SerializationUtils.serializeToBase64(returnData));
                result.put("dynFldDesc", ResManager.loadKDString("已设置", "FahAsstactSetPlugin_4", "fi-ai-formplugin"));
                this.getView().returnDataToParent(result);
                this.getView().close();
                break;
            case ASSGRP:
                // Works on the current row. Without a chosen dimension only a tip is shown and no
                // form opens.
                int index = this.getModel().getEntryCurrentRowIndex(ENTRYENTITY);
                DynamicObject asstact = (DynamicObject) this.getModel().getValue(ASSTACT_ID);
                if (null == asstact) {
                    this.getView().showTipNotification(ResManager.loadKDString("请选择核算维度。", "FahAsstactSetPlugin_5", "fi-ai-formplugin"));
                    return;
                }
                Long sourcePageId = (Long) this.getView().getFormShowParameter().getCustomParam("sourcePageId");
                String assgrpdata = (String) this.getModel().getValue(ASSGRPDATA,index);
                DynamicExtractFieldValueSetData model = null;
                // A row that already has a setting passes it to the child form, with the first
                // value set's show name set to the current label.
                if (StringUtils.isNotBlank(assgrpdata)) {
                    model = (DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(assgrpdata);
                    if(null != model && !model.getFieldValueSetList().isEmpty()){
                        model.getFieldValueSetList().get(0).setShowName((String)this.getModel().getValue(ASSGRP));
                    }
                }
                String sourceBill = (String)this.getView().getFormShowParameter().getCustomParam("sourceBill");
                String entryNumber = (String)this.getView().getFormShowParameter().getCustomParam("entryNumber");
                long asstId = asstact.getLong("id");
                // Context for the child form is written into this dialog's own show parameters:
                // the dimension id, the cash-flow flag and a target field code. The code is the
                // cash-item dimension type when isCashFlow is true and the plain dimension type
                // otherwise, with an absent flag counting as false.
                this.getView().getFormShowParameter().setCustomParam("asstactId",asstId);
                Object isCashFlow = this.getView().getFormShowParameter().getCustomParam("isCashFlow");
                this.getView().getFormShowParameter().setCustomParam("isCashFlow",isCashFlow);
                if (ObjectConverterFactory.getBoolean(isCashFlow, false)) {
                    this.getView().getFormShowParameter().setCustomParam("dyn_param_target_field", FahTargetFieldEnum.CASHITEM_ASSTACCTTYPE.getCode());
                }else{
                    this.getView().getFormShowParameter().setCustomParam("dyn_param_target_field", FahTargetFieldEnum.ASSTACCTTYPE.getCode());
                }
                this.getView().getFormShowParameter().setCustomParam("dyn_param_target_field_asst_id",asstId);
                // The tree parameter built for this dimension, source bill and entry is passed as
                // JSON under "param".
                DVFPropWinInputParam param = ExtractFieldUtils.buildTreeParamOfAsst("fah_asstact_set", "assgrp", asstact ,sourceBill,entryNumber );
                this.getView().getFormShowParameter().setCustomParam("param", JSON.toJSONString(param));
                // Opens the extract-field form with ASSGRP as the action id, so its result comes
                // back through closedCallBack.
                EventRuleUtils.showDynamicExtractFieldForm(this.getView(), sourcePageId, this, "fah_asstact_set", ASSGRP,sourceBill,entryNumber,model);
                break;
            default:
                break;
        }
    }
}
