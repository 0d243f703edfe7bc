/*
 * Dialog logic for setting, per enabled extend field of a region, how that field's value is
 * extracted, and for handing the combined setting back to the opening form. On new data it fills
 * one entry row per field, then restores earlier settings from the Base64 SOURCE_MODEL parameter,
 * filling each row's display text and its own serialized data. Clicking extendfield opens a
 * dynamic-extract form whose close callback writes both values back, and clearing the text clears
 * the data. OK merges every row's data into one DynamicExtractFieldValueSetData, numbered by
 * group, and returns it.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 【事件扩展字段取值 插件】
 */
public class FahExtendFieldSetPlugin extends AbstractFormPlugin {
    private static final String KEY_BTNOK = "btnok";
    private static final String KEY_BTNCANCEL = "btncancel";
    private static final String FIELD_NAME = "fieldname";
    private static final String FIELD_NUMBER = "fieldnumber";
    private static final String VOUCHER_FIELD = "voucherfield";
    private static final String EXTEND_FIELD = "extendfield";
    /**
     * Per-row hidden value: a Base64 serialized DynamicExtractFieldValueSetData holding one row's
     * setting, while extendfield only carries its display text.
     */
    private static final String EXTEND_FIELD_DATA = "extendfielddata";
    private static final String ENTRYENTITY = "entryentity";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // extendfield is registered here so that clicking it reaches click, which opens the
        // dynamic-extract form.
        this.addClickListeners(KEY_BTNOK, KEY_BTNCANCEL, EXTEND_FIELD);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        // The region comes from the opener, and only enabled extend fields of that region become
        // rows.
        String region = (String) this.getView().getFormShowParameter().getCustomParam("region");

        //查询地区对应的扩展字段数据 查询条件：当前地区，已启用
        QFilter qFilter = new QFilter("enable", "=", "1")
                .and(new QFilter("region", "=", region));

