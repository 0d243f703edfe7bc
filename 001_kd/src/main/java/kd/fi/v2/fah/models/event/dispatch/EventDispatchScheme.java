/*
 * Describes one event dispatch scheme for a source bill type: its id, number, default org, the
 * bill fields that hold the primary key and bill number, the zone field settings, and the
 * ValueZone entries that hold the dispatch rules. The scheme is stored under its id through
 * getItemKey. The static aliases fid and forgid are shared names for the bill's primary key and
 * org. ValueZone falls back to billPkAlias when a zone is neither entry nor sub-entry level.
 */
package kd.fi.v2.fah.models.event.dispatch;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import kd.fi.v2.fah.event.DispatchZoneFieldSettingInfo;
import kd.fi.v2.fah.serializer.LongJsonDeserializer;
import kd.fi.v2.fah.storage.IDataItemKey;

public class EventDispatchScheme implements IDataItemKey<Long> {

    /**
     * Alias for the org field; the same string is the org entry's value in EventDispatchRuleData's
     * default property table.
     */
    public static final String orgFieldAlias = "forgid";

    public static final String billPkAlias = "fid";

    /**
     * Decoded by LongJsonDeserializer, as defaultOrg is; it also serves as the storage key.
     */
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long id;
    private String number;
    private String srcBillType;
    @JSONField(deserializeUsing = LongJsonDeserializer.class)
    private Long defaultOrg;
    private String billOrgValueSource;
    private String billPkField;
    private String billNoField;
    private DispatchZoneFieldSettingInfo zoneFieldSettingInfo;

    private List<ValueZone> definedValueZones;

    /**
     * All fields start null and are filled in through setters.
     */
    public EventDispatchScheme() {
    }

    @Override
    public Long getItemKey() {
        return this.id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSrcBillType() {
        return srcBillType;
    }

    public void setSrcBillType(String srcBillType) {
        this.srcBillType = srcBillType;
    }

    public Long getDefaultOrg() {
        return defaultOrg;
    }

    public void setDefaultOrg(Long defaultOrg) {
        this.defaultOrg = defaultOrg;
    }

    public String getBillOrgValueSource() {
        return billOrgValueSource;
    }

    public void setBillOrgValueSource(String billOrgValueSource) {
        this.billOrgValueSource = billOrgValueSource;
    }

    public String getBillPkField() {
        return billPkField;
    }

    public void setBillPkField(String billPkField) {
        this.billPkField = billPkField;
    }

    public String getBillNoField() {
        return billNoField;
    }

    public void setBillNoField(String billNoField) {
        this.billNoField = billNoField;
    }

    public List<ValueZone> getDefinedValueZones() {
        return definedValueZones;
    }

    public void setDefinedValueZones(List<ValueZone> definedValueZones) {
        this.definedValueZones = definedValueZones;
    }

    public DispatchZoneFieldSettingInfo getZoneFieldSettingInfo() {
        return zoneFieldSettingInfo;
    }

    public void setZoneFieldSettingInfo(DispatchZoneFieldSettingInfo zoneFieldSettingInfo) {
        this.zoneFieldSettingInfo = zoneFieldSettingInfo;
    }
}
