/*
 * Turns the JSON text of one external data record into a simple dynamic object for the current
 * model of the save context, in two passes. The first pass, parseFromJsonString, maps the JSON
 * keys to field numbers and builds nested rows. It also validates each value, converts it to its
 * field's type and registers base data and assistant numbers with the context's converter. The
 * second pass, convertBasedata, runs after the numbers are registered and swaps each number for
 * the single id found for it. Both passes report errors to the same save context, which holds the
 * field maps, the converter and the collected errors.
 */
package kd.fi.v2.fah.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.context.ExtDataSaveCtx;
import kd.fi.v2.fah.converters.basedata.IDConverterHelper;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.validator.AbValidatorChain;

/**
 * Builds the simple dynamic object of one external data record of the current model of a save
 * context from its JSON data: values are keyed by field number (the JSON uses the API field
 * numbers), entry rows become child objects in a list under the entry's number. Each value is
 * checked by its field's validators (errors go to the context); base data and assistant data
 * numbers are collected for one batch lookup and replaced by their ids in convertBasedata.
 */
public class ExtDataSdoHelper {

    /** Key of the flag "keep the record (as failed data) when it has errors"; true when the JSON omits it */
    public static final String SAVE_DEFAULT = "savedefault";

    /**
     * Shared by every record parsed with this helper; it supplies the field maps, the validators
     * and the converter, and it collects the errors.
     */
    private final ExtDataSaveCtx saveCtx;

    public ExtDataSdoHelper(ExtDataSaveCtx saveCtx) {
        this.saveCtx = saveCtx;
    }

    public SimpleDynamicObject create(String modelNum) {
        return new SimpleDynamicObject(modelNum);
    }

    /**
     * Fills sdo from the JSON object of an external data record (blank text leaves it unchanged).
     */
    public void parseFromJsonString(SimpleDynamicObject sdo, String jsonString) {
        // Null, empty or whitespace-only text sets nothing, not even the savedefault flag.
        if (StringUtils.isBlank(jsonString)) {
            return;
        }
        JSONObject data = JSON.parseObject(jsonString);
        // A missing key gives true; {"savedefault": false} gives false; the flag is stored like a
        // field value under its own key.
        sdo.set(SAVE_DEFAULT, !data.containsKey(SAVE_DEFAULT) || data.getBooleanValue(SAVE_DEFAULT));
        parseValues(sdo, data);
    }

