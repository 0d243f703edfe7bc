/*
 * Maps an org ID to the ID of its duty through a bos_org_dutyrelation query limited to duty group
 * value 1. String IDs are parsed to Long first, and 0 is returned when no relation row matches.
 */
package kd.fi.ai.builder.plugin;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class Org2OrgDutyMappingPlugin implements IBaseDataMappingPlugin<Long> {
  @Override
  public Long getMappingBaseDataID(Object srcID) {
    String selectFields = "id,orgduty.number number,orgduty.id dutyid";
    QFilter groupFilter = new QFilter("orgduty.group", QCP.equals, 1);
    // A non-numeric string throws NumberFormatException here.
    if (srcID instanceof String) {
      srcID = Long.parseLong((String) srcID);
    }
    QFilter orgFilter = new QFilter("org", QCP.equals, srcID);
    QFilter[] filters = {groupFilter, orgFilter};
    DynamicObject org =
        QueryServiceHelper.queryOne("bos_org_dutyrelation", selectFields, filters);
    if (org != null) {
      return org.getLong("dutyid");
    }
    return Long.valueOf("0");
  }
}
