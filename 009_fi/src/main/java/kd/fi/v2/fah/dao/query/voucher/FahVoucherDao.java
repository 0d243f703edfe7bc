/*
 * Answers voucher questions about bills from the FAH event tracker table. It finds which bills
 * hold live vouchers or are reversed, which vouchers have no GL voucher, and which trackers,
 * journal headers, events and interface rows belong to deleted GL vouchers. It also reads bill
 * numbers through the metadata and query services and batch-inserts failure rows. Most methods
 * return nothing and instead add to collections owned by the caller, so results build up across
 * calls. Every method returns at once when its id or row list is empty.
 */
package kd.fi.v2.fah.dao.query.voucher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.v2.fah.constant.FAHCommonConstant;

public class FahVoucherDao {

    /**
     * 查询单据对应的有效凭证
     * @param billIds 数据ids
     * @param vchIdAndBillIds  ai凭证id对应的单据id
     * @param hasReverseBills 反写标识为1或2的单据id
     * @param not_pushVoucherId  凭证接口不走凭证工具产生的凭证id
     * @param reversedBillIdSet 反写了凭证号的数据id
     */
    public static void getVoucherInfo(String billType, List<Long> billIds,Map<Long, Set<Long>> vchIdAndBillIds,
                                      List<Long> hasReverseBills,List<Long> not_pushVoucherId,Set<Long> reversedBillIdSet){
        // billIds must not be null. An empty list leaves all output collections untouched.
        if (billIds.isEmpty())
            return;
        Set<Long> voucherIds = new HashSet<>();
        Set<Long> canGenerateVchIds = new HashSet<>();
        SqlBuilder sqlbd = new SqlBuilder();
        // Only trackers with status '4' are read. The distinct keyword collapses repeated bill,
        // voucher and flag triples.
        sqlbd.append("select distinct fsrc_billid,fgl_header_id,freverseflag from t_fah_evt_tracker where fstatus = '4' and fsrc_billtype = ",new Object[0])
                .append("?",new Object[]{billType})
                .append(" and ",new Object[0]).appendIn("fsrc_billid",billIds.toArray());
        DataSet queryDataSet = DB.queryDataSet("kd.bos.ext.fi.ai.operation.DeleteVoucherValidator",DBRoute.of("fi"), sqlbd);
        try {
            while (queryDataSet.hasNext()) {
                Row row = queryDataSet.next();
                Long fsourcebillid = row.getLong("fsrc_billid");
                Long fvoucherid = row.getLong("fgl_header_id");
                int freverseflag = row.getInteger("freverseflag");
                // A flag of 1 or 2 marks the bill as reversed, and its voucher is not collected.
                // Flags other than 0, 1 and 2 are ignored. A bill with rows flagged both 1 and 2
                // is added to the list twice.
                if(freverseflag == 1||freverseflag == 2){
                    hasReverseBills.add(fsourcebillid);//反写标识为1或2的单据
                    continue;
                }
                // A flag-0 row collects its voucher id and marks the bill as one that still holds
                // a voucher.
                if(freverseflag == 0) {
                    voucherIds.add(fvoucherid);
                    canGenerateVchIds.add(fsourcebillid);//反写标识为0的单据及其凭证
                }
            }
        }finally {
            if (queryDataSet != null) {
                queryDataSet.close();
            }
        }
        // A bill can have rows of both kinds. For example, bill 7 with rows flagged 0 and 1 goes
        // into reversedBillIdSet and is removed from hasReverseBills. Bill 8, with only flag-2
        // rows, stays in hasReverseBills.
        if(!hasReverseBills.isEmpty()){
            //记录同时存在反写标识为0的记录的单据id
            reversedBillIdSet.addAll(hasReverseBills.stream().filter(canGenerateVchIds::contains).collect(Collectors.toSet()));
            //剔除hasReverseBills中在canGenerateVchIds中出现的id
            hasReverseBills.removeAll(canGenerateVchIds);
        }
        // Vouchers already keyed in vchIdAndBillIds are skipped, so calls that share the map only
        // look up new vouchers. If none remain, the map and not_pushVoucherId are left unchanged.
        voucherIds.removeAll(vchIdAndBillIds.keySet());
        if(voucherIds.isEmpty()) return;
        SqlBuilder sbd = new SqlBuilder();
        // This query has no status or bill type filter, so the map receives every bill tracked
        // against each voucher, not only the bills passed in.
        sbd.append("select distinct fsrc_billid,fgl_header_id from t_fah_evt_tracker where ",new Object[0])
            .appendIn("fgl_header_id",voucherIds.toArray());
        DataSet trackerRows = DB.queryDataSet("kd.bos.ext.fi.ai.operation.DeleteVoucherValidator",DBRoute.of("fi"), sbd);
        try {
            while (trackerRows.hasNext()) {
                Row row = trackerRows.next();
                Long fsourcebillid = row.getLong("fsrc_billid");
                Long fvoucherid = row.getLong("fgl_header_id");
                // Each voucher id maps to a set of all its source bills, and repeated bills
                // collapse in that set.
                vchIdAndBillIds.computeIfAbsent(fvoucherid,v->new HashSet<>()).add(fsourcebillid);
            }
        }finally {
            if (trackerRows != null) {
                trackerRows.close();
            }
        }
        // Every new voucher is first counted as lacking a GL voucher. Those whose id is found as a
        // fid in t_gl_voucher are then removed.
        not_pushVoucherId.addAll(voucherIds);
        SqlBuilder sbdn = new SqlBuilder();
        sbdn.append("select fid from t_gl_voucher where ",new Object[0])
                .appendIn("fid",voucherIds.toArray());
        DataSet glVoucherRows = DB.queryDataSet("kd.bos.ext.fi.ai.operation.DeleteVoucherValidator",DBRoute.of("fi"), sbdn);
        try {
            while (glVoucherRows.hasNext()) {
                Row row = glVoucherRows.next();
                // List.remove(Object) removes only the first match. That is enough here because
                // voucherIds is a set, so each id was added once.
                not_pushVoucherId.remove(row.getLong("fid"));//剔除通过凭证工具生成的有效凭证
            }
        }finally {
            if (glVoucherRows != null) {
                glVoucherRows.close();
            }
        }
    }

