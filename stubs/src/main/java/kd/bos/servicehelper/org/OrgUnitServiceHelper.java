// Stand-in for the host platform's kd.bos.servicehelper.org.OrgUnitServiceHelper: organisations from the bos_org entity.
package kd.bos.servicehelper.org;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.QueryServiceHelper;

public class OrgUnitServiceHelper {

    /** The org without a parent (the smallest id among them); the system property kd.org.root when bos_org is not described. */
    public static Long getRootOrgId() {
        if (EntityMetadataCache.exists("bos_org") && EntityMetadataCache.getDataEntityType("bos_org").getProperty("parent") != null) {
            DynamicObjectCollection rows = QueryServiceHelper.query("bos_org", "id, parent", null, "id");
            for (kd.bos.dataentity.entity.DynamicObject r : rows) {
                if (r.getLong("parent") == 0L) return r.getLong("id");
            }
        }
        return Long.getLong("kd.org.root", 100000L);
    }

    /** The orgs that hold the view's duty; the stand-in has no duty model, so every given org. */
    public static List<Long> filterOrgDuty(List<Long> orgIds, String orgViewNumber) {
        return orgIds == null ? new ArrayList<>() : new ArrayList<>(orgIds);
    }
}
