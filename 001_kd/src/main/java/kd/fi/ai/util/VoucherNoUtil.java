/*
 * Looks up general-ledger voucher numbers for business bills, and builds the page that opens a
 * bill's vouchers. getVoucherNumber gathers voucher ids for each bill from up to three places: a
 * voucher-id field on the bill entity, and the t_ai_daptracker and t_fah_evt_tracker tables, with
 * or without an operation key. It then reads billno from gl_voucher in one batched query and joins
 * the numbers per bill. getFormShowParameter first checks the trace-voucher permission, then finds
 * the ids for one bill the same way. For one voucher it opens a form in edit or view mode; for
 * several it opens a list. The two SQL builders give both paths the same union query over the
 * tracker tables.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.list.column.VoucherNoColumnDesc;
import kd.bos.entity.param.AppParam;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.list.ListShowParameter;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.xdb.ExceedShardingQueryLimit;
import kd.fi.ai.enums.PermissonType;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.utils.StringUtils;

public class VoucherNoUtil {

    private static final String GL_VOUCHER = "gl_voucher";

    private static final Log logger = LogFactory.getLog(VoucherNoUtil.class);

    /**
     * 查询单据的凭证号
     */
    public static Map<String, String> getVoucherNumber(List<String> fids, String entityID) {
        return getVoucherNumber(fids, entityID, null);
    }

    /**
     * Returns bill id text mapped to a voucher number, or to a comma-joined list when a bill has
     * several vouchers. It returns null for a null or empty fids list. Bills with no voucher id
     * from any source get no key at all.
     */
    public static Map<String, String> getVoucherNumber(List<String> fids, String entityID, VoucherNoColumnDesc vchnoCol) {
        if (CollectionUtils.isEmpty(fids)) {
            return null;
        }
        // Long.valueOf throws NumberFormatException on non-numeric text, so every fid must be a
        // decimal id.
        List<Long> newFids = fids.stream().map(s -> Long.valueOf(s)).collect(Collectors.toList());
        Set<Long> voucherids = new HashSet<>(16);
        // A bill starts in singleBillVchMap with its first id and moves into multiBillVchMap when
        // a second row arrives. For example, rows (b1,10) and (b1,11) leave b1 -> {10,11} in the
        // multi map and nothing in the single map. A repeated id also moves the bill, but the set
        // keeps it once.
        Map<String, Long> singleBillVchMap = new HashMap<>(16);
        Map<String, Set<Long>> multiBillVchMap = new HashMap<>(16);

        // With a descriptor, the voucher field and the operation-keyed tracker query each run only
        // when set, and ids from both merge into the same per-bill maps.
        if (vchnoCol != null) {
            String voucherFieldId = vchnoCol.getListFieldId();
            if (!StringUtils.isEmptyEx(voucherFieldId)) {
                // The field name is appended to the select list, so it must be a queryable field
                // of entityID that holds a voucher id.
                try (DataSet daptracks = QueryServiceHelper.queryDataSet("VoucherNoUtil.queryVoucherIDField",
                        entityID, "id," + voucherFieldId,
                        new QFilter[]{new QFilter("id", "in", newFids)}, null)) {
                    for (Row row : daptracks) {
                        String billid = row.getString("id");
                        long vid = row.getLong(voucherFieldId);
                        // Zero means the field is unset for that bill, so this source adds nothing
                        // for it.
                        if(vid == 0){
                            continue;
                        }
                        if (multiBillVchMap.containsKey(billid)) {
                            multiBillVchMap.get(billid).add(vid);
                        } else if (singleBillVchMap.containsKey(billid)) {
                            Set<Long> vids = new HashSet<>(2);
                            multiBillVchMap.put(billid, vids);
                            vids.add(singleBillVchMap.remove(billid));
                            vids.add(vid);
                        } else {
                            singleBillVchMap.put(billid, vid);
                        }
                        voucherids.add(vid);
                    }
                }
            }
            String OpKey = vchnoCol.getOperationKey();
            if (!StringUtils.isEmptyEx(OpKey)) {
                // The operation key filters only the t_ai_daptracker half of the union; matching
                // t_fah_evt_tracker rows are still returned.
                try (DataSet qd = DB.queryDataSet("VoucherNoUtil.queryDaptracker", FAHCommonConstant.AI,
                        getSqlBuilderByEntityBillIds(entityID, newFids, OpKey))) {
                    for (Iterator<Row> it = qd.iterator(); it.hasNext(); ) {
                        Row row = it.next();
                        String billId = row.getString("sourcebillid");
                        long vid = row.getLong("voucherid");

                        if (multiBillVchMap.containsKey(billId)) {
                            multiBillVchMap.get(billId).add(vid);
                        } else if (singleBillVchMap.containsKey(billId)) {
                            Set<Long> vids = new HashSet<>(2);
                            multiBillVchMap.put(billId, vids);
                            vids.add(singleBillVchMap.remove(billId));
                            vids.add(vid);
                        } else {
                            singleBillVchMap.put(billId, vid);
                        }
                        voucherids.add(vid);
                    }
                }
            }
        }
        // The unfiltered tracker query runs only when no descriptor is given or neither of its
        // properties is set. A configured descriptor therefore never also gets this query.
        if (vchnoCol == null ||
                (StringUtils.isEmptyEx(vchnoCol.getListFieldId()) && StringUtils.isEmptyEx(vchnoCol.getOperationKey()))) {
            try (DataSet qd = DB.queryDataSet("VoucherNoUtil.queryDaptracker", FAHCommonConstant.AI,
                    getSqlBuilderByEntityBillIds(entityID, newFids, null))) {
                for (Iterator<Row> it = qd.iterator(); it.hasNext(); ) {
                    Row row = it.next();
                    String billId = row.getString("sourcebillid");
                    long vid = row.getLong("voucherid");

                    if (multiBillVchMap.containsKey(billId)) {
                        multiBillVchMap.get(billId).add(vid);
                    } else if (singleBillVchMap.containsKey(billId)) {
                        Set<Long> vids = new HashSet<>(2);
                        multiBillVchMap.put(billId, vids);
                        vids.add(singleBillVchMap.remove(billId));
                        vids.add(vid);
                    } else {
                        singleBillVchMap.put(billId, vid);
                    }
                    voucherids.add(vid);
                }
            }
        }

        Map<Long, String> vnos = new HashMap<>(voucherids.size());
        // The gl_voucher query is skipped when nothing was found, so an IN filter with no values
        // is never built.
        if (voucherids.size() > 0) {
            // 使用过滤掉超出分库分表路由限制异常
            try (ExceedShardingQueryLimit es = ExceedShardingQueryLimit.create()) {
                es.setSkipExceedLimit(true);
                try (DataSet vouchers = QueryServiceHelper.queryDataSet("VoucherNoUtil.queryGLVoucher", GL_VOUCHER,
                        "id,billno", new QFilter[]{new QFilter("id", "in", voucherids)}, null)) {
                    for (Row row : vouchers) {
                        long id = row.getLong("id");
                        String vchno = row.getString("billno");
                        vnos.put(id, vchno);
                    }
                }
            }
        }
        // A single-voucher bill maps to null when gl_voucher returned no row for its id.
        // Multi-voucher bills skip missing numbers, so their text can be empty. Their order
        // follows HashSet iteration: ids {10,11} with only 10 numbered "A" give "A".
        Map<String, String> result = new HashMap<>(fids.size());
        Set<Map.Entry<String, Long>> sSet = singleBillVchMap.entrySet();
        for (Map.Entry<String, Long> se : sSet) {
            result.put(se.getKey(), vnos.get(se.getValue()));
        }
        Set<Map.Entry<String, Set<Long>>> mSet = multiBillVchMap.entrySet();
        for (Map.Entry<String, Set<Long>> me : mSet) {
            Set<Long> vids = me.getValue();
            List<String> vnoList = new ArrayList<>(vids.size());
            for (Long vid : vids) {
                String vno = vnos.get(vid);
                if (vno != null) {
                    vnoList.add(vno);
                }
            }
            result.put(me.getKey(), String.join(",", vnoList));
        }
        return result;
    }

    /**
     * UNION ALL keeps duplicate rows from both trackers, and the per-bill sets later absorb them.
     * Both halves alias their columns to sourcebillid and voucherid, so callers read every row the
     * same way. Only t_fah_evt_tracker rows with fstatus "4" are taken.
     */
    private static SqlBuilder getSqlBuilderByEntityBillIds(String entityID, List<Long> newFids, String opKey) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fsourcebillid sourcebillid,fvoucherid voucherid from t_ai_daptracker where ");
        sqlBuilder.appendIn(" fsourcebillid", newFids.toArray());
        sqlBuilder.append(" and fbilltype = ?",
                new Object[]{entityID});
        if (StringUtils.isNotEmptyEx(opKey)) {
            sqlBuilder.append(" and foper = ?", new Object[]{opKey});
        }
        sqlBuilder.append(" union all");

        sqlBuilder.append(" select FSRC_BILLID sourcebillid,FGL_HEADER_ID voucherid from t_fah_evt_tracker where ");
        sqlBuilder.appendIn(" FSRC_BILLID ", newFids.toArray());
        sqlBuilder.append(" and fsrc_billtype = ?", new Object[]{entityID});
        sqlBuilder.append(" and fstatus = ?", new Object[]{"4"});
        return sqlBuilder;
    }

    private static boolean getEnableBizVoucherBySysParam(Long org) {
        String appId = AppMetadataCache.getAppInfo("gl").getId();
        AppParam param = new AppParam(appId, "10", org, 0L);
        Object bizvoucher = SystemParamServiceHelper.loadAppParameterFromCache(param, "isbizvoucher");
        Boolean isbizvoucher = bizvoucher == null ? Boolean.FALSE : (Boolean) bizvoucher;
        return isbizvoucher;
    }
    /**
     * Throws KDBizException naming the entity when the trace-voucher permission is missing.
     * Returns null when no voucher id is found, a BillShowParameter for exactly one id, and a
     * ListShowParameter otherwise.
     */
    public static FormShowParameter getFormShowParameter(String billId, String entityId, String operationKey, String voucherFieldId) {

        if (!checkTraceVoucherPermission(entityId)) {
            // 没有【{0}】的【联查凭证】权限，请联系管理员。
            throw new KDBizException(String.format(ResManager.loadKDString("没有“%1$s”的“联查凭证”权限，请联系管理员。", "TraceVoucher_6", "fi-ai-common", new Object[0]),
                    EntityMetadataCache.getDataEntityType(entityId).getDisplayName()));
        }
        // query voucherid
        long billidLong = 0L;
        Set<Long> voucherids = null;
        // If billId is not numeric, the error is logged and the queries below run with id 0.
        try {
            billidLong = Long.parseLong(billId);
        } catch (NumberFormatException e) {
            logger.error(e);
        }

        // 有特殊字段的话就以它为准绳
        //如果有指定凭证字段
        if (!StringUtils.isEmptyEx(voucherFieldId)) {
            try (DataSet daptracks = QueryServiceHelper.queryDataSet("VoucherNoUtil.queryVoucherIDField", entityId,
                    "id," + voucherFieldId,
                    new QFilter[]{new QFilter("id", "=", billidLong)}, null)) {
                // Each non-zero row replaces the set, so only the last row's voucher id is kept.
                for (Row row : daptracks) {
                    long vid = row.getLong(voucherFieldId);
                    if (vid != 0L) {
                        voucherids = new HashSet<>(16);
                        voucherids.add(vid);
                    }
                }
            }
        }
        //    如果有operationKey，那么走t_ai_daptracker
        if ((voucherids == null || voucherids.isEmpty()) && !StringUtils.isEmptyEx(operationKey)) {
            try (DataSet qd = DB.queryDataSet("VoucherNoUtil.queryDaptracker", FAHCommonConstant.AI, getSqlBuilder(entityId, operationKey, billidLong))) {
                Iterator<Row> it = qd.iterator();
                voucherids = new HashSet<>();
                while (it.hasNext()) {
                    Row row = it.next();
                    voucherids.add(row.getLong("voucherid"));
                }
            }
        }

       // With neither a field nor a key, getSqlBuilder gets an empty key and leaves out the foper
       // condition, so all tracked vouchers of the bill are returned.
       if (StringUtils.isEmptyEx(voucherFieldId) && StringUtils.isEmptyEx(operationKey)) {//如果没有参数需要查询的话，就直接查询所有的凭证
            try (DataSet qd = DB.queryDataSet("VoucherNoUtil.queryDaptracker", FAHCommonConstant.AI, getSqlBuilder(entityId, operationKey, billidLong))) {
                Iterator<Row> it = qd.iterator();
                voucherids = new HashSet<>();
                while (it.hasNext()) {
                    Row row = it.next();
                    voucherids.add(row.getLong("voucherid"));
                }
            }
        }

        // data filter
        if (voucherids == null || voucherids.size() == 0) {
            return null;
        } else if (voucherids.size() == 1) {
            // Edit mode needs two things: checkPermission must return 1 for the voucher's org, and
            // the voucher must match the user's modify operation-rule filter. Otherwise the
            // voucher opens read-only.
            long billId1 = voucherids.iterator().next();
            BillShowParameter showParameter = new BillShowParameter();
            showParameter.setPkId(billId1);
            showParameter.setFormId(GL_VOUCHER);
            showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
            long orgId = 0L;
            // orgId stays 0 if the voucher row is not found, and that 0 is then used in the org
            // permission check.
            try (DataSet ds = QueryServiceHelper.queryDataSet("TraceVoucher_queryvoucher", GL_VOUCHER, "org", new QFilter[]{new QFilter("id", "=", billId1)}, null)) {
                for (Row row : ds) {
                    orgId = row.getLong("org");
                }
            }
            long userId = Long.parseLong(RequestContext.get().getUserId());
            int permResult = PermissionServiceHelper.checkPermission(userId, "DIM_ORG", orgId, "83bfebc8000017ac", GL_VOUCHER, "4715a0df000000ac");
            StringBuilder sbNotMatchTips = new StringBuilder();
            QFilter qf = PermissionServiceHelper.getOperationRuleFilter(userId, "83bfebc8000017ac", GL_VOUCHER, "modify", sbNotMatchTips);
            if (permResult == 1 && hasSpecialDataPermission(billId1, qf)) {
                showParameter.setStatus(OperationStatus.EDIT);
            } else {
                showParameter.setStatus(OperationStatus.VIEW);
            }
            showParameter.setHasRight(true);
            showParameter.setCustomParam("checkRightAppId", "gl");
            showParameter.setHasRight(true);
            return showParameter;
        }

        // show for list
        ListShowParameter showParameter = new ListShowParameter();
        showParameter.setBillFormId(GL_VOUCHER);
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        showParameter.setShowFilter(false);
        showParameter.setShowQuickFilter(false);
        for (Long pkid : voucherids) {
            showParameter.addLinkQueryPkId(pkid);
        }
        showParameter.getCustomParams().put("org", "");
        showParameter.getCustomParams().put("booktype", "");
        return showParameter;
    }

    /**
     * Single-bill form of getSqlBuilderByEntityBillIds: it uses equality instead of IN and selects
     * only voucherid.
     */
    private static SqlBuilder getSqlBuilder(String entityId, String operationKey, long billIdLong) {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fvoucherid voucherid from t_ai_daptracker where ");
        sqlBuilder.append(" fsourcebillid = ?", new Object[]{billIdLong});
        sqlBuilder.append(" and fbilltype = ?", new Object[]{entityId});

        if (StringUtils.isNotEmptyEx(operationKey)) {
            sqlBuilder.append(" and foper=?", new Object[]{operationKey});
        }
        sqlBuilder.append(" union all");
        sqlBuilder.append(" select FGL_HEADER_ID voucherid from t_fah_evt_tracker where ");
        sqlBuilder.append(" FSRC_BILLID = ?", new Object[]{billIdLong});
        sqlBuilder.append(" and fsrc_billtype = ?", new Object[]{entityId});
        sqlBuilder.append(" and fstatus = ?", new Object[]{"4"});
        return sqlBuilder;
    }

    /**
     * Entities that do not declare the trace-voucher permission item pass without a user check.
     * Otherwise the current user's permission on the entity decides.
     */
    public static boolean checkTraceVoucherPermission(String entityId) {
        Set<String> permissionSet = EntityMetadataCache.getPermissionItems(entityId);
        if (permissionSet.contains(PermissonType.TRACE_VOUCHER.getPermId())) {
            return PermissionServiceHelper.checkPermission(Long.parseLong(RequestContext.get().getUserId()), null, null, entityId, PermissonType.TRACE_VOUCHER.getPermId());
        }
        return true;
    }

    /**
     * A null filter means no operation rule limits modify, so the result is true. Otherwise the
     * voucher must exist under the filter.
     */
    private static boolean hasSpecialDataPermission(long billId1, QFilter qf) {
        if (qf != null) {
            return QueryServiceHelper.exists(GL_VOUCHER, new QFilter[]{qf, new QFilter("id", "=", billId1)});
        }
        return true;
    }
}
