/*
 * Drives a modal dialog that configures a field value taken through value-mapping types, using the
 * caller's custom parameters (sourcePage, sourcePageField, conditionusage, sourceBill, dyn_param,
 * dynFldVal). afterCreateNewData works out two flags, keeps them in the page cache, and replays
 * any Base64-serialized DynamicExtractFieldValueSet it was given. Choosing a mapping group
 * rebuilds two entries from SQL: an input entry with one row per input field of each mapping type,
 * and an optional target entry with one row per mapping type. Each input row is then filled from
 * the bill-field tree dialog or the reference-field combo, and each target row from the
 * target-field dialog. On OK the form is validated, serialized back into the same Base64 shape,
 * and returned to the parent together with a display name. getMappingType and
 * getMappingTypeDataSet hold the filtering rules shared by group rebuilding and the group F7 list.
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

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListFilterParameter;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.autogen.enums.conditions.FahMulConditionUsageEnum;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.DimValTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingGroupEnum;
import kd.fi.v2.fah.constant.enums.event.DataFieldEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dvf.params.DVFPropWinInputParam;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetEntry;
import kd.fi.v2.fah.util.ReferenceFieldUtil;
import kd.fi.v2.fah.utils.ExtractFieldUtils;
import kd.fi.v2.fah.utils.FahAcctRuleUtils;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <p>动态字段取值-映射关系-编辑</p>
 */
public class FahDynFieldValSetMappingEdit extends AbstractFormPlugin implements BeforeF7SelectListener {

    private static final String KEY_BTNOK = "btnok";
    private static final String KEY_BTNCANCEL = "btncancel";
    private static final String MAPPING = "mapping";
    private static final String MAPPING_GROUP = "mappinggroup";
    private static final String MAPPING_TARGET = "mappingtarget";
    private static final String ORGFLD = "orgfld";
    private static final String MAPPING_PARAM = "mappingparam";
    private static final String MAPPING_PARAM_NUMBER = "mappingparamnumber";
    private static final String DATA_TYPE = "paramdatatype";
    private static final String PARAM_REFPROP = "paramrefprop";
    private static final String BILLFIELD = "billfiled";
    private static final String BILLFIELD_DESC = "billfielddesc";
    private static final String VALSET_TYPE = "valsettype";
    private static final String MAPPING_ENTITY = "mappingentity";

    private static final String REFERENCE_FIELD = "referencefield";

    private static final String MAPPING_ENTITY_T = "mappingentity_t";
    private static final String MAPPING_TARGET_FIELD = "mappingtargetfield";
    private static final String MAPPING_TARGET_FIELD_ID = "mappingtargetfieldid";
    private static final String MAPPING_T = "mapping_t";


    /**
     * Page-cache key; afterCreateNewData stores "true" or "false" under it, and
     * needSetMappingTargetField reads it back, so the value is only meaningful after
     * afterCreateNewData has run.
     */
    private static final String NEED_SET_MAPPING_TARGET_FIELD = "needSetMappingTargetField";

    /**
     * 是否需要过滤映射关系分组
     */
    private static final String NEED_FILTER_MAPPING_GROUP = "needFilterMappingGroup";


    /**
     * 是否开启映射失败取默认值
     */
    private static final String ENABLE_MAP_FAILED_DEF = "enablemapfaileddef";


    /**
     * 映射失败取默认值-N时字段取值
     */
    private static final String MAP_FAILED_DEF_VAL_N = "N";

