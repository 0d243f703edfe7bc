/*
 * Opens modal dialogs where a user sets how a dynamic extraction field gets its value: as a
 * constant, a value mapping, an expression or a source bill field. It also turns a dialog's
 * returned data back into rule data. Each show method reads context from the calling form's custom
 * parameters, such as sourceBill, entryNumber and sourcePage, and passes what the dialog needs. It
 * registers a CloseCallBack so the given plugin receives the result under the given action id.
 * Each convertToDataOf method wraps the returned data in a DynamicExtractFieldValueSetData holding
 * one value set, with a newly generated id, branch sequence 0 and multi-branch off, and pairs it
 * with a display description. buildDynFldDesc derives the display text from a value set that is
 * already stored.
 */
package kd.fi.v2.fah.utils;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.function.FunctionTypes;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.util.DateUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EvtReferenceFieldDto;

/**
 * 动态取值工具类
 */
public class DynFieldValueSetUtil {

    /**
     * 打开常量值设置界面
     */
    public static void showConstantForm(IFormView view, IFormPlugin plugin, String actionId,
                                        DynamicExtractFieldCfg dynExtFieldCfg,
                                        DynamicExtractFieldValueSetData model) {

        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_constant_value");

        // Stays null unless the model's first value set holds non-blank constant JSON; if it is
        // still null, a fresh ConstantValue is built from the field configuration below.
        ConstantValue constantValue = null;

        if (null != model) {
            List<DynamicExtractFieldValueSet> valueSetList = model.getFieldValueSetList();
            if (null != valueSetList && !valueSetList.isEmpty()) {
                DynamicExtractFieldValueSet valueSet = valueSetList.get(0);
                String constantValueStr = valueSet.getConstantValue();

                if (StringUtils.isNotBlank(constantValueStr)) {
                    constantValue = SerializationUtils.fromJsonString(
                            constantValueStr, ConstantValue.class);
                }
            }
        }

        // With nothing stored, the dialog starts from the field's output data type. For BaseProp
        // it also gets the configured base entity, and for AssistProp the configured assist id.
        // Any other type gets only the data type. If the output type is null, an empty
        // ConstantValue is sent.
        if (null == constantValue) {
            constantValue = new ConstantValue();
            DataValueTypeEnum dataType = dynExtFieldCfg.getOutputDataType();
            if (null != dataType) {
                constantValue.setDataType(dataType);
                String baseProp = dynExtFieldCfg.getBaseProp();
                Long assistProp = dynExtFieldCfg.getAssistProp();
                switch (dataType) {
                    case BaseProp:
                        if (StringUtils.isNotBlank(baseProp)) {
                            constantValue.setBaseProp(baseProp);
                        }
                        break;
                    case AssistProp:
                        if (null != assistProp) {
                            constantValue.setAssistProp(assistProp);
                        }
                        break;
                }
            }
        }
        // The constant travels to the dialog as JSON under "value", and the dialog opens at a
        // fixed 400 by 140 size. Closing it calls the plugin back with actionId as the action key.
        showParameter.setCustomParam("value",
                SerializationUtils.toJsonString(constantValue));
        showParameter.setCustomParam("detailselect", Boolean.TRUE + "");
        StyleCss style = new StyleCss();
        style.setWidth("400");
        style.setHeight("140");
        showParameter.getOpenStyle().setInlineStyleCss(style);
        CloseCallBack closeCallBack = new CloseCallBack(plugin, actionId);
        showParameter.setCloseCallBack(closeCallBack);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        view.showForm(showParameter);
    }

