/*
 * Reads accounting-entry header and line rows from the FI database and prepares the data used to
 * generate GL vouchers. Event ids lead to header lookups: one overload fills caller-supplied
 * update parameter lists, another returns the header ids. preGenGLVoucherBillno builds unsaved
 * gl_voucher objects from fah_subledger headers that are not yet in t_gl_voucher and passes them
 * to genVoucherno, which groups them by organization and then by code-rule fields before
 * requesting batch numbers. loadXLAData and loadXLADataEntry build XLAVoucher models from the
 * header and line tables, reading the _tmp tables in preview mode. Every method is static, so no
 * state is kept between calls apart from the maps and lists that callers pass in.
 */
package kd.fi.v2.fah.dao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.coderule.api.CodeRuleEntryInfo;
import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.util.filter.QFilterBuilder;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.models.voucher.XLAVoucher;
import kd.fi.v2.fah.models.voucher.XLAVoucherEntry;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Description: fah查询与准备数据类
 */
public class FahGenerateVoucherDataDao {

    /**
     * For each matching header, appends one row to each of xlaHeadId, xlaUpdateHead and
     * xlaUpdateLine, and maps the header id to its source event id. The three lists therefore grow
     * in step and share the same index per header. The header id is the last element of every
     * update row.
     */
    public static void getXLAHeaderId(Set<Long> eventIds,
                                      List<Object[]> xlaHeadId,
                                      List<Object[]> xlaUpdateHead,
                                      List<Object[]> xlaUpdateLine,
                                      Map<Long, Long> headIdAndEventIdMap,
                                      Map<Long, String> xlaHeadIdAndGLVoucherNo
    ) {
        // Returning early avoids building an IN clause with zero placeholders.
        if (eventIds.isEmpty()) {
            return;
        }
        // The placeholder count must equal eventIds.size(), because the set's toArray() supplies
        // exactly one bind value per placeholder.
        String id_str = QFilterBuilder.buildSQLParamHolder(eventIds.size());
        // Bill-type-to-bizapp cache shared by all rows of this call, so metadata and the bizapp
        // query run at most once per distinct bill type.
        Map<String,String> billNameAndsys= new HashMap<>(8);
        // The NOT EXISTS clause leaves out headers that already have a row in t_fah_evt_tracker,
        // so headers that are already tracked produce no update rows.
        String sql = "select fid,forgid,fperiodid,fsrceventid,fsrc_billtype from t_fah_ae_headers hdr " +
                "where hdr.fsrceventid in " + id_str + " and not exists(" +
                " select 1 from t_fah_evt_tracker tracker where tracker.fxla_header_id = hdr.fid " +
                ")";
        try (DataSet queryDataSet =DB.queryDataSet(FahGenerateVoucherDataDao.class.getName(), FAHCommonConstant.FI, sql,eventIds.toArray())) {
            for (Row row : queryDataSet) {
                Long id = row.getLong(0);
                Long orgId = row.getLong(1);
                Long periodId = row.getLong(2);
                Long eventId = row.getLong(3);
                // Column 4 is fsrc_billtype; the lookup yields null for a blank bill type or an
                // unmatched app.
                String bizappByNum = getBizappByNum(row.getString(4),billNameAndsys);
                xlaHeadId.add(new Object[]{id});
                // The voucher number comes from the pre-generated map and is null when no number
                // was produced for this header id.
                xlaUpdateHead.add(new Object[]{xlaHeadIdAndGLVoucherNo.get(id),
                        "A", "4",bizappByNum, "", "1", "1",
                        id});
                xlaUpdateLine.add(new Object[]{"1", orgId, periodId, id});
                headIdAndEventIdMap.put(id, eventId);
            }
        }
    }

