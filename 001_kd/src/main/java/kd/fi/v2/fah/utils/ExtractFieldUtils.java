/*
 * Reads and writes the setup of dynamic extract fields: config rows in "fah_dyn_extfld", found by
 * source page and field number, and the per-branch value settings in "fah_dyn_extfld_val". Several
 * methods read one config row and turn it into input for a field picker, either a
 * DVFPropWinInputParam for the property window or ComboItem lists built by EntityTreeUtil.
 * loadDynamicExtractFieldCfg maps a config row into a DynamicExtractFieldCfg. The
 * loadDynamicExtractFieldValueSetData overloads query value rows through FahEventRuleCfgDAO and
 * rebuild models, loading the config once per row. saveExtractFieldValueSet does the reverse
 * mapping and saves in one batch, and genDynFldCfgDisplayName turns a value setting into display
 * text. All methods are static and share no mutable state.
 */
package kd.fi.v2.fah.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.field.ComboItem;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.util.BuildTree;
import kd.fi.ai.util.EntityTreeUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.QFBuilder;
import kd.fi.v2.fah.constant.enums.ComAssistValueTypeEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractModeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.event.DataFieldEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.event.FahEventRuleCfgDAO;
import kd.fi.v2.fah.dvf.enums.DVFComponentTypeEnum;
import kd.fi.v2.fah.dvf.enums.DVFFilterModeEnum;
import kd.fi.v2.fah.dvf.params.DVFEntityFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFFieldFilterInfo;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.models.event.eventrule.ConstantValue;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldParameter;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;

/**
 * dynamic extract field utils
 *
 */
public class ExtractFieldUtils {

    /**
     * Keys of the parameter map that getEntityFieldFromSourcePageAndField hands to
     * EntityTreeUtil.getEntityFieldComboItems; "entryNumber" is put there as a literal key.
     */
    public static final String ENTITY_TYPE = "entityType";
    public static final String BASE_PROP_TYPE = "basePropType";
    public static final String DATA_TYPE = "dataType";

    /**
     * Picks the form to open for a configured field. It returns null when no config row matches
     * sourcePage and sourceField, "fah_dyn_extfld_set" when enablefunction lists the
     * filter-condition mode, and "fah_dyn_extfld_setdetail" in every other case, including an
     * empty enablefunction.
     */
    public static String getFormIdBySourcePageAndField(String sourcePage, String sourceField) {
        QFBuilder qb = new QFBuilder("sourcepage", "=", sourcePage);
        qb.add("number", "=", sourceField);

        DynamicObject config = QueryServiceHelper.queryOne("fah_dyn_extfld", "enablefunction",
            qb.toArray());
        if (config == null) {
            return null;
        }
        String enablefunction = config.getString("enablefunction");

        // 普通模式：走的动态字段的单据
        // 过滤条件模式：走的设置的单据
        if (StringUtils.isNotEmpty(enablefunction)) {
            // enablefunction holds mode codes joined by '|'. split takes a regex, so the pipe must
            // be escaped; an unescaped "|" would split between every character and no code would
            // match.
            String[] enablefunctions = enablefunction.split("\\|");
            for (String s : enablefunctions) {
                // The enum code is turned into a string before comparing, because each split part
                // is text. For example, a value of two codes joined by '|' yields two parts, and
                // the form is "fah_dyn_extfld_set" if either part equals that code.
                if (s.equals(ObjectConverterFactory.getString(ExtractModeEnum.FILTER_CONDITION.getCode()))) {
                    return "fah_dyn_extfld_set";
                }
            }
        }
        return "fah_dyn_extfld_setdetail";
    }

    /**
     * Returns the config's data type code under "fieldType" plus "baseprop" and "assistprop". The
     * map is empty rather than null when no row matches, and getEntityFieldFromSourcePageAndField
     * tests that with isEmpty.
     */
    public static HashMap<String, String> getFieldTypeBySourcePageAndField(String sourcePage, String sourceField) {
        HashMap<String, String> fieldTypeMap = new HashMap<>(3);

        QFBuilder qb = new QFBuilder("sourcepage", "=", sourcePage);
        qb.add("number", "=", sourceField);

        DynamicObject config = QueryServiceHelper.queryOne("fah_dyn_extfld",
            "datatype,baseprop,assistprop", qb.toArray());
        if (config == null) {
            return fieldTypeMap;
        }
        fieldTypeMap.put("fieldType", config.getString("datatype"));
        fieldTypeMap.put("baseprop", config.getString("baseprop"));
        // The assist prop is read as a long and stored as its decimal text, so callers get a
        // numeric string, not a reference object.
        fieldTypeMap.put("assistprop", String.valueOf(config.getLong("assistprop")));
        return fieldTypeMap;
    }

