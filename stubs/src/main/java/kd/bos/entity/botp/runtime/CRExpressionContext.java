// Stand-in for the host platform's kd.bos.entity.botp.runtime.CRExpressionContext: what a formula's functions can see
// (the entity type, the current row and its field properties).
package kd.bos.entity.botp.runtime;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class CRExpressionContext {
    private final DynamicObjectType entityType;
    private DynamicObject activeRow;
    private Map<String, DynamicProperty> fldProperties;

    public CRExpressionContext(DynamicObjectType entityType, DynamicObject activeRow, Map<String, DynamicProperty> fldProperties) {
        this.entityType = entityType;
        this.activeRow = activeRow;
        this.fldProperties = fldProperties;
    }

    public DynamicObjectType getEntityType() { return entityType; }
    public DynamicObject getActiveRow() { return activeRow; }
    public void setActiveRow(DynamicObject activeRow) { this.activeRow = activeRow; }
    public Map<String, DynamicProperty> getFldProperties() { return fldProperties; }
    public void setFldProperties(Map<String, DynamicProperty> fldProperties) { this.fldProperties = fldProperties; }
}
