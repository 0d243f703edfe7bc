/*
 * Groups source bill IDs first by dispatch scheme and then by billing org, using the scheme
 * collection's source bill type, primary key field and org field. getDispatchBillIds builds a
 * primary key filter, optionally narrows it by org, and then scans the rows through
 * queryDataSetEx. The callback maps each row's org to its scheme. getDatasetForDispatch then loads
 * the chosen bills as a DataSet.
 */
package kd.fi.v2.fah.dao.engine.dispatch;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.dao.sys.FahBaseDaoImpl;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchSchemeCollection;
import kd.fi.v2.fah.utils.meta.FahEntityMetaHelper;

public class FoundBillDispatchRuleDaoImpl extends FahBaseDaoImpl {

    /**
     * Shared instance: the class holds no fields, so one object serves every caller.
     */
    public static final  FoundBillDispatchRuleDaoImpl    instance = new FoundBillDispatchRuleDaoImpl();

    /**
     * Result is scheme id -> org id -> bill keys, kept in row arrival order. Example: with org 101
     * mapped to scheme 7 and bills 1 and 2 both in org 101, the result is {7:{101:[1,2]}}.
     */
    public Map<Long, Map<Long, List<Long>>> getDispatchBillIds(EventDispatchSchemeCollection eventDispatchSchemeCollection, Collection<Long> ids) {
        String                                  select           = String
            .join(",", eventDispatchSchemeCollection.getPrimaryKey(), eventDispatchSchemeCollection.getBillOrgValueSource());

        String                                  mainEntityName   = eventDispatchSchemeCollection.getSrcBillType();
        QFilter                                 qFilter          = FahEntityMetaHelper.buildPKFilter(mainEntityName, ids);

        // The later and() call and the query both need a filter, so a missing one stops here
        // instead of querying without it.
        if (qFilter == null) {
            throw new IllegalArgumentException(String.format("Invalid PK Filter: MainEntity=%s, PKs=%s", mainEntityName, ids));
        }

        // Only filter by org in the query when the org list is small enough
        if (eventDispatchSchemeCollection.getOrgToDispatchScheme().size() < 5000) {
            // At 5000 orgs or more the IN clause is left out; the null check on dispatchId below
            // then drops rows whose org has no scheme.
            qFilter.and(new QFilter(eventDispatchSchemeCollection.getBillOrgValueSource(), "in",
                                    eventDispatchSchemeCollection.getOrgToDispatchScheme().keySet()));
        }

        Map<Long, Long> orgToDispatchScheme = eventDispatchSchemeCollection.getOrgToDispatchScheme();
        String          billOrgValueSource = eventDispatchSchemeCollection.getBillOrgValueSource();
        String          primaryKey = eventDispatchSchemeCollection.getPrimaryKey();
        Map<Long, Map<Long, List<Long>>> orgDispatchBillIds = new LinkedHashMap<>();
        queryDataSetEx(eventDispatchSchemeCollection.getSrcBillType(), select, qFilter.toArray(),
                (idx, row) -> {
                    Long useOrgId = row.getLong(billOrgValueSource);
                    Long dispatchId = orgToDispatchScheme.get(useOrgId);
                    // Rows for orgs absent from orgToDispatchScheme are skipped but still return
                    // true, so the scan goes on.
                    if (null != dispatchId) {
                        orgDispatchBillIds.computeIfAbsent(dispatchId, k -> new LinkedHashMap<>())
                            .computeIfAbsent(useOrgId, k -> new LinkedList<>())
                            .add(row.getLong(primaryKey));
                    }
                    return true;
                }, null, -1);

        return orgDispatchBillIds;
    }

    /**
     * Reads the selector fields of the bills whose billPkField is in billIds, sorted by orderBy.
     */
    public DataSet getDatasetForDispatch(String billType, String selector, String orderBy, String billPkField, Collection<Long> billIds) {
        return QueryServiceHelper.queryDataSet("kd.fi.v2.fah.event.mservice.util.BuildEvtDataUtil.getDatasetForDispatch",
                                               billType, selector, new QFilter(billPkField, "in", billIds).toArray(), orderBy, -1);
    }
}
