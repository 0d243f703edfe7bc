/*
 * Rewrites voucher-template summary columns and business-voucher entry ownership through direct
 * SQL. upgradeVchTemplateMultiLang takes a distributed lock and reads every template's XML. It
 * rebuilds the accounting-org, date and voucher-type columns with getDateNumber and
 * getVoucherTypeIds, then batch-updates them. A second chain turns org and booked-date filters
 * into GL voucher ids, and getTrackerInfo groups tracker rows by template, voucher and bill type.
 * updateReverseDataByVoucherIds then sends each voucher either to updateOnlyOneBillData or to
 * dealWithMutiBills, which set fbelongsbill and fbelongsbillid on entries.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.dlock.DLock;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.LinkEntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchFormulaFilterSetRow;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplVoucherType;
import kd.fi.ai.VchTplVoucherTypes;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * vch模版多语方案工具类
 */
public class VchTemplateMultiLangUtil {

    private static final Log logger = LogFactory.getLog(VchTemplateMultiLangUtil.class);

    private static final String VCHTEMP_PROGRESS = "ai_vchtemp_progress";

    /**
     * Shows the progress form modally and passes the caller's page id under the custom parameter
     * pageId.
     */
    public static void openProgressBar(IFormView view) {
        FormShowParameter param = new FormShowParameter();
        param.setFormId(VCHTEMP_PROGRESS);
        param.getOpenStyle().setShowType(ShowType.Modal);
        param.getCustomParams().put("pageId", view.getPageId());
        view.showForm(param);
    }

    public static void upgradeVchTemplateMultiLang() {
        logger.info("start upgradeVchTemplateMultiLang...");
        // fastMode plus tryLock does not wait: when another holder has the lock, the whole upgrade
        // is skipped and only the closing log line is written. The try-with-resources releases the
        // lock on every path, including exceptions.
        try (DLock lock = DLock.create("lockKey$upgradeVchTemplate$MultiLangList").fastMode()) {
            if (lock.tryLock()) {
                logger.info("start upgradeVchTemplateMultiLang lock.tryLock success...");
                List<Object[]> params = new LinkedList<>();
                String querySql = "select fid,fxml,facctorgid, fvoucherdatedesc, fvchtypedesc, fbizdatedesc from t_ai_vchtemplate ";
                // The query has no where clause, so every template row is scanned in one pass.
                try (DataSet queryDataSet = DB.queryDataSet(VchTemplateMultiLangUtil.class.getName(), FAHCommonConstant.AI, querySql);){
                    Iterator<Row> iterator = queryDataSet.iterator();
                    while (iterator.hasNext()) {
                        Row row = iterator.next();
                        String fxml = row.getString("fxml");
                        // Rows with empty XML get no parameter array, so their stored columns stay
                        // unchanged.
                        if (StringUtils.isEmptyEx(fxml)) {
                            continue;
                        }
                        // Slots follow the placeholder order of the update statement: accounting
                        // org, voucher date, voucher type, business date, fid. That is why they
                        // are filled out of index order, and swapping an index would write a value
                        // into the wrong column.
                        Object[] param = new Object[5];
                        VCHTemplate vchTemplate = VCHTemplate.deserializeFromString(fxml, null);
                        //处理核算主体
                        param[0] = vchTemplate.getAcctOrgSet();
                        //处理凭证类型
                        param[2] = getVoucherTypeIds(vchTemplate.getVchTypesSet(), row.getString("fvchtypedesc"));
                        //处理业务日期
                        param[3] = getDateNumber(vchTemplate.getBizDateSet2(), row.getString("fbizdatedesc"));
                        //处理凭证日期
                        param[1] = getDateNumber(vchTemplate.getVchDateSet2(), row.getString("fvoucherdatedesc"));
                        //处理模板id
                        param[4] = row.get("fid");
                        params.add(param);
                    }
                }
                // When no row produced parameters, the method returns before the final end log.
                if (!params.isEmpty()) {
                    String sql = "update t_ai_vchtemplate set facctorgid = ?, fvoucherdatedesc = ?, fvchtypedesc = ?, fbizdatedesc = ? where fid = ?";
                    DB.executeBatch(FAHCommonConstant.AI, sql, params);
                    logger.info("end upgradeVchTemplateMultiLang update data success...");
                } else {
                    logger.info("start upgradeVchTemplateMultiLang params empty...");
                    return;
                }
            }
        }
        logger.info("end upgradeVchTemplateMultiLang...");
    }

