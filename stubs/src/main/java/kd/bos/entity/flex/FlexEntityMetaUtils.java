// Stand-in for the host platform's kd.bos.entity.flex.FlexEntityMetaUtils: a flex dimension read from bd_asstacttype
// (fields flexfield, valuetype, valuesource, orgfunc (base data or number) as far as kdmeta.json describes them).
package kd.bos.entity.flex;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class FlexEntityMetaUtils {
    private static final String ENTITY = "bd_asstacttype";

    public static FlexProperty getFlexProperty(String flexField) {
        FlexProperty fp = new FlexProperty();
        fp.setFlexField(flexField);
        if (!EntityMetadataCache.exists(ENTITY) || EntityMetadataCache.getDataEntityType(ENTITY).getProperty("flexfield") == null) return fp;
        DynamicObject row = BusinessDataServiceHelper.loadSingle(ENTITY, new QFilter[]{new QFilter("flexfield", "=", flexField)});
        if (row == null) return fp;
        fp.setId((Long) row.getPkValue());
        fp.setValueType(text(row, "valuetype"));
        fp.setValueSource(text(row, "valuesource"));
        Object orgFunc = row.getDynamicObjectType().getProperty("orgfunc") == null ? null : row.get("orgfunc");
        if (orgFunc instanceof DynamicObject) {
            fp.setOrgFunc((Long) ((DynamicObject) orgFunc).getPkValue());
            fp.setOrgFuncNumber(text(row, "orgfunc"));
        } else if (orgFunc != null) {
            fp.setOrgFuncNumber(orgFunc.toString());
        }
        return fp;
    }

    private static String text(DynamicObject row, String field) {
        DynamicObjectType t = row.getDynamicObjectType();
        if (t.getProperty(field) == null) return null;
        Object v = row.get(field);
        if (v instanceof DynamicObject) {
            DynamicObject o = (DynamicObject) v;
            return o.getDynamicObjectType().getProperty("number") != null ? o.getString("number") : String.valueOf(o.getPkValue());
        }
        return v == null ? null : v.toString();
    }
}
