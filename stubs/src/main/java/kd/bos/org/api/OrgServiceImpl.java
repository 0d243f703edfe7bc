// Stand-in for the host platform's org service: superiors read from the org structure (bos_org_structure: view, org, longnumber "a!b!c").
package kd.bos.org.api;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class OrgServiceImpl implements IOrgService {
    @Override
    public List<Long> getAllSuperiorOrgs(String viewNumber, long orgId) {
        List<Long> ids = new ArrayList<>();
        DynamicObject node = QueryServiceHelper.queryOne("bos_org_structure", "longnumber",
                new QFilter[]{new QFilter("view.number", "=", viewNumber), new QFilter("org", "=", orgId)});
        String longNumber = node == null ? null : node.getString("longnumber");
        if (longNumber == null || longNumber.indexOf('!') <= 0) {
            return ids;
        }
        String[] numbers = longNumber.substring(0, longNumber.lastIndexOf('!')).split("!");
        for (DynamicObject o : QueryServiceHelper.query("bos_org_structure", "org",
                new QFilter[]{new QFilter("view.number", "=", viewNumber), new QFilter("org.number", "in", numbers)})) {
            ids.add(o.getLong("org"));
        }
        return ids;
    }
}