    /**
     * 打开映射设置界面
     */
    public static void showMappingForm(IFormView view, IFormPlugin plugin,
                                       String mappingField, DynamicExtractFieldValueSetData model) {
        // A source bill is required here. Without one the user sees a tip and no dialog opens.
        String sourceBill = (String) view.getFormShowParameter().getCustomParam("sourceBill");
        if (StringUtils.isBlank(sourceBill)) {
            view.showTipNotification(
                    ResManager.loadKDString("请选择“来源单据”。",
                            "DynFieldValueSetUtil_0", "fi-ai-common", new Object[0]));
            return;
        }


        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_dyn_extfld_setmapping");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);

        // These page context values are copied unchanged from the calling form, so the mapping
        // dialog works against the same source page, page id, page field and entry.
        showParameter.setCustomParam("sourcePage", view.getFormShowParameter().getCustomParam("sourcePage"));
        showParameter.setCustomParam("sourcePageId", view.getFormShowParameter().getCustomParam("sourcePageId"));
        showParameter.setCustomParam("sourcePageField", view.getFormShowParameter().getCustomParam("sourcePageField"));

        showParameter.setCustomParam("entryNumber", view.getFormShowParameter().getCustomParam("entryNumber"));
        showParameter.setCustomParam("sourceBill", sourceBill);

        // Only the first value set is sent, serialized to Base64, so a multi-branch model shows
        // just its first branch in the mapping dialog.
        if (null != model) {
            showParameter.setCustomParam("dynFldVal", SerializationUtils.serializeToBase64(model.getFieldValueSetList().get(0)));
        }

        // The mapping field name also serves as the callback action id, which tells the plugin
        // which field the result belongs to.
        CloseCallBack closeCallBack = new CloseCallBack(plugin, mappingField);

        showParameter.setCloseCallBack(closeCallBack);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        view.showForm(showParameter);
    }

    /**
     * 打开表达式编辑器
     */
    public static void showExpressionForm(IFormView view, IFormPlugin plugin, String field, DynamicExtractFieldValueSetData model) {
        // Collects the entity names the expression editor may offer: the bill itself and, when an
        // entry number is given, that entry. For a sub-entry its parent entry is added too, so a
        // sub-entry S under entry E yields the set {bill, S, E}.
        HashSet<String> entrySet = new HashSet<>(2);

        String sourceBill = (String) view.getFormShowParameter().getCustomParam("sourceBill");
        String entryNumber = (String) view.getFormShowParameter().getCustomParam("entryNumber");
        // A missing bill returns silently here, without the tip that the mapping form shows.
        if (null == sourceBill) {
            return;
        }

        entrySet.add(sourceBill);
        if (null != entryNumber) {
            MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(sourceBill);
            Map<String, EntityType> allEntities = mainEntityType.getAllEntities();
            // An entry number that is not among the bill's entities gives null, which matches
            // neither instanceof test, so only the bill stays in the set.
            EntityType filterEntityType = allEntities.get(entryNumber);
            if (filterEntityType instanceof SubEntryType) {
                entrySet.add(filterEntityType.getName());

                entrySet.add(filterEntityType.getParent().getName());
            } else if (filterEntityType instanceof EntryType) {
                entrySet.add(filterEntityType.getName());
            }
        }

        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_expression");
        showParameter.setCustomParam("build", sourceBill);
        showParameter.setCustomParam("entitynumber", sourceBill);
        // Of the common function groups, only Math, String and DateTime are kept. removeIf drops
        // every other group before the list is serialized to XML for the editor.
        FunctionTypes functionTypes = FunctionTypes.getCommonFuncs();

        Set<String> functionIds = new HashSet<>();
        functionIds.add("Math");
        functionIds.add("String");
        functionIds.add("DateTime");
        functionTypes.getFunctionGroups().removeIf(functionGroup -> !functionIds.contains(functionGroup.getId()));

        showParameter.setCustomParam("functiontypes", FunctionTypes.serializeToXML(functionTypes));
        showParameter.setCustomParam("entryFilterSet", SerializationUtils.serializeToBase64(entrySet));
        showParameter.setCustomParam("addSpecialNodes", false);

        // dyn_param is passed through unchanged from the calling form.
        showParameter.setCustomParam("dyn_param", view.getFormShowParameter().getCustomParam("dyn_param"));

        // A stored expression is parsed into VchTplExpression and serialized again, so the editor
        // receives it in that class's JSON form rather than as the raw stored text.
        if (null != model) {
            List<DynamicExtractFieldValueSet> valueSetList = model.getFieldValueSetList();
            if (null != valueSetList && !valueSetList.isEmpty()) {
                String expressionValueStr = valueSetList.get(0).getExpressionValue();
                if (StringUtils.isNotBlank(expressionValueStr)) {
                    VchTplExpression expression = SerializationUtils.fromJsonString(
                            expressionValueStr, VchTplExpression.class);
                    String exprJson = SerializationUtils.toJsonString(expression);
                    showParameter.setCustomParam("expression", exprJson);
                }
            }
        }
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        CloseCallBack closeCallBack = new CloseCallBack(plugin, field);
        showParameter.setCloseCallBack(closeCallBack);
        view.showForm(showParameter);
    }

