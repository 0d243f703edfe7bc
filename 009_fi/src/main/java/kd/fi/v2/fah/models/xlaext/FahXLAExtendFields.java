/*
 * Describes one extend field. Its values are fixed in the constructor and read through getters.
 */
package kd.fi.v2.fah.models.xlaext;

import java.io.Serializable;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;

/**
 * XLA扩展字段 (t_fah_acctextendfield): an extra field carried from the journal to the voucher; its
 * region and the voucher field it fills. Extend fields hold text.
 */
public class FahXLAExtendFields implements Serializable {
    private final Long id;
    private final String number;
    private final String name;
    private final String region;
    private final String voucherField;
    /**
     * Boxed, so it may be null as well as true or false; unboxing a null here throws
     * NullPointerException.
     */
    private final Boolean enable;

    /**
     * Stored as given, with no checks.
     */
    public FahXLAExtendFields(Long id, String number, String name, String region, String voucherField, Boolean enable) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.region = region;
        this.voucherField = voucherField;
        this.enable = enable;
    }

    public Long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getVoucherField() {
        return voucherField;
    }

    public Boolean getEnable() {
        return enable;
    }

    /** The value type of the field's column. */
    public DataValueTypeEnum getDataType() {
        // Returns a constant without reading any field, so every instance gives the same type.
        return DataValueTypeEnum.String;
    }
}