    /**
     * description: 方法作用-根据单据名称获取所属业务应用ID
     *
     * @param billName
     * @param billNameAndsys
     * @return: java.lang.String
     */
    public static String getBizappByNum(String billName,Map<String,String> billNameAndsys) {
        // A blank bill name returns null without touching the cache.
        if (StringUtils.isBlank(billName)) {
            return null;
        }
        // containsKey is used instead of a null check so that a cached null, meaning an earlier
        // miss, also skips the metadata and query work.
        if (billNameAndsys.containsKey(billName)) {
            return billNameAndsys.get(billName);
        }
        // The entity's app id is then matched against the number field of bos_devportal_bizapp to
        // find that app's record id.
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(billName);
        String appId=dataEntityType.getAppId();
        QFilter bizappidQfilter=new QFilter("number","=",appId);
        DynamicObjectCollection bizappObj = QueryServiceHelper.query("bos_devportal_bizapp", "id", new QFilter[]{bizappidQfilter});

        // A miss is cached as null, so later rows with the same bill type also return null at
        // once.
        if ( bizappObj==null || bizappObj.size()==0) {
            billNameAndsys.put(billName,null);
            return null;
        }
        // Only the first matching row's id is used.
        String bizapp=bizappObj.get(0).getString("id");
        billNameAndsys.put(billName,bizapp);
        return bizapp;
    }

    /**
     * Unlike the overload above, this lookup does not filter by the tracker table, so it returns
     * every header linked to the events; duplicate ids collapse in the set.
     */
    public static Set<Long> getXLAHeaderId(Set<Long> eventIds) {
        Set<Long> result = new HashSet<>(eventIds.size());
        if (eventIds.isEmpty()) {
            return result;
        }
        String id_str = QFilterBuilder.buildSQLParamHolder(eventIds.size());
        String sql = "select fid from t_fah_ae_headers where fsrceventid in " + id_str;
        try (DataSet queryDataSet = DB.queryDataSet(FahGenerateVoucherDataDao.class.getName(), FAHCommonConstant.FI, sql, eventIds.toArray())) {
            for (Row row : queryDataSet) {
                Long id = row.getLong("fid");
                result.add(id);
            }
        }
        return result;
    }

    public static Map<Long, String> preGenGLVoucherBillno(Set<Long> eventIds) {
        Map<Long, String> result = new HashMap<>(eventIds.size());
        if (eventIds.isEmpty()) {
            return result;
        }
        String id_str = QFilterBuilder.buildSQLParamHolder(eventIds.size());
        // Headers whose id already exists in t_gl_voucher are excluded. The voucher id is taken
        // from the header id below, so this skips headers that already have a voucher.
        String sql = "select fid from t_fah_ae_headers where fsrceventid in " + id_str + " and fid not in (select fid from t_gl_voucher)";
        Set<Long> headIds = new HashSet<>(eventIds.size());
        try (DataSet queryDataSet = DB.queryDataSet(FahGenerateVoucherDataDao.class.getName(), FAHCommonConstant.FI, sql, eventIds.toArray())) {
            for (Row row : queryDataSet) {
                Long headId = row.getLong("fid");
                headIds.add(headId);
            }
        }
        // Loads the full subledger objects for the remaining ids; a null or empty result yields an
        // empty map.
        Map<Object, DynamicObject> xlaDataMap = BusinessDataServiceHelper.loadFromCache("fah_subledger", new QFilter("id", "in", headIds).toArray());
        if (xlaDataMap == null || xlaDataMap.isEmpty()) {
            return result;
        }
        List<DynamicObject> glVouchers = new ArrayList<>(xlaDataMap.size());
        for (DynamicObject xla : xlaDataMap.values()) {
            // These gl_voucher objects are never saved; they only carry the fields that the code
            // rule may read, such as dates, org, period, book type and voucher type.
            DynamicObject voucherObj = BusinessDataServiceHelper.newDynamicObject("gl_voucher");
            voucherObj.set("bizdate", xla.get("bizdate"));
            voucherObj.set("bookeddate", xla.get("bookeddate"));
            voucherObj.set("org", xla.get("org"));
            voucherObj.set("period", xla.get("period"));
            voucherObj.set("sourcetype", "4");
            voucherObj.set("booktype", xla.get("booktype"));
            voucherObj.set("vouchertype", xla.get("vouchertype"));
            voucherObj.set("billstatus", "A");
            // Copying the header id into the voucher id makes the returned number map keyed by
            // header id, which getXLAHeaderId later reads through xlaHeadIdAndGLVoucherNo.
            voucherObj.set("id", xla.get("id"));
            glVouchers.add(voucherObj);
        }
        return genVoucherno(glVouchers);
    }

