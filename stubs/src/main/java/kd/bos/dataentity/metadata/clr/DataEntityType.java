// Stand-in for the host platform's kd.bos.dataentity.metadata.clr.DataEntityType: the entity type of a Java class,
// read from its annotated getters (Simple/Complex/CollectionPropertyAttribute).
package kd.bos.dataentity.metadata.clr;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.utils.OrmUtils;

public class DataEntityType implements IDataEntityType {
    private final Class<?> type;
    private final String name;
    private String alias;
    private String dbRouteKey;
    private IDataEntityProperty primaryKey;
    private boolean annotated;
    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

    public DataEntityType(Class<?> type) {
        this.type = type;
        DataEntityTypeAttribute ta = type.getAnnotation(DataEntityTypeAttribute.class);
        this.name = ta != null && !ta.name().isEmpty() ? ta.name() : type.getSimpleName();
        if (ta != null) {
            alias = ta.tableName().isEmpty() ? null : ta.tableName();
            dbRouteKey = ta.dbRouteKey().isEmpty() ? null : ta.dbRouteKey();
        }
    }

    /** Reads the properties; called by OrmUtils after registering this type, so self references resolve. */
    public void load() {
        boolean annotated = false;
        for (Method m : type.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) continue;
            SimplePropertyAttribute sa = m.getAnnotation(SimplePropertyAttribute.class);
            ComplexPropertyAttribute ca = m.getAnnotation(ComplexPropertyAttribute.class);
            CollectionPropertyAttribute la = m.getAnnotation(CollectionPropertyAttribute.class);
            if (sa == null && ca == null && la == null) continue;
            annotated = true;
            String pname = propName(m, sa != null ? sa.name() : ca != null ? ca.name() : la.name());
            Method setter = setter(m, pname);
            IDataEntityProperty p;
            if (la != null) {
                p = new CollectionProperty(pname, m, setter, OrmUtils.getDataEntityType(la.collectionItemPropertyType()));
            } else if (ca != null) {
                p = new ComplexProperty(pname, m, setter);
            } else {
                SimpleProperty sp = new SimpleProperty(pname, m, setter, sa.alias(), sa.dbType(), sa.isPrimaryKey());
                if (sa.isPrimaryKey()) primaryKey = sp;
                p = sp;
            }
            add(p);
        }
        this.annotated = annotated;
    }

    /** False for a class without property annotations: such objects are written as plain JSON beans. */
    public boolean isAnnotated() { return annotated; }

    private void add(IDataEntityProperty p) {
        if (properties.get(p.getName()) == null) properties.add(p);
    }

    private static String propName(Method m, String given) {
        if (given != null && !given.isEmpty()) return given;
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) return Introspector.decapitalize(n.substring(3));
        if (n.startsWith("is") && n.length() > 2) return Introspector.decapitalize(n.substring(2));
        return null;
    }

    private Method setter(Method getter, String pname) {
        String base = getter.getName().startsWith("is") ? getter.getName().substring(2) : getter.getName().substring(3);
        for (Method m : type.getMethods()) {
            if (m.getParameterCount() == 1 && (m.getName().equals("set" + base)
                    || m.getName().equalsIgnoreCase("set" + pname))) {
                return m;
            }
        }
        return null;
    }

    public Class<?> getJavaType() { return type; }

    @Override
    public String getName() { return name; }

    @Override
    public String getAlias() { return alias; }

    @Override
    public String getDBRouteKey() { return dbRouteKey; }

    @Override
    public DataEntityPropertyCollection getProperties() { return properties; }

    @Override
    public IDataEntityProperty getPrimaryKey() { return primaryKey; }

    @Override
    public Object createInstance() {
        try {
            java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create " + type.getName() + ": " + ex.getMessage(), ex);
        }
    }

    @Override
    public String toString() { return name; }
}
