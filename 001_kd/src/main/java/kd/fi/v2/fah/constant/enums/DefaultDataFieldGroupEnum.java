/*
 * Recognises the preset groups by number and supplies their localised names. DataModelDaoImpl uses
 * getEnumByNumber to decide the type of a loaded group.
 */
package kd.fi.v2.fah.constant.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * Field groups of an external data model. The preset groups (system fields, bill head, entry) are
 * known by their group number and carry a fixed name; every other group is a custom one.
 */
public enum DefaultDataFieldGroupEnum {
    SYSTEM("system", "系统字段", "DefaultDataFieldGroupEnum_0"),
    HEAD("head", "单据头", "DefaultDataFieldGroupEnum_1"),
    ENTRY("entry", "分录", "DefaultDataFieldGroupEnum_2"),
    CUSTOM("custom", "自定义分组", "DefaultDataFieldGroupEnum_3");

    private final String key;
    private final String name;
    private final String resKey;

    /**
     * name is the Chinese default text, and resKey is its resource key in project fi-ai-common.
     */
    DefaultDataFieldGroupEnum(String key, String name, String resKey) {
        this.key = key;
        this.name = name;
        this.resKey = resKey;
    }

    /** The group number */
    public String getKey() {
        return key;
    }

    /** The display name in the current language */
    public String getValue() {
        // Loaded on each call, so the text follows the current language.
        return ResManager.loadKDString(name, resKey, "fi-ai-common");
    }

    /**
     * The preset group with this number (case ignored); any other number, or null, gives CUSTOM.
     */
    public static DefaultDataFieldGroupEnum getEnumByNumber(String number) {
        for (DefaultDataFieldGroupEnum value : values()) {
            // CUSTOM is skipped, so "custom" reaches the fallback anyway. equalsIgnoreCase(null)
            // is false, so null falls through as well. Example: "HEAD" gives HEAD, and "memo"
            // gives CUSTOM.
            if (value != CUSTOM && value.key.equalsIgnoreCase(number)) {
                return value;
            }
        }
        return CUSTOM;
    }
}
