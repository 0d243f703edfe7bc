/*
 * Keeps a HashSet whose elements must all map to one CommonDataTypeEnums tag, so the set can be
 * written out together with its element type. The tag comes from the constructor or setDataType,
 * or from the first element whose class name ObjectConverterFactory resolves. add only checks an
 * element's type, while addAll, merge and setSourceSet pass each element through the tag's
 * converter before storing it. The count, iteration, array and clear methods are kept out of both
 * fastjson and Jackson output, so only dataType and sourceSet are written, dataType first.
 */
package kd.fi.v2.fah.serializer.container;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kd.fi.v2.fah.converters.common.Converter;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory.CommonDataTypeEnums;

import org.jetbrains.annotations.NotNull;

public class SerializeHashSet<E> {

    /**
     * Shared element type; it stays null until set or derived, and clear resets it to null.
     */
    @JSONField(ordinal = 0)
    private CommonDataTypeEnums dataType;

    @JSONField(ordinal = 1)
    private Set<E> sourceSet;

    public SerializeHashSet() {
        this.sourceSet = new HashSet<>();
    }

    public SerializeHashSet(CommonDataTypeEnums dataType) {
        this.sourceSet = new HashSet<>();
        this.dataType = dataType;
    }

    public SerializeHashSet(CommonDataTypeEnums dataType, int initialCapacity) {
        this.sourceSet = new HashSet<>(initialCapacity);
        this.dataType = dataType;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public int size() {
        return sourceSet.size();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isEmpty() {
        return sourceSet.isEmpty();
    }

    public boolean contains(Object o) {
        return sourceSet.contains(o);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @NotNull
    public Iterator<E> iterator() {
        return sourceSet.iterator();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @NotNull
    public Object[] toArray() {
        return sourceSet.toArray();
    }

    @NotNull
    public <T> T[] toArray(@NotNull T[] array) {
        return sourceSet.toArray(array);
    }

    public boolean remove(Object o) {
        return sourceSet.remove(o);
    }

    public boolean containsAll(@NotNull Collection<?> collection) {
        return sourceSet.containsAll(collection);
    }

    public boolean retainAll(@NotNull Collection<?> collection) {
        return sourceSet.retainAll(collection);
    }

    public boolean removeAll(@NotNull Collection<?> collection) {
        return sourceSet.removeAll(collection);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void clear() {
        sourceSet.clear();
        // Clearing also drops the tag, so the next add or addAll derives it afresh.
        this.dataType = null;
    }


    /**
     * Null returns false. The first element fixes the tag when none is set. A later element whose
     * class resolves to another tag throws IllegalArgumentException, and unlike addAll it is never
     * converted.
     */
    @SuppressWarnings("rawtypes,unchecked")
    public boolean add(E e) {
        if (e == null) {
            return Boolean.FALSE;
        }
        CommonDataTypeEnums sourceDataType = ObjectConverterFactory.parseClassDataType(e.getClass().getName());
        if (dataType == null) {
            dataType = sourceDataType;
        } else if (dataType != sourceDataType) {
            throw new IllegalArgumentException(String.format("Input Element %s: class type %s Not Match Required Data Type:%s", e, e.getClass(), dataType));
        }
        return sourceSet.add(e);
    }

    /**
     * Null or empty input returns false. With no tag yet, the first non-null element that resolves
     * to a type sets it, and if none does, nothing is added. Each non-null element is then
     * converted, and a null conversion throws while earlier elements stay added. For example, with
     * a tag set, [a, null, a] stores a once, skips null and returns true.
     */
    @SuppressWarnings("rawtypes,unchecked")
    public boolean addAll(@NotNull Collection source) {
        if (source == null || source.isEmpty()) {
            return Boolean.FALSE;
        }
        if (dataType == null) {
            CommonDataTypeEnums sourceDataType = null;
            for (Object e : source) {
                if (e == null) {
                    continue;
                }
                if ((sourceDataType = ObjectConverterFactory.parseClassDataType(e.getClass().getName())) != null) {
                    break;
                }
            }
            if (sourceDataType == null) {
                return Boolean.FALSE;
            }
            this.dataType = sourceDataType;
        }
        Converter<?> converter = dataType.getConverter();
        boolean modified = false;
        for (Object e : source) {
            if (e == null) {
                continue;
            }
            E convertBuf;
            if ((convertBuf = (E) converter.convert(e, null)) == null) {
                throw new IllegalArgumentException(String.format("Input Element %s: class type %s Not Match Required Data Type:%s", e, e.getClass(), dataType));
            }
            if (sourceSet.add(convertBuf)) {
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Copies another set's elements through addAll, so they are converted to this set's tag; a
     * null argument returns false.
     */
    @SuppressWarnings("rawtypes")
    public boolean merge(SerializeHashSet distinctAddKeys) {
        if (distinctAddKeys == null) {
            return Boolean.FALSE;
        }
        return this.addAll(distinctAddKeys.getSourceSet());
    }

    public CommonDataTypeEnums getDataType() {
        return dataType;
    }

    public void setDataType(CommonDataTypeEnums dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the live backing set; changes made through it skip the type check.
     */
    public Set<E> getSourceSet() {
        return sourceSet;
    }

    /**
     * Merges into the current contents through addAll rather than replacing them; a null argument
     * leaves the set unchanged.
     */
    public void setSourceSet(Set<E> sourceSet) {
        this.addAll(sourceSet);
    }


}
