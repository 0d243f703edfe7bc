/*
 * Serializable pair of a source bill id and a voucher template id. The bill id is set only through
 * the two-argument constructor, while the template id also has a setter.
 */
package kd.fi.ai;

import java.io.Serializable;

/**
 * 单据与凭证的追踪关系 (one ai_daptracker row): which voucher a source bill got, through which template.
 */
public class DapTracker implements Serializable {
    private static final long serialVersionUID = 1L;

    private Object sourceBillId;
    private String vchtemplateid;

    public DapTracker() {
    }

    public DapTracker(Object sourceBillId, String vchtemplateid) {
        this.sourceBillId = sourceBillId;
        this.vchtemplateid = vchtemplateid;
    }

    public Object getSourceBillId() {
        return sourceBillId;
    }

    public String getVchtemplateid() {
        return vchtemplateid;
    }

    public void setVchtemplateid(String vchtemplateid) {
        this.vchtemplateid = vchtemplateid;
    }
}
