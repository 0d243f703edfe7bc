/*
 * A minimal IMetadata implementation for one dynamic field: its name, alias, localized display
 * name, and a bit switch of boolean configuration flags. Each BaseConfigFlag constant owns a bit
 * position, and getConfigFlag and setConfigFlag turn a flag into that position on baseConfig. The
 * name, display name and alias getters are excluded from JSON. getBaseConfig exposes the switch's
 * value rather than the switch itself.
 */
package kd.fi.v2.fah.models.dynamic;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Objects;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IMetadata;
import kd.fi.v2.fah.models.common.BitStatusSwitchFactory;
import kd.fi.v2.fah.models.common.IBitStatusSwitch;

/**
 * <code>kd.bos.dataentity.metadata.IMetadata</code> 的简单实现
 */
public class SimpleDynamicMetadata implements IMetadata, Serializable {
    private static final long serialVersionUID = -1L;

    /**
     * 基础配置位标记枚举
     */
    public enum BaseConfigFlag {
        /**
         * Positions 0 to 7, one per constant. Stored switch values are read by position, so
         * renumbering a constant changes what saved bits mean.
         */
        HasAlias(0),
        HasDefaultValue(1),
        RequiredLength(2),
        IsDbIgnore(3),
        IsRequired(4),
        IsReadOnly(5),
        IsPrimaryKey(6),
        IsBaseData(7)
        ;

        int bitPos;

        BaseConfigFlag(int pos) {
            bitPos = pos;
        }
    }

    /**
     * 基础配置
     */
    protected IBitStatusSwitch baseConfig;

    /**
     * 字段名
     */
    protected String name;

    /**
     * 字段别名
     */
    protected String alias = "";

    /**
     * 字段显示名: 在本地化中显示的内容
     */
    protected LocaleString displayName;

    /**
     * Protected, so instances come from subclasses or this package. Each instance starts with the
     * factory's default switch.
     */
    protected SimpleDynamicMetadata() {
        this.baseConfig = BitStatusSwitchFactory.createDefaultSwitch();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SimpleDynamicMetadata that = (SimpleDynamicMetadata) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), name);
    }

    @Override
    public String toString() {
        return "SimpleDynamicMetadata{" +
                "name='" + name + '\'' +
                ", alias='" + alias + '\'' +
                ", displayName=" + displayName +
                '}';
    }

    public boolean getConfigFlag(BaseConfigFlag flag) {
        // A null flag throws here, while setConfigFlag returns false for null instead.
        if (flag == null) throw new IllegalArgumentException("Config Flag cannot be null!");
        return this.baseConfig.isSwitchOn(flag.bitPos);
    }

    public boolean setConfigFlag(BaseConfigFlag flag, boolean value) {
        // Null is rejected without touching the switch. Otherwise the call returns whatever
        // setSwitch returns.
        if (flag == null) return false;
        return this.baseConfig.setSwitch(flag.bitPos, value);
    }


    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getName() {
        return name;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public LocaleString getDisplayName() {
        return displayName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getAlias() {
        return alias;
    }

    public boolean isDbIgnore() {
        // Reads bit 3.
        return getConfigFlag(BaseConfigFlag.IsDbIgnore);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Always throws an unchecked RuntimeException, so a caller that catches only
        // CloneNotSupportedException will not catch it.
        throw new RuntimeException("Not Support yet!");
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        // Null is accepted here, replacing the default empty alias.
        this.alias = alias;
    }

    public void setDisplayName(LocaleString displayName) {
        this.displayName = displayName;
    }

    public Serializable getBaseConfig() {
        // Returns the switch's Serializable value, while the setter takes an IBitStatusSwitch, so
        // the getter's result cannot be passed straight back to the setter.
        return baseConfig.getSwitchValue();
    }

    public void setBaseConfig(IBitStatusSwitch baseConfig) {
        this.baseConfig = baseConfig;
    }
}
