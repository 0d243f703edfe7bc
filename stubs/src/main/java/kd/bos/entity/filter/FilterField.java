// Stand-in for the host platform's kd.bos.entity.filter.FilterField: a field offered in a filter grid.
package kd.bos.entity.filter;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.IBasedataField;
import kd.bos.entity.property.IFieldHandle;

public class FilterField {
    private final MainEntityType entityType;
    private final IDataEntityProperty property;

    public FilterField(MainEntityType entityType, IDataEntityProperty property) {
        this.entityType = entityType;
        this.property = property;
    }

    public String getFieldName() {
        String entity = property.getParent() == null ? null : property.getParent().getName();
        return entity == null || entityType == null || entity.equals(entityType.getName()) ? property.getName() : entity + "." + property.getName();
    }

    /** The filter-grid column of the field: name, caption, control type, compare types, base-data entity. */
    public Map<String, Object> createFilterColumn() {
        Map<String, Object> col = new LinkedHashMap<>();
        col.put("fieldName", getFieldName());
        col.put("fieldCaption", property.getDisplayName() == null ? property.getName() : property.getDisplayName().getLocaleValue());
        if (property instanceof IFieldHandle) {
            IFieldHandle f = (IFieldHandle) property;
            col.put("type", f.getFilterControlType());
            col.put("compareGroupID", f.getCompareGroupID());
            col.put("compareTypes", FilterUtil.getCompareTypeDtos(f.getCompareTypes()));
        }
        if (property instanceof IBasedataField) col.put("entityId", ((IBasedataField) property).getBaseEntityId());
        return col;
    }
}
