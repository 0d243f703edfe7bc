// Stand-in for the host platform's kd.bos.servicehelper.botp.BFTrackerServiceHelper: bill links read from the
// tracker tables named by kdmeta.json "trackerTable" (columns FSId, FSTableId, FTId, FTTableId).
package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.db.DB;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.LinkSetElement;
import kd.bos.entity.botp.runtime.TableDefine;
import kd.bos.servicehelper.EntityStore;

public class BFTrackerServiceHelper {

    /** The bills each given bill of the entity was made from: source entity number to source bill ids. */
    public static Map<String, HashSet<Long>> findSourceBills(String entityNumber, Long[] billIds) {
        Map<String, HashSet<Long>> out = new HashMap<>();
        LinkSetElement link = EntityMetadataCache.getLinkSet(entityNumber);
        if (link == null || billIds == null || billIds.length == 0) return out;
        collect(entityNumber, "select FSTableId, FSId from " + link.getTrackerTable() + " where FTId in (" + marks(billIds.length) + ")",
                Arrays.asList((Object[]) billIds), out);
        return out;
    }

    /** The bills made from each given bill of the entity: target entity number to target bill ids. */
    public static Map<String, HashSet<Long>> findTargetBills(String entityNumber, Long[] billIds) {
        Map<String, HashSet<Long>> out = new HashMap<>();
        TableDefine src = EntityMetadataCache.loadMainTableDefine(entityNumber);
        if (src == null || billIds == null || billIds.length == 0) return out;
        for (String target : EntityMetadataCache.entityNumbers()) {
            LinkSetElement link = EntityMetadataCache.getLinkSet(target);
            if (link == null) continue;
            List<Object> params = new ArrayList<>(Arrays.asList((Object[]) billIds));
            params.add(src.getTableId());
            collect(target, "select FTTableId, FTId from " + link.getTrackerTable() + " where FSId in (" + marks(billIds.length)
                    + ") and FSTableId = ?", params, out);
        }
        return out;
    }

    private static String marks(int n) {
        return String.join(",", java.util.Collections.nCopies(n, "?"));
    }

    private static void collect(String entityOfTable, String sql, List<Object> params, Map<String, HashSet<Long>> out) {
        DB.query(EntityStore.route(EntityMetadataCache.getDataEntityType(entityOfTable)), sql, params.toArray(), rs -> {
            while (rs.next()) {
                TableDefine td = EntityMetadataCache.loadTableDefine(rs.getLong(1));
                if (td != null) out.computeIfAbsent(td.getEntityNumber(), k -> new HashSet<>()).add(rs.getLong(2));
            }
            return null;
        });
    }
}
