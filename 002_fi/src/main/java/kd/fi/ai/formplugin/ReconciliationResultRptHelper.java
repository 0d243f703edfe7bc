/*
 * Supplies the counts for one accounting org and period. getBuildVchBillsByBizapp lists the app's
 * voucher-generating bill entities, and getBillIds lists each entity's bills in the org and
 * period. The caller passes the gathered ids to getVchedBillCount and getNoGenCount. Both counts
 * collect ids in a set, so a bill counts once however many rows mention it. Only getBillIds needs
 * an instance.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.MainEntityType;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.enums.CheckBoxEnum;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 业务系统对账结果: counts, for one accounting org and period, the bills of an app that generate
 * vouchers, those that have vouchers and those kept from voucher generation.
 */
public class ReconciliationResultRptHelper {

    private static final String ALGO_KEY = ReconciliationResultRptHelper.class.getName();
    /** The bill date that places a bill in a period. */
    private static final String BILL_DATE_FIELD = "bizdate";

    /** The bill entities of the app that generate vouchers. */
    public static List<String> getBuildVchBillsByBizapp(String bizappId) {
        List<String> entityIds = new ArrayList<>();
        // Bill-form entities only, whose voucher flag is stored as "1", in the given app.
        QFilter[] filters = {new QFilter("modeltype", "=", "BillFormModel"),
                new QFilter("voucher", "=", CheckBoxEnum.TRUE.getValue()), new QFilter("bizappid", "=", bizappId)};
        for (DynamicObject entity : QueryServiceHelper.query("bos_entityobject", "number", filters)) {
            entityIds.add(entity.getString("number"));
        }
        return entityIds;
    }

    /** The bills ("id") of the entity whose main org is the accounting org and whose date is in the period. */
    public List<Map<String, Object>> getBillIds(String entityId, Long acctorgId, long period) {
        List<Map<String, Object>> bills = new ArrayList<>();
        // The period's begin and end dates bound bizdate, both ends inclusive.
        DynamicObject periodObj = QueryServiceHelper.queryOne("bd_period", "begindate,enddate",
                new QFilter("id", "=", period).toArray());
        MainEntityType entityType = MetadataServiceHelper.getDataEntityType(entityId);
        String orgField = entityType.getMainOrg();
        // Returns an empty list instead of querying when the period is unknown, the entity has no
        // main org, or it has no bizdate field.
        if (periodObj == null || StringUtils.isBlank(orgField) || entityType.getProperty(BILL_DATE_FIELD) == null) {
            return bills;
        }
        QFilter[] filters = {new QFilter(orgField, "=", acctorgId),
                new QFilter(BILL_DATE_FIELD, ">=", periodObj.getDate("begindate")),
                new QFilter(BILL_DATE_FIELD, "<=", periodObj.getDate("enddate"))};
        for (DynamicObject bill : QueryServiceHelper.query(entityId, "id", filters)) {
            // Each bill becomes a one-entry map whose "id" holds a Long.
            Map<String, Object> row = new HashMap<>(2);
            row.put("id", bill.getLong("id"));
            bills.add(row);
        }
        return bills;
    }

    /** How many of the bills have a voucher in the accounting org. */
    public static int getVchedBillCount(Set<Long> billIds, Long acctorgId) {
        // No bills means no query and a count of 0.
        if (billIds.isEmpty()) {
            return 0;
        }
        Set<Long> vched = new HashSet<>();
        QFilter[] filters = {new QFilter("sourcebillid", "in", billIds), new QFilter("org", "=", acctorgId)};
        // try-with-resources closes the data set once it has been read.
        try (DataSet ds = QueryServiceHelper.queryDataSet(ALGO_KEY, "ai_daptracker", "sourcebillid", filters, null)) {
            for (Row row : ds) {
                vched.add(row.getLong("sourcebillid"));
            }
        }
        return vched.size();
    }

    /** How many of the bills are on their bill type's "no voucher" list. */
    public static int getNoGenCount(Set<Long> billIds, List<String> entityIds, Long acctorgId) {
        Set<Long> noGen = new HashSet<>();
        for (String entityId : entityIds) {
            // Each entity's excluded table has its own route and name, both derived from the
            // entity number. A missing table is skipped and adds nothing.
            DBRoute route = DBRoute.of(DapBuildVoucherCommonUtil.getDBRouteKey(entityId));
            String blackTable = DapBuildVoucherCommonUtil.getBlackTableName(entityId);
            if (!DB.exitsTable(route, blackTable)) {
                continue;
            }
            // The whole table is read and matched against billIds in memory. Only given bills
            // count, and a bill found under two entities counts once.
            try (DataSet ds = DB.queryDataSet(ALGO_KEY, route, "select fsourcebillid from " + blackTable)) {
                for (Row row : ds) {
                    Long billId = row.getLong("fsourcebillid");
                    if (billIds.contains(billId)) {
                        noGen.add(billId);
                    }
                }
            }
        }
        return noGen.size();
    }
}
