/*
 * Holds one XLA rule: a status, the bill entity name, an enable flag, the event rule id, and
 * account purpose groups kept in insertion order. Each group is an XLAAccctPurposeGenRuleCfgDTO,
 * which in turn holds header field configs and line rules. Both constructors leave acctPurposeGrps
 * non-null.
 */
package kd.fi.v2.fah.dto;

import java.util.LinkedHashMap;

import kd.fi.bd.model.common.BasePropModel;

public class XLARuleCfgDTO extends BasePropModel {

    /**
     * A fixed serialVersionUID keeps Java deserialization of stored forms working after compatible
     * edits to the class.
     */
    private static final long serialVersionUID = 4559684473595288585L;

    private String status;

    private String billEntityName;

    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null throws.
     */
    private Boolean enable;

    private Long eventRuleId;

    private LinkedHashMap<Long, XLAAccctPurposeGenRuleCfgDTO> acctPurposeGrps;

    /**
     * A null acctPurposeGrps becomes an empty map; a non-null one is stored by reference and not
     * copied.
     */
    public XLARuleCfgDTO(String status, String billEntityName, Boolean enable, Long eventRuleId, LinkedHashMap<Long, XLAAccctPurposeGenRuleCfgDTO> acctPurposeGrps) {
        this.status = status;
        this.billEntityName = billEntityName;
        this.enable = enable;
        this.eventRuleId = eventRuleId;
        if (acctPurposeGrps != null) {
            this.acctPurposeGrps = acctPurposeGrps;
        } else {
            this.acctPurposeGrps = new LinkedHashMap<>();
        }
    }

    public XLARuleCfgDTO() {
        this.acctPurposeGrps = new LinkedHashMap<>();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBillEntityName() {
        return billEntityName;
    }

    public void setBillEntityName(String billEntityName) {
        this.billEntityName = billEntityName;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getEventRuleId() {
        return eventRuleId;
    }

    public void setEventRuleId(Long eventRuleId) {
        this.eventRuleId = eventRuleId;
    }

    public LinkedHashMap<Long, XLAAccctPurposeGenRuleCfgDTO> getAcctPurposeGrps() {
        return acctPurposeGrps;
    }

    public void setAcctPurposeGrps(LinkedHashMap<Long, XLAAccctPurposeGenRuleCfgDTO> acctPurposeGrps) {
        this.acctPurposeGrps = acctPurposeGrps;
    }

    /**
     * The key is not checked against value.getItemKey(), and an existing key is overwritten in its
     * original position.
     */
    public void putAcctPurposeGrps(Long key, XLAAccctPurposeGenRuleCfgDTO value) {
        this.acctPurposeGrps.put(key, value);
    }
}
