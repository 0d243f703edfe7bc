// Stand-in for the host platform's kd.bos.dataentity.serialization.DcBinder: maps type names in serialized data to entity types and back.
package kd.bos.dataentity.serialization;

import java.util.Map;

import kd.bos.dataentity.RefObject;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DcBinder {
    private boolean ignoreCase = true;
    private String lcId;

    public boolean isIgnoreCase() { return ignoreCase; }

    public void setIgnoreCase(boolean ignoreCase) { this.ignoreCase = ignoreCase; }

    public String getLCId() { return lcId; }

    public void setLCId(String lcId) { this.lcId = lcId; }

    /** Finds the type for an element name; the base binder knows none (the caller's declared type is used). */
    public boolean tryBindToType(String elementName, Map<String, String> attributes, RefObject<IDataEntityType> result) {
        result.argvalue = null;
        return false;
    }

    /** The element name written for an entity type. */
    public String bindToName(IDataEntityType dt) {
        return dt.getName();
    }
}
