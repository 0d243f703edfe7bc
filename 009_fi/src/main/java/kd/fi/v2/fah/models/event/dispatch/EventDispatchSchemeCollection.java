/*
 * Plain holder for one bill type's dispatch data, filled and read only through its setters and
 * getters.
 */
package kd.fi.v2.fah.models.event.dispatch;

import java.io.Serializable;
import java.util.Map;

/**
 * 单据的分流方案集合: for one source bill type, the bill field holding the org, the bill's primary
 * key and which enabled dispatch scheme each org belongs to (org id -> scheme id). Cached per
 * bill type.
 */
public class EventDispatchSchemeCollection implements Serializable {
    private String srcBillType;
    private String billOrgValueSource;
    private String primaryKey;
    /**
     * Null until setOrgToDispatchScheme is called. The map is kept as given, so later changes by
     * the caller show here, and an org with no entry yields null from get.
     */
    private Map<Long, Long> orgToDispatchScheme;

    public String getSrcBillType() {
        return srcBillType;
    }

    public void setSrcBillType(String srcBillType) {
        this.srcBillType = srcBillType;
    }

    public String getBillOrgValueSource() {
        return billOrgValueSource;
    }

    public void setBillOrgValueSource(String billOrgValueSource) {
        this.billOrgValueSource = billOrgValueSource;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Map<Long, Long> getOrgToDispatchScheme() {
        return orgToDispatchScheme;
    }

    public void setOrgToDispatchScheme(Map<Long, Long> orgToDispatchScheme) {
        this.orgToDispatchScheme = orgToDispatchScheme;
    }
}
