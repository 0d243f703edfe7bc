/*
 * Drives a dialog that defines how one dynamic field gets its value. The value-set type combo is
 * limited to the modes the field's configuration allows, and then only the input control for the
 * chosen type is shown. afterCreateNewData loads the field configuration, which is cached in the
 * page cache as Base64, builds the type combo and picks a default. It then replays an existing
 * definition passed in as SOURCE_MODEL. Clicks open constant, formula, mapping and bill-field-tree
 * dialogs, and their results come back through closedCallBack into the display fields and the
 * hidden payload fields fielddata, mappingdata and billfiled. On OK, click turns the model values
 * into a DynamicExtractFieldValueSet, wraps it or not depending on isMultiBranch, and returns it
 * to the parent as dynFldVal and dynFldDesc.
 */
package kd.fi.v2.fah.formplugin.eventcenter;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.StyleCss;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DBServiceHelper;
import kd.fi.ai.VchReturnData;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.util.DateUtil;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractModeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.PresetSysFieldEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.event.FahTargetFieldEnum;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;
import kd.fi.v2.fah.util.FahConditionSettingUtil;
import kd.fi.v2.fah.util.ReferenceFieldUtil;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * description: 动态取值集定义插件
 */
public class FahDynFieldValSetDetailEdit extends AbstractFormPlugin implements BeforeF7SelectListener {

    /**
     * Holds the chosen ExtractTypeEnum code as a string; valSetTypeChange and the OK branch both
     * turn it back into the enum through getEnumByCode.
     */
    private static final String VALSET_TYPE = "valsettype";
    private static final String FIXFIELD = "fixfield";
    private static final String BILLFIELD = "billfiled";
    /**
     * Display text of the chosen bill field; the matching value lives in BILLFIELD, and the two
     * are written together from index 1 and index 0 of the bill-field-tree return array.
     */
    private static final String BILL_FIELD_TREE = "billfieldtree";
    private static final String MAPPINGFILED = "mappingfiled";
    private static final String PRESETFIELD = "presetfiled";
    private static final String REFERENCE_FIELD = "referencefield";
    private static final String PRESET_SYS_FIELD = "presetsysfield";
    private static final String LOGIC = "logic";
    private static final String EXPRESSIONFIELD = "expressionfield";
    private static final String BTN_OK = "btnok";
    /**
     * JSON payload behind the FIXFIELD or EXPRESSIONFIELD display text; the OK branch reads this
     * field, not the display text, for the constant and expression types.
     */
    private static final String FIELD_DATA = "fielddata";
    /**
     * Base64 payload of the whole mapping value set behind the MAPPINGFILED display text.
     */
    private static final String MAPPING_DATA = "mappingdata";
    private static final String CONDITION_EXTRACT = "conditionextract";

    /**
     * Controls whose visibility valSetTypeChange sets on each type change. BILLFIELD and
     * VALSET_TYPE are not listed, so type switches leave their visibility unchanged.
     */
    private static final List<String> DYNAMIC_FIELDS =
        Arrays.asList(FIXFIELD, BILL_FIELD_TREE, PRESETFIELD, EXPRESSIONFIELD,
            MAPPINGFILED, LOGIC, REFERENCE_FIELD, PRESET_SYS_FIELD, CONDITION_EXTRACT);

