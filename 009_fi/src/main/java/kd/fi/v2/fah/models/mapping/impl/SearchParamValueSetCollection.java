/*
 * Keeps search parameter sets in the order they are added and exposes them by count and by
 * iteration. Nothing is ever removed once added.
 */
package kd.fi.v2.fah.models.mapping.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.fi.v2.fah.models.mapping.ISearchParamValueSet;

/**
 * The search parameters of a batch mapping search, in the order added.
 */
public class SearchParamValueSetCollection implements Iterable<ISearchParamValueSet> {

    private final List<ISearchParamValueSet> searchParams = new ArrayList<>();

    public void add(ISearchParamValueSet searchParam) {
        // Duplicates and nulls are kept as given.
        searchParams.add(searchParam);
    }

    public int size() {
        return searchParams.size();
    }

    @Override
    public Iterator<ISearchParamValueSet> iterator() {
        return searchParams.iterator();
    }
}
