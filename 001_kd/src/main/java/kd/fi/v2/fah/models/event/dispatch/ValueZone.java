/*
 * Describes one value zone of a dispatch scheme: the zone's level and entity, its selector and
 * ordering strings, the org condition fields, and a lookup of dispatch rules. lookupRuleMap is
 * nested two levels deep, first by a Long and then by the rule's key list, which matches
 * EventDispatchRuleData.getItemKey. getBillEntryIdAlias picks the primary key alias from the zone
 * level.
 */
package kd.fi.v2.fah.models.event.dispatch;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.serializer.ISupportDeepEqual;

public class ValueZone implements Serializable, ISupportDeepEqual {
    private ZoneLevel zoneLevel;
    private String entityName;
    private boolean noneConditionFields;

    public static final String billEntryPkAlias = "fentryid";

    public static final String billSubEntryPkAlias = "fdetaild";

    private String selector;

    private String orderBy;

    private List<ConditionField> orgConditionFieldList;

    /**
     * The outer key is a Long and the inner key is the rule's inParamKey list; the setter and
     * getter pass the map reference through as given.
     */
    private Map<Long, Map<List<Object>, EventDispatchRuleData>> lookupRuleMap;

    /**
     * ENTRY gives fentryid, SUB_ENTRY gives the sub-entry alias, and every other level gives the
     * bill's fid. A null zoneLevel makes the switch throw NullPointerException, so set the level
     * before calling this.
     */
    public String getBillEntryIdAlias() {
        switch (zoneLevel) {
            case ENTRY:
                return billEntryPkAlias;
            case SUB_ENTRY:
                return billSubEntryPkAlias;
            default:
                return EventDispatchScheme.billPkAlias;
        }
    }

    public ZoneLevel getZoneLevel() {
        return zoneLevel;
    }

    public void setZoneLevel(ZoneLevel zoneLevel) {
        this.zoneLevel = zoneLevel;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public boolean isNoneConditionFields() {
        return noneConditionFields;
    }

    public void setNoneConditionFields(boolean noneConditionFields) {
        this.noneConditionFields = noneConditionFields;
    }

    public String getSelector() {
        return selector;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public List<ConditionField> getOrgConditionFieldList() {
        return orgConditionFieldList;
    }

    public void setOrgConditionFieldList(List<ConditionField> orgConditionFieldList) {
        this.orgConditionFieldList = orgConditionFieldList;
    }

    public Map<Long, Map<List<Object>, EventDispatchRuleData>> getLookupRuleMap() {
        return lookupRuleMap;
    }

    public void setLookupRuleMap(Map<Long, Map<List<Object>, EventDispatchRuleData>> lookupRuleMap) {
        this.lookupRuleMap = lookupRuleMap;
    }
}