    /**
     * Returns a map from voucher id to generated number. An organization with no code rule gets no
     * entries, so callers must handle missing keys.
     */
    public static Map<Long, String> genVoucherno(List<DynamicObject> glVouchers) {
        Map<Long, String> result = new HashMap<>(glVouchers.size());
        if (glVouchers.isEmpty()) {
            return result;
        }
        // 凭证按照单据组织分组处理
        Map<Long, List<DynamicObject>> orgMap = new HashMap<>();
        for (DynamicObject obj : glVouchers) {
            // Grouping is by the id of the referenced org, because code rules are resolved per
            // organization.
            long orgId = obj.getLong("org.id"); // 组织
            orgMap.computeIfAbsent(orgId, p -> new ArrayList<>()).add(obj);
        }
        // One template object is reused for every organization's rule lookup; only billstatus and
        // org are set on it.
        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("gl_voucher");
        // 引入服务
        ICodeRuleService crservice = ServiceFactory.getService(ICodeRuleService.class);
        obj.set("billstatus", "A");
        for (Map.Entry<Long, List<DynamicObject>> entry : orgMap.entrySet()) {
            obj.set("org", entry.getKey());
            // 按组织获取凭证的编码规则（编码实体，编码对象，组织ID）
            CodeRuleInfo codeRule = crservice.getCodeRule("gl_voucher", obj, String.valueOf(entry.getKey()));
            List<DynamicObject> list = entry.getValue();
            // With a null code rule this organization's vouchers are skipped and receive no
            // number.
            if (null != codeRule) {
                List<CodeRuleEntryInfo> codeRuleEntry = codeRule.getRuleEntry();
                Map<String, String> bizField = new HashMap<>(4);
                Map<String, SimpleDateFormat> dateFormat = new HashMap<>(4);
                for (CodeRuleEntryInfo entryInfo : codeRuleEntry) {
                    // Only date entries ("2") and custom string entries ("8") become grouping
                    // fields; each date field also gets a SimpleDateFormat built from that entry's
                    // format.
                    if (entryInfo.getAttributeType().equals("2")) { // 日期
                        bizField.put(entryInfo.getValueAtribute(), entryInfo.getAttributeType());
                        dateFormat.put(entryInfo.getValueAtribute(), new SimpleDateFormat(entryInfo.getFormat()));
                    }
                    if (entryInfo.getAttributeType().equals("8")) { // 自定义字符串
                        bizField.put(entryInfo.getValueAtribute(), entryInfo.getAttributeType());
                    }
                }
                setVoucherNumber("gl_voucher", list, result, bizField, dateFormat, crservice);
            }
        }
        return result;
    }

    /**
     * Splits the vouchers into groups whose code-rule field values match, then requests one
     * consecutive batch of numbers per group. Results are written into the shared result map.
     */
    private static void setVoucherNumber(String entityNumber, List<DynamicObject> vouchers, Map<Long, String> result, Map<String, String> bizField, Map<String, SimpleDateFormat> dateFormat, ICodeRuleService crservice) {
        if (vouchers.isEmpty()) {
            return;
        }
        // 按编码规则中的指定字段分组
        Map<String, List<DynamicObject>> keyMap = new HashMap<>();
        for (DynamicObject dt : vouchers) {
            StringBuilder sb = new StringBuilder();
            // Iteration order of bizField is fixed for one map, so every voucher's key lists its
            // field values in the same order.
            for (Map.Entry<String, String> entry : bizField.entrySet()) {
                String field = entry.getKey();
                if ("2".equals(entry.getValue())) {
                    // A null date contributes only the separator, so vouchers with a null date
                    // group together.
                    if (null == dt.getDate(field)) {
                        sb.append("-");
                        continue;
                    }
                    sb.append(dateFormat.get(field).format(dt.getDate(field))).append("-");
                } else {
                    // Reached for non-date fields; only type "8" adds a value, using the voucher's
                    // string for that field.
                    if (bizField.get(field).equals("8")) {
                        sb.append(dt.getString(field)).append("-");
                    }
                }
            }
            // With no grouping fields sb stays empty and this constant becomes the key, which puts
            // every voucher of the organization into one batch.
            String key_cache = "key_cache";
            if (sb.length() > 0) {
                // Drops the trailing separator, for example a formatted date "X1" and string "S"
                // build "X1-S-", which becomes the key "X1-S".
                key_cache = sb.substring(0, sb.length() - 1);
            }

            if (keyMap.get(key_cache) == null) {
                List<DynamicObject> subList = new ArrayList<>();
                subList.add(dt);
                keyMap.put(key_cache, subList);
            } else {
                keyMap.get(key_cache).add(dt);
            }
        }
        // 为不同分组的凭证生成连续单据号编码
        for (Map.Entry<String, List<DynamicObject>> ety : keyMap.entrySet()) {
            List<DynamicObject> subList = ety.getValue();
            // The first voucher of the group stands in for the whole group when numbers are
            // requested, since all share the same key field values.
            DynamicObject subObj = subList.get(0);
            subObj.set("billstatus", "A");
            // Requests subList.size() numbers at once; the i-th voucher in list order receives
            // billNo[i], keyed by its id.
            String[] billNo = crservice.getBatchNumber("gl_voucher", subObj, subObj.getString("org.id"), subList.size());
            int i = 0;
            for (DynamicObject ext : subList) {
                Long id = ext.getLong("id");
                result.put(id, billNo[i]);
                i++;
            }
        }
    }


