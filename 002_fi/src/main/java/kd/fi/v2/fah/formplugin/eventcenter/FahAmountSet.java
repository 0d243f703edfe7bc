/*
 * Drives a dialog that sets how a bill's currency, exchange rate and amount values are extracted.
 * On opening it decodes the caller's Base64 map of value-set rules, fills each display field and
 * its hidden id field, and stores the map in the page cache under "valueSetData". Every later step
 * reads a fresh copy of that cached map, changes it and writes the whole map back. Clicking one of
 * the three fields opens a nested extraction form; closedCallBack merges the result and, for an
 * amount, derives the currency and sets or clears the exchange rate. OK returns the id map, the
 * non-null rules and the amount text to the parent.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.AmountProp;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.utils.EventRuleUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Declares no fields; shared state lives in the data model and in the Base64 map kept in the page
 * cache.
 */
public class FahAmountSet extends AbstractFormPlugin {

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // 非事件单据时币种不可编辑
        if (!this.isEventBill()) {
            this.getView().setEnable(Boolean.FALSE, "currency");
        }
        IDataModel dataModel = this.getModel();
        // The map is keyed "currency", "exchangerate" and "amount", and any key may be missing,
        // which is why each entry below is null-checked.
        HashMap<String, DynamicExtractFieldValueSetData> valueSetMap =
            (HashMap<String, DynamicExtractFieldValueSetData>)SerializationUtils
                .deSerializeFromBase64((String)this.getView().getFormShowParameter().getCustomParam("amountValueSetDatas"));
        DynamicExtractFieldValueSetData currencyData = valueSetMap.get("currency");
        DynamicExtractFieldValueSetData exchangerateData = valueSetMap.get("exchangerate");
        DynamicExtractFieldValueSetData amountData = valueSetMap.get("amount");
        // The metadata of the bill type turns stored field keys into the long display names shown
        // in the three text fields.
        MainEntityType mainEntityType = EntityMetadataCache
            .getDataEntityType((String)this.getView().getFormShowParameter().getCustomParam("billType"));
        if (currencyData != null) {
            // The item key goes into the hidden id field and the first value-set entry supplies
            // the text; this plugin only ever reads element 0 of a rule's list.
            dataModel.setValue("currencyid", currencyData.getItemKey());
            dataModel.setValue("currency",
                FahAcctRuleUtils.getFieldLongName(currencyData.getFieldValueSetList().get(0).getTextValue(), mainEntityType));
        }
        if (exchangerateData != null) {
            dataModel.setValue("exchangerateid", exchangerateData.getItemKey());
            DynamicExtractFieldValueSet data = exchangerateData.getFieldValueSetList().get(0);
            // A source-field rate shows the field's long name, and a constant rate shows the
            // constant and locks the field; any other extract type leaves the rate empty.
            if (data.getGetValueType() == ExtractTypeEnum.SOURCE_FIELD) {
                dataModel.setValue("exchangerate", FahAcctRuleUtils
                    .getFieldLongName(exchangerateData.getFieldValueSetList().get(0).getTextValue(), mainEntityType));
            } else if (data.getGetValueType() == ExtractTypeEnum.CONSTANT_VALUE) {
                dataModel.setValue("exchangerate", data.getConstantValue());
                this.getView().setEnable(Boolean.FALSE, "exchangerate");
            }

        }
        if (amountData != null) {
            dataModel.setValue("amountid", amountData.getItemKey());
            String amountValue = amountData.getFieldValueSetList().get(0).getTextValue();
            dataModel.setValue("amount", FahAcctRuleUtils.getFieldLongName(amountValue, mainEntityType));
            String amountFieldOri = (String)this.getView().getFormShowParameter().getCustomParam("amountField");
            // When the configured amount is the bill's original amount field, the currency follows
            // that field, so it is locked.
            if (null != amountFieldOri && amountFieldOri.equals(amountValue)) {
                this.getView().setEnable(Boolean.FALSE, "currency"); 
            }
        }
        // Marks the model unchanged so the values filled above do not count as user edits.
        dataModel.setDataChanged(false);
        // 缓存基础资料取值规则数据
        this.cacheValueSetDataMap(valueSetMap);

