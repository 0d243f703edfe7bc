/*
 * Describes one entry container: the table holding its rows, its own key and the three links to
 * its parent entry and panel. The key is reused unchanged as entry key and entry id, and with a
 * suffix as the id of the panel for its sub entries. Only that panel id is derived, on every call,
 * so it always follows the current key.
 */
package kd.fi.v2.fah.formbuilder.containercfg;

/**
 * An entry (multi-row group) of a dynamic form, shown in an advanced container. A sub entry names
 * its parent entry and the panel of the parent that holds it. The entry key and the entry control
 * id are the container key; the panel for its own sub entries is "&lt;key&gt;_subpanel".
 */
public class AdvConApCfg extends ContainerApCfg {

    private static final long serialVersionUID = 1L;

    /** Table of the entry rows; only real (not preview) forms have one */
    private String entryTableName;
    /**
     * These three links are separate from key and are set only through their setters, so each must
     * be kept matching the parent's getEntryKey, getEntryId and getChildPanelId.
     */
    private String parentEntryKey;
    private String parentEntryId;
    private String parentPanelId;

    public String getEntryTableName() {
        return entryTableName;
    }

    public void setEntryTableName(String entryTableName) {
        this.entryTableName = entryTableName;
    }

    public String getEntryKey() {
        return key;
    }

    public String getEntryId() {
        return key;
    }

    /**
     * The panel id is built per call rather than stored, so key "items" gives "items_subpanel",
     * and changing the key changes it too.
     */
    public String getChildPanelId() {
        return key + "_subpanel";
    }

    public String getParentEntryKey() {
        return parentEntryKey;
    }

    public void setParentEntryKey(String parentEntryKey) {
        this.parentEntryKey = parentEntryKey;
    }

    public String getParentEntryId() {
        return parentEntryId;
    }

    public void setParentEntryId(String parentEntryId) {
        this.parentEntryId = parentEntryId;
    }

    public String getParentPanelId() {
        return parentPanelId;
    }

    public void setParentPanelId(String parentPanelId) {
        this.parentPanelId = parentPanelId;
    }
}
