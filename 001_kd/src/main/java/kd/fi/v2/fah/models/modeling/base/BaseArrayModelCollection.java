/*
 * Concrete collection backed by CacheableMutableArrayStorage whose item key is the number. The
 * no-argument factory applies a value class for serialization when a subclass provides one.
 */
package kd.fi.v2.fah.models.modeling.base;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.storage.impl.CacheableMutableArrayStorage;

/**
 * 支持子项key为String的子项父类
 */
public class BaseArrayModelCollection<V> extends AbstractCacheableArrayModelCollection<String, V, CacheableMutableArrayStorage<V>> {
    public BaseArrayModelCollection() {
        super();
    }

    public BaseArrayModelCollection(Long id, String number, String name) {
        super(id, number, name);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String toString() {
        return "BaseArrayModelCollection{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", collections=" + collections +
                '}';
    }

    @Override
    protected CacheableMutableArrayStorage<V> __createStorage() {
        // Built with the default constructor; a non-null class from getStoreValueClassType is set
        // as the custom serialize class.
        CacheableMutableArrayStorage<V> storage = new CacheableMutableArrayStorage();
        Class<V> vClass = this.getStoreValueClassType();
        if (vClass != null) {
            storage.setCustomSerializeClass(vClass);
        }
        return storage;
    }

    @Override
    protected CacheableMutableArrayStorage<V> __createStorage(int newSize, Class clazzType) {
        // The given size and class are used directly, and getStoreValueClassType is not consulted
        // here.
        return new CacheableMutableArrayStorage(newSize, clazzType);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getItemKey() {
        // The item key is the number, not the id.
        return number;
    }
}
