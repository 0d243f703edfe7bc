// Stand-in for the GL app's own plug-in of the voucher's delete operation (the GL app is not here): the deleted vouchers'
// voucher-generation trackers (t_ai_daptracker, bill -> voucher) go with them.
package kd.bos.launcher;

import java.util.Collections;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.args.AfterOperationArgs;

public class GLVoucherDeleteOp extends AbstractOperationServicePlugIn {

    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        Object[] ids = java.util.Arrays.stream(e.getDataEntities()).map(DynamicObject::getPkValue).toArray();
        if (ids.length > 0) {
            DB.update(DBRoute.of("ai"), "delete from t_ai_daptracker where fvoucherid in ("
                    + String.join(",", Collections.nCopies(ids.length, "?")) + ")", ids);
        }
    }
}
