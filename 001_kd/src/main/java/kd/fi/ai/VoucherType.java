/*
 * Voucher type value fixed by its constructor and read through getters only. There are no setters,
 * so it is not changed through this class once built.
 */
package kd.fi.ai;

import java.io.Serializable;

/**
 * 凭证类型 (gl_vouchertype) as the voucher build reads it: id, name and the org that owns it.
 */
public class VoucherType implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private long orgid;

    public VoucherType(long id, String name, long orgid) {
        this.id = id;
        this.name = name;
        this.orgid = orgid;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getOrgid() {
        return orgid;
    }
}
