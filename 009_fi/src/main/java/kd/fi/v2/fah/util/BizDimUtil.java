/*
 * Resolves stored dimension-group value records into readable per-dimension values, and loads
 * related assist, voucher and base-data numbers. The two generate methods follow the same steps:
 * query the enabled group-type entries for the requested dimension types, read the value rows with
 * up to 64 slot columns, and walk a copy of those rows to collect value ids by data type. They
 * then batch-load each kind of value into one id-keyed map and walk the original rows again to
 * place each value. The other methods turn assist slots or JSON dimension maps into id-to-object
 * or id-to-number maps. The only shared state is the per-thread date formatters.
 */
package kd.fi.v2.fah.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.enums.AssistantTypeEnum;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.BizDimDao;
import kd.fi.v2.fah.dao.engine.event.FahEventDaoImpl;
import kd.fi.v2.fah.dim.db.pojo.BizDimGroupTypeEntry;

/**
 * All members are static, and the class keeps no instance state; callers may use any method on its
 * own.
 */
public class BizDimUtil {

    /**
     * SimpleDateFormat keeps mutable parse state and is not thread-safe, so each thread gets its
     * own instance through ThreadLocal instead of sharing one.
     */
    private static final ThreadLocal<SimpleDateFormat> YYYY_MM_DD = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd"));
    /**
     * Year-month formatter, used by generateDimValueNumberMap when a date dimension type has
     * dateformat "2"; any other setting uses the full year-month-day formatter above.
     */
    private static final ThreadLocal<SimpleDateFormat> YYYY_MM = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM"));

    /**
     * Prefix for the keys returned by loadComAssistData: slot seq 1 becomes "comassist1" and seq 2
     * becomes "comassist2".
     */
    private static final String PRE_COMASSIST = "comassist";
    /**
     * 构建所有维度类型值
     *
     * @param dimGrpValIds 维度值主键
     * @param dimTypeIds   维度类型
     * @return map - key 维度组合主键 - key:客户id org_id + value 类型维度编码 ,value维度值
     */
    public static Map<Long, Map<Long, Map<String, Object>>> generateDimValueMap(Set<Long> dimGrpValIds, Set<Long> dimTypeIds) {
        // Nested result: dimension-group value id, then org id, then lower-cased dimension type
        // number, then the resolved value.
        Map<Long, Map<Long, Map<String, Object>>> resultMap = new HashMap<>();
        // Empty input returns the empty map without any query; a null set would throw on isEmpty
        // before that.
        if (dimGrpValIds.isEmpty() || dimTypeIds.isEmpty()) {
            return resultMap;
        }
        SqlBuilder sqlBuilder = new SqlBuilder();
        // The LEFT JOIN to the org mapping table keeps entries that have no org row, and yields
        // one row per mapped org, so one group-type entry can come back several times with
        // different org ids.
        sqlBuilder.append("SELECT t1.fid grptypeid, t2.fSeq seq, t2.fBizDimTypeId dimtypeid, t2.fCustGrpID groupid, t3.fownorgid orgid FROM t_fah_dimgrp_type t1 ");
        sqlBuilder.append("INNER JOIN t_fah_dimgrp_type_en t2 ON t1.fid = t2.fid ");
        sqlBuilder.append("LEFT JOIN t_fah_valmap_type_org t3 ON t3.fmaptypeid = t2.fCustGrpID ");
        sqlBuilder.append("WHERE t2.fIsEnabled = '1' ");
        sqlBuilder.appendIn("AND t2.fBizDimTypeId ", dimTypeIds.toArray());
        // appendIn opens a subquery that limits group types to those used by the requested value
        // rows; the following ")" closes it, and without it the SQL is malformed.
        sqlBuilder.appendIn(" AND t1.fid IN (SELECT tv.fdimgrptypeid FROM t_fah_dimgrp_values tv where tv.fid", dimGrpValIds.toArray());
        sqlBuilder.append(")");
        //  维度组合类型id+org id
        Map<Long, Map<Long, List<BizDimGroupTypeEntry>>> dimInfo = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("generateDimValueMap1", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                BizDimGroupTypeEntry entry = new BizDimGroupTypeEntry();
                entry.setGrptypeid(row.getLong("grptypeid"));
                entry.setSeq(row.getInteger("seq"));
                entry.setDimtypeid(row.getLong("dimtypeid"));
                entry.setOrgid(row.getLong("orgid"));
                // Entries are grouped by group type and then by org, so the second pass writes
                // each value once per org of its group type.
                dimInfo.computeIfAbsent(entry.getGrptypeid(), e -> new HashMap<>(2)).computeIfAbsent(entry.getOrgid(), o -> new ArrayList<>(2)).add(entry);
            }
        }
        // Dimension type objects are keyed by id; every later dimTypes.get assumes the entry's
        // dimtypeid was one of the requested ids, which the IN filter on fBizDimTypeId guarantees.
        Map<Object, DynamicObject> dimTypes = BusinessDataServiceHelper.loadFromCache(dimTypeIds.toArray(), "ai_asstacttype");
        sqlBuilder = new SqlBuilder();
        // Each value row stores value ids in the fixed columns fidvalue1 to fidvalue64; an entry's
        // seq selects the column, so seq 3 reads fidvalue3.
        sqlBuilder.append("SELECT fid, fdimgrptypeid, fdatablockid, fstatus, fidvalue1, fidvalue2, fidvalue3, fidvalue4, fidvalue5, fidvalue6, fidvalue7, fidvalue8, fidvalue9, fidvalue10, fidvalue11, fidvalue12, fidvalue13, fidvalue14, fidvalue15, fidvalue16, fidvalue17, fidvalue18, fidvalue19, fidvalue20, fidvalue21, fidvalue22, fidvalue23, fidvalue24, fidvalue25, fidvalue26, fidvalue27, fidvalue28, fidvalue29, fidvalue30, fidvalue31, fidvalue32, fidvalue33, fidvalue34, fidvalue35, fidvalue36, fidvalue37, fidvalue38, fidvalue39, fidvalue40, fidvalue41, fidvalue42, fidvalue43, fidvalue44, fidvalue45, fidvalue46, fidvalue47, fidvalue48, fidvalue49, fidvalue50, fidvalue51, fidvalue52, fidvalue53, fidvalue54, fidvalue55, fidvalue56, fidvalue57, fidvalue58, fidvalue59, fidvalue60, fidvalue61, fidvalue62, fidvalue63, fidvalue64 FROM t_fah_dimgrp_values");
        sqlBuilder.appendIn(" where fid ", dimGrpValIds.toArray());

