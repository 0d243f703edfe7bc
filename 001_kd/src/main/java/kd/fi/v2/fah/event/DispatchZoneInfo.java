/*
 * A serializable description of one dispatch zone: its index, zone name, enable flag and the field
 * settings it carries.
 */
package kd.fi.v2.fah.event;

import java.io.Serializable;
import java.util.List;

import kd.fi.v2.fah.serializer.ISupportDeepEqual;
import kd.fi.v2.fah.storage.IDataItemKey;

public class DispatchZoneInfo implements Serializable, ISupportDeepEqual, IDataItemKey<String> {
    String index;
    String zone;
    /**
     * Boxed, so the flag may be null as well as true or false.
     */
    Boolean enable;
    List<DispatchFieldInfo> fieldSettings;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public List<DispatchFieldInfo> getFieldSettings() {
        return fieldSettings;
    }

    public void setFieldSettings(List<DispatchFieldInfo> fieldSettings) {
        this.fieldSettings = fieldSettings;
    }

    /**
     * The index string is the item key, so two zones with the same index share one key.
     */
    @Override
    public String getItemKey() {
        return index;
    }
}
