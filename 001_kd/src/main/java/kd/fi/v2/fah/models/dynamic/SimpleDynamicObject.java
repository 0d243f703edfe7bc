/*
 * A lightweight data row. It stores values by property name in insertion order, has a type whose
 * name is the entity or entry code, and links to its parent row. Parents form a chain from a
 * sub-entry row up to the bill head, which getRoot walks. The typed getters convert values stored
 * loosely, so a number, boolean or string can be read back as the type asked for. A missing value
 * reads as null, false or zero.
 */
package kd.fi.v2.fah.models.dynamic;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 轻量的动态数据对象：按属性名存值，带类型（实体/分录编码）及上级对象（分录行的上级为单据头或上级分录行）
 */
public class SimpleDynamicObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键属性名
     */
    public static final String PK_PROPERTY = "id";

    protected final SimpleDynamicMetadata dynamicObjectType;
    protected final SimpleDynamicObject parent;
    protected final Map<String, Object> values = new LinkedHashMap<>(16);

    public SimpleDynamicObject(String typeName) {
        this(typeName, null);
    }

    public SimpleDynamicObject(String typeName, SimpleDynamicObject parent) {
        // Each object gets its own metadata instance that carries only the name, so two rows of
        // the same entity do not share a type object.
        this.dynamicObjectType = new SimpleDynamicMetadata();
        this.dynamicObjectType.setName(typeName);
        this.parent = parent;
    }

    /**
     * 类型：名称为实体（或分录）编码
     */
    public SimpleDynamicMetadata getDynamicObjectType() {
        return dynamicObjectType;
    }

    /**
     * 上级对象，单据头为null
     */
    public SimpleDynamicObject getParent() {
        return parent;
    }

    /**
     * 最上级对象（单据头）
     */
    public SimpleDynamicObject getRoot() {
        SimpleDynamicObject root = this;
        // Follows parent links to the top, and a row built without a parent is its own root. The
        // chain cannot loop, because parent is final and must already exist when the child is
        // built.
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }

    public Object getPkValue() {
        // Reads the "id" property, which is null until a value is set under that name.
        return values.get(PK_PROPERTY);
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        // Overwriting a property keeps its original place in the iteration order, as LinkedHashMap
        // does.
        values.put(name, value);
    }


    /**
     * 全部属性值（按设置顺序，可修改）
     */
    public Map<String, Object> getValues() {
        // The live map, so changes made through it act on this object.
        return values;
    }

    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String name) {
        Object value = values.get(name);
        if (value instanceof Boolean) return (Boolean) value;
        // A number counts as true if its int value is non-zero, so 2 reads true and 0.5 truncates
        // to 0 and reads false. A string counts as true only if it is "true" in any letter case,
        // or "1".
        if (value instanceof Number) return ((Number) value).intValue() != 0;
        return value != null && ("true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString()));
    }

    public int getInt(String name) {
        Object value = values.get(name);
        if (value instanceof Number) return ((Number) value).intValue();
        // Null or empty text gives 0. Other text is trimmed and parsed, so " 12 " gives 12 and
        // non-numeric text throws NumberFormatException. Numbers are truncated, so 3.9 gives 3.
        return value == null || value.toString().isEmpty() ? 0 : Integer.parseInt(value.toString().trim());
    }

    public long getLong(String name) {
        Object value = values.get(name);
        if (value instanceof Number) return ((Number) value).longValue();
        // The same rules as getInt, but in long range, so a value like 3000000000 keeps its size.
        return value == null || value.toString().isEmpty() ? 0L : Long.parseLong(value.toString().trim());
    }

    @Override
    public String toString() {
        return "SimpleDynamicObject{" + dynamicObjectType.getName() + ", " + values + '}';
    }
}
