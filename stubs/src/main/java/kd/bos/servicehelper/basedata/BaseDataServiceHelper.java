// Stand-in for the host platform's kd.bos.servicehelper.basedata.BaseDataServiceHelper. The stand-in has no base-data
// control strategies: an org sees the base data its table records for that org (or all rows when it records none).
package kd.bos.servicehelper.basedata;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.property.BasedataProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

public class BaseDataServiceHelper {

    private static QFilter all() {
        return new QFilter("id", "is not null", null);
    }

    public static QFilter getBaseDataFilter(String entityName, Long orgId) {
        String org = orgField(entityName);
        return org == null ? all() : new QFilter(org, "=", orgId).or(org, "=", 0L);
    }

    public static QFilter getBaseDataFilter(String entityName, List<Long> orgIds, boolean includeParent) {
        String org = orgField(entityName);
        return org == null ? all() : new QFilter(org, "in", orgIds).or(org, "=", 0L);
    }

    /** The org field the entity's table records (creating org, else org, else using org); null when it has none. A record
     *  without an org (preset data) is shared by every org. */
    private static String orgField(String entityName) {
        if (!EntityMetadataCache.exists(entityName)) return null;
        DataEntityPropertyCollection fields = EntityMetadataCache.getDataEntityType(entityName).getProperties();
        for (String name : new String[]{"createorg", "org", "useorg"}) {
            if (fields.get(name) instanceof BasedataProp) return name;
        }
        return null;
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
