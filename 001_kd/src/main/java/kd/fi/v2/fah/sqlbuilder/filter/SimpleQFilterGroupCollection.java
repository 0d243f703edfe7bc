/*
 * Ordered list of filter groups that a for-each loop can walk directly.
 */
package kd.fi.v2.fah.sqlbuilder.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The filter groups of a query; the groups are joined with "and" (see FilterUtils.getSqlBuilder).
 * Kept in the page cache as JSON.
 */
public class SimpleQFilterGroupCollection implements Iterable<SimpleQFilterGroup<SimpleQFilter>>, Serializable {

    private static final long serialVersionUID = 1L;

    protected List<SimpleQFilterGroup<SimpleQFilter>> groups = new ArrayList<>();

    public SimpleQFilterGroupCollection() {
    }

    public List<SimpleQFilterGroup<SimpleQFilter>> getGroups() {
        return groups;
    }

    public void setGroups(List<SimpleQFilterGroup<SimpleQFilter>> groups) {
        // A null argument becomes an empty list, so getGroups and iterator always have a list to
        // work on. A given list is kept as passed.
        this.groups = groups == null ? new ArrayList<>() : groups;
    }

    @Override
    public Iterator<SimpleQFilterGroup<SimpleQFilter>> iterator() {
        // Iterates the live list, so removing through this iterator removes groups from the
        // collection.
        return groups.iterator();
    }

    @Override
    public String toString() {
        return "SimpleQFilterGroupCollection{groups=" + groups + '}';
    }
}
