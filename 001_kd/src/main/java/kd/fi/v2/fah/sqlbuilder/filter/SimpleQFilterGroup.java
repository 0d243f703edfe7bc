/*
 * Holds filter items, or further groups, under one join mode. Because a group is itself a group
 * item, groups can nest.
 */
package kd.fi.v2.fah.sqlbuilder.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bracketed group of filters joined all with "or" (useOrJoin) or all with "and".
 */
public class SimpleQFilterGroup<T extends ISimpleQFilterGroupItem> implements ISimpleQFilterGroupItem, Serializable {

    private static final long serialVersionUID = 1L;

    protected List<T> collections = new ArrayList<>();

    /**
     * Defaults to false, so a new group joins its items with "and".
     */
    protected boolean useOrJoin;

    public SimpleQFilterGroup() {
    }

    public List<T> getCollections() {
        return collections;
    }

    public void setCollections(List<T> collections) {
        // A null list is replaced by an empty one, so getCollections never returns null. A
        // non-null list is kept as the live list.
        this.collections = collections == null ? new ArrayList<>() : collections;
    }

    public boolean isUseOrJoin() {
        return useOrJoin;
    }

    public void setUseOrJoin(boolean useOrJoin) {
        this.useOrJoin = useOrJoin;
    }

    @Override
    public String toString() {
        return "SimpleQFilterGroup{useOrJoin=" + useOrJoin + ", collections=" + collections + '}';
    }
}