    /**
     * Click listeners cover the OK and cancel buttons plus the two text fields that open lookup
     * dialogs; all four are routed through click. The F7 listener lets beforeF7Select narrow the
     * mapping-group list.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        this.addClickListeners(KEY_BTNOK, KEY_BTNCANCEL, BILLFIELD_DESC, MAPPING_TARGET_FIELD);
        BasedataEdit mappingGroup = (BasedataEdit) this.getView().getControl(MAPPING_GROUP);
        mappingGroup.addBeforeF7SelectListener(this);
    }

    @Override
    public void afterCreateNewData(EventObject e) {
        // Flag rules, traced. For sourcePage fah_evt_gen_rule with page field entry_condition, all
        // three flags start true. For sub_customvalue only the group filter is turned on. After
        // that, the mapping-type check below can still add one of the two flags.
        boolean needFilterMappingGroup = false;
        boolean needSetMappingTargetField = false;
        // 是否启用映射失败取默认值-N
        boolean enableMapFailedDef = false;
        // 页签名称，这里暂时用于区分是条件还是取值
        String sourcePageField = (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
        String sourcePage = (String) this.getView().getFormShowParameter().getCustomParam("sourcePage");
        // 如果是核算规则页面，并且页签是条件，需要设置MAPPING_TARGET_FIELD
        if ("fah_evt_gen_rule".equalsIgnoreCase(sourcePage)
                && "entry_condition".equalsIgnoreCase(sourcePageField)) {
            enableMapFailedDef = true;
            needSetMappingTargetField = true;
            needFilterMappingGroup = true;
        }
        // The "default value on mapping failure" switch is editable and visible only in the
        // entry_condition case. In every other case returnData reads whatever value the model
        // holds for it.
        this.getView().setEnable(enableMapFailedDef, ENABLE_MAP_FAILED_DEF);
        this.getView().setVisible(enableMapFailedDef, ENABLE_MAP_FAILED_DEF);

        if ("fah_evt_gen_rule".equalsIgnoreCase(sourcePage)
                && "sub_customvalue".equalsIgnoreCase(sourcePageField)) {
            needFilterMappingGroup = true;
        }

        // 获取当前字段类型
        String mappingType = this.getMappingType();
        // A blank reference entity outside account-rule usage means target fields must be chosen
        // per mapping type. Any other case only narrows the group list. Example: sourcePageField
        // "account" yields bd_accountview, which is not blank, so the group filter is enabled.
        if (StringUtils.isBlank(mappingType) && !isAccountRule()) {
            needSetMappingTargetField = true;
        } else {
            needFilterMappingGroup = true;
        }
        // The flags are cached as strings because setMappingEntity, beforeF7Select and
        // validateMappingData run in later events and read them back through the two small
        // getters.
        this.getPageCache().put(NEED_FILTER_MAPPING_GROUP, String.valueOf(needFilterMappingGroup));
        this.getPageCache().put(NEED_SET_MAPPING_TARGET_FIELD, String.valueOf(needSetMappingTargetField));
        this.getView().setVisible(needFilterMappingGroup, MAPPING_TARGET);
        this.getView().setVisible(needSetMappingTargetField, "datamappintargetgap");

        String dynFldVal = (String) this.getView().getFormShowParameter().getCustomParam("dynFldVal");
        // In bill-field usage the ORGFLD combo is shown and filled with fields of sourceBill;
        // returnData later stores the chosen value as the expression value.
        Boolean accountRule = isBillField();
        String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
        if (accountRule) {
            this.getView().setVisible(true, ORGFLD);
            // 取源单字段级联下拉
            List<ComboItem> comboItems = ExtractFieldUtils.getEntityFieldFromSourcePageAndField("fah_dyn_extfld_setmapping", ORGFLD, sourceBill, sourceBill);
            //账簿单独处理下拉列表
            ((ComboEdit) this.getControl(ORGFLD)).setComboItems(comboItems);
        } else {
            this.getView().setVisible(false, ORGFLD);
        }

        // Replays a previous result. The string has the same Base64 format that returnData writes
        // under the key dynFldVal.
        if (StringUtils.isNotBlank(dynFldVal)) {
            DynamicExtractFieldValueSet valueSet = (DynamicExtractFieldValueSet) SerializationUtils.deSerializeFromBase64(dynFldVal);
            if (accountRule) {
                this.getModel().setValue(ORGFLD, valueSet.getExpressionValue());
            }
            List<DynamicExtractFieldValueSetEntry> fieldValueSetEntry = valueSet.getFieldValueSetEntry();
            if (null == fieldValueSetEntry || fieldValueSetEntry.isEmpty()) {
                return;
            }
            // Saved entries are indexed by mapping id and then by input parameter number, so each
            // rebuilt input row can find its own entry. If the same mapping and parameter appear
            // twice, the later entry wins.
            Map<Long, Map<String, DynamicExtractFieldValueSetEntry>> valMap = new HashMap<>();
            for (DynamicExtractFieldValueSetEntry valueSetEntry : fieldValueSetEntry) {
                valMap.computeIfAbsent(valueSetEntry.getMappingId(), t -> new HashMap<>()).put(valueSetEntry.getParam(), valueSetEntry);
            }

            Long mappingGroupId = valueSet.getMappingGroupId();
            // With no saved group there are no rows to match; the only thing restored is ORGFLD,
            // which was set above.
            if (null == mappingGroupId || 0L == mappingGroupId) {
                return;
            }
            this.getModel().setValue(ENABLE_MAP_FAILED_DEF, valueSet.isEnableMapFailedDef());
            // The group is set first and setMappingEntity is called explicitly, so the input and
            // target rows for that group exist before the saved values are matched onto them.
            this.getModel().setValue(MAPPING_GROUP, mappingGroupId);
            this.setMappingEntity();
            DynamicObjectCollection mappingEntity = this.getModel().getEntryEntity(MAPPING_ENTITY);
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(sourceBill);
            Map<Long,Long> targetFieldMap = new HashMap<>(8);
            for (DynamicObject row : mappingEntity) {
                Map<String, DynamicExtractFieldValueSetEntry> fieldInfo = valMap.get(row.getLong("mapping.id"));
                if (null == fieldInfo) {
                    continue;
                }
                DynamicExtractFieldValueSetEntry valueSetEntry = fieldInfo.get(row.getString(MAPPING_PARAM_NUMBER));
                if (null == valueSetEntry) {
                    continue;
                }
                // The target field id is recorded per mapping id for any matched entry, whatever
                // its value type. The target-row loop below uses it.
                targetFieldMap.put(valueSetEntry.getMappingId(),valueSetEntry.getTargetFieldId());
                ExtractTypeEnum getValueType = valueSetEntry.getGetValueType();
                // A missing value type is stored as an empty code, so the row shows no value type.
                row.set(VALSET_TYPE, null != getValueType ? getValueType.getCode() : "");
                if (ExtractTypeEnum.SOURCE_FIELD == getValueType) {
                    String textValue = valueSetEntry.getTextValue();
                    row.set(BILLFIELD, textValue);
                    // For source-field values the stored text is a field path of sourceBill.
                    // getBillFieldDesc turns it into a readable long name and falls back to the
                    // raw path.
                    String billFieldDesc = getBillFieldDesc(mainEntityType, textValue);
                    row.set(BILLFIELD_DESC, billFieldDesc);
                } else if ( ExtractTypeEnum.REFERENCE_FIELD == getValueType ) {
                    String textValue = valueSetEntry.getTextValue();
                    row.set(REFERENCE_FIELD, textValue);
                }
            }

            DynamicObjectCollection mappingEntityTarGet = this.getModel().getEntryEntity(MAPPING_ENTITY_T);
            if ( CollectionUtils.isEmpty(mappingEntityTarGet)) {
                return;
            }
            // The loop iterates the collection, but setValue needs a row index, so index is
            // advanced by hand on every path, including both continue branches, to stay aligned
            // with the row.
            int index = 0 ;
            // 映射目标数据回显
            for (DynamicObject row : mappingEntityTarGet) {
                Long targetFieldId = targetFieldMap.get(row.getLong(MAPPING_T + ".id"));
                if(null == targetFieldId){
                    index++;
                    continue;
                }
                // Only the id is set here. The base-data object is then read back to get its
                // attname; a null result means the id did not resolve, and the display text is
                // left empty.
                this.getModel().setValue(MAPPING_TARGET_FIELD_ID, targetFieldId, index);
                DynamicObject targetField = (DynamicObject) this.getModel().getValue(MAPPING_TARGET_FIELD_ID, index);
                if (null == targetField) {
                    index++;
                    continue;
                }

                OrmLocaleValue attName = (OrmLocaleValue) targetField.get("attname");
                if(null != attName){
                    // Shows the current-locale name, or the default item when the locale value is
                    // null.
                    this.getModel().setValue(MAPPING_TARGET_FIELD, null != attName.getLocaleValue() ? attName.getLocaleValue() : attName.getDefaultItem(), index);
                }
                index++;
            }
        }
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        // Only the first entry of the change set is used, so rowIndex refers to the first changed
        // row.
        IDataEntityProperty prop = e.getProperty();
        ChangeData changeData = e.getChangeSet()[0];
        int rowIndex = changeData.getRowIndex();
        Object newValue = changeData.getNewValue();
        switch (prop.getName()) {
            case MAPPING_GROUP:
                // A new group replaces both entries completely, discarding every value already set
                // on the old rows.
                this.setMappingEntity();
                break;
            case BILLFIELD_DESC:
                // A cleared description also clears the stored field path. A non-empty one marks
                // that row's value type as source field, which returnData uses to decide what to
                // keep.
                if (StringUtils.isBlank(newValue)) {
                    this.getModel().setValue(BILLFIELD, "");
                } else {
                    this.getModel().setValue(VALSET_TYPE, ExtractTypeEnum.SOURCE_FIELD.getCode(), rowIndex);
                }
                // 取值类型设置为源单字段或参考字段后，清除另外一个字段的值
                if (StringUtils.isNotEmptyEx((String) this.getModel().getValue(BILLFIELD_DESC))
                        && StringUtils.isNotEmptyEx((String) this.getModel().getValue(REFERENCE_FIELD))) {
                    this.getModel().setValue(REFERENCE_FIELD,"");
                }
                break;
            case REFERENCE_FIELD:
                if (StringUtils.isNotBlank(newValue)) {
                    this.getModel().setValue(VALSET_TYPE, ExtractTypeEnum.REFERENCE_FIELD.getCode(), rowIndex);
                }
                // 取值类型设置为源单字段或参考字段后，清除另外一个字段的值
                if (StringUtils.isNotEmptyEx((String) this.getModel().getValue(REFERENCE_FIELD))
                        && StringUtils.isNotEmptyEx((String) this.getModel().getValue(BILLFIELD_DESC))) {
                    this.getModel().setValue(BILLFIELD_DESC,"");
                }
                break;
            case MAPPING_TARGET_FIELD:
                // Clearing the display text also clears the target id, so returnData does not keep
                // an id the user removed.
                if (StringUtils.isBlank(newValue)) {
                    this.getModel().setValue(MAPPING_TARGET_FIELD_ID, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置映射实体
     */
    private void setMappingEntity() {

        // Both entries are emptied before anything else. A null group therefore leaves them empty,
        // and switching groups never mixes rows from two groups.
        this.getModel().deleteEntryData(MAPPING_ENTITY);
        this.getModel().deleteEntryData(MAPPING_ENTITY_T);
        DynamicObject group = (DynamicObject) this.getModel().getValue(MAPPING_GROUP);
        if (null == group) {
            return;
        }
        // Maps mapping-type id to structure id. Insertion order follows the query's order by
        // a.fid, and that order decides the order of the rows created below. A type with several
        // target fields returns several rows with the same id and structure, so it collapses to
        // one map entry, while every target entry id is collected.
        Map<Long, Long> mapTypeStrucMap = new LinkedHashMap<>(8);
        Set<Long> mapStrucIds = new HashSet<>(8);
        Set<Long> mapStructEntryIds = new HashSet<>(8);

        try (DataSet mappingTypeDataSet = getMappingTypeDataSet(group.getLong("id"))) {
            while (mappingTypeDataSet.hasNext()) {
                Row mappingTypeDataRow = mappingTypeDataSet.next();
                mapTypeStrucMap.put(mappingTypeDataRow.getLong("fid"), mappingTypeDataRow.getLong("fstrucid"));
                mapStrucIds.add(mappingTypeDataRow.getLong("fstrucid"));
                mapStructEntryIds.add(mappingTypeDataRow.getLong("fentryid"));
            }
        }

        // No matching mapping type means no rows. It also skips the reference-field combo setup at
        // the end of this method.
        if (CollectionUtils.isEmpty(mapStrucIds)) {
            return;
        }
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(
                "select fid,fattnum,fattname,frefentity,fattdatatype,freftypeid,ffieldusagetype from t_fah_flex_struc");
        //1 输入字段，0 映射目标字段
        sqlBuilder.appendIn("where (ffieldusagetype = 1 or fentryid ", mapStructEntryIds.toArray());
        sqlBuilder.append(")");
        sqlBuilder.appendIn(" and fid ", mapStrucIds.toArray());
        sqlBuilder.append("order by fid,fseq");

        // strucMap maps a structure id to its ordered input fields. Each field is a map keyed by
        // input-entry field names, so it can be copied straight onto a row with setValue.
        // targetMap maps a structure id to its target-field names joined by commas, e.g. targets A
        // then B give "A,B".
        Map<Long, List<Map<String, Object>>> strucMap = new HashMap<>();
        Map<Long,String> targetMap = new HashMap<>();

        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.formplugin.eventcenter.FahDynFieldValSetMappingEdit", FAHCommonConstant.FI, sqlBuilder)) {
            for (Row row : queryDataSet) {
                Map<String, Object> fieldInfo = new LinkedHashMap<>(4);
                String fieldusagetype = row.getString("ffieldusagetype");
                if ("1".equals(fieldusagetype)){
                    fieldInfo.put(MAPPING_PARAM, row.getString("fattname"));
                    fieldInfo.put(MAPPING_PARAM_NUMBER, row.getString("fattnum"));
                    fieldInfo.put(DATA_TYPE, row.getString("fattdatatype"));
                    DataValueTypeEnum dataType = DataValueTypeEnum.getEnum(row.getString("fattdatatype"));
                    // The reference property depends on data type: base-data fields use the
                    // referenced entity, while assistant and accounting-dimension fields use the
                    // reference type id. Other types leave PARAM_REFPROP unset.
                    if (DataValueTypeEnum.BaseProp == dataType) {
                        fieldInfo.put(PARAM_REFPROP, row.getString("frefentity"));
                    } else if (DataValueTypeEnum.AssistProp == dataType) {
                        fieldInfo.put(PARAM_REFPROP, row.getString("freftypeid"));
                    } else if (DataValueTypeEnum.Kingdee_AcctAssistDim == dataType) {
                        fieldInfo.put(PARAM_REFPROP, row.getString("freftypeid"));
                    }
                    strucMap.computeIfAbsent(row.getLong("fid"), t -> new ArrayList<>()).add(fieldInfo);
                } else if ("0".equals(fieldusagetype)){
                    String mappingTarget = targetMap.get(row.getLong("fid"));
                    if(null == mappingTarget){
                        targetMap.put(row.getLong("fid"),row.getString("fattname"));
                    } else {
                        targetMap.put(row.getLong("fid"),mappingTarget  + "," + row.getString("fattname"));
                    }
                }
            }
        }

