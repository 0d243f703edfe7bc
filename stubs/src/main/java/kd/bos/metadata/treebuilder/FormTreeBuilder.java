// Stand-in for the host platform's kd.bos.metadata.treebuilder.FormTreeBuilder: filter-grid columns of an entity's fields.
package kd.bos.metadata.treebuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterField;
import kd.bos.entity.property.IFieldHandle;

public class FormTreeBuilder {
    public static List<Map<String, Object>> buildFilterColumns(MainEntityType entityType, FilterFieldBuildOption option) {
        List<Map<String, Object>> cols = new ArrayList<>();
        for (EntityType t : entityType.getAllEntities().values()) {
            if (!option.getSelectedEntity().isEmpty() && !option.getSelectedEntity().contains(t.getName())) continue;
            for (IDataEntityProperty p : t.getFields().values()) {
                if (!(p instanceof IFieldHandle)) continue;
                for (FilterField f : ((IFieldHandle) p).createFilterFields(entityType)) cols.add(f.createFilterColumn());
            }
        }
        return cols;
    }
}