    /**
     * Adds to outBillIdsWithVoucher the bills (of the type, among billIds) that have an active
     * tracker (status 4) with a GL voucher.
     */
    public static void queryHasVoucherBillId(String billType, List<Long> billIds, List<Long> outBillIdsWithVoucher) {
        if (billIds == null || billIds.isEmpty()) {
            return;
        }
        SqlBuilder sql = new SqlBuilder();
        // The condition fgl_header_id <> 0 leaves out trackers without a voucher. The distinct
        // keyword lists each bill once per call, but repeated calls can append the same id again.
        sql.append("select distinct fsrc_billid from t_fah_evt_tracker where fstatus = '4' and fgl_header_id <> 0 and fsrc_billtype = ?", new Object[]{billType})
                .append(" and ", new Object[0]).appendIn("fsrc_billid", billIds.toArray());
        try (DataSet dataSet = DB.queryDataSet("FahVoucherDao.queryHasVoucherBillId", FAHCommonConstant.AI, sql)) {
            while (dataSet.hasNext()) {
                outBillIdsWithVoucher.add(dataSet.next().getLong("fsrc_billid"));
            }
        }
    }

    /** Puts the bill number of each of the bills into outBillIdToNumber (bills not found get no entry). */
    public static void queryBillNumber(String billType, List<Long> billIds, Map<Long, String> outBillIdToNumber) {
        if (billIds == null || billIds.isEmpty()) {
            return;
        }
        // The bill-number field comes from the bill entity metadata. Non-bill entities, or bills
        // without a configured number field, fall back to the field named number.
        EntityType entityType = MetadataServiceHelper.getDataEntityType(billType);
        String billNoField = entityType instanceof BillEntityType && ((BillEntityType) entityType).getBillNo() != null
                ? ((BillEntityType) entityType).getBillNo() : "number";
        // Matching on the primary key means ids that are not found get no entry. An id already in
        // the map is overwritten.
        String pkField = entityType.getPrimaryKey().getName();
        for (DynamicObject bill : QueryServiceHelper.query(billType, pkField + "," + billNoField,
                new QFilter[]{new QFilter(pkField, "in", billIds)})) {
            outBillIdToNumber.put(bill.getLong(pkField), bill.getString(billNoField));
        }
    }