    public static void updateTempMultiLangParam(String value) {
        // The parameter row is updated first and its cache entry removed afterwards, so the next
        // read of ai.dap.vchtemplate.multilang loads the new value rather than a cached old one.
        String sysParamSql = "update t_ai_sysparam set fvalue = ? where fkey = 'ai.dap.vchtemplate.multilang'";
        DB.execute(FAHCommonConstant.AI, sysParamSql, new Object[] {value});
        SysParamConfig.removeCache("ai.dap.vchtemplate.multilang");
    }

    /**
     * 获取多语日期内容，超长时返回原值
     *
     * @param vchDateSet 日期设置VCHExpireDate
     * @param value      超长时返回的原值
     * @return String 多语日期设置内容
     */
    public static String getDateNumber(VchExpireDate vchDateSet, String value) {
        // A null setting, or one with no items, falls back to value. Each item's field expression
        // becomes a LinkedHashMap, so the JSON keys keep the order ExprTran, Expression,
        // Description. The JSON is used only when shorter than 500 characters; a 620-character
        // result returns the original value instead.
        if (null != vchDateSet) {
            List<VchFormulaFilterSetRow> itemList = vchDateSet.getItems();
            List<Map<String, String>> list = new LinkedList<>();
            for (VchFormulaFilterSetRow item : itemList) {
                Map<String, String> map = new LinkedHashMap<>();
                //取模版的标准字段内容
                VchTplExpression fieldExp = item.getFieldExp();
                map.put("ExprTran", fieldExp.getExprTran());
                map.put("Expression", fieldExp.getExpression());
                // Description is stored as its toString form, not as a nested object.
                map.put("Description", fieldExp.getDescription().toString());
                list.add(map);
            }
            if (!list.isEmpty()) {
                String jsonStr = SerializationUtils.toJsonString(list);
                if (jsonStr.length() < 500) {
                    return jsonStr;
                }
            }
        }
        return value;
    }

    /**
     * 获取凭证模板类型，以斜杠分隔，超长时返回原值
     *
     * @param vchTypesSet   凭证类型设置VchTplVoucherTypes
     * @param vchTypeDesc   超长时返回的原值
     * @return String       凭证类型设置内容
     */
    public static String getVoucherTypeIds(VchTplVoucherTypes vchTypesSet, String vchTypeDesc) {
        // Group ids are joined with a trailing slash that is then cut off: ids 11 and 22 build
        // "11/22/" and return "11/22". The length check runs before the cut, so a builder of 500
        // characters or more keeps vchTypeDesc. An empty item list also keeps it.
        if (null != vchTypesSet) {
            StringBuilder sb = new StringBuilder();
            List<VchTplVoucherType> items = vchTypesSet.getItems();
            for (VchTplVoucherType item : items) {
                sb.append(item.getVchGrpId()).append("/");
            }
            if (sb.length() > 0 && sb.length() < 500) {
                sb.delete(sb.length() - 1, sb.length());
                vchTypeDesc = sb.toString();
            }
        }
        return vchTypeDesc;
    }

