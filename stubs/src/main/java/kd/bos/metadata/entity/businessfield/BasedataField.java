// Stand-in for the host platform's kd.bos.metadata.entity.businessfield.BasedataField: a designer base-data field.
package kd.bos.metadata.entity.businessfield;

public class BasedataField extends kd.bos.metadata.entity.commonfield.Field {
    protected String baseEntityId;
    protected String displayProp;
    protected boolean viewDetail;

    public String getBaseEntityId() { return baseEntityId; }
    public void setBaseEntityId(String baseEntityId) { this.baseEntityId = baseEntityId; }
    public void setDisplayProp(String displayProp) { this.displayProp = displayProp; }
    public void setViewDetail(boolean viewDetail) { this.viewDetail = viewDetail; }
}
