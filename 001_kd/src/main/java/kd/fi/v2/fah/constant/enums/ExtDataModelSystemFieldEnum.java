/*
 * Lists the preset fields of the system group and turns a field number into its display name.
 */
package kd.fi.v2.fah.constant.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * Preset fields of the system field group of an external data model, with their fixed names.
 */
public enum ExtDataModelSystemFieldEnum {
    DESCRIPTION("description", "描述", "ExtDataModelSystemFieldEnum_0");

    private final String number;
    private final String name;
    private final String resKey;

    ExtDataModelSystemFieldEnum(String number, String name, String resKey) {
        this.number = number;
        this.name = name;
        this.resKey = resKey;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        // Localised on each call from resource project fi-ai-common.
        return ResManager.loadKDString(name, resKey, "fi-ai-common");
    }

    /**
     * The name of the system field with this number (case ignored); the number itself when unknown.
     */
    public static String getNameByNumber(String number) {
        for (ExtDataModelSystemFieldEnum value : values()) {
            // Example: "Description" gives the localised name. "memo" comes back as "memo", and
            // null comes back as null, since no number equals it.
            if (value.number.equalsIgnoreCase(number)) {
                return value.getName();
            }
        }
        return number;
    }
}