    /**
     * description: 方法作用-根据登记号,获取子账数据的值
     *
     * @param ids
     * @param includeEntry
     * @param isPreview
     * @return: java.util.List<kd.fi.v2.fah.models.voucher.XLAVoucher>
     */
    public static List<XLAVoucher> loadXLAData(List<Long> ids, Boolean includeEntry, Boolean isPreview) {
        // Returns one XLAVoucher per header row found, in query order. Ids with no header row are
        // simply absent from the result.
        List<XLAVoucher> result = new ArrayList<>();
        if (ids.isEmpty() ) {
            return result;
        }
        String id_str = QFilterBuilder.buildSQLParamHolder(ids.size());
        List<XLAVoucherEntry> entryRows = new ArrayList<>(ids.size());
        Map<Long, List<XLAVoucherEntry>> xlaIdLineMap;
        // Passing isBigEntry false loads every line of the given headers in one pass; the maxSize
        // and lastEntryId arguments then have no effect. Lines are grouped by header id.
        if (includeEntry) {
            loadXLADataEntry(ids, false,isPreview,entryRows,1000000,0L);
            xlaIdLineMap = entryRows.stream().collect(Collectors.groupingBy(XLAVoucherEntry::getId));
        } else {
            xlaIdLineMap = Collections.emptyMap();
        }
        // Preview mode reads the _tmp header table, matching the _tmp line table chosen in
        // loadXLADataEntry.
        String tableName="";
        if (isPreview){
            tableName="t_fah_ae_headers_tmp";
        }else {
            tableName="t_fah_ae_headers";
        }
        String sql = "select fid,fbooktypeid,fbookid,forgid,fperiodid,ftypeid,fdescription,fbizdate," +
                "fbookeddate,fsrc_systype,fsrc_sysid,fsrc_billtype,fsrc_billid," +
                "fsrc_billno,fattachments,floc_debitamt," +
                "floc_creditamt,floc_currencyid,fsrceventid,facctruleid," +
                "facctruleversion,fcreatorid,fcreatetime,frequestid,fmergegrpkey," +
                "freversestatus,frelateid,facctpurposeid ,fmergeruleid,fextfields from "+tableName+" where fid in " + id_str;
        try (DataSet queryDataSet = DB.queryDataSet(FahGenerateVoucherDataDao.class.getName(), FAHCommonConstant.FI, sql, ids.toArray())) {
            for (Row row : queryDataSet) {
                XLAVoucher voucher = new XLAVoucher();
                long vid=row.getLong("fid");
                voucher.setId(vid);
                voucher.setBookTypeId(row.getLong("fbooktypeid"));
                voucher.setBookId(row.getLong("fbookid"));
                voucher.setOrgId(row.getLong("forgid"));
                voucher.setPeriodId(row.getLong("fperiodid"));
                voucher.setVchTypeId(row.getLong("ftypeid"));
                voucher.setDescription(row.getString("fdescription"));
                voucher.setBizDate(row.getDate("fbizdate"));
                voucher.setBookedDate(row.getDate("fbookeddate"));
                voucher.setSourceSysId(row.getLong("fsrc_sysid"));
                voucher.setSourceType(row.getLong("fsrc_systype"));
                voucher.setSourceBillType(row.getString("fsrc_billtype"));
                voucher.setSourceBillId(row.getLong("fsrc_billid"));
                voucher.setSourceBillNo(row.getString("fsrc_billno"));
                voucher.setAttachment(row.getInteger("fattachments"));
                voucher.setLocalCurrencyId(row.getLong("floc_currencyid"));// 本币ID
                voucher.setCreditlocamount(row.getBigDecimal("floc_creditamt"));
                voucher.setDebitlocamount(row.getBigDecimal("floc_debitamt"));
                voucher.setSrcEventId(row.getLong("fsrceventid"));
                Long acctruleid =row.getLong("facctruleid");
                voucher.setAcctRuleId(acctruleid);
                voucher.setAcctRuleVersion(row.getInteger("facctruleversion"));
                voucher.setCreatorId(row.getLong("fcreatorid"));
                voucher.setCreateTime(row.getDate("fcreatetime"));
                voucher.setBillMergeField(row.getString("fmergegrpkey"));
                voucher.setMergeRuleId(row.getLong("fmergeruleid"));
                voucher.setAcctPurposeId(row.getLong("facctpurposeid"));
                voucher.setRequestId(row.getLong("frequestid"));
                voucher.setExtfields(row.getString("fextfields"));
                // Each line inherits org, period, source bill number and local currency from its
                // header row, since these are not read from the line table. A header with no lines
                // gets null entry rows.
                if (includeEntry) {
                    List<XLAVoucherEntry> entrys = xlaIdLineMap.get(vid);
                    if (null != entrys) {
                        for (XLAVoucherEntry entry : entrys) {
                            entry.setOrgId(row.getLong("forgid"));
                            entry.setPeriodId(row.getLong("fperiodid"));
                            entry.setSrcBillno(row.getString("fsrc_billno"));
                            entry.setLocalCurrencyId(row.getLong("floc_currencyid"));
                        }
                    }
                    voucher.setEntryRows(entrys);
                }
                result.add(voucher);
            }
        }
        return result;
    }