        // This DataSet is closed by hand after the second pass rather than by try-with-resources,
        // because it has to stay open while the values are batch-loaded.
        DataSet dimGrpValueSet = DB.queryDataSet("generateDimValueMap2", FAHCommonConstant.AI, sqlBuilder);
        // The copy lets the first pass collect value ids by data type while dimGrpValueSet keeps its
        // rows for the second pass, which builds the result once all values have been
        // batch-loaded.
        DataSet copySet = dimGrpValueSet.copy();
        Set<Long> txtIdSet = new HashSet<>(1);
        Set<Long> dtIdSet = new HashSet<>(1);
        Set<Long> amtIdSet = new HashSet<>(1);
        Set<Long> assistIdSet = new HashSet<>(1);
        Map<String, Set<Long>> baseDataMap = new HashMap<>(1);
        while (copySet.hasNext()) {
            Row row = copySet.next();
            Long dimGroupTypeId = row.getLong("fdimgrptypeid");
            Map<Long, List<BizDimGroupTypeEntry>> custGroupMap = dimInfo.get(dimGroupTypeId);
            if (custGroupMap != null) {
                for (Map.Entry<Long, List<BizDimGroupTypeEntry>> listEntry : custGroupMap.entrySet()) {
                    List<BizDimGroupTypeEntry> dims = listEntry.getValue();
                    for (BizDimGroupTypeEntry dim : dims) {
                        Long dimtypeid = dim.getDimtypeid();
                        DynamicObject dimType = dimTypes.get(dimtypeid);
                        // datatype codes: "1" base data, "2" assistant data, "3" text, "4"
                        // boolean, "5" amount, "6" date; only the non-boolean codes need a lookup.
                        String dataType = dimType.getString("datatype");
                        //匹配字段位置
                        String fieldName = "fidvalue" + dim.getSeq();
                        Long valueId = row.getLong(fieldName);
                        //根据类型进行处理 1-基础资料、2-辅助资
                        //料、3-文本、4-布尔、5-金额、6-日期
                        switch (dataType) {
                            case "1":
                                // Base-data ids are grouped by the entity number of the type's
                                // value source, so each entity is loaded once, whatever the number
                                // of rows or dimensions.
                                baseDataMap.computeIfAbsent(dimType.getDynamicObject("valuesource").getString("number"), key -> new HashSet<>())
                                        .add(valueId);
                                break;
                            case "2":
                                assistIdSet.add(valueId);
                                break;
                            case "3":
                                txtIdSet.add(valueId);
                                break;
                            case "5":
                                amtIdSet.add(valueId);
                                break;
                            case "6":
                                dtIdSet.add(valueId);
                                break;
                            default:
                                // 4"布尔"在取值时单独处理
                                break;
                        }
                    }
                }
            }
        }
        copySet.close();
        // One map holds every loaded value keyed by value id, across all data types; base and
        // assistant data become DynamicObjects, while text, date and amount become the raw
        // fDimValue column.
        Map<Object, Object> valueMap = new HashMap<>(8);

