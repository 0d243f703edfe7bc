package kd.fi.v2.fah.sqlbuilder.filter;

/**
 * Marker of the items a SimpleQFilterGroup may hold (single filters or nested groups).
 */
public interface ISimpleQFilterGroupItem {
}
