/*
 * Stores the three parts of a translatable enum label and resolves them through ResManager on each
 * call.
 */
package kd.fi.ai.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * Carries the default text, resource id and resource project of an enum's display name, and
 * loads the text in the current language when asked.
 */
public class MultiLangEnumBridge {

    private final String description;
    private final String resourceID;
    private final String systemType;

    public MultiLangEnumBridge(String description, String resourceID, String systemType) {
        this.description = description;
        this.resourceID = resourceID;
        this.systemType = systemType;
    }

    public String getDescription() {
        return description;
    }

    public String loadKDString() {
        // Looked up on every call and not cached, so the text follows the caller's current
        // language; no format arguments are passed.
        return ResManager.loadKDString(description, resourceID, systemType, new Object[0]);
    }
}
