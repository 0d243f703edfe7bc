// Stand-in for the host platform's kd.bos.servicehelper.basedata.BaseDataServiceHelper. The stand-in has no base-data
// control strategies: every org sees all base data, so the org filters let every row through.
package kd.bos.servicehelper.basedata;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

public class BaseDataServiceHelper {

    private static QFilter all() {
        return new QFilter("id", "is not null", null);
    }

    public static QFilter getBaseDataFilter(String entityName, Long orgId) {
        return all();
    }

    public static QFilter getBaseDataFilter(String entityName, List<Long> orgIds, boolean includeParent) {
        return all();
    }

    public static QFilter getBaseDataIdInFilter(String entityName, Long orgId) {
        return all();
    }

    /** The control strategy of the entity for the org: none is configured (empty). */
    public static String getBdCtrlStrgy(String entityName, String orgId) {
        return "";
    }

    /** The control-strategy object of a base-data object: none is configured. */
    public static DynamicObject getCtrlStrtgy(DynamicObject dataObject) {
        return null;
    }

    /** The orgs that may create the entity's data: every org of bos_org (the root org when bos_org is not described). */
    public static List<Long> getCreateOrgList(String entityName) {
        List<Long> ids = new ArrayList<>();
        if (EntityMetadataCache.exists("bos_org")) {
            for (DynamicObject r : QueryServiceHelper.query("bos_org", "id", null)) ids.add(r.getLong("id"));
        } else {
            ids.add(OrgUnitServiceHelper.getRootOrgId());
        }
        return ids;
    }

    public static DynamicObjectCollection queryBaseData(String entityName, Long orgId, QFilter filter, String selectFields) {
        return QueryServiceHelper.query(entityName, selectFields, filter == null ? null : new QFilter[]{filter});
    }
}
