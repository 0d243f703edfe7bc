// Stand-in for the host platform's kd.bos.mvc.list.ListDataProvider: reads the rows of a list (entity, filters, order):
// base data as objects with their simple fields; with a list entry, one row per entry row with its fields as "entry.field".
package kd.bos.mvc.list;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicSimpleProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.EntryProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class ListDataProvider {
    private String entityId;
    private List<QFilter> qFilters = new ArrayList<>();
    private String orderBy;
    private String selectFields;
    private String listEntry;

    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getEntityId() { return entityId; }
    public void setQFilters(List<QFilter> filters) { this.qFilters = filters == null ? new ArrayList<>() : filters; }
    public List<QFilter> getQFilters() { return qFilters; }
    public void setOrderByExpr(String orderBy) { this.orderBy = orderBy; }
    public String getOrderByExpr() { return orderBy; }
    public void setSelectFields(String selectFields) { this.selectFields = selectFields; }
    /** The entry whose fields the list shows (kdmeta.json form "listEntry"): a row per entry row. */
    public void setListEntry(String listEntry) { this.listEntry = listEntry; }

    /** The list's fields: the id, every stored head field, base data with their referenced simple fields, and the fields of the list's entry. */
    public String getSelectFields() {
        if (selectFields != null) return selectFields;
        MainEntityType t = EntityMetadataCache.getDataEntityType(entityId);
        StringBuilder sb = new StringBuilder("id");
        for (IDataEntityProperty p : t.getProperties()) {
            if (p instanceof EntryProp && p.getName().equals(listEntry)) {
                for (IDataEntityProperty f : ((EntryProp) p).getItemType().getProperties())
                    if (isSimple(f) && !"seq".equals(f.getName())) sb.append(',').append(p.getName()).append('.').append(f.getName());
            } else if (p instanceof DynamicCollectionProperty || "id".equals(p.getName()) || p.getAlias() == null || p.isDbIgnore()) {
                continue;
            } else if (p instanceof DynamicComplexProperty) {
                sb.append(',').append(p.getName()).append(".id");
                IDataEntityType ref = ((DynamicComplexProperty) p).getComplexType();
                if (ref != null) for (IDataEntityProperty f : ref.getProperties())
                    if (isSimple(f) && !"id".equals(f.getName())) sb.append(',').append(p.getName()).append('.').append(f.getName());
            } else {
                sb.append(',').append(p.getName());
            }
        }
        return sb.toString();
    }

    private static boolean isSimple(IDataEntityProperty f) {
        return f.getAlias() != null && !f.isDbIgnore() && !(f instanceof DynamicCollectionProperty) && !(f instanceof DynamicComplexProperty);
    }

    /** Rows start .. start+limit-1 of the list; a base-data column "x.f" is field f of the object in column x, entry columns keep their name. */
    public DynamicObjectCollection getData(int start, int limit) {
        DynamicObjectCollection all = objects(QueryServiceHelper.query(entityId, getSelectFields(), qFilters.toArray(new QFilter[0]), orderBy));
        if (start <= 0 && (limit <= 0 || all.size() <= limit)) return all;
        DynamicObjectCollection page = new DynamicObjectCollection(all.getDynamicObjectType(), null);
        for (int i = Math.max(0, start); i < all.size() && (limit <= 0 || i < start + limit); i++) page.add(all.get(i));
        return page;
    }

    private DynamicObjectCollection objects(DynamicObjectCollection flat) {
        MainEntityType t = EntityMetadataCache.getDataEntityType(entityId);
        DynamicObjectType rowType = new DynamicObjectType(entityId);
        Map<String, DynamicObjectType> refTypes = new LinkedHashMap<>();
        for (IDataEntityProperty c : flat.getDynamicObjectType().getProperties()) {
            String name = c.getName();
            int dot = name.indexOf('.');
            if (dot > 0 && t.getProperties().get(name.substring(0, dot)) instanceof DynamicComplexProperty) {
                refTypes.computeIfAbsent(name.substring(0, dot), DynamicObjectType::new)
                        .addProperty(new DynamicSimpleProperty(name.substring(dot + 1), Object.class, null));
            } else {
                rowType.addProperty(new DynamicSimpleProperty(name, Object.class, null));
            }
        }
        for (Map.Entry<String, DynamicObjectType> r : refTypes.entrySet()) rowType.addProperty(new DynamicSimpleProperty(r.getKey(), DynamicObject.class, null));
        DynamicObjectCollection rows = new DynamicObjectCollection(rowType, null);
        for (DynamicObject f : flat) {
            DynamicObject row = new DynamicObject(rowType);
            for (Map.Entry<String, DynamicObjectType> r : refTypes.entrySet()) {
                DynamicObject ref = new DynamicObject(r.getValue());
                for (IDataEntityProperty c : r.getValue().getProperties()) ref.set(c.getName(), f.get(r.getKey() + "." + c.getName()));
                if (ref.get("id") != null) row.set(r.getKey(), ref);
            }
            for (IDataEntityProperty c : flat.getDynamicObjectType().getProperties())
                if (rowType.getProperty(c.getName()) != null) row.set(c.getName(), f.get(c.getName()));
            rows.add(row);
        }
        return rows;
    }
}
