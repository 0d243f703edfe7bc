/*
 * Builds the text of a parameterised insert: the column list comes from the sample row's base
 * properties followed by the dispatch fields' db names, with exactly one placeholder per column.
 * Values must therefore be bound in the same order.
 */
package kd.fi.v2.fah.utils;

import java.util.List;
import java.util.StringJoiner;

import kd.fi.v2.fah.event.DispatchFieldInfo;
import kd.fi.v2.fah.models.event.dispatch.EventDispatchRuleData;

/**
 * SQL of the dispatch scheme's staging table (t_fah_evt_disp_rule_tmp).
 */
public final class FahDispatchSchemeUtils {

    private FahDispatchSchemeUtils() {
    }

    /**
     * The insert of one staged dispatch rule row: the row's base columns (in the order of
     * getBaseTemProps, first element of each entry), then the db field of each dispatch field
     * setting in order; one parameter per column. cfg may be null (base columns only).
     */
    public static String buildFahEventDispatchSchemeSql(List<DispatchFieldInfo> cfg, EventDispatchRuleData sampleRow) {
        StringJoiner columns = new StringJoiner(", ");
        StringJoiner params = new StringJoiner(", ");
        // Only the first element of each entry is used, in the map's iteration order; for example,
        // three base properties and two fields give five columns and "?, ?, ?, ?, ?".
        for (Object[] column : sampleRow.getBaseTemProps().values()) {
            columns.add(String.valueOf(column[0]));
            params.add("?");
        }
        if (cfg != null) {
            for (DispatchFieldInfo field : cfg) {
                columns.add(field.getDbfield());
                params.add("?");
            }
        }
        return "insert into t_fah_evt_disp_rule_tmp (" + columns + ") values (" + params + ")";
    }
}
