/*
 * Edits how five fixed entry values are taken from a source bill, one per grid row from 0 to 4:
 * quantity, measurement unit, unit price, business number and due date. The parent passes the
 * configurations Base64-serialized and keyed by those numbers. They are kept in the page cache
 * under "valueSetData", which every handler reads and writes back. Clicking a row's value cell
 * opens a dynamic extract field form, whose result returns through closedCallBack, and clearing a
 * value drops its configuration. OK first checks that quantity, unit and price are set together or
 * not at all, then returns the row ids and the remaining configurations.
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
import kd.bos.entity.property.QtyProp;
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
 * 分录其他字段规则
 */
public class FahOtherFieldSet extends AbstractFormPlugin {

    private final static String BILLFIELDNUMBERMAP = "billFieldNumberMap";

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // The parent's map links each field number to its extract configuration. The billType
        // entity metadata turns configured field paths into readable long names.
        final HashMap<String, DynamicExtractFieldValueSetData> valueSetMap = SerializationUtils
                .deSerializeFromBase64((String) this.getView().getFormShowParameter().getCustomParam("otherFieldvalueSetMap"));
        final MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType((String) this.getView().getFormShowParameter().getCustomParam("billType"));
        IDataModel dataModel = this.getModel();
        // Rows 0 to 4 are filled by index without creating rows. Every other handler relies on
        // this row order when it reads ids by index.
        dataModel.setValue("name", ResManager.loadKDString("数量","FahOtherFieldSet_1","fi-ai-formplugin",new Object[0]), 0);
        dataModel.setValue("name", ResManager.loadKDString("计量单位","FahOtherFieldSet_2","fi-ai-formplugin",new Object[0]), 1);
        dataModel.setValue("name", ResManager.loadKDString("单价","FahOtherFieldSet_3","fi-ai-formplugin",new Object[0]), 2);
        dataModel.setValue("name", ResManager.loadKDString("业务编号","FahOtherFieldSet_4","fi-ai-formplugin",new Object[0]), 3);
        dataModel.setValue("name", ResManager.loadKDString("到期日","FahOtherFieldSet_5","fi-ai-formplugin",new Object[0]), 4);
        dataModel.setValue("number", "quantity", 0);
        dataModel.setValue("number", "measurement", 1);
        dataModel.setValue("number", "unitprice", 2);
        dataModel.setValue("number", "biznumber", 3);
        dataModel.setValue("number", "expiredate", 4);
        DynamicExtractFieldValueSetData quantitySetData = valueSetMap.get("quantity");
        DynamicExtractFieldValueSetData measurementSetData = valueSetMap.get("measurement");
        DynamicExtractFieldValueSetData unitPriceSetData = valueSetMap.get("unitprice");
        DynamicExtractFieldValueSetData bizNumberSetData = valueSetMap.get("biznumber");
        DynamicExtractFieldValueSetData expireDateSetData = valueSetMap.get("expiredate");
        // Only the first value set of each configuration is shown. A relation-type extract shows
        // the relation description, and any other type shows the long name of its text value in
        // the bill entity. A missing key leaves that row's id and value untouched.
        if (quantitySetData != null) {
            dataModel.setValue("id", quantitySetData.getItemKey(), 0);
            final DynamicExtractFieldValueSet valueSet = quantitySetData.getFieldValueSetList().get(0);
            if (ExtractTypeEnum.RELATION == valueSet.getGetValueType()) {
                dataModel.setValue("valueset", ExtractTypeEnum.RELATION.getDesc().loadKDString(), 0);
            } else {
                dataModel.setValue("valueset", FahAcctRuleUtils.getFieldLongName(valueSet.getTextValue(), mainEntityType), 0);
            }
        }
        if (measurementSetData != null) {
            dataModel.setValue("id", measurementSetData.getItemKey(), 1);
            if (measurementSetData.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                dataModel.setValue("valueset", ExtractTypeEnum.RELATION.getDesc().loadKDString(), 1);
            } else {
                dataModel.setValue("valueset", FahAcctRuleUtils.getFieldLongName(measurementSetData.getFieldValueSetList().get(0).getTextValue(), mainEntityType), 1);
            }
        }
        if (unitPriceSetData != null) {
            dataModel.setValue("id", unitPriceSetData.getItemKey(), 2);
            if (unitPriceSetData.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                dataModel.setValue("valueset", ExtractTypeEnum.RELATION.getDesc().loadKDString(), 2);
            } else {
                dataModel.setValue("valueset", FahAcctRuleUtils.getFieldLongName(unitPriceSetData.getFieldValueSetList().get(0).getTextValue(), mainEntityType), 2);
            }
        }
        if (bizNumberSetData != null) {
            dataModel.setValue("id", bizNumberSetData.getItemKey(), 3);
            if (bizNumberSetData.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                dataModel.setValue("valueset", ExtractTypeEnum.RELATION.getDesc().loadKDString(), 3);
            } else {
                dataModel.setValue("valueset", FahAcctRuleUtils.getFieldLongName(bizNumberSetData.getFieldValueSetList().get(0).getTextValue(), mainEntityType), 3);
            }
        }
        if (expireDateSetData != null) {
            dataModel.setValue("id", expireDateSetData.getItemKey(), 4);
            if (expireDateSetData.getFieldValueSetList().get(0).getGetValueType() == ExtractTypeEnum.RELATION) {
                dataModel.setValue("valueset", ExtractTypeEnum.RELATION.getDesc().loadKDString(), 4);
            } else {
                dataModel.setValue("valueset", FahAcctRuleUtils.getFieldLongName(expireDateSetData.getFieldValueSetList().get(0).getTextValue(), mainEntityType), 4);
            }
        }
        // Marks the prefilled values as unchanged, so opening the form alone does not count as an
        // edit, then seeds the page cache with the parent's map.
        dataModel.setDataChanged(false);
        cacheValueSetDataMap(valueSetMap);
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners("valueset", "btnok");
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();

