/*
 * Unit setting of a template entry, stored through its getters' attributes. sourcetype picks
 * whether constid or sourcefield is read, and the other value is kept as is.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 计量单位设置 of a template entry: a fixed unit ("fix": constid) or a bill field ("bill":
 * sourcefield).
 */
@SdkDeprecated
public class VchTplMeasureUnit implements Serializable {

    private static final long serialVersionUID = 1L;

    /** "fix" or "bill" */
    private String sourcetype;
    private long constid;
    private String sourcefield = "";
    /**
     * Display text only; nothing here derives it from constid or sourcefield.
     */
    private String description = "";

    @SimplePropertyAttribute
    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    @SimplePropertyAttribute
    public long getConstid() {
        return constid;
    }

    public void setConstid(long constid) {
        this.constid = constid;
    }

    @SimplePropertyAttribute
    public String getSourcefield() {
        return sourcefield;
    }

    public void setSourcefield(String sourcefield) {
        this.sourcefield = sourcefield;
    }

    @SimplePropertyAttribute
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
