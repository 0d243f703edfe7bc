/*
 * Reads and writes the accounting-hub tables used to turn event documents into subledger entries
 * and general-ledger vouchers. splitEventData groups event headers whose fstatus is '4' by source
 * bill type and rule, and the line loaders then read event lines for the ids it accepted through
 * the shared row reader getEventLineDataIn. Period and account-book lookups supply the context
 * each entry needs, and the period lookups keep per-thread maps in ThreadCache so repeated dates
 * or ids in one thread query the database once. generateGLVoucherpreCheck filters events before
 * vouchers are built, fullCoverageFormal copies one request's temporary entries into the formal
 * tables, and generateXLANumber issues entry numbers from an id sequence or from a counter kept
 * per org, purpose and period in t_fah_acct_seq.
 */
package kd.fi.v2.fah.dao;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.dlock.DLock;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventHeadStatusEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventStageEnum;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.models.xla.PeriodsKey;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLANumberSrcModel;
import kd.fi.v2.fah.models.xla.XLAPeriod;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.services.dto.SingleGenXLADataSource;
import kd.fi.v2.fah.utils.StringUtils;

public class FahGenerateXLADataDao {

    private static final Log logger = LogFactory.getLog(FahGenerateXLADataDao.class);

    /**
     * 获取事件单数据源，并根据单据类型，规则ID分组
     */
    public static List<SingleGenXLADataSource> splitEventData(Collection<Long> billIds) {
        // An empty list is returned for null or empty input without touching the database.
        List<SingleGenXLADataSource> result = new ArrayList<>();
        if (billIds == null || billIds.isEmpty()) {
            return result;
        }

        Map<String, SingleGenXLADataSource> resultMap = new HashMap<>();
        // The placeholder list has one marker per id and is bound to billIds.toArray(), so ids are
        // never written into the SQL text.
        String ids_str = QFilterBuilder.buildSQLParamHolder(billIds.size());
        // Only headers with fstatus '4' come back; requested ids that are missing or in another
        // status are simply absent from the result and are not recorded as error ids either.
        String sql = "select fid, fsrc_systype, fsrc_sysid, fsrc_billtype, fsrc_billid, fruleid, fruleversion, fcreatestatus,fcreatestage, forgid, fbizdate, fbookeddate, fsourceentry, fsourceentryid from t_fah_event_header where fstatus = '4' and fid in " + ids_str;
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, sql, billIds.toArray())) {
            for (Row row : queryDataSet) {
                String billEntity = row.getString("fsrc_billtype");
                Long ruleId = row.getLong("fruleid");

                // The group key joins bill type and rule id, e.g. "billA-7". The group is created
                // on the first row with that key, so rule version, system id and system type come
                // from that row only and later rows of the same group never change them.
                SingleGenXLADataSource currSource = resultMap.computeIfAbsent(billEntity + "-" + ruleId, v -> {
                    SingleGenXLADataSource singleGenXLADataSource = new SingleGenXLADataSource(billEntity, ruleId);
                    singleGenXLADataSource.setRuleVersion(row.getInteger("fruleversion"));
                    singleGenXLADataSource.setSysId(row.getLong("fsrc_sysid"));
                    singleGenXLADataSource.setSysType(row.getLong("fsrc_systype"));
                    return singleGenXLADataSource;
                });
                //校验状态：只有暂存且处于创建事件行阶段的事件才继续处理
                String status = row.getString("fcreatestatus");
                String stage = row.getString("fcreatestage");
                // Both conditions must hold; an event in the right status but a different stage is
                // treated as an error.
                if (FahEventHeadStatusEnum.TEMPORARY_STORAGE.getStatus().equals(status) && FahEventStageEnum.CREATING_EVENT_LINE.getStage().equals(stage)) {

                    Long eventId = row.getLong("fid");
                    Object srcId = row.get("fsrc_billid");
                    currSource.addEventId(eventId);
                    currSource.addSrcId(srcId);
                    Long sourceEntryId = row.getLong("fsourceentryid");
                    // Readers take supData by position: source bill id, org id, business date,
                    // booked date, source entry id, source entry name.
                    Object[] supData = new Object[]{srcId, row.getLong("forgid"), row.get("fbizdate"), row.get("fbookeddate"), sourceEntryId, row.getString("fsourceentry")};
                    // The flag is true when the bill id equals the entry id. Each accepted event
                    // overwrites it, so the group keeps the value of the last accepted row.
                    currSource.setCurrEventRuleOrgIsHead(srcId.equals(sourceEntryId));
                    currSource.putSupData(eventId, supData);
                } else {
                    //记录状态校验未通过的事件ID
                    currSource.addHasErrorEventIds(row.getLong("fid"));
                }
            }
        }
        // Group order follows the HashMap, not the order of the query rows.
        result = new ArrayList<>(resultMap.values());
        logger.info("--splitEventData--result.size:{}", result.size());
        return result;
    }

    /**
     * 根据日期和期间类型获取会计期间DTO，匹配到多个期间时优先取当前期间
     */
    public static XLAPeriod getPeriod(Date date, long periodType, Long curPeriodId) {
        // Returns null when no period of this type covers the date.
        XLAPeriod result = null;
        DynamicObjectCollection periods = queryPeriodsFromThreadCache(date, periodType);
        if (periods == null || periods.isEmpty()) {
            return result;
        }
        DynamicObject period = null;
        // When several periods cover the date, the one whose id equals curPeriodId wins; otherwise
        // the first row is used. For rows 101 and 102 with curPeriodId 102 the result is 102, with
        // curPeriodId 999 (or null) it is 101.
        if (periods.size() > 1) {
            List<DynamicObject> pcol = periods.stream().filter(fv -> fv.get("id").equals(curPeriodId)).collect(Collectors.toList());
            if (!pcol.isEmpty()) {
                period = pcol.get(0);
            }
        }
        if (period == null) {
            period = periods.get(0);
        }
        // The period type stored in the DTO is the caller's argument, not a value read from the
        // record.
        result = new XLAPeriod(period.getLong("id"), period.getDate("begindate"), period.getDate("enddate"), period.getBoolean("isadjustperiod"), periodType);
        return result;
    }

    /**
     * Periods whose begin date is on or before the date and whose end date is on or after it are
     * cached per thread under a key of date and period type. An empty collection is still a
     * non-null value, so a date with no period is cached and not queried again in the same thread.
     */
    private static DynamicObjectCollection queryPeriodsFromThreadCache(Date date, long periodType) {
        Map<PeriodsKey, DynamicObjectCollection> xLAPeriodInCache = (Map<PeriodsKey, DynamicObjectCollection>) ThreadCache.get("FahGenerateXLADataDao.queryPeriodsFromThreadCache", () -> new HashMap<>());
        return xLAPeriodInCache.computeIfAbsent(PeriodsKey.of(date, periodType), k -> {
            QFilter f = new QFilter("beginDate", "<=", date);
            QFilter g = new QFilter("enddate", ">=", date);
            QFilter t = new QFilter("periodtype", "=", periodType);
            return QueryServiceHelper.query("bd_period", "id,begindate,enddate,isadjustperiod", new QFilter[]{f, g, t});
        });
    }

    /**
     * Uses a separate thread cache keyed by period id. computeIfAbsent stores nothing when
     * getPeriod returns null, so an unknown id is queried again on every call.
     */
    public static XLAPeriod getPeriodFromThreadCache(long periodId) {
        Map<Long, XLAPeriod> xLAPeriodInCache = (Map<Long, XLAPeriod>) ThreadCache.get("FahGenerateXLADataDao.getPeriodFromThreadCache2", () -> new HashMap<>());
        return xLAPeriodInCache.computeIfAbsent(periodId, k -> getPeriod(periodId));
    }

    /**
     * 根据会计期间ID获取会计期间DTO
     */
    public static XLAPeriod getPeriod(long periodId) {
        // Unlike the date-based lookup, the period type here is read from the period record
        // itself.
        DynamicObject period = QueryServiceHelper.queryOne("bd_period", "id,begindate,enddate,isadjustperiod,periodtype", new QFilter[]{new QFilter("id", "=", periodId)});
        if (period == null) {
            return null;
        }
        return new XLAPeriod(period.getLong("id"), period.getDate("begindate"), period.getDate("enddate"), period.getBoolean("isadjustperiod"), period.getLong("periodtype"));
    }

    /**
     * 根据账簿ID获取账簿
     */
    public static XLAAccountBook getAcctBook(Long bookId) {
        XLAAccountBook result = null;
        // The filter is an "in" on one id; if several rows came back the loop would keep the last.
        // The constructor takes id, org, base currency, book type, account table, period type,
        // exchange-rate table and current period in that order.
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.getvaluehandle.acctvalue.AccountSystemGetValueServiceImpl", "gl_accountbook", "org.id,id,bookstype.id,accountingsys.id,basecurrency.id,accounttable.id,periodtype.id,exratetable.id,curperiod.id", new QFilter[]{new QFilter("id", "in", bookId)}, null)) {
            for (Row row : queryDataSet) {
                result = new XLAAccountBook(row.getLong("id"), row.getLong("org.id"), row.getLong("basecurrency.id"), row.getLong("bookstype.id"), row.getLong("accounttable.id"), row.getLong("periodtype.id"), row.getLong("exratetable.id"), row.getLong("curperiod.id"));
            }
        }
        return result;
    }

    /**
     * 根据核算组织和账簿类型获取账簿
     */
    public static XLAAccountBook getAcctBook(Long orgId, Long bookTypeId) {
        // Returns null when the org has no book of this type; with several matches the last row
        // read wins.
        XLAAccountBook result = null;
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.getvaluehandle.acctvalue.AccountSystemGetValueServiceImpl", "gl_accountbook", "org.id,id,bookstype.id,accountingsys.id,basecurrency.id,accounttable.id,periodtype.id,exratetable.id,curperiod.id", new QFilter[]{new QFilter("org.id", "in", orgId), new QFilter("bookstype.id", "in", bookTypeId)}, null)) {
            for (Row row : queryDataSet) {
                result = new XLAAccountBook(row.getLong("id"), row.getLong("org.id"), row.getLong("basecurrency.id"), row.getLong("bookstype.id"), row.getLong("accounttable.id"), row.getLong("periodtype.id"), row.getLong("exratetable.id"), row.getLong("curperiod.id"));
            }
        }
        return result;
    }

    /**
     * Each pair becomes org = key and book type = value, and the pairs are combined with OR, so
     * one query serves all pairs.
     */
    public static Map<PairTuple<Long, Long>, XLAAccountBook> batchGetAcctBooks(Collection<PairTuple<Long, Long>> orgAndBookTypes) {
        if (orgAndBookTypes == null || orgAndBookTypes.isEmpty()) {
            return Collections.emptyMap();
        }

        QFilter rootFilter = null;
        for (PairTuple<Long, Long> v : orgAndBookTypes) {
            QFilter filterBuf = new QFilter("org.id", "=", v.getKey());
            filterBuf.and(new QFilter("bookstype.id", "=", v.getValue()));

            if (rootFilter == null) {
                rootFilter = filterBuf;
            } else {
                rootFilter.or(filterBuf);
            }
        }
        if (rootFilter == null) {
            return Collections.emptyMap();
        }

        Map<PairTuple<Long, Long>, XLAAccountBook> result = new HashMap<>(orgAndBookTypes.size());
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.fi.v2.fah.getvaluehandle.acctvalue.AccountSystemGetValueServiceImpl", "gl_accountbook", "org.id,id,bookstype.id,accountingsys.id,basecurrency.id,accounttable.id,periodtype.id,exratetable.id,curperiod.id", rootFilter.toArray(), null)) {
            for (Row row : queryDataSet) {
                XLAAccountBook accountBook = new XLAAccountBook(row.getLong("id"), row.getLong("org.id"), row.getLong("basecurrency.id"), row.getLong("bookstype.id"), row.getLong("accounttable.id"), row.getLong("periodtype.id"), row.getLong("exratetable.id"), row.getLong("curperiod.id"));
                // Results are keyed by the org and book type read from the row, so a requested
                // pair with no book is absent from the map, and duplicate rows for one pair leave
                // the last one.
                result.put(new PairTuple<>(row.getLong("org.id"), row.getLong("bookstype.id")), accountBook);
            }
        }
        return result;
    }

    /**
     * 在数据库中获取事件单分录行主要数据
     *
     * @return key 是事件ID，value 是该事件的行数据列表
     */
    public static Map<Long, List<Object[]>> getEventLineData(Boolean isPreview, Set<Long> eventIds) {
        // Each line array is laid out as source bill entry id, line rule id, amount, currency id,
        // entry id, line type id, source entry; every line of an event is kept, in the order the
        // rows are read.
        if (eventIds.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Long, List<Object[]>> eventLineData = new HashMap<>(2000);
        Consumer<Row> consumer = row -> {
            Long eventId = row.getLong("fid");
            List<Object[]> lineData = eventLineData.computeIfAbsent(eventId, v -> new ArrayList<>());
            Object[] value = new Object[]{row.getLong("fsrcbillentryid"), row.getLong("fsrclineruleid"), row.get("famount"), row.getLong("fcurrencyid"), row.getLong("fentryid"), row.getLong("flinetypeid"), row.get("fsourceentry")};
            lineData.add(value);
        };
        getEventLineDataIn(isPreview, eventIds, consumer);
        return eventLineData;
    }

    /**
     * 在数据库中获取事件单分录行主要数据，逐行交给 consumer 处理
     */
    public static void getEventLineDataIn(Boolean isPreview, Set<Long> eventIds, Consumer<Row> consumer) {
        if (eventIds.isEmpty()) {
            return;
        }
        String tableName;
        // Preview runs read the temporary line table, other runs the formal one; the columns and
        // array layout are the same for both.
        if (isPreview) {
            tableName = "t_fah_event_line_tmp";
        } else {
            tableName = "t_fah_event_line";
        }
        String ids_str = QFilterBuilder.buildSQLParamHolder(eventIds.size());
        String sql = "select fid, fsrcbillentryid, fsrclineruleid, famount, fcurrencyid,fentryid,flinetypeid,fsourceentry from " + tableName + " where fid in " + ids_str;
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, sql, eventIds.toArray())) {
            // Rows are handed to the consumer as they are read, so this method holds no buffer and
            // the consumer decides what is kept.
            for (Row row : queryDataSet) {
                consumer.accept(row);
            }
        }
    }

    /**
     * 根据核算值映射分组获取相应核算值映射。
     *
     * @return 取不到就返回0
     */
    public static Long getMappingRuleByOrg(Long mappingGroupId, Long orgId) {
        Long result = 0L;
        // Null or zero for either id returns 0 at once, which is also the result when no mapping
        // is found.
        if (mappingGroupId == null || mappingGroupId == 0L || orgId == null || orgId == 0L) {
            return result;
        }
        String sql = "select a.fid as id from t_fah_valmap_type a left join t_fah_valmap_type_org b on a.fid  = b.fmaptypeid where b.fownorgid = ? and a.fgroupid = ? ";
        Object[] param = {orgId, mappingGroupId};
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, sql, param)) {
            for (Row row : queryDataSet) {
                // Only the first row is taken; the query has no ORDER BY, so if the org has
                // several mapping types in the group, which one is returned depends on the
                // database.
                result = row.getLong("id");
                break;
            }
        }
        return result;
    }

    /**
     * Two passes decide which events may get a general-ledger voucher: first the subledger status
     * on the event header, then whether a voucher already exists. Every rejection adds a warning
     * to result and sets success to false, but processing continues so that all problems are
     * reported together.
     */
    public static Set<Long> generateGLVoucherpreCheck(Set<Long> eventIds, OperationResult result) {
        Set<Long> ids = new HashSet<>();
        if (eventIds.isEmpty()) {
            return ids;
        }
        // The bill count is the size of the input, including ids that the header query does not
        // return.
        result.setBillCount(eventIds.size());
        Map<Object, String> billNoMap = new HashMap<>(eventIds.size());
        // Ids are queried in chunks of 2000 to keep each IN list bounded.
        List<Set<Long>> splitSet = DapBuildVoucherCommonUtil.splitSet(eventIds, 2000);
        for (Set<Long> billIds : splitSet) {
            // 判断是否存在子分类账数据
            String selector = "fid,fsubledgerstatus,fnumber";
            try (DataSet queryDataSet = getEventDataSet(billIds, selector)) {
                for (Row row : queryDataSet) {
                    Object status = row.get("fsubledgerstatus");
                    Long id = row.getLong("fid");
                    String biilno = row.getString("fnumber");
                    billNoMap.put(id, biilno);
                    // Only a status equal to the string "2" passes; any other status, including
                    // null, produces the warning below. Ids whose headers are not found neither
                    // pass nor get a warning.
                    if ("2".equals(status)) {
                        ids.add(id);
                        continue;
                    }
                    result.setSuccess(false);
                    OperateErrorInfo errorInfo = new OperateErrorInfo();
                    errorInfo.setLevel(ErrorLevel.Warning);
                    errorInfo.setMessage(String.format(ResManager.loadKDString("“%s”：当前事件尚未生成子分类账数据，不能生成总账凭证。",
                            "FahGenerateXLADataDao_2", "fi-ai-business", new Object[0]), biilno));
                    errorInfo.setTitle(ResManager.loadKDString("创建总账凭证",
                            "FahGenerateXLADataDao_3", "fi-ai-business", new Object[0]));
                    errorInfo.setPkValue(id);
                    result.addErrorInfo(errorInfo);
                    result.setShowMessage(true);
                }
            }
        }
        // 判断是否已经生成凭证
        List<Set<Long>> splitSetTwo = DapBuildVoucherCommonUtil.splitSet(ids, 2000);
        for (Set<Long> billIds : splitSetTwo) {
            try (DataSet queryDataSet = getGLDataSet(billIds)) {
                for (Row row : queryDataSet) {
                    Long id = row.getLong("id");
                    result.setSuccess(false);
                    OperateErrorInfo errorInfo = new OperateErrorInfo();
                    errorInfo.setLevel(ErrorLevel.Warning);
                    errorInfo.setMessage(String.format(ResManager.loadKDString("“%s”：当前事件已生成总账凭证，不能重复生成。",
                            "FahGenerateXLADataDao_4", "fi-ai-business", new Object[0]), billNoMap.get(id)));
                    errorInfo.setTitle(ResManager.loadKDString("创建总账凭证",
                            "FahGenerateXLADataDao_3", "fi-ai-business", new Object[0]));
                    errorInfo.setPkValue(id);
                    result.addErrorInfo(errorInfo);
                    result.setShowMessage(true);
                    ids.remove(id);
                }
            }
        }
        // The bill-number map covers every header that was found, including rejected events.
        result.setBillNos(billNoMap);
        return ids;
    }

    private static DataSet getEventDataSet(Set<Long> eventIds, String selector) {
        String ids_str = QFilterBuilder.buildSQLParamHolder(eventIds.size());
        String sql = "select " + selector + " from t_fah_event_header where fstatus = '4' and fid in " + ids_str;
        return DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, sql, eventIds.toArray());
    }

    private static DataSet getGLDataSet(Set<Long> glIds) {
        String ids_str = QFilterBuilder.buildSQLParamHolder(glIds.size());
        // distinct makes an event linked to several vouchers yield one row, and so one warning and
        // one removal.
        String sql = "select distinct b.fsrceventid as id from t_gl_voucher a left join t_fah_ae_headers b on a.fid = b.fid where b.fsrceventid in " + ids_str + " and b.fstatus = '4'";
        return DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, sql, glIds.toArray());
    }

    /**
     * isFormal chooses between the formal and the temporary entry header table. This query runs on
     * the AI route while the other queries here use FI. The LinkedHashSet keeps query order and
     * drops duplicate ids.
     */
    public static Set<Long> getXlaIdsByEventIds(final List<Object> eventIds, final boolean isFormal) {
        String idsStr = QFilterBuilder.buildSQLParamHolder(eventIds.size());
        String tableName = isFormal ? "t_fah_ae_headers" : "t_fah_ae_headers_tmp";
        String sql = String.format("select fid from %s where fSrcEventId in (%s)", tableName, idsStr);
        return DB.query(FAHCommonConstant.AI, sql, eventIds.toArray(), r -> {
            Set<Long> ids = new LinkedHashSet<>(eventIds.size());
            while (r.next()) {
                ids.add(r.getLong("fid"));
            }
            return ids;
        });
    }

    /**
     * 将本次请求的临时分录数据复制到正式表
     */
    public static void fullCoverageFormal(Long requestId, Set<Long> xlaPks) {
        // Each id returned for this request and these keys is copied line rows first, then its
        // header row.
        List<Long> currRequestXLAData = FahGroupMergeDataDao.getCurrRequestXLAData(requestId, xlaPks, true, EventReverseStatusEnum.DEFAULT);
        if (!currRequestXLAData.isEmpty()) {
            // One single-value parameter array per id makes executeBatch run each insert-select
            // once per entry id.
            List<Object[]> params = currRequestXLAData.stream().map(m -> new Object[]{m}).collect(Collectors.toList());
            // The insert and select column lists are matched by position, so a new column must be
            // added to both lists in the same place.
            String sqlLines = "insert into t_fah_ae_lines(fid,fentryid,fseq,faccountid,fcurrencyid,fmeasureunitid,fassgrpid,fori_debit,fori_credit,flocal_debit,flocal_credit,flocal_exchangerate,fquantity,fprice,fdescription,fmaincf_itemid,fmaincf_amount,fsupcf_itemid,fsupcf_amount,fexpire_date,fbusinessnum,fsrc_eventlineid,fsourceentry,fsrc_billentryid,fmaincf_assgrpid,flinetypeid,fentrydc,fneedmerge,fdimgrpvalid,famountreverse,fcomassist1id,fcomassist2id,fextfields,fautosetcashflow) select fid,fentryid,fseq,faccountid,fcurrencyid,fmeasureunitid,fassgrpid,fori_debit,fori_credit,flocal_debit,flocal_credit,flocal_exchangerate,fquantity,fprice,fdescription,fmaincf_itemid,fmaincf_amount,fsupcf_itemid,fsupcf_amount,fexpire_date,fbusinessnum,fsrc_eventlineid,fsourceentry,fsrc_billentryid,fmaincf_assgrpid,flinetypeid,fentrydc,fneedmerge,fdimgrpvalid,famountreverse,fcomassist1id,fcomassist2id,fextfields,fautosetcashflow  from t_fah_ae_lines_tmp where fid = ?";
            DB.executeBatch(FAHCommonConstant.FI, sqlLines, params);
            String sqlHeads = "insert into t_fah_ae_headers(fid,fbooktypeid,fbookid,forgid,fperiodid,ftypeid,fdescription,fbizdate,fbookeddate,fsrc_systype,fsrc_sysid,fsrc_billtype,fsrc_billid,fsrc_billno,fattachments,floc_debitamt,floc_creditamt,floc_currencyid,fsrceventid,facctruleid,facctruleversion,facctpurposeid,facctpurposeversion,fcreatorid,fcreatetime,frequestid,fmergegrpkey,frelateid,freversestatus,fmergeruleid,fnumber,fextfields) select fid,fbooktypeid,fbookid,forgid,fperiodid,ftypeid,fdescription,fbizdate,fbookeddate,fsrc_systype,fsrc_sysid,fsrc_billtype,fsrc_billid,fsrc_billno,fattachments,floc_debitamt,floc_creditamt,floc_currencyid,fsrceventid,facctruleid,facctruleversion,facctpurposeid,facctpurposeversion,fcreatorid,fcreatetime,frequestid,fmergegrpkey,frelateid,freversestatus,fmergeruleid,fnumber,fextfields from t_fah_ae_headers_tmp where fid = ?";
            DB.executeBatch(FAHCommonConstant.FI, sqlHeads, params);
        }
    }

    /**
     * Returns the tracking rows whose target table id and target id match, from a table the caller
     * names; the caller must close the returned DataSet.
     */
    public static DataSet queryBillSourceData(String tableName, Long tableId, Long id) {
        String sql = "select fid,ftbillid,fttableid,ftid,fsbillid,fstableid,fsid from " + tableName + " where fttableid = " + tableId + " and ftid = " + id;
        return DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, sql);
    }

    /**
     * Fills the map in place: its keys are the ids to look up and the values are replaced with the
     * base-data numbers. A blank entity name, a blank number field or an empty map leaves the map
     * unchanged, and ids not found keep their old values.
     */
    public static void loadBaseDataNumebr(Map<Long, String> idAndNumberCache, String baseDataName) {
        if (idAndNumberCache.isEmpty() || StringUtils.isBlank(baseDataName)) {
            return;
        }
        String number = (String) DapBuildVoucherCommonUtil.getBaseDataProp(baseDataName).get("number");
        if (StringUtils.isBlank(number)) {
            return;
        }
        DynamicObjectCollection datas = QueryServiceHelper.query(baseDataName, number + ",id", new QFilter[]{new QFilter("id", "in", idAndNumberCache.keySet())});
        for (DynamicObject data : datas) {
            long id = data.getLong("id");
            String num = data.getString(number);
            idAndNumberCache.put(id, num);
        }
    }

    /**
     * 生成分录编号：SIMPLE 模式直接使用序列ID，其余模式按组织、核算目的、期间在分布式锁下递增序号
     */
    public static List<String> generateXLANumber(XLANumberSrcModel model, int size) {
        // The mode comes from FahOptimizeControlPanel. SIMPLE returns size fresh ids from the
        // t_fah_acct_seq sequence as plain decimal strings with no prefix and no counter row;
        // every other mode uses the locked counter below.
        switch (FahOptimizeControlPanel.getXlaNumGenMode()) {
            case SIMPLE:
                return Arrays.stream(DB.genLongIds("t_fah_acct_seq", size)).mapToObj(Long::toString).collect(Collectors.toList());
            default:
                return generateXLANumber1(model, size);
        }
    }

    /**
     * synchronized serializes callers inside one JVM, and the distributed lock serializes them
     * across nodes. The lock name is fixed, so numbering for every org, purpose and period
     * combination is serialized together.
     */
    private static synchronized List<String> generateXLANumber1(XLANumberSrcModel model, int size) {
        List<String> result = new ArrayList<>(size);
        try (DLock dLock = DLock.create("buildxla_generatexlanumber_dlock").fastMode()) {
            // tryLock waits up to 2000 ms. If the lock is not acquired, nothing is read or written
            // and an IllegalStateException is thrown instead of returning numbers.
            if (dLock.tryLock(2000)) {
                // With no counter row yet, startSeq stays 0 and numbering starts at 1.
                int startSeq = 0;
                Long currId = 0L;
                Boolean isUpdate = false;
                // 查询当前序号
                String sql = "select fseq,fid from t_fah_acct_seq where forgnum = ? and facctpurpnum = ? and fperiodnum = ?";
                // model.getParam() must supply org number, accounting purpose number and period
                // number in that order to match the placeholders.
                try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, sql, model.getParam())) {
                    for (Row row : queryDataSet) {
                        currId = row.getLong("fid");
                        startSeq = row.getInteger("fseq");
                        isUpdate = true;
                        break;
                    }
                }
                String numberStart = model.genNumberStart();
                // Example: startSeq 41, size 3 and prefix P give P00000042, P00000043 and
                // P00000044, and 44 is stored. Numbers are padded to at least 8 digits with
                // grouping turned off, so 123456789 stays a plain 9-digit string.
                for (int i = 1; i <= size; i++) {
                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setGroupingUsed(false);
                    nf.setMinimumIntegerDigits(8);
                    String format = nf.format(startSeq + i);
                    result.add(numberStart + format);
                }
                // 回写最新序号
                if (isUpdate) {
                    String updateSql = "update t_fah_acct_seq set fseq = ?,fmodifytime = ? where fid = ?";
                    Object[] param = new Object[]{startSeq + size, new Date(), currId};
                    DB.execute(FAHCommonConstant.FI, updateSql, param);
                } else {
                    String insertSql = "insert into t_fah_acct_seq(fid,fseq,forgnum,facctpurpnum,fperiodnum,fmodifytime) values (?,?,?,?,?,?)";
                    // The new counter row takes its id from the same sequence that SIMPLE mode
                    // uses for numbers.
                    long newId = DB.genLongId("t_fah_acct_seq");
                    Object[] param = new Object[]{newId, startSeq + size, model.getOrgnum(), model.getAcctpurpnum(), model.getPeriodnum(), new Date()};
                    DB.execute(FAHCommonConstant.FI, insertSql, param);
                }
            } else {
                throw new IllegalStateException("Failed to acquire numbering lock buildxla_generatexlanumber_dlock within 2000 ms");
            }
        } catch (Exception e) {
            throw e;
        }
        return result;
    }

    /**
     * 查询来源分录行中指定字段的值，所有行取值一致时返回，否则或无数据时返回 null
     */
    public static Object[] queryTrackerAccountDataFromSrcXLA(Object[] params, List<String> fieldNameKey, List<Object> entityIds) {
        // params are bound in placeholder order: book id, source entry, line type id.
        if (params == null || fieldNameKey.isEmpty()) {
            return null;
        }
        StringBuilder sbd = new StringBuilder();
        for (String fk : fieldNameKey) {
            // Each field is aliased with its own name so that row.get(fieldName) finds it; the
            // trailing comma is cut off when the SQL is built.
            sbd.append("b.");
            sbd.append(fk);
            sbd.append(" as ");
            sbd.append(fk);
            sbd.append(",");
        }
        String queryFieldName = sbd.toString();
        // The entity ids are written into the IN list as text and are not bound as parameters.
        String join = StringUtils.join(entityIds.toArray(), ",");
        final String QUERY_TRACKER_ACCT_SQL = "select " + queryFieldName.substring(0, queryFieldName.length() - 1) + " from t_fah_ae_headers a left join t_fah_ae_lines b on a.fid = b.fid where a.fstatus = '4' and a.fbookid = ? and b.fsourceentry = ? and b.fsrc_billentryid in (" + join + ") and b.flinetypeid = ?";
        Object[] result = new Object[fieldNameKey.size()];
        boolean notData = true;
        boolean firstValue = true;
        try (DataSet queryDataSet = DB.queryDataSet("kd.fi.v2.fah.dao.FahGenerateXLADataDao", FAHCommonConstant.FI, QUERY_TRACKER_ACCT_SQL, params)) {
            for (Row row : queryDataSet) {
                notData = false;
                // The first row fills the result, and each later row must match it field by field,
                // with null matching only null. Rows (A,1),(A,1) return [A,1]; rows (A,1),(A,2)
                // return null.
                if (firstValue) {
                    for (int i = 0; i < fieldNameKey.size(); i++) {
                        result[i] = row.get(fieldNameKey.get(i));
                    }
                    firstValue = false;
                } else {
                    // 各行字段值不一致时返回 null
                    for (int i = 0; i < fieldNameKey.size(); i++) {
                        Object data = row.get(fieldNameKey.get(i));
                        Object resultData = result[i];
                        if (data == null) {
                            if (resultData != null) {
                                return null;
                            }
                        } else {
                            if (!data.equals(resultData)) {
                                return null;
                            }
                        }
                    }
                }
            }
        }
        // No rows also returns null, so a caller cannot tell missing data apart from conflicting
        // values.
        if (notData) {
            return null;
        }
        return result;
    }

    /**
     * 查询事件单行数据
     * 以事件单ID、来源单据分录ID、行规则ID三元组为键
     */
    public static Map<ThreeValueTuple<Long, Long, Long>, Object[]> getEventLineDataV2(Boolean isPreview, Set<Long> eventIds) {
        // The array layout is the same as in getEventLineData, but only one line is kept per key
        // of event id, source bill entry id and line rule id; a later row with the same key
        // replaces the earlier one.
        if (eventIds.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<ThreeValueTuple<Long, Long, Long>, Object[]> eventLineDataV2 = new HashMap<>(2000);

        Consumer<Row> consumer = row -> {
            Long eventId = row.getLong("fid");
            Long srcBillEntryId = row.getLong("fsrcbillentryid");
            Long lineRuleId = row.getLong("fsrclineruleid");
            Object[] lineData = new Object[]{srcBillEntryId, lineRuleId, row.get("famount"), row.getLong("fcurrencyid"), row.getLong("fentryid"), row.getLong("flinetypeid"), row.get("fsourceentry")};
            eventLineDataV2.put(new ThreeValueTuple<Long, Long, Long>(eventId, srcBillEntryId, lineRuleId), lineData);
        };
        getEventLineDataIn(isPreview, eventIds, consumer);
        return eventLineDataV2;
    }

}
