/*
 * After bills finish their operation transaction, this finds the vouchers generated from them and
 * deletes them. It collects the bill ids and queries ai_daptracker for the voucher ids recorded
 * against those ids as source bills, in batches of 2000. It then deletes those vouchers through
 * the gl_voucher delete operation, 100 at a time.
 */
package kd.fi.ai.dap.opplugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil;
import kd.bos.ext.fi.ai.DapVoucherUtil;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;

public class AutoProcessVoucherOp extends AbstractOperationServicePlugIn {

    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        final DynamicObject[] bills = e.getDataEntities();
        // Returning early here also keeps bills[0] below from failing on an empty array.
        if (bills.length == 0)	return;

        Set<Long> billIds = new HashSet<>(bills.length);
        for (final DynamicObject bill : bills)	billIds.add(bill.getLong("id"));
        // A set, so a voucher linked to several of these bills is deleted only once.
        Set<Long> vchIds = new HashSet<>(bills.length);

        final List<QFilter> billTypeFilter = new ArrayList<>(4);
        // Only the first bill's entity type name feeds the type filter, and only the first filter
        // added, if any, is used in the query.
        DapVoucherUtil.addBillTypeFilter(bills[0].getDataEntityType().getName(), billTypeFilter);
        final List<List<Long>> splitBillIds = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(billIds), 2000);
        for (List<Long> splitBillId : splitBillIds) {
            QFilter billIdFilter = new QFilter("sourcebillid", "in", splitBillId);
            // With no type filter, rows match on source bill id alone.
            final QFilter[] qFilters = billTypeFilter.isEmpty() ? billIdFilter.toArray() : new QFilter[]{billIdFilter, billTypeFilter.get(0)};
            try (DataSet rows = QueryServiceHelper.queryDataSet("kd.bos.ext.fi.operation.bizrule.AutoProcessVoucherOpAction.afterExecuteOperationTransaction",
                    "ai_daptracker", "voucherid", qFilters, null)) {
                for (Row row : rows) {
                    vchIds.add(row.getLong("voucherid"));
                }
            }

        }
        // Example: 250 distinct voucher ids give delete batches of 100, 100 and 50.
        List<List<Long>> splitVchIds = DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(vchIds),100);
        for (List<Long> splitVchId : splitVchIds) {
            DeleteServiceHelper deleteService = new DeleteServiceHelper();
            deleteService.deleteOperate("gl_voucher", splitVchId.toArray(), OperateOption.create());
        }
    }
}
