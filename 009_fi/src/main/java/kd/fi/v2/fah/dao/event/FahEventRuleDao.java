/*
 * Reads and writes event rule configuration and generated event data: event headers, event lines
 * and their temporary copy. Query methods either return an open DataSet that the caller must
 * close, or read the DataSet or DynamicObjectCollection into maps and sets themselves.
 * deleteEvtLineAndErr removes formal and temporary lines for a set of headers.
 * copyDataToFormalLine copies temporary rows of successful headers into t_fah_event_line. The two
 * queryEvtRelationInfo overloads turn rule-line relation settings into FahEventTrackerConfig
 * objects, parsing JSON details for field-mapping and plugin relations.
 */
package kd.fi.v2.fah.dao.event;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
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
import kd.bos.util.CollectionUtils;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.EvtRelationEnum;
import kd.fi.v2.fah.constant.enums.event.BizDataStatusEnum;
import kd.fi.v2.fah.models.event.eventrule.EvtRuleRelationFieldMappingDto;
import kd.fi.v2.fah.models.event.eventrule.EvtRuleRelationPluginDto;
import kd.fi.v2.fah.models.event.eventrule.FahEventTrackerConfig;
import kd.fi.v2.fah.utils.StringUtils;

public class FahEventRuleDao {

    /**
     * INSERT ... SELECT that copies every temporary line column unchanged except fbizlinestatus.
     * That column is always set to the BizDataStatusEnum.NO_NEED code, fixed into the string when
     * the class loads. The statement has no WHERE clause, so callers must append one to limit the
     * copied rows.
     */
    private static final String COPY_TO_FORMAL_LINE = "INSERT INTO t_fah_event_line ("
            + "fentryid, fid, fseq, flinetypeid, fsourceentry, fsrcbillentryid, fsrclineruleid, famount, fcurrencyid, fbizlinestatus) "
            + "select fentryid, fid, fseq, flinetypeid, fsourceentry, fsrcbillentryid, fsrclineruleid, famount, "
            + "fcurrencyid, '" + BizDataStatusEnum.NO_NEED.getCode() + "' from t_fah_event_line_tmp";

    /**
     * Returns the primary keys of enabled event generation rules whose group equals the bill type,
     * newest modification first.
     */
    public static List<Object> queryMatchEventRuleIds(String billType) {
        QFilter qFilter = new QFilter("group", "=", billType);
        qFilter.and("enable", "=", "1");
        return QueryServiceHelper.queryPrimaryKeys("fah_evt_gen_rule", qFilter.toArray(), "modifytime desc", -1);
    }

    /**
     * Runs one batched UPDATE on the given table and column. Each params array must hold the new
     * value first and the header fid second, matching the two placeholders. The returned array
     * holds one update count per params array.
     */
    public static int[] updateEventHeadStatus(String table, String column, List<Object[]> params) {
        String updateSql = "update " + table + " set " + column + " = ? where fid = ?";
        return DB.executeBatch(FAHCommonConstant.AI, updateSql, params);
    }

    /**
     * 取出这批明细数据哈希值匹配到的事件主表数据
     */
    public static DataSet getEventData(List<Object> hashCodeList) {
        // Only headers with status "4" are returned. The DataSet is not closed here, so the caller
        // owns it and must close it.
        SqlBuilder sb = new SqlBuilder();
        sb.append(
                "select fid,fhashcode,fhashcodecomp,fsrc_billtype,fsrc_billid,fpositiveeffestatus,freverseflag,fcustomflag from t_fah_event_header where ");
        sb.appendIn("fhashcode", hashCodeList);
        sb.append(" and fstatus = ?", "4");

        return DB.queryDataSet(FahEventRuleDao.class.getName(), FAHCommonConstant.AI, sb);
    }

    /**
     * Maps each id found in the given table to its fenable flag. Ids with no row are absent from
     * the map, so a missing key is not the same as false. The list must not be null, because its
     * size and contents are read directly.
     */
    public static Map<Long, Boolean> getEvtDataEnable(List<Long> lineTypeIdList, String tableName) {
        SqlBuilder sb = new SqlBuilder();
        sb.append("select fid,fenable from ");
        sb.append(tableName);
        sb.append(" where ");
        sb.appendIn("fid", lineTypeIdList.toArray());
        Map<Long, Boolean> objectHashMap = new HashMap<>(lineTypeIdList.size());
        try (DataSet dataset = DB.queryDataSet(FahEventRuleDao.class.getName(), FAHCommonConstant.AI, sb)) {
            while (dataset.hasNext()) {
                Row row = dataset.next();
                objectHashMap.put(row.getLong("fid"), row.getBoolean("fenable"));
            }
        }
        return objectHashMap;
    }