    /**
     * Saves the errors of a voucher-deletion request as failed bills; each row is {id, request id,
     * bill type, bill id, message, message code, bill number}.
     */
    public static void insertErrorInfo(List<Object[]> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        // Each array must hold seven values in the column order of the insert.
        DB.executeBatch(FAHCommonConstant.AI,
                "insert into t_fah_task_fail_bills (fid, frequestid, fbilltype, fsrcbillid, fmsg, fmsg_code, fsrcbillno) values (?,?,?,?,?,?,?)",
                params);
    }

    /**
     * For deleted GL vouchers, collects what was generated for them: the trackers pointing at the
     * vouchers, their journal (XLA) headers, the events of those journals, and the interface
     * vouchers (which share the GL voucher's id).
     */
    public static void queryEventData(List<Long> deletedVoucherIds, List<Long> outEventIds, List<Long> outXlaIds,
                                      List<Long> outInterfaceTableIds, List<Long> outTrackerIds) {
        if (deletedVoucherIds == null || deletedVoucherIds.isEmpty()) {
            return;
        }
        // A LinkedHashSet drops repeated journal header ids and keeps first-seen order, so
        // outXlaIds receives each id once per call.
        Set<Long> xlaIds = new LinkedHashSet<>();
        SqlBuilder trackerSql = new SqlBuilder();
        trackerSql.append("select fid, fxla_header_id from t_fah_evt_tracker where ", new Object[0])
                .appendIn("fgl_header_id", deletedVoucherIds.toArray());
        try (DataSet dataSet = DB.queryDataSet("FahVoucherDao.queryEventData", FAHCommonConstant.AI, trackerSql)) {
            while (dataSet.hasNext()) {
                Row row = dataSet.next();
                outTrackerIds.add(row.getLong("fid"));
                Long xlaId = row.getLong("fxla_header_id");
                // A null or 0 header id is skipped, but its tracker id has already been collected.
                if (xlaId != null && xlaId != 0L) {
                    xlaIds.add(xlaId);
                }
            }
        }
        outXlaIds.addAll(xlaIds);
        // The event lookup is skipped when no tracker had a header, but the interface lookup below
        // still runs.
        if (!xlaIds.isEmpty()) {
            SqlBuilder eventSql = new SqlBuilder();
            eventSql.append("select distinct fsrceventid from t_fah_ae_headers where ", new Object[0])
                    .appendIn("fid", xlaIds.toArray());
            try (DataSet dataSet = DB.queryDataSet("FahVoucherDao.queryEventData", FAHCommonConstant.AI, eventSql)) {
                while (dataSet.hasNext()) {
                    Long eventId = dataSet.next().getLong("fsrceventid");
                    // Null or 0 event ids are left out. Distinct applies only within this one
                    // query.
                    if (eventId != null && eventId != 0L) {
                        outEventIds.add(eventId);
                    }
                }
            }
        }
        SqlBuilder ifSql = new SqlBuilder();
        // Interface rows are matched on their own fid against the deleted voucher ids.
        ifSql.append("select fid from t_fah_voucher_if where ", new Object[0]).appendIn("fid", deletedVoucherIds.toArray());
        List<Long> ifIds = new ArrayList<>();
        try (DataSet dataSet = DB.queryDataSet("FahVoucherDao.queryEventData", FAHCommonConstant.AI, ifSql)) {
            while (dataSet.hasNext()) {
                ifIds.add(dataSet.next().getLong("fid"));
            }
        }
        outInterfaceTableIds.addAll(ifIds);
    }
}
