/*
 * Reads the data needed to reverse accounting entries, mostly with read-only SQL against the AI
 * route and partly through platform entity queries on base data. Request-scoped queries take the
 * outer requestId and reach entry headers and lines through task batches, temp headers, line links
 * or voucher interface tables. Lookup methods turn id sets into maps of master ids, assist values,
 * account flags and assist types. Org/book-type results are grouped by ReverseParamGroupKey(orgId,
 * bookTypeId), and the org and book-type id sets collected alongside have the shape the two period
 * queries take. The class holds no state besides a shared instance and a logger; the master-id
 * loader caches in a map the caller owns.
 */
package kd.fi.v2.fah.dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.builder.DapMasterIdCacheKey;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.ReverseDTO;
import kd.fi.v2.fah.dto.ReverseGroupCollection;
import kd.fi.v2.fah.dto.ReverseParamGroupKey;
import kd.fi.v2.fah.models.common.FourValueTuple;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Each query method opens and closes its own DataSet with try-with-resources, so no cursor
 * outlives a call and the one shared instance can serve every caller.
 */
public class FahReverseDao {
    /**
     * Used only by loadAcctItemMasterIDV6016, to log an exception before it is turned into a null
     * result.
     */
    private static final Log logger = LogFactory.getLog(FahReverseDao.class);

