/*
 * Lookup that supplies all of a structure's flex field configs, already sorted, in one list.
 */
package kd.fi.v2.fah.sqlbuilder;

import java.util.List;

/**
 * Gives the flex field configs of a structure in their sorted order (used to place flex columns).
 */
public interface IFlexFieldLookup<FIELD> {

    List<FIELD> getAllSortedFlexFieldCfgs();
}
