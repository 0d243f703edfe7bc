// Stand-in for the host platform's kd.bos.ext.fi.ai.AbstractDapWriteBackImpl: marks bills as having (or no longer having) a voucher.
package kd.bos.ext.fi.ai;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;

public abstract class AbstractDapWriteBackImpl {
    /** The bill's column that holds the voucher status. */
    protected abstract String getVchStatusField();

    protected abstract Object getVchEnableStatus();

    protected abstract Object getVchDisableStatus();

    protected abstract DBRoute getDBRoute();

    /** The bill's main table; by default the entity's table from the metadata. */
    protected String getTableName(String billEntityNumber) {
        return EntityMetadataCache.getDataEntityType(billEntityNumber).getAlias();
    }

    /** Sets the status column of every bill in billToVch: enabled on Create, disabled on Delete. */
    public void writeBack(VoucherOperation operation, String billEntityNumber, Map<Long, Voucher> billToVch) {
        if (billToVch == null || billToVch.isEmpty()) {
            return;
        }
        Object status = operation == VoucherOperation.Create ? getVchEnableStatus() : getVchDisableStatus();
        String sql = "update " + getTableName(billEntityNumber) + " set " + getVchStatusField() + " = ? where fid = ?";
        List<Object[]> params = new ArrayList<>(billToVch.size());
        for (Long billId : billToVch.keySet()) {
            params.add(new Object[]{status, billId});
        }
        DB.executeBatch(getDBRoute(), sql, params);
    }
}