        // The current row's number selects its cached configuration, and the shown text is copied
        // onto its first value set as the show name. The extract form then opens with this plugin
        // receiving the close callback. getValueSetDataMap returns a freshly deserialized map, so
        // that show name reaches the form only and is not written back to the cache.
        if ("valueset".equals(key)) {
            Long id = (Long) getView().getFormShowParameter().getCustomParam("sourcePageId");
            String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
            String entryNumber = (String) getView().getFormShowParameter().getCustomParam("entryNumber");
            String number = (String) getModel().getValue("number");
            DynamicExtractFieldValueSetData model = getValueSetDataMap().get(number);
            String value = (String) getModel().getValue("valueset");
            if (model != null && model.getFieldValueSetList() != null) {
                model.getFieldValueSetList().get(0).setShowName(value);
            }
            EventRuleUtils.showDynamicExtractFieldForm(this.getView(), id, this, "fah_otherfieldset", number, sourceBill, entryNumber, model);
        } else if ("btnok".equals(key)) {
            // Ids are read by fixed row index, so row 0 is quantity through row 4, the due date;
            // each row contributes whatever id it currently holds.
            final HashMap<String, Long> valueSetIdMap = new HashMap<>(5);
            valueSetIdMap.put("quantity", (Long) getModel().getValue("id", 0));
            valueSetIdMap.put("measurement", (Long) getModel().getValue("id", 1));
            valueSetIdMap.put("unitprice", (Long) getModel().getValue("id", 2));
            valueSetIdMap.put("biznumber", (Long) getModel().getValue("id", 3));
            valueSetIdMap.put("expiredate", (Long) getModel().getValue("id", 4));
            // The non-null cached configurations, as a set, and the id map form a two-element
            // array, which is serialized to Base64 as the single return value.
            final HashSet<DynamicExtractFieldValueSetData> datas = new HashSet<>(5);
            getValueSetDataMap().forEach((k, v) -> {
                if (v != null) {
                    datas.add(v);
                }
            });
            Object[] returnDate = new Object[]{valueSetIdMap, datas};
            this.getView().returnDataToParent(SerializationUtils.serializeToBase64(returnDate));
            this.getView().close();
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);
        // A null return means the extract form closed without a result, so nothing changes.
        Object returnData = evt.getReturnData();
        if (returnData == null) {
            return;
        }
        // The result map carries the serialized configuration under "dynFldVal" and its display
        // text under "dynFldDesc". An empty configuration yields null, which leaves the cache
        // unchanged but clears the current row.
        DynamicExtractFieldValueSetData data = getReturnData((String) ((Map) returnData).get("dynFldVal"));
        String dynFldDesc = (String) ((Map) returnData).get("dynFldDesc");
        cacheValueSetDataMap(addValueSetDataMap((String) getModel().getValue("number"), data));
        if (data != null) {
            this.getModel().setValue("id", data.getBranchId());
            this.getModel().setValue("valueset", dynFldDesc);
            // Choosing a quantity field also fills the unit row. If the chosen property is a
            // quantity property with a related unit field, a source-field configuration for that
            // unit is built and written to row 1 and to the cache, replacing any earlier unit
            // choice.
            if ("quantity".equals(getModel().getValue("number"))) {
                String field = data.getFieldValueSetList().get(0).getTextValue();
                String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
                Long id = (Long) getView().getFormShowParameter().getCustomParam("sourcePageId");
                final MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
                final IDataEntityProperty prop = mainEntityType.findProperty(field);
                if (prop instanceof QtyProp && ((QtyProp) prop).getRelatedUnit() != null) {
                    DynamicExtractFieldValueSetData measurement = FahAcctRuleUtils.getFieldValueCfg(mainEntityType, ((QtyProp) prop).getRelatedUnit(), id, ExtractTypeEnum.SOURCE_FIELD, null, "fah_otherfieldset", "measurement");
                    if (measurement != null) {
                        cacheValueSetDataMap(addValueSetDataMap("measurement", measurement));
                        this.getModel().setValue("id", measurement.getBranchId(), 1);
                        this.getModel().setValue("valueset", measurement.getFieldValueSetList().get(0).getShowName(), 1);
                    }
                }
            }
        } else {
            // Setting the value text to null also passes through propertyChanged, which removes
            // the row's cached entry when the new value is blank.
            this.getModel().setValue("id", 0L);
            this.getModel().setValue("valueset", null);
        }
    }

    /**
     * Each call deserializes a new copy from the page cache, so a caller that changes the map must
     * store it again with cacheValueSetDataMap. When nothing is cached yet, an empty map is
     * created and stored.
     */
    private HashMap<String, DynamicExtractFieldValueSetData> getValueSetDataMap() {
        HashMap<String, DynamicExtractFieldValueSetData> valueSetDataMap;
        if (!StringUtils.isEmpty(this.getPageCache().get("valueSetData"))) {
            valueSetDataMap = SerializationUtils.deSerializeFromBase64(this.getPageCache().get("valueSetData"));
        } else {// 没有暂存的数据时，说明是打开界面初次加载的
            valueSetDataMap = new HashMap<>();
            cacheValueSetDataMap(valueSetDataMap);
        }
        return valueSetDataMap;
    }

    /**
     * Returns the updated copy without storing it. A null configuration is ignored, so any
     * existing entry for that number stays.
     */
    private HashMap<String, DynamicExtractFieldValueSetData> addValueSetDataMap(String number, DynamicExtractFieldValueSetData valueSetData) {
        HashMap<String, DynamicExtractFieldValueSetData> valueSetDataMap = getValueSetDataMap();
        if (valueSetData != null) {
            valueSetDataMap.put(number, valueSetData);
        }
        return valueSetDataMap;
    }

    /**
     * The whole map is serialized and replaces the previous cached value.
     */
    private void cacheValueSetDataMap(HashMap<String, DynamicExtractFieldValueSetData> valueSetDataMap) {
        this.getPageCache().put("valueSetData", SerializationUtils.serializeToBase64(valueSetDataMap));
    }

    /**
     * 获取字段编辑窗返回值
     */
    private DynamicExtractFieldValueSetData getReturnData(String returnData) {
        if (StringUtils.isEmpty(returnData)) {
            return null;
        }
        return SerializationUtils.deSerializeFromBase64(returnData);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        // Only the first change in the set is inspected. When a row's value text is cleared, its
        // id is reset to 0 and its number is dropped from the cache, so OK no longer returns that
        // configuration. For example, clearing the unit price row removes the "unitprice" entry.
        Object newValue = e.getChangeSet()[0].getNewValue();
        String name = e.getProperty().getName();
        if (StringUtils.isBlank(newValue) && "valueset".equals(name)) {
            this.getModel().setValue("id", 0L);
            HashMap<String, DynamicExtractFieldValueSetData> valueSetDataHashMap = getValueSetDataMap();
            valueSetDataHashMap.remove(getModel().getValue("number"));
            cacheValueSetDataMap(valueSetDataHashMap);
        }
    }

    @Override
    public void beforeClick(BeforeClickEvent evt) {
        super.beforeClick(evt);
        String key = ((Control) evt.getSource()).getKey();
        // The ids of rows 0 to 2 must be all zero or all non-zero. For example, ids of 100, 0 and
        // 0 are mixed, so the click is cancelled and an error is shown. Ids of 100, 200 and 300,
        // or of 0, 0 and 0, pass on to click.
        if ("btnok".equals(key)) {
            Long quentity = (Long) getModel().getValue("id", 0);
            Long measurement = (Long) getModel().getValue("id", 1);
            Long unitprice = (Long) getModel().getValue("id", 2);
            if ((quentity == 0 && measurement == 0 && unitprice == 0) || (quentity != 0 && measurement != 0 && unitprice != 0)) {
                return;
            }
            evt.setCancel(true);
            this.getView().showErrorNotification(
                    ResManager.loadKDString("数量、单价和计量单位必须同时不为空或同时为空。","FahOtherFieldSet_01","fi-ai-formplugin",new Object[0]));
        }
    }

}