        // When the structures have no input fields, no rows are created and the MAPPING_TARGET
        // text keeps its cleared state.
        if (!strucMap.isEmpty()) {
            StringBuilder tagGetBuilder = new StringBuilder();
            for (Map.Entry<Long, Long> mapTypeStrucEntry : mapTypeStrucMap.entrySet()) {
                List<Map<String, Object>> inputFields = strucMap.get(mapTypeStrucEntry.getValue());
                if (null != inputFields && !inputFields.isEmpty()) {
                    for (int i = 0; i < inputFields.size(); i++) {
                        Map<String, Object> inputField = inputFields.get(i);
                        int rowIndex = this.getModel().createNewEntryRow(MAPPING_ENTITY);
                        // Each input field gets its own row, and all rows carry the mapping id.
                        // The display column is filled only on the first row of a mapping type.
                        // Example: a type with inputs X and Y gives two rows with the same
                        // mapping, and its name shows only on the X row.
                        if (i == 0) {
                            this.getModel().setValue("mappingdisplay", mapTypeStrucEntry.getKey(), rowIndex);
                        }
                        this.getModel().setValue(MAPPING, mapTypeStrucEntry.getKey(), rowIndex);
                        for (Map.Entry<String, Object> entry : inputField.entrySet()) {
                            this.getModel().setValue(entry.getKey(), entry.getValue(), rowIndex);
                        }
                    }
                }

                // 构建映射关系目标字段信息
                String targetDesc = targetMap.get(mapTypeStrucEntry.getValue());
                if (null != targetDesc) {
                    if (tagGetBuilder.length() > 0) {
                        tagGetBuilder.append(',');
                    }
                    tagGetBuilder.append(targetDesc);
                }
                // 如果需要设置目标字段，需要先设置映射目标实体映射类型
                if (needSetMappingTargetField()) {
                    int rowIndex = this.getModel().createNewEntryRow(MAPPING_ENTITY_T);
                    this.getModel().setValue(MAPPING_T, mapTypeStrucEntry.getKey(), rowIndex);
                }
            }
            this.getModel().setValue(MAPPING_TARGET, tagGetBuilder.toString());
        }

