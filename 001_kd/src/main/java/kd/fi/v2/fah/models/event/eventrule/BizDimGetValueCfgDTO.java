/*
 * Holds one business dimension's value-fetching configuration: an index, an inner dimension id,
 * and two optional groups of value settings, one system preset and one custom, each paired with
 * its group id. The copy method builds a separate duplicate for a rule. It draws a new id for the
 * DTO. For each group present, it draws a new key that becomes the copied group's branchId, then
 * lets the group copy its own value sets under the given rule id.
 */
package kd.fi.v2.fah.models.event.eventrule;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.bos.db.DB;
import kd.fi.v2.fah.models.modeling.base.AbstractBasePropModelCfg;

public class BizDimGetValueCfgDTO extends AbstractBasePropModelCfg<Long, Long> {
    /**
     * Copied unchanged by copy and not printed by toString.
     */
    protected Integer index;

    protected Long dimInnerId;

    /**
     * Id of the system preset group; copy keeps this source value, while the copied group object
     * receives a newly generated branchId.
     */
    protected Long sysPresetCfgGrpId;
    // 系统预置赋值配置
    protected DynamicExtractFieldValueSetData sysPresetCfgGrp;

    protected Long customCfgGrpId;
    // 自定义赋值配置
    protected DynamicExtractFieldValueSetData customCfgGrp;

    /**
     * No-argument constructor used by copy, which then fills the fields directly.
     */
    public BizDimGetValueCfgDTO() {
    }

    /**
     * Sets only the two group ids; the group objects stay null until their setters are called.
     */
    public BizDimGetValueCfgDTO(Long sysPresetCfgGrpId, Long customCfgGrpId) {
        this.sysPresetCfgGrpId = sysPresetCfgGrpId;
        this.customCfgGrpId = customCfgGrpId;
    }

    /**
     * Passes id, number and name to the base class and records the two group ids.
     */
    public BizDimGetValueCfgDTO(Long id, String number, String name, Long sysPresetCfgGrpId, Long customCfgGrpId) {
        super(id, number, name);
        this.sysPresetCfgGrpId = sysPresetCfgGrpId;
        this.customCfgGrpId = customCfgGrpId;
    }

    @Override
    public String toString() {
        // Prints the inherited id, number, name and description alongside the group ids and
        // groups; index and dimInnerId are left out.
        return "BizDimGetValueCfgDTO{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", sysPresetCfgGrpId=" + sysPresetCfgGrpId +
                ", sysPresetCfgGrp=" + sysPresetCfgGrp +
                ", customCfgGrpId=" + customCfgGrpId +
                ", customCfgGrp=" + customCfgGrp +
                ", description='" + description + '\'' +
                '}';
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Long getDimInnerId() {
        return dimInnerId;
    }

    public void setDimInnerId(Long dimInnerId) {
        this.dimInnerId = dimInnerId;
    }

    public Long getSysPresetCfgGrpId() {
        return sysPresetCfgGrpId;
    }

    public void setSysPresetCfgGrpId(Long sysPresetCfgGrpId) {
        this.sysPresetCfgGrpId = sysPresetCfgGrpId;
    }

    public DynamicExtractFieldValueSetData getSysPresetCfgGrp() {
        return sysPresetCfgGrp;
    }

    public void setSysPresetCfgGrp(DynamicExtractFieldValueSetData sysPresetCfgGrp) {
        this.sysPresetCfgGrp = sysPresetCfgGrp;
    }

    public Long getCustomCfgGrpId() {
        return customCfgGrpId;
    }

    public void setCustomCfgGrpId(Long customCfgGrpId) {
        this.customCfgGrpId = customCfgGrpId;
    }

    public DynamicExtractFieldValueSetData getCustomCfgGrp() {
        return customCfgGrp;
    }

    public void setCustomCfgGrp(DynamicExtractFieldValueSetData customCfgGrp) {
        this.customCfgGrp = customCfgGrp;
    }

    /**
     * Exposes id as the item key, hidden from both fastjson and Jackson output so it is not
     * written as an extra property.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getItemKey() {
        return this.id;
    }

    /**
     * Returns a new DTO with fresh ids; ruleId is only passed down to the group copies and is not
     * stored on the DTO itself.
     */
    public BizDimGetValueCfgDTO copy(Long ruleId) {
        BizDimGetValueCfgDTO copy = new BizDimGetValueCfgDTO();
        // New primary key drawn from the id generator for the named table, so the copy never
        // reuses the source id.
        copy.id = DB.genLongId("t_fah_evtline_dimgrp_cfg");
        copy.index = this.index;
        copy.dimInnerId = this.dimInnerId;
        copy.sysPresetCfgGrpId = this.sysPresetCfgGrpId;
        copy.customCfgGrpId = this.customCfgGrpId;
        // A null group stays null in the copy, and no key is generated for it.
        if (null != sysPresetCfgGrp) {
            // Each group gets its own generated key, which DynamicExtractFieldValueSetData.copy
            // stores as its branchId and stamps onto its first row.
            Long valSetPk_sys = DB.genLongId("t_fah_dynextfld_valset");
            copy.sysPresetCfgGrp = this.sysPresetCfgGrp.copy(valSetPk_sys, ruleId);
        }
        if (null != customCfgGrp) {
            Long valSetPk_cus = DB.genLongId("t_fah_dynextfld_valset");
            copy.customCfgGrp = this.customCfgGrp.copy(valSetPk_cus, ruleId);
        }
        return copy;
    }
}
