/*
 * Holds the input keys naming a data package's main key, its entry (page) and its sub-entry, plus
 * two extra field IDs. getOrderField, getMainEntryKey and genEntityDataIndex treat the entry and
 * sub-entry keys as optional and skip them when isNotBlank rejects them, while mainKey is always
 * used.
 */
package kd.fi.v2.fah.models;

import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.StringUtils;

public class MainEntityKey {

    /**
     * 数据包主键的输入key
     */
    private String mainKey;

    /**
     * 数据包分录（page）的输入key
     */
    private String entryKey;

    /**
     * 数据包子分录（page的属性列表片分组）的输入key
     */
    private String subEntryKey;

    /**
     * 事件规则里如果有源头定义，那么可以设置一个用于单据适配的字段ID
     */
    private String evtSourceEntryKey;

    /**
     * 金额归集字段ID
     */
    private String amountFieldEntryKey;

    /**
     * @return 数据包主键的输入key
     */
    public String getMainKey() {
        return mainKey;
    }

    /**
     * 设置数据包主键的输入key
     * @param mainKey 主键key
     */
    public void setMainKey(String mainKey) {
        // Write-once: once a non-null key is stored, later calls are ignored, while passing null
        // leaves the field open for the next call.
        if (this.mainKey == null) {
            this.mainKey = mainKey;
        }
    }

    /**
     * @return 数据包分录（page）的输入key
     */
    public String getEntryKey() {
        return entryKey;
    }

    /**
     * 设置数据包分录（page）的输入key
     * @param entryKey 分录key
     */
    public void setEntryKey(String entryKey) {
        // Same write-once rule as setMainKey.
        if (this.entryKey == null) {
            this.entryKey = entryKey;
        }
    }

    /**
     * @return 数据包子分录（page的属性列表片分组）的输入key
     */
    public String getSubEntryKey() {
        return subEntryKey;
    }

    /**
     * 设置数据包子分录（page的属性列表片分组）的输入key
     * @param subEntryKey 子分录key
     */
    public void setSubEntryKey(String subEntryKey) {
        // Same write-once rule as setMainKey.
        if (this.subEntryKey == null) {
            this.subEntryKey = subEntryKey;
        }
    }

    public String getOrderField() {
        // Lists the keys from the sub-entry level up to the main key, comma-separated, skipping
        // blank levels; e.g. subEntryKey "s", a blank entryKey and mainKey "m" give "s,m".
        StringBuilder sbd = new StringBuilder();
        if (StringUtils.isNotBlank(subEntryKey)) {
            sbd.append(subEntryKey);
            sbd.append(',');
        }
        if (StringUtils.isNotBlank(entryKey)) {
            sbd.append(entryKey);
            sbd.append(',');
        }
        sbd.append(mainKey);
        return sbd.toString();
    }

    public String getMainEntryKey() {
        // Returns the most specific level that is set: sub-entry, else entry, else the main key
        // even if that is null.
        if (StringUtils.isNotBlank(subEntryKey)) {
            return subEntryKey;
        }
        if (StringUtils.isNotBlank(entryKey)) {
            return entryKey;
        }
        return mainKey;
    }

    public int[] genEntityDataIndex(BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        // Slots 0, 1 and 2 hold the read positions of the main, entry and sub-entry keys; a blank
        // entry or sub-entry key yields -1 with no lookup, while mainKey is always looked up.
        int[] result = new int[3];
        result[0] = fieldAliasInfos.get(mainKey).getReadPos();
        result[1] = StringUtils.isNotBlank(entryKey) ? fieldAliasInfos.get(entryKey).getReadPos() : -1;
        result[2] = StringUtils.isNotBlank(subEntryKey) ? fieldAliasInfos.get(subEntryKey).getReadPos() : -1;
        return result;
    }

    public String getEvtSourceEntryKey() {
        return evtSourceEntryKey;
    }

    public void setEvtSourceEntryKey(String evtSourceEntryKey) {
        // Unlike the three level keys, these two setters overwrite any earlier value.
        this.evtSourceEntryKey = evtSourceEntryKey;
    }

    public String getAmountFieldEntryKey() {
        return amountFieldEntryKey;
    }

    public void setAmountFieldEntryKey(String amountFieldEntryKey) {
        this.amountFieldEntryKey = amountFieldEntryKey;
    }
}
