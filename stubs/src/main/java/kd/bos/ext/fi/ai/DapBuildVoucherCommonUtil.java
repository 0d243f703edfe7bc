// Stand-in for the host platform's kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil: a bill type's voucher operations and its incremental ("w") and excluded ("b") bill tables.
package kd.bos.ext.fi.ai;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.field.ComboItem;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public final class DapBuildVoucherCommonUtil {
    /** Operation types that can trigger voucher generation. */
    private static final Set<String> BUILD_OP_TYPES = new HashSet<>(Arrays.asList("save", "submit", "audit"));
    private static final Set<String> REGISTERED = Collections.synchronizedSet(new HashSet<>());
    private static final String DAPN_REG = "ai_dapndatareg";

    private DapBuildVoucherCommonUtil() {}

    /** The list cut into consecutive pieces of at most size elements. */
    public static <T> List<List<T>> splitbatch(List<T> list, int size) {
        List<List<T>> batches = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i += size) {
            batches.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return batches;
    }

    public static String getDBRouteKey(String billType) {
        return EntityMetadataCache.getDataEntityType(billType).getDBRouteKey();
    }

    /** Table of bills waiting for vouchers: the bill's table + "_dapw". */
    public static String getWriteTableName(String billType) { return EntityMetadataCache.getDataEntityType(billType).getAlias() + "_dapw"; }

    /** Table of bills excluded from voucher generation: the bill's table + "_dapn". */
    public static String getBlackTableName(String billType) { return EntityMetadataCache.getDataEntityType(billType).getAlias() + "_dapn"; }

    public static Boolean createDapTableToBill(String billType) {
        DBRoute route = DBRoute.of(getDBRouteKey(billType));
        for (String table : new String[]{getWriteTableName(billType), getBlackTableName(billType)}) {
            DB.execute(route, "create table if not exists " + table
                    + " (fid bigint primary key, fsourcebillid bigint, forgid bigint, foperation varchar(50), fcreatetime timestamp)");
        }
        return Boolean.TRUE;
    }

    /** Whether the bill type's incremental table exists. */
    public static boolean getDistributeHasDapWBill(String billType) {
        return DB.exitsTable(DBRoute.of(getDBRouteKey(billType)), getWriteTableName(billType));
    }

    /** Leaves the rescan marker unless the excluded-bills report already knows the bill type (or the marker is there). */
    static void leaveRescanMarker(String billType) {
        if (!QueryServiceHelper.exists(DAPN_REG, new QFilter("billentity", "in", Arrays.asList(DAPN_REG, billType)).toArray())) {
            DynamicObject marker = BusinessDataServiceHelper.newDynamicObject(DAPN_REG);
            marker.set("billentity", DAPN_REG);
            SaveServiceHelper.save(new DynamicObject[]{marker});
        }
    }

    /**
     * Turns voucher tracking of the bill type on (creating its tables, and leaving the marker, a registration
     * "ai_dapndatareg", by which the excluded-bills report looks for bill types with excluded bills again) or off;
     * false for an id that is no bill type.
     */
    public static Boolean registerDapWriteAndBlackOpService(Boolean isOpen, String billType) {
        if (!EntityMetadataCache.exists(billType)) {
            return Boolean.FALSE; // not a bill type (an old event class's tree node): no operations to attach
        }
        if (Boolean.TRUE.equals(isOpen)) {
            createDapTableToBill(billType);
            REGISTERED.add(billType);
            leaveRescanMarker(DAPN_REG);
        } else {
            REGISTERED.remove(billType);
        }
        return Boolean.TRUE;
    }

    /** operation key -> name of the bill type's operations that can generate vouchers (save, submit, audit). */
    public static Map<String, String> getBuildVoucherOptFromBill(String billType) {
        Map<String, String> ops = new LinkedHashMap<>();
        for (Map<String, Object> op : EntityMetadataCache.getDataEntityOperate(billType)) {
            if (BUILD_OP_TYPES.contains(String.valueOf(op.get("type")))) {
                String key = String.valueOf(op.get("key"));
                ops.put(key, String.valueOf(op.getOrDefault("name", key)));
            }
        }
        return ops;
    }

    /** All operations of the bill type as combo items (caption = name, value = key); onlyEnabled skips ops marked "enabled": false. */
    public static List<ComboItem> getAllOperationFromBill(String billType, boolean onlyEnabled) {
        List<ComboItem> items = new ArrayList<>();
        for (Map<String, Object> op : EntityMetadataCache.getDataEntityOperate(billType)) {
            if (onlyEnabled && Boolean.FALSE.equals(op.get("enabled"))) {
                continue;
            }
            String key = String.valueOf(op.get("key"));
            items.add(new ComboItem(new LocaleString(String.valueOf(op.getOrDefault("name", key))), key));
        }
        return items;
    }
}
