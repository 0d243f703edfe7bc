/*
 * Configures how an event is tracked to a target bill: an event line type, an event rule id, a
 * target bill type and a relation kind from EvtRelationEnum. It may also carry a field mapping and
 * a relation plugin. Instances are built through the constructors or setters. copy(ruleId) clones
 * a configuration for a different rule, duplicating the attached mapping and plugin.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.annotation.JSONField;

import kd.fi.v2.fah.constant.enums.EvtRelationEnum;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;

/**
 * 事件追踪配置模型
 */
public class FahEventTrackerConfig {


    /**
     * Both Long ids are read from JSON through LongJsonDeserializer.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long eventLineType;

    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long eventRuleId;

    private String tarBillType;

    private EvtRelationEnum evtRelationEnum;

    private EvtRuleRelationFieldMappingDto fieldMappingDto;

    private EvtRuleRelationPluginDto pluginDto;

    /**
     * Leaves every field null, so the object can be filled afterwards through setters.
     */
    public FahEventTrackerConfig() {
    }

    /**
     * Sets the four core values; the field mapping and plugin stay null until set.
     */
    public FahEventTrackerConfig(Long eventLineType,
                                 Long eventRuleId,
                                 String tarBillType,
                                 EvtRelationEnum evtRelationEnum) {
        this.eventLineType = eventLineType;
        this.eventRuleId = eventRuleId;
        this.tarBillType = tarBillType;
        this.evtRelationEnum = evtRelationEnum;
    }

    /**
     * Delegates to the four-argument constructor, then attaches the field mapping; the plugin
     * stays null.
     */
    public FahEventTrackerConfig(Long eventLineType,
                                 Long eventRuleId,
                                 String tarBillType,
                                 EvtRelationEnum evtRelationEnum, EvtRuleRelationFieldMappingDto fieldMappingDto) {
        this(eventLineType, eventRuleId, tarBillType, evtRelationEnum);
        this.fieldMappingDto = fieldMappingDto;
    }

    public Long getEventLineType() {
        return eventLineType;
    }

    public void setEventLineType(Long eventLineType) {
        this.eventLineType = eventLineType;
    }

    public Long getEventRuleId() {
        return eventRuleId;
    }

    public void setEventRuleId(Long eventRuleId) {
        this.eventRuleId = eventRuleId;
    }

    public String getTarBillType() {
        return tarBillType;
    }

    public void setTarBillType(String tarBillType) {
        this.tarBillType = tarBillType;
    }

    public EvtRelationEnum getEvtRelationEnum() {
        return evtRelationEnum;
    }

    public void setEvtRelationEnum(EvtRelationEnum evtRelationEnum) {
        this.evtRelationEnum = evtRelationEnum;
    }

    public EvtRuleRelationFieldMappingDto getFieldMappingDto() {
        return fieldMappingDto;
    }

    public void setFieldMappingDto(EvtRuleRelationFieldMappingDto fieldMappingDto) {
        this.fieldMappingDto = fieldMappingDto;
    }

    public EvtRuleRelationPluginDto getPluginDto() {
        return pluginDto;
    }

    public void setPluginDto(EvtRuleRelationPluginDto pluginDto) {
        this.pluginDto = pluginDto;
    }

    /**
     * Returns a configuration bound to ruleId instead of this eventRuleId, with the other core
     * values shared. For example, a config for rule 10 copied with 20 yields rule 20 with the same
     * line type and target bill.
     */
    public FahEventTrackerConfig copy(Long ruleId){
        FahEventTrackerConfig newTrackerConfig = new FahEventTrackerConfig(eventLineType,ruleId,tarBillType,evtRelationEnum);
        // The plugin and the mapping are duplicated through their own copy() methods rather than
        // shared, so edits to one configuration's parts do not reach the other; a null part stays
        // null.
        if(null != pluginDto){
            newTrackerConfig.pluginDto = pluginDto.copy();
        }
        if(null != fieldMappingDto){
            newTrackerConfig.fieldMappingDto = fieldMappingDto.copy();
        }
        return newTrackerConfig;
    }
}
