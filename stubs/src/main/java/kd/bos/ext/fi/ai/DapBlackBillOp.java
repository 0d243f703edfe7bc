// Stand-in for the operation service that the host attaches to a bill type registered for voucher generation
// (registerDapWriteAndBlackOpService): "nogenvoucher" puts the bills on the bill type's excluded table (the bill's table
// + "_dapn", leaving the excluded-bills report's rescan marker for a bill type it doesn't know yet), "backnogenvoucher"
// takes them off again.
package kd.bos.ext.fi.ai;

import java.sql.Timestamp;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.AfterOperationArgs;

public class DapBlackBillOp extends AbstractOperationServicePlugIn {

    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        String table = DapBuildVoucherCommonUtil.getBlackTableName(getEntityNumber());
        DBRoute route = DBRoute.of(DapBuildVoucherCommonUtil.getDBRouteKey(getEntityNumber()));
        for (DynamicObject bill : e.getDataEntities()) {
            DB.update(route, "delete from " + table + " where fsourcebillid = ?", bill.getPkValue());
            if ("nogenvoucher".equals(getOperationKey())) {
                DapBuildVoucherCommonUtil.leaveRescanMarker(getEntityNumber());
                DB.update(route, "insert into " + table + " (fid, fsourcebillid, foperation, fcreatetime) values (?,?,?,?)",
                        DB.genLongId(table), bill.getPkValue(), getOperationKey(), new Timestamp(System.currentTimeMillis()));
            }
        }
    }
}
