/*
 * Reads accounting-event data from the joined header and line tables, and clears cash-flow fields
 * on voucher-interface entries and on the lines linked to them. A shared instance builds the
 * upstream query from the caller's field enums and binds bill type, source entry, entry ids and
 * status "4". It passes the rows to a result object built from the same fields, so the columns
 * line up. Other methods group temporary headers of a request that have no fail record, zero
 * cash-flow data in batches passed through splitSet, and classify accounts and cash-flow items by
 * flags read through QueryServiceHelper.
 */
package kd.fi.v2.fah.dao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dto.upstream.service.QueryUpStreamXlaResult;
import kd.fi.v2.fah.dto.upstream.xla.QueryUpSteamXlaFieldEnum;
import kd.fi.v2.fah.dto.upstream.xla.QueryUpStreamXlaInputParam;

public class FahXLADaoImpl {
    /**
     * Created eagerly and holds no instance fields, so every caller of getInstance shares this one
     * object.
     */
    private static final FahXLADaoImpl instance = new FahXLADaoImpl();

    public static FahXLADaoImpl getInstance() {
        return instance;
    }

    /**
     * Aliases used in the join template; buildSelectedString prefixes each field with the alias
     * that matches its table.
     */
    public static final String XLA_Header_Tab_Prefix = "xlaheader";
    public static final String XLA_Line_Tab_Prefix = "xlaline";


    /**
     * The %s slot takes the comma-separated column list. Lines are joined to their header on fid,
     * so each result row is one line carrying its header's columns.
     */
    private static final String QueryUpdateStream_XLA_Template =
            "select %s from t_fah_ae_lines xlaline inner join t_fah_ae_headers xlaheader on xlaheader.fid = xlaline.fid ";

    /**
     * Joins the fields in array order, separated by ", ", so the result object can read the
     * columns in the same order. For example, one header field followed by one line field gives
     * "xlaheader.<db field>, xlaline.<db field>". A null or empty array throws instead of
     * producing an empty select list.
     */
    protected String buildSelectedString(QueryUpSteamXlaFieldEnum[] queryFields) {
        if (queryFields == null || queryFields.length == 0) {
            throw new IllegalArgumentException("SQL Query Field Cannot be Null!");
        }
        boolean first = true;
        StringBuilder builder = new StringBuilder();
        for (QueryUpSteamXlaFieldEnum field : queryFields) {
            if (first) {
                first = false;
            } else {
                builder.append(", ");
            }
            // The alias is chosen from the enum's table name; only the two joined tables have an
            // alias.
            switch (field.getTableName()) {
                case "t_fah_ae_headers":
                    builder.append(XLA_Header_Tab_Prefix);
                    break;
                case "t_fah_ae_lines":
                    builder.append(XLA_Line_Tab_Prefix);
                    break;
                default:
                    break;
            }

            builder.append('.').append(field.getDbField());
        }
        return builder.toString();
    }

    /**
     * Returns null for null input; otherwise it returns whatever DB.query produces through the
     * result object.
     */
    public QueryUpStreamXlaResult queryUpStreamXla(QueryUpStreamXlaInputParam inputParam) {
        if (inputParam == null) {
            return null;
        }
        SqlBuilder sqlBuilder = new SqlBuilder();
        QueryUpSteamXlaFieldEnum[] queryFields = inputParam.getQueryXlaFields();
        String selectFields = buildSelectedString(queryFields);
        // Book, rule and line-type ids are written into the SQL text with %d. Bill type, source
        // entry, the entry-id list and status "4" are bound as parameters.
        sqlBuilder.append(String.format(QueryUpdateStream_XLA_Template, selectFields))
                .append(String.format("where xlaheader.fBookId = %d and xlaheader.fSrc_BillType = ? and xlaheader.fAcctRuleId=%d ",
                        inputParam.getAcctBookId(),
                        inputParam.getAcctRuleId()), inputParam.getParentBillType())
                .append(String.format("and xlaline.fLineTypeId=%d and xlaline.fSourceEntry=? ",
                        inputParam.getEvtLineTypeId()), inputParam.getParentEntryNum())
                .appendIn("and xlaline.fSrc_BillentryId ", inputParam.getParentBillEntryIds().toArray())
                .append("and xlaheader.fstatus = ?", "4");
        // Built from the same field array as the select list, so it can map each column back to
        // its field.
        QueryUpStreamXlaResult result = new QueryUpStreamXlaResult(queryFields);
        return DB.query(FAHCommonConstant.AI, sqlBuilder, result);
    }

