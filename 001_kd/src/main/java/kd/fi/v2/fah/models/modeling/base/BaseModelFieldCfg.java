/*
 * Field configuration that adds a position, a data type, optional references to base data or an
 * assistant data type, and on/off flags held in one IBitStatusSwitch. Enable and required read and
 * write fixed bit indexes of that switch. getControlFlags and setControlFlags move the whole
 * switch value at once, and that whole value is the form that gets serialized. Fields sort by seq
 * through both Comparable and Comparator. equals and hashCode are inherited, so seq, type,
 * references and flags take no part in them.
 */
package kd.fi.v2.fah.models.modeling.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import java.util.Comparator;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.common.BitStatusSwitchFactory;
import kd.fi.v2.fah.models.common.IBitStatusSwitch;
import kd.fi.v2.fah.models.valueset.IBaseFieldMeta;

/**
 * 模型字段配置：序号、数据类型、参照的基础资料/辅助资料类别及控制标记位
 * 控制标记位：0 = 启用，1 = 必录，其它位由子类定义（不可冲突）
 */
public class BaseModelFieldCfg extends BasePropModelCfg implements IBaseFieldMeta, Comparable<BaseModelFieldCfg>, Comparator<BaseModelFieldCfg> {

    /**
     * 控制标记位：启用
     */
    private static final int FLG_IDX_Enable = 0;
    /**
     * 控制标记位：必录
     */
    private static final int FLG_IDX_Required = 1;

    @JSONField(ordinal = 5)
    protected int seq;
    @JSONField(ordinal = 6)
    protected DataValueTypeEnum dataType;
    /**
     * 参照的基础资料实体编码
     */
    protected String refBaseProp;
    /**
     * 参照的辅助资料类别id
     */
    protected Long refAssistProp;
    /**
     * 控制标记位
     */
    protected IBitStatusSwitch<Integer> controlFlags;

    public BaseModelFieldCfg() {
        super();
        // Every constructor creates the switch, so the flag accessors never meet a null
        // controlFlags.
        this.controlFlags = BitStatusSwitchFactory.createDefaultSwitch();
    }

    public BaseModelFieldCfg(Long id, String number, String name) {
        super(id, number, name);
        this.controlFlags = BitStatusSwitchFactory.createDefaultSwitch();
    }

    public BaseModelFieldCfg(Long id, String number, DataValueTypeEnum dataType) {
        // The String cast selects the (Long, String, String) constructor; a bare null would be
        // ambiguous with this (Long, String, DataValueTypeEnum) one.
        this(id, number, (String) null);
        this.dataType = dataType;
    }

    @Override
    public Integer getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public DataValueTypeEnum getDataType() {
        return dataType;
    }

    public void setDataType(DataValueTypeEnum dataType) {
        this.dataType = dataType;
    }

    public String getRefBaseProp() {
        return refBaseProp;
    }

    public void setRefBaseProp(String refBaseProp) {
        this.refBaseProp = refBaseProp;
    }

    public Long getRefAssistProp() {
        return refAssistProp;
    }

    public void setRefAssistProp(Long refAssistProp) {
        this.refAssistProp = refAssistProp;
    }

    /**
     * 参照实体即参照的基础资料编码
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getRefEntity() {
        // Only refBaseProp is reported, so a field that refers solely to an assistant data type
        // yields null here.
        return refBaseProp;
    }

    public boolean getEnable() {
        return controlFlags.isSwitchOn(FLG_IDX_Enable);
    }

    public void setEnable(boolean enable) {
        controlFlags.setSwitch(FLG_IDX_Enable, enable);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isRequired() {
        return controlFlags.isSwitchOn(FLG_IDX_Required);
    }

    public void setRequired(boolean required) {
        controlFlags.setSwitch(FLG_IDX_Required, required);
    }

    public Integer getControlFlags() {
        return controlFlags.getSwitchValue();
    }

    public void setControlFlags(Integer controlFlags) {
        // A null value is stored as 0.
        this.controlFlags.setSwitchValue(controlFlags == null ? 0 : controlFlags);
    }

    /**
     * 按字段序号排序（null在前）
     */
    @Override
    public int compareTo(BaseModelFieldCfg o) {
        return compare(this, o);
    }

    @Override
    public int compare(BaseModelFieldCfg o1, BaseModelFieldCfg o2) {
        // Checking identity first also covers two nulls, and a single null sorts before any field.
        // Integer.compare avoids the overflow a subtraction could hit; for example, seq 3 against
        // 10 gives a negative result. Different fields with equal seq compare as 0, so a sorted
        // set keeps only one of them.
        if (o1 == o2) return 0;
        if (o1 == null) return -1;
        if (o2 == null) return 1;
        return Integer.compare(o1.seq, o2.seq);
    }

    @Override
    public String toString() {
        return "BaseModelFieldCfg{id=" + id + ", number='" + number + "', name='" + name + "', seq=" + seq
                + ", dataType=" + dataType + ", refBaseProp='" + refBaseProp + "', refAssistProp=" + refAssistProp
                + ", controlFlags=" + controlFlags + ", description='" + description + "'}";
    }
}
