// Stand-in for the host platform's kd.bos.metadata.entity.commonfield.Field: a designer field (id, key, caption, must-input, default).
package kd.bos.metadata.entity.commonfield;

import kd.bos.dataentity.entity.LocaleString;

public class Field implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    protected String id;
    protected String key;
    protected LocaleString name;
    protected boolean mustInput;
    protected String defValue;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public LocaleString getName() { return name; }
    public void setName(LocaleString name) { this.name = name; }
    public boolean isMustInput() { return mustInput; }
    public void setMustInput(boolean mustInput) { this.mustInput = mustInput; }
    public String getDefValue() { return defValue; }
    public void setDefValue(String defValue) { this.defValue = defValue; }
}
