/*
 * Builds and runs SQL against the value mapping tables on the FI route, plus ORM queries for org
 * assignments and org names. Three of the input-row queries share buildInputRowQuery: it joins
 * each input row to the output row of the same line by type, serial number and org group, and adds
 * the meta's input columns. The update methods write the duplicate-check flag fcheck on value rows
 * and fcheckstatus on the type row. queryTimeIllegalTempData and queryNullIllegalTempData read the
 * page's edit rows and return offending serial numbers grouped by org group.
 */
package kd.fi.v2.fah.dao.flex;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.models.MappingValueTypeOrg;
import kd.fi.v2.fah.models.valueset.IValueSetMeta;

/**
 * Value mapping queries and updates by SQL on the fi route (see MappingValueDao). All values are
 * passed as parameters; column names come from the mapping structure only.
 */
public class MappingValueDaoImpl extends MappingOutValueDaoImpl implements MappingValueDao {

    /**
     * Each query appends its method name to this prefix, so every DataSet gets its own algo key.
     */
    private static final String Algo_Key = MappingValueDaoImpl.class.getName();

    /** Columns of an input row (alias in), with the output row's type bitmap (alias out). */
    private static final String Input_Row_Columns = "select in_.fid, in_.fgroupid, in_.fownorgid, in_.fserialnumber,"
            + " in_.fhashcode, in_.feffectdate, in_.fexpiredate, in_.fstatus, out_.foutparamtypebitmap";

    /** Input rows joined with the output row of their line. */
    private static final String Input_Row_From = " from t_fah_flex_mapval in_ left join t_fah_flex_mapval out_"
            + " on out_.fmaptypeid = in_.fmaptypeid and out_.fserialnumber = in_.fserialnumber"
            + " and out_.fgroupid = in_.fgroupid and out_.fmapvaluetype = '0'"
            + " where in_.fmaptypeid = ? and in_.fmapvaluetype = '1'";

    @Override
    public DataSet queryMapType(Long mapTypeId) {
        // Returns at most one row per id, and none when the type does not exist.
        return DB.queryDataSet(Algo_Key + ".queryMapType", FAHCommonConstant.FI,
                "select fid, fenable from t_fah_valmap_type where fid = ?", new Object[]{mapTypeId});
    }

    @Override
    public DataSet queryAllMappingSingleValues(Long mapTypeId, IValueSetMeta<?> inputParamMeta, String status) {
        // A null hash code adds no hash filter, so every enabled line with the status is returned.
        return queryMappingSingleValues(mapTypeId, inputParamMeta, status, null);
    }

    @Override
    public DataSet queryMappingSingleValues(Long mapTypeId, IValueSetMeta<?> inputParamMeta, String status, Long hashCode) {
        // The builder already holds the mapTypeId and status parameters. Each later append adds
        // its parameter after them, in placeholder order.
        SqlBuilder sql = buildInputRowQuery(mapTypeId, inputParamMeta, status);
        // Only the input row's enable flag is tested; the joined output row's flag is not.
        sql.append(" and in_.fenable = '1'");
        if (hashCode != null) {
            sql.append(" and in_.fhashcode = ?", hashCode);
        }
        // Rows of one org group come together, in serial order.
        sql.append(" order by in_.fgroupid, in_.fserialnumber");
        return DB.queryDataSet(Algo_Key + ".queryMappingSingleValues", FAHCommonConstant.FI, sql);
    }

    @Override
    public DataSet queryAllMappingMultiValues(Long mapTypeId, IValueSetMeta<?> inputParamMeta, String status) {
        // The case picks the id when one is set and the text otherwise. For example, fidattr 1001
        // gives "1001", while fidattr 0 with ftxtattr "A" gives "A". The inner join drops lines
        // that have no multi-select values.
        SqlBuilder sql = new SqlBuilder()
                .append("select in_.fid, in_.fgroupid, in_.fserialnumber, in_.feffectdate, in_.fexpiredate, in_.fstatus,")
                .append(" en.fcolindex fseq, case when en.fidattr is null or en.fidattr = 0 then en.ftxtattr")
                .append(" else cast(en.fidattr as varchar(50)) end fvalue")
                .append(" from t_fah_flex_mapval in_ inner join t_fah_flex_mapval_en en on en.fid = in_.fid")
                .append(" where in_.fmaptypeid = ? and in_.fmapvaluetype = '1' and in_.fenable = '1'", mapTypeId);
        // A null status matches every status.
        if (status != null) {
            sql.append(" and in_.fstatus = ?", status);
        }
        // Values of the same column of one line arrive consecutively, in their own fseq order.
        sql.append(" order by in_.fgroupid, in_.fserialnumber, en.fcolindex, en.fseq");
        return DB.queryDataSet(Algo_Key + ".queryAllMappingMultiValues", FAHCommonConstant.FI, sql);
    }