    /**
     * Counts distinct business vouchers that have entries and whose header org is in orgIdSet. The
     * correlation tab.fid = bizvch.fid is appended last so the optional date conditions can sit
     * inside the exists clause.
     */
    public static int queryExistEntryByOrgIdBookDate(Set<Object> orgIdSet, Object bookDateStart, Object bookDateEnd) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select count(distinct tab.fid) sum from t_ai_bizvoucherentry tab ")
           .append("where exists ( ")
           .append("select 1 from  t_ai_bizvoucher bizvch where ")
           .appendIn("bizvch.forgid ", orgIdSet.toArray());
        // The booked-date range applies only when both bounds are non-null; a single bound is
        // ignored.
        if (bookDateStart != null && bookDateEnd != null) {
            sql.append("and bizvch.fbookeddate >= ? ", new Object[] {bookDateStart});
            sql.append("and bizvch.fbookeddate <= ? ", new Object[] {bookDateEnd});
        }
        sql.append("and tab.fid = bizvch.fid)");
        int sum = 0;
        try (DataSet dataSet = DB.queryDataSet(VchTemplateMultiLangUtil.class.getName(), DBRoute.of("fi"), sql)) {
            // The aggregate yields one row; if none comes back, the count stays 0.
            if (dataSet.hasNext()) {
                sum = dataSet.next().getInteger("sum");
            }
        }
        return sum;
    }

    /**
     * Marks fexistentry = '1' on each business-voucher header that has entries and matches the
     * same org and date filter as the count query.
     */
    public static void updateExistEntryByOrgIdBookDate(Set<Object> orgIdSet, Object bookDateStart, Object bookDateEnd) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("update t_ai_bizvoucher set fexistentry = '1' where fid in ( ")
           .append("select distinct tab.fid from t_ai_bizvoucherentry tab ")
           .append("where exists ( ")
           .append("select 1 from  t_ai_bizvoucher bizvch where ")
           .appendIn("bizvch.forgid ", orgIdSet.toArray());
        if (bookDateStart != null && bookDateEnd != null) {
            sql.append("and bizvch.fbookeddate >= ? ", new Object[] {bookDateStart});
            sql.append("and bizvch.fbookeddate <= ? ", new Object[] {bookDateEnd});
        }
        // The doubled parenthesis closes both the exists subquery and the outer in list.
        sql.append("and tab.fid = bizvch.fid))");
        logger.info("orgIdSet={},bookDateStart={},bookDateEnd={}", orgIdSet, bookDateStart, bookDateEnd);
        DB.execute(FAHCommonConstant.AI, sql);
        logger.info("updateExistEntryByOrgIdBookDate end");
    }

    /**
     * Collects distinct GL voucher ids from headers that have an entry with fbelongsbillid equal
     * to 0, under the same org and optional date filter. The set removes duplicates across
     * headers.
     */
    public static Set<Long> queryVoucherIdByOrgIdBookDate(Set<Object> orgIdSet, Object bookDateStart, Object bookDateEnd) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select distinct bizHdr.fglvoucherid voucherid from t_ai_bizvoucherentry tab inner join t_ai_bizvoucher bizHdr on ")
           .append("bizHdr.fid = tab.fid and tab.fbelongsbillid = 0 where exists ( ")
           .append("select 1 from  t_ai_bizvoucher bizvch where ")
           .appendIn("bizvch.forgid ", orgIdSet.toArray());
        if (bookDateStart != null && bookDateEnd != null) {
            sql.append("and bizvch.fbookeddate >= ? ", new Object[] {bookDateStart});
            sql.append("and bizvch.fbookeddate <= ? ", new Object[] {bookDateEnd});
        }
        sql.append("and tab.fid = bizvch.fid)");
        Set<Long> voucherIdSet = new HashSet<>();
        try (DataSet dataSet = DB.queryDataSet(VchTemplateMultiLangUtil.class.getName(), DBRoute.of("fi"), sql)) {
            for (Row row : dataSet) {
                voucherIdSet.add(row.getLong("voucherid"));
            }
        }
        return voucherIdSet;
    }

    /**
     * Vouchers are split by how many bill types their tracker rows hold, not by bill count. A
     * voucher whose two bills share one type still takes the single-bill path and is collected
     * into one batch update at the end.
     */
    public static void updateReverseDataByVoucherIds(Set<Long> voucherIdSet) {
        // {
        // 凭证模板ID：{
        // 凭证ID：{
        // 单据类型：{
        // 单据ID
        // }
        // }
        // }
        // }
        Map<Long, Map<Long, Map<String, Set<Long>>>> trackerInfo = getTrackerInfo(voucherIdSet);
        Set<Long> onlyOneBillSet = new HashSet<>();

        for (Map.Entry<Long, Map<Long, Map<String, Set<Long>>>> tempEntry : trackerInfo.entrySet()) {
            Map<Long, Map<String, Set<Long>>> tempEntryValue = tempEntry.getValue();
            for (Map.Entry<Long, Map<String, Set<Long>>> voucherEntry : tempEntryValue.entrySet()) {
                Long voucherEntryKey = voucherEntry.getKey();
                Map<String, Set<Long>> voucherEntryValue = voucherEntry.getValue();
                if (voucherEntryValue.size() == 1) {
                    onlyOneBillSet.add(voucherEntryKey);
                } else {
                    dealWithMutiBills(voucherEntryKey, voucherEntryValue);
                }
            }
        }

        if (!onlyOneBillSet.isEmpty()) {
            updateOnlyOneBillData(onlyOneBillSet);
        }
    }

    /**
     * Loads every entry of the business vouchers posted to this GL voucher and maps each source
     * bill entry id to its business entry ids. It then looks up, per bill type, which entity table
     * holds each source entry id. A source id is credited to the first entity whose table contains
     * it, because matched ids are removed from the pending set.
     */
    private static void dealWithMutiBills(Long voucherEntryKey, Map<String, Set<Long>> voucherEntryValue) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fentryid,fid,fsourcebillentryid,frelentitykey,fsourceentrykey,fbelongsbill,fbelongsbillid from t_ai_bizvoucherentry where",
                   new Object[] {});
        sql.append(" fid in (select fid from t_ai_bizvoucher where fglvoucherid =? )", new Object[] {voucherEntryKey});
        Map<Long, Set<Long>> sourceEntryIdMap = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet("BizVoucherDao.getBizVoucherRefreshDtoList", FAHCommonConstant.AI, sql)) {
            for (Row row : dataSet) {
                sourceEntryIdMap.computeIfAbsent(row.getLong("fsourcebillentryid"), k -> new HashSet<>()).add(row.getLong("fentryid"));
            }
        }
        Set<Long> entryBillEntrySet = new HashSet<>(sourceEntryIdMap.keySet());
        List<Object[]> dapParams = new ArrayList<>(16);
        for (Map.Entry<String, Set<Long>> voucherEntry : voucherEntryValue.entrySet()) {
            MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(voucherEntry.getKey());
            Collection<EntityType> mainEntityTypes = mainEntityType.getAllEntities().values();
            for (EntityType entityType : mainEntityTypes) {
                // Link entries and entities without a table alias cannot be queried by existData,
                // so they are skipped.
                if (entityType instanceof LinkEntryType || StringUtils.isEmpty(entityType.getAlias())) {
                    continue;
                }
                // Once every source entry id is resolved, the entity scan stops. Later bill types
                // then break at once, because the pending set stays empty.
                if (entryBillEntrySet.isEmpty()) {
                    break;
                }
                Set<Long> datas = existData(entityType.getAlias(), entityType.getDBRouteKey(), entityType.getPrimaryKey().getAlias(), entryBillEntrySet);
                // Removal happens before the empty check so that ids already resolved are never
                // queried against later entities or bill types.
                entryBillEntrySet.removeAll(datas);
                if (datas.isEmpty()) {
                    continue;
                }
                // Checks which tracked bills of this type still exist in the main table. Without
                // one, the matched entries stay pending nowhere and get no row here.
                Set<Long> belongsIdSet =
                        existData(mainEntityType.getAlias(), mainEntityType.getDBRouteKey(), mainEntityType.getPrimaryKey().getAlias(), voucherEntry.getValue());
                if (belongsIdSet.isEmpty()) {
                    continue;
                }
                // When several tracked bills exist, the first one from HashSet iteration is taken,
                // and every matched entry of this entity gets that single bill id.
                Long billId = belongsIdSet.iterator().next();
                for (Long entryBillId : datas) {
                    Set<Long> bizEntryIdSet = sourceEntryIdMap.get(entryBillId);
                    for (Long entryId : bizEntryIdSet) {
                        dapParams.add(new Object[] {voucherEntry.getKey(), billId, entryId});
                    }
                }
            }
        }
        // Source entries not found in any entity table fall back to the header-level source bill
        // via updateReVerseFieldData.
        if (!entryBillEntrySet.isEmpty()) {
            // 处理反写数据
            Set<Long> bizVoucherEntryIdSet = new HashSet<>();
            for (Long entryBillId : entryBillEntrySet) {
                bizVoucherEntryIdSet.addAll(sourceEntryIdMap.get(entryBillId));
            }
            // This runs before updateBizVchEntryInfo, so its header-wide writes are overwritten by
            // the per-entry assignments for entries that were matched.
            updateReVerseFieldData(bizVoucherEntryIdSet);
        }
        if (!dapParams.isEmpty()) {
            updateBizVchEntryInfo(dapParams);
        }
    }

    /**
     * Finds the headers owning the given entries and writes each header's source bill type and id
     * onto every entry of that header. The update keys on fid, so sibling entries are rewritten
     * too.
     */
    private static void updateReVerseFieldData(Set<Long> bizVoucherEntryIdSet) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fid,fsourcebill,fsourcebillid from t_ai_bizvoucher t").appendIn("where fid in (select fid from t_ai_bizvoucherentry where fentryid ",
                                                                                           bizVoucherEntryIdSet.toArray()).append(")");
        List<Object[]> dapParams = new ArrayList<>(16);
        try (DataSet dataSet = DB.queryDataSet(VchTemplateMultiLangUtil.class.getName(), DBRoute.of("fi"), sql)) {
            for (Row row : dataSet) {
                dapParams.add(new Object[] {row.getString("fsourcebill"), row.getLong("fsourcebillid"), row.getLong("fid")});
            }
        }
        logger.info("updateReVerseFieldData={}", bizVoucherEntryIdSet);
        String bizVoucherSql = "update t_ai_bizvoucherentry set fbelongsbill = ?,fbelongsbillid = ? where fid = ?";
        DB.executeBatch(DBRoute.of("ai"), bizVoucherSql, dapParams);
        logger.info("updateReVerseFieldData end");
    }

    /**
     * 更新分录的归属单据
     *
     * @param dapParams 待处理的数据
     */
    public static void updateBizVchEntryInfo(List<Object[]> dapParams) {
        if (dapParams.isEmpty()) {
            return;
        }
        String bizVoucherSql = "update t_ai_bizvoucherentry set fbelongsbill = ?,fbelongsbillid = ? where fentryid = ?";
        DB.executeBatch(DBRoute.of("ai"), bizVoucherSql, dapParams);
    }

    /**
     * Returns the subset of keySet present in the given table, read on the entity's own route.
     * Alias and key are concatenated into the SQL text. Callers pass non-empty sets: the pending
     * set is checked first, and tracker bill sets always hold at least one id.
     */
    private static Set<Long> existData(String alias, String routeKey, String primaryKey, Set<Long> keySet) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select ", new Object[] {});
        sql.append(primaryKey, new Object[] {});
        sql.append(" from ", new Object[] {});
        sql.append(alias, new Object[] {});
        sql.append(" where ", new Object[] {});
        sql.appendIn(primaryKey, keySet.toArray());
        Set<Long> valueSet = new HashSet<>();
        try (DataSet dataSet = DB.queryDataSet("BizVoucherDao.existData", DBRoute.of(routeKey), sql)) {
            for (Row row : dataSet) {
                valueSet.add(row.getLong(primaryKey));
            }
        }
        return valueSet;
    }

    /**
     * Uses each header's own source bill as the owner of all its entries. This covers vouchers
     * whose tracker rows name a single bill type.
     */
    private static void updateOnlyOneBillData(Set<Long> onlyOneBillSet) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fid,fsourcebill,fsourcebillid from t_ai_bizvoucher t").appendIn("where fglvoucherid ", onlyOneBillSet.toArray());
        List<Object[]> dapParams = new ArrayList<>(16);
        try (DataSet dataSet = DB.queryDataSet(VchTemplateMultiLangUtil.class.getName(), DBRoute.of("fi"), sql)) {
            for (Row row : dataSet) {
                dapParams.add(new Object[] {row.getString("fsourcebill"), row.getLong("fsourcebillid"), row.getLong("fid")});
            }
        }
        logger.info("onlyOneBillSet={}", onlyOneBillSet);
        String bizVoucherSql = "update t_ai_bizvoucherentry set fbelongsbill = ?,fbelongsbillid = ? where fid = ?";
        DB.executeBatch(DBRoute.of("ai"), bizVoucherSql, dapParams);
        logger.info("updateOnlyOneBillData end");
    }

    /**
     * Groups tracker rows as template id, then voucher id, then bill type, then source bill ids,
     * with duplicate rows collapsing in the set. For example, rows (1,10,A,100), (1,10,A,101) and
     * (1,10,B,200) give {1:{10:{A:[100,101],B:[200]}}}. Voucher 10 has two types, so it goes to
     * dealWithMutiBills.
     */
    public static Map<Long, Map<Long, Map<String, Set<Long>>>> getTrackerInfo(Set<Long> voucherIdSet) {
        SqlBuilder sql = new SqlBuilder();
        sql.append("select fsourcebillid,fvoucherid,fbilltype,fvchtemplateid from t_ai_daptracker t", new Object[] {})
           .appendIn("where fvoucherid ", voucherIdSet.toArray());
        // {
        // 凭证模板ID：{
        // 凭证ID：{
        // 单据类型：{
        // 单据ID
        // }
        // }
        // }
        // }
        Map<Long, Map<Long, Map<String, Set<Long>>>> trackerInfo = new HashMap<>();
        try (DataSet dataSet = DB.queryDataSet(VchTemplateMultiLangUtil.class.getName(), DBRoute.of("fi"), sql)) {
            for (Row row : dataSet) {
                trackerInfo.computeIfAbsent(row.getLong("fvchtemplateid"), k -> new HashMap<>())
                           .computeIfAbsent(row.getLong("fvoucherid"), k -> new HashMap<>())
                           .computeIfAbsent(row.getString("fbilltype"), k -> new HashSet<>())
                           .add(row.getLong("fsourcebillid"));
            }
        }
        return trackerInfo;
    }
}
