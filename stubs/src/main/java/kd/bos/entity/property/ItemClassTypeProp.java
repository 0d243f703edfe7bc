// Stand-in for the host platform's kd.bos.entity.property.ItemClassTypeProp: the field holding which base-data entity an item-class field points to.
package kd.bos.entity.property;

public class ItemClassTypeProp extends FieldProp {
    private static final long serialVersionUID = 1L;

    public ItemClassTypeProp() {
        this.propertyType = String.class;
    }

    protected java.util.List<String> baseEntityIds = new java.util.ArrayList<>();
    protected kd.bos.entity.MainEntityType itemType;

    public java.util.List<String> getBaseEntityIds() { return baseEntityIds; }

    public void setBaseEntityIds(java.util.List<String> baseEntityIds) { this.baseEntityIds = baseEntityIds; }

    public void setItemType(kd.bos.entity.MainEntityType itemType) { this.itemType = itemType; }

    /** Entity number to its type, for every allowed entity. */
    public java.util.Map<String, kd.bos.entity.MainEntityType> getItemTypes() {
        java.util.Map<String, kd.bos.entity.MainEntityType> map = new java.util.LinkedHashMap<>();
        for (String id : baseEntityIds) map.put(id, kd.bos.entity.EntityMetadataCache.getDataEntityType(id));
        return map;
    }
}