    /**
     * 获取条件对应的辅助核算录入方案分录表-辅助核算fid
     *
     * @param billType        单据标识
     * @param entryEntity     分录
     * @param usage           用法
     * @param targetField     目标字段
     * @param asstActId       辅助核算类别
     * @return  辅助核算录入方案分录表-辅助核算fid
     */
    public Long getAsstRuleId(String billType, String entryEntity, String usage, String targetField, Long asstActId) {
        // Each append adds one fragment and binds its value to the ? in that fragment, so the
        // filters are parameters and not concatenated text.
        SqlBuilder sql = new SqlBuilder();
        // The join matches a rule on its header filters (bill type, entry, usage) and on one
        // output row (target field and assist type) together.
        sql.append("select t.fid from t_fah_mulconditions t ")
                .append("inner join t_fah_mulcondition_out a on t.fid = a.fid where")
                .append("t.fsrcbilltype = ?", billType)
                .append("and t.fsrcbillentry = ?", entryEntity)
                .append("and t.fusage = ?", usage)
                .append("and a.foutputtargetfield = ?", targetField)
                .append("and a.fasstacttypeid = ?", asstActId);

        // Only the first row is read and there is no ORDER BY, so if several rules match, which
        // fid comes back depends on the database.
        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            if (dataSet.hasNext()) {
                Row row = dataSet.next();
                return row.getLong("fid");
            }
        }
        // 0 means no matching rule, not null. The fid found here is the kind of value
        // getAsstPairList takes as the rule to exclude.
        return 0L;
    }

    /**
     * 获取冲销信息列表
     *
     * @param requestId 外层请求ID
     * @return 冲销参数对象DTO
     */
    public ReverseGroupCollection getReverseDTOList(Long requestId) {
        ReverseGroupCollection groupCollection = new ReverseGroupCollection();
        SqlBuilder sql = new SqlBuilder();
        // EXISTS picks headers whose source bill is in a batch entry of this request and whose
        // bill type equals the batch's bill type, so matching batch rows cannot multiply a header;
        // DISTINCT then leaves one row per org, book type and book.
        sql.append("select distinct hdr.forgid, hdr.fbooktypeid, hdr.fbookid from t_fah_ae_headers hdr where exists( select 1 from ")
                .append("t_fah_task_batch_en en inner join t_fah_task_batch batch on batch.fid = en.fid and batch.frequestId = ?", requestId)
                .append("where en.fsrcbillid = hdr.fsrc_billid and batch.fbilltype = hdr.fsrc_billtype)");

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                Long orgId = row.getLong("forgid");
                Long bookTypeId = row.getLong("fbooktypeid");
                // The sets gather every distinct org and book type across all rows, which is the
                // input form the period queries expect.
                groupCollection.getOrgIdSet().add(orgId);
                groupCollection.getBookTypeIdSet().add(bookTypeId);

                ReverseDTO reverseDTO = new ReverseDTO();
                reverseDTO.setOrgId(orgId);
                reverseDTO.setBookId(row.getLong("fbookid"));
                reverseDTO.setBookTypeId(bookTypeId);

                // Books sharing an org and book type share one list. Example: rows (org 1, type
                // 10, book 100) and (1, 10, 101) give one key (1, 10) holding two DTOs.
                groupCollection.getParamGroupKeyMap()
                        .computeIfAbsent(new ReverseParamGroupKey(orgId, bookTypeId), key -> new ArrayList<>()).add(reverseDTO);
            }
        }
        return groupCollection;
    }

    /**
     * 获取当前已存在的期间
     *
     * @param orgIdSet      组织id
     * @param bookTypeIdSet 核算体系id
     * @param reverseDate   冲销日期
     * @return 冲销参数对象DTO
     */
    public ReverseGroupCollection getExistPeriodList(Set<Long> orgIdSet, Set<Long> bookTypeIdSet, Date reverseDate) {
        ReverseGroupCollection existCollection = new ReverseGroupCollection();
        SqlBuilder sql = new SqlBuilder();
        // A period qualifies when its begin date <= reverseDate <= its end date; books join to
        // periods by period type, and each row also carries the book's current period id.
        sql.append("select book.forgid, book.fbookstypeid, tbp.ftypeid periodtypeid, tbp.fid periodid, book.fcurperiodid from ")
                .append("t_bd_period tbp inner join t_bd_accountbooks book on book.fperiodtypeid = tbp.ftypeid where tbp.fbegindate <= ?", reverseDate)
                .append("and tbp.fenddate >= ?", reverseDate)
                .appendIn("and book.forgid ", orgIdSet.toArray())
                .appendIn("and book.fbookstypeid ", bookTypeIdSet.toArray())
                .append("order by forgid, fbookstypeid, tbp.fid");

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                Long orgId = row.getLong("forgid");
                Long bookTypeId = row.getLong("fbookstypeid");
                existCollection.getOrgIdSet().add(orgId);
                existCollection.getBookTypeIdSet().add(bookTypeId);

                // The DTO keeps both the period that contains the reverse date and the book's
                // current period, so a caller can compare the two.
                ReverseDTO reverseDTO = new ReverseDTO();
                reverseDTO.setOrgId(orgId);
                reverseDTO.setBookTypeId(bookTypeId);
                reverseDTO.setPeriodId(row.getLong("periodid"));
                reverseDTO.setPeriodTypeId(row.getLong("periodtypeid"));
                reverseDTO.setCurPeriodId(row.getLong("fcurperiodid"));

                // Because the query orders by org, book type and then period id, each list holds
                // its periods in ascending period id order.
                existCollection.getParamGroupKeyMap()
                        .computeIfAbsent(new ReverseParamGroupKey(orgId, bookTypeId), key -> new ArrayList<>()).add(reverseDTO);
            }
        }
        return existCollection;
    }

    /**
     * 获取当前已开启的期间
     *
     * @param orgIdSet      组织id
     * @param bookTypeIdSet 核算体系id
     * @return 按组织和核算体系分组的已开启期间ID
     */
    public Map<ReverseParamGroupKey, List<Long>> getAvailablePeriodMap(Set<Long> orgIdSet, Set<Long> bookTypeIdSet) {
        // The capacity is only a sizing hint from the org count; the map grows as needed.
        Map<ReverseParamGroupKey, List<Long>> availableMap = new HashMap<>(orgIdSet.size());
        SqlBuilder sql = new SqlBuilder();
        // One row per opened period; within an org and book type the query fixes no period order.
        sql.append("select forgid, fbooktypeid, fperiodid from t_gl_openedperiod t where ")
                .appendIn("forgid ", orgIdSet.toArray())
                .appendIn("and fbooktypeid ", bookTypeIdSet.toArray())
                .append("order by forgid, fbooktypeid");

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                Long orgId = row.getLong("forgid");
                Long bookTypeId = row.getLong("fbooktypeid");
                // An org and book type with no opened period gets no key, so a lookup for it
                // returns null, not an empty list.
                availableMap.computeIfAbsent(new ReverseParamGroupKey(orgId, bookTypeId), key -> new LinkedList<>())
                        .add(row.getLong("fperiodid"));
            }
        }
        return availableMap;
    }

    /**
     * 获取基本信息：单据类型、单据ID、核算组织、核算体系、科目、辅助核算组、主观现金流量项目、主观现金流量辅助核算组
     *
     * @param requestId     外层请求ID
     * @return 冲销参数对象DTO
     */
    public List<ReverseDTO> getBaseDataList(Long requestId) {
        List<ReverseDTO> baseDataList = new ArrayList<>(16);
        SqlBuilder sql = new SqlBuilder();
        // Headers are joined to their lines and filtered by the same request-batch EXISTS as
        // getReverseDTOList; DISTINCT collapses rows identical across every selected column.
        sql.append("select distinct hdr.fsrc_billtype,hdr.fsrc_billid,hdr.forgid,hdr.fbooktypeid,hdr.fsrceventid,als.faccountid,als.fassgrpid,als.fmaincf_itemid,")
                .append("als.fmaincf_assgrpid,als.fsourceentry,als.fsrc_billentryid from ")
                .append("t_fah_ae_headers hdr inner join t_fah_ae_lines als on als.fid = hdr.fid where exists( select 1 from ")
                .append("t_fah_task_batch_en en inner join t_fah_task_batch batch on batch.fid = en.fid and batch.frequestId = ?", requestId)
                .append("where en.fsrcbillid = hdr.fsrc_billid and batch.fbilltype = hdr.fsrc_billtype)");

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                // One DTO per distinct line row: bill, org, book type, account, assist group, main
                // cash-flow item and its assist group, and the source entry name and id.
                ReverseDTO reverseDTO = new ReverseDTO();
                reverseDTO.setBillType(row.getString("fsrc_billtype"));
                reverseDTO.setBillId(row.getLong("fsrc_billid"));
                reverseDTO.setOrgId(row.getLong("forgid"));
                reverseDTO.setBookTypeId(row.getLong("fbooktypeid"));
                reverseDTO.setAccountId(row.getLong("faccountid"));
                reverseDTO.setAsstGrpId(row.getLong("fassgrpid"));
                reverseDTO.setMainCfItemId(row.getLong("fmaincf_itemid"));
                reverseDTO.setMainCfItemAsstGrpId(row.getLong("fmaincf_assgrpid"));
                reverseDTO.setEntityNumber(row.getString("fsourceentry"));
                reverseDTO.setEntityId(row.getLong("fsrc_billentryid"));
                baseDataList.add(reverseDTO);
            }
        }
        return baseDataList;
    }

    /**
     * 获取指定科目主档paramID
     *
     * @param accountIdSet  科目ID
     * @return 科目主档paramID
     */
    public Map<Long, Long> getAccountMasterIdMap(Set<Long> accountIdSet) {
        // Ids not found in the account table are absent from the result, so callers must handle a
        // missing key.
        Map<Long, Long> accountMasterIdMap = new HashMap<>(accountIdSet.size());
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fid, fmasterid from t_bd_account where ").appendIn("fid", accountIdSet.toArray());

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                // key因为不存在相同值，所以直接替换
                accountMasterIdMap.put(row.getLong("fid"), row.getLong("fmasterid"));
            }
        }
        return accountMasterIdMap;
    }

    /**
     * 获取指定辅助核算组辅助核算类别ParamID
     *
     * @param asstGrpIdSet  辅助核算组ID
     * @return  辅助核算类别ParamID
     */
    public Map<Long, String> getOldAssistMap(Set<Long> asstGrpIdSet) {
        Map<Long, String> oldAssistMap = new HashMap<>(asstGrpIdSet.size());
        SqlBuilder sql = new SqlBuilder();
        // Maps each assist group id to its stored value string; ids with no row are left out.
        sql.append("select fid, fvalue from t_gl_assist where ").appendIn("fid", asstGrpIdSet.toArray());
        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                // key因为不存在相同值，所以直接替换
                oldAssistMap.put(row.getLong("fid"), row.getString("fvalue"));
            }
        }
        return oldAssistMap;
    }

    /**
     * 获取需要覆盖的目标和辅助核算方案键值对
     *
     * @param fid               辅助核算分录ID
     * @param billType          单据标识
     * @param entryEntity       分录
     * @param usage             用法
     * @param tagParamSet       目标字段
     * @param asstParamSet      辅助核算ID
     * @return  目标和辅助核算方案键值对
     */
    public List<PairTuple<String, Long>> getAsstPairList(long fid, String billType, String entryEntity, String usage,
                                                         Set<String> tagParamSet, Set<Long> asstParamSet) {
        // LinkedList keeps rows in the order the database returns them.
        List<PairTuple<String, Long>> asstPairList = new LinkedList<>();
        SqlBuilder sql = new SqlBuilder();
        // Same join as getAsstRuleId, but it skips the rule with the given fid and accepts any
        // listed target field and assist type. With no DISTINCT, the same pair can appear more
        // than once if several rules hold it.
        sql.append("select a.foutputtargetfield,a.fasstacttypeid from t_fah_mulconditions t ")
                .append("inner join t_fah_mulcondition_out a on t.fid = a.fid where")
                .append("t.fsrcbilltype = ?", billType)
                .append("and t.fsrcbillentry = ?", entryEntity)
                .append("and t.fusage = ?", usage)
                .append("and t.fid != ?", fid)
                .appendIn("and a.foutputtargetfield", tagParamSet.toArray())
                .appendIn("and a.fasstacttypeid", asstParamSet.toArray());

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                asstPairList.add(new PairTuple<>(row.getString("foutputtargetfield"), row.getLong("fasstacttypeid")));
            }
        }
        return asstPairList;
    }

    /**
     * 获取辅助核算类型 bd_asstacttype Map，同一个单据单据类型字段唯一
     *
     * @param mainAsstIdSet         辅助核算ID（唯一）
     * @return 辅助核算类别标识 flexfield 对应的辅助核算类型
     */
    public Map<String, DynamicObject> getAsstFlexIdMap(Set<Long> mainAsstIdSet) {
        Map<String, DynamicObject> asstMap = new HashMap<>(mainAsstIdSet.size());
        // The filter is on id, but the map is keyed by flexfield; if two types shared a flexfield,
        // the later row would replace the earlier one.
        DynamicObjectCollection query = QueryServiceHelper.query("bd_asstacttype", "id,flexfield,valuetype,valuesource,assistanttype",
                new QFilter("id", "in", mainAsstIdSet).toArray());
        for (DynamicObject dynamic : query) {
            asstMap.put(dynamic.getString("flexfield"), dynamic);
        }
        return asstMap;
    }

    /**
     * 获取同一请求批次下账务处理的来源单据类型、来源单据ID、是否需要人工处理及编号
     *
     * @param requestId 外层请求ID
     * @return  来源单据类型、来源单据ID、是否需要人工处理、编号
     */
    public List<FourValueTuple<String, Long, String, String>> getReverseXlaInfo(Long requestId) {
        // One tuple per temp header row of the request: bill type, bill id, manual-processing flag
        // and number, in database order.
        List<FourValueTuple<String, Long, String, String>> xlaInfo = new ArrayList<>();

        SqlBuilder sql = new SqlBuilder();
        sql.append("select fsrc_billtype,fsrc_billid,fneedmanualprocess,fnumber from t_fah_ae_headers_tmp t where ")
                .append("frequestid = ?", requestId);

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                xlaInfo.add(new FourValueTuple<>(row.getString("fsrc_billtype"), row.getLong("fsrc_billid"),
                        row.getString("fneedmanualprocess"), row.getString("fnumber")));
            }
        }
        return xlaInfo;
    }

    /**
     * 获取单据组编码
     *
     * @param keyValues 需要获取的xlaId
     * @param requestId  外层请求ID
     * @return 单据组编码
     */
    public Set<String> getGroupBillIdByReqIdXlaId(Object[] keyValues, Long requestId) {
        Set<String> billNoSet = new LinkedHashSet<>();

        SqlBuilder sql = new SqlBuilder();
        // The subquery finds the source bills of the given header ids. The outer query then
        // returns every temp header of this request that belongs to those bills.
        sql.append("select fsrc_billid,fsrc_billno,fid from t_fah_ae_headers_tmp t where")
                .append("frequestid = ?", requestId)
                .append("and fsrc_billid in (select fsrc_billid from t_fah_ae_headers_tmp where")
                .appendIn("fid", keyValues)
                .append(")");

        // The given ids are normalised to Long so they can be matched against the fid column and
        // left out of the result.
        Set<Long> xlaSet = new HashSet<>(keyValues.length);
        for (Object value : keyValues) {
            xlaSet.add(ObjectConverterFactory.getLong(value));
        }

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                // Only other headers of the same bills count. Example: keyValues {5}, headers 5
                // and 6 both on bill no "A": row 5 is skipped, row 6 adds "A". The LinkedHashSet
                // drops repeated numbers and keeps first-seen order.
                if (!xlaSet.contains(row.getLong("fid"))) {
                    billNoSet.add(row.getString("fsrc_billno"));
                }
            }
        }
        return billNoSet;
    }

    /**
     * 获取请求批次下的核算组织
     *
     * @param requestId 外层请求ID
     * @return 核算组织
     */
    public Set<Long> getGroupOrgIdByXlaId(Long requestId) {
        SqlBuilder sql = new SqlBuilder();
        // DISTINCT returns each org of the request's temp headers once.
        sql.append("select distinct forgid from t_fah_ae_headers_tmp t where")
                .append("frequestid = ?", requestId);
        Set<Long> xlaSet = new HashSet<>(8);

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                xlaSet.add(row.getLong("forgid"));
            }
        }
        return xlaSet;
    }

    /**
     * 获取核算项目的主档ID，结果缓存在 masterCache 中
     */
    public static Object loadAcctItemMasterIDV6016(Map<String, Long> masterCache, Object acctItemPK, String entityKey, long orgId, Long groupId) {
        // A null or empty entity key returns null at once, as does a null key or a blank string
        // key below, and none of these touch the cache.
        if (entityKey != null && !entityKey.isEmpty()) {
            if (acctItemPK != null && (!(acctItemPK instanceof String) || !StringUtils.isBlank((String)acctItemPK))) {
                // The key combines entity, parsed id and org. A non-numeric key throws here,
                // before the try, so that exception reaches the caller.
                DapMasterIdCacheKey cacheKey = (new DapMasterIdCacheKey()).setEntityKey(entityKey).setId(Long.parseLong(acctItemPK.toString())).setOrgId(orgId);
                // Only assistant data detail adds the group, so the same detail id under different
                // groups is cached separately.
                if ("bos_assistantdata_detail".equals(entityKey) && null != groupId) {
                    cacheKey.setGroupId(groupId);
                }

                String key = cacheKey.toString();
                // A cached null is returned as 0L, so a repeat lookup of a missing item gives 0
                // where the first call gave null.
                if (masterCache.containsKey(key)) {
                    return masterCache.get(key) == null ? 0L : masterCache.get(key);
                } else {
                    try {
                        // A Long key of 0 returns 0 without caching; a String "0" skips this check
                        // and is queried.
                        if (acctItemPK instanceof Long) {
                            long pk = (Long)acctItemPK;
                            if (pk == 0L) {
                                return 0L;
                            }
                        }

                        // 银行、现金账户直接以主键作为主档ID
                        if ("bd_accountbanks".equalsIgnoreCase(entityKey) || "cas_accountcash".equalsIgnoreCase(entityKey) || "am_accountbank".equalsIgnoreCase(entityKey)) {
                            // For these account entities the id is its own master id: if the
                            // record exists, that id is cached as Long and the original key object
                            // is returned unchanged.
                            if (QueryServiceHelper.exists(entityKey, acctItemPK.toString())) {
                                masterCache.put(key, Long.parseLong(acctItemPK.toString()));
                                return acctItemPK;
                            }

                            // A missing bank or cash account is cached as 0, so later calls skip
                            // the existence check.
                            masterCache.put(key, 0L);
                            return 0L;
                        }

                        // The first load reads the record by id, within its group for assistant
                        // data detail, only to get its masterid.
                        QFilter filter = new QFilter("id", "=", Long.parseLong(acctItemPK.toString()));
                        if ("bos_assistantdata_detail".equals(entityKey) && null != groupId) {
                            filter.and(new QFilter("group", "=", groupId));
                        }

                        DynamicObject baseData = BusinessDataServiceHelper.loadSingleFromCache(entityKey, "id,masterid", filter.toArray());
                        // An unknown id is cached as null and returns null.
                        if (baseData == null) {
                            masterCache.put(key, null);
                            return null;
                        }

                        // The second load looks for a record with the same masterid that the org's
                        // base data filter allows.
                        List<QFilter> qfilters = new ArrayList<>(3);
                        qfilters.add(new QFilter("masterid", "=", baseData.getLong("masterid")));
                        // ThreadCache keys the filter by entity and org, so it is built once per
                        // thread for each pair.
                        QFilter qFilter = (QFilter)ThreadCache.get("BaseDataFilter" + entityKey + orgId, () -> {
                            return BaseDataServiceHelper.getBaseDataFilter(entityKey, orgId);
                        });
                        // With org 0 or no filter, only masterid is matched and any record of that
                        // master qualifies.
                        if (qFilter != null && orgId != 0L) {
                            qfilters.add(qFilter);
                        }

                        // The cache stores getLong, while the return uses get, so the returned
                        // object is whatever the field holds.
                        baseData = BusinessDataServiceHelper.loadSingleFromCache(entityKey, "id,masterid", qfilters.toArray(new QFilter[0]));
                        if (baseData != null) {
                            masterCache.put(key, baseData.getLong("masterid"));
                            return baseData.get("masterid");
                        }

                        masterCache.put(key, null);
                        return null;
                    } catch (Exception e) {
                        // Any failure caches null and logs, so later calls for the same key return
                        // 0 without retrying.
                        masterCache.put(key, null);
                        logger.error(e.getMessage(), e);
                        return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 获取旧的科目编码科目信息 acnotice 标识
     *
     * @param accountIdSet  旧的科目编码
     * @return 旧的科目编码科目信息
     */
    public Map<Long, Boolean> getOldAccountNoticeMap(Set<Long> accountIdSet) {
        // Maps account id to its acnotice flag; ids not found are absent.
        Map<Long, Boolean> noticeMap = new HashMap<>(accountIdSet.size());
        DynamicObjectCollection query = QueryServiceHelper.query("bd_accountview", "id,acnotice",
                new QFilter("id", "in", accountIdSet).toArray());
        for (DynamicObject dynamic : query) {
            noticeMap.put(dynamic.getLong("id"), dynamic.getBoolean("acnotice"));
        }
        return noticeMap;
    }

    /**
     * 获取旧的科目编码科目信息 Boolean  即：科目是否启用数量金额核算
     *
     * @param accountIdSet  旧的科目编码
     * @return 旧的科目编码科目信息
     */
    public Map<Long, Boolean> getOldAccountIsqtyMap(Set<Long> accountIdSet) {
        // Maps account id to its isqty flag, which marks quantity-amount accounting; ids not found
        // are absent.
        Map<Long, Boolean> isqtyMap = new HashMap<>(accountIdSet.size());
        DynamicObjectCollection query = QueryServiceHelper.query("bd_accountview", "id,isqty",
                new QFilter("id", "in", accountIdSet).toArray());
        for (DynamicObject dynamic : query) {
            isqtyMap.put(dynamic.getLong("id"), dynamic.getBoolean("isqty"));
        }
        return isqtyMap;
    }

    /**
     * 获取辅助核算类别标识 flexfield Map
     *
     * @param asstIdSet     辅助核算ID
     * @return   辅助核算类别标识 flexfield Map
     */
    public Map<String, String> getAsstFlexNameMap(Set<Long> asstIdSet) {
        Map<String, String> asstMap = new HashMap<>(asstIdSet.size());
        // Keyed by flexfield rather than id, so a repeated flexfield keeps the name from the later
        // row.
        DynamicObjectCollection query = QueryServiceHelper.query("bd_asstacttype", "flexfield,name",
                new QFilter("id", "in", asstIdSet).toArray());
        for (DynamicObject dynamic : query) {
            asstMap.put(dynamic.getString("flexfield"), dynamic.getString("name"));
        }
        return asstMap;
    }

    /**
     * 获取reverse_way 冲销方式对应的key
     *
     * @param requestId 外层请求ID
     * @return  冲销方式对应的key
     */
    public String getReverseWay(Long requestId) {
        SqlBuilder sql = new SqlBuilder();
        // Only the first link row is read, so if the request's rows differ, the value depends on
        // database order; with no row the result is null.
        sql.append("select freversetype from t_fah_ae_lines_lnk t where")
                .append("frequestid = ?", requestId);

        String reverseType = null;

        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            if (dataSet.hasNext()) {
                Row row = dataSet.next();
                reverseType = row.getString("freversetype");
            }
        }
        return reverseType;
    }

    /**
     * 获取同一请求批次下，账务明细行指向的原账务明细行
     *
     * @param requestId 外层请求ID
     * @param oldXlaIdSet 原账务明细行ID
     * @return  账务明细行ID与其指向的原账务明细行ID
     */
    public Map<Long, Long> getAeLinesLnkMap(Long requestId, Set<Long> oldXlaIdSet) {
        SqlBuilder sql = new SqlBuilder();
        // Selects the request's link rows that point at any of the given original line ids.
        sql.append("select fid,flinktargetlineid from t_fah_ae_lines_lnk t where")
                .append("frequestid = ?", requestId)
                .appendIn(" and flinktargetlineid ", oldXlaIdSet.toArray());

        // Keyed by the link row fid, with its target line as the value; several links to the same
        // original line give several entries.
        Map<Long, Long> aeLinesLnkMap = new HashMap<>(oldXlaIdSet.size());
        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                // key值不可能重复
                aeLinesLnkMap.put(row.getLong("fid"), row.getLong("flinktargetlineid"));
            }
        }
        return aeLinesLnkMap;
    }

    /**
     * 获取新的需要删除凭证的凭证ID
     *
     * @param requestId 外层请求ID
     * @param newVoucherEntryIdSet 新的需要删除凭证的凭证分录ID
     * @return 新的需要删除凭证的凭证ID
     */
    public Set<Long> getNewVoucherIdSet(Long requestId, Set<Long> newVoucherEntryIdSet) {
        // 获取新建凭证ID
        SqlBuilder sql = new SqlBuilder();
        // Vouchers of the request that hold any of the given entry ids; the set keeps each voucher
        // id once even if several of its entries match.
        sql.append("select h.fid fid from t_fah_voucher_if h join t_fah_voucherentry_if e on h.fid = e.fid where ")
                .append("frequestid = ? ", requestId)
                .appendIn("and e.fentryid", newVoucherEntryIdSet.toArray());

        Set<Long> newVoucherIdSet = new HashSet<>(newVoucherEntryIdSet.size());
        try (DataSet dataSet = DB.queryDataSet(FahReverseDao.class.getName(), FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                newVoucherIdSet.add(row.getLong("fid"));
            }
        }
        return newVoucherIdSet;
    }

    // 单例模式
    private static final FahReverseDao instance = new FahReverseDao();

    /**
     * Returns the instance created when the class loads, so every call gets the same object.
     */
    public static FahReverseDao getInstance() {
        return instance;
    }
}
