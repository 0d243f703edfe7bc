// Stand-in for the host platform's kd.bos.mvc.list.ListDataProvider: reads the rows of a list (entity, filters, order).
package kd.bos.mvc.list;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicComplexProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class ListDataProvider {
    private String entityId;
    private List<QFilter> qFilters = new ArrayList<>();
    private String orderBy;
    private String selectFields;

    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getEntityId() { return entityId; }
    public void setQFilters(List<QFilter> filters) { this.qFilters = filters == null ? new ArrayList<>() : filters; }
    public List<QFilter> getQFilters() { return qFilters; }
    public void setOrderByExpr(String orderBy) { this.orderBy = orderBy; }
    public String getOrderByExpr() { return orderBy; }
    public void setSelectFields(String selectFields) { this.selectFields = selectFields; }

    /** The list's fields: the id and every stored head field of the entity (base data by id). */
    public String getSelectFields() {
        if (selectFields != null) return selectFields;
        MainEntityType t = EntityMetadataCache.getDataEntityType(entityId);
        StringBuilder sb = new StringBuilder("id");
        for (IDataEntityProperty p : t.getProperties()) {
            if (p instanceof DynamicCollectionProperty || "id".equals(p.getName()) || p.isDbIgnore()) continue;
            sb.append(',').append(p.getName());
            if (p instanceof DynamicComplexProperty) sb.append(".id");
        }
        return sb.toString();
    }

    /** Rows start .. start+limit-1 of the list. */
    public DynamicObjectCollection getData(int start, int limit) {
        DynamicObjectCollection all = QueryServiceHelper.query(entityId, getSelectFields(), qFilters.toArray(new QFilter[0]), orderBy);
        if (start <= 0 && (limit <= 0 || all.size() <= limit)) return all;
        DynamicObjectCollection page = new DynamicObjectCollection(all.getDynamicObjectType(), null);
        for (int i = Math.max(0, start); i < all.size() && (limit <= 0 || i < start + limit); i++) page.add(all.get(i));
        return page;
    }
}