        // 设置流水参考字段
        String refernceFieldInfo = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");
        List<ComboItem> items = ReferenceFieldUtil.buildReferenceFieldComboItems(refernceFieldInfo);
        ComboEdit comboEdit = (ComboEdit) this.getView().getControl(REFERENCE_FIELD);
        comboEdit.setComboItems(items);
    }

    private boolean needSetMappingTargetField() {
        // Returns false when the key is absent, since only the exact string "true" counts.
        return Boolean.TRUE.toString().equals(getPageCache().get(NEED_SET_MAPPING_TARGET_FIELD));
    }

    private boolean needFilterMappingGroup() {
        return Boolean.TRUE.toString().equals(getPageCache().get(NEED_FILTER_MAPPING_GROUP));
    }

    /**
     * 通过FLEX字段类型获取映射类型
     *
     * @return String
     */
    private String getMappingType() {
        // Resolves the reference entity once and caches it under "refEntity". Because an unmatched
        // page field caches an empty string, which is not null, later calls return it without
        // running the switch or deserializing again.
        String sourcePageField = (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
        String refEntity = this.getPageCache().get("refEntity");
        String dynParamStr = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");

        if (null == refEntity) {
            refEntity = "";
            switch (sourcePageField) {
                case "account":
                    refEntity = "bd_accountview";
                    break;
                // 现金流量主项
                case "cashflowitem":
                case "cashflowsupitem":
                    refEntity = "gl_cashflowitem";
                    break;
                case "vouchertype":
                    refEntity = "gl_vouchertype";
                    break;
                case "assgrp":
                    refEntity = "bd_asstacttype";
                    break;
                // 核算项目-基础资料
                case "comassistcfgdisplay":
                    // For accounting-assist base data the entity number comes directly from
                    // dyn_param; without dyn_param it stays empty.
                    if (null != dynParamStr) {
                        Map<String, Object> dynParam = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(dynParamStr);
                        refEntity = (String) dynParam.get("COM_ASSIST_BASEDATA_TYPE");
                    }
                    break;
                case "sub_customvalue":
                    if (null != dynParamStr) {
                        Map<String, Object> dynParam = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(dynParamStr);
                        Object dimTypeValueType = dynParam.get("BIZ_DIM_TYPE_VALUE_TYPE");
                        Object dimTypeValueTypeId = dynParam.get("BIZ_DIM_TYPE_VALUE_TYPE_ID");
                        // For custom dimensions, a base-data value type uses the type id as the
                        // entity, and an assistant value type uses the assistant-data detail
                        // entity. Other value types keep the empty string.
                        DimValTypeEnum valTypeEnum = DimValTypeEnum.byType(dimTypeValueType.toString());
                        if (valTypeEnum == DimValTypeEnum.BASE_DATA) {
                            refEntity = dimTypeValueTypeId.toString();
                        } else if (valTypeEnum == DimValTypeEnum.ASSIST) {
                            refEntity = "bos_assistantdata_detail";
                        }
                    }
                    break;
                default:
                    break;
            }
            this.getPageCache().put("refEntity", refEntity);
        }
        return refEntity;
    }

    private String validateMappingData() {
        // Returns the first localized problem found, or null when all checks pass. Checks run in
        // this order: group chosen, every input row has a source or reference field, then, if
        // required, every target row has a target field.
        if (null == this.getModel().getValue(MAPPING_GROUP)) {
            return ResManager.loadKDString("请选择“映射关系分组”。", "FahDynFieldValSetMappingEdit_0", "fi-ai-formplugin", new Object[0]);
        }
        DynamicObjectCollection entryEntity = this.getModel().getEntryEntity(MAPPING_ENTITY);
        for (DynamicObject entry : entryEntity) {
            if (StringUtils.isBlank(entry.get(BILLFIELD)) && StringUtils.isBlank(entry.get(REFERENCE_FIELD))) {
                return ResManager.loadKDString("请设置取字段值或参考字段。", "FahDynFieldValSetMappingEdit_1", "fi-ai-formplugin", new Object[0]);
            }
        }
        if (needSetMappingTargetField()) {
            DynamicObjectCollection entryEntityT = this.getModel().getEntryEntity(MAPPING_ENTITY_T);
            for (DynamicObject entry : entryEntityT) {
                if (StringUtils.isBlank(entry.get(MAPPING_TARGET_FIELD))) {
                    return ResManager.loadKDString("映射目标不能为空，请检查映射配置。", "FahDynFieldValSetMappingEdit_2", "fi-ai-formplugin", new Object[0]);
                }
            }
        }
        return null;
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control ctlSource = (Control) evt.getSource();
        switch (ctlSource.getKey()) {
            // Cancel closes the dialog without returning anything to the parent.
            case KEY_BTNCANCEL:
                this.getView().close();
                break;
            case KEY_BTNOK:
                // OK returns data only when validation produced no message; returnData then closes
                // the dialog itself.
                String message = validateMappingData();
                if (!StringUtils.isEmptyEx(message)) {
                    this.getView().showTipNotification(message);
                    return;
                }
                this.returnData();
                break;
            case BILLFIELD_DESC:
                this.showBillFieldTree();
                break;
            // This literal equals MAPPING_TARGET_FIELD. The close callback's action id uses the
            // same key, so closedCallBack can recognise the result.
            case "mappingtargetfield":
                FormShowParameter parameter = new FormShowParameter();
                parameter.setFormId("fah_mapping_targetfield");
                parameter.getOpenStyle().setShowType(ShowType.Modal);
                parameter.setCloseCallBack(new CloseCallBack(this, MAPPING_TARGET_FIELD));
                // 源单节点数据行号
                int rowIndex = this.getModel().getEntryCurrentRowIndex(MAPPING_ENTITY_T);
                DynamicObject mapping = (DynamicObject) this.getModel().getValue(MAPPING_T, rowIndex);
                if(null != mapping){
                    parameter.setCustomParam("strucid",mapping.getLong("struc.id"));
                }
                String sourcePageField = (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
                parameter.setCustomParam("sourcePageField",sourcePageField);
                parameter.setCustomParam("dyn_param", this.getView().getFormShowParameter().getCustomParam("dyn_param"));
                this.getView().showForm(parameter);
                break;
            default:
                break;
        }
    }

    /**
     * 打开源单字段树
     */
    private void showBillFieldTree() {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setFormId("fah_billfieldtree");

        FormShowParameter parameter = this.getView().getFormShowParameter();
        String sourceBill = (String) parameter.getCustomParam("sourceBill");
        String entryNumber = (String) parameter.getCustomParam("entryNumber");
        String sourcePage = (String) parameter.getCustomParam("sourcePage");
        String sourcePageField = (String) parameter.getCustomParam("sourcePageField");

        IDataModel model = this.getModel();
        // The selected input field's data type code and reference property decide how the
        // bill-field tree is filtered.
        String dataType = (String) model.getValue(DATA_TYPE);
        String refProp = (String) model.getValue(PARAM_REFPROP);
        //确定字段
        DataValueTypeEnum dataTypeEnum = DataValueTypeEnum.getEnum(Byte.valueOf(dataType));
        DVFPropWinInputParam dvfPropWinInputParam = ExtractFieldUtils.buildDVFPropWinInputParam(refProp, DataFieldEnum.getDataType(Byte.valueOf(dataType)), sourcePage, sourcePageField, sourceBill, entryNumber);
        // For accounting-assist dimensions the reference property is a bd_asstacttype id. Its
        // value type and source replace the generic tree parameter; if the record is not found,
        // the generic parameter is kept.
        if (DataValueTypeEnum.Kingdee_AcctAssistDim == dataTypeEnum && null != refProp) {
            // 核算维度按核算项目类型构建字段树参数
            DynamicObject asst = QueryServiceHelper.queryOne("bd_asstacttype", "valuetype,valuesource.id,assistanttype.id", new QFilter("id", "=", Long.valueOf(Long.parseLong(refProp))).toArray());
            if (null != asst) {
                dvfPropWinInputParam = ExtractFieldUtils.buildTreeParamOfAsst(sourcePage, sourcePageField, asst, sourceBill, entryNumber);
            }
        }
        //文本类型和值集类型 无筛选
        if (DataValueTypeEnum.String == dataTypeEnum || DataValueTypeEnum.FahValueSet == dataTypeEnum) {
            ExtractFieldUtils.setNoFilter(dvfPropWinInputParam);
        }
        // The tree receives its parameter as a JSON string, and its result comes back through
        // closedCallBack under the BILLFIELD_DESC action id.
        showParameter.setCustomParam("param", JSON.toJSONString(dvfPropWinInputParam));
        showParameter.getOpenStyle().setShowType(ShowType.Modal);

        CloseCallBack callBack = new CloseCallBack(this, BILLFIELD_DESC);
        showParameter.setCloseCallBack(callBack);
        this.getView().showForm(showParameter);
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        if (null == closedCallBackEvent) {
            return;
        }
        String actionId = closedCallBackEvent.getActionId();
        if (BILLFIELD_DESC.equals(actionId)) {
            // The tree returns a two-element array: element 0 is the field path stored in
            // BILLFIELD, and element 1 is its description. A null result, as from cancelling,
            // changes nothing.
            String[] returnDataField = (String[]) closedCallBackEvent.getReturnData();
            if (null != returnDataField) {
                this.getModel().setValue(BILLFIELD, returnDataField[0]);
                this.getModel().setValue(BILLFIELD_DESC, returnDataField[1]);
            }
        } else if (MAPPING_TARGET_FIELD.equals(actionId)){
            // The target dialog returns a map whose fieldname is a localized value and whose
            // fieldid is the base-data id. Only the current-locale text is shown.
            Map<String,Object> result = (Map<String,Object>) closedCallBackEvent.getReturnData();
            if(null != result){
                Object fieldName = result.get("fieldname");
                if ( null != fieldName ){
                    this.getModel().setValue(MAPPING_TARGET_FIELD,((OrmLocaleValue)fieldName).getLocaleValue());
                    this.getModel().setValue(MAPPING_TARGET_FIELD_ID,result.get("fieldid"));
                }
            }
        }
    }

    private void returnData() {
        IDataModel model = this.getModel();
        Map<String, Object> result = new HashMap<>(3);
        DynamicObject group = (DynamicObject) model.getValue(MAPPING_GROUP);
        DynamicExtractFieldValueSet fieldValue = new DynamicExtractFieldValueSet();
        DynamicObjectCollection mappingEntityTarget = model.getEntryEntity(MAPPING_ENTITY_T);
        // Maps mapping-type id to the chosen target field id, so every input entry of the same
        // mapping type carries the same target.
        Map<Long,Long> targetFieldMap = new HashMap<>(8);
        if(null != mappingEntityTarget && !mappingEntityTarget.isEmpty()){
            for (DynamicObject row : mappingEntityTarget) {
                targetFieldMap.put(row.getLong(MAPPING_T + ".id"),row.getLong(MAPPING_TARGET_FIELD_ID + ".id"));
            }
        }
        fieldValue.setGetValueType(ExtractTypeEnum.MAPPING);
        // The default-on-failure value "N" is stored only when the switch is on; otherwise it is
        // null.
        boolean enableMapFailedDef = (Boolean)this.getModel().getValue(ENABLE_MAP_FAILED_DEF);
        fieldValue.setEnableMapFailedDef(enableMapFailedDef);
        fieldValue.setMapFailedDefVal(enableMapFailedDef ? MAP_FAILED_DEF_VAL_N : null);
        fieldValue.setExpressionValue((String) model.getValue(ORGFLD));
        DynamicObjectCollection mappingEntity = model.getEntryEntity(MAPPING_ENTITY);
        List<DynamicExtractFieldValueSetEntry> fieldValueSetEntry = new ArrayList<>(mappingEntity.size());
        if (!mappingEntity.isEmpty()) {
            // New entry ids are drawn for every row on each save, one per row, and ids[i] belongs
            // to input row i.
            long[] ids = DBServiceHelper.genLongIds("t_fah_dynextfld_mapen", mappingEntity.size());
            for (int i = 0; i < mappingEntity.size(); i++) {
                DynamicExtractFieldValueSetEntry mappingField = new DynamicExtractFieldValueSetEntry();
                mappingField.setEntryId(ids[i]);
                DynamicObject mapping = (DynamicObject) this.getModel().getValue(MAPPING, i);
                if(null != mapping ){
                    long mappingId = mapping.getLong("id");
                    mappingField.setMappingId(mappingId);
                    Long targetFieldId = targetFieldMap.get(mappingId);
                    if( null != targetFieldId){
                        mappingField.setTargetFieldId(targetFieldId);
                    }
                }
                // Sequence is the row position, so the saved order matches the rows built from the
                // structure's field order.
                mappingField.setSeq(i);
                DynamicObject row = mappingEntity.get(i);
                String valSetType = row.getString(VALSET_TYPE);
                ExtractTypeEnum getValueType = ExtractTypeEnum.getEnumByCode(valSetType);
                mappingField.setGetValueType(getValueType);
                String dataType = row.getString(DATA_TYPE);
                if (StringUtils.isNotBlank(dataType)) {
                    mappingField.setOutputDataType(DataValueTypeEnum.getEnum(dataType));
                }
                mappingField.setParam(row.getString(MAPPING_PARAM_NUMBER));
                // The text value and the bill type sourceBill are filled only for source-field and
                // reference-field rows; any other value type saves just the mapping, parameter and
                // data type.
                if (getValueType == ExtractTypeEnum.SOURCE_FIELD) {
                    mappingField.setTextValue(row.getString(BILLFIELD));
                    String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
                    mappingField.setBillType(sourceBill);
                } else if(getValueType == ExtractTypeEnum.REFERENCE_FIELD){
                    mappingField.setTextValue(row.getString(REFERENCE_FIELD));
                    String sourceBill = (String) this.getView().getFormShowParameter().getCustomParam("sourceBill");
                    mappingField.setBillType(sourceBill);
                }
                fieldValueSetEntry.add(mappingField);
            }
        }
        fieldValue.setFieldValueSetEntry(fieldValueSetEntry);
        String sourcePageField = (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
        String sourcePage = (String) this.getView().getFormShowParameter().getCustomParam("sourcePage");
        // 仅事件生成规则页面的自定义维度设置基础资料属性
        if ("fah_evt_gen_rule".equalsIgnoreCase(sourcePage)
                && "sub_customvalue".equalsIgnoreCase(sourcePageField)) {
            String dynParamStr = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");
            if (null != dynParamStr) {
                Map<String, Object> dynParam = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(dynParamStr);
                Object dimTypeValueType = dynParam.get("BIZ_DIM_TYPE_VALUE_TYPE");
                Object dimTypeValueTypeId = dynParam.get("BIZ_DIM_TYPE_VALUE_TYPE_ID");
                DimValTypeEnum valTypeEnum = DimValTypeEnum.byType(dimTypeValueType.toString());
                if (valTypeEnum == DimValTypeEnum.BASE_DATA || valTypeEnum == DimValTypeEnum.ASSIST
                        || valTypeEnum == DimValTypeEnum.TEXT || valTypeEnum == DimValTypeEnum.BOOL) {
                    if (valTypeEnum == DimValTypeEnum.BASE_DATA) {
                        fieldValue.setBaseProp(dimTypeValueTypeId.toString());
                    } else if (valTypeEnum == DimValTypeEnum.ASSIST) {
                        Long assGrpId = Long.parseLong(dimTypeValueTypeId.toString());
                        fieldValue.setBaseProp("bos_assistantdata_detail");
                        fieldValue.setAssistProp(assGrpId);
                    }
                }
            }
        }
        // The display name is built from the value set and the group name; without a group it
        // stays empty.
        String desc = "";
        if(null != group){
            fieldValue.setMappingGroupId(group.getLong("id"));
            desc = ExtractFieldUtils.genDynFldCfgDisplayName(fieldValue, null,group.getString("name"));
        }
        // dynFldVal uses the same key and Base64 format that afterCreateNewData reads, so
        // reopening the dialog with this value restores the rows.
        result.put("dynFldVal", SerializationUtils.serializeToBase64(fieldValue));
        result.put("dynFldDesc", desc);
        this.getView().returnDataToParent(result);
        this.getView().close();
    }

    @Override
    public void beforeF7Select(BeforeF7SelectEvent e) {
        // Restricts the mapping-group list to children of one parent category: OTHER when called
        // from the event-generation rule page, ACCOUNTING_PURPOSES otherwise.
        ListShowParameter showParameter = (ListShowParameter) e.getFormShowParameter();
        ListFilterParameter filterParam = showParameter.getListFilterParameter();
        BasedataEdit edit = (BasedataEdit) e.getSource();
        String sourcePage = (String) this.getView().getFormShowParameter().getCustomParam("sourcePage");
        MappingGroupEnum mappingGroupEnum;
        if ("fah_evt_gen_rule".equalsIgnoreCase(sourcePage)) {
            mappingGroupEnum = MappingGroupEnum.OTHER;
        } else {
            mappingGroupEnum = MappingGroupEnum.ACCOUNTING_PURPOSES;
        }
        if (MAPPING_GROUP.equals(edit.getKey())) {
            QFilter groupFilter = new QFilter("parent", "=", mappingGroupEnum.getId());
            // When filtering is on, only groups that own at least one mapping type passing
            // getMappingTypeDataSet's rules are offered. Passing null drops the group condition,
            // so every group is scanned.
            if (needFilterMappingGroup()) {
                Set<Long> groupIds = new HashSet<>(8);
                try (DataSet mappingTypeDataSet = getMappingTypeDataSet(null)) {
                    while (mappingTypeDataSet.hasNext()) {
                        Row mappingTypeDataRow = mappingTypeDataSet.next();
                        groupIds.add(mappingTypeDataRow.getLong("fgroupid"));
                    }
                }
                groupFilter.and(new QFilter("id", "in", groupIds));
            }
            filterParam.getQFilters().add(groupFilter);
            // The tree filter also admits the parent node itself, so the category root stays
            // visible above its groups.
            showParameter.getTreeFilterParameter().getQFilters().add(groupFilter.copy().or(new QFilter("id", "=", mappingGroupEnum.getId())));
        }
    }

    /**
     * 获取映射类型关联映射关系数据集
     *
     * @param mappingGroupId 映射分组ID
     * @return DataSet
     */
    private DataSet getMappingTypeDataSet(Long mappingGroupId) {
        // Returns one row per target field (usage 0) of each mapping type's structure, with the
        // type id, its group, its structure and the target entry id. The caller must close the
        // DataSet; both callers use try-with-resources.
        String sourcePageField = (String) this.getView().getFormShowParameter().getCustomParam("sourcePageField");
        String sourcePage = (String) this.getView().getFormShowParameter().getCustomParam("sourcePage");
        String refEntity = this.getMappingType();
        SqlBuilder querySql = new SqlBuilder();
        querySql.append("select a.fid,a.fgroupid,a.fstrucid,b.fentryid from t_fah_valmap_type a, t_fah_flex_struc b ");
        querySql.append(" where  a.fstrucid = b.fid and b.ffieldusagetype = 0 ");
        // Condition rows on the event-generation rule accept only bool targets. Custom dimensions
        // match target type and reference by dyn_param. Any other page with a resolved reference
        // entity matches that entity and, if asstactId is given, that type id.
        if ("fah_evt_gen_rule".equalsIgnoreCase(sourcePage)
                && "entry_condition".equalsIgnoreCase(sourcePageField)) {
            querySql.append("and b.fattdatatype = ?", String.valueOf(DataValueTypeEnum.Bool.getCode()));
        }else if ("fah_evt_gen_rule".equalsIgnoreCase(sourcePage)
                && "sub_customvalue".equalsIgnoreCase(sourcePageField)) {
            String dynParamStr = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");
            if (null != dynParamStr) {
                Map<String, Object> dynParam = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(dynParamStr);
                Object dimTypeValueType = dynParam.get("BIZ_DIM_TYPE_VALUE_TYPE");
                Object dimTypeValueTypeId = dynParam.get("BIZ_DIM_TYPE_VALUE_TYPE_ID");
                DimValTypeEnum valTypeEnum = DimValTypeEnum.byType(dimTypeValueType.toString());
                if (valTypeEnum == DimValTypeEnum.BASE_DATA || valTypeEnum == DimValTypeEnum.ASSIST
                        || valTypeEnum == DimValTypeEnum.TEXT || valTypeEnum == DimValTypeEnum.BOOL) {
                    // The dimension's value type maps to a data type code for the target. Base
                    // data also needs the referenced entity, and assistant data needs the detail
                    // entity plus the assistant group.
                    querySql.append("and b.fattdatatype = ?", String.valueOf(valTypeEnum.getDataValueTypeEnum().getCode()));
                    if (valTypeEnum == DimValTypeEnum.BASE_DATA) {
                        querySql.append("and b.frefentity = ?", dimTypeValueTypeId.toString());
                    } else if (valTypeEnum == DimValTypeEnum.ASSIST) {
                        querySql.append("and b.frefentity = ?", "bos_assistantdata_detail");
                        Long assGrpId = Long.parseLong(dimTypeValueTypeId.toString());
                        querySql.append("and b.freftypeid = ? ", assGrpId);
                    }
                }

            }
        } else if(StringUtils.isNotEmpty(refEntity)){
            querySql.append("and b.frefentity = ?", refEntity);
            Object assact_id = this.getView().getFormShowParameter().getCustomParam("asstactId");
            if (StringUtils.isNotBlank( assact_id )) {
                querySql.append(" and b.freftypeid = ?", ObjectConverterFactory.getLong(assact_id));

            }
        }
        // For assistant data chosen on the comassist page field, the target is further limited to
        // the assistant group in dyn_param, when one is present.
        if("bos_assistantdata_detail".equalsIgnoreCase(refEntity) && "comassist".equalsIgnoreCase(sourcePageField)){
            String dynParamStr = (String) this.getView().getFormShowParameter().getCustomParam("dyn_param");
            if (null != dynParamStr) {
                Map<String, Object> dynParam = (Map<String, Object>) SerializationUtils.deSerializeFromBase64(dynParamStr);
                Object assGrpIdStr = dynParam.get("COM_ASSIST_ASSIST_GRP");
                if (null != assGrpIdStr) {
                    Long assGrpId = Long.parseLong(assGrpIdStr.toString());
                    querySql.append("and b.freftypeid = ? ", assGrpId);
                }
            }
        }
        // A null or zero group id leaves the query unrestricted by group.
        if (null != mappingGroupId && 0L != mappingGroupId) {
            querySql.append(" and a.fgroupid = ? ", mappingGroupId);
        }
        querySql.append(" order by a.fid ");
        return DB.queryDataSet("getMappingTypeDataSet", FAHCommonConstant.AI, querySql);
    }

    /**
     * 获取源单字段描述
     *
     * @param mainEntityType 源单元数据类型
     * @param textValue      源单字段编码
     */
    private static String getBillFieldDesc(MainEntityType mainEntityType, String textValue) {
        // A path such as "e.name", whose first segment is not a property of the source entity, is
        // resolved as field "name" of entity "e". A single-segment path is always resolved against
        // the source entity.
        String[] numbers = textValue.split("\\.");
        String relativeTextValue = textValue;
        if (null == mainEntityType.findProperty(numbers[0]) && numbers.length > 1) {
            mainEntityType = EntityMetadataCache.getDataEntityType(numbers[0]);
            relativeTextValue = textValue.substring(numbers[0].length() + 1);
        }
        String desc = FahAcctRuleUtils.getFieldLongName(relativeTextValue, mainEntityType);
        // If no long name is found, the raw path is returned so the row still shows something.
        return desc == null ? textValue : desc;

    }

    /**
     * 条件用途是否为源单字段
     *
     * @return Boolean
     */
    private boolean isBillField() {
        // True only when the caller's conditionusage equals the bill-field usage code.
        String billFld = ObjectConverterFactory.getString(this.getView().getFormShowParameter().getCustomParam("conditionusage"));
        return FahMulConditionUsageEnum.BILL_FIELD.getCode().equals(billFld);
    }

    private boolean isAccountRule() {
        // True for both account-rule usage and reverse-add-assist usage. afterCreateNewData uses
        // it to decide between choosing target fields and filtering groups.
        String conditionUsage = ObjectConverterFactory.getString(this.getView().getFormShowParameter().getCustomParam("conditionusage"));
        return FahMulConditionUsageEnum.ACCOUNT_RULE.getCode().equals(conditionUsage)
                || FahMulConditionUsageEnum.REVERSE_ADD_ASST.getCode().equals(conditionUsage);
    }
}
