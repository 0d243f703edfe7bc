// Stand-in for the host platform's kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection: ordered properties, also found by name.
package kd.bos.dataentity.metadata.clr;

import java.util.ArrayList;
import java.util.Collection;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DataEntityPropertyCollection extends ArrayList<IDataEntityProperty> {
    private static final long serialVersionUID = 1L;

    public DataEntityPropertyCollection() {
    }

    public DataEntityPropertyCollection(Collection<? extends IDataEntityProperty> props) {
        super(props);
    }

    private transient java.util.Map<String, IDataEntityProperty> index;

    /** The property of that name (ignoring case), or null. */
    public IDataEntityProperty get(String name) {
        if (name == null) return null;
        java.util.Map<String, IDataEntityProperty> idx = index;
        if (idx == null) {
            idx = new java.util.HashMap<>();
            for (int i = size() - 1; i >= 0; i--) {
                IDataEntityProperty p = get(i);
                if (p.getName() != null) idx.put(p.getName().toLowerCase(java.util.Locale.ROOT), p);
            }
            index = idx;
        }
        IDataEntityProperty found = idx.get(name.toLowerCase(java.util.Locale.ROOT));
        if (found != null && name.equalsIgnoreCase(found.getName())) return found;
        for (IDataEntityProperty p : this) {
            if (name.equalsIgnoreCase(p.getName())) {
                index = null; // a property was renamed after it was added
                return p;
            }
        }
        return null;
    }

    @Override
    public boolean add(IDataEntityProperty p) {
        index = null;
        return super.add(p);
    }

    @Override
    public void add(int i, IDataEntityProperty p) {
        index = null;
        super.add(i, p);
    }

    @Override
    public IDataEntityProperty set(int i, IDataEntityProperty p) {
        index = null;
        return super.set(i, p);
    }

    @Override
    public IDataEntityProperty remove(int i) {
        index = null;
        return super.remove(i);
    }

    @Override
    public boolean remove(Object p) {
        index = null;
        return super.remove(p);
    }

    @Override
    public boolean addAll(Collection<? extends IDataEntityProperty> c) {
        index = null;
        return super.addAll(c);
    }

    @Override
    public void clear() {
        index = null;
        super.clear();
    }

    /** The collection (entry) properties; with onlyDbProperty, those stored in the database only. */
    public java.util.List<kd.bos.dataentity.metadata.ICollectionProperty> getCollectionProperties(boolean onlyDbProperty) {
        java.util.List<kd.bos.dataentity.metadata.ICollectionProperty> list = new ArrayList<>();
        for (IDataEntityProperty p : this) {
            if (p instanceof kd.bos.dataentity.metadata.ICollectionProperty && !(onlyDbProperty && p.isDbIgnore())) {
                list.add((kd.bos.dataentity.metadata.ICollectionProperty) p);
            }
        }
        return list;
    }

    public boolean containsKey(String name) {
        return get(name) != null;
    }

    public int indexOf(String name) {
        for (int i = 0; i < size(); i++) {
            if (get(i).getName().equalsIgnoreCase(name)) return i;
        }
        return -1;
    }
}