    /**
     * Builds the property-window input from one config row. The target page's entities are
     * filtered with a depth of at most 4, and fields are filtered by the configured data type,
     * filter mode, required prop types and component types. Any extra bills are added as further
     * entity/field filter pairs. Returns null when no config row matches; non-null basePropNumber
     * and dataType override the configured values.
     */
    public static DVFPropWinInputParam buildDVFPropWinInputParam(String basePropNumber, Class<?> dataType,
        String sourcePage, String sourceField, String targetPage, String entryNumber) {
        QFBuilder qb = new QFBuilder("sourcepage", "=", sourcePage);
        qb.add("number", "=", sourceField);
        // loadSingle is used here because the otherbills entry collection and the referenced
        // assistprop.id and baseprop.id are read below.
        DynamicObject config = BusinessDataServiceHelper.loadSingle("fah_dyn_extfld",
            "otherbills,filtermode,outputcomponenttype,datatype,baseprop,assistprop,maxlevel",
            qb.toArray());
        if (config == null) {
            return null;
        }

        // 单据表
        int maxLevel = config.getInt("maxlevel");
        // The depth is capped: a maxlevel of 6 becomes 4, while a maxlevel of 2 stays 2.
        DVFEntityFilterInfo dvfEntityFilterInfo = new DVFEntityFilterInfo(targetPage,
            TreeBuildUtils.getAllEntities(entryNumber, targetPage), Math.min(maxLevel, 4));

        // 字段表
        DataFieldEnum dataFieldEnum = DataFieldEnum.getEnum(Byte.parseByte(config.getString("datatype")));

        DVFFilterModeEnum dvfFilterModeEnum =
            DVFFilterModeEnum.parseByString(config.getString("filtermode"));

        Class<?> requiredDataType = dataFieldEnum.getDataTypeClass();
        DVFFieldFilterInfo dvfFieldFilterInfo = new DVFFieldFilterInfo(dvfFilterModeEnum, requiredDataType);
        DVFPropWinInputParam dvfPropWinInputParam = new DVFPropWinInputParam(dvfEntityFilterInfo, dvfFieldFilterInfo);

        // 赋值 含有的字段、基础资料、辅助字段信息
        List<String> requiredPropTypes = new LinkedList<>();
        // The configured requirement is the assist prop id for AssistProp fields and the base prop
        // id for BaseProp fields; for other types the list stays empty.
        if (dataFieldEnum == DataFieldEnum.AssistProp) {
            requiredPropTypes.add(String.valueOf(config.getLong("assistprop.id")));
        } else if (dataFieldEnum == DataFieldEnum.BaseProp) {
            requiredPropTypes.add(config.getString("baseprop.id"));
        }
        dvfFieldFilterInfo.setRequiredPropTypes(requiredPropTypes);

        // These overrides run after the configured values are set, so the caller's basePropNumber
        // and dataType win over the config.
        if (basePropNumber != null) {
            dvfFieldFilterInfo.setRequiredPropTypes(Collections.singletonList(basePropNumber));
        }
        if (dataType != null) {
            dvfFieldFilterInfo.setRequiredDataType(dataType);
        }

        Set<Class<?>> componentTypeClass =
            DVFComponentTypeEnum.getComponentTypeClass(config.getString("outputcomponenttype"));
        // Event bills are filtered by data type alone; other target pages are also limited to the
        // component classes named by outputcomponenttype.
        if (DataModelUtils.isEventBill(targetPage)) {
            dvfFieldFilterInfo.setFilterMode(DVFFilterModeEnum.Filter_By_DataType);
        } else {
            dvfFieldFilterInfo.setRequiredComponentTypes(componentTypeClass);
        }

        // 附加单据
        DynamicObjectCollection otherBills = config.getDynamicObjectCollection("otherbills");
        if (otherBills != null && !otherBills.isEmpty()) {
            // The extra bills' field filters are copied from dvfFieldFilterInfo after all
            // overrides above, so they inherit basePropNumber, dataType and the filter mode set
            // for the target page.
            List<PairTuple<DVFEntityFilterInfo, DVFFieldFilterInfo>> extEntities = new LinkedList<>();
            for (DynamicObject otherBill : otherBills) {
                DVFFieldFilterInfo otherBillFieldInfo = dvfFieldFilterInfo.copy();
                String billNumber = otherBill.getDynamicObject("fbasedataid").getString("id");
                DVFEntityFilterInfo otherBillEntityInfo = new DVFEntityFilterInfo(billNumber, 0);
                // Component types are applied again per extra bill unless that bill is itself an
                // event bill.
                if (!DataModelUtils.isEventBill(billNumber)) {
                    otherBillFieldInfo.setRequiredComponentTypes(componentTypeClass);
                }
                extEntities.add(new PairTuple<>(otherBillEntityInfo, otherBillFieldInfo));
            }
            dvfPropWinInputParam.setExtEntities(extEntities);
        }
        return dvfPropWinInputParam;
    }