    /**
     * 取出这批明细数据哈希值匹配到的事件单分录
     */
    public static DataSet getEventLineData(List<Object> hashCodeList) {
        // Unlike getEventData, this has no status filter and returns every line whose hash code is
        // in the list. The caller must close the returned DataSet.
        SqlBuilder sb = new SqlBuilder();
        sb.append(
                "select a.fid,a.fentryid,a.fhashcode,a.fhashcodecomp,a.ffieldnumber,a.fsrcbillentryid,a.fcustomflag from t_fah_event_line a where ");
        sb.appendIn("a.fhashcode", hashCodeList);
        return DB.queryDataSet(FahEventRuleDao.class.getName(), FAHCommonConstant.AI, sb);
    }

    /**
     * 根据传入的evtHeadIds获取对应的头的所需数据
     */
    public static DataSet queryEvtHeads(Collection<Long> evtHeadIds) {
        // Reads only headers with status "4", and the caller must close the returned DataSet.
        SqlBuilder sb = new SqlBuilder();
        sb.append(
                "select fid,fsrc_billtype,fsrc_billid,fruleid,fsourceentry,fsourceentryid,forgid from t_fah_event_header where ");
        sb.appendIn("fid", evtHeadIds.toArray());
        sb.append("and fstatus = ?", "4");
        return DB.queryDataSet(FahEventRuleDao.class.getName(), FAHCommonConstant.AI, sb);
    }

    /**
     * 删除事件单分录表及分录临时表数据
     */
    public static void deleteEvtLineAndErr(Collection<Long> evtHeadIds) {
        // Clears the formal lines first, then the temporary lines, using the same header id list
        // for both deletes.
        SqlBuilder sb = new SqlBuilder();
        sb.append("delete from t_fah_event_line where ");
        sb.appendIn("fid", evtHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, sb);
        SqlBuilder sbErr = new SqlBuilder();
        sbErr.append("delete from t_fah_event_line_tmp where ");
        sbErr.appendIn("fid", evtHeadIds.toArray());
        DB.execute(FAHCommonConstant.AI, sbErr);
    }

    /**
     * Copies the temporary lines of the given headers into the formal line table, using
     * COPY_TO_FORMAL_LINE plus an fid IN filter on the FAHCommonConstant.FI route. A null or empty
     * collection returns without running any SQL.
     */
    public static void copyDataToFormalLine(Collection<Long> successEvtIds) {
        if (CollectionUtils.isEmpty(successEvtIds)) {
            return;
        }
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append(COPY_TO_FORMAL_LINE);
        sqlBuilder.appendIn(" where fid ", successEvtIds.toArray());
        DB.execute(FAHCommonConstant.FI, sqlBuilder);
    }

    /**
     * True only when both ids are non-null and the rule has at least one relation row for that
     * line type with a recognised relation type. Rows with unknown types are skipped and never
     * reach the map.
     */
    public static boolean checkEvtLineWithRelation(Long evtRuleId, Long lineTypeId) {
        if (null == evtRuleId || null == lineTypeId) {
            return false;
        }
        Map<Long, List<FahEventTrackerConfig>> result = queryEvtRelationInfo(evtRuleId, lineTypeId);
        return !result.isEmpty();
    }

