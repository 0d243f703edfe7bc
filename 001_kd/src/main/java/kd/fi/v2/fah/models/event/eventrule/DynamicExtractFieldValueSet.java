/*
 * Models one value-assignment row of a dynamic extract field. It extends the shared value holder
 * with rule, auxiliary accounting, extension field, multi-condition, mapping-group, constant,
 * failure-default and display settings, plus child mapping entries and event tracker configs.
 * Setting the row config also pulls its output data type into the inherited field. copy produces a
 * detached duplicate under a new rule id: it generates a new id, copies the scalar fields, copies
 * each mapping entry so that it points at that new id, and copies each tracker config under the
 * new rule id.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.db.DB;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.MappingTypeEnum;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;

public class DynamicExtractFieldValueSet extends DynamicExtractFieldValueSetCommon implements Serializable {

    // 多行每一行的配置
    DynamicExtractFieldCfg dynExtFieldCfg;

    /**
     * fastjson reads ruleId through LongJsonDeserializer, as it does the other Long ids here; copy
     * replaces it with the rule id passed in.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    Long ruleId;

    // 辅助核算项目，固定基别的赋值配置部分
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long asstActId;
    // 辅助核算项目，自定义基别的赋值配置部分
    private String asstActName;
    // 辅助核算项目，自定义基别的赋值配置部分
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long comAssistGrpId;

    // 扩展属性名称标识，扩展属性部分
    private String extendFieldNumber;

    // 多条件赋值
    private Integer groupSeq;// 条件组序号，条件组编号，新增一行，条件制分组+1
    private Integer branchSeq;// 配置序号，条件组内编号
    private String filterRule;// 公式
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long mappingGroupId;// 值映射组Id

    private String constantValue;

    private String baseProp;
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long assistProp;

    private boolean enableMapFailedDef;// 启用取值失败缺省值
    private String mapFailedDefVal;// 取值失败缺省值

    /**
     * billType is excluded from both Jackson and fastjson, so it carries over through copy but is
     * not written to or read from JSON.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private String billType;
    //描述：值映射规则
    //属性类型：实体集合
    protected List<DynamicExtractFieldValueSetEntry> fieldValueSetEntry;
    //描述：事件推送配置
    //属性类型：实体集合
    private List<FahEventTrackerConfig> fahEventTrackerConfigs;
    //描述：显示名称
    //属性类型：字符串
    private String showName;

    public DynamicExtractFieldCfg getDynExtFieldCfg() {
        return dynExtFieldCfg;
    }

    /**
     * Keeps outputDataType in step with the row config: a non-null config overwrites the inherited
     * outputDataType, while passing null clears the config and leaves outputDataType as it was.
     */
    public void setDynExtFieldCfg(DynamicExtractFieldCfg dynExtFieldCfg) {
        this.dynExtFieldCfg = dynExtFieldCfg;
        if (null != dynExtFieldCfg) {
            this.outputDataType = dynExtFieldCfg.outputDataType;
        }
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getAsstActId() {
        return asstActId;
    }

    public void setAsstActId(Long asstActId) {
        this.asstActId = asstActId;
    }

    public String getAsstActName() {
        return asstActName;
    }

    public void setAsstActName(String asstActName) {
        this.asstActName = asstActName;
    }

    public Long getComAssistGrpId() {
        return comAssistGrpId;
    }

    public void setComAssistGrpId(Long comAssistGrpId) {
        this.comAssistGrpId = comAssistGrpId;
    }

    public String getExtendFieldNumber() {
        return extendFieldNumber;
    }

    public void setExtendFieldNumber(String extendFieldNumber) {
        this.extendFieldNumber = extendFieldNumber;
    }

    public Integer getGroupSeq() {
        return groupSeq;
    }

    public void setGroupSeq(Integer groupSeq) {
        this.groupSeq = groupSeq;
    }

    public Integer getBranchSeq() {
        return branchSeq;
    }

    public void setBranchSeq(Integer branchSeq) {
        this.branchSeq = branchSeq;
    }

    public String getFilterRule() {
        return filterRule;
    }

    public void setFilterRule(String filterRule) {
        this.filterRule = filterRule;
    }

    public Long getMappingGroupId() {
        return mappingGroupId;
    }

    public void setMappingGroupId(Long mappingGroupId) {
        this.mappingGroupId = mappingGroupId;
    }

    public String getConstantValue() {
        return constantValue;
    }

    public void setConstantValue(String constantValue) {
        this.constantValue = constantValue;
    }

    public String getBaseProp() {
        return baseProp;
    }

    public void setBaseProp(String baseProp) {
        this.baseProp = baseProp;
    }

    public Long getAssistProp() {
        return assistProp;
    }

    public void setAssistProp(Long assistProp) {
        this.assistProp = assistProp;
    }

    public boolean isEnableMapFailedDef() {
        return enableMapFailedDef;
    }

    public void setEnableMapFailedDef(boolean enableMapFailedDef) {
        this.enableMapFailedDef = enableMapFailedDef;
    }

    public String getMapFailedDefVal() {
        return mapFailedDefVal;
    }

    public void setMapFailedDefVal(String mapFailedDefVal) {
        this.mapFailedDefVal = mapFailedDefVal;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * Accessors for the inherited getValueType field, which the superclass stores but does not
     * expose.
     */
    public ExtractTypeEnum getGetValueType() {
        return getValueType;
    }

    public void setGetValueType(ExtractTypeEnum getValueType) {
        this.getValueType = getValueType;
    }

    public List<DynamicExtractFieldValueSetEntry> getFieldValueSetEntry() {
        return fieldValueSetEntry;
    }

    public void setFieldValueSetEntry(List<DynamicExtractFieldValueSetEntry> fieldValueSetEntry) {
        this.fieldValueSetEntry = fieldValueSetEntry;
    }

    public List<FahEventTrackerConfig> getFahEventTrackerConfigs() {
        return fahEventTrackerConfigs;
    }

    public void setFahEventTrackerConfigs(List<FahEventTrackerConfig> fahEventTrackerConfigs) {
        this.fahEventTrackerConfigs = fahEventTrackerConfigs;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Builds the copy field by field; mapping entries and tracker configs become new objects,
     * while the other fields are assigned straight from the source.
     */
    public DynamicExtractFieldValueSet copy(Long ruleId) {
        DynamicExtractFieldValueSet newFieldValueSet = new DynamicExtractFieldValueSet();
        // The new id comes from the generator for the named table and is also handed to every
        // copied mapping entry as its owner id; DynamicExtractFieldValueSetData.copy may later
        // overwrite it when this row is first in its list.
        long id = DB.genLongId("fah_dyn_extfld_val");
        newFieldValueSet.id = id;
        // The row config object is shared with the source, not duplicated, so changes made to it
        // show through both rows.
        newFieldValueSet.dynExtFieldCfg = this.dynExtFieldCfg;
        // The new rule id replaces the source's, linking the copy to the target rule.
        newFieldValueSet.ruleId = ruleId;
        newFieldValueSet.asstActId = this.asstActId;
        newFieldValueSet.asstActName = this.asstActName;
        newFieldValueSet.comAssistGrpId = this.comAssistGrpId;
        newFieldValueSet.extendFieldNumber = this.extendFieldNumber;

        newFieldValueSet.groupSeq = this.groupSeq;
        newFieldValueSet.branchSeq = this.branchSeq;
        newFieldValueSet.filterRule = this.filterRule;
        newFieldValueSet.mappingGroupId = this.mappingGroupId;

        newFieldValueSet.getValueType = this.getValueType;
        newFieldValueSet.textValue = this.textValue;
        newFieldValueSet.constantValue = this.constantValue;
        newFieldValueSet.refPropValue = this.refPropValue;
        newFieldValueSet.dateValue = this.dateValue;
        newFieldValueSet.baseProp = this.baseProp;
        newFieldValueSet.assistProp = this.assistProp;
        newFieldValueSet.expressionValue = this.expressionValue;
        newFieldValueSet.enableMapFailedDef = this.enableMapFailedDef;
        newFieldValueSet.mapFailedDefVal = this.mapFailedDefVal;
        newFieldValueSet.billType = this.billType;
        newFieldValueSet.showName = this.showName;
        // A null entry list stays null in the copy, while an empty list becomes a new empty list.
        if (null != this.fieldValueSetEntry) {
            List<DynamicExtractFieldValueSetEntry> newFieldValueSetEntry = new ArrayList<>(this.fieldValueSetEntry.size());
            // Entries are copied in source order, each receiving a freshly generated entryId.
            for (DynamicExtractFieldValueSetEntry entry : this.fieldValueSetEntry) {
                // 新的映射行挂到新生成的取值配置上
                DynamicExtractFieldValueSetEntry newEntry = entry.copy(id);
                newFieldValueSetEntry.add(newEntry);
            }
            newFieldValueSet.fieldValueSetEntry = newFieldValueSetEntry;
        }
        // Same null and empty handling as the entries; each tracker config is copied under the new
        // rule id rather than the new value set id.
        if (null != this.fahEventTrackerConfigs) {
            List<FahEventTrackerConfig> newFahEventTrackerConfigs = new ArrayList<>(this.fahEventTrackerConfigs.size());
            for (FahEventTrackerConfig trackerConfig : this.fahEventTrackerConfigs) {
                FahEventTrackerConfig newTrackerConfig = trackerConfig.copy(ruleId);
                newFahEventTrackerConfigs.add(newTrackerConfig);
            }
            newFieldValueSet.fahEventTrackerConfigs = newFahEventTrackerConfigs;
        }

        return newFieldValueSet;
    }

    /**
     * Always reports VAL_MAP, whatever getValueType or any other field holds.
     */
    public MappingTypeEnum getMappingType() {
        return MappingTypeEnum.VAL_MAP;
    }
}