    @Override
    public DataSet queryMappingValues(IValueSetMeta<?> inputParamMeta, String status, Collection<Long> groupIds,
                                      int startSN, int batchSize, Long hashCode) {
        // The type id is read from the meta, so inputParamMeta must not be null here.
        SqlBuilder sql = buildInputRowQuery(inputParamMeta.getTypeId(), inputParamMeta, status);
        // Paging is by key: pass the last fserialnumber read as the next startSN. Rows with
        // exactly that serial are excluded.
        sql.append(" and in_.fserialnumber > ?", startSN);
        // A null or empty groupIds means every group.
        if (groupIds != null && !groupIds.isEmpty()) {
            sql.appendIn("and in_.fgroupid", groupIds);
        }
        if (hashCode != null) {
            sql.append(" and in_.fhashcode = ?", hashCode);
        }
        sql.append(" order by in_.fserialnumber, in_.fgroupid");
        // A batchSize of zero or less adds no limit, so the whole remainder is returned.
        if (batchSize > 0) {
            sql.append(" limit ?", batchSize);
        }
        return DB.queryDataSet(Algo_Key + ".queryMappingValues", FAHCommonConstant.FI, sql);
    }

    @Override
    public DataSet queryRepeatedRecordsByHashcodeAndGroupId(Long mapTypeId, IValueSetMeta<?> inputParamMeta) {
        // No status or enable filter applies. The exists test keeps a row only if another input
        // row of the same group has the same hash. For example, rows A and B with hash 7 in group
        // 10 are both returned, but a lone hash-7 row in group 11 is not.
        SqlBuilder sql = buildInputRowQuery(mapTypeId, inputParamMeta, null)
                .append(" and exists (select 1 from t_fah_flex_mapval dup where dup.fmaptypeid = in_.fmaptypeid")
                .append(" and dup.fmapvaluetype = '1' and dup.fgroupid = in_.fgroupid and dup.fhashcode = in_.fhashcode")
                .append(" and dup.fid <> in_.fid)")
                .append(" order by in_.fgroupid, in_.fhashcode, in_.fserialnumber");
        return DB.queryDataSet(Algo_Key + ".queryRepeatedRecords", FAHCommonConstant.FI, sql);
    }

    /** Input rows of a mapping type, with every input column of the meta, narrowed by status when given. */
    private SqlBuilder buildInputRowQuery(Long mapTypeId, IValueSetMeta<?> inputParamMeta, String status) {
        SqlBuilder sql = new SqlBuilder().append(Input_Row_Columns);
        if (inputParamMeta != null) {
            // Each input column is selected under its own name as alias. For example, fcol1 adds
            // ", in_.fcol1 fcol1", so callers read values by the plain db field name.
            for (int i = 0, cnt = inputParamMeta.columnCnt(); i < cnt; i++) {
                String column = inputParamMeta.getColumnBySeq(i).getDbFieldNum();
                sql.append(", in_.").append(column).append(' ' + column);
            }
        }
        // Input_Row_From holds the only placeholder for mapTypeId, so the status parameter must be
        // appended after it.
        sql.append(Input_Row_From, mapTypeId);
        if (status != null) {
            sql.append(" and in_.fstatus = ?", status);
        }
        return sql;
    }

    @Override
    public List<MappingValueTypeOrg> queryOrgRecordsByTypeId(Long mapTypeId) {
        // Ordering by the assignment row id gives the assignment order.
        DynamicObjectCollection rows = QueryServiceHelper.query("fah_valmap_type_org",
                "ownorg.id orgid, ownorg.number number, ownorg.name name, ownorg.description description, iscustom",
                new QFilter[]{new QFilter("maptype", QFilter.equals, mapTypeId)}, "id");
        List<MappingValueTypeOrg> result = new ArrayList<>(rows.size());
        for (DynamicObject row : rows) {
            result.add(new MappingValueTypeOrg(row.getLong("orgid"), row.getString("number"), row.getString("name"),
                    row.getString("description"), null, row.getBoolean("iscustom")));
        }
        return result;
    }

