/*
 * Builds a batch-add dialog whose entry grid gets its columns from a mapping structure id passed
 * by the caller, and on OK returns the filled rows to the parent view as a JSON string. The column
 * set is kept as a serialized EntryElement in the page cache. initialize writes it there, and
 * getEntityType, onGetControl and afterBindData each read it back to register properties, resolve
 * controls and build the grid. F7 filtering and button clicks go through FahValMapFilterUtil with
 * the entry org id. Values returned for output bill fields are cached per row under a generated
 * row id, and getMapDataFromEntry reads them back when the rows are collected.
 */
package kd.fi.v2.fah.formplugin.mapping;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.GetEntityTypeEventArgs;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.OnGetControlArgs;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.dto.FahMapColumnStructureInfo;
import kd.fi.v2.fah.element.Element;
import kd.fi.v2.fah.element.EntryElement;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.FahValMapInitColumnUtil;
import kd.fi.v2.fah.utils.StringUtils;

public class FahBatchAddEntry extends AbstractFormPlugin implements BeforeF7SelectListener {

    /**
     * Key of the dynamic entry, used as the control key and as the prefix of the page cache key
     * "entryentity_element".
     */
    private static final String ENTRYENTITY = "entryentity";

    @Override
    public void initialize() {
        super.initialize();
        this.getView().addCustomControls(new String[]{ENTRYENTITY});
        // The strucid parameter must be present and numeric: a missing one fails on toString and a
        // non-numeric one throws NumberFormatException.
        long strucId = Long.parseLong(this.getView().getFormShowParameter().getCustomParam("strucid").toString());
        List<Element> elementList =  FahValMapInitColumnUtil.getElementList_batchAdd(strucId, getPageCache());
        // Later events read the columns back from the page cache, not from a field on this object.
        cacheEntryElement(elementList);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // Builds the grid columns from the cached element, then refreshes the entry so they are
        // shown.
        entryBuild();
        this.getView().updateView(ENTRYENTITY);
    }

    @Override
    public void getEntityType(GetEntityTypeEventArgs e) {
        // Work on a copy of the entity type so the dynamic entry columns can be registered on it
        MainEntityType oldMainType = e.getOriginalEntityType();
        MainEntityType newMainType = null;
        try {
            newMainType = (MainEntityType) oldMainType.clone();
        } catch (CloneNotSupportedException ex) {
            // A failed clone is rethrown as KDException with the original exception as its cause.
            throw new KDException(ex, new ErrorCode("LoadCustomControlMetasSample", ex.getMessage()), new Object[0]);
        }
        // The form's entity type must contain an entry named "entryentity" for the cached columns
        // to be registered on it.
        EntryType entryType = (EntryType) newMainType.getAllEntities().get(ENTRYENTITY);
        EntryElement entryElement = getEntryElement();
        entryElement.registerEntryProp(entryType);
        e.setNewEntityType(newMainType);
    }


    @Override
    public void onGetControl(OnGetControlArgs e) {
        EntryElement entryElement = getEntryElement();
        // The list is copied so that adding the entry element does not change the item list of the
        // deserialized element; appending it lets the entry's own key match too. Keys that match
        // no element leave e untouched.
        List<Element> items = new ArrayList<>(entryElement.getItems());
        items.add(entryElement);
        Optional<Element> first = items.stream().filter(x -> x.getName().equals(e.getKey())).findFirst();
        if (first.isPresent()) {
            Element e1 = first.get();
            Control control = e1.getControl(getView());
            e.setControl(control);
        }
    }


    /**
     * Returns the in-memory element; callers of getEntryElement receive a fresh deserialized copy
     * instead.
     */
    private EntryElement cacheEntryElement(List<Element> elementList) {
        EntryElement entryElement = new EntryElement(ENTRYENTITY);
        entryElement.setItems(elementList);
        this.getPageCache().put(ENTRYENTITY + "_element", SerializationUtils.serializeToBase64(entryElement));
        return entryElement;
    }