    /**
     * Overload with no overrides; the config row alone decides the required prop types and data
     * type.
     */
    public static DVFPropWinInputParam buildDVFPropWinInputParam(String sourcePage, String sourceField,
        String targetPage, String entryNumber) {
        return buildDVFPropWinInputParam(null, null, sourcePage, sourceField, targetPage, entryNumber);
    }

    /**
     * Overload with no overrides; basePropNumber and dataType are resolved from the config row.
     */
    public static List<ComboItem> getEntityFieldFromSourcePageAndField(String sourcePage, String sourceField,
        String targetPage, String entryNumber) {
        return getEntityFieldFromSourcePageAndField(null, null, sourcePage, sourceField, targetPage, entryNumber);
    }

    /**
     * Builds the picker input for an accounting dimension, using the dimension's valuetype. "1"
     * takes valuesource.id as the base prop, and "2" takes assistanttype.id. "3" builds without
     * overrides and then clears the type filters. Any other value leaves basePropNumber null.
     */
    public static DVFPropWinInputParam buildTreeParamOfAsst(String sourcePage, String sourceField,
        DynamicObject asstact, String sourceBill, String entryNumber) {
        String valueType = asstact.getString("valuetype");
        String basePropNumber = null;
        if ("1".equals(valueType)) {
            // 基础资料
            basePropNumber = asstact.getString("valuesource.id");
        } else if ("2".equals(valueType)) {
            // 辅助资料
            basePropNumber = asstact.getString("assistanttype.id");
        } else if ("3".equals(valueType)) {
            // basePropNumber is still null here, so the configured prop types stay in force;
            // setNoFilter then drops the data type and component restrictions.
            DVFPropWinInputParam dvfPropWinInputParam =
                buildDVFPropWinInputParam(basePropNumber, null, sourcePage, sourceField, sourceBill, entryNumber);
            setNoFilter(dvfPropWinInputParam);
            return dvfPropWinInputParam;
        }

        // valuetype must parse as a byte, since Byte.valueOf throws NumberFormatException on null
        // or non-numeric text. Its code is mapped to a data type class through
        // DataFieldEnum.getDataType.
        return buildDVFPropWinInputParam(basePropNumber, DataFieldEnum.getDataType(Byte.valueOf(valueType)), sourcePage,
            sourceField, sourceBill, entryNumber);
    }

    /**
     * Clears the required data type and component types on the default field filter and on each
     * extra entity's field filter, checking for null at every level. Required prop types and the
     * filter mode are left as they are, so only the type restrictions are lifted.
     */
    public static void setNoFilter(DVFPropWinInputParam dvfPropWinInputParam) {
        if (null != dvfPropWinInputParam) {
            if (null != dvfPropWinInputParam.getDefaultFieldFilter()) {
                dvfPropWinInputParam.getDefaultFieldFilter().setRequiredDataType(null);
                dvfPropWinInputParam.getDefaultFieldFilter().setRequiredComponentTypes(null);
            }

            if (null != dvfPropWinInputParam.getExtEntities()) {
                dvfPropWinInputParam.getExtEntities().forEach(v -> {
                    if (null != v && null != v.getValue()) {
                        v.getValue()
                            .setRequiredComponentTypes(null);
                        v.getValue()
                            .setRequiredDataType(null);
                    }
                });
            }
        }
    }

    /**
     * Lists selectable fields of targetPage through EntityTreeUtil. The parameter map holds the
     * page's entity type metadata, the entry number, the base prop type and the required data
     * type. Returns an empty list when no config row matches.
     */
    public static List<ComboItem> getEntityFieldFromSourcePageAndField(String basePropNumber, String dataType,
        String sourcePage, String sourceField, String targetPage, String entryNumber) {
        Map<String, String> fieldTypeMap = getFieldTypeBySourcePageAndField(sourcePage, sourceField);
        if (fieldTypeMap.isEmpty()) {
            return Collections.emptyList();
        }

        Map<String, Object> param = new HashMap<>(4);
        param.put(ENTITY_TYPE, MetadataServiceHelper.getDataEntityType(targetPage));
        param.put("entryNumber", entryNumber);

        DataFieldEnum dataField = DataFieldEnum.getEnum(Byte.valueOf(fieldTypeMap.get("fieldType")));
        // Without an explicit basePropNumber, AssistProp fields use the numeric assistprop string
        // from getFieldTypeBySourcePageAndField, and all other fields use baseprop.
        if (basePropNumber == null) {
            if (dataField == DataFieldEnum.AssistProp) {
                basePropNumber = fieldTypeMap.get("assistprop");
            } else {
                basePropNumber = fieldTypeMap.get("baseprop");
            }
        }
        param.put(BASE_PROP_TYPE, basePropNumber);

        // Only the custom value field of "fah_evt_gen_rule", given a non-empty dataType code,
        // takes its data type from the caller through getAsstActTypeDataType. Every other case
        // uses the configured fieldType code.
        if ("fah_evt_gen_rule".equals(sourcePage) && "sub_customvalue".equals(sourceField)
            && !StringUtils.isEmpty(dataType)) {
            param.put(DATA_TYPE, DataFieldEnum.getAsstActTypeDataType(Byte.valueOf(dataType)));
        } else {
            param.put(DATA_TYPE, DataFieldEnum.getDataType(Byte.valueOf(fieldTypeMap.get("fieldType"))));
        }
        return EntityTreeUtil.getEntityFieldComboItems(param);
    }