    /**
     * A null line type drops the line filter and returns relations for every line of the rule. The
     * query yields one row per relation entry, so line type 5 with two relations ends as key 5
     * holding a list of two configs.
     */
    public static Map<Long, List<FahEventTrackerConfig>> queryEvtRelationInfo(Long evtRuleId, Long lineTypeId) {
        if (null == evtRuleId) {
            return Collections.emptyMap();
        }
        QFilter qFilter = new QFilter("id", "=", evtRuleId);
        if (null != lineTypeId) {
            qFilter.and(new QFilter("evtrule_line.entry_linetype", "=", lineTypeId));
        }
        DynamicObjectCollection collection = QueryServiceHelper.query("fah_evt_gen_rule",
                "id evtrule,evtrule_line.entry_linetype linetype,evtrule_line.relationentity.evtrule_rel evtrule_rel," +
                        "evtrule_line.relationentity.billtype_rel billtype_rel,evtrule_line.relationentity.relationtype " +
                        "relationtype,evtrule_line.relationentity.relationdetails relationdetails"
                , qFilter.toArray());
        if (null == collection || collection.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Long, List<FahEventTrackerConfig>> result = new HashMap<>(collection.size());
        for (DynamicObject row : collection) {
            Long evtRule = row.getLong("evtrule");
            Long lineType = row.getLong("linetype");
            String billTypeRel = row.getString("billtype_rel");
            // Relation types that EvtRelationEnum cannot resolve are skipped rather than raising
            // an error.
            EvtRelationEnum relationType = EvtRelationEnum.getEnum(row.getString("relationtype"));
            if (null == relationType) {
                continue;
            }
            FahEventTrackerConfig trackerConfig = new FahEventTrackerConfig(lineType, evtRule,
                    billTypeRel, relationType);
            // Only field-mapping and plugin relations carry JSON details. Blank details leave the
            // DTO unset, and malformed JSON is not caught here, so the parse error propagates to
            // the caller.
            if (EvtRelationEnum.BILL_FIELD == relationType) {
                String relationDetails = row.getString("relationdetails");
                if (StringUtils.isNotEmptyEx(relationDetails)) {
                    EvtRuleRelationFieldMappingDto mappingDto = JSON.parseObject(relationDetails
                            , EvtRuleRelationFieldMappingDto.class);
                    trackerConfig.setFieldMappingDto(mappingDto);
                }
            } else if (EvtRelationEnum.PLUGIN == relationType) {
                String relationDetails = row.getString("relationdetails");
                if (StringUtils.isNotEmptyEx(relationDetails)) {
                    EvtRuleRelationPluginDto pluginDto =
                            JSON.parseObject(relationDetails, EvtRuleRelationPluginDto.class);
                    trackerConfig.setPluginDto(pluginDto);
                }
            }
            result.computeIfAbsent(lineType, v -> new ArrayList<>()).add(trackerConfig);
        }
        return result;
    }

    /**
     * Same mapping as the two-argument overload, but it covers all lines of the rule and keys
     * results by rule line entry id instead of line type. Two lines that share a line type
     * therefore stay apart.
     */
    public static Map<Long, List<FahEventTrackerConfig>> queryEvtRelationInfo(Long evtRuleId) {
        if (null == evtRuleId) {
            return Collections.emptyMap();
        }
        QFilter qFilter = new QFilter("id", "=", evtRuleId);
        DynamicObjectCollection collection = QueryServiceHelper.query("fah_evt_gen_rule",
                "id evtrule,evtrule_line.entry_linetype linetype,evtrule_line.relationentity" +
                        ".evtrule_rel evtrule_rel,evtrule_line.relationentity.billtype_rel billtype_rel," +
                        "evtrule_line.relationentity.relationtype relationtype," +
                        "evtrule_line.relationentity.relationdetails relationdetails,evtrule_line.id lineid"
                , qFilter.toArray());
        if (null == collection || collection.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Long, List<FahEventTrackerConfig>> result = new HashMap<>(collection.size());
        for (DynamicObject row : collection) {
            Long evtRule = row.getLong("evtrule");
            Long lineType = row.getLong("linetype");
            String billTypeRel = row.getString("billtype_rel");
            Long lineId = row.getLong("lineid");
            EvtRelationEnum relationType = EvtRelationEnum.getEnum(row.getString("relationtype"));
            if (null == relationType) {
                continue;
            }
            FahEventTrackerConfig trackerConfig = new FahEventTrackerConfig(lineType, evtRule,
                    billTypeRel, relationType);
            if (EvtRelationEnum.BILL_FIELD == relationType) {
                String relationDetails = row.getString("relationdetails");
                if (StringUtils.isNotEmptyEx(relationDetails)) {
                    EvtRuleRelationFieldMappingDto mappingDto = JSON.parseObject(relationDetails
                            , EvtRuleRelationFieldMappingDto.class);
                    trackerConfig.setFieldMappingDto(mappingDto);
                }
            } else if (EvtRelationEnum.PLUGIN == relationType) {
                String relationDetails = row.getString("relationdetails");
                if (StringUtils.isNotEmptyEx(relationDetails)) {
                    EvtRuleRelationPluginDto pluginDto =
                            JSON.parseObject(relationDetails, EvtRuleRelationPluginDto.class);
                    trackerConfig.setPluginDto(pluginDto);
                }
            }
            // Keying by lineId means each list holds the relations of exactly one rule line.
            result.computeIfAbsent(lineId, v -> new ArrayList<>()).add(trackerConfig);
        }
        return result;
    }

    /**
     * 根据过滤条件获取事件单头dy对象集合
     *
     * @param qFilters 过滤条件
     * @return DynamicObjectCollection 事件单头数据集合
     */
    public static DynamicObjectCollection getEventHeadInfoByFilter(List<QFilter> qFilters) {
        // The filter list is turned into an array for the query, so it must not be null.
        return QueryServiceHelper.query("fah_event",
                "id,billno,src_billtype,src_billid,maxclass,minclass,org,rule,sourcebillno,bizdate,bookeddate",
                qFilters.toArray(new QFilter[0]));
    }

    /**
     * 通过事件分录类型集合与事件单id集合查询事件头id集合
     *
     * @param evtLineTypeSet 事件单分录类型
     * @param idSet          事件单id
     * @return 事件单id集合
     */
    // CHECKSTYLE:OFF
    public static Set<Object> queryEvtHeadIdSet(Set<Object> evtLineTypeSet, Set<Object> idSet) {
        // Returns each header id in idSet that has at least one line whose type is in
        // evtLineTypeSet. Distinct removes repeats from headers with several matching lines, and
        // LinkedHashSet keeps the order rows were read. Both sets must be non-null.
        SqlBuilder sql = new SqlBuilder();
        sql.append("select distinct fid from t_fah_event_line where", new Object[0]).appendIn("fid",
                idSet.toArray()).appendIn("and flinetypeid", evtLineTypeSet.toArray());
        Set<Object> retIdSet = new LinkedHashSet<>();
        try (DataSet dataSet = DB.queryDataSet(FahEventRuleDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                retIdSet.add(row.get("fid"));
            }
        }
        return retIdSet;
    }
    // CHECKSTYLE:ON
}