        DynamicObjectCollection fields = QueryServiceHelper.query("fah_acctextendfield", "id,name,number,voucherfield", qFilter.toArray());
        // With no matching fields the entry is left untouched and resetData is skipped, so earlier
        // settings are not restored either.
        if (!fields.isEmpty()) {
            //先删除已经存在的数据
            this.getModel().deleteEntryData(ENTRYENTITY);

            //新增数据
            for (DynamicObject field : fields) {
                int rowIndex = this.getModel().createNewEntryRow(ENTRYENTITY);
                this.getModel().setValue(FIELD_NAME, field.get("name"), rowIndex);
                this.getModel().setValue(FIELD_NUMBER, field.get("number"), rowIndex);
                this.getModel().setValue(VOUCHER_FIELD, field.get("voucherfield"), rowIndex);
            }
            // Runs only after the rows exist, because restoration matches saved settings to rows
            // by fieldnumber.
            resetData();
        }
    }

    private void resetData() {
        String str = (String) this.getView().getFormShowParameter().getCustomParam("SOURCE_MODEL");
        // A blank parameter means there is no earlier setting, and the rows stay without values.
        if (!StringUtils.isBlank(str)) {
            DynamicExtractFieldValueSetData fieldValueSetData = (DynamicExtractFieldValueSetData)
                    SerializationUtils.deSerializeFromBase64(str);
            List<DynamicExtractFieldValueSet> fieldValueSetList = fieldValueSetData.getFieldValueSetList();
            if ((null == fieldValueSetList || fieldValueSetList.isEmpty())){
                return;
            }
            // Splits the combined setting into one single-item DynamicExtractFieldValueSetData per
            // extend field number, copying the branch id and the multi-branch and extend flags. If
            // two value sets share a number, the later one wins.
            Map<String, DynamicExtractFieldValueSetData> extendFieldMap = new HashMap<>(fieldValueSetList.size());
            for (DynamicExtractFieldValueSet fieldValueSet: fieldValueSetList){
                DynamicExtractFieldValueSetData rowData = new DynamicExtractFieldValueSetData();
                rowData.setBranchId(fieldValueSetData.getBranchId());
                rowData.setMultiBranch(fieldValueSetData.isMultiBranch());
                rowData.setExtendField(fieldValueSetData.isExtendField());
                ArrayList<DynamicExtractFieldValueSet> valueSets = new ArrayList<>();
                valueSets.add(fieldValueSet);
                rowData.setFieldValueSetList(valueSets);
                extendFieldMap.put(fieldValueSet.getExtendFieldNumber(), rowData);
            }

            DynamicObjectCollection entity = getModel().getEntryEntity("entryentity");
            for (DynamicObject row :entity){
                // Rows whose number has no saved setting keep empty text and data.
                DynamicExtractFieldValueSetData valueSetData = extendFieldMap.get(row.getString("fieldnumber"));
                if (null != valueSetData){
                    List<DynamicExtractFieldValueSet> valueSetList = valueSetData.getFieldValueSetList();
                    // Only the first value set is shown; resetData builds each entry with exactly
                    // one.
                    if (!valueSetList.isEmpty()){
                        //默认只有一个
                        DynamicExtractFieldValueSet valueSet = valueSetList.get(0);
                        String textValue = valueSet.getTextValue();
                        if (ExtractTypeEnum.SOURCE_FIELD == valueSet.getGetValueType()){
                            // A text such as "fah_event.x" is split on dots, and segment x is
                            // looked up as a property of fah_event to show its localized display
                            // name. A text without a dot shows nothing.
                            if (textValue.contains("fah_event")){
                                String[] numbers = textValue.split("\\.");
                                if (numbers.length>1){
                                    MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType("fah_event");
                                    row.set(EXTEND_FIELD, mainEntityType.findProperty(numbers[1]).getDisplayName().getLocaleValue());
                                }
                            }else {
                                // Other source-field paths are resolved against the entity named
                                // by the billType parameter.
                                MainEntityType mainEntityType = EntityMetadataCache
                                        .getDataEntityType((String) getView().getFormShowParameter().getCustomParam("billType"));
                                row.set(EXTEND_FIELD, FahAcctRuleUtils.getFieldLongName(textValue, mainEntityType));
                            }
                        }else if (ExtractTypeEnum.MAPPING == valueSet.getGetValueType() ){
                            Long mappingGroupId = valueSet.getMappingGroupId();
                            // Shows the mapping group's name; if no group has that id, the text
                            // stays empty.
                            DynamicObject obj = QueryServiceHelper.queryOne("fah_valmap_type_group", "name",
                                    new QFilter("id", "=", mappingGroupId).toArray());
                            if (null != obj) {
                                row.set(EXTEND_FIELD, obj.getString("name"));
                            }
                        }else if (ExtractTypeEnum.REFERENCE_FIELD == valueSet.getGetValueType() ){
                            if (StringUtils.isNotBlank(textValue)) {
                                // The text is taken as a numeric reference-field id, and
                                // non-numeric text makes parseLong throw.
                                long referenceFieldId = Long.parseLong(textValue);
                                EvtReferenceFieldDto referenceFieldDto =
                                        FahReferenceFieldDao.queryReferenceFieldById(referenceFieldId);
                                if (null != referenceFieldDto){
                                    row.set(EXTEND_FIELD, referenceFieldDto.getFieldName());
                                }
                            }
                        } else if (ExtractTypeEnum.RELATION == valueSet.getGetValueType()){
                            row.set(EXTEND_FIELD, ExtractTypeEnum.RELATION.getDesc().loadKDString());
                        }
                    }
                    // The row data is stored even when no display text could be resolved, so OK
                    // still returns this row's setting.
                    row.set(EXTEND_FIELD_DATA, SerializationUtils.serializeToBase64(valueSetData));
                }
            }
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        IDataEntityProperty prop = e.getProperty();
        // Only the first change in the set is looked at.
        ChangeData changeData = e.getChangeSet()[0];
        int rowIndex = changeData.getRowIndex();
        if (EXTEND_FIELD.equals(prop.getName())) {
            // Clearing the display text also clears the row data, so OK then skips the row.
            if (StringUtils.isBlank(changeData.getNewValue())) {
                getModel().setValue(EXTEND_FIELD_DATA, "", rowIndex);
                return ;
            }
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent event) {
        super.closedCallBack(event);
        if (null == event){
            return;
        }
        String actionId = event.getActionId();
        // The action id matches the one passed to showDynamicExtractFieldForm in click. Other
        // callbacks are ignored, as is a missing return map, for example when the child form is
        // cancelled.
        if (EXTEND_FIELD.equals(actionId)) {
            Map<String, Object> returnDataMapping = (Map<String, Object>) event.getReturnData();
            if (null != returnDataMapping) {
                // dynFldDesc and dynFldVal are the same keys this form returns on OK, so the child
                // form is expected to reply in that shape.
                getModel().setValue(EXTEND_FIELD, returnDataMapping.get("dynFldDesc"));
                getModel().setValue(EXTEND_FIELD_DATA, returnDataMapping.get("dynFldVal"));
            }
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        switch (ctlSource.getKey()) {
            // 【动态取值】
            case EXTEND_FIELD:
                // The child form edits the entry's current row, whose stored data is used to
                // prefill it.
                int index = this.getModel().getEntryCurrentRowIndex(ENTRYENTITY);
                Long sourcePageId = (Long) this.getView().getFormShowParameter().getCustomParam("sourcePageId");
                String extendFieldData = (String) this.getModel().getValue(EXTEND_FIELD_DATA, index);
                DynamicExtractFieldValueSetData model = null ;
                if (StringUtils.isNotBlank(extendFieldData)) {
                    model = (DynamicExtractFieldValueSetData)SerializationUtils.deSerializeFromBase64(extendFieldData);
                    // The saved show name is replaced with the currently displayed text before the
                    // model is handed to the child form.
                    if(null != model && !model.getFieldValueSetList().isEmpty()){
                        model.getFieldValueSetList().get(0).setShowName((String) getModel().getValue(EXTEND_FIELD));
                    }
                }
                String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
                String entryNumber = (String) this.getView().getFormShowParameter().getCustomParam("entryNumber");
                // With no saved data, model stays null and the child form opens without a prefill.
                EventRuleUtils.showDynamicExtractFieldForm(this.getView(), sourcePageId, this, "fah_extendfield_set", "extendfield"
                        , sourceBill, entryNumber, model);
                break;
            case KEY_BTNCANCEL:
                this.getView().close();
                break;
            case KEY_BTNOK:
                DynamicObjectCollection entity = getModel().getEntryEntity(ENTRYENTITY);
                DynamicExtractFieldValueSetData returnData = new DynamicExtractFieldValueSetData();
                returnData.setExtendField(true);
                // seq counts only rows that carry data. For rows A (set), B (blank) and C (set),
                // A's value sets get group 0 and C's get group 1.
                int seq = 0;
                List<DynamicExtractFieldValueSet> totalValueSet = new ArrayList<>();
                for (DynamicObject row: entity){
                    String fieldData = row.getString(EXTEND_FIELD_DATA);
                    if (StringUtils.isBlank(fieldData)){
                        continue;
                    }
                    DynamicExtractFieldValueSetData data =
                            (DynamicExtractFieldValueSetData)SerializationUtils.deSerializeFromBase64(fieldData);
                    List<DynamicExtractFieldValueSet> valueSetList = data.getFieldValueSetList();
                    // A null value-set list gives no entries, but the row still uses up a group
                    // number because seq is increased below anyway.
                    if (null != valueSetList){
                        for (DynamicExtractFieldValueSet valueSet: valueSetList){
                            valueSet.setGroupSeq(seq);
                            // Each value set is stamped with its row's field number, which is the
                            // key resetData later uses to put it back on the right row.
                            valueSet.setExtendFieldNumber(row.getString(FIELD_NUMBER));
                            totalValueSet.add(valueSet);
                        }
                    }
                    seq++;
                }
                Map<String, Object> result = new HashMap<>(2);
                // If no row has data, an empty map is returned, so the parent receives neither
                // dynFldVal nor dynFldDesc.
                if (!totalValueSet.isEmpty()){
                    // The branch id of the merged result is taken from the id of the first value
                    // set collected.
                    returnData.setBranchId(totalValueSet.get(0).getId());
                    returnData.setFieldValueSetList(totalValueSet);
                    result.put("dynFldVal", SerializationUtils.serializeToBase64(returnData));
                    // The description returned is a fixed localized status text rather than a
                    // summary of the single fields.
                    result.put("dynFldDesc", ResManager.loadKDString("已设置", "FahExtendFieldSetPlugin_0",
                            "fi-ai-formplugin", new Object[0]));
                }
                // Data is returned before the view closes, so the parent's close callback can read
                // it.
                this.getView().returnDataToParent(result);
                this.getView().close();
                break;
        }
    }
}