    /**
     * 加载动态字段取值配置对象
     */
    public static DynamicExtractFieldCfg loadDynamicExtractFieldCfg(String sourcePage, String number) {
        // The result is created before the lookup, but null is returned when the DAO finds no
        // config row.
        DynamicExtractFieldCfg result = new DynamicExtractFieldCfg();
        DynamicObject cfg = FahEventRuleCfgDAO.queryDynExtFieldCfg(sourcePage, number);
        if (cfg == null) {
            return null;
        }
        result.setId(cfg.getLong("id"));
        result.setNumber(cfg.getString("number"));
        result.setSourceField(cfg.getString("sourcefield"));
        result.setName(cfg.getString("name"));
        result.setSourcePage(cfg.getString("sourcepage"));

        // 输出数据类型
        result.setOutputDataType(DataValueTypeEnum.getEnum(cfg.getString("datatype")));
        // 基础资料
        result.setBaseProp(cfg.getString("baseprop.id"));
        // 辅助资料
        result.setAssistProp(cfg.getLong("assistprop.id"));

        // 配置 入参
        DynamicObjectCollection argentry = cfg.getDynamicObjectCollection("argentry");
        // Input parameters are set only when argentry has rows; otherwise inputParameters is left
        // as the new object holds it.
        if (argentry != null && argentry.size() > 0) {
            List<DynamicExtractFieldParameter> list = new ArrayList<>(argentry.size());
            for (DynamicObject entry : argentry) {
                DynamicExtractFieldParameter entryCfg = new DynamicExtractFieldParameter();
                entryCfg.setEntryId(entry.getLong("id"));

                entryCfg.setSeq(entry.getInt("seq"));

                entryCfg.setSourceType(ExtractTypeEnum.getEnumByCode(entry.getString("arg_source")));
                // 日期 字符串 枚举 整型
                entryCfg.setDataType(DataValueTypeEnum.getEnum(entry.getString("arg_datatype")));
                // 字段
                entryCfg.setSourceField(entry.getString("arg_field"));

                // The arg_constant JSON is deserialized only for constant-value sources; other
                // source types leave constantValue unset.
                if (ExtractTypeEnum.CONSTANT_VALUE == entryCfg.getSourceType()) {
                    entryCfg.setConstantValue(SerializationUtils
                        .fromJsonString(entry.getString("arg_constant"), ConstantValue.class));
                }
                list.add(entryCfg);
            }
            result.setInputParameters(list);
        }

        // 功能模式
        String enablefunction = cfg.getString("enablefunction");
        // Uses the same '|'-joined code format as getFormIdBySourcePageAndField. Each part is
        // mapped with ExtractModeEnum.getEnumByCode and added in order of appearance.
        if (StringUtils.isNotEmpty(enablefunction)) {
            String[] split = enablefunction.split("\\|");
            List<ExtractModeEnum> list = new ArrayList<>(split.length);
            for (String str : split) {
                ExtractModeEnum enumByCode = ExtractModeEnum.getEnumByCode(str);
                list.add(enumByCode);
            }
            result.setEnableFunctions(list);
        }
        return result;
    }