    private void parseValues(SimpleDynamicObject sdo, Map<String, Object> data) {
        // The API number map and the validator map come from the context, so entry rows are
        // resolved against the same maps as the header.
        Map<String, String> fieldNumMap = saveCtx.getFieldNumMap();
        Map<String, PairTuple<DataModelFieldCfg, AbValidatorChain>> validators = saveCtx.getFieldCfgAndValidatorsMap();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // A key is kept only when the map knows its API number; the stored key is always the
            // model's field number.
            String fieldNum = fieldNumMap.get(entry.getKey());
            if (fieldNum == null) {
                // not a field of the model (e.g. the savedefault flag)
                continue;
            }
            Object value = entry.getValue();
            // A JSON array is taken as entry rows: every map item becomes a child object whose
            // parent is sdo, and its fields are parsed by this same method.
            if (value instanceof Collection) {
                List<SimpleDynamicObject> rows = new ArrayList<>(((Collection<?>) value).size());
                for (Object item : (Collection<?>) value) {
                    // Items that are not maps are dropped, so [{...}, 5] gives a list of one row.
                    if (item instanceof Map) {
                        SimpleDynamicObject row = new SimpleDynamicObject(fieldNum, sdo);
                        @SuppressWarnings("unchecked")
                        Map<String, Object> rowData = (Map<String, Object>) item;
                        parseValues(row, rowData);
                        rows.add(row);
                    }
                }
                // An empty array still stores an empty row list under the entry's number.
                sdo.set(fieldNum, rows);
                continue;
            }
            PairTuple<DataModelFieldCfg, AbValidatorChain> cfgAndValidator = validators.get(fieldNum);
            // A field without config or validators keeps its JSON value unconverted.
            if (cfgAndValidator == null) {
                sdo.set(fieldNum, value);
                continue;
            }
            DataModelFieldCfg fieldCfg = cfgAndValidator.getKey();
            // Fields with a required condition are registered with the context, so that the
            // condition can be checked once all values are known.
            if (StringUtils.isNotEmptyEx(fieldCfg.getRequiredCondition())) {
                saveCtx.addRequiredConditionField(fieldNum);
            }
            // A field with no validator chain passes.
            String errorMsg = cfgAndValidator.getValue() == null ? null : cfgAndValidator.getValue().validate(value);
            if (StringUtils.isNotEmpty(errorMsg)) {
                // A failing value is stored raw and unconverted, so its base data number is never
                // collected; convertBasedata later catches the failed lookup for it.
                saveCtx.addErrorMsg(errorMsg, fieldCfg, sdo, value);
                sdo.set(fieldNum, value);
                continue;
            }
            // Conversion happens only after validation passes, so the validators see the raw JSON
            // value.
            sdo.set(fieldNum, convertValue(fieldCfg, value));
        }
    }

    /** The value in the field's type; base data and assistant numbers are collected for lookup. */
    private Object convertValue(DataModelFieldCfg fieldCfg, Object value) {
        // A null value or a field without a data type is stored as parsed.
        if (value == null || fieldCfg.getDataType() == null) {
            return value;
        }
        IDConverterHelper converter = saveCtx.getConverterHelper();
        switch (fieldCfg.getDataType()) {
            case BaseProp: {
                // The number itself is returned; convertBasedata later replaces it with the id,
                // which only works after collectBasedataNumber has seen it.
                String number = ObjectConverterFactory.getString(value);
                if (StringUtils.isNotBlank(number)) {
                    converter.collectBasedataNumber(fieldCfg.getRefBaseProp(), number);
                }
                // A blank number is stored but not collected; convertBasedata skips blank strings,
                // so no lookup is made for it.
                return number;
            }
            case AssistProp: {
                String number = ObjectConverterFactory.getString(value);
                if (StringUtils.isNotBlank(number)) {
                    converter.collectAssistantNumber(fieldCfg.getRefAssistProp(), number);
                }
                return number;
            }
            case Date:
                return ObjectConverterFactory.getDate(value);
            case Decimal:
            case Amount:
                return ObjectConverterFactory.convert(value, java.math.BigDecimal.class);
            case Int:
                return ObjectConverterFactory.getLong(value);
            case Int32:
                return ObjectConverterFactory.getInteger(value);
            case Bool:
                return ObjectConverterFactory.convert(value, Boolean.class);
            // Every other data type is stored as text.
            default:
                return ObjectConverterFactory.getString(value);
        }
    }

    /**
     * Replaces the base data and assistant data numbers of sdo (and its entry rows) by their ids;
     * a number that matches no record, or several, is an error of its field.
     */
    public void convertBasedata(SimpleDynamicObject sdo) {
        IDConverterHelper converter = saveCtx.getConverterHelper();
        // Values are replaced in place through the map entries, so the object holds ids from here
        // on.
        for (Map.Entry<String, Object> entry : sdo.getValues().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof List) {
                // Entry rows are handled by recursion, so an error is reported against the row
                // object that holds the bad number.
                for (Object row : (List<?>) value) {
                    if (row instanceof SimpleDynamicObject) {
                        convertBasedata((SimpleDynamicObject) row);
                    }
                }
                continue;
            }
            // Only non-blank strings can be numbers still waiting for lookup; all other values are
            // left as they are.
            if (!(value instanceof String) || StringUtils.isBlank((String) value)) {
                continue;
            }
            // The config is found by the field number, which is the key the parse step used.
            DataModelFieldCfg fieldCfg = saveCtx.getFieldCfg(entry.getKey());
            if (fieldCfg == null || fieldCfg.getDataType() == null) {
                continue;
            }
            List<?> ids;
            try {
                switch (fieldCfg.getDataType()) {
                    case BaseProp:
                        ids = converter.convertBasedataNumber(fieldCfg.getRefBaseProp(), (String) value);
                        break;
                    case AssistProp:
                        ids = converter.convertAssistantNumber(fieldCfg.getRefAssistProp(), (String) value);
                        break;
                    default:
                        continue;
                }
            } catch (RuntimeException e) {
                // the number was not collected (its value failed validation): nothing to look up
                ids = null;
            }
            // Exactly one id replaces the number; with none or several ids the field keeps its
            // number and an error is added for it.
            if (ids != null && ids.size() == 1) {
                entry.setValue(ids.get(0));
            } else {
                // A null list (from the caught exception) or an empty one gives the "not found"
                // message; two or more ids give the "several records" message.
                String msg = ids == null || ids.isEmpty()
                        ? ResManager.loadKDString("编码“%s”对应的数据不存在。", "ExtDataSdoHelper_0", "fi-ai-common")
                        : ResManager.loadKDString("编码“%s”对应多条数据。", "ExtDataSdoHelper_1", "fi-ai-common");
                saveCtx.addErrorMsg(String.format(msg, value), fieldCfg, sdo, value);
            }
        }
    }
}
