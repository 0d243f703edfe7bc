// Stand-in for the host platform's kd.bos.entity.property.AssistantProp: a field referencing assistant data of one type.
package kd.bos.entity.property;

public class AssistantProp extends BasedataProp {
    private static final long serialVersionUID = 1L;

    protected String asstTypeId;
    protected String asstParentId;

    public String getAsstTypeId() { return asstTypeId; }

    public void setAsstTypeId(String asstTypeId) { this.asstTypeId = asstTypeId; }

    public void setAsstParentId(String asstParentId) { this.asstParentId = asstParentId; }
}