    /**
     * 打开单据字段选择界面
     */
    public static void showBillFieldTreeForm(IFormView view, IFormPlugin plugin, String actionId) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_billfieldtree");

        // The four context values are combined by ExtractFieldUtils into one input object, which
        // is sent as fastjson JSON under "param".
        String sourcePage = (String) view.getFormShowParameter().getCustomParam("sourcePage");
        String sourceBill = (String) view.getFormShowParameter().getCustomParam("sourceBill");
        String sourceField = (String) view.getFormShowParameter().getCustomParam("sourcePageField");

        String entryNumber = (String) view.getFormShowParameter().getCustomParam("entryNumber");
        DVFPropWinInputParam dvfPropWinInputParam = ExtractFieldUtils.buildDVFPropWinInputParam(
                sourcePage, sourceField, sourceBill, entryNumber);

        showParameter.setCustomParam("param", JSON.toJSONString(dvfPropWinInputParam));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.setCloseCallBack(new CloseCallBack(plugin, actionId));

        view.showForm(showParameter);
    }

    /**
     * 表达式转取值规则
     */
    public static PairTuple<DynamicExtractFieldValueSetData, String> convertToDataOfExpression(
            Object returnData, Long pageId, String sourcePage, String sourceField) {
        // Blank return data gives null. Otherwise the data is VchReturnData JSON whose data string
        // holds the expression JSON, so there are two parsing steps.
        if (StringUtils.isNotBlank(returnData)) {
            VchReturnData retData = SerializationUtils.fromJsonString((String) returnData, VchReturnData.class);
            VchTplExpression filterObj = SerializationUtils.fromJsonString(
                    retData.getDataStr(), VchTplExpression.class);

            // The description falls back to the expression's translated text when it is empty.
            String dynFldDesc = filterObj.getDescription().toString();
            if (StringUtils.isEmptyEx(dynFldDesc)) {
                dynFldDesc = filterObj.getExprTran();
            }
            DynamicExtractFieldValueSet fieldValue = new DynamicExtractFieldValueSet();
            // One id is drawn from the fah_dyn_extfld_val sequence. The same id becomes the
            // wrapper's branch id, tying the single branch to its value set.
            long valId = DBServiceHelper.genLongIds(
                    "fah_dyn_extfld_val", 1)[0];
            fieldValue.setId(valId);
            // The raw data string is stored, not the parsed object, so the stored form matches
            // what showExpressionForm later parses.
            fieldValue.setExpressionValue(retData.getDataStr());
            fieldValue.setBranchSeq(0);
            fieldValue.setGetValueType(ExtractTypeEnum.EXPRESSION);
            fieldValue.setRuleId(pageId);

            // The configuration of the page field being filled is loaded and attached to the value
            // set.
            DynamicExtractFieldCfg extractFieldCfg = ExtractFieldUtils.loadDynamicExtractFieldCfg(sourcePage, sourceField);
            fieldValue.setDynExtFieldCfg(extractFieldCfg);
            DynamicExtractFieldValueSetData fieldValueData = new DynamicExtractFieldValueSetData();
            fieldValueData.setBranchId(fieldValue.getId());
            fieldValueData.setMultiBranch(false);
            fieldValueData.setFieldValueSetList(Collections.singletonList(fieldValue));
            return new PairTuple(fieldValueData, dynFldDesc);
        }
        return null;
    }

    /**
     * 常量转取值规则
     */
    public static PairTuple<DynamicExtractFieldValueSetData, String> convertToDataOfConstant(
            Object returnData, Long pageId, String sourcePage, String sourceField) {
        // returnData is ConstantValue JSON. It is stored as it arrives and also parsed, so the
        // typed columns below can be filled.
        if (null != returnData) {
            DynamicExtractFieldValueSet fieldValue = new DynamicExtractFieldValueSet();
            long valId = DBServiceHelper.genLongIds(
                    "fah_dyn_extfld_val", 1)[0];
            fieldValue.setId(valId);
            fieldValue.setConstantValue((String) returnData);
            ConstantValue fieldData = SerializationUtils.fromJsonString(
                    (String) returnData, ConstantValue.class);

            // For BaseProp and AssistProp the description is the chosen record's name. For any
            // other type it is the value itself, taken as a String.
            DataValueTypeEnum typeEnum = fieldData.getDataType();
            String dynFldDesc;
            if (!DataValueTypeEnum.BaseProp.equals(typeEnum) &&
                    !DataValueTypeEnum.AssistProp.equals(typeEnum)) {
                dynFldDesc = (String) fieldData.getValue();
            } else {
                dynFldDesc = fieldData.getName();
            }
            // A null value returns null, even though an id has already been drawn above.
            Object dataValue = fieldData.getValue();
            if (null != dataValue) {
                switch (typeEnum) {
                    // Bool, String and Decimal values are kept only as text, for example true
                    // becomes "true" and 12.50 becomes "12.50".
                    case Bool:
                    case String:
                    case Decimal:
                        fieldValue.setTextValue(dataValue.toString());
                        break;
                    // Dates must match DateUtil's long format; text that does not parse raises a
                    // KDBizException.
                    case Date:
                        Date date;
                        try {
                            date = DateUtil.getLongFormat().parse(dataValue.toString());
                        } catch (ParseException e) {
                            throw new KDBizException("date parse error");
                        }
                        fieldValue.setDateValue(date);
                        break;
                    // Int values are stored in the reference column as a long, so "42" becomes
                    // 42L.
                    case Int:
                        fieldValue.setRefPropValue(Long.parseLong(dataValue.toString()));
                        break;
                    // BaseProp keeps the base entity name as text and the selected record id as
                    // the reference value, so value "1001" becomes refPropValue 1001.
                    case BaseProp:
                        fieldValue.setTextValue(fieldData.getBaseProp());
                        fieldValue.setRefPropValue(Long.parseLong(dataValue.toString()));
                        break;
                    // AssistProp keeps the assist id as text only when it is set; the selected
                    // value's id always goes to the reference column. Data types not listed in
                    // this switch leave both columns unset.
                    case AssistProp:
                        if (fieldData.getAssistProp() != null) {
                            fieldValue.setTextValue(String.valueOf(fieldData.getAssistProp()));
                        }
                        fieldValue.setRefPropValue(Long.parseLong(dataValue.toString()));
                        break;
                }

                DynamicExtractFieldValueSetData fieldValueData = new DynamicExtractFieldValueSetData();
                // The wrapper matches the other converters: one branch at sequence 0, with the
                // value set's id as the branch id and the same rule id and field configuration.
                fieldValue.setGetValueType(ExtractTypeEnum.CONSTANT_VALUE);
                fieldValue.setBranchSeq(0);
                fieldValueData.setBranchId(fieldValue.getId());
                fieldValue.setRuleId(pageId);
                DynamicExtractFieldCfg extractFieldCfg = ExtractFieldUtils.loadDynamicExtractFieldCfg(sourcePage, sourceField);
                fieldValue.setDynExtFieldCfg(extractFieldCfg);

                fieldValueData.setMultiBranch(false);
                fieldValueData.setFieldValueSetList(Collections.singletonList(fieldValue));
                return new PairTuple(fieldValueData, dynFldDesc);
            }
        }
        return null;
    }

    /**
     * Builds a SOURCE_FIELD value set from the bill field tree's result, a String array. Element
     * 0, the field key, is stored as text, and element 1 is returned as the description. Null
     * input gives null.
     */
    public static PairTuple<DynamicExtractFieldValueSetData, String> convertToDataOfBillField(
            Object returnData, Long pageId, String sourcePage, String sourceField) {
        if (null != returnData) {
            String[] returnDataField = (String[]) returnData;
            DynamicExtractFieldValueSet fieldValue = new DynamicExtractFieldValueSet();

            long valId = DBServiceHelper.genLongIds("fah_dyn_extfld_val", 1)[0];

            fieldValue.setId(valId);
            fieldValue.setTextValue(returnDataField[0]);
            fieldValue.setBranchSeq(0);
            fieldValue.setGetValueType(ExtractTypeEnum.SOURCE_FIELD);
            fieldValue.setRuleId(pageId);

            DynamicExtractFieldCfg extractFieldCfg = ExtractFieldUtils.loadDynamicExtractFieldCfg(sourcePage, sourceField);
            fieldValue.setDynExtFieldCfg(extractFieldCfg);

            DynamicExtractFieldValueSetData fieldValueData = new DynamicExtractFieldValueSetData();
            fieldValueData.setBranchId(fieldValue.getId());
            fieldValueData.setMultiBranch(false);
            fieldValueData.setFieldValueSetList(Collections.singletonList(fieldValue));
            return new PairTuple(fieldValueData, returnDataField[1]);
        }
        return null;
    }

    /**
     * Derives display text from the value set's extraction type. A source field gives its long
     * name, resolved against billType's metadata. A mapping gives the mapping group's name, and a
     * relation gives the enum's localized description. A reference field gives the name that
     * queryRefFldFunc returns for the id held in the text value. Any other type, or a lookup that
     * finds nothing, gives the empty string.
     */
    public static String buildDynFldDesc(DynamicExtractFieldValueSet dynamicExtractFieldValueSet,
                                         String billType,
                                         String dynParamStr,
                                         Function<Long, EvtReferenceFieldDto> queryRefFldFunc) {
        String comAssistCfgDisplay = "";
        String textValue = dynamicExtractFieldValueSet.getTextValue();
        if (ExtractTypeEnum.SOURCE_FIELD == dynamicExtractFieldValueSet.getGetValueType()) {
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(billType);
            comAssistCfgDisplay = FahAcctRuleUtils.getFieldLongName(textValue, mainEntityType);

        } else if (ExtractTypeEnum.MAPPING == dynamicExtractFieldValueSet.getGetValueType()) {
            Long mappingGroupId = dynamicExtractFieldValueSet.getMappingGroupId();

            // queryOne returns null when no group has this id, and the description then stays
            // empty.
            DynamicObject obj = QueryServiceHelper.queryOne("fah_valmap_type_group", "name",
                    new QFilter("id", "=", mappingGroupId).toArray());
            if (null != obj) {
                comAssistCfgDisplay = obj.getString("name");
            }
        } else if (ExtractTypeEnum.RELATION == dynamicExtractFieldValueSet.getGetValueType()) {
            comAssistCfgDisplay = ExtractTypeEnum.RELATION.getDesc().loadKDString();
        } else if (ExtractTypeEnum.REFERENCE_FIELD == dynamicExtractFieldValueSet.getGetValueType()) {
            if (StringUtils.isNotBlank(textValue)) {
                // The text value must be a numeric id here, for example "123456" is looked up as
                // 123456L; blank text skips the lookup.
                long referenceFieldId = Long.parseLong(textValue);
                EvtReferenceFieldDto referenceFieldDto = queryRefFldFunc.apply(referenceFieldId);
                if (null != referenceFieldDto) {
                    comAssistCfgDisplay = referenceFieldDto.getFieldName();
                }
            }
        }
        return comAssistCfgDisplay;
    }
}
