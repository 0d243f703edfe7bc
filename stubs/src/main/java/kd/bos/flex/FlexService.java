// Stand-in for the host platform's kd.bos.flex.FlexService: gives each distinct combination of flex dimension values
// one id (the same combination always gets the same id), kept in memory per flex table.
package kd.bos.flex;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.db.DB;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.flex.FlexEntireData;

public class FlexService {
    private static final Map<String, Long> IDS = new ConcurrentHashMap<>();

    private static String key(String table, FlexEntireData data) {
        Map<String, String> sorted = new TreeMap<>();
        for (FlexEntireData.FlexData d : data.getFlexDatas()) sorted.put(d.getPropId(), String.valueOf(d.getValue()));
        return table.toLowerCase() + "|" + sorted;
    }

    /** The id of the combination in the entity's flex table (its alias), given on first save. */
    public static Long saveFlexData(MainEntityType flexEntity, FlexEntireData data) {
        String table = flexEntity.getAlias() == null ? String.valueOf(flexEntity.getName()) : flexEntity.getAlias();
        Long id = IDS.computeIfAbsent(key(table, data), k -> DB.genLongId(table));
        data.setId(id);
        return id;
    }

    /** Saves each combination of the flex table with the given number; their ids are set on them. */
    public static void batchSaveFlexData(int flexId, List<FlexEntireData> datas) {
        for (FlexEntireData d : datas) {
            d.setId(IDS.computeIfAbsent(key("flex" + flexId, d), k -> DB.genLongId("flex" + flexId)));
        }
    }
}
