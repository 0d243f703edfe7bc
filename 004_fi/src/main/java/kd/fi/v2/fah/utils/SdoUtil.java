/*
 * Converts a SimpleDynamicObject to nested LinkedHashMaps, recursing into entry rows and keeping
 * key order. A null object gives null.
 */
package kd.fi.v2.fah.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;

/**
 * Conversions of simple dynamic objects.
 */
public class SdoUtil {

    private SdoUtil() {
    }

    /**
     * The values of the object as a plain map: entry rows (lists of objects) become lists of maps,
     * all other values are kept as they are.
     */
    public static Map<String, Object> toMap(SimpleDynamicObject sdo) {
        if (sdo == null) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>(sdo.getValues().size());
        for (Map.Entry<String, Object> entry : sdo.getValues().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Collection) {
                // Any collection, a set included, becomes a new ArrayList in its iteration order;
                // the source collection is not reused.
                List<Object> rows = new ArrayList<>(((Collection<?>) value).size());
                for (Object row : (Collection<?>) value) {
                    // Only SimpleDynamicObject rows are converted; e.g. a list [row, 5] becomes
                    // [map of row, 5].
                    rows.add(row instanceof SimpleDynamicObject ? toMap((SimpleDynamicObject) row) : row);
                }
                value = rows;
            }
            map.put(entry.getKey(), value);
        }
        return map;
    }
}
