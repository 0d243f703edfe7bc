/*
 * Reads and deletes the custom groups of a business dimension combination with their entries and
 * org assignments, and finds the event rules that reference a combination. The group id from
 * fah_biz_dimgroup is the join key: an org assignment points to a group through maptype, and an
 * entry through fCustGrpID. getGroupName and deleteGroupDataByDimGrpId both first collect the
 * combination's group ids and then query or delete by them. The class holds no state; every call
 * runs its own queries.
 */
package kd.fi.v2.fah.dao.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;

/**
 * 业务维度组合的用户分组数据: the custom groups of a business dimension combination
 * (fah_biz_dimgroup), their dimension settings (fah_biz_dimgrp_en rows of the group) and the orgs
 * assigned to them (fah_valmap_type_org, target fah_biz_dim_combine).
 */
public class FahBizDimComDao {

    /**
     * Every query and delete on fah_valmap_type_org adds targetbaseprop = this value, so that only
     * assignments to combination groups are read or removed.
     */
    private static final String DIM_COMBINE = "fah_biz_dim_combine";

    /** The custom groups (id, number, name) of the combination, by number. */
    public DynamicObjectCollection queryGroupData(Long dimGrpId) {
        return QueryServiceHelper.query("fah_biz_dimgroup", "id,number,name",
                new QFilter[]{new QFilter("dimgrpid", "=", dimGrpId)}, "number");
    }

    /** The dimension settings of the given custom groups of the combination, in seq order. */
    public DynamicObjectCollection queryEntryGroupData(Long dimGrpId, List<Long> groupIds) {
        // fid is matched against the combination id, so entries of the same groups under another
        // combination are left out.
        return QueryServiceHelper.query("fah_biz_dimgrp_en", "fCustGrpID,fBizDimTypeId,fbizdimtypenum,fIsEnabled,fIsRequired",
                new QFilter[]{new QFilter("fid", "=", dimGrpId), new QFilter("fCustGrpID", "in", groupIds)}, "fseq");
    }

    /** Number and name of the custom group of the combination that the org is assigned to; null if none. */
    public String[] getGroupName(Long orgId, Long dimGrpId) {
        DynamicObjectCollection groups = queryGroupData(dimGrpId);
        // Without groups there is nothing an org can be assigned to, and the following in filter
        // would be empty.
        if (groups.isEmpty()) {
            return null;
        }
        List<Long> groupIds = new ArrayList<>(groups.size());
        for (DynamicObject group : groups) {
            groupIds.add(group.getLong("id"));
        }
        // Only one assignment row is read, even if the org appears under several groups of the
        // combination.
        DynamicObject orgRow = QueryServiceHelper.queryOne("fah_valmap_type_org", "maptype",
                new QFilter[]{new QFilter("maptype", "in", groupIds), new QFilter("ownorg", "=", orgId),
                        new QFilter("targetbaseprop", "=", DIM_COMBINE)});
        if (orgRow == null) {
            return null;
        }
        // maptype holds the group id, so the id is matched against the groups loaded above to get
        // number and name without another query.
        long groupId = orgRow.getLong("maptype");
        for (DynamicObject group : groups) {
            // Both sides are primitive long, so == compares values.
            if (group.getLong("id") == groupId) {
                return new String[]{group.getString("number"), group.getString("name")};
            }
        }
        // Reached only when the assigned group id is not among the groups loaded for this
        // combination.
        return null;
    }

    /** Deletes the custom groups of the combinations and their org assignments. */
    public void deleteGroupDataByDimGrpId(Set<Long> dimGrpIds) {
        // Null or empty input runs no query and deletes nothing.
        if (dimGrpIds == null || dimGrpIds.isEmpty()) {
            return;
        }
        DynamicObjectCollection groups = QueryServiceHelper.query("fah_biz_dimgroup", "id",
                new QFilter[]{new QFilter("dimgrpid", "in", dimGrpIds)});
        Collection<Long> groupIds = new ArrayList<>(groups.size());
        for (DynamicObject group : groups) {
            groupIds.add(group.getLong("id"));
        }
        // Example: combination 10 with groups 101 and 102 first loses the assignments with maptype
        // in (101, 102) and the combination target, then groups 101 and 102. Assignments are
        // deleted before the groups they point to.
        if (!groupIds.isEmpty()) {
            DeleteServiceHelper.delete("fah_valmap_type_org", new QFilter[]{new QFilter("maptype", "in", groupIds),
                    new QFilter("targetbaseprop", "=", DIM_COMBINE)});
            DeleteServiceHelper.delete("fah_biz_dimgroup", new QFilter[]{new QFilter("id", "in", groupIds)});
        }
    }

    /** The event rules (number, name) whose event lines use the combination. */
    public List<String[]> getQuoteEventRuleValueById(Long dimGrpId) {
        SqlBuilder sql = new SqlBuilder();
        // distinct turns a rule that uses the combination in several event lines into a single
        // row.
        sql.append("select distinct r.fnumber, r.fname from t_fah_evt_gen_rule r join t_fah_evtline_gen_rule l on l.fid = r.fid", new Object[0]);
        // The id is bound as a parameter, not written into the SQL text.
        sql.append(" where l.fDimGrpTypeId = ?", new Object[]{dimGrpId});
        List<String[]> result = new ArrayList<>();
        // try-with-resources closes the DataSet even when reading a row throws.
        try (DataSet dataSet = DB.queryDataSet(FahBizDimComDao.class.getName(), FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                result.add(new String[]{row.getString("fnumber"), row.getString("fname")});
            }
        }
        // Empty list, never null, when no rule uses the combination.
        return result;
    }
}