        // 设置是否锁定本位币
        String sourceBill = (String)this.getView().getFormShowParameter().getCustomParam("sourceBill");
        // Runs last so that, for this source bill, it overrides the currency locks set earlier in
        // this method.
        if ("fa_change_dept".equals(sourceBill)) {
            this.getView().setEnable(Boolean.TRUE, "currency");
        }
    }

    /**
     * 判断当前单据是否为事件单据
     */
    private Boolean isEventBill() {
        // The cast yields null when the parameter is absent, and callers that apply "!" to it
        // would then fail on unboxing.
        return (Boolean)this.getView().getFormShowParameter().getCustomParam("isEventBill");
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // The three value fields act as buttons that open the rule editor, and btnok returns the
        // result.
        this.addClickListeners("currency", "exchangerate", "amount", "btnok");
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control)evt.getSource()).getKey();
        if ("currency".equals(key) || "exchangerate".equals(key) || "amount".equals(key)) {
            // Page id, source bill and entry number are passed on so the nested form can list the
            // right bill's fields.
            Long id = (Long)this.getView().getFormShowParameter().getCustomParam("sourcePageId");
            String sourceBill = (String)this.getView().getFormShowParameter().getCustomParam("sourceBill");
            String entryNumber = (String)this.getView().getFormShowParameter().getCustomParam("entryNumber");
            // 重新打开该设置页面，显示缓存的配置规则
            DynamicExtractFieldValueSetData model = this.getValueSetDataMap().get(key);
            // 重新打开显示需添加名称
            if (model != null) {
                // The map is a freshly deserialized copy, so this display name goes only to the
                // nested form and is not written back to the page cache.
                model.getFieldValueSetList().get(0).setShowName((String)this.getModel().getValue(key));
            }
            // This plugin is the callback target, and closedCallBack uses the action id as the
            // field key, building "<key>id" from it.
            EventRuleUtils.showDynamicExtractFieldForm(this.getView(), id, this, "fah_amountset", key, sourceBill,
                entryNumber, model);
        } else if ("btnok".equals(key)) {
            // Any of the three ids may be null if its field was never set.
            HashMap<String, Long> valueSetIdMap = new HashMap<>(3);
            valueSetIdMap.put("currency", (Long)this.getModel().getValue("currencyid"));
            valueSetIdMap.put("exchangerate", (Long)this.getModel().getValue("exchangerateid"));
            valueSetIdMap.put("amount", (Long)this.getModel().getValue("amountid"));
            HashSet<DynamicExtractFieldValueSetData> datas = new HashSet<>(3);
            this.getValueSetDataMap().forEach((k, v) -> {
                if (v != null) {
                    datas.add(v);
                }
            });
            // The parent receives this order: id map, rule set, amount text.
            Object[] returnDate = {valueSetIdMap, datas, this.getModel().getValue("amount")};
            this.getView().returnDataToParent(SerializationUtils.serializeToBase64(returnDate));
            this.getView().close();
        }

    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        Object returnData = evt.getReturnData();

        String number = evt.getActionId();
        // A null result means the nested form closed without data, so nothing changes.
        if (returnData == null) {
            return;
        }
        // The result map carries the Base64 rule under "dynFldVal" and its display text under
        // "dynFldDesc"; an empty rule leads to the clearing branch at the end.
        DynamicExtractFieldValueSetData data =
            this.getReturnData(((Map<String, String>)returnData).get("dynFldVal"));
        String dynFldDesc = ((Map<String, String>)returnData).get("dynFldDesc");
        if (data != null) {
            this.cacheValueSetDataMap(this.addValueSetDataMap(number, data));
            // Here the id field takes the branch id of the returned rule.
            this.getModel().setValue(number + "id", data.getBranchId());
            this.getModel().setValue(number, dynFldDesc);
            // 如果金额有变动后需要同步修改币种，本位币汇率
            if ("amount".equals(number)) {
                // 获取了金额所对应的单据字段
                String amoutField = data.getFieldValueSetList().get(0).getTextValue();
                // An amount rule with no text value skips currency derivation entirely.
                if (StringUtils.isNotEmpty(amoutField)) {
                    String sourceBill = (String)this.getView().getFormShowParameter().getCustomParam("sourceBill");
                    // Metadata here comes from the source bill, not from the bill type used when
                    // the form opened.
                    MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
                    IDataEntityProperty property = mainEntityType.findProperty(amoutField);
                    String currencyNumber = null;
                    // An amount property names its currency property through getControlPropName;
                    // any other property type leaves currencyNumber null and falls into the
                    // clearing branch.
                    if (property instanceof AmountProp) {
                        currencyNumber = ((AmountProp)property).getControlPropName();
                    }
                    // For event bills, choosing the original amount field swaps in the caller's
                    // currency field and locks currency and rate, while any other amount field
                    // unlocks both.
                    if (isEventBill()) {
                        String amountFieldOri = (String)this.getView().getFormShowParameter().getCustomParam("amountField");
                        if (amoutField.equals(amountFieldOri)) {
                            currencyNumber = (String)this.getView().getFormShowParameter().getCustomParam("currencyField"); 
                            this.getView().setEnable(Boolean.FALSE, "currency","exchangerate");
                        }else {
                            this.getView().setEnable(Boolean.TRUE, "currency","exchangerate");
                        }
                    }
                    IDataModel model = this.getModel();
                    if (!StringUtils.isEmpty(currencyNumber)) {
                        Long id = (Long)this.getView().getFormShowParameter().getCustomParam("sourcePageId");
                        // Builds a source-field rule for the currency property; a null result
                        // returns early and leaves the exchange rate untouched.
                        DynamicExtractFieldValueSetData currencyCfg = FahAcctRuleUtils.getFieldValueCfg(mainEntityType,
                            currencyNumber, id, ExtractTypeEnum.SOURCE_FIELD, "", "fah_amountset", "currency");
                        if (currencyCfg == null) {
                            return;
                        }
                        model.setValue("currency", currencyCfg.getFieldValueSetList().get(0).getShowName());
                        model.setValue("currencyid", currencyCfg.getBranchId());
                        this.cacheValueSetDataMap(this.addValueSetDataMap("currency", currencyCfg));
                        // The exchange rate depends on whether the new amount is the bill's
                        // original amount field.
                        this.exChangerateField(data);
                    } else {
                        // With no currency field found, currency, its id and the rate are cleared,
                        // and only non-event bills show the error.
                        model.setValue("currency", "");
                        model.setValue("currencyid", null);
                        model.setValue("exchangerate", "");
                        if (!this.isEventBill()) {
                            this.getView()
                                .showErrorNotification(
                                    ResManager.loadKDString("根据“金额字段”找不到“币种字段”，请联系管理员。", "FahEventRulePlugin_16",
                                        "fi-ai-formplugin", new Object[0]));
                        }
                    }
                    // 资产的变动直接锁定币种 锁定本位币
                    if ("fa_change_dept".equals(sourceBill)) {
                        // Runs whichever branch came before, so the rate is set again even after
                        // the currency was cleared.
                        this.exChangerateField(data);
                    }
                }
            }
        } else {
            // With no rule returned, the field is emptied and its id set to 0.
            this.getModel().setValue(number + "id", 0L);
            this.getModel().setValue(number, null);
        }
    }

    // 获取缓存的字段取值规则
    private HashMap<String, DynamicExtractFieldValueSetData> getValueSetDataMap() {
        HashMap<String, DynamicExtractFieldValueSetData> valueSetDataMap;
        // An empty cache entry gets a new empty map that is stored at once, so later reads find a
        // value.
        if (!StringUtils.isEmpty(this.getPageCache().get("valueSetData"))) {
            valueSetDataMap =
                (HashMap<String, DynamicExtractFieldValueSetData>)SerializationUtils
                    .deSerializeFromBase64(this.getPageCache().get("valueSetData"));
        } else {
            valueSetDataMap = new HashMap<>();
            this.cacheValueSetDataMap(valueSetDataMap);
        }
        return valueSetDataMap;
    }

    private HashMap<String, DynamicExtractFieldValueSetData>
        addValueSetDataMap(String number, DynamicExtractFieldValueSetData valueSetData) {
        // Works on a fresh copy; callers must pass the result to cacheValueSetDataMap or the
        // change is lost.
        HashMap<String, DynamicExtractFieldValueSetData> valueSetDataMap = this.getValueSetDataMap();
        if (valueSetData != null) {
            valueSetDataMap.put(number, valueSetData);
        }
        return valueSetDataMap;
    }

    private void cacheValueSetDataMap(HashMap<String, DynamicExtractFieldValueSetData> valueSetDataMap) {
        // Replaces the whole cached entry with the serialized map.
        this.getPageCache().put("valueSetData", SerializationUtils.serializeToBase64(valueSetDataMap));
    }

    // 获取基础资料字段取值规则
    private DynamicExtractFieldValueSetData getReturnData(String returnData) {
        // An empty string yields null, which closedCallBack treats as a cleared field.
        if (StringUtils.isEmpty(returnData)) {
            return null;
        }
        return (DynamicExtractFieldValueSetData)SerializationUtils.deSerializeFromBase64(returnData);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first row of the change set is read.
        Object newValue = e.getChangeSet()[0].getNewValue();
        String name = e.getProperty().getName();
        IDataModel model = this.getModel();
        // 移除选择值，需要同步删除对应取值规则
        if (StringUtils.isBlank(newValue)
            && ("currency".equals(name) || "exchangerate".equals(name) || "amount".equals(name))) {
            model.setValue(name + "id", "");
            HashMap<String, DynamicExtractFieldValueSetData> valueSetDataHashMap = this.getValueSetDataMap();
            valueSetDataHashMap.remove(name);
            this.cacheValueSetDataMap(valueSetDataHashMap);
            // 如果金额有变动后需要同步修改币种，本位币汇率
            if ("amount".equals(name)) {
                // A constant rate is tied to the cleared amount, so it is removed too, while a
                // source-field rate is kept; either way the rate becomes editable again.
                DynamicExtractFieldValueSetData exchangerate = valueSetDataHashMap.get("exchangerate");
                // 汇率是系统自动填写1情况，同步修改汇率
                if (exchangerate != null) {
                    if (exchangerate.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.CONSTANT_VALUE) {
                        model.setValue("exchangerateid", "");
                        model.setValue("exchangerate", "");
                        valueSetDataHashMap.remove("exchangerate");
                        this.cacheValueSetDataMap(valueSetDataHashMap);
                    }
                }
                this.getView().setEnable(Boolean.TRUE, "exchangerate");
            }
        }

    }

    /**
     * 根据金额字段设置本位币汇率：与原金额字段一致时固定为1并锁定，否则清空汇率
     * 
     * @param amountModel 回传的金额模型
     */
    private void exChangerateField(DynamicExtractFieldValueSetData amountModel) {
        IDataModel model = this.getModel();
        String sourceBill = (String)this.getView().getFormShowParameter().getCustomParam("sourceBill");
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
        Long id = (Long)this.getView().getFormShowParameter().getCustomParam("sourcePageId");
        String amountField = (String)this.getView().getFormShowParameter().getCustomParam("amountField");
        // Example: amountField "f1" and rule text "f1" give a constant rate of "1" that is locked
        // and cached; any other text, a null rule or an empty amountField unlocks and clears the
        // rate but leaves any cached rate rule in place.
        if (amountModel != null && !StringUtils.isEmpty(amountField)
            && amountField.equals(amountModel.getFieldValueSetList().get(0).getTextValue())) {
            DynamicExtractFieldValueSetData exchangerateCfg = FahAcctRuleUtils.getFieldValueCfg(mainEntityType, "", id,
                ExtractTypeEnum.CONSTANT_VALUE, "1", "fah_amountset", "exchangerate");
            this.getView().setEnable(Boolean.FALSE, "exchangerate");
            model.setValue("exchangerate", "1");
            model.setValue("exchangerateid", exchangerateCfg.getBranchId());
            this.cacheValueSetDataMap(this.addValueSetDataMap("exchangerate", exchangerateCfg));
        } else {
            this.getView().setEnable(Boolean.TRUE, "exchangerate");
            this.getModel().setValue("exchangerate", null);
        }
    }

    @Override
    public void beforeClick(BeforeClickEvent evt) {
        super.beforeClick(evt);
        // Only the OK button is checked, and cancelling stops the click, so no data goes back to
        // the parent while the currency is empty.
        if ("btnok".equals(((Control)evt.getSource()).getKey())) {
            if (StringUtils.isEmpty(this.getModel().getValue("currency"))) {
                this.getView()
                    .showErrorNotification(ResManager.loadKDString("请按要求填写“本位币币种”。", "FahAmountSet_1",
                        "fi-ai-formplugin", new Object[0]));
                evt.setCancel(true);
                return;
            }
        }
    }
}
