// Stand-in for the host platform's kd.bos.entity.BasedataEntityType: a base-data entity (number, name, optional master id).
package kd.bos.entity;

public class BasedataEntityType extends MainEntityType {
    private static final long serialVersionUID = 1L;
    protected String numberProperty = "number";
    protected String nameProperty = "name";
    protected String masteridPropName;

    public BasedataEntityType() {
    }

    public String getNumberProperty() { return numberProperty; }

    public String getNameProperty() { return nameProperty; }

    public String getMasteridPropName() { return masteridPropName; }

    public void setMasteridPropName(String masteridPropName) { this.masteridPropName = masteridPropName; }

    /** 0 when the entity has no master-id field, else 1. */
    public int getMasteridType() { return masteridPropName == null || masteridPropName.isEmpty() ? 0 : 1; }

}
