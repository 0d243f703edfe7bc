// Stand-in for the host platform's kd.bos.dataentity.entity.CloneUtils: deep copies of DynamicObjects (entries included).
package kd.bos.dataentity.entity;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;

public class CloneUtils {
    private final boolean onlyDbProperty;
    private final boolean clearPrimaryKeyValue;

    public CloneUtils(boolean onlyDbProperty, boolean clearPrimaryKeyValue) {
        this.onlyDbProperty = onlyDbProperty;
        this.clearPrimaryKeyValue = clearPrimaryKeyValue;
    }

    /** A deep copy: collections are copied row by row, referenced (base data) objects are shared. */
    public Object clone(Object source) {
        if (!(source instanceof DynamicObject)) return source;
        DynamicObject src = (DynamicObject) source;
        DynamicObject copy = new DynamicObject(src.getDynamicObjectType());
        IDataEntityProperty pk = src.getDynamicObjectType().getPrimaryKey();
        for (IDataEntityProperty p : src.getDynamicObjectType().getProperties()) {
            if (onlyDbProperty && p.isDbIgnore()) continue;
            if (clearPrimaryKeyValue && p == pk) continue;
            Object v = src.get(p);
            if (p instanceof DynamicCollectionProperty) {
                DynamicObjectCollection target = copy.getDynamicObjectCollection(p);
                for (DynamicObject row : (DynamicObjectCollection) v) target.add((DynamicObject) clone(row));
            } else if (v instanceof LocaleString) {
                copy.set(p, LocaleString.fromMap((LocaleString) v));
            } else {
                copy.set(p, v);
            }
        }
        copy.getDataEntityState().setDirty(false);
        return copy;
    }
}