    /**
     * Turns each DynamicExtractFieldValueSet of every data item into a new "fah_dyn_extfld_val"
     * object and saves them all in one call. branchid comes from the enclosing data item, not from
     * the value set. A null or empty collection saves nothing.
     */
    public static void saveExtractFieldValueSet(Collection<DynamicExtractFieldValueSetData> fieldValueDataList) {
        if (null != fieldValueDataList && !fieldValueDataList.isEmpty()) {
            List<DynamicObject> fieldValueDynObjList = new ArrayList<>();

            for (DynamicExtractFieldValueSetData fieldValueData : fieldValueDataList) {
                List<DynamicExtractFieldValueSet> fieldValueSetList = fieldValueData.getFieldValueSetList();
                if (null != fieldValueSetList && !fieldValueSetList.isEmpty()) {
                    for (DynamicExtractFieldValueSet fieldValue : fieldValueSetList) {
                        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("fah_dyn_extfld_val");
                        obj.set("id", fieldValue.getId());
                        DynamicExtractFieldCfg extFieldCfg = fieldValue.getDynExtFieldCfg();
                        if (null != extFieldCfg) {
                            obj.set("dynextfldid", extFieldCfg.getId());

                            DataValueTypeEnum outputDataType = extFieldCfg.getOutputDataType();
                            if (null != outputDataType) {
                                obj.set("outputdatatype", String.valueOf(outputDataType.getCode()));
                            }
                        }

                        obj.set("ruleid", fieldValue.getRuleId());
                        obj.set("branchid", fieldValueData.getBranchId());
                        obj.set("branchseq", fieldValue.getBranchSeq());
                        obj.set("groupseq", fieldValue.getGroupSeq());
                        obj.set("mappinggroupid", fieldValue.getMappingGroupId());
                        obj.set("asstactid", fieldValue.getAsstActId());
                        obj.set("extendfieldnumber", fieldValue.getExtendFieldNumber());
                        obj.set("comassistgrpid", fieldValue.getComAssistGrpId());

                        obj.set("enablemapfaileddef", fieldValue.isEnableMapFailedDef());
                        obj.set("mapfaileddefval", fieldValue.getMapFailedDefVal());
                        obj.set("filterruledata", fieldValue.getFilterRule());

                        ExtractTypeEnum getValueType = fieldValue.getGetValueType();
                        if (null != getValueType) {
                            obj.set("getvaluetype", String.valueOf(getValueType.getCode()));
                        }

                        if (ExtractTypeEnum.CONSTANT_VALUE == fieldValue.getGetValueType()) {
                            String constantValue = fieldValue.getConstantValue();
                            obj.set("expressionvalue", constantValue);

                            if (extFieldCfg != null) {
                                DataValueTypeEnum dataValueTypeEnum = extFieldCfg.getOutputDataType();
                                if (dataValueTypeEnum != null) {
                                    switch (dataValueTypeEnum) {
                                        // 日期
                                        case Date:
                                            // A date output converts the constant text to a date
                                            // through ObjectConverterFactory.
                                            fieldValue.setDateValue(ObjectConverterFactory.getDate(constantValue));
                                            break;
                                        // 基础资料
                                        case BaseProp: {
                                            // A base prop constant is ConstantValue JSON. Its base
                                            // prop serves as both the display text and the base
                                            // prop, and its value is parsed as a long. For
                                            // example, a value of "123" gives a refPropValue of
                                            // 123L, so the value must be non-null numeric text.
                                            ConstantValue fieldData =
                                                SerializationUtils.fromJsonString(constantValue,
                                                    ConstantValue.class);
                                            Object dataValue = fieldData.getValue();
                                            // 显示值
                                            fieldValue.setTextValue(fieldData.getBaseProp());
                                            fieldValue.setBaseProp(fieldData.getBaseProp());
                                            fieldValue.setRefPropValue(Long.parseLong(dataValue.toString()));
                                            break;
                                        }

                                        // 辅助资料
                                        case AssistProp: {
                                            ConstantValue fieldData =
                                                SerializationUtils.fromJsonString(constantValue,
                                                    ConstantValue.class);
                                            Object dataValue = fieldData.getValue();

                                            // The assist prop is copied only when present, and its
                                            // text form becomes the display value. refPropValue is
                                            // parsed from the value either way.
                                            if (fieldData.getAssistProp() != null) {
                                                // 显示值
                                                fieldValue.setTextValue(String.valueOf(fieldData.getAssistProp()));
                                                fieldValue.setAssistProp(fieldData.getAssistProp());
                                            }
                                            fieldValue.setRefPropValue(Long.parseLong(dataValue.toString()));
                                            break;
                                        }
                                        // 数字 字符 布尔型
                                        case Decimal:
                                        case Int:
                                        case String:
                                        case Bool: {
                                            // Number, string and boolean outputs keep the raw
                                            // constant as their text value.
                                            fieldValue.setTextValue(constantValue);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }
                        } else {
                            // For non-constant values the expression is stored, and the text, ref
                            // and date columns below take whatever the model already holds.
                            obj.set("expressionvalue", fieldValue.getExpressionValue());
                        }
                        obj.set("textvalue", fieldValue.getTextValue());
                        obj.set("baseprop", fieldValue.getBaseProp());
                        obj.set("assistprop", fieldValue.getAssistProp());
                        obj.set("refpropvalue", fieldValue.getRefPropValue());
                        obj.set("datevalue", fieldValue.getDateValue());

                        // Entry rows are appended to the new object's entryentity collection, one
                        // row per model entry, keeping the model's entry id and seq.
                        List<DynamicExtractFieldValueSetEntry> fieldValueSetEntry = fieldValue.getFieldValueSetEntry();
                        if (null != fieldValueSetEntry && !fieldValueSetEntry.isEmpty()) {
                            DynamicObjectCollection entryCollection =
                                obj.getDynamicObjectCollection("entryentity");
                            for (DynamicExtractFieldValueSetEntry entry : fieldValueSetEntry) {
                                DynamicObject row = entryCollection.addNew();
                                row.set("id", entry.getEntryId());
                                row.set("seq", entry.getSeq());

                                DataValueTypeEnum dataType = entry.getOutputDataType();
                                // Null output or get-value types leave those row columns unset;
                                // the load side turns blank codes back into null.
                                if (null != dataType) {
                                    row.set("paramdatatype", dataType.getCode());
                                }
                                ExtractTypeEnum mGetValueType = entry.getGetValueType();
                                if (null != mGetValueType) {
                                    row.set("mgetvaluetype", mGetValueType.getCode());
                                }

                                row.set("mtextvalue", entry.getTextValue());
                                row.set("mrefpropvalue", entry.getRefPropValue());
                                row.set("mdatevalue", entry.getDateValue());
                                row.set("mexpressionvalue", entry.getExpressionValue());

                                row.set("billtype", entry.getBillType());
                                row.set("param", entry.getParam());
                                row.set("mappingrule", entry.getMappingId());
                                row.set("targetfieldid", entry.getTargetFieldId());
                            }
                        }
                        fieldValueDynObjList.add(obj);
                    }
                }
            }

            // Everything is saved in one batch. When every data item has no value sets, an empty
            // array is passed.
            SaveServiceHelper.save(fieldValueDynObjList.toArray(new DynamicObject[0]));
        }
    }

    /**
     * Loads all value rows of a branch; the three null arguments leave the config, dimension and
     * branch-seq filters off.
     */
    public static DynamicExtractFieldValueSetData loadDynamicExtractFieldValueSetData(Long branchId) {
        Map<Object, DynamicObject> map = FahEventRuleCfgDAO.queryDynExtFieldValueSet(branchId, null, null, null);
        return buildDynamicExtractFieldValueSetData(branchId, map);
    }

    /**
     * Same as the branch-only overload, but also filtered by branch sequence.
     */
    public static DynamicExtractFieldValueSetData loadDynamicExtractFieldValueSetData(Long branchId, Integer branchSeq) {
        Map<Object, DynamicObject> map = FahEventRuleCfgDAO.queryDynExtFieldValueSet(branchId, null, null, branchSeq);
        return buildDynamicExtractFieldValueSetData(branchId, map);
    }

    /**
     * Filtered by branch, dynamic field config id and accounting dimension id, with no branch-seq
     * filter.
     */
    public static DynamicExtractFieldValueSetData loadDynamicExtractFieldValueSetData(Long branchId, Long dynExtfldId,
        Long asstid) {
        Map<Object, DynamicObject> map =
            FahEventRuleCfgDAO.queryDynExtFieldValueSet(branchId, dynExtfldId, asstid, null);
        return buildDynamicExtractFieldValueSetData(branchId, map);
    }

    /**
     * 组装数据
     */
    private static DynamicExtractFieldValueSetData buildDynamicExtractFieldValueSetData(Long branchId,
        Map<Object, DynamicObject> map) {
        // Rebuilds the models that saveExtractFieldValueSet writes, one value set per map value.
        // Returns null for a null or empty map.
        if (null != map && !map.isEmpty()) {
            DynamicExtractFieldValueSetData valueSetData = new DynamicExtractFieldValueSetData();

            List<DynamicExtractFieldValueSet> fieldValueList = new ArrayList<>(map.size());
            Collection<DynamicObject> objects = map.values();

            for (DynamicObject fieldValueObj : objects) {
                DynamicExtractFieldValueSet fieldValue = new DynamicExtractFieldValueSet();

                // The full config is reloaded for each row through its referenced sourcepage and
                // number, which means one config query per value row.
                DynamicExtractFieldCfg extractFieldCfg =
                    loadDynamicExtractFieldCfg(fieldValueObj.getString("dynextfldid.sourcepage"),
                        fieldValueObj.getString("dynextfldid.number"));
                fieldValue.setDynExtFieldCfg(extractFieldCfg);

                fieldValue.setId(fieldValueObj.getLong("id"));
                fieldValue.setRuleId(fieldValueObj.getLong("ruleid"));

                fieldValue.setBranchSeq(fieldValueObj.getInt("branchseq"));
                fieldValue.setGroupSeq(fieldValueObj.getInt("groupseq"));
                fieldValue.setMappingGroupId(fieldValueObj.getLong("mappinggroupid.id"));

                // 核算维度-核算维度id和名称
                long asstactId = fieldValueObj.getLong("asstactid.id");
                // An id of 0 means the row has no accounting dimension. The asstAct flag on the
                // data becomes true if any row has one.
                if (0L != asstactId) {
                    fieldValue.setAsstActId(asstactId);
                    fieldValue.setAsstActName(fieldValueObj.getString("asstactid.flexfield"));
                    valueSetData.setAsstAct(true);
                }

                // 辅助属性组
                fieldValue.setComAssistGrpId(fieldValueObj.getLong("comassistgrpid"));

                fieldValue.setEnableMapFailedDef(fieldValueObj.getBoolean("enablemapfaileddef"));
                fieldValue.setMapFailedDefVal(fieldValueObj.getString("mapfaileddefval"));

                // 扩展字段
                String extendFieldNumber = fieldValueObj.getString("extendfieldnumber");
                fieldValue.setExtendFieldNumber(extendFieldNumber);
                // The extendField flag is set once any row has a non-blank extend field number.
                if (!StringUtils.isBlank(extendFieldNumber)) {
                    // 设置扩展字段为true
                    valueSetData.setExtendField(true);
                }

                // 取值方式
                String getValueType = fieldValueObj.getString("getvaluetype");
                ExtractTypeEnum getValueTypeEnum = ExtractTypeEnum.getEnumByCode(getValueType);
                fieldValue.setGetValueType(getValueTypeEnum);
                // expressionvalue holds either the constant or the expression, depending on
                // getvaluetype, matching how saveExtractFieldValueSet writes it.
                if (ExtractTypeEnum.CONSTANT_VALUE == getValueTypeEnum) {
                    fieldValue.setConstantValue(fieldValueObj.getString("expressionvalue"));
                } else {
                    fieldValue.setExpressionValue(fieldValueObj.getString("expressionvalue"));
                }

                // 过滤规则
                fieldValue.setFilterRule(fieldValueObj.getString("filterruledata"));

                fieldValue.setTextValue(fieldValueObj.getString("textvalue"));
                fieldValue.setBaseProp(fieldValueObj.getString("baseprop"));
                fieldValue.setAssistProp(fieldValueObj.getLong("assistprop"));
                fieldValue.setRefPropValue(fieldValueObj.getLong("refpropvalue"));
                fieldValue.setDateValue(fieldValueObj.getDate("datevalue"));

                // 数据填充
                DynamicObjectCollection entryEntity =
                    fieldValueObj.getDynamicObjectCollection("entryentity");
                if (null != entryEntity && !entryEntity.isEmpty()) {
                    List<DynamicExtractFieldValueSetEntry> entryList = new ArrayList<>(entryEntity.size());

                    for (DynamicObject entry : entryEntity) {
                        DynamicExtractFieldValueSetEntry entryCfg = new DynamicExtractFieldValueSetEntry();
                        // setId takes the parent value set's id, while entryId takes the row's own
                        // id.
                        entryCfg.setId(fieldValue.getId());
                        entryCfg.setEntryId(entry.getLong("id"));
                        entryCfg.setSeq(entry.getInt("seq"));

                        entryCfg.setMappingId(entry.getLong("mappingrule.id"));
                        entryCfg.setTargetFieldId(entry.getLong("targetfieldid.id"));
                        // targetFieldSeq is read from the referenced target field row;
                        // saveExtractFieldValueSet writes only targetfieldid.
                        entryCfg.setTargetFieldSeq(entry.getInt("targetfieldid.dseq"));

                        String paramDataType = entry.getString("paramdatatype");
                        // Blank codes leave the output data type and get-value type null, and the
                        // save side then skips writing them.
                        if (!StringUtils.isBlank(paramDataType)) {
                            entryCfg.setOutputDataType(DataValueTypeEnum.getEnum(paramDataType));
                        }
                        String mGetValueType = entry.getString("mgetvaluetype");
                        if (!StringUtils.isBlank(mGetValueType)) {
                            entryCfg.setGetValueType(ExtractTypeEnum.getEnumByCode(mGetValueType));
                        }
                        entryCfg.setTextValue(entry.getString("mtextvalue"));
                        entryCfg.setRefPropValue(entry.getLong("mrefpropvalue"));
                        entryCfg.setDateValue(entry.getDate("mdatevalue"));
                        entryCfg.setExpressionValue(entry.getString("mexpressionvalue"));

                        entryCfg.setBillType(entry.getString("billtype"));
                        entryCfg.setParam(entry.getString("param"));

                        entryList.add(entryCfg);
                    }
                    fieldValue.setFieldValueSetEntry(entryList);
                }
                fieldValueList.add(fieldValue);
            }

            valueSetData.setBranchId(branchId);
            // 一个分支下有多个字段取值配置
            valueSetData.setMultiBranch(objects.size() > 1);
            valueSetData.setFieldValueSetList(fieldValueList);

            return valueSetData;
        }
        return null;
    }

    /**
     * Builds the picker input for a common assist property, choosing the base prop from valueType.
     * BaseProp uses valueSource, AssistProp uses assValueSource as text, and other types use "".
     * Each choice is non-null, so buildDVFPropWinInputParam always replaces the configured prop
     * types with this one value. valueType must parse as a byte.
     */
    public static DVFPropWinInputParam buildTreeParamOfComAssist(String sourcePage, String sourceField,
        String valueType, String valueSource, Long assValueSource, String sourceBill, String entryNumber) {
        String basePropNumber;
        if (ComAssistValueTypeEnum.BaseProp == ComAssistValueTypeEnum.of(valueType)) {
            // 基础资料
            basePropNumber = valueSource;
        } else if (ComAssistValueTypeEnum.AssistProp == ComAssistValueTypeEnum.of(valueType)) {
            // 辅助资料
            basePropNumber = String.valueOf(assValueSource);
        } else {
            basePropNumber = "";
        }

        return buildDVFPropWinInputParam(basePropNumber, DataFieldEnum.getDataType(Byte.valueOf(valueType)), sourcePage,
            sourceField, sourceBill, entryNumber);
    }

    /**
     * 生成 动态字段配置展示描述
     *
     * @param fldValSetCfg 字段取值配置
     * @return 取值描述
     */
    public static String genDynFldCfgDisplayName(DynamicExtractFieldValueSet fldValSetCfg) {
        // Passes null for both the entity number and the map group name, so mapping names fall
        // back to the text value or the stored group.
        return genDynFldCfgDisplayName(fldValSetCfg, null, null);
    }

    /**
     * 生成 动态字段配置展示描述
     *
     * @param fldValSetCfg 字段取值配置
     * @param entityNumber 单据实体编码
     * @return 取值描述
     */
    public static String genDynFldCfgDisplayName(DynamicExtractFieldValueSet fldValSetCfg, String entityNumber) {
        // Passes a null map group name, so mapping names fall back to the text value or the stored
        // group.
        return genDynFldCfgDisplayName(fldValSetCfg, entityNumber, null);
    }

    /**
     * 生成 动态字段配置展示描述
     *
     * @param fldValSetCfg 字段取值配置
     * @param entityNumber 单据实体编码
     * @param mapGroupName 映射组名
     * @return 取值描述
     */
    public static String genDynFldCfgDisplayName(DynamicExtractFieldValueSet fldValSetCfg, String entityNumber,
        String mapGroupName) {
        // getGetValueType must not be null, because a switch on a null enum throws
        // NullPointerException. Value types other than MAPPING and EXPRESSION give "".
        String displayName;
        switch (fldValSetCfg.getGetValueType()) {
            // 映射取值 取映射名称
            case MAPPING:
                // 依次取传入的映射组名、文本值，均缺失时按映射组ID查询名称
                if (StringUtils.isEmpty(mapGroupName)) {
                    mapGroupName = fldValSetCfg.getTextValue();
                }
                if (StringUtils.isEmpty(mapGroupName)) {
                    Long mappingGroupId = fldValSetCfg.getMappingGroupId();
                    // Any exception from loading the mapping group is swallowed, and a missing
                    // group also gives "".
                    try {
                        DynamicObject fahValmapTypeGroup =
                            BusinessDataServiceHelper.loadSingle(mappingGroupId, "fah_valmap_type_group");
                        displayName = null == fahValmapTypeGroup ? "" : fahValmapTypeGroup.getString("name");
                    } catch (Exception e) {
                        displayName = "";
                    }
                } else {
                    displayName = mapGroupName;
                }
                break;
            // 表达式
            case EXPRESSION:
                // 表达式取值 过程
                String expression = fldValSetCfg.getExpressionValue();
                // The expression is VchTplExpression JSON. It is rendered as a formula against
                // entityNumber and cut by getLimitString to at most 1000 characters.
                VchTplExpression filterObj = SerializationUtils.fromJsonString(expression,
                    VchTplExpression.class);
                displayName = BuildTree.tranVchTplFormula(filterObj, entityNumber, false);
                displayName = StringUtils.getLimitString(displayName, 1000);
                break;
            default:
                displayName = "";
                break;
        }
        return displayName;
    }

}
