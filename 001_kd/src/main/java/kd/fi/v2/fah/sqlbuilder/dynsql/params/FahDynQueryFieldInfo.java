/*
 * Describes one selected column of a dynamic query: the inherited model field data (number, name,
 * data type, control flags) plus a table prefix and an output alias. Two control-flag bits mark
 * group-by and aggregate fields. The builder sets both bits, and buildExecutionPlan reads the
 * group-by bit when it selects fields.
 */
package kd.fi.v2.fah.sqlbuilder.dynsql.params;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.modeling.base.BaseModelFieldCfg;

public class FahDynQueryFieldInfo extends BaseModelFieldCfg {

    /**
     * 作为查询字段前缀用于解决歧义字段
     */
    protected String fieldPrefix;

    /**
     * 输出字段别名
     */
    protected String outputAlias;

    public FahDynQueryFieldInfo() {}

    public FahDynQueryFieldInfo(String fieldPrefix, String number, DataValueTypeEnum dataType, String outputAlias) {
        // The first base argument is passed as null; this and the name-based constructor differ
        // only in which base constructor they call.
        super(null, number, dataType);
        this.fieldPrefix = fieldPrefix;
        this.outputAlias = outputAlias;
    }

    public FahDynQueryFieldInfo(String fieldPrefix, String number, String name, String outputAlias) {
        super(null, number, name);
        this.fieldPrefix = fieldPrefix;
        this.outputAlias = outputAlias;
    }

    /**
     * Prefix-less forms delegate with a null prefix.
     */
    public FahDynQueryFieldInfo(String number, DataValueTypeEnum dataType, String outputAlias) {
        this(null, number, dataType, outputAlias);
    }

    public FahDynQueryFieldInfo(String number, String name, String outputAlias) {
        this(null, number, name, outputAlias);
    }

    @Override public String toString() {
        return "FahDynQueryFieldInfo{" +
            "id=" + id +
            ", fieldPrefix=" + fieldPrefix +
            ", number=" + number +
            ", name=" + name +
            ", description=" + description +
            ", outputAlias=" + outputAlias +
            ", seq=" + seq +
            ", dataType=" + dataType +
            ", refBaseProp=" + refBaseProp +
            ", refAssistProp=" + refAssistProp +
            ", controlFlags=" + controlFlags +
            '}';
    }

    /**
     * Bit positions inside the inherited controlFlags; changing them changes how flag values
     * already stored are read.
     */
    protected static final int FLG_IDX_GroupBy = 3;
    protected static final int FLG_IDX_AggregateFunc = 4;

    /**
     * Excluded from fastjson and Jackson output, since the value only reads a bit of controlFlags.
     */
    @JSONField(serialize = false) @JsonIgnore
    public boolean isGroupByField(){
        return this.controlFlags.isSwitchOn(FLG_IDX_GroupBy);
    }

    /**
     * Writes only bit 3, leaving the other bits of controlFlags unchanged.
     */
    public void setGroupByField(boolean enable){
        this.controlFlags.setSwitch(FLG_IDX_GroupBy, enable);
    }

    @JSONField(serialize = false) @JsonIgnore
    public boolean isAggregateFuncField(){
        return this.controlFlags.isSwitchOn(FLG_IDX_AggregateFunc);
    }

    /**
     * Writes only bit 4; addQueryField always clears it, and _addQueryField is the only builder
     * path that can set it.
     */
    public void setAggregateFuncField(boolean enable){
        this.controlFlags.setSwitch(FLG_IDX_AggregateFunc, enable);
    }

    public String getOutputAlias() {
        return outputAlias;
    }

    public void setOutputAlias(String outputAlias) {
        this.outputAlias = outputAlias;
    }

    public String getFieldPrefix() {
        return fieldPrefix;
    }

    public void setFieldPrefix(String fieldPrefix) {
        this.fieldPrefix = fieldPrefix;
    }
}
