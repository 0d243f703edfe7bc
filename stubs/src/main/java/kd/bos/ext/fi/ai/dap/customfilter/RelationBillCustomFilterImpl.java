// Stand-in for the host platform's kd.bos.ext.fi.ai.dap.customfilter.RelationBillCustomFilterImpl: extra filters for related bills, none unless registered.
package kd.bos.ext.fi.ai.dap.customfilter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.orm.query.QFilter;

public class RelationBillCustomFilterImpl {
    private static final Map<String, QFilter> FILTERS = new ConcurrentHashMap<>();

    /** Makes filter apply whenever billEntity is read as a related bill. */
    public static void register(String billEntity, QFilter filter) { FILTERS.put(billEntity, filter); }

    /** The filter registered for the bill entity, or null. */
    public QFilter getRelationBillCustomFilter(String billEntity) { return FILTERS.get(billEntity); }
}
