/*
 * Describes an extension field as a BaseModelFieldCfg with a voucher key, a localized display name
 * and a header-field flag kept in the inherited controlFlags bits. The display name and the link
 * to the owning FahXLAExtFieldCollection are transient and hidden from both fastjson and Jackson.
 * getName turns the display name into a plain name on first use and caches it.
 */
package kd.fi.v2.fah.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.lang.Lang;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.models.modeling.base.BaseModelFieldCfg;

/**
 * 凭证扩展字段内存类
 */
public class ExtendsFieldData extends BaseModelFieldCfg implements Serializable {
    /**
     * Bit position in the inherited controlFlags that records the header-field flag.
     */
    private final static int FLG_IDX_HeaderField = 4;

    @JSONField(serialize = false)
    @JsonIgnore
    private transient FahXLAExtFieldCollection _refParentFieldGrp;

    @JSONField(serialize = false)
    @JsonIgnore
    private transient ILocaleString displayName;
    private String voucherKey;

    public ExtendsFieldData() {
        super();
    }

    /**
     * Fields built through this constructor are typed as String.
     */
    public ExtendsFieldData(Boolean isHead, String number, ILocaleString displayName, String voucherKey, Boolean enable) {
        this();
        this.number = number;
        this.displayName = displayName;
        this.voucherKey = voucherKey;
        this.setHeaderField(isHead);
        this.setEnable(enable);

        this.dataType = DataValueTypeEnum.String;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isHeaderField() {
        return controlFlags.isSwitchOn(FLG_IDX_HeaderField);
    }

    public void setHeaderField(Boolean headerField) {
        controlFlags.setSwitch(FLG_IDX_HeaderField, headerField);
    }

    /**
     * Resolves name once from displayName in the current locale and caches it, so a later language
     * change does not alter it. If the parent group has no language yet, it also records
     * Lang.get() there. With displayName null and no name set, null is returned.
     */
    @Override
    public String getName() {
        if (name == null && displayName != null) {
            if (_refParentFieldGrp != null
                    && _refParentFieldGrp.currentLang == null) {
                _refParentFieldGrp.currentLang = Lang.get();
            }
            name = displayName.getLocaleValue();
        }
        return name;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public ILocaleString getDisplayName() {
        return displayName;
    }

    public void setDisplayName(ILocaleString displayName) {
        this.displayName = displayName;
    }

    public String getVoucherKey() {
        return voucherKey;
    }

    public void setVoucherKey(String voucherKey) {
        this.voucherKey = voucherKey;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public FahXLAExtFieldCollection get_refParentFieldGrp() {
        return _refParentFieldGrp;
    }

    public void set_refParentFieldGrp(FahXLAExtFieldCollection _refParentFieldGrp) {
        this._refParentFieldGrp = _refParentFieldGrp;
    }
}