    @Override
    public void saveValMapOrg(List<MappingValueTypeOrg> orgList, Long mapTypeId, String targetEntity) {
        // The delete always runs, so an empty or null list clears the type's whole assignment.
        DB.execute(FAHCommonConstant.FI, "delete from t_fah_valmap_type_org where fmaptypeid = ?", mapTypeId);
        if (orgList == null || orgList.isEmpty()) {
            return;
        }
        // One id is generated per org in a single call, then consumed in list order through the
        // index i.
        long[] ids = DB.genLongIds("t_fah_valmap_type_org", orgList.size());
        List<Object[]> params = new ArrayList<>(orgList.size());
        int i = 0;
        for (MappingValueTypeOrg org : orgList) {
            // The custom flag is stored as '1' or '0'.
            params.add(new Object[]{ids[i++], mapTypeId, org.getId(), targetEntity, org.isCustom() ? "1" : "0"});
        }
        DB.executeBatch(FAHCommonConstant.FI, "insert into t_fah_valmap_type_org"
                + " (fid, fmaptypeid, fownorgid, ftargetbaseprop, fiscustom) values (?, ?, ?, ?, ?)", params);
    }

    @Override
    public DynamicObjectCollection queryDuplicateRecord(List<MappingValueTypeOrg> orgList, Long groupId, Long mapTypeId) {
        // A null list is treated as empty.
        List<Object> orgIds = new ArrayList<>(orgList == null ? 0 : orgList.size());
        if (orgList != null) {
            for (MappingValueTypeOrg org : orgList) {
                orgIds.add(org.getId());
            }
        }
        // When there are no org ids, no query runs and an empty collection is returned.
        if (orgIds.isEmpty()) {
            return new DynamicObjectCollection();
        }
        // All three filters must hold: the org is in the list, the type is another type, and that
        // type belongs to the given group.
        return QueryServiceHelper.query("fah_valmap_type_org", "maptype, ownorg.number",
                new QFilter[]{new QFilter("ownorg", QFilter.in, orgIds),
                        new QFilter("maptype", QFilter.not_equals, mapTypeId),
                        new QFilter("maptype.group", QFilter.equals, groupId)});
    }

    @Override
    public boolean isExistDataByOrgId(Long mapTypeId, Long orgId) {
        // The result is true as soon as one row exists. The org id is compared with the org group
        // column fgroupid.
        return DB.query(FAHCommonConstant.FI, "select 1 from t_fah_flex_mapval where fmaptypeid = ? and fgroupid = ?",
                new Object[]{mapTypeId, orgId}, rs -> rs.next());
    }

    @Override
    public Map<Long, PairTuple<String, String>> queryOrgNameNumberMap(Collection<Long> orgIds) {
        // Null or empty input returns an empty map without querying.
        Map<Long, PairTuple<String, String>> result = new HashMap<>(orgIds == null ? 0 : orgIds.size());
        if (orgIds == null || orgIds.isEmpty()) {
            return result;
        }
        DynamicObjectCollection rows = QueryServiceHelper.query("bos_org", "id, number, name",
                new QFilter[]{new QFilter("id", QFilter.in, orgIds)});
        for (DynamicObject row : rows) {
            result.put(row.getLong("id"), new PairTuple<>(row.getString("number"), row.getString("name")));
        }
        return result;
    }

    @Override
    public void updateValMapTypeStatus(Long mapTypeId, String checkStatus) {
        DB.update(FAHCommonConstant.FI, "update t_fah_valmap_type set fcheckstatus = ? where fid = ?", checkStatus, mapTypeId);
    }

    @Override
    public void updateValMapValueStatusByTypeId(Long mapTypeId, List<Long> ids) {
        // fcheck '0' marks a row as free of duplicates.
        SqlBuilder sql = new SqlBuilder().append("update t_fah_flex_mapval set fcheck = '0' where fmaptypeid = ?", mapTypeId);
        // A null ids list updates the whole type. An empty list returns before any update runs.
        if (ids != null) {
            if (ids.isEmpty()) {
                return;
            }
            sql.appendIn("and fid", ids);
        }
        DB.update(FAHCommonConstant.FI, sql);
    }

