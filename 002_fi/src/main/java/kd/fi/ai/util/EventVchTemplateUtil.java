/*
 * Queries the ids of the template records whose create organization is the given accounting
 * organization, from whichever template entity the caller names.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 凭证模板组织工具: the voucher templates an accounting org created itself.
 */
public class EventVchTemplateUtil {

    private EventVchTemplateUtil() {
    }

    /** Ids of the records of the template entity created by the org; a list the caller may extend. */
    public static List<Long> getTemplate(Long acctOrgId, String entityNumber) {
        List<Long> ids = new ArrayList<>();
        // Matches on createorg only, so templates shared from or assigned by another org are not
        // returned.
        QFilter filter = new QFilter("createorg", "=", acctOrgId);
        // Returns an empty mutable list when the org created none.
        for (DynamicObject row : QueryServiceHelper.query(entityNumber, "id", filter.toArray())) {
            ids.add(row.getLong("id"));
        }
        return ids;
    }
}
