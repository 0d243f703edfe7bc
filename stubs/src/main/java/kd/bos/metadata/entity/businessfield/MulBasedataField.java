// Stand-in for the host platform's kd.bos.metadata.entity.businessfield.MulBasedataField: a designer multi-select base-data field.
package kd.bos.metadata.entity.businessfield;

public class MulBasedataField extends kd.bos.metadata.entity.commonfield.Field {
    protected String baseEntityId;
    protected String displayProp;

    public String getBaseEntityId() { return baseEntityId; }
    public void setBaseEntityId(String baseEntityId) { this.baseEntityId = baseEntityId; }
    public void setDisplayProp(String displayProp) { this.displayProp = displayProp; }
}