        // 获取基础信息值
        if (!baseDataMap.isEmpty()) {
            for (Map.Entry<String, Set<Long>> entry : baseDataMap.entrySet()) {
                // loadFromCache returns objects keyed by primary key, and putAll merges them so
                // the second pass can look them up by the slot's value id.
                Map<Object, DynamicObject> baseValue = BusinessDataServiceHelper.loadFromCache(entry.getValue()
                        .toArray(), entry.getKey());
                valueMap.putAll(baseValue);
            }
        }
        //获取辅助资料信息
        if (!assistIdSet.isEmpty()) {
            Map<Object, DynamicObject> assistValue = BusinessDataServiceHelper.loadFromCache(assistIdSet.toArray(),
                    "bos_assistantdata_detail");
            valueMap.putAll(assistValue);
        }
        //获取txt
        if (!txtIdSet.isEmpty()) {
            // The DAO result is read for fid and fDimValue and closed by try-with-resources; the
            // date and amount blocks below follow the same pattern.
            try (DataSet rows = FahEventDaoImpl.getTxtValue(txtIdSet)) {
                for (Row row : rows) {
                    valueMap.put(row.getLong("fid"), row.get("fDimValue"));
                }
            }
        }
        //获取dt
        if (!dtIdSet.isEmpty()) {
            try (DataSet rows = FahEventDaoImpl.getDtValue(dtIdSet)) {
                for (Row row : rows) {
                    valueMap.put(row.getLong("fid"), row.get("fDimValue"));
                }
            }
        }
        //获取amt
        if (!amtIdSet.isEmpty()) {
            try (DataSet rows = FahEventDaoImpl.getAmtValue(amtIdSet)) {
                for (Row row : rows) {
                    valueMap.put(row.getLong("fid"), row.get("fDimValue"));
                }
            }
        }

