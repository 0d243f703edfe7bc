/*
 * Carries one event's header values, fixed by the constructor with no setters, together with a
 * growing list of its entry rows; callers fill the entries by adding to the list that
 * getEventBizEntryList returns.
 */
package kd.fi.v2.fah.services.dto;

import java.util.ArrayList;
import java.util.List;

public class EventBizDataInfo {
    private String billEntityName;
    private Long ruleId;
    private Long id;
    private Long orgId;
    private Long billId;
    private String number;
    private String sourcEentry;
    private Long sourcEentryId;
    /**
     * Starts empty and is never replaced; the getter hands out this same list, so entries added
     * through it become part of this object and every later caller sees them.
     */
    private List<EventBizEntryData> eventBizEntryList = new ArrayList<>(8);

    public EventBizDataInfo(String billEntityName, Long ruleId, Long id, Long orgId, Long billId, String number, String sourcEentry, Long sourcEentryId) {
        this.billEntityName = billEntityName;
        this.ruleId = ruleId;
        this.id = id;
        this.orgId = orgId;
        this.billId = billId;
        this.number = number;
        this.sourcEentry = sourcEentry;
        this.sourcEentryId = sourcEentryId;
    }

    public String getBillEntityName() {
        return billEntityName;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public Long getId() {
        return id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getBillId() {
        return billId;
    }

    public String getNumber() {
        return number;
    }

    public String getSourcEentry() {
        return sourcEentry;
    }

    public Long getSourcEentryId() {
        return sourcEentryId;
    }

    public List<EventBizEntryData> getEventBizEntryList() {
        return eventBizEntryList;
    }

}
