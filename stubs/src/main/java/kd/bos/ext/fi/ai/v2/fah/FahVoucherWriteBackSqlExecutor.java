// Stand-in for the host platform's kd.bos.ext.fi.ai.v2.fah.FahVoucherWriteBackSqlExecutor: writes a bill's event status column (named by system property kd.fah.evtStatusField.<billType>).
package kd.bos.ext.fi.ai.v2.fah;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;

public class FahVoucherWriteBackSqlExecutor {
    /** Event status of a bill, stored as its id. */
    public enum FahBillEvtStatusBaseDataEnum {
        NEW(1000L), PROCESS(1001L), VOUCHER(1003L), REVERSED(1006L);

        private final long id;

        FahBillEvtStatusBaseDataEnum(long id) { this.id = id; }

        public long getId() { return id; }
    }

    private final String tableName;
    private final String pkColumn;
    private final String statusColumn;
    private final String routeKey;

    public FahVoucherWriteBackSqlExecutor(String billType) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(billType);
        this.tableName = type.getAlias();
        this.pkColumn = type.getPrimaryKey().getAlias();
        this.routeKey = type.getDBRouteKey();
        this.statusColumn = System.getProperty("kd.fah.evtStatusField." + billType, "");
    }

    /** Sets the status of the bills in a new transaction; nothing when the bill type has no status column. */
    public void execute(String txTag, FahBillEvtStatusBaseDataEnum status, Collection<Long> billIds) {
        if (billIds == null || billIds.isEmpty() || statusColumn.isEmpty()) {
            return;
        }
        List<Object[]> params = new ArrayList<>(billIds.size());
        for (Long id : billIds) {
            params.add(new Object[]{status.getId(), id});
        }
        try (TXHandle h = TX.requiresNew(txTag)) {
            try {
                DB.executeBatch(DBRoute.of(routeKey), "update " + tableName + " set " + statusColumn + " = ? where " + pkColumn + " = ?", params);
            } catch (RuntimeException e) {
                h.markRollback();
                throw e;
            }
        }
    }
}