        // Second pass over the original rows, which the copy left unread: every slot value is now
        // available from valueMap or, for booleans, from the id itself.
        while (dimGrpValueSet.hasNext()) {
            Row row = dimGrpValueSet.next();
            Long dimGrpValId = row.getLong("fid");
            Long dimGroupTypeId = row.getLong("fdimgrptypeid");
            Map<Long, List<BizDimGroupTypeEntry>> custGroupMap = dimInfo.get(dimGroupTypeId);
            if (custGroupMap != null) {
                for (Map.Entry<Long, List<BizDimGroupTypeEntry>> listEntry : custGroupMap.entrySet()) {
                    Long orgId = listEntry.getKey();
                    List<BizDimGroupTypeEntry> dims = listEntry.getValue();
                    for (BizDimGroupTypeEntry dim : dims) {
                        Long dimtypeid = dim.getDimtypeid();
                        DynamicObject dimType = dimTypes.get(dimtypeid);
                        //匹配字段位置
                        String fieldName = "fidvalue" + dim.getSeq();
                        Long valueId = row.getLong(fieldName);
                        Object value = null;
                        //根据类型进行处理 1-基础资料、2-辅助资 料、3-文本、4-布尔、5-金额、6-日期
                        if ("4".equals(dimType.getString("datatype"))) {
                            // 布尔类型进行单独处理 1 -1 分别代表 是/否，其余为空
                            value = 1L == valueId ? "true" : valueId == -1L ? "false" : "";
                        } else {
                            // An id that no loader returned resolves to null, and null is still
                            // stored under the type number.
                            value = valueMap.get(valueId);
                        }
                        // The key is the type number lower-cased, so a number ABC is stored under
                        // abc; a later entry with the same number in the same org replaces the
                        // earlier one.
                        resultMap.computeIfAbsent(dimGrpValId, key -> new HashMap<>(2))
                                .computeIfAbsent(orgId, k -> new HashMap<>(2))
                                .put(dimType.getString("number").toLowerCase(), value);
                    }
                }
            }
        }
        dimGrpValueSet.close();
        return resultMap;
    }

    /**
     * 加载辅助资料字段
     *
     * @param comAssist  comAssist
     * @param comAssistId comAssistId
     * @return map key-comassistXX value-辅助资料id-对应的辅助资料数据
     */
    public static Map<String, Map<Object, DynamicObject>> loadComAssistData(List<CommonAssistItem> comAssist, Object[][] comAssistId) {
        // A null or empty item list, or a null id array, yields an empty map instead of null.
        if (comAssist != null && !comAssist.isEmpty() && comAssistId != null) {
            Map<String, Map<Object, DynamicObject>> comAssistData = new HashMap<>(2);
            for (CommonAssistItem item : comAssist) {
                int seq = item.getSeq();
                // Only slots 1 and 2 are loaded; seq 1 reads comAssistId[0] and seq 2 reads
                // comAssistId[1].
                if (seq > 2) {
                    continue;
                }
                String key = PRE_COMASSIST + seq;
                // The value source is used as the entity name unless the item's source type equals
                // the ASSIST enum value, in which case the assistant data entity is used.
                String bdEntityName = item.getValuesource().toString();
                if (AssistantTypeEnum.ASSIST.getValue().equals(item.getValuesourcetype())) {
                    bdEntityName = "bos_assistantdata_detail";
                }
                // Loads the whole objects for the ids of this slot from cache, keyed by id; two
                // items with the same seq leave only the last one's map.
                Map<Object, DynamicObject> bdMap = BusinessDataServiceHelper.loadFromCache(comAssistId[seq - 1], bdEntityName);
                comAssistData.put(key, bdMap);
            }
            return comAssistData;
        } else {
            return new HashMap<>(2);
        }
    }

    /**
     * Maps each accounting-entry header id to a pair of voucher id and voucher number; if the DAO
     * returns several rows for one header, the last one wins.
     */
    public static Map<Long, PairTuple<Long, String>> getVoucherInfoMap(Set<Long> aeHeaderIds) {
        Map<Long, PairTuple<Long, String>> aeHeaderIdMap = new HashMap<>();
        try (DataSet dataSet = BizDimDao.getVoucherBillNos(aeHeaderIds.toArray())) {
            dataSet.forEach(v -> aeHeaderIdMap.put(v.getLong("aeheaderid"), new PairTuple<>(v.getLong("voucherid"), v.getString("vouchernumber"))));
        }
        return aeHeaderIdMap;
    }

    /**
     * Each value in assistMap is a JSON object mapping assist type flexfield numbers to data ids.
     * The result pairs an id-to-number map with the type info from getAsstTypeInfo. Null input, an
     * empty map, or JSON with no keys return null rather than an empty pair.
     */
    public static PairTuple<Map<Long, String>, Map<String, Map<String, Object>>> getAssistDimInfoMap(Map<Long, String> assistMap) {
        Map<Long, String> dataMap = new HashMap<>();
        if (assistMap == null || assistMap.isEmpty()) {
            return null;
        }
        Set<String> asstTypeNumSet = new HashSet<>();
        Map<String, Set<Object>> dataPkMap = new HashMap<>();
        //解析json所包含的维度值
        if (!assistMap.isEmpty()) {
            for (String value : assistMap.values()) {
                // Parsed as a plain Map, so each key is a flexfield number and each value is
                // whatever JSON value it held; ids are gathered per key across all entries of
                // assistMap.
                Map<String, Object> valueMap = SerializationUtils.fromJsonString(value, Map.class);
                for (Map.Entry<String, Object> entry : valueMap.entrySet()) {
                    asstTypeNumSet.add(entry.getKey());
                    dataPkMap.computeIfAbsent(entry.getKey(), key -> new HashSet<>()).add(entry.getValue());
                }
            }
        }
        if (asstTypeNumSet.isEmpty()) {
            return null;
        }
        // key-asstTypeNumber value<map>-名字、维度来源类型-是否基础资料或辅助资料、查询编码的维度名称
        Map<String, Map<String, Object>> asstTypeInfo = getAsstTypeInfo(asstTypeNumSet);

        Map<String, Set<Object>> map = new HashMap<>();
        for (Map.Entry<String, Set<Object>> entry : dataPkMap.entrySet()) {
            Map<String, Object> asstType = asstTypeInfo.get(entry.getKey());
            if (asstType != null) {
                // valuetype "1" means base data, whose entity name is the valuesource id; "2"
                // means assistant data; other value types and flexfields missing from the type
                // table add nothing.
                if ("1".equals(asstType.get("valuetype"))) {
                    String billType = (String) asstType.get("valuesource");
                    //获取"pkid":"number"
                    map.computeIfAbsent(billType, key -> new HashSet<>()).addAll(entry.getValue());
                } else if ("2".equals(asstType.get("valuetype"))) {
                    map.computeIfAbsent("bos_assistantdata_detail", key -> new HashSet<>()).addAll(entry.getValue());
                }
            }
        }
        // One query per entity, asking only for id and number; results from all entities share
        // dataMap, keyed by id.
        for (Map.Entry<String, Set<Object>> entry : map.entrySet()) {
            try (DataSet data = QueryServiceHelper.queryDataSet("getAssistDimInfoMap", entry.getKey(),
                    "id,number",
                    new QFilter[]{new QFilter("id", "in", entry.getValue())},
                    null)) {
                while (data.hasNext()) {
                    Row next = data.next();
                    dataMap.put(next.getLong("id"), next.getString("number"));
                }
            }
        }
        return new PairTuple<>(dataMap, asstTypeInfo);
    }

    /**
     * Builds, for each flexfield number found in the assist type table, a small map of name,
     * valuetype, valuesource id and assistanttype id; numbers not found are simply absent from the
     * result.
     */
    public static Map<String, Map<String, Object>> getAsstTypeInfo(Set<String> assTypeNumSet) {
        //ai_asstacttype 维度类型; bd_asstacttype辅助资料类型
        Map<Object, DynamicObject> map = BusinessDataServiceHelper.loadFromCache("bd_asstacttype", new QFilter[]{new QFilter("flexfield", "in", assTypeNumSet)});
        Map<String, Map<String, Object>> asstTypes = new HashMap<>(map.size());
        for (DynamicObject row : map.values()) {
            Map<String, Object> asstType = new HashMap<>(4);
            asstType.put("name", row.getString("name"));
            asstType.put("valuetype", row.getString("valuetype")); //是否基础资料或辅助资料
            // This valuesource id is used directly as the entity name when getAssistDimInfoMap
            // queries base data.
            asstType.put("valuesource", row.getString("valuesource.id")); //查询编码的维度名称
            asstType.put("assistanttype", row.getLong("assistanttype.id"));
            asstTypes.put(row.getString("flexfield"), asstType);
        }
        return asstTypes;
    }
    /**
     * 构建所有维度类型值编码，不区分组织
     * @param dimGrpValIds 维度值主键
     * @param dimTypeIds   维度类型
     * @return 维度组合主键-维度值编码列表，以及维度名称列表
     */
    public static PairTuple<Map<Long, List<String>>,List<String>> generateDimValueNumberMap(Set<Long> dimGrpValIds, Set<Long> dimTypeIds) {
        // Same two-pass scheme as generateDimValueMap, but without org grouping: each value row
        // becomes a list of value numbers or formatted strings in seq order, returned with the
        // list of dimension type names.
        Map<Long, List<String>> resultMap = new HashMap<>();
        if (dimGrpValIds.isEmpty() || dimTypeIds.isEmpty()) {
            // Unlike generateDimValueMap, empty input returns a pair whose two sides are both
            // null, not empty collections.
            return new PairTuple<>(null,null);
        }
        Map<Object, DynamicObject> dimTypes = BusinessDataServiceHelper.loadFromCache(dimTypeIds.toArray(), "ai_asstacttype");

        // 此处去系统默认维度值关联
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("SELECT t1.fid grptypeid, t2.fSeq seq, t2.fBizDimTypeId dimtypeid FROM t_fah_dimgrp_type t1 ");
        sqlBuilder.append("INNER JOIN t_fah_dimgrp_type_en t2 ON t1.fid = t2.fid ");
        sqlBuilder.append("WHERE t2.fIsEnabled = '1' ");
        // Only entries with custom group id 0 are read, so no org mapping is joined and each group
        // type has a single entry list.
        sqlBuilder.append("AND t2.fCustGrpID = ?", 0L);
        sqlBuilder.appendIn("AND t2.fBizDimTypeId ", dimTypeIds.toArray());
        sqlBuilder.appendIn(" AND t1.fid IN (SELECT tv.fdimgrptypeid FROM t_fah_dimgrp_values tv where tv.fid", dimGrpValIds.toArray());
        sqlBuilder.append(")");
        // 按维度顺序输出
        sqlBuilder.append(" ORDER BY seq");
        //  维度组合类型id
        Map<Long, List<BizDimGroupTypeEntry>> dimInfo = new HashMap<>();
        List<String> dimNumberList = new LinkedList<>();
        try (DataSet dataSet = DB.queryDataSet("generateDimValueMap1", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                BizDimGroupTypeEntry entry = new BizDimGroupTypeEntry();
                entry.setGrptypeid(row.getLong("grptypeid"));
                entry.setSeq(row.getInteger("seq"));
                entry.setDimtypeid(row.getLong("dimtypeid"));
                dimInfo.computeIfAbsent(entry.getGrptypeid(), e -> new ArrayList<>(2)).add(entry);

                DynamicObject obj = dimTypes.get(row.getLong("dimtypeid"));
                // One name is added per returned row, in seq order across all group types.
                dimNumberList.add(obj.getString("name"));
            }
        }

        // Requested types that had no enabled entry are appended after the ordered names, so every
        // requested type appears in the name list.
        for (DynamicObject value : dimTypes.values()) {
            if (!dimNumberList.contains(value.getString("name"))) {
                dimNumberList.add(value.getString("name"));
            }
        }

        sqlBuilder = new SqlBuilder();
        sqlBuilder.append("SELECT fid, fdimgrptypeid, fdatablockid, fstatus, fidvalue1, fidvalue2, fidvalue3, fidvalue4, fidvalue5, fidvalue6, fidvalue7, fidvalue8, fidvalue9, fidvalue10, fidvalue11, fidvalue12, fidvalue13, fidvalue14, fidvalue15, fidvalue16, fidvalue17, fidvalue18, fidvalue19, fidvalue20, fidvalue21, fidvalue22, fidvalue23, fidvalue24, fidvalue25, fidvalue26, fidvalue27, fidvalue28, fidvalue29, fidvalue30, fidvalue31, fidvalue32, fidvalue33, fidvalue34, fidvalue35, fidvalue36, fidvalue37, fidvalue38, fidvalue39, fidvalue40, fidvalue41, fidvalue42, fidvalue43, fidvalue44, fidvalue45, fidvalue46, fidvalue47, fidvalue48, fidvalue49, fidvalue50, fidvalue51, fidvalue52, fidvalue53, fidvalue54, fidvalue55, fidvalue56, fidvalue57, fidvalue58, fidvalue59, fidvalue60, fidvalue61, fidvalue62, fidvalue63, fidvalue64 FROM t_fah_dimgrp_values");
        sqlBuilder.appendIn(" where fid ", dimGrpValIds.toArray());
        DataSet dimGrpValueSet = DB.queryDataSet("generateDimValueMap2", FAHCommonConstant.AI, sqlBuilder);
        // As above, the copy is walked to collect ids while the original keeps its rows for the
        // value pass.
        DataSet copySet = dimGrpValueSet.copy();
        Set<Long> txtIdSet = new HashSet<>(16);
        Set<Long> dtIdSet = new HashSet<>(16);
        Set<Long> amtIdSet = new HashSet<>(16);
        Set<Long> assistIdSet = new HashSet<>(16);
        Map<String, Set<Long>> baseDataMap = new HashMap<>(16);
        while (copySet.hasNext()) {
            Row row = copySet.next();
            Long dimGroupTypeId = row.getLong("fdimgrptypeid");
            List<BizDimGroupTypeEntry> dimTypeGroup = dimInfo.get(dimGroupTypeId);
            if (null == dimTypeGroup || dimTypeGroup.isEmpty()) {
                continue;
            }
            for (BizDimGroupTypeEntry dim : dimTypeGroup) {
                Long dimtypeid = dim.getDimtypeid();
                DynamicObject dimType = dimTypes.get(dimtypeid);
                String dataType = dimType.getString("datatype");
                //匹配字段位置
                String fieldName = "fidvalue" + dim.getSeq();
                Long valueId = row.getLong(fieldName);
                //根据类型进行处理 1-基础资料、2-辅助资料、3-文本、4-布尔、5-金额、6-日期
                // 布尔不进行处理
                switch (dataType) {
                    case "1":
                        baseDataMap.computeIfAbsent(dimType.getDynamicObject("valuesource").getString("number"), key -> new HashSet<>()).add(valueId);
                        break;
                    case "2":
                        assistIdSet.add(valueId);
                        break;
                    case "3":
                        txtIdSet.add(valueId);
                        break;
                    case "5":
                        amtIdSet.add(valueId);
                        break;
                    case "6":
                        dtIdSet.add(valueId);
                        break;
                    default:
                        // "布尔"在取值时单独处理
                        break;
                }
            }
        }
        copySet.close();
        Map<Object, Object> valueMap = new HashMap<>(8);
        // 获取基础信息值
        if (!baseDataMap.isEmpty()) {
            for (Map.Entry<String, Set<Long>> entry : baseDataMap.entrySet()) {
                // Unlike generateDimValueMap, base and assistant data are queried for id and
                // number only, so valueMap holds numbers as strings here.
                try (DataSet data = QueryServiceHelper.queryDataSet("querybaseDataMap", entry.getKey(),
                        "id,number",
                        new QFilter[]{new QFilter("id", "in", entry.getValue())},
                        null)) {
                    while (data.hasNext()) {
                        Row next = data.next();
                        valueMap.put(next.getLong("id"), next.getString("number"));
                    }
                }
            }
        }
        //获取辅助资料信息
        if (!assistIdSet.isEmpty()) {
            try (DataSet data = QueryServiceHelper.queryDataSet("queryassistIdSet", "bos_assistantdata_detail",
                    "id,number",
                    new QFilter[]{new QFilter("id", "in", assistIdSet.toArray())},
                    null)) {
                while (data.hasNext()) {
                    Row next = data.next();
                    valueMap.put(next.getLong("id"), next.getString("number"));
                }
            }
        }
        //获取txt
        if (!txtIdSet.isEmpty()) {
            try (DataSet rows = FahEventDaoImpl.getTxtValue(txtIdSet)) {
                for (Row row : rows) {
                    valueMap.put(row.getLong("fid"), row.get("fDimValue"));
                }
            }
        }
        //获取dt
        if (!dtIdSet.isEmpty()) {
            try (DataSet rows = FahEventDaoImpl.getDtValue(dtIdSet)) {
                for (Row row : rows) {
                    valueMap.put(row.getLong("fid"), row.get("fDimValue"));
                }
            }
        }
        //获取amt
        if (!amtIdSet.isEmpty()) {
            try (DataSet rows = FahEventDaoImpl.getAmtValue(amtIdSet)) {
                for (Row row : rows) {
                    valueMap.put(row.getLong("fid"), row.get("fDimValue"));
                }
            }
        }

        while (dimGrpValueSet.hasNext()) {
            Row row = dimGrpValueSet.next();
            Long dimGrpValId = row.getLong("fid");
            Long dimGroupTypeId = row.getLong("fdimgrptypeid");
            List<BizDimGroupTypeEntry> dims = dimInfo.get(dimGroupTypeId);
            if (null == dims || dims.isEmpty()) {
                continue;
            }
            List<String> values = new LinkedList<>();
            for (BizDimGroupTypeEntry dim : dims) {
                Long dimtypeid = dim.getDimtypeid();
                DynamicObject dimType = dimTypes.get(dimtypeid);
                //匹配字段位置
                String fieldName = "fidvalue" + dim.getSeq();
                Long valueId = row.getLong(fieldName);
                Object value;
                // A 0 id means no value in that slot; null is still added so the list keeps one
                // position per dimension.
                if (valueId == 0L) {
                    value = null;
                } else {
                    //根据类型进行处理 1-基础资料、2-辅助资料、3-文本、4-布尔、5-金额、6-日期
                    value = valueMap.get(valueId);
                    String datatype = dimType.getString("datatype");
                    // 对一些数据进行格式化(主要是日期类型的数据，需要进行日期格式化处理)
                    if ("4".equals(datatype)) {
                        // 布尔类型进行单独处理 1 -1 分别代表 是/否，其余为空
                        value = 1L == valueId ? "true" : valueId == -1L ? "false" : "";
                    } else if ("5".equals(datatype)) {
                        // 金额类型，按小数点位数处理
                        int percision = dimType.getInt("percision");
                        // The amount is rounded half-up to the type's percision setting, so 12.345
                        // with percision 2 becomes 12.35 before it is turned into a string.
                        BigDecimal bigDecimal = ((BigDecimal) value).setScale(percision, BigDecimal.ROUND_HALF_UP);
                        value = ObjectConverterFactory.getString(bigDecimal);
                    } else if ("6".equals(datatype)) {
                        // 时间类型，按时间格式处理
                        String dateFormatStr = dimType.getString("dateformat");
                        // DateFormat.format accepts a Date or a Number, so the loaded fDimValue
                        // must be one of these for the chosen pattern to apply.
                        if ("2".equals(dateFormatStr)) {
                            value = YYYY_MM.get().format(value);
                        } else {
                            value = YYYY_MM_DD.get().format(value);
                        }
                    }
                }
                // The cast needs every resolved value to be a String or null, which holds for
                // numbers, formatted amounts and dates, booleans, and text stored as strings.
                values.add((String) value);
            }
            // The list lines up with the group type's entries in seq order; a row with no entries
            // for its group type is left out of the result.
            resultMap.put(dimGrpValId, values);
        }
        dimGrpValueSet.close();
        return new PairTuple<>(resultMap,dimNumberList);
    }

    /**
     * 加载辅助资料编码
     *
     * @param comAssist  comAssist
     * @param comAssistId comAssistId
     * @return map key-辅助资料id value-辅助资料编码
     */
    public static Map<Long, String> loadComAssistDataNumber(List<CommonAssistItem> comAssist, Object[][] comAssistId) {
        // Slot rules match loadComAssistData, but slots 1 and 2 are merged into one map of id to
        // number rather than kept apart per slot.
        Map<Long, String> comAssistData = new HashMap<>(2);
        if (comAssist != null && !comAssist.isEmpty() && comAssistId != null) {
            for (CommonAssistItem item : comAssist) {
                int seq = item.getSeq();
                if (seq > 2) {
                    continue;
                }
                String key = PRE_COMASSIST + seq;
                String bdEntityName = item.getValuesource().toString();
                if (AssistantTypeEnum.ASSIST.getValue().equals(item.getValuesourcetype())) {
                    bdEntityName = "bos_assistantdata_detail";
                }
                try (DataSet data = QueryServiceHelper.queryDataSet("loadComAssistData", bdEntityName,
                        "id,number", new QFilter[]{new QFilter("id", "in", comAssistId[seq - 1])}, null)) {
                    while (data.hasNext()) {
                        Row next = data.next();
                        // If the same id occurs in both slots, the later query's number overwrites
                        // the earlier one.
                        comAssistData.put(next.getLong("id"), next.getString("number"));
                    }
                }
            }
        }

        return comAssistData;
    }
}
