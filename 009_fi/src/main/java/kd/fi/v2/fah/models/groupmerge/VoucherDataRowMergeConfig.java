/*
 * Holds a voucher data-row merge setting: it adds a merged-group type to the inherited merge
 * configuration and keeps a link back to the parent grouping-and-merge rule config. The parent
 * link is transient, so Java serialization drops it. After deserialization it must be set again
 * through setParentMergeRuleConfig before anything reads getParentMergeRuleConfig.
 */
package kd.fi.v2.fah.models.groupmerge;

import java.util.Arrays;

import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;
import kd.fi.v2.fah.models.datamerge.BaseDataRowMergeConfig;

/**
 * 描述: 分录数据行合并配置设置(凭证版的多行凭证配置分录分组合并配置)
 * <br/>
 * <br/>
 */
public class VoucherDataRowMergeConfig extends BaseDataRowMergeConfig {
    protected VchMergedGrpTypeEnum grpType;

    //因为MergeConfig涉及计算逻辑，需要将计算所需的对象/值缓存到内存中，这个对象包函所有上下文数据
    protected transient FahVchGrpAndMergeRuleConfig _parentMergeRuleConfig;

    public VoucherDataRowMergeConfig() {
    }

    /**
     * Sets only the parent link and the group type, and leaves the inherited fields as the
     * implicit no-argument base constructor leaves them.
     */
    public VoucherDataRowMergeConfig(FahVchGrpAndMergeRuleConfig parentMergeRuleConfig, VchMergedGrpTypeEnum grpType) {
        this._parentMergeRuleConfig = parentMergeRuleConfig;
        this.grpType = grpType;
    }

    /**
     * Passes the merge rule id to the base class, while grpType and the parent link stay null
     * until their setters are called.
     */
    public VoucherDataRowMergeConfig(long mergeRuleId) {
        super(mergeRuleId);
    }

    @Override
    public String toString() {
        return "VoucherDataRowMergeConfig{" +
                "id=" + id +
                ", number=" + number +
                ", name=" + name +
                ", description=" + description +
                ", collections=" + collections +
                ", uniqueAccumulateColumns_cache=" + uniqueAccumulateColumns_cache +
                ", mergeColumns_cache=" + mergeColumns_cache +
                ", extFieldMergeConfig=" + extFieldMergeConfig +
                ", sortFieldIndex=" + Arrays.toString(sortFieldIndex) +
                ", grpFieldIndex=" + Arrays.toString(grpFieldIndex) +
                ", mergeDataRowSize=" + mergeDataRowSize +
                ", grpType=" + grpType +
                '}';
    }

    public FahVchGrpAndMergeRuleConfig getParentMergeRuleConfig() {
        return _parentMergeRuleConfig;
    }

    public void setParentMergeRuleConfig(FahVchGrpAndMergeRuleConfig parentMergeRuleConfig) {
        this._parentMergeRuleConfig = parentMergeRuleConfig;
    }

    public VchMergedGrpTypeEnum getGrpType() {
        return grpType;
    }

    public void setGrpType(VchMergedGrpTypeEnum grpType) {
        this.grpType = grpType;
    }
}