    /**
     * description: 方法作用-根据条件获取表体数据
     *
     * @param ids 登记号
     * @param isBigEntry 是否为大分录
     * @param isPreview 是否预览
     * @param xlaEntry 返回数据集
     * @param maxSize 大分录时单次加载的最大分录数
     * @param lastEntryId 上次加载的最后那一条分录id
     *
     * @return: java.lang.Long 未加载完时返回下一条分录id，否则返回0
     */
    public static Long loadXLADataEntry(List<Long> ids, boolean isBigEntry,Boolean isPreview,List<XLAVoucherEntry> xlaEntry,int maxSize,Long lastEntryId) {
        // Appends line models to xlaEntry and returns the entry id to resume from, or 0 when
        // everything was read or isBigEntry is false.
        Long result=0L;
        if (ids.isEmpty()) {
            return result;
        }
        // In normal mode collection starts with the first row; in big-entry mode rows are skipped
        // until lastEntryId is reached.
        boolean startQuery = !isBigEntry;
        SqlBuilder sql = new SqlBuilder();

        String tableName="";
        if (isPreview){
            tableName="t_fah_ae_lines_tmp";
        }else {
            tableName="t_fah_ae_lines";
        }
        // Ordering by fentryid makes resume-by-entry-id deterministic across successive big-entry
        // calls.
        sql.append("select fentryid,fid,fseq,faccountid,fcurrencyid,fmeasureunitid,fassgrpid,fori_debit,fori_credit,", new Object[]{})
                .append("flocal_debit,flocal_credit,flocal_exchangerate,fquantity,fprice,fdescription,fmaincf_itemid,", new Object[]{})
                .append("fmaincf_amount,fsupcf_itemid,fsupcf_amount,fexpire_date,fbusinessnum,fsrc_eventlineid,fsrc_billentryid,",new Object[]{})
                .append("fmaincf_assgrpid,flinetypeid,fentrydc,fneedmerge,fsourceentry,fcomassist1id,fcomassist2id,fextfields from "+tableName+" where ", new Object[]{})
                .appendIn(" fid ", ids.toArray())
                .append(" order by fentryid", new Object[]{});
        try (DataSet queryDataSet = DB.queryDataSet(FahGenerateVoucherDataDao.class.getName(), FAHCommonConstant.FI, sql)) {
            for (Row row : queryDataSet) {
               Long entryId= row.getLong("fentryid");
               // The size check runs before a row is added and counts entries already in the list.
               // Example: with maxSize 2 and an empty list, rows 1 to 3 are added, and at row 4
               // the size is 3, so row 4's id is returned.
               if (isBigEntry && xlaEntry.size()>maxSize){
                   result=entryId;
                   break;
               }
                // A lastEntryId of 0 starts at the first row; otherwise collection starts at the
                // row equal to lastEntryId, inclusive, so passing back the returned id resumes at
                // that same row.
                if (!startQuery && (lastEntryId.equals(entryId) || lastEntryId==0)){
                    startQuery=true;
                }
                if (startQuery) {
                    XLAVoucherEntry voucherEntry = new XLAVoucherEntry();
                    voucherEntry.setId(row.getLong("fid"));
                    voucherEntry.setEntryId(entryId);
                    voucherEntry.setSeq(row.getInteger("fseq"));
                    voucherEntry.setAccountId(row.getLong("faccountid"));
                    voucherEntry.setOriCurrencyId(row.getLong("fcurrencyid"));
                    voucherEntry.setUnitId(row.getLong("fmeasureunitid"));
                    voucherEntry.setAssgrpId(row.getLong("fassgrpid"));
                    voucherEntry.setOriDebit(row.getBigDecimal("fori_debit"));
                    voucherEntry.setOriCredit(row.getBigDecimal("fori_credit"));
                    voucherEntry.setLocalDebit(row.getBigDecimal("flocal_debit"));
                    voucherEntry.setLocalCredit(row.getBigDecimal("flocal_credit"));
                    voucherEntry.setLocalExchangeRate(row.getBigDecimal("flocal_exchangerate"));
                    voucherEntry.setQty(row.getBigDecimal("fquantity"));
                    voucherEntry.setPrice(row.getBigDecimal("fprice"));
                    voucherEntry.setDescription(row.getString("fdescription"));
                    voucherEntry.setMaincfitemID(row.getLong("fmaincf_itemid"));
                    voucherEntry.setMaincfamount(row.getBigDecimal("fmaincf_amount"));
                    voucherEntry.setMaincfassgrp(row.getLong("fmaincf_assgrpid"));
                    voucherEntry.setSupcfitemID(row.getLong("fsupcf_itemid"));
                    voucherEntry.setSupcfamount(row.getBigDecimal("fsupcf_amount"));
                    voucherEntry.setExpireDate(row.getDate("fexpire_date"));
                    voucherEntry.setBusinessnum(row.getString("fbusinessnum"));
                    voucherEntry.setSrcEventLineId(row.getLong("fsrc_eventlineid"));
                    voucherEntry.setSrcBillEntryId(row.getLong("fsrc_billentryid"));
                    voucherEntry.setLineTypeId(row.getLong("flinetypeid"));
                    voucherEntry.setDcDirectory(row.getInteger("fentrydc"));
                    voucherEntry.setNeedMerge(row.getBoolean("fneedmerge"));
                    voucherEntry.setSrcEntry(row.getString("fsourceentry"));
                    voucherEntry.setComAssist1ID(row.getLong("fcomassist1id"));
                    voucherEntry.setComAssist2ID(row.getLong("fcomassist2id"));
                    voucherEntry.setExtFields(row.getString("fextfields"));
                xlaEntry.add(voucherEntry);
                }
            }
        }
        // 0 also results when the loop ends without reaching the size limit.
        return result;
    }

    /**
     * Maps each account book id to the begin date of its current period. Books that are not found
     * are absent from the map.
     */
    public static Map<Long, Date> queryBookCurrPeriodBeginData(List<Long> bookIds) {
        Map<Long, Date> result = new HashMap<>(bookIds.size());
        if (bookIds.isEmpty()) {
            return result;
        }
        QFilter filter = new QFilter("id", "in", bookIds);
        // The current period's date fields are aliased as begindate and enddate so that the row
        // can be read by those short names below.
        DynamicObjectCollection bookCol = QueryServiceHelper.query("gl_accountbook", "id,curperiod.id,curperiod.enddate enddate,curperiod.begindate begindate", new QFilter[]{filter});
        for (DynamicObject book : bookCol) {
            Long bookid = book.getLong("id");
            Date begindate = book.getDate("begindate");
            result.put(bookid, begindate);
        }
        return result;
    }
}