    /**
     * The M statements clear the main-table cash-flow item, amount and assist group, and the S
     * statements clear the supplementary item and amount. Both line-table variants also set
     * fautosetcashflow to 'C'. Each statement is completed with an IN clause on fentryid.
     */
    private static final String UPDATE_TABLE_IF_M = "update t_fah_voucherEntry_if set fmaincfitemid=0,fmaincfamount=0,fmaincfassgrpid=0 where ";

    private static final String UPDATE_TABLE_IF_S = "update t_fah_voucherEntry_if set fsuppcfitemid=0,fsuppcfamount=0 where ";

    private static final String UPDATE_TABLE_AE_LINES_M = "update t_fah_ae_lines set fmaincf_itemid=0,fmaincf_amount=0,fmaincf_assgrpid=0,fautosetcashflow='C' where ";

    private static final String UPDATE_TABLE_AE_LINES_S = "update t_fah_ae_lines set fsupcf_itemid=0,fsupcf_amount=0,fautosetcashflow='C' where ";

    /**
     * Maps each source bill type to the source bill ids found in temporary headers with status "4"
     * for the given request. A header is left out when the fail-bills table has a row with the
     * same request, bill type and bill id. Repeated ids collapse in the set, and no matching rows
     * gives an empty map.
     */
    public Map<String, Set<Long>> querySuccessTmpEvtBillTypeAndBillIdsMap(long requestId) {
        Map<String, Set<Long>> successTempMap = new HashMap<>(8);
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select a.fsrc_billtype,a.fsrc_billid from t_fah_ae_headers_tmp a where ");
        sqlBuilder.append(" NOT EXISTS (select 1 from t_fah_task_fail_bills b where");
        sqlBuilder.append("b.frequestid =  ? and a.fsrc_billtype = b.fbilltype  and a.fsrc_billid = b.fsrcbillid)", requestId);
        sqlBuilder.append("and a.frequestid = ?", requestId);
        sqlBuilder.append("and a.fstatus = ?", "4");
        try (DataSet dataSet = DB.queryDataSet("FahXLADaoImpl.querySuccessTmpEvtBillTypeAndBillIdsMap", FAHCommonConstant.AI, sqlBuilder)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                String billType = row.getString("fsrc_billtype");
                Long billId = row.getLong("fsrc_billid");
                successTempMap.computeIfAbsent(billType, k -> new HashSet<>(8)).add(billId);
            }
        }
        return successTempMap;
    }


    /**
     * 清除凭证分录及其对应xla分录上的主表现金流量项目、现金流量金额、现金流量核算项目，
     * 并将xla分录的引入现金流量标志fautosetcashflow置为C。
     *
     * @param vchEntryIDAndXlaEntryIdMap          凭证分录到xla分录的映射
     * @param clearMainEntryIds 凭证分录id
     */
    public static void clearXLAMainCFAndAsstGrpData(Map<Long, Set<Long>> vchEntryIDAndXlaEntryIdMap,
                                              Set<Long> clearMainEntryIds) {
        // The voucher-entry ids are passed to splitSet with a limit of 1999, and one
        // interface-table update is executed for each returned set.
        List<Set<Long>> splitIdSet = DapBuildVoucherCommonUtil.splitSet(clearMainEntryIds, 1999);

        for (Set<Long> splitIds : splitIdSet) {
            Object[] idsArray = splitIds.toArray();
            //修改fah_voucherentry_if的现金流量项目、现金流量本位币金额、现金流量核算项目为0
            SqlBuilder builder = new SqlBuilder();
            builder.append(UPDATE_TABLE_IF_M).appendIn("fentryid", idsArray);
            DB.execute(FAHCommonConstant.AI, builder);
        }

        // Gathers the line ids mapped from the cleared voucher entries. Entries with no mapping
        // add nothing, and an id shared by several entries is kept once.
        Set<Long> xlaEntryIds = new HashSet<>(clearMainEntryIds.size());

        for(Long mainEntryId : clearMainEntryIds) {
            if (vchEntryIDAndXlaEntryIdMap.containsKey(mainEntryId)) {
                xlaEntryIds.addAll(vchEntryIDAndXlaEntryIdMap.get(mainEntryId));
            }
        }

        // The line table is updated in the same batched way, after all interface-table updates,
        // with each statement executed on its own.
        List<Set<Long>> splitXlaIdSet = DapBuildVoucherCommonUtil.splitSet(xlaEntryIds, 1999);
        //修改xla分录的现金流量项目、现金流量本位币金额、现金流量核算项目置为0、引入现金流量标志置为C
        for (Set<Long> splitIds : splitXlaIdSet) {
            Object[] idsArray = splitIds.toArray();
            SqlBuilder builder = new SqlBuilder();
            builder.append(UPDATE_TABLE_AE_LINES_M).appendIn("fentryid", idsArray);
            DB.execute(FAHCommonConstant.AI, builder);
        }

    }

    /**
     * Follows the same two steps as the main-table method but zeroes the supplementary cash-flow
     * item and amount. The lines mapped from the given entries also get fautosetcashflow set to
     * 'C'.
     */
    public static void clearXLASupCFData(Map<Long, Set<Long>> vchEntryIDAndXlaEntryIdMap,
            Set<Long> clearSupEntryIds) {
        List<Set<Long>> splitIdSet = DapBuildVoucherCommonUtil.splitSet(clearSupEntryIds, 1999);

        for (Set<Long> splitIds : splitIdSet) {
            SqlBuilder builder = new SqlBuilder();
            Object[] idsArray = splitIds.toArray();
            //修改fah_voucherentry_if的附表现金流量项目、附表现金流量金额为0
            builder.append(UPDATE_TABLE_IF_S).appendIn("fentryid", idsArray);
            DB.execute(FAHCommonConstant.AI, builder);
        }

        Set<Long> xlaEntryIds = new HashSet<>(clearSupEntryIds.size());

        // Only entries that are present in the map contribute line ids.
        for(Long mainEntryId : clearSupEntryIds) {
            if (vchEntryIDAndXlaEntryIdMap.containsKey(mainEntryId)) {
                xlaEntryIds.addAll(vchEntryIDAndXlaEntryIdMap.get(mainEntryId));
            }
        }

        List<Set<Long>> splitXlaIdSet = DapBuildVoucherCommonUtil.splitSet(xlaEntryIds, 1999);
        //修改xla分录的附表现金流量项目、附表现金流量金额置为0、引入现金流量标志置为C
        for (Set<Long> splitIds : splitXlaIdSet) {
            Object[] idsArray = splitIds.toArray();
            SqlBuilder builder = new SqlBuilder();
            builder.append(UPDATE_TABLE_AE_LINES_S).appendIn("fentryid", idsArray);
            DB.execute(FAHCommonConstant.AI, builder);
        }
    }

    /**
     * For each account id found in bd_accountview, returns three flags in fixed order: cash,
     * profit-and-loss, other. Cash is true when iscash, isbank or iscashequivalent is set,
     * profit-and-loss when the account type is "4", and other only when both are false. For
     * example, isbank true with type "4" gives {true, true, false}. Ids that are not found are
     * absent from the map, and an empty input returns an immutable empty map without querying.
     */
    public static Map<Long, boolean[]> queryAccountData(Set<Long> accountIds) {
        if (accountIds.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Long, boolean[]> idAndAccountMap = new HashMap<>(accountIds.size());
        try (DataSet rows = QueryServiceHelper.queryDataSet(FahCheckXLADataDao.class.getName(),
                "bd_accountview", "id,iscash,isbank,iscashequivalent,accounttype.accounttype",
                new QFilter("id", "in", accountIds).toArray(), null)) {
            while (rows.hasNext()) {
                Row row = rows.next();
                Long accountId = row.getLong("id");
                boolean isCash = row.getBoolean("iscash") || row.getBoolean("isbank") || row.getBoolean("iscashequivalent");
                boolean isSunyi = row.get("accounttype.accounttype").equals("4");

                // 依次为：现金类科目、损益类科目、其他科目
                idAndAccountMap.put(accountId, new boolean[]{
                    isCash, isSunyi, !isCash && !isSunyi
                });
            }
        }

        return idAndAccountMap;
    }

    /**
     * Keeps only the given ids whose gl_cashflowitem record has isdealactivity set to true. An
     * empty input returns an immutable empty set without querying.
     */
    public static Set<Long> queryCashFlowItemData(Set<Long> cfItemIds) {
        if (cfItemIds.isEmpty()) {
            return Collections.emptySet();
        }
        Set<Long> result = new HashSet<>(16);

        QFilter[] filters = new QFilter("id", "in", cfItemIds)
                .and(new QFilter("isdealactivity", "=", true)).toArray();
        try (DataSet rows = QueryServiceHelper.queryDataSet(FahCheckXLADataDao.class.getName(),
                "gl_cashflowitem", "id", filters, null)) {
            while (rows.hasNext()) {
                Row row = rows.next();
                result.add(row.getLong("id"));
            }
        }

        return result;
    }
}