    @Override
    public void updateValMapValueStatusByOrgId(Long mapTypeId, Set<Long> orgIds) {
        // Null or empty orgIds updates nothing.
        if (orgIds == null || orgIds.isEmpty()) {
            return;
        }
        DB.update(FAHCommonConstant.FI, new SqlBuilder()
                .append("update t_fah_flex_mapval set fcheck = '0' where fmaptypeid = ?", mapTypeId)
                .appendIn("and fgroupid", orgIds));
    }

    @Override
    public void updateValMapValueStatus(Long mapTypeId, Long orgId, Set<Integer> duplicateSerialNumbers, List<Long> ids) {
        SqlBuilder clear = new SqlBuilder()
                .append("update t_fah_flex_mapval set fcheck = '0' where fmaptypeid = ? and fgroupid = ?", mapTypeId, orgId);
        if (ids != null) {
            clear.appendIn("and fid", ids);
        }
        DB.update(FAHCommonConstant.FI, clear);
        // The second update matches by serial number over the whole group; ids do not narrow it.
        if (duplicateSerialNumbers != null && !duplicateSerialNumbers.isEmpty()) {
            DB.update(FAHCommonConstant.FI, new SqlBuilder()
                    .append("update t_fah_flex_mapval set fcheck = '1' where fmaptypeid = ? and fgroupid = ?", mapTypeId, orgId)
                    .appendIn("and fserialnumber", duplicateSerialNumbers));
        }
    }

    @Override
    public Map<Long, Set<Integer>> queryTimeIllegalTempData(Long mapTypeId, String pageId) {
        // Only input rows that are not deleted are checked. Under SQL comparison rules, a row with
        // a null date never satisfies the date test.
        Map<Long, Set<Integer>> result = new HashMap<>(8);
        try (DataSet dataSet = DB.queryDataSet(Algo_Key + ".queryTimeIllegalTempData", FAHCommonConstant.FI,
                "select fgroupid, fserialnumber from t_fah_flex_mapval_tmp where fmaptypeid = ? and fpageid = ?"
                        + " and fmapvaluetype = '1' and fchangetype <> 'D' and feffectdate > fexpiredate",
                new Object[]{mapTypeId, pageId})) {
            for (Row row : dataSet) {
                // Serial numbers are collected per org group, and the set drops repeats.
                result.computeIfAbsent(row.getLong("fgroupid"), k -> new HashSet<>()).add(row.getInteger("fserialnumber"));
            }
        }
        return result;
    }

    @Override
    public Map<Long, Set<Integer>> queryNullIllegalTempData(Long mapTypeId, List<String> outputDBFields, String pageId) {
        Map<Long, Set<Integer>> result = new HashMap<>(8);
        // Without output fields there is nothing to test, so the map is empty.
        if (outputDBFields == null || outputDBFields.isEmpty()) {
            return result;
        }
        // Field names go into the SQL text unparameterised, so they must be column names of the
        // temp table.
        SqlBuilder sql = new SqlBuilder().append("select fgroupid, fserialnumber");
        for (String field : outputDBFields) {
            sql.append(", ").append(field);
        }
        // Only output rows that are not deleted are read; each carries the line's output values.
        sql.append(" from t_fah_flex_mapval_tmp where fmaptypeid = ? and fpageid = ?", mapTypeId, pageId)
                .append(" and fmapvaluetype = '0' and fchangetype <> 'D'");
        try (DataSet dataSet = DB.queryDataSet(Algo_Key + ".queryNullIllegalTempData", FAHCommonConstant.FI, sql)) {
            for (Row row : dataSet) {
                // A line is reported only when every listed field is empty, and the first
                // non-empty field stops the scan. For example, with fields fa = 0 and fb = " " the
                // line is reported, but fa = 12 is not.
                boolean allEmpty = true;
                for (String field : outputDBFields) {
                    if (!isEmptyValue(row.get(field))) {
                        allEmpty = false;
                        break;
                    }
                }
                if (allEmpty) {
                    result.computeIfAbsent(row.getLong("fgroupid"), k -> new HashSet<>()).add(row.getInteger("fserialnumber"));
                }
            }
        }
        return result;
    }

    /** Null, blank text and a zero id or number count as no value. */
    private static boolean isEmptyValue(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof BigDecimal) {
            // BigDecimal is tested before Number because longValue truncates. A value of 0.5 would
            // give 0 there, but its signum is 1, so it counts as a value.
            return ((BigDecimal) value).signum() == 0;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue() == 0L;
        }
        // Any other type is judged by its text, so "  " counts as empty.
        return value.toString().trim().isEmpty();
    }
}
