/*
 * Modal form for setting three cash-flow values on an event rule: the main item, the supplementary
 * item and the item's assist group. Each value lives in two fields: the visible field holds
 * display text, and a companion field, named by adding "data", holds a Base64-serialized
 * DynamicExtractFieldValueSetData. Values arrive in the "cashFlowValueSetDatas" custom parameter.
 * Clicks open sub-editors whose close callbacks write back the description and serialized data. A
 * main item of RELATION type also fills and locks the assist group. OK sends a Base64 array of the
 * three data values and a status text to the parent.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.dao.event.FahReferenceFieldDao;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.StringUtils;

public class FahCashFlowSet extends AbstractFormPlugin {

    private static final String BTN_OK = "btnok";

    private static final String BTN_CLOSE = "btnclose";

    /**
     * Suffix for the companion field, for example "cashflowitem" + "data" gives
     * "cashflowitemdata".
     */
    private static final String FIELD_SUFFIX = "data";

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners("cashflowitem", "cashflowsupitem", "cashflowitemassgrp", BTN_OK, BTN_CLOSE);
    }

    /**
     * The incoming map is keyed by field name, and a missing key leaves that field empty.
     * setDataChanged(false) at the end keeps this prefill from counting as an edit.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        IDataModel dataModel = this.getModel();
        String customParam = (String) this.getView().getFormShowParameter().getCustomParam("cashFlowValueSetDatas");
        if (StringUtils.isNotBlank(customParam)) {
            Map<String, DynamicExtractFieldValueSetData> valueSetMap = SerializationUtils.deSerializeFromBase64(customParam);
            DynamicExtractFieldValueSetData cashFlowItem = valueSetMap.get("cashflowitem");
            DynamicExtractFieldValueSetData cashFlowSupItem = valueSetMap.get("cashflowsupitem");
            DynamicExtractFieldValueSetData cashFlowItemAssgrp = valueSetMap.get("cashflowitemassgrp");
            if (cashFlowItem != null) {
                setFieldData(cashFlowItem, "cashflowitem");
            }
            if (cashFlowSupItem != null) {
                setFieldData(cashFlowSupItem, "cashflowsupitem");
            }
            if (cashFlowItemAssgrp != null) {
                setFieldData(cashFlowItemAssgrp, "cashflowitemassgrp");
            }
        }

        dataModel.setDataChanged(false);
    }

    /**
     * 为界面单据头的字段设置取值配置和显示值
     *
     * @param displayField 单据头字段
     */
    private void setFieldData(DynamicExtractFieldValueSetData cashFlowItem, String displayField) {
        // Only the first value set is read, so the list is expected to hold at least one entry.
        // The serialized data is stored before any display text is worked out, whatever the value
        // type.
        DynamicExtractFieldValueSet valueSet = cashFlowItem.getFieldValueSetList().get(0);
        this.getModel().setValue(displayField + FIELD_SUFFIX, SerializationUtils.serializeToBase64(cashFlowItem));

        // For an assist group, any type other than RELATION shows only the "set" label rather than
        // a name. A RELATION group falls through to the RELATION branch below.
        if ("cashflowitemassgrp".equals(displayField) && ExtractTypeEnum.RELATION != valueSet.getGetValueType()) {
            this.getModel().setValue(displayField, ResManager.loadKDString("已设置", "FahCashFlowSet_0", "fi-ai-formplugin"));
            return;
        }

        // The display text depends on the value type. A source field shows its long name in the
        // "billType" entity. A mapping shows the name of its mapping group, or nothing if no group
        // matches. A reference field shows the referenced field's name. Any other type sets no
        // text.
        if (ExtractTypeEnum.SOURCE_FIELD == valueSet.getGetValueType()) {
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType((String) this.getView().getFormShowParameter().getCustomParam("billType"));
            this.getModel().setValue(displayField, FahAcctRuleUtils.getFieldLongName(valueSet.getTextValue(), mainEntityType));
        } else if (ExtractTypeEnum.MAPPING == valueSet.getGetValueType()) {
            Long mappingGroupId = valueSet.getMappingGroupId();
            DynamicObject obj = QueryServiceHelper.queryOne("fah_valmap_type_group", "name",
                    new QFilter("id", "=", mappingGroupId).toArray());
            if (null != obj) {
                this.getModel().setValue(displayField, obj.getString("name"));
            }
        } else if (ExtractTypeEnum.REFERENCE_FIELD == valueSet.getGetValueType()) {
            if (StringUtils.isNotBlank(valueSet.getTextValue())) {
                // The text value holds the reference field's id, so non-numeric text throws
                // NumberFormatException here.
                long referenceFieldId = Long.parseLong(valueSet.getTextValue());
                EvtReferenceFieldDto referenceFieldDto = FahReferenceFieldDao.queryReferenceFieldById(referenceFieldId);
                if (null != referenceFieldDto) {
                    this.getModel().setValue(displayField, referenceFieldDto.getFieldName());
                }
            }
        } else if (ExtractTypeEnum.RELATION == valueSet.getGetValueType()) {
            // A RELATION value ties the assist group to the main item, so the assist group is
            // locked against separate editing.
            this.getModel().setValue(displayField, ExtractTypeEnum.RELATION.getDesc().loadKDString());
            this.getView().setEnable(false, "cashflowitemassgrp");
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        switch (key) {
            case "cashflowitem":
            case "cashflowsupitem": {
                // The target-field code for the item being edited is put on this form's own show
                // parameter before the shared extract form is opened.
                if ("cashflowitem".equals(key)) {
                    this.getView().getFormShowParameter().setCustomParam("dyn_param_target_field", FahTargetFieldEnum.CASHITEM_MAIN.getCode());
                } else {
                    this.getView().getFormShowParameter().setCustomParam("dyn_param_target_field", FahTargetFieldEnum.CASHITEM_SUP.getCode());
                }
                Long id = (Long) this.getView().getFormShowParameter().getCustomParam("sourcePageId");
                String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
                String entryNumber = (String) this.getView().getFormShowParameter().getCustomParam("entryNumber");
                String dataModelStr = (String) this.getModel().getValue(key + FIELD_SUFFIX);
                DynamicExtractFieldValueSetData dataModel = null;
                // Existing data is reopened with its first value set's show name replaced by the
                // text currently visible in the field.
                if (StringUtils.isNotBlank(dataModelStr)) {
                    dataModel = SerializationUtils.deSerializeFromBase64(dataModelStr);
                    dataModel.getFieldValueSetList().get(0).setShowName((String) this.getModel().getValue(key));
                }
                // closedCallBack handles the result under an action id equal to this field key.
                EventRuleUtils.showDynamicExtractFieldForm(this.getView(), id, this, "fah_cashflowitem_set", key, sourceBill, entryNumber, dataModel);
                break;
            }
            case "cashflowitemassgrp":
                // The assist-group editor receives this form's source bill, page id, entry number,
                // dyn_param and bill type, plus isCashFlow set to true. SOURCE_MODEL is only
                // passed when a value already exists.
                FormShowParameter showParameter = new FormShowParameter();
                showParameter.setFormId("fah_asstact_set");
                showParameter.getOpenStyle().setShowType(ShowType.Modal);
                showParameter.setCloseCallBack(new CloseCallBack(this, "cashflowitemassgrp"));
                showParameter.setCustomParam("sourceBill", this.getView().getFormShowParameter().getCustomParam("sourceBill"));
                showParameter.setCustomParam("sourcePageField", "cashflowitemassgrp");
                showParameter.setCustomParam("sourcePageId", this.getView().getFormShowParameter().getCustomParam("sourcePageId"));
                showParameter.setCustomParam("entryNumber", this.getView().getFormShowParameter().getCustomParam("entryNumber"));
                showParameter.setCustomParam("dyn_param", this.getView().getFormShowParameter().getCustomParam("dyn_param"));
                showParameter.setCustomParam("isCashFlow", Boolean.TRUE);
                Object data = this.getModel().getValue("cashflowitemassgrpdata");
                if (StringUtils.isNotBlank(data)) {
                    showParameter.setCustomParam("SOURCE_MODEL", data);
                }
                showParameter.setCustomParam("billType", this.getView().getFormShowParameter().getCustomParam("billType"));
                this.getView().showForm(showParameter);
                break;
            // Emptiness is judged by the three visible fields, not by the data fields. If all
            // three are blank, the result is [null, "not set" label]; otherwise it is [map of the
            // three serialized data strings, "set" label]. Individual data strings in the map may
            // be empty.
            case BTN_OK: {
                Object[] returnDate;
                if (StringUtils.isBlank(this.getModel().getValue("cashflowitem")) && StringUtils.isBlank(this.getModel().getValue("cashflowsupitem")) && StringUtils.isBlank(this.getModel().getValue("cashflowitemassgrp"))) {
                    returnDate = new Object[]{null, ResManager.loadKDString("未设置", "FahCashFlowSet_1", "fi-ai-formplugin")};
                } else {
                    Map<String, String> returnMap = new HashMap<>(3);
                    returnMap.put("cashflowitem", (String) this.getModel().getValue("cashflowitemdata"));
                    returnMap.put("cashflowsupitem", (String) this.getModel().getValue("cashflowsupitemdata"));
                    returnMap.put("cashflowitemassgrp", (String) this.getModel().getValue("cashflowitemassgrpdata"));
                    returnDate = new Object[]{returnMap, ResManager.loadKDString("已设置", "FahCashFlowSet_0", "fi-ai-formplugin")};
                }
                // The whole array is serialized to Base64 before it is returned, so the parent
                // must deserialize it.
                this.getView().returnDataToParent(SerializationUtils.serializeToBase64(returnDate));
                this.getView().close();
                break;
            }
            case BTN_CLOSE:
                this.getView().close();
                break;
        }
    }

    /**
     * Blanking a visible field also blanks its data field. Blanking the main item also wipes and
     * unlocks the assist group, because that group may have been copied from a RELATION main item.
     * For example, clearing "cashflowitem" empties "cashflowitemdata", "cashflowitemassgrpdata"
     * and "cashflowitemassgrp", and re-enables the assist group.
     */
    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        Object newValue = e.getChangeSet()[0].getNewValue();
        if (StringUtils.isBlank(newValue)) {
            String name = e.getProperty().getName();
            if ("cashflowsupitem".equals(name) || "cashflowitemassgrp".equals(name)) {
                this.getModel().setValue(name + FIELD_SUFFIX, "");
            } else if ("cashflowitem".equals(name)) {
                this.getModel().setValue("cashflowitemdata", "");
                this.getModel().setValue("cashflowitemassgrpdata", "");
                this.getModel().setValue("cashflowitemassgrp", "");
                this.getView().setEnable(true, "cashflowitemassgrp");
            }
        }
    }

    /**
     * A null result means the sub-form closed without confirming, and nothing changes. Otherwise
     * the result is read as a Map: "dynFldDesc" goes into the visible field named by the action
     * id, and "dynFldVal" is the serialized data.
     */
    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        Object returnData = evt.getReturnData();
        if (returnData == null) {
            return;
        }
        String actionId = evt.getActionId();
        this.getModel().setValue(evt.getActionId(), ((Map) returnData).get("dynFldDesc"));
        String data = (String) ((Map) returnData).get("dynFldVal");
        switch (actionId) {
            case "cashflowitem":
                this.getModel().setValue("cashflowitemdata", data);
                // A null data value is stored as is, and no RELATION check is made.
                if (data != null) {
                    Object cashFlowDataConfig = SerializationUtils.deSerializeFromBase64(data);
                    // When the new main item is RELATION, the same serialized data and description
                    // are copied into the assist group, and the group is locked.
                    if (cashFlowDataConfig != null && (((DynamicExtractFieldValueSetData) cashFlowDataConfig).getFieldValueSetList().get(0)).getGetValueType() == ExtractTypeEnum.RELATION) {
                        this.getModel().setValue("cashflowitemassgrpdata", data);
                        this.getModel().setValue("cashflowitemassgrp", ((Map) returnData).get("dynFldDesc"));
                        this.getView().setEnable(false, "cashflowitemassgrp");
                    } else {
                        // A RELATION assist group copied from an earlier main item no longer
                        // applies, so it is cleared and unlocked.
                        String assgrpData = (String) this.getModel().getValue("cashflowitemassgrpdata");
                        if (StringUtils.isNotBlank(assgrpData) && ((DynamicExtractFieldValueSetData) SerializationUtils.deSerializeFromBase64(assgrpData)).getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                            this.getModel().setValue("cashflowitemassgrpdata", "");
                            this.getModel().setValue("cashflowitemassgrp", "");
                            this.getView().setEnable(true, "cashflowitemassgrp");
                        }
                    }
                }
                break;
            // The supplementary item and the assist group only store their data, and nothing else
            // depends on them.
            case "cashflowsupitem":
                this.getModel().setValue("cashflowsupitemdata", data);
                break;
            case "cashflowitemassgrp":
                this.getModel().setValue("cashflowitemassgrpdata", data);
                break;
        }
    }
}