    /**
     * Reassigned from loadDynamicExtractFieldCfg before every use in this class, so the page
     * cache, not this field, carries the configuration between events.
     */
    private DynamicExtractFieldCfg dynExtFieldCfg;

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Besides the two buttons, the input fields are clickable so that click can open the
        // dialog that fills each of them.
        this.addClickListeners("btnok", "btncancel");
        this.addClickListeners(new String[] {FIXFIELD, BILLFIELD, PRESETFIELD, EXPRESSIONFIELD, MAPPINGFILED,
            BILL_FIELD_TREE, REFERENCE_FIELD});
        // Lets beforeF7Select narrow the condition-extract list before it opens.
        BasedataEdit basedataEdit = this.getControl(CONDITION_EXTRACT);
        basedataEdit.addBeforeF7SelectListener(this);
    }

    /**
     * On the first call, the configuration is built from the sourcePage and sourcePageField custom
     * params and then cached as Base64 under dynExtFieldCfg. Later calls only deserialize that
     * cached string. The string is written once, before afterCreateNewData prepends any
     * function_ext modes, so later loads do not contain those modes.
     */
    private DynamicExtractFieldCfg loadDynamicExtractFieldCfg() {
        String extFieldCfgCache = this.getPageCache().get("dynExtFieldCfg");
        if (null != extFieldCfgCache) {
            dynExtFieldCfg = SerializationUtils.deSerializeFromBase64(extFieldCfgCache);
        } else {
            FormShowParameter showParameter = this.getView().getFormShowParameter();
            String sourcePage = (String) showParameter.getCustomParam("sourcePage");
            String sourceBillField =
                (String) showParameter.getCustomParam("sourcePageField");
            dynExtFieldCfg = ExtractFieldUtils.loadDynamicExtractFieldCfg(sourcePage, sourceBillField);
            this.getPageCache().put("dynExtFieldCfg",
                SerializationUtils.serializeToBase64(dynExtFieldCfg));
        }

        return dynExtFieldCfg;
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        // 如果存在动态字段配置信息则生成字段下拉
        dynExtFieldCfg = loadDynamicExtractFieldCfg();
        // With no configuration the type combo is not rebuilt; valSetTypeChange runs with no type,
        // and the user is told to configure the field first.
        if (null == dynExtFieldCfg) {
            this.valSetTypeChange(null);
            this.getView()
                .showTipNotification(ResManager.loadKDString("不存在字段配置信息，请先配置。", "FahDynFieldValSetDetailEdit_1",
                    "fi-ai-formplugin", new Object[]{}));
        } else {
            // 当前行动态字段本地化
            String fieldName = dynExtFieldCfg.getName();
            // The title defaults to the configuration name but is replaced by the localized
            // display name of the source property when the source page's entity has it.
            String page = dynExtFieldCfg.getSourcePage();
            if (page != null) {
                MainEntityType entityType = EntityMetadataCache.getDataEntityType(page);
                if (entityType != null) {
                    String field = dynExtFieldCfg.getSourceField();
                    IDataEntityProperty prop;
                    // Only the last segment of a dotted path is looked up, so a source field
                    // "entry.sub.account" is searched as "account".
                    if (field.contains(".")) {
                        prop = entityType.findProperty(field.split("\\.")[field.split("\\.").length - 1]);
                    } else {
                        prop = entityType.findProperty(field);
                    }
                    if (prop != null) {
                        fieldName = prop.getDisplayName().getLocaleValue();
                    }
                }
            }
            if (StringUtils.isNotBlank(fieldName)) {
                this.getView().setFormTitle(new LocaleString(fieldName));
            }
            List<ExtractModeEnum> enableFunctions = dynExtFieldCfg.getEnableFunctions();
            // An empty or null mode list leaves the combo with its designed items and sets no
            // default type.
            if ((null == enableFunctions) || enableFunctions.isEmpty()) {
            } else {
                // 如果传递了function_ext的参数则放到起始位置，统一处理
                String functionExt = (String) this.getView().getFormShowParameter().getCustomParam("function_ext");
                // Modes passed in function_ext are inserted ahead of the configured ones. When no
                // page-specific default applies, the first of them becomes the selected type.
                if (StringUtils.isNotEmptyEx(functionExt)) {
                    enableFunctions.addAll(0, SerializationUtils.deSerializeFromBase64(functionExt));
                }
                List<ComboItem> items = new ArrayList<>();
                // Modes that are null, or that map to no ExtractTypeEnum, are skipped. Each kept
                // item stores the type code as a string, which is the same form getEnumByCode
                // reads back later.
                for (ExtractModeEnum extractModeEnum : enableFunctions) {
                    if (null != extractModeEnum) {
                        ExtractTypeEnum typeEnum = ExtractTypeEnum.getEnumByExtractModeEnum(extractModeEnum);
                        if (typeEnum != null) {
                            ComboItem item = new ComboItem();
                            item.setValue(String.valueOf(typeEnum.getCode()));
                            item.setCaption(new LocaleString(typeEnum.getDesc().loadKDString()));
                            items.add(item);
                        }
                    }
                }
                ComboEdit comboEdit = this.getView().getControl(VALSET_TYPE);
                // 获取字段后 重新根据字段限制下拉列表
                comboEdit.setComboItems(items);

                // The default is used only when it is among the built items; otherwise the first
                // item is chosen. For example, items CONSTANT_VALUE and MAPPING on
                // fah_acctrule/account with no RELATION item give MAPPING. If MAPPING is missing
                // from the items, the fallback picks CONSTANT_VALUE.
                if (!items.isEmpty()) {
                    String valSetType = null;
                    // 多个选项，需要进行字段默认值选型
                    if (items.size() > 1) {
                        // Only with more than one item is a page-specific default looked up; a
                        // single item is simply selected.
                        ExtractTypeEnum defaultGetValueType = this.getDefaultGetValueType(items);
                        if (null != defaultGetValueType) {
                            ComboItem comboItem =
                                items.stream().filter(it -> String.valueOf(defaultGetValueType.getCode()).equals(
                                    it.getValue())).findFirst().orElse(null);
                            if (null != comboItem) {
                                valSetType = comboItem.getValue();
                            }
                        }
                    }
                    if (null == valSetType) {
                        valSetType = items.get(0).getValue();
                    }
                    this.getModel().setValue(VALSET_TYPE, valSetType);
                }
            }

        }
        // An existing definition arrives Base64-encoded in SOURCE_MODEL and overrides the default
        // type chosen above, so reopening an entry shows its saved values.
        String sourceModel =
            (String) this.getView().getFormShowParameter().getCustomParam("SOURCE_MODEL");
        if (!StringUtils.isBlank(sourceModel)) {
            // 编辑再赋值
            DynamicExtractFieldValueSetData fieldValueSetData =
                SerializationUtils.deSerializeFromBase64(sourceModel);
            List<DynamicExtractFieldValueSet> fieldValueSetList = fieldValueSetData.getFieldValueSetList();
            if (null != fieldValueSetList && !fieldValueSetList.isEmpty()) {
                String branchSeqStr =
                    (String) this.getView().getFormShowParameter().getCustomParam("branchSeq");
                // branchSeq selects which branch of the list to edit, and it defaults to 0 when
                // blank. For example, "2" loads the third value set.
                int branchSeq = StringUtils.isBlank(branchSeqStr) ? 0 : Integer.parseInt(branchSeqStr);
                DynamicExtractFieldValueSet valueSet = fieldValueSetList.get(branchSeq);

                ExtractTypeEnum getValueType = valueSet.getGetValueType();
                if (null != getValueType) {
                    this.getModel().setValue(VALSET_TYPE, String.valueOf(getValueType.getCode()));
                    String constantValueStr, expressionValueStr;
                    ConstantValue constantValue;
                    VchTplExpression expression;
                    // Each type restores both the visible text and the hidden payload that the OK
                    // branch reads, mirroring what that branch saved.
                    switch (getValueType) {
                        case CONSTANT_VALUE:
                            constantValueStr = valueSet.getConstantValue();
                            if (StringUtils.isNotBlank(constantValueStr)) {
                                constantValue =
                                    SerializationUtils.fromJsonString(constantValueStr,
                                        ConstantValue.class);
                                // An empty constant name falls back to the value's string form,
                                // matching how the OK branch builds dynFldDesc.
                                String name =
                                    StringUtils.isEmpty(constantValue.getName()) ? String
                                        .valueOf(
                                            constantValue.getValue()) : constantValue
                                        .getName();
                                this.getModel().setValue(FIXFIELD, name);

                                this.getModel().setValue(FIELD_DATA, constantValueStr);
                            }
                            break;
                        case SOURCE_FIELD:
                            // showName and textValue are the same two values the OK branch writes
                            // for SOURCE_FIELD.
                            this.getModel().setValue(BILL_FIELD_TREE, valueSet.getShowName());
                            this.getModel().setValue(BILLFIELD, valueSet.getTextValue());
                            break;
                        case EXPRESSION:
                            expressionValueStr = valueSet.getExpressionValue();
                            if (StringUtils.isNotBlank(expressionValueStr)) {
                                expression =
                                    SerializationUtils.fromJsonString(expressionValueStr,
                                        VchTplExpression.class);
                                this.getModel().setValue(EXPRESSIONFIELD, expression.getExprTran());
                                this.getModel().setValue(FIELD_DATA, expressionValueStr);
                            }
                            break;
                        case MAPPING:
                            // The whole value set is re-serialized into MAPPING_DATA. This lets
                            // showMappingForm hand it back to the mapping dialog, and lets OK read
                            // its entries again.
                            this.getModel().setValue(MAPPING_DATA,
                                SerializationUtils.serializeToBase64(valueSet));
                            this.getModel().setValue(MAPPINGFILED,
                                ExtractFieldUtils.genDynFldCfgDisplayName(valueSet));
                            break;
                        case REFERENCE_FIELD:
                            this.getModel().setValue(REFERENCE_FIELD, valueSet.getTextValue());
                            break;
                        case CONDITION_EXTRACT:
                            // textValue holds the condition record id as a string; it is converted
                            // to Long because the basedata field is set by id.
                            this.getModel().setValue(CONDITION_EXTRACT,
                                ObjectConverterFactory.getLong(valueSet.getTextValue()));
                            break;
                        case PRESET_SYS_FIELD:
                            this.getModel().setValue(PRESET_SYS_FIELD, valueSet.getTextValue());
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    }

    /**
     * Chooses a preferred type from the calling page and field. For fah_acctrule/account,
     * fah_asstact_set and fah_evt_gen_rule/sub_customvalue, RELATION is preferred when it is
     * offered. Other pairs fall back to a fixed type or to null. The result is null when either
     * custom param is missing.
     */
    private ExtractTypeEnum getDefaultGetValueType(List<ComboItem> items) {
        String sourcePage = (String) this.getView().getFormShowParameter().getCustomParam("sourcePage");
        String sourcePageField = (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
        ExtractTypeEnum extractTypeEnum = null;
        // Both params are checked first because a Java switch on a null String throws
        // NullPointerException.
        if (null != sourcePage && null != sourcePageField) {
            switch (sourcePage) {
                case "fah_acctrule":
                    if ("account".equals(sourcePageField)) {
                        if (hasSpecificComboItem(items, String.valueOf(ExtractTypeEnum.RELATION.getCode()))) {
                            extractTypeEnum = ExtractTypeEnum.RELATION;
                        } else {
                            extractTypeEnum = ExtractTypeEnum.MAPPING;
                        }
                    }
                    break;
                case "fah_asstact_set":
                    // On fah_asstact_set the field name is not checked; any field prefers
                    // RELATION, else SOURCE_FIELD.
                    if (hasSpecificComboItem(items, String.valueOf(ExtractTypeEnum.RELATION.getCode()))) {
                        extractTypeEnum = ExtractTypeEnum.RELATION;
                    } else {
                        extractTypeEnum = ExtractTypeEnum.SOURCE_FIELD;
                    }
                    break;
                case "fah_otherfieldset":
                    extractTypeEnum = ExtractTypeEnum.SOURCE_FIELD;
                    break;
                case "fah_cashflowitem_set":
                    if ("cashflowitem".equals(sourcePageField) || "cashflowsupitem".equals(sourcePageField)) {
                        extractTypeEnum = ExtractTypeEnum.MAPPING;
                    } else if ("cashflowitemassgrp".equals(sourcePageField)) {
                        extractTypeEnum = ExtractTypeEnum.SOURCE_FIELD;
                    }
                    break;
                case "fah_evt_gen_rule":
                    if ("sub_customvalue".equals(sourcePageField)) {
                        if (hasSpecificComboItem(items, String.valueOf(ExtractTypeEnum.RELATION.getCode()))) {
                            extractTypeEnum = ExtractTypeEnum.RELATION;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return extractTypeEnum;
    }

    /**
     * Matches on the combo value string, so callers pass the type code through String.valueOf, the
     * same form used when the items were built.
     */
    private static boolean hasSpecificComboItem(List<ComboItem> items, String specificComboItem) {
        ComboItem comboItem =
            items.stream().filter(it -> specificComboItem.equals(it.getValue())).findFirst().orElse(null);
        return null != comboItem;
    }

    @Override
    public void beforeBindData(EventObject e) {
        // Applies visibility and combo contents for the type already in the model before binding,
        // so a reopened dialog shows the right input from the start.
        String valSetType = (String) this.getModel().getValue(VALSET_TYPE);
        this.valSetTypeChange(valSetType);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        IDataEntityProperty prop = e.getProperty();
        ChangeData[] change = e.getChangeSet();
        // Only the first entry of the change set is read, both for the new type and for the blank
        // check below.
        if (prop.getName().equals(VALSET_TYPE)) {
            String type = change[0].getNewValue().toString();
            this.valSetTypeChange(type);
        }
        // 清除字段取值定义
        Object newValue = e.getChangeSet()[0].getNewValue();
        // Blanking a display field also clears its hidden payload. Without this, OK would still
        // save the old constant, expression, mapping or bill field after the user cleared the
        // visible text.
        if (StringUtils.isBlank(newValue)) {
            String name = e.getProperty().getName();
            if (FIXFIELD.equals(name) || EXPRESSIONFIELD.equals(name)) {
                this.getModel().setValue(FIELD_DATA, "");
            } else if (MAPPINGFILED.equals(name)) {
                this.getModel().setValue(MAPPING_DATA, "");
            } else if (BILL_FIELD_TREE.equals(name)) {
                this.getModel().setValue(BILLFIELD, "");
            }
        }
    }

    /**
     * Collects the keys to show for the given type, then sets visibility for every key in
     * DYNAMIC_FIELDS. Each recognised type adds exactly one key, so one input is visible. A type
     * not matched by the switch leaves all of them hidden.
     */
    private void valSetTypeChange(String type) {
        Set<String> visibleFields = new HashSet<>();
        ExtractTypeEnum valSetTypeEnum = ExtractTypeEnum.getEnumByCode(type);
        if (null != valSetTypeEnum) {
            switch (valSetTypeEnum) {
                case CONSTANT_VALUE:
                    visibleFields.add(FIXFIELD);
                    break;
                case SOURCE_FIELD:
                    visibleFields.add(BILL_FIELD_TREE);
                    break;
                case EXPRESSION:
                    visibleFields.add(EXPRESSIONFIELD);
                    break;
                case MAPPING:
                    visibleFields.add(MAPPINGFILED);
                    break;
                case REFERENCE_FIELD:
                    visibleFields.add(REFERENCE_FIELD);
                    // 初始引用表单下拉列表
                    String referenceFieldInfo =
                        (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");
                    List<ComboItem> items = ReferenceFieldUtil.buildReferenceFieldComboItems(referenceFieldInfo);
                    ComboEdit comboEdit = this.getView().getControl(REFERENCE_FIELD);
                    comboEdit.setComboItems(items);

                    // 缓存中设置一份 用于存储引用字段的key和描述的映射关系，便于回显
                    Map<String, String> referenceFieldMap = new HashMap<>(items.size());
                    for (ComboItem item : items) {
                        referenceFieldMap.put(item.getValue(), item.getCaption().getLocaleValue());
                    }
                    this.getPageCache().put("referenceFieldMap",
                        SerializationUtils.serializeToBase64(referenceFieldMap));
                    break;
                case CONDITION_EXTRACT:
                    visibleFields.add(CONDITION_EXTRACT);
                    break;
                case PRESET_SYS_FIELD:
                    visibleFields.add(PRESET_SYS_FIELD);
                    // 预置系统字段下拉
                    this.selectForPresetSysField();
                    break;
                case PRESET_FILED:
                    visibleFields.add(PRESETFIELD);
                    break;
                case RELATION:
                    // The relation type has no input to fill. LOGIC only shows a description
                    // chosen by calling page and field, and it is null for other pages; OK does
                    // not read LOGIC.
                    visibleFields.add(LOGIC);
                    String logicDesc = null;
                    String sourcePage =
                        (String) this.getView().getFormShowParameter().getCustomParam("sourcePage");
                    String sourcePageField =
                        (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
                    if ("fah_evt_gen_rule".equals(sourcePage) && "sub_customvalue".equals(sourcePageField)) {
                        logicDesc = ResManager.loadKDString("前置事件对应业务维度", "FahDynFieldValSetDetailEdit_2",
                            "fi-ai-formplugin", new Object[]{});
                    } else if ("fah_acctrule".equals(sourcePage) && "account".equals(sourcePageField)) {
                        logicDesc = ResManager.loadKDString("前置事件对应科目", "FahDynFieldValSetDetailEdit_3",
                            "fi-ai-formplugin", new Object[]{});
                    } else if ("fah_asstact_set".equals(sourcePage)) {
                        logicDesc = ResManager.loadKDString("前置事件对应核算维度", "FahDynFieldValSetDetailEdit_4",
                            "fi-ai-formplugin", new Object[]{});
                    }
                    this.getModel().setValue(LOGIC, logicDesc);
                    break;
                default:
                    break;
            }
        }

        for (String dynamicField : DYNAMIC_FIELDS) {
            this.getView().setVisible(visibleFields.contains(dynamicField), dynamicField);
        }
    }

    /**
     * Only fah_acctrule with field fcreator, both compared case-insensitively, gets the
     * LOCAL_SYS_OPERATOR item; any other page leaves the combo empty.
     */
    public void selectForPresetSysField() {
        String srcPage =
            (String) this.getView().getFormShowParameter().getCustomParam("sourcePage");
        String srcPageField =
            (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
        List<ComboItem> preSysItems = new ArrayList<>();

        if ("fah_acctrule".equalsIgnoreCase(srcPage)) {
            if ("fcreator".equalsIgnoreCase(srcPageField)) {
                preSysItems.add(new ComboItem(
                    new LocaleString(PresetSysFieldEnum.LOCAL_SYS_OPERATOR.getDesc()),
                    PresetSysFieldEnum.LOCAL_SYS_OPERATOR.getCode()));
            }
        }

        // 预置系统字段
        ComboEdit preSysFieldEdit = this.getView().getControl(PRESET_SYS_FIELD);
        preSysFieldEdit.setComboItems(preSysItems);

        // The default code is written whenever the field is empty, whatever items were added
        // above, so that OK finds a non-null value.
        if(this.getModel().getValue(PRESET_SYS_FIELD) == null){
            this.getModel().setValue(PRESET_SYS_FIELD, PresetSysFieldEnum.LOCAL_SYS_OPERATOR.getCode());
        }
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent evt) {
        // Only the condition-extract field registered this listener, so the default branch covers
        // any other source.
        String key = ((Control) evt.getSource()).getKey();

        switch (key) {
            case CONDITION_EXTRACT:
                dynExtFieldCfg = loadDynamicExtractFieldCfg();
                Boolean isCashFlow = (Boolean) getView().getFormShowParameter().getCustomParam("isCashFlow");
                // The target field kind comes from the configuration's source page and field plus
                // the isCashFlow flag; it picks which condition settings are usable.
                FahTargetFieldEnum fieldType =
                    FahTargetFieldEnum.fromPageAndField(dynExtFieldCfg.getSourcePage(), dynExtFieldCfg.getSourceField(),
                        isCashFlow);
                Long asstactId =
                    (Long) this.getView().getFormShowParameter().getCustomParam("asstactId");
                // 获取当前条件提取对应的字段有权限的条件提取set
                Set<Long> conditionSettingPks = FahConditionSettingUtil.queryUsableRecordPks(fieldType, asstactId);
                ListShowParameter list =
                    (ListShowParameter) evt.getFormShowParameter();
                list.setCustomParam("dyn_param",
                    this.getView().getFormShowParameter().getCustomParam("dyn_param"));
                list.setCustomParam("dyn_param_target_field",
                    this.getView().getFormShowParameter().getCustomParam(
                        "dyn_param_target_field"));
                list.setCustomParam("dyn_param_target_field_asst_id",
                    this.getView().getFormShowParameter().getCustomParam(
                        "dyn_param_target_field_asst_id"));
                // The list's return is handled in closedCallBack under condition_setting, which
                // sets the chosen id on the field.
                list.setCloseCallBack(new CloseCallBack(this, "condition_setting"));
                list.getListFilterParameter().setFilter(new QFilter("id", "in", conditionSettingPks));
                break;
            default:
                break;
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        IDataModel model = this.getModel();

        switch (ctlSource.getKey()) {
            case "billfieldtree":
                showBillFieldTee();
                break;
            case "fixfield":
                dynExtFieldCfg = loadDynamicExtractFieldCfg();
                // A dataType custom param overrides the configuration. For BaseProp, baseDataType
                // is the base entity number. For AssistProp, the entity is fixed and baseDataType
                // is parsed as a long for the assist prop, so a non-numeric value there throws
                // NumberFormatException.
                String dataTypeCode =
                    (String) this.getView().getFormShowParameter().getCustomParam("dataType");
                if (!StringUtils.isEmptyEx(dataTypeCode)) {
                    DataValueTypeEnum dataValueTypeEnum =
                        DataValueTypeEnum.getEnum(dataTypeCode);
                    String basePropNumber = null;
                    Long assistProp = null;
                    if (dataValueTypeEnum == DataValueTypeEnum.BaseProp) {
                        basePropNumber = (String) this.getView().getFormShowParameter()
                            .getCustomParam("baseDataType");
                    } else if (dataValueTypeEnum == DataValueTypeEnum.AssistProp) {
                        basePropNumber = "bos_assistantdata_detail";
                        Object baseDataType = this.getView().getFormShowParameter().getCustomParam(
                            "baseDataType");
                        if (baseDataType != null) {
                            assistProp = Long.parseLong(baseDataType.toString());
                        }
                    }
                    showConstantForm(ctlSource.getKey(), dataValueTypeEnum, basePropNumber, assistProp);
                } else {
                    // Without dataType, the configuration's output type, base prop and assist prop
                    // restrict the constant dialog.
                    showConstantForm(ctlSource.getKey(), dynExtFieldCfg.getOutputDataType(), dynExtFieldCfg.getBaseProp(),
                        dynExtFieldCfg.getAssistProp());
                }
                break;
            case EXPRESSIONFIELD:
                showFormulaForm();
                break;
            case MAPPINGFILED:
                showMappingForm();
                break;
            case "btncancel":
                this.getView().close();
                break;
            case BTN_OK:
                // The result map stays empty unless a non-blank payload is found below. The dialog
                // always returns the map and closes, so a confirm with nothing chosen sends back
                // no dynFldVal.
                Map<String, Object> result = new HashMap<>(3);
                // 初始化动态字段取值定义
                DynamicExtractFieldValueSet fieldValue = new DynamicExtractFieldValueSet();
                // A new id is taken on every confirm, so re-editing a definition produces a new
                // id; mapping entries below are re-pointed to it.
                long valId = DBServiceHelper.genLongIds("fah_dyn_extfld_val", 1)[0];
                fieldValue.setId(valId);
                // 加载规则id、字段名称、字段类型
                Object sourcePageId =
                    this.getView().getFormShowParameter().getCustomParam("sourcePageId");
                // sourcePageId may come as any type, so it is parsed through its string form into
                // the rule id.
                if (null != sourcePageId) {
                    fieldValue.setRuleId(Long.parseLong(sourcePageId.toString()));
                }
                dynExtFieldCfg = loadDynamicExtractFieldCfg();
                if (null != dynExtFieldCfg) {
                    fieldValue.setDynExtFieldCfg(dynExtFieldCfg);
                }
                String valsetType = (String) model.getValue(VALSET_TYPE);
                ExtractTypeEnum valSetTypeEnum = ExtractTypeEnum.getEnumByCode(valsetType);
                fieldValue.setGetValueType(valSetTypeEnum);
                DynamicExtractFieldValueSetData fieldValueData;
                String dynFldDesc = null;
                String fieldDataStr = null;
                // For each type, fieldDataStr receives the stored payload and dynFldDesc the text
                // shown in the parent. The final non-blank check on fieldDataStr decides whether
                // anything is returned.
                if (null != valSetTypeEnum) {
                    switch (valSetTypeEnum) {
                        case CONSTANT_VALUE:
                            fieldDataStr = (String) model.getValue(FIELD_DATA);
                            // The constant JSON is kept whole, and a typed copy of its value is
                            // also stored in the field the data type calls for.
                            if (StringUtils.isNotBlank(fieldDataStr)) {
                                fieldValue.setConstantValue(fieldDataStr);
                                ConstantValue fieldData =
                                    SerializationUtils
                                        .fromJsonString(fieldDataStr, ConstantValue.class);
                                Object dataValue = fieldData.getValue();
                                if (null != dataValue) {
                                    DataValueTypeEnum typeEnum = fieldData.getDataType();
                                    switch (typeEnum) {
                                        case Date:
                                            Date date;
                                            try {
                                                // Dates are parsed with DateUtil's long format; a
                                                // value that does not parse stops the confirm with a
                                                // KDBizException.
                                                date = DateUtil.getLongFormat()
                                                    .parse(dataValue.toString());
                                            } catch (ParseException e) {
                                                throw new KDBizException("date parse error");
                                            }
                                            fieldValue.setDateValue(date);
                                            break;
                                        case BaseProp:
                                            // For BaseProp, textValue keeps the base entity number
                                            // and refPropValue the record id. For example, value
                                            // "1001" gives refPropValue 1001L.
                                            fieldValue.setTextValue(fieldData.getBaseProp());
                                            fieldValue.setRefPropValue(
                                                Long.parseLong(dataValue.toString()));
                                            break;
                                        case AssistProp:
                                            if (fieldData.getAssistProp() != null) {
                                                fieldValue.setTextValue(String.valueOf(fieldData.getAssistProp()));
                                            }
                                            fieldValue.setRefPropValue(
                                                Long.parseLong(dataValue.toString()));
                                            break;
                                        case Int:
                                            fieldValue.setRefPropValue(
                                                Long.parseLong(dataValue.toString()));
                                            break;
                                        case Bool:
                                        case String:
                                        case Decimal:
                                            // Boolean, string and decimal constants are stored
                                            // only as text, through toString.
                                            fieldValue.setTextValue(dataValue.toString());
                                            break;
                                        default:
                                            break;
                                    }
                                    // For example, a constant with value 12 and no name gives the
                                    // description "12".
                                    dynFldDesc =
                                        null == fieldData.getName() ? dataValue.toString() :
                                            fieldData.getName();
                                }
                            }
                            break;
                        case SOURCE_FIELD:
                            // An unchosen bill field leaves fieldDataStr null, so no result is
                            // returned.
                            fieldDataStr = (String) this.getModel().getValue(BILLFIELD);
                            fieldValue.setTextValue(fieldDataStr);
                            dynFldDesc = (String) this.getModel().getValue(BILL_FIELD_TREE);
                            fieldValue.setShowName(dynFldDesc);
                            break;
                        case EXPRESSION:
                            fieldDataStr = (String) model.getValue(FIELD_DATA);
                            if (StringUtils.isNotBlank(fieldDataStr)) {
                                fieldValue.setExpressionValue(fieldDataStr);
                                dynFldDesc = (String) this.getModel().getValue(EXPRESSIONFIELD);
                            }
                            break;
                        case MAPPING:
                            fieldDataStr = (String) this.getModel().getValue(MAPPING_DATA);
                            if (StringUtils.isNotBlank(fieldDataStr)) {
                                DynamicExtractFieldValueSet valueSet =
                                    SerializationUtils
                                        .deSerializeFromBase64(fieldDataStr);
                                // Mapping entries are copied from the value set built by the
                                // mapping dialog.
                                List<DynamicExtractFieldValueSetEntry> mappingEntry =
                                    valueSet.getFieldValueSetEntry();
                                if (null != mappingEntry) {
                                    // 重新对齐id
                                    long[] entryIds = DBServiceHelper
                                        .genLongIds("t_fah_dynextfld_mapen",
                                            mappingEntry.size());
                                    int index = 0;
                                    for (DynamicExtractFieldValueSetEntry entry : mappingEntry) {
                                        entry.setId(valId);
                                        entry.setEntryId(entryIds[index]);
                                        index++;
                                    }
                                }
                                fieldValue.setMappingGroupId(valueSet.getMappingGroupId());
                                fieldValue.setEnableMapFailedDef(valueSet.isEnableMapFailedDef());
                                fieldValue.setMapFailedDefVal(valueSet.getMapFailedDefVal());
                                fieldValue.setBaseProp(valueSet.getBaseProp());
                                fieldValue.setAssistProp(valueSet.getAssistProp());
                                fieldValue.setFieldValueSetEntry(mappingEntry);
                                dynFldDesc = (String) this.getModel().getValue(MAPPINGFILED);
                                // The mapping display text is stored as textValue and also
                                // returned as the description.
                                fieldValue.setTextValue(dynFldDesc);
                                fieldValue.setExpressionValue(valueSet.getExpressionValue());
                            }
                            break;
                        case REFERENCE_FIELD:
                            fieldDataStr =
                                (String) this.getModel().getValue(REFERENCE_FIELD);
                            fieldValue.setTextValue(fieldDataStr);
                            // The description is looked up in the map cached by valSetTypeChange;
                            // without that map, or without the key, it stays null while the key is
                            // still saved.
                            if (StringUtils.isNotBlank(fieldDataStr)) {
                                String referenceFieldMap =
                                    this.getPageCache().get("referenceFieldMap");
                                if (StringUtils.isNotBlank(referenceFieldMap)) {
                                    Map<String, String> fieldMap =
                                        (Map<String, String>) SerializationUtils
                                            .deSerializeFromBase64(referenceFieldMap);
                                    if (null != fieldMap) {
                                        dynFldDesc = fieldMap.get(fieldDataStr);
                                    }
                                }
                            }
                            break;
                        case CONDITION_EXTRACT:
                            DynamicObject obj =
                                (DynamicObject) getModel().getValue(CONDITION_EXTRACT);
                            if (obj != null) {
                                // The selected condition record is saved as its id string, with
                                // its name kept as showName and description.
                                fieldDataStr = ObjectConverterFactory.getString(obj.getLong("id"));
                                fieldValue.setTextValue(fieldDataStr);
                                dynFldDesc = obj.getString("name");
                                fieldValue.setShowName(dynFldDesc);
                            }
                            break;
                        case PRESET_SYS_FIELD:
                            fieldDataStr = (String) this.getModel().getValue(PRESET_SYS_FIELD);
                            // The description comes from the enum; a code that parseByCode does
                            // not recognise still saves, with a null description.
                            if (fieldDataStr != null) {
                                fieldValue.setTextValue(fieldDataStr);
                                PresetSysFieldEnum presetSysFieldEnum = PresetSysFieldEnum.parseByCode(fieldDataStr);
                                if (presetSysFieldEnum != null) {
                                    dynFldDesc = presetSysFieldEnum.getDesc();
                                }
                            }
                            break;
                        case RELATION:
                            // Relation has no user input, so its own type code serves as the
                            // payload and lets the non-blank check pass.
                            fieldDataStr = String.valueOf(ExtractTypeEnum.RELATION.getCode());
                            dynFldDesc = ExtractTypeEnum.RELATION.getDesc().loadKDString();
                            break;
                        default:
                            break;
                    }
                }
                if (StringUtils.isNotBlank(fieldDataStr)) {
                    fieldValueData = new DynamicExtractFieldValueSetData();
                    String dataStr;
                    // A multi-branch parent receives the bare value set and assembles the branches
                    // itself. Otherwise the value is wrapped as the only branch, with branchSeq 0,
                    // branchId equal to the value's id and multiBranch false.
                    if (isMultiBranch()) {
                        dataStr = SerializationUtils.serializeToBase64(fieldValue);
                    } else {
                        fieldValue.setBranchSeq(0);

                        fieldValueData.setBranchId(fieldValue.getId());
                        fieldValueData.setMultiBranch(false);
                        fieldValueData.setFieldValueSetList(Collections.singletonList(fieldValue));

                        dataStr = SerializationUtils.serializeToBase64(fieldValueData);
                    }
                    result.put("dynFldVal", dataStr);
                    result.put("dynFldDesc", dynFldDesc);
                }
                this.getView().returnDataToParent(result);
                this.getView().close();
                break;
            default:
                break;
        }
    }

    /**
     * The bill-field-tree dialog receives its input as JSON. A passed-in param is used as is;
     * otherwise the input is built from the source page, field, bill and entry number.
     */
    private void showBillFieldTee() {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_billfieldtree");
        FormShowParameter parameter = this.getView().getFormShowParameter();
        String sourcePage =
            (String) parameter.getCustomParam("sourcePage");
        String sourceField =
            (String) parameter.getCustomParam("sourcePageField");
        String sourceBill =
            (String) parameter.getCustomParam("sourceBill");
        String entryNumber =
            (String) parameter.getCustomParam("entryNumber");
        String paramJson = (String) parameter.getCustomParam("param");
        DVFPropWinInputParam param;
        if (StringUtils.isEmptyEx(paramJson)) {
            param = ExtractFieldUtils
                .buildDVFPropWinInputParam(sourcePage, sourceField, sourceBill, entryNumber);
            paramJson = JSON.toJSONString(param);
        }
        // The JSON is parsed and written again only so that extEntities can be cleared before the
        // dialog gets it.
        param = JSON.parseObject(paramJson, DVFPropWinInputParam.class);
        param.setExtEntities(null);
        paramJson = JSON.toJSONString(param);
        showParameter.setCustomParam("param", paramJson);
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        // closedCallBack expects this dialog to return a String array of value and display text.
        showParameter.setCloseCallBack(new CloseCallBack(this, BILL_FIELD_TREE));
        this.getView().showForm(showParameter);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        // Each case below matches the action id given to the CloseCallBack when the child form was
        // opened.
        if (null == closedCallBackEvent) {
            return;
        }
        String returnDataFix;
        String[] returnDataField;
        VchReturnData retData;
        VchTplExpression filterObj;
        String actionId = closedCallBackEvent.getActionId();
        switch (actionId) {
            case EXPRESSIONFIELD:
                String returnDataExp;
                String desp;
                // The return is a VchReturnData whose dataStr is a VchTplExpression JSON. The
                // expression's description is shown, or its translated text when the description
                // is empty, and dataStr becomes the FIELD_DATA payload.
                returnDataExp = (String) closedCallBackEvent.getReturnData();
                if (StringUtils.isNotBlank(returnDataExp)) {
                    retData = SerializationUtils.fromJsonString(returnDataExp, VchReturnData.class);
                    filterObj = SerializationUtils.fromJsonString(retData.getDataStr(), VchTplExpression.class);
                    desp = filterObj.getDescription().toString();
                    if (StringUtils.isEmptyEx(desp)) {
                        desp = filterObj.getExprTran();
                    }
                    this.getModel().setValue(FIELD_DATA, retData.getDataStr());
                    this.getModel().setValue(EXPRESSIONFIELD, desp);
                }
                break;
            case FIXFIELD:
                ConstantValue result;
                DataValueTypeEnum typeEnum;
                // A null return, as when the dialog is closed without a choice, leaves both fields
                // untouched.
                returnDataFix = (String) closedCallBackEvent.getReturnData();
                if (null != returnDataFix) {
                    result = SerializationUtils.fromJsonString(returnDataFix, ConstantValue.class);
                    typeEnum = result.getDataType();
                    // Basedata and assistant-data constants carry an id as their value, so their
                    // name is shown instead; other types show the raw value.
                    if (DataValueTypeEnum.BaseProp == typeEnum || DataValueTypeEnum.AssistProp == typeEnum) {
                        this.getModel().setValue(FIXFIELD, result.getName());
                    } else {
                        this.getModel().setValue(FIXFIELD, result.getValue());
                    }
                    // 缓存弹框数据
                    this.getModel().setValue(FIELD_DATA, returnDataFix);
                }
                break;
            case MAPPINGFILED:
                // The mapping dialog returns the same dynFldVal and dynFldDesc keys that this form
                // returns to its own parent.
                Map<String, Object> returnDataMapping = (Map<String, Object>) closedCallBackEvent.getReturnData();
                if (null != returnDataMapping) {
                    this.getModel().setValue(MAPPING_DATA, returnDataMapping.get("dynFldVal"));
                    this.getModel().setValue(MAPPINGFILED, returnDataMapping.get("dynFldDesc"));
                }
                break;
            case BILL_FIELD_TREE:
                returnDataField = (String[]) closedCallBackEvent.getReturnData();
                if (null != returnDataField) {
                    // Index 0 is the field value saved as textValue and index 1 the display text
                    // saved as showName.
                    this.getModel().setValue(BILLFIELD, returnDataField[0]);
                    this.getModel().setValue(BILL_FIELD_TREE, returnDataField[1]);
                }
                break;
            case "condition_setting":
                Object returnData =
                    closedCallBackEvent.getReturnData();
                if (returnData != null) {
                    long id;
                    // The list may return a list of selected ids, of which only the first is used,
                    // or a single id. For example, a list holding 123 sets the field to 123L.
                    if (returnData instanceof ArrayList) {
                        id = Long.parseLong(String.valueOf(((ArrayList) returnData).get(0)));
                    } else {
                        id = Long.parseLong(String.valueOf(returnData));
                    }
                    this.getModel().setValue(CONDITION_EXTRACT, id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The formula editor needs a source bill and receives it as both build and entitynumber;
     * without one, only a tip is shown.
     */
    private void showFormulaForm() {
        String sourceBill =
            (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
        if (StringUtils.isBlank(sourceBill)) {
            this.getView().showTipNotification(
                ResManager.loadKDString("请选择来源单据。", "FahDynFieldValSetDetailEdit_0", "fi-ai-formplugin",
                    new Object[]{}));
            return;
        }
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("ai_formula");
        showParameter.setCustomParam("build", sourceBill);
        showParameter.setCustomParam("entitynumber", sourceBill);
        showParameter.setCloseCallBack(new CloseCallBack(this, EXPRESSIONFIELD));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }

    /**
     * Prefills a ConstantValue with the data type and, for BaseProp or AssistProp, the entity or
     * assist prop that restricts the choice. It sends this as JSON in value, forwards the three
     * filter params, and opens a 400 by 140 modal.
     */
    private void showConstantForm(String clickFiled, DataValueTypeEnum dataType, String baseProp, Long assistProp) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_constant_value");
        ConstantValue value = new ConstantValue();
        if (null != dataType) {
            value.setDataType(dataType);
            switch (dataType) {
                case BaseProp:
                    if (StringUtils.isNotBlank(baseProp)) {
                        value.setBaseProp(baseProp);
                    }
                    break;
                case AssistProp:
                    if (null != assistProp) {
                        value.setAssistProp(assistProp);
                    }
                    break;
                default:
                    break;
            }
        }
        showParameter.setCustomParam("value", SerializationUtils.toJsonString(value));
        // 显示明细表的字段
        showParameter.setCustomParam("detailselect", Boolean.TRUE.toString());
        showParameter.setCustomParam("CONSTANT_VALUE_FILTER_ACCOUNT_TABLE_ID",
            this.getView().getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_ACCOUNT_TABLE_ID"));
        showParameter.setCustomParam("CONSTANT_VALUE_FILTER_VAL_SET_TYPE_ID",
            this.getView().getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_VAL_SET_TYPE_ID"));
        showParameter.setCustomParam("CONSTANT_VALUE_FILTER_ORG",
            this.getView().getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_ORG"));
        StyleCss style = new StyleCss();
        style.setWidth("400");
        style.setHeight("140");
        showParameter.getOpenStyle().setInlineStyleCss(style);
        // The callback action id is the clicked field's key, "fixfield", so the FIXFIELD branch of
        // closedCallBack handles the answer.
        showParameter.setCloseCallBack(new CloseCallBack(this, clickFiled));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);

    }

    private void showMappingForm() {
        String sourceBill =
            (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
        // Mapping setup also needs a source bill, and stops with a tip when it is blank.
        if (StringUtils.isBlank(sourceBill)) {
            this.getView().showTipNotification(
                ResManager.loadKDString("请选择来源单据。", "FahDynFieldValSetDetailEdit_0", "fi-ai-formplugin",
                    new Object[]{}));
            return;
        }
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_dyn_extfld_setmapping");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);

        // The caller's context is passed on to the mapping dialog unchanged so that it can resolve
        // the same page, field and bill.
        showParameter.setCustomParam("sourcePage",
            this.getView().getFormShowParameter().getCustomParam("sourcePage"));
        showParameter.setCustomParam("sourcePageId",
            this.getView().getFormShowParameter().getCustomParam("sourcePageId"));
        showParameter.setCustomParam("sourcePageField",
            this.getView().getFormShowParameter().getCustomParam("sourcePageField"));
        showParameter.setCustomParam("entryNumber",
            this.getView().getFormShowParameter().getCustomParam("entryNumber"));
        showParameter.setCustomParam("sourceBill", sourceBill);

        showParameter.setCustomParam("dyn_param",
            this.getView().getFormShowParameter().getCustomParam("dyn_param"));

        showParameter.setCustomParam("conditionusage",
            this.getView().getFormShowParameter().getCustomParam("conditionusage"));
        showParameter.setCustomParam("asstactId",
            this.getView().getFormShowParameter().getCustomParam("asstactId"));
        String dynFldDesc = (String) this.getModel().getValue(MAPPINGFILED);
        // The saved mapping is passed back only while its display text is non-empty, so after the
        // user clears the field the dialog opens empty.
        if (StringUtils.isNotEmptyEx(dynFldDesc)) {
            showParameter.setCustomParam("dynFldVal", this.getModel().getValue(MAPPING_DATA));
        }
        showParameter.setCloseCallBack(new CloseCallBack(this, MAPPINGFILED));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(showParameter);
    }

    /**
     * True only when the parent form is fah_dyn_extfld_set; the OK branch then returns the bare
     * value set instead of single-branch data.
     */
    public boolean isMultiBranch() {
        String parentFormId = this.getView().getFormShowParameter().getParentFormId();
        return "fah_dyn_extfld_set".equals(parentFormId);
    }

}