    public void entryBuild() {
        getEntryElement().build(this.getView());
    }

    /**
     * Each call deserializes a new copy, so changes made to the returned object are lost unless it
     * is cached again. If nothing is cached yet, an element with no items is cached and returned.
     */
    private EntryElement getEntryElement() {
        String elements = this.getPageCache().get(ENTRYENTITY + "_element");
        if (elements == null) {
            LinkedList<Element> elementList = new LinkedList<>();
            return cacheEntryElement(elementList);
        } else {
            return (EntryElement) SerializationUtils.deSerializeFromBase64(elements);
        }
    }

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // The plugin, its view and page cache are handed to the helper, with this also serving as
        // the F7 listener.
        FahValMapFilterUtil.registerListener(this, this.getView(), this.getPageCache(), this);
        this.addClickListeners("btnok");
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        long entryOrg_Id = getEntryOrg();
        FahValMapFilterUtil.beforeF7Select(evt, entryOrg_Id, this.getPageCache(), true);
    }

    private long getEntryOrg() {
        // String.valueOf turns a missing parameter into "null", which makes parseLong throw
        // NumberFormatException.
        Object eOrgId = this.getView().getFormShowParameter().getCustomParam("eorg_id");
        return Long.parseLong(String.valueOf(eOrgId));
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key = ((Control) evt.getSource()).getKey();
        if ("btnok".equals(key)) {
            // The whole entry is converted to JSON and passed back before the dialog closes.
            this.getView().returnDataToParent(getMapDataFromEntry(this.getModel().getEntryEntity(ENTRYENTITY)));
            getView().close();
        }
        // Execution goes on after close, so FahValMapFilterUtil.click also receives the btnok key
        // along with every other key.
        long entryOrg_Id = getEntryOrg();
        Long mapTypeId = Long.parseLong(this.getView().getFormShowParameter().getCustomParam("MAP_TYPE_ID").toString());
        FahValMapFilterUtil.click(this, key, mapTypeId, entryOrg_Id);
    }


    @Override
    public void closedCallBack(ClosedCallBackEvent evt) {
        super.closedCallBack(evt);

        String key = evt.getActionId();
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(getPageCache());
        Map<String, FahMapColumnStructureInfo> outPutBillFieldInfoMap = FahValMapInitColumnUtil.getOutPutBillFieldInfoMap(columnStructureList);

        // The action id is handled only when it matches the page field number of an output bill
        // field; it is then used directly as the field name.
        if (outPutBillFieldInfoMap.containsKey(key)) {
            Map<String, Map<String, String>> outEntityFieldValueMap_batchAdd = FahMappingUtils.getOutEntityFieldValueMap(getPageCache());

            HashMap<String, String> data = (HashMap<String, String>) evt.getReturnData();
            // Closing the child form without returning data leaves the field and the cache
            // unchanged.
            if (data != null) {
                getModel().setValue(key,data.get("dynFldDesc"));
                // The row id links the cached bill field values to this entry row. On first use a
                // new long id is generated under "batch_add_entry" and stored in the row.
                String row_id = (String) getModel().getValue("batch_add_row_id");
                if(StringUtils.isEmpty(row_id)) {
                    long id = DB.genLongId("batch_add_entry");
                    row_id = String.valueOf(id);
                    getModel().setValue("batch_add_row_id",row_id);
                }


                // For row id "1001" and field "out1" the map becomes {"1001": {"out1": "<returned
                // data as JSON>"}}. It is written back to the page cache so getMapDataFromEntry
                // can find it.
                outEntityFieldValueMap_batchAdd.computeIfAbsent(row_id, v -> new HashMap<>()).put(key, JSON.toJSONString(data));
                FahMappingUtils.cacheOutEntityFieldValueMap(getPageCache(), outEntityFieldValueMap_batchAdd);
            }


        }


    }

    /**
     * Produces one map per entry row, keyed by page field number, plus the three fixed date and
     * enable keys. The list is serialized to JSON.
     */
    private Object getMapDataFromEntry(DynamicObjectCollection entryentity) {
        List<Map<String, Object>> rowListS = new LinkedList<>();
        List<FahMapColumnStructureInfo> columnStructureList = FahValMapInitColumnUtil.getMapColumnStructureList(getPageCache());
        Map<String, Map<String, String>> outEntityFieldValueMap_batchAdd = FahMappingUtils.getOutEntityFieldValueMap(getPageCache());

        for (DynamicObject row : entryentity) {
            Map<String, Object> rowDataMap = new HashMap<>(8);
            for (FahMapColumnStructureInfo columnStructureInfo : columnStructureList) {
                String pageFieldNumber = columnStructureInfo.getPageFieldNumber();
                Object value = row.get(pageFieldNumber);
                // Output columns with a bill type take the JSON string cached in closedCallBack,
                // not the grid value. A row without a row id gets no key for that column.
                if (MappingValueType.OUTPUT == columnStructureInfo.getMappingValueType() && StringUtils.isNotEmpty(columnStructureInfo.getBillType())) {
                    String row_id = (String) row.get("batch_add_row_id");
                    if(StringUtils.isNotEmpty(row_id)) {
                        Map<String, String> billFieldValueMap = outEntityFieldValueMap_batchAdd.get(row_id);
                        String dynFldCfgReturnMapStr = billFieldValueMap.get(pageFieldNumber);
                        rowDataMap.put(pageFieldNumber, dynFldCfgReturnMapStr);
                    }

                } else {
                    if (DataValueTypeEnum.Kingdee_BillDropDownList == columnStructureInfo.getDataValueTypeEnum()) {
                        // Multi-select dropdown values arrive as a comma separated string
                        if (value.toString().contains(",")) {
                            String[] downValues = value.toString().split(",");
                            List<String> idList = new LinkedList<>();
                            for (String downValue : downValues) {
                                if (!StringUtils.isEmpty(downValue)) {
                                    idList.add(downValue);
                                }
                            }
                            rowDataMap.put(pageFieldNumber, idList);
                        } else {
                            rowDataMap.put(pageFieldNumber, value);
                        }
                    } else {
                        // String and single DynamicObject values are passed through as they are.
                        // Values of any other non-collection type are not added to the map.
                        if (value instanceof String) {
                            rowDataMap.put(pageFieldNumber, value);
                        } else if (value instanceof DynamicObject) {
                            rowDataMap.put(pageFieldNumber, value);
                        } else if (value instanceof DynamicObjectCollection) {
                            String field;
                            // Multi-select base data rows hold the referenced object in
                            // fbasedataid. Cash flow, account table and value set columns are
                            // identified by number; every other type is identified by id.
                            switch (columnStructureInfo.getDataValueTypeEnum()) {
                                case Kingdee_CashFlow:
                                case Kingdee_AccountTable:
                                case FahValueSet:
                                    field = "number";
                                    break;
                                case BaseProp:
                                case AssistProp:
                                case Kingdee_AcctAssistDim:
                                default:
                                    field = "id";
                                    break;

                            }
                            // An empty selection leaves the column key out of the row map.
                            if (((DynamicObjectCollection) value).size() > 0) {
                                List<Object> idList = new LinkedList<>();
                                for (DynamicObject valueLine : ((DynamicObjectCollection) value)) {
                                    idList.add(valueLine.getDynamicObject("fbasedataid").get(field));
                                }
                                rowDataMap.put(pageFieldNumber, idList);
                            }
                        }
                    }
                }
            }
            // These three fields are added for every row, whatever the column structure contains.
            rowDataMap.put("effectdate", row.getDate("effectdate"));
            rowDataMap.put("expiredate", row.getDate("expiredate"));
            rowDataMap.put("enable_en", row.getBoolean("enable_en"));
            rowListS.add(rowDataMap);
        }
        return SerializationUtils.toJsonString(rowListS);
    }

}
